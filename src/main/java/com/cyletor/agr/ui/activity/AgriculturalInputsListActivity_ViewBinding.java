/*
 * Binds the four views that AgriculturalInputsListActivity uses to its fields and sends debounced
 * clicks on the title-bar left view to closeBack. The list and refresh layout are only found and
 * cast, with no listener. unbind nulls all four fields, detaches the one listener and throws if
 * called a second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AgriculturalInputsListActivity_ViewBinding implements Unbinder {
    private AgriculturalInputsListActivity target;
    /**
     * Kept so unbind can detach the listener after it has nulled the activity's field for this
     * view.
     */
    private View titleBarLeftView;

    @UiThread
    public AgriculturalInputsListActivity_ViewBinding(AgriculturalInputsListActivity activity) {
        // Binds against the decor view, so the content view must already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AgriculturalInputsListActivity_ViewBinding(final AgriculturalInputsListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        titleBarLeftView = view;
        // Repeat taps that arrive before the listener re-enables itself are ignored, so closeBack
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        // Lookup or cast fails if the id is missing or is not a RecyclerView.
        target.rvAgriculturalInputsList = Utils.findRequiredViewAsType(source, R.id.rv_agricultural_inputs_list, "field 'rvAgriculturalInputsList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AgriculturalInputsListActivity target = this.target;
        // A second unbind throws here because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.rvAgriculturalInputsList = null;
        target.swipeRefreshLayout = null;

        // Uses the stored view, since target.tvTitleBarLeft is already null.
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
    }
}
