/*
 * Binds device rows for a demo control screen. Each row shows the device name and online state, a
 * mode label for some device types, and an optional spinning progress overlay. The startAni flag
 * is shared by all rows, so setting it and refreshing shows or hides the overlay on every row at
 * once. Clicks on tv_controller_device_name go to the adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.AnimUtil;
import com.cyletor.agr.view.MyBaseViewHolder;

import java.util.List;

public class DemoControllerListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, MyBaseViewHolder> {

    /**
     * When true, every row bound afterwards shows startLayout and starts rotating pgView. It is
     * read only in convert, so a change shows on the next bind.
     */
    private boolean startAni;
    private boolean selected;

    public boolean isStartAni() {
        return startAni;
    }

    public void setStartAni(boolean startAni) {
        this.startAni = startAni;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DemoControllerListAdapter() {
        super(R.layout.item_demo_device_control);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {


        showBasicValue(helper, R.id.tv_detection_device_name, R.id.tv_controller_device_status, item);

        // Only ventilation, water-valve and all-in-one control types reach setStatus. Rows of
        // other types set no mode text here.
        if (DeviceType.isVentilation(item.getControlType())
                || DeviceType.isWaterValve(item.getControlType()) || DeviceType.isAio(item.getControlType())) {
            setStatus(helper, item, R.id.device_model);
        }

        helper.addOnClickListener(R.id.tv_controller_device_name);

        // The visible branch starts the rotation anew on every bind. setGone with false hides
        // startLayout entirely, leaving no blank space.
        if (startAni) {
            helper.setVisible(R.id.startLayout,true);
            AnimUtil.showRotateAnimation((ImageView) helper.getView(R.id.pgView));
        } else {
            helper.setGone(R.id.startLayout,false);
        }
    }

    /**
     * For a ventilation device, writes a mode label into the c_model view from the reported ctrlm
     * value: 0 picks one fixed label and 1 picks the other. A null device data object or any other
     * ctrlm value sets no text.
     */
    private void setStatus(MyBaseViewHolder helper, DevicesParticularsFarmModel item, int c_model) {
        if (DeviceType.isVentilation(item.getControlType())) {

            DeviceDataBean deviceDataBean = item.getDeviceData();
            if (deviceDataBean != null) {
                if (deviceDataBean.getCtrlm() == 0) {
                    helper.setText(c_model, "手动");
                } else if (deviceDataBean.getCtrlm() == 1) {
                    helper.setText(c_model, "自动");
                }
            }
        }
        if (DeviceType.isWaterValve(item.getControlType())) {
            DeviceDataBean deviceDataBean = item.getDeviceData();
            if (deviceDataBean != null) {
                DataBean dataBean = deviceDataBean.getData();
                if (dataBean != null) {
                    List<ClstBean> mList = dataBean.getClst();
                    if (mList != null && mList.size() > 0) {
                        ClstBean clstBean = mList.get(0);
                        if (clstBean.getSst() == 0) {

                        } else if (clstBean.getSst() == 1) {

                        } else if (clstBean.getSst() == 2) {

                        } else if (clstBean.getSst() == 3) {

                        }
                    }
                }
            }
        }
        if (DeviceType.isAio(item.getControlType())) {
            DeviceDataBean deviceDataBean = item.getDeviceData();
            if (deviceDataBean != null) {
                DataBean dataBean = deviceDataBean.getData();
                if (dataBean != null) {
                    List<ClstBean> mList = dataBean.getClst();
                    if (mList != null && mList.size() > 0) {
                        ClstBean clstBean = mList.get(0);
                        if (clstBean.getSst() == 0) {

                        } else if (clstBean.getSst() == 1) {

                        } else if (clstBean.getSst() == 2) {

                        } else if (clstBean.getSst() == 3) {

                        }
                    }
                }
            }
        }
    }

    /**
     * A null name is shown as an empty string. nameId takes the name and statusId the online state.
     */
    private void showBasicValue(BaseViewHolder helper, int nameId, int statusId, DevicesParticularsFarmModel farmModel) {
        String name = farmModel.getName() == null ? "" : farmModel.getName();
        helper.setText(nameId, name);
        showLineStatus(helper, statusId, farmModel);
    }

    /**
     * Maps onlineState to text and color: 0 gives the online string in base_text_primary and 1
     * gives the offline string in red. Any other value matches no case and leaves the status view
     * unchanged.
     */
    private void showLineStatus(BaseViewHolder helper, int statusId, DevicesParticularsFarmModel data) {
        int onLineStatus = data.getOnlineState();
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
