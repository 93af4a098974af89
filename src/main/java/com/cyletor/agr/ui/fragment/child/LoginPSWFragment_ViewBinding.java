/*
 * Connects LoginPSWFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the fragment's fields, and attaches click listeners that call the fragment's
 * handler methods. Each clickable view is also kept in one of the view2131… fields so unbind() can
 * remove its listener. unbind() may run only once; it clears the fragment's fields and the kept
 * views.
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

public class LoginPSWFragment_ViewBinding implements Unbinder {
  private LoginPSWFragment target;

  private View view2131298050;

  private View view2131297624;

  private View view2131297589;

  private View view2131297842;

  private View view2131296901;

  @UiThread
  public LoginPSWFragment_ViewBinding(final LoginPSWFragment target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.phone, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept in view2131298050 so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'submit'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    view2131298050 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap on sign-in calls submit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.ckShowPwd = Utils.findRequiredViewAsType(source, R.id.ck_show_pwd, "field 'ckShowPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'showProtocol'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    view2131297624 = view;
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
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPolicy();
      }
    });
    // regist_now and forget_forget have no field in the fragment, so these views are kept only so
    // unbind() can detach their listeners.
    view = Utils.findRequiredView(source, R.id.regist_now, "method 'register'");
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_forget, "method 'forgot'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPSWFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views after unbinding.
    target.userName = null;
    target.password = null;
    target.signInButton = null;
    target.loadingView = null;
    target.ckShowPwd = null;
    target.protocol = null;
    target.llProtocol = null;
    target.ckAgreeOrNot = null;
    target.policy = null;

    // Each listener captures the fragment, so removing it also stops the views from referencing
    // the fragment.
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
