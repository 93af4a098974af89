/*
 * Binds a list of crop names in which one row, chosen by layout position, is drawn as selected: a
 * visible marker, white background and a bold name in the base_40 color. Every other row gets the
 * default background and a normal name in the base_text33 color. setSelectIndex only stores the
 * new position and does not redraw, so callers refresh the list after changing it.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SelectCropBean;

public class CropSelectListV2Adapter extends BaseQuickAdapter<SelectCropBean, BaseViewHolder> {


    /**
     * Layout position of the highlighted row. It starts at 0, so the first row shows as selected
     * until a caller changes it; a position outside the list highlights no row.
     */
    private int selectIndex;


    public CropSelectListV2Adapter() {
        super(R.layout.item_v2_crop_select);
        selectIndex = 0;
    }

    public void setSelectIndex(int position) {
        selectIndex = position;
    }

    public int getSelectIndex() {

        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCropBean item) {

        helper.setText(R.id.name, item.getCropName());

        // Both branches set the marker, background, text color and typeface, so a recycled row
        // that was selected is fully reset when it is bound as unselected.
        if (selectIndex == helper.getLayoutPosition()) {
            helper.setVisible(R.id.select, true);
            helper.setBackgroundColor(R.id.select_layout, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.base_40));
            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            helper.setTypeface(R.id.name,typeface);
        } else {
            helper.setVisible(R.id.select, false);
            helper.setBackgroundColor(R.id.select_layout, mContext.getResources().getColor(R.color.base_default));
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.base_text33));
            Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            helper.setTypeface(R.id.name,typeface);
        }

    }
}
