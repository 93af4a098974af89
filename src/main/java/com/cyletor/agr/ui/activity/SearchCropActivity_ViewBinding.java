/*
 * Connects SearchCropActivity's seven view fields to its layout and wires two click handlers: the
 * title bar's left text calls closeBack and the delete button calls close. unbind reverses both
 * steps.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SearchCropActivity_ViewBinding implements Unbinder {
  private SearchCropActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View tvTitleBarLeftView;

  private View inputDeleteView;

  @UiThread
  public SearchCropActivity_ViewBinding(SearchCropActivity target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCropActivity_ViewBinding(final SearchCropActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // handler. The description names both, so an error for a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls closeBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_delete, "field 'inputDelete' and method 'close'");
    target.inputDelete = Utils.castView(view, R.id.input_delete, "field 'inputDelete'", TextView.class);
    inputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.rvCropList = Utils.findRequiredViewAsType(source, R.id.rv_crop_list, "field 'rvCropList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCropActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.search = null;
    target.inputDelete = null;
    target.rvCropList = null;

    // The listeners are removed so the views no longer reach the activity through this binding's
    // handlers.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    inputDeleteView.setOnClickListener(null);
    inputDeleteView = null;
  }
}
