/*
 * Wires StaffAddCheckActivity's annotated view fields to views in its layout and sends both
 * title-bar clicks to onViewClicked. The one-argument constructor binds against the activity
 * window's decor view. The two-argument one looks up each view by id in source and fails if a view
 * is missing or of the wrong type. References to the two clickable views are kept so unbind can
 * detach their listeners after it clears the activity's fields.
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

public class StaffAddCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StaffAddCheckActivity target;

  private View tvTitleBarLeftView;
  private View tvTitleBarRightView;

  @UiThread
  public StaffAddCheckActivity_ViewBinding(StaffAddCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffAddCheckActivity_ViewBinding(final StaffAddCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The clicked view is passed through, so onViewClicked can tell the two title views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_batch, "field 'mRecyclerView'", RecyclerView.class);
    target.srlDeviceRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'srlDeviceRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffAddCheckActivity target = this.target;
    // Bindings can be cleared only once; a second call throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.mRecyclerView = null;
    target.srlDeviceRefresh = null;

    // Removing the listeners drops the views' references back to the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
