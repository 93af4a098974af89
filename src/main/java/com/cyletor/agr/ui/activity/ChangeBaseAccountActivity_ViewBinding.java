/*
 * Butter Knife binder for ChangeBaseAccountActivity. It looks up each view by id under a root view
 * and stores it in the activity's fields. The two title-bar views get debounced click listeners
 * that call clickBack, and the get-code view gets one that calls sendCode. The clickable views are
 * also kept here so unbind can detach their listeners and null the activity's fields; unbind may
 * run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ChangeBaseAccountActivity_ViewBinding implements Unbinder {
  private ChangeBaseAccountActivity target;

  /**
   * These three fields hold the views that received listeners, so unbind can remove those
   * listeners later.
   */
  private View view2131298838;

  private View view2131298839;

  private View view2131296918;

  @UiThread
  public ChangeBaseAccountActivity_ViewBinding(ChangeBaseAccountActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBaseAccountActivity_ViewBinding(final ChangeBaseAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given type, so a layout missing any of these views fails here.
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_change_password_new, "field 'mEtNew'", EditText.class);
    target.mEtAgain = Utils.findRequiredViewAsType(source, R.id.et_change_password_again, "field 'mEtAgain'", EditText.class);
    // The same view is stored in the activity field and given a click listener, hence the generic
    // lookup followed by castView.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'mTvLeft' and method 'clickBack'");
    target.mTvLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'mTvLeft'", TextView.class);
    view2131298838 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before a previous
    // debounced click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'clickBack'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both title-bar views route to clickBack, which tells them apart by view id.
        target.clickBack(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'sendCode'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // sendCode takes no parameters, so the clicked view is not passed on.
        target.sendCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBaseAccountActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNew = null;
    target.mEtAgain = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.phone = null;
    target.smsCode = null;
    target.getCode = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
