/*
 * Connects SelectCropsForRotationActivity to its layout: each annotated field is looked up by id
 * and cast to its type. The title-bar left text, the search text and the submit button get click
 * listeners that call closeBack, search and submit. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SelectCropsForRotationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call finds it null and throws.
   */
  private SelectCropsForRotationActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131298838;

  private View view2131298730;

  private View view2131296381;

  @UiThread
  public SelectCropsForRotationActivity_ViewBinding(SelectCropsForRotationActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCropsForRotationActivity_ViewBinding(final SelectCropsForRotationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root, and the description string names
    // the field or method in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.rlCropSort = Utils.findRequiredViewAsType(source, R.id.rl_crop_sort, "field 'rlCropSort'", RecyclerView.class);
    target.rlCrops = Utils.findRequiredViewAsType(source, R.id.rl_crops, "field 'rlCrops'", RecyclerView.class);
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
    SelectCropsForRotationActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tvSearch = null;
    target.rlCropSort = null;
    target.rlCrops = null;
    target.rlCropVariety = null;
    target.rlCropForRotation = null;
    target.btCrop = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
