/*
 * Builds a dialog for dehumidification settings: an opening size, a hold time in minutes and a
 * percentage. The Builder collects the two listeners. create() then inflates the layout, fills the
 * fields from values stored through SPUtils under humiAirport, humiTime and humiValue, and wires
 * up the buttons. The percentage can be stepped by one between 0 and 100, or picked from the
 * percentageProportion string array. On commit the inputs are checked, written back to SPUtils and
 * handed to the commit listener as trimmed strings, so the next dialog opens with the last
 * accepted values.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.cyletor.agr.R;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;

public class AddDehumiDialog extends Dialog {
    public AddDehumiDialog(Context context) {
        super(context);
    }

    public AddDehumiDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private OnMyClickListener commitButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;
        private String titleName;
        private TextView title;//标题
        private EditText etAirPort;//通风口大小
        private EditText etDehumi;//保留时间
        /**
         * Options for the percentage picker, loaded in create(); when an entry is copied into
         * tvAirPortValue, its last character is dropped.
         */
        private String[] stringArray;
        private TextView tvMinus;//percent
        private TextView tvAirPortValue;//percent
        private TextView tvAdd;//percent
        public Builder(Context context, String titleName) {
            this.context = context;
            this.titleName = titleName;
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
         * Turns text that is not a whole number into 0, so the range checks reject it instead of
         * throwing; "12" gives 12, while "1.5" and "" both give 0.
         */
        private static int parseIntOrZero(String s) {
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * setCloseButton and setCommitButton must be called first, because the button handlers
         * call those listeners directly.
         */
        public AddDehumiDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AddDehumiDialog dialog = new AddDehumiDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            // The back key and outside touches are both disabled, so closing is left to the close
            // and commit listeners, which receive the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View layout = inflater.inflate(R.layout.dialog_add_dehumi_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT));


            stringArray = context.getResources().getStringArray(R.array.percentageProportion);

            title=layout.findViewById(R.id.title);
            etAirPort=layout.findViewById(R.id.et_air_port);
            etDehumi=layout.findViewById(R.id.et_dehumi);
            tvMinus=layout.findViewById(R.id.tv_minus);
            tvAirPortValue=layout.findViewById(R.id.tv_air_port_value);
            tvAdd=layout.findViewById(R.id.tv_add);
            title.setText(titleName);
            //加载 风口大小
            String humiAirport = (String) SPUtils.get(context, "humiAirport", "");
            etAirPort.setText(humiAirport);
            // Moves the cursor to the end of the restored text; this is skipped when nothing was
            // stored.
            if (MyTextUtils.isNotNull(etAirPort.getText().toString())){
                etAirPort.setSelection(etAirPort.getText().toString().length());
            }
            //加载 除湿时长
            String humiTime = (String) SPUtils.get(context, "humiTime", "");
            etDehumi.setText(humiTime);
            if (MyTextUtils.isNotNull(etDehumi.getText().toString())){
                etDehumi.setSelection(etDehumi.getText().toString().length());
            }
            //加载 百分比
            String humiValue = (String) SPUtils.get(context, "humiValue", "0");
            tvAirPortValue.setText(humiValue);

            tvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = tvAirPortValue.getText().toString().trim();
                    if(MyTextUtils.isNotNull(trim)){
                        // The value stops at 0: 0 stays 0, and 5 becomes 4.
                        if ((Integer.parseInt(trim))!=0){
                            tvAirPortValue.setText(""+(Integer.parseInt(trim)-1));
                        }
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = tvAirPortValue.getText().toString().trim();
                    if(MyTextUtils.isNotNull(trim)){
                        // The value stops at 100: 100 stays 100, and 99 becomes 100.
                        if ((Integer.parseInt(trim))!=100){
                            tvAirPortValue.setText(""+(Integer.parseInt(trim)+1));
                        }

                    }
                }
            });
            tvAirPortValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickUtil.selectSingleConditionForDialog(context, stringArray, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Drops the final character of the picked entry, so only the part
                            // before it is shown and later committed.
                            tvAirPortValue.setText(stringArray[options1].substring(0, stringArray[options1].length() - 1));
                        }
                    });
                }
            });

            layout.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the close as BUTTON_NEGATIVE; the dialog is passed so the listener
                    // can dismiss it.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            layout.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (MyTextUtils.isNull(etAirPort.getText().toString().trim())){
                        T.showShort(context, "请输入除湿开口大小");
                        return;
                    }else if(parseIntOrZero(etAirPort.getText().toString().trim())<=0||parseIntOrZero(etAirPort.getText().toString().trim())>=500){
                        T.showShort(context, "请大于0小于500的风口大小");
                        return;
                    }else{
                        // The opening size is saved before the hold time is checked, so it stays
                        // stored even if the time check below fails.
                        SPUtils.put(context,"humiAirport",etAirPort.getText().toString().trim());

                        if (MyTextUtils.isNull(etDehumi.getText().toString().trim())){
                            T.showShort(context, "请输入保持时长");
                            return;
                        }else {
                            // Accepts 1 to 60 minutes inclusive; 0 and 61 both fail.
                            if(parseIntOrZero(etDehumi.getText().toString().trim())<=0||parseIntOrZero(etDehumi.getText().toString().trim())>60){
                                T.showShort(context, "请输入大于0Min小于等于60Min的时长");
                                return;
                            }
                        }
                        SPUtils.put(context,"humiTime",etDehumi.getText().toString().trim());

                        // The percentage is stored without any check here; only the step buttons
                        // bound it to 0 through 100.
                        SPUtils.put(context,"humiValue",tvAirPortValue.getText().toString().trim());
                    }
                    // Reached only after every check passes; the listener gets the same trimmed
                    // strings that were just stored.
                    commitButtonClickListener.onClick(dialog,etAirPort.getText().toString().trim(),etDehumi.getText().toString().trim(),tvAirPortValue.getText().toString().trim());

                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Gets the dialog along with the three values, so the caller decides when to dismiss it.
         */
        public interface OnMyClickListener {
            void onClick(AddDehumiDialog dialog, String airPort, String time, String value);
        }
    }
}
