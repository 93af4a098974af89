/*
 * Looks up ten views of the land page layout by id and stores them in the fragment's fields. On
 * unbind it sets them all back to null, so the fragment no longer holds the view tree.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.MyNestedScrollView;

public class DemonstrationLandFragment_ViewBinding implements Unbinder {
  private DemonstrationLandFragment target;

  /**
   * Each lookup fails at once if the id is missing from the source view or the view has another
   * type, and the message carries the quoted field name; the target is stored first so unbind can
   * reach it.
   */
  @UiThread
  public DemonstrationLandFragment_ViewBinding(DemonstrationLandFragment target, View source) {
    this.target = target;

    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvFarmlandDetailFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_farmland_name, "field 'tvFarmlandDetailFarmlandName'", TextView.class);
    target.communityContainerTabLayout = Utils.findRequiredViewAsType(source, R.id.community_container_tab_layout, "field 'communityContainerTabLayout'", TabLayout.class);
    target.pageAppBarLayout = Utils.findRequiredViewAsType(source, R.id.pageAppBarLayout, "field 'pageAppBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", MyNestedScrollView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
  }

  /**
   * Drops the target reference before clearing the fields, so a second call sees null and throws
   * rather than touching the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DemonstrationLandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a new binding has to be added in
    // both places to keep them matched.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvFarmlandDetailFarmlandName = null;
    target.communityContainerTabLayout = null;
    target.pageAppBarLayout = null;
    target.viewPager = null;
    target.nsView = null;
    target.activityMain = null;
  }
}
