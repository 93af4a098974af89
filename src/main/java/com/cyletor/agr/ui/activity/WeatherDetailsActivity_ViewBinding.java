/*
 * Looks up each view field of WeatherDetailsActivity by id inside a root view, checks its type and
 * assigns it. It also routes clicks on the left title text to closeBack. unbind nulls every field
 * and removes that click listener, and it can run only once.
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

import com.github.mikephil.charting.charts.LineChart;
import com.cyletor.agr.R;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class WeatherDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * cleared.
   */
  private WeatherDetailsActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public WeatherDetailsActivity_ViewBinding(WeatherDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherDetailsActivity_ViewBinding(final WeatherDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.weather_details_address, "field 'Address'", TextView.class);
    target.Win = Utils.findRequiredViewAsType(source, R.id.weather_details_win, "field 'Win'", TextView.class);
    target.Hum = Utils.findRequiredViewAsType(source, R.id.weather_details_hum, "field 'Hum'", TextView.class);
    target.Tem = Utils.findRequiredViewAsType(source, R.id.weather_details_tem, "field 'Tem'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.weather_details_time, "field 'Time'", TextView.class);
    target.Week = Utils.findRequiredViewAsType(source, R.id.weather_details_week, "field 'Week'", TextView.class);
    target.Wea = Utils.findRequiredViewAsType(source, R.id.weather_details_wea, "field 'Wea'", TextView.class);
    target.mRecyclerHours = Utils.findRequiredViewAsType(source, R.id.recycler_hours, "field 'mRecyclerHours'", RecyclerView.class);
    target.TabLayout = Utils.findRequiredViewAsType(source, R.id.weather_details_tab_layout, "field 'TabLayout'", TabLayout.class);
    target.mRecyclerTabValue = Utils.findRequiredViewAsType(source, R.id.weather_details_tab_value, "field 'mRecyclerTabValue'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.mRecyclerIndex = Utils.findRequiredViewAsType(source, R.id.recycler_index, "field 'mRecyclerIndex'", RecyclerView.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weatherLayout, "field 'weatherLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailsActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.Address = null;
    target.Win = null;
    target.Hum = null;
    target.Tem = null;
    target.Time = null;
    target.Week = null;
    target.Wea = null;
    target.mRecyclerHours = null;
    target.TabLayout = null;
    target.mRecyclerTabValue = null;
    target.lineChart = null;
    target.mRecyclerIndex = null;
    target.weatherLayout = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
