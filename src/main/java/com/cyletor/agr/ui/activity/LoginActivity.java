/*
 * Runs the login screen. It fills in a known user name and a remembered password, lets the user
 * reveal the password, then checks connectivity and non-empty input before sending the trimmed
 * credentials through LoginRequestUtil. Code 0 either saves the company id, hasRetail flag and
 * user object and opens MainActivity, or saves -404 as the company id and opens
 * SelectCompanyActivity when no company bean is found. Code 1 saves the user object and opens
 * MainActivity. A static field exposes the live instance, and the back key needs two presses
 * within 2000 ms to call systemExit.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.model.CompanyListBean;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.LoginRequestUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

/**
* 登录
*/

@SuppressLint("NewApi")
public class LoginActivity extends BaseActivity {
    @BindView(R.id.loading_view)
    LinearLayout loadingView;

    @BindView(R.id.logo)
    ImageButton logo;
    @BindView(R.id.phone)
    EditText userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.sign_in_button)
    Button signInButton;

    @BindView(R.id.ck_show_pwd)
    CheckBox ckShowPwd;

    /**
     * Never changed in this class, so a back press outside the exit window always reaches
     * showExitDialog.
     */
    private boolean isOnKeyDown = true;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It starts at 0, so
     * the first press is always far outside the window.
     */
    private long mFirstBackTime;
    /**
     * A second back press less than this many milliseconds after the prompt exits. For example,
     * presses at 10000 and 11500 differ by 1500 and exit, while presses at 10000 and 12500 differ
     * by 2500 and only prompt again.
     */
    private final long mExitTime = 2000;

    /**
     * Holds the most recently created login screen once onInitIntent has run, and is null before
     * that and after that screen is destroyed.
     */
    public static LoginActivity loginActivityInstance = null;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_login, null);
    }

    @OnClick(R.id.sign_in_button)
    void submit() {
        // Connectivity is checked before the fields, so with no network only the network message
        // appears, even when the fields are empty.
        if (isNetworkAvailable(this)) {
            if (dataCheck()) {
                // before() runs once before the request, and after() runs at the start of each of
                // the three callbacks, so every reported outcome is paired with it.
                before();
               LoginRequestUtil.Builder builder = new LoginRequestUtil.Builder();
               builder.setCallBack(new LoginRequestUtil.RequestCallBack() {
                   @Override
                   public void loginSuccess(int code, String msg, UserInfoBean userInfoBean) {
                       after();
                       // The server message is shown for every code. Codes other than 0 and 1
                       // match no case, so they show it and stay on this screen.
                       tos(msg);
                       switch (code){
                           case 0:
                            // A non-null bean supplies the company id and retail flag directly and
                            // the screen goes straight to MainActivity. A null bean leads to a
                            // company choice on the next screen.
                            CompanyListBean bean = LoginRequestUtil.isSiYuanChannel(userInfoBean);
                            if (bean != null) {
                                        SPUtils.put(LoginActivity.this, "company_id", bean.getCompanyId());
                                        SPUtils.put(LoginActivity.this, "hasRetail", bean.getHasRetail());
                                        SPUtils.saveObject(LoginActivity.this, "user_info", userInfoBean);
                                        forward(MainActivity.class);
                                    } else {
                                //去选择公司
                                        SPUtils.put(LoginActivity.this, "company_id", -404);
                                        // company_id is set to -404 just before this, so readers
                                        // of that key see -404 until a company is chosen. The
                                        // Parcelable cast requires the UserInfoBean instance to be
                                        // Parcelable at run time.
                                        Intent intent = new Intent(LoginActivity.this, SelectCompanyActivity.class);
                                        intent.putExtra(IntentConstant.INTENT_USERINFO, (Parcelable) userInfoBean);
                                        forward2(intent);
                                    }
                           break;
                           case 1:
                               // Code 1 writes only the user object; company_id and hasRetail are
                               // not written on this path.
                               SPUtils.saveObject(LoginActivity.this, "user_info", userInfoBean);
                               forward(MainActivity.class);
                           break;
                       }
                   }

                   @Override
                   public void getTokenError(String error) {
                       after();
                       tos(error);
                   }

                   @Override
                   public void getUserInfoError(String error) {
                       after();
                       tos(error);
                   }
               });
               // Both inputs are trimmed as in dataCheck, so surrounding spaces never reach the
               // request. The company id comes from the inherited getCompanyId().
               builder
                       .setContext(this)
                       .setUserName(userName.getText().toString().trim())
                       .setPassword(password.getText().toString().trim())
                       .setCompanyId(getCompanyId())
                       .build().userLogin();
            }
        } else {
            T.showShort(LoginActivity.this, "网络不可用");
        }

    }

    /**
     * The user name is checked first, so when both fields are blank only the user-name message
     * shows. A password made only of spaces counts as empty.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(userName.getText().toString().trim())) {
            T.showShort(LoginActivity.this, "用户名不能为空");
            return false;
        } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
            T.showShort(LoginActivity.this, "密码不能为空");
            return false;
        }
        return true;
    }

    @OnClick(R.id.forget_forget)
    void forgot() {
        Intent intent = new Intent(this, RegisterForgotPasswordActivity.class);
        intent.putExtra(IntentConstant.INTENT_REGISTER_CHANGEPSW, false);
        // The typed name is passed on as the mobile number only when it is non-empty and passes
        // Validator.isMobile; otherwise only the mode flag goes to the next screen.
        if (MyTextUtils.isNotNull(userName.getText().toString().trim())) {
            if (Validator.isMobile(userName.getText().toString().trim().trim())) {
                intent.putExtra(IntentConstant.INTENT_INTENT_MOBILE, userName.getText().toString().trim());
            }
        }
        forward2(intent);
    }

    @OnClick(R.id.regist_now)
    void register() {
        forward2(RegisterForgotPasswordActivity.class);
    }

    @Override
    protected void onInitIntent() {
        // Cleared in onDestroy only while it still points to this instance, so destroying an older
        // login screen never unsets a newer one.
        loginActivityInstance = this;
    }

    @Override
    protected void onInitView() {
        logo.setBackgroundResource(ChannelUtil.getLoginResourceId());

        // Focus moves to the password only when a user name was filled in; otherwise the layout's
        // default focus stays.
        if (!TextUtils.isEmpty(getUserName())){
            userName.setText(getUserName());
            password.requestFocus();
        }

        // The remembered password defaults to an empty string, so with nothing stored under
        // remember_psd the field ends up empty.
        String s = (String) SPUtils.get(this, "remember_psd", "");
        password.setText(s);
        // The listener is attached after this call, so starting unchecked here does not trigger an
        // input-type change.
        ckShowPwd.setChecked(false);

        ckShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as visible text, and unchecked masks it again. Both
                // values include TYPE_CLASS_TEXT because a variation flag only applies together
                // with a class.
                password.setInputType(isChecked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                        : (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
                ckShowPwd.setChecked(isChecked);
            }
        });

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mFirstBackTime) < mExitTime) {
                AppManager.getAppManager().systemExit();
                return true;
            } else if (isOnKeyDown) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the
     * connectivity service or the network list is unavailable, or when none is connected.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void showExitDialog() {
        // Recording the time here opens the exit window that onKeyDown measures the next back
        // press against.
        mFirstBackTime = System.currentTimeMillis();

        T.showShort(this, getResources().getString(R.string.back_exit_tips));
    }

    @Override
    protected boolean closeStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (loginActivityInstance == this) {
            loginActivityInstance = null;
        }
        super.onDestroy();
    }


}
