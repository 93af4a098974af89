/*
 * Connects BatchScrapListDataDialog to its layout for ButterKnife. The constructor looks up each
 * annotated view in the inflated layout, assigns it to the dialog's field and hooks the button's
 * click to close. unbind reverses this and may run only once.
 */
package com.cyletor.agr.netty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class BatchScrapListDataDialog_ViewBinding implements Unbinder {
    private BatchScrapListDataDialog target;

    private View btnView;

    @UiThread
    public BatchScrapListDataDialog_ViewBinding(BatchScrapListDataDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if the layout lacks the id. The button is kept in
        // btnView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'close'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        // The debouncing listener ignores rapid repeat clicks, so close is not run twice by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.resultList = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'resultList'", RecyclerView.class);
        target.tvMaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_number, "field 'tvMaxNumber'", TextView.class);
        target.tvFailNumber = Utils.findRequiredViewAsType(source, R.id.tv_fail_number, "field 'tvFailNumber'", TextView.class);
        target.tvFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_finish_number, "field 'tvFinishNumber'", TextView.class);
        target.tvProceedNumber = Utils.findRequiredViewAsType(source, R.id.tv_proceed_number, "field 'tvProceedNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchScrapListDataDialog target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn = null;
        target.title = null;
        target.resultList = null;
        target.tvMaxNumber = null;
        target.tvFailNumber = null;
        target.tvFinishNumber = null;
        target.tvProceedNumber = null;

        // Clearing the listener lets the button stop referencing the dialog after unbinding.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
