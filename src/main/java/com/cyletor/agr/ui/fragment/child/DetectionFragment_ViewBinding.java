/*
 * Connects a DetectionFragment to its layout. The constructor finds the list and swipe-refresh
 * views by id in the given root view and stores them in the fragment's fields; a missing view or a
 * view of the wrong type fails the lookup. unbind clears those fields and the target reference.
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

public class DetectionFragment_ViewBinding implements Unbinder {
  private DetectionFragment target;

  @UiThread
  public DetectionFragment_ViewBinding(DetectionFragment target, View source) {
    this.target = target;

    target.rvDetection = Utils.findRequiredViewAsType(source, R.id.rv_detection, "field 'rvDetection'", RecyclerView.class);
    target.srlDeviceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_device_refresh, "field 'srlDeviceRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetection = null;
    target.srlDeviceRefresh = null;
  }
}
