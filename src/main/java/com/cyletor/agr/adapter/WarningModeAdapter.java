/*
 * Shows the alarm strategies of a warning mode as read-only rows. Each row has the sensor name and
 * unit from DeviceType, then two comparison operators with their threshold values, taken from an
 * AlarmStrategyBean.
 */
package com.cyletor.agr.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AlarmStrategyBean;
import com.cyletor.agr.ui.config.DeviceType;

/**
 * @description 预警策略Adapter
 */
public class WarningModeAdapter extends BaseQuickAdapter<AlarmStrategyBean, BaseViewHolder> {

    public WarningModeAdapter() {
        super(R.layout.item_warning_strategy);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlarmStrategyBean item) {
        // Element 0 is the sensor display name and element 1 its unit.
        String s[] = DeviceType.getDeviceSensorNameAndUnit(item.getElementKey());


        helper.setText(R.id.name, s[0]);
        helper.setText(R.id.unit, s[1]);
        helper.setText(R.id.compare1, item.getFirstAlarmCondition());
        // Appending "" turns the value into a String for setText, whatever its type; a null value
        // would show as "null".
        helper.setText(R.id.compare_number1, item.getFirstVal() + "");
        helper.setText(R.id.compare2, item.getSecondAlarmCondition());
        helper.setText(R.id.compare_number2, item.getSecondVal() + "");
    }


}
