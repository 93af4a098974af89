/*
 * Links the fragment's annotated view fields and its click handler to views in the inflated
 * layout, and undoes those links on unbind. The constructor looks up each view by id and fails if
 * a view is missing or has the wrong type. Clicks on the search view go through a debouncing
 * listener to viewClick. unbind can run only once.
 */
package com.cyletor.agr.ui.fragment.child;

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

public class ExpertV2Fragment_ViewBinding implements Unbinder {
    private ExpertV2Fragment target;

    /**
     * Keeps the search view so unbind can detach its click listener.
     */
    private View view2131297971;

    @UiThread
    public ExpertV2Fragment_ViewBinding(final ExpertV2Fragment target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_export, "field 'recycler'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_export, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerCrop = Utils.findRequiredViewAsType(source, R.id.recycler_crop, "field 'recyclerCrop'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'viewClick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view2131297971 = view;
        // Butterknife's debouncing listener ignores rapid repeated clicks before calling the
        // fragment handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertV2Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second call to unbind throw.
        this.target = null;

        target.recycler = null;
        target.swipeRefreshLayout = null;
        target.recyclerCrop = null;
        target.search = null;

        view2131297971.setOnClickListener(null);
        view2131297971 = null;
    }
}
