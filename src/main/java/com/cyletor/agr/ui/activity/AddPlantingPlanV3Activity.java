/*
 * Screen for creating a planting plan for one plot. It reads the plot and a garden id from the
 * launching intent and lets the user pick a crop, variety and stubble on another screen. Start and
 * harvest dates are chosen in a calendar dialog. A crop selection, arriving as the result of
 * request 202 or through onNewIntent, sets the three selections, derives the plan name from plot,
 * crop and start date, and sets harvest to the start plus the stubble's growth day count.
 * Submitting runs dataCheck, builds a field map with createHttpOptions and forwards it to
 * CreateRecommendActivity.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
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

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.model.VarietyBean;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

@SuppressLint("NewApi")
public class AddPlantingPlanV3Activity extends BaseActivity {

  /**
   * Set in onInitIntent and cleared in onDestroy. A later instance overwrites it, and destroying
   * any instance sets it to null.
   */
  public static AddPlantingPlanV3Activity planInstance;

  @BindView(R.id.tv_title_bar_center)
  TextView tvTitleBarCenter;
  @BindView(R.id.tv_title_bar_left)
  TextView tvTitleBarLeft;
  @BindView(R.id.tv_title_bar_right)
  TextView tvTitleBarRight;
  @BindView(R.id.layout_title)
  RelativeLayout layoutTitle;
  @BindView(R.id.et_my_plan_name)
  EditText etMyPlanName;
  @BindView(R.id.et_my_plant_name)
  EditText etMyPlantName;
  @BindView(R.id.et_my_crop)
  TextView etMyCrop;
  @BindView(R.id.et_my_plan_plan)
  TextView etMyPlanPlan;
  @BindView(R.id.et_my_plan_start_time)
  TextView etMyPlanStartTime;
  @BindView(R.id.et_my_plan_area)
  EditText etMyPlanArea;
  @BindView(R.id.et_my_plan_area_unit)
  TextView etMyPlanAreaUnit;
  @BindView(R.id.et_my_plan_number)
  EditText etMyPlanNumber;
  @BindView(R.id.et_my_plan_number_unit)
  TextView etMyPlanNumberUnit;
  @BindView(R.id.et_my_plan_harvest_time)
  TextView etMyPlanHarvestTime;
  @BindView(R.id.et_my_plan_yield)
  EditText etMyPlanYield;
  @BindView(R.id.et_my_plan_yield_unit)
  TextView etMyPlanYieldUnit;
  @BindView(R.id.bt_add_crop_submit)
  Button btAddCropSubmit;
  @BindView(R.id.et_my_variety_crop)
  TextView etMyVarietyCrop;
  @BindView(R.id.et_my_previous_crop)
  TextView etMyPreviousCrop;

  /**
   * Crop, variety and stubble are set only from a crop-selection result and stay null until then.
   * The submit path reads selectCrop and selectStubble.
   */
  private SelectCropBean selectCrop;
  private VarietyBean selectVariety;
  private StubbleBean selectStubble;
  /**
   * The plot passed in by the launcher. onInitView reads its name at once, so it must be stored in
   * onInitIntent before the view is set up.
   */
  private HomeLandPlantingPlanBean selectLand;
  /**
   * Garden id from the intent, 0 when the extra is absent. It is passed unchanged into both the
   * option map and the submit intent.
   */
  private int gardendId;

  @Override
  protected void onInitIntent() {
    planInstance = this;
    selectLand = getIntent().getParcelableExtra(IntentConstant.INTENT_LAND);
    gardendId = getIntent().getIntExtra(IntentConstant.INTENT_GARDENID,0);
  }

  @Override
  protected View addContentView() {
    View view = View.inflate(AddPlantingPlanV3Activity.this,
        R.layout.activity_v2_my_planting_plan_add, null);
    return view;
  }

  @Override
  protected void onInitData() {

  }

  @Override
  protected void onInitView() {
    tvTitleBarLeft.setText("添加种植计划");

    //设置 种植名称（地块名称）
    etMyPlantName.setText(selectLand.getPlotName());
    //默认开始时间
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
      }
    });
  }

  @OnClick(R.id.tv_title_bar_left)
  void closeBack() {
    click2Back();
  }

  @OnClick({R.id.et_my_crop, R.id.et_my_plan_plan, R.id.et_my_plan_start_time,
      R.id.et_my_plan_harvest_time, R.id.bt_add_crop_submit, R.id.et_my_variety_crop,
      R.id.et_my_previous_crop})
  void vieClick(View view) {
    switch (view.getId()) {
      case R.id.et_my_crop:
        // Opens crop selection as request 202, whose result is handled in onActivityResult. A plot
        // application type of 0 is sent as 1, while any other value, such as 3, is sent unchanged.
        Intent intent = new Intent(AddPlantingPlanV3Activity.this,
            SelectCropsForRotationActivity.class);
        intent.putExtra(IntentConstant.INTENT_APPLICATION_TYPE,
            selectLand.getApplicationType() != 0 ? selectLand.getApplicationType() : 1);
        forward2(intent,202);
        break;
      case R.id.et_my_plan_plan:
        break;
      case R.id.et_my_plan_start_time:
        Date date = Calendar.getInstance().getTime();
        // Opens the calendar at the date already shown in the field, or at the current time when
        // the field is empty.
        MaterialCalendarDialog instance = MaterialCalendarDialog.getInstance(
            AddPlantingPlanV3Activity.this,
            MyTextUtils.isNotNull(etMyPlanStartTime.getText().toString()) ? DateUtil
                .strToDateShort(etMyPlanStartTime.getText().toString()) : date);
        // If the dialog returned by getInstance is already resumed, this returns without showing
        // it again.
        if (instance.isResumed()) {
          return;
        }
        instance.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
          @Override
          public void onOkClick(Date date) {

            etMyPlanStartTime.setText(DateUtil.getYearHourMinute(date));
            // The plan name is rebuilt only when both plot and crop are known. For example, plot
            // "P1" and crop "Rice" give "P1-Rice-" followed by the start text.
            if(selectLand != null && selectCrop != null)
            {
              etMyPlanName.setText(selectLand.getPlotName() + "-" + selectCrop.getCropName() + "-" + etMyPlanStartTime.getText().toString());
            }
            // When a stubble is chosen, the harvest date moves to the picked date plus its growth
            // day count, for example 90 days later. Without a stubble, the harvest field is left
            // as it is.
            if(selectStubble!=null)
            {
              Date dateAfter = DateUtil.getDateAfter(date, selectStubble.getSumGrowthCount());//天数

              etMyPlanHarvestTime.setText(DateUtil.getYearHourMinute(dateAfter));
            }
          }
        });
        instance.show(getFragmentManager(), "AddPlantingPlanV3Activity");
        break;
      case R.id.et_my_plan_harvest_time:

        // The harvest picker works like the start picker but changes only the harvest field. It
        // never moves the start date.
        Date dateAfter = Calendar.getInstance().getTime();
        MaterialCalendarDialog instance2 = MaterialCalendarDialog.getInstance(
            AddPlantingPlanV3Activity.this, MyTextUtils.isNotNull(
                etMyPlanHarvestTime.getText().toString()) ? DateUtil.strToDateShort(
                etMyPlanHarvestTime.getText().toString()) : dateAfter);
        if (instance2.isResumed()) {
          return;
        }
        instance2.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
          @Override
          public void onOkClick(Date date) {
            etMyPlanHarvestTime.setText(DateUtil.getYearHourMinute(date));
          }
        });
        instance2.show(getFragmentManager(), "AddPlantingPlanV3Activity");
        break;
      case R.id.bt_add_crop_submit:
        // Validation runs before the double-click check, so an invalid form reports its message on
        // every tap.
        if (!dataCheck()) {
          return;
        }
        // Forwarding depends on the value AppUtils.isFastDoubleClick returns. When that value is
        // false, the tap does nothing more.
        if (AppUtils.isFastDoubleClick()) {
          Intent intentSubmit = new Intent(AddPlantingPlanV3Activity.this,CreateRecommendActivity.class);
          intentSubmit.putExtra(IntentConstant.INTENT_PLAN,createHttpOptions());
          // selectStubble is dereferenced here and in createHttpOptions, so a crop must have been
          // selected on this screen before submitting.
          intentSubmit.putExtra(IntentConstant.INTENT_CROPSTUBBLEID,selectStubble.getId());
          intentSubmit.putExtra(IntentConstant.INTENT_GARDENID,gardendId);
          forward2(intentSubmit);
        }
        break;
      case R.id.et_my_variety_crop:
        break;
      case R.id.et_my_previous_crop:
        break;
    }
  }

  /**
   * Fields are checked top to bottom and only the first empty or invalid one is reported. Planting number and
   * yield are optional.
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
    if (TextUtils.isEmpty(etMyPlanStartTime.getText().toString().trim())) {
      tos("请选择定植开始时间");
      return false;
    }
    if (TextUtils.isEmpty(etMyPlanArea.getText().toString().trim())) {
      tos("请输入种植面积");
      return false;
    }
    // Text such as "12a" or "." is rejected with the same message as an empty field, which lets
    // createHttpOptions parse it without a catch.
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
    return true;
  }

  private HashMap<String,Object> createHttpOptions()
  {
    // Keys are the request field names passed on to CreateRecommendActivity. Both dates get "
    // 00:00" appended, so a start text "D" is sent as "D 00:00".
    HashMap<String,Object> options = new HashMap<String,Object>();
    options.put("classificationId",selectCrop.getClassificationId());
    options.put("companyId",getCompanyId());
    options.put("cropId",selectCrop.getId());
    options.put("gardenId",gardendId);
    options.put("planName",etMyPlanName.getText().toString().trim());
    options.put("plotName",selectLand.getPlotName());
    options.put("pickTime",etMyPlanHarvestTime.getText().toString().trim()+" 00:00");
    options.put("plantBeginTime",etMyPlanStartTime.getText().toString().trim()+" 00:00");
    // An empty planting number or yield is stored as the Integer 0; otherwise the trimmed String
    // is stored. The value's type therefore differs between the two cases.
    options.put("plantingNumber",MyTextUtils.isNull(etMyPlanNumber.getText().toString().trim()) ? 0 : etMyPlanNumber.getText().toString().trim());
    options.put("cropStubbleId",selectStubble.getId());
    options.put("plotId",selectLand.getPlotId());
    options.put("predictedOutputVal",MyTextUtils.isNull(etMyPlanYield.getText().toString().trim()) ? 0 : etMyPlanYield.getText().toString().trim());
    // dataCheck guarantees this text is non-empty and parses as a number, such as "12" or
    // "12.5".
    options.put("totalAreaVal",Double.parseDouble(etMyPlanArea.getText().toString().trim()));

    return options;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are applied. A cancelled crop picker leaves the earlier selections
    // and fields untouched.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
         case 202:
            // All three extras are expected in the result, since each one is dereferenced below.
            selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
            selectVariety = data.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
            selectStubble = data.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);

            etMyCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
            // The start time is set to today only if it is still empty, which keeps any date the
            // user already picked.
            if(MyTextUtils.isNull(etMyPlanStartTime.getText().toString().trim()))
            {
              etMyPlanStartTime.setText(DateUtil.getYearHourMinute(new Date()));
            }
            // Unlike the dialog callback, this always overwrites the plan name, discarding any
            // name the user typed.
            etMyPlanName.setText(selectLand.getPlotName() + "-" + selectCrop.getCropName() + "-" + etMyPlanStartTime.getText().toString().trim());

            // Harvest is recomputed from the shown start text, with " 00:00:00" appended before
            // parsing, plus the stubble's growth day count. With 120 days, for example, harvest
            // becomes 120 days after the start.
            Date dateAfter = DateUtil.getDateAfter(DateUtil.strToDate(etMyPlanStartTime.getText().toString().trim()+" 00:00:00"), selectStubble.getSumGrowthCount());//天数
            etMyPlanHarvestTime.setText(DateUtil.getYearHourMinute(dateAfter));
          break;
        default:
          break;
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // This repeats the handling of the 202 result for a selection delivered as a new intent to
    // this running activity. The extras come from the new intent, not from getIntent().
    selectCrop = intent.getParcelableExtra(IntentConstant.INTENT_CROP);
    selectVariety = intent.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
    selectStubble = intent.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);

    etMyCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
    if(MyTextUtils.isNull(etMyPlanStartTime.getText().toString().trim()))
    {
      etMyPlanStartTime.setText(DateUtil.getYearHourMinute(new Date()));
    }
    etMyPlanName.setText(selectLand.getPlotName() + "-" + selectCrop.getCropName() + "-" + etMyPlanStartTime.getText().toString().trim());

    Date dateAfter = DateUtil.getDateAfter(DateUtil.strToDate(etMyPlanStartTime.getText().toString().trim()+" 00:00:00"), selectStubble.getSumGrowthCount());//天数
    etMyPlanHarvestTime.setText(DateUtil.getYearHourMinute(dateAfter));

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the static reference so it no longer points at this destroyed activity.
    planInstance = null;
  }

  @Override
  protected boolean closeStatusBar() {
    return false;
  }
}
