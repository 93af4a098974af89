/*
 * Shows one row per picked media item, with its path in that_day and its cut path in that_time.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;

public class PlantingStandardListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {


    public PlantingStandardListAdapter( ) {
        super( R.layout.item_planting_standard);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        helper.setText(R.id.that_day,item.getPath());
        helper.setText(R.id.that_time,item.getCutPath());
    }
}
