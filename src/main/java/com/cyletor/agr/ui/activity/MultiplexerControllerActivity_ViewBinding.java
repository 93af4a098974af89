/*
 * Connects MultiplexerControllerActivity's annotated fields to views found by id under a root view
 * and wires the click listeners to closeBack and onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls every field, detaches the listeners and may
 * run only once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * description: 继电器控制
 */
public class MultiplexerControllerActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; set to null on unbind, which is how a second unbind is
   * detected.
   */
  private MultiplexerControllerActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View titleBarLeftView;
  private View tvMultiplexerCloseView;
  private View tvMultiplexerOpenView;

  @UiThread
  public MultiplexerControllerActivity_ViewBinding(MultiplexerControllerActivity target) {
    // Binds against the whole window, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplexerControllerActivity_ViewBinding(final MultiplexerControllerActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view raises an exception naming the field, so a layout without any of these ids
    // fails at bind time, not later.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // The debouncing listener filters rapid repeated clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.imgMultiplexer = Utils.findRequiredViewAsType(source, R.id.img_multiplexer, "field 'imgMultiplexer'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_multiplexer, "field 'mRecyclerView'", RecyclerView.class);
    // Both bulk buttons go to onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_multiplexer_close, "field 'tvMultiplexerClose' and method 'onViewClicked'");
    target.tvMultiplexerClose = Utils.castView(view, R.id.tv_multiplexer_close, "field 'tvMultiplexerClose'", TextView.class);
    tvMultiplexerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiplexer_open, "field 'tvMultiplexerOpen' and method 'onViewClicked'");
    target.tvMultiplexerOpen = Utils.castView(view, R.id.tv_multiplexer_open, "field 'tvMultiplexerOpen'", TextView.class);
    tvMultiplexerOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMultiplexerStatus = Utils.findRequiredViewAsType(source, R.id.tv_multiplexer_status, "field 'tvMultiplexerStatus'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.ckVideo = Utils.findRequiredViewAsType(source, R.id.rb_video_selected, "field 'ckVideo'", CheckBox.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplexerControllerActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.imgMultiplexer = null;
    target.mRecyclerView = null;
    target.tvMultiplexerClose = null;
    target.tvMultiplexerOpen = null;
    target.tvMultiplexerStatus = null;
    target.videoLayout = null;
    target.ckVideo = null;
    target.videoFrame = null;

    // Listeners are detached so the views no longer keep a reference to the activity through them.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    tvMultiplexerCloseView.setOnClickListener(null);
    tvMultiplexerCloseView = null;
    tvMultiplexerOpenView.setOnClickListener(null);
    tvMultiplexerOpenView = null;
  }
}
