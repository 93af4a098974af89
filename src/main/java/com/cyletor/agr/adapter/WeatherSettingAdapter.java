/*
 * Fills one push-time setting row with its getTt() value and a start and an end time. Each time is
 * built by DateUtil from separate hour and minute fields.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WeatherSettingBean;
import com.cyletor.agr.util.DateUtil;

/**
 * 推送时间设置适配器
 *
 */

public class WeatherSettingAdapter extends BaseQuickAdapter<WeatherSettingBean,BaseViewHolder> {

    public WeatherSettingAdapter() {
        super(R.layout.item_weather_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherSettingBean item) {
        helper.setText(R.id.three_frequency,""+item.getTt());
        helper.setText(R.id.three_status_time, DateUtil.HoursTogetherMinutes(item.getShour(),item.getSmin()));
        helper.setText(R.id.three_end_time, DateUtil.HoursTogetherMinutes(item.getEhour(),item.getEmin()));

        // Taps on the delete and update buttons are sent to the adapter's child-click listener,
        // and the owning screen decides what each one does.
        helper.addOnClickListener(R.id.three_delete);
        helper.addOnClickListener(R.id.three_update);
    }

}
