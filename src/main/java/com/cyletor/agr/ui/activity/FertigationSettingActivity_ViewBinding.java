/*
 * Binds the fertigation setting screen's ten views into FertigationSettingActivity and sends
 * clicks on five of them to the activity. The back title item calls closeBack, and the two expand
 * texts and the two clickable rows call onViewClicked with the clicked view. unbind may run once;
 * it nulls the fields and removes the listeners kept in view2 to view6.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FertigationSettingActivity_ViewBinding implements Unbinder {
  private FertigationSettingActivity target;

  @UiThread
  public FertigationSettingActivity_ViewBinding(FertigationSettingActivity target) {
    // The decor view is the search root, so the content layout must already be set or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FertigationSettingActivity_ViewBinding(final FertigationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Found once, cast into the field and kept in view2, so the same instance gets the listener
    // and can have it removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    // layoutTitle is cast to RelativeLayout here, so the element at layout_title must be of that
    // type.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_time, "field 'tvExpandTime' and method 'onViewClicked'");
    target.tvExpandTime = Utils.castView(view, R.id.tv_expand_time, "field 'tvExpandTime'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // associationInTime is a LinearLayout row that takes the click as a whole, and the handler
    // receives the row itself as p0.
    view = Utils.findRequiredView(source, R.id.association_in_time, "field 'associationInTime' and method 'onViewClicked'");
    target.associationInTime = Utils.castView(view, R.id.association_in_time, "field 'associationInTime'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_solution, "field 'tvExpandSolution' and method 'onViewClicked'");
    target.tvExpandSolution = Utils.castView(view, R.id.tv_expand_solution, "field 'tvExpandSolution'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llSolution is bound from the id solution_set, so a lookup failure reports
    // 'llSolution'.
    view = Utils.findRequiredView(source, R.id.solution_set, "field 'llSolution' and method 'onViewClicked'");
    target.llSolution = Utils.castView(view, R.id.solution_set, "field 'llSolution'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are bound without listeners, so unbind only nulls them.
    target.rlAssociation = Utils.findRequiredViewAsType(source, R.id.rl_association, "field 'rlAssociation'", RecyclerView.class);
    target.rlSolution = Utils.findRequiredViewAsType(source, R.id.rl_solution, "field 'rlSolution'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields makes a repeated call fail at the null check;
    // overrides must call this method.
    FertigationSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvExpandTime = null;
    target.associationInTime = null;
    target.tvExpandSolution = null;
    target.llSolution = null;
    target.rlAssociation = null;
    target.rlSolution = null;

    // The listeners capture the activity, so they are removed from the five stored views before
    // the references are dropped.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }

  /**
   * Clickable-view slots in binding order: view2 for back, view3 to view6 for onViewClicked.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;
}
