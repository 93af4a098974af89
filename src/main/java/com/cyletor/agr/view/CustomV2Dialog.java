package com.cyletor.agr.view;

import android.content.Context;

/**
 * CustomDialog whose message is aligned left unless setMessageGravity(true) centres it.
 */
public class CustomV2Dialog extends CustomDialog {

    public CustomV2Dialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context, true);
        }

        /**
         * @param center true centres the message, false aligns it left
         */
        public Builder setMessageGravity(boolean center) {
            this.messageCenter = center;
            return this;
        }

        @Override
        protected CustomDialog newDialog() {
            return new CustomV2Dialog(context);
        }

        @Override
        public CustomV2Dialog create() {
            return (CustomV2Dialog) super.create();
        }
    }
}
