/*
 * Binds the fragment's mRecyclerView field to the view with id rv_controller when constructed, and
 * clears that field again in unbind; the binding holds its target only until unbind runs.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoControllerType4Fragment_ViewBinding implements Unbinder {
    private DemoControllerType4Fragment target;

    @UiThread
    public DemoControllerType4Fragment_ViewBinding(DemoControllerType4Fragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemoControllerType4Fragment target = this.target;
        // A second unbind finds the target already nulled and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
