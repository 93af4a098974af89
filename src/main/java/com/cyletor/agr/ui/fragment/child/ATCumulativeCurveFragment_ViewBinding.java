/*
 * Binds and releases the two chart fields of ATCumulativeCurveFragment. The constructor looks up
 * line_chart1 and line_chart2 in the source view, and unbind sets both fields back to null.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.cyletor.agr.R;
import com.cyletor.agr.view.MyLineChart;

public class ATCumulativeCurveFragment_ViewBinding implements Unbinder {
  private ATCumulativeCurveFragment target;

  @UiThread
  public ATCumulativeCurveFragment_ViewBinding(ATCumulativeCurveFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested
    // class, so both charts must exist in the layout.
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", CombinedChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.line_chart2, "field 'lineChart2'", MyLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ATCumulativeCurveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails the null check and throws instead of
    // clearing again.
    this.target = null;

    target.lineChart1 = null;
    target.lineChart2 = null;
  }
}
