/*
 * Lists AMap input tips for address search, showing each Tip's address and name in the
 * item_address layout.
 */
package com.cyletor.agr.adapter;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;

public class InputTipsAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public InputTipsAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.address, item.getAddress());
        helper.setText(R.id.poi, item.getName());
    }
}
