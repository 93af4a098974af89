/*
 * Wires the create-recommend screen's views into the fields of a CreateRecommendActivity, routes
 * taps on two of them to its methods, and undoes all of it on unbind. The constructor looks up
 * each view by id under a root view and casts it to its field type. It then attaches debouncing
 * click listeners to the left title text and the commit button. Both listener views are kept in
 * fields so unbind can detach them, and unbind may be called only once after construction.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class CreateRecommendActivity_ViewBinding implements Unbinder {
    private CreateRecommendActivity target;

    private View tvTitleBarLeftView;
    private View commitView;

    @UiThread
    public CreateRecommendActivity_ViewBinding(CreateRecommendActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window; the
        // content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateRecommendActivity_ViewBinding(final CreateRecommendActivity target, View source) {
        this.target = target;

        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The view is fetched without a cast first because it is both a field and a click target;
        // the description names both in the error thrown if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftView = view;
        // The debouncing listener drops taps that arrive before the main thread re-enables
        // clicking after the previous one, so a quick double tap on the back text calls closeBack
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.progressIv = Utils.findRequiredViewAsType(source, R.id.progressIv, "field 'progressIv'", ImageView.class);
        target.animImg = Utils.findRequiredViewAsType(source, R.id.animImg, "field 'animImg'", ImageView.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
        target.plantingProgram = Utils.findRequiredViewAsType(source, R.id.planting_program, "field 'plantingProgram'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'submitPlan'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        commitView = view;
        // Same debouncing applies here, so a fast double tap on commit submits the plan once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitPlan();
            }
        });
        target.plantingProgramList = Utils.findRequiredViewAsType(source, R.id.planting_program_list, "field 'plantingProgramList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateRecommendActivity target = this.target;
        // A second unbind finds target already null and throws here, so the clear-out below runs
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.progressIv = null;
        target.animImg = null;
        target.progressTv = null;
        target.plantingProgram = null;
        target.commit = null;
        target.plantingProgramList = null;

        // Detaching the listeners drops the anonymous classes that capture the activity, so these
        // views no longer keep it reachable.
        tvTitleBarLeftView.setOnClickListener(null);
        tvTitleBarLeftView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
