/*
 * Connects a WarningModeActivity's window views to its fields and sends clicks on the three
 * title-bar texts to its clickView method. The constructor looks up each required view by id under
 * the given source view and assigns it to the target. It also keeps the clickable views in fields
 * so that unbind can remove their listeners later. Construct the binding once and call unbind at
 * most once, because a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class WarningModeActivity_ViewBinding implements Unbinder {

    private WarningModeActivity target;

    /**
     * These views are held only so that unbind can clear their click listeners; the target's own
     * fields are nulled separately.
     */
    private View view2131298837;
    private View view2131298839;
    private View view2131298838;

    @UiThread
    public WarningModeActivity_ViewBinding(WarningModeActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarningModeActivity_ViewBinding(final WarningModeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found; the description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_center, "field 'mTvTitle' and method 'clickView'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
        view2131298837 = view;
        // The debouncing listener ignores repeat clicks that arrive before its enabled flag is
        // reset, and all three title texts call the same clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvRight' and method 'clickView'");
        target.mTvRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
        view2131298839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'mTvLeft' and method 'clickView'");
        target.mTvLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'mTvLeft'", TextView.class);
        view2131298838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The tab layout and pager get no listeners, so unbind only has to null these fields.
        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.warning_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(
                source, R.id.pager_warning, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WarningModeActivity target = this.target;
        // This guard makes a second unbind fail with a clear message instead of dereferencing view
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvLeft = null;
        target.tabLayout = null;
        target.mViewPager = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so the
        // views no longer keep the activity reachable.
        view2131298837.setOnClickListener(null);
        view2131298837 = null;
        view2131298839.setOnClickListener(null);
        view2131298839 = null;
        view2131298838.setOnClickListener(null);
        view2131298838 = null;
    }
}
