/*
 * Looks up each of FarmingFeedBackActivity's 41 view fields under a root view and casts it to its
 * declared type. Binding stops with an exception if an id is missing or the view has the wrong
 * class. Eleven of those views also get a click listener, and every listener calls the same
 * target.viewClick with the tapped view, so the activity must tell them apart by that view. Each
 * clickable view is also kept in a private field here. unbind uses these fields to detach the
 * listeners after it has nulled the activity's own fields. A binding can be unbound once; a second
 * call throws.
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
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FarmingFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which treats null as already unbound.
     */
    private FarmingFeedBackActivity target;

    /**
     * One field per clickable view, eleven in all. They hold the listener owners apart from the
     * activity's fields, which unbind nulls before detaching listeners.
     */
    private View tvTitleBarLeftClickView;
    private View tvTitleBarRightClickView;
    private View voicePlayClickView;
    private View addUserVoiceFeedbackClickView;
    private View voicePlayFeedbackClickView;
    private View deleteVoiceFeedbackClickView;
    private View tvSelectInputsClickView;
    private View btAddSubmitClickView;
    private View ivZhibiaoClickView;
    private View ivWentiClickView;
    private View ivTouruClickView;

    @UiThread
    public FarmingFeedBackActivity_ViewBinding(FarmingFeedBackActivity target) {
        // Uses the window's decor view as the search root, so binding must come after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FarmingFeedBackActivity_ViewBinding(final FarmingFeedBackActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a field and a listener: the view is found once,
        // cast for the field, then given the listener, rather than looked up twice.
        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The description names both the field and viewClick, and it is the text of the exception
        // thrown if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'viewClick'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftClickView = view;
        // Passing p0 lets viewClick branch on the tapped view's id. The debouncing listener drops
        // a click that arrives before it re-enables itself, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The right title-bar view shares viewClick with the left one, so the two differ only by
        // the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'viewClick'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        tvTitleBarRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Fields bound this way are found and cast in one step and get no listener.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.ivFarming = Utils.findRequiredViewAsType(source, R.id.iv_farming, "field 'ivFarming'", ImageView.class);
        target.tvFarmingName = Utils.findRequiredViewAsType(source, R.id.tv_farming_name, "field 'tvFarmingName'", TextView.class);
        target.tvLandName = Utils.findRequiredViewAsType(source, R.id.tv_land_name, "field 'tvLandName'", TextView.class);
        target.tvCropName = Utils.findRequiredViewAsType(source, R.id.tv_crop_name, "field 'tvCropName'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // voicePlay is a TextView that is also clickable, which is why it takes the two-step
        // find-then-cast path.
        view = Utils.findRequiredView(source, R.id.voice_play, "field 'voicePlay' and method 'viewClick'");
        target.voicePlay = Utils.castView(view, R.id.voice_play, "field 'voicePlay'", TextView.class);
        voicePlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
        target.llUserInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice, "field 'llUserInputVoice'", LinearLayout.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        // seekBar gets no listener here, so any progress handling has to be attached by the
        // activity itself.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        // tvInputPick is cast to EditText, not TextView. The layout's widget must be an EditText,
        // or binding throws.
        target.tvInputPick = Utils.findRequiredViewAsType(source, R.id.tv_input_pick, "field 'tvInputPick'", EditText.class);
        target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
        // Add, play and delete controls for the second voice area each get their own listener, all
        // ending in viewClick.
        view = Utils.findRequiredView(source, R.id.add_user_voice_feedback, "field 'addUserVoiceFeedback' and method 'viewClick'");
        target.addUserVoiceFeedback = Utils.castView(view, R.id.add_user_voice_feedback, "field 'addUserVoiceFeedback'", TextView.class);
        addUserVoiceFeedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_play_feedback, "field 'voicePlayFeedback' and method 'viewClick'");
        target.voicePlayFeedback = Utils.castView(view, R.id.voice_play_feedback, "field 'voicePlayFeedback'", TextView.class);
        voicePlayFeedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.voiceTimeFeedback = Utils.findRequiredViewAsType(source, R.id.voice_time_feedback, "field 'voiceTimeFeedback'", TextView.class);
        // deleteVoiceFeedback is cast to ImageView, unlike the TextView voice controls next to it.
        view = Utils.findRequiredView(source, R.id.delete_voice_feedback, "field 'deleteVoiceFeedback' and method 'viewClick'");
        target.deleteVoiceFeedback = Utils.castView(view, R.id.delete_voice_feedback, "field 'deleteVoiceFeedback'", ImageView.class);
        deleteVoiceFeedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.llUserInputVoiceFeedback = Utils.findRequiredViewAsType(source, R.id.ll_user_input_voice_feedback, "field 'llUserInputVoiceFeedback'", LinearLayout.class);
        // Like tvInputPick, tvNoteFeedback is bound as an EditText.
        target.tvNoteFeedback = Utils.findRequiredViewAsType(source, R.id.tv_note_feedback, "field 'tvNoteFeedback'", EditText.class);
        // The id tv_select_Inputs has a capital I, and the layout resource must use the same
        // spelling for this lookup to succeed.
        view = Utils.findRequiredView(source, R.id.tv_select_Inputs, "field 'tvSelectInputs' and method 'viewClick'");
        target.tvSelectInputs = Utils.castView(view, R.id.tv_select_Inputs, "field 'tvSelectInputs'", TextView.class);
        tvSelectInputsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // propertyRv is only found here. Its adapter and layout manager are left for the activity
        // to set.
        target.propertyRv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'propertyRv'", RecyclerView.class);
        // The submit button also routes through viewClick, so submission logic is picked there by
        // view id.
        view = Utils.findRequiredView(source, R.id.bt_add_submit, "field 'btAddSubmit' and method 'viewClick'");
        target.btAddSubmit = Utils.castView(view, R.id.bt_add_submit, "field 'btAddSubmit'", Button.class);
        btAddSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        target.tvTouruTopic = Utils.findRequiredViewAsType(source, R.id.tv_touru_topic, "field 'tvTouruTopic'", TextView.class);
        target.tvTouruType = Utils.findRequiredViewAsType(source, R.id.tv_touru_type, "field 'tvTouruType'", TextView.class);
        target.llProperty = Utils.findRequiredViewAsType(source, R.id.ll_property, "field 'llProperty'", LinearLayout.class);
        // scrollView is held as a field, so the activity can scroll the page from code.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
        // ivZhibiao, ivWenti and ivTouru are clickable ImageViews. Each has a LinearLayout field
        // with the same suffix (llZhibiao, llWenti, llTouru), though this class links them only by
        // name.
        view = Utils.findRequiredView(source, R.id.iv_zhibiao, "field 'ivZhibiao' and method 'viewClick'");
        target.ivZhibiao = Utils.castView(view, R.id.iv_zhibiao, "field 'ivZhibiao'", ImageView.class);
        ivZhibiaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.llZhibiao = Utils.findRequiredViewAsType(source, R.id.ll_zhibiao, "field 'llZhibiao'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_wenti, "field 'ivWenti' and method 'viewClick'");
        target.ivWenti = Utils.castView(view, R.id.iv_wenti, "field 'ivWenti'", ImageView.class);
        ivWentiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_touru, "field 'ivTouru' and method 'viewClick'");
        target.ivTouru = Utils.castView(view, R.id.iv_touru, "field 'ivTouru'", ImageView.class);
        ivTouruClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.llTouru = Utils.findRequiredViewAsType(source, R.id.ll_touru, "field 'llTouru'", LinearLayout.class);
        target.llWenti = Utils.findRequiredViewAsType(source, R.id.ll_wenti, "field 'llWenti'", LinearLayout.class);
        // vWeight stays a plain View, so no cast is done and any widget type with this id will
        // bind.
        target.vWeight = Utils.findRequiredView(source, R.id.v_weight, "field 'vWeight'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local before the field is cleared, so the lines below can still
        // reach the activity.
        FarmingFeedBackActivity target = this.target;
        // A second unbind reaches this line with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes the method fail fast on reuse, even if a later line
        // throws.
        this.target = null;

        // All 41 fields set in the constructor are nulled, so the activity no longer holds views
        // after unbind. Their order among themselves does not matter.
        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.ivFarming = null;
        target.tvFarmingName = null;
        target.tvLandName = null;
        target.tvCropName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.voicePlay = null;
        target.voiceTime = null;
        target.llUserInputVoice = null;
        target.tvNote = null;
        target.seekBar = null;
        target.tvInputPick = null;
        target.photoFrame = null;
        target.addUserVoiceFeedback = null;
        target.voicePlayFeedback = null;
        target.voiceTimeFeedback = null;
        target.deleteVoiceFeedback = null;
        target.llUserInputVoiceFeedback = null;
        target.tvNoteFeedback = null;
        target.tvSelectInputs = null;
        target.propertyRv = null;
        target.btAddSubmit = null;
        target.submitLayout = null;
        target.tvWeight = null;
        target.tvCurrent = null;
        target.tvTouruTopic = null;
        target.tvTouruType = null;
        target.llProperty = null;
        target.scrollView = null;
        target.llWeight = null;
        target.ivZhibiao = null;
        target.llZhibiao = null;
        target.ivWenti = null;
        target.ivTouru = null;
        target.llTouru = null;
        target.llWenti = null;
        target.vWeight = null;

        // Listeners are detached through the fields kept in this class, because the activity's
        // fields are already null. Each listener holds the activity, so removing it drops the
        // view's path back to that activity.
        tvTitleBarLeftClickView.setOnClickListener(null);
        tvTitleBarLeftClickView = null;
        tvTitleBarRightClickView.setOnClickListener(null);
        tvTitleBarRightClickView = null;
        voicePlayClickView.setOnClickListener(null);
        voicePlayClickView = null;
        addUserVoiceFeedbackClickView.setOnClickListener(null);
        addUserVoiceFeedbackClickView = null;
        voicePlayFeedbackClickView.setOnClickListener(null);
        voicePlayFeedbackClickView = null;
        deleteVoiceFeedbackClickView.setOnClickListener(null);
        deleteVoiceFeedbackClickView = null;
        tvSelectInputsClickView.setOnClickListener(null);
        tvSelectInputsClickView = null;
        btAddSubmitClickView.setOnClickListener(null);
        btAddSubmitClickView = null;
        ivZhibiaoClickView.setOnClickListener(null);
        ivZhibiaoClickView = null;
        ivWentiClickView.setOnClickListener(null);
        ivWentiClickView = null;
        ivTouruClickView.setOnClickListener(null);
        ivTouruClickView = null;
    }
}
