/*
 * Wires SystemWarningActivity's layout views into its fields and click handlers, and undoes that
 * wiring on unbind. The constructor finds each view under the given root and stores it on the
 * target. It attaches debouncing click listeners that call clickView, search or setRead on the
 * activity. The clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind may run only once after construction, and it clears both the activity's fields
 * and the held views.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SystemWarningActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SystemWarningActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the activity's own
   * fields are nulled separately.
   */
  private View centerTitleView;

  private View rightTitleView;

  private View leftTitleView;

  private View searchTextView;

  private View setReadView;

  @UiThread
  public SystemWarningActivity_ViewBinding(SystemWarningActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemWarningActivity_ViewBinding(final SystemWarningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, putting the quoted description in its
    // message; all three title views route clicks to the same clickView, which must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_center, "field 'mTvTitle' and method 'clickView'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    centerTitleView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'mTvLeft' and method 'clickView'");
    target.mTvLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'mTvLeft'", TextView.class);
    leftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Views without handlers are found and type-checked in one step; a view of another type fails
    // the cast with the field name in the message.
    target.revLand = Utils.findRequiredViewAsType(source, R.id.rev_land, "field 'revLand'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.revMess = Utils.findRequiredViewAsType(source, R.id.rev_mess, "field 'revMess'", RecyclerView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.rb_warning_select_all, "field 'cbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    // This view has a click handler but no field on the activity, so setReadView is the only
    // reference kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_select_type_mark, "method 'setRead'");
    setReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemWarningActivity target = this.target;
    // Guards against a double unbind: target is nulled on the next line, so a second call throws
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvLeft = null;
    target.revLand = null;
    target.swipeRefreshLayout = null;
    target.revMess = null;
    target.mLayoutBottom = null;
    target.cbox = null;
    target.tvSearch = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that capture the activity.
    centerTitleView.setOnClickListener(null);
    centerTitleView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    leftTitleView.setOnClickListener(null);
    leftTitleView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    setReadView.setOnClickListener(null);
    setReadView = null;
  }
}
