/*
 * Butter Knife binding for IgnoreDeviceActivity. The constructor looks up each required view in
 * source, assigns it to the activity's matching field, and wires the left title, right title and
 * submit views to closeBack, select and submit. unbind nulls those fields, detaches the three
 * click listeners and clears target, so a second unbind throws IllegalStateException.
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

public class IgnoreDeviceActivity_ViewBinding implements Unbinder {
    private IgnoreDeviceActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View tvTitleBarLeftView;
    private View tvTitleBarRightView;
    private View submitView;

    @UiThread
    public IgnoreDeviceActivity_ViewBinding(IgnoreDeviceActivity target) {
        // The one-argument form binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IgnoreDeviceActivity_ViewBinding(final IgnoreDeviceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ignore_device, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftView = view;
        // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a rapid
        // double tap does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'select'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        tvTitleBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select();
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ignore_device_submit, "field 'tvIgnoreDeviceSubmit' and method 'submit'");
        target.tvIgnoreDeviceSubmit = Utils.castView(view, R.id.tv_ignore_device_submit, "field 'tvIgnoreDeviceSubmit'", TextView.class);
        submitView = view;
        // A repeated tap on submit is debounced the same way, which limits duplicate posts from
        // one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IgnoreDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.tvIgnoreDeviceSubmit = null;
        target.swipeRefreshLayout = null;

        // Listeners are removed so the views no longer call back into the activity after
        // unbinding.
        tvTitleBarLeftView.setOnClickListener(null);
        tvTitleBarLeftView = null;
        tvTitleBarRightView.setOnClickListener(null);
        tvTitleBarRightView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
