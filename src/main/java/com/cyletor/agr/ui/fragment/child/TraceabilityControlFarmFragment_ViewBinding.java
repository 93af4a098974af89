/*
 * Binds the fragment's mRecyclerView to the rv_traceability view under the given root, failing if
 * that view is missing or of another type. unbind clears that field and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityControlFarmFragment_ViewBinding implements Unbinder {
  private TraceabilityControlFarmFragment target;

  @UiThread
  public TraceabilityControlFarmFragment_ViewBinding(TraceabilityControlFarmFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityControlFarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
