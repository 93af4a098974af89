/*
 * Binds device-list rows: icon, name, serial number and online state. The delete and name views
 * are registered for child clicks, so the hosting screen tells delete taps apart from opening a
 * device. A null item returns at once, leaving the holder as it was last bound.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;

public class DeviceListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {
    public DeviceListAdapter() {
        super(R.layout.item_device_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        if (item == null) {
            return;
        }
        // A first-device id of 12 forces the camera_nvr icon. Any other id uses the icon
        // DeviceType maps from the control type.
        helper.setImageResource(R.id.img_device_controller, item.getFirstTheDeviceId() == 12?R.drawable.camera_nvr: DeviceType.getTypeImg(item.getControlType()));
        // A null name or serial number is written as an empty string, so recycled rows never keep
        // old text.
        helper.setText(R.id.tv_device_name, item.getName() == null ? "" : "" + item.getName());
        helper.setText(R.id.tv_device_number, item.getSnNumber() == null ? "" : "" + item.getSnNumber());

        helper.addOnClickListener(R.id.tv_device_delete);
        helper.addOnClickListener(R.id.tv_device_name);

        showLineStatus(helper,R.id.img_device_status, R.id.tv_device_status, item);
    }
    /**
     * An onlineState of 1 shows red offline text with the offline icon, and 0 shows online text
     * and icon in the primary colour. Other values change nothing.
     */
    private void showLineStatus(BaseViewHolder viewHolder,int status_image, int status_text,
                                DevicesParticularsFarmModel displayListBean) {
        int offlineState = displayListBean.getOnlineState();
        if (1 == offlineState) {
            viewHolder.setText(status_text, mContext.getString(R.string.offline));
            viewHolder.setTextColor(status_text, 0xffff0000);
            viewHolder.setImageResource(status_image, R.drawable.device_offline);
        } else if (0 == offlineState) {
            viewHolder.setText(status_text, mContext.getString(R.string.online));
            viewHolder.setImageResource(status_image, R.drawable.device_online);
            viewHolder.setTextColor(status_text, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }
}
