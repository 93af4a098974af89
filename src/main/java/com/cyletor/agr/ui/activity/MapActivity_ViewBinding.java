/*
 * Wires MapActivity's title-bar back view to closeBack through a debounced click listener, keeping
 * that view so unbind can detach the listener; calling unbind a second time throws
 * IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View closeBackView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_title_bar_left, naming closeBack in the message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
    closeBackView = view;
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
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    // Removing the listener drops the view's reference to the activity.
    closeBackView.setOnClickListener(null);
    closeBackView = null;
  }
}
