/*
 * Binds ClimateParamsFragment's unit label and MyLineChart to views under a root view, and clears
 * them on unbind.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyLineChart;

/**
 * Binds the views of ClimateParamsFragment.
 * Build it on the UI thread and call unbind once.
 */
public class ClimateParamsFragment_ViewBinding implements Unbinder {
  private ClimateParamsFragment target;

  @UiThread
  public ClimateParamsFragment_ViewBinding(ClimateParamsFragment target, View source) {
    this.target = target;

    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    // line_chart1 must be a MyLineChart, not just any view; a missing id or a view of another
    // class throws with the field name.
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", MyLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClimateParamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Later unbind calls throw, because the check above now sees null.
    this.target = null;

    target.unit = null;
    target.lineChart1 = null;
  }
}
