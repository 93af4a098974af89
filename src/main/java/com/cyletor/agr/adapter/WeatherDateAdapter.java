/*
 * Fills one item_weather_value row per key-value entry of today's weather details, showing its
 * value, name, unit and one icon from the entry's image array.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.model.BaseKeyValueBean;
import com.cyletor.agr.view.MyBaseViewHolder;

/**
 * 天气今天详细
 *
 */

public class WeatherDateAdapter extends BaseQuickAdapter<BaseKeyValueBean,MyBaseViewHolder> {

    public WeatherDateAdapter() {
        super(R.layout.item_weather_value);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, BaseKeyValueBean item) {
        helper.setText(R.id.tv_value,""+item.getValue());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_unit,item.getUnit());
        // Reads index 2 of getUnImg(), so that array needs at least three resource ids or binding
        // throws ArrayIndexOutOfBoundsException.
        helper.setImageResource(R.id.img,item.getUnImg()[2]);
    }
}
