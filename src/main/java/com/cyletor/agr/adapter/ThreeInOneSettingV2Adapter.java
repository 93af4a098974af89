/*
 * Lists the reporting cycles of the newer three-in-one settings model. Each row shows the interval
 * and the begin and end times as supplied, with delete and update buttons reported through the
 * adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ThreeInOneSettingV2Model;

public class ThreeInOneSettingV2Adapter  extends BaseQuickAdapter<ThreeInOneSettingV2Model.CyclesBean, BaseViewHolder> {

    public ThreeInOneSettingV2Adapter() {
        super(R.layout.item_v2_three_in_one_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreeInOneSettingV2Model.CyclesBean item) {
        // The interval is turned into text by concatenating it with "". The begin and end times
        // are already strings and are shown without any formatting.
        helper.setText(R.id.three_frequency,item.getIntervalTime()+"");
        helper.setText(R.id.three_status_time,item.getBeginTime());
        helper.setText(R.id.three_end_time,item.getEndTime());
        helper.addOnClickListener(R.id.three_delete);
        helper.addOnClickListener(R.id.three_update);
    }

}
