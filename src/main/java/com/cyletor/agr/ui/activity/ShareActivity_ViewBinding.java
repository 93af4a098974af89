/*
 * Binds the share screen's views to the fields of a ShareActivity and connects three click targets
 * to its shareImg and closeBack methods. The constructor does every lookup and sets every listener
 * in one pass. unbind reverses this and may run only once, after which the activity's view fields
 * are null.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Holds the title-bar left view so unbind can detach its click listener; the two fields below do
   * the same for the see button and the upload image.
   */
  private View view2131298838;

  private View view2131297989;

  private View view2131428304;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Without an explicit root, lookups search the window's whole decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field, so a layout change fails here at bind time.
    target.tvImgUpload = Utils.findRequiredViewAsType(source, R.id.tv_img_upload, "field 'tvImgUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_app_upload, "field 'imgAppUpload' and method 'shareImg'");
    target.imgAppUpload = Utils.castView(view, R.id.img_app_upload, "field 'imgAppUpload'", ImageView.class);
    view2131428304 = view;
    // The debouncing listener drops repeat taps that land in the same frame as the first. Both the
    // upload image and the see button lead to shareImg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImg();
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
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
    target.copyRight = Utils.findRequiredViewAsType(source, R.id.copyRight, "field 'copyRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.see_button, "field 'seeButton' and method 'shareImg'");
    target.seeButton = Utils.castView(view, R.id.see_button, "field 'seeButton'", Button.class);
    view2131297989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImgUpload = null;
    target.imgAppUpload = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.copyRight = null;
    target.layoutTitle = null;
    target.seeButton = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131297989.setOnClickListener(null);
    view2131297989 = null;
    view2131428304.setOnClickListener(null);
    view2131428304 = null;
  }
}
