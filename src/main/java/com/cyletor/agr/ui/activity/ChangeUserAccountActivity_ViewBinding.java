/*
 * Connects ChangeUserAccountActivity's view fields and click handlers to views in a layout. The
 * constructor finds each required view by ID, casts it, stores it on the target and, for four
 * views, attaches a debouncing listener that forwards to clickBack or sendCode. Those four views
 * are also kept here, so unbind can clear the target's fields, detach the listeners and drop every
 * reference. A second unbind throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ChangeUserAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so it also serves as the "still bound"
     * flag.
     */
    private ChangeUserAccountActivity target;
    /**
     * Kept separately so unbind can still detach the listener after the target's field is nulled.
     */
    private View viewTitleBarRight;
    private View viewTitleBarLeft;
    private View viewGetCode;
    private View viewButton;

    @UiThread
    public ChangeUserAccountActivity_ViewBinding(ChangeUserAccountActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be in
        // place, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUserAccountActivity_ViewBinding(final ChangeUserAccountActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the ID is absent or the
        // view has the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
        // Lookup and cast are split so the same View can also receive a listener. The description
        // therefore names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'clickBack'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        viewTitleBarRight = view;
        // Rapid repeat clicks are filtered out before they are forwarded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so clickBack can switch on its ID.
                target.clickBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'mTvLeft' and method 'clickBack'");
        target.mTvLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'mTvLeft'", TextView.class);
        viewTitleBarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack(v);
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'sendCode'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // sendCode takes no argument, so the clicked view is not passed on.
                target.sendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'clickBack'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        viewButton = view;
        // The next-step button also goes through clickBack and is told apart there by its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeUserAccountActivity target = this.target;
        // Calling unbind again throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the guard above catches a repeated call.
        this.target = null;

        target.mTvTitle = null;
        target.tvTitleBarRight = null;
        target.mTvLeft = null;
        target.layoutTitle = null;
        target.phone = null;
        target.smsCode = null;
        target.getCode = null;
        target.button = null;

        // Listeners are removed through the views held here, because the target's fields were
        // nulled just above.
        viewTitleBarRight.setOnClickListener(null);
        viewTitleBarRight = null;
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
    }
}
