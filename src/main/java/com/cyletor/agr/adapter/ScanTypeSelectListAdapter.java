/*
 * Binds CheckBean choices to item_scan_select cells, outlining the selected one with a
 * rounded-corner drawable and showing its image resource and name; taps on a cell go to the
 * adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CheckBean;

public class ScanTypeSelectListAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

    public ScanTypeSelectListAdapter() {
        super(R.layout.item_scan_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        // Resource 0 clears the background, so a cell loses the outline when it is rebound as
        // unselected.
        helper.setBackgroundRes(R.id.item_layout, item.isSelected() ? R.drawable.shape_round_corner_select : 0);
        helper.setBackgroundRes(R.id.img_crop, item.getSourceId());
        helper.setText(R.id.name, item.getName());
        helper.addOnClickListener(R.id.item_layout);
    }
}
