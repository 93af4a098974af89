/*
 * Connects an ExpertConsultationActivity's view fields to views looked up by ID under a root view,
 * and routes clicks from ten of those views into the activity. The title bar's left view calls
 * closeBack. The other nine all call the single onViewClicked method with the clicked view, so
 * that method has to tell them apart by the view it receives. The constructor keeps each clickable
 * view in its own field so that unbind can detach exactly those listeners. unbind then nulls every
 * bound activity field and must be called once, after construction.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class ExpertConsultationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to reject a second call.
   */
  private ExpertConsultationActivity target;

  /**
   * Each of these ten fields holds a view that had a listener attached, kept only so unbind can
   * remove that listener.
   */
  private View titleBarLeftView;

  private View tvCropView;

  private View tvPlanTimeView;

  private View addMedicationVoiceView;

  private View tvMedicationVoicePlayView;

  private View ivMedicationDeleteVoiceView;

  private View addUserVoiceView;

  private View voicePlayView;

  private View deleteVoiceView;

  private View btMyDetailSubmitView;

  @UiThread
  public ExpertConsultationActivity_ViewBinding(ExpertConsultationActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertConsultationActivity_ViewBinding(final ExpertConsultationActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; it is reassigned before every
    // such use.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is fetched once, then cast for the field and also stored untyped. The quoted text
    // only labels the error thrown if the ID is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The lookups run in sequence, so a missing ID here fails after earlier fields and listeners
    // have already been set on the activity.
    view = Utils.findRequiredView(source, R.id.tv_crop, "field 'tvCrop' and method 'onViewClicked'");
    target.tvCrop = Utils.castView(view, R.id.tv_crop, "field 'tvCrop'", TextView.class);
    tvCropView = view;
    // Like every click binding in this constructor, this uses a debouncing listener, so a rapid
    // repeat tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime' and method 'onViewClicked'");
    target.tvPlanTime = Utils.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    tvPlanTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These checkboxes and the recycler are only assigned as fields; no listener is attached to
    // them here, so unbind has nothing to detach for them.
    target.harmCheckBox1 = Utils.findRequiredViewAsType(source, R.id.harm_checkBox1, "field 'harmCheckBox1'", CheckBox.class);
    target.harmCheckBox2 = Utils.findRequiredViewAsType(source, R.id.harm_checkBox2, "field 'harmCheckBox2'", CheckBox.class);
    target.harmCheckBox3 = Utils.findRequiredViewAsType(source, R.id.harm_checkBox3, "field 'harmCheckBox3'", CheckBox.class);
    target.harmRecycler = Utils.findRequiredViewAsType(source, R.id.harm_recycler, "field 'harmRecycler'", RecyclerView.class);
    target.areaCheckBox1 = Utils.findRequiredViewAsType(source, R.id.area_checkBox1, "field 'areaCheckBox1'", CheckBox.class);
    target.areaCheckBox2 = Utils.findRequiredViewAsType(source, R.id.area_checkBox2, "field 'areaCheckBox2'", CheckBox.class);
    target.areaCheckBox3 = Utils.findRequiredViewAsType(source, R.id.area_checkBox3, "field 'areaCheckBox3'", CheckBox.class);
    // The medication voice controls (add, play and delete) all call onViewClicked, while the time
    // label and container below are plain fields.
    view = Utils.findRequiredView(source, R.id.add_medication_voice, "field 'addMedicationVoice' and method 'onViewClicked'");
    target.addMedicationVoice = Utils.castView(view, R.id.add_medication_voice, "field 'addMedicationVoice'", TextView.class);
    addMedicationVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medication_voice_play, "field 'tvMedicationVoicePlay' and method 'onViewClicked'");
    target.tvMedicationVoicePlay = Utils.castView(view, R.id.tv_medication_voice_play, "field 'tvMedicationVoicePlay'", TextView.class);
    tvMedicationVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a plain field with no click handling, unlike the play and delete controls on either
    // side of it.
    target.tvMedicationVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_medication_voice_time, "field 'tvMedicationVoiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_medication_delete_voice, "field 'ivMedicationDeleteVoice' and method 'onViewClicked'");
    target.ivMedicationDeleteVoice = Utils.castView(view, R.id.iv_medication_delete_voice, "field 'ivMedicationDeleteVoice'", ImageView.class);
    ivMedicationDeleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicationInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_medication_input_voice, "field 'llMedicationInputVoice'", LinearLayout.class);
    target.tvMedicationNote = Utils.findRequiredViewAsType(source, R.id.tv_medication_note, "field 'tvMedicationNote'", EditText.class);
    // The user voice controls mirror the medication group: add, play and delete call
    // onViewClicked, while voiceTime and llUserInputVoice are fields only.
    view = Utils.findRequiredView(source, R.id.add_user_voice, "field 'addUserVoice' and method 'onViewClicked'");
    target.addUserVoice = Utils.castView(view, R.id.add_user_voice, "field 'addUserVoice'", TextView.class);
    addUserVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_play, "field 'voicePlay' and method 'onViewClicked'");
    target.voicePlay = Utils.castView(view, R.id.voice_play, "field 'voicePlay'", TextView.class);
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_voice, "field 'deleteVoice' and method 'onViewClicked'");
    target.deleteVoice = Utils.castView(view, R.id.delete_voice, "field 'deleteVoice'", ImageView.class);
    deleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice, "field 'llUserInputVoice'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
    // The submit button is the last lookup, so reaching its listener means every required ID above
    // was found with the expected type.
    view = Utils.findRequiredView(source, R.id.bt_my_detail_submit, "field 'btMyDetailSubmit' and method 'onViewClicked'");
    target.btMyDetailSubmit = Utils.castView(view, R.id.bt_my_detail_submit, "field 'btMyDetailSubmit'", Button.class);
    btMyDetailSubmitView = view;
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
    ExpertConsultationActivity target = this.target;
    // Throws on a second call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a call that fails partway through still cannot run
    // the cleanup twice.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there needs a
    // matching line here.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvCrop = null;
    target.tvPlanTime = null;
    target.harmCheckBox1 = null;
    target.harmCheckBox2 = null;
    target.harmCheckBox3 = null;
    target.harmRecycler = null;
    target.areaCheckBox1 = null;
    target.areaCheckBox2 = null;
    target.areaCheckBox3 = null;
    target.addMedicationVoice = null;
    target.tvMedicationVoicePlay = null;
    target.tvMedicationVoiceTime = null;
    target.ivMedicationDeleteVoice = null;
    target.llMedicationInputVoice = null;
    target.tvMedicationNote = null;
    target.addUserVoice = null;
    target.voicePlay = null;
    target.voiceTime = null;
    target.deleteVoice = null;
    target.llUserInputVoice = null;
    target.tvNote = null;
    target.photoFrame = null;
    target.btMyDetailSubmit = null;

    // Each stored clickable view loses its listener, because those listeners capture the activity.
    // The stored reference is then dropped.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    tvCropView.setOnClickListener(null);
    tvCropView = null;
    tvPlanTimeView.setOnClickListener(null);
    tvPlanTimeView = null;
    addMedicationVoiceView.setOnClickListener(null);
    addMedicationVoiceView = null;
    tvMedicationVoicePlayView.setOnClickListener(null);
    tvMedicationVoicePlayView = null;
    ivMedicationDeleteVoiceView.setOnClickListener(null);
    ivMedicationDeleteVoiceView = null;
    addUserVoiceView.setOnClickListener(null);
    addUserVoiceView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    deleteVoiceView.setOnClickListener(null);
    deleteVoiceView = null;
    btMyDetailSubmitView.setOnClickListener(null);
    btMyDetailSubmitView = null;
  }
}
