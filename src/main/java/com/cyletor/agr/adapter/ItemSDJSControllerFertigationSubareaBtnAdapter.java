/*
 * Binds irrigation subarea switch rows: a label built from the switch index, the getMinuteTime
 * value, and an open or closed icon. The name, time and icon views are each registered for child
 * clicks, so the host can react to taps on any of them.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SwitchesBean;

public class ItemSDJSControllerFertigationSubareaBtnAdapter extends BaseQuickAdapter<SwitchesBean, BaseViewHolder> {

    public ItemSDJSControllerFertigationSubareaBtnAdapter() {
        super(R.layout.item_sdjs_controller_fertigation_subarea_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchesBean item) {
        // An index of 2 reads "2分区时长:".
        helper.setText(R.id.tv_name, item.getSwitchIndex()+ "分区时长:");
        helper.setText(R.id.tv_time, "" + item.getMinuteTime());
        // Status 0 shows closed, and any other status shows open.
        helper.setBackgroundRes(R.id.tv_status, item.getStatus() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_time);
        helper.addOnClickListener(R.id.tv_status);
    }
}
