/*
 * Connects a DeviceHeadStatisticsFarmFragment to its layout by finding the pie chart by id in the
 * root view and storing it in the fragment's field; the lookup fails if the view is missing or of
 * another type. unbind clears the field and the target reference.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cyletor.agr.R;

public class DeviceHeadStatisticsFarmFragment_ViewBinding implements Unbinder {
  private DeviceHeadStatisticsFarmFragment target;

  @UiThread
  public DeviceHeadStatisticsFarmFragment_ViewBinding(DeviceHeadStatisticsFarmFragment target,
      View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceHeadStatisticsFarmFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
