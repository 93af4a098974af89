/*
 * Binds ThreeInOneSettingActivity's title bar, list and refresh layout views into its fields, and
 * routes clicks on the left and right title views to closeBack and add through debouncing
 * listeners. The two clickable views are kept privately so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once.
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

public class ThreeInOneSettingActivity_ViewBinding implements Unbinder {
  private ThreeInOneSettingActivity target;

  private View leftTitleView;

  private View rightTitleView;

  @UiThread
  public ThreeInOneSettingActivity_ViewBinding(ThreeInOneSettingActivity target) {
    // The decor view is the lookup root, so every bound id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeInOneSettingActivity_ViewBinding(final ThreeInOneSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The center title is bound as a field only, with no click handler.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    leftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBack();
      }
    });
    // Debouncing means a quick double tap on the right title opens a single add dialog.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'add'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvThreeInOneSetting = Utils.findRequiredViewAsType(source, R.id.rv_three_in_one_setting, "field 'rvThreeInOneSetting'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_three_one, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeInOneSettingActivity target = this.target;
    // target is cleared on the next line, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rvThreeInOneSetting = null;
    target.swipeRefreshLayout = null;

    // Detaches the listeners so the views stop holding callbacks into the activity.
    leftTitleView.setOnClickListener(null);
    leftTitleView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
