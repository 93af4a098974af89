/*
 * Looks up FarmingResourcesFragment's RecyclerView by id into mRecycler, and sets that field back
 * to null in unbind.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FarmingResourcesFragment_ViewBinding implements Unbinder {
  private FarmingResourcesFragment target;

  @UiThread
  public FarmingResourcesFragment_ViewBinding(FarmingResourcesFragment target, View source) {
    this.target = target;

    // Throws an exception naming mRecycler if the id is missing or the view is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_farming_resources, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmingResourcesFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
