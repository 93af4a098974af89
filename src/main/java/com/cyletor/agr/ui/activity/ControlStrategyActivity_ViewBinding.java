/*
 * Binds ControlStrategyActivity's annotated view fields and its clickView handler. The constructor
 * looks up each view by id under source, assigns the fields and attaches click listeners that
 * forward to clickView; unbind clears the fields and listeners again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ControlStrategyActivity_ViewBinding implements Unbinder {
  private ControlStrategyActivity target;

  private View viewTitleBarRight;

  private View viewTitleBarLeft;

  @UiThread
  public ControlStrategyActivity_ViewBinding(ControlStrategyActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlStrategyActivity_ViewBinding(final ControlStrategyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_control_strategy, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    // The right title view is both the mTvRight field and a click target, so it is found once,
    // then cast and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
    viewTitleBarRight = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'clickView'");
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlStrategyActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mTvTitle = null;
    target.mTvRight = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
