/*
 * Wires ElementModeActivity's title bar, count label, list and submit button into its fields. It
 * also connects two click handlers: the left title text calls closeBack and the submit button
 * calls onViewClicked, with neither getting the view. Both clickable views are also kept here so
 * unbind can remove their listeners. unbind nulls every bound field and can succeed only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ElementModeActivity_ViewBinding implements Unbinder {
  private ElementModeActivity target;

  private View view2131298838;

  private View view2131296415;

  @UiThread
  public ElementModeActivity_ViewBinding(ElementModeActivity target) {
    // Without a root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElementModeActivity_ViewBinding(final ElementModeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A missing id throws here, so the activity never sees a null field for it.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // Debouncing ignores a quick second tap, so closeBack is not run twice by one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.selectNumber = Utils.findRequiredViewAsType(source, R.id.select_number, "field 'selectNumber'", TextView.class);
    target.recElement = Utils.findRequiredViewAsType(source, R.id.rec_element, "field 'recElement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElementModeActivity target = this.target;
    // Calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.selectNumber = null;
    target.recElement = null;
    target.btnSubmit = null;

    // Removing the listeners lets the views stop holding the activity through the anonymous
    // listeners.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
