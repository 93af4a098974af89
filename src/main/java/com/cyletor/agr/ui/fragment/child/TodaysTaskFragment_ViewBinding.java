/*
 * Binds TodaysTaskFragment's swipe layout and RecyclerView from the root view passed to the
 * constructor. unbind nulls both fields and the stored fragment, so each binding can be released
 * only once.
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

public class TodaysTaskFragment_ViewBinding implements Unbinder {
  private TodaysTaskFragment target;

  @UiThread
  public TodaysTaskFragment_ViewBinding(TodaysTaskFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time.
    target.Replye = Utils.findRequiredViewAsType(source, R.id.todays_task_replye, "field 'Replye'", SwipeRefreshLayout.class);
    target.rlTodaysTaskFinished = Utils.findRequiredViewAsType(source, R.id.rl_todays_task_finished, "field 'rlTodaysTaskFinished'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaysTaskFragment target = this.target;
    // Reached on a second unbind, after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Replye = null;
    target.rlTodaysTaskFinished = null;
  }
}
