/*
 * Builds a dialog that collects a nickname and a phone number and hands both input fields to a
 * caller-supplied listener. The Builder stores the listeners and the back-key flag, and create()
 * inflates the layout and wires the close and commit views to those stored listeners. The commit
 * listener is reached only when both trimmed fields are non-empty. setCloseButton and
 * setCommitButton must be called before the matching view is tapped, because the click handlers
 * invoke the stored listener directly.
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
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;

public class AddAlarmPhoneDialog extends Dialog {
    public AddAlarmPhoneDialog(Context context) {
        super(context);
    }

    /**
     * Used by create() with R.style.dialog so the window takes the custom dialog style.
     */
    public AddAlarmPhoneDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 自定义Dialog构造器
     */
    public static class Builder {
        private Context context;
        private OnMyClickListener commitButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;
        /**
         * Defaults to true, so the back key closes the dialog unless setCancelAble(false) is
         * called. Touching outside never closes it, because create() always turns that off.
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
        public AddAlarmPhoneDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 实例化自定义Dialog风格
            final AddAlarmPhoneDialog dialog = new AddAlarmPhoneDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            // 不可被外部点击关闭
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelAble);

            View view = inflater.inflate(R.layout.dialog_add_alarm_phone_layout, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Both views are captured by the commit handler below. The listener receives the
            // EditText objects themselves rather than their text, so the caller reads the current
            // values.
            EditText name = view.findViewById(R.id.et_name);
            EditText phone = view.findViewById(R.id.et_phone);

            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Reports BUTTON_NEGATIVE as the "which" value and does not dismiss the
                    // dialog, so closing it is left to the listener.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            view.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The nickname is checked before the phone, and input is trimmed first, so a
                    // value of only spaces such as "   " counts as empty and shows the prompt
                    // without reaching the listener.
                    if (MyTextUtils.isNull(name.getText().toString().trim())) {
                        T.showShort(context,"请输入昵称");
                        return;
                    }
                    if (MyTextUtils.isNull(phone.getText().toString().trim())) {
                        T.showShort(context,"请输入手机号");
                        return;
                    }
                    // Runs only after both checks pass. The dialog stays open unless the listener
                    // dismisses it.
                    commitButtonClickListener.onClick(dialog, name, phone);
                }
            });
            // 使用view布局设置Dialog
            dialog.setContentView(view);
            return dialog;
        }

        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, EditText name, EditText phone);
        }
    }
}
