/*
 * Looks up the views of a DemonstrationLandActivity by id, stores them in its fields, and clears
 * them again on unbind. Each lookup goes through a library helper that throws if the id is absent
 * from the layout or the view has another type. A layout change that drops or retypes one of these
 * ids therefore fails at bind time, not on first use. Only the left title text gets a click
 * listener, which calls closeBack, and that view is also kept here so unbind can detach it.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.MyNestedScrollView;

public class DemonstrationLandActivity_ViewBinding implements Unbinder {
    private DemonstrationLandActivity target;

    private View tvTitleBarLeftView;

    @UiThread
    public DemonstrationLandActivity_ViewBinding(DemonstrationLandActivity target) {
        // Binds against the decor view, so the activity's content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemonstrationLandActivity_ViewBinding(final DemonstrationLandActivity target, View source) {
        this.target = target;

        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // Fetched untyped first because the same view is both a field and the click source for
        // closeBack.
        View view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftView = view;
        // Repeat taps that arrive before the main thread re-enables clicking are dropped, so a
        // quick double tap calls closeBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tvFarmlandDetailFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_farmland_name, "field 'tvFarmlandDetailFarmlandName'", TextView.class);
        target.communityContainerTabLayout = Utils.findRequiredViewAsType(source, R.id.community_container_tab_layout, "field 'communityContainerTabLayout'", TabLayout.class);
        target.pageAppBarLayout = Utils.findRequiredViewAsType(source, R.id.pageAppBarLayout, "field 'pageAppBarLayout'", AppBarLayout.class);
        // Checked against the custom pager class, so the layout must declare that class for this
        // id rather than a plain ViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.nsView = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", MyNestedScrollView.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemonstrationLandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any second unbind throw at the check
        // above.
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.tvFarmlandDetailFarmlandName = null;
        target.communityContainerTabLayout = null;
        target.pageAppBarLayout = null;
        target.viewPager = null;
        target.nsView = null;
        target.activityMain = null;

        // Removing the listener releases the anonymous class that captures the activity.
        tvTitleBarLeftView.setOnClickListener(null);
        tvTitleBarLeftView = null;
    }
}
