/*
 * Connects the activity's views and click handlers for ButterKnife. The constructor looks up each
 * id in the source view, casts it to the field's type and stores it in the activity. It attaches
 * debounced listeners: both title bar buttons call clickBack and the clear button calls close. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls the activity's
 * fields and removes the three listeners, and calling it a second time throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class VisitorAuthorizationActivity_ViewBinding implements Unbinder {
  private VisitorAuthorizationActivity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewInputDelete;

  @UiThread
  public VisitorAuthorizationActivity_ViewBinding(VisitorAuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorAuthorizationActivity_ViewBinding(final VisitorAuthorizationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is absent. A
    // layout missing any of these views therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'mTvTitle' and method 'clickBack'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title_bar_left, "field 'mTvTitle'", TextView.class);
    viewTitleLeft = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the title
    // button does not run clickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvAdd' and method 'clickBack'");
    target.mTvAdd = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvAdd'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_visitor_authorization, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_delete, "field 'inputDelete' and method 'close'");
    target.inputDelete = Utils.castView(view, R.id.input_delete, "field 'inputDelete'", TextView.class);
    viewInputDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorAuthorizationActivity target = this.target;
    // Clearing target first makes a second unbind fail immediately instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAdd = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvTitleBarCenter = null;
    target.layoutTitle = null;
    target.search = null;
    target.inputDelete = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewInputDelete.setOnClickListener(null);
    viewInputDelete = null;
  }
}
