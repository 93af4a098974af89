/*
 * Binds ExpertListActivity's annotated view fields to views found by ID and routes clicks on the
 * left title view to closeBack; unbind reverses this and may run only once. The one-argument
 * constructor uses the activity's window decor view as the search root.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ExpertListActivity_ViewBinding implements Unbinder {
  private ExpertListActivity target;

  private View tvTitleBarLeftView;

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertListActivity_ViewBinding(final ExpertListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the layout or the view has the wrong
    // type, so a layout change fails at bind time rather than leaving a null field.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Kept separately so unbind can still remove the click listener after the target's fields are
    // cleared.
    tvTitleBarLeftView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recyclerExpert = Utils.findRequiredViewAsType(source, R.id.recycler_expert, "field 'recyclerExpert'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListActivity target = this.target;
    // A second unbind fails fast; target is cleared first so this check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.recyclerExpert = null;
    target.swipeRefreshLayout = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
