/*
 * Binds MeteorologicalFragment's RecyclerView and SwipeRefreshLayout fields to the views with
 * those ids in source, throwing if either is missing or of another type. unbind nulls both fields
 * again and fails if called a second time.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MeteorologicalFragment_ViewBinding implements Unbinder {
  private MeteorologicalFragment target;

  @UiThread
  public MeteorologicalFragment_ViewBinding(MeteorologicalFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_meteorological, "field 'mRecyclerView'", RecyclerView.class);
    target.srlDeviceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_device_refresh, "field 'srlDeviceRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeteorologicalFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.srlDeviceRefresh = null;
  }
}
