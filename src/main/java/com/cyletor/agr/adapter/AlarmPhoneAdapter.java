/*
 * Shows each alarm contact as one line of name and phone number joined by a space. Taps on the
 * row's delete control are forwarded to the adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AlarmPhoneBean;

/**
 * 报警电话
 *
 */
public class AlarmPhoneAdapter extends BaseQuickAdapter<AlarmPhoneBean, BaseViewHolder> {
    public AlarmPhoneAdapter() {
        super(R.layout.item_alarm_phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmPhoneBean item) {
        helper.setText(R.id.name_phone, item.getContact() + " " + item.getContactPhone());
        // 设置点击事件
        helper.addOnClickListener(R.id.delete);
    }
}
