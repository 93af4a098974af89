/*
 * Fills an ExpertAnswerActivity's view fields with views found by ID under a root view, and sends
 * clicks on two of those views to the activity. The constructor finds each view, casts it to the
 * field's type and keeps the two clickable views so that unbind can detach their listeners later.
 * unbind takes everything down again and may run only once per binding.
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

public class ExpertAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private ExpertAnswerActivity target;

  private View titleBarLeftView;

  private View sendView;

  @UiThread
  public ExpertAnswerActivity_ViewBinding(ExpertAnswerActivity target) {
    // Searches the activity window's decor view, so the activity's content view must already be
    // set. Otherwise a required lookup finds nothing and construction fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertAnswerActivity_ViewBinding(final ExpertAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // This view is both a field and a click source, so it is fetched once, cast for the field and
    // also kept untyped for unbind; the quoted text only labels error messages.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // The debouncing listener drops a rapid repeat click, so closeBack is not triggered twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // The send view has a click binding but no field, so the stored reference is the only handle
    // unbind has on it.
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the cleanup below means a second unbind throws instead of
    // repeating work.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.etComment = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
