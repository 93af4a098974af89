/*
 * Wires MyCampusActivity's views and title-bar clicks. Each required view is looked up in the
 * source view and stored in the matching field of the activity. The two title texts get debounced
 * listeners that call closeBack and deleteCampus. unbind reverses this by clearing the fields and
 * listeners, and it can run only once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cyletor.agr.R;

public class MyCampusActivity_ViewBinding implements Unbinder {
  private MyCampusActivity target;

  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  @UiThread
  public MyCampusActivity_ViewBinding(MyCampusActivity target) {
    // Without an explicit source, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCampusActivity_ViewBinding(final MyCampusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'deleteCampus'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCampus();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvCampusIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_campus_introduce, "field 'tvCampusIntroduce'", TextView.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.address, "field 'Address'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_campus, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCampusActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.mMapView = null;
    target.tvCampusIntroduce = null;
    target.Address = null;
    target.mRecyclerView = null;

    // The click listeners are removed so the views no longer reference the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
