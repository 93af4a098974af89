/*
 * Drives the control screen for one fertigation device, identified by the "sn" extra. The first
 * load fetches every data point of the device, sorts them by their exact Chinese name into sensor,
 * flow and switch lists, and paints fixed status views. Each user action asks for confirmation or
 * a number, then posts {snNumber, id, value} through SetAct. On success SetAct writes the new
 * value back into the same bean and repaints the matching view, so the next toggle flips from the
 * updated value. A second fetch, started from tv_status_1, opens a popup instead of refreshing the
 * lists.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ItemControllerFertigationBtnAdapter;
import com.cyletor.agr.adapter.ItemControllerFertigationFlowAdapter;
import com.cyletor.agr.adapter.ItemControllerFertigationSensorAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DevicejytRemoteBean;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.model.MqttMessageModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.VoBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.FertigationDialog;
import com.cyletor.agr.view.JYTStirPopWin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Listens to the checkbox, adapter child clicks, ButterKnife clicks and EventBus pushes. It also
 * serves as the View.OnClickListener handed to the stir popup, which is why onClick exists. Every
 * data bean shown on screen comes from the list kept in allData.
 */
@SuppressLint("NewApi")
public class FertigationControllerActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener, View.OnClickListener {
    /**
     * Device serial number from the launching intent; it is sent as "snNumber" in every set
     * request, appended to the fetch URL and passed to the settings screen and the popup.
     */
    private String sn;
    /**
     * Display name from the intent; onInitView shows it in the left title slot, which also acts as
     * the back button.
     */
    private String name;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.rl_fertigation_sensor)
    RecyclerView rlFertigationSensor;
    @BindView(R.id.tv_status_1)
    TextView tvStatus1;
    @BindView(R.id.rl_fertigation_flow)
    RecyclerView rlFertigationFlow;
    @BindView(R.id.rl_fertigation_btn)
    RecyclerView rlFertigationBtn;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_status_6)
    TextView tvStatus6;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
    @BindView(R.id.tv_status_4)
    TextView tvStatus4;
    @BindView(R.id.tv_status_5)
    TextView tvStatus5;
    @BindView(R.id.tv_status_3)
    TextView tvStatus3;
    @BindView(R.id.tv_value_2)
    TextView tvValue2;
    /**
     * Four-column grid adapter for the sensor readings that dataClassification picks out.
     */
    private ItemControllerFertigationSensorAdapter mSensorAdapter;
    /**
     * The same three list objects are cleared and refilled on each first-type load, then handed to
     * the adapters with setNewData, so the adapters and these fields share one instance.
     */
    private List<DevicejytRemoteBean> sensors = new ArrayList<>();
    private List<DevicejytRemoteBean> btns = new ArrayList<>();
    private List<DevicejytRemoteBean> Flows = new ArrayList<>();
    private List<DevicejytRemoteBean> Loop = new ArrayList<>();
    private ItemControllerFertigationBtnAdapter mBtnAdapter;
    private ItemControllerFertigationFlowAdapter mFlowAdapter;
    /**
     * Full data-point list from the latest first-type load; null until that load succeeds. The
     * dialog handlers search it by name for companion entries, and both the button and flow
     * adapters receive it through setAllData.
     */
    private List<DevicejytRemoteBean> allData;
    @BindView(R.id.tv_fertigation_stir)
    TextView tvFertigationStir;
    @BindView(R.id.tv_fertigation_circulation)
    TextView tvFertigationCirculation;
    @BindView(R.id.video_frame)
    FrameLayout videoFrame;
    @BindView(R.id.rb_video_selected)
    CheckBox ckVideo;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.rl_fertigation)
    RelativeLayout rlFertigation;
    /**
     * Beans from the last load that have a fixed view of their own rather than a list row; they
     * stay null if the device sends no entry with that name. SetAct updates them in place after a
     * successful write, and the loop and stir beans are read together to decide the tvStatus6
     * state.
     */
    private DevicejytRemoteBean OneKeyStir, OneKeyLoop, Level, PipePumpSwitch;
    /**
     * The popup currently shown, if any; showPopWin dismisses it before replacing it, and onClick
     * closes it.
     */
    private JYTStirPopWin mPopWinMenu;

    @Override
    protected View addContentView() {
        //设置窗口透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return View.inflate(this, R.layout.activity_fertigation_controller, null);
    }

    @Override
    protected boolean closeStatusBar() {
        // Returns false to the base class hook of the same name.
        return false;
    }

    @Override
    protected void onInitIntent() {
        // Both extras may be absent; sn is then null and every request carries a null serial.
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        // Registration must match the unregister call in onDestroy; without it servicePush never
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(name);
        tvTitleBarRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.setting), null, null, null);
        // The three adapters must exist before onInitData starts the first load, because
        // dataClassification calls into each of them without null checks.
        initBtnAdapter();
        initSensrAdapter();
        initFlowAdapter();
        // Shows or hides the video panel by the checkbox state and swaps the label between the two
        // text modes. Slide-in runs when checked and slide-out when unchecked.
        ckVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckVideo.setText("切换数据");
                    videoLayout.setVisibility(View.VISIBLE);
                    videoLayout.setAnimation(AnimationUtils.makeInAnimation(FertigationControllerActivity.this, true));
                } else {
                    ckVideo.setText("切换直播");
                    videoLayout.setVisibility(View.GONE);
                    videoLayout.setAnimation(AnimationUtils.makeOutAnimation(FertigationControllerActivity.this, false));
                }
            }
        });

    }



    /**
     * Vertical list of switch rows. Each row exposes three child views: a quantity value, an
     * on/off status and a manual/auto toggle. Each one opens its own dialog and ends in SetAct
     * with a different type code: 5, 0 and 1.
     */
    private void initBtnAdapter() {
        rlFertigationBtn.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBtnAdapter = new ItemControllerFertigationBtnAdapter();
        rlFertigationBtn.setAdapter(mBtnAdapter);
        /**
         * 子控件点击监听
         */
        mBtnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks go through only when AppUtils.isFastDoubleClick() returns true;
                // otherwise the click is dropped without feedback.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.tv_controller_fertigation_values:// 数值
                            // The value dialog lets the user set the quantity that belongs to a
                            // switch row. The row name decides which companion entry in allData
                            // receives the number.
                            new FertigationDialog.Builder(FertigationControllerActivity.this)
                                    .setTitle("提示")
                                    .setCloseButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCommitButton("修改", new FertigationDialog.Builder.OnMyClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, EditText editText) {
                                            // Empty or non-numeric input shows a toast and
                                            // leaves the dialog open.
                                            if (MyTextUtils.isNotNull(editText.getText().toString().trim()) && MyTextUtils.isNumber(editText.getText().toString().trim()) && mBtnAdapter != null && allData != null) {
                                                // The dialog closes before the loop starts, so if
                                                // the clicked row matches no branch, or its dataType
                                                // is not 0, nothing is sent and no message appears.
                                                dialog.dismiss();
                                                Map<String, Object> map;
                                                // 循环设置对应的值
                                                for (int i = 0; i < allData.size(); i++) {
                                                    // 肥1定量
                                                    if ("肥1开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        // The row test does not depend on i, so for a
                                                        // matching row every pass skips until the entry with
                                                        // the companion name turns up. Example: for row
                                                        // "肥2开关" with dataType 0 and input "12.5", only the
                                                        // "肥2定量" entry builds a map with value 12.5 as a
                                                        // Double. If allData holds two entries with that
                                                        // name, two requests are sent.
                                                        if ("肥1定量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥2定量
                                                    } else if ("肥2开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("肥2定量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥3定量
                                                    } else if ("肥3开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("肥3定量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥4定量
                                                    } else if ("肥4开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("肥4定量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                        // 水定量
                                                    } else if ("水开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("水定量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                    } else {
                                                        continue;
                                                    }
                                                    // Type 5 makes SetAct cast the value back to Double
                                                    // and write it as text into the clicked value view.
                                                    // The bean passed is the companion entry, not the
                                                    // row item.
                                                    SetAct(map, view, 5, allData.get(i), position);
                                                }
                                            } else {
                                                // The same message covers blank input, non-numeric
                                                // input and a load that has not finished yet (null
                                                // allData).
                                                tos( "请输入正确的数值");
                                            }
                                        }
                                    }).create().show();
                            break;
                        // The status toggle sends the inverse of the row's own current value. The
                        // confirm action sits on the negative button and the cancel action on the
                        // positive one.
                        case R.id.tv_controller_fertigation_status: // 状态
                            CustomDialog dialog = new CustomDialog.Builder(FertigationControllerActivity.this).setTitle("提示").setMessage("是否控制")
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Only the adapter is checked, not allData, because
                                            // this path touches no entry other than the clicked
                                            // row.
                                            if (mBtnAdapter != null) {
                                                dialog.dismiss();
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("snNumber", sn);
                                                map.put("id", mBtnAdapter.getItem(position).getId());
                                                double value = mBtnAdapter.getItem(position).getValue();
                                                // Any value other than exactly 0 maps to 0. Example:
                                                // 1 sends 0, 2.5 sends 0, 0 sends 1. The int literal
                                                // is boxed as an Integer, which SetAct relies on
                                                // when it casts the value back.
                                                map.put("value", value == 0 ? 1 : 0);
                                                // Type 0 repaints the clicked status view and the
                                                // row. For some names it also repaints a flow row or
                                                // one of tvStatus2, tvStatus4 or tvStatus5.
                                                SetAct(map, view, 0, mBtnAdapter.getItem(position), position);
                                            }
                                        }
                                    }).create();
                            dialog.show();
                            break;
                        // The manual/auto switch flips the companion "…手自" entry, not the clicked
                        // row. Both the row and the companion must have dataType 0 for a request
                        // to be sent.
                        case R.id.tv_controller_fertigation_auto: // 手自动
                            CustomDialog dialog1 = new CustomDialog.Builder(FertigationControllerActivity.this).setTitle("提示").setMessage("是否切换")
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton("切换", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Here a null allData shows a generic data-error
                                            // message, unlike the status path, which silently does
                                            // nothing.
                                            if (mBtnAdapter != null && allData != null) {
                                                dialog.dismiss();
                                                Map<String, Object> map;
                                                // 循环设置对应的值
                                                for (int i = 0; i < allData.size(); i++) {
                                                    // 肥1
                                                    if ("肥1开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        // Same pattern as the value dialog, with eight
                                                        // switch names instead of five. Example: row "加热开关"
                                                        // finds "加热手自"; if its value is 0, the map carries
                                                        // 1.
                                                        if ("肥1手自".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", allData.get(i).getValue() == 0 ? 1 : 0);
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥2
                                                    } else if ("肥2开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("肥2手自".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", allData.get(i).getValue() == 0 ? 1 : 0);
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥3
                                                    } else if ("肥3开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("肥3手自".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", allData.get(i).getValue() == 0 ? 1 : 0);
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥4
                                                    } else if ("肥4开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("肥4手自".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", allData.get(i).getValue() == 0 ? 1 : 0);
                                                        } else {
                                                            continue;
                                                        }
                                                        // 水
                                                    } else if ("水开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("水手自".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", allData.get(i).getValue() == 0 ? 1 : 0);
                                                        } else {
                                                            continue;
                                                        }
                                                        // 加热
                                                    } else if ("加热开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("加热手自".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", allData.get(i).getValue() == 0 ? 1 : 0);
                                                        } else {
                                                            continue;
                                                        }
                                                        // 杀菌
                                                    } else if ("杀菌开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("杀菌手自".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", allData.get(i).getValue() == 0 ? 1 : 0);
                                                        } else {
                                                            continue;
                                                        }
                                                        // 充氧
                                                    } else if ("充氧开关".equals(mBtnAdapter.getItem(position).getName()) && mBtnAdapter.getItem(position).getDataType() == 0) {
                                                        if ("充氧手自".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", allData.get(i).getValue() == 0 ? 1 : 0);
                                                        } else {
                                                            continue;
                                                        }
                                                    } else {
                                                        continue;
                                                    }
                                                    // Type 1 repaints the clicked auto view with the
                                                    // hand or self icon. It then refreshes the row at
                                                    // position, although the bean updated is the
                                                    // companion entry.
                                                    SetAct(map, view, 1, allData.get(i), position);
                                                }
                                            } else {
                                                // Shown when the adapter or allData is null; the
                                                // dialog stays open in that case.
                                                tos( "数据错误");
                                            }
                                        }
                                    }).create();
                            dialog1.show();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Horizontal strip of flow rows. Its tv_status_2 child lets the user write a storage amount
     * for fertilizers 1 to 4.
     */
    private void initFlowAdapter() {
        rlFertigationFlow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFlowAdapter = new ItemControllerFertigationFlowAdapter();
        rlFertigationFlow.setAdapter(mFlowAdapter);
        mFlowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Same gate as the button list: the click is handled only when
                // AppUtils.isFastDoubleClick() returns true.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.tv_status_2:
                            new FertigationDialog.Builder(FertigationControllerActivity.this)
                                    .setTitle("提示")
                                    .setCloseButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCommitButton("修改", new FertigationDialog.Builder.OnMyClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, EditText editText) {
                                            // The input must be non-empty and numeric, and data
                                            // must be loaded; otherwise only the toast appears and
                                            // the dialog stays open.
                                            if (MyTextUtils.isNotNull(editText.getText().toString().trim()) && MyTextUtils.isNumber(editText.getText().toString().trim()) && mFlowAdapter != null && allData != null) {
                                                dialog.dismiss();
                                                Map<String, Object> map;
                                                // 循环设置对应的值
                                                for (int i = 0; i < allData.size(); i++) {
                                                    // 肥1存储量
                                                    if ("肥1递减值".equals(mFlowAdapter.getItem(position).getName())) {
                                                        // The row name "肥N递减值" selects the companion "肥N存储量"
                                                        // entry to write. A row named "称水递减值" matches no
                                                        // branch, so its dialog closes without sending
                                                        // anything.
                                                        if ("肥1存储量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥2存储量
                                                    } else if ("肥2递减值".equals(mFlowAdapter.getItem(position).getName())) {
                                                        if ("肥2存储量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥3存储量
                                                    } else if ("肥3递减值".equals(mFlowAdapter.getItem(position).getName())) {
                                                        if ("肥3存储量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                        // 肥4存储量
                                                    } else if ("肥4递减值".equals(mFlowAdapter.getItem(position).getName())) {
                                                        if ("肥4存储量".equals(allData.get(i).getName())) {
                                                            map = new HashMap<>();
                                                            map.put("snNumber", sn);
                                                            map.put("id", allData.get(i).getId());
                                                            map.put("value", Double.valueOf(editText.getText().toString().trim()));
                                                        } else {
                                                            continue;
                                                        }
                                                    } else {
                                                        continue;
                                                    }
                                                    // Type 5 formats storage values with two decimals in
                                                    // SetAct, so input "3" shows as "3.00" in the
                                                    // clicked view.
                                                    SetAct(map, view, 5, allData.get(i), position);
                                                }
                                            } else {
                                                tos( "请输入正确的数值");
                                            }
                                        }
                                    }).create().show();

                            break;
                    }
                }
            }
        });
    }

    /**
     * The method name is kept as spelled; it is called from onInitView.
     */
    private void initSensrAdapter() {
        // Four spans per row. "室内温度" and "溶液温度" take two spans each, so if they are adjacent they
        // share one row, while other sensors sit four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads mSensorAdapter lazily; that field is assigned a few lines
                // below, before any layout pass calls this.
                DevicejytRemoteBean item = mSensorAdapter.getItem(position);
                if ((("室内温度").equals(item.getName())) || "溶液温度".equals(item.getName())) {
                    return 2;
                }
                return 1;
            }
        });
        mSensorAdapter = new ItemControllerFertigationSensorAdapter();
        rlFertigationSensor.setAdapter(mSensorAdapter);
        // The layout manager is attached after the adapter; the grid takes effect on the first
        // layout either way.
        rlFertigationSensor.setLayoutManager(gridLayoutManager);
    }

    /**
     * Given a bean with a non-empty URL, wraps the URL in a RecommendVideosModel and mounts a
     * NetVideoFragment in video_frame, replacing any earlier one. Without a URL, both the panel
     * and the checkbox are hidden.
     */
    private void loadVideoModel(VoBean voBean) {
        if (voBean != null && MyTextUtils.isNotNull(voBean.getUrl())) {
            RecommendVideosModel recommendVideosModel = new RecommendVideosModel();
            recommendVideosModel.setReleaseInformation(voBean.getUrl());
            NetVideoFragment netVideoFragment = NetVideoFragment.newInstance(recommendVideosModel);
            // commitAllowingStateLoss lets the transaction go through even if the activity state
            // has already been saved, at the cost of the change not being restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.video_frame, netVideoFragment).commitAllowingStateLoss();
            videoLayout.setVisibility(View.VISIBLE);
            ckVideo.setVisibility(View.VISIBLE);
            videoFrame.setAnimation(AnimationUtils.makeInAnimation(this, true));
        } else {
            videoLayout.setVisibility(View.GONE);
            ckVideo.setVisibility(View.GONE);
        }
        // The final panel visibility follows the checkbox, overriding the first branch. Example:
        // with a URL present and the box unchecked, the panel ends GONE and only the checkbox
        // shows.
        if (ckVideo.isChecked()) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitData() {
        // Shows progress before the first load. Either callback ends it with after().
        before();
        // Mode 1 classifies the result into the screen's lists. Mode 2, used by tv_status_1, opens
        // the popup instead.
        getData(1);
    }

    /**
     * The left title view shows the device name and also works as the back action.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * One handler for the title settings icon, the refresh/popup trigger and four fixed switch
     * views. The three toggles among them share the same confirm-then-invert pattern.
     */
    @OnClick({R.id.tv_title_bar_right, R.id.tv_status_1, R.id.tv_fertigation_stir, R.id.tv_fertigation_circulation, R.id.tv_status_6, R.id.tv_status_3})
    public void onViewClicked(View view) {
        CustomDialog dialog1;
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                // Settings open only after a successful load with at least one entry. Before then,
                // a tap does nothing.
                if (allData != null && allData.size() > 0) {
                    Intent intent = new Intent(this, FertigationSettingActivity.class);
                    intent.putExtra("sn", sn);
                    forward2(intent);
                }
                break;
            case R.id.tv_status_1:
                // Shows progress, then fetches the full list again and hands it to the popup. The
                // on-screen lists are not refreshed on this path.
                before();
                getData(2);

                break;
            // Flips the stir entry. The SetAct target view is tvStatus6, so the combined indicator
            // is repainted, while tvFertigationStir gets its own icon in SetAct case 3.
            case R.id.tv_fertigation_stir:
                dialog1 = new CustomDialog.Builder(FertigationControllerActivity.this).setTitle("提示").setMessage("是否控制")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A null bean means the last load had no "一键搅拌" entry; the dialog
                                // then stays open and nothing is sent.
                                if (OneKeyStir != null) {
                                    dialog.dismiss();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("snNumber", sn);
                                    map.put("id", OneKeyStir.getId());
                                    double value = OneKeyStir.getValue();
                                    map.put("value", value == 0 ? 1 : 0);
                                    SetAct(map, tvStatus6, 3, OneKeyStir, -1);
                                }
                            }
                        }).create();
                dialog1.show();
                break;
            // Flips the loop entry, with tvStatus6 as the combined target again; SetAct case 4
            // also repaints tvFertigationCirculation.
            case R.id.tv_fertigation_circulation:
                dialog1 = new CustomDialog.Builder(FertigationControllerActivity.this).setTitle("提示").setMessage("是否控制")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (OneKeyLoop != null) {
                                    dialog.dismiss();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("snNumber", sn);
                                    map.put("id", OneKeyLoop.getId());
                                    double value = OneKeyLoop.getValue();
                                    map.put("value", value == 0 ? 1 : 0);
                                    SetAct(map, tvStatus6, 4, OneKeyLoop, -1);
                                }
                            }
                        }).create();
                dialog1.show();
                break;
            // Tapping the combined indicator sends the same request as the circulation view, a
            // type-4 flip of the loop entry.
            case R.id.tv_status_6:
                dialog1 = new CustomDialog.Builder(FertigationControllerActivity.this).setTitle("提示").setMessage("是否控制")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (OneKeyLoop != null) {
                                    dialog.dismiss();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("snNumber", sn);
                                    map.put("id", OneKeyLoop.getId());
                                    double value = OneKeyLoop.getValue();
                                    map.put("value", value == 0 ? 1 : 0);
                                    SetAct(map, tvStatus6, 4, OneKeyLoop, -1);
                                }
                            }
                        }).create();
                dialog1.show();
                break;
            // Flips the external pipe pump entry. Type 2 repaints tvStatus3 and then calls
            // notifyItemChanged(-1) on the flow adapter, because the position passed here is -1.
            case R.id.tv_status_3:
                dialog1 = new CustomDialog.Builder(FertigationControllerActivity.this).setTitle("提示").setMessage("是否控制")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (PipePumpSwitch != null) {
                                    dialog.dismiss();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("snNumber", sn);
                                    map.put("id", PipePumpSwitch.getId());
                                    double value = PipePumpSwitch.getValue();
                                    map.put("value", value == 0 ? 1 : 0);
                                    SetAct(map, tvStatus3, 2, PipePumpSwitch, -1);
                                }
                            }
                        }).create();
                dialog1.show();
                break;
        }
    }

    /**
     * Receives clicks from inside the popup, since this activity is passed to JYTStirPopWin as its
     * listener. Only the view with id tv is handled, and it closes the popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv:
                if (mPopWinMenu != null && mPopWinMenu.isShowing()) {
                    mPopWinMenu.dismiss();
                }
                break;
        }
    }

    /**
     * Builds a fresh popup for the given entries each time, after closing any popup that is still
     * showing, so at most one stays on screen.
     */
    private void showPopWin(View view, List<DevicejytRemoteBean> Args) {
        if (mPopWinMenu != null && mPopWinMenu.isShowing()) {
            mPopWinMenu.dismiss();
        }
        mPopWinMenu = new JYTStirPopWin(this, this, Args, sn);
        // Closes the popup when its content view loses focus.
        mPopWinMenu.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mPopWinMenu.dismiss();
                }
            }
        });
        // A non-focusable popup leaves touches outside it to the activity.
        mPopWinMenu.setFocusable(false);
        // Positions the popup with no gravity, x equal to the anchor's height and y equal to twice
        // its width. Example: for a 40×100 px anchor the popup lands at (40, 200).
        mPopWinMenu.showAtLocation(view, Gravity.NO_GRAVITY, view.getHeight(), view.getWidth() * 2);
        mPopWinMenu.update();
        view.setClickable(true);
    }

    /**
     * Runs on the main thread for each pushed event. It goes past the filters only for a lamp-type
     * push number whose payload has an ext bean with data of type 1 and operator "cmpl".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush push) {
        if (DeviceType.isLamp(push.getNum())) {
            MqttMessageModel model = (MqttMessageModel) push.getObj();
            if (model != null) {
                MqttMessageModel.ExtBean extBean = model.getExt();
                if (extBean != null) {
                    DataBean data = extBean.getData();
                    if (data != null && data.getType() == 1 && "cmpl".equals(data.getOptr())) {
                        String ie = extBean.getIe();
                        sn.equals(ie);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown; leaving it out would keep this activity referenced
        // by the default EventBus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts one set command as JSON and, on a successful response, applies the sent value to the
     * given bean and view. The type picks the repaint: 0 switch status, 1 manual/auto, 2
     * flow/pump, 3 stir, 4 loop, 5 numeric value. Position is the adapter row to refresh, or -1
     * for fixed views.
     */
    private void SetAct(Map<String, Object> map, final View view, final int type, final DevicejytRemoteBean devicejytRemoteBean, final int position) {
        // The request is tagged with this activity, so it can be cancelled by that tag through
        // OkGo; the body is built from the map with org.json.
        PostRequest<BaseModel<DevicesParticularsModel>> request = (PostRequest<BaseModel<DevicesParticularsModel>>) OkGo.<BaseModel<DevicesParticularsModel>>post("https://api.farmcontrol.example/" + ApiConstant.ACTION_POST_FBOXSPOTSET)
                .tag(this)
                .upJson(new JSONObject(map));
        request.execute(new MyCallback<BaseModel<DevicesParticularsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DevicesParticularsModel>> response) {
                // Progress is ended first, even when the body is null or reports failure. In those
                // cases nothing else changes and the bean keeps its old value.
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        switch (type) {
                            case 0://btn

                                // Types 0 to 4 expect an Integer in the map, which holds because
                                // the callers put the boxed result of value == 0 ? 1 : 0. A Double
                                // there would throw ClassCastException.
                                Integer value = (Integer) map.get("value");
                                devicejytRemoteBean.setValue(value.doubleValue());
                                // A value of 0 shows the closed icon, anything else the open one.
                                // The bean is updated before the row is notified, so the rebind
                                // reads the new value.
                                view.setBackgroundResource(value == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
                                mBtnAdapter.notifyItemChanged(position);
                                // Switches that feed a flow row refresh a fixed flow index: 0 for
                                // "水开关" and 1 to 4 for fertilizers 1 to 4. Three others repaint
                                // dedicated views. Names not listed change only their own row.
                                switch (devicejytRemoteBean.getName()) {
                                    case "水开关":
                                        mFlowAdapter.notifyItemChanged(0);
                                        break;
                                    case "加热开关":
                                        tvStatus5.setBackgroundResource(value == 0 ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
                                        break;
                                    case "杀菌开关":
                                        tvStatus2.setBackgroundResource(value == 0 ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
                                        break;
                                    case "充氧开关":
                                        tvStatus4.setBackgroundResource(value == 0 ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
                                        break;
                                    case "肥1开关":
                                        mFlowAdapter.notifyItemChanged(1);
                                        break;
                                    case "肥2开关":
                                        mFlowAdapter.notifyItemChanged(2);
                                        break;
                                    case "肥3开关":
                                        mFlowAdapter.notifyItemChanged(3);
                                        break;
                                    case "肥4开关":
                                        mFlowAdapter.notifyItemChanged(4);
                                        break;
                                }
                                break;
                            // The bean here is the "…手自" companion. 0 shows the hand icon and 1
                            // the self icon.
                            case 1://btn
                                Integer value2 = (Integer) map.get("value");
                                devicejytRemoteBean.setValue(value2.doubleValue());
                                view.setBackgroundResource(value2 == 0 ? R.drawable.icon_irrigator_hand : R.drawable.icon_irrigator_self);
                                mBtnAdapter.notifyItemChanged(position);
                                break;
                            // Used only by the pipe pump toggle, where position is -1.
                            case 2://flow
                                Integer value3 = (Integer) map.get("value");
                                devicejytRemoteBean.setValue(value3.doubleValue());
                                view.setBackgroundResource(value3 == 0 ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
                                mFlowAdapter.notifyItemChanged(position);
                                break;
                            // The combined view shows open unless the stir is now 0 and the loop
                            // is not 1. Example: stir set to 0 while loop is 1 keeps tvStatus6
                            // open.
                            case 3:
                                Integer value4 = (Integer) map.get("value");
                                devicejytRemoteBean.setValue(value4.doubleValue());
                                // A null OneKeyLoop counts as off here, so the view closes when
                                // the stir goes to 0.
                                view.setBackgroundResource(value4 == 0 && (OneKeyLoop == null || OneKeyLoop.getValue().intValue() != 1) ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
                                tvFertigationStir.setBackgroundResource(value4 == 0 ? R.drawable.img_stir : R.drawable.img_selected_stir);
                                break;
                            // Mirror of case 3: the combined view closes only if the loop is now 0
                            // and the stir is not 1 or absent.
                            case 4:
                                Integer value5 = (Integer) map.get("value");
                                devicejytRemoteBean.setValue(value5.doubleValue());
                                view.setBackgroundResource(value5 == 0 && (OneKeyStir == null || OneKeyStir.getValue().intValue() != 1) ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
                                tvFertigationCirculation.setBackgroundResource(value5 == 0 ? R.drawable.img_loop : R.drawable.img_selected_loop);
                                break;
                            // Numeric writes carry a Double built by Double.valueOf, so this cast
                            // matches both value dialogs.
                            case 5:
                                Double value6 = (Double) map.get("value");
                                devicejytRemoteBean.setValue(value6);
                                TextView textView = (TextView) view;
                                // The bean name decides the format. Names not listed leave the
                                // text unchanged even though the bean is updated.
                                switch (devicejytRemoteBean.getName()) {
                                    case "肥1定量":
                                    case "肥2定量":
                                    case "肥3定量":
                                    case "肥4定量":
                                        // Fertilizer quantities drop the fraction through
                                        // intValue. Example: 12.9 shows "12", while the bean keeps
                                        // 12.9.
                                        textView.setText(value6.intValue() + "");
                                        break;
                                    case "水定量":
                                    case "肥1存储量":
                                    case "肥2存储量":
                                    case "肥3存储量":
                                    case "肥4存储量":
                                        // Water quantity and storage amounts keep two decimals in
                                        // the default locale. Example: 3 shows "3.00".
                                        textView.setText(String.format("%.2f", value6));
                                        break;
                                }
                                break;
                        }
                    }
                }
            }

            // The error callback is empty, so views and beans keep their previous state when the
            // request fails.
            @Override
            public void onMyError(Response<BaseModel<DevicesParticularsModel>> response) {
            }
        });
    }


    /**
     * Fetches every data point of the device; the serial is appended directly to the endpoint
     * path. Type 1 refreshes the screen and type 2 opens the popup; any other type only ends
     * progress.
     */
    private void getData(final int type) {
        OkGo.<BaseModel<List<DevicejytRemoteBean>>>get("https://api.farmcontrol.example/" + ApiConstant.ACTION_GET_FBOXSPOTID + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<DevicejytRemoteBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<DevicejytRemoteBean>>> response) {
                        // Both callbacks call after(), which pairs with the before() calls placed
                        // ahead of each getData.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // A null data list is ignored, leaving earlier lists and views
                                    // as they were.
                                    if (type == 1) {
                                        dataClassification(response.body().data);
                                    } else if (type == 2) {
                                        dataClassification2(response.body().data);
                                    }
                                }
                            }
                        }
                    }

                    // Failure ends progress only; no message is shown here.
                    @Override
                    public void onMyError(Response<BaseModel<List<DevicejytRemoteBean>>> response) {
                        after();
                    }
                });
    }

    /**
     * Passes the fresh list to the popup, anchored at tvStatus1.
     */
    private void dataClassification2(List<DevicejytRemoteBean> data) {
        showPopWin(tvStatus1, data);
    }

    /**
     * Routes each entry by exact name into one of the three lists or a dedicated field, painting
     * fixed views along the way. Names that match nothing are kept only in allData.
     */
    private void dataClassification(List<DevicejytRemoteBean> data) {
        allData = data;
        // Clearing first makes a reload replace the lists rather than append; the single-bean
        // fields are overwritten only when a new matching entry appears.
        btns.clear();
        sensors.clear();
        Flows.clear();
        // Turns true if either one-key stir or one-key loop reads 1, and drives tvStatus6 below.
        boolean b = false;
        for (int i = 0; i < data.size(); i++) {
            if ("室内温度".equals(data.get(i).getName())) {
                sensors.add(data.get(i));
            } else if ("溶液温度".equals(data.get(i).getName())) {
                sensors.add(data.get(i));
            } else if ("PH值".equals(data.get(i).getName())) {
                sensors.add(data.get(i));
            } else if ("EC值".equals(data.get(i).getName())) {
                sensors.add(data.get(i));
            } else if ("溶氧值".equals(data.get(i).getName())) {
                sensors.add(data.get(i));
            } else if ("循环流量".equals(data.get(i).getName())) {
                sensors.add(data.get(i));
                // Circulation flow is both listed as a sensor and shown with two decimals in
                // tvValue, so 1.5 appears as "1.50".
                tvValue.setText(String.format("%.2f", data.get(i).getValue()));
            } else if ("肥1递减值".equals(data.get(i).getName())) {
                Flows.add(data.get(i));
            } else if ("肥2递减值".equals(data.get(i).getName())) {
                Flows.add(data.get(i));
            } else if ("肥3递减值".equals(data.get(i).getName())) {
                Flows.add(data.get(i));
            } else if ("肥4递减值".equals(data.get(i).getName())) {
                Flows.add(data.get(i));
            } else if ("称水递减值".equals(data.get(i).getName())) {
                // This entry joins the flow list, but no value dialog branch handles it.
                Flows.add(data.get(i));
            } else if ("肥1开关".equals(data.get(i).getName())) {
                btns.add(data.get(i));
            } else if ("肥2开关".equals(data.get(i).getName())) {
                btns.add(data.get(i));
            } else if ("肥3开关".equals(data.get(i).getName())) {
                btns.add(data.get(i));
            } else if ("肥4开关".equals(data.get(i).getName())) {
                btns.add(data.get(i));
            } else if ("水开关".equals(data.get(i).getName())) {
                btns.add(data.get(i));
            } else if ("加热开关".equals(data.get(i).getName())) {
                btns.add(data.get(i));
                tvStatus5.setBackgroundResource(data.get(i).getValue().intValue() == 0 ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
            } else if ("杀菌开关".equals(data.get(i).getName())) {
                btns.add(data.get(i));
                tvStatus2.setBackgroundResource(data.get(i).getValue().intValue() == 0 ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
            } else if ("充氧开关".equals(data.get(i).getName())) {
                btns.add(data.get(i));
                tvStatus4.setBackgroundResource(data.get(i).getValue().intValue() == 0 ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
            } else if ("一键搅拌".equals(data.get(i).getName())) {
                OneKeyStir = data.get(i);
                // getValue().intValue() truncates, so 1.7 counts as on here, while 0.4 counts as
                // off and paints the plain stir icon.
                if (data.get(i).getValue().intValue() == 1) {
                    b = true;
                }
                tvFertigationStir.setBackgroundResource(data.get(i).getValue().intValue() == 0 ? R.drawable.img_stir : R.drawable.img_selected_stir);
            } else if ("一键循环".equals(data.get(i).getName())) {
                OneKeyLoop = data.get(i);
                if (data.get(i).getValue().intValue() == 1) {
                    b = true;
                }
                tvFertigationCirculation.setBackgroundResource(data.get(i).getValue().intValue() == 0 ? R.drawable.img_loop : R.drawable.img_selected_loop);
            } else if ("液位值".equals(data.get(i).getName())) {
                // Level is kept only for display; its value shows with two decimals in tvValue2.
                Level = data.get(i);
                tvValue2.setText(String.format("%.2f", Level.getValue()));
            } else if ("外管道泵开关".equals(data.get(i).getName())) {
                PipePumpSwitch = data.get(i);
                tvStatus3.setBackgroundResource(data.get(i).getValue().intValue() == 0 ? R.drawable.img_fertigation_close : R.drawable.img_fertigation_open);
            }
        }
        // Open when stir or loop is running. Example: stir 0 and loop 1 paint it open.
        tvStatus6.setBackgroundResource(b ? R.drawable.img_fertigation_open : R.drawable.img_fertigation_close);
        // Each adapter gets its list and is then explicitly notified.
        mSensorAdapter.setNewData(sensors);
        mSensorAdapter.notifyDataSetChanged();
        // allData is set on the adapters before setNewData, so rows bound by the new data can see
        // the full list.
        mBtnAdapter.setAllData(allData);
        mBtnAdapter.setNewData(btns);
        mBtnAdapter.notifyDataSetChanged();
        mFlowAdapter.setAllData(allData);
        mFlowAdapter.setNewData(Flows);
        mFlowAdapter.notifyDataSetChanged();

    }

    /**
     * Required by the Activity API; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Required by NetVideoFragment.OnConfigurationChangeListener; orientation changes from the
     * player are ignored.
     */
    @Override
    public void phoneLandscape(boolean landscape) {
    }

}
