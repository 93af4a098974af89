/*
 * Lets the user confirm the phone number shown on screen with an SMS code, then opens a follow-up
 * account screen. Tapping get_code checks the displayed number, asks the server to send a code
 * and, once the server reports success, starts a 60-second countdown that keeps get_code
 * unclickable. Tapping the right title-bar entry sends the typed code for checking, and a
 * successful reply makes the next-step button visible. The integer "type" extra picks the screen
 * that button opens. The countdown is built in onInitData, started by sendCode and cancelled in
 * onDestroy.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

@SuppressLint("NewApi")
public class ChangeUserAccountActivity extends BaseActivity  {

    private String phoneNumber;
    /**
     * Read from the intent with -1 as the default. Only 1 and 2 make the next-step button do
     * anything.
     */
    private int type;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_title_bar_left)
    TextView mTvLeft;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.sms_code)
    EditText smsCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.button)
    Button button;
    /**
     * Shared by sendCode, which starts it, and onDestroy, which cancels it.
     */
    private TimeCount time;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_change_user_account,null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // If this extra is missing, the phone view shows no text, so sendCode stops at its
        // empty-number check.
        phoneNumber = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type",-1);
    }

    @Override
    protected void onInitView() {
        mTvLeft.setText("用户认证");
        phone.setText(phoneNumber);
        tvTitleBarRight.setText("确定");
    }

    @Override
    protected void onInitData() {
        // 60000 ms in total, with a tick every 1000 ms. onTick divides with integer truncation, so
        // 59400 ms remaining is shown as 59.
        time = new TimeCount(60000, 1000);
    }

    /**
     * One handler serves three views and picks a branch by the clicked view's ID.
     */
    @OnClick({R.id.tv_title_bar_left,R.id.tv_title_bar_right,R.id.button})
    void clickBack(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                // Only an empty code is rejected here; its length and format are left to the
                // server.
                if (MyTextUtils.isNotNull(smsCode.getText().toString()))
                ChangeUser();
                else tos("验证码不能为空");
                break;
            case R.id.button:
                // 1 and 2 open different screens. Any other value, including the -1 default, falls
                // through and nothing happens.
                if (type == 1){
                    forward(ChangeNewPhoneAccountActivity.class);
                }else if (type == 2){
                    forward(ChangeBaseAccountActivity.class);
                }
                break;
        }
    }

    void ChangeUser() {
        // The trimmed code is appended straight onto the action path of a GET request. tag(this)
        // groups the request under this activity in OkGo.
        OkGo.<BaseModel<String>>get("https://api.agri-service.example/" + ApiConstant.ACTION_GET_USER_AUTHENTICATION + smsCode.getText().toString().trim())
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e(response.body());
                        // The button is shown only when a body arrives and reports success;
                        // otherwise the server's message is shown.
                        if (null != response.body()){
                            if (response.body().success){
                                tos("验证成功请点下一步");
                                // Showing the button is what lets the user reach the button branch
                                // of clickBack.
                                button.setVisibility(View.VISIBLE);
                            }else {
                                tos(response.body().message);
                            }
                        }
                    }


                });
    }

    @OnClick(R.id.get_code)
    void sendCode() {
        // The number is read from the displayed view, not from phoneNumber. It is checked for
        // emptiness first and then for mobile format.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            T.showShort(this, "手机号不能为空");
        } else {
            if (Validator.isMobile(phone.getText().toString().trim())) {
                // The trimmed number is placed in the path, followed by a fixed trailing segment.
                OkGo.<BaseModel<String>>get("https://api.agri-service.example/" + ApiConstant.ACTION_SENDSMS + phone.getText().toString().trim() + "/2")
                        .tag(this)
                        .execute(new JsonCallback<BaseModel<String>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<String>> response) {
                                after();
                                KLog.e(response.body());
                                if (response.body() != null){
                                    if (response.body().success){
                                        tos(response.body().data);
                                        // The countdown starts only on a reported success, so a
                                        // failed send leaves get_code clickable for another try.
                                        time.start();
                                    }else tos(response.body().message);

                                }
                            }
                        });
            }else {
                T.showShort(this, "手机号码格式不正确~");
            }
        }
    }

    /**
     * This is an inner, non-static class so it can reach the activity's getCode view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getCode.setText("重新获取");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // get_code is disabled on every tick and re-enabled only in onFinish.
            getCode.setClickable(false);
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before onInitData has created the timer.
        // Cancelling stops ticks from updating views after destroy.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
