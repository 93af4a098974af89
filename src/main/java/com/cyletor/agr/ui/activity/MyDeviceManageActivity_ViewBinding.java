/*
 * Connects MyDeviceManageActivity's annotated fields to the views in its layout and routes clicks
 * on the two title-bar texts and the search text to closeBack, add and search. The constructor
 * looks each view up by id, assigns it to the activity and, for the three clickable ones, keeps a
 * reference and installs a debouncing listener. unbind reverses this: it nulls every bound field
 * and removes the listeners, and it may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class MyDeviceManageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private MyDeviceManageActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131298838;

  private View view2131298839;

  private View view2131298730;

  @UiThread
  public MyDeviceManageActivity_ViewBinding(MyDeviceManageActivity target) {
    // Looks the ids up under the activity window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceManageActivity_ViewBinding(final MyDeviceManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife throw an exception naming the
    // quoted field.
    target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.community_container_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    // Lookup and cast are split so the same view can both fill the field and receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'add'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mRecyclerViewFarms = Utils.findRequiredViewAsType(source, R.id.rv_my_farmland, "field 'mRecyclerViewFarms'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceManageActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landFrame = null;
    target.tabLayout = null;
    target.communityContainerTabContainer = null;
    target.viewPager = null;
    target.activityMain = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tvSearch = null;
    target.mRecyclerViewFarms = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous callbacks.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
  }
}
