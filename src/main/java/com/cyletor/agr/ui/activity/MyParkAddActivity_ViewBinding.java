/*
 * Binds MyParkAddActivity's annotated fields to views found under a root view and routes their
 * clicks to closeBack or onViewClicked, and unbind undoes both. Clickable views are also kept in
 * fields of this class so their listeners can be removed later.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * 添加园区
 */
public class MyParkAddActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks that bindings are already gone.
     */
    private MyParkAddActivity target;

    /**
     * Views whose click listeners were set, held only so unbind can detach them.
     */
    private View view2131298838;
    private View view2131296766;
    private View view2131298290;
    private View view2131298655;
    private View view2131296385;

    @UiThread
    public MyParkAddActivity_ViewBinding(MyParkAddActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyParkAddActivity_ViewBinding(final MyParkAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the view is missing, and the text names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131298838 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, then calls
        // the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.etMyFarmlandDetailName = Utils.findRequiredViewAsType(source,
                R.id.et_my_farmland_detail_name, "field 'etMyFarmlandDetailName'", EditText.class);

        view = Utils.findRequiredView(source, R.id.et_my_farmland_detail_address,
                "field 'etMyFarmlandDetailAddress' and method 'onViewClicked'");
        target.etMyFarmlandDetailAddress = Utils.castView(view,
                R.id.et_my_farmland_detail_address,
                "field 'etMyFarmlandDetailAddress'", TextView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etMyParkDetailAddress = Utils.findRequiredViewAsType(source,
                R.id.et_my_park_detail_address,
                "field 'etMyParkDetailAddress'", EditText.class);
        target.etMyParkDetailArea = Utils.findRequiredViewAsType(source,
                R.id.et_my_park_detail_area,
                "field 'etMyParkDetailArea'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_add_area_next, "field 'tvAddAreaNext' and method 'onViewClicked'");
        target.tvAddAreaNext = Utils.castView(view, R.id.tv_add_area_next, "field 'tvAddAreaNext'", TextView.class);
        view2131298290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_type,
                "field 'tvMyFarmlandDetailType' and method 'onViewClicked'");
        target.tvMyFarmlandDetailType = Utils.castView(view, R.id.tv_my_farmland_detail_type,
                "field 'tvMyFarmlandDetailType'", TextView.class);
        view2131298655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvParkDesp = Utils.findRequiredViewAsType(source, R.id.tv_park_desp, "field 'tvParkDesp'", EditText.class);

        // The submit button has no field in the activity; it is found only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.bt_my_detail_submit, "method 'onViewClicked'");
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyParkAddActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarLeft = null;
        target.etMyFarmlandDetailName = null;
        target.etMyFarmlandDetailAddress = null;
        target.etMyParkDetailAddress = null;
        target.etMyParkDetailArea = null;
        target.tvAddAreaNext = null;
        target.tvMyFarmlandDetailType = null;
        target.tvParkDesp = null;

        // Removing the listeners stops the views from holding the activity through their click
        // handlers.
        view2131298838.setOnClickListener(null);
        view2131298838 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131298290.setOnClickListener(null);
        view2131298290 = null;
        view2131298655.setOnClickListener(null);
        view2131298655 = null;
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
    }
}
