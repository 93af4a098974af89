/*
 * Connects WeatherDataActivity's bound fields, including the refresh layout, to the views in its
 * layout, and sends taps on the left and right title-bar views to closeBack and act. The
 * constructor resolves every id under a source view and throws if any id is missing or has the
 * wrong type. unbind reverses this by nulling the activity's fields and removing the two click
 * listeners. The binding can be used once: after unbind it keeps no reference to the activity.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WeatherDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to tell whether it has already run.
   */
  private WeatherDataActivity target;

  /**
   * Kept alongside the activity's field so the listener can still be removed after that field has
   * been cleared.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  @UiThread
  public WeatherDataActivity_ViewBinding(WeatherDataActivity target) {
    // Resolves ids against the decor view, so the content layout must already be inflated into the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherDataActivity_ViewBinding(final WeatherDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // findRequiredView throws with this description when the id is absent, naming both the field
    // and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Clicks are dropped until a runnable posted on the first click has run. The flag is shared by
    // all such listeners, so a fast second tap on either title-bar view is ignored.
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
    target.tvWeatherAirpressure = Utils.findRequiredViewAsType(source, R.id.tv_weather_airpressure, "field 'tvWeatherAirpressure'", TextView.class);
    target.tvWeatherAHum = Utils.findRequiredViewAsType(source, R.id.tv_weather_a_hum, "field 'tvWeatherAHum'", TextView.class);
    target.tvWeatherATem = Utils.findRequiredViewAsType(source, R.id.tv_weather_a_tem, "field 'tvWeatherATem'", TextView.class);
    target.tvWeatherSHum = Utils.findRequiredViewAsType(source, R.id.tv_weather_s_hum, "field 'tvWeatherSHum'", TextView.class);
    target.tvWeatherSTem = Utils.findRequiredViewAsType(source, R.id.tv_weather_s_tem, "field 'tvWeatherSTem'", TextView.class);
    target.tvWeatherWindspeed = Utils.findRequiredViewAsType(source, R.id.tv_weather_windspeed, "field 'tvWeatherWindspeed'", TextView.class);
    target.tvWeatherLux = Utils.findRequiredViewAsType(source, R.id.tv_weather_lux, "field 'tvWeatherLux'", TextView.class);
    target.tvWeatherWinddirection = Utils.findRequiredViewAsType(source, R.id.tv_weather_winddirection, "field 'tvWeatherWinddirection'", TextView.class);
    target.tvWeatherRainfall = Utils.findRequiredViewAsType(source, R.id.tv_weather_rainfall, "field 'tvWeatherRainfall'", TextView.class);
    target.tvWeatherPrecipitation = Utils.findRequiredViewAsType(source, R.id.tv_weather_precipitation, "field 'tvWeatherPrecipitation'", TextView.class);
    target.tvWeatherTime = Utils.findRequiredViewAsType(source, R.id.tv_weather_time, "field 'tvWeatherTime'", TextView.class);
    // This is the last lookup, so an id missing here throws after all the earlier fields have
    // already been assigned.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_weather, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call fails at the check above instead of
    // repeating the work.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvWeatherAirpressure = null;
    target.tvWeatherAHum = null;
    target.tvWeatherATem = null;
    target.tvWeatherSHum = null;
    target.tvWeatherSTem = null;
    target.tvWeatherWindspeed = null;
    target.tvWeatherLux = null;
    target.tvWeatherWinddirection = null;
    target.tvWeatherRainfall = null;
    target.tvWeatherPrecipitation = null;
    target.tvWeatherTime = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reach it.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
