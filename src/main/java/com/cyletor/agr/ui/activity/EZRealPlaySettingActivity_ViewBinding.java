/*
 * Wires the views of EZRealPlaySettingActivity's layout into that activity's fields and sends
 * clicks on the left title text, the strategy text and the submit button to its single
 * onViewClicked handler. The constructor looks up each id under the given root view and assigns
 * the field. It keeps each clickable view in a private field so that unbind can later detach its
 * listener. unbind then nulls every field it set and can run only once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class EZRealPlaySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind nulls it and uses that to reject a second call.
   */
  private EZRealPlaySettingActivity target;

  /**
   * Holds the clickable view so unbind can still reach it after the activity's own field has been
   * nulled.
   */
  private View view2131298838;

  private View view2131298814;

  private View view2131296389;

  @UiThread
  public EZRealPlaySettingActivity_ViewBinding(EZRealPlaySettingActivity target) {
    // With no explicit root, ids are searched in the whole window via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EZRealPlaySettingActivity_ViewBinding(final EZRealPlaySettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also kept
    // for removing the listener; a missing id throws instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops a rapid second click, so one tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the one handler can tell the three views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.swSwitchOn = Utils.findRequiredViewAsType(source, R.id.sw_switch_on, "field 'swSwitchOn'", Switch.class);
    target.swHasSingle = Utils.findRequiredViewAsType(source, R.id.sw_has_single, "field 'swHasSingle'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_strategy, "field 'tvStrategy' and method 'onViewClicked'");
    target.tvStrategy = Utils.castView(view, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
    view2131298814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is cast as a TextView, so an EditText in the layout also passes, because EditText
    // extends TextView.
    target.etCameraNo = Utils.findRequiredViewAsType(source, R.id.et_cameraNo, "field 'etCameraNo'", TextView.class);
    target.llChannel = Utils.findRequiredViewAsType(source, R.id.ll_channel, "field 'llChannel'", LinearLayout.class);
    target.etIntervalNum = Utils.findRequiredViewAsType(source, R.id.et_interval_num, "field 'etIntervalNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296389 = view;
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
    EZRealPlaySettingActivity target = this.target;
    // A second unbind, or an unbind after a failed bind, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.swSwitchOn = null;
    target.swHasSingle = null;
    target.tvStrategy = null;
    target.etCameraNo = null;
    target.llChannel = null;
    target.etIntervalNum = null;
    target.btSubmit = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // on to it.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298814.setOnClickListener(null);
    view2131298814 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
