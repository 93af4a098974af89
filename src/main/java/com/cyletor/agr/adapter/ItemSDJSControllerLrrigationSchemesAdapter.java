/*
 * Binds irrigation scheme rows into a running number, the five valve values joined by semicolons,
 * and a run time with a "min" suffix.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.GroupSetsBean;

public class ItemSDJSControllerLrrigationSchemesAdapter extends BaseQuickAdapter<GroupSetsBean, BaseViewHolder> {
    public ItemSDJSControllerLrrigationSchemesAdapter() {
        super(R.layout.item_controller_fertigation_irrigation_schemes);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSetsBean item) {
        // The number is the layout position plus one, so the first row shows "1".
        helper.setText(R.id.tv_number, "" + (helper.getLayoutPosition()+1));
        // Valve values 1, 0, 1, 0 and 0 give "1;0;1;0;0".
        helper.setText(R.id.tv_value, item.getOneValve() + ";" + item.getTwoValve() + ";" + item.getThreeValve() + ";" + item.getFourValve()+ ";" + item.getFivesValve());
        helper.setText(R.id.tv_time, item.getRunTime() + "min");
    }
}
