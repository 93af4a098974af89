/*
 * Draws a tab strip of campus records. The tab at selectIndex is drawn at 16dip in bold with its
 * indicator shown, and every other tab is drawn at 15dip in a normal face with its indicator
 * hidden.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MyCampusListBean;

public class TabSelectAdapter extends BaseQuickAdapter<MyCampusListBean.RecordsBean, BaseViewHolder> {

    private int selectIndex = 0;

    public TabSelectAdapter() {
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
    protected void convert(BaseViewHolder holder, MyCampusListBean.RecordsBean item) {
        int i = holder.getLayoutPosition();

        TextView tv = holder.getView(R.id.name);
        tv.setText(item.getName());
        // The paint's fake-bold flag is set along with the typeface. It is switched on and off in
        // step with the selection so that recycled rows lose it again.
        TextPaint tp = tv.getPaint();
        if (selectIndex == i) {
            // The size changes by 1dip between the states, 16 when selected and 15 otherwise, so
            // the selected tab is slightly larger as well as bold.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.setVisible(R.id.select, true);
            tp.setFakeBoldText(true);

        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setVisible(R.id.select, false);
            tp.setFakeBoldText(false);

        }
    }

}
