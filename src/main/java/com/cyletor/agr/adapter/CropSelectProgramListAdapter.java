/*
 * Binds standard program names as a single-choice list: the row whose layout position equals
 * selectIndex shows the radio_select2 background and every other row shows radio_unselect2.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.StandardBean;

public class CropSelectProgramListAdapter extends BaseQuickAdapter<StandardBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first program shows as chosen. setSelectIndex only stores the value, so
     * callers must refresh the list to redraw the radio marks.
     */
    private int selectIndex;

    public CropSelectProgramListAdapter() {
        super(R.layout.item_crop_program_select);
        selectIndex = 0;
    }

    public void setSelectIndex(int position) {
        selectIndex = position;
    }

    public int getSelectIndex() {

        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, StandardBean item) {
        int Position = helper.getLayoutPosition();
        helper.setText(R.id.name, item.getName());
        ImageView select = helper.getView(R.id.tag);

        if (selectIndex == Position) {
            select.setBackgroundResource(R.drawable.radio_select2);
        } else {
            select.setBackgroundResource(R.drawable.radio_unselect2);
        }

    }
}
