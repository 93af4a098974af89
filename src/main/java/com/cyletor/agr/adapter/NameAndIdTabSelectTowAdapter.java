/*
 * Vertical tab list that marks the row at selectIndex with 16sp bold blue text and a visible
 * select indicator. Every other row gets 15sp normal black text and a hidden indicator. Both
 * branches set all four properties, so a recycled row never keeps its previous item's look.
 * Callers update selectIndex and then refresh the adapter.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.NameAndIdTabBean;

public class NameAndIdTabSelectTowAdapter extends BaseQuickAdapter<NameAndIdTabBean, BaseViewHolder> {

    public NameAndIdTabSelectTowAdapter() {
        super(R.layout.item_tab_vertical_select);
    }

    //选中的位置，默认为0
    private int selectIndex = 0;

    public void setSelectIndex(int index) {
        this.selectIndex = index;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, NameAndIdTabBean item) {
        int position = helper.getLayoutPosition();

        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());


        if (selectIndex == position) {
            // Sizes use SP units, so they follow the user's font-scale setting.
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(mContext.getResources().getColor(R.color.base_blue_left));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setVisible(R.id.select, true);
        } else {
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(mContext.getResources().getColor(R.color.base_black));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.setVisible(R.id.select, false);
        }
    }
}
