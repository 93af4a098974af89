/*
 * Draws a tab strip of farming crops. Each tab is labeled with the crop name and plant name joined
 * by a hyphen, and the row at selectIndex is enlarged, bolded and marked with its indicator.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.FarmingCropBean;

public class TabSelectFarmingCropAdapter extends BaseQuickAdapter<FarmingCropBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first tab is selected until setSelectIndex is called and the adapter
     * is refreshed.
     */
    private int selectIndex = 0;

    public TabSelectFarmingCropAdapter() {
        super(R.layout.item_tab_select);
    }


    /**
     * 设置选择
     *
     * @param selectIndex
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, FarmingCropBean item) {
        int i = holder.getLayoutPosition();

        TextView tv = holder.getView(R.id.name);
        // For a crop name "A" and a plant name "B", the label reads "A-B". A null part would
        // appear as the text "null".
        tv.setText(item.getCropName()+"-"+item.getPlantName());
        // Both branches reset the size, the typeface and the indicator, so the style of a reused
        // row always follows its current position.
        if (selectIndex == i) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.setVisible(R.id.select, true);

        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setVisible(R.id.select, false);

        }
    }

}
