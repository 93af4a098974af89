/*
 * Fills the chart activity's view fields with views looked up by id in a source view, and makes a
 * click on the left title text call closeBack. The one-argument constructor uses the window's
 * decor view as the source. unbind nulls every bound field and removes the click listener; it can
 * run only once, and a second call throws IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

public class MarketChartActivity_ViewBinding implements Unbinder {
  private MarketChartActivity target;

  private View tvTitleBarLeftView;

  @UiThread
  public MarketChartActivity_ViewBinding(MarketChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketChartActivity_ViewBinding(final MarketChartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // findRequiredView throws if the id is missing. The view is kept in tvTitleBarLeftView so
    // unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling closeBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.varietiesSpinner = Utils.findRequiredViewAsType(source, R.id.varieties_spinner, "field 'varietiesSpinner'", NiceSpinner.class);
    target.areaSpinner = Utils.findRequiredViewAsType(source, R.id.area_spinner, "field 'areaSpinner'", NiceSpinner.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind hits the throw above.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.varietiesSpinner = null;
    target.areaSpinner = null;
    target.chart = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
