/*
 * Connects the fragment's mRecyclerView field to the required RecyclerView with id rv_traceability
 * inside the given view, and unbind sets that field to null again.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityEnvironmentalV2FarmFragment_ViewBinding implements Unbinder {
  private TraceabilityEnvironmentalV2FarmFragment target;

  @UiThread
  public TraceabilityEnvironmentalV2FarmFragment_ViewBinding(
      TraceabilityEnvironmentalV2FarmFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityEnvironmentalV2FarmFragment target = this.target;
    // unbind works only once; a second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
