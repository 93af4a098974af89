/*
 * Binds farm alarm records to warning rows, one row per record. The title joins plot name and
 * topic, the time goes through DateUtil, and the status shows the record's remarks. Unread records
 * (hasRead 0) show the unread badge, and they show a selection check box only while edit mode is
 * on. Clicks on the check box and long presses on the row body are registered for the adapter's
 * item-child listeners.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;

/**
 * @description 农场告警列表Adapter
 */
public class WarnListFarmV2Adapter extends BaseQuickAdapter<WarnFarmModel.RecordsBean, BaseViewHolder> {

    /**
     * Edit-mode flag, read only inside convert; setEditShow does not rebind rows, so visible rows
     * change only when they are bound again.
     */
    private boolean editShow;

    public WarnListFarmV2Adapter() {
        super(R.layout.item_v2_warning);
    }

    public boolean isEditShow() {
        return editShow;
    }

    public void setEditShow(boolean editShow) {
        this.editShow = editShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnFarmModel.RecordsBean item) {
        // Plot name "A" with topic "T" gives "A-T"; with no plot name it gives "T"; with neither
        // it gives "- -".
        helper.setText(R.id.tv_warning_name, (MyTextUtils.isNotNull(item.getPlotName()) ? (item.getPlotName() + "-") : "") + (MyTextUtils.isNotNull(item.getTopic()) ? item.getTopic() : "- -"));
        helper.setText(R.id.tv_warning_time, DateUtil.getStringTimeTtoStringTime(item.getCreateTime()));
        helper.setText(R.id.tv_warning_status, item.getRemarks());
        helper.setVisible(R.id.tv_warning_type, item.getHasRead() == 0 ? true : false);
        // Shown only for unread records while editShow is true; read records always hide the check
        // box.
        helper.setGone(R.id.rb_warning_selected, item.getHasRead() == 0 ? editShow : false);
        helper.addOnClickListener(R.id.rb_warning_selected);
        helper.addOnLongClickListener(R.id.ll_long_chart);
        helper.setChecked(R.id.rb_warning_selected, item.isSelect());
    }
}
