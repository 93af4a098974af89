/*
 * Settings screen that shows the app version and sends each button to an action: a version check,
 * account exit, a customer-service call, a recommendation toggle, or opening another activity. The
 * toggle state lives in isType. onInitData loads it through getPlatformType. A tap on
 * tv_btn_status sends the opposite value through setPlatformType, which shows a switching icon
 * until the response sets the final one.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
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
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExpertListModel;
import com.cyletor.agr.model.PlatformTypeBean;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.VersionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.logout)
    Button Logout;
    @BindView(R.id.layout_info_setting)
    RelativeLayout layoutInfoSetting;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.business_cooperation)
    Button businessCooperation;
    @BindView(R.id.protocol)
    Button protocol;
    @BindView(R.id.about)
    Button about;
    @BindView(R.id.notescontact)
    Button notescontact;
    @BindView(R.id.feedback)
    Button feedback;
    @BindView(R.id.channelConfig)
    LinearLayout channelConfig;
    @BindView(R.id.tv_btn_status)
    TextView tvBtnStatus;

    /**
     * Mirrors the server's enableRecommend flag. It stays false until getPlatformType succeeds, so
     * a tap before that sends true.
     */
    private boolean isType;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_setting, null);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.setting));
    }

    @Override
    protected void onInitData() {
        // before() opens a loading state that both getPlatformType callbacks close with after().
        before();
        getPlatformType();
        version.setText("V " + AppUtils.getVersionName(getApplicationContext()));

    }

    @Override
    protected void onInitIntent() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Clicks pass only when AppUtils.isFastDoubleClick returns true. Cases that finish their own
     * action return early; the rest set cls and break to the forward2 call at the end, and an
     * unknown ID returns without navigating. privacy is handled here even though no field is bound
     * to it.
     */
    @OnClick({R.id.layout_info_setting, R.id.protocol, R.id.business_cooperation, R.id.about, R.id.notescontact, R.id.feedback, R.id.logout,R.id.tv_btn_status,R.id.privacy})
    public void onViewClicked(View view) {
        if (!AppUtils.isFastDoubleClick()) return;
        Class cls = null;
        switch (view.getId()) {
            case R.id.layout_info_setting: // 更新版本
                VersionUtil.getNewVersion(this, true);
                return;

            case R.id.logout:
                AppManager.getAppManager().accountExit();
                return;
            case R.id.about:
                cls = AboutUsActivity.class;
                Intent intent = new Intent(this, cls);
                // The About screen is opened with the extra "type" set to 2.
                intent.putExtra("type", 2);
                forward2(intent);
                return;
            case R.id.business_cooperation:
                cls = FacilitatorActivity.class;
                break;
            case R.id.notescontact: // 客服联系
                // The first two entries from ChannelUtil.serviceCall are passed to call, together
                // with "0".
                String[] call = ChannelUtil.serviceCall();
                call(call[0], call[1], "0");
                return;

            case R.id.feedback:
                cls = FeedbackActivity.class;
                break;

            case R.id.protocol:
                cls = ProtocolActivity.class;
                break;
            case R.id.tv_btn_status:
                // The value sent is the negation of isType: with isType true, false is sent, and
                // the reverse.
                boolean flag = false;
                if(!isType)
                    flag = true;
                setPlatformType(flag);
                return;
            case R.id.privacy:
                cls = PolicyActivity.class;
                break;
            default:
                return;
        }
        forward2(cls);
    }

    /**
     * Sends a logout request and, when the body reports success, exits the account through
     * AppManager; the error callback does nothing. The logout button itself calls accountExit
     * directly.
     */
    private void setLogout() {
        OkGo.<BaseModel<ExpertListModel>>get("https://api.agr.example/" + UrlConstant.ACTION_LOGOUT)
                .tag(this)
                .execute(new MyCallback<BaseModel<ExpertListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ExpertListModel>> response) {

                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            AppManager.getAppManager().accountExit();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<ExpertListModel>> response) {

                    }
                });
    }

    /**
     * Loads the recommendation flag; the path ends with "1", the same platform type that
     * setPlatformType sends. Only a successful body with non-null data updates isType and the
     * icon, so after a failure the defaults remain.
     */
    private void getPlatformType() {
        OkGo.<BaseModel<PlatformTypeBean>>get("https://api.agr.example/" + UrlConstant.ACTION_GET_ASSIST_PLATFORMTYPE + "1")
                .tag(this)
                .execute(new MyCallback<BaseModel<PlatformTypeBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<PlatformTypeBean>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PlatformTypeBean>> response) {

                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success && response.body().data != null) {
                            isType = response.body().data.isEnableRecommend();
                            tvBtnStatus.setBackgroundResource(response.body().data.isEnableRecommend() ? R.drawable.icon_irrigator_open : R.drawable.icon_irrigator_close);
                        }
                    }
                });
    }
    /**
     * Shows the switching icon first, then posts enableRecommend with platformType 1. isType
     * changes only when a response arrives.
     */
    private void setPlatformType(boolean type) {
        tvBtnStatus.setBackgroundResource(R.drawable.icon_switch);
        Map map = new HashMap();
        map.put("enableRecommend",type);
        map.put("platformType",1);
        OkGo.<BaseModel<Object>>post("https://api.agr.example/" + UrlConstant.ACTION_POST_ASSIST_APP_SAVE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response<BaseModel<Object>> response) {
                        // On error the state returns to the opposite of the sent value, which is
                        // the state before the tap. With isType false, true is sent, and an error
                        // sets isType back to false with the closed icon.
                        isType = !type;
                        tvBtnStatus.setBackgroundResource(!type ? R.drawable.icon_irrigator_open : R.drawable.icon_irrigator_close);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {

                        after();
                        KLog.e("11" + response.body());
                        // On success, isType takes the sent value and the icon follows it; the
                        // save call carries no data payload.
                        if (response.body().success) {
                            isType = type;
                            tvBtnStatus.setBackgroundResource(type ? R.drawable.icon_irrigator_open : R.drawable.icon_irrigator_close);
                        }
                    }
                });
    }
}
