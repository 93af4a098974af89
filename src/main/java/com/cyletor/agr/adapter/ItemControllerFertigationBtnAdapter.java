/*
 * Binds one remote-controllable channel of a fertigation controller per row, while setAllData
 * supplies the full channel list so each switch row can find its companion entries by name. The
 * status background shows open or closed from the item's value. For the eight recognized switch
 * names with dataType 0, the loop relabels the row, fills the quantity from the matching "定量"
 * entry, and picks the auto button background from the matching "手自" entry. The lookup only
 * happens after setAllData has been called; with no list, only the status background and click
 * registrations apply.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicejytRemoteBean;

import java.util.List;

public class ItemControllerFertigationBtnAdapter extends BaseQuickAdapter<DevicejytRemoteBean, BaseViewHolder> {
    /**
     * Searched on every bind; the reference is kept exactly as given.
     */
    private List<DevicejytRemoteBean> allData;
    public ItemControllerFertigationBtnAdapter() {
        super(R.layout.item_controller_fertigation_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicejytRemoteBean item) {
        // The value is compared through intValue, so a fractional part is dropped before the zero
        // test.
        helper.setBackgroundRes(R.id.tv_controller_fertigation_status,item.getValue().intValue()==0? R.drawable.icon_irrigator_close:R.drawable.icon_irrigator_open);

        if (allData!=null&&allData.size()>0){
            // The loop visits every entry, even after a match. The item's name chooses the branch,
            // and an unmatched name skips all entries, so only the status background is set.
            for (int i = 0; i < allData.size(); i++) {
                // Reset for each entry, so the auto icon stays in self mode unless the matching
                // manual/auto entry reads 0, which selects the hand icon.
                int resIdColor = R.drawable.icon_irrigator_self;
                // only the matching manual/auto entry updates the auto button background
                if ("肥1开关".equals(item.getName())&&item.getDataType()==0){
                    // The label and value row are rewritten on every pass with the same values.
                    helper.setGone(R.id.ll_controller_fertigation_values,true);
                    helper.setText(R.id.tv_controller_fertigation_name,"调酸");
                    // Only the manual/auto entry falls through to set the auto background below;
                    // the quantity entry only fills the value text, and every other entry
                    // continues.
                    if ("肥1手自".equals(allData.get(i).getName())&&allData.get(i).getDataType()==0){
                        if (allData.get(i).getValue().intValue()==0) {
                            resIdColor = R.drawable.icon_irrigator_hand;
                        }
                    }else if ("肥1定量".equals(allData.get(i).getName())){
                        // Fertilizer quantities are shown as whole numbers through intValue.
                        helper.setText(R.id.tv_controller_fertigation_values,allData.get(i).getValue().intValue()+"");
                        continue;
                    }else {
                        continue;
                    }
                }else if ("肥2开关".equals(item.getName())&&item.getDataType()==0){
                    helper.setGone(R.id.ll_controller_fertigation_values,true);
                    helper.setText(R.id.tv_controller_fertigation_name,"调碱");
                    if ("肥2手自".equals(allData.get(i).getName())&&allData.get(i).getDataType()==0){
                        if (allData.get(i).getValue().intValue()==0) {
                            resIdColor = R.drawable.icon_irrigator_hand;
                        }
                    }else if ("肥2定量".equals(allData.get(i).getName())){
                        helper.setText(R.id.tv_controller_fertigation_values,allData.get(i).getValue().intValue()+"");
                        continue;
                    }else {
                        continue;
                    }
                }else if ("肥3开关".equals(item.getName())&&item.getDataType()==0){
                    helper.setGone(R.id.ll_controller_fertigation_values,true);
                    helper.setText(R.id.tv_controller_fertigation_name,"肥A");
                    if ("肥3手自".equals(allData.get(i).getName())&&allData.get(i).getDataType()==0){
                        if (allData.get(i).getValue().intValue()==0) {
                            resIdColor = R.drawable.icon_irrigator_hand;
                        }
                    }else if ("肥3定量".equals(allData.get(i).getName())){
                        helper.setText(R.id.tv_controller_fertigation_values,allData.get(i).getValue().intValue()+"");
                        continue;
                    }else {
                        continue;
                    }
                }else if ("肥4开关".equals(item.getName())&&item.getDataType()==0){
                    helper.setGone(R.id.ll_controller_fertigation_values,true);
                    helper.setText(R.id.tv_controller_fertigation_name,"肥B");
                    if ("肥4手自".equals(allData.get(i).getName())&&allData.get(i).getDataType()==0){
                        if (allData.get(i).getValue().intValue()==0) {
                            resIdColor = R.drawable.icon_irrigator_hand;
                        }
                    }else if ("肥4定量".equals(allData.get(i).getName())){
                        helper.setText(R.id.tv_controller_fertigation_values,allData.get(i).getValue().intValue()+"");
                        continue;
                    }else {
                        continue;
                    }
                }else if ("水开关".equals(item.getName())&&item.getDataType()==0){
                    helper.setGone(R.id.ll_controller_fertigation_values,true);
                    helper.setText(R.id.tv_controller_fertigation_name,"水阀");
                    if ("水手自".equals(allData.get(i).getName())&&allData.get(i).getDataType()==0){
                        if (allData.get(i).getValue().intValue()==0) {
                            resIdColor = R.drawable.icon_irrigator_hand;
                        }
                    }else if ("水定量".equals(allData.get(i).getName())){
                        // The water quantity keeps two decimals, so 3.456 shows "3.46"; this
                        // format requires getValue to hold a floating-point value.
                        helper.setText(R.id.tv_controller_fertigation_values,String.format("%.2f",allData.get(i).getValue()));
                        continue;
                    }else {
                        continue;
                    }
                }else if ("加热开关".equals(item.getName())&&item.getDataType()==0){
                    helper.setText(R.id.tv_controller_fertigation_name,"加热");
                    // The heating, sterilizing and oxygen rows have no quantity, so the value row
                    // is hidden and only the manual/auto entry is looked up.
                    helper.setGone(R.id.ll_controller_fertigation_values,false);
                    if ("加热手自".equals(allData.get(i).getName())&&allData.get(i).getDataType()==0){
                        if (allData.get(i).getValue().intValue()==0) {
                            resIdColor = R.drawable.icon_irrigator_hand;
                        }
                    }else {
                        continue;
                    }
                }else if ("杀菌开关".equals(item.getName())&&item.getDataType()==0){
                    helper.setText(R.id.tv_controller_fertigation_name,"杀菌");
                    helper.setGone(R.id.ll_controller_fertigation_values,false);
                    if ("杀菌手自".equals(allData.get(i).getName())&&allData.get(i).getDataType()==0){
                        if (allData.get(i).getValue().intValue()==0) {
                            resIdColor = R.drawable.icon_irrigator_hand;
                        }
                    }else {
                        continue;
                    }
                }else if ("充氧开关".equals(item.getName())&&item.getDataType()==0){
                    helper.setText(R.id.tv_controller_fertigation_name,"充氧");
                    helper.setGone(R.id.ll_controller_fertigation_values,false);
                    if ("充氧手自".equals(allData.get(i).getName())&&allData.get(i).getDataType()==0){
                        if (allData.get(i).getValue().intValue()==0) {
                            resIdColor = R.drawable.icon_irrigator_hand;
                        }
                    }else {
                        continue;
                    }
                }else {
                    continue;
                }
                helper.setBackgroundRes(R.id.tv_controller_fertigation_auto, resIdColor);
            }

        }

        // Registered as child clicks, so taps on the status, auto and value views reach the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_controller_fertigation_status);
        helper.addOnClickListener(R.id.tv_controller_fertigation_auto);
        helper.addOnClickListener(R.id.tv_controller_fertigation_values);
    }

    /**
     * Does not refresh rows by itself; the owner must notify the adapter so existing rows rebind
     * against the new list.
     */
    public void setAllData(List<DevicejytRemoteBean> allData) {
        this.allData = allData;
    }
}
