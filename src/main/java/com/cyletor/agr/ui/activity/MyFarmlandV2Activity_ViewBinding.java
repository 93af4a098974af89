/*
 * Connects the farmland screen's views to MyFarmlandV2Activity: a list with pull-to-refresh, a map
 * view, a spinner, value and name texts, tool rows and a set of edit texts. Save, back, cancel,
 * delete, enclosure and the search layout all send clicks to onViewClicked(View). The left title
 * text calls closeBack and the right one calls addNew. The constructor sets every field and
 * listener in one pass, and unbind undoes that exactly once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

/**
 * Binds the views and click handlers of MyFarmlandV2Activity.
 * Build it on the UI thread and call unbind once.
 */
public class MyFarmlandV2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  private MyFarmlandV2Activity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can remove its listener. Views
   * bound without a click handler are not kept here.
   */
  private View ivSaveView;

  private View ivBackView;

  private View ivCancelView;

  private View ivDeleteView;

  private View tvEnclosureView;

  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  private View farmlandSearchView;

  @UiThread
  public MyFarmlandV2Activity_ViewBinding(MyFarmlandV2Activity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFarmlandV2Activity_ViewBinding(final MyFarmlandV2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. If the id is absent from the layout, or
    // the view has another type, binding stops with an exception naming the quoted field.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mRecyclerViewFarms = Utils.findRequiredViewAsType(source, R.id.rv_my_farmland, "field 'mRecyclerViewFarms'", RecyclerView.class);
    // Clickable views are found first and cast separately, so the same view object both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", TextView.class);
    ivSaveView = view;
    // DebouncingOnClickListener lets one click through and ignores repeat clicks that arrive
    // before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id; six views share
        // this handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", TextView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", TextView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enclosure, "field 'tvEnclosure' and method 'onViewClicked'");
    target.tvEnclosure = Utils.castView(view, R.id.tv_enclosure, "field 'tvEnclosure'", TextView.class);
    tvEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_farmland, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The left title text bypasses onViewClicked: its listener calls closeBack with no argument.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // Likewise, the right title text calls addNew with no argument.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'addNew'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNew();
      }
    });
    target.farmlandGisLayout = Utils.findRequiredViewAsType(source, R.id.farmland_gis_layout, "field 'farmlandGisLayout'", RelativeLayout.class);
    // The map view is only found and stored here; binding does not touch its state.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_tv_name1, "field 'tvTvName1'", TextView.class);
    target.tvTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_tv_name2, "field 'tvTvName2'", TextView.class);
    target.farmlandSpinner = Utils.findRequiredViewAsType(source, R.id.farmland_spinner, "field 'farmlandSpinner'", NiceSpinner.class);
    // The search entry is a LinearLayout, not a text view, but it still shares onViewClicked.
    view = Utils.findRequiredView(source, R.id.farmland_search, "field 'farmlandSearch' and method 'onViewClicked'");
    target.farmlandSearch = Utils.castView(view, R.id.farmland_search, "field 'farmlandSearch'", LinearLayout.class);
    farmlandSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapCb = Utils.findRequiredViewAsType(source, R.id.map_cb, "field 'mapCb'", CheckBox.class);
    target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", LinearLayout.class);
    target.rlTools2 = Utils.findRequiredViewAsType(source, R.id.rl_tools2, "field 'rlTools2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before anything else, so the binding counts as unbound even if a
    // later step throws.
    MyFarmlandV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls drop the activity's references to its views. Any use of these fields after
    // unbind sees null.
    target.layoutTitle = null;
    target.mRecyclerViewFarms = null;
    target.ivSave = null;
    target.ivBack = null;
    target.ivCancel = null;
    target.ivDelete = null;
    target.tvEnclosure = null;
    target.tvTitleBarCenter = null;
    target.mSwipeRefreshLayout = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.farmlandGisLayout = null;
    target.mMapView = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvTvName1 = null;
    target.tvTvName2 = null;
    target.farmlandSpinner = null;
    target.farmlandSearch = null;
    target.mapCb = null;
    target.rlTools = null;
    target.rlTools2 = null;

    // Listeners are removed through the kept views, because the matching activity fields were just
    // nulled above.
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvEnclosureView.setOnClickListener(null);
    tvEnclosureView = null;
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    farmlandSearchView.setOnClickListener(null);
    farmlandSearchView = null;
  }
}
