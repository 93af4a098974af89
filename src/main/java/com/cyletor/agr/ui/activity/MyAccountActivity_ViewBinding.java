/*
 * Connects MyAccountActivity's annotated fields and its onViewClicked handler to the views under a
 * given root view; the one-argument constructor uses the activity window's decor view. Each
 * clickable view gets a DebouncingOnClickListener that forwards to onViewClicked, and the view is
 * kept in its own field so unbind can detach it later. unbind nulls the activity's view fields and
 * removes every listener. It may be called once only; a second call throws IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.RoundImageView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private MyAccountActivity target;

  private View viewTitleBarLeft;

  private View viewChangeCompany;

  private View viewAccountCompany;

  private View viewAccountHead;

  private View viewAccountName;

  private View viewAccountPhone;

  private View viewChangePassword;

  private View viewAccountPassword;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned to the activity
    // field.
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    // The debouncing listener drops further clicks on any bound view until the next main-thread
    // frame, so a double tap cannot open two screens or two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are display-only, so they are looked up and cast in one step and no
    // listener is kept.
    target.imMyAccountHeadPortrait = Utils.findRequiredViewAsType(source, R.id.im_my_account_head_portrait, "field 'imMyAccountHeadPortrait'", RoundImageView.class);
    target.tvMyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_my_account_name, "field 'tvMyAccountName'", TextView.class);
    target.tvMyAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_account_phone, "field 'tvMyAccountPhone'", TextView.class);
    target.tvMyAccountCompany = Utils.findRequiredViewAsType(source, R.id.tv_my_account_company, "field 'tvMyAccountCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_account_change_company, "field 'tvMyAccountChangeCompany' and method 'onViewClicked'");
    target.tvMyAccountChangeCompany = Utils.castView(view, R.id.tv_my_account_change_company, "field 'tvMyAccountChangeCompany'", TextView.class);
    viewChangeCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_company, "field 'layoutAccountCompany' and method 'onViewClicked'");
    target.layoutAccountCompany = Utils.castView(view, R.id.layout_account_company, "field 'layoutAccountCompany'", LinearLayout.class);
    viewAccountCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The head, name, phone and password views have no field in the activity; only the view is
    // kept here so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.layout_account_head, "method 'onViewClicked'");
    viewAccountHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_name, "method 'onViewClicked'");
    viewAccountName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_phone, "method 'onViewClicked'");
    viewAccountPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_account_change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_password, "method 'onViewClicked'");
    viewAccountPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.imMyAccountHeadPortrait = null;
    target.tvMyAccountName = null;
    target.tvMyAccountPhone = null;
    target.tvMyAccountCompany = null;
    target.tvMyAccountChangeCompany = null;
    target.layoutAccountCompany = null;

    // Clearing the listeners drops the views' references to the activity through the anonymous
    // listeners that call onViewClicked.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewChangeCompany.setOnClickListener(null);
    viewChangeCompany = null;
    viewAccountCompany.setOnClickListener(null);
    viewAccountCompany = null;
    viewAccountHead.setOnClickListener(null);
    viewAccountHead = null;
    viewAccountName.setOnClickListener(null);
    viewAccountName = null;
    viewAccountPhone.setOnClickListener(null);
    viewAccountPhone = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewAccountPassword.setOnClickListener(null);
    viewAccountPassword = null;
  }
}
