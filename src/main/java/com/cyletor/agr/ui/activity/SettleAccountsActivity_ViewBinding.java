/*
 * Binds SettleAccountsActivity's views and click handlers by id, and undoes the binding in unbind.
 * The constructor looks up eleven views in the source view and stores them in the activity's
 * fields. Only the title-bar left view and the submit view get listeners, and a reference to each
 * is kept for later removal. The left view calls clickView; the submit view calls startPay and
 * then clickView. unbind clears all fields, detaches both listeners, and throws if it is called a
 * second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyRadioGroup;
import com.cyletor.agr.view.RoundImageView;

public class SettleAccountsActivity_ViewBinding implements Unbinder {
  private SettleAccountsActivity target;

  private View titleBarLeftView;

  /**
   * The submit view is held here only so unbind can remove its listener. The activity still keeps
   * its own field for it.
   */
  private View submitView;

  @UiThread
  public SettleAccountsActivity_ViewBinding(SettleAccountsActivity target) {
    // Looking up views in the decor view searches the whole inflated layout, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleAccountsActivity_ViewBinding(final SettleAccountsActivity target, View source) {
    this.target = target;

    View view;
    // Views bound by type alone have no listener. Each findRequiredViewAsType call throws if its
    // id is missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'clickView'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rivSettleAccountsImage = Utils.findRequiredViewAsType(source, R.id.riv_settle_accounts_image, "field 'rivSettleAccountsImage'", RoundImageView.class);
    target.tvSettleAccountsSum = Utils.findRequiredViewAsType(source, R.id.tv_settle_accounts_sum, "field 'tvSettleAccountsSum'", TextView.class);
    target.tvSettleAccountsContent = Utils.findRequiredViewAsType(source, R.id.tv_settle_accounts_content, "field 'tvSettleAccountsContent'", TextView.class);
    target.cbSettleAccountsAlipay = Utils.findRequiredViewAsType(source, R.id.cb_settle_accounts_alipay, "field 'cbSettleAccountsAlipay'", RadioButton.class);
    target.cbSettleAccountsWeixin = Utils.findRequiredViewAsType(source, R.id.cb_settle_accounts_weixin, "field 'cbSettleAccountsWeixin'", RadioButton.class);
    target.CustomRadioGroup = Utils.findRequiredViewAsType(source, R.id.CustomRadioGroup, "field 'CustomRadioGroup'", MyRadioGroup.class);
    // The description names the field and both methods, so an error for a missing id lists every
    // member that depends on this view.
    view = Utils.findRequiredView(source, R.id.tv_settle_accounts_submit, "field 'tvSettleAccountsSubmit', method 'startPay', and method 'clickView'");
    target.tvSettleAccountsSubmit = Utils.castView(view, R.id.tv_settle_accounts_submit, "field 'tvSettleAccountsSubmit'", TextView.class);
    submitView = view;
    // A single listener serves both annotated handlers. Debouncing applies to the pair, so a fast
    // double tap runs neither handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // startPay runs to completion before clickView is called with the clicked view. Any change
        // to this order changes which handler sees the click first.
        target.startPay();
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleAccountsActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here before touching any
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rivSettleAccountsImage = null;
    target.tvSettleAccountsSum = null;
    target.tvSettleAccountsContent = null;
    target.cbSettleAccountsAlipay = null;
    target.cbSettleAccountsWeixin = null;
    target.CustomRadioGroup = null;
    target.tvSettleAccountsSubmit = null;

    // Both listeners capture target, so removing them drops the views' link back to the activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
