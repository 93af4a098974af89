/*
 * Shows each farm device category as a chip whose name and colors reflect whether its row is the
 * selected one. The selection lives in selectIndex, and setSelectIndex only stores it, so rows
 * change style only when they are bound again, such as after notifyDataSetChanged.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesAllListFarmClassifyModel;

public class DevicesClassifyAdapter extends BaseQuickAdapter<DevicesAllListFarmClassifyModel, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row looks selected before the caller sets anything. It is
     * matched against the row's layout position, not a data index.
     */
    private int selectIndex=0;

    public DevicesClassifyAdapter() {
        super(R.layout.item_device_classify);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }
    @Override
    protected void convert(BaseViewHolder helper, DevicesAllListFarmClassifyModel item) {
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.name, item.getName());
        int color;
        if (selectIndex==position){
            helper.setBackgroundRes(R.id.ll_land, R.drawable.button_shape_full_u);
            color=Color.WHITE;
        }else{
            helper.setBackgroundRes(R.id.ll_land,R.drawable.button_shape_full_c);
            color=mContext.getResources().getColor(R.color.base_text99);
        }
        helper.setTextColor(R.id.name,color);
    }
}
