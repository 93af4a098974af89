/*
 * Lists farm warning records with the topic, the time converted by DateUtil.getUTCToTime and the
 * remarks, using the same item layout as the warning list. A selection box is shown only in edit
 * mode.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.util.DateUtil;

public class WarnListFarmAdapter extends BaseQuickAdapter<WarnFarmModel.RecordsBean, BaseViewHolder> {

    private boolean editShow;

    public boolean isEditShow() {
        return editShow;
    }

    public void setEditShow(boolean editShow) {
        this.editShow = editShow;
    }

    public WarnListFarmAdapter() {
        super(R.layout.item_warning);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnFarmModel.RecordsBean item) {
        helper.setText(R.id.tv_warning_name,item.getTopic());
        helper.setText(R.id.tv_warning_time,DateUtil.getUTCToTime(item.getUpdateTime()));
        helper.setText(R.id.tv_warning_status,item.getRemarks());
        // setGone shows the box when editShow is true and hides it when it is false.
        helper.setGone(R.id.rb_warning_selected,editShow);
        helper.addOnClickListener(R.id.rb_warning_selected);
        // The checked state comes from the record's select flag on every bind, so recycled rows
        // match their record.
        helper.setChecked(R.id.rb_warning_selected,item.isSelect());
    }
}
