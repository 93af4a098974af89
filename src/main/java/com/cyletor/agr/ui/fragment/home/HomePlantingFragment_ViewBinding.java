/*
 * Connects a HomePlantingFragment to the views of its layout. The constructor fills thirty
 * fragment fields with typed views and sends taps on four of them to four fragment methods:
 * goDemoLand, onViewClicked, onRefreshData and search. Those four views are also kept in this
 * binder. unbind() clears every fragment field and then removes those four listeners. Construction
 * happens on the main thread once the layout is inflated, and unbind() may be called only once.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.amap.utils.MapContainer;
import com.cyletor.agr.view.MyNestedScrollView;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class HomePlantingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind(), which makes a repeated unbind()
   * throw.
   */
  private HomePlantingFragment target;

  /**
   * These hold the four views that received click listeners, for unbind() to detach. They are
   * declared in a different order from the one they are assigned in, which is harmless because
   * each is set once and cleared once.
   */
  private View view2131298730;

  private View view2131298839;

  private View view2131299099;

  private View view2131297840;

  /**
   * Must be called on the main thread. Any missing id, or a view whose class does not match the
   * requested one, throws IllegalStateException with the quoted description, so a mismatch between
   * layout and fragment fails here.
   */
  @UiThread
  public HomePlantingFragment_ViewBinding(final HomePlantingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and attaches nothing. It is used for
    // every field that needs no click handling.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Views that are both fields and click targets take the two-step findRequiredView then
    // castView path, so the raw View lands in view and can be saved for unbind().
    target.tvTitleBarRight = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'goDemoLand'"), R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    // goDemoLand takes no argument, so the tapped view is discarded. A debounced double tap
    // produces only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDemoLand();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.mRecyclerViewPlot = Utils.findRequiredViewAsType(source, R.id.rv_my_campus_list, "field 'mRecyclerViewPlot'", RecyclerView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTemperatureDsp = Utils.findRequiredViewAsType(source, R.id.tv_temperature_dsp, "field 'tvTemperatureDsp'", TextView.class);
    target.tvWeatherDetail = Utils.findRequiredViewAsType(source, R.id.tv_weather_detail, "field 'tvWeatherDetail'", TextView.class);
    target.tvWeatherToday = Utils.findRequiredViewAsType(source, R.id.tv_weather_today, "field 'tvWeatherToday'", TextView.class);
    target.tvWeatherTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_weather_tomorrow, "field 'tvWeatherTomorrow'", TextView.class);
    target.weatherMore = Utils.castView(view = Utils.findRequiredView(source, R.id.weather_more, "field 'weatherMore' and method 'onViewClicked'"), R.id.weather_more, "field 'weatherMore'", TextView.class);
    view2131299099 = view;
    // This is the only handler here that receives the view, which lets onViewClicked identify
    // where the tap came from.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // TabLayout here is the app's own class from its mytablayout package, not the design
    // library's. The widget in the layout must be that class or this cast throws.
    target.farmingContainerTablayout = Utils.findRequiredViewAsType(source, R.id.farming_container_tab_layout, "field 'farmingContainerTablayout'", TabLayout.class);
    target.devContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.dev_container_tab_container, "field 'devContainerTabContainer'", LinearLayout.class);
    target.farmingContainerViewPager = Utils.findRequiredViewAsType(source, R.id.farming_container_viewPager, "field 'farmingContainerViewPager'", NoScrollViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.mapFrame = Utils.findRequiredViewAsType(source, R.id.map_frame, "field 'mapFrame'", FrameLayout.class);
    // mapFrameContainer must be a MapContainer in the layout, while mapFrame is checked only as a
    // FrameLayout.
    target.mapFrameContainer = Utils.findRequiredViewAsType(source, R.id.map_frame_container, "field 'mapFrameContainer'", MapContainer.class);
    target.tvTemperatureCity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_city, "field 'tvTemperatureCity'", TextView.class);
    target.tvWeatherHumidity = Utils.findRequiredViewAsType(source, R.id.tv_weather_humidity, "field 'tvWeatherHumidity'", TextView.class);
    target.weatherBg = Utils.findRequiredViewAsType(source, R.id.weather_bg, "field 'weatherBg'", LinearLayout.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weatherLayout'", RelativeLayout.class);
    target.cardAdd = Utils.findRequiredViewAsType(source, R.id.card_add, "field 'cardAdd'", CardView.class);
    target.pageAppBarLayout = Utils.findRequiredViewAsType(source, R.id.pageAppBarLayout, "field 'pageAppBarLayout'", AppBarLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", MyNestedScrollView.class);
    target.refreshImg = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'refreshImg'", ImageView.class);
    target.aviRefresh = Utils.findRequiredViewAsType(source, R.id.avi_refresh, "field 'aviRefresh'", AVLoadingIndicatorView.class);
    // refreshButton is bound as a RelativeLayout used as a button. onRefreshData gets no view
    // argument, so it cannot tell taps apart.
    target.refreshButton = Utils.castView(view = Utils.findRequiredView(source, R.id.refresh_button, "field 'refreshButton' and method 'onRefreshData'"), R.id.refresh_button, "field 'refreshButton'", RelativeLayout.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshData();
      }
    });
    target.plantingLayout = Utils.findRequiredViewAsType(source, R.id.planting_layout, "field 'plantingLayout'", RelativeLayout.class);
    target.demoLand = Utils.findRequiredViewAsType(source, R.id.demo_land, "field 'demoLand'", FrameLayout.class);
    // tvSearch is a text view that starts search() when tapped. Like the other handlers, its
    // listener ignores a tap that arrives too soon after any earlier debounced tap.
    target.tvSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  /**
   * Releases the bindings. Subclasses that override this must call through. target is nulled
   * first, so a second call throws rather than clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePlantingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every fragment field lets the view tree be collected, and makes later use of these
    // fields fail with a null reference instead of touching detached views.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.mRecyclerViewPlot = null;
    target.tvTemperature = null;
    target.tvTemperatureDsp = null;
    target.tvWeatherDetail = null;
    target.tvWeatherToday = null;
    target.tvWeatherTomorrow = null;
    target.weatherMore = null;
    target.farmingContainerTablayout = null;
    target.devContainerTabContainer = null;
    target.farmingContainerViewPager = null;
    target.activityMain = null;
    target.mapFrame = null;
    target.mapFrameContainer = null;
    target.tvTemperatureCity = null;
    target.tvWeatherHumidity = null;
    target.weatherBg = null;
    target.weatherLayout = null;
    target.cardAdd = null;
    target.pageAppBarLayout = null;
    target.nsView = null;
    target.refreshImg = null;
    target.aviRefresh = null;
    target.refreshButton = null;
    target.plantingLayout = null;
    target.demoLand = null;
    target.tvSearch = null;

    // Each listener captured target. Removing them releases the fragment from the views, and stops
    // goDemoLand, onViewClicked, onRefreshData and search from running after unbind.
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131299099.setOnClickListener(null);
    view2131299099 = null;
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
  }
}
