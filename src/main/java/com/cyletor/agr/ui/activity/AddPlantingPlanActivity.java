/*
 * Collects a new planting plan for one plot, then hands it to CreateRecommendActivity as a map of
 * request fields. The plot and garden id arrive in the starting intent. The crop comes back from
 * SelectCropListActivity under request code 202, and the dates come from pickers. Whenever both an
 * area and a crop are known, the yield field is filled with area times the crop's yield, both from
 * the area watcher and after a crop is picked. On submit, dataCheck must pass before
 * createHttpOptions builds the map, and planInstance holds the live screen statically until
 * onDestroy clears it.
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
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StandardBean;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

@SuppressLint("NewApi")
public class AddPlantingPlanActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    RelativeLayout  layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView        tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView        tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView        tvTitleBarRight;
    @BindView(R.id.et_my_plan_name)
    EditText        etMyPlanName;
    @BindView(R.id.et_my_plant_name)
    EditText        etMyPlantName;
    @BindView(R.id.et_my_crop)
    TextView        etMyCrop;
    @BindView(R.id.et_my_plan_plan)
    TextView        etMyPlanPlan;
    @BindView(R.id.et_my_plan_start_time)
    TextView        etMyPlanStartTime;
    @BindView(R.id.et_my_plan_area)
    EditText        etMyPlanArea;
    @BindView(R.id.et_my_plan_area_unit)
    TextView        etMyPlanAreaUnit;
    @BindView(R.id.et_my_plan_number)
    EditText        etMyPlanNumber;
    @BindView(R.id.et_my_plan_number_unit)
    TextView        etMyPlanNumberUnit;
    @BindView(R.id.et_my_plan_harvest_time)
    TextView        etMyPlanHarvestTime;
    @BindView(R.id.et_my_plan_yield)
    EditText        etMyPlanYield;
    @BindView(R.id.et_my_plan_yield_unit)
    TextView        etMyPlanYieldUnit;
    @BindView(R.id.bt_add_crop_submit)
    Button          btAddCropSubmit;

    /**
     * Set to the running screen in onInitIntent and reset to null in onDestroy, so it is non-null
     * only between those two calls.
     */
    public static AddPlantingPlanActivity planInstance           = null;
    /**
     * Plot passed in by the caller. onInitView, the crop request and createHttpOptions all
     * dereference it, so it must be present in the intent.
     */
    private       HomeLandPlantingPlanBean selectLand;
    /**
     * Null until a crop is returned to onActivityResult. The yield autofill is skipped while it is
     * null, and submit reads its id and classification id.
     */
    private       SelectCropBean           selectCrop;
    /**
     * Defaults to 0 when the intent carries no garden id. It is passed on both inside the option
     * map and as its own extra.
     */
    private       int                      gardendId             = 0;
    /**
     * Labels shown by the plan picker. Entry i must match standardList entry i, since a pick uses
     * one index for both.
     */
    private       String[]                 standardArr;
    private       ArrayList<StandardBean>  standardList;
    private       StandardBean             selectStandard;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_planting_plan_add, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        planInstance = this;
        selectLand = getIntent().getParcelableExtra(IntentConstant.INTENT_LAND);
        gardendId = getIntent().getIntExtra(IntentConstant.INTENT_GARDENID, 0);

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("添加种植计划");
        // Reads selectLand, so onInitIntent must have run first. The plot name is prefilled here
        // but stays editable.
        etMyPlantName.setText(selectLand.getPlotName());
        // Start time defaults to now, formatted by DateUtil.getDateLong, the same formatter both
        // date pickers use, so all date texts share one format.
        etMyPlanStartTime.setText(DateUtil.getDateLong(new Date()));
        // Recomputes the yield after every edit of the area; only afterTextChanged does any work.
        etMyPlanArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank area or a missing crop leaves the yield untouched, so a yield the user
                // typed is kept in that case.
                if (MyTextUtils.isNotNull(s.toString().trim())) {
                    if (selectCrop != null) {
                        try {
                            // Yield is area times the crop's yield, rounded to two decimals by the
                            // format: an area of 1.5 with a crop yield of 200 shows 300.00. This
                            // replaces whatever is in the yield field.
                            etMyPlanYield.setText(""+ String.format("%.2f", Float.parseFloat(s.toString().trim()) * selectCrop.getYield()));
                        } catch (NumberFormatException e) {
                            // An area that is not yet a number leaves the yield as it is.
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Single dispatcher for the four picker fields and the submit button, wired in the binding
     * class; each case acts only on its own view.
     */
    @OnClick({ R.id.et_my_crop, R.id.et_my_plan_plan, R.id.et_my_plan_start_time, R.id.et_my_plan_harvest_time, R.id.bt_add_crop_submit })
    void vieClick(View view) {
        switch (view.getId()) {
            case R.id.et_my_crop:
                // A land application type of 0 is sent as 1; any other value is sent as is.
                Intent intent = new Intent(this, SelectCropListActivity.class);
                // 根据土地用途判断展示那种作物的list
                intent.putExtra(IntentConstant.INTENT_APPLICATION_TYPE, selectLand.getApplicationType() == 0?1:selectLand.getApplicationType());
                // Request code 202 is the one onActivityResult matches to receive the chosen crop.
                forward2(intent, 202);
                break;
            case R.id.et_my_plan_plan:
                // The plan picker opens only once standardArr is non-null; otherwise a prompt
                // toast is shown and nothing is picked.
                if (standardArr != null) {
                    PickUtil.selectSingleCondition(this, standardArr, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the picked row, used to index both standardList and
                            // standardArr.
                            selectStandard = standardList.get(options1);
                            etMyPlanPlan.setText(standardArr[options1]);
                        }
                    });
                } else {
                    tos("请先选择作物");
                }
                break;
            case R.id.et_my_plan_start_time:
                // The start and harvest pickers each rewrite only their own field; no order
                // between the two dates is checked here.
                PickUtil.selectTime(this, true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        etMyPlanStartTime.setText(DateUtil.getDateLong(date));
                    }
                });
                break;
            case R.id.et_my_plan_harvest_time:
                PickUtil.selectTime(this, true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        etMyPlanHarvestTime.setText(DateUtil.getDateLong(date));
                    }
                });
                break;
            case R.id.bt_add_crop_submit:
                // dataCheck runs first and shows a toast for its first empty field. The next
                // screen opens only when AppUtils.isFastDoubleClick() also returns true.
                if (dataCheck() && AppUtils.isFastDoubleClick()) {
                    Intent intent1 = new Intent(this, CreateRecommendActivity.class);
                    intent1.putExtra(IntentConstant.INTENT_PLAN, createHttpOptions());
                    intent1.putExtra(IntentConstant.INTENT_CROPID, selectCrop.getId());
                    intent1.putExtra(IntentConstant.INTENT_GARDENID, gardendId);
                    forward2(intent1);
                }
                break;
        }
    }

    /**
     * 校验数据源
     */
    private boolean dataCheck() {
        // Checks the fields top to bottom and reports only the first one that is empty after
        // trimming. For example, with a plan name but no plot name, the toast asks for the plot
        // name and false is returned. Only emptiness is tested, not number or date format, and the
        // plan picker field is not checked.
        String tips = "";
        if (TextUtils.isEmpty(etMyPlanName.getText().toString().trim())) {
            tips = "请输入种植计划名称";
        } else if (TextUtils.isEmpty(etMyPlantName.getText().toString().trim())) {
            tips = "请输入种植名称";
        } else if (TextUtils.isEmpty(etMyCrop.getText().toString().trim())) {
            tips = "请选择种植作物";
        } else if (TextUtils.isEmpty(etMyPlanStartTime.getText().toString().trim())) {
            tips = "请选择定植开始时间";
        } else if (TextUtils.isEmpty(etMyPlanNumber.getText().toString().trim())) {
            tips = "请输入定植株树";
        } else if (TextUtils.isEmpty(etMyPlanArea.getText().toString().trim())) {
            tips = "请输入种植面积";
        } else if (TextUtils.isEmpty(etMyPlanHarvestTime.getText().toString().trim())) {
            tips = "请选择采收时间";
        } else if (TextUtils.isEmpty(etMyPlanYield.getText().toString().trim())) {
            tips = "请输入预计产量";
        } else {
            return true;
        }
        tos(tips);
        return false;
    }

    /**
     * 创建 http 请求参数
     */
    private HashMap<String, Object> createHttpOptions() {
        // Builds the request map sent as a Serializable extra. Text fields go in as trimmed
        // strings, ids come from selectCrop and selectLand, and gardenId comes from the intent.
        HashMap<String, Object> options = new HashMap<>();
        options.put("classificationId", selectCrop.getClassificationId());
        options.put("companyId", getCompanyId());
        options.put("cropId", selectCrop.getId());
        options.put("gardenId", gardendId);
        options.put("planName", etMyPlanName.getText().toString().trim());
        options.put("plotName", selectLand.getPlotName());
        options.put("pickTime", etMyPlanHarvestTime.getText().toString().trim());
        options.put("plantBeginTime", etMyPlanStartTime.getText().toString().trim());
        options.put("plantingNumber", etMyPlanNumber.getText().toString().trim());
        options.put("plotId", selectLand.getPlotId());
        options.put("predictedOutputVal", etMyPlanYield.getText().toString().trim());
        // Only the area is converted: it is parsed as a double and multiplied by 666, so an entry
        // of 2 is sent as 1332.0.
        options.put("totalAreaVal", Double.parseDouble(etMyPlanArea.getText().toString().trim()) * 666);
        return options;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so an earlier crop choice stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 202:
                    // Replaces any earlier crop, shows its name, and recomputes the yield from the
                    // current area the same way the area watcher does.
                    selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                    etMyCrop.setText(selectCrop.getCropName());
                    if (MyTextUtils.isNotNull(etMyPlanArea.getText().toString())) {
                        try {
                            etMyPlanYield.setText(""+String.format("%.2f",Float.parseFloat(etMyPlanArea.getText().toString().trim()) * selectCrop.getYield()));
                        } catch (NumberFormatException e) {
                            // An area that is not yet a number leaves the yield as it is.
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here so planInstance does not keep pointing at a destroyed screen.
        planInstance = null;
    }
}
