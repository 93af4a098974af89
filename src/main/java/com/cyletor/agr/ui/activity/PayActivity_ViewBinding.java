/*
 * Connects PayActivity to its layout: it finds the title bar, the layout_title container and the
 * dingdan and zhifu TextViews under a root view, and stores them in the activity's fields. Clicks
 * on the left title view, dingdan and zhifu all go to the one onViewClicked method, which gets the
 * clicked View so it can tell them apart. The constructor needs the layout to be in place already,
 * and unbind reverses everything once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private PayActivity target;

  /**
   * Held only so unbind can detach its click listener; dingdanView and zhifuView are kept for the
   * same reason.
   */
  private View tvTitleBarLeftView;

  private View dingdanView;

  private View zhifuView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted text names the field and the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks; the captured final target receives
    // the clicked view so one handler can serve all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dingdan, "field 'dingdan' and method 'onViewClicked'");
    target.dingdan = Utils.castView(view, R.id.dingdan, "field 'dingdan'", TextView.class);
    dingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifu, "field 'zhifu' and method 'onViewClicked'");
    target.zhifu = Utils.castView(view, R.id.zhifu, "field 'zhifu'", TextView.class);
    zhifuView = view;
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
    PayActivity target = this.target;
    // A second unbind fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.dingdan = null;
    target.zhifu = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which stay
    // reachable through the views.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    dingdanView.setOnClickListener(null);
    dingdanView = null;
    zhifuView.setOnClickListener(null);
    zhifuView = null;
  }
}
