/*
 * Lets the user create a new plot or edit an existing one, chosen by the "type" extra (1 means
 * edit, with the plot looked up by "LandId"), and posts the result as JSON to an insert or update
 * endpoint. Startup reads the intent, builds the form and the area watchers, then fires land-type,
 * staff and, in edit mode, plot requests whose callbacks fill shared fields in whatever order they
 * return. Address and boundary data come back from map screens through onActivityResult under
 * request codes 201 and 202. Submitting validates the form, lets the photo fragment upload images,
 * and only then builds and posts the payload, broadcasting a change event on success.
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

/**
 * Form state lives in the fields below and is read only when submit builds the payload, so every
 * screen result or network callback that changes the form must also update the matching field, not
 * just the label.
 */
public class MyParkFarmlandAddV4Activity extends BaseActivity {

    @BindView(R.id.et_my_farmland_detail_name)
    EditText etMyFarmlandDetailName;
    @BindView(R.id.et_my_farmland_detail_address)
    TextView etMyFarmlandDetailAddress;
    @BindView(R.id.et_my_park_detail_address)
    EditText etMyParkDetailAddress;
    @BindView(R.id.et_my_park_detail_width)
    EditText etMyParkDetailWidth;
    @BindView(R.id.et_my_park_detail_length)
    EditText etMyParkDetailLength;
    @BindView(R.id.et_my_park_detail_area)
    TextView etMyParkDetailArea;
    @BindView(R.id.et_my_park_detail_sort)
    EditText etMyParkDetailSort;
    @BindView(R.id.tv_add_area_next)
    TextView tvAddAreaNext;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView tvMyFarmlandDetailType;
    @BindView(R.id.et_my_farmland_detail_type)
    TextView etMyFarmlandDetailType;
    @BindView(R.id.bt_my_detail_submit)
    Button btMyDetailSubmit;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.tv_my_farmland_gis)
    TextView tvMyFarmlandGis;
    @BindView(R.id.gis_layout)
    LinearLayout gisLayout;
    /**
     * Admins sent as the "users" array; refilled by the admin dialog and by setView, and seeded
     * with the current user for a new plot or a retail user.
     */
    private List<StaffBean> newSelectUser=new ArrayList<>();
    private MyPicSelectFarmFragment myPicSelectFarmFragment;
    private List<StaffBean> dataStaff;
    private List<LandTypeBean> dataLandType;
    /**
     * Admins preselected in the multi-select dialog; set from the fetched plot or, for a new plot,
     * to the current user.
     */
    private List<MyCampusBean.UserVOSBean> selectUser;
    /**
     * Plot fetched in edit mode; submit reuses its pictures when the photo fragment reports no
     * images. Stays null for a new plot.
     */
    private MyFarmLandListBean.RecordsBean dataLand;
    /**
     * Unit choices from the Land_area_type array, shown by the picker behind tvAddAreaNext.
     */
    private String[] LandAreaType;
    /**
     * Id of the chosen land type, sent as plotType; zero until a type is picked or defaulted.
     */
    private int code;
    private String name;
    /**
     * -1 when the extra is absent; dataCheck rejects -1 and 0 in edit mode.
     */
    private int LandId=-1;
    /**
     * 1 puts the screen in edit mode; any other value, including the -1 default, means a new plot.
     */
    private int type;
    /**
     * Boundary string sent as is in the payload; it comes from the intent, the fetched plot or a
     * 202 result, and stays null if none supplies it.
     */
    private String enclosureCoordinates;
    private boolean isFromLandGis;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this,R.layout.activity_v4_my_park_farmland_add,null);
    }

    /**
     * onInitView and onInitData branch on type, and the edit path needs LandId, so both are read
     * here with -1 as their default.
     */
    @Override
    protected void onInitIntent() {
        Intent intent=getIntent();
        LandId=intent.getIntExtra("LandId",-1);
        type=intent.getIntExtra("type",-1);
        name = intent.getStringExtra("name");
        isFromLandGis=intent.getBooleanExtra("fromLandGis",false);
        // When opened from the GIS screen with coordinates already drawn, the GIS button is marked
        // and made unclickable, so the boundary cannot be redrawn from here.
        if(isFromLandGis){
            enclosureCoordinates =intent.getStringExtra("enclosureCoordinates");
            if(MyTextUtils.isNotNull(enclosureCoordinates)){
                tvMyFarmlandGis.setText("已圈地");
                tvMyFarmlandGis.setClickable(false);
            }
            KLog.e(getIntent().getStringExtra("gardenName")+"getIntent().getStringExtra(\"gardenName\")");
        }
        LandAreaType=getResources().getStringArray(R.array.Land_area_type);
    }

    @Override
    protected void onInitView() {
        // A new plot gets an empty photo fragment right away; in edit mode the fragment is created
        // only in setView once the plot has loaded, and uploadPic relies on it existing.
        if (type!=1){
            tvTitleBarLeft.setText(getString(R.string.newly_increased_greenhouse));
            loadPhotoModel(null);
        }else{
            tvTitleBarLeft.setText(getString(R.string.edit_increased_greenhouse));
        }

        // Channel builds hide the boundary-drawing entry entirely.
        if (ChannelUtil.isChannelApp()) {
            gisLayout.setVisibility(View.GONE);
        }
        //监听长度的变化
        etMyParkDetailLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //限定两位小数
                EditTextUtil.keepTwoDecimals(etMyParkDetailLength,6,2);
                // Area is recomputed on each edit of length or width as their product divided by
                // 666.00, with 2 passed as the last argument. Example: length 20 and width 33.3
                // give 666, so the area shows a quotient of 1. If either field is empty the area
                // is cleared, which dataCheck then rejects.
                if (MyTextUtils.isNotNull(etMyParkDetailLength.getText().toString())&&MyTextUtils.isNotNull(etMyParkDetailWidth.getText().toString())){
                    etMyParkDetailArea.setText(""+MathUtil.div(MathUtil.mul(Double.parseDouble(etMyParkDetailLength.getText().toString()),Double.parseDouble(etMyParkDetailWidth.getText().toString())),666.00,2));
                }else {
                    etMyParkDetailArea.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //监听宽度的变化
        etMyParkDetailWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //限定两位小数
                EditTextUtil.keepTwoDecimals(etMyParkDetailWidth,6,2);
                // Same calculation as the length watcher, so whichever field is edited last yields
                // the same area.
                if (MyTextUtils.isNotNull(etMyParkDetailLength.getText().toString())&&MyTextUtils.isNotNull(etMyParkDetailWidth.getText().toString())){
                    etMyParkDetailArea.setText(""+MathUtil.div(MathUtil.mul(Double.parseDouble(etMyParkDetailLength.getText().toString()),Double.parseDouble(etMyParkDetailWidth.getText().toString())),666.00,2));
                }else {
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
        // The land-type and staff requests run alongside getData, and each callback checks what
        // has already arrived (see setView and getLandType). before() is called once here, while
        // each request's callback calls after().
        before();
        getLandType();
        // The hasRetail flag stored in SPUtils picks the admin mode: without it the company staff
        // list is fetched for the picker; with it the current user becomes the only admin and no
        // staff request is made.
        if (!(boolean)SPUtils.get(this,"hasRetail",false)){
            getDataStaff();
        }else {
            tvMyFarmlandDetailType.setText(getUserName());
            newSelectUser.clear();
            StaffBean staffBean=new StaffBean();
            staffBean.setUserId(getUserId_2());
            staffBean.setNickname(getUserName());
            newSelectUser.add(staffBean);
        }
        if (type==1){
            getData();
        }

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Request codes 201 (address map) and 202 (boundary drawing) tie these launches to the cases
     * in onActivityResult.
     */
    @OnClick({R.id.et_my_farmland_detail_address, R.id.tv_add_area_next,  R.id.tv_my_farmland_detail_type,R.id.et_my_farmland_detail_type, R.id.bt_my_detail_submit,  R.id.tv_my_farmland_gis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_my_farmland_detail_address: // 跳转到地图
                Intent intent = new Intent(this, MapLocationActivity.class);
                // lat and lon stay null until an address result or a loaded plot sets them, so a
                // new plot opens the map with null extras.
                intent.putExtra("lat",lat);
                intent.putExtra("lon",lon);
                forward2(intent, 201);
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
                // Re-read from SPUtils on each click rather than cached.
                boolean hasRetail = (boolean)SPUtils.get(this,"hasRetail",false);
                if (!hasRetail){
                    if (dataStaff != null) {
                        // The dialog lists dataStaff with selectUser preselected; its callback
                        // replaces newSelectUser with the picks and rewrites the label.
                        new SelectMuchDialog(this,dataStaff,selectUser,new SelectMuchDialog.MuchClickListener() {
                            @Override
                            public void userClick(List<StaffBean> str) {
                                newSelectUser.clear();
                                newSelectUser.addAll(str);
                                String cardName="";
                                if (str!=null){
                                for (int i =0;i<str.size();i++){
                                    // Joins nicknames with ";" and no trailing separator, e.g.
                                    // picks X and Y give "X;Y"; both branches of the outer ternary
                                    // build the same string.
                                    cardName=cardName.equals("")?(i== str.size()-1?cardName+str.get(i).getNickname():cardName+str.get(i).getNickname()+";"): (i== str.size()-1?cardName+str.get(i).getNickname():cardName+str.get(i).getNickname()+";");
                                }}
                            tvMyFarmlandDetailType.setText(cardName);
                            }
                        }).debugDialogShow();
                    } else {
                        tos("该选项没有信息");
                    }
                }else {
                    // Retail users cannot pick; a click just resets the admins to the current
                    // user.
                    newSelectUser.clear();
                    StaffBean staffBean=new StaffBean();
                    staffBean.setUserId(getUserId_2());
                    staffBean.setNickname(getUserName());
                    newSelectUser.add(staffBean);
                }
                break;
            case R.id.et_my_farmland_detail_type:
                // getLandNameList returns null for an empty list, so the picker opens only when at
                // least one type exists; options1 indexes both the names and dataLandType, which
                // share order.
                if (dataLandType != null && getLandNameList(dataLandType) != null) {
                    PickUtil.selectSingleCondition(this, getLandNameList(dataLandType), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            code=dataLandType.get(options1).getId();
                            etMyFarmlandDetailType.setText(getLandNameList(dataLandType)[options1]);
                        }
                    });
                } else {
                    T.showShort(MyParkFarmlandAddV4Activity.this, "该选项没有信息");
                }
                break;
            case R.id.bt_my_detail_submit:
                // dataCheck runs first and short-circuits, so its messages show before
                // AppUtils.isFastDoubleClick is consulted; the upload starts only when both return
                // true.
                if (dataCheck() && AppUtils.isFastDoubleClick()) {
                    uploadPic();
                }
                break;
            case R.id.tv_my_farmland_gis:
                Intent intent1 = new Intent(this, LandGisActivity.class);
                intent1.putExtra("editOneLand",true);
                // Boundary, area and name are passed only when a boundary already exists, so the
                // drawing screen can show it for editing.
                if (MyTextUtils.isNotNull(enclosureCoordinates)) {
                    intent1.putExtra("enclosureCoordinates", enclosureCoordinates);
                    intent1.putExtra("ParkDetailArea",etMyParkDetailArea.getText().toString().trim());
                    intent1.putExtra("landName",etMyFarmlandDetailName.getText().toString());
                }
                intent1.putExtra("lat", lat);
                intent1.putExtra("lon", lon);
                forward2(intent1, 202);
                break;
        }
    }

    /**
     * Passes true, 3 and images to the fragment; null starts it empty, a list preloads existing
     * pictures, and replace() swaps out any fragment already in photoFrame.
     */
    private void loadPhotoModel(ArrayList<String> images) {
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(true, 3, images);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }


    /**
     * Checks run in order and stop at the first failure, so only one message shows at a time. Edit
     * mode also needs a LandId other than -1 and 0.
     */
    private boolean dataCheck(){
        if (type==1&&(LandId==-1||LandId==0)){
            tos("地块id错误从新选择设置");
            return false;
        }
        if(TextUtils.isEmpty(etMyFarmlandDetailName.getText().toString().trim())){
            tos("请输入地块名称");
            return false;
        }
        if(TextUtils.isEmpty(etMyParkDetailSort.getText().toString().trim())){
            tos("请输入地块排序");
            return false;
        }
        if(TextUtils.isEmpty(etMyFarmlandDetailAddress.getText().toString().trim())){
            tos("请选择地址");
            return false;
        }
        if(TextUtils.isEmpty(etMyParkDetailAddress.getText().toString().trim())){
            tos("请输入详细地址");
            return false;
        }
        if(TextUtils.isEmpty(etMyParkDetailArea.getText().toString().trim())){
            tos("请输入面积");
            return false;
        }
        // Rejects an area whose text is exactly "0.0"; an empty area was already caught above.
        if ("0.0".equals(etMyParkDetailArea.getText().toString().trim())) {
            tos("请输入正确的棚长,棚宽");
            return false;
        }

        if(TextUtils.isEmpty(tvMyFarmlandDetailType.getText().toString().trim())){
            tos("请选择管理员");
            return false;
        }

        return true;
    }
    /**
     * Appends LandId to the lookup path and hands the body to setView only when success is set and
     * data is non-null; both outcomes call after().
     */
    private void getData(){
        String url = "https://api.agri-cloud.example/" + ApiConstant.ACTION_GETPLOTBYID + LandId;
        GetRequest<BaseModel<MyFarmLandListBean.RecordsBean>> getRequest = OkGo.get(url);
        //添加tag，用于统一管理，给整个activity的网络请求添加tag
        getRequest.tag(this).execute(new MyCallback<BaseModel<MyFarmLandListBean.RecordsBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<MyFarmLandListBean.RecordsBean>> response) {
                after();
                if (response.body().success && response.body().data != null) {
                    MyFarmLandListBean.RecordsBean data = response.body().data;
                    setView(data);
                }
            }


            @Override
            public void onMyError(Response response) {
                after();
            }

        });
    }

    /**
     * Fills the form and shared fields from a fetched plot. Length and width are not filled, so
     * the area shows the stored value until either is edited; the watchers then overwrite it, or
     * clear it while the other field is empty.
     */
    public void setView(MyFarmLandListBean.RecordsBean data) {
        dataLand=data;
        enclosureCoordinates=data.getEnclosureCoordinates();
        if (MyTextUtils.isNotNull(enclosureCoordinates)) {
            tvMyFarmlandGis.setText("已选择");
        }
        etMyFarmlandDetailName.setText(data.getName());
        etMyFarmlandDetailAddress.setText(data.getProvince()+data.getCity()+data.getArea());
        province=data.getProvince();
        city=data.getCity();
        country=data.getArea();
        // The numbers are stored as strings because lat and lon are passed as string extras and
        // sent as strings.
        lat=""+data.getLatitude();
        lon=""+data.getLongitude();
        etMyParkDetailAddress.setText(data.getAddress());
        etMyParkDetailArea.setText(""+data.getTotalAreaVal());
        etMyParkDetailSort.setText(""+data.getSort());
        tvAddAreaNext.setText(data.getTotalAreaUnit());
        // The plot type label is filled here if the land types have already arrived. getData and
        // getLandType run concurrently, so getLandType fills it otherwise.
        if (dataLandType!=null&&dataLandType.size()>0){
            for(int i=0 ; i<dataLandType.size();i++){
                if (data.getPlotType()==dataLandType.get(i).getId()){
                    code=dataLandType.get(i).getId();
                    etMyFarmlandDetailType.setText(dataLandType.get(i).getName());
                }
            }
        }
        String userNameStr = "";
        selectUser=data.getUserVOS();
        if (selectUser!=null){
            // The admins sent are the plot's, as shown.
            newSelectUser.clear();
        for (int i=0;i<selectUser.size();i++){
            StaffBean staffBean=new StaffBean();
            staffBean.setNickname(selectUser.get(i).getUsername());
            staffBean.setUserId(selectUser.get(i).getUserId());
            newSelectUser.add(staffBean);
            // Builds the same ";"-joined label as the admin dialog, e.g. admins X and Y give
            // "X;Y"; with no admin list the label is set empty, which dataCheck rejects.
            userNameStr=userNameStr.equals("")?(i== data.getUserVOS().size()-1?userNameStr+data.getUserVOS().get(i).getUsername():userNameStr+data.getUserVOS().get(i).getUsername()+";"):(i== data.getUserVOS().size()-1?userNameStr+data.getUserVOS().get(i).getUsername():userNameStr+data.getUserVOS().get(i).getUsername()+";");
        }
        }
        tvMyFarmlandDetailType.setText(userNameStr);
        // Only non-empty pic fields are kept, in order, so a plot with pic1 and pic3 gives a
        // two-item list.
        ArrayList<String> list=new ArrayList<>();
        if (MyTextUtils.isNotNull(data.getPic1())){
            list.add(data.getPic1());
        }
        if (MyTextUtils.isNotNull(data.getPic2())){
            list.add(data.getPic2());
        }
        if (MyTextUtils.isNotNull(data.getPic3())){
            list.add(data.getPic3());
        }
        loadPhotoModel(list);

    }
    /**
     * Fetches the company's staff for the admin picker. In new-plot mode a non-empty list also
     * seeds selectUser, newSelectUser and the label with the current user; newSelectUser is
     * appended to here, not cleared.
     */
    private void getDataStaff() {

        String url = "https://api.agri-cloud.example/" + ApiConstant.ACTION_USERS+getCompanyId();
        GetRequest<BaseModel<List<StaffBean>>> getRequest = OkGo.get(url);
        //添加tag，用于统一管理，给整个activity的网络请求添加tag
        getRequest.tag(this).execute(new MyCallback<BaseModel<List<StaffBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<StaffBean>>> response) {
                after();
                KLog.e("11"+response.body());
                if (response.body().success ) {
                    dataStaff = response.body().data;
                    if (dataStaff != null && dataStaff.size() > 0) {
                        if (type!=1) {
                            selectUser=new ArrayList<>();
                            MyCampusBean.UserVOSBean  staffBean=new MyCampusBean.UserVOSBean();
                            staffBean.setUsername(getUserName());
                            staffBean.setUserId(getUserId_2());
                            selectUser.add(staffBean);
                            StaffBean staffBean1=new StaffBean();
                            staffBean1.setUserId(getUserId_2());
                            staffBean1.setNickname(getUserName());
                            newSelectUser.add(staffBean1);
                            tvMyFarmlandDetailType.setText(getUserName());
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
     * Fetches the land types with 1 appended as the type id; a failure leaves dataLandType null,
     * and the type picker then shows its no-data message.
     */
    private void getLandType() {

        String url = "https://api.agri-cloud.example/" + ApiConstant.ACTION_GET_PLOUTTYPEBEYTYPEID+1;
        GetRequest<BaseModel<List<LandTypeBean>>> getRequest = OkGo.get(url);
        //添加tag，用于统一管理，给整个activity的网络请求添加tag
        getRequest.tag(this).execute(new MyCallback<BaseModel<List<LandTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<LandTypeBean>>> response) {
                after();
                KLog.e("11"+response.body());
                if (response.body().success && response.body().data != null) {
                    dataLandType = response.body().data;
                    // Only a new plot defaults to the first land type. In edit mode the type comes
                    // from the fetched plot, in setView or below, whichever runs last.
                    if (dataLandType != null && dataLandType.size() > 0&&type!=1) {
                            etMyFarmlandDetailType.setText(dataLandType.get(0).getName());
                            code=dataLandType.get(0).getId();
                        }
                    if (dataLandType != null && type==1 && dataLand!=null) {
                        for(int i=0 ; i<dataLandType.size();i++){
                            if (dataLand.getPlotType()==dataLandType.get(i).getId()){
                                code=dataLandType.get(i).getId();
                                etMyFarmlandDetailType.setText(dataLandType.get(i).getName());
                            }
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
     * Builds the picker labels in list order; returns null for a null or empty list, and each
     * caller checks for that.
     */
    public String[] getLandNameList(List<LandTypeBean> dataList) {
        String[] name = null;
        if (dataList != null && dataList.size() > 0) {
            name = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                name[i] = dataList.get(i).getName();
            }
        }
        return name;
    }

    /**
     * Address parts and coordinates are set by a 201 or 202 result or by setView, and submit sends
     * them; snippet is only set from a result.
     */
    private String province;  //  省份
    private String city;      //  市级
    private String country;   //  县级
    private String snippet;   //  详细地址
    private String lat;       //  纬度
    private String lon;       //  经度


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves every field untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择大棚地址成功
                case 201:
                    String address = data.getStringExtra("address");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("adName"); // 县级
                    snippet = data.getStringExtra("snippet");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    // Province, city and county are joined without separators for the summary
                    // label; snippet fills the detailed address.
                    etMyFarmlandDetailAddress.setText(province + city + country);
                    etMyParkDetailAddress.setText(snippet);
                    break;
                case 202:
                    String mul = data.getStringExtra("mul");
                    enclosureCoordinates = data.getStringExtra("enclosureCoordinates");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("adName"); // 县级
                    snippet = data.getStringExtra("snippet");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    // mul, the area returned by the drawing screen, replaces the area text
                    // directly.
                    etMyParkDetailArea.setText(mul);
                    etMyFarmlandDetailAddress.setText(province + city + country);
                    // Strips from snippet as many leading characters as the summary label just
                    // set, so the detailed field keeps only the remainder; e.g. a 6-character
                    // summary drops the first 6 characters. snippet must be at least that long.
                    etMyParkDetailAddress.setText(snippet.substring(etMyFarmlandDetailAddress.getText() != null ? etMyFarmlandDetailAddress.getText().length() : 0));
                    // An empty boundary clears the GIS label; any boundary marks it as chosen.
                    tvMyFarmlandGis.setText(MyTextUtils.isNull(enclosureCoordinates) ? "" : "已选择");
                    break;
            }
        }
    }

    /**
     * Builds the JSON payload from the form and shared fields and posts it; images is the
     * fragment's result and is null when nothing was selected.
     */
    private void submit(final ArrayList<String> images) {
        before();
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        map.put("area", country);
        // An empty city falls back to the county value.
        map.put("city", MyTextUtils.isNotNull(city)?city:country);
        map.put("plotType", code);
        map.put("plotTypeDec", etMyFarmlandDetailType.getText().toString().trim());
        map.put("companyId",getCompanyId());
        map.put("name", etMyFarmlandDetailName.getText().toString().trim());
        map.put("province", province);
        map.put("totalAreaUnit", tvAddAreaNext.getText().toString().trim());
        map.put("totalAreaVal", etMyParkDetailArea.getText().toString().trim());
        map.put("address", etMyParkDetailAddress.getText().toString().trim());
        // sort is sent as an int parsed from the field; dataCheck only ensures the field is not
        // empty.
        map.put("sort", Integer.parseInt(etMyParkDetailSort.getText().toString().trim()));
        map.put("latitude", lat);
        map.put("longitude", lon);
        // Each admin becomes an object with userId and username; an empty list still sends an
        // empty users array.
        if (newSelectUser!=null&&newSelectUser.size()>0){
            for(int i = 0;i<newSelectUser.size();i++){
                Map<String,Object> maps=new HashMap<>();
                maps.put("userId",newSelectUser.get(i).getUserId());
                maps.put("username",newSelectUser.get(i).getNickname());
                list.add(maps);
            }
        }
        JSONArray jsonArray=new JSONArray(list);
        map.put("users",jsonArray);
        // Pictures fill pic1 to pic3 by position, and each earlier slot blanks the later ones
        // first, so fewer images clear stale slots: two images set pic1 and pic2 and send pic3 as
        // "". Images past the third are ignored.
        if (images!=null&&images.size()>0){
            for (int i = 0;i<images.size();i++){
                if (i==0){
                    map.put("pic1",images.get(i));
                    map.put("pic2","");
                    map.put("pic3","");
                }
                if (i==1){
                    map.put("pic2",images.get(i));
                    map.put("pic3","");
                }
                if (i==2){
                    map.put("pic3",images.get(i));
                }
            }
        }else if (dataLand!=null){
            if(MyTextUtils.isNotNull(dataLand.getPic1())){
                map.put("pic1",dataLand.getPic1());
            }
            if(MyTextUtils.isNotNull(dataLand.getPic2())){
                map.put("pic2",dataLand.getPic2());
            }
            if(MyTextUtils.isNotNull(dataLand.getPic3())){
                map.put("pic3",dataLand.getPic3());
            }
        }
        String url= ApiConstant.ACTION_INSERPLOT;
        // Edit mode adds the plot id and switches to the update endpoint; otherwise the insert
        // endpoint is used.
        if (type==1){
            map.put("id",LandId);
            url=ApiConstant.ACTION_UPDATEPLOT;
        }
        // 设置圈地的坐标
        map.put("enclosureCoordinates", enclosureCoordinates);
        PostRequest<BaseModel<String>> postRequest = OkGo.post("https://api.agri-cloud.example/" + url);
        postRequest.tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                // On success the LandStateChange event is posted before the screen closes; on
                // failure the server message is shown and the form stays open.
                if (response.body().success) {
                    tos(type==1?"修改成功":"添加成功");
                    EventBus.getDefault().post(new EventCenter.LandStateChange());
                    MyParkFarmlandAddV4Activity.this.back();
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
     * The fragment decides the outcome: nothing selected submits null, and uploaded or unchanged
     * images submit that list. An upload error shows its message and calls after() without
     * submitting.
     */
    private void uploadPic() {
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onNoSelect(String str) {
                submit(null);
            }

            @Override
            public void onUpload(ArrayList<String> list) {
                submit(list);
            }

            @Override
            public void onError(String error) {
                after();
                tos(error);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> images) {
                submit(images);
            }
        });
    }
}
