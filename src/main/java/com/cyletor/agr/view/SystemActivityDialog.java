package com.cyletor.agr.view;

import android.content.Context;

/**
 * Activity announcement: the activity's description and one button that takes the user to it.
 * Back closes it without taking part.
 */
public class SystemActivityDialog extends CustomDialog {

    public SystemActivityDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context, true);
            this.title = "活动通知";
        }

        @Override
        protected CustomDialog newDialog() {
            return new SystemActivityDialog(context);
        }

        @Override
        public SystemActivityDialog create() {
            SystemActivityDialog dialog = (SystemActivityDialog) super.create();
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
