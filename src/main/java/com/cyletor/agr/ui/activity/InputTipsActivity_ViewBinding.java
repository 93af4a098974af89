/*
 * Butter Knife binding for InputTipsActivity. It assigns the activity's six view fields from
 * source, and only the left title is clickable, calling closeBack through a debounced listener.
 * unbind nulls every field, detaches that listener and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class InputTipsActivity_ViewBinding implements Unbinder {
    private InputTipsActivity target;

    /**
     * Only the left title has a click listener, so it is the only view kept for unbinding.
     */
    private View tvTitleBarLeftView;

    @UiThread
    public InputTipsActivity_ViewBinding(InputTipsActivity target) {
        // Binds against the activity window's decor view when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputTipsActivity_ViewBinding(final InputTipsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        // The view must be the support-library SearchView, or findRequiredViewAsType throws when
        // binding.
        target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", SearchView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.input_tip_list, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the null check.
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.keyWord = null;
        target.mRecycler = null;

        // Detaching the listener stops the title view from calling closeBack after the activity is
        // unbound.
        tvTitleBarLeftView.setOnClickListener(null);
        tvTitleBarLeftView = null;
    }
}
