/*
 * Connects the fragment's RecyclerView and SwipeRefreshLayout fields to views in the inflated
 * layout, throwing if either id is absent or has the wrong type. unbind sets both fields back to
 * null and drops the fragment reference. A second call to unbind throws IllegalStateException.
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

public class InterrogationRecordFragment_ViewBinding implements Unbinder {
  private InterrogationRecordFragment target;

  @UiThread
  public InterrogationRecordFragment_ViewBinding(InterrogationRecordFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterrogationRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeRefreshLayout = null;
  }
}
