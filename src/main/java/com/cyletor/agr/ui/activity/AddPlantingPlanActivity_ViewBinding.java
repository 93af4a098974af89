/*
 * Connects AddPlantingPlanActivity's annotated fields to views looked up by id in a source view,
 * and routes clicks back to the activity. The title's left text calls closeBack, while the crop,
 * plan, start-time, harvest-time and submit views all call vieClick with the clicked view. Each
 * clickable view is also kept in a field of its own, so unbind can later clear both the activity's
 * fields and those listeners. Every lookup is required, so a layout missing any of these ids fails
 * at binding time.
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

public class AddPlantingPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private AddPlantingPlanActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener without
   * going through the activity's fields.
   */
  private View view2131298838;

  private View view2131296765;

  private View view2131296787;

  private View view2131296788;

  private View view2131296783;

  private View view2131296374;

  /**
   * Binds against the activity window's decor view, so the layout must already be set as content
   * before this runs.
   */
  @UiThread
  public AddPlantingPlanActivity_ViewBinding(AddPlantingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlantingPlanActivity_ViewBinding(final AddPlantingPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it, failing with the field name in the
    // message if the id is missing or the type is wrong.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A view that also takes clicks is fetched once, cast for the field, then stored for unbind
    // before its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling back into the
    // activity.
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
    // The same vieClick handler serves five views and tells them apart by the clicked view's id.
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
  }

  /**
   * May run only once: a second call throws. The target is dropped first, then its view fields are
   * nulled, and every stored click view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPlantingPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listener removal uses the stored references, because the activity's matching fields were
    // already set to null above.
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
  }
}
