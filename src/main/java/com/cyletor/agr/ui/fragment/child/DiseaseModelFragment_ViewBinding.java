/*
 * Connects DiseaseModelFragment to its layout with ButterKnife. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's fields. It also gives the
 * farm-crop, disease and period views a debouncing click listener that forwards to onViewClicked.
 * unbind() undoes this exactly once, nulling the fields and detaching the three listeners.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.cyletor.agr.R;

public class DiseaseModelFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  private DiseaseModelFragment target;

  /**
   * Keeps the farm-crop view so unbind can remove its click listener.
   */
  private View view2131298498;

  /**
   * Keeps the disease view so unbind can remove its click listener.
   */
  private View view2131298456;

  /**
   * Keeps the period view so unbind can remove its click listener.
   */
  private View view2131298833;

  @UiThread
  public DiseaseModelFragment_ViewBinding(final DiseaseModelFragment target, View source) {
    this.target = target;

    View view;
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", CombinedChart.class);
    view = Utils.findRequiredView(source, R.id.tv_farm_crop, "field 'tvFarmCrop' and method 'onViewClicked'");
    target.tvFarmCrop = Utils.castView(view, R.id.tv_farm_crop, "field 'tvFarmCrop'", TextView.class);
    view2131298498 = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap does not
    // open two pickers. All three views share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disease, "field 'tvDisease' and method 'onViewClicked'");
    target.tvDisease = Utils.castView(view, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    view2131298456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131298833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain field bindings with no listeners.
    target.tvDevelopmentTem = Utils.findRequiredViewAsType(source, R.id.tv_development_tem, "field 'tvDevelopmentTem'", TextView.class);
    target.tvCumulativeTem = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_tem, "field 'tvCumulativeTem'", TextView.class);
    target.value1Unit1 = Utils.findRequiredViewAsType(source, R.id.value1_unit1, "field 'value1Unit1'", TextView.class);
    target.value1Name1 = Utils.findRequiredViewAsType(source, R.id.value1_name1, "field 'value1Name1'", TextView.class);
    target.value2Unit1 = Utils.findRequiredViewAsType(source, R.id.value2_unit1, "field 'value2Unit1'", TextView.class);
    target.value2Name1 = Utils.findRequiredViewAsType(source, R.id.value2_name1, "field 'value2Name1'", TextView.class);
    target.value1Name2 = Utils.findRequiredViewAsType(source, R.id.value1_name2, "field 'value1Name2'", TextView.class);
    target.value2Name2 = Utils.findRequiredViewAsType(source, R.id.value2_name2, "field 'value2Name2'", TextView.class);
    target.value1Unit2 = Utils.findRequiredViewAsType(source, R.id.value1_unit2, "field 'value1Unit2'", TextView.class);
    target.value2Unit2 = Utils.findRequiredViewAsType(source, R.id.value2_unit2, "field 'value2Unit2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseModelFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the state is marked as unbound before the fields are nulled.
    this.target = null;

    target.lineChart1 = null;
    target.tvFarmCrop = null;
    target.tvDisease = null;
    target.tvTime = null;
    target.tvDevelopmentTem = null;
    target.tvCumulativeTem = null;
    target.value1Unit1 = null;
    target.value1Name1 = null;
    target.value2Unit1 = null;
    target.value2Name1 = null;
    target.value1Name2 = null;
    target.value2Name2 = null;
    target.value1Unit2 = null;
    target.value2Unit2 = null;

    // Removing the listeners drops the views' reference to the fragment through the anonymous
    // listener classes.
    view2131298498.setOnClickListener(null);
    view2131298498 = null;
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
    view2131298833.setOnClickListener(null);
    view2131298833 = null;
  }
}
