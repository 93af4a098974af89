/*
 * Connects a LoginSMSFragment to the views of its inflated layout. The constructor looks up each
 * required view in source by id and stores it in the fragment's field. It also hooks six of those
 * views to fragment methods through click listeners. The six clickable views are kept in this
 * object so that unbind can later detach their listeners. Construction needs the layout to exist
 * already. unbind may run only once, and after it the fragment's view fields are null.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class LoginSMSFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private LoginSMSFragment target;

  /**
   * The clickable views, kept only so unbind can remove the listeners attached to them.
   */
  private View signInButtonView;
  private View getCodeView;
  private View registNowView;
  private View forgetForgetView;
  private View protocolView;
  private View policyView;

  @UiThread
  public LoginSMSFragment_ViewBinding(final LoginSMSFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, first for the field cast and then for its
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and the
    // quoted text names the field in that error.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The description names both the field and the click method, so a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'submit'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    signInButtonView = view;
    // The debouncing listener ignores a second click arriving in quick succession, so a fast
    // double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'sendCode'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_now, "field 'registNow' and method 'register'");
    target.registNow = Utils.castView(view, R.id.regist_now, "field 'registNow'", TextView.class);
    registNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_forget, "field 'forgetForget' and method 'forgot'");
    target.forgetForget = Utils.castView(view, R.id.forget_forget, "field 'forgetForget'", TextView.class);
    forgetForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'showProtocol'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
        target.showPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSMSFragment target = this.target;
    // A second call finds target null and fails here, because the fields below were already
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.signInButton = null;
    target.loadingView = null;
    target.phone = null;
    target.getCode = null;
    target.registNow = null;
    target.forgetForget = null;
    target.protocol = null;
    target.llProtocol = null;
    target.ckAgreeOrNot = null;
    target.policy = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the fragment.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registNowView.setOnClickListener(null);
    registNowView = null;
    forgetForgetView.setOnClickListener(null);
    forgetForgetView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
