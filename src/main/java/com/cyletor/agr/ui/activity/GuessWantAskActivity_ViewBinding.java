/*
 * Connects GuessWantAskActivity's six annotated view fields to views found under a root and routes
 * clicks on the left title view to closeBack. Each lookup is required, so the constructor must run
 * after the activity's layout is in place; unbind reverses every assignment and may be called only
 * once.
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

public class GuessWantAskActivity_ViewBinding implements Unbinder {
  private GuessWantAskActivity target;

  /**
   * Kept so unbind can detach the click listener from the left title view.
   */
  private View view2131298838;

  @UiThread
  public GuessWantAskActivity_ViewBinding(GuessWantAskActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessWantAskActivity_ViewBinding(final GuessWantAskActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One lookup serves both the field and the click binding; the description string appears in
    // the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.reFeedbackGuessWantAsk = Utils.findRequiredViewAsType(source, R.id.re_feedback_guess_want_ask, "field 'reFeedbackGuessWantAsk'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessWantAskActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.reFeedbackGuessWantAsk = null;
    target.swipeRefreshLayout = null;

    view2131298838.setOnClickListener(null);
    view2131298838 = null;
  }
}
