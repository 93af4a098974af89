/*
 * Binds AdvancedSetUpActivity's title-bar views and its RecyclerView from the window. Only the
 * left title view gets a handler: a debounced click listener that calls closeBack. The constructor
 * fills the activity's fields; unbind clears them once and removes that single listener.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AdvancedSetUpActivity_ViewBinding implements Unbinder {
  private AdvancedSetUpActivity target;

  /**
   * Left title view, held so unbind can detach its closeBack listener.
   */
  private View view2131298838;

  /**
   * Looks up views from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public AdvancedSetUpActivity_ViewBinding(AdvancedSetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSetUpActivity_ViewBinding(final AdvancedSetUpActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // The right title view, title layout and list are bound without click handlers; a missing id
    // throws IllegalStateException.
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rlAdvancedSetup = Utils.findRequiredViewAsType(source, R.id.rl_advanced_set_up, "field 'rlAdvancedSetup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSetUpActivity target = this.target;
    // The first unbind left target null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rlAdvancedSetup = null;

    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
