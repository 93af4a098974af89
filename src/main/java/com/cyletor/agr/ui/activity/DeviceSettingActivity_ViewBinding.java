/*
 * Binds the fields of a DeviceSettingActivity to views found under a root view, and sends clicks
 * on six of those views to the activity's clickView method. The constructor looks up each view by
 * id and casts it to the field's type. For each clickable view it also keeps the raw View and
 * attaches a debouncing listener. unbind reverses this: it nulls the activity's view fields and
 * detaches the six listeners. It may run only once per binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and a null value marks the binding as
   * already cleared.
   */
  private DeviceSettingActivity target;

  /**
   * These six fields keep the views that got click listeners, so unbind can detach them;
   * submitClickable is the only reference to the submit button because the activity has no field
   * for it.
   */
  private View titleLeftClickable;
  private View titleRightClickable;
  private View greenhouseClickable;
  private View hangingClickable;
  private View farmVideoNameClickable;
  private View submitClickable;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message and names the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'clickView'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleLeftClickable = view;
    // All clicks go through the library's debouncing listener, which shares one enabled flag
    // across listeners, so a second tap on any bound view before the re-enable posted to the view
    // runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same clickView, so the activity has to
        // tell them apart by v's id.
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'clickView'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.etBindDeviceVideoStreamAddress = Utils.findRequiredViewAsType(source, R.id.et_bind_device_video_stream_address, "field 'etBindDeviceVideoStreamAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_greenhouse, "field 'tvBindGreenhouse' and method 'clickView'");
    target.tvBindGreenhouse = Utils.castView(view, R.id.tv_bind_greenhouse, "field 'tvBindGreenhouse'", TextView.class);
    greenhouseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.rbControllerYes = Utils.findRequiredViewAsType(source, R.id.rb_controller_selected_yes, "field 'rbControllerYes'", CheckBox.class);
    target.rbControllerNo = Utils.findRequiredViewAsType(source, R.id.rb_controller_selected_no, "field 'rbControllerNo'", CheckBox.class);
    target.llControllerSelected = Utils.findRequiredViewAsType(source, R.id.ll_controller_selected, "field 'llControllerSelected'", LinearLayout.class);
    target.llBindDeviceVideoName = Utils.findRequiredViewAsType(source, R.id.ll_bind_farmland_video_name, "field 'llBindDeviceVideoName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_hanging, "field 'linearHanging' and method 'clickView'");
    target.linearHanging = Utils.castView(view, R.id.linear_hanging, "field 'linearHanging'", LinearLayout.class);
    hangingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_farmland_video_name, "field 'tvBindFarmVideoName' and method 'clickView'");
    target.tvBindFarmVideoName = Utils.castView(view, R.id.tv_bind_farmland_video_name, "field 'tvBindFarmVideoName'", TextView.class);
    farmVideoNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // This field is cast to TextView, so its declared type in the activity must accept a TextView.
    target.etBindFarmlandSequence = Utils.findRequiredViewAsType(source, R.id.et_bind_farmland_sequence, "field 'etBindFarmlandSequence'", TextView.class);
    // The submit button is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'clickView'");
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // Calling unbind a second time hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields are nulled, using the local copy of the target.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvSn = null;
    target.tvType = null;
    target.edtName = null;
    target.etBindDeviceVideoStreamAddress = null;
    target.tvBindGreenhouse = null;
    target.rbControllerYes = null;
    target.rbControllerNo = null;
    target.llControllerSelected = null;
    target.llBindDeviceVideoName = null;
    target.linearHanging = null;
    target.tvBindFarmVideoName = null;
    target.etBindFarmlandSequence = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the activity; the stored views are then released too.
    titleLeftClickable.setOnClickListener(null);
    titleLeftClickable = null;
    titleRightClickable.setOnClickListener(null);
    titleRightClickable = null;
    greenhouseClickable.setOnClickListener(null);
    greenhouseClickable = null;
    hangingClickable.setOnClickListener(null);
    hangingClickable = null;
    farmVideoNameClickable.setOnClickListener(null);
    farmVideoNameClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
  }
}
