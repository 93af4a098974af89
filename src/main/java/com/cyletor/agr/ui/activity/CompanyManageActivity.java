/*
 * Lists the user's companies and lets them switch the active company, quit one, or open the join
 * or create screens. The title bar's right text toggles between "编辑" and "取消", and the click
 * handlers read that text as the screen's mode. The mode decides which screen the bottom button
 * opens, which type the status link passes, and whether tapping a row switches company. The
 * company list comes from the my-info request, which runs on data init and on every resume; the
 * result is saved under "user_info" and handed to the adapter. Quitting posts to the server, then
 * reloads the info and sends a second request keyed by the user and company ids.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.TabVerticalSelectCompanyAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CompanyListBean;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.CustomDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class CompanyManageActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_company_function_introduction)
    TextView tvCompanyFunctionIntroduction;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_company)
    Button btnCompany;

    /**
     * Created in initAdapter from onInitIntent, with the active company id at that moment. setView
     * and the click handlers call it without a null check, so they rely on initAdapter having run
     * first.
     */
    private TabVerticalSelectCompanyAdapter mAdapter;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_company_manage, null);
    }

    @Override
    protected void onInitIntent() {
        initAdapter();
    }

    /**
     * Dispatches by view id. For the button and the status link, the action depends on the current
     * widget texts, which act as state. A text that matches neither literal exactly does nothing.
     */
    @OnClick({R.id.tv_title_bar_left, R.id.btn_company, R.id.tv_title_bar_right,R.id.tv_company_function_introduction})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.btn_company:
                // The button reads "加入企业" while the title shows "编辑", and "创建企业" after the
                // title-right branch below switches to "取消".
                if ("加入企业".equals(btnCompany.getText().toString())) {
                    Intent intent = new Intent(this, JoinCompanyActivity.class);
                    intent.putExtra(IntentConstant.INTENT_ISFROMREGISTER, false);
                    forward2(intent);
                } else if ("创建企业".equals(btnCompany.getText().toString())) {
                    forward2(new Intent(this, AddCompanyActivity.class));
                }
                break;
            case R.id.tv_company_function_introduction:
                // Passes type 1 in "编辑" mode and type 2 in "取消" mode; both cases open the same
                // CompanyCheckActivity.
                if("编辑".equals(tvTitleBarRight.getText().toString())){
                    Intent intent = new Intent(this, CompanyCheckActivity.class);
                    intent.putExtra("type",1);
                    forward2(intent);
                }else if("取消".equals(tvTitleBarRight.getText().toString())){
                    Intent intent = new Intent(this, CompanyCheckActivity.class);
                    intent.putExtra("type",2);
                    forward2(intent);
                }

                break;
            case R.id.tv_title_bar_right:
                // Flips every mode-dependent text together and passes the matching flag to the
                // adapter's setS. notifyDataSetChanged makes the visible rows rebind with the new
                // flag.
                if ("编辑".equals(tvTitleBarRight.getText().toString())) {
                    tvTitleBarRight.setText("取消");
                    btnCompany.setText("创建企业");
                    tvCompanyFunctionIntroduction.setText("创建状态");
                    mAdapter.setS(true);
                    mAdapter.notifyDataSetChanged();
                } else if ("取消".equals(tvTitleBarRight.getText().toString())) {
                    tvTitleBarRight.setText("编辑");
                    btnCompany.setText("加入企业");
                    tvCompanyFunctionIntroduction.setText("加入状态");
                    mAdapter.setS(false);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return, so joins, creates or quits done on other screens show up in the
        // list.
        getMyUserInfo();
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("企业切换");
        tvTitleBarRight.setText("编辑");
    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        //垂直布局
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter receives the active company id here, once; a later change of the stored id
        // is not passed to it.
        mAdapter = new TabVerticalSelectCompanyAdapter(getCompanyId());
        // The listener is attached to the RecyclerView as a touch listener rather than set on the
        // adapter; the adapter's own child-click listener is set below.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows switch company only in "编辑" mode, and tapping the already active company
                // does nothing. For example, with active id 3, tapping a row with id 7 stores 7
                // and closes the screen.
                if("编辑".equals(tvTitleBarRight.getText().toString())){
                    if (mAdapter.getItem(position).getCompanyId() != getCompanyId()) {
                        int companyId = mAdapter.getItem(position).getCompanyId();
                        // Stores the new company_id and that row's hasRetail flag, then posts
                        // LandStateChange so EventBus subscribers can react. It then finishes with
                        // a slide-out animation.
                        SPUtils.remove(CompanyManageActivity.this,"company_id");
                        SPUtils.put(CompanyManageActivity.this, "company_id", companyId);
                        SPUtils.put(CompanyManageActivity.this, "hasRetail", mAdapter.getItem(position).getHasRetail());
                        EventBus.getDefault().post(new EventCenter.LandStateChange());
                        finish();
                        overridePendingTransition(R.anim.activity_enter, R.anim.out_to_right);
                    }
                }else if("取消".equals(tvTitleBarRight.getText().toString())){
                }

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.quit: {
                        // The active company cannot be quit. For any other company, the warning
                        // text depends on whether the row's name is "我的体验地".
                        if (getCompanyId() != mAdapter.getItem(position).getCompanyId()) {
                            actDialog("我的体验地".equals(mAdapter.getItem(position).getCompanyName()) ? "退出后，将无法再次进入我的体验地，请确认是否退出。" : "退出后，将无法选择进入企业，重新进入企业需要相应企业管理员审核，请勿轻易退出。",mAdapter.getItem(position).getCompanyId());
                        } else {
                            tos("选择中的企业无法退出");
                        }
                    }
                    break;
                    default:
                        break;
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * The positive button is labelled with the cancel string and only dismisses. The negative
     * button, labelled make_sure, is the one that calls quitCompany with the captured id. Its
     * click parameter is named id1 so it does not shadow that id.
     */
    private void actDialog(String message,final int id){
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message).setPositiveButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        ).setNegativeButton(getString(R.string.make_sure),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id1) {
                        dialog.dismiss();
                        quitCompany(id);
                    }
                });
        builder.create().show();
    }

    /**
     * before() and after() bracket the request, and after() runs on both success and error. On a
     * successful body it shows data as a toast, reloads the user info and clears plots for the
     * same company id. On an unsuccessful body it only shows the toast; a null body only ends the
     * loading state.
     */
    private void quitCompany(final int companyId) {
        before();
        // The company id is appended directly to the action path. Tagging with this activity lets
        // OkGo cancel the request by tag.
        OkGo.<BaseModel<String>>post("https://api.agri.example/" + ApiConstant.ACTION_POST_ADMIN_QUITCOMPANY + companyId).tag
                (this).execute(new MyCallback<BaseModel<String>>() {


            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if(response.body()!=null){
                    if(response.body().success){
                        tos(response.body().data);
                        getMyUserInfo();
                        CleanBindingPlot(companyId);
                    }else{
                        tos(response.body().data);
                    }
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                tos("操作失败");
            }
        });
    }

    @Override
    protected void onInitData() {
        getMyUserInfo();
    }

    private void getMyUserInfo() {

        OkGo.<BaseModel<UserInfoBean>>get("https://api.agri.example/" + ApiConstant.ACTION_MYINFO + "/1").tag(this).execute(new MyCallback<BaseModel<UserInfoBean>>() {


            @Override
            public void onSuccess(Response<BaseModel<UserInfoBean>> response) {
                KLog.w("11" + String.valueOf(response.body()));
                // The saved info and the list are replaced only when the call succeeds and has a
                // non-null company list. onMyError is empty, so a failure leaves the old list on
                // screen.
                if(response.body()!=null&&response.body().success&&response.body()
                        .data.getCompanyList()!=null){
                    SPUtils.saveObject(CompanyManageActivity.this,"user_info",response.body().data);
                    setView(response.body().data);
                }
            }

            @Override
            public void onMyError(Response response) {

            }
        });
    }

    /**
     * A null model or a null company array leaves the adapter unchanged. Otherwise, the array is
     * wrapped as a fixed-size list and becomes the adapter's data.
     */
    public void setView(UserInfoBean model) {
        if (model != null) {
            CompanyListBean[] companys = model.getCompanyList();
            if (companys != null) {
                mAdapter.setNewData(Arrays.asList(companys));
            }
        }
    }

    /**
     * The path is the action, then the id from getUserId_2, "/" and the company id. The success or
     * failure of the body has no effect on the screen; only a request error shows a toast.
     */
    private void CleanBindingPlot(int companyId) {
        OkGo.<BaseModel<UserInfoBean>>get("https://api.agri.example/" + ApiConstant.ACTION_GET_DELETEPLOTBYCOMPAYIDANDUSERID + getUserId_2() + "/" +
                companyId).tag(this).execute(new MyCallback<BaseModel<UserInfoBean>>() {

            @Override
            public void onSuccess(Response<BaseModel<UserInfoBean>> response) {
                KLog.w("11" + String.valueOf(response.body()));
                if (response.body() != null) {
                    if (response.body().success) {

                    } else {

                    }
                }
            }

            @Override
            public void onMyError(Response response) {
                tos("操作失败");
            }
        });
    }
}
