/*
 * Connects ForwardsToLightActivity's annotated title, list and refresh fields to the views in its
 * layout and routes taps on the left title text to closeBack. Only that view gets a listener, so
 * it is the one view kept in a field. unbind nulls every bound field, detaches that listener and
 * may run only once.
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

public class ForwardsToLightActivity_ViewBinding implements Unbinder {
  private ForwardsToLightActivity target;

  private View viewTitleBarLeft;

  @UiThread
  public ForwardsToLightActivity_ViewBinding(ForwardsToLightActivity target) {
    // Searches the window's decor view, so the content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardsToLightActivity_ViewBinding(final ForwardsToLightActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The left title both shows the device name and acts as the back button.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    ForwardsToLightActivity target = this.target;
    // Throws on a second call, since target was already cleared by the first.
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
