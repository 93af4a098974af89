/*
 * A dialog for adding a company, built through a nested Builder: callers set cancelability and two
 * listeners, then call create(). create() inflates the dialog_add_company_layout view and wires
 * its close and commit views to those listeners. It expects both listeners to have been set, since
 * neither is checked for null when tapped.
 */
package com.cyletor.agr.view.spinner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyletor.agr.R;

public class AddCompanyDialog extends Dialog {

    public AddCompanyDialog(Context context) {
        super(context);
    }

    public AddCompanyDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults to true and is applied only inside create(). Touching outside the dialog is
         * always disabled, whatever this value is.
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

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeButtonClickListener = listener;
            return this;
        }

        private View contentView;

        public Builder setCommitButton(OnMyClickListener commitButtonClickListener) {
            this.commitButtonClickListener = commitButtonClickListener;
            return this;
        }

        public interface OnMyClickListener {
            void onClick(DialogInterface dialog);
        }

        /**
         * Each call builds a new dialog, so changing the builder afterwards does not affect
         * dialogs already created.
         */
        public AddCompanyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final AddCompanyDialog dialog = new AddCompanyDialog(context, R.style.dialog);
            // The window animation is applied straight after construction, before any content is
            // added.
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelAble);
            View layout = inflater.inflate(R.layout.dialog_add_company_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The close view reports BUTTON_NEGATIVE and does not dismiss the dialog
                    // itself; the listener must do that.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            layout.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The commit listener receives only the dialog, and closing it is left to the
                    // listener.
                    commitButtonClickListener.onClick(dialog);
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
