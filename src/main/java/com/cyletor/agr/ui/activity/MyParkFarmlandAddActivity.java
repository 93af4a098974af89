/*
 * Screen for adding a new farm plot or editing an existing one (intent "type" 1 means edit), then
 * posting it as JSON to the server. Start-up fetches the plot type list and, unless the
 * "hasRetail" preference is set, the staff list; in edit mode it also fetches the stored plot, and
 * setView copies it into the form. Length and width edits recompute the area, and the map screen
 * returns boundary coordinates, region names and area through onActivityResult. Submit runs
 * dataCheck, then uploadPic lets the photo fragment upload images before submit builds the request
 * from the fields the earlier steps filled: code, province, city, country, lat, lon,
 * enclosureCoordinates and newSelectUser.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.LandTypeBean;
import com.cyletor.agr.model.MyCampusBean;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.model.StaffBean;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFarmFragment;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MathUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.SelectMuchDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyParkFarmlandAddActivity extends BaseActivity {

    /**
     * Id of the chosen plot type, sent as plotType. It is set from the first list entry in add
     * mode, from the stored plot's type in edit mode, or from the type picker, and it stays 0
     * until one of these runs.
     */
    private int code;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    @BindView(R.id.bt_my_detail_submit)
    Button btMyDetailSubmit;

    @BindView(R.id.et_my_farmland_detail_type)
    TextView etMyFarmlandDetailType;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView tvMyFarmlandDetailType;
    @BindView(R.id.et_my_farmland_detail_name)
    EditText etMyFarmlandDetailName;
    //长
    @BindView(R.id.et_my_park_detail_length)
    EditText etMyParkDetailLength;
    @BindView(R.id.et_my_farmland_detail_address)
    TextView etMyFarmlandDetailAddress;
    @BindView(R.id.tv_add_area_next)
    TextView tvAddAreaNext;
    //宽
    @BindView(R.id.et_my_park_detail_width)
    EditText etMyParkDetailWidth;
    //详细地址
    @BindView(R.id.et_my_park_detail_address)
    EditText etMyParkDetailAddress;
    //面积
    @BindView(R.id.et_my_park_detail_area)
    TextView etMyParkDetailArea;
    //排序
    @BindView(R.id.et_my_park_detail_sort)
    EditText etMyParkDetailSort;

    @Override
    protected void onInitIntent() {
        // LandId defaults to -1 when absent, and dataCheck rejects -1 and 0 in edit mode. A type
        // of 1 selects edit mode throughout the class; any other value, including the default -1,
        // means add mode.
        LandId = getIntent().getIntExtra("LandId", -1);
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        // When launched from the map screen with a boundary already drawn, the coordinates are
        // kept for submit, and the boundary row is marked selected and made unclickable.
        isFromLandGis = getIntent().getBooleanExtra("fromLandGis", false);
        if (isFromLandGis) {
            enclosureCoordinates = getIntent().getStringExtra("enclosureCoordinates");
            if (MyTextUtils.isNotNull(enclosureCoordinates)) {
                tvMyFarmlandGis.setText("已选择");

                tvMyFarmlandGis.setClickable(false);
            }

            KLog.e(getIntent().getStringExtra("gardenName") + "getIntent().getStringExtra(\"gardenName\")");
        }
        // Unit names for the area unit picker opened from tvAddAreaNext; the picked text is sent
        // as totalAreaUnit.
        LandAreaType = getResources().getStringArray(R.array.Land_area_type);
    }

    private boolean isFromLandGis;
    private String enclosureCoordinates;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_park_farmland_add, null);
    }

    @Override
    protected void onInitView() {
        // Add mode creates the photo fragment at once with no pictures. Edit mode creates it later
        // in setView, once the stored plot has loaded, and uploadPic relies on one of these having
        // run.
        if (type != 1) {
            tvTitleBarLeft.setText(getString(R.string.newly_increased_greenhouse));
            loadPhotoModel(null);
        } else {
            tvTitleBarLeft.setText(getString(R.string.edit_increased_greenhouse));
        }
        // Channel builds hide the map boundary row.
        if(ChannelUtil.isChannelApp()){
            gisLayout.setVisibility(View.GONE);
        }
        etMyParkDetailLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Area is recomputed as length × width / 666, with a scale argument of 2. For
                // example, 30 by 22.2 gives 666 / 666 = 1. If either field is empty, the area is
                // cleared, which dataCheck then reports.
                EditTextUtil.keepTwoDecimals(etMyParkDetailLength, 6, 2);
                if(MyTextUtils.isNotNull(etMyParkDetailLength.getText().toString())&&MyTextUtils.isNotNull(etMyParkDetailWidth.getText().toString())){
                    etMyParkDetailArea.setText("" + MathUtil.div(MathUtil.mul(Double.parseDouble(etMyParkDetailLength.getText().toString()),Double.parseDouble(etMyParkDetailWidth.getText().toString())),666,2));
                }else{
                    etMyParkDetailArea.setText("");
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirror of the length watcher, so the area follows whichever of the two fields changes
        // last.
        etMyParkDetailWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same argument pair (6, 2) as the length field, applied before the area is
                // recomputed.
                EditTextUtil.keepTwoDecimals(etMyParkDetailWidth, 6, 2);
                if(MyTextUtils.isNotNull(etMyParkDetailLength.getText().toString())&&MyTextUtils.isNotNull(etMyParkDetailWidth.getText().toString())){

                    etMyParkDetailArea.setText("" + MathUtil.div(MathUtil.mul(Double.parseDouble(etMyParkDetailLength.getText().toString()),Double.parseDouble(etMyParkDetailWidth.getText().toString())),666,2));
                }else{
                    etMyParkDetailArea.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onInitData() {
        // Each request below calls after() in both its success and its error callback.
        before();
        getLandType();
        // With hasRetail unset, the staff list is loaded so managers can be picked. With it set,
        // the current user becomes the only manager and is placed straight into newSelectUser,
        // which submit sends as users.
        if (!(boolean) SPUtils.get(this, "hasRetail", false)) {
            getDataStaff();
        } else {
            tvMyFarmlandDetailType.setText(getUserName());
            newSelectUser.clear();
            StaffBean staffBean = new StaffBean();
            staffBean.setUserId(getUserId_2());
            staffBean.setNickname(getUserName());
            newSelectUser.add(staffBean);
        }
        // getData runs alongside getLandType. setView shows the stored plot type name if the type
        // list arrived first. Otherwise getLandType applies it when the list arrives.
        if (type == 1) {
            getData();
        }
    }

    private int LandId = -1;
    private int type;
    private String name;
    /**
     * Full staff list offered by the manager dialog. It is null until getDataStaff succeeds, and
     * the dialog is refused while it is null.
     */
    private List<StaffBean> dataStaff;
    /**
     * Plot types from getLandType; setView also uses them to map the stored plotType id to its
     * name.
     */
    private List<LandTypeBean> dataLandType;

    @OnClick(R.id.tv_title_bar_right)
    void closeBack() {
        click2Back();
    }

    /**
     * Managers that submit sends as the users array. The list is replaced by setView, by the
     * manager dialog or by the hasRetail branch.
     */
    private List<StaffBean> newSelectUser = new ArrayList<>();
    private MyPicSelectFarmFragment myPicSelectFarmFragment;

    private void loadPhotoModel(ArrayList<String> picList) {
        // Passes true, 3 and the picture list to the fragment. replace() swaps out whatever
        // fragment photoFrame already holds, so the field always points at the fragment on screen.
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(true, 3, picList);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }

    /**
     * Checks run in order, and only the first failing message is shown; the method returns true
     * only when every check passes. The area must be non-empty and must not read 0.0, which the
     * watchers produce when length or width is 0.
     */
    private boolean dataCheck() {
        String text = "";
        boolean flag = false;
        if (type == 1 && (LandId == -1 || LandId == 0)) {
            text = "地块id错误从新选择设置";
        } else if (TextUtils.isEmpty(etMyFarmlandDetailName.getText().toString().trim())) {
            text = "请输入地块名称";
        } else if (TextUtils.isEmpty(etMyParkDetailSort.getText().toString().trim())) {
            text = "请输入地块排序";
        } else if (TextUtils.isEmpty(etMyFarmlandDetailAddress.getText().toString().trim())) {
            text = "请选择地址";
        } else if (TextUtils.isEmpty(etMyParkDetailAddress.getText().toString().trim())) {
            text = "请输入详细地址";
        } else if (TextUtils.isEmpty(etMyParkDetailArea.getText().toString().trim())) {
            text = "请输入面积";
        } else if ("0.0".equals(etMyParkDetailArea.getText().toString().trim())) {
            text = "请输入正确的棚长,棚宽";
        }else if (TextUtils.isEmpty(tvMyFarmlandGis.getText().toString().trim())) {
            text = "请完成圈地";
        }else if (TextUtils.isEmpty(tvMyFarmlandDetailType.getText().toString().trim())) {
            text = "请选择管理员";
        } else {
            flag = true;
        }
        if (!flag) {
            tos(text);
        }
        return flag;
    }

    private MyFarmLandListBean.RecordsBean dataLand;

    private void getData() {

        // Fetches one plot by appending LandId to the path. Only a successful body with data
        // reaches setView; an error leaves the form empty.
        GetRequest<BaseModel<MyFarmLandListBean.RecordsBean>> request = OkGo.<BaseModel<MyFarmLandListBean.RecordsBean>>get("https://api.agri.example/" + ApiConstant.ACTION_GETPLOTBYID + LandId)
                .tag(this);
        request.execute(new MyCallback<BaseModel<MyFarmLandListBean.RecordsBean>>() {
            @Override
            public void onMyError(Response<BaseModel<MyFarmLandListBean.RecordsBean>> response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<MyFarmLandListBean.RecordsBean>> response) {
                after();
                if (response.body().success && response.body().data != null) {
                    setView(response.body().data);
                }
            }
        });
    }

    private List<MyCampusBean.UserVOSBean> selectUser;
    /**
     * Copies a stored plot into the form and into the fields submit reads, so an unchanged edit
     * resends the same region, coordinates and boundary.
     */
    public void setView(MyFarmLandListBean.RecordsBean dataLand) {
        this.dataLand = dataLand;
         // Replaces any boundary passed in the intent with the stored one.
         enclosureCoordinates = dataLand.getEnclosureCoordinates();
        if (MyTextUtils.isNotNull(enclosureCoordinates)) {
            tvMyFarmlandGis.setText("已选择");

        }
        etMyFarmlandDetailName.setText(dataLand.getName());
        etMyFarmlandDetailAddress.setText(dataLand.getProvince() + dataLand.getCity() + dataLand.getArea());
        province = dataLand.getProvince();
        city = dataLand.getCity();
        country = dataLand.getArea();
        // Coordinates are kept as strings, matching the strings the map screen returns.
        lat = dataLand.getLatitude() + "";
        lon = dataLand.getLongitude() + "";
        etMyParkDetailAddress.setText(dataLand.getAddress());
        // Area and unit come from the server, not from length and width, which stay empty in edit
        // mode. Typing into only one of them therefore clears the area.
        etMyParkDetailArea.setText(dataLand.getTotalAreaVal() + "");
        etMyParkDetailSort.setText(dataLand.getSort() + "");
        tvAddAreaNext.setText(dataLand.getTotalAreaUnit());
        // Linear search for the stored plotType id. If the types have not arrived yet, getLandType
        // does the same match later.
        if (dataLandType != null && dataLandType.size() > 0) {
            for (int i = 0; i < dataLandType.size(); i++) {
                if (dataLand.getPlotType() == dataLandType.get(i).getId()) {
                    code = dataLandType.get(i).getId();
                    etMyFarmlandDetailType.setText(dataLandType.get(i).getName());
                }
            }
        }
        // newSelectUser is cleared and then filled with the stored users. Names are joined with ";"
        // and no trailing separator, e.g. three users give "a;b;c".
        selectUser = dataLand.getUserVOS();
        String userNames = "";
        if (selectUser != null) {
            newSelectUser.clear();
            for (int i = 0; i < selectUser.size(); i++) {
                StaffBean staffBean = new StaffBean();
                staffBean.setNickname(selectUser.get(i).getUsername());
                staffBean.setUserId(selectUser.get(i).getUserId());
                newSelectUser.add(staffBean);
                if (i == selectUser.size() - 1) {
                    userNames += dataLand.getUserVOS().get(i).getUsername();
                } else {
                    userNames += dataLand.getUserVOS().get(i).getUsername() + ";";
                }
            }
        }

        tvMyFarmlandDetailType.setText(userNames);
        // Only non-empty stored pictures are passed, in the order pic1 to pic3, and the photo
        // fragment is rebuilt with them.
        ArrayList<String> picList = new ArrayList<>();
        if (MyTextUtils.isNotNull(dataLand.getPic1()))
            picList.add(dataLand.getPic1());
        if (MyTextUtils.isNotNull(dataLand.getPic2()))
            picList.add(dataLand.getPic2());
        if (MyTextUtils.isNotNull(dataLand.getPic3()))
            picList.add(dataLand.getPic3());
        loadPhotoModel(picList);

    }

    /**
     * Loads company staff by appending getCompanyId() to the path.
     */
    private void getDataStaff() {

        GetRequest<BaseModel<List<StaffBean>>> request = OkGo.<BaseModel<List<StaffBean>>>get("https://api.agri.example/" + ApiConstant.ACTION_USERS + getCompanyId())
                .tag(this);
        request.execute(new MyCallback<BaseModel<List<StaffBean>>>() {
            @Override
            public void onMyError(Response<BaseModel<List<StaffBean>>> response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<List<StaffBean>>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    dataStaff = response.body().data;
                    // In add mode the current user is preselected. selectUser feeds the dialog's
                    // initial selection, and newSelectUser is what submit sends. newSelectUser is
                    // appended to here, not cleared.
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
        });
    }

    private void getLandType() {

        // Requests the plot types for type id "1", appended to the path.
        GetRequest<BaseModel<List<LandTypeBean>>> request = OkGo.<BaseModel<List<LandTypeBean>>>get("https://api.agri.example/" + ApiConstant.ACTION_GET_PLOUTTYPEBEYTYPEID + "1")
                .tag(this);
        request.execute(new MyCallback<BaseModel<List<LandTypeBean>>>() {
            @Override
            public void onMyError(Response<BaseModel<List<LandTypeBean>>> response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<List<LandTypeBean>>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success && response.body().data != null) {
                    dataLandType = response.body().data;
                    // Add mode defaults to the first type in the list.
                    if (type != 1 & dataLandType != null && dataLandType.size() > 0) {
                        etMyFarmlandDetailType.setText(dataLandType.get(0).getName());
                        code = dataLandType.get(0).getId();
                    } else if (type == 1 && dataLand != null) {
                        for (LandTypeBean landType : dataLandType) {
                            if (dataLand.getPlotType() == landType.getId()) {
                                code = landType.getId();
                                etMyFarmlandDetailType.setText(landType.getName());
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Returns null rather than an empty array for a null or empty list, and the type picker treats
     * null as no data.
     */
    public String[] getLandNameList(List<LandTypeBean> Land) {
        String[] LandArray = null;
        if (Land != null && Land.size() > 0) {
            LandArray = new String[Land.size()];
            for (int i = 0; i < Land.size(); i++) {
                LandArray[i] = Land.get(i).getName();
            }
        }

        return LandArray;
    }


    /**
     * Region and position come from setView or the map result. submit sends them as province,
     * city, area, latitude and longitude.
     */
    private String province;
    private String city;
    private String country;

    private String lat;

    private String lon;
    private String[] LandAreaType;

    /**
     * Builds the JSON body from the form and from the fields set by setView, the pickers and
     * onActivityResult, then posts it to the insert or update action.
     */
    private void submit(ArrayList<String> photoList) {
        before();

        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> users = new ArrayList<>();
        params.put("area", country);
        // An empty city falls back to the country value.
        if (MyTextUtils.isNotNull(city)) {
            params.put("city", city);
        } else {
            params.put("city", country);
        }
        params.put("plotType", code);
        params.put("plotTypeDec", etMyFarmlandDetailType.getText().toString().trim());
        params.put("companyId", getCompanyId());
        params.put("name", etMyFarmlandDetailName.getText().toString().trim());
        params.put("province", province);
        params.put("totalAreaUnit", tvAddAreaNext.getText().toString().trim());
        params.put("totalAreaVal", etMyParkDetailArea.getText().toString().trim());
        params.put("address", etMyParkDetailAddress.getText().toString().trim());
        // dataCheck has already ensured the sort text is non-empty before this parse.
        params.put("sort", Integer.parseInt(etMyParkDetailSort.getText().toString().trim()));
        params.put("latitude", lat);
        params.put("longitude", lon);

        if (newSelectUser != null && newSelectUser.size() > 0) {
            for (int i = 0; i < newSelectUser.size(); i++) {
                Map<String, Object> user = new HashMap<>();
                user.put("userId", newSelectUser.get(i).getUserId());
                user.put("username", newSelectUser.get(i).getNickname());
                users.add(user);
            }
        }

        // Each manager becomes an object with userId and username; an empty newSelectUser gives an
        // empty array.
        JSONArray jsonArray = new JSONArray(users);
        params.put("users", jsonArray);

        // Later indexes overwrite the blanks written earlier. A list of two sets pic1 and pic2 and
        // leaves pic3 empty, and indexes past 2 are ignored. With no list, edit mode resends the
        // stored pictures, and add mode sends no picture keys.
        if (photoList != null && photoList.size() > 0) {
            for (int i = 0; i < photoList.size(); i++) {
                if (0 == i) {
                    params.put("pic1", photoList.get(i));
                    params.put("pic2", "");
                    params.put("pic3", "");
                }
                if (1 == i) {
                    params.put("pic2", photoList.get(i));
                    params.put("pic3", "");
                }
                if (2 == i) {
                    params.put("pic3", photoList.get(i));
                }
            }
        } else {
            if (dataLand != null) {
                if (MyTextUtils.isNotNull(dataLand.getPic1())) {
                    params.put("pic1", dataLand.getPic1());
                }
                if (MyTextUtils.isNotNull(dataLand.getPic2())) {
                    params.put("pic2", dataLand.getPic2());
                }
                if (MyTextUtils.isNotNull(dataLand.getPic3())) {
                    params.put("pic3", dataLand.getPic3());
                }
            }
        }

        String action = ApiConstant.ACTION_INSERPLOT;
        // Edit mode adds the plot id and switches to the update action.
        if (type == 1) {
            params.put("id", LandId);
            action = ApiConstant.ACTION_UPDATEPLOT;
        }
        params.put("enclosureCoordinates", enclosureCoordinates);
        PostRequest<BaseModel<String>> request = OkGo.<BaseModel<String>>post("https://api.agri.example/" + action)
                .tag(this);
        // The map is wrapped in a JSONObject so that the users JSONArray is nested as an array.
        request.upJson(new JSONObject(params));
        request.execute(new MyCallback<BaseModel<String>>() {

            @Override
            public void onMyError(Response<BaseModel<String>> response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                // On success, subscribers to LandStateChange are notified and the screen closes.
                // On failure, the server message is shown and the form stays open.
                if (response.body().success) {
                    if (type == 1) {
                        tos("修改成功");
                    } else {
                        tos("添加成功");
                    }

                    EventBus.getDefault().post(new EventCenter.LandStateChange());
                    back();
                } else {
                    tos(response.body().message);
                }
            }
        });
    }

    /**
     * Request code for the map screen started from the address and boundary rows. LOCATION_REQUEST
     * results are also handled in onActivityResult.
     */
    private static final int GIS_REQUEST_CODE = 202;
    private static final int LOCATION_REQUEST = 201;
    private String snippet;

    @OnClick({R.id.bt_my_detail_submit, R.id.tv_my_farmland_gis, R.id.tv_add_area_next, R.id.et_my_farmland_detail_type, R.id.tv_my_farmland_detail_type, R.id.et_my_farmland_detail_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_my_detail_submit:
                // Upload runs only when dataCheck passes and AppUtils.isFastDoubleClick() returns
                // true. The submission itself continues in uploadPic's callbacks.
                if (dataCheck()) {
                    if (AppUtils.isFastDoubleClick()) {
                        uploadPic();
                    }
                }
                break;
            case R.id.tv_my_farmland_gis:
            case R.id.et_my_farmland_detail_address:
                // Both the address row and the boundary row open the map screen. An existing
                // boundary is sent along with the current area and name, and lat and lon are sent
                // even when still null.
                Intent locationIntent = new Intent(this, LandGisActivity.class);
                locationIntent.putExtra("editOneLand",true);
                if (MyTextUtils.isNotNull(enclosureCoordinates)) {
                    locationIntent.putExtra("enclosureCoordinates",enclosureCoordinates);
                    locationIntent.putExtra("ParkDetailArea",etMyParkDetailArea.getText().toString().trim());
                    locationIntent.putExtra("landName",etMyFarmlandDetailName.getText().toString());
                }
                locationIntent.putExtra("lat",lat);
                locationIntent.putExtra("lon",lon);
                forward2(locationIntent, GIS_REQUEST_CODE);
                break;
            case R.id.et_my_farmland_detail_type:
                if (dataLandType != null && getLandNameList(dataLandType) != null) {
                    // The picker index maps back to the same index in dataLandType for both the id
                    // and the name.
                    PickUtil.selectSingleCondition(this, getLandNameList(dataLandType), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            code = dataLandType.get(options1).getId();
                            etMyFarmlandDetailType.setText(getLandNameList(dataLandType)[options1]);
                        }
                    });
                } else {
                    T.showShort(this, "该选项没有信息");
                }

                break;
            case R.id.tv_add_area_next:
                if (LandAreaType != null) {
                    PickUtil.selectSingleCondition(this, LandAreaType, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            tvAddAreaNext.setText(LandAreaType[options1]);
                        }
                    });
                }
                break;
            case R.id.tv_my_farmland_detail_type:
                // With hasRetail set, a tap only resets the managers to the current user.
                // Otherwise the multi-select dialog opens with selectUser checked. Its result
                // replaces newSelectUser, and the shown names are joined by ";" with no trailing
                // separator.
                if (!(boolean) SPUtils.get(MyParkFarmlandAddActivity.this, "hasRetail", false)) {
                    if (dataStaff != null) {
                        SelectMuchDialog selectMuchDialog = new SelectMuchDialog(MyParkFarmlandAddActivity.this, dataStaff, selectUser, new SelectMuchDialog.MuchClickListener() {
                            @Override
                            public void userClick(List<StaffBean> selectUser) {
                                newSelectUser.clear();
                                newSelectUser.addAll(selectUser);
                                String cleaner = "";
                                if (selectUser != null) {
                                    for (int j = 0; j < selectUser.size(); j++) {

                                        if (j == selectUser.size() - 1) {
                                            cleaner += selectUser.get(j).getNickname();
                                        } else {
                                            cleaner += selectUser.get(j).getNickname() + ";";
                                        }
                                    }
                                }
                                tvMyFarmlandDetailType.setText(cleaner);
                            }
                        });

                        selectMuchDialog.debugDialogShow();
                    } else {
                        tos("该选项没有信息");
                    }
                } else {
                    newSelectUser.clear();
                    StaffBean staffBean = new StaffBean();
                    staffBean.setUserId(getUserId_2());
                    staffBean.setNickname(getUserName());
                    newSelectUser.add(staffBean);
                }

                break;
        }
    }

    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;

    @BindView(R.id.gis_layout)
    LinearLayout gisLayout;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; other result codes leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOCATION_REQUEST:
                    data.getStringExtra("address");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("adName");
                    snippet = data.getStringExtra("snippet");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    etMyFarmlandDetailAddress.setText(province + city + country);
                    etMyParkDetailAddress.setText(snippet);
                    break;
                case GIS_REQUEST_CODE:
                    enclosureCoordinates = data.getStringExtra("enclosureCoordinates");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("adName");
                    snippet = data.getStringExtra("snippet");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    // The map returns the area as the "mul" string, which replaces any computed
                    // area.
                    String mul = data.getStringExtra("mul");
                    etMyParkDetailArea.setText(mul);
                    etMyFarmlandDetailAddress.setText(province + city + country);
                    // The detailed address is the snippet minus its first n characters, where n is
                    // the length of the province + city + country text just set. For example, a
                    // 6-character region prefix is cut from the start of the snippet.
                    etMyParkDetailAddress.setText(snippet.substring(etMyFarmlandDetailAddress.getText() != null ? etMyFarmlandDetailAddress.getText().length() : 0));
                    // The marker is cleared when no boundary came back, so dataCheck then asks for
                    // one.
                    tvMyFarmlandGis.setText(MyTextUtils.isNull(enclosureCoordinates)?"":"已选择");
                    break;
            }
        }
    }

    @BindView(R.id.tv_my_farmland_gis)
    TextView tvMyFarmlandGis;

    /**
     * Lets the photo fragment upload its pictures first. onNoDaraChange and onUpload submit the
     * returned list, and onNoSelect submits null so that stored pictures are kept. onError calls
     * after() and shows the message without submitting.
     */
    private void uploadPic() {
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onNoDaraChange(ArrayList<String> list) {
                submit(list);
            }

            @Override
            public void onNoSelect(String str) {
                submit(null);
            }

            @Override
            public void onUpload(ArrayList<String> list) {
                submit(list);
            }

            @Override
            public void onError(String str) {
                after();
                tos(str);
            }
        });
    }
}
