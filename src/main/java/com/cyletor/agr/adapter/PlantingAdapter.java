/*
 * Lists guidance entries by name only, one GuidancePageListDTO per item_planting row.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.GuidancePageListDTO;

public class PlantingAdapter extends BaseQuickAdapter<GuidancePageListDTO, BaseViewHolder> {


    public PlantingAdapter() {
        super(R.layout.item_planting);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuidancePageListDTO item) {
        helper.setText(R.id.tv, item.getName());
    }
}
