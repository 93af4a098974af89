/*
 * Assigns WorkingHoursHeadFragment's two TextView fields, which its @BindView annotations declare,
 * from views under a root view, and clears them on unbind.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Binds the views of WorkingHoursHeadFragment.
 * Build it on the UI thread and call unbind once.
 */
public class WorkingHoursHeadFragment_ViewBinding implements Unbinder {
  private WorkingHoursHeadFragment target;

  @UiThread
  public WorkingHoursHeadFragment_ViewBinding(WorkingHoursHeadFragment target, View source) {
    this.target = target;

    target.tvStaffCount = Utils.findRequiredViewAsType(source, R.id.tv_staff_count, "field 'tvStaffCount'", TextView.class);
    // Each lookup throws, naming the field, if tv_staff_count or tv_staff_names is absent or is
    // not a TextView.
    target.tvStaffNames = Utils.findRequiredViewAsType(source, R.id.tv_staff_names, "field 'tvStaffNames'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingHoursHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.tvStaffCount = null;
    target.tvStaffNames = null;
  }
}
