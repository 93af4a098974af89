/*
 * Binds the fragment's list: the constructor looks up rv_meteorological in the inflated view and
 * stores it in mRecyclerView as a RecyclerView, and unbind clears that field.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoMeteorologicalFragment_ViewBinding implements Unbinder {
  private DemoMeteorologicalFragment target;

  @UiThread
  public DemoMeteorologicalFragment_ViewBinding(DemoMeteorologicalFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_meteorological, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoMeteorologicalFragment target = this.target;
    // Because target is nulled on the first call, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
