/*
 * Connects PlantingStandardV2Fragment's RecyclerView and SwipeRefreshLayout fields to views in its
 * layout, looked up by id, and clears them in unbind. The lookups throw if either view is missing
 * or has the wrong type. Because the first unbind nulls target, a second unbind throws
 * IllegalStateException.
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

public class PlantingStandardV2Fragment_ViewBinding implements Unbinder {
    private PlantingStandardV2Fragment target;

    @UiThread
    public PlantingStandardV2Fragment_ViewBinding(PlantingStandardV2Fragment target, View source) {
        this.target = target;

        target.baseRv = Utils.findRequiredViewAsType(source, R.id.base_rv, "field 'baseRv'", RecyclerView.class);
        target.baseSrl = Utils.findRequiredViewAsType(source, R.id.base_srl, "field 'baseSrl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantingStandardV2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseRv = null;
        target.baseSrl = null;
    }
}
