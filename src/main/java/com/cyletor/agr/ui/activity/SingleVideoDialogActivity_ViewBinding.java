/*
 * Attaches a click handler to the dialog's close view that calls onViewClicked() on the activity.
 * unbind() removes that handler and can be called only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SingleVideoDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), which makes any later call throw.
   */
  private SingleVideoDialogActivity target;

  private View closeView;

  @UiThread
  public SingleVideoDialogActivity_ViewBinding(SingleVideoDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleVideoDialogActivity_ViewBinding(final SingleVideoDialogActivity target, View source) {
    this.target = target;

    View view;
    // The close view has no matching activity field, so it is kept only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    // Debouncing drops quick repeat taps before they call onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases the captured activity reference held by the view.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
