/*
 * Sets a DemoControllerType2Fragment's single mRecyclerView field from a view under the root and
 * clears it on unbind.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Binds the views of DemoControllerType2Fragment.
 * Build it on the UI thread and call unbind once.
 */
public class DemoControllerType2Fragment_ViewBinding implements Unbinder {
  private DemoControllerType2Fragment target;

  @UiThread
  public DemoControllerType2Fragment_ViewBinding(DemoControllerType2Fragment target, View source) {
    this.target = target;

    // Throws, naming the field, when rv_controller is missing from source or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoControllerType2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The cleared target makes a repeated unbind throw at the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
