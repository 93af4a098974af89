/*
 * Password login screen. It prefills the stored user name and the value stored under remember_psd,
 * and keeps the sign-in button disabled until the agreement box is ticked. It then validates both
 * fields and hands them to LoginRequestUtil with login type 0. The request callback calls after()
 * on every path, matching the single before() in submit(). On success it either stores the user
 * info and opens MainActivity or passes the user info to SelectCompanyActivity. Separate click
 * handlers open the protocol, policy, register and forgot-password screens.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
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

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.model.CompanyListBean;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.PolicyActivity;
import com.cyletor.agr.ui.activity.ProtocolActivity;
import com.cyletor.agr.ui.activity.RegisterForgotPasswordActivity;
import com.cyletor.agr.ui.activity.SelectCompanyActivity;
import com.cyletor.agr.util.LoginRequestUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

@SuppressLint("NewApi")
public class LoginPSWFragment extends BaseFragment {


    @Override
    protected void onInitIntent() {

    }

    /**
     * The arguments bundle is empty and nothing here reads it, but setting one keeps
     * getArguments() non-null for this fragment.
     */
    public static LoginPSWFragment newInstance() {
        Bundle args = new Bundle();
        LoginPSWFragment fragment = new LoginPSWFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        // Inflated with a null parent, so layout_ attributes on the root of the layout file are
        // not resolved against a container.
        return View.inflate(getContext(), R.layout.fragment_login_psw, null);
    }

    /**
     * These fields are filled by LoginPSWFragment_ViewBinding, stay null before binding, and are
     * set back to null by its unbind().
     */
    @BindView(R.id.phone)
    EditText userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.sign_in_button)
    Button signInButton;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.ck_show_pwd)
    CheckBox ckShowPwd;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.ck_agree_or_not)
    CheckBox ckAgreeOrNot;
    @BindView(R.id.policy)
    TextView policy;

    @OnClick(R.id.protocol)
    void showProtocol() {
        forward2(ProtocolActivity.class);
    }

    @OnClick(R.id.policy)
    void showPolicy() {
        forward2(PolicyActivity.class);
    }

    @Override
    protected void onInitView() {
        // Focus moves to the password field only when getUserName() returns a non-empty name.
        if (!TextUtils.isEmpty(getUserName())) {
            userName.setText(getUserName());
            password.requestFocus();
        }

        // The empty string is the default for a missing remember_psd entry, which leaves the field
        // blank. The cast assumes any stored value is a String.
        String pwd = (String) SPUtils.get(getContext(), "remember_psd", "");
        password.setText(pwd);

        ckShowPwd.setChecked(false);
        ckShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it. In both cases
                // TYPE_CLASS_TEXT is combined with the variation, since a variation flag only
                // takes effect together with its class.
                password.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ckShowPwd.setChecked(isChecked);
            }
        });

        // Starts in the not-agreed state: gray background and not clickable, the same as the
        // listener's false branch below. View.setOnClickListener marks a view clickable, so this
        // must run after the click handler is attached or the button would still accept taps.
        ckAgreeOrNot.setChecked(false);
        signInButton.setBackgroundResource(R.drawable.shape_round_corner_gray5);
        signInButton.setClickable(false);

        // The sign-in button becomes clickable with the filled background only while the agreement
        // box is ticked. Unticking restores the gray, non-clickable state.
        ckAgreeOrNot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) {
                    signInButton.setClickable(true);
                    signInButton.setBackgroundResource(R.drawable.button_shape_full);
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
     * Both checks use trimmed text, so a field holding only spaces counts as empty. The user name
     * is checked first, and the method returns false at the first failure after passing its
     * message to T.showShort.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(userName.getText().toString().trim())) {
            T.showShort(getContext(), "用户名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(password.getText().toString().trim())) {
            T.showShort(getContext(), "密码不能为空");
            return false;
        }

        return true;
    }

    @OnClick(R.id.sign_in_button)
    void submit() {
        // before() runs once per validated submit, and each of the three callbacks below calls
        // after().
        if (dataCheck()) {
            before();
            // Login type 0 is sent from this screen, while the SMS screen sends 1. Both the name
            // and the password are trimmed before they reach the builder.
            new LoginRequestUtil.Builder()
                    .setUserName(userName.getText().toString().trim())
                    .setCompanyId(getCompanyId())
                    .setContext(getContext())
                    .setLoginType(0)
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
                            // The loginType delivered by LoginRequestUtil selects the flow. A
                            // value of 1 stores the user info and opens MainActivity. A value of 0
                            // asks isSiYuanChannel for a CompanyListBean. Any other value only
                            // shows the message.
                            switch (loginType) {
                                case 1:
                                    SPUtils.saveObject(getActivity(), "user_info", userInfoBean);
                                    forward(MainActivity.class);
                                    break;
                                case 0:
                                    CompanyListBean companyListBean = LoginRequestUtil.isSiYuanChannel(userInfoBean);
                                    // A non-null bean supplies company_id and hasRetail, which are
                                    // stored together with the user info before MainActivity
                                    // opens. With null, company_id is set to -404 and the user
                                    // info travels to SelectCompanyActivity in the intent.
                                    if (companyListBean != null) {
                                        SPUtils.put(getContext(), "company_id", companyListBean.getCompanyId());
                                        SPUtils.put(getContext(), "hasRetail", companyListBean.getHasRetail());
                                        SPUtils.saveObject(getContext(), "user_info", userInfoBean);
                                        forward(MainActivity.class);
                                    } else {
                                        SPUtils.put(getContext(), "company_id", -404);
                                        Intent intent = new Intent(getContext(), SelectCompanyActivity.class);
                                        // The cast requires UserInfoBean to implement Parcelable,
                                        // or it throws ClassCastException at runtime.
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
        // INTENT_REGISTER_CHANGEPSW is always false from this screen. The mobile extra is added
        // only when the trimmed name passes both MyTextUtils.isNotNull and Validator.isMobile, so
        // a non-phone user name is not forwarded.
        Intent intent = new Intent(getContext(), RegisterForgotPasswordActivity.class);
        intent.putExtra(IntentConstant.INTENT_REGISTER_CHANGEPSW, false);
        if (MyTextUtils.isNotNull(userName.getText().toString().trim()) && Validator.isMobile(userName.getText().toString().trim())) {
            intent.putExtra(IntentConstant.INTENT_INTENT_MOBILE, userName.getText().toString().trim());
        }
        forward2(intent);
    }
}
