/*
 * Connects the fragment's recycler and swipe-refresh fields to views in the inflated layout. It
 * also routes clicks on the post button to postTopic, through a listener that ignores rapid repeat
 * taps. unbind clears those fields and the listener again.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class QuestionCommunicationFragment_ViewBinding implements Unbinder {
  private QuestionCommunicationFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view7f090537;

  @UiThread
  public QuestionCommunicationFragment_ViewBinding(final QuestionCommunicationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field or
    // method in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_qa, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_qa, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.post_communication, "method 'postTopic'");
    view7f090537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postTopic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCommunicationFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeRefreshLayout = null;

    view7f090537.setOnClickListener(null);
    view7f090537 = null;
  }
}
