/*
 * Binds a WarningModeFragment's swipeRefreshLayout and rvRecord to views under a root view; unbind
 * resets them to null.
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

/**
 * Binds the views of WarningModeFragment.
 * Build it on the UI thread and call unbind once.
 */
public class WarningModeFragment_ViewBinding implements Unbinder {
  private WarningModeFragment target;

  @UiThread
  public WarningModeFragment_ViewBinding(WarningModeFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // rvRecord comes from id rv_record; lookups fail fast with an exception naming the field
    // rather than leaving it null.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind throws at the check above, so the bindings are
    // cleared exactly once.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvRecord = null;
  }
}
