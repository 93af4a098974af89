/*
 * Binds the views of VentilationSettingActivity's layout to the activity's fields and hooks four
 * clickable views to its handlers, using Butter Knife's helpers. The constructor finds each view
 * by resource id under a root view, checks it against the field's widget class and stores it on
 * the activity. The title bar's left view calls closeBack, while the submit button and the two
 * effective-time rows all call onViewClicked with the clicked view, so that method has to tell
 * them apart by id. The four views that get listeners are also kept here, so that unbind can
 * detach them. unbind may run only once, after binding, and it nulls every field and listener so
 * the activity stops holding the view tree.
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
 * The target stays set only between construction and unbind, and a null target means the bindings
 * are already cleared.
 */
public class VentilationSettingActivity_ViewBinding implements Unbinder {
  private VentilationSettingActivity target;

  /**
   * This field and the three below hold only the views that got click listeners, so unbind can
   * remove those listeners without looking the views up again.
   */
  private View view2131298838;

  private View view2131296416;

  private View view2131297373;

  private View view2131297372;

  /**
   * This constructor binds against the window's decor view, so any id in the activity's window can
   * be found. It must run after the content view is set, because a required id that is not yet
   * inflated makes the lookup throw.
   */
  @UiThread
  public VentilationSettingActivity_ViewBinding(VentilationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if the id is absent under source or the view is not of the requested
   * class, and the message quotes the field or method from its description string. A layout change
   * that drops or retypes a view therefore fails here at bind time instead of leaving a null field
   * to fail later.
   */
  @UiThread
  public VentilationSettingActivity_ViewBinding(final VentilationSettingActivity target,
      View source) {
    this.target = target;

    // This variable is reused for every view that needs both a field and a listener, because the
    // listener must go on the same instance that is stored.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is looked up untyped and then cast, so one View instance both fills the field and
    // receives the closeBack listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to doClick, so a
    // fast double tap does not call the handler for every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.ckbVentilationSettingInstallation = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_installation, "field 'ckbVentilationSettingInstallation'", CheckBox.class);
    target.llInstallation = Utils.findRequiredViewAsType(source, R.id.ll_installation, "field 'llInstallation'", LinearLayout.class);
    target.nspInstallationGeneratorStyle = Utils.findRequiredViewAsType(source, R.id.nsp_installation_generator_style, "field 'nspInstallationGeneratorStyle'", NiceSpinner.class);
    target.nspInstallationOverloadLevel = Utils.findRequiredViewAsType(source, R.id.nsp_installation_overload_level, "field 'nspInstallationOverloadLevel'", NiceSpinner.class);
    target.ckbInstallationPipeSize4 = Utils.findRequiredViewAsType(source, R.id.ckb_installation_pipe_size_4, "field 'ckbInstallationPipeSize4'", CheckBox.class);
    target.ckbInstallationPipeSize6 = Utils.findRequiredViewAsType(source, R.id.ckb_installation_pipe_size_6, "field 'ckbInstallationPipeSize6'", CheckBox.class);
    target.nspInstallationTuyereTowards = Utils.findRequiredViewAsType(source, R.id.nsp_installation_tuyere_towards, "field 'nspInstallationTuyereTowards'", NiceSpinner.class);
    target.edtInstallationOverlappingSize = Utils.findRequiredViewAsType(source, R.id.edt_installation_overlapping_size, "field 'edtInstallationOverlappingSize'", EditText.class);
    target.ckbVentilationSettingTemperature = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_temperature, "field 'ckbVentilationSettingTemperature'", CheckBox.class);
    target.llTemperature = Utils.findRequiredViewAsType(source, R.id.ll_temperature, "field 'llTemperature'", LinearLayout.class);
    target.edtTemperatureOverlappingSize = Utils.findRequiredViewAsType(source, R.id.edt_temperature_overlapping_size, "field 'edtTemperatureOverlappingSize'", EditText.class);
    target.edtTemperatureCloseTemperature = Utils.findRequiredViewAsType(source, R.id.edt_temperature_close_temperature, "field 'edtTemperatureCloseTemperature'", EditText.class);
    target.edtTemperatureOpenTemperature = Utils.findRequiredViewAsType(source, R.id.edt_temperature_open_temperature, "field 'edtTemperatureOpenTemperature'", EditText.class);
    target.edtTemperatureCloseHumidity = Utils.findRequiredViewAsType(source, R.id.edt_temperature_close_humidity, "field 'edtTemperatureCloseHumidity'", EditText.class);
    target.edtTemperatureOpenHumidity = Utils.findRequiredViewAsType(source, R.id.edt_temperature_open_humidity, "field 'edtTemperatureOpenHumidity'", EditText.class);
    target.tvTemperatureEffectiveTimeHourStart = Utils.findRequiredViewAsType(source, R.id.tv_temperature_effective_time_hour_start, "field 'tvTemperatureEffectiveTimeHourStart'", TextView.class);
    target.tvTemperatureEffectiveTimeSminStart = Utils.findRequiredViewAsType(source, R.id.tv_temperature_effective_time_smin_start, "field 'tvTemperatureEffectiveTimeSminStart'", TextView.class);
    target.tvTemperatureEffectiveTimeHourEnd = Utils.findRequiredViewAsType(source, R.id.tv_temperature_effective_time_hour_end, "field 'tvTemperatureEffectiveTimeHourEnd'", TextView.class);
    target.tvTemperatureEffectiveTimeSminEnd = Utils.findRequiredViewAsType(source, R.id.tv_temperature_effective_time_smin_end, "field 'tvTemperatureEffectiveTimeSminEnd'", TextView.class);
    target.ckbTemperatureEffectiveOpenDehumidifierOpen = Utils.findRequiredViewAsType(source, R.id.ckb_temperature_effective_open_dehumidifier_open, "field 'ckbTemperatureEffectiveOpenDehumidifierOpen'", CheckBox.class);
    target.ckbTemperatureEffectiveOpenDehumidifierClose = Utils.findRequiredViewAsType(source, R.id.ckb_temperature_effective_open_dehumidifier_close, "field 'ckbTemperatureEffectiveOpenDehumidifierClose'", CheckBox.class);
    target.ckbVentilationSettingHighTemperature = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_high_temperature, "field 'ckbVentilationSettingHighTemperature'", CheckBox.class);
    target.llHighTemperature = Utils.findRequiredViewAsType(source, R.id.ll_high_temperature, "field 'llHighTemperature'", LinearLayout.class);
    target.ckbHighTemperatureWarningOpen = Utils.findRequiredViewAsType(source, R.id.ckb_high_temperature_warning_open, "field 'ckbHighTemperatureWarningOpen'", CheckBox.class);
    target.ckbHighTemperatureWarningClose = Utils.findRequiredViewAsType(source, R.id.ckb_high_temperature_warning_close, "field 'ckbHighTemperatureWarningClose'", CheckBox.class);
    target.ckbHighTemperatureCirculatingOpen = Utils.findRequiredViewAsType(source, R.id.ckb_high_temperature_circulating_open, "field 'ckbHighTemperatureCirculatingOpen'", CheckBox.class);
    target.ckbHighTemperatureCirculatingClose = Utils.findRequiredViewAsType(source, R.id.ckb_high_temperature_circulating_close, "field 'ckbHighTemperatureCirculatingClose'", CheckBox.class);
    target.edtHighTemperatureLimitingTemperature = Utils.findRequiredViewAsType(source, R.id.edt_high_temperature_limiting_temperature, "field 'edtHighTemperatureLimitingTemperature'", EditText.class);
    target.ckbVentilationSettingNetwork = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_network, "field 'ckbVentilationSettingNetwork'", CheckBox.class);
    target.llNetwork = Utils.findRequiredViewAsType(source, R.id.ll_network, "field 'llNetwork'", LinearLayout.class);
    target.ckbNetworkOpen = Utils.findRequiredViewAsType(source, R.id.ckb_network_open, "field 'ckbNetworkOpen'", CheckBox.class);
    target.ckbNetworkClose = Utils.findRequiredViewAsType(source, R.id.ckb_network_close, "field 'ckbNetworkClose'", CheckBox.class);
    target.edtNetworkSpectrumAddress = Utils.findRequiredViewAsType(source, R.id.edt_network_spectrum_address, "field 'edtNetworkSpectrumAddress'", EditText.class);
    target.edtNetworkEmissionFrequency = Utils.findRequiredViewAsType(source, R.id.edt_network_emission_frequency, "field 'edtNetworkEmissionFrequency'", EditText.class);
    target.edtNetworkEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.edt_network_equipment_number, "field 'edtNetworkEquipmentNumber'", EditText.class);
    target.edtNetworkNumberOfDevices = Utils.findRequiredViewAsType(source, R.id.edt_network_number_of_devices, "field 'edtNetworkNumberOfDevices'", TextView.class);
    // The submit button and the two time rows below share onViewClicked. The handler gets the
    // clicked view p0 and must branch on its id to know which one fired.
    view = Utils.findRequiredView(source, R.id.btn_ventilation_setting_submit, "field 'btnVentilationSettingSubmit' and method 'onViewClicked'");
    target.btnVentilationSettingSubmit = Utils.castView(view, R.id.btn_ventilation_setting_submit, "field 'btnVentilationSettingSubmit'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view gets a listener but no activity field, so view2131297373 is the only reference to
    // it and unbind relies on it to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_temperature_effective_time_start, "method 'onViewClicked'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temperature_effective_time_end, "method 'onViewClicked'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears the target reference first, so a second call hits the exception instead of
   * nulling fields twice. It then nulls every bound field and removes the four click listeners.
   * Those listeners capture target, so leaving them set would keep the activity reachable through
   * its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    VentilationSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.ckbVentilationSettingInstallation = null;
    target.llInstallation = null;
    target.nspInstallationGeneratorStyle = null;
    target.nspInstallationOverloadLevel = null;
    target.ckbInstallationPipeSize4 = null;
    target.ckbInstallationPipeSize6 = null;
    target.nspInstallationTuyereTowards = null;
    target.edtInstallationOverlappingSize = null;
    target.ckbVentilationSettingTemperature = null;
    target.llTemperature = null;
    target.edtTemperatureOverlappingSize = null;
    target.edtTemperatureCloseTemperature = null;
    target.edtTemperatureOpenTemperature = null;
    target.edtTemperatureCloseHumidity = null;
    target.edtTemperatureOpenHumidity = null;
    target.tvTemperatureEffectiveTimeHourStart = null;
    target.tvTemperatureEffectiveTimeSminStart = null;
    target.tvTemperatureEffectiveTimeHourEnd = null;
    target.tvTemperatureEffectiveTimeSminEnd = null;
    target.ckbTemperatureEffectiveOpenDehumidifierOpen = null;
    target.ckbTemperatureEffectiveOpenDehumidifierClose = null;
    target.ckbVentilationSettingHighTemperature = null;
    target.llHighTemperature = null;
    target.ckbHighTemperatureWarningOpen = null;
    target.ckbHighTemperatureWarningClose = null;
    target.ckbHighTemperatureCirculatingOpen = null;
    target.ckbHighTemperatureCirculatingClose = null;
    target.edtHighTemperatureLimitingTemperature = null;
    target.ckbVentilationSettingNetwork = null;
    target.llNetwork = null;
    target.ckbNetworkOpen = null;
    target.ckbNetworkClose = null;
    target.edtNetworkSpectrumAddress = null;
    target.edtNetworkEmissionFrequency = null;
    target.edtNetworkEquipmentNumber = null;
    target.edtNetworkNumberOfDevices = null;
    target.btnVentilationSettingSubmit = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null by this point, and the two time rows never had fields.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
  }
}
