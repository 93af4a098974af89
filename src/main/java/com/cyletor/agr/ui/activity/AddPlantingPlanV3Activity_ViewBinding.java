/*
 * Connects the views of AddPlantingPlanV3Activity's layout to the activity's fields and routes
 * clicks on eight of them to its closeBack and vieClick methods. The constructor looks up each
 * view by resource id in the source tree, casts it and stores it in the target's field. For each
 * clickable view it also keeps the View in a private field, so that unbind can later detach the
 * listener. unbind may run only once; afterwards the target's view fields are null and the
 * clickable views no longer call back into the activity.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddPlantingPlanV3Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddPlantingPlanV3Activity target;

  /**
   * This field and the seven View fields below are kept only so that unbind can remove the click
   * listener from each clickable view.
   */
  private View viewTitleBarLeft;

  private View viewMyCrop;

  private View viewMyPlanPlan;

  private View viewMyPlanStartTime;

  private View viewMyPlanHarvestTime;

  private View viewAddCropSubmit;

  private View viewMyVarietyCrop;

  private View viewMyPreviousCrop;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  @UiThread
  public AddPlantingPlanV3Activity_ViewBinding(AddPlantingPlanV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlantingPlanV3Activity_ViewBinding(final AddPlantingPlanV3Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View. It is then
    // cast for the field, and the same reference is kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etMyPlanName = Utils.findRequiredViewAsType(source, R.id.et_my_plan_name, "field 'etMyPlanName'", EditText.class);
    target.etMyPlantName = Utils.findRequiredViewAsType(source, R.id.et_my_plant_name, "field 'etMyPlantName'", EditText.class);
    // The crop, plan, date, variety, previous-crop and submit views all share vieClick, which
    // receives the clicked View and must tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.et_my_crop, "field 'etMyCrop' and method 'vieClick'");
    target.etMyCrop = Utils.castView(view, R.id.et_my_crop, "field 'etMyCrop'", TextView.class);
    viewMyCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vieClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_plan_plan, "field 'etMyPlanPlan' and method 'vieClick'");
    target.etMyPlanPlan = Utils.castView(view, R.id.et_my_plan_plan, "field 'etMyPlanPlan'", TextView.class);
    viewMyPlanPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vieClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_plan_start_time, "field 'etMyPlanStartTime' and method 'vieClick'");
    target.etMyPlanStartTime = Utils.castView(view, R.id.et_my_plan_start_time, "field 'etMyPlanStartTime'", TextView.class);
    viewMyPlanStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vieClick(v);
      }
    });
    target.etMyPlanArea = Utils.findRequiredViewAsType(source, R.id.et_my_plan_area, "field 'etMyPlanArea'", EditText.class);
    target.etMyPlanAreaUnit = Utils.findRequiredViewAsType(source, R.id.et_my_plan_area_unit, "field 'etMyPlanAreaUnit'", TextView.class);
    target.etMyPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_my_plan_number, "field 'etMyPlanNumber'", EditText.class);
    target.etMyPlanNumberUnit = Utils.findRequiredViewAsType(source, R.id.et_my_plan_number_unit, "field 'etMyPlanNumberUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_my_plan_harvest_time, "field 'etMyPlanHarvestTime' and method 'vieClick'");
    target.etMyPlanHarvestTime = Utils.castView(view, R.id.et_my_plan_harvest_time, "field 'etMyPlanHarvestTime'", TextView.class);
    viewMyPlanHarvestTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vieClick(v);
      }
    });
    target.etMyPlanYield = Utils.findRequiredViewAsType(source, R.id.et_my_plan_yield, "field 'etMyPlanYield'", EditText.class);
    target.etMyPlanYieldUnit = Utils.findRequiredViewAsType(source, R.id.et_my_plan_yield_unit, "field 'etMyPlanYieldUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_crop_submit, "field 'btAddCropSubmit' and method 'vieClick'");
    target.btAddCropSubmit = Utils.castView(view, R.id.bt_add_crop_submit, "field 'btAddCropSubmit'", Button.class);
    viewAddCropSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vieClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_variety_crop, "field 'etMyVarietyCrop' and method 'vieClick'");
    target.etMyVarietyCrop = Utils.castView(view, R.id.et_my_variety_crop, "field 'etMyVarietyCrop'", TextView.class);
    viewMyVarietyCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vieClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_previous_crop, "field 'etMyPreviousCrop' and method 'vieClick'");
    target.etMyPreviousCrop = Utils.castView(view, R.id.et_my_previous_crop, "field 'etMyPreviousCrop'", TextView.class);
    viewMyPreviousCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vieClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlantingPlanV3Activity target = this.target;
    // A second call finds target already null and throws, instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbind.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.etMyPlanName = null;
    target.etMyPlantName = null;
    target.etMyCrop = null;
    target.etMyPlanPlan = null;
    target.etMyPlanStartTime = null;
    target.etMyPlanArea = null;
    target.etMyPlanAreaUnit = null;
    target.etMyPlanNumber = null;
    target.etMyPlanNumberUnit = null;
    target.etMyPlanHarvestTime = null;
    target.etMyPlanYield = null;
    target.etMyPlanYieldUnit = null;
    target.btAddCropSubmit = null;
    target.etMyVarietyCrop = null;
    target.etMyPreviousCrop = null;

    // Each listener is removed before its field is nulled, so a view still held elsewhere can no
    // longer call into the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewMyCrop.setOnClickListener(null);
    viewMyCrop = null;
    viewMyPlanPlan.setOnClickListener(null);
    viewMyPlanPlan = null;
    viewMyPlanStartTime.setOnClickListener(null);
    viewMyPlanStartTime = null;
    viewMyPlanHarvestTime.setOnClickListener(null);
    viewMyPlanHarvestTime = null;
    viewAddCropSubmit.setOnClickListener(null);
    viewAddCropSubmit = null;
    viewMyVarietyCrop.setOnClickListener(null);
    viewMyVarietyCrop = null;
    viewMyPreviousCrop.setOnClickListener(null);
    viewMyPreviousCrop = null;
  }
}
