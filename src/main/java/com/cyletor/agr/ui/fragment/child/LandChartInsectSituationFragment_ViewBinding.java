/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout. Taps on
 * the encyclopedia text view go to the fragment's click method through a debouncing listener.
 * unbind reverses this by setting every bound field to null and removing the click listener. It
 * can run only once, because the target reference is cleared on the first call.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.cyletor.agr.R;
import com.cyletor.agr.view.MyLineChart;

public class LandChartInsectSituationFragment_ViewBinding implements Unbinder {
  private LandChartInsectSituationFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View encyclopediasTvView;

  @UiThread public LandChartInsectSituationFragment_ViewBinding(
      final LandChartInsectSituationFragment target, View source) {
    this.target = target;

    View view;
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'",
        RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'",
        RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'",
        RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'",
        RadioGroup.class);
    // Looked up once and used both for the field and as the click source, which is why the lookup
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.encyclopedias_tv, "field 'encyclopediasTv' and method 'click'");
    target.encyclopediasTv = Utils.castView(view, R.id.encyclopedias_tv, "field 'encyclopediasTv'", TextView.class);
    encyclopediasTvView = view;
    // The debouncing base class filters out rapid repeated taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
    target.BarChat2 = Utils.findRequiredViewAsType(source, R.id.Bar_chat2, "field 'BarChat2'",
        BarChart.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'",
        MyLineChart.class);
    target.dataScroll = Utils.findRequiredViewAsType(source, R.id.data_scroll, "field 'dataScroll'", ScrollView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    LandChartInsectSituationFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbToday = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.group = null;
    target.encyclopediasTv = null;
    target.BarChat2 = null;
    target.lineChart1 = null;
    target.dataScroll = null;
    target.nodata = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the fragment.
    encyclopediasTvView.setOnClickListener(null);
    encyclopediasTvView = null;
  }
}
