/*
 * Connects EZCamerasImgActivity's annotated fields to views found under a source view, and routes
 * taps on the left title view to closeBack through a debouncing listener. The constructor must run
 * before the activity reads those fields. unbind reverses this by clearing the six bound fields
 * and the click listener; a second unbind throws IllegalStateException because target is already
 * null.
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

public class EZCamerasImgActivity_ViewBinding implements Unbinder {
  private EZCamerasImgActivity target;

  /**
   * Kept so that unbind can detach the click listener installed here.
   */
  private View viewTitleBarLeft;

  @UiThread
  public EZCamerasImgActivity_ViewBinding(EZCamerasImgActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // findRequiredView throws for a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EZCamerasImgActivity_ViewBinding(final EZCamerasImgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvForwardsImg = Utils.findRequiredViewAsType(source, R.id.rv_forwards_img, "field 'rvForwardsImg'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EZCamerasImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rvForwardsImg = null;
    target.swipeRefreshLayout = null;

    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
