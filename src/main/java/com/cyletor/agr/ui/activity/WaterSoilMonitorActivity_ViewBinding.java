/*
 * Binds the water-soil monitor screen's views onto the activity's fields, sends taps on the left
 * and right title-bar views to closeBack and act, and undoes all of this in unbind. The
 * constructor looks up each id under a root view and fails on any view that is missing or has the
 * wrong type. It also keeps the two clickable views so that unbind can detach their listeners.
 * unbind may run once only, and afterwards the instance holds neither the activity nor any view.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WaterSoilMonitorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value here means the binding has already been released.
   */
  private WaterSoilMonitorActivity target;

  /**
   * Held only so unbind can remove the click listener set on it, because the activity's own field
   * for this view is nulled separately.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  @UiThread
  public WaterSoilMonitorActivity_ViewBinding(WaterSoilMonitorActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout, and that layout must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterSoilMonitorActivity_ViewBinding(final WaterSoilMonitorActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also
    // receive the listener; a missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Butter Knife's debouncing listener drops further clicks until a runnable posted on the first
    // click has run, so rapid taps call closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'act'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.act();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.st = Utils.findRequiredViewAsType(source, R.id.st, "field 'st'", TextView.class);
    target.sh = Utils.findRequiredViewAsType(source, R.id.sh, "field 'sh'", TextView.class);
    target.st2 = Utils.findRequiredViewAsType(source, R.id.st2, "field 'st2'", TextView.class);
    target.sh2 = Utils.findRequiredViewAsType(source, R.id.sh2, "field 'sh2'", TextView.class);
    target.st3 = Utils.findRequiredViewAsType(source, R.id.st3, "field 'st3'", TextView.class);
    target.sh3 = Utils.findRequiredViewAsType(source, R.id.sh3, "field 'sh3'", TextView.class);
    target.st4 = Utils.findRequiredViewAsType(source, R.id.st4, "field 'st4'", TextView.class);
    target.sh4 = Utils.findRequiredViewAsType(source, R.id.sh4, "field 'sh4'", TextView.class);
    target.ph = Utils.findRequiredViewAsType(source, R.id.ph, "field 'ph'", TextView.class);
    target.phLayout = Utils.findRequiredViewAsType(source, R.id.ph_layout, "field 'phLayout'", LinearLayout.class);
    target.st5 = Utils.findRequiredViewAsType(source, R.id.st5, "field 'st5'", TextView.class);
    target.sh5 = Utils.findRequiredViewAsType(source, R.id.sh5, "field 'sh5'", TextView.class);
    target.s5Layout = Utils.findRequiredViewAsType(source, R.id.s5_layout, "field 's5Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterSoilMonitorActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.st = null;
    target.sh = null;
    target.st2 = null;
    target.sh2 = null;
    target.st3 = null;
    target.sh3 = null;
    target.st4 = null;
    target.sh4 = null;
    target.ph = null;
    target.phLayout = null;
    target.st5 = null;
    target.sh5 = null;
    target.s5Layout = null;

    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
