/*
 * Looks up the two views that ExpertFragment's list depends on in the inflated layout and writes
 * them into its fields, then clears them again on unbind. The constructor fills the fields, and
 * unbind nulls them and forgets the fragment, so it may be called only once.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ExpertFragment_ViewBinding implements Unbinder {
    private ExpertFragment target;

    @UiThread
    public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
        this.target = target;

        // Throws if either id is missing or has the wrong view type; the quoted field name appears
        // in that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_export, "field 'recycler'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_export, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.swipeRefreshLayout = null;
    }
}
