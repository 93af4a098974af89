/*
 * Binds WarningThresholdSettingSetV2Activity to its title-bar text views, tab layout and view
 * pager, and routes clicks on all three title views to clickView through debouncing listeners. The
 * clicked views are also kept here so unbind can clear the activity's fields and detach those
 * listeners; unbind may run only once.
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

public class WarningThresholdSettingSetV2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, so a second unbind throws.
   */
  private WarningThresholdSettingSetV2Activity target;

  private View view2131298838;

  private View view2131298837;

  private View view2131298839;

  @UiThread
  public WarningThresholdSettingSetV2Activity_ViewBinding(WarningThresholdSettingSetV2Activity target) {
    // Looks views up in the window's decor view, so the ids must exist anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningThresholdSettingSetV2Activity_ViewBinding(final WarningThresholdSettingSetV2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each title view is fetched once and used both for its field and for its listener; a missing
    // id or wrong type throws here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_center, "field 'mTvTitle' and method 'clickView'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    view2131298837 = view;
    // All three listeners call the same clickView with the clicked view, so the activity has to
    // choose its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'mTvLeft' and method 'clickView'");
    target.mTvLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'mTvLeft'", TextView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These two views get no listener, so they need only a typed lookup and are not kept in this
    // object.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.warning_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_warning, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields so any repeated call finds null and throws.
    WarningThresholdSettingSetV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvLeft = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listeners drops the views' references back to the activity held through the
    // click callbacks.
    view2131298837.setOnClickListener(null);
    view2131298837 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
