/*
 * Wires SaleFragment's recycler and swipeRefreshLayout fields to views under a root view, and
 * detaches them on unbind.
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
 * Binds the views of SaleFragment.
 * Build it on the UI thread and call unbind once.
 */
public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  @UiThread
  public SaleFragment_ViewBinding(SaleFragment target, View source) {
    this.target = target;

    // The field named recycler is looked up under the id recycler_expert; a missing or mistyped
    // view throws with this field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_expert, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps no reference to the destroyed views.
    target.recycler = null;
    target.swipeRefreshLayout = null;
  }
}
