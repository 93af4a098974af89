/*
 * SMS-code login screen. The user enters a mobile number and requests a code with an HTTP GET
 * built from that number. Sign-in then goes through LoginRequestUtil with login type 1. A
 * successful code request starts TimeCount, a 60-second countdown created in onInitIntent. It
 * shows the remaining seconds on the get-code view, makes the view clickable again when it ends,
 * and is cancelled in onDestroy. Sign-in stays disabled until the agreement box is ticked, and
 * success handling and the protocol, policy, register and forgot-password paths match the password
 * screen.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CompanyListBean;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.PolicyActivity;
import com.cyletor.agr.ui.activity.ProtocolActivity;
import com.cyletor.agr.ui.activity.RegisterForgotPasswordActivity;
import com.cyletor.agr.ui.activity.SelectCompanyActivity;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.LoginRequestUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

@SuppressLint("NewApi")
public class LoginSMSFragment extends BaseFragment {


    @Override
    protected void onInitIntent() {
        // Must run before any code reply arrives, because onSuccess calls time.start() without a
        // null check. The values 60000 ms in total and 1000 ms steps give roughly one tick per
        // second for a minute.
        time = new TimeCount(60000, 1000);
    }

    public static LoginSMSFragment newInstance() {
        Bundle args = new Bundle();
        LoginSMSFragment fragment = new LoginSMSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_login_sms, null);
    }

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.sign_in_button)
    Button signInButton;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.regist_now)
    TextView registNow;
    @BindView(R.id.forget_forget)
    TextView forgetForget;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.ck_agree_or_not)
    CheckBox ckAgreeOrNot;

    @OnClick(R.id.protocol)
    void showProtocol() {
        forward2(ProtocolActivity.class);
    }
    @BindView(R.id.policy)
    TextView policy;
    @OnClick(R.id.policy)
    void showPolicy() {
        forward2(PolicyActivity.class);
    }
    @Override
    protected void onInitView() {
        // The number is prefilled only when MyTextUtils.isNotNull accepts getMobile(), and focus
        // then moves to the code field, which is the view named password.
        if (MyTextUtils.isNotNull(getMobile())) {
            phone.setText(getMobile());
            password.requestFocus();
        }

        // Same starting state as the password screen: gray and not clickable. It must be set after
        // the click handler is attached, because setting a click listener makes a view clickable.
        ckAgreeOrNot.setChecked(false);
        signInButton.setBackgroundResource(R.drawable.shape_round_corner_gray5);
        signInButton.setClickable(false);

        // Ticking enables sign-in with the blue background, and unticking returns it to gray and
        // not clickable.
        ckAgreeOrNot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) {
                    signInButton.setClickable(true);
                    signInButton.setBackgroundResource(R.drawable.shape_round_corner_blue10);
                } else {
                    signInButton.setBackgroundResource(R.drawable.shape_round_corner_gray5);
                    signInButton.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Checks in order: empty number, then number format via Validator.isMobile, then empty code.
     * The method returns false at the first failure after passing its message to T.showShort. The
     * password field holds the SMS code on this screen.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            T.showShort(getContext(), "手机号不能为空");
            return false;
        }
        if (!Validator.isMobile(phone.getText().toString().trim())) {
            T.showShort(getContext(), "手机号码格式不正确~");
            return false;
        }

        if (TextUtils.isEmpty(password.getText().toString().trim())) {
            T.showShort(getContext(), "验证码不能为空");
            return false;
        }

        return true;
    }

    @OnClick(R.id.get_code)
    void sendCode() {
        // Uses the same two number checks as dataCheck() but not the code check, since this call
        // is what requests the code.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            T.showShort(getContext(), "手机号不能为空");
            return;
        }

        if (!Validator.isMobile(phone.getText().toString().trim())) {
            T.showShort(getContext(), "手机号码格式不正确~");
            return;
        }

        // Without a network no request is made and before() is not called, so there is nothing for
        // after() to end.
        if (AppUtils.isNetworkAvailable(getContext())) {
            before();
            // The URL joins the API base, ApiConstant.ACTION_SENDSMS, the trimmed number and a
            // trailing 0 path segment. tag(this) labels the request with this fragment so OkGo can
            // cancel it by that tag.
            OkGo.<BaseModel<String>>get("https://api.agriculture.example/" + ApiConstant.ACTION_SENDSMS + phone.getText().toString().trim() + "/0")
                    .tag(this)
                    .execute(new JsonCallback<BaseModel<String>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<String>> response) {
                            // after() runs first, so every reply that reaches onSuccess ends the
                            // state set by before(), including a null body.
                            after();
                            KLog.e(response.body());
                            // With a null body the get-code view is made clickable and the
                            // countdown is not started.
                            if (response.body() == null) {
                                getCode.setClickable(true);
                                return;
                            }
                            // On success the data string is shown and the countdown starts, and
                            // onTick then keeps the view unclickable. On failure the server
                            // message is shown and the view is set clickable so another code can
                            // be requested.
                            if (response.body().success) {
                                tos(response.body().data);
                                time.start();
                            } else {
                                tos(response.body().message);
                                getCode.setClickable(true);
                            }
                        }
                    });
        } else {
            T.showShort(getContext(), "网络不可用~");
        }
    }

    private TimeCount time;

    /**
     * As an inner class, TimeCount reaches the fragment's getCode view directly. The constructor
     * arguments are the total duration and the tick interval, both in milliseconds.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the view shows the retry text and can be tapped again.
            getCode.setText("重新获取");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is forced off on every tick, so the view cannot be tapped during the
            // countdown even if it was made clickable elsewhere.
            getCode.setClickable(false);
            // Integer division floors the remaining time: with 45999 ms left the view shows 45
            // followed by the seconds suffix.
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @OnClick(R.id.sign_in_button)
    void submit() {
        // before() runs once per validated submit, and each callback below calls after().
        if (dataCheck()) {
            before();
            // Login type 1 marks SMS login, and the code is passed in the builder's password slot.
            // Both values are trimmed.
            new LoginRequestUtil.Builder()
                    .setUserName(phone.getText().toString().trim())
                    .setCompanyId(getCompanyId())
                    .setContext(getContext())
                    .setLoginType(1)
                    .setPassword(password.getText().toString().trim())
                    .setCallBack(new LoginRequestUtil.RequestCallBack() {
                        @Override
                        public void getTokenError(String message) {
                            after();
                            tos(message);
                        }

                        @Override
                        public void loginSuccess(int loginType, String message, UserInfoBean userInfoBean) {
                            after();
                            tos(message);
                            // Same branching as the password screen. A value of 1 stores the user
                            // info and opens MainActivity. A value of 0 uses isSiYuanChannel to
                            // either store the company values or store -404 and open
                            // SelectCompanyActivity. Other values only show the message.
                            switch (loginType) {
                                case 1:
                                    SPUtils.saveObject(getActivity(), "user_info", userInfoBean);
                                    forward(MainActivity.class);
                                    break;
                                case 0:
                                    CompanyListBean companyListBean = LoginRequestUtil.isSiYuanChannel(userInfoBean);
                                    if (companyListBean != null) {
                                        SPUtils.put(getContext(), "company_id", companyListBean.getCompanyId());
                                        SPUtils.put(getContext(), "hasRetail", companyListBean.getHasRetail());
                                        SPUtils.saveObject(getContext(), "user_info", userInfoBean);
                                        forward(MainActivity.class);
                                    } else {
                                        SPUtils.put(getContext(), "company_id", -404);
                                        Intent intent = new Intent(getContext(), SelectCompanyActivity.class);
                                        // The cast requires UserInfoBean to implement Parcelable,
                                        // or it throws ClassCastException here.
                                        intent.putExtra(IntentConstant.INTENT_USERINFO, (Parcelable) userInfoBean);
                                        forward2(intent);
                                    }
                                    break;
                            }

                        }

                        @Override
                        public void getUserInfoError(String message) {
                            after();
                            tos(message);
                        }
                    })
                    .build()
                    .userLogin();
        }
    }

    @OnClick(R.id.regist_now)
    void register() {
        forward2(RegisterForgotPasswordActivity.class);
    }

    @OnClick(R.id.forget_forget)
    void forgot() {
        Intent intent = new Intent(getContext(), RegisterForgotPasswordActivity.class);
        intent.putExtra(IntentConstant.INTENT_REGISTER_CHANGEPSW, false);
        // The number is forwarded to the forgot-password screen only when it passes both checks.
        // INTENT_REGISTER_CHANGEPSW is false from this screen too.
        if (MyTextUtils.isNotNull(phone.getText().toString().trim()) && Validator.isMobile(phone.getText().toString().trim())) {
            intent.putExtra(IntentConstant.INTENT_INTENT_MOBILE, phone.getText().toString().trim());
        }
        forward2(intent);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks, so onTick and onFinish do not touch getCode after the
        // fragment is destroyed. The null check covers the case where onInitIntent never created
        // the timer.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
