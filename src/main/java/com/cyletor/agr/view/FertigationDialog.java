/*
 * Builds a styled dialog with a title, a text input and optional close and commit buttons. The
 * nested Builder collects texts and listeners. Its create method inflates the layout, shows or
 * hides each part based on what was set, and wires the clicks to the listeners. A button click
 * does not dismiss the dialog by itself, so the listeners decide whether to close it.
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
import com.cyletor.agr.util.MyTextUtils;

public class FertigationDialog extends Dialog {
    public FertigationDialog(Context context) {
        super(context);
    }


    public FertigationDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {

        private Context context;

        private String closeButtonText;
        private String commitButtonText;
        /**
         * No setter exists here, so create always makes the dialog cancellable with the back key.
         */
        private boolean cancelAble = true;
        private String title;


        /**
         * The commit listener also receives the input field, so the caller can read the typed
         * text.
         */
        private OnMyClickListener commitButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;

        public Builder(Context context) {
            this.context = context;

        }


        public Builder setCloseButton(String closeText, DialogInterface.OnClickListener listener) {

            closeButtonText = closeText;

            closeButtonClickListener = listener;

            return this;

        }


        public Builder setCommitButton(String commitText, OnMyClickListener listener) {

            commitButtonText = commitText;

            commitButtonClickListener = listener;

            return this;

        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public FertigationDialog create() {

            LayoutInflater inflater = (LayoutInflater) context

                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // 创建自定义样式dialog



            final FertigationDialog dialog = new FertigationDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            // Touches outside the dialog never close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelAble);

            View layout = inflater.inflate(R.layout.dialog_fertigation_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));

            final EditText messageEdit = (EditText) layout.findViewById(R.id.message);//自定义弹框消息


            TextView titleView = (TextView) layout.findViewById(R.id.title);

            // An empty title hides the view but keeps its space, because an INVISIBLE view still
            // takes part in layout.
            if (MyTextUtils.isNotNull(title)) {
                titleView.setText(title);
            } else {

                titleView.setVisibility(View.INVISIBLE);
            }
            // A button with no text is removed from the layout. A button with text but no listener
            // is shown and does nothing when clicked.
            if (closeButtonText != null) {

                ((Button) layout.findViewById(R.id.close))

                        .setText(closeButtonText);

                // 设置关闭按钮被点击后，向外界提供监听
                if (closeButtonClickListener != null) {

                    ((Button) layout.findViewById(R.id.close))

                            .setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {


                                    // Reports the click as BUTTON_NEGATIVE, passing the dialog
                                    // itself.
                                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);


                                }

                            });

                }

            } else {

                layout.findViewById(R.id.close).setVisibility(View.GONE);

            }

            if (commitButtonText != null) {

                ((Button) layout.findViewById(R.id.commitButton))

                        .setText(commitButtonText);

                // 设置确定按钮被点击后，向外界提供监听
                if (commitButtonClickListener != null) {

                    ((Button) layout.findViewById(R.id.commitButton))

                            .setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {


                                    // Passes the dialog and the message field; reading and
                                    // checking the text is up to the listener.
                                    commitButtonClickListener.onClick(dialog, messageEdit);


                                }

                            });

                }

            } else {

                layout.findViewById(R.id.commitButton).setVisibility(View.GONE);

            }
            dialog.setContentView(layout);

            return dialog;

        }

        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, EditText editText);
        }
    }
}
