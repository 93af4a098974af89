/*
 * Binds the layout views of the V3 threshold-setting activity into its fields and sends clicks on
 * four of them to its clickView method; unbind undoes both. The constructor finds each view by id
 * under the source view, casts it, and stores it in the activity's field. For each of the four
 * clickable views, it also keeps a reference here and attaches a debouncing listener. unbind may
 * run once after construction: it nulls the activity's fields and detaches every listener, and a
 * second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WarningThresholdSettingSetV3Activity_ViewBinding implements Unbinder {
  private WarningThresholdSettingSetV3Activity target;

  private View centerClickView;
  private View rightClickView;
  private View leftClickView;
  private View submitClickView;

  @UiThread
  public WarningThresholdSettingSetV3Activity_ViewBinding(WarningThresholdSettingSetV3Activity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningThresholdSettingSetV3Activity_ViewBinding(final WarningThresholdSettingSetV3Activity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws and uses this description in its
    // message instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_center, "field 'mTvTitle' and method 'clickView'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    // Kept here so unbind can still reach the view after the activity's field has been nulled.
    centerClickView = view;
    // The debouncing listener drops a click that arrives too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'mTvLeft' and method 'clickView'");
    target.mTvLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'mTvLeft'", TextView.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These two views get no listener, so unbind only has to null their fields.
    target.baseRv = Utils.findRequiredViewAsType(source, R.id.base_rv, "field 'baseRv'", RecyclerView.class);
    target.baseSrl = Utils.findRequiredViewAsType(source, R.id.base_srl, "field 'baseSrl'", SwipeRefreshLayout.class);
    // All four listeners call the same clickView, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'clickView'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningThresholdSettingSetV3Activity target = this.target;
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the other work, so a repeated call fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvLeft = null;
    target.baseRv = null;
    target.baseSrl = null;
    target.submitButton = null;

    // Listeners are removed through the views held here, because the activity's fields were just
    // nulled.
    centerClickView.setOnClickListener(null);
    centerClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
