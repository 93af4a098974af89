/*
 * Builds a one-button system notice. Its Builder calls the base two-argument constructor with
 * true, presets the title, and makes the base builder produce and return a SystemMsgDialog.
 */
package com.cyletor.agr.view;

import android.content.Context;

/**
 * System notice: a message with one acknowledging button, titled 系统通知 unless set otherwise.
 */
public class SystemMsgDialog extends CustomDialog {

    public SystemMsgDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context, true);
            // The title is set after the base constructor runs, so it replaces the base default.
            this.title = "系统通知";
        }

        @Override
        protected CustomDialog newDialog() {
            return new SystemMsgDialog(context);
        }

        @Override
        public SystemMsgDialog create() {
            return (SystemMsgDialog) super.create();
        }
    }
}
