/*
 * Connects the annotated view fields of WarningSelectCropActivity to views found under a source
 * view and wires four click handlers. The left title text calls closeBack. The planting time,
 * planting crop and submit views all call onViewClicked, which chooses its action by view id.
 * unbind nulls all eight fields and detaches the four listeners; it may run only once, and a
 * second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WarningSelectCropActivity_ViewBinding implements Unbinder {

    private WarningSelectCropActivity target;

    /**
     * Only the four views with click listeners are kept, so that unbind can detach those
     * listeners.
     */
    private View view2131298838;
    private View view2131298697;
    private View view2131298694;
    private View view2131296415;

    @UiThread
    public WarningSelectCropActivity_ViewBinding(WarningSelectCropActivity target) {
        // The decor view is the search root, so the activity's layout must already be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarningSelectCropActivity_ViewBinding(final WarningSelectCropActivity target, View source) {
        this.target = target;

        View view;
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // step and throws if the view is missing or of the wrong type.
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(
                source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131298838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(
                source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(
                source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tvPlantingName = Utils.findRequiredViewAsType(
                source, R.id.tv_planting_name, "field 'tvPlantingName'", TextView.class);
        // Three views share one handler, so onViewClicked's switch must include every id bound to
        // it here or the click does nothing.
        view = Utils.findRequiredView(source, R.id.tv_planting_time, "field 'tvPlantingTime' and method 'onViewClicked'");
        target.tvPlantingTime = Utils.castView(view, R.id.tv_planting_time, "field 'tvPlantingTime'", TextView.class);
        view2131298697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_planting_crop, "field 'tvPlantingCrop' and method 'onViewClicked'");
        target.tvPlantingCrop = Utils.castView(view, R.id.tv_planting_crop, "field 'tvPlantingCrop'", TextView.class);
        view2131298694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WarningSelectCropActivity target = this.target;
        // This guard makes a repeated unbind throw instead of calling methods on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.tvPlantingName = null;
        target.tvPlantingTime = null;
        target.tvPlantingCrop = null;
        target.btnSubmit = null;

        // Clearing each listener releases the anonymous listener's hold on the activity, so the
        // view no longer keeps the destroyed screen reachable.
        view2131298838.setOnClickListener(null);
        view2131298838 = null;
        view2131298697.setOnClickListener(null);
        view2131298697 = null;
        view2131298694.setOnClickListener(null);
        view2131298694 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
    }
}
