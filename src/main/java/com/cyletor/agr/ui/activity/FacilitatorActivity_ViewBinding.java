/*
 * Connects FacilitatorActivity's bound fields to views found under a root view, and routes taps on
 * the left title-bar view to closeBack. The constructor does every lookup at once. unbind reverses
 * that work: it clears the activity's fields and removes the listener, so neither side keeps the
 * other reachable. A binding can be unbound only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FacilitatorActivity_ViewBinding implements Unbinder {
  private FacilitatorActivity target;

  private View tvTitleBarLeftClickView;

  @UiThread
  public FacilitatorActivity_ViewBinding(FacilitatorActivity target) {
    // With no root given, lookups search the window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilitatorActivity_ViewBinding(final FacilitatorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // findRequiredView throws when the id is not under source. This one view both fills a field
    // and gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Kept here so unbind can still detach the listener after the activity's field has been
    // nulled.
    tvTitleBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override

  @CallSuper
  public void unbind() {
    FacilitatorActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.img = null;

    // Removing the listener drops the view's path back to the activity, which the listener holds.
    tvTitleBarLeftClickView.setOnClickListener(null);
    tvTitleBarLeftClickView = null;
  }
}
