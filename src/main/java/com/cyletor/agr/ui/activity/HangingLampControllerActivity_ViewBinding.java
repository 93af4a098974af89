/*
 * Connects HangingLampControllerActivity to its layout. The constructor looks up each required
 * view by id, assigns it to the activity's field, and routes clicks on three of them to the
 * activity's handlers. unbind reverses this by clearing the fields and listeners. After that the
 * binding must not be reused.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class HangingLampControllerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; it being null means unbind has already run.
     */
    private HangingLampControllerActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View tvTitleBarLeftView;
    private View tvCompileView;
    private View tvAddView;

    @UiThread
    public HangingLampControllerActivity_ViewBinding(HangingLampControllerActivity target) {
        // Binds against the activity's window decor view, so every view id is looked up inside
        // that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HangingLampControllerActivity_ViewBinding(final HangingLampControllerActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The title's left view is both a bound field and a click target, so it is found once and
        // then cast for the field.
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
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_batch, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onViewClicked'");
        target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        tvCompileView = view;
        // The compile and add buttons share the single handler onViewClicked, which tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every bound field and listener so the views no longer hold references back to the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        HangingLampControllerActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.tvCompile = null;
        target.tvAdd = null;

        tvTitleBarLeftView.setOnClickListener(null);
        tvTitleBarLeftView = null;
        tvCompileView.setOnClickListener(null);
        tvCompileView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
