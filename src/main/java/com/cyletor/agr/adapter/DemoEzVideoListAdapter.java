/*
 * Binds camera devices as rows showing the device name. Clicks on both the name and selectLayout
 * are routed to the adapter's child-click listener, which receives the clicked view.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;

public class DemoEzVideoListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {
    public DemoEzVideoListAdapter() {
        super(R.layout.item_demo_device_camera);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        helper.setText(R.id.nvr_name, item.getName());
        helper.addOnClickListener(R.id.nvr_name);
        helper.addOnClickListener(R.id.selectLayout);
    }
}
