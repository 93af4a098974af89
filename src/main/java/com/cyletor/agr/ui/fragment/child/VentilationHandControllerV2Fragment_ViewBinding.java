/*
 * Connects a VentilationHandControllerV2Fragment to its inflated layout. The constructor looks up
 * each view by resource id in the given root and assigns it to the fragment's field. For eight
 * clickable views it also installs a debouncing click listener that forwards to the fragment's
 * onClick or onViewClicked. Those eight views are also kept in this object's own fields so unbind
 * can detach their listeners. The constructor must run before the fragment uses its view fields,
 * and unbind is called once when the view is torn down; after that every bound field is null.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyCircleProgress;
import com.cyletor.agr.view.RoundImageView;
import com.cyletor.agr.view.mySeekBar.MyCustomBubbleSeekBar;

public class VentilationHandControllerV2Fragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. unbind sets this to null, and a null here is how a second
     * unbind is detected.
     */
    private VentilationHandControllerV2Fragment target;

    /**
     * These clickable views are held only so unbind can remove their listeners. The fragment's own
     * fields are cleared separately and hold cast references to the same views.
     */
    private View rimgVentilationControllerView;
    private View btVentilationControllerSubmitView;
    private View tvVentilationScreenshotView;
    private View tvVentilationStopView;
    private View tvVentilationOpenView;
    private View tvVentilationCloseView;
    private View tvVentilationStatusView;
    private View tvVentilationaRefactionView;

    @UiThread
    public VentilationHandControllerV2Fragment_ViewBinding(final VentilationHandControllerV2Fragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the untyped view so the same reference can be
        // cast into the fragment field, stored here, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rimg_ventilation_controller, "field 'rimgVentilationController' and method 'onClick'");
        target.rimgVentilationController = Utils.castView(view, R.id.rimg_ventilation_controller, "field 'rimgVentilationController'", RoundImageView.class);
        rimgVentilationControllerView = view;
        // DebouncingOnClickListener ignores repeat taps until the current one has been handled on
        // the main thread, then calls doClick. doClick hands the tapped view to the fragment so
        // onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener, so unbind
        // only needs to null their fields.
        target.tvVentilationHumValue = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_hum_value, "field 'tvVentilationHumValue'", TextView.class);
        target.tvVentilationTemValue = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_tem_value, "field 'tvVentilationTemValue'", TextView.class);
        target.tvVentilationControllerCurrent = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_controller_current, "field 'tvVentilationControllerCurrent'", TextView.class);
        target.tvVentilationControllerMax = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_controller_max, "field 'tvVentilationControllerMax'", TextView.class);
        target.seekBarVentilationControllerCurrent = Utils.findRequiredViewAsType(source, R.id.seekBar_ventilation_controller_current, "field 'seekBarVentilationControllerCurrent'", MyCustomBubbleSeekBar.class);

        // The submit, stop, open and close views route to onViewClicked, while the image,
        // screenshot, status and arefaction views route to onClick. Moving a view between the two
        // groups means changing which handler its listener calls here.
        view = Utils.findRequiredView(source, R.id.bt_ventilation_controller_submit, "field 'btVentilationControllerSubmit' and method 'onViewClicked'");
        target.btVentilationControllerSubmit = Utils.castView(view, R.id.bt_ventilation_controller_submit, "field 'btVentilationControllerSubmit'", Button.class);
        btVentilationControllerSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ventilation_screenshot, "field 'tvVentilationScreenshot' and method 'onClick'");
        target.tvVentilationScreenshot = Utils.castView(view, R.id.tv_ventilation_screenshot, "field 'tvVentilationScreenshot'", TextView.class);
        tvVentilationScreenshotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ventilation_stop, "field 'tvVentilationStop' and method 'onViewClicked'");
        target.tvVentilationStop = Utils.castView(view, R.id.tv_ventilation_stop, "field 'tvVentilationStop'", TextView.class);
        tvVentilationStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ventilation_open, "field 'tvVentilationOpen' and method 'onViewClicked'");
        target.tvVentilationOpen = Utils.castView(view, R.id.tv_ventilation_open, "field 'tvVentilationOpen'", TextView.class);
        tvVentilationOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ventilation_close, "field 'tvVentilationClose' and method 'onViewClicked'");
        target.tvVentilationClose = Utils.castView(view, R.id.tv_ventilation_close, "field 'tvVentilationClose'", TextView.class);
        tvVentilationCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ventilation_status, "field 'tvVentilationStatus' and method 'onClick'");
        target.tvVentilationStatus = Utils.castView(view, R.id.tv_ventilation_status, "field 'tvVentilationStatus'", TextView.class);
        tvVentilationStatusView = view;
        // Unlike the other onClick bindings, this listener calls the fragment's no-argument
        // onClick and does not pass the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ventilation_arefaction, "field 'tvVentilationaRefaction' and method 'onClick'");
        target.tvVentilationaRefaction = Utils.castView(view, R.id.tv_ventilation_arefaction, "field 'tvVentilationaRefaction'", TextView.class);
        tvVentilationaRefactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views, including the video container, its checkbox and the progress
        // circle, are bound without listeners.
        target.tvVentilationamMinValue = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_min_value, "field 'tvVentilationamMinValue'", TextView.class);
        target.llVentilationValue = Utils.findRequiredViewAsType(source, R.id.ll_ventilation_value, "field 'llVentilationValue'", LinearLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
        target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", FrameLayout.class);
        target.ckVideo = Utils.findRequiredViewAsType(source, R.id.rb_video_selected, "field 'ckVideo'", CheckBox.class);
        target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", MyCircleProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VentilationHandControllerV2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field on the fragment so its views are not referenced after the
        // layout is destroyed; the fragment must not use these fields after this point.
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
        target.tvVentilationStatus = null;
        target.tvVentilationaRefaction = null;
        target.tvVentilationamMinValue = null;
        target.llVentilationValue = null;
        target.videoLayout = null;
        target.videoFrame = null;
        target.ckVideo = null;
        target.circleProgress = null;

        // Detaches each stored listener before dropping the reference. The anonymous listeners
        // capture the fragment and would otherwise keep it reachable from any view that outlives
        // the binding.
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
        tvVentilationCloseView = null;
        tvVentilationStatusView.setOnClickListener(null);
        tvVentilationStatusView = null;
        tvVentilationaRefactionView.setOnClickListener(null);
        tvVentilationaRefactionView = null;
    }
}
