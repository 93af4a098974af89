/*
 * Connects EnvironmentDetailV2Activity's fields to its layout: the title bar, three range radio
 * buttons with their group, a tab layout, a footer and four numbered chart slots. Each slot is a
 * name text, a line chart, a containing layout and a unit text. The title bar's left view calls
 * closeBack through a debounced listener. unbind clears every field the constructor set and
 * removes that listener. Build one binding per inflated layout and unbind it at most once, because
 * a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.cyletor.agr.R;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class EnvironmentDetailV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared by unbind, and the null check there relies on that.
   */
  private EnvironmentDetailV2Activity target;

  /**
   * The left title view, kept so unbind can remove its click listener.
   */
  private View view2131298838;

  @UiThread
  public EnvironmentDetailV2Activity_ViewBinding(EnvironmentDetailV2Activity target) {
    // Uses the decor view as the lookup root, so all ids below are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentDetailV2Activity_ViewBinding(final EnvironmentDetailV2Activity target, View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched view type throws IllegalStateException with the quoted field
    // name, so layout and activity must stay in step.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Found without a type because this view is both assigned to a field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debounced listener ignores further clicks until the main thread re-enables it, so rapid
    // taps trigger closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.container_tab_layout, "field 'tabLayout'", TabLayout.class);
    // The charts are the MPAndroidChart LineChart type here, so the activity's lineChart fields
    // must be declared with that type or the cast check fails.
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", LineChart.class);
    // Fields with the same digit come from ids with the same digit. Renaming an id in one slot
    // only means updating both this line and the matching null in unbind.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.line_chart2, "field 'lineChart2'", LineChart.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.line_chart3, "field 'lineChart3'", LineChart.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    target.lineChart4 = Utils.findRequiredViewAsType(source, R.id.line_chart4, "field 'lineChart4'", LineChart.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    // The footer and the unit texts are looked up after the four slots. Lookup order does not
    // matter, because each id is searched independently from source.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    target.unit1 = Utils.findRequiredViewAsType(source, R.id.unit1, "field 'unit1'", TextView.class);
    target.unit2 = Utils.findRequiredViewAsType(source, R.id.unit2, "field 'unit2'", TextView.class);
    target.unit3 = Utils.findRequiredViewAsType(source, R.id.unit3, "field 'unit3'", TextView.class);
    target.unit4 = Utils.findRequiredViewAsType(source, R.id.unit4, "field 'unit4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentDetailV2Activity target = this.target;
    // Throws if bindings were already cleared, so unbind must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same set the constructor filled, so the activity keeps no views
    // after unbinding. A field added above needs a matching line here.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rbToday = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.group = null;
    target.tabLayout = null;
    target.lineChart1 = null;
    target.name1 = null;
    target.layout1 = null;
    target.name2 = null;
    target.lineChart2 = null;
    target.layout2 = null;
    target.name3 = null;
    target.lineChart3 = null;
    target.layout3 = null;
    target.name4 = null;
    target.lineChart4 = null;
    target.layout4 = null;
    target.footer = null;
    target.unit1 = null;
    target.unit2 = null;
    target.unit3 = null;
    target.unit4 = null;

    // Detaching the listener releases the captured activity reference held by the view.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
