/*
 * Builds a dialog that cannot be cancelled, used to add or edit one collection cycle: an interval
 * picked from a fixed list, a start time and an end time picked as hour and minute, and a sort
 * number. The Builder holds the listeners and the cycle bean. create() inflates the layout, fills
 * it from the bean in edit mode or starts a fresh bean in add mode, and wires the click handlers.
 * The picker callbacks write both to the text views and to the bean, and the commit handler checks
 * the text views in order before passing the bean on. Close and commit only notify the listeners,
 * and the dialog is not dismissed here.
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
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ThreeInOneSettingV2Model;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;

import java.util.Date;

public class AddFrequencyV2Dialog extends Dialog {


    public AddFrequencyV2Dialog(Context context) {
        super(context);
    }

    public AddFrequencyV2Dialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private TextView frequency, title, statusTime, endTime, sort;
        private EditText name;
        private DialogInterface.OnClickListener closeButtonClickListener;
        /**
         * Receives the dialog and the filled bean once every check in the commit handler passes.
         * It is called without a null check, so setCommitButton must run before commit can be
         * tapped.
         */
        private OnMyClickListener commitButtonClickListener;

        /**
         * Picker labels. Their index order is what the switch in the frequency handler turns into
         * minutes, so reordering entries here changes which interval is stored.
         */
        private String[] frequencyArrays = new String[]{"高频 5分钟/次", "中高频 10分钟/次", "中频 30分钟/次", "低频 60分钟/次"};
        private String[] frequencyArraysTest = new String[]{"超高频 1分钟/次", "超高频 2分钟/次", "高频 5分钟/次", "中高频 10分钟/次", "中频 30分钟/次", "低频 60分钟/次"};
        /**
         * Null means add mode, and create() then replaces it with a new bean, so after create()
         * every picker callback has a bean to write into. In edit mode this is the caller's own
         * object, and the picker callbacks change it before commit, even if the user then closes
         * the dialog.
         */
        private ThreeInOneSettingV2Model.CyclesBean bean;

        public Builder(Context context, ThreeInOneSettingV2Model.CyclesBean bean) {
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

        /**
         * The listener is only stored here. It runs only from the commit handler built in
         * create().
         */
        public Builder setCommitButton(OnMyClickListener commitButtonClickListener) {
            this.commitButtonClickListener = commitButtonClickListener;
            return this;
        }

        /**
         * create the  Dialog
         */
        public AddFrequencyV2Dialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // setCancelable(false) and setCanceledOnTouchOutside(false) below mean back and
            // outside taps do nothing, so leaving the dialog depends on the close and commit
            // listeners.
            final AddFrequencyV2Dialog dialog = new AddFrequencyV2Dialog(context, R.style.dialog);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View layout = inflater.inflate(R.layout.dialog_v2_three_in_one_add_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            frequency = (TextView) layout.findViewById(R.id.three_frequency);
            statusTime = (TextView) layout.findViewById(R.id.three_status_time);
            title = (TextView) layout.findViewById(R.id.title);
            endTime = (TextView) layout.findViewById(R.id.three_end_time);
            sort = layout.findViewById(R.id.three_sort);
            // Edit mode copies the interval, start and end into the text views, because the commit
            // checks read the views rather than the bean. Add mode leaves those views as the
            // layout sets them.
            if (bean != null) {
                title.setText("修改");
                frequency.setText(bean.getIntervalTime() + "");
                statusTime.setText(bean.getBeginTime());
                endTime.setText(bean.getEndTime());
            } else {
                title.setText("新增");
                bean = new ThreeInOneSettingV2Model.CyclesBean();
            }
            // Sort is shown in both modes and parsed back in the commit handler, so this view must
            // hold an integer string.
            sort.setText(bean.getSort() + "");

            frequency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same literal comparison chooses both the label list and the switch that
                    // decodes the chosen index, which keeps list and switch paired. Changing one
                    // without the other would store the wrong minutes.
                    PickUtil.selectSingleConditionForDialog(context, "线上".equals("测试版") ? frequencyArraysTest : frequencyArrays, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            if ("线上".equals("测试版")) {
                                switch (options1) {
                                    case 0:
                                        frequency.setText(1 + "");
                                        bean.setIntervalTime(1);
                                        break;
                                    case 1:
                                        frequency.setText(2 + "");
                                        bean.setIntervalTime(2);
                                        break;
                                    case 2:
                                        frequency.setText(5 + "");
                                        bean.setIntervalTime(5);
                                        break;
                                    case 3:
                                        frequency.setText(10 + "");
                                        bean.setIntervalTime(10);
                                        break;
                                    case 4:
                                        frequency.setText(30 + "");
                                        bean.setIntervalTime(30);
                                        break;
                                    case 5:
                                        frequency.setText(60 + "");
                                        bean.setIntervalTime(60);
                                        break;
                                }
                            } else {
                                // Example: picking the third label, index 2, shows "30" and sets
                                // the interval to 30. An index with no case changes nothing.
                                switch (options1) {
                                    case 0:
                                        frequency.setText(5 + "");
                                        bean.setIntervalTime(5);
                                        break;
                                    case 1:
                                        frequency.setText(10 + "");
                                        bean.setIntervalTime(10);
                                        break;
                                    case 2:
                                        frequency.setText(30 + "");
                                        bean.setIntervalTime(30);
                                        break;
                                    case 3:
                                        frequency.setText(60 + "");
                                        bean.setIntervalTime(60);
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
                            // Text and bean get the same hour-minute string, since the commit
                            // checks compare the text while the bean is what gets returned.
                            statusTime.setText(DateUtil.getHourMinute(date));
                            bean.setBeginTime(DateUtil.getHourMinute(date));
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
                            bean.setEndTime(DateUtil.getHourMinute(date));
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
                    // Checks run in order and stop at the first failure, so the later time
                    // comparisons and the integer parse only see non-empty text. msg stays null
                    // only when the bean is sent.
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
                        // Interval and sort are copied from the views just before the callback, so
                        // the bean matches what is shown even when edit-mode values were never
                        // picked again.
                        bean.setIntervalTime(Integer.parseInt(frequency.getText().toString().trim()));
                        bean.setSort(Integer.parseInt(sort.getText().toString().trim()));
                        commitButtonClickListener.onClick(dialog, bean);
                    }
                    // Only failures show a toast. Success hands off to the listener and shows
                    // nothing here.
                    if (msg != null)
                        T.show(context, msg, Toast.LENGTH_SHORT);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Commit callback that carries the edited bean instead of a button id.
         */
        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, ThreeInOneSettingV2Model.CyclesBean bean);
        }
    }
}
