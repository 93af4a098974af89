/*
 * Connects StaffManagementFragment to its layout. The constructor finds the RecyclerView by id in
 * the given root view and stores it in the fragment's field, and unbind clears both that field and
 * the binding's link to the fragment.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class StaffManagementFragment_ViewBinding implements Unbinder {
  private StaffManagementFragment target;

  @UiThread
  public StaffManagementFragment_ViewBinding(StaffManagementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
    target.myAdminRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_admin_recyclerView, "field 'myAdminRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagementFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAdminRecyclerView = null;
  }
}
