/*
 * Connects SearchCompanyListActivity's search view and result list fields to the views in its
 * layout, and clears them again on unbind.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codingending.library.FairySearchView;
import com.cyletor.agr.R;

public class SearchCompanyListActivity_ViewBinding implements Unbinder {
  private SearchCompanyListActivity target;

  @UiThread
  public SearchCompanyListActivity_ViewBinding(SearchCompanyListActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyListActivity_ViewBinding(SearchCompanyListActivity target, View source) {
    this.target = target;

    // Required lookup: a missing or wrongly typed view fails here instead of leaving the field
    // null.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", FairySearchView.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchList = null;
  }
}
