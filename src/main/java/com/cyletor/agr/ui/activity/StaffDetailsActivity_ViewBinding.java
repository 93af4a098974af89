/*
 * Binds StaffDetailsActivity's annotated fields to views found by id and sends clicks on the left
 * title view to closeBack. The one-argument constructor binds against the window's decor view, and
 * each lookup fails if a required view is missing or of the wrong type. Only the left title view
 * is kept as a field, because it is the only view with a listener that unbind must remove.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.RoundImageView;

public class StaffDetailsActivity_ViewBinding implements Unbinder {
  private StaffDetailsActivity target;

  private View tvTitleBarLeftView;

  @UiThread
  public StaffDetailsActivity_ViewBinding(StaffDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffDetailsActivity_ViewBinding(final StaffDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap runs closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.imMyAccountHeadPortrait = Utils.findRequiredViewAsType(source, R.id.im_my_account_head_portrait, "field 'imMyAccountHeadPortrait'", RoundImageView.class);
    target.tvMyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_my_account_name, "field 'tvMyAccountName'", TextView.class);
    target.tvMyAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_account_phone, "field 'tvMyAccountPhone'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffDetailsActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.imMyAccountHeadPortrait = null;
    target.tvMyAccountName = null;
    target.tvMyAccountPhone = null;
    target.myRecyclerView = null;

    // Clearing the listener drops the view's reference back to the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
