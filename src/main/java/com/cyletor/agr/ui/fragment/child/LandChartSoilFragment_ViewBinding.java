/*
 * Butter Knife view binding for LandChartSoilFragment. The constructor looks up nine views in the
 * inflated layout and assigns them to the fragment's fields. unbind clears them again, and it can
 * run only once per binding.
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

public class LandChartSoilFragment_ViewBinding implements Unbinder {
  private LandChartSoilFragment target;

  @UiThread
  public LandChartSoilFragment_ViewBinding(LandChartSoilFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, and its message names the field in quotes.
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
    LandChartSoilFragment target = this.target;
    // A second unbind finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later unbind call fails the
    // check above.
    this.target = null;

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
