/*
 * Binds the report form's views and clicks to the activity. The constructor resolves the title
 * bar, the three picker labels and the three input fields from the source hierarchy. It wires
 * debounced clicks so the left label calls closeBack(), the right label calls commit(), and the
 * address, date and crop labels call their picker methods. unbind() clears every assigned field,
 * detaches the five listeners and rejects a second call.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MarketReportActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is the test for a repeated call.
   */
  private MarketReportActivity target;

  /**
   * Each clickable view is kept so unbind() can remove its listener and release the captured
   * target.
   */
  private View tvTitleBarLeftView;
  private View tvTitleBarRightView;
  private View addressView;
  private View dateView;
  private View cropsView;

  @UiThread
  public MarketReportActivity_ViewBinding(MarketReportActivity target) {
    // Lookups start at the decor view, so the activity's content must be in the window before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketReportActivity_ViewBinding(final MarketReportActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when an id is missing or has the wrong
    // type. The layout must therefore contain all ten ids.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'commit'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    // The commit click passes through the same debouncer before commit() applies its own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'selectAddress'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // The date view is assigned to the activity field named dateTV.
    view = Utils.findRequiredView(source, R.id.date, "field 'dateTV' and method 'selectStartTime'");
    target.dateTV = Utils.castView(view, R.id.date, "field 'dateTV'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.crops, "field 'crops' and method 'selectCross'");
    target.crops = Utils.castView(view, R.id.crops, "field 'crops'", TextView.class);
    cropsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCross();
      }
    });
    // The price and note fields have no listeners and are read only when commit() runs.
    target.standardPrice = Utils.findRequiredViewAsType(source, R.id.standardPrice, "field 'standardPrice'", EditText.class);
    target.qualityPrice = Utils.findRequiredViewAsType(source, R.id.qualityPrice, "field 'qualityPrice'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.address = null;
    target.dateTV = null;
    target.crops = null;
    target.standardPrice = null;
    target.qualityPrice = null;
    target.note = null;

    // Listeners are removed in the order they were set, after which the old views no longer reach
    // the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    cropsView.setOnClickListener(null);
    cropsView = null;
  }
}
