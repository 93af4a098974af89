/*
 * Binds controller setting rows, replaces some raw setting names with display labels, and shows
 * either a value field or an on/off status icon. The type passed to the constructor decides which
 * names get an icon. In mode 1, three switches read their own value, and five timed or level
 * settings look up a linked entry in the list given through setAllData. In mode 2, only the
 * flow-protection switch gets an icon. Taps on the value area, the value text and the icon are all
 * reported as child clicks, and the host tells them apart by view id.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicejytRemoteBean;

import java.util.List;

public class ItemControllerFertigationSettingAdapter extends BaseQuickAdapter<DevicejytRemoteBean, BaseViewHolder> {

    /**
     * Full device data list that mode 1 searches for linked entries; when it is null or empty,
     * those rows get no icon background.
     */
    private List<DevicejytRemoteBean> allData;

    /**
     * Display mode from the constructor; any value other than 1 or 2 leaves every row in its value
     * layout.
     */
    private int type;

    public ItemControllerFertigationSettingAdapter(int type) {
        super(R.layout.item_controller_fertigation_setting);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicejytRemoteBean item) {
        // Known names get a display label. The timer and interval names also show their value
        // truncated to a whole number, e.g. 5.9 as "5". The switch names set no value text, since
        // in the matching mode they become icons.
        if ("流量保护开关".equals(item.getName())) {
            helper.setText(R.id.tv_name, "流量保护");
        } else if ("搅拌定时".equals(item.getName())) {
            helper.setText(R.id.tv_name, "搅拌时间");
            helper.setText(R.id.tv_value, item.getValue().intValue() + "");
        } else if ("循环间歇".equals(item.getName())) {
            helper.setText(R.id.tv_name, "是否间歇");
            helper.setText(R.id.tv_value, item.getValue().intValue() + "");
        } else if ("循环定时".equals(item.getName())) {
            helper.setText(R.id.tv_name, "循环定时");
            helper.setText(R.id.tv_value, item.getValue().intValue() + "");
        } else if ("搅拌关联循环".equals(item.getName())) {
            helper.setText(R.id.tv_name, "搅拌完毕关联循环");
        } else if ("外管道泵开关".equals(item.getName())) {
            helper.setText(R.id.tv_name, "外置管道泵开关");
        }else if ("管道泵手自".equals(item.getName())) {
            helper.setText(R.id.tv_name, "管道泵循环跟随");
        } else {
            // Any other name is shown as it is, with a two-decimal value, e.g. 1.5 as "1.50".
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_value, String.format("%.2f", item.getValue()));
        }
        // Defaults for every row are a visible value area and a hidden icon. The mode branches
        // below flip these for switch rows, and resetting them on each bind clears state left on a
        // recycled view.
        helper.setGone(R.id.ll_value, true);
        helper.setGone(R.id.tv_status, false);
        helper.setText(R.id.tv_unit, item.getUnit());
        if (type == 1) {
            if ("外管道泵开关".equals(item.getName())) {
                helper.setGone(R.id.ll_value, false);
                helper.setGone(R.id.tv_status, true);
                // A value that truncates to 0 picks the off icon, and any other value the on icon.
                helper.setBackgroundRes(R.id.tv_status, item.getValue().intValue() == 0 ? R.drawable.irrigator_us : R.drawable.irrigator_s);
            }
            if ("搅拌关联循环".equals(item.getName())) {
                helper.setGone(R.id.ll_value, false);
                helper.setGone(R.id.tv_status, true);
                helper.setBackgroundRes(R.id.tv_status, item.getValue().intValue() == 0 ? R.drawable.irrigator_us : R.drawable.irrigator_s);
            }
            if ("管道泵手自".equals(item.getName())) {
                helper.setGone(R.id.ll_value, false);
                helper.setGone(R.id.tv_status, true);
                helper.setBackgroundRes(R.id.tv_status, item.getValue().intValue() == 0 ? R.drawable.irrigator_us : R.drawable.irrigator_s);
            }
            // Each entry of allData is checked. The item-name tests are mutually exclusive, so at
            // most one block runs per entry, and the continue after a match only skips the
            // remaining tests, which would be false anyway.
            if (allData != null && allData.size() > 0) {
                for (int i = 0; i < allData.size(); i++) {
                    if ("搅拌定时".equals(item.getName())) {
                        // The icon is shown next to the value for these five settings. Its
                        // background is set only when a linked entry with dataType 0 is found, and
                        // with several matches the last one wins.
                        helper.setGone(R.id.tv_status, true);
                        // The stirring timer's icon follows the separate "搅拌关联定时" entry rather
                        // than the row's own value.
                        if ("搅拌关联定时".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                            if (allData.get(i).getValue().intValue() == 0) {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_us);
                            } else {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_s);
                            }
                            continue;
                        }
                    }
                    if ("循环定时".equals(item.getName())) {
                        helper.setGone(R.id.tv_status, true);
                        if ("循环关联定时".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                            if (allData.get(i).getValue().intValue() == 0) {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_us);
                            } else {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_s);
                            }
                            continue;
                        }
                    }
                    if ("循环间歇".equals(item.getName())) {
                        helper.setGone(R.id.tv_status, true);
                        // For the interval and quantity rows, the icon follows the entry of the
                        // same name whose dataType is 0, which can be a different entry from the
                        // row's own bean.
                        if ("循环间歇".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                            if (allData.get(i).getValue().intValue() == 0) {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_us);
                            } else {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_s);
                            }
                            continue;
                        }
                    }
                    if ("循环定量".equals(item.getName())) {
                        helper.setGone(R.id.tv_status, true);
                        if ("循环定量".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                            if (allData.get(i).getValue().intValue() == 0) {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_us);
                            } else {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_s);
                            }
                            continue;
                        }
                    }
                    if ("液位下限".equals(item.getName())) {
                        helper.setGone(R.id.tv_status, true);
                        // The 液位下限 row takes its icon from the "关联液位" entry.
                        if ("关联液位".equals(allData.get(i).getName()) && allData.get(i).getDataType() == 0) {
                            if (allData.get(i).getValue().intValue() == 0) {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_us);
                            } else {
                                helper.setBackgroundRes(R.id.tv_status, R.drawable.irrigator_s);
                            }
                            continue;
                        }
                    }
                }
            }
        } else if (type == 2) {
            if ("流量保护开关".equals(item.getName())) {
                helper.setGone(R.id.ll_value, false);
                helper.setGone(R.id.tv_status, true);
                // The value is compared as a double, so only an exact zero shows the off icon; 0.5
                // shows on here, unlike the truncating checks of mode 1.
                helper.setBackgroundRes(R.id.tv_status, item.getValue().doubleValue() == 0 ? R.drawable.irrigator_us : R.drawable.irrigator_s);
            }
        }
        // All three child views are registered for clicks on every bind, whichever of them the
        // mode layout hides.
        helper.addOnClickListener(R.id.ll_value);
        helper.addOnClickListener(R.id.tv_value);
        helper.addOnClickListener(R.id.tv_status);
    }

    /**
     * Keeps the caller's list as given; rows reflect changes to it only when they are rebound.
     */
    public void setAllData(List<DevicejytRemoteBean> allData) {
        this.allData = allData;
    }
}
