/*
 * Binds device rows in the sensor item layout, showing name, serial number, last active time and
 * online status. The device image is picked by control type, and the value area is hidden. Clicks
 * on the row, the details icon and the alarm details go to the adapter's child click listener.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;

public class VideoListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {

    public VideoListAdapter() {
        super(R.layout.item_sensor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        //基础传感器值
        showBasicValue(helper, R.id.tv_sensor_device_name, R.id.tv_sensor_device_time, R.id.img_device_sensor_status,
                R.id.tv_sensor_device_status, R.id.tv_sensor_device_sn, item);
        helper.addOnClickListener(R.id.ll_sensor_device);
        helper.addOnClickListener(R.id.img_sensor_details);
        helper.addOnClickListener(R.id.tv_sensor_device_alarm_details);
        helper.setImageResource(R.id.img_device_sensor, DeviceType.getTypeImg(item.getControlType()));
        // Passing false hides the value area on every row.
        helper.setGone(R.id.item_device_value,false);
    }

    /**
     * 基础信息
     */
    private void showBasicValue(BaseViewHolder helper, int nameId, int timeId, int sensorStatusImgID, int typeId, int snId, DevicesParticularsFarmModel item) {
        helper.setText(nameId, item.getName() == null ? "" : item.getName());
        helper.setText(snId, item.getSnNumber() == null ? "" : item.getSnNumber());
        // A device without device data shows the placeholder time instead of a converted
        // timestamp.
        helper.setText(timeId, item.getDeviceData() == null ? "----/--/-- --:--" : DateUtil.getLongToStringTime(item.getDeviceData().getLastActiveTime()));
        showLineStatus(helper, sensorStatusImgID, typeId, item);
    }

    /**
     * 显示在线状态
     */
    private void showLineStatus(BaseViewHolder helper, int sensorStatusImgID, int typeId, DevicesParticularsFarmModel item) {
        int onlineState = item.getOnlineState();
        // An online state of 1 shows offline in red; any other value, including 0, shows online in
        // the primary text color. Each branch sets the text, color and image, so a recycled row
        // keeps no status from another device.
        if (onlineState == 1) {// 1 离线
            helper.setText(typeId, mContext.getString(R.string.offline));
            helper.setTextColor(typeId, Color.RED);
            helper.setImageResource(sensorStatusImgID, R.drawable.device_offline);
        } else {//在线
            if (onlineState != 1) {
                helper.setText(typeId, mContext.getString(R.string.online));
                helper.setImageResource(sensorStatusImgID, R.drawable.device_online);
                helper.setTextColor(typeId, mContext.getResources().getColor(R.color.base_text_primary));
            }
        }
    }
}
