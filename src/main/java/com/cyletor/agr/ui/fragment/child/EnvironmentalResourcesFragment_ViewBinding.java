/*
 * Binds the eleven status TextViews of EnvironmentalResourcesFragment to the views with matching
 * ids in the inflated layout, and clears them again on unbind.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class EnvironmentalResourcesFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which fragment's fields to clear.
     */
    private EnvironmentalResourcesFragment target;

    @UiThread
    public EnvironmentalResourcesFragment_ViewBinding(EnvironmentalResourcesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not a
        // TextView. A layout without one of these ids therefore fails at bind time, not later when
        // setView writes to a null field.
        target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'tvStatus1'", TextView.class);
        target.tvStatus1Ye = Utils.findRequiredViewAsType(source, R.id.tv_status_1_ye, "field 'tvStatus1Ye'", TextView.class);
        target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
        target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'tvStatus3'", TextView.class);
        target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status_4, "field 'tvStatus4'", TextView.class);
        target.tvStatus5 = Utils.findRequiredViewAsType(source, R.id.tv_status_5, "field 'tvStatus5'", TextView.class);
        target.tvStatus6 = Utils.findRequiredViewAsType(source, R.id.tv_status_6, "field 'tvStatus6'", TextView.class);
        target.tvStatus7 = Utils.findRequiredViewAsType(source, R.id.tv_status_7, "field 'tvStatus7'", TextView.class);
        target.tvStatus8 = Utils.findRequiredViewAsType(source, R.id.tv_status_8, "field 'tvStatus8'", TextView.class);
        target.tvStatus9 = Utils.findRequiredViewAsType(source, R.id.tv_status_9, "field 'tvStatus9'", TextView.class);
        target.tvStatus10 = Utils.findRequiredViewAsType(source, R.id.tv_status_10, "field 'tvStatus10'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnvironmentalResourcesFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree, so those views
        // can be released while the fragment object lives on.
        target.tvStatus1 = null;
        target.tvStatus1Ye = null;
        target.tvStatus2 = null;
        target.tvStatus3 = null;
        target.tvStatus4 = null;
        target.tvStatus5 = null;
        target.tvStatus6 = null;
        target.tvStatus7 = null;
        target.tvStatus8 = null;
        target.tvStatus9 = null;
        target.tvStatus10 = null;
    }
}
