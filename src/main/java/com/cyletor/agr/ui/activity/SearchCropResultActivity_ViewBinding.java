/*
 * Connects SearchCropResultActivity's view fields to views in a layout by id and routes clicks.
 * The left title text calls closeBack and the button calls submit, both through debounced
 * listeners. The constructor fills the fields. unbind nulls them, detaches the two listeners, and
 * may run only once.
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

public class SearchCropResultActivity_ViewBinding implements Unbinder {
  private SearchCropResultActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131298838;

  private View view2131296381;

  @UiThread
  public SearchCropResultActivity_ViewBinding(SearchCropResultActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCropResultActivity_ViewBinding(final SearchCropResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message names the field when the id is missing or the view has
    // a different type.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.cropName = Utils.findRequiredViewAsType(source, R.id.crop_name, "field 'cropName'", TextView.class);
    target.rlCropVariety = Utils.findRequiredViewAsType(source, R.id.rl_crop_variety, "field 'rlCropVariety'", RecyclerView.class);
    target.rlCropForRotation = Utils.findRequiredViewAsType(source, R.id.rl_crop_for_rotation, "field 'rlCropForRotation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_crop, "field 'btCrop' and method 'submit'");
    target.btCrop = Utils.castView(view, R.id.bt_crop, "field 'btCrop'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCropResultActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.cropName = null;
    target.rlCropVariety = null;
    target.rlCropForRotation = null;
    target.btCrop = null;

    // Removing the listeners drops the views' references to the activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
