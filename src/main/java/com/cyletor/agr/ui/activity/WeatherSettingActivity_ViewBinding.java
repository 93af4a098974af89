/*
 * Butter Knife view binding for WeatherSettingActivity. The constructor looks up each required
 * view by id, stores it in the matching activity field, and attaches debouncing click listeners
 * that call closeBack, add and onViewClicked. The three View fields keep the clickable views so
 * that unbind can detach their listeners. unbind nulls every bound activity field and may run only
 * once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WeatherSettingActivity_ViewBinding implements Unbinder {
  private WeatherSettingActivity target;

  private View view2131298838;

  private View view2131298839;

  private View view2131296389;

  @UiThread
  public WeatherSettingActivity_ViewBinding(WeatherSettingActivity target) {
    // Binds against the window's decor view, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherSettingActivity_ViewBinding(final WeatherSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the message quotes the given field description.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Kept so unbind can clear this view's listener later.
    view2131298838 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run closeBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'add'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvWeatherSetting = Utils.findRequiredViewAsType(source, R.id.rv_weather_setting, "field 'rvWeatherSetting'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_weather, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherSettingActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rvWeatherSetting = null;
    target.swipeRefreshLayout = null;
    target.btSubmit = null;
    target.tvNumber = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
