/*
 * Lists group-controlled devices with two row layouts, picked by each model's item type: 0 for
 * non-switch devices and 1 for switch devices. Every row shows the name and an online or offline
 * label with a green or red dot. Ventilation-type devices also show manual or auto mode plus
 * current opening over total size. Other devices show the switch state of their first channel.
 * Clicks and long clicks on the row and on its status label go to the adapter's listeners.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.List;

/**
 * 群控设备列表
 *
 */
public class AllControlDeviceListAdapter extends BaseMultiItemQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {
    private int selectIndex = 0;
    Drawable drawableLeft2, drawableLeft1;
    Context context;

    public AllControlDeviceListAdapter(Context context, List data) {
        super(data);
        this.context = context;
        // Both dot drawables are fetched once here and shared by every row, instead of being
        // looked up on each bind.
        drawableLeft1 = context.getResources().getDrawable(R.drawable.shape_oval_green);//在线图标
        drawableLeft2 = context.getResources().getDrawable(R.drawable.shape_oval_red);//离线图标

        // BaseMultiItemQuickAdapter chooses the layout from each model's item type, so the models
        // must report 0 or 1 to match these keys.
        addItemType(0, R.layout.item_device_us);//非开关 type 0
        addItemType(1, R.layout.item_device_s);//开关type 1
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {

        helper.setText(R.id.tv_device_name, item.getName());
        // The state texts are cleared first so that a recycled row does not keep a previous
        // device's values when this device has no data.
        helper.setText(R.id.tv_device_current_state,"");//设备当前开度
        helper.setText(R.id.tv_device_state, "");
        TextView tvState = helper.getView(R.id.rb_controller_selected_no);
        // onlineState 0 means online; any other value is shown as offline in red.
        tvState.setText(item.getOnlineState() == 0 ? "在线" : "离线");
        tvState.setTextColor(item.getOnlineState() == 0 ? context.getResources().getColor(R.color.base_26) : context.getResources().getColor(R.color.red));
        tvState.setCompoundDrawablesWithIntrinsicBounds(item.getOnlineState() == 0 ? drawableLeft1 : drawableLeft2, null, null, null);
        // Devices with manufacturer code 9 get no online label at all; every other code shows it.
        if (9 == item.getManufacturerCode()) {
            tvState.setVisibility(View.GONE);

        } else {
            tvState.setVisibility(View.VISIBLE);
        }

        if (DeviceType.isVentilation(item.getControlType())) {//非开关（控制模式，通风机）
            if (item.getDeviceData() != null) {
                // A ctrlm of 0 is shown as manual; any other value is shown as auto.
                helper.setText(R.id.tv_device_open_close, item.getDeviceData().getCtrlm() == 0 ? "手动" : "自动");
                if (item.getDeviceData().getData() != null) {
                    // For example, ppos 30 and psize 100 are shown as "30" and "/100" in two text
                    // views.
                    helper.setText(R.id.tv_device_current_state, item.getDeviceData().getData().getPpos() + "");//设备当前开度
                    helper.setText(R.id.tv_device_state, "/" + item.getDeviceData().getData().getPsize() + "");



                }
            } else {
                helper.setText(R.id.tv_device_open_close, "");
            }
        } else { //开关
            if (item.getDeviceData() != null) {
                helper.setText(R.id.tv_device_open_close, "");
                DataBean dataBean = item.getDeviceData().getData();
                if (dataBean != null) {
                    List<ClstBean> clstBeans = dataBean.getClst();
                    if (clstBeans != null && clstBeans.size() > 0) {
                        ClstBean clstBean = clstBeans.get(0);
                        // An sst of 0 shows closed, 1 or 2 shows open and -1 shows abnormal. Any
                        // other value leaves the empty text set just above.
                        if (clstBean.getSst() == 0) {
                            helper.setText(R.id.tv_device_open_close, "关闭");
                        } else if (clstBean.getSst() == 1 || clstBean.getSst() == 2) {
                            helper.setText(R.id.tv_device_open_close, "开启");
                        } else if (clstBean.getSst() == -1) {
                            helper.setText(R.id.tv_device_open_close, "异常");
                        }

                    }


                }

            } else {
                helper.setText(R.id.tv_device_open_close, "");
            }
        }

        // Both click and long-click are registered on the row and on its status label, so the host
        // tells them apart by the view id.
        helper.addOnClickListener(R.id.rb_controller_selected_no);
        helper.addOnClickListener(R.id.item);
        helper.addOnLongClickListener(R.id.item);
        helper.addOnLongClickListener(R.id.rb_controller_selected_no);


    }
}
