/*
 * Builds a dialog that cannot be cancelled, used to add or edit one weather setting; it reuses the
 * cycle form layout with its sort row hidden. The Builder keeps the listeners and a
 * WeatherSettingBean. create() fills the form from the bean's interval and its separate start and
 * end hour and minute fields, or makes a new bean in add mode. Picker callbacks update both the
 * text views and the bean, splitting start and end times into hour and minute integers. The commit
 * handler validates the text views in a fixed order and only then stores the interval and hands
 * the bean to the listener. Nothing here dismisses the dialog.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WeatherSettingBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;

import java.util.Date;

/**
 * @Description: 频率设置的
 */
public class AddFrequencyWeatherDialog extends Dialog {


    public AddFrequencyWeatherDialog(Context context) {
        super(context);
    }

    public AddFrequencyWeatherDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private TextView frequency, title, statusTime, endTime, sort;
        private EditText name;
        private DialogInterface.OnClickListener closeButtonClickListener;
        /**
         * Receives the dialog and the filled bean only after every commit check passes. It is
         * called without a null check, so setCommitButton must run first.
         */
        private OnMyClickListener commitButtonClickListener;

        /**
         * Picker labels. The switch in the frequency handler maps each index to minutes, so the
         * order here decides the stored value.
         */
        private String[] frequencyArrays = new String[]{"高频 5分钟/次", "中高频 10分钟/次", "中频 30分钟/次", "低频 60分钟/次"};
        private String[] frequencyArraysTest = new String[]{"超高频 1分钟/次", "超高频 2分钟/次", "高频 5分钟/次", "中高频 10分钟/次", "中频 30分钟/次", "低频 60分钟/次"};
        /**
         * Null means add mode, and create() then swaps in a new bean. In edit mode this is the
         * caller's object, and the picker callbacks change it directly, before commit and even if
         * the dialog is then closed.
         */
        private WeatherSettingBean bean;
        /**
         * Container of the sort row, hidden in create() because this form has no sort.
         */
        private LinearLayout ll;

        public Builder(Context context, WeatherSettingBean bean) {
            this.context = context;
            this.bean = bean;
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
        public AddFrequencyWeatherDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Back and outside taps are disabled below, so the close and commit listeners are the
            // only way the dialog reacts to the user leaving it.
            final AddFrequencyWeatherDialog dialog = new AddFrequencyWeatherDialog(context, R.style.dialog);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View layout = inflater.inflate(R.layout.dialog_v2_three_in_one_add_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            frequency = (TextView) layout.findViewById(R.id.three_frequency);
            // The shared layout has a sort row. Hiding it leaves sort unused, and unlike the cycle
            // dialog, the commit handler never reads it.
            ll = layout.findViewById(R.id.ll_three_sort);
            ll.setVisibility(View.GONE);
            statusTime = (TextView) layout.findViewById(R.id.three_status_time);
            title = (TextView) layout.findViewById(R.id.title);
            endTime = (TextView) layout.findViewById(R.id.three_end_time);
            sort = layout.findViewById(R.id.three_sort);
            // Edit mode uses HoursTogetherMinutes to join the stored hour and minute into the text
            // that the commit checks read.
            if (bean != null) {
                title.setText("修改");
                frequency.setText(bean.getTt() + "");
                statusTime.setText(DateUtil.HoursTogetherMinutes(bean.getShour(), bean.getSmin()));
                endTime.setText(DateUtil.HoursTogetherMinutes(bean.getEhour(), bean.getEmin()));
            } else {
                title.setText("新增");
                bean = new WeatherSettingBean();
            }

            frequency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same literal comparison picks both the label list and the switch that
                    // decodes the index, so list and switch stay paired. Changing only one would
                    // store the wrong minutes.
                    PickUtil.selectSingleConditionForDialog(context, "线上".equals("测试版") ? frequencyArraysTest : frequencyArrays, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            if ("线上".equals("测试版")) {
                                switch (options1) {
                                    case 0:
                                        frequency.setText(1 + "");
                                        bean.setTt(1);
                                        break;
                                    case 1:
                                        frequency.setText(2 + "");
                                        bean.setTt(2);
                                        break;
                                    case 2:
                                        frequency.setText(5 + "");
                                        bean.setTt(5);
                                        break;
                                    case 3:
                                        frequency.setText(10 + "");
                                        bean.setTt(10);
                                        break;
                                    case 4:
                                        frequency.setText(30 + "");
                                        bean.setTt(30);
                                        break;
                                    case 5:
                                        frequency.setText(60 + "");
                                        bean.setTt(60);
                                        break;
                                }
                            } else {
                                // Example: picking the second label, index 1, shows "10" and sets
                                // tt to 10. An index with no case changes nothing.
                                switch (options1) {
                                    case 0:
                                        frequency.setText(5 + "");
                                        bean.setTt(5);
                                        break;
                                    case 1:
                                        frequency.setText(10 + "");
                                        bean.setTt(10);
                                        break;
                                    case 2:
                                        frequency.setText(30 + "");
                                        bean.setTt(30);
                                        break;
                                    case 3:
                                        frequency.setText(60 + "");
                                        bean.setTt(60);
                                        break;
                                }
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
                            // The view gets the combined hour-minute text while the bean gets hour
                            // and minute as separate ints. Each int is set only if DateUtil
                            // returns non-empty text, otherwise the bean keeps its previous value.
                            statusTime.setText(DateUtil.getHourMinute(date));
                            if (MyTextUtils.isNotNull(DateUtil.getHour(date)))
                                bean.setShour(Integer.parseInt(DateUtil.getHour(date)));
                            if (MyTextUtils.isNotNull(DateUtil.getMinute(date)))
                                bean.setSmin(Integer.parseInt(DateUtil.getMinute(date)));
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
                            // Same split as for the start time, written into the end hour and
                            // minute fields.
                            endTime.setText(DateUtil.getHourMinute(date));
                            if (MyTextUtils.isNotNull(DateUtil.getHour(date)))
                                bean.setEhour(Integer.parseInt(DateUtil.getHour(date)));
                            if (MyTextUtils.isNotNull(DateUtil.getMinute(date)))
                                bean.setEmin(Integer.parseInt(DateUtil.getMinute(date)));
                        }
                    });
                }
            });
            // set the cancel button
            layout.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes BUTTON_NEGATIVE as the button id. The listener is called without a
                    // null check, so setCloseButton must have been called.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // set the confirm button
            layout.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks stop at the first failure, so the time comparisons and the integer
                    // parse only ever see non-empty text. msg stays null only on success.
                    String msg = null;
                    if (MyTextUtils.isNull(frequency.getText().toString().trim())) {
                        msg = "请输入采集频段";
                    } else if (MyTextUtils.isNull(statusTime.getText().toString().trim())) {
                        msg = "请输入开始时间";
                    } else if (MyTextUtils.isNull(endTime.getText().toString().trim())) {
                        msg = "请输入结束时间";
                    } else if (DateUtil.timeCompare2(statusTime.getText().toString().trim(), endTime.getText().toString().trim()) == 1) {
                        msg = "结束时间小于开始时间";
                    } else if (DateUtil.timeCompare2(statusTime.getText().toString().trim(), endTime.getText().toString().trim()) == 2) {
                        msg = "开始时间不能和结束时间相同";
                    } else if (DateUtil.timeDifference(statusTime.getText().toString().trim(), endTime.getText().toString().trim()) <= Integer.parseInt(frequency.getText().toString().trim())) {
                        msg = "请确保时间间隔可执行一次";
                    } else {
                        // Only tt is copied from the view here. Start and end reach the bean
                        // solely through the picker callbacks, so in edit mode untouched times
                        // keep the bean's original hour and minute.
                        bean.setTt(Integer.parseInt(frequency.getText().toString().trim()));
                        commitButtonClickListener.onClick(dialog, bean);
                    }
                    // Only failures show a toast, and success is left to the listener.
                    if (msg != null)
                        T.show(context, msg, Toast.LENGTH_SHORT);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Commit callback that carries the weather bean instead of a button id.
         */
        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, WeatherSettingBean bean);
        }
    }
}
