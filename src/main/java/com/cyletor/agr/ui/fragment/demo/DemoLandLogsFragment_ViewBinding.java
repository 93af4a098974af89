/*
 * Binds DemoLandLogsFragment's RecyclerView from the inflated view and clears it in unbind, which
 * throws if the binding was already cleared. No listeners are attached, so only the target needs
 * to be kept.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoLandLogsFragment_ViewBinding implements Unbinder {
  private DemoLandLogsFragment target;

  @UiThread
  public DemoLandLogsFragment_ViewBinding(DemoLandLogsFragment target, View source) {
    this.target = target;

    // Binding fails at once if logs_rv is absent or is not a RecyclerView.
    target.logsRv = Utils.findRequiredViewAsType(source, R.id.logs_rv, "field 'logsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoLandLogsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logsRv = null;
  }
}
