/*
 * Binds no fields on LandDetailActivity. It only finds the left title-bar view under the given
 * root and routes its clicks to closeBack; unbind detaches that listener and throws if called
 * again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class LandDetailActivity_ViewBinding implements Unbinder {
  private LandDetailActivity target;

  /**
   * Kept only so unbind can detach the listener set on the left title-bar view.
   */
  private View view2131298838;

  @UiThread
  public LandDetailActivity_ViewBinding(LandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandDetailActivity_ViewBinding(final LandDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, so the about-us layout must
    // contain tv_title_bar_left for this screen to open.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity fields are bound here, so target is cleared directly without a local copy. A
    // repeated unbind still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
