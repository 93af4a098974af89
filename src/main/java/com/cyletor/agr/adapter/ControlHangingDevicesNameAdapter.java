/*
 * Fills one item_string row per string; ControllerListAdapter uses it to list hanging device names
 * in a two-column grid.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;

public class ControlHangingDevicesNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ControlHangingDevicesNameAdapter() {
        super(R.layout.item_string);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_string, item);
    }
}
