/*
 * Connects LandChartActivity's view fields to views looked up by id under a root view, and routes
 * clicks on the left title-bar view to closeBack. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the work by nulling the activity's fields and
 * detaching the listener, and it can succeed only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class LandChartActivity_ViewBinding implements Unbinder {
  private LandChartActivity target;

  /**
   * Holds the left title-bar view so unbind can remove the click listener set on it.
   */
  private View view2131298838;

  @UiThread
  public LandChartActivity_ViewBinding(LandChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandChartActivity_ViewBinding(final LandChartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The left title view is looked up once and used both as the field value and as the click
    // source, so the listener sits on the same instance the activity holds.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // A DebouncingOnClickListener filters clicks that follow one another too closely, so rapid
    // taps do not each call closeBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.greenhouse_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_greenhouse, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandChartActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tabLayout = null;
    target.mViewPager = null;

    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
