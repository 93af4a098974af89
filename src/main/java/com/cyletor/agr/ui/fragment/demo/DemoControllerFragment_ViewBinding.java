/*
 * Binds a DemoControllerFragment's views from an inflated root: the required RecyclerView goes
 * into the fragment's mRecyclerView field, and clicks on the details view call moreDeviceControl
 * through a debouncing listener. The view is kept so unbind can detach that listener later. unbind
 * undoes both bindings once, and a second call throws.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoControllerFragment_ViewBinding implements Unbinder {
  private DemoControllerFragment target;

  private View viewDetails;

  @UiThread
  public DemoControllerFragment_ViewBinding(final DemoControllerFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.details, "method 'moreDeviceControl'");
    viewDetails = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks runs moreDeviceControl once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreDeviceControl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoControllerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind stop at the null check above instead
    // of touching released views.
    this.target = null;

    target.mRecyclerView = null;

    viewDetails.setOnClickListener(null);
    viewDetails = null;
  }
}
