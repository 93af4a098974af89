/*
 * Connects SelectDeviceTypeActivity's annotated fields to views found under a root view, which is
 * the window decor view when only the activity is given. The back view is routed to backClose and
 * the next button to next. Each required lookup throws if its id is missing from the layout.
 * unbind nulls the fields, detaches both listeners and works only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SelectDeviceTypeActivity_ViewBinding implements Unbinder {
  private SelectDeviceTypeActivity target;

  private View tvTitleBarLeftView;

  /**
   * Kept so unbind can detach the listener that calls next.
   */
  private View tvDeviceTypeNextView;

  @UiThread
  public SelectDeviceTypeActivity_ViewBinding(SelectDeviceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceTypeActivity_ViewBinding(final SelectDeviceTypeActivity target, View source) {
    this.target = target;

    View view;
    // The same view object is both assigned to the field and wired for clicks, so the field and
    // the listener refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'backClose'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClose();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_type_next, "field 'tvDeviceTypeNext' and method 'next'");
    target.tvDeviceTypeNext = Utils.castView(view, R.id.tv_device_type_next, "field 'tvDeviceTypeNext'", TextView.class);
    tvDeviceTypeNextView = view;
    // Debounced like the back view: a click arriving before the main thread has cleared the
    // previous one is dropped and does not reach next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // tvTitleBarRight is only looked up; it gets no click handler, so unbind has nothing to detach
    // for it.
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceTypeActivity target = this.target;
    // A null target means unbind already ran, so the second call throws here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.layoutTitle = null;
    target.recycler = null;
    target.tvDeviceTypeNext = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarRight = null;

    // Detaching the listeners breaks the views' references to the activity through the anonymous
    // handlers.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvDeviceTypeNextView.setOnClickListener(null);
    tvDeviceTypeNextView = null;
  }
}
