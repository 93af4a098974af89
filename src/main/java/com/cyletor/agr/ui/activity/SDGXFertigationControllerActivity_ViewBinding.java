/*
 * Connects the fertigation screen's views to SDGXFertigationControllerActivity. The left title
 * text calls closeBack. Both pump texts call onPumpClicked with the clicked view, which picks the
 * pump by the view's id. Display-only views are found and cast in one step. unbind clears every
 * field and detaches the three listeners, and may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Binds the views and click handlers of SDGXFertigationControllerActivity.
 * Build it on the UI thread and call unbind once.
 */
public class SDGXFertigationControllerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled first in unbind, which makes a second call throw.
   */
  private SDGXFertigationControllerActivity target;

  /**
   * Kept, like the two pump views below, only so unbind can remove its listener.
   */
  private View tvTitleBarLeftView;

  private View tvBtnWaterPumpView;

  private View tvBtnFatPumpView;

  @UiThread
  public SDGXFertigationControllerActivity_ViewBinding(SDGXFertigationControllerActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDGXFertigationControllerActivity_ViewBinding(final SDGXFertigationControllerActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.sensorData = Utils.findRequiredViewAsType(source, R.id.sensor_data, "field 'sensorData'", RecyclerView.class);
    target.pumpLayout = Utils.findRequiredViewAsType(source, R.id.pump_layout, "field 'pumpLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_water_pump, "field 'tvBtnWaterPump' and method 'onPumpClicked'");
    target.tvBtnWaterPump = Utils.castView(view, R.id.tv_btn_water_pump, "field 'tvBtnWaterPump'", TextView.class);
    tvBtnWaterPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both pump buttons share this handler; the view passed in decides which pump is meant.
        target.onPumpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_fat_pump, "field 'tvBtnFatPump' and method 'onPumpClicked'");
    target.tvBtnFatPump = Utils.castView(view, R.id.tv_btn_fat_pump, "field 'tvBtnFatPump'", TextView.class);
    tvBtnFatPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPumpClicked(p0);
      }
    });
    // btnList is only stored here; its row clicks are wired by the activity through its adapter.
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'btnList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SDGXFertigationControllerActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.tvTitleBarCenter = null;
    target.tvStatus = null;
    target.sensorData = null;
    target.pumpLayout = null;
    target.tvBtnWaterPump = null;
    target.tvBtnFatPump = null;
    target.btnList = null;

    // Listeners come off through the kept views, since the activity's fields were cleared just
    // above.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvBtnWaterPumpView.setOnClickListener(null);
    tvBtnWaterPumpView = null;
    tvBtnFatPumpView.setOnClickListener(null);
    tvBtnFatPumpView = null;
  }
}
