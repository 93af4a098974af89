/*
 * Binds the activity's annotated view fields and click methods to views found under a root view,
 * and releases them again. The one-argument constructor uses the window's decor view as the root.
 * Each clickable view gets a debouncing listener that forwards to closeBack or onViewClicked, and
 * the view is kept in a field so unbind can detach it. unbind clears the fields and listeners, and
 * calling it a second time throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class HangingLampControllerAddAndUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HangingLampControllerAddAndUpdateActivity target;

  /**
   * Keeps a clickable view so unbind can remove its listener. The five such fields cover back,
   * save, start time, end time and frequency.
   */
  private View view2131298743;

  private View view2131298748;

  private View view2131298753;

  private View view2131298838;

  private View view2131298839;

  @UiThread
  public HangingLampControllerAddAndUpdateActivity_ViewBinding(
      HangingLampControllerAddAndUpdateActivity target) {
    // Uses the decor view as the search root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HangingLampControllerAddAndUpdateActivity_ViewBinding(
      final HangingLampControllerAddAndUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView. The quoted
    // text names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls closeBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id; the save, start,
        // end and frequency views all share this route.
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_stime, "field 'tvSelectStime' and method 'onViewClicked'");
    target.tvSelectStime = Utils.castView(view, R.id.tv_select_stime, "field 'tvSelectStime'", TextView.class);
    view2131298753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_etime, "field 'tvSelectEtime' and method 'onViewClicked'");
    target.tvSelectEtime = Utils.castView(view, R.id.tv_select_etime, "field 'tvSelectEtime'", TextView.class);
    view2131298743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_frequency, "field 'tvSelectFrequency' and method 'onViewClicked'");
    target.tvSelectFrequency = Utils.castView(view, R.id.tv_select_frequency, "field 'tvSelectFrequency'", TextView.class);
    view2131298748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HangingLampControllerAddAndUpdateActivity target = this.target;
    // Guards against a second unbind, since target and the stored views are already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvSelectStime = null;
    target.tvSelectEtime = null;
    target.tvSelectFrequency = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held through
    // target.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298753.setOnClickListener(null);
    view2131298753 = null;
    view2131298743.setOnClickListener(null);
    view2131298743 = null;
    view2131298748.setOnClickListener(null);
    view2131298748 = null;
  }
}
