/*
 * Finds the views of an AddFarmingTaskV2Activity layout by resource id, assigns them to the
 * activity's fields, and sends clicks on twelve of them to the activity's viewClick handler. The
 * constructor does every lookup and every listener hookup in one pass, and unbind undoes both.
 * Each view that gets a listener is also kept in a private field of this class, so unbind can
 * still detach it after the activity's own fields are nulled. Create one instance per bound layout
 * and call unbind at most once, because a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddFarmingTaskV2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddFarmingTaskV2Activity target;

  /**
   * Holds the title-bar left view so unbind can remove its click listener. Each of the other
   * private View fields below does the same job for its own clickable view.
   */
  private View tvTitleBarLeftView;

  private View tvSelectTypeView;

  private View tvSelectLandView;

  private View tvSelectCropView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvExecutorView;

  private View addUserVoiceView;

  private View voicePlayView;

  private View deleteVoiceView;

  private View btAddSubmitView;

  private View tvSelectInputsView;

  /**
   * Binds against the window's decor view. The activity's content view must therefore already be
   * set, or the required lookups below will not find their ids.
   */
  @UiThread
  public AddFarmingTaskV2Activity_ViewBinding(AddFarmingTaskV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmingTaskV2Activity_ViewBinding(final AddFarmingTaskV2Activity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. The view is found once, cast into the
    // activity field, saved in this object's private field, and then given its listener.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft', method 'close', and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. In this
    // handler close() runs before viewClick, so viewClick receives the click only after close has
    // returned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
        target.viewClick(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'viewClick'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    tvSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener. That is why they have no private
    // View field here and nothing to detach in unbind.
    target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_land, "field 'tvSelectLand' and method 'viewClick'");
    target.tvSelectLand = Utils.castView(view, R.id.tv_select_land, "field 'tvSelectLand'", TextView.class);
    tvSelectLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_crop, "field 'tvSelectCrop' and method 'viewClick'");
    target.tvSelectCrop = Utils.castView(view, R.id.tv_select_crop, "field 'tvSelectCrop'", TextView.class);
    tvSelectCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'viewClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'viewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The work-hour field is an EditText bound without a listener, so typing into it goes straight
    // to the view and is not routed through viewClick.
    target.tvInputWorkHour = Utils.findRequiredViewAsType(source, R.id.tv_input_workHour, "field 'tvInputWorkHour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_executor, "field 'tvExecutor' and method 'viewClick'");
    target.tvExecutor = Utils.castView(view, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    tvExecutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvOperatorExternal = Utils.findRequiredViewAsType(source, R.id.tv_operator_external, "field 'tvOperatorExternal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_user_voice, "field 'addUserVoice' and method 'viewClick'");
    target.addUserVoice = Utils.castView(view, R.id.add_user_voice, "field 'addUserVoice'", TextView.class);
    addUserVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_play, "field 'voicePlay' and method 'viewClick'");
    target.voicePlay = Utils.castView(view, R.id.voice_play, "field 'voicePlay'", TextView.class);
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_voice, "field 'deleteVoice' and method 'viewClick'");
    target.deleteVoice = Utils.castView(view, R.id.delete_voice, "field 'deleteVoice'", ImageView.class);
    deleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llUserInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice, "field 'llUserInputVoice'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.btIgnore = Utils.findRequiredViewAsType(source, R.id.bt_ignore, "field 'btIgnore'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    btAddSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
    // The inputs selector is the last clickable view. Its type label, bound just below, is
    // display-only.
    view = Utils.findRequiredView(source, R.id.tv_select_Inputs, "field 'tvSelectInputs' and method 'viewClick'");
    target.tvSelectInputs = Utils.castView(view, R.id.tv_select_Inputs, "field 'tvSelectInputs'", TextView.class);
    tvSelectInputsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvSelectInputsType = Utils.findRequiredViewAsType(source, R.id.tv_select_Inputs_type, "field 'tvSelectInputsType'", TextView.class);
    target.propertyRv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'propertyRv'", RecyclerView.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else. A second call
    // then fails the null check and throws, instead of clearing the views twice.
    AddFarmingTaskV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned on the activity. After this, code in the
    // activity that reads these fields sees null.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvSelectType = null;
    target.ivSelectBatch = null;
    target.tvSelectLand = null;
    target.tvSelectCrop = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvInputWorkHour = null;
    target.tvExecutor = null;
    target.tvOperatorExternal = null;
    target.addUserVoice = null;
    target.voicePlay = null;
    target.voiceTime = null;
    target.deleteVoice = null;
    target.llUserInputVoice = null;
    target.tvNote = null;
    target.parentLayout = null;
    target.btIgnore = null;
    target.btAddSubmit = null;
    target.submitLayout = null;
    target.tvSelectInputs = null;
    target.tvSelectInputsType = null;
    target.propertyRv = null;
    target.photoFrame = null;

    // Setting each listener to null releases the anonymous listener, which holds the activity
    // through its captured target. The saved view reference is dropped afterwards.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvSelectTypeView.setOnClickListener(null);
    tvSelectTypeView = null;
    tvSelectLandView.setOnClickListener(null);
    tvSelectLandView = null;
    tvSelectCropView.setOnClickListener(null);
    tvSelectCropView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvExecutorView.setOnClickListener(null);
    tvExecutorView = null;
    addUserVoiceView.setOnClickListener(null);
    addUserVoiceView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    deleteVoiceView.setOnClickListener(null);
    deleteVoiceView = null;
    btAddSubmitView.setOnClickListener(null);
    btAddSubmitView = null;
    tvSelectInputsView.setOnClickListener(null);
    tvSelectInputsView = null;
  }
}
