/*
 * Binds staff rows for the approval screen. Each row shows a name and phone line and an approve
 * button whose visibility depends on the staff member's review status.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.BaseStaffInfoBean;
import com.cyletor.agr.util.MyTextUtils;

public class StaffAddCheckAdapter extends BaseQuickAdapter<BaseStaffInfoBean, BaseViewHolder> {
    public StaffAddCheckAdapter() {
        super(R.layout.item_staff);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseStaffInfoBean item) {
        // The real name and the mobile number are each trimmed and joined by two spaces. If either
        // one fails MyTextUtils.isNull, it is replaced by "暂无".
        helper.setText(R.id.name, (MyTextUtils.isNull(item.getRealName()) ? "暂无" : item.getRealName().trim()) + "  " + (MyTextUtils.isNull(item.getMobile()) ? "暂无" : item.getMobile().trim()));
        helper.setText(R.id.visitor, "审核");
        // A review status of exactly 1 hides the approve button, and any other value shows it. The
        // click listener is still registered in both cases.
        if (item.getReviewStatus() == 1) {
            helper.setGone(R.id.visitor, false);
        } else {
            helper.setGone(R.id.visitor, true);
        }
        helper.addOnClickListener(R.id.visitor);
    }
}
