/*
 * Binds a two-level expandable list. Level-0 rows are FarmingTaskModel plots and level-1 rows are
 * FarmingsBean tasks, and the constructor maps each type to its own layout. convert switches on
 * the holder's view type and casts to match, so every item in data must report TYPE_LEVEL_0 or
 * TYPE_LEVEL_1 and be the matching class, or a ClassCastException follows. A plot's arrow button
 * expands or collapses its children through the base adapter, and when isOnlyExpandOne is set it
 * first collapses every other expanded plot. adapterType is fixed at construction and picks which
 * of two text and colour schemes the task rows use.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyletor.agr.R;
import com.cyletor.agr.model.FarmingTaskModel;

import java.util.ArrayList;

public class FarmingTaskListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View-type keys passed to addItemType; an item's getItemType must return one of these for
     * convert to bind it.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    Context context;

    /**
     * 0 selects the scheme with plan-recommendation titles and getStateName status text; any other
     * value selects the getStateName2 scheme.
     */
    private int adapterType;

    /**
     * Read inside the click listener, so changing it affects the next expand without rebinding any
     * row.
     */
    private boolean isOnlyExpandOne = false;

    public FarmingTaskListAdapter(ArrayList<MultiItemEntity> data, Context context, int adapterType) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_farmimg_task_land);
        addItemType(TYPE_LEVEL_1, R.layout.item_home_farming_task);
        this.context = context;
        this.adapterType = adapterType;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final FarmingTaskModel plot = (FarmingTaskModel) item;
                holder.setText(R.id.tv_land_name, plot.getPlotName());
                ImageView sb_area = holder.getView(R.id.tv_expand);
                sb_area.setImageResource(plot.isExpanded() ? R.drawable.back4 : R.drawable.back41);
                sb_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing rows above shifts this row after it was
                        // bound.
                        int pos = holder.getAdapterPosition();
                        if (plot.isExpanded()) {
                            collapse(pos);
                        } else {
                            if (isOnlyExpandOne) {
                                // The clicked plot is held by reference because collapsing earlier
                                // plots removes their child rows and shifts its index; indexOf
                                // below finds it again.
                                IExpandable lastHoldExpandable = (IExpandable) getData().get(pos);
                                int index = getHeaderLayoutCount();
                                // getData().size() is re-read on each pass because every collapse
                                // shrinks the list.
                                while (index < getData().size()) {
                                    if (((IExpandable) getData().get(index)).isExpanded()) {
                                        collapse(index);
                                    }
                                    index++;
                                }
                                // Adding the header count turns the data index back into an
                                // adapter position for expand.
                                expand(getData().indexOf(lastHoldExpandable) + getHeaderLayoutCount());
                            } else
                                expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final FarmingTaskModel.FarmingsBean farmingsBean = (FarmingTaskModel.FarmingsBean) item;
                // substring(11, 16) takes five characters, e.g. HH:mm from a value laid out as
                // yyyy-MM-dd HH:mm:ss; a string shorter than 16 characters throws
                // StringIndexOutOfBoundsException.
                if (farmingsBean.getStartTime() != null && farmingsBean.getEndTime() != null) {
                    holder.setText(R.id.title, farmingsBean.getFarmingTypeName() + "-" + farmingsBean.getStartTime().substring(11, 16) + "-" + farmingsBean.getEndTime().substring(11, 16));
                }
                // With adapterType 0 the title set above is replaced in both branches. A taskType
                // other than 1 shows a -方案推荐 title with the status view gone. taskType 1 shows a ~
                // separated time range, a red title when farmingTaskType is 1, and a red status
                // when states is 1 or less.
                if (adapterType == 0) {
                    if (farmingsBean.getTaskType() != 1) {
                        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.base_text33));
                        holder.setText(R.id.title, farmingsBean.getFarmingTypeName() + "-方案推荐");
                        holder.setGone(R.id.status, false);
                    } else {
                        holder.setGone(R.id.status, true);
                        holder.setText(R.id.title, farmingsBean.getFarmingTypeName() + "-" + farmingsBean.getStartTime().substring(11, 16) + "~" + farmingsBean.getEndTime().substring(11, 16));
                        holder.setTextColor(R.id.title, farmingsBean.getFarmingTaskType() == 1 ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.base_text33));
                        holder.setTextColor(R.id.status, farmingsBean.getStates() <= 1 ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.base_66));
                        holder.setText(R.id.status, farmingsBean.getStateName());
                    }
                } else {
                    // Other adapter types keep the title set above, colour it red only for
                    // taskType 1, and show getStateName2 as the status in base_66.
                    holder.setTextColor(R.id.title, farmingsBean.getTaskType() == 1 ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.base_text33));
                    holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.base_66));
                    holder.setText(R.id.status, farmingsBean.getStateName2());
                }
                // Registers click_item as a child-click target, so taps reach the listener set
                // through setOnItemChildClickListener along with this row's position.
                holder.addOnClickListener(R.id.click_item);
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
