/*
 * Connects AtomizationControllerActivity's annotated fields and click handlers to its views, and
 * later disconnects them. The constructor finds each view by id under a root view and fails if one
 * is missing or of the wrong type. It also attaches debouncing listeners that call closeBack or
 * onViewClicked. unbind undoes this only once: it clears the activity's fields and removes the
 * stored listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AtomizationControllerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  private AtomizationControllerActivity target;

  /**
   * Views that got listeners are kept so unbind can remove those listeners.
   */
  private View tvTitleBarLeftView;
  private View tvAtomizationCloseView;
  private View tvAtomizationOpenView;

  @UiThread
  public AtomizationControllerActivity_ViewBinding(AtomizationControllerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtomizationControllerActivity_ViewBinding(AtomizationControllerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    this.tvTitleBarLeftView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.imgAtomization = Utils.findRequiredViewAsType(source, R.id.img_atomization, "field 'imgAtomization'", ImageView.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.tvAtomizationStatus = Utils.findRequiredViewAsType(source, R.id.tv_atomization_status, "field 'tvAtomizationStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_atomization_close, "field 'tvAtomizationClose' and method 'onViewClicked'");
    target.tvAtomizationClose = Utils.castView(view, R.id.tv_atomization_close, "field 'tvAtomizationClose'", TextView.class);
    this.tvAtomizationCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons pass along the clicked view, and onViewClicked tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atomization_open, "field 'tvAtomizationOpen' and method 'onViewClicked'");
    target.tvAtomizationOpen = Utils.castView(view, R.id.tv_atomization_open, "field 'tvAtomizationOpen'", TextView.class);
    this.tvAtomizationOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckVideo = Utils.findRequiredViewAsType(source, R.id.rb_video_selected, "field 'ckVideo'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtomizationControllerActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbinding.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.imgAtomization = null;
    target.videoFrame = null;
    target.videoLayout = null;
    target.tvAtomizationStatus = null;
    target.tvAtomizationClose = null;
    target.tvAtomizationOpen = null;
    target.ckVideo = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    this.tvTitleBarLeftView.setOnClickListener(null);
    this.tvTitleBarLeftView = null;
    this.tvAtomizationCloseView.setOnClickListener(null);
    this.tvAtomizationCloseView = null;
    this.tvAtomizationOpenView.setOnClickListener(null);
    this.tvAtomizationOpenView = null;
  }
}
