/*
 * Fills an ErrorCover's error-text and retry fields from a source view and sends debounced retry
 * clicks to the target's onViewClick. unbind clears the fields and removes that listener, and
 * throws if it is called a second time.
 */
package com.cyletor.agr.play.cover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ErrorCover_ViewBinding implements Unbinder {
  private ErrorCover target;

  /**
   * Holds the retry view so unbind can remove its click listener.
   */
  private View view2131298727;

  @UiThread
  public ErrorCover_ViewBinding(final ErrorCover target, View source) {
    this.target = target;

    View view;
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mInfo'", TextView.class);
    // Throws with the field name in its message when the retry view is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mRetry' and method 'onViewClick'");
    target.mRetry = Utils.castView(view, R.id.tv_retry, "field 'mRetry'", TextView.class);
    view2131298727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCover target = this.target;
    // this.target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfo = null;
    target.mRetry = null;

    // Clearing the listener drops its reference to the cleared target.
    view2131298727.setOnClickListener(null);
    view2131298727 = null;
  }
}
