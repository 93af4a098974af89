/*
 * Finds MyFarmlandPlotDetailsActivity's frame, tab, pager, coordinator and title bar views and
 * assigns them to the activity's fields. Taps on the back, delete and share title items call
 * closeBack, deleteLand and shareLand. Each clickable view is kept here so unbind can remove its
 * listener after nulling the activity's fields.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class MyFarmlandPlotDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first, so a second unbind throws.
   */
  private MyFarmlandPlotDetailsActivity target;

  /**
   * One retained view per clickable title item; each is needed only in unbind.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  private View tvTitleBarShareView;

  @UiThread
  public MyFarmlandPlotDetailsActivity_ViewBinding(MyFarmlandPlotDetailsActivity target) {
    // The decor view must already hold the content layout, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFarmlandPlotDetailsActivity_ViewBinding(final MyFarmlandPlotDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The concrete classes requested here, such as the custom TabLayout and CustomViewPager, must
    // match the widgets at these ids, or binding throws.
    target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.community_container_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // Taps on the delete item go to deleteLand(), which only asks for confirmation; the request
    // itself is made after the user confirms.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'deleteLand'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteLand();
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The share item follows the same single-lookup pattern, so the field and the listener refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_share, "field 'tvTitleBarShare' and method 'shareLand'");
    target.tvTitleBarShare = Utils.castView(view, R.id.tv_title_bar_share, "field 'tvTitleBarShare'", TextView.class);
    tvTitleBarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLand();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFarmlandPlotDetailsActivity target = this.target;
    // Copying target into a local first lets the field be cleared before cleanup while the fields
    // are still reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landFrame = null;
    target.tabLayout = null;
    target.communityContainerTabContainer = null;
    target.viewPager = null;
    target.activityMain = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarShare = null;
    target.layoutTitle = null;

    // The retained views, not the nulled activity fields, are used to remove the three listeners.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    tvTitleBarShareView.setOnClickListener(null);
    tvTitleBarShareView = null;
  }
}
