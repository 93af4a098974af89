/*
 * Wires the views of the ventilation controller activity's layout into its fields and routes their
 * clicks to the activity, then undoes all of it on unbind. The constructor looks up every view by
 * id in a source view, casts it to the field's declared type and stores it on the target. For the
 * eight clickable views it also keeps its own reference and attaches a debouncing listener.
 * unbind() must be called at most once, after construction; it nulls the target's fields and
 * detaches those listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;
import com.cyletor.agr.R;
import com.cyletor.agr.view.CircularProgressView;
import com.cyletor.agr.view.RoundImageView;

/**
 * Each activity instance gets its own binding, and the activity is expected to keep the returned
 * Unbinder so it can release the views when it is torn down.
 */
public class VentilationControllerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value is how unbind() detects that it
   * has already run.
   */
  private VentilationControllerActivity target;

  /**
   * This and the other *View fields hold the views that have listeners, so unbind() can detach
   * them after the target's own fields are nulled.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  private View rimgVentilationControllerView;

  private View btVentilationControllerSubmitView;

  private View tvVentilationScreenshotView;

  private View tvVentilationStopView;

  private View tvVentilationOpenView;

  private View tvVentilationCloseView;

  @UiThread
  public VentilationControllerActivity_ViewBinding(VentilationControllerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view; otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VentilationControllerActivity_ViewBinding(final VentilationControllerActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not a TextView, so a layout edit surfaces here rather than as a later null field.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description names both the field and the handler, so an error message shows everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The anonymous listener captures the final target, which is why unbind() must detach it to
    // drop the reference to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this view calls closeBack(), which takes no view argument.
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The title-bar right view, the round image and the screenshot view all share onClick(v),
        // so the activity has to tell them apart by the id of v.
        target.onClick(v);
      }
    });
    // Plain lookup with no click handler; the field name does not follow the id's naming, so
    // renaming either side means changing it here too.
    target.cpvr = Utils.findRequiredViewAsType(source, R.id.cpv_ventilation_controller, "field 'cpvr'", CircularProgressView.class);
    view = Utils.findRequiredView(source, R.id.rimg_ventilation_controller, "field 'rimgVentilationController' and method 'onClick'");
    target.rimgVentilationController = Utils.castView(view, R.id.rimg_ventilation_controller, "field 'rimgVentilationController'", RoundImageView.class);
    rimgVentilationControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVentilationHumValue = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_hum_value, "field 'tvVentilationHumValue'", TextView.class);
    target.tvVentilationTemValue = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_tem_value, "field 'tvVentilationTemValue'", TextView.class);
    target.tvVentilationControllerCurrent = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_controller_current, "field 'tvVentilationControllerCurrent'", TextView.class);
    target.tvVentilationControllerMax = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_controller_max, "field 'tvVentilationControllerMax'", TextView.class);
    target.seekBarVentilationControllerCurrent = Utils.findRequiredViewAsType(source, R.id.seekBar_ventilation_controller_current, "field 'seekBarVentilationControllerCurrent'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.bt_ventilation_controller_submit, "field 'btVentilationControllerSubmit' and method 'onViewClicked'");
    target.btVentilationControllerSubmit = Utils.castView(view, R.id.bt_ventilation_controller_submit, "field 'btVentilationControllerSubmit'", Button.class);
    btVentilationControllerSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Submit, stop, open and close all call onViewClicked(v), a separate dispatch method from
        // onClick, so moving a view between the two groups means changing which method it calls
        // here.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ventilation_screenshot, "field 'tvVentilationScreenshot' and method 'onClick'");
    target.tvVentilationScreenshot = Utils.castView(view, R.id.tv_ventilation_screenshot, "field 'tvVentilationScreenshot'", TextView.class);
    tvVentilationScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ventilation_stop, "field 'tvVentilationStop' and method 'onViewClicked'");
    target.tvVentilationStop = Utils.castView(view, R.id.tv_ventilation_stop, "field 'tvVentilationStop'", TextView.class);
    tvVentilationStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ventilation_open, "field 'tvVentilationOpen' and method 'onViewClicked'");
    target.tvVentilationOpen = Utils.castView(view, R.id.tv_ventilation_open, "field 'tvVentilationOpen'", TextView.class);
    tvVentilationOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ventilation_close, "field 'tvVentilationClose' and method 'onViewClicked'");
    target.tvVentilationClose = Utils.castView(view, R.id.tv_ventilation_close, "field 'tvVentilationClose'", TextView.class);
    tvVentilationCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id comes from a generic controller-device alarm layout while the field is named for
    // ventilation, so this lookup depends on that shared id staying in the layout.
    target.tvVentilationAlarmText = Utils.findRequiredViewAsType(source, R.id.tv_controller_device_alarm_details, "field 'tvVentilationAlarmText'", TextView.class);
    target.tvVentilationStatus = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_status, "field 'tvVentilationStatus'", TextView.class);
    target.progressbarText = Utils.findRequiredViewAsType(source, R.id.progressbar_text, "field 'progressbarText'", TextView.class);
    target.llVentilationAlarm = Utils.findRequiredViewAsType(source, R.id.ll_controller_device_alarm_title, "field 'llVentilationAlarm'", LinearLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
    target.ckVideo = Utils.findRequiredViewAsType(source, R.id.rb_video_selected, "field 'ckVideo'", CheckBox.class);
    // The last lookup; every lookup in this constructor is required, so no field assigned here is
    // left null after a successful construction.
    target.pbAnim = Utils.findRequiredViewAsType(source, R.id.pb_ventilation_status_anim, "field 'pbAnim'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VentilationControllerActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the target was already
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the rest of the work means that even if a later step
    // throws, a repeat call still hits the guard above.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected, so code in the activity
    // that runs after unbind() must not use these fields.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.cpvr = null;
    target.rimgVentilationController = null;
    target.tvVentilationHumValue = null;
    target.tvVentilationTemValue = null;
    target.tvVentilationControllerCurrent = null;
    target.tvVentilationControllerMax = null;
    target.seekBarVentilationControllerCurrent = null;
    target.btVentilationControllerSubmit = null;
    target.tvVentilationScreenshot = null;
    target.tvVentilationStop = null;
    target.tvVentilationOpen = null;
    target.tvVentilationClose = null;
    target.tvVentilationAlarmText = null;
    target.tvVentilationStatus = null;
    target.progressbarText = null;
    target.llVentilationAlarm = null;
    target.videoLayout = null;
    target.videoFrame = null;
    target.ckVideo = null;
    target.pbAnim = null;

    // Each listener is removed before its reference is dropped; these fields are non-null here
    // because the constructor assigns all of them and it is the only place they are set.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    rimgVentilationControllerView.setOnClickListener(null);
    rimgVentilationControllerView = null;
    btVentilationControllerSubmitView.setOnClickListener(null);
    btVentilationControllerSubmitView = null;
    tvVentilationScreenshotView.setOnClickListener(null);
    tvVentilationScreenshotView = null;
    tvVentilationStopView.setOnClickListener(null);
    tvVentilationStopView = null;
    tvVentilationOpenView.setOnClickListener(null);
    tvVentilationOpenView = null;
    tvVentilationCloseView.setOnClickListener(null);
    // After this the binding holds no views and no activity; the object itself can be discarded.
    tvVentilationCloseView = null;
  }
}
