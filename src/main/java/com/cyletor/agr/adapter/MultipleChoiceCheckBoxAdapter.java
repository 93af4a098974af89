/*
 * Binds disease items to checkbox rows. The checked state comes from each item's select flag, and
 * clicks go to the child-click listener.
 */
package com.cyletor.agr.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DiseaseBean;

public class MultipleChoiceCheckBoxAdapter extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {

    public MultipleChoiceCheckBoxAdapter() {
        super(R.layout.item_check_box_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseBean item) {
        helper.setText(R.id.harm_checkBox, item.getDiseaseName());
        ((CheckBox) helper.getView(R.id.harm_checkBox)).setChecked(item.isSelect());
        // The listener must flip the item's select flag, because the next bind resets the checkbox
        // from it.
        helper.addOnClickListener(R.id.harm_checkBox);
    }
}
