/*
 * Binds the report-detail screen's views to the activity. The constructor resolves the title bar
 * views and eight read-only text fields from the source hierarchy, and wires a debounced click on
 * the left title label to closeBack(). unbind() clears those fields and the listener, and it
 * throws if called a second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MarketQuotePriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that null marks the bindings as already released.
   */
  private MarketQuotePriceDetailActivity target;

  /**
   * Only the back label is clickable on this screen, so it is the only view kept for listener
   * removal.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public MarketQuotePriceDetailActivity_ViewBinding(MarketQuotePriceDetailActivity target) {
    // Views are looked up from the window's decor view, so the activity's content must be attached
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketQuotePriceDetailActivity_ViewBinding(final MarketQuotePriceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description if the id is missing or the view has the
    // wrong type. Layout mismatches therefore surface at bind time.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Debounced, so repeated taps made before the main thread re-enables clicks call closeBack()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.reporter = Utils.findRequiredViewAsType(source, R.id.reporter, "field 'reporter'", TextView.class);
    target.reportDate = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'reportDate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.crops = Utils.findRequiredViewAsType(source, R.id.crops, "field 'crops'", TextView.class);
    target.standardPrice = Utils.findRequiredViewAsType(source, R.id.standardPrice, "field 'standardPrice'", TextView.class);
    target.qualityPrice = Utils.findRequiredViewAsType(source, R.id.qualityPrice, "field 'qualityPrice'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketQuotePriceDetailActivity target = this.target;
    // A second unbind() fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.reporter = null;
    target.reportDate = null;
    target.address = null;
    target.date = null;
    target.crops = null;
    target.standardPrice = null;
    target.qualityPrice = null;
    target.note = null;

    // Detaching the listener releases the anonymous handler, which captured the target activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
