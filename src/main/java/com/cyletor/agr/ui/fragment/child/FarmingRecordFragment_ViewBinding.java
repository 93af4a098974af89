/*
 * Binds FarmingRecordFragment's swipe layout and RecyclerView by id from a root view, and clears
 * both fields again in unbind.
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

public class FarmingRecordFragment_ViewBinding implements Unbinder {
  private FarmingRecordFragment target;

  @UiThread
  public FarmingRecordFragment_ViewBinding(FarmingRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.farming_record_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rl_farming_record, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmingRecordFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recycler = null;
  }
}
