/*
 * Routes clicks on the left title bar view to the activity's closeBack method and keeps that view
 * so unbind can detach the listener. No views are written to the activity's fields. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ProcurementListActivity_ViewBinding implements Unbinder {
  private ProcurementListActivity target;

  private View closeView;

  @UiThread
  public ProcurementListActivity_ViewBinding(ProcurementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcurementListActivity_ViewBinding(final ProcurementListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title_bar_left is absent from the layout the activity shows; the message names
    // closeBack as the member needing it.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
    closeView = view;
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
    ProcurementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener removes the view's reference to the anonymous listener, which captures
    // target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
