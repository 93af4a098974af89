/*
 * Renders a horizontal crop-name tab strip. The row whose layout position equals selectIndex is
 * drawn as selected, with its indicator shown, dark text and a bold face, and every other row is
 * drawn plain.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SelectCropBean;

public class TabCropNameSelectAdapter extends BaseQuickAdapter<SelectCropBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectIndex is called.
     */
    private int selectIndex = 0;

    public TabCropNameSelectAdapter() {
        super(R.layout.item_tab_planting_select);
    }


    /**
     * 设置选择
     *
     * @param selectIndex
     */
    public void setSelectIndex(int selectIndex) {
        // Only stores the index. The caller has to refresh the adapter afterwards for the
        // highlight to move.
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectCropBean item) {
        holder.setText(R.id.name, item.getCropName());
        TextView tv = holder.getView(R.id.name);
        Typeface typeface = null;
        // Both branches set the indicator, the color and the typeface. A recycled row therefore
        // never keeps the style of the item it showed before.
        if (holder.getLayoutPosition() == selectIndex) {
            holder.setVisible(R.id.select, true);
            holder.setTextColor(R.id.name,mContext.getResources().getColor(R.color.base_text33));

            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else {
            // setVisible(false) makes the indicator INVISIBLE, so it still holds its space and the
            // tab widths stay the same.
            holder.setVisible(R.id.select, false);
            holder.setTextColor(R.id.name,mContext.getResources().getColor(R.color.base_66));
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }
        holder.setTypeface(R.id.name,typeface);
    }

}
