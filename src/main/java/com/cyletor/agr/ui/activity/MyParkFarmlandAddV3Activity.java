/*
 * Drives one form that either creates a new farm plot or edits an existing one, chosen by the
 * "type" extra (1 means edit). Startup reads the intent extras and wires length/width watchers
 * that derive the area. It then requests land types, staff and, when editing, the stored plot,
 * which setView copies into the views and shared fields. Pickers and two child screens (crop
 * choice as request 203, map enclosure as 202) write their results back into those same fields. On
 * submit the form is validated, photos go through the photo fragment's upload, and only then is
 * the plot JSON posted to the insert or update action.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.LandTypeBean;
import com.cyletor.agr.model.MyCampusBean;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StaffBean;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.model.VarietyBean;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFarmFragment;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MathUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.SelectMuchDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新增或编辑农田
 */
public class MyParkFarmlandAddV3Activity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    /**
     * The area is shown in a TextView, not typed. It is filled by the length/width watchers, by
     * the map screen's "mul" result, or from the loaded plot.
     */
    @BindView(R.id.et_my_park_detail_area)
    TextView etMyParkDetailArea;
    @BindView(R.id.et_my_farmland_detail_type)
    TextView etMyFarmlandDetailType;
    @BindView(R.id.tv_add_area_next)
    TextView tvAddAreaNext;
    @BindView(R.id.et_my_park_detail_address)
    EditText etMyParkDetailAddress;
    @BindView(R.id.tv_my_park_detail_crop)
    TextView tvMyParkDetailCrop;
    @BindView(R.id.tv_my_park_detail_plan_time)
    TextView tvMyParkDetailPlanTime;
    @BindView(R.id.et_my_park_detail_sort)
    EditText etMyParkDetailSort;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView tvMyFarmlandDetailType;
    @BindView(R.id.tv_my_farmland_gis)
    TextView tvMyFarmlandGis;
    @BindView(R.id.bt_my_detail_submit)
    Button btMyDetailSubmit;
    @BindView(R.id.et_my_farmland_detail_name)
    EditText etMyFarmlandDetailName;
    @BindView(R.id.et_my_farmland_detail_address)
    TextView etMyFarmlandDetailAddress;
    @BindView(R.id.et_my_park_detail_width)
    EditText etMyParkDetailWidth;//面积，宽度
    @BindView(R.id.et_my_park_detail_length)
    EditText etMyParkDetailLength;//面积，长度
    @BindView(R.id.gis_layout)
    LinearLayout gisLayout;
    /**
     * Managers as the server or the current user describes them. They are passed to
     * SelectMuchDialog as the preselected set.
     */
    private List<MyCampusBean.UserVOSBean> selectUser;
    /**
     * Managers that are actually submitted. Each entry becomes one userId/username pair in the
     * "users" array built by submit.
     */
    private List<StaffBean> newSelectUser = new ArrayList<>();
    private List<StaffBean> dataStaff;
    private List<LandTypeBean> dataLandType;
    /**
     * Plot id from the intent, -1 when absent. Editing needs a value other than -1 and 0; it is
     * appended to the fetch URL and sent as "id" on update.
     */
    private int LandId = -1;
    private MyFarmLandListBean.RecordsBean dataLand;
    /**
     * 1 selects edit mode; any other value, including the default -1, is treated as adding.
     */
    private int type;
    private SelectCropBean selectCrop;
    private VarietyBean selectVariety;
    private StubbleBean selectStubble;
    private int cropStubbleId;//作物茬口主键编号

    private String name;
    /**
     * lat and lon are kept as strings and sent as they are. pickTime holds the computed harvest
     * start as a date followed by " 00:00:00".
     */
    private String province, city, country, snippet, lat, lon, pickTime;
    /**
     * Id of the chosen land type, sent as plotType. It stays 0 until a type is picked or set as
     * the default.
     */
    private int code;
    /**
     * Area unit choices, loaded from the Land_area_type string array.
     */
    private String[] LandAreaType;
    /**
     * Photo picker hosted in photoFrame. loadPhotoModel replaces it on each call, and uploadPic
     * goes through whichever instance is current.
     */
    private MyPicSelectFarmFragment myPicSelectFarmFragment;
    private boolean isFromLandGis;
    /**
     * Map boundary string. Non-empty means the enclosure step is done, and the string is forwarded
     * to the map screen for re-editing.
     */
    private String enclosureCoordinates;

    /**
     * One click handler for every form control. Each case either opens a picker whose listener
     * writes back into a view and a field, or starts a child screen whose result arrives in
     * onActivityResult.
     */
    @OnClick({R.id.bt_my_detail_submit, R.id.et_my_farmland_detail_address, R.id.et_my_farmland_detail_type,//地址，所属地块
            R.id.tv_add_area_next, R.id.tv_my_park_detail_crop, R.id.tv_my_farmland_detail_type,//面积单位，作物
            R.id.tv_my_park_detail_plan_time, R.id.tv_my_farmland_gis})//时间，圈地
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_my_detail_submit://新增
                // Submission starts only when dataCheck passes and AppUtils.isFastDoubleClick lets
                // the click through. The actual post happens later, in the photo upload callback.
                if (dataCheck() && AppUtils.isFastDoubleClick()) {
                    uploadPic();
                }
                break;
            case R.id.et_my_farmland_detail_type://选择类型
                // getLandNameList returns null for an empty list, so a missing list and an empty
                // list both end in the toast.
                if (dataLandType != null && getLandNameList(dataLandType) != null) {
                    String[] landNameList = getLandNameList(dataLandType);
                    OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 indexes the same list the names came from, so the id and
                            // the label stay paired.
                            code = dataLandType.get(options1).getId();
                            etMyFarmlandDetailType.setText(getLandNameList(dataLandType)[options1]);
                        }
                    };
                    PickUtil.selectSingleCondition(this, landNameList, listener);
                } else {
                    T.showShort(this, "该选项没有信息");
                }
                break;
            case R.id.tv_add_area_next://面积单位
                if (LandAreaType != null) {
                    String[] landNameList = LandAreaType;
                    OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Only the label changes; submit reads the unit back from this
                            // TextView as totalAreaUnit.
                            tvAddAreaNext.setText(LandAreaType[options1]);
                        }
                    };
                    PickUtil.selectSingleCondition(this, landNameList, listener);
                }
                break;
            case R.id.tv_my_park_detail_crop://选择作物
                // Mode 1 is passed to the crop chooser; its selection comes back under request
                // code 203.
                intent = new Intent(this, SelectCropsForRotationActivity.class);
                intent.putExtra(IntentConstant.INTENT_APPLICATION_TYPE, 1);
                forward2(intent, 203);
                break;
            case R.id.tv_my_farmland_detail_type://跟进人员
                // The "hasRetail" preference switches between choosing managers from the staff
                // list and fixing the manager to the logged-in user.
                if (!(boolean) SPUtils.get(this, "hasRetail", false)) {
                    if (dataStaff != null) {
                        new SelectMuchDialog(this, dataStaff, selectUser, new SelectMuchDialog.MuchClickListener() {
                            @Override
                            public void userClick(List<StaffBean> users) {
                                newSelectUser.clear();
                                newSelectUser.addAll(users);
                                // Nicknames are joined with ';' and no trailing separator, e.g. Li
                                // and Wang give "Li;Wang". An empty selection leaves the label
                                // blank.
                                String realName = "";
                                if (users != null) {
                                    for (int i = 0; i < users.size(); i++) {
                                        if (i == users.size() - 1) {
                                            realName += users.get(i).getNickname();
                                        } else {
                                            realName += users.get(i).getNickname() + ";";
                                        }
                                    }
                                }
                                tvMyFarmlandDetailType.setText(realName);
                            }
                        }).debugDialogShow();
                    } else {
                        tos("该选项没有信息");
                    }
                } else {
                    //零售总公司
                    newSelectUser.clear();
                    // In retail mode the list is reset to the current user alone, so repeated
                    // clicks never stack duplicate entries.
                    StaffBean staffBean = new StaffBean();
                    staffBean.setUserId(getUserId_2());
                    staffBean.setNickname(getUserName());
                    newSelectUser.add(staffBean);
                }
                break;
            case R.id.tv_my_park_detail_plan_time:
                //定植时间
                Date datadefProvince = Calendar.getInstance().getTime();
                // The calendar opens at the date already shown, or at today when the field is
                // empty.
                MaterialCalendarDialog effectiveCalendarDialog = MaterialCalendarDialog.getInstance(this, MyTextUtils.isNotNull(tvMyParkDetailPlanTime.getText().toString()) ? DateUtil.strToDateShort(tvMyParkDetailPlanTime.getText().toString()) : datadefProvince);
                if (effectiveCalendarDialog.isResumed()) {
                    return;
                }
                effectiveCalendarDialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
                    @Override
                    public void onOkClick(Date date) {
                        tvMyParkDetailPlanTime.setText(DateUtil.getYearHourMinute(date));
                        // pickTime is recomputed only when a stubble is known. It is the chosen
                        // planting date shifted by the stubble's growth count through
                        // DateUtil.getDateAfter, then given a midnight time.
                        if (selectStubble != null)
                            pickTime = DateUtil.getYearHourMinute(DateUtil.getDateAfter(date, selectStubble.getSumGrowthCount())) + " 00:00:00";
                    }
                });
                effectiveCalendarDialog.show(getFragmentManager(), "MyParkFarmlandAddV3Activity");
                break;
            case R.id.tv_my_farmland_gis://地图圈地
                // Opens the map enclosure screen. The current boundary, area and name are
                // forwarded only when a boundary already exists. lat and lon are always passed and
                // may be null on a new plot. The result comes back as 202.
                intent = new Intent(this, LandGisActivity.class);
                intent.putExtra("editOneLand", true);
                if (MyTextUtils.isNotNull(enclosureCoordinates)) {
                    intent.putExtra("enclosureCoordinates", enclosureCoordinates);
                    intent.putExtra("ParkDetailArea", etMyParkDetailArea.getText().toString().trim());
                    intent.putExtra("landName", etMyFarmlandDetailName.getText().toString());
                }
                intent.putExtra("lat", lat);//地图经纬度
                intent.putExtra("lon", lon);
                forward2(intent, 202);
                break;
            case R.id.et_my_farmland_detail_address://选择地址
                // Same launch as the enclosure button, so tapping the address also returns through
                // 202 and overwrites the boundary, region and area together.
                intent = new Intent(this, LandGisActivity.class);
                intent.putExtra("editOneLand", true);
                if (MyTextUtils.isNotNull(enclosureCoordinates)) {
                    intent.putExtra("enclosureCoordinates", enclosureCoordinates);
                    intent.putExtra("ParkDetailArea", etMyParkDetailArea.getText().toString().trim());
                    intent.putExtra("landName", etMyFarmlandDetailName.getText().toString());
                }
                intent.putExtra("lat", lat);//地图经纬度
                intent.putExtra("lon", lon);
                forward2(intent, 202);
                break;

        }
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v3_my_park_farmland_add, null);
    }

    @Override
    protected void onInitIntent() {
        // These extras drive the whole screen: LandId and type decide add versus edit, and
        // fromLandGis lets a boundary arrive already drawn.
        LandId = getIntent().getIntExtra("LandId", -1);
        type = getIntent().getIntExtra("type", -1);//1：编辑，-1：新增
        name = getIntent().getStringExtra("name");
        isFromLandGis = getIntent().getBooleanExtra("fromLandGis", false);
        if (isFromLandGis) {
            enclosureCoordinates = getIntent().getStringExtra("enclosureCoordinates");
            // A boundary passed in is shown as chosen, and the enclosure button is made
            // unclickable, so the plot keeps that shape.
            if (MyTextUtils.isNotNull(enclosureCoordinates)) {
                tvMyFarmlandGis.setText("已选择");
                tvMyFarmlandGis.setClickable(false);
            }
            KLog.e(getIntent().getStringExtra("gardenName") + "getIntent().getStringExtra(\"gardenName\")");
        }
        LandAreaType = getResources().getStringArray(R.array.Land_area_type);
    }

    @Override
    protected void onInitView() {
        // Only add mode creates the empty photo picker here. Edit mode creates it in setView once
        // the plot's photos are known.
        if (type != 1) {
            //新增
            tvTitleBarLeft.setText(getString(R.string.newly_increased_greenhouse));
            loadPhotoModel(null);
        } else {
            tvTitleBarLeft.setText(getString(R.string.edit_increased_greenhouse));
        }
        // Channel builds hide the map enclosure row.
        if (ChannelUtil.isChannelApp()) {
            gisLayout.setVisibility(View.GONE);
        }
        etMyParkDetailLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keepTwoDecimals (with arguments 6 and 2) is applied to the edited field before
                // the area is derived from it.
                EditTextUtil.keepTwoDecimals(etMyParkDetailLength, 6, 2);
                // Area = length × width ÷ 666 through MathUtil with scale 2. It is blank unless
                // both fields have text. Example: length 30 and width 44.4 give 1332, and 1332 ÷
                // 666 = 2.
                etMyParkDetailArea.setText(MyTextUtils.isNotNull(etMyParkDetailLength.getText().toString()) && MyTextUtils.isNotNull(etMyParkDetailWidth.getText().toString()) ? MathUtil.div(MathUtil.mul(Double.parseDouble(etMyParkDetailLength.getText().toString()), Double.parseDouble(etMyParkDetailWidth.getText().toString())), 666, 2) + "" : "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the length watcher, so whichever field changes last recomputes the same area.
        etMyParkDetailWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(etMyParkDetailWidth, 6, 2);
                etMyParkDetailArea.setText(MyTextUtils.isNotNull(etMyParkDetailLength.getText().toString()) && MyTextUtils.isNotNull(etMyParkDetailWidth.getText().toString()) ? MathUtil.div(MathUtil.mul(Double.parseDouble(etMyParkDetailLength.getText().toString()), Double.parseDouble(etMyParkDetailWidth.getText().toString())), 666, 2) + "" : "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onInitData() {
        // This single before() is matched by after() in each request's callbacks.
        before();
        // Land types load alongside the staff and plot requests, so their callbacks may arrive in
        // any order.
        getLandType();
        //用户默认成自己
        if (!(boolean) SPUtils.get(this, "hasRetail", false)) {
            getDataStaff();
        } else {
            //零售总公司
            tvMyFarmlandDetailType.setText(getUserName());
            newSelectUser.clear();
            StaffBean staffBean = new StaffBean();
            staffBean.setUserId(getUserId_2());
            staffBean.setNickname(getUserName());
            newSelectUser.add(staffBean);
        }
        // Edit mode fetches the stored plot, which setView then writes into the form.
        if (type == 1) getData();
    }

    @OnClick(R.id.iv_back)
    void closeBack() {
        click2Back();
    }


    /**
     * Creates a MyPicSelectFarmFragment from the given photo list (null for a new plot) and puts
     * it in photoFrame, replacing any earlier one.
     */
    private void loadPhotoModel(ArrayList<String> photoList) {
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(true, 3, photoList);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.photoFrame,
                        myPicSelectFarmFragment)
                .commit();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing that field's message.
     * submit relies on every checked field being filled.
     */
    private boolean dataCheck() {
        // Editing needs a real plot id; -1 (no extra) and 0 are rejected.
        if (type == 1 && (LandId == -1 || LandId == 0)) {
            tos("地块id错误从新选择设置");
            return false;
        }

        if (TextUtils.isEmpty(etMyFarmlandDetailName.getText().toString().trim())) {
            tos("请输入地块名称");
            return false;
        }

        // The enclosure check reads the label text, which is set to "已选择" once a boundary exists.
        if (TextUtils.isEmpty(tvMyFarmlandGis.getText().toString().trim())) {
            tos("请完成圈地");
            return false;
        }

        if (TextUtils.isEmpty(etMyFarmlandDetailAddress.getText().toString().trim())) {
            tos("请选择地址");
            return false;
        }

        if (TextUtils.isEmpty(etMyParkDetailAddress.getText().toString().trim())) {
            tos("请输入详细地址");
            return false;
        }

        if (TextUtils.isEmpty(tvMyParkDetailCrop.getText().toString().trim())) {
            tos("请选择作物");
            return false;
        }

        if (TextUtils.isEmpty(tvMyParkDetailPlanTime.getText().toString().trim())) {
            tos("请选择定植时间");
            return false;
        }

        if (TextUtils.isEmpty(etMyParkDetailSort.getText().toString().trim())) {
            tos("请输入地块排序");
            return false;
        }

        // The "0.0" check runs before the empty check, catching a computed or returned area of
        // exactly "0.0".
        if ("0.0".equals(etMyParkDetailArea.getText().toString().trim())) {
            tos("请输入正确的棚长,棚宽");
            return false;
        }
        if (TextUtils.isEmpty(etMyParkDetailArea.getText().toString().trim())) {
            tos("请输入面积");
            return false;
        }

        if (TextUtils.isEmpty(tvMyFarmlandDetailType.getText().toString().trim())) {
            tos("请选择管理员");
            return false;
        }
        return true;
    }

    private void getData() {
        // Fetches one plot by appending LandId to the action. The form is filled only when the
        // response succeeds and carries data.
        OkGo.<BaseModel<MyFarmLandListBean.RecordsBean>>get("https://api.farmland.example/" + ApiConstant.ACTION_GETPLOTBYID + LandId)
                .tag(this)
                .execute(new MyCallback<BaseModel<MyFarmLandListBean.RecordsBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<MyFarmLandListBean.RecordsBean>> response) {
                        after();
                        if (response.body().success && response.body().data != null) {
                            setView(response.body().data);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Fetches the stubble for cropStubbleId, so that a later change of planting date can recompute
     * pickTime. The result only replaces selectStubble.
     */
    private void getStubble() {
        OkGo.<BaseModel<StubbleBean>>get("https://api.farmland.example/" + ApiConstant.ACTION_CROPSTUBBLE_V2_INFO + cropStubbleId)
                .tag(this)
                .execute(new MyCallback<BaseModel<StubbleBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<StubbleBean>> response) {
                        after();
                        if (response.body().success && response.body().data != null) {
                            selectStubble = response.body().data;
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }


    /**
     * Copies a loaded plot into the views and into the fields submit reads, so an edit that
     * changes nothing resends the stored values.
     */
    public void setView(MyFarmLandListBean.RecordsBean dataLand) {
        this.dataLand = dataLand;

        enclosureCoordinates = dataLand.getEnclosureCoordinates();
        if (MyTextUtils.isNotNull(enclosureCoordinates))
            tvMyFarmlandGis.setText("已选择");
        etMyFarmlandDetailName.setText(dataLand.getName());
        // The region label is province, city and area joined with no separator.
        etMyFarmlandDetailAddress.setText(dataLand.getProvince() + dataLand.getCity() + dataLand.getArea());
        province = dataLand.getProvince();
        city = dataLand.getCity();
        country = dataLand.getArea();
        // Numeric coordinates become strings by concatenation.
        lat = dataLand.getLatitude() + "";
        lon = dataLand.getLongitude() + "";//地图经纬度
        etMyParkDetailAddress.setText(dataLand.getAddress());
        etMyParkDetailArea.setText(dataLand.getTotalAreaVal() + "");
        etMyParkDetailSort.setText(dataLand.getSort() + "");
        // Only the first stubble id is used, and it also triggers getStubble.
        if (dataLand.getCropStubbleIds() != null && dataLand.getCropStubbleIds().length > 0) {
            cropStubbleId = dataLand.getCropStubbleIds()[0];
            getStubble();
        }
        tvMyParkDetailCrop.setText(dataLand.getCropName());
        // The stored planting time is parsed and reformatted by DateUtil for display. The stored
        // pickTime is kept unless the date or the crop changes.
        if (MyTextUtils.isNotNull(dataLand.getPlantBeginTimes()))
            tvMyParkDetailPlanTime.setText(DateUtil.getYearHourMinute(DateUtil.strToDate(dataLand.getPlantBeginTimes())));
        if (MyTextUtils.isNotNull(dataLand.getPickTimes()))
            pickTime = dataLand.getPickTimes();
        tvAddAreaNext.setText(dataLand.getTotalAreaUnit());
        //类型
        if (dataLandType != null && dataLandType.size() > 0) {
            for (int i = 0; i < dataLandType.size(); i++) {
                if (dataLand.getPlotType() == dataLandType.get(i).getId()) {
                    code = dataLandType.get(i).getId();
                    etMyFarmlandDetailType.setText(dataLandType.get(i).getName());
                }
            }
        }
        // Each stored manager is copied into newSelectUser and added to the ';'-separated label.
        selectUser = dataLand.getUserVOS();
        String realName = "";
        if (selectUser != null) {
            for (int i = 0; i < selectUser.size(); i++) {
                StaffBean staffBean = new StaffBean();
                staffBean.setNickname(selectUser.get(i).getUsername());
                staffBean.setUserId(selectUser.get(i).getUserId());
                newSelectUser.add(staffBean);
                if (i == selectUser.size() - 1) {
                    realName += dataLand.getUserVOS().get(i).getUsername();
                } else {
                    realName += dataLand.getUserVOS().get(i).getUsername() + ";";
                }
            }
        }
        tvMyFarmlandDetailType.setText(realName);

        // Only non-empty stored pictures are passed on, in pic1, pic2, pic3 order.
        ArrayList<String> photoList = new ArrayList<>();
        if (MyTextUtils.isNotNull(dataLand.getPic1())) photoList.add(dataLand.getPic1());
        if (MyTextUtils.isNotNull(dataLand.getPic2())) photoList.add(dataLand.getPic2());
        if (MyTextUtils.isNotNull(dataLand.getPic3())) photoList.add(dataLand.getPic3());

        loadPhotoModel(photoList);
    }

    /**
     * Loads company staff for the manager dialog. In add mode with a non-empty list, the current
     * user is preselected both in selectUser (for the dialog) and in newSelectUser (for submit).
     */
    private void getDataStaff() {
        OkGo.<BaseModel<List<StaffBean>>>get("https://api.farmland.example/" + ApiConstant.ACTION_USERS + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<StaffBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<StaffBean>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            dataStaff = response.body().data;
                            if (dataStaff != null && dataStaff.size() > 0 && type != 1) {
                                selectUser = new ArrayList<>();
                                MyCampusBean.UserVOSBean userVOSBean = new MyCampusBean.UserVOSBean();
                                userVOSBean.setUsername(getUserName());
                                userVOSBean.setUserId(getUserId_2());
                                selectUser.add(userVOSBean);
                                StaffBean staffBean = new StaffBean();
                                staffBean.setUserId(getUserId_2());
                                staffBean.setNickname(getUserName());
                                newSelectUser.add(staffBean);
                                tvMyFarmlandDetailType.setText(getUserName());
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
     * Loads land types for the type picker. In add mode the first type becomes the default label
     * and code.
     */
    private void getLandType() {
        OkGo.<BaseModel<List<LandTypeBean>>>get("https://api.farmland.example/" + ApiConstant.ACTION_GET_PLOUTTYPEBEYTYPEID + "1")
                .tag(this)
                .execute(new MyCallback<BaseModel<List<LandTypeBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<LandTypeBean>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success && response.body().data != null) {
                            dataLandType = response.body().data;
                            if ((type != 1) & (dataLandType != null) && (dataLandType.size() > 0)) {
                                etMyFarmlandDetailType.setText(dataLandType.get(0).getName());
                                code = dataLandType.get(0).getId();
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
     * Returns the names in list order, or null for a null or empty list; callers treat null as
     * having no options.
     */
    public String[] getLandNameList(List<LandTypeBean> dataLandType) {
        String[] landNameList = null;
        if (dataLandType != null && dataLandType.size() > 0) {
            landNameList = new String[dataLandType.size()];
            for (int i = 0; i < dataLandType.size(); i++) {
                landNameList[i] = dataLandType.get(i).getName();
            }
        }
        return landNameList;
    }

    /**
     * Builds the plot JSON from the fields and views and posts it. photoList is the uploaded photo
     * set, or null when nothing was selected.
     */
    private void submit(ArrayList<String> photoList) {
        before();
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> userMap = new ArrayList<>();
        params.put("area", country);//区
        // When city is empty, the district value is also sent as city.
        params.put("city", MyTextUtils.isNotNull(city) ? city : country);//市
        params.put("plotType", code);
        params.put("plotTypeDec", etMyFarmlandDetailType.getText().toString().trim());
        params.put("companyId", getCompanyId());
        params.put("name", etMyFarmlandDetailName.getText().toString().trim());
        params.put("province", province);
        params.put("totalAreaUnit", tvAddAreaNext.getText().toString().trim());
        // The area is sent as the displayed text.
        params.put("totalAreaVal", etMyParkDetailArea.getText().toString().trim());//棚面积
        params.put("address", etMyParkDetailAddress.getText().toString().trim());//详细地址
        params.put("cropStubbleId", cropStubbleId);
        params.put("predictedOutputVal", 0);
        params.put("pickTime", pickTime);//采摘期开始时间
        // The planting date is sent with " 00:00" appended.
        params.put("plantBeginTime", tvMyParkDetailPlanTime.getText().toString().trim() + " 00:00");//定植时间
        params.put("sort", Integer.parseInt(etMyParkDetailSort.getText().toString().trim()));
        params.put("latitude", lat);
        params.put("longitude", lon);//地图经纬度
        // Each manager becomes a {userId, username} map; an empty list sends an empty array.
        if (newSelectUser != null && newSelectUser.size() > 0) {
            for (int i = 0; i < newSelectUser.size(); i++) {
                Map<String, Object> userItemMap = new HashMap<>();
                userItemMap.put("userId", newSelectUser.get(i).getUserId());
                userItemMap.put("username", newSelectUser.get(i).getNickname());
                userMap.add(userItemMap);
            }
        }
        params.put("users", new JSONArray(userMap));

        // Photos map by index: slot i goes to pic(i+1), and later slots are reset to "" so fewer
        // photos clear the rest. Example: two photos give pic1=a, pic2=b, pic3="".
        if (photoList != null && photoList.size() > 0) {
            for (int i = 0; i < photoList.size(); i++) {
                if (i == 0) {
                    params.put("pic1", photoList.get(i));
                    params.put("pic2", "");
                    params.put("pic3", "");
                }
                if (i == 1) {
                    params.put("pic2", photoList.get(i));
                    params.put("pic3", "");
                }
                if (i == 2) {
                    params.put("pic3", photoList.get(i));
                }
            }
        } else {
            // With no photo list, an edited plot resends its stored pictures, while a new plot
            // sends no pic keys.
            if (dataLand != null) {
                if (MyTextUtils.isNotNull(dataLand.getPic1())) params.put("pic1", dataLand.getPic1());
                if (MyTextUtils.isNotNull(dataLand.getPic2())) params.put("pic2", dataLand.getPic2());
                if (MyTextUtils.isNotNull(dataLand.getPic3())) params.put("pic3", dataLand.getPic3());
            }
        }
        String action;
        // Edit mode adds the id and posts to the update action; otherwise the insert action is
        // used.
        if (type == 1) {//编辑
            params.put("id", LandId);
            action = ApiConstant.ACTION_POST_PLOT_UPDATEPLOTAGGREGATION;
        } else {//新增
            action = ApiConstant.ACTION_POST_PLOT_INSERPLOTAGGREGATION;
        }
        params.put("enclosureCoordinates", enclosureCoordinates);
        OkGo.<BaseModel<String>>post("https://api.farmland.example/" + action)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // On success a LandStateChange event is posted so listening screens can
                        // refresh, and then this screen closes. On failure the server message is
                        // shown.
                        if (response.body().success) {
                            tos(type == 1 ? "修改成功" : "添加成功");
                            EventBus.getDefault().post(new EventCenter.LandStateChange());
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * Results are applied only with RESULT_OK, so a cancelled child screen leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    break;
                // Fills the region label and the detailed address from a returned location.
                case 201: {
                    data.getStringExtra("address");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("adName");
                    snippet = data.getStringExtra("snippet");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    etMyFarmlandDetailAddress.setText(province + city + country);
                    etMyParkDetailAddress.setText(snippet);
                }
                break;
                // Crop chooser result: the stubble id is kept for submit, and the label reads
                // crop-variety-stubble.
                case 203: {
                    selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                    selectVariety = data.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
                    selectStubble = data.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);
                    cropStubbleId = selectStubble.getId();
                    tvMyParkDetailCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
                    // If no planting date is set yet, today is used, so pickTime always has a base
                    // date.
                    if (MyTextUtils.isNull(tvMyParkDetailPlanTime.getText().toString().trim()))
                        tvMyParkDetailPlanTime.setText(DateUtil.getYearHourMinute(new Date()));
                    // pickTime = the planting date at midnight plus the stubble's growth count
                    // through getDateAfter, reformatted and given " 00:00:00".
                    pickTime = DateUtil.getYearHourMinute(DateUtil.getDateAfter(DateUtil.strToDate(tvMyParkDetailPlanTime.getText().toString().trim() + " 00:00:00"), selectStubble.getSumGrowthCount())) + " 00:00:00";
                }
                break;
                // The map result replaces the boundary, region, coordinates and area in one go.
                case 202: {
                    enclosureCoordinates = data.getStringExtra("enclosureCoordinates");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("adName");
                    snippet = data.getStringExtra("snippet");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    String mul = data.getStringExtra("mul");
                    etMyParkDetailArea.setText(mul);
                    etMyFarmlandDetailAddress.setText(province + city + country);
                    // The detailed address skips as many leading characters of snippet as the
                    // region label holds; a 6-character label means snippet is read from index 6.
                    etMyParkDetailAddress.setText(snippet.substring(etMyFarmlandDetailAddress.getText() != null ? etMyFarmlandDetailAddress.getText().length() : 0));
                    // The enclosure label goes blank when no boundary came back, which makes
                    // dataCheck block submission.
                    tvMyFarmlandGis.setText(MyTextUtils.isNull(enclosureCoordinates) ? "" : "已选择");
                }
            }
        }
    }


    /**
     * Handles crop data delivered to this running instance by a new intent. It applies the same
     * stubble id, label and pickTime updates as request code 203.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectCrop = intent.getParcelableExtra(IntentConstant.INTENT_CROP);
        selectVariety = intent.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
        selectStubble = intent.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);
        cropStubbleId = selectStubble.getId();
        tvMyParkDetailCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
        if (TextUtils.isEmpty(tvMyParkDetailPlanTime.getText().toString().trim())) {
            tvMyParkDetailPlanTime.setText(DateUtil.getYearHourMinute(new Date()));
        }
        pickTime = DateUtil.getYearHourMinute(DateUtil.getDateAfter(DateUtil.strToDate(tvMyParkDetailPlanTime.getText().toString().trim() + " 00:00:00"), selectStubble.getSumGrowthCount())) + " 00:00:00";
    }


    /**
     * Uploads the photos through the current fragment, then submits. Every outcome except onError
     * leads to submit; onNoSelect passes null so an edited plot reuses its stored pictures.
     */
    private void uploadPic() {
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> photoList) {
                submit(photoList);
            }

            @Override
            public void onError(String error) {
                // On failure only the loading state ends and the error is shown; nothing is
                // posted.
                after();
                tos(error);
            }

            @Override
            public void onNoSelect(String message) {
                submit(null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> photoList) {
                submit(photoList);
            }
        });
    }
}
