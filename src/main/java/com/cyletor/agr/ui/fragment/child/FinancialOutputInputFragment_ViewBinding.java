/*
 * Binds FinancialOutputInputFragment's entry form: eleven fields covering labels, three editable
 * inputs, an image and the submit button. Four of those views also send clicks to viewClick. The
 * four clickable views are kept here so unbind can remove their listeners after nulling the
 * fragment's fields.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Binds the views and click handlers of FinancialOutputInputFragment.
 * Build it on the UI thread and call unbind once.
 */
public class FinancialOutputInputFragment_ViewBinding implements Unbinder {
  private FinancialOutputInputFragment target;

  /**
   * These four references exist only so unbind can remove each listener.
   */
  private View tvTypeView;

  private View addFinancialTypeView;

  private View tvTimeView;

  private View btAddSubmitView;

  @UiThread
  public FinancialOutputInputFragment_ViewBinding(final FinancialOutputInputFragment target, View source) {
    this.target = target;

    View view;
    target.tvSelectAttributes1 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes1, "field 'tvSelectAttributes1'", TextView.class);
    // tvTypeName, tvMoney and tvNote are bound as EditText despite the tv prefix, so the layout
    // must hold editable fields at these ids or binding throws.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", EditText.class);
    target.tvSelectAttributes2 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes2, "field 'tvSelectAttributes2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'viewClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // Debounced handler. viewClick receives the view and has to branch on its id, because all four
    // handlers call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_financial_type, "field 'addFinancialType' and method 'viewClick'");
    target.addFinancialType = Utils.castView(view, R.id.add_financial_type, "field 'addFinancialType'", ImageView.class);
    addFinancialTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvSelectAttributes3 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes3, "field 'tvSelectAttributes3'", TextView.class);
    target.tvSelectAttributes4 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes4, "field 'tvSelectAttributes4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'viewClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    // Submit is a Button; quick repeated taps are damped by the debouncing listener before they
    // reach viewClick.
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    btAddSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialOutputInputFragment target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectAttributes1 = null;
    target.tvTypeName = null;
    target.tvSelectAttributes2 = null;
    target.tvType = null;
    target.addFinancialType = null;
    target.tvMoney = null;
    target.tvSelectAttributes3 = null;
    target.tvSelectAttributes4 = null;
    target.tvTime = null;
    target.tvNote = null;
    target.btAddSubmit = null;

    // Removing each listener releases the fragment captured by its anonymous handler.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    addFinancialTypeView.setOnClickListener(null);
    addFinancialTypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btAddSubmitView.setOnClickListener(null);
    btAddSubmitView = null;
  }
}
