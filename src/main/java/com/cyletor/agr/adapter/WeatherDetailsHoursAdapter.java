/*
 * Fills one row of the 24-hour forecast with the hour, weather text and temperature from an hourly
 * entry.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WeatherDayBean;
import com.cyletor.agr.util.DateUtil;

/**
 * 天气24小时预报
 *
 */

public class WeatherDetailsHoursAdapter extends BaseQuickAdapter<WeatherDayBean.HoursBean,BaseViewHolder> {

    public WeatherDetailsHoursAdapter() {
        super(R.layout.item_weather_details_hours);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDayBean.HoursBean item) {

        // The raw hours value is turned into an hour-and-minute display string by DateUtil before
        // it is shown.
        helper.setText(R.id.time, DateUtil.getStrAndHTurnHM(item.getHours()));
        helper.setText(R.id.wea,item.getWea());
        helper.setText(R.id.tem,item.getTem());
    }

}
