/*
 * Binds the fragment's rvDetection field to the view with id rv_detection, failing if the layout
 * lacks that view, and nulls the field in unbind; a second unbind throws because the target
 * reference is cleared on the first.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DemoDetectionFragment_ViewBinding implements Unbinder {
    private DemoDetectionFragment target;

    @UiThread
    public DemoDetectionFragment_ViewBinding(DemoDetectionFragment target, View source) {
        this.target = target;

        target.rvDetection = Utils.findRequiredViewAsType(source, R.id.rv_detection, "field 'rvDetection'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemoDetectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetection = null;
    }
}
