/*
 * Connects RegisterForgotPasswordActivity to its layout. The constructor finds each view by id in
 * a source view, casts it to the field's type and stores it on the activity, then attaches
 * debouncing click listeners that call sendCode, submit, closeBack, showProtocol and showPolicy.
 * Views that carry listeners are also kept here so unbind can detach them. unbind clears every
 * injected field and listener and may run only once; a second call throws IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class RegisterForgotPasswordActivity_ViewBinding implements Unbinder
{
  /**
   * The activity receiving the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private RegisterForgotPasswordActivity target;

  private View getCodeView;

  private View btnSendView;

  private View backView;

  private View protocolView;

  private View policyView;

  /**
   * Searches from the window's decor view, so it works only after the activity's content view has
   * been set.
   */
  @UiThread
  public RegisterForgotPasswordActivity_ViewBinding(RegisterForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup fails with an error naming the field when the id is absent from
   * source; the description string only feeds that message.
   */
  @UiThread
  public RegisterForgotPasswordActivity_ViewBinding(final RegisterForgotPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageButton.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    // Clickable views are looked up once as a plain View and then cast, so one reference serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'sendCode'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap on the get-code link triggers sendCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCode();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password_2, "field 'password2'", EditText.class);
    // Same pattern as get_code: the submit button is bound as a field and wired to submit.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'submit'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back label is wired to closeBack.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'closeBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBack();
      }
    });
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.llRealname = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    // The protocol and policy links each open their own screen through their handler.
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'showProtocol'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showProtocol();
      }
    });
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    target.ckAgreeOrNot = Utils.findRequiredViewAsType(source, R.id.ck_agree_or_not, "field 'ckAgreeOrNot'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'showPolicy'");
    target.policy = Utils.castView(view, R.id.policy, "field 'policy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterForgotPasswordActivity target = this.target;
    // Clearing target first makes any repeated call fail here before it touches views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the old view hierarchy, and any activity code that runs after
    // unbind sees null views.
    target.logo = null;
    target.phone = null;
    target.smsCode = null;
    target.getCode = null;
    target.userName = null;
    target.realName = null;
    target.password = null;
    target.password2 = null;
    target.btnSend = null;
    target.loadingView = null;
    target.title = null;
    target.back = null;
    target.llUsername = null;
    target.llRealname = null;
    target.protocol = null;
    target.llProtocol = null;
    target.ckAgreeOrNot = null;
    target.policy = null;

    // Each stored view drops its listener, so the view no longer holds a reference to the activity
    // through the anonymous class.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    backView.setOnClickListener(null);
    backView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
