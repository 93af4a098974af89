/*
 * Binds the views of VentilationSettingV2Activity's layout to its fields and attaches two click
 * handlers, in the same pattern as the first binding class. This layout has four sections (tuyere
 * set, alarm set, temperature difference, firmware), each with a check box and a container. The
 * constructor finds each id under a root view, checks the widget class and stores the view on the
 * activity. The title bar's left view triggers closeBack, and the submit button triggers
 * onViewClicked with the clicked view. Only those two views are kept here, since they are the only
 * ones whose listeners unbind must remove.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

/**
 * The target is set only between construction and unbind. Only two View fields are needed because
 * just two views get listeners.
 */
public class VentilationSettingV2Activity_ViewBinding implements Unbinder {
  private VentilationSettingV2Activity target;

  private View view2131298838;

  private View view2131296416;

  /**
   * This constructor uses the window's decor view as the root, so it must run after the activity
   * has set its content view; otherwise the first required lookup throws.
   */
  @UiThread
  public VentilationSettingV2Activity_ViewBinding(VentilationSettingV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is missing under source or the view is not of the requested
   * class, and the error names the field from the description string. A renamed or retyped view in
   * the layout fails at bind time.
   */
  @UiThread
  public VentilationSettingV2Activity_ViewBinding(final VentilationSettingV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is found untyped and then cast, so the exact instance stored in tvTitleBarLeft is
    // the one that receives the closeBack listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.ckbVentilationSettingTuyereSet = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_tuyere_set, "field 'ckbVentilationSettingTuyereSet'", CheckBox.class);
    target.ckbVentilationSettingAlarmSet = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_alarm_set, "field 'ckbVentilationSettingAlarmSet'", CheckBox.class);
    target.ckbVentilationSettingTemperatureDifference = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_temperature_difference, "field 'ckbVentilationSettingTemperatureDifference'", CheckBox.class);
    target.ckbVentilationSettingFirmware = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_firmware, "field 'ckbVentilationSettingFirmware'", CheckBox.class);
    // Here the submit button is the only view routed to onViewClicked, and the handler receives it
    // as p0. It is bound between the section check boxes and their containers, and its place in
    // the order does not change which views are found.
    view = Utils.findRequiredView(source, R.id.btn_ventilation_setting_submit, "field 'btnVentilationSettingSubmit' and method 'onViewClicked'");
    target.btnVentilationSettingSubmit = Utils.castView(view, R.id.btn_ventilation_setting_submit, "field 'btnVentilationSettingSubmit'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTuyereSet = Utils.findRequiredViewAsType(source, R.id.ll_tuyere_set, "field 'llTuyereSet'", LinearLayout.class);
    target.llAlarmSet = Utils.findRequiredViewAsType(source, R.id.ll_alarm_set, "field 'llAlarmSet'", LinearLayout.class);
    target.llTemperatureDifference = Utils.findRequiredViewAsType(source, R.id.ll_temperature_difference, "field 'llTemperatureDifference'", LinearLayout.class);
    target.llFirmware = Utils.findRequiredViewAsType(source, R.id.ll_firmware, "field 'llFirmware'", LinearLayout.class);
    target.etSizeOfTheTuyere = Utils.findRequiredViewAsType(source, R.id.et_size_of_the_tuyere, "field 'etSizeOfTheTuyere'", EditText.class);
    target.etOnTheSizeOfThe = Utils.findRequiredViewAsType(source, R.id.et_on_the_size_of_the, "field 'etOnTheSizeOfThe'", EditText.class);
    // The on/off check boxes come in pairs, and each pair is bound as two separate fields with no
    // listener in this class.
    target.cbAutomaticOn = Utils.findRequiredViewAsType(source, R.id.cb_automatic_on, "field 'cbAutomaticOn'", CheckBox.class);
    target.cbAutomaticOff = Utils.findRequiredViewAsType(source, R.id.cb_automatic_off, "field 'cbAutomaticOff'", CheckBox.class);
    target.cbDAutoOn = Utils.findRequiredViewAsType(source, R.id.cb_dauto_on, "field 'cbDAutoOn'", CheckBox.class);
    target.cbDAutoOff = Utils.findRequiredViewAsType(source, R.id.cb_dauto_off, "field 'cbDAutoOff'", CheckBox.class);
    target.nspTuyereTowards = Utils.findRequiredViewAsType(source, R.id.nsp_tuyere_towards, "field 'nspTuyereTowards'", NiceSpinner.class);
    target.etHighTemperatureThreshold = Utils.findRequiredViewAsType(source, R.id.et_high_temperature_threshold, "field 'etHighTemperatureThreshold'", EditText.class);
    target.etLowTemperatureThreshold = Utils.findRequiredViewAsType(source, R.id.et_low_temperature_threshold, "field 'etLowTemperatureThreshold'", EditText.class);
    target.cbAlarmSwitchOn = Utils.findRequiredViewAsType(source, R.id.cb_alarm_switch_on, "field 'cbAlarmSwitchOn'", CheckBox.class);
    target.cbAlarmSwitchOff = Utils.findRequiredViewAsType(source, R.id.cb_alarm_switch_off, "field 'cbAlarmSwitchOff'", CheckBox.class);
    target.cbForcedToSwitchOn = Utils.findRequiredViewAsType(source, R.id.cb_forced_to_switch_on, "field 'cbForcedToSwitchOn'", CheckBox.class);
    target.cbForcedToSwitchOff = Utils.findRequiredViewAsType(source, R.id.cb_forced_to_switch_off, "field 'cbForcedToSwitchOff'", CheckBox.class);
    target.nspErrorCorrection = Utils.findRequiredViewAsType(source, R.id.nsp_error_correction, "field 'nspErrorCorrection'", NiceSpinner.class);
    target.etErrorCorrection = Utils.findRequiredViewAsType(source, R.id.et_error_correction, "field 'etErrorCorrection'", EditText.class);
    target.etStepLevel = Utils.findRequiredViewAsType(source, R.id.et_step_level, "field 'etStepLevel'", EditText.class);
    target.etStepCycle = Utils.findRequiredViewAsType(source, R.id.et_step_cycle, "field 'etStepCycle'", EditText.class);
    target.nspGeneraorStyle = Utils.findRequiredViewAsType(source, R.id.nsp_generator_style, "field 'nspGeneraorStyle'", NiceSpinner.class);
    target.etMotorSpeed = Utils.findRequiredViewAsType(source, R.id.et_motor_speed, "field 'etMotorSpeed'", EditText.class);
    target.tvMotorSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_motor_speed_unit, "field 'tvMotorSpeedUnit'", TextView.class);
    // The overload level is split into minus, value and add views. The value is requested as
    // EditText and the other two as TextView, and none of the three gets a click listener in this
    // class.
    target.tvOverloadLevelMinus = Utils.findRequiredViewAsType(source, R.id.tv_overload_level_minus, "field 'tvOverloadLevelMinus'", TextView.class);
    target.tvOverloadLevelValue = Utils.findRequiredViewAsType(source, R.id.tv_overload_level_value, "field 'tvOverloadLevelValue'", EditText.class);
    target.llOverloadLevel = Utils.findRequiredViewAsType(source, R.id.ll_overload_level, "field 'llOverloadLevel'", LinearLayout.class);
    target.tvOverloadLevelAdd = Utils.findRequiredViewAsType(source, R.id.tv_overload_level_add, "field 'tvOverloadLevelAdd'", TextView.class);
    target.etPipeDiameterSize = Utils.findRequiredViewAsType(source, R.id.et_pipe_diameter_size, "field 'etPipeDiameterSize'", EditText.class);
    target.cbVideoSwitchOn = Utils.findRequiredViewAsType(source, R.id.cb_video_switch_on, "field 'cbVideoSwitchOn'", CheckBox.class);
    target.cbVideoSwitchOff = Utils.findRequiredViewAsType(source, R.id.cb_video_switch_off, "field 'cbVideoSwitchOff'", CheckBox.class);
  }

  /**
   * unbind clears the target first, so a repeated call throws instead of running twice. It then
   * nulls all fields and detaches the two listeners, which hold a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    VentilationSettingV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.ckbVentilationSettingTuyereSet = null;
    target.ckbVentilationSettingAlarmSet = null;
    target.ckbVentilationSettingTemperatureDifference = null;
    target.ckbVentilationSettingFirmware = null;
    target.btnVentilationSettingSubmit = null;
    target.llTuyereSet = null;
    target.llAlarmSet = null;
    target.llTemperatureDifference = null;
    target.llFirmware = null;
    target.etSizeOfTheTuyere = null;
    target.etOnTheSizeOfThe = null;
    target.cbAutomaticOn = null;
    target.cbAutomaticOff = null;
    target.cbDAutoOn = null;
    target.cbDAutoOff = null;
    target.nspTuyereTowards = null;
    target.etHighTemperatureThreshold = null;
    target.etLowTemperatureThreshold = null;
    target.cbAlarmSwitchOn = null;
    target.cbAlarmSwitchOff = null;
    target.cbForcedToSwitchOn = null;
    target.cbForcedToSwitchOff = null;
    target.nspErrorCorrection = null;
    target.etErrorCorrection = null;
    target.etStepLevel = null;
    target.etStepCycle = null;
    target.nspGeneraorStyle = null;
    target.etMotorSpeed = null;
    target.tvMotorSpeedUnit = null;
    target.tvOverloadLevelMinus = null;
    target.tvOverloadLevelValue = null;
    target.llOverloadLevel = null;
    target.tvOverloadLevelAdd = null;
    target.etPipeDiameterSize = null;
    target.cbVideoSwitchOn = null;
    target.cbVideoSwitchOff = null;

    // These two views are detached through the stored references because the matching activity
    // fields have already been nulled above.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
