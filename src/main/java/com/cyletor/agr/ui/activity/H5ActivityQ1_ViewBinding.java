/*
 * Routes clicks on H5ActivityQ1's left title view to closeBack through a debouncing listener,
 * searching from the given root view or, by default, the window's decor view. unbind detaches that
 * listener and clears target; it throws if called a second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class H5ActivityQ1_ViewBinding implements Unbinder {
  private H5ActivityQ1 target;

  private View view2131298838;

  @UiThread
  public H5ActivityQ1_ViewBinding(H5ActivityQ1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5ActivityQ1_ViewBinding(final H5ActivityQ1 target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming closeBack if the layout has no such view.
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
    H5ActivityQ1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
