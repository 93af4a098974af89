/*
 * Wires PlantingReferenceStandardActivity's title bar, video frame, labels, tabs and pager to its
 * fields with ButterKnife. The constructor finds each required view by id in the source hierarchy
 * and assigns it to the activity. Only the back label also gets a debouncing click listener that
 * calls closeBack(). unbind() clears every field and that listener exactly once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class PlantingReferenceStandardActivity_ViewBinding implements Unbinder {
  private PlantingReferenceStandardActivity target;

  /**
   * Back-label view kept only so unbind() can remove its click listener.
   */
  private View view2131298838;

  @UiThread
  public PlantingReferenceStandardActivity_ViewBinding(
      PlantingReferenceStandardActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingReferenceStandardActivity_ViewBinding(
      final PlantingReferenceStandardActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the id is missing or the view has a different type; the quoted text names
    // the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls closeBack()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.stateName = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'stateName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabViewpage = Utils.findRequiredViewAsType(source, R.id.tab_viewpage, "field 'tabViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingReferenceStandardActivity target = this.target;
    // A second call throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.videoFrame = null;
    target.title = null;
    target.stateName = null;
    target.tabLayout = null;
    target.tabViewpage = null;

    // Detaching the listener drops its captured activity reference, so a late click cannot reach
    // the cleared activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
