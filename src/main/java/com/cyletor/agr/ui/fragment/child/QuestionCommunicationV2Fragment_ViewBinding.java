/*
 * Connects the fragment's view fields and its submit click to views found inside a source view,
 * and disconnects them on unbind. The constructor looks up each required view by id and writes it
 * straight into the fragment's package-visible fields. The submit button gets a debouncing
 * listener that calls postTopic. unbind works once: a second call throws because target is already
 * null.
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

public class QuestionCommunicationV2Fragment_ViewBinding implements Unbinder {
  private QuestionCommunicationV2Fragment target;

  /**
   * Keeps a reference to the submit button so unbind can remove its click listener.
   */
  private View view2131296385;

  @UiThread
  public QuestionCommunicationV2Fragment_ViewBinding(final QuestionCommunicationV2Fragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerCrop = Utils.findRequiredViewAsType(source, R.id.recycler_crop, "field 'recyclerCrop'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_qa, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_qa, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description string names the bound member and is used in the error reported when the id
    // is not found in source.
    view = Utils.findRequiredView(source, R.id.bt_my_detail_submit, "method 'postTopic'");
    view2131296385 = view;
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
    QuestionCommunicationV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCrop = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;

    // Removing the listener releases the anonymous listener, which holds the fragment.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
