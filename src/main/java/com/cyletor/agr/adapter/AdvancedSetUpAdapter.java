/*
 * Fills one item_advanced_set_up row for each LocalMedia item without reading the item; each row
 * only forwards taps on tv_item_asu to the child-click listener.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;

public class AdvancedSetUpAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public AdvancedSetUpAdapter() {
        super(R.layout.item_advanced_set_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        helper.addOnClickListener(R.id.tv_item_asu);
    }
}
