/*
 * Binds HomeDeviceFragment's views, found under a given root view, into the fragment's fields and
 * wires their click and long-click handlers; unbind later undoes all of it. The constructor looks
 * up each view by resource id, casts it to its field's type and assigns it on the fragment. Each
 * view that takes a click or long press is also kept in one of this object's own fields, so its
 * listener can still be removed after the fragment's fields are cleared. Clicks go to the
 * fragment's onViewClicked, the refresh button also calls refreshButton, and a long press on
 * debug_mode goes to longClick. The constructor runs once, and unbind may succeed only once after
 * it.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.view.DeviceCircleProgressView;
import com.cyletor.agr.view.MyNestedScrollView;
import com.cyletor.agr.view.spinner.NiceSpinner;

/**
 * Implements Butter Knife's Unbinder, so this object is what the owner keeps to clear the bindings
 * later.
 */
public class HomeDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; that null is how a second unbind is
   * detected.
   */
  private HomeDeviceFragment target;

  /**
   * Each bound* field holds the raw view that received a listener, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View boundEnvironmentChart;

  private View boundTvDeviceMore;

  private View boundRefreshButton;

  private View boundTvLandInfo;

  private View boundModelWind;

  private View boundAdjustWind;

  private View boundProgressWind;

  private View boundSettingWind;

  private View boundOpenOther;

  private View boundCloseOther;

  private View boundStateOther;

  private View boundScrapWind;

  private View boundArefactionWind;

  private View boundStrategyWind;

  private View boundSelfWind;

  /**
   * debug_mode has no field on the fragment, so this is the only reference to it that unbind can
   * use to remove its long-click listener.
   */
  private View boundDebugMode;

  /**
   * Must run on the main thread because it reads views and sets listeners. If any required id is
   * missing under source, or a view has the wrong type, Utils throws IllegalStateException quoting
   * the description string, and the fields assigned before that point stay set.
   */
  @UiThread
  public HomeDeviceFragment_ViewBinding(final HomeDeviceFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which must be both cast into a fragment
    // field and stored raw with its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text only feeds
    // the error message.
    target.mRecyclerViewFarms = Utils.findRequiredViewAsType(source, R.id.rv_my_farmland, "field 'mRecyclerViewFarms'", RecyclerView.class);
    target.bannerCrop = Utils.findRequiredViewAsType(source, R.id.banner_crop, "field 'bannerCrop'", ConvenientBanner.class);
    // Lookup and cast are split here because the uncast view is also kept in
    // boundEnvironmentChart. The description names both the field and the method, so a failure
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.environment_chart, "field 'environmentChart' and method 'onViewClicked'");
    target.environmentChart = Utils.castView(view, R.id.environment_chart, "field 'environmentChart'", TextView.class);
    boundEnvironmentChart = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread runs a
    // posted re-enable, and that flag is shared by every such listener, so a fast second tap on
    // any other view in this class is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives clicks from many views in this class and has to tell them apart
        // by p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.cropState = Utils.findRequiredViewAsType(source, R.id.crop_state, "field 'cropState'", TextView.class);
    target.bannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'bannerVideo'", ConvenientBanner.class);
    target.tvDeviceEnvironmentCount = Utils.findRequiredViewAsType(source, R.id.tv_device_environment_count, "field 'tvDeviceEnvironmentCount'", TextView.class);
    target.tvDeviceEnvironmentOnline = Utils.findRequiredViewAsType(source, R.id.tv_device_environment_online, "field 'tvDeviceEnvironmentOnline'", TextView.class);
    target.tvDeviceEnvironmentOffline = Utils.findRequiredViewAsType(source, R.id.tv_device_environment_offline, "field 'tvDeviceEnvironmentOffline'", TextView.class);
    target.tvDeviceControlCount = Utils.findRequiredViewAsType(source, R.id.tv_device_control_count, "field 'tvDeviceControlCount'", TextView.class);
    target.tvDeviceControlOnline = Utils.findRequiredViewAsType(source, R.id.tv_device_control_online, "field 'tvDeviceControlOnline'", TextView.class);
    target.tvDeviceControlOffline = Utils.findRequiredViewAsType(source, R.id.tv_device_control_offline, "field 'tvDeviceControlOffline'", TextView.class);
    // Same split lookup as environment_chart, with the view kept in boundTvDeviceMore.
    view = Utils.findRequiredView(source, R.id.tv_device_more, "field 'tvDeviceMore' and method 'onViewClicked'");
    target.tvDeviceMore = Utils.castView(view, R.id.tv_device_more, "field 'tvDeviceMore'", TextView.class);
    boundTvDeviceMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.varietiesSpinner = Utils.findRequiredViewAsType(source, R.id.varieties_spinner, "field 'varietiesSpinner'", NiceSpinner.class);
    target.environmentSpinner = Utils.findRequiredViewAsType(source, R.id.environment_spinner, "field 'environmentSpinner'", NiceSpinner.class);
    target.devContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.dev_container_tab_container, "field 'devContainerTabContainer'", LinearLayout.class);
    target.pageAppBarLayout = Utils.findRequiredViewAsType(source, R.id.pageAppBarLayout, "field 'pageAppBarLayout'", AppBarLayout.class);
    target.rvControlList = Utils.findRequiredViewAsType(source, R.id.rv_control_list, "field 'rvControlList'", RecyclerView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", MyNestedScrollView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.refreshImg = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'refreshImg'", ImageView.class);
    target.aviRefresh = Utils.findRequiredViewAsType(source, R.id.avi_refresh, "field 'aviRefresh'", AVLoadingIndicatorView.class);
    // This view is bound to two fragment methods plus a field, which is why the description lists
    // all three.
    view = Utils.findRequiredView(source, R.id.refresh_button, "field 'refreshButton', method 'refreshButton', and method 'onViewClicked'");
    target.refreshButton = Utils.castView(view, R.id.refresh_button, "field 'refreshButton'", RelativeLayout.class);
    boundRefreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // refreshButton runs before onViewClicked, and both get the same view; if refreshButton
        // throws, onViewClicked is not reached for that click.
        target.refreshButton(p0);
        target.onViewClicked(p0);
      }
    });
    // Land info label is both a fragment field and a click source routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_landinfo, "field 'tvLandInfo' and method 'onViewClicked'");
    target.tvLandInfo = Utils.castView(view, R.id.tv_landinfo, "field 'tvLandInfo'", TextView.class);
    boundTvLandInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four wind control labels that follow use the same pattern, each with its own bound field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_device_control_model_wind, "field 'tvDeviceControlModelWind' and method 'onViewClicked'");
    target.tvDeviceControlModelWind = Utils.castView(view, R.id.tv_device_control_model_wind, "field 'tvDeviceControlModelWind'", TextView.class);
    boundModelWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_control_adjust_wind, "field 'tvDeviceControlAdjustWind' and method 'onViewClicked'");
    target.tvDeviceControlAdjustWind = Utils.castView(view, R.id.tv_device_control_adjust_wind, "field 'tvDeviceControlAdjustWind'", TextView.class);
    boundAdjustWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_control_progress_wind, "field 'tvDeviceControlProgressWind' and method 'onViewClicked'");
    target.tvDeviceControlProgressWind = Utils.castView(view, R.id.tv_device_control_progress_wind, "field 'tvDeviceControlProgressWind'", TextView.class);
    boundProgressWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_control_setting_wind, "field 'tvDeviceControlSettingWind' and method 'onViewClicked'");
    target.tvDeviceControlSettingWind = Utils.castView(view, R.id.tv_device_control_setting_wind, "field 'tvDeviceControlSettingWind'", TextView.class);
    boundSettingWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // windLayout only gets a field and no listener, so it needs no bound field.
    target.windLayout = Utils.findRequiredViewAsType(source, R.id.wind_layout, "field 'windLayout'", LinearLayout.class);
    // The three "other" control labels follow the same click pattern as the wind labels.
    view = Utils.findRequiredView(source, R.id.tv_device_control_open_other, "field 'tvDeviceControlOpenOther' and method 'onViewClicked'");
    target.tvDeviceControlOpenOther = Utils.castView(view, R.id.tv_device_control_open_other, "field 'tvDeviceControlOpenOther'", TextView.class);
    boundOpenOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_control_close_other, "field 'tvDeviceControlCloseOther' and method 'onViewClicked'");
    target.tvDeviceControlCloseOther = Utils.castView(view, R.id.tv_device_control_close_other, "field 'tvDeviceControlCloseOther'", TextView.class);
    boundCloseOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_control_state_other, "field 'tvDeviceControlStateOther' and method 'onViewClicked'");
    target.tvDeviceControlStateOther = Utils.castView(view, R.id.tv_device_control_state_other, "field 'tvDeviceControlStateOther'", TextView.class);
    boundStateOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
    // Six separate progress views, one per id from progress1 to progress6, each assigned to its
    // own field.
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", DeviceCircleProgressView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", DeviceCircleProgressView.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", DeviceCircleProgressView.class);
    target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress4, "field 'progress4'", DeviceCircleProgressView.class);
    target.progress5 = Utils.findRequiredViewAsType(source, R.id.progress5, "field 'progress5'", DeviceCircleProgressView.class);
    target.progress6 = Utils.findRequiredViewAsType(source, R.id.progress6, "field 'progress6'", DeviceCircleProgressView.class);
    target.dataShow = Utils.findRequiredViewAsType(source, R.id.dataShow, "field 'dataShow'", LinearLayout.class);
    target.imageViewImg = Utils.findRequiredViewAsType(source, R.id.imageView_img, "field 'imageViewImg'", ImageView.class);
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textView_msg, "field 'textViewMsg'", TextView.class);
    target.llNoLand = Utils.findRequiredViewAsType(source, R.id.ll_no_land, "field 'llNoLand'", LinearLayout.class);
    target.noVideo = Utils.findRequiredViewAsType(source, R.id.no_video, "field 'noVideo'", ImageView.class);
    target.noCrop = Utils.findRequiredViewAsType(source, R.id.no_crop, "field 'noCrop'", ImageView.class);
    // The four further wind labels bound from here on are stored and wired the same way as the
    // earlier ones.
    view = Utils.findRequiredView(source, R.id.tv_device_control_scrap_wind, "field 'tvDeviceControlScrapWind' and method 'onViewClicked'");
    target.tvDeviceControlScrapWind = Utils.castView(view, R.id.tv_device_control_scrap_wind, "field 'tvDeviceControlScrapWind'", TextView.class);
    boundScrapWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_control_arefaction_wind, "field 'tvDeviceControlArefactionWind' and method 'onViewClicked'");
    target.tvDeviceControlArefactionWind = Utils.castView(view, R.id.tv_device_control_arefaction_wind, "field 'tvDeviceControlArefactionWind'", TextView.class);
    boundArefactionWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_control_strategy_wind, "field 'tvDeviceControlStrategyWind' and method 'onViewClicked'");
    target.tvDeviceControlStrategyWind = Utils.castView(view, R.id.tv_device_control_strategy_wind, "field 'tvDeviceControlStrategyWind'", TextView.class);
    boundStrategyWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_control_self_wind, "field 'tvDeviceControlSelfWind' and method 'onViewClicked'");
    target.tvDeviceControlSelfWind = Utils.castView(view, R.id.tv_device_control_self_wind, "field 'tvDeviceControlSelfWind'", TextView.class);
    boundSelfWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are plain field bindings until debug_mode.
    target.llDeviceControlScrapArefactionWind = Utils.findRequiredViewAsType(source, R.id.ll_device_control_scrap_arefaction_wind, "field 'llDeviceControlScrapArefactionWind'", LinearLayout.class);
    target.rbControllerSelected = Utils.findRequiredViewAsType(source, R.id.rb_controller_selected, "field 'rbControllerSelected'", CheckBox.class);
    // Plain findRequiredView with no cast, so any view type under v_line satisfies the binding.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Method-only binding: the view is found but never assigned to a fragment field, and the
    // description names only longClick.
    view = Utils.findRequiredView(source, R.id.debug_mode, "method 'longClick'");
    boundDebugMode = view;
    // A plain OnLongClickListener, not debounced like the click listeners above.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from longClick is passed through unchanged; true tells Android the long
        // press was consumed.
        return target.longClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field cleared before any other work, so a repeated call
    // fails at the null check.
    HomeDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the fragment is set to null, so fragment code that touches these fields
    // after unbind will hit null.
    target.mRecyclerViewFarms = null;
    target.bannerCrop = null;
    target.environmentChart = null;
    target.cropState = null;
    target.bannerVideo = null;
    target.tvDeviceEnvironmentCount = null;
    target.tvDeviceEnvironmentOnline = null;
    target.tvDeviceEnvironmentOffline = null;
    target.tvDeviceControlCount = null;
    target.tvDeviceControlOnline = null;
    target.tvDeviceControlOffline = null;
    target.tvDeviceMore = null;
    target.varietiesSpinner = null;
    target.environmentSpinner = null;
    target.devContainerTabContainer = null;
    target.pageAppBarLayout = null;
    target.rvControlList = null;
    target.nsView = null;
    target.activityMain = null;
    target.refreshImg = null;
    target.aviRefresh = null;
    target.refreshButton = null;
    target.tvLandInfo = null;
    target.tvDeviceControlModelWind = null;
    target.tvDeviceControlAdjustWind = null;
    target.tvDeviceControlProgressWind = null;
    target.tvDeviceControlSettingWind = null;
    target.windLayout = null;
    target.tvDeviceControlOpenOther = null;
    target.tvDeviceControlCloseOther = null;
    target.tvDeviceControlStateOther = null;
    target.otherLayout = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.progress4 = null;
    target.progress5 = null;
    target.progress6 = null;
    target.dataShow = null;
    target.imageViewImg = null;
    target.textViewMsg = null;
    target.llNoLand = null;
    target.noVideo = null;
    target.noCrop = null;
    target.tvDeviceControlScrapWind = null;
    target.tvDeviceControlArefactionWind = null;
    target.tvDeviceControlStrategyWind = null;
    target.tvDeviceControlSelfWind = null;
    target.llDeviceControlScrapArefactionWind = null;
    target.rbControllerSelected = null;
    target.vLine = null;

    // Listeners are removed through the bound fields, since the fragment's fields are already null
    // and some views have none. Without this the views would still call into the fragment.
    boundEnvironmentChart.setOnClickListener(null);
    boundEnvironmentChart = null;
    boundTvDeviceMore.setOnClickListener(null);
    boundTvDeviceMore = null;
    boundRefreshButton.setOnClickListener(null);
    boundRefreshButton = null;
    boundTvLandInfo.setOnClickListener(null);
    boundTvLandInfo = null;
    boundModelWind.setOnClickListener(null);
    boundModelWind = null;
    boundAdjustWind.setOnClickListener(null);
    boundAdjustWind = null;
    boundProgressWind.setOnClickListener(null);
    boundProgressWind = null;
    boundSettingWind.setOnClickListener(null);
    boundSettingWind = null;
    boundOpenOther.setOnClickListener(null);
    boundOpenOther = null;
    boundCloseOther.setOnClickListener(null);
    boundCloseOther = null;
    boundStateOther.setOnClickListener(null);
    boundStateOther = null;
    boundScrapWind.setOnClickListener(null);
    boundScrapWind = null;
    boundArefactionWind.setOnClickListener(null);
    boundArefactionWind = null;
    boundStrategyWind.setOnClickListener(null);
    boundStrategyWind = null;
    boundSelfWind.setOnClickListener(null);
    boundSelfWind = null;
    // Removed with setOnLongClickListener(null), matching how it was set; setOnClickListener(null)
    // would leave the long-click handler in place.
    boundDebugMode.setOnLongClickListener(null);
    boundDebugMode = null;
  }
}
