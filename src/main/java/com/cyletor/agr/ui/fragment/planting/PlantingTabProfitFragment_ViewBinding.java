/*
 * Binds the profit fragment's five views by id into its @BindView fields when it is built with the
 * inflated root view, and unbind sets those fields back to null. findRequiredViewAsType fails with
 * a message that names the field when a view is missing or has another type. A second call to
 * unbind throws, because the first one clears the target reference.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cyletor.agr.R;

public class PlantingTabProfitFragment_ViewBinding implements Unbinder {
  private PlantingTabProfitFragment target;

  @UiThread
  public PlantingTabProfitFragment_ViewBinding(PlantingTabProfitFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.incomeRv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'incomeRv'", RecyclerView.class);
    target.expensesTv = Utils.findRequiredViewAsType(source, R.id.expenses_tv, "field 'expensesTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingTabProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call reaches the check above.
    this.target = null;

    target.chart = null;
    target.incomeTv = null;
    target.incomeRv = null;
    target.expensesTv = null;
    target.profitTv = null;
  }
}
