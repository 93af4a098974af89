/*
 * Lets a user reset a forgotten password by phone. sendCode checks the number and asks the server
 * to text a code; when the server reports success, it starts a 60-second countdown on the get-code
 * label. send runs dataCheck, then retrievePassword posts the mobile and new password as JSON with
 * the SMS code in the query string, and closes the screen on success. The TimeCount field is
 * shared: sendCode starts it and onDestroy cancels it. When the server reports failure, its
 * message is shown.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录页面的找回密码
 */
@SuppressLint("NewApi")
public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.logo)
    ImageButton logo;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.sms_code)
    EditText smsCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password_2)
    EditText password2;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    /**
     * Countdown that locks the get-code label; created in onInitData, started after a code is
     * sent, cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected boolean closeStatusBar() {
        return true;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_forgot_psw, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // 按渠道选择 logo
        if ("alpha".equals("beta")) {
            logo.setBackgroundResource(R.mipmap.siyuanlogin);
        } else {
            logo.setBackgroundResource(R.drawable.yunyang);
        }
    }

    @Override
    protected void onInitData() {
        // 60 000 ms in total with a tick every 1 000 ms, so the label counts down about 60 times
        // before onFinish makes it clickable again.
        time = new TimeCount(60000, 1000);
    }


    /**
     * Inner (non-static) class so its callbacks can reach the getCode view of the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getCode.setText("重新验证");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickable is cleared on every tick, so repeated taps cannot request another code
            // while the countdown runs.
            getCode.setClickable(false);
            // Integer division drops the remainder: 45 999 ms left shows as 45秒.
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 校验输入的数据
     */
    private boolean dataCheck() {

        // Checks run in a fixed order and stop at the first failure, showing one toast and
        // returning false; the phone must be non-empty and pass Validator.isMobile, then the code
        // and both passwords must be non-empty after trimming.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            T.showShort(this, "用户名不能为空");
            return false;
        } else if (!Validator.isMobile(phone.getText().toString().trim())) {
            T.showShort(this, "手机号码格式不正确~");
            return false;
        } else if (TextUtils.isEmpty(smsCode.getText().toString().trim())) {
            T.showShort(this, "验证码不能为空");
            return false;
        } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
            T.showShort(this, "密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(password2.getText().toString().trim())) {
            T.showShort(this, "确认密码不能为空");
            return false;
        } else if (password.length() > 16 || password.length() < 6) {
            T.showShort(this, "密码为6-16位的数字、字母~");
            return false;
        } else if (!password.getText().toString().trim().equals(password2.getText().toString().trim())) {
            T.showShort(this, "两次密码输入不一致");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 找回密码;
     */
    private void retrievePassword() {
        // Shows the loading state; both callbacks below call after() to clear it whether the
        // request succeeds or fails.
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.getText().toString().trim());//手机号
        map.put("newPassword", password.getText().toString().trim());//新密码
        // The SMS code travels as the verificationCode query parameter while mobile and
        // newPassword go in the JSON body; the tag ties the request to this activity.
        OkGo.<BaseModel<String>>post("https://api.farm-cloud.example/" + UrlConstant.ACTION_RETRIEVEPASSWD + "?" + "verificationCode"
                + "=" + smsCode.getText().toString().trim())
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JsonCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        // success comes from the server's BaseModel; only then is the screen
                        // closed, otherwise the server's message is shown and the inputs stay for
                        // another try.
                        if (response.body().success) {
                            tos("修改密码成功");
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<String>> response) {
                        after();
                    }
                });
    }

    @OnClick(R.id.back)
    void closeBack() {
        click2Back();
    }

    /**
     * 提交按钮;
     */
    @OnClick(R.id.btn_send)
    void send() {
        // Validation comes first, so no request is built from incomplete input.
        if (dataCheck()) {
            // retrievePassword runs only when AppUtils.isFastDoubleClick() returns true.
            if (AppUtils.isFastDoubleClick()) {
                retrievePassword();
            }
        }
    }

    /**
     * 发送验证码；
     */
    @OnClick(R.id.get_code)
    void sendCode() {
        // Only the phone is checked here; the code request needs nothing else from the form.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            T.showShort(this, "手机号不能为空");
            return;
        }
        if (!Validator.isMobile(phone.getText().toString().trim())) {
            T.showShort(this, "手机号码格式不正确~");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.getText().toString().trim());//手机号
        // type "retrieve" and expire "60" are sent as strings in the JSON body.
        map.put("type", "retrieve");//找回密码=retrieve
        map.put("expire", "60");//过期时间
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_GETVERIFICATIONCODE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JsonCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        after();
                        if (response.body().success) {
                            tos("验证码已发送");
                            // The countdown starts only after the server confirms the code was
                            // sent, so a failed request leaves the label clickable.
                            time.start();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<JsonObject>> response) {
                        after();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating getCode after the activity is destroyed;
        // the null check covers destruction before onInitData created the timer.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
