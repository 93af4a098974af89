/*
 * Binds the required RecyclerView of a DemoControllerType1Fragment from the inflated root into its
 * mRecyclerView field. unbind clears that field and the stored target, and throws if called again.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoControllerType1Fragment_ViewBinding implements Unbinder {
  private DemoControllerType1Fragment target;

  @UiThread
  public DemoControllerType1Fragment_ViewBinding(DemoControllerType1Fragment target,
      View source) {
    this.target = target;

    // This lookup fails at bind time if the layout lacks rv_controller or that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoControllerType1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
