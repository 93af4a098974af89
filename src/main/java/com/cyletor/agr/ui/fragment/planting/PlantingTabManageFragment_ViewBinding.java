/*
 * Connects PlantingTabManageFragment's annotated fields to views looked up by id in the given
 * layout, and wires the tv_warning click to warningActivity. The constructor does the lookups,
 * which throw if a required view is missing or has the wrong type. unbind reverses them by
 * clearing the fields and the click listener.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class PlantingTabManageFragment_ViewBinding implements Unbinder {
  private PlantingTabManageFragment target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View tvWarningView;

  @UiThread
  public PlantingTabManageFragment_ViewBinding(final PlantingTabManageFragment target, View source) {
    this.target = target;

    View view;
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.farmingContainerTablayout = Utils.findRequiredViewAsType(source, R.id.farming_container_tab_layout, "field 'farmingContainerTablayout'", TabLayout.class);
    target.badgeView = Utils.findRequiredView(source, R.id.badgeView, "field 'badgeView'");
    target.planLandRV = Utils.findRequiredViewAsType(source, R.id.planLandRV, "field 'planLandRV'", RecyclerView.class);
    target.plantingDateFrame = Utils.findRequiredViewAsType(source, R.id.planting_date_frame, "field 'plantingDateFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_warning, "field 'tvWarning' and method 'warningActivity'");
    target.tvWarning = Utils.castView(view, R.id.tv_warning, "field 'tvWarning'", LinearLayout.class);
    tvWarningView = view;
    // A DebouncingOnClickListener ignores further clicks until the first one has been handled, so
    // a double tap opens SystemWarningActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.warningActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingTabManageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.farmingContainerTablayout = null;
    target.badgeView = null;
    target.planLandRV = null;
    target.plantingDateFrame = null;
    target.tvWarning = null;

    tvWarningView.setOnClickListener(null);
    tvWarningView = null;
  }
}
