/*
 * Shows an editable list of timed temperature strategies in a RecyclerView and returns the list
 * once every row passes validation. create() starts from the list saved under the "allStrategy"
 * key, or from one blank type-1 row when nothing is saved. Rows get start and end times from a
 * picker, can be deleted after confirmation, and can be appended up to five in total. On commit
 * each row is checked by checkOverlap and by its temperature values, and only a fully valid list
 * is saved back under the same key and passed to the listener. The adapter lives in a Builder
 * field shared by the click handlers and checkOverlap, so checkOverlap relies on create() having
 * run.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.VentilationAutoControllerAdapter;
import com.cyletor.agr.model.VentilationAutoControllerDetailsBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;

import java.util.Date;
import java.util.List;

public class AddAllStrategyDialog extends Dialog {
    public AddAllStrategyDialog(Context context) {
        super(context);
    }

    public AddAllStrategyDialog(Context context, int theme) {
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
         * Assigned in create() and read by every click handler and by checkOverlap. A second
         * create() call on the same Builder replaces it.
         */
        private VentilationAutoControllerAdapter mAdapter;
        private TextView title;
        private TextView tvAdd;
        private RecyclerView rlvVacRecycler;
        private String titleName;

        public Builder(Context context, String titleName) {
            this.context = context;
            this.titleName = titleName;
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
        public AddAllStrategyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 实例化自定义Dialog风格
            final AddAllStrategyDialog dialog = new AddAllStrategyDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            // 不可被外部点击关闭
            dialog.setCanceledOnTouchOutside(false);
            // Cancelling is fixed off here, and unlike the other builders there is no setter.
            // Neither the back key nor an outside touch closes this dialog, so leaving it depends
            // on the close or commit listeners.
            dialog.setCancelable(false);

            View view = inflater.inflate(R.layout.dialog_add_all_strategy_layout, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            title = view.findViewById(R.id.title);
            tvAdd = view.findViewById(R.id.tv_vac_add);
            rlvVacRecycler = view.findViewById(R.id.rlv_vac_recycler);
            title.setText(titleName);
            rlvVacRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            mAdapter = new VentilationAutoControllerAdapter();
            mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            rlvVacRecycler.setAdapter(mAdapter);
            // Reads back whatever the commit handler last saved under "allStrategy". A null result
            // means nothing has been saved yet, and the list then starts with a single blank row
            // of type 1.
            List<VentilationAutoControllerDetailsBean> strategyBeans = (List<VentilationAutoControllerDetailsBean>) SPUtils.readObject(context, "allStrategy");
            if (strategyBeans == null) {
                VentilationAutoControllerDetailsBean mData = new VentilationAutoControllerDetailsBean();
                mData.setType(1);
                mAdapter.addData(mData);
            } else {
                mAdapter.setNewData(strategyBeans);
            }
            mAdapter.notifyDataSetChanged();

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.tv_time_start:
                            PickUtil.selectHourMinute(context, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // Stores the picked time as the start string that checkOverlap
                                    // later parses with the "HH:mm" pattern. notifyItemChanged
                                    // refreshes only that row.
                                    mAdapter.getItem(position).setStartTime(DateUtil.getHourMinute(date));
                                    mAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        case R.id.tv_time_end:
                            PickUtil.selectHourMinute(context, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    mAdapter.getItem(position).setEndTime(DateUtil.getHourMinute(date));
                                    mAdapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        case R.id.tv_delete:
                            // The positive button carries the cancel label and only dismisses. The
                            // removal runs in the negative button's handler, which has the delete
                            // label.
                            new CustomDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("是否删除?")
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mAdapter.remove(position);

                                        }
                                    })
                                    .create()
                                    .show();
                            break;
                    }

                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cap is checked against the current row count, so a sixth row is refused
                    // with a toast before any confirmation dialog is shown.
                    if (mAdapter != null && mAdapter.getData().size() == 5) {
                        T.showShort(context, "最多生成5个策略");
                        return;
                    }
                    new CustomDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("是否添加温控策略?")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("添加", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    VentilationAutoControllerDetailsBean mData = new VentilationAutoControllerDetailsBean();
                                    mData.setType(1);
                                    if (mAdapter != null) {
                                        // Inserting at index size appends the row at the end. The
                                        // new row has no times, so commit rejects it until both
                                        // its start and end times are picked.
                                        mAdapter.addData(mAdapter.getData().size(), mData);
                                    }

                                }
                            })
                            .create()
                            .show();
                }
            });


            view.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            view.findViewById(R.id.commitButton).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Deleting every row leaves the list empty, and this check blocks committing
                    // that empty list.
                    if (mAdapter.getData().size() == 0) {
                        T.showShort(context, "最少设置一条温控策略");
                        return;
                    }
                    // The loop stops at the first failing row and shows its 1-based index; for
                    // example, a failure at i = 2 reports period 3.
                    boolean isBool = true;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (checkOverlap(mAdapter.getItem(i), i)) {
                            // An opat of 0 is treated as not entered. Next, rgat may not exceed
                            // opat: opat 25 with rgat 30 is rejected, while rgat 25 passes.
                            if (mAdapter.getItem(i).getOpat() == 0) {
                                T.showShort(context, "请输入时间段" + (1 + i) + "最佳温度");
                                isBool = false;
                                break;
                            }
                            if (mAdapter.getItem(i).getRgat() > mAdapter.getItem(i).getOpat()) {
                                isBool = false;
                                T.showShort(context, "时间段" + (1 + i) + "浮动温度不能大于 最佳温度");
                                break;
                            }
                        } else {
                            // checkOverlap returned false, which covers missing times, an invalid
                            // start/end pair, a clash with another row, or a start that does not
                            // meet the previous row's end.
                            isBool = false;
                            T.showShort(context, "时间段" + (1 + i) + "输入错误");
                            break;
                        }
                    }
                    if (!isBool) {
                        return;
                    }
                    // Saved before the listener runs, so the next dialog starts from this
                    // validated list even if the listener keeps the dialog open. The dialog itself
                    // is not dismissed here.
                    SPUtils.saveObject(context, "allStrategy", mAdapter.getData());
                    commitButtonClickListener.onClick(dialog, mAdapter.getData());
                }
            });

            // 使用view布局设置Dialog
            dialog.setContentView(view);
            return dialog;
        }

        public interface OnMyClickListener {
            void onClick(AddAllStrategyDialog dialog, List<VentilationAutoControllerDetailsBean> mData);
        }

        /**
         * 检查该时间段是否有效，并与其他时间段比较
         */
        private boolean checkOverlap(VentilationAutoControllerDetailsBean mData, int addPosition) {
            // A row with no start or no end time fails at once. A time that has not been picked
            // yet therefore makes commit fail for that row.
            if (mAdapter == null || mData == null || MyTextUtils.isNull(mData.getStartTime()) || MyTextUtils.isNull(mData.getEndTime())) {
                return false;
            }
            // Any result of 1 or 2 from DateUtil.timeCompare2 rejects the row. This check runs
            // before the single-row shortcut, so a lone row must pass it too.
            int i = DateUtil.timeCompare2(mData.getStartTime(), mData.getEndTime());
            if (i == 1 || i == 2) {//错误
                return false;
            }
            // With only one row there is nothing to compare against, so a row with valid start and
            // end times passes.
            if (this.mAdapter.getData().size() == 1) {
                return true;
            }
            String sTime = mData.getStartTime();
            String eTime = mData.getEndTime();
            // The row is compared with every other row in both directions. Its start and end are
            // checked against the other row's range, and then the other row's start and end
            // against its own. Any false result from DateUtil rejects the row.
            for (int j = 0; j < this.mAdapter.getData().size(); j++) {
                if (addPosition == j) {//自己本身 不比较
                    continue;
                }
                VentilationAutoControllerDetailsBean item = this.mAdapter.getData().get(j);
                String sDate = item.getStartTime();
                String eDate = item.getEndTime();
                boolean inParagraph = DateUtil.isEffectiveDate(sTime, sDate, eDate, "HH:mm");
                boolean miniusTime = DateUtil.isEffectiveDateStart(eTime, sDate, eDate, "HH:mm");
                if (!inParagraph || !miniusTime) {
                    return false;
                }
                boolean inParagraph2 = DateUtil.isEffectiveDate(sDate, sTime, eTime, "HH:mm");
                boolean miniusTime2 = DateUtil.isEffectiveDateStart(eDate, sTime, eTime, "HH:mm");
                if (!inParagraph2 || !miniusTime2) {
                    return false;
                }
            }
            // The first row needs no predecessor. Every later row must start at exactly the
            // previous row's end string, so rows must join end to start in list order; for
            // example, if row 1 ends at "08:00", row 2 must start at "08:00".
            if (addPosition == 0) {
                return true;
            }
            if (sTime.equals(this.mAdapter.getItem(addPosition - 1).getEndTime())) {
                return true;
            }
            return false;


        }
    }
}
