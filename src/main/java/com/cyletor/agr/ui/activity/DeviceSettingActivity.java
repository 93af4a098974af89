/*
 * Shows one device's settings and lets the user edit and save them. Intent extras supply the
 * device identity, its plot and a type code, and that code picks which endpoint loads the device
 * into `model`. The plot list and, for 环境控制 devices, the plot's camera list are fetched into
 * fields that feed the pickers. Choices made in the pickers are written to `landId`, `landName`
 * and `monitorVO`. On submit, `dataCheck` gates `commit`, which copies the form into `model`,
 * posts it as JSON, and on success broadcasts a `devicePush` event and leaves.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceTypeNameBySnModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.NameAndIdTabBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.PickUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class DeviceSettingActivity extends BaseActivity {
    /**
     * Screen type code from the intent, -1 if absent; 12 selects the monitor endpoint in
     * `onInitData`, and the value is sent back in the `devicePush` event after a save.
     */
    private int type;
    /**
     * Device type code; 101 turns off camera binding in several checks, and
     * `DeviceType.isAiErelay` decides whether the hanging-name row is shown.
     */
    private int devType;
    private String sn;//sn
    private String name;//name
    /**
     * Record id appended to the load URL in both `getData` and `getData2`.
     */
    private int id;//id
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_bind_greenhouse)
    TextView tvBindGreenhouse;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.et_bind_farmland_sequence)
    TextView etBindFarmlandSequence;
    @BindView(R.id.tv_bind_farmland_video_name)
    TextView tvBindFarmVideoName;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    /**
     * Loaded device record; it stays null until a load succeeds, and `commit` changes it in place
     * and serializes it as the request body.
     */
    private DeviceTypeNameBySnModel model;
    /**
     * Plots from `getLandList`; list index i matches picker option i, so the chosen index reads
     * the id and name straight from this list.
     */
    private List<NameAndIdTabBean> dataLandList;
    /**
     * Cameras of the current plot from `getVideoList`; null until that call succeeds.
     */
    private List<DevicesParticularsFarmModel> VideoList;
    private DevicesParticularsFarmModel video;
    @BindView(R.id.ll_bind_farmland_video_name)
    LinearLayout llBindDeviceVideoName;
    @BindView(R.id.et_bind_device_video_stream_address)
    EditText etBindDeviceVideoStreamAddress;
    @BindView(R.id.rb_controller_selected_yes)
    CheckBox rbControllerYes;
    @BindView(R.id.rb_controller_selected_no)
    CheckBox rbControllerNo;
    @BindView(R.id.ll_controller_selected)
    LinearLayout llControllerSelected;
    /**
     * Current camera binding. It is taken from the loaded record or created when a camera is
     * picked, and `commit` reads its monitorId only when the Yes box is checked.
     */
    DeviceTypeNameBySnModel.monitorVOBean monitorVO;
    /**
     * Bound plot id, -1 when the extra is missing; `dataCheck` refuses -1 and 0, so a plot must
     * come from the intent or the picker before saving.
     */
    private int landId;
    private String landName;
    @BindView(R.id.linear_hanging)
    LinearLayout linearHanging;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_device_setting, null);
    }

    @Override
    protected void onInitIntent() {
        // Missing int extras fall back to -1, which later checks treat as "not set".
        type = getIntent().getIntExtra("type", -1);
        devType = getIntent().getIntExtra("devType", -1);
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        id = getIntent().getIntExtra("id", -1);
        landId = getIntent().getIntExtra("landId", -1);
        landName = getIntent().getStringExtra("landName");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("设备详情");
        tvTitleBarRight.setText(getString(R.string.control_history));

        // The hanging-name row, which opens `HangingNameSettingActivity`, is shown only for device
        // types that `DeviceType.isAiErelay` accepts.
        if (DeviceType.isAiErelay(devType)) {
            linearHanging.setVisibility(View.VISIBLE);
        } else {
            linearHanging.setVisibility(View.GONE);
        }
        // Yes and No act as a pair. Unchecking either one checks the other, so after any tap
        // exactly one is checked. The nested `setChecked` calls stop on their own, because setting
        // a box to the state it already has fires no listener. Only Yes shows the camera row.
        rbControllerYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbControllerNo.setChecked(false);
                    llBindDeviceVideoName.setVisibility(View.VISIBLE);
                } else {
                    rbControllerNo.setChecked(true);
                    llBindDeviceVideoName.setVisibility(View.GONE);
                }
            }
        });
        rbControllerNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbControllerYes.setChecked(false);
                    llBindDeviceVideoName.setVisibility(View.GONE);
                } else {
                    rbControllerYes.setChecked(true);
                    llBindDeviceVideoName.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // `getLandList` must run before the detail load, since it cancels every request tagged
        // with this activity; calling it after `getData`/`getData2` would cancel that load.
        before();
        getLandList();
        // Type 12 loads a monitor record, and its plot name comes from the intent instead of the
        // response.
        if (type == 12) {
            tvBindGreenhouse.setText(landName);
            getData2();
        } else {
            getData();
        }
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_bind_greenhouse, R.id.tv_bind_farmland_video_name, R.id.submit_button, R.id.tv_title_bar_right, R.id.linear_hanging})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right://控制历史
                Intent intent = new Intent(this, ControlHistoryActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("name", name);
                intent.putExtra("devType", devType);
                forward2(intent);
                break;
            case R.id.linear_hanging:
                Intent intent1 = new Intent(this, HangingNameSettingActivity.class);
                intent1.putExtra("sn", sn);
                intent1.putExtra("name", name);
                intent1.putExtra("devType", devType);
                forward2(intent1);
                break;
            case R.id.tv_bind_greenhouse://绑定地块
                if (dataLandList != null && getLand(dataLandList) != null) {
                    // The picker gets the names in list order. The chosen index then gives the
                    // plot id and name, and for 环境控制 non-101 devices it also starts loading that
                    // plot's cameras, which replace `VideoList` when they arrive.
                    PickUtil.selectSingleCondition(DeviceSettingActivity.this, getLand(dataLandList), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            landId = dataLandList.get(options1).getId();
                            landName = dataLandList.get(options1).getName();
                            tvBindGreenhouse.setText(getLand(dataLandList)[options1]);
                            if ("环境控制".equals(tvType.getText().toString().trim()) && devType != 101) {
                                getVideoList(dataLandList.get(options1).getId());
                            }
                        }
                    });
                } else {
                    T.showShort(DeviceSettingActivity.this, "该选项没有信息");
                }
                break;
            case R.id.tv_bind_farmland_video_name://摄像头
                // A camera can only be picked once the plot text is non-empty, because the camera
                // list is per plot.
                if (MyTextUtils.isNotNull(tvBindGreenhouse.getText().toString().trim())) {
                    if (VideoList != null && getVideo(VideoList) != null) {
                        PickUtil.selectSingleCondition(DeviceSettingActivity.this, getVideo(VideoList), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int i, int i1, int i2, View view) {
                                video = VideoList.get(i);
                                tvBindFarmVideoName.setText(getVideo(VideoList)[i]);
                                // A fresh binding is created when none was loaded, so the monitor
                                // id and name of the picked camera have somewhere to go.
                                if (monitorVO == null && devType != 101) {
                                    monitorVO = new DeviceTypeNameBySnModel.monitorVOBean();
                                }
                                monitorVO.setMonitorId(VideoList.get(i).getId());
                                monitorVO.setMonitorName(VideoList.get(i).getName());
                            }
                        });
                    } else {
                        T.showShort(DeviceSettingActivity.this, "该选项没有信息");
                    }
                } else {
                    T.showShort(DeviceSettingActivity.this, "请先选择地块");
                }

                break;
            case R.id.submit_button://确认修改
                if (dataCheck()) {//数据校验
                    commit();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. Example: with `landId` 5,
     * sn present and an empty name field, the message is the empty-name one, even if other fields
     * are also blank. The stream channel is required only for the 视频监控 type, and a camera name
     * only when Yes is checked.
     */
    private boolean dataCheck() {
        String tos = "";
        boolean bool = true;
        if (landId == -1 || landId == 0) {
            tos = "数据错误,请退出重试";
            bool = false;
        } else {
            if (MyTextUtils.isNull(sn)) {
                tos = "设备sn错误";
                bool = false;
            } else if (MyTextUtils.isNull(edtName.getText().toString().trim())) {
                tos = "设备名称不能为空";
                bool = false;
            } else if (MyTextUtils.isNull(tvBindGreenhouse.getText().toString().trim())) {
                tos = "请选择绑定地块";
                bool = false;
            } else if (MyTextUtils.isNull(etBindFarmlandSequence.getText().toString().trim())) {
                tos = "排列顺序不能为空";
                bool = false;
            } else if ("视频监控".equals(tvType.getText().toString().trim())
                    && MyTextUtils.isNull(etBindDeviceVideoStreamAddress.getText().toString().trim())) {
                tos = "设备视频流通道不能为空";
                bool = false;
            } else if (rbControllerYes.isChecked()) {
                if (MyTextUtils.isNull(tvBindFarmVideoName.getText().toString().trim())) {
                    tos = "请选择摄像头";
                    bool = false;
                }
            }
        }

        // The failure message is shown only on rejection, and a true result lets `clickView` go on
        // to `commit`.
        if (bool == false) {
            tos(tos);
        }
        return bool;
    }

    /**
     * `dataCheck` has already ensured the sort field, and for 视频监控 the channel field, are
     * non-empty before they are parsed to int here.
     */
    private void commit() {
        before();
        model.setName(edtName.getText().toString().trim());
        model.setPlotId(landId);
        model.setSort(Integer.parseInt(etBindFarmlandSequence.getText().toString().trim()));
        model.setPlotName(landName);
        if ("视频监控".equals(tvType.getText().toString().trim())) {
            model.setChannel(Integer.parseInt(etBindDeviceVideoStreamAddress.getText().toString().trim()));
        }
        // When No is checked the camera is unbound (monitorId 0). When neither box is checked, or
        // Yes is checked but no camera was picked, the loaded monitorId is left as it was.
        if (rbControllerYes.isChecked()) {
            if (monitorVO != null) {
                model.setMonitorId(monitorVO.getMonitorId());
            }
        } else if (rbControllerNo.isChecked()) {
            model.setMonitorId(0);
        }
        // The whole loaded record, updated with the form values, is serialized with Gson as the
        // request body.
        OkGo.<BaseModel<String>>post("https://api.agr.example/" + ApiConstant.ACTION_PLANT_POST_V2_UPDATEFACILITY)
                .tag(this).upJson(new Gson().toJson(model)).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onMyError(com.lzy.okgo.model.Response response) {
                after();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                // On success, the `devicePush` event carries this screen's `type` so other
                // listeners can react before `back()` closes the screen. On a failed result only
                // the server message is shown and the screen stays open.
                if (response.body() != null) {
                    if (response.body().success) {
                        tos("修改成功");
                        EventBus.getDefault().post(new EventCenter.devicePush(type));
                        back();
                    } else {
                        tos(response.body().message);
                    }
                }
            }
        });
    }

    /**
     * Loads a non-monitor device by `id` and fills the form. Camera controls are shown only for
     * non-101 devices that have a bound monitor or whose type text is 环境控制.
     */
    private void getData() {
        before();
        OkGo.<BaseModel<DeviceTypeNameBySnModel>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_DEVICE_V2_QUERYONEFACILITYBYID + id)
                .tag(this)
                .execute(new MyCallback<BaseModel<DeviceTypeNameBySnModel>>() {
                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<DeviceTypeNameBySnModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            model = response.body().data;
                            if (model != null) {
                                tvBindGreenhouse.setText(model.getPlotName());
                                tvSn.setText(model.getSnNumber());
                                tvType.setText(model.getFirstTheDeviceName());
                                edtName.setText(model.getName());
                                etBindFarmlandSequence.setText(model.getSort() + "");
                                monitorVO = model.getMonitorVO();

                                // `setChecked(true)` fires the Yes listener, which unchecks No and
                                // shows the camera row. In the other branch Yes starts unchecked,
                                // so `setChecked(false)` fires nothing, and both boxes can stay
                                // unchecked until the user taps one.
                                if (monitorVO != null && devType != 101) {
                                    llControllerSelected.setVisibility(View.VISIBLE);
                                    llBindDeviceVideoName.setVisibility(View.VISIBLE);
                                    rbControllerYes.setChecked(true);
                                    tvBindFarmVideoName.setText(monitorVO.getMonitorName());
                                } else {
                                    rbControllerYes.setChecked(false);
                                    llBindDeviceVideoName.setVisibility(View.GONE);
                                }

                                // The type text was set just above, so this check sees the loaded
                                // type. The camera list is requested for the `landId` that came
                                // from the intent.
                                if ("环境控制".equals(tvType.getText().toString().trim()) && devType != 101) {
                                    llControllerSelected.setVisibility(View.VISIBLE);
                                    getVideoList(landId);
                                }
                            }
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * Monitor variant: it fills sn, name and sort, and fixes the type text to 视频监控, which makes
     * `dataCheck` and `commit` require and send a channel value.
     */
    private void getData2() {
        before();
        OkGo.<BaseModel<DeviceTypeNameBySnModel>>get("https://api.agr.example/" + ApiConstant.ACTION_PLANT_GET_GETMONITORBYID + id)
                .tag(this)
                .execute(new MyCallback<BaseModel<DeviceTypeNameBySnModel>>() {
                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<DeviceTypeNameBySnModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            model = response.body().data;
                            if (model != null) {
                                tvSn.setText(model.getSnNumber());
                                // Setting the type text here switches on the channel checks in
                                // `dataCheck` and the channel write in `commit`.
                                tvType.setText("视频监控");
                                edtName.setText(model.getName());
                                etBindFarmlandSequence.setText(model.getSort() + "");
                            }
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * Cancelling by this activity's tag drops any earlier request from this screen before the plot
     * list is requested for the current company.
     */
    private void getLandList() {
        OkGo.getInstance().cancelTag(this);
        OkGo.<BaseModel<List<NameAndIdTabBean>>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_ALLSIMPLEPLOTPAGE + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<NameAndIdTabBean>>>() {
                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<List<NameAndIdTabBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            dataLandList = response.body().data;
                            // The type text is read when the plot list arrives, so whether the
                            // camera list is fetched here depends on whether a detail load has
                            // already filled it.
                            if ("环境控制".equals(tvType.getText().toString().trim()) && devType != 101) {
                                getVideoList(landId);
                            }
                        }
                    }
                });
    }

    /**
     * Returns the plot names in list order, or null for a null or empty list; callers treat null
     * as "no options" and show a toast instead of the picker.
     */
    private String[] getLand(List<NameAndIdTabBean> datas) {
        String[] landName = null;
        if (datas != null && datas.size() > 0) {
            landName = new String[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                landName[i] = datas.get(i).getName();
            }
        }
        return landName;
    }

    /**
     * 通过地块id 获取视频列表
     */
    private void getVideoList(int landId) {
        Map<String, Object> map = new HashMap<>();

        map.put("plotId", landId);
        map.put("current", 1);
        // Page 1 with a page size of 10000 asks for the plot's whole camera list in a single
        // request.
        map.put("size", 10000);
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.agr.example/" + ApiConstant.ACTION_PLANT_POST_DEVICE_PAGETOLISTMOITORSBYPLOTID)
                .tag(this)
                .upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
            @Override
            public void onMyError(com.lzy.okgo.model.Response response) {
                after();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseModel<DevicesAllListFarmModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Only the records of the page are kept; their order must match the names
                    // `getVideo` builds, since the picker index is used on this list.
                    VideoList = response.body().data.getRecords();
                }
            }
        });
    }

    /**
     * 解析DevicesParticularsFarmModel 获取设备名称集合
     *
     * @return 名称集合
     */
    private String[] getVideo(List<DevicesParticularsFarmModel> devicesParticularsModels) {
        // Same null-for-empty rule as `getLand`, so the camera picker is offered only when at
        // least one camera was loaded.
        String[] landName = null;
        if (devicesParticularsModels != null && devicesParticularsModels.size() > 0) {
            landName = new String[devicesParticularsModels.size()];
            for (int i = 0; i < devicesParticularsModels.size(); i++) {
                landName[i] = devicesParticularsModels.get(i).getName();
            }
        }
        return landName;
    }

}
