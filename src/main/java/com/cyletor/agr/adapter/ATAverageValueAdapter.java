/*
 * Binds each AccumulatedTemperatureBean to one item_at_average_value row, showing its unit and its
 * two values as text in three columns.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AccumulatedTemperatureBean;

/**
 * 累积温度-日均数值adapter
 */
public class ATAverageValueAdapter extends BaseQuickAdapter<AccumulatedTemperatureBean, BaseViewHolder> {
    public ATAverageValueAdapter() {
        super(R.layout.item_at_average_value);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccumulatedTemperatureBean item) {
        helper.setText(R.id.tv_value1,item.getUnit());
        // Appending "" turns each value into a String, so the text form of setText is the one
        // called.
        helper.setText(R.id.tv_value2,item.getVal()+"");
        helper.setText(R.id.tv_value3,item.getVal2()+"");
    }
}
