/*
 * Connects LandChartClimateFragment's annotated view fields to the views of its inflated layout,
 * and later clears them. The constructor fills every field from the given root view. unbind
 * reverses this exactly once.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyLineChart;
import com.cyletor.agr.view.spinner.NiceSpinner;

public class LandChartClimateFragment_ViewBinding implements Unbinder {
  private LandChartClimateFragment target;

  @UiThread
  public LandChartClimateFragment_ViewBinding(LandChartClimateFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another class. The layout must therefore contain all nine ids with matching view
    // types.
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", MyLineChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.line_chart2, "field 'lineChart2'", MyLineChart.class);
    target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.line_chart3, "field 'lineChart3'", MyLineChart.class);
    target.lineChart4 = Utils.findRequiredViewAsType(source, R.id.line_chart4, "field 'lineChart4'", MyLineChart.class);
    target.environmentSpinner = Utils.findRequiredViewAsType(source, R.id.environment_spinner, "field 'environmentSpinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandChartClimateFragment target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is released. Any
    // code that reads these fields after unbind, including the chart callbacks, sees null.
    target.rbToday = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.group = null;
    target.lineChart1 = null;
    target.lineChart2 = null;
    target.lineChart3 = null;
    target.lineChart4 = null;
    target.environmentSpinner = null;
  }
}
