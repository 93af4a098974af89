/*
 * Binds H5Activity's left title view to closeBack and its right title view to shareDialog, each
 * through a debouncing listener, without assigning any fields. Both views are kept so unbind can
 * detach their listeners; unbind also clears target and throws if called again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View view2131298838;

  private View view2131298839;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // The default root is the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // The same local is reused for the second lookup; each view is saved to its own field first.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'shareDialog'");
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
  }
}
