/*
 * Connects the fragment's layout to its members. The constructor looks up rv_camera into rvCamera
 * and makes the details view call moreDeviceControl. It keeps that view so unbind can detach the
 * listener.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoEZVideoFragment_ViewBinding implements Unbinder {
  private DemoEZVideoFragment target;

  private View view2131296654;

  @UiThread
  public DemoEZVideoFragment_ViewBinding(final DemoEZVideoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, with a message naming the field it was meant for.
    target.rvCamera = Utils.findRequiredViewAsType(source, R.id.rv_camera, "field 'rvCamera'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.details, "method 'moreDeviceControl'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreDeviceControl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoEZVideoFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCamera = null;

    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
