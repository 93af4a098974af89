/*
 * Binds the views of a DeviceFragment layout to the fragment's fields and wires click handling,
 * then undoes all of it on request. The constructor looks up each view by id in the given root
 * view, casts it and stores it on the fragment. Four of those views also get debounced click
 * listeners that forward to the fragment's handler methods. unbind() must be called at most once:
 * it clears every fragment field it set and detaches those listeners.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.cyletor.agr.view.ADTextView;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

/**
 * Implements ButterKnife's Unbinder. It holds the fragment only between construction and unbind().
 */
public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  /**
   * References to the four clickable views, kept only so unbind() can remove their listeners
   * without another lookup.
   */
  private View titleBarRightView;
  private View warningView;
  private View noLandView;
  private View refreshButtonView;
  /**
   * Must run on the UI thread. Any required id missing from source, or a view of the wrong type,
   * makes the Utils lookup throw, so a failed binding leaves the fragment partly filled.
   */
  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleBarRightView = view;
    // The debouncing listener drops further clicks that arrive while an earlier click is still
    // pending, so fast repeated taps run doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The title bar button, warning and no-land views all call the same onViewClicked and pass
        // the clicked view, so the fragment must tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewFarms = Utils.findRequiredViewAsType(source, R.id.rv_my_farmland, "field 'mRecyclerViewFarms'", RecyclerView.class);
    target.mRecyclerViewCampus = Utils.findRequiredViewAsType(source, R.id.rv_my_campus_list, "field 'mRecyclerViewCampus'", RecyclerView.class);
    target.mRecyclerViewCrop = Utils.findRequiredViewAsType(source, R.id.land_crop_recycler, "field 'mRecyclerViewCrop'", RecyclerView.class);
    // The field priceLayout is bound to the view with id warning_name, as an ADTextView.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.warning_name, "field 'priceLayout'", ADTextView.class);
    target.warningNum = Utils.findRequiredViewAsType(source, R.id.warning_num, "field 'warningNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.warning, "field 'warning' and method 'onViewClicked'");
    target.warning = Utils.castView(view, R.id.warning, "field 'warning'", LinearLayout.class);
    warningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.devContainerTabLayout = Utils.findRequiredViewAsType(source, R.id.dev_container_tab_layout, "field 'devContainerTabLayout'", TabLayout.class);
    target.devContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.dev_container_tab_container, "field 'devContainerTabContainer'", LinearLayout.class);
    target.devContainerViewPager = Utils.findRequiredViewAsType(source, R.id.dev_container_viewPager, "field 'devContainerViewPager'", CustomViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_land, "field 'llNoLand' and method 'onViewClicked'");
    target.llNoLand = Utils.castView(view, R.id.ll_no_land, "field 'llNoLand'", LinearLayout.class);
    noLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerSensor = Utils.findRequiredViewAsType(source, R.id.banner_sensor, "field 'bannerSensor'", ConvenientBanner.class);
    target.pageAppBarLayout = Utils.findRequiredViewAsType(source, R.id.pageAppBarLayout, "field 'pageAppBarLayout'", AppBarLayout.class);
    target.aviRefresh = Utils.findRequiredViewAsType(source, R.id.avi_refresh, "field 'aviRefresh'", AVLoadingIndicatorView.class);
    // Unlike the other three, the refresh button's handler takes no argument and calls
    // onRefreshData.
    view = Utils.findRequiredView(source, R.id.refresh_button, "field 'refreshButton' and method 'onRefreshData'");
    target.refreshButton = Utils.castView(view, R.id.refresh_button, "field 'refreshButton'", RelativeLayout.class);
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshData();
      }
    });
    target.refreshImg = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'refreshImg'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind() finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields also drops this binding's hold on the fragment.
    this.target = null;

    // Nulling each field stops the fragment from keeping views of a layout it no longer shows;
    // code that reads these fields after unbind() sees null.
    target.tvTitleBarRight = null;
    target.mRecyclerViewFarms = null;
    target.mRecyclerViewCampus = null;
    target.mRecyclerViewCrop = null;
    target.priceLayout = null;
    target.warningNum = null;
    target.warning = null;
    target.devContainerTabLayout = null;
    target.devContainerTabContainer = null;
    target.devContainerViewPager = null;
    target.activityMain = null;
    target.llNoLand = null;
    target.bannerSensor = null;
    target.pageAppBarLayout = null;
    target.aviRefresh = null;
    target.refreshButton = null;
    target.refreshImg = null;
    target.layoutTitle = null;

    // The anonymous listeners capture the fragment, so they are removed from the views as well as
    // the view references being dropped.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    warningView.setOnClickListener(null);
    warningView = null;
    noLandView.setOnClickListener(null);
    noLandView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
