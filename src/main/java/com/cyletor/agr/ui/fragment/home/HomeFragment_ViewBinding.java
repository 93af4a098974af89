/*
 * Fills HomeFragment's news list, swipe-refresh container and listPlayContainer frame from views
 * under a root view, and nulls all three on unbind.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Binds the views of HomeFragment.
 * Build it on the UI thread and call unbind once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // All three ids are required: if any one is missing or holds a widget that is not the declared
    // class, the constructor throws with that field's name and skips the later lookups.
    target.listPlayContainer = Utils.findRequiredViewAsType(source, R.id.listPlayContainer, "field 'listPlayContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above reject a second unbind.
    this.target = null;

    target.recyclerNews = null;
    target.swipeRefreshLayout = null;
    target.listPlayContainer = null;
  }
}
