/*
 * Binds a device, identified by the serial number passed in the launching intent, to a plot of
 * land. The user enters a nickname and a sort order, picks a device type and a plot, and for the
 * 环境控制 type can also link a camera, then submits. At startup the screen reads the serial, plot id
 * and plot name from the intent and loads the company's plot list. Listener code shows or hides
 * form rows based on the chosen type and on a yes/no checkbox pair. Cameras are fetched per plot
 * into a field that the camera picker reads, so a plot has to be chosen before a camera.
 * Submitting validates the form first, then posts a JSON body, and on success posts two EventBus
 * events and leaves the screen.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.NameAndIdTabBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.PickUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 功能描述：绑定设备页
 */
public class BindDeviceActivity extends BaseActivity {

    /**
     * ButterKnife injects these views from the layout inflated in addContentView, so they are only
     * usable once that binding has run.
     */
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_bind_device_number)
    TextView tvBindDeviceNumber;
    @BindView(R.id.et_bind_device_name)
    EditText etBindDeviceName;
    @BindView(R.id.tv_bind_farmland_name)
    TextView tvBindFarmlandName;
    @BindView(R.id.tv_bind_device_type)
    TextView tvBindDeviceType;
    @BindView(R.id.et_bind_device_video_stream_address)
    EditText etBindDeviceVideoStreamAddress;
    @BindView(R.id.ll_bind_device_video_stream_address)
    LinearLayout llBindDeviceVideoStreamAddress;
    @BindView(R.id.tv_bind_farmland_video_name)
    TextView tvBindFarmVideoName;
    @BindView(R.id.ll_bind_farmland_video_name)
    LinearLayout llBindDeviceVideoName;

    @BindView(R.id.et_bind_farmland_sequence)
    EditText etBindFarmLandSequence;
    @BindView(R.id.ll_controller_selected)
    LinearLayout llControllerSelected;
    @BindView(R.id.rb_controller_selected_yes)
    CheckBox rbControllerYes;
    @BindView(R.id.rb_controller_selected_no)
    CheckBox rbControllerNo;

    /**
     * Device serial number from the intent extra "sn". It is shown read-only, sent as snNumber,
     * and must be non-empty for dataCheck to pass.
     */
    private String sn;
    /**
     * Selected plot id, or -1 when the intent has no "landId". It is replaced whenever a plot is
     * picked and is used both for the bind request and for fetching cameras.
     */
    private int landId;
    private String landName;
    /**
     * Type labels from a string array resource. A picker index selects a label, and getDeviceType
     * turns that label into the numeric id sent to the server.
     */
    private String[] deviceType;
    /**
     * Set to true in onInitIntent. getLandList only fills in the first plot as a default when this
     * flag is false.
     */
    private boolean isTag = false;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_bind_deivce, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        landId = getIntent().getIntExtra("landId", -1);
        landName = getIntent().getStringExtra("landName");

        deviceType = getResources().getStringArray(R.array.classification_equipment);
        // Because this flag is now true, the plot passed in the intent is kept when the plot list
        // arrives.
        isTag = true;
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.bind_device));
        tvBindFarmlandName.setText(landName);
        tvBindDeviceNumber.setText(sn);

        isDeviceType(sn);
        // The two checkboxes behave like a yes/no radio pair, because each listener forces the
        // other box to the opposite state. CompoundButton.setChecked only calls the listener when
        // the state actually changes, so this back-and-forth stops after one round.
        rbControllerYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbControllerNo.setChecked(false);
                    //当为摄像头时,去获取设备的列表
                    getVideoList(landId);
                    // Shows the camera row. The camera picker reads the list that getVideoList
                    // stores.
                    llBindDeviceVideoName.setVisibility(View.VISIBLE);
                } else {
                    rbControllerNo.setChecked(true);
                    llBindDeviceVideoName.setVisibility(View.GONE);
                }
            }
        });

        // Mirrors the yes listener. Checking no hides the camera row. Unchecking no turns yes back
        // on, which fetches cameras for the current landId.
        rbControllerNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbControllerYes.setChecked(false);
                    llBindDeviceVideoName.setVisibility(View.GONE);
                } else {
                    rbControllerYes.setChecked(true);
                    //当为摄像头时,去获取设备的列表
                    getVideoList(landId);
                    llBindDeviceVideoName.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // before() is paired with the after() call made in each request callback.
        before();
        getLandList();
    }

    private void isDeviceType(String string) {
        if ("69".equals(string.substring(2, 4))) {

        }
        if ("60".equals(string.substring(2, 4))) {

        }
    }

    /**
     * The three picker cases each set dataA to the labels and listenerA to the handler, then reach
     * PickUtil. An early return skips the picker when there is nothing to show. tv_title_bar_right
     * is bound here but has no case, so a tap on it does nothing.
     */
    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right, R.id.bt_device_submit, R.id.tv_bind_device_type, R.id.tv_bind_farmland_name, R.id.tv_bind_farmland_video_name})
    void clickView(View view) {
        String[] dataA = null;
        OnOptionsSelectListener listenerA = null;
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.bt_device_submit:
                if (dataCheck()) {
                    commit();
                }
                break;
            case R.id.tv_bind_device_type:
                if (deviceType != null) {
                    dataA = deviceType;
                    listenerA = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            tvBindDeviceType.setText(deviceType[options1]);

                            // A 视频监控 device needs a stream channel and never a linked camera. So
                            // the channel row is shown and the controller rows are hidden, and
                            // unchecking yes stops dataCheck from asking for a camera.
                            if ("视频监控".equals(deviceType[options1])) {
                                llBindDeviceVideoStreamAddress.setVisibility(View.VISIBLE);
                                llControllerSelected.setVisibility(View.GONE);
                                llBindDeviceVideoName.setVisibility(View.GONE);
                                if (rbControllerYes.isChecked()) {
                                    rbControllerYes.setChecked(false);
                                    llBindDeviceVideoName.setVisibility(View.GONE);
                                }
                            } else {
                                llBindDeviceVideoStreamAddress.setVisibility(View.GONE);
                                // Only 环境控制 shows the yes/no pair. The camera row then follows the
                                // current checkbox, for example it stays hidden while no is
                                // checked.
                                if ("环境控制".equals(deviceType[options1])) {
                                    llControllerSelected.setVisibility(View.VISIBLE);
                                    llBindDeviceVideoName.setVisibility(View.VISIBLE);
                                    if (rbControllerNo.isChecked()) {
                                        llBindDeviceVideoName.setVisibility(View.GONE);
                                    }
                                } else {
                                    llControllerSelected.setVisibility(View.GONE);
                                    llBindDeviceVideoName.setVisibility(View.GONE);
                                    if (rbControllerYes.isChecked()) {
                                        rbControllerYes.setChecked(false);
                                        llBindDeviceVideoName.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    };
                } else {
                    return;
                }
                // Reached only when dataA holds labels, because each empty case returns before
                // this call.
                PickUtil.selectSingleCondition(this, dataA, listenerA);
                break;
            case R.id.tv_bind_farmland_name:
                if (dataLandList != null) {
                    if (getLand(dataLandList) != null) {
                        dataA = getLand(dataLandList);
                        listenerA = new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Picking a plot replaces the landId and landName that commit
                                // sends. It also refetches cameras for that plot and clears the
                                // chosen camera, since that camera came from the previous plot's
                                // list.
                                landId = dataLandList.get(options1).getId();
                                landName = dataLandList.get(options1).getName();
                                tvBindFarmlandName.setText(getLand(dataLandList)[options1]);
                                getVideoList(dataLandList.get(options1).getId());
                                video = null;
                                tvBindFarmVideoName.setText("");
                            }
                        };
                    } else {
                        T.showShort(this, "该选项没有信息");
                        return;
                    }
                } else {
                    T.showShort(this, "该选项没有信息");
                    return;
                }
                PickUtil.selectSingleCondition(this, dataA, listenerA);
                break;
            case R.id.tv_bind_farmland_video_name:
                // The camera picker needs a plot label first because VideoList is fetched per
                // plot. If that fetch has not finished or returned no cameras, a message is shown
                // instead of the picker.
                if (MyTextUtils.isNotNull(tvBindFarmlandName.getText().toString().trim())) {
                    if (VideoList != null) {
                        if (getVideo(VideoList) != null) {
                            dataA = getVideo(VideoList);
                            listenerA = new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    video = VideoList.get(options1);
                                    tvBindFarmVideoName.setText(getVideo(VideoList)[options1]);
                                }
                            };
                        } else {
                            tos("该选项没有信息");
                            return;
                        }
                    } else {
                        tos("该选项没有信息");
                        return;
                    }
                    PickUtil.selectSingleCondition(this, dataA, listenerA);
                } else {
                    tos("请先选择地块");
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows only the first failing message. For example, an
     * empty nickname with no type chosen reports only the nickname. The channel check applies only
     * to the 视频监控 type, and the camera check only when yes is checked. Returns true only when
     * every check passes.
     */
    private boolean dataCheck() {
        String message = null;
        if (MyTextUtils.isNull(etBindDeviceName.getText().toString().trim())) {
            message = "昵称不能为空";
        } else if (MyTextUtils.isNull(tvBindDeviceType.getText().toString().trim())) {
            message = "请选择设备类型";
        } else if (MyTextUtils.isNull(tvBindFarmlandName.getText().toString().trim())) {
            message = "请选择绑定地块";
        } else if (MyTextUtils.isNull(sn)) {
            message = "设备sn错误";
        } else if (MyTextUtils.isNull(etBindFarmLandSequence.getText().toString().trim())) {
            message = "排列顺序不能为空";
        } else if (!MyTextUtils.isInt(etBindFarmLandSequence.getText().toString().trim())) {
            message = "排列顺序格式错误";
        } else if ("视频监控".equals(tvBindDeviceType.getText().toString().trim()) && MyTextUtils.isNull(etBindDeviceVideoStreamAddress.getText().toString().trim())) {
            message = "设备视频流通道不能为空";
        } else if (rbControllerYes.isChecked() && MyTextUtils.isNull(tvBindFarmVideoName.getText().toString().trim())) {
            message = "请选择摄像头";
        } else {
            return true;
        }
        // Only one message is shown, because every failing branch falls through to this single
        // call.
        tos(message);

        return false;
    }

    private void commit() {
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("name", etBindDeviceName.getText().toString().trim());
        params.put("snNumber", sn);
        // firstTheDeviceId comes from getDeviceType, so a type label outside its mapping is sent
        // as -1.
        params.put("firstTheDeviceId", getDeviceType(tvBindDeviceType.getText().toString().trim()));
        params.put("firstTheDeviceName", tvBindDeviceType.getText().toString().trim());
        // landId and landName are either the intent values or the last plot picked, whichever was
        // set most recently.
        params.put("plotId", landId);
        // dataCheck ensures this field is not empty and parses as a decimal int.
        params.put("sort", Integer.parseInt(etBindFarmLandSequence.getText().toString().trim()));
        params.put("plotName", landName);
        params.put("companyId", getCompanyId());
        if ("视频监控".equals(tvBindDeviceType.getText().toString().trim())) {
            // The channel is added only for the 视频监控 type, and dataCheck has already required the
            // field to be non-empty.
            params.put("channel", Integer.parseInt(etBindDeviceVideoStreamAddress.getText().toString().trim()));
        }
        // monitorId is added only when yes is checked and a camera was picked. Picking a new plot
        // sets video to null, so the old camera is not sent.
        if (rbControllerYes.isChecked() && video != null) {
            params.put("monitorId", video.getId());
        }
        // The request is tagged with this activity, which is the same tag that getLandList
        // cancels.
        OkGo.<BaseModel<String>>post("https://api.iot.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_BIND)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        // after() runs before the body is checked, so it matches the before() call
                        // in commit whatever the result.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                tos("绑定成功");
                                // After a successful bind, two events are posted: a plot state
                                // change, and a device push that carries the numeric type id of
                                // the label that was submitted.
                                EventBus.getDefault().post(new EventCenter.LandStateChange());
                                EventBus.getDefault().post(new EventCenter.devicePush(getDeviceType(tvBindDeviceType.getText().toString().trim())));
                                back();
                            } else {
                                tos(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("绑定失败");
                    }
                });
    }

    /**
     * Maps a type label to the numeric id sent to the server: 视频监控 gives 12, 环境监测 13, 环境控制 14 and
     * 智能检测 15. Any other label, including an empty one, gives -1.
     */
    private int getDeviceType(String typeName) {
        if ("视频监控".equals(typeName)) {
            return 12;
        }
        if ("环境监测".equals(typeName)) {
            return 13;
        }
        if ("环境控制".equals(typeName)) {
            return 14;
        }
        if ("智能检测".equals(typeName)) {
            return 15;
        }

        return -1;
    }

    /**
     * Plots loaded by getLandList. It stays null until that request succeeds, and while null the
     * plot picker shows a message instead.
     */
    private List<NameAndIdTabBean> dataLandList;

    private void getLandList() {
        // Cancels every pending request tagged with this activity before the plots are loaded.
        OkGo.getInstance().cancelTag(this);
        OkGo.<BaseModel<List<NameAndIdTabBean>>>get("https://api.iot.example/" + ApiConstant.ACTION_GET_ALLSIMPLEPLOTPAGE + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<NameAndIdTabBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<NameAndIdTabBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            dataLandList = response.body().data;
                            // This default-plot branch runs only when isTag is false. In that case
                            // it picks the first plot in the list, or clears the plot label when
                            // the list is empty.
                            if (!isTag) {
                                isTag = false;
                                if (dataLandList != null && dataLandList.size() > 0) {
                                    landId = dataLandList.get(0).getId();
                                    landName = dataLandList.get(0).getName();
                                    tvBindFarmlandName.setText(landName);
                                } else {
                                    tvBindFarmlandName.setText("");
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });

    }

    /**
     * Builds picker labels from the plot names in list order, so a picked index maps straight back
     * to dataLandList. Returns null for a null or empty list, which callers treat as nothing to
     * pick.
     */
    private String[] getLand(List<NameAndIdTabBean> dataList) {
        String[] dataArr = null;
        if (dataList != null && dataList.size() > 0) {
            dataArr = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                dataArr[i] = dataList.get(i).getName();
            }
        }
        return dataArr;
    }

    /**
     * Cameras for the plot whose request succeeded most recently. Each successful getVideoList
     * response replaces it, so after quick plot changes the last response to arrive decides the
     * list.
     */
    private List<DevicesParticularsFarmModel> VideoList;

    /**
     * Requests page 1 with a size of 10000, so one page can hold up to 10000 cameras for the plot.
     */
    private void getVideoList(int plotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("plotId", plotId);
        params.put("current", 1);
        params.put("size", 10000);
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.iot.example/" + ApiConstant.ACTION_PLANT_POST_DEVICE_PAGETOLISTMOITORSBYPLOTID)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            VideoList = response.body().data.getRecords();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Same as getLand but for cameras: labels come in list order so that index options1 selects
     * VideoList.get(options1), and a null or empty list gives null.
     */
    private String[] getVideo(List<DevicesParticularsFarmModel> dataList) {
        String[] dataArr = null;
        if (dataList != null && dataList.size() > 0) {
            dataArr = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                dataArr[i] = dataList.get(i).getName();
            }
        }
        return dataArr;
    }

    /**
     * Camera chosen in the camera picker. Its id is sent as monitorId, and it is set back to null
     * when the plot changes.
     */
    private DevicesParticularsFarmModel video;

}
