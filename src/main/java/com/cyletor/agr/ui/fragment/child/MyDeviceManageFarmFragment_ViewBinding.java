/*
 * Binds and clears the fragment's device RecyclerView. The constructor finds rv_my_device_list in
 * the given root view and assigns it to the target's field, and unbind nulls that field and its
 * own target reference.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MyDeviceManageFarmFragment_ViewBinding implements Unbinder {
  private MyDeviceManageFarmFragment target;

  @UiThread
  public MyDeviceManageFarmFragment_ViewBinding(MyDeviceManageFarmFragment target, View source) {
    this.target = target;

    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_my_device_list, "field 'rvDeviceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceManageFarmFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceList = null;
  }
}
