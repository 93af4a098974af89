/*
 * Connects VentilationControllerV2Activity's annotated fields and click handler to views found
 * under a root view. The constructor looks up every field's view and routes clicks on the
 * title-left, title-right, control-status and alarm-details views to target.onClick. References to
 * those four views are kept so that unbind can detach their listeners, null every bound field, and
 * refuse a second call.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class VentilationControllerV2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is how a repeated unbind is detected.
   */
  private VentilationControllerV2Activity target;

  /**
   * The four view fields keep each clickable view so that unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View view7f090a16;

  private View view7f090a17;

  private View view7f09084d;

  private View view7f090842;

  @UiThread
  public VentilationControllerV2Activity_ViewBinding(VentilationControllerV2Activity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VentilationControllerV2Activity_ViewBinding(final VentilationControllerV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // findRequiredView throws when the id is absent from the root, naming the field and method in
    // the message, so a layout missing any of these views fails right away rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view7f090a16 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap does not open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view7f090a17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_controller_status, "field 'tvControllerStatus' and method 'onClick'");
    target.tvControllerStatus = Utils.castView(view, R.id.tv_controller_status, "field 'tvControllerStatus'", TextView.class);
    view7f09084d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.containerTabLayout = Utils.findRequiredViewAsType(source, R.id.container_tab_layout, "field 'containerTabLayout'", TabLayout.class);
    target.containerViewPager = Utils.findRequiredViewAsType(source, R.id.container_viewPager, "field 'containerViewPager'", NoScrollViewPager.class);
    target.llVentilationAlarm = Utils.findRequiredViewAsType(source, R.id.ll_controller_device_alarm_title, "field 'llVentilationAlarm'", LinearLayout.class);
    // This view is both the alarm text field and a click source, which lets onClick read its text
    // to decide on the motor-fault release.
    view = Utils.findRequiredView(source, R.id.tv_controller_device_alarm_details, "field 'tvVentilationAlarmText' and method 'onClick'");
    target.tvVentilationAlarmText = Utils.castView(view, R.id.tv_controller_device_alarm_details, "field 'tvVentilationAlarmText'", TextView.class);
    view7f090842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvControllerDeviceAlarmRank = Utils.findRequiredViewAsType(source, R.id.tv_controller_device_alarm_rank, "field 'tvControllerDeviceAlarmRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VentilationControllerV2Activity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tvControllerStatus = null;
    target.layoutTitle = null;
    target.containerTabLayout = null;
    target.containerViewPager = null;
    target.llVentilationAlarm = null;
    target.tvVentilationAlarmText = null;
    target.tvControllerDeviceAlarmRank = null;

    // Detaching the listeners removes the only references these views hold to the target through
    // the anonymous click handlers.
    view7f090a16.setOnClickListener(null);
    view7f090a16 = null;
    view7f090a17.setOnClickListener(null);
    view7f090a17 = null;
    view7f09084d.setOnClickListener(null);
    view7f09084d = null;
    view7f090842.setOnClickListener(null);
    view7f090842 = null;
  }
}
