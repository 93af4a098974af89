/*
 * Lists companies: for each CompanyListBean, convert writes its company name into the company_name
 * view of an item_cmpany row, while a selection index starting at 0 is held for callers through
 * its getter and setter.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CompanyListBean;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean, BaseViewHolder> {
    private int p = 0;

    public CompanyListAdapter() {
        super(R.layout.item_cmpany);
    }

    public void setSelectIndex(int p) {
        this.p = p;
    }

    public int getSelectIndex() {
        return p;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean item) {

        helper.getLayoutPosition();
        helper.setText(R.id.company_name, item.getCompanyName());
    }
}
