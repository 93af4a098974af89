/*
 * Connects CamerasActivity's annotated fields, including the rv_forwards_img list and the refresh
 * layout, to views found under a root view, and routes a debounced click on the left title text to
 * closeBack. Without a root argument, the activity window's decor view is searched. Each lookup
 * fails if its view is missing or has the wrong type. unbind nulls every field and detaches the
 * listener, and it can be called only once, since target is cleared first.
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

public class CamerasActivity_ViewBinding implements Unbinder {
    private CamerasActivity target;

    /**
     * Held so that unbind can detach the listener from the exact view it was set on.
     */
    private View view2131298838;

    @UiThread
    public CamerasActivity_ViewBinding(CamerasActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CamerasActivity_ViewBinding(final CamerasActivity target, View source) {
        this.target = target;

        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        View view;
        // A single lookup backs both the tvTitleBarLeft field and the closeBack click, so the
        // error text mentions both.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131298838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.rvForwardsImg = Utils.findRequiredViewAsType(source, R.id.rv_forwards_img, "field 'rvForwardsImg'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CamerasActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, a repeated unbind call throws at the check above.
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.rvForwardsImg = null;
        target.swipeRefreshLayout = null;

        // Removing the listener releases the anonymous listener's captured reference to the
        // activity.
        view2131298838.setOnClickListener(null);
        view2131298838 = null;
    }
}
