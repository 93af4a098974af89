/*
 * Draws a tab strip of plots using the same row layout as the crop tabs. The row whose layout
 * position matches selectIndex gets the selected text color and a visible indicator, and every
 * other row gets the unselected color.
 */
package com.cyletor.agr.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PlotDataBean;

public class TabPlantingSelectAdapter extends BaseQuickAdapter<PlotDataBean, BaseViewHolder> {

    private int selectIndex = 0;

    public TabPlantingSelectAdapter() {
        super(R.layout.item_tab_planting_select);
    }


    /**
     * 设置选择
     *
     * @param selectIndex
     */
    public void setSelectIndex(int selectIndex) {
        // Stores the index only. A refresh is needed before convert runs again and shows the new
        // selection.
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlotDataBean item) {
        int i = holder.getLayoutPosition();

        TextView tv = holder.getView(R.id.name);
        tv.setText(item.getName());
        // The selected flag is worked out in the branch and then applied once, so the indicator's
        // visibility always agrees with the text color just set.
        boolean selected = false;
        if (selectIndex == i) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_tab_select));
            selected = true;
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_tab_unselect));
            selected = false;
        }
        holder.setVisible(R.id.select, selected);
    }

}
