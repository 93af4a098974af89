/*
 * Binds the views of an AllDeviceActivity to its fields by looking up each one by id under a root
 * view, and attaches click listeners to four of them. Each of the four listeners calls the
 * activity's single onViewClicked handler. The constructor fills the fields and attaches the
 * listeners. unbind reverses this: it nulls the activity's fields, detaches the listeners and
 * drops its own view references. A binding can be unbound only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.view.ADTextView;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class AllDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call and
   * throws on it.
   */
  private AllDeviceActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View titleBarRightView;
  private View warningView;
  private View titleBarLeftView;
  private View refreshButtonView;

  @UiThread
  public AllDeviceActivity_ViewBinding(AllDeviceActivity target) {
    // The window's decor view is the root, so each lookup searches the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDeviceActivity_ViewBinding(final AllDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when no view with this id exists; the text names the field and method
    // for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleBarRightView = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewFarms = Utils.findRequiredViewAsType(source, R.id.rv_my_farmland, "field 'mRecyclerViewFarms'", RecyclerView.class);
    target.mRecyclerViewCampus = Utils.findRequiredViewAsType(source, R.id.rv_my_campus_list, "field 'mRecyclerViewCampus'", RecyclerView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.warning_name, "field 'priceLayout'", ADTextView.class);
    target.warningNum = Utils.findRequiredViewAsType(source, R.id.warning_num, "field 'warningNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.warning, "field 'warning' and method 'onViewClicked'");
    target.warning = Utils.castView(view, R.id.warning, "field 'warning'", LinearLayout.class);
    warningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.devContainerTabLayout = Utils.findRequiredViewAsType(source, R.id.dev_container_tab_layout, "field 'devContainerTabLayout'", TabLayout.class);
    target.devContainerViewPager = Utils.findRequiredViewAsType(source, R.id.dev_container_viewPager, "field 'devContainerViewPager'", CustomViewPager.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.refreshImg = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'refreshImg'", ImageView.class);
    target.aviRefresh = Utils.findRequiredViewAsType(source, R.id.avi_refresh, "field 'aviRefresh'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "field 'refreshButton' and method 'onViewClicked'");
    target.refreshButton = Utils.castView(view, R.id.refresh_button, "field 'refreshButton'", RelativeLayout.class);
    refreshButtonView = view;
    // Every listener here forwards to the same onViewClicked, so that method has to tell the four
    // views apart by the id of the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDeviceActivity target = this.target;
    // A second unbind finds target already null and fails here instead of running the clearing
    // steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so even this first call leaves the binding
    // marked as unbound.
    this.target = null;

    target.tvTitleBarRight = null;
    target.mRecyclerViewFarms = null;
    target.mRecyclerViewCampus = null;
    target.priceLayout = null;
    target.warningNum = null;
    target.warning = null;
    target.devContainerTabLayout = null;
    target.devContainerViewPager = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.layoutTitle = null;
    target.refreshImg = null;
    target.aviRefresh = null;
    target.refreshButton = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    warningView.setOnClickListener(null);
    warningView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
