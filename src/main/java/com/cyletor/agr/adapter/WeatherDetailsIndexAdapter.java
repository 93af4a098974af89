/*
 * Fills one weather-index card with the index's title, level and description text, taken unchanged
 * from an IndexBean.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WeatherDayBean;

/**
 * 天气指标
 *
 */

public class WeatherDetailsIndexAdapter extends BaseQuickAdapter<WeatherDayBean.IndexBean,BaseViewHolder> {

    public WeatherDetailsIndexAdapter() {
        super(R.layout.item_weather_details_index);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDayBean.IndexBean item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.level,item.getLevel());
        helper.setText(R.id.desc,item.getDesc());
    }
}
