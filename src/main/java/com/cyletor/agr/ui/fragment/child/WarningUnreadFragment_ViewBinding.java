/*
 * Finds four views in the given root view by resource id and assigns them to the fragment: the
 * warning list, its refresh layout, a bottom layout and a select-all CheckBox. One more view, the
 * select-type mark, has no field on the fragment and only gets a click listener. The constructor
 * fills the fields, and unbind nulls them and detaches that listener.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WarningUnreadFragment_ViewBinding implements Unbinder {
  private WarningUnreadFragment target;

  /**
   * This reference is the only handle on the clickable view, since the fragment keeps no field for
   * it, and unbind needs it to remove the listener.
   */
  private View selectTypeMarkView;

  @UiThread
  public WarningUnreadFragment_ViewBinding(final WarningUnreadFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_warning, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.rb_warning_select_all, "field 'cbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type_mark, "method 'clickView' and method 'setRead'");
    selectTypeMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click runs two fragment methods in a fixed order: clickView with the clicked view,
        // then setRead with no arguments.
        target.clickView(p0);
        target.setRead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningUnreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup means any later unbind call throws at the
    // null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mLayoutBottom = null;
    target.cbox = null;

    selectTypeMarkView.setOnClickListener(null);
    selectTypeMarkView = null;
  }
}
