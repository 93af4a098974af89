/*
 * Fills ControlRecordFragment's list and refresh-layout fields from the view tree passed in, and
 * clears them in unbind; the two fields are usable only between those two calls.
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
 * Binds the views of ControlRecordFragment.
 * Build it on the UI thread and call unbind once.
 */
public class ControlRecordFragment_ViewBinding implements Unbinder {
  private ControlRecordFragment target;

  @UiThread
  public ControlRecordFragment_ViewBinding(ControlRecordFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlRecordFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
