/*
 * Looks up the activity's title bar, crop image, reference texts, tab strip and pager by id under
 * a root view and stores them in the activity's fields. It also routes clicks on the left title
 * view to closeBack(). unbind() later nulls those fields, drops that click listener, and may run
 * only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class PlantingReferenceStandardV2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also serves as the marker that bindings were already cleared.
   */
  private PlantingReferenceStandardV2Activity target;

  /**
   * Kept so unbind() can remove the click listener after the activity's own field has been nulled.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public PlantingReferenceStandardV2Activity_ViewBinding(
      PlantingReferenceStandardV2Activity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingReferenceStandardV2Activity_ViewBinding(final PlantingReferenceStandardV2Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or has a different type; the quoted text names the field in that
    // error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center,"field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left,"field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView=view;
    // The debouncing listener filters rapid repeat taps before invoking closeBack().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });

    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'",TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title,"field 'layoutTitle'", RelativeLayout.class);
    target.cropImg = Utils.findRequiredViewAsType(source, R.id.crop_img,"field 'cropImg'", ImageView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.reference,"field 'reference'", TextView.class);
    target.referenceDate = Utils.findRequiredViewAsType(source, R.id.referenceDate,"field 'referenceDate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout,"field 'tabLayout'", TabLayout.class);
    target.tabViewpage = Utils.findRequiredViewAsType(source, R.id.tab_viewpage,"field 'tabViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingReferenceStandardV2Activity target = this.target;
    // A second unbind() call fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.cropImg = null;
    target.reference = null;
    target.referenceDate = null;
    target.tabLayout = null;
    target.tabViewpage = null;

    // Removing the listener releases the anonymous class, which still references the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
