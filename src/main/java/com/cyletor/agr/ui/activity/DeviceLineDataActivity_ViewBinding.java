/*
 * Binds the header, tab strip and pager of a DeviceLineDataActivity to its fields and sends taps
 * on the left title text to its clickView method. Lookups use library helpers that throw, naming
 * the field, when an id is missing or the view has another type. The left title view is remembered
 * so unbind can remove its listener. unbind clears every bound field and may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class DeviceLineDataActivity_ViewBinding implements Unbinder {
    private DeviceLineDataActivity target;

    private View tvTitleBarLeftView;

    @UiThread
    public DeviceLineDataActivity_ViewBinding(DeviceLineDataActivity target) {
        // The decor view is the search root, so the content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceLineDataActivity_ViewBinding(final DeviceLineDataActivity target, View source) {
        this.target = target;

        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'clickView'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view through so clickView can switch on its id.
                target.clickView(clicked);
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Cast to the app's own TabLayout class, not the design library one, so the layout must
        // use that class for this id.
        target.tabLayoutLineData = Utils.findRequiredViewAsType(source, R.id.tab_layout_line_data, "field 'tabLayoutLineData'", TabLayout.class);
        target.pagerLineData = Utils.findRequiredViewAsType(source, R.id.pager_line_data, "field 'pagerLineData'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceLineDataActivity target = this.target;
        // Because target is nulled on the next line, a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.tvSn = null;
        target.tvStatus = null;
        target.tabLayoutLineData = null;
        target.pagerLineData = null;

        // Clearing the listener drops the anonymous class that holds the activity.
        tvTitleBarLeftView.setOnClickListener(null);
        tvTitleBarLeftView = null;
    }
}
