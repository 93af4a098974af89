/*
 * Looks up the fragment's views in the given root view by resource id and writes them into the
 * fragment's fields: a RecyclerView, a SwipeRefreshLayout and a submit Button. Clicks on the
 * button are routed to the fragment's clickView. The constructor must run before the fragment uses
 * these fields, and unbind later nulls them and removes the listener.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WarningThresholdSettingFragment_ViewBinding implements Unbinder {
  private WarningThresholdSettingFragment target;

  /**
   * The button view is kept here as well so unbind can still detach its listener after it nulls
   * the fragment's submitButton field.
   */
  private View submitButtonView;

  @UiThread
  public WarningThresholdSettingFragment_ViewBinding(final WarningThresholdSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.baseRv = Utils.findRequiredViewAsType(source, R.id.base_rv, "field 'baseRv'", RecyclerView.class);
    target.baseSrl = Utils.findRequiredViewAsType(source, R.id.base_srl, "field 'baseSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'clickView'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // Butter Knife's DebouncingOnClickListener drops extra clicks that arrive before the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningThresholdSettingFragment target = this.target;
    // The first unbind clears target, so a second call fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRv = null;
    target.baseSrl = null;
    target.submitButton = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
