/*
 * Connects FinancialActivity's bound fields and click methods to the views in a layout tree. The
 * constructor finds each view by id and stores it in the activity's field. For the four clickable
 * views it also attaches a DebouncingOnClickListener that calls the matching activity method, and
 * it keeps those views in its own fields. unbind reverses all of this: it nulls the activity's
 * fields, removes the click listeners and drops its own references, and it may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FinancialActivity_ViewBinding implements Unbinder {
  private FinancialActivity target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  private View tvTitleBarLeftView;
  private View tvTitleBarRightView;
  private View modelDateView;
  private View showChartView;

  @UiThread
  public FinancialActivity_ViewBinding(FinancialActivity target) {
    // With no root given, the window's decor view is searched, so any id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialActivity_ViewBinding(final FinancialActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or the view has the wrong type; the
    // quoted text names the field or method in that error message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Debouncing ignores a repeat click that arrives before the first one has been handled, so a
    // quick double tap runs closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'addFinancial'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addFinancial();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.sumDay = Utils.findRequiredViewAsType(source, R.id.sum_day, "field 'sumDay'", TextView.class);
    target.sumCount = Utils.findRequiredViewAsType(source, R.id.sum_count, "field 'sumCount'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalCount'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.showMoney = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'showMoney'", TextView.class);
    target.totalInput = Utils.findRequiredViewAsType(source, R.id.total_input, "field 'totalInput'", TextView.class);
    target.totalOutput = Utils.findRequiredViewAsType(source, R.id.total_output, "field 'totalOutput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.model_date, "field 'modelDate' and method 'selectTime'");
    target.modelDate = Utils.castView(view, R.id.model_date, "field 'modelDate'", TextView.class);
    modelDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTime();
      }
    });
    target.selectOutput = Utils.findRequiredViewAsType(source, R.id.select_output, "field 'selectOutput'", TextView.class);
    target.selectInput = Utils.findRequiredViewAsType(source, R.id.select_input, "field 'selectInput'", TextView.class);
    target.cumulativeIncome = Utils.findRequiredViewAsType(source, R.id.cumulative_income, "field 'cumulativeIncome'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // show_chart has no field in the activity; it is looked up only to attach the showChar click.
    view = Utils.findRequiredView(source, R.id.show_chart, "method 'showChar'");
    showChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showChar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.sumDay = null;
    target.sumCount = null;
    target.totalCount = null;
    target.companyName = null;
    target.showMoney = null;
    target.totalInput = null;
    target.totalOutput = null;
    target.modelDate = null;
    target.selectOutput = null;
    target.selectInput = null;
    target.cumulativeIncome = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops these anonymous classes, which hold the activity, from firing
    // or keeping the activity reachable through these views.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    modelDateView.setOnClickListener(null);
    modelDateView = null;
    showChartView.setOnClickListener(null);
    showChartView = null;
  }
}
