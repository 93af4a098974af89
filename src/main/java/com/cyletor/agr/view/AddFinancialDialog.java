/*
 * Builds a dialog for entering a new type name in a single text field. The Builder holds the two
 * listeners and a cancelable flag. create() inflates the same dialog_add_layout as the device
 * dialog and fills in its own hint, title and button text. Close taps go to a DialogInterface
 * listener, and commit taps pass the dialog and the EditText to the commit listener, which reads
 * and checks the entered name.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyletor.agr.R;

public class AddFinancialDialog extends Dialog {
    public AddFinancialDialog(Context context) {
        super(context);
    }

    public AddFinancialDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        private OnMyClickListener commitButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;
        /**
         * Starts as true, so the back key can close the dialog unless setCancelAble(false) is
         * called; outside touches are always disabled.
         */
        private boolean cancelAble = true;
        private View contentView;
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

        public Builder setCommitButton(OnMyClickListener listener) {
            this.commitButtonClickListener = listener;
            return this;
        }

        /**
         * Both listeners must be set before the buttons are tapped, because the handlers call them
         * without checking for null.
         */
        public AddFinancialDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AddFinancialDialog dialog = new AddFinancialDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelAble);
            View layout = inflater.inflate(R.layout.dialog_add_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT));
            final EditText tvOS = layout.findViewById(R.id.message);
            TextView title = layout.findViewById(R.id.title);
            Button commitButton = layout.findViewById(R.id.commitButton);

            // Only these three texts tell this dialog apart from the device dialog built on the
            // same layout.
            tvOS.setHint("输入类型");
            title.setText("添加类型");
            commitButton.setText("确定");


            layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close is reported as BUTTON_NEGATIVE; the dialog is not dismissed here.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            layout.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands over the EditText unchanged, so the caller can read the name and
                    // decide whether to dismiss.
                    commitButtonClickListener.onClick(dialog,tvOS);
                }
            });



            dialog.setContentView(layout);
            return dialog;
        }

        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, EditText editText);
        }
    }
}
