/*
 * Binds rows of detection devices: name, serial number, last-active time, online state with icon,
 * a type icon, and a values panel whose contents depend on control type. convert calls
 * showBasicValue, which ends in showLineStatus, sets the type image, then passes showValues the
 * ids of three value slots. Each slot has a background, image, title, value and unit view. Only
 * the type matched by isSgdiametersensor fills the panel. Types matched by isLidal, isSpore or
 * isCameraGather show a details button instead, and all other types show neither and return early.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;

public class DetectionListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {
    public DetectionListAdapter() {
        super(R.layout.item_detection);
    }
    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        showBasicValue(helper,R.id.tv_detection_device_name,R.id.tv_detection_device_time,R.id.img_device_detection_status,R.id.tv_detection_device_status,R.id.tv_detection_device_sn,item);

        // These three child views report taps through the adapter's item-child click listener; the
        // row itself does not.
        helper.addOnClickListener(R.id.img_detection_details);
        helper.addOnClickListener(R.id.tv_detection_device_name);
        helper.addOnClickListener(R.id.tv_detection_device_alarm_details);

        int controlType = item.getControlType();

        // The device icon comes from DeviceType.getTypeImg for the row's control type.
        helper.setImageResource(R.id.img_device_detection, DeviceType.getTypeImg(controlType));
        showValues(helper, item, R.id.item_device_value, R.id.ll_device_values_bg1,R.id.img_device_values1, R.id.tv_device_values_title1,R.id.tv_device_values_value1,R.id.tv_device_values_units1,R.id.ll_device_values_bg2,R.id.img_device_values2, R.id.tv_device_values_title2,R.id.tv_device_values_value2,R.id.tv_device_values_units2,R.id.ll_device_values_bg3, R.id.img_device_values3,R.id.tv_device_values_title3, R.id.tv_device_values_value3,R.id.tv_device_values_units3);

    }
    private void showBasicValue(BaseViewHolder viewHolder, int name,
                                int nameTime, int status, int status_text, int number,
                                DevicesParticularsFarmModel displayListBean) {
        String name_text = displayListBean.getName() == null ? "" : displayListBean.getName();
        viewHolder.setText(name, name_text);

        String number_text = displayListBean.getSnNumber() == null ? "" : displayListBean.getSnNumber();
        viewHolder.setText(number,number_text);

        // Without device data the time view shows the "暂无" placeholder. Otherwise the last-active
        // value is formatted by DateUtil.getLongToStringTime.
        String info = displayListBean.getDeviceData()==null?"暂无":DateUtil.getLongToStringTime(displayListBean.getDeviceData().getLastActiveTime());
        viewHolder.setText(nameTime, info);
        showLineStatus(viewHolder, status,status_text, displayListBean);
    }

    /**
     * After the panel id, the ids come in groups of five per slot: background container, image,
     * title, value and units. Visibility of the panel, details button and status row is decided
     * first, before any slot styling.
     */
    private   void showValues(BaseViewHolder viewHolder, DevicesParticularsFarmModel displayListBean, int deviceValues , int device1Position , int deviceImg1, int deviceTitle1, int deviceValue1, int deviceUnits1,int device2Position ,int deviceImg2,int deviceTitle2,  int deviceValue2, int deviceUnits2,int device3Position,int deviceImg3, int deviceTitle3, int deviceValue3, int deviceUnits3) {
        int controlType = displayListBean.getControlType();
        // Diameter sensor: the details button is removed, and the values panel and status row are
        // shown.
        if (DeviceType.isSgdiametersensor(controlType)) {
            viewHolder.setGone(R.id.img_detection_details, false);
            viewHolder.setGone(deviceValues, true);
            viewHolder.setGone(R.id.ll_detection_device_status, true);
        }else if(DeviceType.isLidal(controlType)||DeviceType.isSpore(controlType)||DeviceType.isCameraGather(controlType)){
            viewHolder.setGone(deviceValues, false);
            viewHolder.setGone(R.id.img_detection_details, true);
            viewHolder.setGone(R.id.ll_detection_device_status, false);
        }else{
            viewHolder.setGone(deviceValues, false);
            viewHolder.setGone(R.id.img_detection_details, false);
            viewHolder.setGone(R.id.ll_detection_device_status, true);
            // Every other type removes both the panel and the details button, keeps the status
            // row, and skips all slot styling.
            return;
        }

        DeviceDataBean deviceDataBean = displayListBean.getDeviceData();

        // Online (0) gives slots the bg_device background with white text. Offline (1) gives
        // bg_un_device with head_text_color. Other states leave the previous styling.
        if (0 == displayListBean.getOnlineState()) {
            viewHolder.setBackgroundRes(device1Position, R.drawable.bg_device);
            viewHolder.setBackgroundRes(device2Position, R.drawable.bg_device);
            viewHolder.setBackgroundRes(device3Position, R.drawable.bg_device);
            viewHolder.setTextColor(deviceTitle1, 0xffffffff);
            viewHolder.setTextColor(deviceUnits1, 0xffffffff);
            viewHolder.setTextColor(deviceValue1, 0xffffffff);
            viewHolder.setTextColor(deviceTitle2, 0xffffffff);
            viewHolder.setTextColor(deviceUnits2, 0xffffffff);
            viewHolder.setTextColor(deviceValue2, 0xffffffff);
            viewHolder.setTextColor(deviceTitle3, 0xffffffff);
            viewHolder.setTextColor(deviceUnits3, 0xffffffff);
            viewHolder.setTextColor(deviceValue3, 0xffffffff);
        } else if (1 == displayListBean.getOnlineState()) {
            viewHolder.setBackgroundRes(device1Position, R.drawable.bg_un_device);
            viewHolder.setBackgroundRes(device2Position, R.drawable.bg_un_device);
            viewHolder.setBackgroundRes(device3Position, R.drawable.bg_un_device);
            viewHolder.setTextColor(deviceTitle1, mContext.getResources().getColor(R.color.head_text_color));
            viewHolder.setTextColor(deviceUnits1, mContext.getResources().getColor(R.color.head_text_color));
            viewHolder.setTextColor(deviceValue1, mContext.getResources().getColor(R.color.head_text_color));
            viewHolder.setTextColor(deviceTitle2, mContext.getResources().getColor(R.color.head_text_color));
            viewHolder.setTextColor(deviceUnits2, mContext.getResources().getColor(R.color.head_text_color));
            viewHolder.setTextColor(deviceValue2, mContext.getResources().getColor(R.color.head_text_color));
            viewHolder.setTextColor(deviceTitle3, mContext.getResources().getColor(R.color.head_text_color));
            viewHolder.setTextColor(deviceUnits3, mContext.getResources().getColor(R.color.head_text_color));
            viewHolder.setTextColor(deviceValue3, mContext.getResources().getColor(R.color.head_text_color));
        }
        // The slot 1 image follows the same state: fruit when online, un_fruit when offline.
        if (0 == displayListBean.getOnlineState()) {
            viewHolder.setImageResource(deviceImg1, R.drawable.fruit);
        } else if (1 == displayListBean.getOnlineState()) {
            viewHolder.setImageResource(deviceImg1, R.drawable.un_fruit);
        }
        // Only the diameter sensor writes values. Slot 1 is shown with the "果径" title and " cm"
        // unit, and slot 2 is made invisible but keeps its space in the layout.
        if (DeviceType.isSgdiametersensor(controlType)) {
            viewHolder.setVisible(device1Position, true);
            viewHolder.setVisible(device2Position, false);
            viewHolder.setVisible(device2Position, false);
            viewHolder.setText(deviceTitle1, "果径");
            viewHolder.setText(deviceUnits1, " cm");
            String FD = "";
            if (deviceDataBean == null) {
                FD = "--";
            } else {
                DataBean deviceDataBeanData = deviceDataBean.getData();
                if (deviceDataBeanData == null) {
                    FD = "--";
                } else {
                    // The fd value is shown as its plain string form, without the one-decimal
                    // formatting used elsewhere.
                    FD = "" + deviceDataBeanData.getFd();
                }
            }
            viewHolder.setText(deviceValue1, FD);
        }
    }
    /**
     * Same state mapping as the label logic in the other adapters, but it also swaps the status
     * icon between device_offline and device_online.
     */
    private   void showLineStatus(BaseViewHolder viewHolder, int status,
                                  int status_text, DevicesParticularsFarmModel displayListBean) {
        int offlineState = displayListBean.getOnlineState();
        if (1 == offlineState) {
            viewHolder.setText(status_text, mContext.getString(R.string.offline));
            viewHolder.setTextColor(status_text, 0xffff0000);
            viewHolder.setImageResource(status, R.drawable.device_offline);
        } else if (0 == offlineState) {
            viewHolder.setText(status_text, mContext.getString(R.string.online));
            viewHolder.setImageResource(status, R.drawable.device_online);
            viewHolder.setTextColor(status_text, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }


}
