/*
 * Connects a BindDeviceActivity to its layout. The constructor looks up each view by id in the
 * given root and stores it in the activity's fields. It also attaches click listeners to six of
 * those views, and every listener forwards to the activity's clickView. unbind undoes this work:
 * it clears the fields and detaches the listeners. unbind may run only once per instance, because
 * a second call throws.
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

public class BindDeviceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private BindDeviceActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. Where the
   * activity has a matching field, that field holds the same instance cast to TextView.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  private View tvBindDeviceTypeView;

  private View tvBindFarmlandNameView;

  private View tvBindFarmVideoNameView;

  /**
   * The submit button has no activity field, so this reference is the only handle unbind has on
   * it.
   */
  private View btDeviceSubmitView;

  @UiThread
  public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
    // Searches the whole window from its decor view. The activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceActivity_ViewBinding(final BindDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type, and the quoted text names the field in the message. A layout lacking any of these ids
    // therefore fails at construction, not later.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. That way the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'clickView'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener suppresses a second click delivered before the main thread has
    // processed its pending reset. clickView receives the tapped view, which is how one method
    // tells all six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'clickView'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvBindDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_bind_device_number, "field 'tvBindDeviceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_device_type, "field 'tvBindDeviceType' and method 'clickView'");
    target.tvBindDeviceType = Utils.castView(view, R.id.tv_bind_device_type, "field 'tvBindDeviceType'", TextView.class);
    tvBindDeviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etBindDeviceName = Utils.findRequiredViewAsType(source, R.id.et_bind_device_name, "field 'etBindDeviceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_farmland_name, "field 'tvBindFarmlandName' and method 'clickView'");
    target.tvBindFarmlandName = Utils.castView(view, R.id.tv_bind_farmland_name, "field 'tvBindFarmlandName'", TextView.class);
    tvBindFarmlandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_farmland_video_name, "field 'tvBindFarmVideoName' and method 'clickView'");
    target.tvBindFarmVideoName = Utils.castView(view, R.id.tv_bind_farmland_video_name, "field 'tvBindFarmVideoName'", TextView.class);
    tvBindFarmVideoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etBindDeviceVideoStreamAddress = Utils.findRequiredViewAsType(source, R.id.et_bind_device_video_stream_address, "field 'etBindDeviceVideoStreamAddress'", EditText.class);
    target.etBindFarmLandSequence = Utils.findRequiredViewAsType(source, R.id.et_bind_farmland_sequence, "field 'etBindFarmLandSequence'", EditText.class);
    target.llBindDeviceVideoStreamAddress = Utils.findRequiredViewAsType(source, R.id.ll_bind_device_video_stream_address, "field 'llBindDeviceVideoStreamAddress'", LinearLayout.class);
    // Both choices are plain CheckBoxes, and nothing in this binding makes them mutually
    // exclusive.
    target.rbControllerYes = Utils.findRequiredViewAsType(source, R.id.rb_controller_selected_yes, "field 'rbControllerYes'", CheckBox.class);
    target.rbControllerNo = Utils.findRequiredViewAsType(source, R.id.rb_controller_selected_no, "field 'rbControllerNo'", CheckBox.class);
    target.llControllerSelected = Utils.findRequiredViewAsType(source, R.id.ll_controller_selected, "field 'llControllerSelected'", LinearLayout.class);
    target.llBindDeviceVideoName = Utils.findRequiredViewAsType(source, R.id.ll_bind_farmland_video_name, "field 'llBindDeviceVideoName'", LinearLayout.class);
    // Bound for its click only, with no activity field, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.bt_device_submit, "method 'clickView'");
    btDeviceSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDeviceActivity target = this.target;
    // Because target was cleared on the first call, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view, including views that are bound only
    // as fields.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvBindDeviceNumber = null;
    target.tvBindDeviceType = null;
    target.etBindDeviceName = null;
    target.tvBindFarmlandName = null;
    target.tvBindFarmVideoName = null;
    target.etBindDeviceVideoStreamAddress = null;
    target.etBindFarmLandSequence = null;
    target.llBindDeviceVideoStreamAddress = null;
    target.rbControllerYes = null;
    target.rbControllerNo = null;
    target.llControllerSelected = null;
    target.llBindDeviceVideoName = null;

    // Each listener is removed before its reference is dropped. Each anonymous listener captures
    // the activity, so a view still holding one would keep the activity reachable.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    tvBindDeviceTypeView.setOnClickListener(null);
    tvBindDeviceTypeView = null;
    tvBindFarmlandNameView.setOnClickListener(null);
    tvBindFarmlandNameView = null;
    tvBindFarmVideoNameView.setOnClickListener(null);
    tvBindFarmVideoNameView = null;
    btDeviceSubmitView.setOnClickListener(null);
    btDeviceSubmitView = null;
  }
}
