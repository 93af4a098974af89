/*
 * Connects ControlHistoryActivity's five annotated fields to the views found under a root view.
 * Clicks on the left title go to closeBack and clicks on the right title go to selectTime; unbind
 * clears the fields and removes both listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class ControlHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private ControlHistoryActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131298838;

  private View view2131298839;

  @UiThread
  public ControlHistoryActivity_ViewBinding(ControlHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlHistoryActivity_ViewBinding(final ControlHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The center title is only assigned to its field; it gets no click listener here.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops rapid repeated taps before forwarding, so the back action runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'selectTime'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    // Routes right-title taps to selectTime, after the same debouncing, so quick double taps open
    // the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.greenhouse_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_greenhouse, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlHistoryActivity target = this.target;
    // Guards against a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
  }
}
