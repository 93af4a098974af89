/*
 * Binds SDJSPlanDetailsActivity's title bar, plan detail texts, group list and both section
 * layouts to its fields, and routes clicks on the left title view to closeBack. The constructor
 * fills every field once under a root view; unbind() nulls those fields, detaches the single
 * listener and can succeed only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SDJSPlanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here is how a repeated unbind() is detected.
   */
  private SDJSPlanDetailsActivity target;

  /**
   * The only clickable view, kept so unbind() can remove its listener.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public SDJSPlanDetailsActivity_ViewBinding(SDJSPlanDetailsActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDJSPlanDetailsActivity_ViewBinding(final SDJSPlanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws with the quoted field name and stops
    // binding at that line.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Debounced, so a second tap arriving before the first click finishes dispatching in the same
    // main-loop pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // closeBack takes no arguments, so the clicked view is not forwarded.
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    // layoutTitle is a RelativeLayout here, so the view with id layout_title must be that class
    // for the cast to succeed.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPlanWeek = Utils.findRequiredViewAsType(source, R.id.tv_plan_week, "field 'tvPlanWeek'", TextView.class);
    target.tvBeginHour = Utils.findRequiredViewAsType(source, R.id.tv_begin_hour, "field 'tvBeginHour'", TextView.class);
    target.tvBeginMinute = Utils.findRequiredViewAsType(source, R.id.tv_begin_Minute, "field 'tvBeginMinute'", TextView.class);
    target.groupSets = Utils.findRequiredViewAsType(source, R.id.group_sets, "field 'groupSets'", RecyclerView.class);
    target.wateringLayout = Utils.findRequiredViewAsType(source, R.id.watering_layout, "field 'wateringLayout'", LinearLayout.class);
    target.tvFertilizeHour = Utils.findRequiredViewAsType(source, R.id.tv_fertilize_hour, "field 'tvFertilizeHour'", TextView.class);
    target.tvFertilizeMinute = Utils.findRequiredViewAsType(source, R.id.tv_fertilize_minute, "field 'tvFertilizeMinute'", TextView.class);
    target.tvOneFertilizerRate = Utils.findRequiredViewAsType(source, R.id.tv_one_fertilizer_rate, "field 'tvOneFertilizerRate'", TextView.class);
    target.tvTwoFertilizerRate = Utils.findRequiredViewAsType(source, R.id.tv_two_fertilizer_rate, "field 'tvTwoFertilizerRate'", TextView.class);
    target.tvEc = Utils.findRequiredViewAsType(source, R.id.tv_ec, "field 'tvEc'", TextView.class);
    target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
    // Both section layouts are bound whatever the plan type; the activity decides which one is
    // shown.
    target.fertilizationLayout = Utils.findRequiredViewAsType(source, R.id.fertilization_layout, "field 'fertilizationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SDJSPlanDetailsActivity target = this.target;
    // Thrown on any unbind() after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvPlanName = null;
    target.tvPlanWeek = null;
    target.tvBeginHour = null;
    target.tvBeginMinute = null;
    target.groupSets = null;
    target.wateringLayout = null;
    target.tvFertilizeHour = null;
    target.tvFertilizeMinute = null;
    target.tvOneFertilizerRate = null;
    target.tvTwoFertilizerRate = null;
    target.tvEc = null;
    target.tvPh = null;
    target.fertilizationLayout = null;

    // Removing the listener drops the view's captured reference to the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
