/*
 * Connects a SelectPlotListActivity's views to its fields and routes two title-bar clicks to its
 * methods. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. unbind() clears the fields and removes both listeners, and it can
 * run only once for each binding.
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
import com.cyletor.agr.view.spinner.NiceSpinner;

public class SelectPlotListActivity_ViewBinding implements Unbinder {
    private SelectPlotListActivity target;

    /**
     * Keeps the left title view so unbind() can detach its click listener later.
     */
    private View view2131298838;

    private View view2131298839;

    @UiThread
    public SelectPlotListActivity_ViewBinding(SelectPlotListActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPlotListActivity_ViewBinding(final SelectPlotListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the quoted description if the id is absent or the view has
        // the wrong type, so a layout mismatch shows up at bind time.
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The same view both fills a field and receives a click handler, so the description names
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131298838 = view;
        // The debouncing listener drops clicks that come in before its posted re-enable runs, so a
        // fast double tap calls closeBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'submit'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        view2131298839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.spCropType = Utils.findRequiredViewAsType(source, R.id.sp_crop_type, "field 'spCropType'", NiceSpinner.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPlotListActivity target = this.target;
        // A second unbind() call fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest of the cleanup is what makes the guard above trip on any
        // later call.
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.recycler = null;
        target.spCropType = null;
        target.swipeRefreshLayout = null;

        // Removing the listener matters because each anonymous listener holds the activity, and a
        // listener left on the view would keep it reachable.
        view2131298838.setOnClickListener(null);
        view2131298838 = null;
        view2131298839.setOnClickListener(null);
        view2131298839 = null;
    }
}
