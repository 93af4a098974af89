/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to their views in the inflated
 * layout, and clears them again on unbind.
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

public class EZVideoFragment_ViewBinding implements Unbinder {
    private EZVideoFragment target;

    @UiThread
    public EZVideoFragment_ViewBinding(EZVideoFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type.
        target.rvCamera = Utils.findRequiredViewAsType(source, R.id.rv_camera, "field 'rvCamera'", RecyclerView.class);
        target.srlDeviceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_device_refresh, "field 'srlDeviceRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EZVideoFragment target = this.target;
        // Unbinding twice throws. Nulling target and the view fields drops the fragment's
        // references to the old views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCamera = null;
        target.srlDeviceRefresh = null;
    }
}
