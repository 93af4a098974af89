/*
 * Builds a small edit dialog for one device parameter: a label, a pre-filled text field, and a
 * unit chosen from the field name, with cancel and save buttons. The Builder setters only store
 * values and return the builder for chaining. create reads them all at once, so they must be set
 * before create is called. The save button passes the trimmed input, together with the dialog, to
 * the commit listener.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyletor.agr.R;

public class SetSDXGDeviceDialog extends Dialog {

    public SetSDXGDeviceDialog(Context context) {
        super(context);
    }

    public SetSDXGDeviceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults to true, so the back key cancels unless this is set false; outside taps never
         * cancel because create turns that off regardless.
         */
        private boolean cancelAble = true;
        private String fieldName;  // 字段名
        private String value;  // 参数值
        private String display;   // 参数显示内容
        private OnMyClickListener commitButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /**
         * 设置参数显示内容
         */
        public Builder setDisplay(String display) {
            this.display = display;
            return this;
        }

        /**
         * 设置参数值
         */
        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * 设置参数字段
         */
        public Builder setFieldName(String fieldName) {
            this.fieldName = fieldName;

            return this;
        }

        /**
         * 设置关闭按钮监听器
         */
        public Builder setCloseButton(DialogInterface.OnClickListener closeButtonClickListener) {
            this.closeButtonClickListener = closeButtonClickListener;
            return this;
        }

        /**
         * 设置提交按钮监听器
         */
        public Builder setCommitButton(OnMyClickListener commitButtonClickListener) {
            this.commitButtonClickListener = commitButtonClickListener;
            return this;
        }

        /**
         * 创建对话框
         */
        public SetSDXGDeviceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SetSDXGDeviceDialog dialog = new SetSDXGDeviceDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            // Outside touches are always off; setCancelable on the next line then decides only
            // whether the back key can close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelAble);
            View layout = inflater.inflate(R.layout.dialog_set_sdxg_layout, null);   // 加载dialog_set_sdxg_layout布局
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));   // 添加布局，宽度填满、高度自适应
            EditText tvOS = layout.findViewById(R.id.message);
            TextView tvTitle = layout.findViewById(R.id.title);
            TextView util = layout.findViewById(R.id.util);
            TextView diapay = layout.findViewById(R.id.display);
            Button commitBtn = layout.findViewById(R.id.commitButton);
            Button closeBtn = layout.findViewById(R.id.closeButton);
            tvTitle.setText("提示");
            closeBtn.setText("取消");
            commitBtn.setText("保存");
            // A null or empty display or value leaves the layout's own text in place. A non-empty
            // value fills the field with the cursor moved to its end, e.g. "25" puts it after
            // index 2.
            if (!TextUtils.isEmpty(display)) {
                diapay.setText(display);
            }
            if (!TextUtils.isEmpty(value)) {
                tvOS.setText(value);
                tvOS.setSelection(value.length());
            }
            // The unit label is picked by exact field name: "TimerDura" shows minutes, "TargetEC"
            // shows us/cm, and any other name keeps the layout's default unit text.
            if (!TextUtils.isEmpty(fieldName)) {
                if ("TimerDura".equals(fieldName)) {
                    util.setText("分钟");
                } else if ("TargetEC".equals(fieldName)) {
                    util.setText("us/cm");
                }
            }
            // Both listeners must be set before the buttons are tapped, since these lambdas call
            // them without a null check. Neither lambda dismisses the dialog; that is left to the
            // listener.
            layout.findViewById(R.id.closeButton).setOnClickListener(v -> closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));  // 关闭
            // The input is trimmed first, e.g. " 30 " reaches the listener as "30".
            layout.findViewById(R.id.commitButton).setOnClickListener(v -> commitButtonClickListener.onClick(dialog, tvOS.getText().toString().trim())); // 提交
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Gets the dialog so the caller can dismiss it, plus the trimmed field text, which may be
         * empty.
         */
        public interface OnMyClickListener {
            void onClick(DialogInterface dialogInterface, String inputContent);
        }
    }
}
