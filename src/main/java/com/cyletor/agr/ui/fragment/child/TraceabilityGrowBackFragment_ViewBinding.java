/*
 * Butter Knife binding for TraceabilityGrowBackFragment: the constructor looks up rv_traceability
 * in the inflated view and assigns it to mRecyclerView, and unbind clears it.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityGrowBackFragment_ViewBinding implements Unbinder {
  private TraceabilityGrowBackFragment target;

  @UiThread
  public TraceabilityGrowBackFragment_ViewBinding(TraceabilityGrowBackFragment target,
      View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityGrowBackFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
