/*
 * Builds a dialog with a text field, a close button and an OK button, using the same theme and
 * window animation as the control dialog. The Builder collects a cancelable flag and two
 * listeners. create inflates the layout, applies the flag to back-key cancelling, always blocks
 * dismissal by outside touches and wires the buttons. OK hands the dialog and the EditText itself
 * to the caller, who reads the entered text. Close reports BUTTON_NEGATIVE.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyletor.agr.R;

public class UpdateEditDialog extends Dialog {

    public UpdateEditDialog(Context context) {
        super(context);
    }

    public UpdateEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context context;

        private View contentView;
        private DialogInterface.OnClickListener closeButtonClickListener;
        private OnMyClickListener commitButtonClickListener;
        /**
         * Defaults to true, so the back key dismisses the dialog unless setCancelAble(false) is
         * called.
         */
        private boolean cancelAble = true;


        public Builder(Context context) {
            this.context = context;
        }


        public Builder setCancelAble(boolean cancel) {
            this.cancelAble = cancel;
            return this;
        }

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeButtonClickListener = listener;
            return this;
        }


        public Builder setOkButton(OnMyClickListener listener) {
            this.commitButtonClickListener = listener;
            return this;
        }


        public UpdateEditDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final UpdateEditDialog dialog = new UpdateEditDialog(context,
                    R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(false);
            // Only back-key cancelling follows the flag; the previous call keeps outside touches
            // from dismissing the dialog whatever the flag is.
            dialog.setCancelable(cancelAble);
            View layout = inflater.inflate(R.layout.dialog_update_edit_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final EditText messageEdit = (EditText) layout.findViewById(R.id.message);

            // set the buttons
            layout.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is invoked unchecked, so setCloseButton must be called before
                    // the close button is tapped.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            layout.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the EditText and not its text, so the listener reads the content at
                    // tap time and may change it. No dismiss happens here, so the listener must
                    // close the dialog if that is wanted.
                    commitButtonClickListener.onClick(dialog, messageEdit);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

        public interface OnMyClickListener {
            void onClick(DialogInterface dialogInterface, EditText editText);
        }

    }
}
