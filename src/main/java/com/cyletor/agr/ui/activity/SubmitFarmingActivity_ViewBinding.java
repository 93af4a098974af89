/*
 * Connects a SubmitFarmingActivity to its five views: each one is looked up by id and assigned to
 * the activity, and the left title bar view gets a debouncing click listener that calls closeBack.
 * unbind nulls those fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SubmitFarmingActivity_ViewBinding implements Unbinder {
  private SubmitFarmingActivity target;

  /**
   * Kept only so unbind can reach the view to remove its listener after the activity's field is
   * cleared.
   */
  private View titleBarLeftView;

  /**
   * Searches the window's decor view, so the content view must already be in place.
   */
  @UiThread
  public SubmitFarmingActivity_ViewBinding(SubmitFarmingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitFarmingActivity_ViewBinding(final SubmitFarmingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A missing id or a view that is not a TextView throws, and the quoted text names the field in
    // the error.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // Quick repeated taps are dropped before they reach closeBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitFarmingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails at the guard above.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.txt = null;

    // Removes the listener that captured the activity, so the view no longer keeps the activity
    // reachable.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
