/*
 * Builds a dialog for adding or editing one collection period entry: a collection frequency plus a
 * start and end time of day. create() either fills the views from a given DetailsBean or, when
 * none is given, creates an empty one. The frequency picker and the two hour-minute pickers write
 * straight into that bean as the user picks. On commit the three labels must be non-empty and the
 * end must come after the start, and the bean is then passed to the commit listener. An existing
 * bean is edited in place, so its fields change even if the dialog is closed without committing.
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
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ThreeInOneSettingModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;

import java.util.Date;

public class AddFrequencyDialog extends Dialog {
    public AddFrequencyDialog(Context context) {
        super(context);
    }

    public AddFrequencyDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private OnMyClickListener commitButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;
        private TextView frequency;//采集频段
        private TextView statusTime;//开始时间
        private TextView endTime;//结束时间
        private EditText name;//名称



        /**
         * Picker labels; their positions 0, 1 and 2 map to report periods of 5, 30 and 60 minutes
         * in the frequency handler.
         */
        private String[] frequencyArrays = new String[]{"高频 5分钟/次", "中频 30分钟/次", "低频 60分钟/次"};
        private TextView title;
        /**
         * Null means add mode, in which create() replaces it with a new bean; every pick writes
         * into this object.
         */
        private ThreeInOneSettingModel.ParamBean.DetailsBean bean;

        public Builder(Context context, ThreeInOneSettingModel.ParamBean.DetailsBean bean) {
            this.context = context;
            this.bean = bean;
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
         * setCloseButton and setCommitButton must be called before the buttons are tapped, because
         * the handlers call those listeners directly.
         */
        public AddFrequencyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AddFrequencyDialog dialog = new AddFrequencyDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(false);
            // The back key and outside touches are both disabled, so only the close and commit
            // listeners, which receive the dialog, can end it.
            dialog.setCancelable(false);
            View layout = inflater.inflate(R.layout.dialog_three_in_one_add_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frequency = layout.findViewById(R.id.three_frequency);
            statusTime = layout.findViewById(R.id.three_status_time);
            title = layout.findViewById(R.id.title);
            endTime = layout.findViewById(R.id.three_end_time);


            // Edit mode shows the stored period as a number and the times as hour:minute text,
            // which is the same text form the commit check compares.
            if (bean != null) {
                title.setText("修改");

                frequency.setText(bean.getReport_period() + "");
                statusTime.setText(DateUtil.unitFormat(bean.getStart_hour()) + ":" + DateUtil.unitFormat(bean.getStart_min()));
                endTime.setText(DateUtil.unitFormat(bean.getEnd_hour()) + ":" + DateUtil.unitFormat(bean.getEnd_min()));

            } else {
                title.setText("新增");
                // A fresh bean ensures the pickers below always have an object to write into.
                bean = new ThreeInOneSettingModel.ParamBean.DetailsBean();
            }


            frequency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickUtil.selectSingleConditionForDialog(context, frequencyArrays, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Label and bean are set together so what is shown matches what is
                            // stored; for example, picking the second entry gives "30" and a
                            // period of 30.
                            switch (options1) {
                                case 0:
                                    frequency.setText("5");
                                    bean.setReport_period(5);
                                    break;
                                case 1:
                                    frequency.setText("30");
                                    bean.setReport_period(30);
                                    break;
                                case 2:
                                    frequency.setText("60");
                                    bean.setReport_period(60);
                                    break;
                            }
                        }
                    });
                }
            });
            statusTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickUtil.selectHourMinute(context, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            statusTime.setText(DateUtil.getHourMinute(date));
                            // The label keeps the formatted text, while the hour and minute are
                            // parsed back to ints for the bean.
                            bean.setStart_hour(Integer.parseInt(DateUtil.getHour(date)));
                            bean.setStart_min(Integer.parseInt(DateUtil.getMinute(date)));


                        }
                    });
                }
            });
            endTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickUtil.selectHourMinute(context, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            endTime.setText(DateUtil.getHourMinute(date));
                            bean.setEnd_hour(Integer.parseInt(DateUtil.getHour(date)));
                            bean.setEnd_min(Integer.parseInt(DateUtil.getMinute(date)));
                        }
                    });
                }
            });

            layout.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close is reported as BUTTON_NEGATIVE; since the bean was edited in
                    // place, any picks made so far remain in it.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            layout.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks read the labels rather than the bean, so in edit mode the
                    // prefilled text passes them without any new pick.
                    if (MyTextUtils.isNull(frequency.getText().toString().trim())) {
                        T.show(context, "请输入采集频段", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (MyTextUtils.isNull(statusTime.getText().toString().trim())) {
                        T.show(context, "请输入开始时间", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (MyTextUtils.isNull(endTime.getText().toString().trim())) {
                        T.show(context, "请输入结束时间", Toast.LENGTH_SHORT);
                        return;
                    }
                    // timeCompare2 compares the two hour:minute labels; a result of 1 is reported
                    // as an end before the start, 2 as equal times, and any other value lets the
                    // commit through.
                    int i = DateUtil.timeCompare2(statusTime.getText().toString().trim(), endTime.getText().toString().trim());
                    if (i == 1) {
                        T.show(context, "结束时间小于开始时间", Toast.LENGTH_SHORT);
                    } else if (i == 2) {
                        T.show(context, "开始时间不能和结束时间相同", Toast.LENGTH_SHORT);
                    } else {
                        // Re-reads the period from the label, so in edit mode, where no pick may
                        // have happened, the bean still matches the prefilled text.
                        bean.setReport_period(Integer.parseInt(frequency.getText().toString().trim()));
                        // The dialog stays open here; dismissing it is up to the listener.
                        commitButtonClickListener.onClick(dialog, bean);
                    }

                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, ThreeInOneSettingModel.ParamBean.DetailsBean bean);
        }
    }
}
