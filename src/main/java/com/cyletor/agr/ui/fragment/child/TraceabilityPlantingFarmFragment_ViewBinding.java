/*
 * Butter Knife binding for TraceabilityPlantingFarmFragment: the constructor finds rv_traceability
 * in the inflated view and assigns it to rvTraceList, and unbind clears it.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityPlantingFarmFragment_ViewBinding implements Unbinder {
  private TraceabilityPlantingFarmFragment target;

  @UiThread
  public TraceabilityPlantingFarmFragment_ViewBinding(TraceabilityPlantingFarmFragment target,
      View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a RecyclerView.
    target.rvTraceList = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'rvTraceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityPlantingFarmFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTraceList = null;
  }
}
