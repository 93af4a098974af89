/*
 * Connects JoinCompanyActivity's annotated fields to views found under a root view and wires four
 * views to its methods: the left title bar to closeBack, the submit button to submit, the cancel
 * text to jump and the search field to goSearch. Each clickable view is also kept in a private
 * field, so unbind can remove its listener after the activity's fields are nulled. Every lookup is
 * required, so construction needs the full layout to be in place, and unbind may be called only
 * once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class JoinCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null here means the bindings were already cleared.
   */
  private JoinCompanyActivity target;

  /**
   * This view and the three below hold the click listeners set in the constructor. They are kept
   * so unbind can detach the listeners once the target's fields are null.
   */
  private View tvTitleBarLeftView;

  private View submitBtView;

  private View cancelTxView;

  private View edSearchView;

  @UiThread
  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target) {
    // Searches the activity's decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCompanyActivity_ViewBinding(final JoinCompanyActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Looked up without a type first, so the same view can be cast for the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so rapid
    // taps do not call closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.txState1 = Utils.findRequiredViewAsType(source, R.id.tx_state_1, "field 'txState1'", TextView.class);
    // viewState1 and viewState2 are plain View fields, so findRequiredView needs no cast.
    target.viewState1 = Utils.findRequiredView(source, R.id.view_state_1, "field 'viewState1'");
    target.txState2 = Utils.findRequiredViewAsType(source, R.id.tx_state_2, "field 'txState2'", TextView.class);
    target.viewState2 = Utils.findRequiredView(source, R.id.view_state_2, "field 'viewState2'");
    target.txState3 = Utils.findRequiredViewAsType(source, R.id.tx_state_3, "field 'txState3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'submit'");
    target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", Button.class);
    submitBtView = view;
    // A tap on the submit button passes through this debounce and then through submit's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tx, "field 'cancelTx' and method 'jump'");
    target.cancelTx = Utils.castView(view, R.id.cancel_tx, "field 'cancelTx'", TextView.class);
    cancelTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump();
      }
    });
    target.txName1 = Utils.findRequiredViewAsType(source, R.id.tx_name_1, "field 'txName1'", TextView.class);
    target.txName2 = Utils.findRequiredViewAsType(source, R.id.tx_name_2, "field 'txName2'", TextView.class);
    target.txName3 = Utils.findRequiredViewAsType(source, R.id.tx_name_3, "field 'txName3'", TextView.class);
    // edSearch is typed as a TextView and acts as a button that opens the company search.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'goSearch'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", TextView.class);
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.companyManager = Utils.findRequiredViewAsType(source, R.id.company_manager, "field 'companyManager'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.companyPart = Utils.findRequiredViewAsType(source, R.id.company_part, "field 'companyPart'", EditText.class);
    target.companyPost = Utils.findRequiredViewAsType(source, R.id.company_post, "field 'companyPost'", EditText.class);
    target.join1 = Utils.findRequiredViewAsType(source, R.id.join_1, "field 'join1'", LinearLayout.class);
    target.state1 = Utils.findRequiredViewAsType(source, R.id.state_1, "field 'state1'", ImageView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state_2, "field 'state2'", TextView.class);
    target.state3 = Utils.findRequiredViewAsType(source, R.id.state_3, "field 'state3'", TextView.class);
    target.join2 = Utils.findRequiredViewAsType(source, R.id.join_2, "field 'join2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCompanyActivity target = this.target;
    // Reading the target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.txState1 = null;
    target.viewState1 = null;
    target.txState2 = null;
    target.viewState2 = null;
    target.txState3 = null;
    target.submitBt = null;
    target.cancelTx = null;
    target.txName1 = null;
    target.txName2 = null;
    target.txName3 = null;
    target.edSearch = null;
    target.companyAddress = null;
    target.companyManager = null;
    target.userName = null;
    target.companyPart = null;
    target.companyPost = null;
    target.join1 = null;
    target.state1 = null;
    target.state2 = null;
    target.state3 = null;
    target.join2 = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    submitBtView.setOnClickListener(null);
    submitBtView = null;
    cancelTxView.setOnClickListener(null);
    cancelTxView = null;
    edSearchView.setOnClickListener(null);
    edSearchView = null;
  }
}
