/*
 * Connects the fragment's annotated view fields and its click handler to an inflated layout. The
 * constructor looks up each view by id, casts it to the field type and assigns it. For the four
 * clickable views it also installs a debouncing listener that forwards to viewClick. Those four
 * views are kept so unbind can detach their listeners; unbind clears the target and every field,
 * and a second call throws.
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

public class ReferenceFarmingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ReferenceFarmingFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View tvTypeClickView;
  private View addFinancialTypeClickView;
  private View tvTimeClickView;
  private View btAddSubmitClickView;

  @UiThread
  public ReferenceFarmingFragment_ViewBinding(final ReferenceFarmingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the layout lacks the id or the view
    // has another type, so the layout must hold all eleven ids.
    target.tvSelectAttributes1 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes1, "field 'tvSelectAttributes1'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", EditText.class);
    // For click targets the view is found once and then cast, because the same view fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'viewClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickView = view;
    // The debouncing listener ignores a further click until the main thread has handled the first,
    // so a double tap runs viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_financial_type, "field 'addFinancialType' and method 'viewClick'");
    target.addFinancialType = Utils.castView(view, R.id.add_financial_type, "field 'addFinancialType'", ImageView.class);
    addFinancialTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'viewClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    btAddSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvSelectAttributes2 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes2, "field 'tvSelectAttributes2'", TextView.class);
    target.tvSelectAttributes3 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes3, "field 'tvSelectAttributes3'", TextView.class);
    target.tvSelectAttributes4 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes4, "field 'tvSelectAttributes4'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferenceFarmingFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment without references to the destroyed views.
    target.tvSelectAttributes1 = null;
    target.tvTypeName = null;
    target.tvType = null;
    target.addFinancialType = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.btAddSubmit = null;
    target.tvSelectAttributes2 = null;
    target.tvSelectAttributes3 = null;
    target.tvSelectAttributes4 = null;
    target.tvNote = null;

    // The listeners capture the target, so they are removed before the views are dropped.
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    addFinancialTypeClickView.setOnClickListener(null);
    addFinancialTypeClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    btAddSubmitClickView.setOnClickListener(null);
    btAddSubmitClickView = null;
  }
}
