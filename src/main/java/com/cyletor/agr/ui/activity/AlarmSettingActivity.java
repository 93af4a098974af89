/*
 * Shows the company's alarm notification switches and lets the user flip the phone-call and WeChat
 * ones or open related screens. onResume fetches the settings every time the screen becomes
 * visible and stores them in dataBean. The switch images and the choice between a WeChat link or a
 * WeChat switch come from that fetch. A toggle sends the opposite of the stored value and then
 * fetches again, so the displayed state always comes from the server response.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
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
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MessageNoticeSettingModel;
import com.cyletor.agr.util.WxUtil;

/**
 * Description: 告警设置
 */

@SuppressLint("NewApi")
public class AlarmSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_platform_switch)
    TextView tvPlatformSwitch;
    @BindView(R.id.tv_phone_switch)
    TextView tvPhoneSwitch;
    @BindView(R.id.tv_skip_wx_inform)
    TextView tvSkipWxInform;
    @BindView(R.id.tv_wx_switch)
    TextView tvWxSwitch;


    /**
     * Stays null until the first successful fetch. While it is null, the phone and WeChat switch
     * taps do nothing.
     */
    private MessageNoticeSettingModel dataBean;


    @Override
    protected View addContentView() {

        return View.inflate(this, R.layout.activity_alarm_setting, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("报警设置");
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, the switches refresh after returning from the
        // contacts screen or from WeChat.
        getNotice();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }


    @OnClick({R.id.iv_skip_telephone, R.id.iv_skip_warning_message, R.id.tv_phone_switch, R.id.tv_platform_switch, R.id.tv_skip_wx_inform, R.id.tv_wx_switch})
    public void onViewClicked(View view) {
        // url and b are filled only in the two toggle branches and then passed to setSwitch.
        Intent intent;
        String url = "";
        boolean b = false;

        switch (view.getId()) {
            case R.id.iv_skip_telephone:
                forward2(AlarmPhoneActivity.class);
                break;
            case R.id.iv_skip_warning_message:
                // Opens SystemWarningActivity with fixed landId and landName extras instead of a
                // selected land.
                intent = new Intent(this, SystemWarningActivity.class);
                intent.putExtra("landId", -1);
                intent.putExtra("landName", "");
                forward2(intent);
                break;
            case R.id.tv_phone_switch:

                if (dataBean != null) {
                    url = ApiConstant.ACTION_GET_MESSAGENOTICE_SWITCH_PHONECALL;
                    // Example: if the stored isPhoneCall is true, b becomes false and setSwitch
                    // requests the off state.
                    b = !dataBean.isPhoneCall();
                    setSwitch(url, b);
                }

                break;
            case R.id.tv_platform_switch:
                // The platform switch sends no request. Its image still follows the server's
                // platformNotice value.
                tos("平台消息通知默认开启");
                break;
            case R.id.tv_skip_wx_inform:
                // Passes a fixed page path to WxUtil.skipWX.
                WxUtil.skipWX(this, "packageA/alarmSetting/alarmSetting");
                break;
            case R.id.tv_wx_switch:
                if (dataBean != null) {
                    url = ApiConstant.ACTION_GET_MESSAGENOTICE_SWITCH_WECHATNOTICE;
                    b = !dataBean.isWechatNotice();
                    setSwitch(url, b);
                }
                break;
        }
    }

    /**
     * The first level of checks reads success on the body. A success with null data shows a toast
     * and leaves dataBean and the views as they were. A failed response shows the server message.
     */
    private void getNotice() {
        before();

        OkGo.<BaseModel<MessageNoticeSettingModel>>get("https://api.agri.example/" + ApiConstant.ACTION_GET_MESSAGENOTICE_SETTING + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<MessageNoticeSettingModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<MessageNoticeSettingModel>> response) {
                        after();
                        KLog.e("11" + response.body());

                        if (response.body().success) {
                            if (response.body().data != null) {
                                dataBean = response.body().data;

                                tvPlatformSwitch.setBackgroundResource(response.body().data.isPlatformNotice() ?
                                        R.drawable.icon_irrigator_open : R.drawable.icon_irrigator_close);
                                tvPhoneSwitch.setBackgroundResource(response.body().data.isPhoneCall() ?
                                        R.drawable.icon_irrigator_open : R.drawable.icon_irrigator_close);

                                // The WeChat switch and the jump-to-WeChat text are shown one at a
                                // time: the switch only after authorization, the link otherwise.
                                if (response.body().data.isWechatAuthorize()) { // 是否已授权微信
                                    tvSkipWxInform.setVisibility(View.GONE);
                                    tvWxSwitch.setVisibility(View.VISIBLE);
                                    tvWxSwitch.setBackgroundResource(response.body().data.isWechatNotice() ?
                                            R.drawable.icon_irrigator_open : R.drawable.icon_irrigator_close);
                                } else {
                                    tvSkipWxInform.setVisibility(View.VISIBLE);
                                    tvWxSwitch.setVisibility(View.GONE);
                                }
                            } else {
                                tos("数据错误");
                            }
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }


    /**
     * The path is the action, then the company id, then "/" and the boolean text. For example,
     * turning WeChat off appends "<companyId>/false". On success getNotice reloads the settings
     * instead of updating dataBean locally, and on failure the server message is shown and the
     * switches stay unchanged.
     */
    private void setSwitch(String url, boolean isOpen) {
        before();

        OkGo.<BaseModel<String>>get("https://api.agri.example/" + url + getCompanyId() + "/" + isOpen)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());

                        if (response.body().success) {
                            getNotice();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

}
