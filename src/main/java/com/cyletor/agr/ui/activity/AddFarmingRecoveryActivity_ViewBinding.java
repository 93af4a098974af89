/*
 * Looks up each widget of the add-farming-recovery screen and stores it in the matching field of
 * the given AddFarmingRecoveryActivity. It also wires six of those widgets to click handlers. The
 * left title-bar view calls closeBack(), and the other five pass the clicked view to
 * onViewClicked, so that one method has to tell them apart. Each clickable view is also kept in a
 * private field, so that unbind() can detach its listener later. The binding must be built once
 * the layout exists, and unbind() may succeed only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddFarmingRecoveryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes it the marker that stops a second unbind from running.
   */
  private AddFarmingRecoveryActivity target;

  /**
   * The view fields hold only the widgets that get a listener; widgets that are looked up but not
   * clickable need no such field.
   */
  private View view2131298838;

  private View view2131298839;

  private View view2131298750;

  private View view2131298742;

  private View view2131298298;

  private View view2131296378;

  @UiThread
  public AddFarmingRecoveryActivity_ViewBinding(AddFarmingRecoveryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmingRecoveryActivity_ViewBinding(final AddFarmingRecoveryActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing from the root or the view has another type;
    // the quoted text is used only in that error message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been released, so a double tap does not call closeBack() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    // The clicked view is passed on so that one handler can serve five different widgets by
    // checking which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_land, "field 'tvSelectLand' and method 'onViewClicked'");
    target.tvSelectLand = Utils.castView(view, R.id.tv_select_land, "field 'tvSelectLand'", TextView.class);
    view2131298750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_crop, "field 'tvSelectCrop' and method 'onViewClicked'");
    target.tvSelectCrop = Utils.castView(view, R.id.tv_select_crop, "field 'tvSelectCrop'", TextView.class);
    view2131298742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_recovery, "field 'tvAddRecovery' and method 'onViewClicked'");
    target.tvAddRecovery = Utils.castView(view, R.id.tv_add_recovery, "field 'tvAddRecovery'", TextView.class);
    view2131298298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.tvGrossReceipts = Utils.findRequiredViewAsType(source, R.id.tv_gross_receipts, "field 'tvGrossReceipts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'onViewClicked'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmingRecoveryActivity target = this.target;
    // Once the fields below are nulled, a second call would hit null view fields; failing here
    // gives a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the widget fields stops the activity from holding or using views after it has been
    // unbound.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvSelectLand = null;
    target.tvSelectCrop = null;
    target.tvAddRecovery = null;
    target.rvProperty = null;
    target.tvTotalWeight = null;
    target.tvGrossReceipts = null;
    target.btAddSubmit = null;

    // Each listener is an anonymous class that captures the activity, so removing it breaks the
    // link from the view back to the activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298750.setOnClickListener(null);
    view2131298750 = null;
    view2131298742.setOnClickListener(null);
    view2131298742 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
