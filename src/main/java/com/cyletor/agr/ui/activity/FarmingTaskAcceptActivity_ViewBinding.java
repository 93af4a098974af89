/*
 * Connects FarmingTaskAcceptActivity's fields to views found by id under a source view. It
 * installs click listeners on three views, each routed to the activity's handler methods. The
 * constructor does every lookup eagerly, so a missing or wrongly typed view fails when binding
 * rather than on first use. unbind reverses the work: it nulls each field it set and detaches the
 * listeners, and it may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FarmingTaskAcceptActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private FarmingTaskAcceptActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewTitleBarLeft;

  private View viewVoicePlay;

  private View viewAddSubmit;

  @UiThread
  public FarmingTaskAcceptActivity_ViewBinding(FarmingTaskAcceptActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmingTaskAcceptActivity_ViewBinding(final FarmingTaskAcceptActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent, and castView fails when the view is not
    // of the given class. The description strings name the field and methods in those error
    // messages.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft', method 'closeBack', and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    // One tap on the left title runs closeBack and then viewClick with the tapped view.
    // DebouncingOnClickListener drops further taps that arrive while a previous one is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBack();
        target.viewClick(clicked);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.ivFarming = Utils.findRequiredViewAsType(source, R.id.iv_farming, "field 'ivFarming'", ImageView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    // The play view is routed only to viewClick, whose voice_play case opens the playback dialog.
    view = Utils.findRequiredView(source, R.id.voice_play, "field 'voicePlay' and method 'viewClick'");
    target.voicePlay = Utils.castView(view, R.id.voice_play, "field 'voicePlay'", TextView.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    target.llUserInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice, "field 'llUserInputVoice'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvSelectLand = Utils.findRequiredViewAsType(source, R.id.tv_select_land, "field 'tvSelectLand'", TextView.class);
    target.tvSelectCrop = Utils.findRequiredViewAsType(source, R.id.tv_select_crop, "field 'tvSelectCrop'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvInputWorkHour = Utils.findRequiredViewAsType(source, R.id.tv_input_workHour, "field 'tvInputWorkHour'", TextView.class);
    target.tvInputPick = Utils.findRequiredViewAsType(source, R.id.tv_input_pick, "field 'tvInputPick'", TextView.class);
    target.tvResponsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
    target.tvExaminer = Utils.findRequiredViewAsType(source, R.id.tv_examiner, "field 'tvExaminer'", TextView.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    target.tvOperatorExternal = Utils.findRequiredViewAsType(source, R.id.tv_operator_external, "field 'tvOperatorExternal'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.btIgnore = Utils.findRequiredViewAsType(source, R.id.bt_ignore, "field 'btIgnore'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    viewAddSubmit = view;
    // A submit tap goes to viewClick, whose bt_add_submit case calls submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
    target.llPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'llPick'", LinearLayout.class);
    // vPick is declared as a plain View, so no cast is needed.
    target.vPick = Utils.findRequiredView(source, R.id.v_pick, "field 'vPick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmingTaskAcceptActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.ivFarming = null;
    target.tvSelectType = null;
    target.tvTaskType = null;
    target.voicePlay = null;
    target.voiceTime = null;
    target.llUserInputVoice = null;
    target.tvNote = null;
    target.tvSelectLand = null;
    target.tvSelectCrop = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvInputWorkHour = null;
    target.tvInputPick = null;
    target.tvResponsible = null;
    target.tvExaminer = null;
    target.tvExecutor = null;
    target.tvOperatorExternal = null;
    target.parentLayout = null;
    target.btIgnore = null;
    target.btAddSubmit = null;
    target.submitLayout = null;
    target.llPick = null;
    target.vPick = null;

    // The anonymous listeners captured target, so removing them breaks the views' references back
    // to the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewAddSubmit.setOnClickListener(null);
    viewAddSubmit = null;
  }
}
