/*
 * Connects EnvironmentDetailActivity's view fields to views in its layout, sends clicks on the
 * title bar's left view to closeBack, and undoes both in unbind. The constructor finds each id
 * under the source view and writes the result straight into the activity's package-visible fields.
 * unbind clears those same fields and removes the one listener the constructor installed. Build
 * one binding per inflated layout and unbind it at most once, because a second unbind throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyLineChart;
import com.cyletor.agr.view.mytablayout.TabLayout;
import com.cyletor.agr.view.spinner.NiceSpinner;

public class EnvironmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private EnvironmentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to the left title view.
   */
  private View view2131298838;

  @UiThread
  public EnvironmentDetailActivity_ViewBinding(EnvironmentDetailActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentDetailActivity_ViewBinding(final EnvironmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view has a different type. A layout that drops an id therefore fails here at bind time
    // rather than later as a null field.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The left view is fetched without a type first, because it is used both as a field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener lets one click through and blocks further clicks until the main
    // thread re-enables it, so a fast double tap calls closeBack once.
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
    target.sensorTabLayout = Utils.findRequiredViewAsType(source, R.id.container_sensor_tab_layout, "field 'sensorTabLayout'", TabLayout.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", MyLineChart.class);
    target.environmentSpinner = Utils.findRequiredViewAsType(source, R.id.environment_spinner, "field 'environmentSpinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentDetailActivity target = this.target;
    // The target is copied to a local before the field is cleared, so the view fields below can
    // still be reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rbToday = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.group = null;
    target.tabLayout = null;
    target.sensorTabLayout = null;
    target.lineChart1 = null;
    target.environmentSpinner = null;

    // Removing the listener drops the view's hold on the anonymous class, which captures the
    // activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
