/*
 * Binds the quotation-list screen's views and clicks to the activity. The constructor looks up
 * each required view in the source hierarchy and assigns it to the activity's fields. It also
 * attaches debounced click listeners to the back label, the date selector and the search button.
 * unbind() reverses this by clearing the fields and detaching those three listeners, and it may
 * run only once per instance.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MarketQuotationListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private MarketQuotationListActivity target;

  /**
   * The three clickable views are kept so unbind() can remove their listeners, each of which holds
   * a reference to the target.
   */
  private View tvTitleBarLeftView;
  private View searchDateView;
  private View searchView;

  @UiThread
  public MarketQuotationListActivity_ViewBinding(MarketQuotationListActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be
    // attached before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketQuotationListActivity_ViewBinding(final MarketQuotationListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent or the view
    // has another type. A layout missing any of these ids therefore fails here rather than later.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft', method 'closeBack', and method 'click'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncer drops further clicks until the main thread re-enables it, so a fast double tap
    // runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // closeBack runs first, then click(p0), so the activity's shared click handler still
        // receives the back tap.
        target.closeBack();
        target.click(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_date, "field 'searchDate' and method 'click'");
    target.searchDate = Utils.castView(view, R.id.search_date, "field 'searchDate'", TextView.class);
    searchDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'marketName'", EditText.class);
    target.cropName = Utils.findRequiredViewAsType(source, R.id.crop_name, "field 'cropName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'click'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketQuotationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.searchDate = null;
    target.layoutTitle = null;
    target.recyclerList = null;
    target.marketName = null;
    target.cropName = null;
    target.search = null;

    // Removing each listener drops the anonymous handler's captured reference to the former
    // target.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    searchDateView.setOnClickListener(null);
    searchDateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
