/*
 * Binds the chart view of the line chart fragment into its lineChart1 field and clears it on
 * unbind, which may run only once per binding.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.cyletor.agr.R;

public class LineChartFragment_ViewBinding implements Unbinder {
  private LineChartFragment target;

  @UiThread
  public LineChartFragment_ViewBinding(LineChartFragment target, View source) {
    this.target = target;

    // Throws when line_chart1 is absent from source or is not a LineChart.
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineChartFragment target = this.target;
    // A second unbind throws here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart1 = null;
  }
}
