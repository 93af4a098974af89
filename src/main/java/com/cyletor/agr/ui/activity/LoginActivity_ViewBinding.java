/*
 * Fills LoginActivity's six bound view fields from views found by id under a root view. It wires
 * three clicks: sign_in_button to submit, regist_now to register and forget_forget to forgot. The
 * one-argument constructor searches the activity window's decor view. unbind clears the fields,
 * detaches the three listeners and throws if called a second time.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three fields hold, in declaration order, the sign-in, register and forgot views. They
   * are kept only so unbind can remove the listeners set on them.
   */
  private View view2131298050;

  private View view2131297842;

  private View view2131296901;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageButton.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.phone, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The sign-in button is both a field and a click source, so one lookup serves both, and
    // castView confirms it is a Button.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'submit'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    view2131298050 = view;
    // The debouncing listener filters taps that follow one another too closely, so rapid taps on
    // sign-in do not each call submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // loading_view and ck_show_pwd are required like the other views, so binding throws if the
    // layout lacks either id.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.ckShowPwd = Utils.findRequiredViewAsType(source, R.id.ck_show_pwd, "field 'ckShowPwd'", CheckBox.class);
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
    // Copying target to a local lets the guard clear this.target first while the old instance's
    // fields are still nulled below.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.userName = null;
    target.password = null;
    target.signInButton = null;
    target.loadingView = null;
    target.ckShowPwd = null;

    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
