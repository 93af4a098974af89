/*
 * Connects WeatherDataV2Activity's annotated fields and click methods to the views with the
 * matching ids, and undoes it in unbind. Each lookup is a required one, so a missing id or a view
 * of the wrong type throws while binding. The two title-bar views are kept so unbind can remove
 * their listeners.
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

public class WeatherDataV2Activity_ViewBinding implements Unbinder {
  private WeatherDataV2Activity target;

  /**
   * Kept beside the target field so unbind can clear this view's listener after the target's
   * fields are nulled.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  @UiThread
  public WeatherDataV2Activity_ViewBinding(WeatherDataV2Activity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherDataV2Activity_ViewBinding(final WeatherDataV2Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description names both the field and the click method and appears in the error message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so closeBack is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'act'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.act();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvWeatherTime = Utils.findRequiredViewAsType(source, R.id.tv_weather_time, "field 'tvWeatherTime'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_weather, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDataV2Activity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvWeatherTime = null;
    target.swipeRefreshLayout = null;
    target.mRecycler = null;

    // Removing the listeners drops their references to the activity held by the anonymous click
    // classes.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
