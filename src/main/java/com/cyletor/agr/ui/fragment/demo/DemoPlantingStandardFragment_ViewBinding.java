/*
 * Binds base_rv and base_srl from the inflated layout into the fragment's baseRv and baseSrl
 * fields, and unbind sets both back to null.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoPlantingStandardFragment_ViewBinding implements Unbinder {
  private DemoPlantingStandardFragment target;

  @UiThread
  public DemoPlantingStandardFragment_ViewBinding(DemoPlantingStandardFragment target, View source) {
    this.target = target;

    target.baseRv = Utils.findRequiredViewAsType(source, R.id.base_rv, "field 'baseRv'", RecyclerView.class);
    target.baseSrl = Utils.findRequiredViewAsType(source, R.id.base_srl, "field 'baseSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoPlantingStandardFragment target = this.target;
    // Because target is nulled before the fields are cleared, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRv = null;
    target.baseSrl = null;
  }
}
