/*
 * Binds sensor readings into plain name and value rows, turning the value into text by string
 * concatenation, with no number formatting and no click handling.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.BaseKeyValueBean;

public class ItemSDJSControllerFertigationSensorAdapter extends BaseQuickAdapter<BaseKeyValueBean, BaseViewHolder> {

    public ItemSDJSControllerFertigationSensorAdapter() {
        super(R.layout.item_sdjs_controller_fertigation_sensor);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseKeyValueBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_value, item.getValue() + "");
    }
}
