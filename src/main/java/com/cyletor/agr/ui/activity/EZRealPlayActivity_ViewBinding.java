/*
 * Connects EZRealPlayActivity's two title-bar texts, its surface view and its tip text to the
 * activity's fields. Clicks on both title-bar texts go to one handler, onViewClicked, which
 * receives the clicked view and can tell the two apart by it. The constructor does every lookup
 * and listener setup in one pass. unbind later clears the fields and detaches both listeners, and
 * may run only once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Binds the views and click handlers of EZRealPlayActivity.
 * Build it on the UI thread and call unbind once.
 */
public class EZRealPlayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EZRealPlayActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  @UiThread
  public EZRealPlayActivity_ViewBinding(EZRealPlayActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    // An id missing from the layout makes the lookup throw, naming the field quoted in the
    // description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EZRealPlayActivity_ViewBinding(final EZRealPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener captures the final target, which is why unbind must detach it to release
        // the activity.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realplaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'realplaySv'", SurfaceView.class);
    target.realplayTip = Utils.findRequiredViewAsType(source, R.id.realplay_tip, "field 'realplayTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EZRealPlayActivity target = this.target;
    // A second unbind fails here instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.realplaySv = null;
    target.realplayTip = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
