/*
 * Connects an AddCompanyActivity's view fields to its layout and sends clicks from three views to
 * its onViewClicked. The constructor looks up each id under the root view and assigns the result
 * to the matching field on the target. The title-bar left view and the address row are stored as
 * fields and also get listeners. The submit button only gets a listener and has no field of its
 * own. unbind clears every field and listener, and it throws if called a second time.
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

public class AddCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is the guard against a second unbind.
   */
  private AddCompanyActivity target;

  /**
   * Each View field here keeps a clicked view only so unbind can remove its listener later.
   */
  private View view2131298838;

  private View view2131296534;

  private View view2131296415;

  @UiThread
  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The title-bar left view goes to onViewClicked, which handles it as the back action.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.companyManagerMail = Utils.findRequiredViewAsType(source, R.id.company_manager_mail, "field 'companyManagerMail'", EditText.class);
    target.companyManager = Utils.findRequiredViewAsType(source, R.id.company_manager, "field 'companyManager'", EditText.class);
    target.companyManagerPhone = Utils.findRequiredViewAsType(source, R.id.company_manager_phone, "field 'companyManagerPhone'", EditText.class);
    // The address row is both a field and a click source, since the activity writes the picked
    // location into it.
    view = Utils.findRequiredView(source, R.id.company_address, "field 'companyAddress' and method 'onViewClicked'");
    target.companyAddress = Utils.castView(view, R.id.company_address, "field 'companyAddress'", TextView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyAddressDetails = Utils.findRequiredViewAsType(source, R.id.company_address_details, "field 'companyAddressDetails'", EditText.class);
    // The submit button is looked up only to attach the listener, so the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296415 = view;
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
    AddCompanyActivity target = this.target;
    // A repeated unbind throws rather than failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the activity.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.edSearch = null;
    target.companyManagerMail = null;
    target.companyManager = null;
    target.companyManagerPhone = null;
    target.companyAddress = null;
    target.companyAddressDetails = null;

    // Detaching each listener stops the views from reaching target through the anonymous
    // listeners.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
