/*
 * Fills each row of the hanging device list with a name, an image and up to three command buttons
 * (tv_up, tv_stop, tv_down) from a HangingControllerBean. convert sets the label and image, then
 * asks setButtonText for the labels and for whether tv_down is shown, then asks setViewStatus for
 * the button backgrounds. The buttons do nothing here. Their clicks go through the library's
 * child-click listener to the screen that owns the adapter.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.HangingControllerBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;

public class HangingControllerV2Adapter extends BaseQuickAdapter<HangingControllerBean, BaseViewHolder> {
    public HangingControllerV2Adapter() {
        super(R.layout.item_v2_hanging_controller);
    }

    /**
     * The label is the alias when MyTextUtils says it is set. Otherwise it is the name DeviceType
     * gives for the type with the sid appended as text, so type name plus sid 3 reads as that name
     * followed by "3".
     */
    @Override
    protected void convert(BaseViewHolder helper, HangingControllerBean deviceControllerV2Bean) {
        //名称显示，如果有别名，显示别名
        helper.setText(R.id.tv_name,
                MyTextUtils.isNotNull(deviceControllerV2Bean.getAlias()) ?
                        deviceControllerV2Bean.getAlias() :
                        DeviceType.getHangingName(deviceControllerV2Bean.getType()) + deviceControllerV2Bean.getSid());
        //图片显示
        helper.setBackgroundRes(R.id.img_device_controller,
                DeviceType.getHangingImg(deviceControllerV2Bean.getType()));
        //按钮文字显示
        setButtonText(helper, deviceControllerV2Bean);
        //按钮背景显示
        setViewStatus(helper, deviceControllerV2Bean);
        //添加点击事件
        helper.addOnClickListener(R.id.tv_up);
        helper.addOnClickListener(R.id.tv_stop);
        helper.addOnClickListener(R.id.tv_down);
    }

    /**
     * Backgrounds depend only on the status. Status 0 gives tv_stop gray6 and the other two
     * white5. Status 1 or 2 reverses that. Any other status changes nothing, so the buttons keep
     * the backgrounds they last had.
     */
    private void setViewStatus(BaseViewHolder helper, HangingControllerBean deviceControllerV2Bean) {
        switch (deviceControllerV2Bean.getStatus()){
            case 0:
                helper.setBackgroundRes(R.id.tv_stop, R.drawable.shape_round_corner_gray6);
                helper.setBackgroundRes(R.id.tv_up, R.drawable.shape_round_corner_white5);
                helper.setBackgroundRes(R.id.tv_down, R.drawable.shape_round_corner_white5);
                break;
            case 1:
            case 2:
                helper.setBackgroundRes(R.id.tv_stop, R.drawable.shape_round_corner_white5);
                helper.setBackgroundRes(R.id.tv_up, R.drawable.shape_round_corner_gray6);
                helper.setBackgroundRes(R.id.tv_down, R.drawable.shape_round_corner_gray6);
                break;
            default:
                break;
        }
    }

    /**
     * Types 1 to 3 get two buttons labelled open and close. Types 4 and 5 get all three, labelled
     * up, stop and down. Any other type leaves the labels and tv_down's visibility as they were.
     */
    private void setButtonText(BaseViewHolder helper, HangingControllerBean deviceControllerV2Bean){
        switch (deviceControllerV2Bean.getType()){
            case 1:
            case 2:
            case 3:
                helper.setText(R.id.tv_up, "打开");
                helper.setText(R.id.tv_stop, "关闭");
                // The flag passed to setGone is visibility, so false makes tv_down GONE. The
                // second branch sets it back to visible, because view holders are reused for rows
                // of other types.
                helper.setGone(R.id.tv_down, false);
                break;
            case 4:
            case 5:
                helper.setText(R.id.tv_up, "上行");
                helper.setText(R.id.tv_stop, "停止");
                helper.setText(R.id.tv_down, "下行");
                helper.setGone(R.id.tv_down, true);
                break;
            default:
                break;
        }
    }
}
