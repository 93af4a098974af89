/*
 * Binds the farming-trace screen's views into the activity's fields, connects the left title text
 * to closeBack, and undoes both on unbind. The two-argument constructor looks up each id under
 * source and casts it to the field's type; the description string is used in the error raised when
 * a view is missing or has the wrong type. The one-argument form uses the window's decor view as
 * source. unbind nulls every bound field and removes the click listener, and it may run only once.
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

public class FarmingTraceActivity_ViewBinding implements Unbinder {
  private FarmingTraceActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after it has
   * nulled that field.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public FarmingTraceActivity_ViewBinding(FarmingTraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmingTraceActivity_ViewBinding(final FarmingTraceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvTraceType = Utils.findRequiredViewAsType(source, R.id.rv_trace_type, "field 'rvTraceType'", RecyclerView.class);
    target.rvTraceList = Utils.findRequiredViewAsType(source, R.id.rv_trace_list, "field 'rvTraceList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmingTraceActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rvTraceType = null;
    target.rvTraceList = null;
    target.swipeRefreshLayout = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
