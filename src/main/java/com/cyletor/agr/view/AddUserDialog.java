/*
 * Builds a simple dialog with one text field, a close button and a commit button, each button
 * forwarding to a listener set on the Builder. Commit passes the EditText itself, so the listener
 * reads and checks its text. The dialog performs no validation and does not dismiss itself.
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

public class AddUserDialog extends Dialog {


    public AddUserDialog(Context context) {
        super(context);
    }

    public AddUserDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        /**
         * Defaults to true and is applied through setCancelable in create(). Outside touches are
         * disabled whatever this holds.
         */
        private boolean cancelAble = true;
        private DialogInterface.OnClickListener closeButtonClickListener;
        private OnMyClickListener commitButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /**
         * set the close button
         */
        public Builder setCloseButton(DialogInterface.OnClickListener closeButtonClickListener) {
            this.closeButtonClickListener = closeButtonClickListener;
            return this;
        }

        public Builder setCommitButton(OnMyClickListener commitButtonClickListener) {
            this.commitButtonClickListener = commitButtonClickListener;
            return this;
        }

        /**
         * create the  Dialog
         */
        public AddUserDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final AddUserDialog dialog = new AddUserDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelAble);
            View layout = inflater.inflate(R.layout.dialog_add_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Final so that the commit handler can hand this same field to the listener.
            final EditText messageEdit = ((EditText) layout
                    .findViewById(R.id.message));
            // set the cancel button
            layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This layout's close button uses the id close, not closeButton. The listener
                    // is called without a null check, so setCloseButton must have been called.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // set the ok button
            layout.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the field rather than its text, leaving empty input and dismissal to
                    // the listener. setCommitButton must have been called before this runs.
                    commitButtonClickListener.onClick(dialog, messageEdit);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Commit callback that receives the dialog and the input field.
         */
        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, EditText messageEdit);
        }
    }
}
