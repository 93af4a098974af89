/*
 * Connects SelectLandTypeActivity's annotated fields to views under a root view, which defaults to
 * the window decor view, and routes the left and right title-bar clicks to closeBack and submit.
 * Every lookup is required, so a layout lacking one of these ids fails at bind time. unbind clears
 * fields and listeners and may run only once.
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

public class SelectLandTypeActivity_ViewBinding implements Unbinder {
  private SelectLandTypeActivity target;

  private View tvTitleBarLeftView;

  /**
   * Both clickable views are remembered so unbind can remove their listeners.
   */
  private View tvTitleBarRightView;

  @UiThread
  public SelectLandTypeActivity_ViewBinding(SelectLandTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLandTypeActivity_ViewBinding(final SelectLandTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener drops a click that arrives before the main thread has processed the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'submit'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    // Routes the confirm view to submit through the same debouncing as the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLandTypeActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.recycler = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // handlers.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
