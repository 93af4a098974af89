/*
 * Screen where a user picks a company, fills in optional name, department and job fields, and
 * submits a request to join it. The chosen company comes back from SearchCompanyListActivity
 * through onActivityResult under request code 202 and is held in companyBean. submit requires
 * companyBean before apply posts the request. When the screen is opened right after registration,
 * onInitData first logs in with the passed credentials and stores the company id and user info,
 * and jump then moves to MainActivity instead of going back. apply calls jump after any server
 * reply, so the screen closes whether or not the request succeeded.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CompanyBean;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.LoginRequestUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class JoinCompanyActivity extends BaseActivity{

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @BindView(R.id.cancel_tx)
    TextView cancelTx;

    @BindView(R.id.ed_search)
    TextView edSearch;

    @BindView(R.id.state_1)
    ImageView state1;

    @BindView(R.id.state_2)
    TextView state2;

    @BindView(R.id.state_3)
    TextView state3;

    @BindView(R.id.join_1)
    LinearLayout join1;

    @BindView(R.id.join_2)
    LinearLayout join2;

    @BindView(R.id.submit_bt)
    Button submitBt;

    @BindView(R.id.user_name)
    EditText userName;

    @BindView(R.id.company_address)
    TextView companyAddress;

    @BindView(R.id.company_manager)
    TextView companyManager;

    @BindView(R.id.company_part)
    EditText companyPart;

    @BindView(R.id.company_post)
    EditText companyPost;

    @BindView(R.id.tx_name_1)
    TextView txName1;

    @BindView(R.id.tx_name_2)
    TextView txName2;

    @BindView(R.id.tx_name_3)
    TextView txName3;

    @BindView(R.id.tx_state_1)
    TextView txState1;

    @BindView(R.id.tx_state_2)
    TextView txState2;

    @BindView(R.id.tx_state_3)
    TextView txState3;

    @BindView(R.id.view_state_1)
    View viewState1;

    @BindView(R.id.view_state_2)
    View viewState2;

    /**
     * Read from the intent extra with a default of false; it decides whether onInitData logs in
     * and where jump leads.
     */
    private boolean isFromRegister;
    private String userNameRegister, passwordRegister;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_jion_company, null);
    }

    /**
     * In the registration flow it finishes the login selection screen held in the static instance,
     * stores hasRetail as true and clears that static reference before forwarding to MainActivity.
     * Otherwise it only goes back.
     */
    @OnClick(R.id.cancel_tx)
    void jump() {
        if (isFromRegister) {
            if (LoginSelectActivity.instance != null) {
                LoginSelectActivity.instance.finish();
            }
            SPUtils.put(this, "hasRetail", true);
            LoginSelectActivity.instance = null;
            forward(MainActivity.class);
        } else {
            back();
        }
    }

    @Override
    protected void onInitIntent() {
        // The username and password extras are used only by login in onInitData, and they are null
        // when the intent lacks them.
        isFromRegister = getIntent().getBooleanExtra(IntentConstant.INTENT_ISFROMREGISTER, false);
        userNameRegister = getIntent().getStringExtra(IntentConstant.INTENT_USERNAME);
        passwordRegister = getIntent().getStringExtra(IntentConstant.INTENT_PASSWORD);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("加入企业");
    }

    @Override
    protected void onInitData() {
        if (isFromRegister) {
            login(userNameRegister, passwordRegister);
        }
    }

    @OnClick(R.id.ed_search)
    void goSearch() {
        // Request code 202 is matched in onActivityResult to receive the chosen company.
        forward2(new Intent(this, SearchCompanyListActivity.class), 202);
    }

    @OnClick(R.id.submit_bt)
    void submit() {
        // 防止快速点击
        if (!AppUtils.isFastDoubleClick()) {
            return;
        }
        // Only acts while the button shows the label 确认加入; with any other text the click does
        // nothing.
        if (submitBt.getText().equals("确认加入")) {
            // companyBean stays null until a company comes back from the search screen.
            if (companyBean != null) {
                apply();
            } else {
                tos("请先选择企业");
            }
        }
    }

    private CompanyBean companyBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled search, leave any earlier selection in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 202:
                    companyBean = data.getParcelableExtra(IntentConstant.INTENT_COMPANY);
                    edSearch.setText(companyBean.getCompanyName());
                    companyAddress.setText(companyBean.getAddress());
                    // Joins the legal person and phone with a slash, so a legal person 'A' with
                    // phone '555' shows as 'A/555'.
                    companyManager.setText(companyBean.getLegalPerson() + "/" + companyBean.getCompanyPhone());
                    break;
            }
        }
    }

    private void apply() {
        // companyId is always sent. realName, dept and jobName are added only when their inputs
        // pass MyTextUtils.isNotNull, so blank fields are left out of the JSON body.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyBean.getId());
        if (MyTextUtils.isNotNull(userName.getText().toString())) {
            params.put("realName", userName.getText().toString());
        }
        if (MyTextUtils.isNotNull(companyPart.getText().toString())) {
            params.put("dept", companyPart.getText().toString());
        }
        if (MyTextUtils.isNotNull(companyPost.getText().toString())) {
            params.put("jobName", companyPost.getText().toString());
        }
        OkGo.<BaseModel<String>>post("https://api.farm-service.example/" + ApiConstant.ACTION_APPLYJOINCOMPANY)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<String>>() {

                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        // On failure it calls after() but not jump, so the user stays on this
                        // screen and can try again.
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A successful reply with an empty message falls back to a default text,
                        // while a failed reply shows the server's message as it is.
                        if (response.body().success) {
                            tos(MyTextUtils.isNotNull(response.body().message) ? response.body().message : "申请成功等待审核");
                        } else {
                            tos(response.body().message);
                        }
                        // Runs for both outcomes, so the screen is left after any server reply.
                        jump();
                    }
                });
    }

    private void login(String userName, String password) {
        // Each of the three callbacks below calls after() to pair with this before().
        before();
        new LoginRequestUtil.Builder()
                .setUserName(userName)
                .setCompanyId(getCompanyId())
                .setContext(JoinCompanyActivity.this)
                .setPassword(password)
                .setCallBack(new LoginRequestUtil.RequestCallBack() {

                    @Override
                    public void loginSuccess(int dataStatus, String returnMsg, UserInfoBean userInfo) {
                        after();
                        tos(returnMsg);
                        switch (dataStatus) {
                            // Statuses 0 and 1 are handled the same way. Any other status only
                            // shows returnMsg and saves nothing.
                            case 0:
                            case 1:
                                int companyId = getFirstCompanyId(userInfo);
                                // -404 is the marker getFirstCompanyId returns for a user with no
                                // companies, and in that case nothing is saved.
                                if (companyId == -404) {
                                    tos("没有所属企业，无法进入app");
                                    return;
                                }
                                SPUtils.put(JoinCompanyActivity.this, "company_id", companyId);
                                SPUtils.saveObject(JoinCompanyActivity.this, "user_info", userInfo);
                                break;
                        }
                    }

                    @Override
                    public void getTokenError(String errorMsg) {
                        after();
                        tos(errorMsg);
                    }

                    @Override
                    public void getUserInfoError(String errorMsg) {
                        after();
                        tos(errorMsg);
                    }
                }).build()
                .userLogin();
    }

    /**
     * Returns the id of the first entry in the user's company list, or -404 when the list is null
     * or empty. For example, a list with ids 7 and 9 yields 7.
     */
    private int getFirstCompanyId(UserInfoBean userInfo) {
        if (userInfo.getCompanyList() != null && userInfo.getCompanyList().length > 0) {
            return userInfo.getCompanyList()[0].getCompanyId();
        } else {
            return -404;
        }
    }
}
