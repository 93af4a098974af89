/*
 * Lists today's farming tasks as numbered rows showing the work content, crop name, land name and
 * finish time. A tap on a row's click area is reported through the adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.util.DateUtil;

public class TodaysTaskAdapter extends BaseQuickAdapter<DayFarmingModel, BaseViewHolder> {
    public TodaysTaskAdapter() {
        super(R.layout.item_todays_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayFarmingModel item) {
        // The row number is the layout position plus one, so the first row reads "1".
        helper.setText(R.id.tv_todays_task_item_no, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_todays_task_item_farm, item.getCrupContent());
        helper.setText(R.id.tv_todays_task_item_crup_name, item.getCrupName());
        helper.setText(R.id.tv_todays_task_item_land_name, item.getLandName());
        // The finish time is a string of epoch-style digits. Long.parseLong turns it into a long
        // for DateUtil.getOutTradeNo to format, and a null value shows an empty string. A
        // non-numeric value makes parseLong throw NumberFormatException while the row is being
        // bound.
        helper.setText(R.id.tv_todays_task_item_time, item.getFinishTime() == null ? "" : DateUtil.getOutTradeNo(Long.parseLong(item.getFinishTime())));
        helper.addOnClickListener(R.id.click_layout);
    }
}
