/*
 * Lists the companies from the user info passed in and lets the user pick one. The tapped
 * company's id and retail flag are stored in preferences, along with the user info object. The
 * activity then finishes the static login-selection screen if it is still open and moves on to
 * MainActivity. onInitView builds the adapter that onInitData fills, so that order is required.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CompanyListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.model.CompanyListBean;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.SPUtils;

import java.util.Arrays;

@SuppressLint("NewApi")
public class SelectCompanyActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Rows are CompanyListBean items taken from userInfoBean's company array.
     */
    private CompanyListAdapter listAdapter;
    private UserInfoBean userInfoBean;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_company, null);
    }

    @Override
    protected void onInitIntent() {
        // Required: onInitData dereferences it, and the click handler saves it.
        userInfoBean = getIntent().getParcelableExtra(IntentConstant.INTENT_USERINFO);

    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText(getString(R.string.make_sure));
        tvTitleBarCenter.setText("企业选择");
        // The confirm text is set but the button is hidden, so tapping a row is the only way to
        // choose.
        tvTitleBarRight.setVisibility(View.GONE);
        initList();
    }

    private void initList() {
        listAdapter = new CompanyListAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preference keys company_id, hasRetail and user_info are written before
                // navigation, so the next screen can read them.
                SPUtils.put(SelectCompanyActivity.this,"company_id",((CompanyListBean) listAdapter.getItem(position)).getCompanyId());
                SPUtils.put(SelectCompanyActivity.this,"hasRetail",((CompanyListBean) listAdapter.getItem(position)).getHasRetail());
                SPUtils.saveObject(SelectCompanyActivity.this,"user_info",userInfoBean);
                // The login screen is reached through a static reference. It is finished and the
                // reference cleared, so back navigation does not return to it and the reference is
                // not kept.
                if (LoginSelectActivity.instance != null) {
                    LoginSelectActivity.instance.finish();
                    LoginSelectActivity.instance = null;
                }
                forward(MainActivity.class);
            }
        });
        recycler.setAdapter(listAdapter);
    }

    @Override
    protected void onInitData() {
        // Arrays.asList wraps the company array as a fixed-size list. A null array throws
        // NullPointerException.
        listAdapter.setNewData(Arrays.asList(userInfoBean.getCompanyList()));
        listAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
