/*
 * Binds AgrResourcesSelectDialogActivity's title-bar views and its txt text view. Only the left
 * title view gets a handler: a debounced click listener that calls closeBack. The constructor
 * fills the activity's fields from source. unbind, allowed once, nulls those fields and detaches
 * the listener.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AgrResourcesSelectDialogActivity_ViewBinding implements Unbinder {
  private AgrResourcesSelectDialogActivity target;

  /**
   * Left title view, held so unbind can remove its closeBack listener.
   */
  private View view2131298838;

  /**
   * Looks up views under the window's decor view, so the content view must already be set.
   */
  @UiThread
  public AgrResourcesSelectDialogActivity_ViewBinding(AgrResourcesSelectDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgrResourcesSelectDialogActivity_ViewBinding(final AgrResourcesSelectDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Found once as a View and then cast for the field, so the same instance gets both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgrResourcesSelectDialogActivity target = this.target;
    // The first unbind leaves target null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.txt = null;

    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
