/*
 * Binds an AlarmSettingActivity's views to its fields and click handlers, and undoes that binding
 * on unbind. The constructor looks up each required view by id under the source view and assigns
 * the typed ones to the activity's fields. It also attaches debounced click listeners that forward
 * to closeBack or onViewClicked, and keeps every view that has a listener in a private field so
 * unbind can detach it. unbind clears the activity's fields and the listeners, and may run only
 * once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AlarmSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AlarmSettingActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them. The warning-message and
   * telephone views have no matching field in the activity.
   */
  private View viewTitleBarLeft;
  private View viewPlatformSwitch;
  private View viewPhoneSwitch;
  private View viewWxSwitch;
  private View viewSkipWxInform;
  private View viewSkipWarningMessage;
  private View viewSkipTelephone;

  @UiThread
  public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target) {
    // The window's decor view is the root for every lookup, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found, and the quoted field description
    // appears in the error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One lookup serves both the field and the listener, so the field and the click source are the
    // same view instance.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls closeBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_platform_switch, "field 'tvPlatformSwitch' and method 'onViewClicked'");
    target.tvPlatformSwitch = Utils.castView(view, R.id.tv_platform_switch, "field 'tvPlatformSwitch'", TextView.class);
    viewPlatformSwitch = view;
    // All six onViewClicked listeners pass the clicked view, so the activity must tell the
    // switches and skips apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_switch, "field 'tvPhoneSwitch' and method 'onViewClicked'");
    target.tvPhoneSwitch = Utils.castView(view, R.id.tv_phone_switch, "field 'tvPhoneSwitch'", TextView.class);
    viewPhoneSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_switch, "field 'tvWxSwitch' and method 'onViewClicked'");
    target.tvWxSwitch = Utils.castView(view, R.id.tv_wx_switch, "field 'tvWxSwitch'", TextView.class);
    viewWxSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_wx_inform, "field 'tvSkipWxInform' and method 'onViewClicked'");
    target.tvSkipWxInform = Utils.castView(view, R.id.tv_skip_wx_inform, "field 'tvSkipWxInform'", TextView.class);
    viewSkipWxInform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach the click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_skip_warning_message, "method 'onViewClicked'");
    viewSkipWarningMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_skip_telephone, "method 'onViewClicked'");
    viewSkipTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvPlatformSwitch = null;
    target.tvPhoneSwitch = null;
    target.tvWxSwitch = null;
    target.tvSkipWxInform = null;

    // Listeners are detached before the references are dropped; otherwise a view that outlives the
    // binding would keep the activity reachable through its listener.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewPlatformSwitch.setOnClickListener(null);
    viewPlatformSwitch = null;
    viewPhoneSwitch.setOnClickListener(null);
    viewPhoneSwitch = null;
    viewWxSwitch.setOnClickListener(null);
    viewWxSwitch = null;
    viewSkipWxInform.setOnClickListener(null);
    viewSkipWxInform = null;
    viewSkipWarningMessage.setOnClickListener(null);
    viewSkipWarningMessage = null;
    viewSkipTelephone.setOnClickListener(null);
    viewSkipTelephone = null;
  }
}
