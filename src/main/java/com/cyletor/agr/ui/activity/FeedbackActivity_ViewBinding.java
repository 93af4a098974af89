/*
 * Binds the feedback screen's views into FeedbackActivity fields, sends their clicks to the
 * activity, and undoes both on unbind. The constructor looks up each id under a root view, casts
 * it to the field's type and stores it on the activity. Each clickable view also gets a debounced
 * listener that calls closeBack or onViewClicked, and that view is kept in a private viewN field.
 * unbind may run only once after construction; it nulls the activity's fields and then removes the
 * listeners through the viewN fields.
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

/**
 * target is non-null from construction until the first unbind, and unbind uses it to detect a
 * repeated call.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searching from the window's decor view covers the whole window, so the activity's
        // content layout must already be set or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        // Stored before any lookup so unbind can reach the activity later; the parameter is final
        // because every click listener below captures it.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is not found under source
        // or the view is not a TextView, and the quoted text names the field in that message.
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        View view;
        // A view that both fills a field and takes a click is found once, cast into the field, and
        // the same View then gets the listener. If tv_title_bar_left were missing, the error would
        // cite field 'tvTitleBarLeft' and method 'closeBack'.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        // Kept so unbind can remove this listener; nulling tvTitleBarLeft alone would leave the
        // listener attached to the view.
        view2 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.reFeedbackGuessWantAsk = Utils.findRequiredViewAsType(source, R.id.re_feedback_guess_want_ask, "field 'reFeedbackGuessWantAsk'", RecyclerView.class);
        // The radio buttons, the group, the voice controls, the submit button and the
        // guess-want-ask text all call one onViewClicked with the clicked view p0, so the handler
        // must tell them apart from p0 itself.
        view = Utils.findRequiredView(source, R.id.rb_feedback_dysfunction, "field 'rbFeedbackDysfunction' and method 'onViewClicked'");
        target.rbFeedbackDysfunction = Utils.castView(view, R.id.rb_feedback_dysfunction, "field 'rbFeedbackDysfunction'", RadioButton.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_feedback_optimization, "field 'rbFeedbackOptimization' and method 'onViewClicked'");
        target.rbFeedbackOptimization = Utils.castView(view, R.id.rb_feedback_optimization, "field 'rbFeedbackOptimization'", RadioButton.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_feedback_other_feedback, "field 'rbFeedbackOtherFeedback' and method 'onViewClicked'");
        target.rbFeedbackOtherFeedback = Utils.castView(view, R.id.rb_feedback_other_feedback, "field 'rbFeedbackOtherFeedback'", RadioButton.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The group is cast as a RadioGroup, so the element at group_feedback must be one; its own
        // click listener is separate from the listeners on the three buttons.
        view = Utils.findRequiredView(source, R.id.group_feedback, "field 'groupFeedback' and method 'onViewClicked'");
        target.groupFeedback = Utils.castView(view, R.id.group_feedback, "field 'groupFeedback'", RadioGroup.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_feedback_note is bound as an EditText despite its prefix, because the cast checks the
        // view's actual type and not the id name.
        target.tvFeedbackNote = Utils.findRequiredViewAsType(source, R.id.tv_feedback_note, "field 'tvFeedbackNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_feedback_voice, "field 'tvFeedbackVoice' and method 'onViewClicked'");
        target.tvFeedbackVoice = Utils.castView(view, R.id.tv_feedback_voice, "field 'tvFeedbackVoice'", TextView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_voice_play, "field 'feedbackVoicePlay' and method 'onViewClicked'");
        target.feedbackVoicePlay = Utils.castView(view, R.id.feedback_voice_play, "field 'feedbackVoicePlay'", TextView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_voice_time, "field 'feedbackVoiceTime' and method 'onViewClicked'");
        target.feedbackVoiceTime = Utils.castView(view, R.id.feedback_voice_time, "field 'feedbackVoiceTime'", TextView.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_voice, "field 'deleteVoice' and method 'onViewClicked'");
        target.deleteVoice = Utils.castView(view, R.id.delete_voice, "field 'deleteVoice'", ImageView.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views get no listener and so no viewN slot; unbind only nulls their fields.
        target.llFeedbackInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_feedback_input_voice, "field 'llFeedbackInputVoice'", LinearLayout.class);
        target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photoFrame, "field 'photoFrame'", FrameLayout.class);
        target.edFeedbackPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_feedback_phone_number, "field 'edFeedbackPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_feedback_submit, "field 'btFeedbackSubmit' and method 'onViewClicked'");
        target.btFeedbackSubmit = Utils.castView(view, R.id.bt_feedback_submit, "field 'btFeedbackSubmit'", Button.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is bound here, with no activity field, so view12 is the only reference
        // unbind can use to remove it.
        view12 = Utils.findRequiredView(source, R.id.tv_feedback_guess_want_ask, "method 'onViewClicked'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Overrides must call this method (CallSuper). It reads target into a local and nulls
     * this.target before clearing anything, so a second call throws at the null check instead of
     * touching the activity again.
     */
    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds none of these views, and any later code in the activity
        // that reads these fields sees null.
        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.reFeedbackGuessWantAsk = null;
        target.rbFeedbackDysfunction = null;
        target.rbFeedbackOptimization = null;
        target.rbFeedbackOtherFeedback = null;
        target.groupFeedback = null;
        target.tvFeedbackNote = null;
        target.tvFeedbackVoice = null;
        target.feedbackVoicePlay = null;
        target.feedbackVoiceTime = null;
        target.deleteVoice = null;
        target.llFeedbackInputVoice = null;
        target.photoFrame = null;
        target.edFeedbackPhoneNumber = null;
        target.btFeedbackSubmit = null;

        // The listeners capture the activity, so each one is removed from its view and the
        // reference is dropped, in binding order from view2 (closeBack) to view12.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
    }
    /**
     * Each slot holds one view that received a listener: view2 is the back title item and view3 to
     * view12 are the onViewClicked views.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
}
