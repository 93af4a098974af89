/*
 * Wires HangingNameSettingActivity's annotated fields to views and its title-bar clicks to
 * closeBack() and submit(). The constructor looks up each view in the given source, which is the
 * window's decor view by default. Every lookup is required, so a missing id or a wrong view type
 * fails binding at once. The two clickable views are kept in fields so that unbind() can detach
 * their listeners.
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

public class HangingNameSettingActivity_ViewBinding implements Unbinder {
    private HangingNameSettingActivity target;

    private View view2131298838;
    private View view2131298839;

    @UiThread
    public HangingNameSettingActivity_ViewBinding(HangingNameSettingActivity activity) {
        // Binds against the whole window, so the activity's content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HangingNameSettingActivity_ViewBinding(final HangingNameSettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131298838 = view;
        // Debounced listener, so quick repeated taps are collapsed instead of each one calling
        // closeBack().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'submit'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        view2131298839 = view;
        // Also debounced, which keeps a fast double tap from opening two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_batch, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HangingNameSettingActivity target = this.target;
        // unbind() may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and removing both click listeners drops the binding's hold on the
        // activity's views.
        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;

        view2131298838.setOnClickListener(null);
        view2131298838 = null;
        view2131298839.setOnClickListener(null);
        view2131298839 = null;
    }
}
