/*
 * Binds an AddFarmingActivity's view fields to widgets found in a layout tree and routes taps on
 * fourteen of them back to the activity. The constructor looks up each widget by resource id,
 * checks its type, and assigns it to the matching field on the target. For clickable widgets it
 * also installs a debouncing listener that calls viewClick, with close called first for the left
 * title-bar view. The clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners, and unbind clears everything once, throwing on any later call.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddFarmingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. It is set to null by unbind, so a null value also marks
   * this binding as already released.
   */
  private AddFarmingActivity target;

  /**
   * Each of these fourteen fields holds a view that received a click listener in the constructor.
   * They are kept only so unbind can remove that listener and then drop the reference.
   */
  private View view2131298838;

  private View view2131298788;

  private View view2131298473;

  private View view2131298750;

  private View view2131298742;

  private View view2131298752;

  private View view2131298672;

  private View view2131298755;

  private View view2131298732;

  private View view2131296313;

  private View view2131296384;

  private View view2131296378;

  private View view2131299073;

  private View view2131296640;

  @UiThread
  public AddFarmingActivity_ViewBinding(AddFarmingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmingActivity_ViewBinding(final AddFarmingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable widget. The widget is found once, cast for the
    // field, remembered for unbind, and then given its listener.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description string only feeds the error message raised when the id is not found. It
    // names both the field and the methods that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft', method 'close', and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    // The debouncing base class drops a second tap that arrives before the first has been handled,
    // so rapid double taps do not run the handlers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers receive the same tapped view, and close runs before viewClick, so
        // viewClick sees the activity after close has already been called.
        target.close();
        target.viewClick(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // From here on, every clickable widget gets a listener that only forwards the tapped view.
    // viewClick therefore has nothing but that view to tell which control was tapped.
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
    // Fields with no listener need just one combined find-and-cast call, and no reference to them
    // is kept here.
    target.plantArea = Utils.findRequiredViewAsType(source, R.id.plantArea, "field 'plantArea'", EditText.class);
    target.plantAreaLayout = Utils.findRequiredViewAsType(source, R.id.plantAreaLayout, "field 'plantAreaLayout'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_select_park, "field 'tvSelectPark' and method 'viewClick'");
    target.tvSelectPark = Utils.castView(view, R.id.tv_select_park, "field 'tvSelectPark'", TextView.class);
    view2131298752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tvInputArea is typed as EditText despite its prefix, so the layout entry must be an EditText
    // or one of its subclasses.
    target.tvInputArea = Utils.findRequiredViewAsType(source, R.id.tv_input_area, "field 'tvInputArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClick'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    view2131298672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvOperatorExternal = Utils.findRequiredViewAsType(source, R.id.tv_operator_external, "field 'tvOperatorExternal'", TextView.class);
    target.tvSelectAttributes1 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes1, "field 'tvSelectAttributes1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'viewClick'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    view2131298755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // ivSelectBatch is bound but gets no click listener, so taps on it never reach viewClick from
    // this binding.
    target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_Inputs, "field 'tvSelectInputs' and method 'viewClick'");
    target.tvSelectInputs = Utils.castView(view, R.id.tv_select_Inputs, "field 'tvSelectInputs'", TextView.class);
    view2131298732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    // ivExpand is cast to TextView, not ImageView. The type check uses TextView, so the layout
    // must provide a TextView at this id.
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_user_voice, "field 'addUserVoice' and method 'viewClick'");
    target.addUserVoice = Utils.castView(view, R.id.add_user_voice, "field 'addUserVoice'", TextView.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'btIgnore' and method 'viewClick'");
    target.btIgnore = Utils.castView(view, R.id.bt_ignore, "field 'btIgnore'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Uses the support-library RecyclerView class, so the layout must declare that same class for
    // the cast to succeed.
    target.propertyRv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'propertyRv'", RecyclerView.class);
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
    // deleteVoice is the one clickable view cast to ImageView. All the other clickable views are
    // TextView or Button.
    target.deleteVoice = Utils.castView(view, R.id.delete_voice, "field 'deleteVoice'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llUserInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice, "field 'llUserInputVoice'", LinearLayout.class);
    target.tvInputWorkHour = Utils.findRequiredViewAsType(source, R.id.tv_input_workHour, "field 'tvInputWorkHour'", EditText.class);
    // The eight evEnv fields come in pairs, such as evEnv1 and evEnv11, and all of them are bound
    // as EditText with no listeners.
    target.evEnv1 = Utils.findRequiredViewAsType(source, R.id.ev_env1, "field 'evEnv1'", EditText.class);
    target.evEnv11 = Utils.findRequiredViewAsType(source, R.id.ev_env11, "field 'evEnv11'", EditText.class);
    target.evEnv2 = Utils.findRequiredViewAsType(source, R.id.ev_env2, "field 'evEnv2'", EditText.class);
    target.evEnv21 = Utils.findRequiredViewAsType(source, R.id.ev_env21, "field 'evEnv21'", EditText.class);
    target.evEnv3 = Utils.findRequiredViewAsType(source, R.id.ev_env3, "field 'evEnv3'", EditText.class);
    target.evEnv31 = Utils.findRequiredViewAsType(source, R.id.ev_env31, "field 'evEnv31'", EditText.class);
    target.evEnv4 = Utils.findRequiredViewAsType(source, R.id.ev_env4, "field 'evEnv4'", EditText.class);
    target.evEnv41 = Utils.findRequiredViewAsType(source, R.id.ev_env41, "field 'evEnv41'", EditText.class);
    // These last two lookups still throw if their ids are missing. By this point every listener
    // has already been attached, so a failure here leaves live listeners on earlier views.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmingActivity target = this.target;
    // A second call fails loudly instead of running setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so an unbind that fails midway still counts as done.
    this.target = null;

    // Nulling the widget fields stops the activity from holding views after unbinding. Code in the
    // activity must not read these fields afterwards, because they will be null.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.plantArea = null;
    target.plantAreaLayout = null;
    target.tvSelectLand = null;
    target.tvSelectCrop = null;
    target.tvSelectPark = null;
    target.tvInputArea = null;
    target.tvOperator = null;
    target.tvOperatorExternal = null;
    target.tvSelectAttributes1 = null;
    target.tvSelectType = null;
    target.ivSelectBatch = null;
    target.tvSelectInputs = null;
    target.tvNote = null;
    target.ivExpand = null;
    target.addUserVoice = null;
    target.btIgnore = null;
    target.btAddSubmit = null;
    target.propertyRv = null;
    target.voicePlay = null;
    target.voiceTime = null;
    target.deleteVoice = null;
    target.llUserInputVoice = null;
    target.tvInputWorkHour = null;
    target.evEnv1 = null;
    target.evEnv11 = null;
    target.evEnv2 = null;
    target.evEnv21 = null;
    target.evEnv3 = null;
    target.evEnv31 = null;
    target.evEnv4 = null;
    target.evEnv41 = null;
    target.parentLayout = null;
    target.submitLayout = null;

    // Each listener captures target, so removing it keeps the views from holding the activity. The
    // constructor sets all fourteen fields before returning, so none of them is null here.
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298788.setOnClickListener(null);
    view2131298788 = null;
    view2131298473.setOnClickListener(null);
    view2131298473 = null;
    view2131298750.setOnClickListener(null);
    view2131298750 = null;
    view2131298742.setOnClickListener(null);
    view2131298742 = null;
    view2131298752.setOnClickListener(null);
    view2131298752 = null;
    view2131298672.setOnClickListener(null);
    view2131298672 = null;
    view2131298755.setOnClickListener(null);
    view2131298755 = null;
    view2131298732.setOnClickListener(null);
    view2131298732 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131299073.setOnClickListener(null);
    view2131299073 = null;
    // This is the last detach-then-null pair; once it runs, this binding holds no views and no
    // target.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
