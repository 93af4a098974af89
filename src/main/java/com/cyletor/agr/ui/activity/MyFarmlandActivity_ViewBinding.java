/*
 * Binds the views of MyFarmlandActivity from its layout and connects three of them to click
 * handlers: the left title goes to closeBack, the right title to addNew and the clear button to
 * inputDelete. Each clickable view is kept in its own field so that unbind can remove its listener
 * after the activity's fields have been cleared. unbind may run only once.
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

public class MyFarmlandActivity_ViewBinding implements Unbinder {
  private MyFarmlandActivity target;

  private View viewTitleBarLeft;

  private View viewTitleBarRight;

  private View viewInputDelete;

  @UiThread
  public MyFarmlandActivity_ViewBinding(MyFarmlandActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFarmlandActivity_ViewBinding(final MyFarmlandActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change must keep these ids and types.
    target.mRecyclerViewFarms = Utils.findRequiredViewAsType(source, R.id.rv_my_farmland, "field 'mRecyclerViewFarms'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_farmland, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
    // double tap does not run closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'addNew'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNew();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_delete, "field 'inputDelete' and method 'inputDelete'");
    target.inputDelete = Utils.castView(view, R.id.input_delete, "field 'inputDelete'", TextView.class);
    viewInputDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFarmlandActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewFarms = null;
    target.mSwipeRefreshLayout = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.search = null;
    target.inputDelete = null;

    // Listeners are removed through the saved view references, because the activity's own fields
    // were set to null above.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewInputDelete.setOnClickListener(null);
    viewInputDelete = null;
  }
}
