/*
 * Collects the fields of a new plot (name, sort order, plot type, area unit, length and width,
 * address, crop stubble, planting date, administrators and up to three photos) and posts them as
 * one JSON body. Location data arrives as intent extras in onInitIntent, plot types and staff are
 * fetched in onInitData, and the user's choices are kept in fields until submit reads them.
 * Pressing submit runs dataCheck and then the photo fragment's upload, and every upload outcome
 * except an error ends in submit. A successful post broadcasts a LandStateChange event and closes
 * the screen. The crop choice comes back either on request code 203 or through onNewIntent, and
 * both paths recompute pickTime from the planting date.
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
 * Greenhouse or plot creation screen; the layout is supplied by addContentView and the base class
 * drives onInitIntent, onInitView and onInitData.
 */
public class MyParkFarmlandAddV2Activity extends BaseActivity {


    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.et_my_farmland_detail_name)
    EditText etMyFarmlandDetailName;
    @BindView(R.id.et_my_park_detail_sort)
    EditText etMyParkDetailSort;
    @BindView(R.id.et_my_farmland_detail_type)
    TextView etMyFarmlandDetailType;
    @BindView(R.id.et_my_farmland_detail_address)
    TextView etMyFarmlandDetailAddress;
    @BindView(R.id.et_my_park_detail_address)
    EditText etMyParkDetailAddress;
    @BindView(R.id.et_my_park_detail_length)
    EditText etMyParkDetailLength;
    @BindView(R.id.et_my_park_detail_width)
    EditText etMyParkDetailWidth;
    @BindView(R.id.tv_add_area_next)
    TextView tvAddAreaNext;
    @BindView(R.id.et_my_park_detail_area)
    TextView etMyParkDetailArea;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView tvMyFarmlandDetailType;
    @BindView(R.id.bt_my_detail_submit)
    Button btMyDetailSubmit;

    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.tv_my_park_detail_crop)
    TextView tvMyParkDetailCrop;
    @BindView(R.id.tv_my_park_detail_plan_time)
    TextView tvMyParkDetailPlanTime;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * Created in loadPhotoModel and used by uploadPic; it holds the photos chosen for the three
     * pic slots.
     */
    private MyPicSelectFarmFragment myPicSelectFarmFragment;
    //当添加一个园区时用到的

    private String province;
    /**
     * Region parts from the intent; they are shown joined in etMyFarmlandDetailAddress and sent
     * separately by submit.
     */
    private String city;
    private String country;
    /**
     * Full address text; setView strips the region prefix from it to fill the detail address
     * field.
     */
    private String snippet;
    /**
     * Coordinates passed through unchanged to submit as latitude and longitude.
     */
    private String lat;
    private String lon;
    /**
     * Initial area text shown by setView before the user types a length and width.
     */
    private String mul;

    private String name;
    /**
     * Sent unchanged to the server as enclosureCoordinates.
     */
    private String enclosureCoordinates;

    /**
     * Stays null until getLandType succeeds; the type picker refuses to open while it is null.
     */
    private List<LandTypeBean> dataLandType;
    /**
     * Staff list from getDataStaff; the administrator dialog opens only when this is non-null.
     */
    private List<StaffBean> dataStaff;
    /**
     * Read in submit only when no photo list is given, to carry over existing pic1 to pic3 values.
     */
    private MyFarmLandListBean.RecordsBean dataLand;
    /**
     * Pre-selection handed to SelectMuchDialog; getDataStaff fills it with the current user.
     */
    private List<MyCampusBean.UserVOSBean> selectUser;
    /**
     * The administrators actually sent as users by submit; initialised here, so clear and add
     * calls never meet null.
     */
    private List<StaffBean> newSelectUser = new ArrayList<>();
    /**
     * Area unit choices loaded from the Land_area_type string array resource.
     */
    private String[] LandAreaType;
    /**
     * Id of the chosen plot type, sent as plotType; it stays 0 until the type list loads or the
     * user picks one.
     */
    private int code;
    /**
     * Read from the intent with -1 as the default when no LandId extra is present.
     */
    private int LandId = -1;

    /**
     * When 1, neither loader pre-fills a default plot type or administrator.
     */
    private int type;

    /**
     * Expected picking date: the planting date shifted by the stubble's growth count, formatted
     * with a midnight time suffix.
     */
    private String pickTime;
    //作物品种生长期信息
    private SelectCropBean selectCrop;
    /**
     * Filled together with selectCrop and selectStubble from the crop selection result; only the
     * stubble's id and growth count feed the request.
     */
    private VarietyBean selectVariety;
    private StubbleBean selectStubble;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v2_my_park_farmland_add, null);
    }

    /**
     * The two picker cases break out of the switch to share the PickUtil call at the end; every
     * other case returns early.
     */
    @OnClick({R.id.bt_my_detail_submit, R.id.et_my_farmland_detail_type,
            R.id.tv_add_area_next, R.id.tv_my_farmland_detail_type,
            R.id.tv_my_park_detail_crop, R.id.tv_my_park_detail_plan_time})
    public void onViewClicked(View view) {
        String[] s;
        OnOptionsSelectListener onOptionsSelectListener ;
        switch (view.getId()) {
            case R.id.bt_my_detail_submit:
                // Validation runs before the double-click guard, so invalid input shows its toast
                // on every press.
                if (dataCheck()) {
                    if (AppUtils.isFastDoubleClick()) {
                        uploadPic();
                    }
                }
                return;
            case R.id.et_my_farmland_detail_type:
                // Both the list and its name array must exist; the array is rebuilt in the
                // listener to map the picked index back to a name.
                if (dataLandType != null && getLandNameList(dataLandType) != null) {
                    s = getLandNameList(dataLandType);
                    onOptionsSelectListener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The picker index maps to the same position in dataLandType, whose id
                            // becomes the plotType sent by submit.
                            code = dataLandType.get(options1).getId();
                            etMyFarmlandDetailType.setText(getLandNameList(dataLandType)[options1]);
                        }
                    };
                } else {
                    T.showShort(this, "该选项没有信息");
                    return;
                }

                break;
            case R.id.tv_add_area_next:
                // The unit picker needs the resource array; the chosen text is later sent as
                // totalAreaUnit.
                if (LandAreaType != null) {
                    s = LandAreaType;
                    onOptionsSelectListener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {

                            tvAddAreaNext.setText(LandAreaType[options1]);

                        }
                    };
                } else {
                    return;
                }

                break;
            case R.id.tv_my_farmland_detail_type:
                // With the hasRetail preference set, no dialog opens and the current user becomes
                // the only administrator.
                if (!((boolean) SPUtils.get(this, "hasRetail", false))) {
                    if (dataStaff != null) {
                        new SelectMuchDialog(this, dataStaff, selectUser, new SelectMuchDialog.MuchClickListener() {
                            @Override
                            public void userClick(List<StaffBean> selectUser) {
                                // The dialog result replaces the previous selection rather than
                                // adding to it.
                                newSelectUser.clear();
                                newSelectUser.addAll(selectUser);
                                String names = "";
                                if (selectUser != null) {
                                    for (int i = 0; i < selectUser.size(); i++) {
                                        // Nicknames are joined with ';' after every name but the
                                        // last, so A, B and C give "A;B;C".
                                        names = names + (i == selectUser.size() - 1 ? selectUser.get(i).getNickname() : selectUser.get(i).getNickname() + ";");
                                    }
                                }
                                tvMyFarmlandDetailType.setText(names);
                            }
                        }).debugDialogShow();
                    } else {
                        tos("该选项没有信息");
                    }
                } else {
                    // Resets the selection to just the current user, matching what onInitData does
                    // in the same mode.
                    newSelectUser.clear();
                    StaffBean staffBean1 = new StaffBean();
                    staffBean1.setUserId(getUserId_2());
                    staffBean1.setNickname(getUserName());
                    newSelectUser.add(staffBean1);
                }

                return;
            case R.id.tv_my_park_detail_crop:
                // Request code 203 is the one handled in onActivityResult; type 1 is passed as the
                // application type.
                Intent intent = new Intent(MyParkFarmlandAddV2Activity.this, SelectCropsForRotationActivity.class);
                intent.putExtra(IntentConstant.INTENT_APPLICATION_TYPE, 1);
                forward2(intent, 203);
                return;
            case R.id.tv_my_park_detail_plan_time:
                Date nowDate = Calendar.getInstance().getTime();
                MaterialCalendarDialog exampleBottomSheetDialog = MaterialCalendarDialog
                        .getInstance(MyParkFarmlandAddV2Activity.this,
                                MyTextUtils.isNotNull(tvMyParkDetailPlanTime.getText().toString()) ? DateUtil.strToDateShort(tvMyParkDetailPlanTime.getText().toString()) : nowDate);
                // Skips showing again while the dialog is already attached.
                if (exampleBottomSheetDialog.isResumed()) {
                    //在和fragment绑定
                    return;
                }
                exampleBottomSheetDialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
                    @Override
                    public void onOkClick(Date date) {
                        tvMyParkDetailPlanTime.setText(DateUtil.getYearHourMinute(date));

                        // pickTime is recomputed only once a stubble is chosen; otherwise
                        // onActivityResult computes it when the crop arrives.
                        if (selectStubble != null)
                            pickTime = DateUtil.getYearHourMinute(DateUtil.getDateAfter(date, selectStubble.getSumGrowthCount())) + " 00:00:00";
                    }
                });
                exampleBottomSheetDialog.show(getFragmentManager(), "MyParkFarmlandAddV2Activity");
                return;
            default:
                return;
        }
        // Reached only from the plot type and area unit cases, which both set s and the listener.
        PickUtil.selectSingleCondition(this, s, onOptionsSelectListener);
    }

    @Override
    protected boolean closeStatusBar() {
        // Returning false keeps the base class's status bar handling off for this screen.
        return false;
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        click2Back();
    }

    @Override
    protected void onInitIntent() {
        // Missing int extras fall back to -1; missing string extras stay null.
        LandId = getIntent().getIntExtra("LandId", -1);
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        enclosureCoordinates = getIntent().getStringExtra("enclosureCoordinates");

        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        // The county part is read from the adName extra.
        country = getIntent().getStringExtra("adName");
        snippet = getIntent().getStringExtra("snippet");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        mul = getIntent().getStringExtra("mul");
        // Loaded here so the unit picker has data before any click.
        LandAreaType = getResources().getStringArray(R.array.Land_area_type);
        // Length and width share the same recompute, so the area updates whichever field changes.
        etMyParkDetailLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is first restricted through EditTextUtil with the limits 6 and 2, then
                // read.
                EditTextUtil.keepTwoDecimals(etMyParkDetailLength, 6, 2);
                // The area is empty unless both fields have text; otherwise length times width is
                // divided by 666.0 with scale 2, so 10 and 66.6 give a product of 666 and an area
                // of 1.
                etMyParkDetailArea.setText(MyTextUtils.isNotNull(etMyParkDetailLength.getText().toString()) && MyTextUtils.isNotNull(etMyParkDetailWidth.getText().toString())
                        ? MathUtil.div(MathUtil.mul(Double.parseDouble(etMyParkDetailLength.getText().toString()),
                        Double.parseDouble(etMyParkDetailWidth.getText().toString())), 666.0, 2) + "" : "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirror of the length watcher, triggered by width edits.
        etMyParkDetailWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same restriction as the length field before the area is recomputed.
                EditTextUtil.keepTwoDecimals(etMyParkDetailWidth, 6, 2);
                etMyParkDetailArea.setText(MyTextUtils.isNotNull(etMyParkDetailLength.getText().toString()) && MyTextUtils.isNotNull(etMyParkDetailWidth.getText().toString())
                        ? MathUtil.div(MathUtil.mul(Double.parseDouble(etMyParkDetailLength.getText().toString()),
                        Double.parseDouble(etMyParkDetailWidth.getText().toString())), 666.0, 2) + "" : "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onInitView() {
        // Title text set on the left title view.
        tvTitleBarLeft.setText(getString(R.string.newly_increased_greenhouse));

        // Passing null starts the photo fragment with no preloaded photos.
        loadPhotoModel(null);
        // Must run after onInitIntent, since it reads mul, the region parts and snippet.
        setView();
    }

    @Override
    protected void onInitData() {
        // Starts the loading state; each request callback calls after() on success and on error.
        before();
        getLandType();
        // Without hasRetail the staff list is fetched; with it the current user is filled in at
        // once.
        if (!((boolean) SPUtils.get(this, "hasRetail", false))) {
            getDataStaff();
        } else {
            tvMyFarmlandDetailType.setText(getUserName());
            newSelectUser.clear();
            StaffBean staffBean1 = new StaffBean();
            staffBean1.setUserId(getUserId_2());
            staffBean1.setNickname(getUserName());
            newSelectUser.add(staffBean1);
        }
    }

    /**
     * The detail address is snippet minus as many leading characters as the displayed region text
     * holds, so region "ABC" and snippet "ABCRoad 5" give "Road 5"; it must run after the region
     * text is set.
     */
    public void setView() {
        etMyParkDetailArea.setText(mul);
        etMyFarmlandDetailAddress.setText(province + city + country);
        etMyParkDetailAddress.setText(snippet.substring(etMyFarmlandDetailAddress.getText() != null ? etMyFarmlandDetailAddress.getText().length() : 0));

    }

    private void loadPhotoModel(ArrayList<String> strings) {
        // The limit of 3 matches the pic1 to pic3 slots filled by submit.
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(true, 3, strings);

        // Replace, not add, so a repeated call leaves only one photo fragment in photoFrame.
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast is shown per
     * attempt.
     */
    private boolean dataCheck() {
        String name = etMyFarmlandDetailName.getText().toString().trim();
        boolean isPass = true;
        if (TextUtils.isEmpty(name)) {
            isPass = false;
            tos("请输入地块名称");
        } else {
            String sort = etMyParkDetailSort.getText().toString().trim();
            // The sort must parse as an integer because submit passes it to Integer.parseInt.
            if (TextUtils.isEmpty(sort) || !MyTextUtils.isInt(sort)) {
                isPass = false;
                tos("请输入地块排序");
            } else {
                String address = etMyFarmlandDetailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    isPass = false;
                    tos("请选择地址");
                } else {
                    if (TextUtils.isEmpty(etMyParkDetailAddress.getText().toString().trim())) {
                        isPass = false;
                        tos("请输入详细地址");
                    } else {
                        if (TextUtils.isEmpty(tvMyParkDetailCrop.getText().toString().trim())) {
                            isPass = false;
                            tos("请选择作物");
                        } else if (TextUtils.isEmpty(tvMyParkDetailPlanTime.getText().toString().trim())) {
                            isPass = false;
                            tos("请选择定植时间");
                        } else if ("0.0".equals(etMyParkDetailArea.getText().toString().trim())) {
                            isPass = false;
                            tos("请输入正确的棚长,棚宽");
                        } else {
                            // Catches an area left empty because length or width is blank.
                            if (TextUtils.isEmpty(etMyParkDetailArea.getText().toString().trim())) {
                                isPass = false;
                                tos("请输入面积");
                            } else {
                                // The administrator text must be non-empty, whether it comes from
                                // the dialog or was pre-filled.
                                if (TextUtils.isEmpty(tvMyFarmlandDetailType.getText().toString().trim())) {
                                    isPass = false;
                                    tos("请选择管理员");
                                }
                            }
                        }
                    }
                }
            }
        }
        return isPass;
    }

    /**
     * The company id is appended to the users action path.
     */
    private void getDataStaff() {
        OkGo.<BaseModel<List<StaffBean>>>get("https://api.agrocloud.example/" + ApiConstant.ACTION_USERS + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<StaffBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<StaffBean>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // The staff list is stored only when the server reports success.
                        if (response.body().success) {
                            dataStaff = response.body().data;
                            if (dataStaff != null && dataStaff.size() > 0) {
                                // Type 1 leaves the administrator fields untouched.
                                if (type == 1) {

                                } else {
                                    // The current user is pre-selected in both lists: selectUser
                                    // for the dialog's initial state and newSelectUser for what
                                    // submit sends.
                                    selectUser = new ArrayList<>();
                                    MyCampusBean.UserVOSBean userVO = new MyCampusBean.UserVOSBean();
                                    userVO.setUsername(getUserName());
                                    userVO.setUserId(getUserId_2());
                                    selectUser.add(userVO);


                                    StaffBean staffBean1 = new StaffBean();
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
     * Requests plot types for the fixed id 1 appended to the action path.
     */
    private void getLandType() {
        OkGo.<BaseModel<List<LandTypeBean>>>get("https://api.agrocloud.example/" + ApiConstant.ACTION_GET_PLOUTTYPEBEYTYPEID + "1")
                .tag(this)
                .execute(new MyCallback<BaseModel<List<LandTypeBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<LandTypeBean>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                dataLandType = response.body().data;
                                // The first type becomes the default choice, both for display and
                                // for the code sent as plotType.
                                if (type != 1 & dataLandType != null && dataLandType.size() > 0) {
                                    etMyFarmlandDetailType.setText(dataLandType.get(0).getName());
                                    code = dataLandType.get(0).getId();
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
     * Returns null for a null or empty list, which callers test before opening the picker.
     */
    public String[] getLandNameList(List<LandTypeBean> dataLandType) {
        String[] data = null;
        if (dataLandType != null && dataLandType.size() > 0) {
            data = new String[dataLandType.size()];
            for (int i = 0; i < dataLandType.size(); i++) {
                data[i] = dataLandType.get(i).getName();
            }
        }
        return data;
    }

    /**
     * Builds a flat map for the JSON body; values come from views and fields set earlier on this
     * screen.
     */
    private void submit(ArrayList<String> list) {
        before();
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> listS = new ArrayList<>();
        params.put("area", country);
        // When the city is empty the county is sent as the city.
        params.put("city", MyTextUtils.isNotNull(city) ? city : country);
        params.put("plotType", code);
        params.put("plotTypeDec", etMyFarmlandDetailType.getText().toString().trim());
        params.put("companyId", getCompanyId());
        params.put("name", etMyFarmlandDetailName.getText().toString().trim());
        params.put("province", province);
        //地块总面积单位
        params.put("totalAreaUnit", tvAddAreaNext.getText().toString().trim());
        //地块总面积
        params.put("totalAreaVal", etMyParkDetailArea.getText().toString().trim());
        //地址
        params.put("address", etMyParkDetailAddress.getText().toString().trim());

        // Uses the stubble chosen through SelectCropsForRotationActivity; dataCheck has already
        // required the crop text.
        params.put("cropStubbleId",selectStubble.getId());
        //预计产量
        params.put("predictedOutputVal", 0);

        //预计采摘时间
        params.put("pickTime", pickTime);
        //定植时间
        params.put("plantBeginTime", tvMyParkDetailPlanTime.getText().toString().trim() + " 00:00:00");

        // dataCheck has already required an integer here.
        params.put("sort", Integer.parseInt(etMyParkDetailSort.getText().toString().trim()));
        params.put("latitude", lat);
        params.put("longitude", lon);
        // Each administrator becomes a map holding userId and username.
        if (newSelectUser != null && newSelectUser.size() > 0) {
            for (int i = 0; i < newSelectUser.size(); i++) {
                Map<String, Object> par = new HashMap<>();
                par.put("userId", newSelectUser.get(i).getUserId());
                par.put("username", newSelectUser.get(i).getNickname());
                listS.add(par);
            }
        }
        // The list of maps is wrapped in a JSONArray so it serialises as an array inside the JSON
        // body.
        params.put("users", new JSONArray(listS));


        // Slot i receives photo i and the later slots are blanked, so one photo gives pic1 with
        // empty pic2 and pic3, two photos leave only pic3 empty, and entries past the third are
        // ignored.
        if (list != null && list.size() > 0) {
            //照片
            for (int i = 0; i < list.size(); i++) {

                if (i == 0) {
                    params.put("pic1", list.get(i));
                    params.put("pic2", "");
                    params.put("pic3", "");
                }
                if (i == 1) {
                    params.put("pic2", list.get(i));
                    params.put("pic3", "");
                }
                if (i == 2) {
                    params.put("pic3", list.get(i));
                }
            }
        } else {
            // Without new photos, existing pics are carried over only when they are non-empty.
            if (dataLand != null) {
                if (MyTextUtils.isNotNull(dataLand.getPic1()))
                    params.put("pic1", dataLand.getPic1());
                if (MyTextUtils.isNotNull(dataLand.getPic2()))
                    params.put("pic2", dataLand.getPic2());
                if (MyTextUtils.isNotNull(dataLand.getPic3()))
                    params.put("pic3", dataLand.getPic3());
            }
        }
        params.put("enclosureCoordinates", enclosureCoordinates);
        // The map is sent as a JSON body to the aggregation insert action.
        OkGo.<BaseModel<String>>post("https://api.agrocloud.example/" + ApiConstant.ACTION_POST_PLOT_INSERPLOTAGGREGATION)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // Notifies EventBus subscribers that the plot list changed before this
                            // screen closes.
                            EventBus.getDefault().post(new EventCenter.LandStateChange());
                            tos("添加成功");
                            back();
                        } else {
                            // On a failure reported by the server, its message is shown and the
                            // screen stays open.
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
     * Every upload outcome except an error leads to submit; onNoSelect passes null so submit falls
     * back to dataLand's pics.
     */
    private void uploadPic() {
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> listPic) {
                submit(listPic);
            }

            @Override
            public void onError(String msg) {
                // An upload error only ends the loading state and shows the message; nothing is
                // posted.
                after();
                tos(msg);
            }

            @Override
            public void onNoSelect(String msg) {
                submit(null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> listPic) {
                submit(listPic);
            }
        });
    }

    /**
     * Only a RESULT_OK result for request code 203 is handled; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 203:
                    selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                    selectVariety = data.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
                    selectStubble = data.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);
                    // The label joins crop, variety and stubble names with dashes.
                    tvMyParkDetailCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
                    //如果用户没有选择定植时间的话默认是当时时间
                    if (TextUtils.isEmpty(tvMyParkDetailPlanTime.getText().toString().trim()))
                        tvMyParkDetailPlanTime.setText(DateUtil.getYearHourMinute(new Date()));
                    // Parses the planting date with a midnight suffix, shifts it by the stubble's
                    // growth count, and formats it back with midnight appended.
                    pickTime = DateUtil.getYearHourMinute(DateUtil.getDateAfter(DateUtil.strToDate(tvMyParkDetailPlanTime.getText().toString().trim() + " 00:00:00"), selectStubble.getSumGrowthCount())) + " 00:00:00";
                    break;
            }
        }
    }

    /**
     * Delivers the same crop extras as request 203 and repeats the same handling for them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectCrop = intent.getParcelableExtra(IntentConstant.INTENT_CROP);
        selectVariety = intent.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
        selectStubble = intent.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);
        // Same crop-variety-stubble label as onActivityResult.
        tvMyParkDetailCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
        if (TextUtils.isEmpty(tvMyParkDetailPlanTime.getText().toString().trim()))
            tvMyParkDetailPlanTime.setText(DateUtil.getYearHourMinute(new Date()));
        // Same pickTime derivation as onActivityResult, based on the current planting date text.
        pickTime = DateUtil.getYearHourMinute(DateUtil.getDateAfter(DateUtil.strToDate(tvMyParkDetailPlanTime.getText().toString().trim() + " 00:00:00"), selectStubble.getSumGrowthCount())) + " 00:00:00";
    }
}
