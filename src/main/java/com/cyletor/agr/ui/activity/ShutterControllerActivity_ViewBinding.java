/*
 * Finds the shutter control screen's views under a root view and assigns them to the activity's
 * fields. It also attaches click handlers: the left title-bar view calls closeBack(), and the
 * stop, open and close views all call onViewClicked(v). The constructor must run on the UI thread
 * after the layout is in place. unbind() undoes both the field assignments and the listeners, and
 * it can run successfully only once.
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

public class ShutterControllerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses the null to detect a
   * repeated call.
   */
  private ShutterControllerActivity target;

  /**
   * Keeps the clicked view in its own field so unbind() can remove its listener after the activity
   * field pointing at it has been set to null.
   */
  private View tvTitleBarLeftView;

  private View tvShutterStopView;

  private View tvShutterOpenView;

  private View tvShutterCloseView;

  @UiThread
  public ShutterControllerActivity_ViewBinding(ShutterControllerActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShutterControllerActivity_ViewBinding(final ShutterControllerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a TextView. The quoted text names the field in that error message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is looked up once and then cast, because it serves both as a field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks before they reach closeBack().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.suvShutter = Utils.findRequiredViewAsType(source, R.id.suv_shutter, "field 'suvShutter'", SlideUnlockView.class);
    view = Utils.findRequiredView(source, R.id.tv_shutter_stop, "field 'tvShutterStop' and method 'onViewClicked'");
    target.tvShutterStop = Utils.castView(view, R.id.tv_shutter_stop, "field 'tvShutterStop'", TextView.class);
    tvShutterStopView = view;
    // The clicked view is passed on, so one onViewClicked handler serves stop, open and close.
    // Each button gets its own listener instance, kept in its own field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shutter_open, "field 'tvShutterOpen' and method 'onViewClicked'");
    target.tvShutterOpen = Utils.castView(view, R.id.tv_shutter_open, "field 'tvShutterOpen'", TextView.class);
    tvShutterOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shutter_close, "field 'tvShutterClose' and method 'onViewClicked'");
    target.tvShutterClose = Utils.castView(view, R.id.tv_shutter_close, "field 'tvShutterClose'", TextView.class);
    tvShutterCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShutterStatus = Utils.findRequiredViewAsType(source, R.id.tv_shutter_status, "field 'tvShutterStatus'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    // The ckVideo field is filled from the rb_video_selected id, not from an id matching its name.
    target.ckVideo = Utils.findRequiredViewAsType(source, R.id.rb_video_selected, "field 'ckVideo'", CheckBox.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before anything else, so a second
    // call reaches the exception at the check above.
    ShutterControllerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding references to its views after
    // unbinding.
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

    // The anonymous listeners capture target, so they are detached from the kept views; otherwise
    // the views would keep the activity reachable.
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
