/*
 * Binds the widgets of the add-farming-task screen into the fields of an AddFarmingTaskActivity
 * and attaches click listeners to fourteen of them. Every one of those listeners calls viewClick
 * with the clicked view, so that method is the single dispatcher and must branch on the view it
 * receives. The left title-bar view also calls close() first. Radio buttons, edit fields, layouts
 * and the list are bound without listeners. The clickable views are kept in private fields so that
 * unbind() can remove their listeners, and unbind() may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class AddFarmingTaskActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound/unbound flag: unbind() nulls it and refuses to run again once it is null.
   */
  private AddFarmingTaskActivity target;

  /**
   * These fourteen fields keep exactly the views that get listeners, in constructor order, so
   * unbind() can clear each listener.
   */
  private View view2131298838;

  private View view2131298755;

  private View view2131298750;

  private View view2131298742;

  private View view2131298788;

  private View view2131298473;

  private View view2131298726;

  private View view2131298307;

  private View view2131298491;

  private View view2131296313;

  private View view2131299073;

  private View view2131296640;

  private View view2131296378;

  private View view2131298732;

  @UiThread
  public AddFarmingTaskActivity_ViewBinding(AddFarmingTaskActivity target) {
    // The decor view is used as the lookup root, so the constructor must run after the content
    // view is set, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmingTaskActivity_ViewBinding(final AddFarmingTaskActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view is not of the given class; the quoted
    // description is used only in that error text.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description names both methods because one listener below calls both of them.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft', method 'close', and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing listener drops a repeat click that lands before the previous click is
    // released, so rapid taps do not run both handlers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // close() runs before viewClick, and both run in the same click; viewClick still executes
        // even if close() has already started closing the screen, so a change to either must allow
        // for the other.
        target.close();
        target.viewClick(p0);
      }
    });
    // Unlike the other title-bar views, this one is only bound and gets no listener, so tapping it
    // triggers nothing from this binding.
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'viewClick'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    view2131298755 = view;
    // Passes the clicked view so viewClick can tell which of its fourteen sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
    // The two radio buttons and their group are bound for reading and setting only; no selection
    // handling is attached here.
    target.rbTask1 = Utils.findRequiredViewAsType(source, R.id.rb_task1, "field 'rbTask1'", RadioButton.class);
    target.rbTask2 = Utils.findRequiredViewAsType(source, R.id.rb_task2, "field 'rbTask2'", RadioButton.class);
    target.qualitySelect = Utils.findRequiredViewAsType(source, R.id.qualitySelect, "field 'qualitySelect'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_select_land, "field 'tvSelectLand' and method 'viewClick'");
    target.tvSelectLand = Utils.castView(view, R.id.tv_select_land, "field 'tvSelectLand'", TextView.class);
    view2131298750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_crop, "field 'tvSelectCrop' and method 'viewClick'");
    target.tvSelectCrop = Utils.castView(view, R.id.tv_select_crop, "field 'tvSelectCrop'", TextView.class);
    view2131298742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'viewClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131298788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'viewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131298473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Despite the tv prefix, this field is bound as an EditText, so the layout must supply an
    // editable field here or the typed lookup throws.
    target.tvInputWorkHour = Utils.findRequiredViewAsType(source, R.id.tv_input_workHour, "field 'tvInputWorkHour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_responsible, "field 'tvResponsible' and method 'viewClick'");
    target.tvResponsible = Utils.castView(view, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
    view2131298726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assessor, "field 'tvAssessor' and method 'viewClick'");
    target.tvAssessor = Utils.castView(view, R.id.tv_assessor, "field 'tvAssessor'", TextView.class);
    view2131298307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_executor, "field 'tvExecutor' and method 'viewClick'");
    target.tvExecutor = Utils.castView(view, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    view2131298491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvOperatorExternal = Utils.findRequiredViewAsType(source, R.id.tv_operator_external, "field 'tvOperatorExternal'", EditText.class);
    // The three voice-related widgets that follow (add, play, delete) all route to the same
    // viewClick dispatcher.
    view = Utils.findRequiredView(source, R.id.add_user_voice, "field 'addUserVoice' and method 'viewClick'");
    target.addUserVoice = Utils.castView(view, R.id.add_user_voice, "field 'addUserVoice'", TextView.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_play, "field 'voicePlay' and method 'viewClick'");
    target.voicePlay = Utils.castView(view, R.id.voice_play, "field 'voicePlay'", TextView.class);
    view2131299073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_voice, "field 'deleteVoice' and method 'viewClick'");
    // This widget is cast to ImageView, unlike its TextView neighbours, so the layout view must be
    // an ImageView or the cast throws.
    target.deleteVoice = Utils.castView(view, R.id.delete_voice, "field 'deleteVoice'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llUserInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice, "field 'llUserInputVoice'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    // This button is bound but gets no listener from this binding.
    target.btIgnore = Utils.findRequiredViewAsType(source, R.id.bt_ignore, "field 'btIgnore'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
    target.tvInputPick = Utils.findRequiredViewAsType(source, R.id.tv_input_pick, "field 'tvInputPick'", EditText.class);
    // The id spelling, including its capital letter, must match the layout exactly, or the
    // required lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_select_Inputs, "field 'tvSelectInputs' and method 'viewClick'");
    target.tvSelectInputs = Utils.castView(view, R.id.tv_select_Inputs, "field 'tvSelectInputs'", TextView.class);
    view2131298732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvSelectInputsType = Utils.findRequiredViewAsType(source, R.id.tv_select_Inputs_type, "field 'tvSelectInputsType'", TextView.class);
    target.propertyRv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'propertyRv'", RecyclerView.class);
    target.llZhibiao = Utils.findRequiredViewAsType(source, R.id.ll_zhibiao, "field 'llZhibiao'", LinearLayout.class);
    // Looked up without a type cast, so any kind of view under this id is accepted.
    target.vZhibiao = Utils.findRequiredView(source, R.id.v_zhibiao, "field 'vZhibiao'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmingTaskActivity target = this.target;
    // Throwing on a second call avoids calling methods on view fields that have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every widget field the constructor set, so the activity keeps no views after it is
    // unbound.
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
    target.tvSelectInputsType = null;
    target.propertyRv = null;
    target.llZhibiao = null;
    target.vZhibiao = null;

    // Each listener captures the activity; detaching them before dropping the references means the
    // views no longer point back to the activity.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298755.setOnClickListener(null);
    view2131298755 = null;
    view2131298750.setOnClickListener(null);
    view2131298750 = null;
    view2131298742.setOnClickListener(null);
    view2131298742 = null;
    view2131298788.setOnClickListener(null);
    view2131298788 = null;
    view2131298473.setOnClickListener(null);
    view2131298473 = null;
    view2131298726.setOnClickListener(null);
    view2131298726 = null;
    view2131298307.setOnClickListener(null);
    view2131298307 = null;
    view2131298491.setOnClickListener(null);
    view2131298491 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131299073.setOnClickListener(null);
    view2131299073 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131298732.setOnClickListener(null);
    view2131298732 = null;
  }
}
