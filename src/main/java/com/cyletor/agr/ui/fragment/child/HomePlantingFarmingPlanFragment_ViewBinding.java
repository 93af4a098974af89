/*
 * Connects the fragment's view fields to views in an inflated layout, and sends clicks on three of
 * them to the fragment's viewClick. Each lookup fails with an exception if the id is absent or the
 * view has the wrong type, and the quoted field name appears in that error. The constructor fills
 * every field before returning. unbind reverses this exactly once and throws on a second call.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.DynamicListView;

public class HomePlantingFarmingPlanFragment_ViewBinding implements Unbinder {
  private HomePlantingFarmingPlanFragment target;

  /**
   * These hold the three clickable views separately from the target's fields, so unbind can still
   * detach their listeners after the target reference is dropped.
   */
  private View tvFarmingTaskView;
  private View tvFarmingHandleView;
  private View tvWarningView;

  @UiThread
  public HomePlantingFarmingPlanFragment_ViewBinding(final HomePlantingFarmingPlanFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlHomeFarming = Utils.findRequiredViewAsType(source, R.id.rl_home_farming, "field 'rlHomeFarming'", RecyclerView.class);
    target.envirRv = Utils.findRequiredViewAsType(source, R.id.envir_rv, "field 'envirRv'", RecyclerView.class);
    target.dynamicView = Utils.findRequiredViewAsType(source, R.id.dynamic_view, "field 'dynamicView'", DynamicListView.class);
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textView_msg, "field 'textViewMsg'", TextView.class);
    // A clickable view is found as a plain View first and then cast, so that one reference is
    // stored in the field, kept locally and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_farming_task, "field 'tvFarmingTask' and method 'viewClick'");
    target.tvFarmingTask = Utils.castView(view, R.id.tv_farming_task, "field 'tvFarmingTask'", TextView.class);
    tvFarmingTaskView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, so a double
    // tap reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_farming_handle, "field 'tvFarmingHandle' and method 'viewClick'");
    target.tvFarmingHandle = Utils.castView(view, R.id.tv_farming_handle, "field 'tvFarmingHandle'", TextView.class);
    tvFarmingHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.rlHomeFarmingFollow = Utils.findRequiredViewAsType(source, R.id.rl_home_farming_follow, "field 'rlHomeFarmingFollow'", RecyclerView.class);
    // badgeView is bound as a plain View, with no type check.
    target.badgeView = Utils.findRequiredView(source, R.id.badgeView, "field 'badgeView'");
    view = Utils.findRequiredView(source, R.id.tv_warning, "field 'tvWarning' and method 'viewClick'");
    // The cast requires a LinearLayout here, not a TextView.
    target.tvWarning = Utils.castView(view, R.id.tv_warning, "field 'tvWarning'", LinearLayout.class);
    tvWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlantingFarmingPlanFragment target = this.target;
    // this.target is cleared first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHomeFarming = null;
    target.envirRv = null;
    target.dynamicView = null;
    target.textViewMsg = null;
    target.tvFarmingTask = null;
    target.tvFarmingHandle = null;
    target.rlHomeFarmingFollow = null;
    target.badgeView = null;
    target.tvWarning = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    tvFarmingTaskView.setOnClickListener(null);
    tvFarmingTaskView = null;
    tvFarmingHandleView.setOnClickListener(null);
    tvFarmingHandleView = null;
    tvWarningView.setOnClickListener(null);
    tvWarningView = null;
  }
}
