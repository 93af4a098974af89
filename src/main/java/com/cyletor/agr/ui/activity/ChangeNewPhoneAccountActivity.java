/*
 * Screen where the user replaces the account's phone number after verifying an SMS code sent to
 * the new number. sendCode validates the number, requests a code and starts the TimeCount
 * countdown on success. The right title-bar action checks for an 11-character number and, subject
 * to AppUtils.isFastDoubleClick, posts the number and code. On a successful reply, the mobile
 * field of the cached user info is updated and saved back under "user_info".
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

@SuppressLint("NewApi")
public class ChangeNewPhoneAccountActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView mTvLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.sms_code)
    EditText smsCode;
    @BindView(R.id.get_code)
    TextView getCode;

    /**
     * Countdown started by sendCode and created in onInitData. No override in this class cancels
     * it.
     */
    private TimeCount time;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_change_new_phone_account, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        mTvLeft.setText("修改手机");
        tvTitleBarRight.setText("修改");
    }

    @Override
    protected void onInitData() {
        // Sixty-second countdown with one-second ticks, the same as on the password screen.
        time = new TimeCount(60000, 1000);
    }


    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    void clickBack(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right:

                // Only the raw text length is tested, e.g. "1380013800" (10 chars) is rejected.
                // Validator.isMobile is not applied here.
                if (phone.getText().toString().length() != 11) {
                    tos("请输入正常的手机号码");
                    return;
                }

                // submit runs only when AppUtils.isFastDoubleClick() returns true.
                if (AppUtils.isFastDoubleClick()) {
                    submit();

                }

                return;

        }

    }


    /**
     * The POST path is ACTION_UPDATEPHONE, then the trimmed phone, then "/" and the trimmed SMS
     * code.
     */
    private void submit() {
        before();
        PostRequest<BaseModel<String>> postRequest = OkGo.<BaseModel<String>>post("https://api.farm-iot.example/" + ApiConstant.ACTION_UPDATEPHONE + phone.getText().toString().trim() + "/" + smsCode.getText().toString().trim()).tag(this);
        postRequest.execute(new MyCallback<BaseModel<String>>() {

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                // On success, the server's message is shown first, followed by the local update
                // and a fixed success toast.
                if (response.body().success) {

                    tos(response.body().message);
                    // The user info from getUserInfoBean gets the new number and is saved under
                    // the "user_info" key, so later reads through SPUtils see it.
                    UserInfoBean userInfoBean= getUserInfoBean();
                    userInfoBean.setMobile(phone.getText().toString().trim());
                    SPUtils.saveObject(ChangeNewPhoneAccountActivity.this,"user_info",userInfoBean);
                    tos("修改成功");
                    back();
                } else {
                    tos(response.body().message);
                }
            }

            @Override
            public void onMyError(Response response) {
                // The error path only calls after() and shows no toast.
                after();
            }
        });

    }

    /**
     * The validation matches the password screen; only the trailing path segment of the request
     * differs.
     */
    @OnClick(R.id.get_code)
    void sendCode() {

        String toast = "";
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            toast = "手机号不能为空";
        } else if (!Validator.isMobile(phone.getText().toString().trim())) {
            toast = "手机号码格式不正确~";

        } else {
            // The path ends with the fixed segment "/7" instead of the "/6" used on the password
            // screen.
            GetRequest<BaseModel<String>> getRequest = OkGo.<BaseModel<String>>get("https://api.farm-iot.example/" + ApiConstant.ACTION_SENDSMS + phone.getText().toString().trim() + "/7")
                    .tag(this);
            getRequest.execute(new JsonCallback<BaseModel<String>>() {

                @Override
                public void onSuccess(Response<BaseModel<String>> response) {
                    after();
                    KLog.e(response.body());
                    if (response.body() != null) {
                        if (response.body().success) {
                            tos(response.body().data);
                            // The countdown starts only when the server reports success.
                            time.start();
                        } else {
                            tos(response.body().message);

                        }
                    }

                }


            });
            // Returning skips the validation toast below.
            return;
        }

        T.showShort(this, toast);
    }

    /**
     * 自定义CountDownTimer
     */
    class TimeCount extends CountDownTimer {

        /**
         * Total duration and tick interval in milliseconds, passed straight to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getCode.setText("重新获取");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The button stays unclickable during the countdown until onFinish re-enables it.
            getCode.setClickable(false);
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
