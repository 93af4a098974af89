/*
 * Wires ControllerFragment's controller screen: nineteen fragment fields are looked up in the
 * source view, and thirteen clickable views send their clicks to the single clickView method. Each
 * clickable view is also kept in a private field here, because unbind needs it to remove the
 * listener after the fragment's own fields are nulled. Every lookup must succeed: a missing or
 * mistyped view throws before the remaining views are bound. Unbind runs once, and afterwards the
 * fields on both sides are null.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Binds the views and click handlers of ControllerFragment.
 * Build it on the UI thread and call unbind once.
 */
public class ControllerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which marks the binding as used up.
   */
  private ControllerFragment target;

  /**
   * The views from here down are kept only for unbind, which removes their listeners. Settings and
   * batch status have no field on the fragment at all, so these references are the only handle on
   * them.
   */
  private View tvControllerCkbView;

  private View controllerOpenView;

  private View controllerCloseView;

  private View controllerStopView;

  private View controllerProportionView;

  private View rbControlAllView;

  private View rbControlVentilationView;

  private View rbControlWaterValveView;

  private View rbControlAioView;

  private View rbControlLampView;

  private View rbControlShutterView;

  private View controllerSettingView;

  private View controllerBatchStatusView;

  @UiThread
  public ControllerFragment_ViewBinding(final ControllerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, stored here,
    // and then given its listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller, "field 'mRecyclerView'", RecyclerView.class);
    target.srlDeviceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_device_refresh, "field 'srlDeviceRefresh'", SwipeRefreshLayout.class);
    target.controllerGroup = Utils.findRequiredViewAsType(source, R.id.controller_group, "field 'controllerGroup'", RadioGroup.class);
    // findRequiredView and castView are separate steps so the same view object can be assigned to
    // the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_controller_ckb, "field 'tvControllerCkb' and method 'clickView'");
    target.tvControllerCkb = Utils.castView(view, R.id.tv_controller_ckb, "field 'tvControllerCkb'", TextView.class);
    tvControllerCkbView = view;
    // Debounced listener. clickView receives the clicked view and has to tell the buttons apart by
    // id, because all thirteen handlers call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound as a field only; this class gives it no click handler.
    target.rbControllerSelected = Utils.findRequiredViewAsType(source, R.id.rb_controller_selected, "field 'rbControllerSelected'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.controller_open, "field 'controllerOpen' and method 'clickView'");
    target.controllerOpen = Utils.castView(view, R.id.controller_open, "field 'controllerOpen'", TextView.class);
    controllerOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_close, "field 'controllerClose' and method 'clickView'");
    target.controllerClose = Utils.castView(view, R.id.controller_close, "field 'controllerClose'", TextView.class);
    controllerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_stop, "field 'controllerStop' and method 'clickView'");
    target.controllerStop = Utils.castView(view, R.id.controller_stop, "field 'controllerStop'", TextView.class);
    controllerStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Also field-only, like rbControllerSelected.
    target.controllerAutoHand = Utils.findRequiredViewAsType(source, R.id.controller_auto_hand, "field 'controllerAutoHand'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.controller_proportion, "field 'controllerProportion' and method 'clickView'");
    target.controllerProportion = Utils.castView(view, R.id.controller_proportion, "field 'controllerProportion'", TextView.class);
    controllerProportionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The six rb_control_* radio buttons from here on are each cast, saved and routed to clickView
    // in the same way.
    view = Utils.findRequiredView(source, R.id.rb_control_all, "field 'rbControlAll' and method 'clickView'");
    target.rbControlAll = Utils.castView(view, R.id.rb_control_all, "field 'rbControlAll'", RadioButton.class);
    rbControlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_ventilation, "field 'rbControlVentilation' and method 'clickView'");
    target.rbControlVentilation = Utils.castView(view, R.id.rb_control_ventilation, "field 'rbControlVentilation'", RadioButton.class);
    rbControlVentilationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_water_valve, "field 'rbControlWaterValve' and method 'clickView'");
    target.rbControlWaterValve = Utils.castView(view, R.id.rb_control_water_valve, "field 'rbControlWaterValve'", RadioButton.class);
    rbControlWaterValveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_aio, "field 'rbControlAio' and method 'clickView'");
    target.rbControlAio = Utils.castView(view, R.id.rb_control_aio, "field 'rbControlAio'", RadioButton.class);
    rbControlAioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_lamp, "field 'rbControlLamp' and method 'clickView'");
    target.rbControlLamp = Utils.castView(view, R.id.rb_control_lamp, "field 'rbControlLamp'", RadioButton.class);
    rbControlLampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_shutter, "field 'rbControlShutter' and method 'clickView'");
    target.rbControlShutter = Utils.castView(view, R.id.rb_control_shutter, "field 'rbControlShutter'", RadioButton.class);
    rbControlShutterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These three layouts are field-only and get no handler.
    target.controllerLayout = Utils.findRequiredViewAsType(source, R.id.controller_layout, "field 'controllerLayout'", LinearLayout.class);
    target.controllerLayoutButton = Utils.findRequiredViewAsType(source, R.id.controller_layout_button, "field 'controllerLayoutButton'", LinearLayout.class);
    target.controllerVentilationLayout = Utils.findRequiredViewAsType(source, R.id.controller_ventilation_layout, "field 'controllerVentilationLayout'", LinearLayout.class);
    // Method-only binding: nothing is assigned on the fragment, so the saved reference is what
    // lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.controller_setting, "method 'clickView'");
    controllerSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Same method-only pattern as controller_setting.
    view = Utils.findRequiredView(source, R.id.controller_batch_status, "method 'clickView'");
    controllerBatchStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Nulls the fragment fields first and then detaches every listener. The stored views are
   * non-null at this point because the constructor set all thirteen or threw.
   */
  @Override
  @CallSuper
  public void unbind() {
    ControllerFragment target = this.target;
    // Guard against a double unbind: target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.srlDeviceRefresh = null;
    target.controllerGroup = null;
    target.tvControllerCkb = null;
    target.rbControllerSelected = null;
    target.controllerOpen = null;
    target.controllerClose = null;
    target.controllerStop = null;
    target.controllerAutoHand = null;
    target.controllerProportion = null;
    target.rbControlAll = null;
    target.rbControlVentilation = null;
    target.rbControlWaterValve = null;
    target.rbControlAio = null;
    target.rbControlLamp = null;
    target.rbControlShutter = null;
    target.controllerLayout = null;
    target.controllerLayoutButton = null;
    target.controllerVentilationLayout = null;

    // Clearing the listener drops the anonymous handler's reference to the fragment, so a view
    // that outlives the binding no longer calls clickView.
    tvControllerCkbView.setOnClickListener(null);
    tvControllerCkbView = null;
    controllerOpenView.setOnClickListener(null);
    controllerOpenView = null;
    controllerCloseView.setOnClickListener(null);
    controllerCloseView = null;
    controllerStopView.setOnClickListener(null);
    controllerStopView = null;
    controllerProportionView.setOnClickListener(null);
    controllerProportionView = null;
    rbControlAllView.setOnClickListener(null);
    rbControlAllView = null;
    rbControlVentilationView.setOnClickListener(null);
    rbControlVentilationView = null;
    rbControlWaterValveView.setOnClickListener(null);
    rbControlWaterValveView = null;
    rbControlAioView.setOnClickListener(null);
    rbControlAioView = null;
    rbControlLampView.setOnClickListener(null);
    rbControlLampView = null;
    rbControlShutterView.setOnClickListener(null);
    rbControlShutterView = null;
    controllerSettingView.setOnClickListener(null);
    controllerSettingView = null;
    controllerBatchStatusView.setOnClickListener(null);
    controllerBatchStatusView = null;
  }
}
