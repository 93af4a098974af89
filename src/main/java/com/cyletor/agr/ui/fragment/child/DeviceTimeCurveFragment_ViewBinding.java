/*
 * Gives DeviceTimeCurveFragment its element radio group and line chart from the inflated layout,
 * and clears both in unbind. The chart is cast to the app's MyLineChart class, so the layout has
 * to use that class at line_chart1.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyLineChart;

/**
 * Binds the views of DeviceTimeCurveFragment.
 * Build it on the UI thread and call unbind once.
 */
public class DeviceTimeCurveFragment_ViewBinding implements Unbinder {
  private DeviceTimeCurveFragment target;

  @UiThread
  public DeviceTimeCurveFragment_ViewBinding(DeviceTimeCurveFragment target, View source) {
    this.target = target;

    target.elementGroup = Utils.findRequiredViewAsType(source, R.id.element_group, "field 'elementGroup'", RadioGroup.class);
    // If the view at line_chart1 is another class, the cast fails here rather than at first use.
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", MyLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTimeCurveFragment target = this.target;
    // Repeat unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elementGroup = null;
    target.lineChart1 = null;
  }
}
