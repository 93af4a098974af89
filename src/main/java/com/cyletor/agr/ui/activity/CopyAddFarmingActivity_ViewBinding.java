/*
 * Connects CopyAddFarmingActivity's layout to its view fields and routes clicks on fourteen of
 * those views back into the activity. The constructor looks up every view by id under a root view.
 * It fails at once if any view is absent or has the wrong type, so a layout change shows up when
 * the screen opens rather than at first use. Each clickable view gets a listener that calls the
 * activity's viewClick, and the left title-bar view calls close first. Each clickable view is also
 * kept in a private field. unbind must be called once: it nulls the activity's fields, then
 * detaches every stored listener.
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

public class CopyAddFarmingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as its "already unbound" marker, so this is non-null only while
   * the bindings are live.
   */
  private CopyAddFarmingActivity target;

  /**
   * This and the fields below hold only views that received a click listener, so unbind can detach
   * them after the activity's own fields have been nulled.
   */
  private View viewTitleBarLeft;

  private View viewStartTime;

  private View viewEndTime;

  private View viewSelectLand;

  private View viewSelectCrop;

  private View viewSelectPark;

  private View viewOperator;

  private View viewSelectType;

  private View viewSelectInputs;

  private View viewAddUserVoice;

  private View viewIgnore;

  private View viewAddSubmit;

  private View viewVoicePlay;

  private View viewDeleteVoice;

  @UiThread
  public CopyAddFarmingActivity_ViewBinding(CopyAddFarmingActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyAddFarmingActivity_ViewBinding(final CopyAddFarmingActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, which needs a separate find and cast step so the same
    // instance can also be stored locally for unbind.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description names the field and both methods, so the exception thrown for a missing view
    // shows everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft', method 'close', and method 'viewClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    // The debouncing listener drops a repeat click that arrives before the current one is handled,
    // so a quick double tap does not run close and viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // close runs before viewClick on the same click, and viewClick still receives the view
        // even if close has already begun finishing the activity.
        target.close();
        target.viewClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not stored here,
    // because unbind only needs to null the activity's field.
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'viewClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'viewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // plantArea and plantAreaLayout are only bound, not clickable, so any behaviour on them comes
    // from the activity itself.
    target.plantArea = Utils.findRequiredViewAsType(source, R.id.plantArea, "field 'plantArea'", EditText.class);
    target.plantAreaLayout = Utils.findRequiredViewAsType(source, R.id.plantAreaLayout, "field 'plantAreaLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_land, "field 'tvSelectLand' and method 'viewClick'");
    target.tvSelectLand = Utils.castView(view, R.id.tv_select_land, "field 'tvSelectLand'", TextView.class);
    viewSelectLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_crop, "field 'tvSelectCrop' and method 'viewClick'");
    target.tvSelectCrop = Utils.castView(view, R.id.tv_select_crop, "field 'tvSelectCrop'", TextView.class);
    viewSelectCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_park, "field 'tvSelectPark' and method 'viewClick'");
    target.tvSelectPark = Utils.castView(view, R.id.tv_select_park, "field 'tvSelectPark'", TextView.class);
    viewSelectPark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tvInputArea = Utils.findRequiredViewAsType(source, R.id.tv_input_area, "field 'tvInputArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClick'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    viewOperator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tvOperatorExternal = Utils.findRequiredViewAsType(source, R.id.tv_operator_external, "field 'tvOperatorExternal'", TextView.class);
    target.tvSelectAttributes1 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes1, "field 'tvSelectAttributes1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'viewClick'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    viewSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
    // The resource id uses a capital I (tv_select_Inputs), and it must match the layout id exactly
    // or the lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_select_Inputs, "field 'tvSelectInputs' and method 'viewClick'");
    target.tvSelectInputs = Utils.castView(view, R.id.tv_select_Inputs, "field 'tvSelectInputs'", TextView.class);
    viewSelectInputs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    // Bound as a TextView, so the cast throws if the layout's view at iv_expand is of another
    // type.
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", TextView.class);
    // The voice controls (add, play, delete) all route to the same viewClick, which tells them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.add_user_voice, "field 'addUserVoice' and method 'viewClick'");
    target.addUserVoice = Utils.castView(view, R.id.add_user_voice, "field 'addUserVoice'", TextView.class);
    viewAddUserVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Both bottom buttons, ignore and submit, go through viewClick just like the field pickers, so
    // the activity's dispatch decides what each one does.
    view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'btIgnore' and method 'viewClick'");
    target.btIgnore = Utils.castView(view, R.id.bt_ignore, "field 'btIgnore'", Button.class);
    viewIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
    target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
    viewAddSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.propertyRv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'propertyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.voice_play, "field 'voicePlay' and method 'viewClick'");
    target.voicePlay = Utils.castView(view, R.id.voice_play, "field 'voicePlay'", TextView.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_voice, "field 'deleteVoice' and method 'viewClick'");
    target.deleteVoice = Utils.castView(view, R.id.delete_voice, "field 'deleteVoice'", ImageView.class);
    viewDeleteVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.llUserInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice, "field 'llUserInputVoice'", LinearLayout.class);
    target.tvInputWorkHour = Utils.findRequiredViewAsType(source, R.id.tv_input_workHour, "field 'tvInputWorkHour'", EditText.class);
    // Eight EditTexts bound in pairs (env1/env11 through env4/env41). None of them has a listener,
    // so they are read and written only by the activity.
    target.evEnv1 = Utils.findRequiredViewAsType(source, R.id.ev_env1, "field 'evEnv1'", EditText.class);
    target.evEnv11 = Utils.findRequiredViewAsType(source, R.id.ev_env11, "field 'evEnv11'", EditText.class);
    target.evEnv2 = Utils.findRequiredViewAsType(source, R.id.ev_env2, "field 'evEnv2'", EditText.class);
    target.evEnv21 = Utils.findRequiredViewAsType(source, R.id.ev_env21, "field 'evEnv21'", EditText.class);
    target.evEnv3 = Utils.findRequiredViewAsType(source, R.id.ev_env3, "field 'evEnv3'", EditText.class);
    target.evEnv31 = Utils.findRequiredViewAsType(source, R.id.ev_env31, "field 'evEnv31'", EditText.class);
    target.evEnv4 = Utils.findRequiredViewAsType(source, R.id.ev_env4, "field 'evEnv4'", EditText.class);
    target.evEnv41 = Utils.findRequiredViewAsType(source, R.id.ev_env41, "field 'evEnv41'", EditText.class);
    // The last two are container layouts with no listener. They are bound last, and unbind also
    // nulls them last among the activity fields.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is cleared before anything else, so a second
    // unbind call hits the null check and throws IllegalStateException.
    CopyAddFarmingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so no view can
    // be reached through these fields after unbind.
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

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference back to it. Each stored view is nulled after its listener is
    // detached.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSelectLand.setOnClickListener(null);
    viewSelectLand = null;
    viewSelectCrop.setOnClickListener(null);
    viewSelectCrop = null;
    viewSelectPark.setOnClickListener(null);
    viewSelectPark = null;
    viewOperator.setOnClickListener(null);
    viewOperator = null;
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
    viewSelectInputs.setOnClickListener(null);
    viewSelectInputs = null;
    viewAddUserVoice.setOnClickListener(null);
    viewAddUserVoice = null;
    viewIgnore.setOnClickListener(null);
    viewIgnore = null;
    viewAddSubmit.setOnClickListener(null);
    viewAddSubmit = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewDeleteVoice.setOnClickListener(null);
    viewDeleteVoice = null;
  }
}
