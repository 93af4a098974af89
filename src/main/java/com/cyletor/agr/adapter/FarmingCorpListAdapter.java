/*
 * Drives a two-level expandable list of alarm strategies. Level-0 rows are WarningThresholdBean
 * headers that show the strategy name and an expand toggle; level-1 rows are AlarmStrategyBean
 * children that show a sensor and its two alarm conditions. The base adapter's expand and collapse
 * insert or remove a header's children in the data list, so row positions shift after each toggle.
 * isOnlyExpandOne switches between groups that open independently and an accordion where opening
 * one group closes the rest.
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
import com.cyletor.agr.R;
import com.cyletor.agr.model.AlarmStrategyBean;
import com.cyletor.agr.model.WarningThresholdBean;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.ArrayList;

public class FarmingCorpListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;



    private int selectIndex = 0;
    private boolean isOnlyExpandOne = false;
    private Context context;

    public FarmingCorpListAdapter(ArrayList<MultiItemEntity> data,Context context) {
        super(data);
        this.context=context;
        // Each entity's item type picks its layout here and its cast in convert, so type 0 must be
        // a WarningThresholdBean and type 1 an AlarmStrategyBean, or the cast throws.
        addItemType(TYPE_LEVEL_0, R.layout.item_farmimg_trace_all);
        addItemType(TYPE_LEVEL_1, R.layout.item_farmimg_crop);

        // Both arrows are loaded once here and shared by every header row: video_up for expanded
        // groups and video_down for collapsed ones.
        drawableLeft1 = context.getResources().getDrawable(R.drawable.video_up);
        drawableLeft2 = context.getResources().getDrawable(R.drawable.video_down);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
    public int getSelectIndex() {
        return selectIndex;
    }

    private Drawable drawableLeft1;
    private Drawable drawableLeft2;

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final WarningThresholdBean header = (WarningThresholdBean)item;
                holder.setText(R.id.farming_date, header.getStrategyName());
                final TextView tv_expand = holder.getView(R.id.tv_expand);
                // The label names the action a tap will take: 收起 (collapse) when the group is
                // open, 展开 (expand) when it is closed.
                tv_expand.setText(header.isExpanded() ? "收起":"展开");
                LinearLayout allBg = holder.getView(R.id.all_bg);
                if (header.isExpanded()){
                    tv_expand.setCompoundDrawablesWithIntrinsicBounds( drawableLeft1,null,null,null);
                    tv_expand.setCompoundDrawablePadding(4);
                    allBg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));
                }else {//收起
                    tv_expand.setCompoundDrawablesWithIntrinsicBounds( drawableLeft2,null,null,null);
                    tv_expand.setCompoundDrawablePadding(4);
                    allBg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                }
                // A new listener is set on every bind, so a recycled toggle acts on the bean it
                // now shows.
                tv_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing other
                        // groups can move this header after it was bound.
                        int pos = holder.getAdapterPosition();
                        if (header.isExpanded()) {
                            collapse(pos);
                        } else {
                            if (isOnlyExpandOne) {
                                IExpandable tmp = (IExpandable) getData().get(pos);
                                // In accordion mode every open group is collapsed before the
                                // tapped one is opened.
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    IExpandable item = (IExpandable) getData().get(i);
                                    if (item.isExpanded()) {
                                        collapse(i);
                                    }
                                }
                                // Collapsing removes children, so the tapped header is found again
                                // with indexOf. For example, with no header views, A expanded with
                                // two children and B at position 3, tapping B collapses A, which
                                // moves B to index 1, and then expands index 1.
                                expand(getHeaderLayoutCount() + getData().indexOf(tmp));
                            } else {
                                expand(pos);
                            }
                        }
                    }
                });


                break;
            case TYPE_LEVEL_1:

                AlarmStrategyBean sensorModel = (AlarmStrategyBean)item;
                // Elements 0 and 1 of the returned array are shown as name(unit).
                String[] sn = DeviceType.getDeviceSensorNameAndUnit(sensorModel.getElementKey());
                holder.setText(R.id.tv_sensor_name,sn[0]+"("+sn[1]+")");
                // Joins both alarm rules with 或 (or); for example, conditions > and < with values
                // 35 and 5 show as >35   或   <5.
                holder.setText(R.id.tv_status,sensorModel.getFirstAlarmCondition()+sensorModel.getFirstVal()+"   或   "+sensorModel.getSecondAlarmCondition()+sensorModel.getSecondVal());

                break;
        }
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }
}
