/*
 * Binds the layout views of the V2 threshold-setting activity into its fields and sends clicks on
 * four views to its clickView method; unbind reverses this. The constructor finds each view by id
 * under the source view, casts it, and assigns it. For each clickable view, it also keeps a
 * reference here and attaches a debouncing listener. The submit button is wired only for clicks
 * and gets no field. unbind may be called once; after that, target is null and a further call
 * throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WarningThresholdSettingV2Activity_ViewBinding implements Unbinder {
  private WarningThresholdSettingV2Activity target;

  private View centerClickView;
  private View rightClickView;
  private View leftClickView;
  private View submitClickView;

  @UiThread
  public WarningThresholdSettingV2Activity_ViewBinding(WarningThresholdSettingV2Activity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningThresholdSettingV2Activity_ViewBinding(final WarningThresholdSettingV2Activity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws and uses this description in its message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_center, "field 'mTvTitle' and method 'clickView'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    centerClickView = view;
    // Clicks that follow too closely on one already handled are dropped before clickView is
    // called.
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
    // The list view gets no listener, so unbind only nulls its field.
    target.revSettingThreshold = Utils.findRequiredViewAsType(source, R.id.rev_setting_threshold, "field 'revSettingThreshold'", RecyclerView.class);
    // The description names only the method because the activity has no submit field; unbind still
    // has to detach this listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'clickView'");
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
    WarningThresholdSettingV2Activity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvLeft = null;
    target.revSettingThreshold = null;

    // Listeners are detached through the views held here, since the activity's fields are already
    // null.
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
