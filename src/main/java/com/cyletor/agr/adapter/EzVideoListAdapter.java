/*
 * Lists NVR devices with their name and serial number, and registers three child click targets per
 * row.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;

public class EzVideoListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {
    public EzVideoListAdapter() {
        super(R.layout.item_ez_nvr);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        helper.setText(R.id.nvr_name,item.getName());
        // A null serial shows as empty text.
        helper.setText(R.id.nvr_id,item.getSnNumber() == null ? "" : item.getSnNumber());
        // The name, the sensor-details icon and the NVR icon all report to the same child-click
        // listener, which must tell them apart by view id.
        helper.addOnClickListener(R.id.nvr_name);
        helper.addOnClickListener(R.id.img_sensor_details);
        helper.addOnClickListener(R.id.img_dnvr);
    }
}
