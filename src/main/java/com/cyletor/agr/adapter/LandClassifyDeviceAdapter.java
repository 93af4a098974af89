/*
 * Binds one row per farm device to a view holder, showing its name, selection checkbox, online
 * state and a manufacturer-dependent status label. Ventilation devices get a seek bar and labels
 * for current position, full travel, overlap and a computed target position. Other devices show an
 * open, closed or abnormal status taken from their first loop entry. The two tuyere fields are set
 * from outside the adapter and are read on every bind. Rows only reflect changes to them once they
 * are bound again.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DataBeanX;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.view.myColorfulBar.MyCustomBubbleSeekBar;

import java.util.List;

public class LandClassifyDeviceAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {

    /**
     * When true, the seek bar is told to show its tuyere text and the target label is visible for
     * ventilation rows with position data.
     */
    private boolean isTuyere;

    /**
     * Opening level used to compute each selected row's target position. 0 gives no target, 100
     * gives the full psize, and values in between scale linearly from the overlap up to psize.
     */
    private int tuyere;

    public boolean isTuyere() {
        return isTuyere;
    }

    //是否是风口
    public void setIsTuyere(boolean tuyere) {
        isTuyere = tuyere;
    }

    public int getTuyere() {
        return tuyere;
    }

    //选择风口
    public void setTuyere(int tuyere) {
        this.tuyere = tuyere;
    }

    public LandClassifyDeviceAdapter() {
        super(R.layout.item_land_classify_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        // The checkbox is set from the item on every bind, so the child-click listener must update
        // the item's select flag or the change is lost when the row is recycled.
        helper.setText(R.id.name, item.getName());
        ((CheckBox) helper.getView(R.id.rb_control_selected)).setChecked(item.isSelect());
        showLineStatus(helper, item);
        helper.addOnClickListener(R.id.rb_control_selected);
        // BaseViewHolder.setGone takes a visible flag here: the status label is shown only when
        // the manufacturer code is not 9.
        helper.setGone(R.id.status, 9 != item.getManufacturerCode());
        MyCustomBubbleSeekBar bar = helper.getView(R.id.seekBar_current);
        DeviceDataBean deviceData = item.getDeviceData();
        //风机
        if (DeviceType.isVentilation(item.getControlType())) {
            helper.setGone(R.id.ll_seekBar, true);
            helper.setGone(R.id.ll_schedule, true);
            if (null != deviceData) {
                // A ctrlm of 0 reads as manual (手动); any other value reads as automatic (自动).
                helper.setText(R.id.status, item.getDeviceData().getCtrlm() == 0 ? "手动" : "自动");
                DataBean data = deviceData.getData();
                // For type 2 the position fields sit one level deeper, in data.getData(). Other
                // types read psize and ppos from data directly.
                if (item.getDeviceData().getType() == 2) {
                    DataBeanX data1 = data == null ? null : data.getData();
                    if (data1 == null) {
                        // With no nested data the bar and every label are reset to zero, so a
                        // recycled row shows no values from another device.
                        bar.getConfigBuilder().isShowCustomText(false).progress(0).build();
                        helper.setVisible(R.id.second, false);
                        helper.setText(R.id.ppos, "当前:0cm");
                        helper.setText(R.id.max, "0cm");
                        helper.setText(R.id.custom, "搭边:0cm");
                    } else {
                        helper.setText(R.id.max, data1.getPsize() + "cm");
                        bar.getConfigBuilder().max(data1.getPsize()).min(0).isShowTuyereText(isTuyere)
                                .isShowCustomText(false).progress(data1.getPpos()).build();
                        helper.setVisible(R.id.second, isTuyere);
                        helper.setText(R.id.ppos, "当前:" + data1.getPpos() + "cm");
                        if(deviceData==null||(deviceData!=null&&deviceData.getConfig()==null)){
                            bar.getConfigBuilder().isShowCustomText(false).build();
                            helper.setText(R.id.custom, "搭边:" + 0 + "cm");
                            helper.setText(R.id.second, "目标:" + 0 + "cm");
                        }else {
                            // Target position: with psize 200, overlap 20 and tuyere 50 it is
                            // (200-20)*50/100+20 = 110. When the row is unselected or tuyere is 0
                            // it is 0, and when tuyere is 100 it is psize itself.
                            bar.getConfigBuilder().isShowCustomText(true).second(item.isSelect() && tuyere != 0 ?
                                    tuyere == 100 ? data1.getPsize() : ((data1.getPsize() - deviceData.getConfig().getOverlap()) * tuyere) / 100
                                            + deviceData.getConfig().getOverlap() : 0).custom(deviceData.getConfig().getOverlap()).build();
                            // Repeats the target computation of the bar's second marker so the
                            // label and the bar agree.
                            helper.setText(R.id.second,
                                    item.isSelect() && tuyere != 0 ? tuyere == 100 ? "目标:" + data1.getPsize() + "cm" :
                                            "目标:" + (((data1.getPsize() - deviceData.getConfig().getOverlap()) * tuyere) / 100
                                                    + deviceData.getConfig().getOverlap()) + "cm" : "目标:" + 0 + "cm");
                            helper.setText(R.id.custom, "搭边:" + deviceData.getConfig().getOverlap() + "cm");}
                    }
                } else {
                    // Same layout as the type 2 path, reading psize and ppos from data itself.
                    if (data == null) {
                        bar.getConfigBuilder().isShowCustomText(false).progress(0).build();
                        helper.setVisible(R.id.second, false);
                        helper.setText(R.id.ppos, "当前:0cm");
                        helper.setText(R.id.max, "0cm");
                        helper.setText(R.id.custom, "搭边:0cm");
                    } else {
                        helper.setText(R.id.max, data.getPsize() + "cm");
                        bar.getConfigBuilder().max(data.getPsize()).min(0).isShowTuyereText(isTuyere)
                                .isShowCustomText(false).progress(data.getPpos()).build();
                        helper.setVisible(R.id.second, isTuyere);
                        helper.setText(R.id.ppos, "当前:" + data.getPpos() + "cm");
                        if(deviceData==null||(deviceData!=null&&deviceData.getConfig()==null)){
                            bar.getConfigBuilder().isShowCustomText(false).build();
                            helper.setText(R.id.custom, "搭边:" + 0 + "cm");
                            helper.setText(R.id.second, "目标:" + 0 + "cm");}else {
                        // Same target formula as the type 2 path. With psize 120, overlap 0 and
                        // tuyere 25 the target is 30.
                        bar.getConfigBuilder().isShowCustomText(true).second(item.isSelect() && tuyere != 0 ?
                                tuyere == 100 ? data.getPsize() : ((data.getPsize() - deviceData.getConfig().getOverlap()) * tuyere) / 100
                                        + deviceData.getConfig().getOverlap() : 0).custom(deviceData.getConfig().getOverlap()).build();
                        helper.setText(R.id.second,
                                item.isSelect() && tuyere != 0 ? tuyere == 100 ? "目标:" + data.getPsize() + "cm" :
                                        "目标:" + (((data.getPsize() - deviceData.getConfig().getOverlap()) * tuyere) / 100
                                                + deviceData.getConfig().getOverlap()) + "cm" : "目标:" + 0 + "cm");
                        helper.setText(R.id.custom, "搭边:" + deviceData.getConfig().getOverlap() + "cm");}
                    }
                }
            } else {
                // With no device data at all, the status is cleared along with the bar and labels.
                bar.getConfigBuilder().isShowCustomText(false).progress(0).build();
                helper.setVisible(R.id.second, false);
                helper.setText(R.id.status, "");
                helper.setText(R.id.ppos, "当前:0cm");
                helper.setText(R.id.max, "0cm");
                helper.setText(R.id.custom, "搭边:" + 0 + "cm");
            }
        } else {
            // Hides the seek bar and schedule rows for devices that are not ventilation.
            helper.setGone(R.id.ll_seekBar, false);
            helper.setGone(R.id.ll_schedule, false);
            if (null != deviceData) {
                // Clears the status first, so each early return below leaves it empty rather than
                // showing a recycled row's value.
                helper.setText(R.id.status, "");
                DataBean data = deviceData.getData();
                // Returns with the status text left empty when there is no data or the loop list
                // is empty.
                if (null == data)
                    return;
                List<ClstBean> clstBeans = data.getClst();
                if (null == clstBeans || clstBeans.size() <= 0)
                    return;
                // Only the first loop entry decides the status text.
                ClstBean clstBean = clstBeans.get(0);
                String state = "";
                // sst 0 means closed, 1 or 2 means open, and -1 means abnormal. Any other value
                // returns and leaves the status text empty.
                if (clstBean.getSst() == 0) {
                    state = "关闭";
                } else if (clstBean.getSst() == 1 || clstBean.getSst() == 2) {
                    state = "开启";
                } else if (clstBean.getSst() == -1) {
                    state = "异常";
                } else
                    return;
                helper.setText(R.id.status, state);
            } else {
                helper.setText(R.id.status, "");
            }
        }
    }

    /**
     * Online state 1 shows the offline text in red, and 0 shows the online text in the primary
     * text colour. Any other value leaves the state view as it was.
     */
    private void showLineStatus(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        int state = item.getOnlineState();
        if (state == 1) {
            helper.setText(R.id.state, mContext.getString(R.string.offline));
            helper.setTextColor(R.id.state, (Color.RED));
        } else if (state == 0) {
            helper.setText(R.id.state, mContext.getString(R.string.online));
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }

}
