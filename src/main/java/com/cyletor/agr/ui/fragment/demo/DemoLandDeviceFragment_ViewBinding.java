/*
 * Binds DemoLandDeviceFragment's button and frame from the inflated view and sends button clicks
 * to the no-argument onclick. unbind clears those fields, detaches the listener and throws if it
 * is called twice.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoLandDeviceFragment_ViewBinding implements Unbinder {
  private DemoLandDeviceFragment target;

  /**
   * Kept only so unbind can remove the listener from the oChangeBT view.
   */
  private View view2131297514;

  @UiThread
  public DemoLandDeviceFragment_ViewBinding(final DemoLandDeviceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.oChangeBT, "field 'oChangeBT' and method 'onclick'");
    target.oChangeBT = Utils.castView(view, R.id.oChangeBT, "field 'oChangeBT'", Button.class);
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's handler takes no arguments.
        target.onclick();
      }
    });
    target.deviceFrame = Utils.findRequiredViewAsType(source, R.id.deviceFrame, "field 'deviceFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoLandDeviceFragment target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oChangeBT = null;
    target.deviceFrame = null;

    view2131297514.setOnClickListener(null);
    view2131297514 = null;
  }
}
