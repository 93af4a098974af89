/*
 * Collects a new planting plan for one plot and hands it to CreateRecommendActivity instead of
 * sending it. The plot and garden id come from the launching intent. The user then picks a crop in
 * SelectCropListActivity, which starts a variety fetch. Picking a variety starts a stubble fetch,
 * so the crop, variety and stubble pickers only work in that order, and each choice clears the
 * ones after it. Submitting checks the form, builds a parameter map from the choices and text
 * fields, and forwards that map with the stubble id and garden id.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StandardBean;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.model.VarietyBean;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class AddPlantingPlanV2Activity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    /**
     * Read from the launching intent and used without a null check in onInitView, so the caller
     * must always supply INTENT_LAND.
     */
    private HomeLandPlantingPlanBean selectLand;
    private SelectCropBean selectCrop;
    /**
     * A null list means not loaded yet, cleared, or the server returned nothing usable. The
     * matching picker then shows a toast instead of opening.
     */
    private ArrayList<StubbleBean> stubbleList;
    private ArrayList<StandardBean> standardList;
    private ArrayList<VarietyBean> varietyList;
    /**
     * Set only by the stubble picker and cleared whenever the crop or variety changes. The area
     * watcher and submission read its id and yield.
     */
    private StubbleBean selectStubble;
    private StandardBean selectStandard;
    private String[] standardArr;
    private VarietyBean selectVariety;

    /**
     * Defaults to 0 when the intent has no INTENT_GARDENID. It is sent both inside the plan map
     * and as a separate extra.
     */
    private int gardendId;


    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_my_plan_name)
    EditText etMyPlanName;
    @BindView(R.id.et_my_plant_name)
    EditText etMyPlantName;
    @BindView(R.id.et_my_crop)
    TextView etMyCrop;
    @BindView(R.id.et_my_variety_crop)
    TextView etMyVarietyCrop;
    @BindView(R.id.et_my_previous_crop)
    TextView etMyPreviousCrop;
    @BindView(R.id.et_my_plan_start_time)
    TextView etMyPlanStartTime;
    @BindView(R.id.et_my_plan_number)
    EditText etMyPlanNumber;
    @BindView(R.id.et_my_plan_number_unit)
    TextView etMyPlanNumberUnit;
    @BindView(R.id.et_my_plan_plan)
    TextView etMyPlanPlan;
    @BindView(R.id.et_my_plan_area)
    EditText etMyPlanArea;
    @BindView(R.id.et_my_plan_area_unit)
    TextView etMyPlanAreaUnit;
    @BindView(R.id.et_my_plan_yield)
    EditText etMyPlanYield;
    @BindView(R.id.et_my_plan_yield_unit)
    TextView etMyPlanYieldUnit;
    @BindView(R.id.et_my_plan_harvest_time)
    TextView etMyPlanHarvestTime;
    @BindView(R.id.bt_add_crop_submit)
    Button btAddCropSubmit;

    /**
     * Static handle to the live activity. It is set in onInitIntent and reset to null in
     * onDestroy, so it is null whenever no instance exists.
     */
    public static AddPlantingPlanV2Activity planInstance;

    @Override
    protected View addContentView() {
        return View.inflate(this,R.layout.activity_v2_my_planting_plan_add,null);
    }

    @Override
    protected void onInitIntent() {
        planInstance = this;
        selectLand = getIntent().getParcelableExtra(IntentConstant.INTENT_LAND);
        gardendId = getIntent().getIntExtra(IntentConstant.INTENT_GARDENID,0);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("添加种植计划");
        etMyPlantName.setText(selectLand.getPlotName());
        // The start time defaults to the current moment, formatted the same way as the time
        // picker's result.
        etMyPlanStartTime.setText(DateUtil.getYearHourMinute(new Date()));

        etMyPlanArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the expected yield as area times the chosen stubble's yield, but only
                // once a stubble is selected. Before that, typing an area leaves the yield field
                // alone.
                if (MyTextUtils.isNotNull(editable.toString().trim()) && selectStubble!=null) {
                    try {
                        // For example, area "2.5" and stubble yield 400 give 2.5 × 400 = 1000,
                        // written as "1000.00". The text is parsed as a float and widened to
                        // double before multiplying.
                        etMyPlanYield.setText(""+String.format("%.2f", (double) Float.parseFloat(editable.toString().trim()) * selectStubble.getYield()));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." or "-" is not a number yet.
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_title_bar_right)
    void closeBack() {
        click2Back();
    }

    @OnClick({R.id.bt_add_crop_submit,R.id.et_my_crop, R.id.et_my_variety_crop, R.id.et_my_previous_crop, R.id.et_my_plan_start_time, R.id.et_my_plan_harvest_time, R.id.et_my_plan_plan})
    void vieClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_crop_submit:
                if (dataCheck()){
                    if (AppUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(this, CreateRecommendActivity.class);
                        // The HashMap is put into the intent as a Serializable extra, so every
                        // value in it must be serializable too.
                        intent.putExtra(IntentConstant.INTENT_PLAN, createHttpOptions());
                        // selectStubble cannot be null here. dataCheck rejects an empty stubble
                        // field, that field is filled only by the picker that sets selectStubble,
                        // and it is emptied wherever selectStubble is cleared.
                        intent.putExtra(IntentConstant.INTENT_CROPSTUBBLEID, selectStubble.getId());
                        intent.putExtra(IntentConstant.INTENT_GARDENID, gardendId);
                        forward2(intent);
                    }
                }
                break;
            case R.id.et_my_crop:
                Intent intent = new Intent(this, SelectCropListActivity.class);
                // Passes the plot's application type to the crop list, or 1 when the plot's value
                // is 0.
                intent.putExtra(IntentConstant.INTENT_APPLICATION_TYPE,selectLand.getApplicationType()!=0?selectLand.getApplicationType():1);
                // Request code 202 must match the case handled in onActivityResult, which reads
                // the chosen crop back.
                forward2(intent, 202);
                break;
            case R.id.et_my_variety_crop:            //选择品种
                // varietyList is only ever set to a non-empty list or null, so this mainly guards
                // against the fetch not having finished or having failed.
                if (varietyList!=null&&getSelectVarietyNameList(varietyList)!=null){
                    String[] selectVarietyNameList = getSelectVarietyNameList(varietyList);
                    OnOptionsSelectListener onOptionsSelectListener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 indexes the name array built from varietyList, so the same
                            // index picks the matching bean from the list.
                            etMyVarietyCrop.setText(getSelectVarietyNameList(varietyList)[options1]);
                            selectVariety = varietyList.get(options1);
                            // A new variety makes the old stubble choice invalid. The code clears
                            // it and its text, then loads stubbles for the new variety. Until that
                            // request returns, the stubble picker shows the "no stubble" toast.
                            selectStubble = null;
                            stubbleList = null;
                            etMyPreviousCrop.setText("");
                            getSelectPreviousData();
                        }
                    };
                    PickUtil.selectSingleCondition(AddPlantingPlanV2Activity.this, selectVarietyNameList, onOptionsSelectListener);
                }else {
                    T.showShort(this,"当前作物无品种,请重新选择作物");
                }
                break;

            case R.id.et_my_previous_crop:         //选择茬口
                // Same pattern as the variety picker. The list and the name array share indexes,
                // and a null list shows a toast instead of a picker.
                if (stubbleList!=null&&getSelectStubbleNameList(stubbleList)!=null){
                    String[] selectStubbleNameList = getSelectStubbleNameList(stubbleList);
                    OnOptionsSelectListener onOptionsSelectListener1 = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            etMyPreviousCrop.setText(getSelectStubbleNameList(stubbleList)[options1]);
                            selectStubble = stubbleList.get(options1);
                        }
                    };
                    PickUtil.selectSingleCondition(AddPlantingPlanV2Activity.this, selectStubbleNameList, onOptionsSelectListener1);
                }else {
                    T.showShort(this,"当前品种无茬口,请重新选择品种");
                }
                break;

            case R.id.et_my_plan_start_time:       //开始时间
                OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {      //选择时间
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the formatted text is kept, not the Date. createHttpOptions later
                        // adds " 00:00" to this text.
                        etMyPlanStartTime.setText(DateUtil.getYearHourMinute(date));
                    }
                };
                PickUtil.selectTime(AddPlantingPlanV2Activity.this,false,onTimeSelectListener);
                break;

            case R.id.et_my_plan_harvest_time:     //采收时间
                OnTimeSelectListener onTimeSelectListener1 = new OnTimeSelectListener() {      //选择时间
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Harvest time follows the same path as the start time and is also sent
                        // with " 00:00" appended.
                        etMyPlanHarvestTime.setText(DateUtil.getYearHourMinute(date));
                    }
                };
                PickUtil.selectTime(AddPlantingPlanV2Activity.this,false,onTimeSelectListener1);
                break;
        }
    }

    /**
     * Checks run in form order, so only the first empty field is reported. They check for presence
     * only, except that the area must also parse as a number.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(etMyPlanName.getText().toString().trim())) {
            tos("请输入种植计划名称");
            return false;
        }
        if (TextUtils.isEmpty(etMyPlantName.getText().toString().trim())) {
            tos("请输入种植名称");
            return false;
        }
        if (TextUtils.isEmpty(etMyCrop.getText().toString().trim())) {
            tos("请选择种植作物");
            return false;
        }
        if (TextUtils.isEmpty(etMyVarietyCrop.getText().toString().trim())) {
            tos("请选择种植品种");
            return false;
        }
        if (TextUtils.isEmpty(etMyPreviousCrop.getText().toString().trim())) {
            tos("请选择种植茬口");
            return false;
        }
        if (TextUtils.isEmpty(etMyPlanStartTime.getText().toString().trim())) {
            tos("请选择定植开始时间");
            return false;
        }
        if (TextUtils.isEmpty(etMyPlanNumber.getText().toString().trim())) {
            tos("请输入定植株树");
            return false;
        }
        if (TextUtils.isEmpty(etMyPlanArea.getText().toString().trim())) {
            tos("请输入种植面积");
            return false;
        }
        try {
            Double.parseDouble(etMyPlanArea.getText().toString().trim());
        } catch (NumberFormatException e) {
            tos("请输入种植面积");
            return false;
        }
        if (TextUtils.isEmpty(etMyPlanHarvestTime.getText().toString().trim())) {
            tos("请选择采收时间");
            return false;
        }
        if (TextUtils.isEmpty(etMyPlanYield.getText().toString().trim())) {
            tos("请输入预计产量");
            return false;
        }
        return true;
    }

    /**
     * Call this only after dataCheck passes. That check guarantees the area parses and that
     * selectCrop and selectStubble are set, because their text fields are only filled alongside
     * them. The plan name, planting number and expected yield are sent as trimmed strings, while
     * the area is sent as a Double. For example, area "12.5" becomes 12.5.
     */
    private HashMap<String, Object> createHttpOptions() {
        HashMap<String, Object> options = new HashMap<>();
        options.put("classificationId", selectCrop.getClassificationId());
        options.put("companyId", getCompanyId());
        options.put("cropId", selectCrop.getId());
        options.put("gardenId", gardendId);
        options.put("planName", etMyPlanName.getText().toString().trim());
        options.put("plotName",selectLand.getPlotName());
        // A harvest text of T is sent as "T 00:00". The same applies to the start time.
        options.put("pickTime", etMyPlanHarvestTime.getText().toString().trim() + " 00:00");
        options.put("plantBeginTime", etMyPlanStartTime.getText().toString().trim() + " 00:00");
        options.put("plantingNumber",  etMyPlanNumber.getText().toString().trim());
        options.put("cropStubbleId", selectStubble.getId());
        options.put("plotId", selectLand.getPlotId());
        options.put("predictedOutputVal", etMyPlanYield.getText().toString().trim());
        options.put("totalAreaVal", Double.parseDouble(etMyPlanArea.getText().toString().trim()));
        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 202 is handled, and its data intent is read without a
        // null check.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 202:
                        selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                        etMyCrop.setText(selectCrop.getCropName());
                        if (MyTextUtils.isNotNull(etMyPlanArea.getText().toString())){
                            try {
                                // Here the yield uses the crop's own yield, not a stubble's. For
                                // example, area "3" and crop yield 200 give "600.00". Choosing a
                                // stubble does not recompute it; only a later edit of the area
                                // does, using the stubble yield.
                                etMyPlanYield.setText(""+String.format("%.2f", Float.parseFloat(etMyPlanArea.getText().toString().trim()) * selectCrop.getYield()));
                            } catch (NumberFormatException e) {
                                // Partial input such as "." or "-" is not a number yet.
                            }
                        }
                        // A new crop invalidates any earlier variety and stubble. Both selections,
                        // their lists and their fields are cleared before the variety fetch
                        // starts, so the pickers cannot show entries from the old crop.
                        if (selectCrop != null) {
                            selectVariety = null;
                            selectStubble = null;

                            varietyList = null;
                            stubbleList = null;

                            etMyVarietyCrop.setText("");
                            etMyPreviousCrop.setText("");

                            getSelectVarietyData();
                        } else {
                            tos("作物不能为空");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 根据作物id获取 品种
     */
    private void getSelectVarietyData() {
        // Captures the crop this request belongs to. If the user picks crop A and then crop B, and
        // A's reply comes back last, crop != selectCrop and the reply is dropped instead of
        // overwriting B's varieties.
        final SelectCropBean crop = selectCrop;
        OkGo.<BaseModel<ArrayList<VarietyBean>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_GET_V2_CROPVARIETY_HASSTUBBLE + selectCrop.getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<VarietyBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<VarietyBean>>> response) {
                        // after() runs before the stale-reply check, so it happens for every
                        // reply, stale or not.
                        after();
                        KLog.e("11" + response.body());
                        if (crop != selectCrop) {
                            return;
                        }
                        // An unsuccessful reply, a null list and an empty list all collapse to
                        // null. The variety picker therefore treats them alike and asks the user
                        // to choose another crop.
                        if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                            varietyList = response.body().data;
                        } else {
                            varietyList = null;
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        if (crop != selectCrop) {
                            return;
                        }
                        varietyList = null;
                    }
                });
    }

    /**
     * 品种
     */
    public String[] getSelectVarietyNameList(List<VarietyBean> resultData) {
        // Returns null rather than an empty array for a null or empty list. Callers rely on that
        // null to show their "no options" toast.
        String[] array = null;
        if (resultData != null && resultData.size() > 0) {
            array = new String[resultData.size()];
            for (int i = 0; i < resultData.size(); i++) {
                array[i] = resultData.get(i).getVarietyName();
            }
        }
        return array;
    }

    private void getSelectPreviousData() {
        // Requires selectVariety to be set, which the variety picker does just before calling
        // this. There is no stale-reply check here, so the last reply to arrive decides
        // stubbleList.
        OkGo.<BaseModel<ArrayList<StubbleBean>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_GET_V2_CROPSTUBBLE + selectVariety.getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<StubbleBean>>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<ArrayList<StubbleBean>>> response) {
                                after();
                                KLog.e("11" + response.body());
                                // Same collapsing rule as for varieties: a failed, null or empty
                                // reply leaves stubbleList null, and the stubble picker then
                                // refuses to open.
                                if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                                    stubbleList = response.body().data;
                                } else {
                                    stubbleList = null;
                                }
                            }

                            @Override
                            public void onMyError(Response response) {
                                after();
                                stubbleList = null;
                            }
                        }

                );
    }

    /**
     * 获取茬口
     */
    public String[] getSelectStubbleNameList(List<StubbleBean> list) {
        // Mirrors getSelectVarietyNameList. A null or empty list gives null, and otherwise the
        // names keep the list's order so a picker index maps straight back to a bean.
        String[] array = null;
        if (list != null && list.size() > 0) {
            array = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                array[i] = list.get(i).getStubbleName();
            }
        }
        return array;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it does not keep pointing at a destroyed activity.
        planInstance = null;
    }
}
