/*
 * Connects HangingShutterControllerActivity's annotated fields and click methods to views found
 * under a source view, and undoes that wiring in unbind. The constructor looks each view up by id,
 * failing with the quoted field description if one is absent, and attaches debouncing click
 * listeners to the title-left view and the three shutter buttons. Those four views are kept in
 * fields so unbind can detach their listeners after clearing every field it set on the target.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.SlideUnlockView;

public class HangingShutterControllerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value marks the binding as already cleared.
   */
  private HangingShutterControllerActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View tvTitleBarLeftView;

  private View tvShutterStopView;

  private View tvShutterOpenView;

  private View tvShutterCloseView;

  @UiThread
  public HangingShutterControllerActivity_ViewBinding(HangingShutterControllerActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HangingShutterControllerActivity_ViewBinding(final HangingShutterControllerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The lookup is done once and then cast, because the same view both fills a field and receives
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Debouncing drops a click that arrives while a previous one is still being handled, so double
    // taps do not call closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.suvShutter = Utils.findRequiredViewAsType(source, R.id.suv_shutter, "field 'suvShutter'", SlideUnlockView.class);
    view = Utils.findRequiredView(source, R.id.tv_shutter_stop, "field 'tvShutterStop' and method 'onViewClicked'");
    target.tvShutterStop = Utils.castView(view, R.id.tv_shutter_stop, "field 'tvShutterStop'", TextView.class);
    tvShutterStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three shutter buttons route to the same method, which tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shutter_open, "field 'tvShutterOpen' and method 'onViewClicked'");
    target.tvShutterOpen = Utils.castView(view, R.id.tv_shutter_open, "field 'tvShutterOpen'", TextView.class);
    tvShutterOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shutter_close, "field 'tvShutterClose' and method 'onViewClicked'");
    target.tvShutterClose = Utils.castView(view, R.id.tv_shutter_close, "field 'tvShutterClose'", TextView.class);
    tvShutterCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound to fields only; the activity attaches no click method to them.
    target.tvShutterStatus = Utils.findRequiredViewAsType(source, R.id.tv_shutter_status, "field 'tvShutterStatus'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.ckVideo = Utils.findRequiredViewAsType(source, R.id.rb_video_selected, "field 'ckVideo'", CheckBox.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangingShutterControllerActivity target = this.target;
    // A second call fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips even if the code below throws.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.suvShutter = null;
    target.tvShutterStop = null;
    target.tvShutterOpen = null;
    target.tvShutterClose = null;
    target.tvShutterStatus = null;
    target.videoLayout = null;
    target.ckVideo = null;
    target.videoFrame = null;

    // Listeners hold a reference to the activity, so they are detached before the view references
    // are dropped.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvShutterStopView.setOnClickListener(null);
    tvShutterStopView = null;
    tvShutterOpenView.setOnClickListener(null);
    tvShutterOpenView = null;
    tvShutterCloseView.setOnClickListener(null);
    tvShutterCloseView = null;
  }
}
