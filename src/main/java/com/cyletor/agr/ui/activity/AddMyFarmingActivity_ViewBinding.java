/*
 * Finds the views of an AddMyFarmingActivity layout by resource id, assigns them to the activity's
 * fields, and sends clicks on twelve of them to the activity's viewClick handler. The constructor
 * performs every lookup and listener hookup, and unbind reverses them. Each view that has a
 * listener is also kept in a private field here, so unbind can detach it even after the activity's
 * fields are nulled. Create one instance per bound layout and call unbind no more than once,
 * because the second call throws IllegalStateException.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddMyFarmingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind, and a null value marks the bindings as
   * already cleared.
   */
  private AddMyFarmingActivity target;

  /**
   * Saves the title-bar left view for unbind. Each private View field below likewise holds one
   * clickable view, and only those views get listeners.
   */
  private View tvTitleBarLeftView;

  private View tvSelectTypeView;

  private View tvSelectLandView;

  private View tvSelectCropView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvResponsibleView;

  private View tvExecutorView;

  private View addUserVoiceView;

  private View voicePlayView;

  private View deleteVoiceView;

  private View btAddSubmitView;

  /**
   * Uses the window's decor view as the lookup root. setContentView must have run first, or the
   * required ids below cannot be found.
   */
  @UiThread
  public AddMyFarmingActivity_ViewBinding(AddMyFarmingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyFarmingActivity_ViewBinding(final AddMyFarmingActivity target, View source) {
    this.target = target;

    // One local reference is reused for every clickable view. Each view is found, cast into the
    // activity field, remembered in this object for unbind, and then given its listener.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft', method 'close', and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession. close() is
    // called first, so viewClick runs only after it completes.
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
    target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
    // The two radio buttons and their RadioGroup are bound without listeners. Reading or reacting
    // to the selected button is left to the activity.
    target.rbTask1 = Utils.findRequiredViewAsType(source, R.id.rb_task1, "field 'rbTask1'", RadioButton.class);
    target.rbTask2 = Utils.findRequiredViewAsType(source, R.id.rb_task2, "field 'rbTask2'", RadioButton.class);
    target.qualitySelect = Utils.findRequiredViewAsType(source, R.id.qualitySelect, "field 'qualitySelect'", RadioGroup.class);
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
    target.tvInputWorkHour = Utils.findRequiredViewAsType(source, R.id.tv_input_workHour, "field 'tvInputWorkHour'", EditText.class);
    // The responsible-person view sends clicks to viewClick. The assessor view bound right after
    // it is display-only and has no listener.
    view = Utils.findRequiredView(source, R.id.tv_responsible, "field 'tvResponsible' and method 'viewClick'");
    target.tvResponsible = Utils.castView(view, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
    tvResponsibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvAssessor = Utils.findRequiredViewAsType(source, R.id.tv_assessor, "field 'tvAssessor'", TextView.class);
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
    // The pick-input field, the inputs label and the list below are bound without listeners. So,
    // unlike the selectors above, tvSelectInputs does not reach viewClick when tapped.
    target.tvInputPick = Utils.findRequiredViewAsType(source, R.id.tv_input_pick, "field 'tvInputPick'", EditText.class);
    target.tvSelectInputs = Utils.findRequiredViewAsType(source, R.id.tv_select_Inputs, "field 'tvSelectInputs'", TextView.class);
    target.propertyRv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'propertyRv'", RecyclerView.class);
    target.llZhibiao = Utils.findRequiredViewAsType(source, R.id.ll_zhibiao, "field 'llZhibiao'", LinearLayout.class);
    // findRequiredView is used without a cast here, so vZhibiao is bound as a plain View of
    // whatever class the layout declares.
    target.vZhibiao = Utils.findRequiredView(source, R.id.v_zhibiao, "field 'vZhibiao'");
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared. Any later call then sees null and throws,
    // so the view fields and listeners are never cleared twice.
    AddMyFarmingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, including the radio group, its buttons and
    // the plain vZhibiao view. The activity then no longer holds references to the view hierarchy
    // through them.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvSelectType = null;
    target.ivSelectBatch = null;
    target.rbTask1 = null;
    target.rbTask2 = null;
    target.qualitySelect = null;
    target.tvSelectLand = null;
    target.tvSelectCrop = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvInputWorkHour = null;
    target.tvResponsible = null;
    target.tvAssessor = null;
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
    target.tvInputPick = null;
    target.tvSelectInputs = null;
    target.propertyRv = null;
    target.llZhibiao = null;
    target.vZhibiao = null;
    target.photoFrame = null;

    // Removing each listener drops the anonymous handler, which captured the activity as target,
    // from its view. The saved reference is then nulled so this object also lets go of the view.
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
    // The responsible-person listener is detached here alongside the other clickable views.
    // tvAssessor and tvSelectInputs need no step here because they were never given listeners.
    tvResponsibleView.setOnClickListener(null);
    tvResponsibleView = null;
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
  }
}
