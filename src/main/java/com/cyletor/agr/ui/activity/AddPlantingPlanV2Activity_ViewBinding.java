/*
 * Binds the views of an AddPlantingPlanV2Activity layout to that activity's fields and wires their
 * click handlers, then undoes both in unbind. The constructor looks up each view by resource id
 * inside the source view and stores it in the matching target field. For each clickable view it
 * also keeps a private reference, so unbind can later remove that view's listener. A click on the
 * title-bar left view goes to closeBack, and seven other views all route to vieClick, which
 * receives the clicked view. unbind may run only once, after construction.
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

public class AddPlantingPlanV2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddPlantingPlanV2Activity
      target;

  /**
   * Each view field like this one keeps a view that received a click listener, so unbind can
   * detach the listener without looking the view up again.
   */
  private View view2131298838;

  private View view2131296765;

  private View view2131296787;

  private View view2131296788;

  private View view2131296783;

  private View view2131296374;

  private View view2131296794;

  private View view2131296793;

  @UiThread
  public AddPlantingPlanV2Activity_ViewBinding(AddPlantingPlanV2Activity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable. The content must already be set on the window, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlantingPlanV2Activity_ViewBinding(final AddPlantingPlanV2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // under source, and also fails if the view is not the given class. A layout that lacks any of
    // these ids therefore cannot be bound.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Views that also get a listener are first found untyped, so the same instance can be both
    // cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // processed on the main thread, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etMyPlanName = Utils.findRequiredViewAsType(source, R.id.et_my_plan_name, "field 'etMyPlanName'", EditText.class);
    target.etMyPlantName = Utils.findRequiredViewAsType(source, R.id.et_my_plant_name, "field 'etMyPlantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_my_crop, "field 'etMyCrop' and method 'vieClick'");
    target.etMyCrop = Utils.castView(view, R.id.et_my_crop, "field 'etMyCrop'", TextView.class);
    view2131296765 = view;
    // This listener and the six like it below all call the same vieClick with the clicked view, so
    // the activity tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vieClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_plan_plan, "field 'etMyPlanPlan' and method 'vieClick'");
    target.etMyPlanPlan = Utils.castView(view, R.id.et_my_plan_plan, "field 'etMyPlanPlan'", TextView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vieClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_plan_start_time, "field 'etMyPlanStartTime' and method 'vieClick'");
    target.etMyPlanStartTime = Utils.castView(view, R.id.et_my_plan_start_time, "field 'etMyPlanStartTime'", TextView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vieClick(p0);
      }
    });
    // Fields bound without a listener are not remembered separately; unbind clears them only
    // through the target.
    target.etMyPlanArea = Utils.findRequiredViewAsType(source, R.id.et_my_plan_area, "field 'etMyPlanArea'", EditText.class);
    target.etMyPlanAreaUnit = Utils.findRequiredViewAsType(source, R.id.et_my_plan_area_unit, "field 'etMyPlanAreaUnit'", TextView.class);
    target.etMyPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_my_plan_number, "field 'etMyPlanNumber'", EditText.class);
    target.etMyPlanNumberUnit = Utils.findRequiredViewAsType(source, R.id.et_my_plan_number_unit, "field 'etMyPlanNumberUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_my_plan_harvest_time, "field 'etMyPlanHarvestTime' and method 'vieClick'");
    target.etMyPlanHarvestTime = Utils.castView(view, R.id.et_my_plan_harvest_time, "field 'etMyPlanHarvestTime'", TextView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vieClick(p0);
      }
    });
    target.etMyPlanYield = Utils.findRequiredViewAsType(source, R.id.et_my_plan_yield, "field 'etMyPlanYield'", EditText.class);
    target.etMyPlanYieldUnit = Utils.findRequiredViewAsType(source, R.id.et_my_plan_yield_unit, "field 'etMyPlanYieldUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_crop_submit, "field 'btAddCropSubmit' and method 'vieClick'");
    target.btAddCropSubmit = Utils.castView(view, R.id.bt_add_crop_submit, "field 'btAddCropSubmit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vieClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_variety_crop, "field 'etMyVarietyCrop' and method 'vieClick'");
    target.etMyVarietyCrop = Utils.castView(view, R.id.et_my_variety_crop, "field 'etMyVarietyCrop'", TextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vieClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_my_previous_crop, "field 'etMyPreviousCrop' and method 'vieClick'");
    target.etMyPreviousCrop = Utils.castView(view, R.id.et_my_previous_crop, "field 'etMyPreviousCrop'", TextView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vieClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlantingPlanV2Activity target = this.target;
    // Because this.target is cleared first, a second call fails fast here instead of touching
    // views whose listeners were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity must not
    // use these fields after unbind.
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

    // The anonymous listeners capture the target. Removing them from each stored view breaks the
    // link from the views back to the activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
  }
}
