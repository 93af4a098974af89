/*
 * Binds HangingControllerBean devices into item_hanging_controller rows whose label, icon and
 * controls depend on the device type. The label is the alias when MyTextUtils accepts it, and
 * otherwise DeviceType's hanging name followed by the sid. Types 1 to 3 show an open/close toggle
 * that reflects the status, and type 1 adds a settings button. Type 4 shows only an unlock
 * control. Clicks on these views reach the item-child click listener.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.HangingControllerBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;

public class HangingControllerAdapter extends BaseQuickAdapter<HangingControllerBean, BaseViewHolder> {

    public HangingControllerAdapter() {
        super(R.layout.item_hanging_controller);
    }

    @Override
    protected void convert(BaseViewHolder helper, HangingControllerBean item) {
        //显示设备名称
        helper.setText(R.id.tv_device_name, MyTextUtils.isNotNull(item.getAlias()) ? item.getAlias() :
                DeviceType.getHangingName(item.getType()) + item.getSid());
        //显示对应的图片和内容
        helper.setBackgroundRes(R.id.img_device, DeviceType.getHangingImg(item.getType()));
        // Type values outside 1 to 4 skip the switch, so a recycled row keeps whatever control
        // visibility it had before.
        switch (item.getType()) {
            case 1:
            case 2:
            case 3:
                //显示状态对应的开关按钮
                helper.setGone(R.id.tv_device_open_close, true);
                helper.setGone(R.id.controller_unlock, false);
                // Status 1 shows icon_open; any other status shows icon_close.
                helper.setBackgroundRes(R.id.tv_device_open_close, item.getStatus() == 1 ? R.drawable.icon_open : R.drawable.icon_close);

                helper.addOnClickListener(R.id.tv_device_open_close);

                if (item.getType() == 1) {
                    helper.setGone(R.id.tv_device_setting, true);
                    helper.addOnClickListener(R.id.tv_device_setting);
                } else {
                    helper.setGone(R.id.tv_device_setting, false);
                }
                break;
            case 4:
                helper.setGone(R.id.tv_device_open_close, false);
                // Open/close and settings are hidden, so the unlock control is the only one shown.
                helper.setGone(R.id.controller_unlock, true);//添加锁定的状态显示
                helper.setGone(R.id.tv_device_setting, false);
                helper.addOnClickListener(R.id.controller_unlock);
                break;
        }

    }

}
