/*
 * Connects AddPlantedCropsActivity to its layout: it looks up each view by id, stores it in the
 * activity's annotated fields, and routes clicks on nine views to onViewClicked. The constructor
 * does all the wiring at once on the UI thread. unbind() reverses it by nulling the activity's
 * fields and removing each click listener, and it may be called only once. The view fields here
 * let unbind() reach the clickable views after the activity's own references are cleared.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddPlantedCropsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private AddPlantedCropsActivity target;

    /**
     * One field per clickable view, kept so unbind() can detach its listener. Views bound only as
     * fields, with no click handler, have no entry here.
     */
    private View view2131297056;

    private View view2131296376;

    private View view2131298297;

    private View view2131298296;

    private View view2131298294;

    private View view2131298293;

    private View view2131298838;

    private View view2131296377;

    private View view2131296375;

    /**
     * Uses the window's decor view as the root, so lookups search the activity's whole content.
     */
    @UiThread
    public AddPlantedCropsActivity_ViewBinding(AddPlantedCropsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPlantedCropsActivity_ViewBinding(final AddPlantedCropsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has the wrong type. A layout change therefore fails here rather than as a later
        // null.
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // A view that is both a field and a click target is fetched once, cast into its field,
        // remembered for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131298838 = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until a posted
        // task enables them again, so a quick double tap reaches onViewClicked once. The clicked
        // view is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tvAddPlantedCropsFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_add_planted_crops_farmland_name, "field 'tvAddPlantedCropsFarmlandName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_planted_crops_crop_name, "field 'tvAddPlantedCropsCropName' and method 'onViewClicked'");
        target.tvAddPlantedCropsCropName = Utils.castView(view, R.id.tv_add_planted_crops_crop_name, "field 'tvAddPlantedCropsCropName'", TextView.class);
        view2131298293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_planted_crops_start_time, "field 'tvAddPlantedCropsStartTime' and method 'onViewClicked'");
        target.tvAddPlantedCropsStartTime = Utils.castView(view, R.id.tv_add_planted_crops_start_time, "field 'tvAddPlantedCropsStartTime'", TextView.class);
        view2131298297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_planted_crops_picking_time, "field 'tvAddPlantedCropsPickingTime' and method 'onViewClicked'");
        target.tvAddPlantedCropsPickingTime = Utils.castView(view, R.id.tv_add_planted_crops_picking_time, "field 'tvAddPlantedCropsPickingTime'", TextView.class);
        view2131298296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_planted_crops_end_time, "field 'tvAddPlantedCropsEndTime' and method 'onViewClicked'");
        target.tvAddPlantedCropsEndTime = Utils.castView(view, R.id.tv_add_planted_crops_end_time, "field 'tvAddPlantedCropsEndTime'", TextView.class);
        view2131298294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button is bound as Btn, which the activity shows or hides depending on
        // whether a plan loaded.
        view = Utils.findRequiredView(source, R.id.bt_add_planted_crops_submit, "field 'Btn' and method 'onViewClicked'");
        target.Btn = Utils.castView(view, R.id.bt_add_planted_crops_submit, "field 'Btn'", Button.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        // These three views have no field in the activity, only the click handler, so they are
        // looked up without a cast.
        view = Utils.findRequiredView(source, R.id.iv_add_planted_crops_crop_next, "method 'onViewClicked'");
        view2131297056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add_planted_crops_delete, "method 'onViewClicked'");
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add_planted_crops_switch, "method 'onViewClicked'");
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields first, then removes every listener, so the views no longer
     * hold the activity through their callbacks.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddPlantedCropsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.tvAddPlantedCropsFarmlandName = null;
        target.tvAddPlantedCropsCropName = null;
        target.tvAddPlantedCropsStartTime = null;
        target.tvAddPlantedCropsPickingTime = null;
        target.tvAddPlantedCropsEndTime = null;
        target.Btn = null;
        target.layoutBottom = null;

        // Each listener is removed before its field is dropped, because the field is the only
        // reference to that view left here.
        view2131298838.setOnClickListener(null);
        view2131298838 = null;
        view2131298293.setOnClickListener(null);
        view2131298293 = null;
        view2131298297.setOnClickListener(null);
        view2131298297 = null;
        view2131298296.setOnClickListener(null);
        view2131298296 = null;
        view2131298294.setOnClickListener(null);
        view2131298294 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131297056.setOnClickListener(null);
        view2131297056 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
    }
}
