/*
 * Connects a SelectTypeActivity's list and title views to its fields and attaches debounced click
 * listeners to three views. Both the cancel button and the title-bar back view call closeBack(),
 * and the confirm button calls next(). unbind() clears the two fields and all three listeners, and
 * it throws if called twice.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
    private SelectTypeActivity target;

    /**
     * Each stored view exists only so unbind() can remove the listener set on it.
     */
    private View view2131298757;
    private View view2131298838;
    private View view2131298756;

    @UiThread
    public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
        // With no explicit root, lookups run from the window's decor view, which covers the whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_type, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
        // The confirm view is looked up only to attach the click, since the activity has no field
        // for it.
        view = Utils.findRequiredView(source, R.id.tv_select_type_confirm, "method 'next'");
        view2131298757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
        view2131298838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        // This is a second view bound to the same closeBack() method, so cancelling and pressing
        // back behave the same way.
        view = Utils.findRequiredView(source, R.id.tv_select_type_cancel, "method 'closeBack'");
        view2131298756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTypeActivity target = this.target;
        // A repeated unbind() fails because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvTitle = null;

        // Detaching each listener drops its reference to the activity held by the anonymous class.
        view2131298757.setOnClickListener(null);
        view2131298757 = null;
        view2131298838.setOnClickListener(null);
        view2131298838 = null;
        view2131298756.setOnClickListener(null);
        view2131298756 = null;
    }
}
