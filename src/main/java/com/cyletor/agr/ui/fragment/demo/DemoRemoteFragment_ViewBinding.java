/*
 * Binds the two views this fragment's layout needs into its fields when created, and clears them
 * again on unbind.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoRemoteFragment_ViewBinding implements Unbinder {
  private DemoRemoteFragment target;

  @UiThread
  public DemoRemoteFragment_ViewBinding(DemoRemoteFragment target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvMyDevice = Utils.findRequiredViewAsType(source, R.id.rv_my_device, "field 'rvMyDevice'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoRemoteFragment target = this.target;
    // A second unbind throws instead of clearing again, because the first call drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvMyDevice = null;
  }
}
