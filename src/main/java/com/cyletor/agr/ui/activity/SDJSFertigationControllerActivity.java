/*
 * Shows the live state of one fertigation controller, identified by the "sn" extra, and sends
 * control commands to it. On start, onInitData fetches the full state over HTTP into data, and
 * setView draws it. Later pushes arrive on the EventBus and are merged field by field into that
 * same object before setView runs again. Taps on the control buttons open confirm dialogs;
 * confirming calls SetAct, which posts a switch command. The new state shows only through a later
 * push. Other buttons open list or plan screens and pass them sn and the current data.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ItemSDJSControllerFertigationSensorAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.SDJSNettyBean;
import com.cyletor.agr.model.SwitchesBean;
import com.cyletor.agr.model.VoBean;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * SDJS 水肥控制
 */
@SuppressLint("NewApi")
public class SDJSFertigationControllerActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener {
    /**
     * Used only in PostNettyModel to turn the push payload, which arrives as an untyped Object,
     * back into an SDJSNettyBean.
     */
    private Gson gson = new Gson();
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_btn_start)
    TextView tvBtnStart;
    @BindView(R.id.tv_btn_mode)
    TextView tvBtnMode;
    @BindView(R.id.sensor_data)
    RecyclerView sensorData;
    @BindView(R.id.tv_btn_execute_project_one)
    TextView tvBtnExecuteProjectOne;
    @BindView(R.id.tv_btn_execute_project_two)
    TextView tvBtnExecuteProjectTwo;
    @BindView(R.id.tv_btn_stir)
    TextView tvBtnStir;
    @BindView(R.id.tv_btn_acid_valve)
    TextView tvBtnAcidValve;
    @BindView(R.id.tv_btn_acid_valve_2)
    TextView tvBtnAcidValve2;
    @BindView(R.id.tv_btn_water_valve)
    TextView tvBtnWaterValve;
    @BindView(R.id.tv_execute_time)
    TextView tvExecuteTime;
    @BindView(R.id.tv_btn_water_pump)
    TextView tvBtnWaterPump;
    @BindView(R.id.tv_btn_fat_pump)
    TextView tvBtnFatPump;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.auto_layout)
    LinearLayout autoLayout;
    @BindView(R.id.rb_video_selected)
    CheckBox ckVideo;
    @BindView(R.id.video_frame)
    FrameLayout videoFrame;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.auto_btn_layout)
    LinearLayout autoBtnLayout;
    @BindView(R.id.start_btn_layout)
    LinearLayout startBtnLayout;
    @BindView(R.id.setting_btn_layout)
    LinearLayout settingBtnLayout;
    /**
     * Created in initSensorAdapter during onInitView, so it is set before any data can reach
     * setView.
     */
    private ItemSDJSControllerFertigationSensorAdapter mSensorAdapter;
    /**
     * Both come from the launching intent in onInitIntent. sn is sent with every request and
     * matched against each push; its characters at index 8 and 9 select the layout variant.
     */
    private String sn, name;
    /**
     * Null until the first successful getData. onViewClicked does nothing and PostNettyModel drops
     * pushes while it is null. Once set, it is the one copy of the controller state that pushes
     * update in place.
     */
    private SDJSNettyBean data;
    /**
     * Set to true in getData together with data. setView uses it to decide whether to clear the
     * adapter's list before setting new flow data.
     */
    private boolean loaded;

    @Override
    protected View addContentView() {
        // Sets the window pixel format before the layout is inflated and returned to the base
        // class.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return View.inflate(this, R.layout.activity_sdjs_fertigation_controller, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // Missing extras leave sn or name null. The sn checks below go through
        // MyTextUtils.isNotNull before calling substring, but the request URLs use sn as it is.
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        // Registered here and unregistered in onDestroy. Pushes that arrive before data is loaded
        // are received but ignored.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        // The left title slot shows the device name passed by the caller, not a back label, though
        // tapping it still goes back.
        tvTitleBarLeft.setText(name);
        initSensorAdapter();
        // Set before the listener is attached, so this initial unchecked state does not run the
        // show or hide animation.
        ckVideo.setChecked(false);
        ckVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the video panel, and the label then offers switching back to the
                // data view; unchecked hides it and offers the live view again.
                if (isChecked) {
                    ckVideo.setText("切换数据");
                    videoLayout.setVisibility(View.VISIBLE);
                    videoLayout.setAnimation(AnimationUtils.makeInAnimation(SDJSFertigationControllerActivity.this, true));
                } else {
                    ckVideo.setText("切换直播");
                    videoLayout.setVisibility(View.GONE);
                    videoLayout.setAnimation(AnimationUtils.makeOutAnimation(SDJSFertigationControllerActivity.this, false));
                }
            }
        });
    }

    /**
     * 初始化传感器数据列表
     */
    private void initSensorAdapter() {
        // Three columns, so for example seven flow entries fill two full rows and one cell of a
        // third.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mSensorAdapter = new ItemSDJSControllerFertigationSensorAdapter();
        sensorData.setAdapter(mSensorAdapter);
        sensorData.setLayoutManager(manager);
    }

    @OnClick({R.id.tv_title_bar_left})
    void click2Back(View v) {
        // Delegates to the base class back handling.
        click2Back();
    }

    @OnClick({R.id.tv_btn_start, R.id.tv_btn_mode, R.id.tv_btn_water_pump, R.id.tv_btn_stir, R.id.tv_btn_acid_valve,
            R.id.tv_btn_acid_valve_2, R.id.tv_btn_water_valve, R.id.tv_btn_setting, R.id.tv_btn_fat_pump, R.id.tv_btn_execute_project_one, R.id.tv_btn_execute_project_two})
    public void onViewClicked(View view) {
        // All buttons stay inert until getData has stored a state, since every branch reads data.
        if (data == null) {
            return;
        }
        CustomDialog dialog;
        switch (view.getId()) {
            case R.id.tv_btn_start:
                // 0 offers to start and 1 offers to stop. Any other value returns without showing
                // a dialog.
                if (data.getAutomaticStart() == 0) {
                    boolean isOpen = false;
                    // Starting is allowed only if at least one water valve has a nonzero minute
                    // time and a nonzero status. For example, valves with (time 0, status 1) and
                    // (time 10, status 1) pass because of the second; (10, 0) and (0, 1) fail and
                    // show the settings hint.
                    for (int i = 0; i < data.getWaterValveSwitches().size(); i++) {
                        if (data.getWaterValveSwitches().get(i).getMinuteTime() != 0 && data.getWaterValveSwitches().get(i).getStatus() != 0) {
                            isOpen = true;
                        }
                    }
                    if (!isOpen) {
                        tos("请先修改设置");
                        return;
                    }
                    // In each dialog here the "positive" button is the cancel label and only
                    // dismisses. The "negative" button, labelled for control, sends the command.
                    dialog = new CustomDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否开启?")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Map<String, Object> requestParams = new HashMap<>();
                                    requestParams.put("snNumber", sn);
                                    requestParams.put("status", 1);
                                    requestParams.put("switchIndex", 2);
                                    // Posts status 1 with switchIndex 2 to the mode switch
                                    // endpoint. Type 2 means a failure redraws the water pump
                                    // button from data.
                                    SetAct(requestParams, tvBtnWaterPump, 2, 1, ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
                                }
                            }).create();
                } else if (data.getAutomaticStart() == 1) {
                    dialog = new CustomDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否关闭?")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Map<String, Object> requestParams = new HashMap<>();
                                    requestParams.put("snNumber", sn);
                                    requestParams.put("status", 0);
                                    requestParams.put("switchIndex", 2);
                                    // Same request as the start path but with status 0. The local
                                    // variable in each listener shadows the outer dialog variable.
                                    SetAct(requestParams, tvBtnWaterPump, 2, 0, ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
                                }
                            }).create();
                } else {
                    return;
                }
                dialog.show();
                break;
            case R.id.tv_btn_mode:
                // The device variant is read from sn. An sn must have at least 11 characters, and
                // index 8 to 9 must equal "02". For "ABCDEFGH02X" the substring is "02", so this
                // irrigation/fertilizing branch is taken.
                if (MyTextUtils.isNotNull(sn) && sn.length() > 10 && "02".equals(sn.substring(8, 10))) {
                    //切换为灌溉
                    if (data.getManualMode() == 1) {
                        dialog = new CustomDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否切换灌溉模式")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Map<String, Object> requestParams = new HashMap<>();
                                        requestParams.put("snNumber", sn);
                                        requestParams.put("status", 0);
                                        requestParams.put("switchIndex", 1);
                                        // Manual mode 1 sends status 0 on switchIndex 1. Type 4
                                        // means a failure restores the mode button's text, not its
                                        // background.
                                        SetAct(requestParams, tvBtnMode, 4, 0, ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
                                    }
                                }).create();
                    }//切换为施肥
                    else if (data.getManualMode() == 0) {
                        dialog = new CustomDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否切换施肥模式")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Map<String, Object> requestParams = new HashMap<>();
                                        requestParams.put("snNumber", sn);
                                        requestParams.put("status", 1);
                                        requestParams.put("switchIndex", 1);
                                        // Manual mode 0 sends status 1 on switchIndex 1, the
                                        // opposite of the branch above.
                                        SetAct(requestParams, tvBtnMode, 4, 1, ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
                                    }
                                }).create();
                    } else {
                        return;
                    }
                } else {
                    //切换为自动
                    if (data.getManualMode() == 1) {
                        dialog = new CustomDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否切换自动模式")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Map<String, Object> requestParams = new HashMap<>();
                                        requestParams.put("snNumber", sn);
                                        requestParams.put("status", 1);
                                        requestParams.put("switchIndex", 2);
                                        // Manual mode 1 sends status 1 on switchIndex 2. Type 1
                                        // restores the hand or auto icon on failure.
                                        SetAct(requestParams, tvBtnMode, 1, 0, ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
                                    }
                                }).create();
                    }//切换为手动
                    else if (data.getManualMode() == 0) {
                        dialog = new CustomDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否切换手动模式")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Map<String, Object> requestParams = new HashMap<>();
                                        requestParams.put("snNumber", sn);
                                        requestParams.put("status", 1);
                                        requestParams.put("switchIndex", 1);
                                        // Manual mode 0 sends status 1 on switchIndex 1. The two
                                        // branches differ in switchIndex, not status.
                                        SetAct(requestParams, tvBtnMode, 1, 1, ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
                                    }
                                }).create();
                    } else {
                        return;
                    }
                }
                dialog.show();
                break;
            case R.id.tv_btn_water_pump:
                // 0 offers to turn the water pump on and 1 to turn it off; any other value shows
                // nothing.
                if (data.getWaterPump() == 0) {
                    dialog = new CustomDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否开启水泵")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Map<String, Object> requestParams = new HashMap<>();
                                    requestParams.put("snNumber", sn);
                                    requestParams.put("status", 1);
                                    requestParams.put("switchIndex", 1);
                                    // Pumps go to the forcing switch endpoint. switchIndex 1
                                    // addresses the water pump here and 2 the fertilizer pump
                                    // below.
                                    SetAct(requestParams, tvBtnWaterPump, 2, 1, ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
                                }
                            }).create();
                } else if (data.getWaterPump() == 1) {
                    dialog = new CustomDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否关闭水泵")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Map<String, Object> requestParams = new HashMap<>();
                                    requestParams.put("snNumber", sn);
                                    requestParams.put("status", 0);
                                    requestParams.put("switchIndex", 1);
                                    SetAct(requestParams, tvBtnWaterPump, 2, 0, ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
                                }
                            }).create();
                } else {
                    return;
                }
                dialog.show();
                break;
            case R.id.tv_btn_fat_pump:
                // Same pattern as the water pump, with switchIndex 2 and type 3 for failure
                // handling.
                if (data.getFertilizerPump() == 0) {
                    dialog = new CustomDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否开启肥泵")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Map<String, Object> requestParams = new HashMap<>();
                                    requestParams.put("snNumber", sn);
                                    requestParams.put("status", 1);
                                    requestParams.put("switchIndex", 2);
                                    SetAct(requestParams, tvBtnFatPump, 3, 1, ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
                                }
                            }).create();
                } else if (data.getFertilizerPump() == 1) {
                    dialog = new CustomDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否关闭肥泵")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Map<String, Object> requestParams = new HashMap<>();
                                    requestParams.put("snNumber", sn);
                                    requestParams.put("status", 0);
                                    requestParams.put("switchIndex", 2);
                                    SetAct(requestParams, tvBtnFatPump, 3, 0, ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
                                }
                            }).create();
                } else {
                    return;
                }
                dialog.show();
                break;
            case R.id.tv_btn_water_valve:
                // Each list button opens the same list screen. It passes sn, a title, the whole
                // current data bean and a type number (0, 2, 3, 1, 4 in order below) that selects
                // what the list shows.
                Intent intent1 = new Intent(this, SDJSBtnListActivity.class);
                intent1.putExtra("sn", sn);
                intent1.putExtra("name", "手动灌溉");
                intent1.putExtra("data", data);
                intent1.putExtra("type", 0);
                forward2(intent1);
                break;
            case R.id.tv_btn_stir:
                Intent intent2 = new Intent(this, SDJSBtnListActivity.class);
                intent2.putExtra("sn", sn);
                intent2.putExtra("name", "手动搅拌");
                intent2.putExtra("data", data);
                intent2.putExtra("type", 2);
                forward2(intent2);
                break;
            case R.id.tv_btn_acid_valve:
                Intent intent3 = new Intent(this, SDJSBtnListActivity.class);
                intent3.putExtra("sn", sn);
                intent3.putExtra("name", "手动施肥(酸)");
                intent3.putExtra("data", data);
                intent3.putExtra("type", 3);
                forward2(intent3);
                break;
            case R.id.tv_btn_acid_valve_2:
                Intent intent4 = new Intent(this, SDJSBtnListActivity.class);
                intent4.putExtra("sn", sn);
                intent4.putExtra("name", "肥(酸)阀开度");
                intent4.putExtra("data", data);
                intent4.putExtra("type", 1);
                forward2(intent4);
                break;
            case R.id.tv_btn_setting:
                Intent intent5 = new Intent(this, SDJSBtnListActivity.class);
                intent5.putExtra("sn", sn);
                intent5.putExtra("name", "工作参数设置");
                intent5.putExtra("data", data);
                intent5.putExtra("type", 4);
                forward2(intent5);
                break;
            case R.id.tv_btn_execute_project_one:
                // The two plan buttons open the plan details screen. Type 1 passes the current
                // irrigation plan id and type 2 the current fertilizing plan id, both read from
                // data.
                Intent intent6 = new Intent(this, SDJSPlanDetailsActivity.class);
                intent6.putExtra("sn", sn);
                intent6.putExtra("type", 1);
                intent6.putExtra("id", data.getCurrentIrrigationPlant());
                forward2(intent6);
                break;
            case R.id.tv_btn_execute_project_two:
                Intent intent7 = new Intent(this, SDJSPlanDetailsActivity.class);
                intent7.putExtra("sn", sn);
                intent7.putExtra("type", 2);
                intent7.putExtra("id", data.getCurrentFertilizePlant());
                forward2(intent7);
                break;
        }
    }

    @Override
    protected void onInitData() {
        // before() is paired with after(), which getData calls on both success and error.
        before();
        getData();
    }

    /**
     * No call to this method appears here. A non-empty url replaces the fragment in video_frame
     * with a player for that url and shows the toggle. A null bean or empty url hides both the
     * panel and the toggle.
     */
    private void loadVideoModel(VoBean urlData) {
        if (urlData != null && MyTextUtils.isNotNull(urlData.getUrl())) {
            RecommendVideosModel model = new RecommendVideosModel();
            model.setReleaseInformation(urlData.getUrl());
            NetVideoFragment fragment = NetVideoFragment.newInstance(model);
            // commitAllowingStateLoss lets the replace go through even if the activity state has
            // already been saved, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction().replace(R.id.video_frame, fragment).commitAllowingStateLoss();
            videoLayout.setVisibility(View.VISIBLE);
            ckVideo.setVisibility(View.VISIBLE);
            videoFrame.setAnimation(AnimationUtils.makeInAnimation(this, true));
        } else {
            videoLayout.setVisibility(View.GONE);
            ckVideo.setVisibility(View.GONE);
        }
        // Runs after the branch above and decides the panel's final visibility. With a url present
        // but the box unchecked, the panel ends hidden while the toggle stays visible.
        if (ckVideo.isChecked()) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 控制数据 改变
     */
    private void setView() {
        // Three layouts depend on sn. "02" shows the start, setting and auto button rows with a
        // text mode button. "01" shows an icon mode button that works only in manual mode. Any
        // other sn swaps the head and auto areas by mode.
        if (MyTextUtils.isNotNull(sn) && sn.length() > 10 && "02".equals(sn.substring(8, 10))) {
            // Resource 0 removes the background, so the mode button shows only its text in this
            // variant.
            tvBtnMode.setBackgroundResource(0);
            tvBtnMode.setText(data.getManualMode() == 0 ? "灌溉模式" : "施肥模式");
            // The start button's icon follows automaticStart: 0 shows closed and any other value
            // shows open.
            tvBtnStart.setBackgroundResource(data.getAutomaticStart() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
            settingBtnLayout.setVisibility(View.VISIBLE);
            startBtnLayout.setVisibility(View.VISIBLE);
            autoBtnLayout.setVisibility(View.VISIBLE);
            autoLayout.setVisibility(View.GONE);
            headLayout.setVisibility(View.GONE);
        } else if (MyTextUtils.isNotNull(sn) && sn.length() > 10 && "01".equals(sn.substring(8, 10))) {
            // In the "01" variant the button can be tapped only while manual mode is 1. In
            // automatic mode it shows the auto icon and is disabled.
            tvBtnMode.setBackgroundResource(data.getManualMode() == 1 ? R.drawable.icon_irrigator_hand : R.drawable.icon_irrigator_self);
            if (data.getManualMode() == 1) {
                tvBtnMode.setEnabled(true);
            } else {
                tvBtnMode.setEnabled(false);
            }
            autoLayout.setVisibility(View.GONE);
        } else {
            tvBtnMode.setEnabled(true);
            tvBtnMode.setBackgroundResource(data.getManualMode() == 1 ? R.drawable.icon_irrigator_hand : R.drawable.icon_irrigator_self);
            // Manual mode 1 shows the head area and hides the auto area; any other value does the
            // reverse.
            if (data.getManualMode() == 1) {
                autoLayout.setVisibility(View.GONE);
                headLayout.setVisibility(View.VISIBLE);
            } else {
                headLayout.setVisibility(View.GONE);
                autoLayout.setVisibility(View.VISIBLE);
            }
        }
        // Both pump icons are redrawn for every variant: 0 is closed and any other value is open.
        tvBtnWaterPump.setBackgroundResource(data.getWaterPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
        tvBtnFatPump.setBackgroundResource(data.getFertilizerPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
        // loaded is set once the first full load from getData has succeeded. After that, the adapter
        // list is cleared before the flow data is set again.
        if (!loaded) {
            if (mSensorAdapter != null) {
                // Replaces the adapter's list with the flow entries of the current state.
                mSensorAdapter.setNewData(data.getFlow());
            }
        } else {
            // getData() is checked here; the block runs only when the adapter already holds a
            // list.
            if (mSensorAdapter.getData() != null) {
                mSensorAdapter.getData().clear();
                mSensorAdapter.setNewData(data.getFlow());
            }
        }
        if (mSensorAdapter != null) {
            // Guarded, since the branch above may skip the update.
            mSensorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 模块控制 返回
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel model) {
        // Only command 5 carries this controller's state; other commands are ignored here.
        if (model.getNettyCmd().getCmd() != 5) {
            return;
        }
        // This local sn shadows the field, so the comparison below matches the push's device
        // against the one this screen shows.
        String sn = model.getNettyCmd().getSn();
        if (sn.equals(this.sn)) {
            Object data = model.getNettyCmd().getData();
            // The payload arrives as a generic object, so it is written back to JSON and parsed
            // into the bean. A null payload becomes the JSON null, and the bean is then null.
            SDJSNettyBean bean = gson.fromJson(gson.toJson(data), SDJSNettyBean.class);
            // Pushes that arrive before getData has stored the first state are dropped, because
            // there is nothing to merge into. Fields are copied one by one into the stored object.
            // This keeps parts the push does not set, such as the switch lists' other fields. A push
            // without a payload is dropped too.
            if (this.data != null && bean != null) {
                this.data.setAcidFlow(bean.getAcidFlow());
                this.data.setAcidValve(bean.getAcidValve());
                this.data.setAcidValveOpening(bean.getAcidValveOpening());
                this.data.setAcidValveOpeningExecutor(bean.getAcidValveOpeningExecutor());
                this.data.setAutomaticFertilizerMode(bean.getAutomaticFertilizerMode());
                this.data.setAutomaticStart(bean.getAutomaticStart());
                //搅拌阀 开关
                List<SwitchesBean> beans = this.data.getChurnSwitches();//旧的
                if (beans != null) {
                    for (int i = 0; i < beans.size(); i++) {
                        // Only each switch's status is taken from the push, matched by list index.
                        // So the pushed list must hold at least as many entries as the stored one,
                        // in the same order.
                        beans.get(i).setStatus(bean.getChurnSwitches().get(i).getStatus());
                    }
                }
                this.data.setCurrentFertilizePlant(bean.getCurrentFertilizePlant());
                this.data.setCurrentIrrigationPlant(bean.getCurrentIrrigationPlant());
                this.data.setEc(bean.getEc());
                this.data.setFatCount(bean.getFatCount());
                this.data.setFatValveOpeningOne(bean.getFatValveOpeningOne());
                this.data.setFatValveOpeningOneExecutor(bean.getFatValveOpeningOneExecutor());
                this.data.setFatValveOpeningTwo(bean.getFatValveOpeningTwo());
                this.data.setFatValveOpeningTwoExecutor(bean.getFatValveOpeningTwoExecutor());
                List<SwitchesBean> beans1 = this.data.getFatValveSwitches();//旧的
                if (beans1 != null) {
                    for (int i = 0; i < beans1.size(); i++) {
                        // Same index-by-index status copy for the fertilizer valve switches.
                        beans1.get(i).setStatus(bean.getFatValveSwitches().get(i).getStatus());
                    }
                }
                this.data.setFertilizerPump(bean.getFertilizerPump());
                this.data.setMainPipelineCountFlow(bean.getMainPipelineCountFlow());
                this.data.setMainPipelineInstantFlow(bean.getMainPipelineInstantFlow());
                this.data.setManualFertilizerMode(bean.getManualFertilizerMode());
                this.data.setManualMode(bean.getManualMode());
                this.data.setOneFatFlow(bean.getOneFatFlow());
                this.data.setPh(bean.getPh());
                this.data.setTwoFatFlow(bean.getTwoFatFlow());
                this.data.setWaterPump(bean.getWaterPump());
                //水阀 开关
                List<SwitchesBean> beans2 = this.data.getWaterValveSwitches();//旧的
                if (beans2 != null) {
                    for (int i = 0; i < beans2.size(); i++) {
                        // Both status and minute time are updated, since the start check in
                        // onViewClicked reads exactly these two fields.
                        beans2.get(i).setStatus(bean.getWaterValveSwitches().get(i).getStatus());
                        beans2.get(i).setMinuteTime(bean.getWaterValveSwitches().get(i).getMinuteTime());
                    }
                }
                // Redraws from the merged state. Unlike getData, this path leaves loaded
                // unchanged.
                setView();//刷新数据
            }
        }
    }

    /**
     * Left empty; pointer capture changes need no handling on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Required by NetVideoFragment.OnConfigurationChangeListener. Orientation changes from the
     * video player get no handling here.
     */
    @Override
    public void phoneLandscape(boolean isLandscape) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitIntent, so the bus stops delivering pushes to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 控制
     *
     * @param requestParams
     * @param view          需要控制的View为在网络请求失败时设置背影图
     * @param type          1模式(自动 手动)；2水泵；3肥泵；4模式(灌溉 施肥)
     * @param act           需要控制的0关 1开 状态
     * @param url           请求的接口url
     */
    private void SetAct(Map<String, Object> requestParams, View view, int type, final int act, String url) {
        // For every sn except "02", the target button shows the neutral switch icon while the
        // request runs. The "02" variant leaves it unchanged.
        if (!(MyTextUtils.isNotNull(sn) && sn.length() > 10 && "02".equals(sn.substring(8, 10)))) {
            view.setBackgroundResource(R.drawable.icon_switch);
        }
        // The parameter map goes as a JSON body. tag(this) marks the request with this activity so
        // it can be found by tag later.
        OkGo.<BaseModel<Object>>post("https://api.fieldhub.example/" + url)
                .tag(this)
                .upJson(new JSONObject(requestParams))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        //请求结束
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            // A response with success false shows the failure toast. Either way
                            // the display is not updated from the response, and the new state
                            // shows only when a command 5 push arrives.
                            if (!response.body().success) {
                                tos("控制失败");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos("控制失败");
                        // For every type the button is restored from data, which this request has
                        // not changed.
                        switch (type) {
                            // Type 1 redraws the view that was passed in; the other types redraw
                            // fixed fields. Type 2, used by both the start and the water pump
                            // actions, therefore always redraws the water pump button.
                            case 1:
                                view.setBackgroundResource(data.getManualMode() == 1 ? R.drawable.icon_irrigator_hand : R.drawable.icon_irrigator_self);
                                break;
                            case 2:
                                tvBtnWaterPump.setBackgroundResource(data.getWaterPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
                                break;
                            case 3:
                                tvBtnFatPump.setBackgroundResource(data.getFertilizerPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
                                break;
                            case 4:
                                tvBtnMode.setText(data.getManualMode() == 0 ? "灌溉模式" : "施肥模式");
                                break;
                        }
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void getData() {
        // The sn is appended directly to the path. An sn that is null gives the literal text
        // "null" in the URL.
        OkGo.<BaseModel<SDJSNettyBean>>get("https://api.fieldhub.example/" + ApiConstant.ACTION_GET_SDJS_WATERFERTILIZER + this.sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<SDJSNettyBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<SDJSNettyBean>> response) {
                        //请求结束
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // The only place data is replaced as a whole. Pushes after
                                    // this point update this object in place.
                                    data = response.body().data;
                                    loaded = true;
                                    setView();
                                } else {
                                    // A success with no data and a failed response give the same
                                    // message, and the screen stays inert because data is still
                                    // null.
                                    tos("请求失败,请退出重新进入!");
                                }
                            } else {
                                tos("请求失败,请退出重新进入!");
                            }
                        } else {
                            tos("请求失败,请退出重新进入!");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // Unlike the SetAct error path, this one also calls after().
                        after();
                        tos("请求失败,请退出重新进入!");
                    }
                });
    }

}
