/*
 * Attaches FarmingTaskListActivity's annotated view fields by looking up each id under a source
 * view, and wires a debounced click on the left title to closeBack. Each lookup is required, so a
 * missing view fails the binding. unbind nulls every field and removes the click listener, and it
 * can run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.VerticalSwipeRefreshLayout;

public class FarmingTaskListActivity_ViewBinding implements Unbinder {
  private FarmingTaskListActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view2131298838;

  @UiThread
  public FarmingTaskListActivity_ViewBinding(FarmingTaskListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmingTaskListActivity_ViewBinding(final FarmingTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One view serves both the field and closeBack, so it is looked up once and cast afterward.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener ignores rapid repeat taps, so closeBack is not called twice in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.dateRecycler = Utils.findRequiredViewAsType(source, R.id.date_recycler, "field 'dateRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmingTaskListActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.tvSelectTime = null;
    target.dateRecycler = null;

    // Removes the listener so it no longer holds the activity after unbinding.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
