/*
 * Shows threshold settings as a two-level expandable list. Level-0 rows are WarningThresholdBean
 * groups with an expand/collapse toggle, and level-1 rows are AlarmStrategyBean sensors edited
 * with two BubbleSeekBars. The toggle calls the base adapter's expand and collapse. When
 * isOnlyExpandOne is set, it first closes every open group. Seek bar changes are written straight
 * into the bound child bean, so the data list holds the edited thresholds.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xw.repo.BubbleSeekBar;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AlarmStrategyBean;
import com.cyletor.agr.model.WarningThresholdBean;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.ArrayList;

/**
 * @description 阈值设置Adapter
 */
public class WarningThresholdSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The view type of a group header row, mapped to item_farmimg_trace_all in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * The view type of a sensor threshold row, mapped to item_warning_threshold_setting.
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Stored and returned for callers; convert never reads it.
     */
    private int selectIndex = 0;
    /**
     * When true, opening one group first closes every other open group; it is read at click time.
     */
    private boolean isOnlyExpandOne = false;
    private Context context;
    /**
     * The arrow icons for the toggle, loaded once in the constructor and reused on every header
     * bind: the first for expanded groups, the second for collapsed ones.
     */
    private Drawable drawableLeft1, drawableLeft2;

    public WarningThresholdSettingAdapter(ArrayList<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_LEVEL_0, R.layout.item_farmimg_trace_all);
        addItemType(TYPE_LEVEL_1, R.layout.item_warning_threshold_setting);

        drawableLeft1 = context.getResources().getDrawable(R.drawable.video_up);
        drawableLeft2 = context.getResources().getDrawable(R.drawable.video_down);
    }

    public void setSelectIndex(int selectIndex) {

        this.selectIndex = selectIndex;

    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Items of type 0 must be WarningThresholdBean, or this cast fails.
                final WarningThresholdBean headerBean = (WarningThresholdBean) item;
                holder.setText(R.id.farming_date, headerBean.getStrategyName());
                final TextView tvExpand = holder.getView(R.id.tv_expand);
                tvExpand.setText(headerBean.isExpanded() ? "收起" : "展开");
                final LinearLayout all_bg = holder.getView(R.id.all_bg);
                // An expanded group gets the first arrow and the history_down background; a
                // collapsed one gets the other arrow and the plain history background.
                if (headerBean.isExpanded()) {
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
                    tvExpand.setCompoundDrawablePadding(4);
                    all_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));
                } else {
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                    tvExpand.setCompoundDrawablePadding(4);
                    all_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                }

                tvExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other groups shifts rows after the header was bound.
                        int pos = holder.getAdapterPosition();
                        if (headerBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            if (isOnlyExpandOne) {
                                // Keeps a reference to the clicked group, since collapsing groups
                                // above it removes their children and moves it. Its index is found
                                // again with indexOf before it is expanded.
                                IExpandable currentExpandItem = (IExpandable) getData().get(pos);
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    final IExpandable item = (IExpandable) getData().get(i);
                                    if (item.isExpanded()) {
                                        collapse(i);
                                    }
                                }
                                // Adds the header layout count to the data index to get the
                                // adapter position that expand expects.
                                expand(getHeaderLayoutCount() + getData().indexOf(currentExpandItem));
                                return;
                            }

                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final AlarmStrategyBean childBean = (AlarmStrategyBean) item;
                // Elements 0 and 1 are the name and unit; elements 2 and 3 must be integer text,
                // because they are parsed as the seek bar minimum and maximum.
                String s[] = DeviceType.getDeviceSensorNameAndUnit(childBean.getElementKey());

                // Name "X" with unit "Y" is shown as "X(Y)".
                holder.setText(R.id.tv_sensor_name, s[0] + "(" + s[1] + ")");
                BubbleSeekBar bsb_value_1 = (BubbleSeekBar) holder.getView(R.id.bsb_value_1);
                BubbleSeekBar bsb_value_2 = (BubbleSeekBar) holder.getView(R.id.bsb_value_2);
                // Each bind rebuilds the bar's range from the sensor table and sets its progress
                // to the bean's stored first value.
                bsb_value_1.getConfigBuilder()
                        .min(Integer.parseInt(s[2]))
                        .max(Integer.parseInt(s[3]))
                        .progress(childBean.getFirstVal())
                        .sectionTextPosition(2)
                        .build();

                bsb_value_2.getConfigBuilder()
                        .min(Integer.parseInt(s[2]))
                        .max(Integer.parseInt(s[3]))
                        .progress(childBean.getSecondVal())
                        .sectionTextPosition(2)
                        .build();

                // The first label shows the expression plus the value; the second label adds the
                // "或" prefix.
                holder.setText(R.id.tv_value_1, childBean.getFirstAlarmExpression() + childBean.getFirstVal());
                holder.setText(R.id.tv_value_2, "或   " + childBean.getSecondAlarmExpression() + childBean.getSecondVal());

                // Each bind sets a new listener, so a recycled bar updates only the bean bound
                // now. The label shows the int progress while the bean stores progressFloat; for
                // example, progress 12 from 12.4 shows "12" but stores 12.4.
                bsb_value_1.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                    @Override
                    public void onProgressChanged(int progress, float progressFloat) {
                        holder.setText(R.id.tv_value_1, childBean.getFirstAlarmExpression() + progress);
                        childBean.setFirstVal(progressFloat);
                    }

                    @Override
                    public void getProgressOnActionUp(int progress, float progressFloat) {

                    }

                    @Override
                    public void getProgressOnFinally(int progress, float progressFloat) {

                    }
                });
                // Same as the first bar, but it writes the second value and keeps the "或" prefix
                // on its label.
                bsb_value_2.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                    @Override
                    public void onProgressChanged(int progress, float progressFloat) {
                        holder.setText(R.id.tv_value_2, "或   " + childBean.getSecondAlarmExpression() + progress);
                        childBean.setSecondVal(progressFloat);
                    }

                    @Override
                    public void getProgressOnActionUp(int progress, float progressFloat) {

                    }

                    @Override
                    public void getProgressOnFinally(int progress, float progressFloat) {

                    }
                });
                break;
        }
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    /**
     * Takes effect on the next header click; groups that are already open stay open.
     */
    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }
}
