/*
 * Binds the fertigation controller screen's views to fields of SDJSFertigationControllerActivity
 * and wires its buttons to the activity's click methods, using Butterknife's Utils lookups. The
 * constructor runs once on the UI thread. For each id it finds the view under a root view and
 * casts it into the activity's field; for clickable views it also keeps the raw view in a private
 * field of this class. unbind() undoes both halves: it nulls every activity field it set, then
 * detaches and drops every listener it attached. It can therefore succeed only once, after the
 * constructor.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SDJSFertigationControllerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets this to null, which also makes it the marker
   * that detects a second unbind() call.
   */
  private SDJSFertigationControllerActivity target;

  /**
   * The raw view for each clickable id is kept here only so unbind() can remove its listener; the
   * activity fields hold the same objects cast to TextView.
   */
  private View tvTitleBarLeftView;

  private View tvBtnModeView;

  private View tvBtnStartView;

  private View tvBtnExecuteProjectOneView;

  private View tvBtnExecuteProjectTwoView;

  private View tvBtnWaterPumpView;

  private View tvBtnWaterValveView;

  private View tvBtnAcidValve2View;

  private View tvBtnFatPumpView;

  private View tvBtnAcidValveView;

  private View tvBtnStirView;

  /**
   * The settings button gets a listener but no activity field, so this is the only reference to
   * it.
   */
  private View tvBtnSettingView;

  @UiThread
  public SDJSFertigationControllerActivity_ViewBinding(SDJSFertigationControllerActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDJSFertigationControllerActivity_ViewBinding(final SDJSFertigationControllerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an exception naming the quoted field when the id is
    // absent under source or the view is not of the given class, so a layout missing any of these
    // ids stops binding at that line.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Clickable views are looked up once as a plain View and then cast for the field; the listener
    // and unbind() use the uncast reference. The description names both the field and the method,
    // so a failure message points at either one.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'click2Back'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending in the same main-loop pass, so a fast double tap runs click2Back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back title view goes to click2Back with the clicked view; every other button below
        // goes to onViewClicked.
        target.click2Back(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
    target.ckVideo = Utils.findRequiredViewAsType(source, R.id.rb_video_selected, "field 'ckVideo'", CheckBox.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    // Mode, start, both execute-project buttons, the pump, valve, fat-pump and stir buttons, and
    // settings all share onViewClicked, which has to tell them apart by the view passed in, for
    // example by its id.
    view = Utils.findRequiredView(source, R.id.tv_btn_mode, "field 'tvBtnMode' and method 'onViewClicked'");
    target.tvBtnMode = Utils.castView(view, R.id.tv_btn_mode, "field 'tvBtnMode'", TextView.class);
    tvBtnModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_start, "field 'tvBtnStart' and method 'onViewClicked'");
    target.tvBtnStart = Utils.castView(view, R.id.tv_btn_start, "field 'tvBtnStart'", TextView.class);
    tvBtnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_execute_project_one, "field 'tvBtnExecuteProjectOne' and method 'onViewClicked'");
    target.tvBtnExecuteProjectOne = Utils.castView(view, R.id.tv_btn_execute_project_one, "field 'tvBtnExecuteProjectOne'", TextView.class);
    tvBtnExecuteProjectOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_execute_project_two, "field 'tvBtnExecuteProjectTwo' and method 'onViewClicked'");
    target.tvBtnExecuteProjectTwo = Utils.castView(view, R.id.tv_btn_execute_project_two, "field 'tvBtnExecuteProjectTwo'", TextView.class);
    tvBtnExecuteProjectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The execute-time text and the auto layout are display-only: they are bound to fields with no
    // listener.
    target.tvExecuteTime = Utils.findRequiredViewAsType(source, R.id.tv_execute_time, "field 'tvExecuteTime'", TextView.class);
    target.autoLayout = Utils.findRequiredViewAsType(source, R.id.auto_layout, "field 'autoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_water_pump, "field 'tvBtnWaterPump' and method 'onViewClicked'");
    target.tvBtnWaterPump = Utils.castView(view, R.id.tv_btn_water_pump, "field 'tvBtnWaterPump'", TextView.class);
    tvBtnWaterPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_water_valve, "field 'tvBtnWaterValve' and method 'onViewClicked'");
    target.tvBtnWaterValve = Utils.castView(view, R.id.tv_btn_water_valve, "field 'tvBtnWaterValve'", TextView.class);
    tvBtnWaterValveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_acid_valve_2, "field 'tvBtnAcidValve2' and method 'onViewClicked'");
    target.tvBtnAcidValve2 = Utils.castView(view, R.id.tv_btn_acid_valve_2, "field 'tvBtnAcidValve2'", TextView.class);
    tvBtnAcidValve2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_fat_pump, "field 'tvBtnFatPump' and method 'onViewClicked'");
    target.tvBtnFatPump = Utils.castView(view, R.id.tv_btn_fat_pump, "field 'tvBtnFatPump'", TextView.class);
    tvBtnFatPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_acid_valve, "field 'tvBtnAcidValve' and method 'onViewClicked'");
    target.tvBtnAcidValve = Utils.castView(view, R.id.tv_btn_acid_valve, "field 'tvBtnAcidValve'", TextView.class);
    tvBtnAcidValveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_stir, "field 'tvBtnStir' and method 'onViewClicked'");
    target.tvBtnStir = Utils.castView(view, R.id.tv_btn_stir, "field 'tvBtnStir'", TextView.class);
    tvBtnStirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    // The sensor RecyclerView is only bound here; its layout manager and adapter are left to the
    // activity.
    target.sensorData = Utils.findRequiredViewAsType(source, R.id.sensor_data, "field 'sensorData'", RecyclerView.class);
    target.autoBtnLayout = Utils.findRequiredViewAsType(source, R.id.auto_btn_layout, "field 'autoBtnLayout'", LinearLayout.class);
    target.startBtnLayout = Utils.findRequiredViewAsType(source, R.id.start_btn_layout, "field 'startBtnLayout'", LinearLayout.class);
    target.settingBtnLayout = Utils.findRequiredViewAsType(source, R.id.setting_btn_layout, "field 'settingBtnLayout'", LinearLayout.class);
    // Only the method is named in the failure description, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_btn_setting, "method 'onViewClicked'");
    tvBtnSettingView = view;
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
    SDJSFertigationControllerActivity target = this.target;
    // A second unbind() ends here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view, including those with listeners, so
    // the fields read null after unbinding.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.videoLayout = null;
    target.videoFrame = null;
    target.ckVideo = null;
    target.layoutTitle = null;
    target.tvBtnMode = null;
    target.tvBtnStart = null;
    target.tvBtnExecuteProjectOne = null;
    target.tvBtnExecuteProjectTwo = null;
    target.tvExecuteTime = null;
    target.autoLayout = null;
    target.tvBtnWaterPump = null;
    target.tvBtnWaterValve = null;
    target.tvBtnAcidValve2 = null;
    target.tvBtnFatPump = null;
    target.tvBtnAcidValve = null;
    target.tvBtnStir = null;
    target.headLayout = null;
    target.sensorData = null;
    target.autoBtnLayout = null;
    target.startBtnLayout = null;
    target.settingBtnLayout = null;

    // Each anonymous listener holds the activity, so detaching it stops a view that outlives the
    // activity from keeping the activity reachable; the view reference is dropped afterwards.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvBtnModeView.setOnClickListener(null);
    tvBtnModeView = null;
    tvBtnStartView.setOnClickListener(null);
    tvBtnStartView = null;
    tvBtnExecuteProjectOneView.setOnClickListener(null);
    tvBtnExecuteProjectOneView = null;
    tvBtnExecuteProjectTwoView.setOnClickListener(null);
    tvBtnExecuteProjectTwoView = null;
    tvBtnWaterPumpView.setOnClickListener(null);
    tvBtnWaterPumpView = null;
    tvBtnWaterValveView.setOnClickListener(null);
    tvBtnWaterValveView = null;
    tvBtnAcidValve2View.setOnClickListener(null);
    tvBtnAcidValve2View = null;
    tvBtnFatPumpView.setOnClickListener(null);
    tvBtnFatPumpView = null;
    tvBtnAcidValveView.setOnClickListener(null);
    tvBtnAcidValveView = null;
    tvBtnStirView.setOnClickListener(null);
    tvBtnStirView = null;
    tvBtnSettingView.setOnClickListener(null);
    tvBtnSettingView = null;
  }
}
