/*
 * Binds detection devices into the same row layout as the controller list, filling only the name
 * and the online state. Clicks on the name view are routed to the adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;

public class DemoDetectionListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {

    public DemoDetectionListAdapter() {
        super(R.layout.item_demo_device_control);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {

        showBasicValue(helper, R.id.tv_detection_device_name, R.id.tv_controller_device_status, item);
        helper.addOnClickListener(R.id.tv_detection_device_name);
    }

    private void showBasicValue(BaseViewHolder helper, int nameId, int statusId, DevicesParticularsFarmModel farmModel) {
        // A null name becomes an empty string, so setText always replaces whatever name a recycled
        // row showed before.
        String name = farmModel.getName() == null ? "" : farmModel.getName();
        helper.setText(nameId, name);
        showLineStatus(helper, statusId, farmModel);
    }

    private void showLineStatus(BaseViewHolder helper, int statusId, DevicesParticularsFarmModel data) {
        int onLineStatus = data.getOnlineState();
        // 0 shows the online string in the primary text color and 1 shows the offline string in
        // red. Other states match no case and set nothing.
        switch (onLineStatus) {
            case 0:
                helper.setText(statusId, mContext.getString(R.string.online));
                helper.setTextColor(statusId, mContext.getResources().getColor(R.color.base_text_primary));
                break;
            case 1:
                helper.setText(statusId, mContext.getString(R.string.offline));
                helper.setTextColor(statusId, Color.RED);
                break;
        }
    }
}
