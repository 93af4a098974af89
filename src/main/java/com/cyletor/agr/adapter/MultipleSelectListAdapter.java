/*
 * Binds selectable name rows whose checkbox mirrors each item's selected flag. Checkbox clicks are
 * reported through the adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CheckBean;

public class MultipleSelectListAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
    public MultipleSelectListAdapter() {
        super(R.layout.item_multiple_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setChecked(R.id.cb_select, item.isSelected());
        // Each bind resets the checkbox from the item, so the click handler must update the item's
        // flag.
        helper.addOnClickListener(R.id.cb_select);
    }
}
