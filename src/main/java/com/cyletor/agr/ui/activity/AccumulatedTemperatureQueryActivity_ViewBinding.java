/*
 * Binds an AccumulatedTemperatureQueryActivity's view fields to the views in its layout and wires
 * their clicks, then undoes both in unbind. The constructor looks up each id under a root view,
 * casts it to the field's type and stores it on the target. Six clickable views get debouncing
 * listeners: the title-bar left view calls closeBack, and the other five call onViewClicked with
 * the clicked view. Those six views are also kept here so that unbind can detach their listeners.
 * unbind may run only once, because a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AccumulatedTemperatureQueryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private AccumulatedTemperatureQueryActivity target;

  /**
   * Holds the title-bar left view. This and the other View fields below exist only so unbind can
   * remove the listener each one was given.
   */
  private View view2131298838;

  private View view2131298700;

  private View view2131298388;

  private View view2131298788;

  private View view2131298473;

  private View view2131296389;

  @UiThread
  public AccumulatedTemperatureQueryActivity_ViewBinding(AccumulatedTemperatureQueryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source; the quoted description names the
   * field or method in that error.
   */
  @UiThread
  public AccumulatedTemperatureQueryActivity_ViewBinding(final AccumulatedTemperatureQueryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is fetched once and then cast, because the same instance becomes the field, is kept
    // for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap on the back control triggers closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_plot, "field 'tvPlot' and method 'onViewClicked'");
    target.tvPlot = Utils.castView(view, R.id.tv_plot, "field 'tvPlot'", TextView.class);
    view2131298700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single onViewClicked handler can tell the five
        // sources apart, presumably by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crop, "field 'tvCrop' and method 'onViewClicked'");
    target.tvCrop = Utils.castView(view, R.id.tv_crop, "field 'tvCrop'", TextView.class);
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText, so the user can type into this field.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131298788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131298473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296389 = view;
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
    AccumulatedTemperatureQueryActivity target = this.target;
    // Fails fast on a second call instead of silently touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvPlot = null;
    target.tvCrop = null;
    target.tvTemperature = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btSubmit = null;

    // Removing each listener drops the view's reference back to target held by the anonymous
    // listener, and nulling the field drops this object's reference to the view.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298700.setOnClickListener(null);
    view2131298700 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
    view2131298788.setOnClickListener(null);
    view2131298788 = null;
    view2131298473.setOnClickListener(null);
    view2131298473 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
