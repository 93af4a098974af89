/*
 * Shows each warning setting element as a read-only strategy row, using the same row layout as the
 * warning-mode list. It displays sensor name and unit, both conditions, and both values, and shows
 * "0" when a value is missing.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WarningSettingDetailsBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;

/**
 * @Description:策略
 */
public class WarningStrategyAdapter extends BaseQuickAdapter<WarningSettingDetailsBean, BaseViewHolder> {


    public WarningStrategyAdapter() {

        super(R.layout.item_warning_strategy);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningSettingDetailsBean item) {
        // Index 0 is the sensor name and index 1 the unit.
        String s[] = DeviceType.getDeviceSensorNameAndUnit(item.getElementKey());

        helper.setText(R.id.name, s[0]);
        helper.setText(R.id.unit, s[1]);
        helper.setText(R.id.compare1, item.getFirstAlarmCondition());
        // Shows "0" in place of any value that MyTextUtils.isNull reports as missing; the same
        // rule applies to the second value below.
        helper.setText(R.id.compare_number1, MyTextUtils.isNull(item.getFirstVal()) ? "0" : item.getFirstVal());
        helper.setText(R.id.compare2, item.getSecondAlarmCondition());
        helper.setText(R.id.compare_number2, MyTextUtils.isNull(item.getSecondVal()) ? "0" : item.getSecondVal());

    }
}
