/*
 * Runs the control screen for one ventilation device, identified by the "sn" extra. The screen
 * shows the pages from VentilationV2PagerAdapter in a tab strip, a control-mode badge and an alarm
 * banner. The ctrlm field holds the mode the badge shows. The user can change it through a confirm
 * dialog that posts to the server, and the device can change it through EventBus push events with
 * cmd 5 or 8. The static getData field is filled by VentilationAdvancedListener and must be set
 * before the settings screen can open. onInitView registers this activity with EventBus and two
 * singleton listeners, and onDestroy releases all three.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.Listener.MotorAlarmsChangedListener;
import com.cyletor.agr.Listener.VentilationAdvancedListener;
import com.cyletor.agr.Listener.WarningMessageListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.VentilationV2PagerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.VentilationV2SettingModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the callback target for video configuration changes, warning-message pushes and
 * advanced-settings pushes, and each callback updates this screen's views or fields.
 */
@SuppressLint("NewApi")
public class VentilationControllerV2Activity
        extends BaseActivity
        implements NetVideoFragment.OnConfigurationChangeListener, WarningMessageListener.OnWMListener, VentilationAdvancedListener.OnAdvancedListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_controller_status)
    TextView tvControllerStatus;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.container_tab_layout)
    TabLayout containerTabLayout;
    @BindView(R.id.container_viewPager)
    NoScrollViewPager containerViewPager;
    @BindView(R.id.tv_controller_device_alarm_details)
    TextView tvVentilationAlarmText;
    @BindView(R.id.tv_controller_device_alarm_rank)
    TextView tvControllerDeviceAlarmRank;
    @BindView(R.id.ll_controller_device_alarm_title)
    LinearLayout llVentilationAlarm;
    private VentilationV2PagerAdapter ventilationV2PagerAdapter;
    /**
     * Device key used in every request path and to filter push events for this device.
     */
    private String sn;
    private String name;
    /**
     * Device type from the intent, defaulting to 0, and passed to the pager adapter and to SetAct;
     * the settings screen is opened with a fixed type of 2 instead.
     */
    private int type;
    private Gson gson = new Gson();
    /**
     * Control mode: -1 when the intent has no "ctrlm" extra, which shows the switch icon and makes
     * badge clicks do nothing. 1 shows the self icon and 0 shows the hand icon; a push event shows
     * the hand icon only for 0.
     */
    private int ctrlm;
    /**
     * Static, so it is shared by every instance of this screen. It stays null until
     * onAdvancedMessage delivers a model, and the settings click refuses to navigate while it is
     * null.
     */
    public static VentilationV2SettingModel getData;


    @Override
    protected View addContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return View.inflate(this, R.layout.activity_v2_ventilation_controller, null);
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        // The -1 default marks the mode as unknown until a push event supplies it.
        ctrlm = getIntent().getIntExtra("ctrlm", -1);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a second call
        // of this method harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitleBarLeft.setText(name);
        tvTitleBarRight.setText(getString(R.string.setting));
        // Each singleton holds one listener, so this screen replaces any previously set one;
        // onDestroy sets both back to null.
        WarningMessageListener.getInstance().setOnWMListener(this);
        VentilationAdvancedListener.getInstance().setOnAdvancedListener(this);
        if (ctrlm != -1)
            tvControllerStatus.setBackgroundResource(ctrlm == 1 ? R.drawable.icon_self : R.drawable.icon_hand);
        else
            tvControllerStatus.setBackgroundResource(R.drawable.icon_switch);
        // Runs last, after the title and badge are set, so the pager adapter is built with the
        // name, sn and type read in onInitIntent.
        initTabLayout();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void phoneLandscape(boolean landscape) {

    }

    @Override
    public void onWMessage(String message) {
        // A message that passes the check shows the banner with that text; otherwise the banner is
        // hidden. The alarm-details click later reads this same text to decide whether to offer
        // the motor-fault release.
        if (MyTextUtils.isNotNull(message)) {
            llVentilationAlarm.setVisibility(View.VISIBLE);
            tvVentilationAlarmText.setText(message);
        } else {
            llVentilationAlarm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onInitView so the bus stops delivering PostNettyModel
        // to a destroyed screen.
        EventBus.getDefault().unregister(this);
        WarningMessageListener.getInstance().setOnWMListener(null);
        VentilationAdvancedListener.getInstance().setOnAdvancedListener(null);
    }

    @OnClick({R.id.tv_title_bar_right, R.id.tv_title_bar_left, R.id.tv_controller_status, R.id.tv_controller_device_alarm_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                // The settings screen needs the pushed configuration; without it the toast tells
                // the user that fetching the configuration is unfinished or failed and to reopen
                // the screen.
                if (getData != null) {
                    Intent intent = new Intent(VentilationControllerV2Activity.this, VentilationSettingV2Activity.class);
                    intent.putExtra("sn", sn);
                    intent.putExtra("name", name);
                    intent.putExtra("type", 2);
                    forward2(intent);
                } else
                    tos("获取配置未完成或失败,请退出重新获取");
                break;
            case R.id.tv_controller_status:
                // The click only asks for confirmation and never changes ctrlm. With ctrlm 0 it
                // asks to switch to automatic and sends {"ctrlm":1} with act 1; with ctrlm 1 it
                // sends {"ctrlm":0} with act 0. Any other value, such as -1, ignores the click.
                switch (ctrlm) {
                    case 0: {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ctrlm", 1);
                        actDialog(name + "是否切换为自动?", map, type, sn, 1, ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA, tvControllerStatus);
                    }
                    break;
                    case 1: {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ctrlm", 0);
                        actDialog(name + "是否切换为手动?", map, type, sn, 0, ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA, tvControllerStatus);
                    }
                    break;
                }
                break;
            case R.id.tv_controller_device_alarm_details:
                // Only alarm text containing the motor-fault phrase leads to the release dialog;
                // other alarm texts do nothing on click.
                if (tvVentilationAlarmText.getText().toString().contains("电机故障"))
                    showAlarmDialog(sn, name);
                break;
        }
    }

    @Override
    public void onAdvancedMessage(VentilationV2SettingModel getData) {
        // Writes the static field, so the value outlives this instance and is seen by any later
        // instance of the screen.
        VentilationControllerV2Activity.getData = getData;

    }

    private void initTabLayout() {
        ventilationV2PagerAdapter = new VentilationV2PagerAdapter(getSupportFragmentManager(), name, sn, type);
        containerViewPager.setAdapter(ventilationV2PagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate their fragments.
        containerViewPager.setOffscreenPageLimit(2);
        containerTabLayout.setupWithViewPager(containerViewPager);
        // Must follow setupWithViewPager, because the tabs it styles through getTabAt exist only
        // after the strip has been bound to the pager.
        changeTabLayoutBg(ventilationV2PagerAdapter);
        containerTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on the custom tab view that changeTabLayoutBg installed on every tab; the
                // selected tab gets the white rounded background and the base_44 text colour.
                TextView contentTextView = (TextView) tab.getCustomView().findViewById(R.id.content);
                LinearLayout layout = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                layout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white5));
                contentTextView.setTextColor(getResources().getColor(R.color.base_44));
                // Drives the pager from the tab, so selecting a tab is what moves the page.
                containerViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KLog.e("取消 选择 " + tab.getPosition());
                TextView contentTextView = (TextView) tab.getCustomView().findViewById(R.id.content);
                LinearLayout layout = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                // Restores the unselected look used for every tab except the first in
                // changeTabLayoutBg.
                layout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_00_transparent));
                contentTextView.setTextColor(Color.WHITE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    private void changeTabLayoutBg(VentilationV2PagerAdapter ventilationV2PagerAdapter) {
        // Installs a custom view with the page title on every tab. Index 0 starts in the selected
        // style because the pager opens on page 0, so the first tab looks selected before any
        // selection callback fires.
        for (int i = 0; i < ventilationV2PagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = containerTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_planting_tablayout);
            TextView contentTextView = (TextView) tab.getCustomView().findViewById(R.id.content);
            contentTextView.setText(ventilationV2PagerAdapter.getPageTitle(i));
            LinearLayout linearLayout = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
            if (i == 0) {
                linearLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white5));
                contentTextView.setTextColor(getResources().getColor(R.color.base_44));
            } else {
                linearLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_00_transparent));
                contentTextView.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * 设备状态更换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel eventCenter) {
        // For cmd 5 the mode comes from getMode, which may be null and is then ignored. Both
        // branches apply an update only when the event's sn equals this screen's sn. For example,
        // with ctrlm at 0, a matching cmd 5 with mode 1 sets ctrlm to 1 and shows the self icon.
        if (eventCenter.getNettyCmd().getCmd() == 5
        ) {
            NettyDeviceBean model = gson.fromJson(eventCenter.getNettyCmd().getData().toString(), NettyDeviceBean.class);
            if (model != null && sn.equals(eventCenter.getNettyCmd().getSn())) {
                if (model.getMode() != null && ctrlm != model.getMode()) {
                    ctrlm = model.getMode();
                    tvControllerStatus.setBackgroundResource(ctrlm == 0 ? R.drawable.icon_hand : R.drawable.icon_self);
                }
            }
        }
        // For cmd 8 the mode is read from getCtrlm instead and is compared without a null check. A
        // matching event with a new value replaces ctrlm, and then 0 shows the hand icon and
        // anything else shows the self icon.
        if (eventCenter.getNettyCmd().getCmd() == 8) {
            NettyDeviceBean model = gson.fromJson(eventCenter.getNettyCmd().getData().toString(), NettyDeviceBean.class);
            if (model != null && sn.equals(eventCenter.getNettyCmd().getSn())) {
                if (ctrlm != model.getCtrlm()) {
                    ctrlm = model.getCtrlm();
                    tvControllerStatus.setBackgroundResource(ctrlm == 0 ? R.drawable.icon_hand : R.drawable.icon_self);
                }
            }
        }
    }

    /**
     * Asks whether to release the motor-fault alarm for this device. The button labelled cancel
     * only dismisses; the button labelled relieve dismisses and then posts the release through
     * SetAct(sn).
     */
    private void showAlarmDialog(String sn, String deviceName) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否解除设备" + deviceName + "电机故障告警?").setPositiveButton(
                getString(R.string.cancel),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.relieve),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SetAct(sn);
                    }
                }
        ).create().show();
    }


    /**
     * On confirm, the badge switches to the neutral switch icon while the request runs. Every
     * argument is passed unchanged to SetAct, so act must equal the ctrlm value placed in the map.
     */
    private void actDialog(String content, Map<String, Object> map, int type, String sn, int act, String url, TextView textView) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(content).setPositiveButton(
                getString(R.string.cancel),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.make_sure),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        textView.setBackgroundResource(R.drawable.icon_switch);
                        SetAct(map, type, sn, act, url, textView);
                    }
                }
        ).create().show();
    }


    /**
     * Posts the map as a JSON body to the path formed from url followed by sn. ctrlm is not
     * updated here; it changes only when a push event reports the new mode.
     */
    private void SetAct(Map<String, Object> map, int type, String sn, int act, String url, TextView textView) {
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.example/" + url + sn)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On failure for a ventilation type, the badge is restored to the mode
                        // that was not requested: act 0 (asked for manual) shows the self icon
                        // again, and act 1 shows the hand icon. The failure toast shows for every
                        // type.
                        if (DeviceType.isVentilation(type))
                            if (act == 0)
                                textView.setBackgroundResource(R.drawable.icon_self);
                            else if (act == 1)
                                textView.setBackgroundResource(R.drawable.icon_hand);
                        tos("控制失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Traced case by case: with success true, a null data, an "ok" ack or any
                        // ack other than "error" returns silently, so only an "error" ack reaches
                        // the failure toast. A success value of false always shows it, and a null
                        // body shows nothing.
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data == null)
                                    return;
                                else if ("ok".equals(response.body().data.getAck()))
                                    return;
                                else if (!"error".equals(response.body().data.getAck()))
                                    return;
                            }
                            tos("控制失败");
                        }
                    }
                });

    }

    /**
     * Posts to the alarm-release path for sn with no request body.
     */
    private void SetAct(String sn) {
        // Both the success and the error callback call after().
        before();
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.example/" + ApiConstant.ACTION_POST_DEVICE_BLOWERCONTROL_LIFTALARM + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("解除失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // The else branches bind to the innermost if, so a null body or a false
                        // success shows nothing and a null data returns silently. An "ok" ack
                        // shows the success toast and notifies the motor-alarm listener if one is
                        // set; any other ack shows the failure toast.
                        if (response.body() != null)
                            if (response.body().success)
                                if (response.body().data == null)
                                    return;
                                else if ("ok".equals(response.body().data.getAck())) {
                                    tos("解除成功");
                                    if (MotorAlarmsChangedListener.getInstance().onMotorAlarmsChangedListener != null)
                                        MotorAlarmsChangedListener.getInstance().onMotorAlarmsChangedListener.onMotorAlarmsChanged();
                                    return;
                                } else
                                    tos("解除失败");
                    }
                });
    }

}
