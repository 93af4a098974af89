/*
 * Attaches a PlantingReportActivity's view fields to the views under one root and routes taps on
 * the title-bar back view and on the market, staff and context lines to the activity. The
 * constructor must run after the activity's layout exists, because each lookup is required and
 * throws when an id is absent or the view has another class. The four clickable views are also
 * kept in this object's own fields, so unbind() can detach their listeners after the activity's
 * fields are nulled. unbind() works once; a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.cyletor.agr.R;

/**
 * Generated binding for PlantingReportActivity. It looks up every annotated view, wires four
 * click handlers, and clears all of them again in unbind().
 */
public class PlantingReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind(), which uses
   * the null value to detect a repeated call.
   */
  private PlantingReportActivity target;

  /**
   * Back view, held here only so unbind() can remove its listener.
   */
  private View titleBarLeftView;

  /**
   * The staff, context and market line views are held for the same reason; each also has a typed
   * field on the activity.
   */
  private View staffLineView;

  private View contextLineView;

  private View marketLineView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window is
   * reachable; call it only after the content view is set, or the first lookup throws.
   */
  @UiThread
  public PlantingReportActivity_ViewBinding(PlantingReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order; if a lookup throws midway, the fields and listeners set before it stay
   * in place, and this object cannot be used to unbind them because construction did not finish.
   */
  @UiThread
  public PlantingReportActivity_ViewBinding(final PlantingReportActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup comes first so the plain View can be stored and given a listener, then it
    // is cast for the field; the description names both the field and the method, so a missing id
    // is reported for both.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released on the main thread; closeBack takes no arguments, so the clicked view is discarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBack();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and is used for views that
    // get no listener.
    target.tvCrop = Utils.findRequiredViewAsType(source, R.id.tv_crop, "field 'tvCrop'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.expectedOutput = Utils.findRequiredViewAsType(source, R.id.expected_output, "field 'expectedOutput'", TextView.class);
    target.expectedOutputUnit = Utils.findRequiredViewAsType(source, R.id.expected_output_unit, "field 'expectedOutputUnit'", TextView.class);
    target.actualOutput = Utils.findRequiredViewAsType(source, R.id.actual_output, "field 'actualOutput'", TextView.class);
    target.actualOutputUnit = Utils.findRequiredViewAsType(source, R.id.actual_output_unit, "field 'actualOutputUnit'", TextView.class);
    target.plantStartTime = Utils.findRequiredViewAsType(source, R.id.plant_start_time, "field 'plantStartTime'", TextView.class);
    target.plantEndTime = Utils.findRequiredViewAsType(source, R.id.plant_end_time, "field 'plantEndTime'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.market_line, "field 'marketLine' and method 'viewClick'");
    target.marketLine = Utils.castView(view, R.id.market_line, "field 'marketLine'", TextView.class);
    marketLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view on so the shared viewClick can see which line fired.
        target.viewClick(clicked);
      }
    });
    target.market1 = Utils.findRequiredViewAsType(source, R.id.market_1, "field 'market1'", TextView.class);
    target.market1Unit = Utils.findRequiredViewAsType(source, R.id.market_1_unit, "field 'market1Unit'", TextView.class);
    target.market2 = Utils.findRequiredViewAsType(source, R.id.market_2, "field 'market2'", TextView.class);
    target.market2Unit = Utils.findRequiredViewAsType(source, R.id.market_2_unit, "field 'market2Unit'", TextView.class);
    target.marketExpand = Utils.findRequiredViewAsType(source, R.id.market_expand, "field 'marketExpand'", LinearLayout.class);
    // The market, staff and context lines all call the same viewClick, passing the clicked view.
    // viewClick must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.staff_line, "field 'staffLine' and method 'viewClick'");
    target.staffLine = Utils.castView(view, R.id.staff_line, "field 'staffLine'", TextView.class);
    staffLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.staff1 = Utils.findRequiredViewAsType(source, R.id.staff_1, "field 'staff1'", TextView.class);
    target.staff1Unit = Utils.findRequiredViewAsType(source, R.id.staff_1_unit, "field 'staff1Unit'", TextView.class);
    target.staff2 = Utils.findRequiredViewAsType(source, R.id.staff_2, "field 'staff2'", TextView.class);
    target.staff2Unit = Utils.findRequiredViewAsType(source, R.id.staff_2_unit, "field 'staff2Unit'", TextView.class);
    target.staffExpand = Utils.findRequiredViewAsType(source, R.id.staff_expand, "field 'staffExpand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.context_line, "field 'contextLine' and method 'viewClick'");
    target.contextLine = Utils.castView(view, R.id.context_line, "field 'contextLine'", TextView.class);
    contextLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content_1, "field 'content1'", TextView.class);
    target.content1Unit = Utils.findRequiredViewAsType(source, R.id.content_1_unit, "field 'content1Unit'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content_2, "field 'content2'", TextView.class);
    target.content2Unit = Utils.findRequiredViewAsType(source, R.id.content_2_unit, "field 'content2Unit'", TextView.class);
    target.contentExpand = Utils.findRequiredViewAsType(source, R.id.content_expand, "field 'contentExpand'", LinearLayout.class);
    target.summary1 = Utils.findRequiredViewAsType(source, R.id.summary_1, "field 'summary1'", TextView.class);
    target.summary1Unit = Utils.findRequiredViewAsType(source, R.id.summary_1_unit, "field 'summary1Unit'", TextView.class);
    target.summary2 = Utils.findRequiredViewAsType(source, R.id.summary_2, "field 'summary2'", TextView.class);
    target.summary2Unit = Utils.findRequiredViewAsType(source, R.id.summary_2_unit, "field 'summary2Unit'", TextView.class);
    target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum_1, "field 'sum1'", TextView.class);
    target.sumItem1 = Utils.findRequiredViewAsType(source, R.id.sum_item_1, "field 'sumItem1'", TextView.class);
    target.sumItem2 = Utils.findRequiredViewAsType(source, R.id.sum_item_2, "field 'sumItem2'", TextView.class);
    // The chart and list fields use library classes, so the layout must declare exactly PieChart,
    // LineChart and RecyclerView at these ids, or the cast fails.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", LineChart.class);
    target.pesticideRv = Utils.findRequiredViewAsType(source, R.id.pesticideRv, "field 'pesticideRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before nulling anything, so the null check
    // makes unbind() succeed only once.
    PlantingReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every bound reference in the activity; after this the activity's view fields are null
    // and must not be used.
    target.tvTitleBarLeft = null;
    target.tvCrop = null;
    target.tvArea = null;
    target.expectedOutput = null;
    target.expectedOutputUnit = null;
    target.actualOutput = null;
    target.actualOutputUnit = null;
    target.plantStartTime = null;
    target.plantEndTime = null;
    target.cardView = null;
    target.marketLine = null;
    target.market1 = null;
    target.market1Unit = null;
    target.market2 = null;
    target.market2Unit = null;
    target.marketExpand = null;
    target.staffLine = null;
    target.staff1 = null;
    target.staff1Unit = null;
    target.staff2 = null;
    target.staff2Unit = null;
    target.staffExpand = null;
    target.contextLine = null;
    target.content1 = null;
    target.content1Unit = null;
    target.content2 = null;
    target.content2Unit = null;
    target.contentExpand = null;
    target.summary1 = null;
    target.summary1Unit = null;
    target.summary2 = null;
    target.summary2Unit = null;
    target.sum1 = null;
    target.sumItem1 = null;
    target.sumItem2 = null;
    target.chart = null;
    target.lineChart1 = null;
    target.pesticideRv = null;

    // Listeners are removed through the views kept in this object, since the activity's fields
    // were already cleared above; the four removals do not depend on one another's order.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    staffLineView.setOnClickListener(null);
    staffLineView = null;
    contextLineView.setOnClickListener(null);
    contextLineView = null;
    marketLineView.setOnClickListener(null);
    marketLineView = null;
  }
}
