/*
 * Binds the fragment's rv_traceability view into its mRecyclerView field on construction, where
 * findRequiredViewAsType throws if the view is missing; unbind then drops both that field and the
 * held target.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityPlantingV2FarmFragment_ViewBinding implements Unbinder {
  private TraceabilityPlantingV2FarmFragment target;

  @UiThread
  public TraceabilityPlantingV2FarmFragment_ViewBinding(TraceabilityPlantingV2FarmFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityPlantingV2FarmFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
