/*
 * Connects a PestModelFragment's chart and text-view fields to the views in its inflated layout
 * and sends clicks on the crop and pest text views to the fragment's onViewClicked. The
 * constructor looks up each view by id and throws if a required view is missing or has the wrong
 * type. unbind reverses this, and a binding can be unbound only once.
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

public class PestModelFragment_ViewBinding implements Unbinder {
  private PestModelFragment target;

  /**
   * The clicked views are kept in fields so unbind can remove their listeners later.
   */
  private View view2131298498;

  private View view2131298685;

  @UiThread
  public PestModelFragment_ViewBinding(final PestModelFragment target, View source) {
    this.target = target;

    View view;
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", CombinedChart.class);
    // The view is looked up once and used three times: cast into the field, stored for unbind, and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_farm_crop, "field 'tvFarmCrop' and method 'onViewClicked'");
    target.tvFarmCrop = Utils.castView(view, R.id.tv_farm_crop, "field 'tvFarmCrop'", TextView.class);
    view2131298498 = view;
    // Both clickable views share onViewClicked, so the fragment has to tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pest, "field 'tvPest' and method 'onViewClicked'");
    target.tvPest = Utils.castView(view, R.id.tv_pest, "field 'tvPest'", TextView.class);
    view2131298685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDevelopmentTem = Utils.findRequiredViewAsType(source, R.id.tv_development_tem, "field 'tvDevelopmentTem'", TextView.class);
    target.tvCumulativeTem = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_tem, "field 'tvCumulativeTem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PestModelFragment target = this.target;
    // The first unbind nulls target, so a second call fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart1 = null;
    target.tvFarmCrop = null;
    target.tvPest = null;
    target.tvDevelopmentTem = null;
    target.tvCumulativeTem = null;

    // Removing the listeners drops the view's hold on the anonymous listener, which refers to the
    // fragment.
    view2131298498.setOnClickListener(null);
    view2131298498 = null;
    view2131298685.setOnClickListener(null);
    view2131298685 = null;
  }
}
