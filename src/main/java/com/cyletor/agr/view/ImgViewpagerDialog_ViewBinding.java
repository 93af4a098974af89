/*
 * Fills the dialog's ViewPager field from the view tree at construction and nulls it on unbind;
 * unbind may be called only once, since it clears the stored target.
 */
package com.cyletor.agr.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ImgViewpagerDialog_ViewBinding implements Unbinder {
  private ImgViewpagerDialog target;

  @UiThread
  public ImgViewpagerDialog_ViewBinding(ImgViewpagerDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgViewpagerDialog_ViewBinding(ImgViewpagerDialog target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a ViewPager.
    target.dialogImgviewpager = Utils.findRequiredViewAsType(source, R.id.dialog_imgviewpager, "field 'dialogImgviewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgViewpagerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogImgviewpager = null;
  }
}
