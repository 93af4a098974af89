/*
 * Lists warnings with greenhouse id, serial number, update time and description, plus a selection
 * box shown only in edit mode.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WarnModel;

public class WarnListAdapter extends BaseQuickAdapter<WarnModel, BaseViewHolder> {

    /**
     * Read on each bind, so after setEditShow the caller must refresh the rows for the box to
     * appear or hide.
     */
    private boolean editShow;

    public boolean isEditShow() {
        return editShow;
    }

    public void setEditShow(boolean editShow) {
        this.editShow = editShow;
    }

    public WarnListAdapter() {
        super(R.layout.item_warning);
    }


    @Override
    protected void convert(BaseViewHolder helper, WarnModel item) {
        helper.setText(R.id.tv_warning_name,item.getGhouseid());
        helper.setText(R.id.tv_warning_number,item.getSn());
        helper.setText(R.id.tv_warning_time,item.getUpdateDt());
        helper.setText(R.id.tv_warning_status,item.getLogDesc());
        helper.setGone(R.id.rb_warning_selected,editShow);
        helper.addOnClickListener(R.id.rb_warning_selected);
        // The box shows the item's select flag. Its click goes to the child click listener, where
        // the host can change that flag.
        helper.setChecked(R.id.rb_warning_selected,item.isSelect());
    }
}
