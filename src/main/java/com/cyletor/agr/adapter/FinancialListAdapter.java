/*
 * Binds FinancialListBean entries into item_cost rows that show the name, the type, the first ten
 * characters of the creation time and a signed amount. A status of 1 prefixes the amount with - in
 * black, and any other status prefixes it with + in base_d0. selectIndex is only stored and
 * returned; convert does not read it.
 */
package com.cyletor.agr.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.FinancialListBean;

public class FinancialListAdapter extends BaseQuickAdapter<FinancialListBean, BaseViewHolder> {
    private int selectIndex = 0;
    Context context;

    public FinancialListAdapter(Context context) {
        super(R.layout.item_cost);
        this.context = context;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialListBean item) {
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.title, item.getFinanceName());
        helper.setText(R.id.type, item.getTypeName());
        // substring(0, 10) keeps the first ten characters, e.g. yyyy-MM-dd from yyyy-MM-dd
        // HH:mm:ss; a null createTime, or one shorter than ten characters, throws.
        helper.setText(R.id.date, item.getCreateTime().substring(0, 10));
        // The sign is added as text in front of getMoney's value, so e.g. 12.5 with status 1 shows
        // as -12.5.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.total, context.getResources().getColor(R.color.black));
            helper.setText(R.id.total, "-" + item.getMoney());
        } else {
            helper.setTextColor(R.id.total, context.getResources().getColor(R.color.base_d0));
            helper.setText(R.id.total, "+" + item.getMoney());
        }
    }
}
