/*
 * Shows an AdvancedSetUpAdapter in a vertical RecyclerView and requests topic entries from the
 * server. onInitIntent reads type from the launching intent, and getUs uses that value to choose
 * the topicType parameter, so it must be read before onInitData starts the request. onInitData
 * calls before, after and then getUs. The request's success handler calls after again and logs the
 * response body.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AdvancedSetUpAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.TopicModel;

import java.util.List;

@SuppressLint("NewApi")
public class AdvancedSetUpActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rl_advanced_set_up)
    RecyclerView rlAdvancedSetup;

    private AdvancedSetUpAdapter mAdapter;
    /**
     * Holds the intent extra "type", which is 0 when absent. Only the value 2 changes the
     * topicType that getUs sends.
     */
    private int type;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_advanced_setup, null);
    }

    @Override
    protected void onInitIntent(){
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onInitView() {
        rlAdvancedSetup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AdvancedSetUpAdapter();
        // The child-click listener has an empty body, so taps on child views inside items have no
        // effect here.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
            }
        });
        rlAdvancedSetup.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitData() {
        before();
        after();
        getUs();
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    //获取说明
    private void getUs() {
        // The request is tagged with this activity, which lets OkGo cancel it by tag. topicType is
        // "2" when type is 2 and "1" for any other value, including the default 0.
        OkGo.<BaseModel<List<TopicModel>>>get(BASE_URL + UrlConstant.ACTION_GETTOPICS).tag(this)
                .params("topicType", type == 2 ? "2":"1")
                .execute(new MyCallback<BaseModel<List<TopicModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<TopicModel>>> response) {
                        after();
                        KLog.e("11"+response.body());
                        // The reply is checked for success and a non-null result before its size
                        // is read, so a failed or null reply goes no further.
                        if (response.body().success && response.body().result != null) {
                            if (response.body().result.size() > 0) {
                            }
                        }

                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                }
                );
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
