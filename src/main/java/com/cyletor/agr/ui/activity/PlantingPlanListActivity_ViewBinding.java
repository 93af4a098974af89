/*
 * Connects the activity's annotated fields and click methods to its layout. The constructor looks
 * up each required view by id, casts it, and stores it in the target's field. It gives the two
 * title-bar buttons debouncing listeners that call closeBack and addPlantingPlan. unbind later
 * clears those fields and listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class PlantingPlanListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PlantingPlanListActivity target;

  /**
   * Keeps the left title view so unbind can remove its click listener.
   */
  private View view7f080868;

  /**
   * Keeps the right title view for the same purpose.
   */
  private View view7f080867;

  @UiThread
  public PlantingPlanListActivity_ViewBinding(PlantingPlanListActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingPlanListActivity_ViewBinding(final PlantingPlanListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view7f080868 = view;
    // A debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'addPlantingPlan'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view7f080867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantingPlan();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
    target.srlPlan = Utils.findRequiredViewAsType(source, R.id.srl_plan, "field 'srlPlan'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingPlanListActivity target = this.target;
    // Calling unbind twice fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rvPlan = null;
    target.srlPlan = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    view7f080868.setOnClickListener(null);
    view7f080868 = null;
    view7f080867.setOnClickListener(null);
    view7f080867 = null;
  }
}
