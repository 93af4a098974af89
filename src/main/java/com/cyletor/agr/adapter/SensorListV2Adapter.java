/*
 * Builds the device list, where each DevicesParticularsFarmModel row shows the name, SN, last
 * active time, online state and a type icon, followed by a three-column grid of readings. The grid
 * comes from DeviceTypeValueFactory, which turns the device's dtp, signal strength, battery
 * voltage and data into BaseKeyValueBean entries. A new SensorListAdapterValues renders those
 * entries on each bind. Rows are marked not recyclable, so each holder keeps its own nested list.
 * Clicks on the name, the details icon and the alarm-details text go to the adapter's child-click
 * listener.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.BaseKeyValueBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.config.factory.DeviceTypeValueFactory;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.MyBaseViewHolder;

import java.util.List;

public class SensorListV2Adapter extends BaseQuickAdapter<DevicesParticularsFarmModel, MyBaseViewHolder> {
    /**
     * Set by the constructor; the binding code uses the base adapter's mContext.
     */
    Context context;
    public SensorListV2Adapter(Context context) {
        super(R.layout.item_v2_sensor);
        this.context = context;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {
        // Keeps this holder out of the recycle pool, so a row and its nested grid are not handed
        // to another device.
        helper.setIsRecyclable(false);
        showBasicValue(helper,R.id.tv_sensor_device_name,R.id.tv_sensor_device_time,R.id.img_device_sensor_status,R.id.tv_sensor_device_status,R.id.tv_sensor_device_sn,item);
        helper.addOnClickListener(R.id.tv_sensor_device_name);
        helper.addOnClickListener(R.id.img_sensor_details);
        helper.addOnClickListener(R.id.tv_sensor_device_alarm_details);
        helper.setImageResource(R.id.img_device_sensor, DeviceType.getTypeImg(item.getControlType()));
        setDataValue(helper,item);
    }

    /**
     * 设置传感器数据
     * @param helper
     * @param item
     */
    private void setDataValue(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {

        //三参数等设备显示详情按钮
        if(DeviceType.isThreeInOne(item.getControlType())||DeviceType.isDiametersensor(item.getControlType())||DeviceType.isWeather(item.getControlType())||DeviceType.isIndoorWeather(item.getControlType())||DeviceType.isBCSoilAndWater(item.getControlType())){
            // setGone(id, true) shows the view; the status block is shown on every branch, and the
            // details icon is shown for three-in-one, diameter, weather, indoor weather, BC
            // soil-and-water and XPH soil devices.
            helper.setGone(R.id.ll_sensor_device_status,true);
            helper.setGone(R.id.img_sensor_details,true);
        }else
        if(DeviceType.isXPHSoil(item.getControlType())){
            helper.setGone(R.id.ll_sensor_device_status,true);
            helper.setGone(R.id.img_sensor_details,true);
        }else if(DeviceType.isXPHWater(item.getControlType())){
            // XPH water devices and all other types hide the details icon.
            helper.setGone(R.id.ll_sensor_device_status,true);
            helper.setGone(R.id.img_sensor_details,false);
        }else{
            helper.setGone(R.id.ll_sensor_device_status,true);
            helper.setGone(R.id.img_sensor_details,false);
        }
        // If the device data or its data block is missing, the grid gets no layout manager or
        // adapter.
        DeviceDataBean deviceData = item.getDeviceData();
        if (deviceData != null) {
            DataBean data = deviceData.getData();
            if (data != null) {
                //数据
                RecyclerView re_sensor_device_data_list = helper.getView(R.id.re_sensor_device_data_list);
                re_sensor_device_data_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // If the factory returns null, the grid has a layout manager but no adapter.
                List<BaseKeyValueBean> sensorValues = new DeviceTypeValueFactory().createSensorValue(deviceData.getDtp(),deviceData.getSignalStrength(),
                        deviceData.getBatteryVoltage(),data);

                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

                re_sensor_device_data_list.setLayoutManager(layoutManager);
                if (sensorValues != null) {
                    // A new adapter is created on every bind of this row.
                    SensorListAdapterValues adapterMeteorologicalValues = new SensorListAdapterValues();
                    re_sensor_device_data_list.setAdapter(adapterMeteorologicalValues);
                    adapterMeteorologicalValues.setNewData(sensorValues);
                }
            }
        }

    }


    /**
     * code is the view id of the SN text; a null name or SN shows as empty, and the time shows
     * "暂无" (none) without device data, otherwise the last active time formatted by DateUtil.
     */
    private void showBasicValue(BaseViewHolder helper, int titleId, int timeId, int imgStatusId, int txtStatusId, int code, DevicesParticularsFarmModel item) {
        helper.setText(titleId, item.getName() == null ? "" : item.getName());
        helper.setText(code, item.getSnNumber() == null ? "" : item.getSnNumber());
        helper.setText(timeId, item.getDeviceData() == null ? "暂无" : DateUtil.getLongToStringTime(item.getDeviceData().getLastActiveTime()));
        showLineStatus(helper, imgStatusId, txtStatusId, item);
    }

    /**
     * State 1 means offline (red text, offline icon) and 0 means online (primary text colour,
     * online icon); any other state leaves the text and icon as they were.
     */
    private void showLineStatus(BaseViewHolder helper, int imgStatusId, int txtStatusId, DevicesParticularsFarmModel item) {
        //1 离线，0 在线
        if (item.getOnlineState() == 1) {
            helper.setText(txtStatusId, mContext.getString(R.string.offline));
            helper.setTextColor(txtStatusId, Color.RED);
            helper.setImageResource(imgStatusId, R.drawable.device_offline);
        } else if (item.getOnlineState() == 0) {
            helper.setText(txtStatusId, mContext.getString(R.string.online));
            helper.setImageResource(imgStatusId, R.drawable.device_online);
            helper.setTextColor(txtStatusId, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }
}
