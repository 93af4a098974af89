/*
 * A Dialog that sets its layout in the constructor and does not close on touches outside its
 * window.
 */
package com.cyletor.agr.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int layoutResId;

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        this.layoutResId =layoutResId;
        setCanceledOnTouchOutside(false);
    }
}
