/*
 * Builds a confirmation-style dialog from its layout whose close and commit views only forward to
 * caller-supplied listeners; it reads and checks no input itself. The Builder collects the two
 * listeners and the back-key flag, and create() inflates the layout and wires both views. Each
 * listener must be set before its view is tapped, because the handlers call it directly.
 */
package com.cyletor.agr.view;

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

    /**
     * 自定义Dialog构造器
     */
    public static class Builder {
        private Context context;
        private OnMyClickListener commitButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;
        private View contentView;
        /**
         * Defaults to true, so the back key closes the dialog unless setCancelAble(false) is
         * called. Touching outside is always turned off in create().
         */
        private boolean cancelAble = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置能否按返回键取消弹窗
         */
        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /**
         * 设置关闭按钮的监听
         */
        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeButtonClickListener = listener;
            return this;
        }

        /**
         * 设置提交按钮的监听
         */
        public Builder setCommitButton(OnMyClickListener listener) {
            this.commitButtonClickListener = listener;
            return this;
        }

        /**
         * 创建Dialog
         */
        public AddCompanyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 实例化自定义Dialog风格
            final AddCompanyDialog dialog = new AddCompanyDialog(context, R.style.dialog);
            // The window animation comes from R.style.customerDialogWindowAnim and is applied
            // before the content view is added.
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            // 不可被外部点击关闭
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelAble);

            View view = inflater.inflate(R.layout.dialog_add_company_layout, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Sends BUTTON_NEGATIVE as the "which" value and leaves dismissal to the
                    // listener.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            view.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The listener receives only the dialog, with no field values, and the dialog
                    // stays open unless the listener dismisses it.
                    commitButtonClickListener.onClick(dialog);
                }
            });
            // 使用view布局设置Dialog
            dialog.setContentView(view);
            return dialog;
        }

        public interface OnMyClickListener {
            void onClick(DialogInterface dialog);
        }
    }
}
