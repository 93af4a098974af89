/*
 * Binds each dosing-channel entry of a fertigation device into a card with its value, a fixed
 * label and background, an open or closed icon and, for some channels, a storage reading. The
 * value comes from the row's own bean, but the icon and the storage text come from the full device
 * list passed in through setAllData, so that list has to be set before binding for those parts to
 * appear. The row's name picks one of five channel branches, and the full list is then searched
 * for that channel's switch and storage entries. Taps on the storage text are reported as child
 * clicks of the adapter.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicejytRemoteBean;

import java.util.List;

public class ItemControllerFertigationFlowAdapter extends BaseQuickAdapter<DevicejytRemoteBean, BaseViewHolder> {

    /**
     * Whole device data list held by the caller and read at bind time; when it is null or empty a
     * row gets only its value text.
     */
    private List<DevicejytRemoteBean> allData;

    public ItemControllerFertigationFlowAdapter() {
        super(R.layout.item_controller_fertigation_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicejytRemoteBean item) {
        // The value is rounded to one decimal, e.g. 3.46 shows as "3.5".
        helper.setText(R.id.tv_value, String.format("%.1f", item.getValue()));
        // Every entry of allData is visited. Within one branch the background, label and
        // visibility are set again on each pass with the same result, while the icon or storage
        // text changes only on an entry whose name matches, so with duplicate names the last match
        // wins.
        if (allData != null && allData.size() > 0) {
            for (int i = 0; i < allData.size(); i++) {
                if ("称水递减值".equals(item.getName())) {
                    helper.setBackgroundRes(R.id.layout_bg, R.drawable.bg_shape_orthogon_shade_1);
                    // setGone with false hides the secondary text, so the 称水递减值 row shows no
                    // storage reading.
                    helper.setGone(R.id.tv_status_2, false);
                    helper.setText(R.id.tv_name, "水阀");
                    if ("水开关".equals(allData.get(i).getName())) {
                        if (allData.get(i).getValue().intValue() == 0) {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_close);
                        } else {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_open);
                        }
                    }
                } else if ("肥1递减值".equals(item.getName())) {
                    helper.setBackgroundRes(R.id.layout_bg, R.drawable.bg_shape_orthogon_shade_2);
                    helper.setGone(R.id.tv_status_2, true);
                    helper.setText(R.id.tv_name, "调酸");
                    // Only the switch entry with dataType 0 drives the icon; a switch entry of
                    // another dataType falls through, and since it is not the storage entry
                    // either, it changes nothing. A value that truncates to 0 shows closed and
                    // anything else shows open, e.g. 0.7 counts as closed.
                    if ("肥1开关".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                        if (allData.get(i).getValue().intValue() == 0) {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_close);
                        } else {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_open);
                        }
                    } else if ("肥1存储量".equals(allData.get(i).getName())) {
                        // The storage amount shows with two decimals, e.g. 12.5 as "12.50".
                        helper.setText(R.id.tv_status_2, String.format("%.2f", allData.get(i).getValue()));
                    }
                } else if ("肥2递减值".equals(item.getName())) {
                    // The 肥2, 肥3 and 肥4 branches repeat the 肥1 pattern with their own shade, label
                    // and entry names.
                    helper.setBackgroundRes(R.id.layout_bg, R.drawable.bg_shape_orthogon_shade_3);
                    helper.setGone(R.id.tv_status_2, true);
                    helper.setText(R.id.tv_name, "调碱");
                    if ("肥2开关".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                        if (allData.get(i).getValue().intValue() == 0) {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_close);
                        } else {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_open);
                        }
                    } else if ("肥2存储量".equals(allData.get(i).getName())) {
                        helper.setText(R.id.tv_status_2, String.format("%.2f", allData.get(i).getValue()));
                    }
                } else if ("肥3递减值".equals(item.getName())) {
                    helper.setBackgroundRes(R.id.layout_bg, R.drawable.bg_shape_orthogon_shade_4);
                    helper.setGone(R.id.tv_status_2, true);
                    helper.setText(R.id.tv_name, "肥A");
                    if ("肥3开关".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                        if (allData.get(i).getValue().intValue() == 0) {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_close);
                        } else {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_open);
                        }
                    } else if ("肥3存储量".equals(allData.get(i).getName())) {
                        helper.setText(R.id.tv_status_2, String.format("%.2f", allData.get(i).getValue()));
                    }
                } else if ("肥4递减值".equals(item.getName())) {
                    helper.setBackgroundRes(R.id.layout_bg, R.drawable.bg_shape_orthogon_shade_5);
                    helper.setGone(R.id.tv_status_2, true);
                    helper.setText(R.id.tv_name, "肥B");
                    if ("肥4开关".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                        if (allData.get(i).getValue().intValue() == 0) {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_close);
                        } else {
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.img_fertigation_open);
                        }
                    } else if ("肥4存储量".equals(allData.get(i).getName())) {
                        helper.setText(R.id.tv_status_2, String.format("%.2f", allData.get(i).getValue()));
                    }
                }
            }
        }
        // Registered on every bind, so the host's child-click listener receives taps on the
        // storage text together with this row's position.
        helper.addOnClickListener(R.id.tv_status_2);
    }

    /**
     * Keeps the caller's list as given; rows reflect changes to it only when they are bound again.
     */
    public void setAllData(List<DevicejytRemoteBean> allData) {
        this.allData = allData;
    }
}
