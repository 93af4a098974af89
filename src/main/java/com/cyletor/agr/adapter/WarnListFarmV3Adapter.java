/*
 * Binds farm alarm beans to the same warning row layout as the V2 list, but reads the newer bean
 * shape. The title is fixed text chosen by the message topic id. The status text is built from
 * JSON content that is parsed into a WarnFarmMessageBean with one Gson instance shared by all
 * binds. Read state drives the unread badge and the edit-mode check box in the same way as the V2
 * list.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WarnFarmBean;
import com.cyletor.agr.model.WarnFarmMessageBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.JSONStrFormatter;
import com.cyletor.agr.util.MyTextUtils;

/**
 * @description 农场告警列表Adapter
 */
public class WarnListFarmV3Adapter extends BaseQuickAdapter<WarnFarmBean, BaseViewHolder> {

    /**
     * Edit-mode flag read at bind time; changing it does not refresh rows by itself.
     */
    private boolean editShow;
    /**
     * Created once in the constructor and reused for every row's content parse.
     */
    private Gson gson;

    public WarnListFarmV3Adapter() {
        super(R.layout.item_v2_warning);
        gson = new Gson();
    }

    public boolean isEditShow() {
        return editShow;
    }

    public void setEditShow(boolean editShow) {
        this.editShow = editShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnFarmBean item) {

        // The title is picked by topic id. Any other id clears the title view's text.
        if (item.getMessageTopicId() == 1552517828985675777L) {
            String warn = "设备告警";
            helper.setText(R.id.tv_warning_name, warn);
        } else if (item.getMessageTopicId() == 1561555774679224322L) {
            String warn = "地块策略告警";
            helper.setText(R.id.tv_warning_name, warn);
        } else if (item.getMessageTopicId() == 1562266706300190722L) {
            String warn = "设备离线";
            helper.setText(R.id.tv_warning_name, warn);
        } else {
            helper.setText(R.id.tv_warning_name, "");
        }
        // Only content type 2 is parsed as JSON into a message bean. For other types the status
        // view is cleared.
        if (item.getContentType() == 2) {

            // The raw content is passed through JSONStrFormatter, and only its result is handed to
            // Gson.
            String json = JSONStrFormatter.format(item.getContent());

            WarnFarmMessageBean data = gson.fromJson(json, WarnFarmMessageBean.class);

            // The parts are joined with no separators: equipment name (or "" when MyTextUtils
            // reports it missing), then serial number, then alarm info.
            helper.setText(R.id.tv_warning_status, (MyTextUtils.isNotNull(data.getEquipmentName()) ? (data.getEquipmentName()) : "") + data.getSnNumber() + data.getAlarmInfo());
        } else {
            helper.setText(R.id.tv_warning_status, "");
        }
        helper.setText(R.id.tv_warning_time, DateUtil.getStringTimeTtoStringTime(item.getCreateTime()));
        // The unread badge is visible only while the record is unread.
        helper.setVisible(R.id.tv_warning_type, item.isHasRead() ? false : true);
        // The check box appears only for unread records, and only while editShow is true.
        helper.setGone(R.id.rb_warning_selected, item.isHasRead() ? false : editShow);
        helper.addOnClickListener(R.id.rb_warning_selected);
        helper.addOnLongClickListener(R.id.ll_long_chart);
        helper.setChecked(R.id.rb_warning_selected, item.isSelect());
    }
}
