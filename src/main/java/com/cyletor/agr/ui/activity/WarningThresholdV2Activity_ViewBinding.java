/*
 * Looks up every bound view of WarningThresholdV2Activity by id and stores it in the matching
 * field. Clicks on the left and right title views are routed to onViewClicked through
 * DebouncingOnClickListener. unbind() nulls those fields and removes both listeners; calling it a
 * second time throws IllegalStateException because target is already null.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WarningThresholdV2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WarningThresholdV2Activity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields have been nulled.
   */
  private View tvTitleBarLeftView;
  private View tvTitleBarRightView;

  @UiThread
  public WarningThresholdV2Activity_ViewBinding(WarningThresholdV2Activity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningThresholdV2Activity_ViewBinding(final WarningThresholdV2Activity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.revCropName = Utils.findRequiredViewAsType(source, R.id.rev_crop_name, "field 'revCropName'", RecyclerView.class);
    target.srlEncyclopedia = Utils.findRequiredViewAsType(source, R.id.srl_encyclopedia, "field 'srlEncyclopedia'", SwipeRefreshLayout.class);
    target.revCropThreshold = Utils.findRequiredViewAsType(source, R.id.rev_crop_threshold, "field 'revCropThreshold'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is cleared, so the activity's views can still be
    // reset below.
    WarningThresholdV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.revCropName = null;
    target.srlEncyclopedia = null;
    target.revCropThreshold = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
