/*
 * Binds the switch rows of a fertigation device into a name and an open or closed button, with
 * taps on the button reported as child clicks.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SwitchesBean;
import com.cyletor.agr.util.MyTextUtils;

public class ItemSDJSControllerFertigationBtnAdapter extends BaseQuickAdapter<SwitchesBean, BaseViewHolder> {

    /**
     * Prefix used for rows whose switch has no name of its own.
     */
    private String name;

    public ItemSDJSControllerFertigationBtnAdapter(String name) {
        super(R.layout.item_sdjs_controller_fertigation_btn);
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchesBean item) {
        // Uses the switch's own name when MyTextUtils.isNotNull accepts it; otherwise uses the
        // prefix plus the index, e.g. prefix "Valve" with index 2 gives "Valve2".
        helper.setText(R.id.tv_name, MyTextUtils.isNotNull(item.getSwitchName()) ? item.getSwitchName() : (name + item.getSwitchIndex()));
        // Status 0 shows closed, and any other status shows open.
        helper.setBackgroundRes(R.id.tv_status, item.getStatus() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
        helper.addOnClickListener(R.id.tv_status);
    }
}
