/*
 * Binds rv_traceability from the source view into the fragment's mRecyclerView on construction;
 * Butterknife's findRequiredViewAsType fails if that view is absent or of another type. unbind
 * clears the field and this object's own reference.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityEnvironmentalFarmFragment_ViewBinding implements Unbinder {
  private TraceabilityEnvironmentalFarmFragment target;

  @UiThread
  public TraceabilityEnvironmentalFarmFragment_ViewBinding(
      TraceabilityEnvironmentalFarmFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityEnvironmentalFarmFragment target = this.target;
    // Dropping target before clearing makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
