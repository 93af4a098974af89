/*
 * Binds opening-control rows that show a name, a target value, the current opening as a
 * percentage, and a button whose taps are reported as child clicks.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.BaseKeyValueBean;

public class ItemSDJSControllerFertigationBtnOpeningAdapter extends BaseQuickAdapter<BaseKeyValueBean, BaseViewHolder> {

    public ItemSDJSControllerFertigationBtnOpeningAdapter() {
        super(R.layout.item_sdjs_controller_fertigation_btn_opening);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseKeyValueBean item) {
        // The button background is set on every bind, so every row's button looks the same.
        helper.setBackgroundRes(R.id.tv_btn,R.drawable.button_shape_full);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_value, item.getValue()+"");
        // An echo of 45 reads "当前开度: (45%)".
        helper.setText(R.id.tv_echo, "当前开度: (" + item.getEcho() + "%)");
        helper.addOnClickListener(R.id.tv_btn);
    }
}
