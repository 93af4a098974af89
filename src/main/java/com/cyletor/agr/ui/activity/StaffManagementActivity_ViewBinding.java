/*
 * Connects StaffManagementActivity to its layout. The constructor looks up each required view by
 * id, casts it into the matching activity field and attaches debounced click listeners that call
 * closeBack, onRefreshData and onViewClicked. The one-argument constructor searches the activity's
 * window decor view. unbind reverses the binding by nulling the fields and detaching the
 * listeners, after which the activity's view fields are null.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.view.NoScrollViewPager;

public class StaffManagementActivity_ViewBinding implements Unbinder {
  private StaffManagementActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners.
   */
  private View titleBarLeftView;

  private View refreshButtonView;

  private View staffManagementView;

  @UiThread
  public StaffManagementActivity_ViewBinding(StaffManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffManagementActivity_ViewBinding(final StaffManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.pageAppBarLayout = Utils.findRequiredViewAsType(source, R.id.pageAppBarLayout, "field 'pageAppBarLayout'", AppBarLayout.class);
    target.aviRefresh = Utils.findRequiredViewAsType(source, R.id.avi_refresh, "field 'aviRefresh'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "field 'refreshButton' and method 'onRefreshData'");
    target.refreshButton = Utils.castView(view, R.id.refresh_button, "field 'refreshButton'", RelativeLayout.class);
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshData();
      }
    });
    target.refreshImg = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'refreshImg'", ImageView.class);
    target.mRecyclerViewFarms = Utils.findRequiredViewAsType(source, R.id.rv_my_farmland, "field 'mRecyclerViewFarms'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The staff_management view has no field in the activity, so only its listener is bound and
    // kept here.
    view = Utils.findRequiredView(source, R.id.staff_management, "method 'onViewClicked'");
    staffManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagementActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.landFrame = null;
    target.activityMain = null;
    target.pageAppBarLayout = null;
    target.aviRefresh = null;
    target.refreshButton = null;
    target.refreshImg = null;
    target.mRecyclerViewFarms = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding the activity through these callbacks.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
    staffManagementView.setOnClickListener(null);
    staffManagementView = null;
  }
}
