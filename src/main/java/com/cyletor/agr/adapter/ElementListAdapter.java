/*
 * Lists warning elements as checkboxes labelled name(unit); for example, Humidity and % give
 * Humidity(%).
 */
package com.cyletor.agr.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WarningSettingDetailsBean;

public class ElementListAdapter extends BaseQuickAdapter<WarningSettingDetailsBean, BaseViewHolder> {


    public ElementListAdapter() {
        super(R.layout.item_element_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningSettingDetailsBean item) {
        CheckBox mCheckBox = helper.getView(R.id.cb_select);
        mCheckBox.setText(item.getElementName()+"("+item.getElementUnit()+")");
        // The checked state comes from the bean on each bind, so a click handler must update
        // isSelect and rebind, or the next rebind undoes the tap.
        mCheckBox.setChecked(item.isSelect());
        helper.addOnClickListener(R.id.cb_select);

    }
}
