/*
 * Connects MyCampusListActivity's four view fields to views found by id in a source view. Clicks
 * on the two title-bar texts are sent to onViewClicked through DebouncingOnClickListener. Those
 * two views are also kept here so unbind can detach their listeners. unbind clears every field and
 * may run only once; a second call throws IllegalStateException.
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

public class MyCampusListActivity_ViewBinding implements Unbinder {
  private MyCampusListActivity target;

  private View tvTitleBarLeftView;
  private View tvTitleBarRightView;

  @UiThread
  public MyCampusListActivity_ViewBinding(MyCampusListActivity target) {
    // The window's decor view is the source, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCampusListActivity_ViewBinding(final MyCampusListActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.campus_list, "field 'myRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click binding. The description string names both
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCampusListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means any later unbind fails the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.myRecyclerView = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;

    // Removing the listeners drops their references to the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
