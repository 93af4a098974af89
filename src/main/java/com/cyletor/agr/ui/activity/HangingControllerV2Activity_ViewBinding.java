/*
 * Binds the activity's view fields and two click handlers by looking up each id under a root view,
 * and undoes this in unbind. The constructor must run before any bound field is read. unbind
 * clears every field it set and detaches both listeners, and it may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;

public class HangingControllerV2Activity_ViewBinding implements Unbinder {
  private HangingControllerV2Activity target;

  private View view2131298838;

  private View view2131298137;

  @UiThread
  public HangingControllerV2Activity_ViewBinding(HangingControllerV2Activity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HangingControllerV2Activity_ViewBinding(final HangingControllerV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One lookup serves both the field and the click handler; the message names both for the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Kept so unbind can detach the click listener later.
    view2131298838 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat clicks in quick succession, then
    // calls closeBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.avi_refresh, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    // Same pattern as the left title: one lookup feeds the status field and the Lock handler.
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'Lock'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Lock();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.xgData = Utils.findRequiredViewAsType(source, R.id.xg_data, "field 'xgData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangingControllerV2Activity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.avLoadingIndicatorView = null;
    target.status = null;
    target.tvName = null;
    target.xgData = null;

    // Removing the listeners drops the activity references that the anonymous listeners hold.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
  }
}
