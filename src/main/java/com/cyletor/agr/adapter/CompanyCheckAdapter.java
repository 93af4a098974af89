/*
 * Lists company applications with name, review status and an action button whose label depends on
 * type: 1 always offers 取消申请, 2 switches between 启用申请 and 取消申请 by hasCancel, and other values
 * leave the label unchanged. The button shows only while select is true and the status is not 1,
 * the approved state.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CompanyListBean;

public class CompanyCheckAdapter extends BaseQuickAdapter<CompanyListBean, BaseViewHolder> {
    public CompanyCheckAdapter() {
        super(R.layout.item_company_check);
    }

    private boolean select = false;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isS() {
        return select;
    }

    public void setS(boolean s) {
        select = s;
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean item) {
        helper.setText(R.id.name, item.getCompanyName());
        helper.setText(R.id.status, getStatus(item.getReviewStatus()));
        if (type == 1) {
            helper.setText(R.id.quit, "取消申请");
        } else if (type == 2) {
            helper.setText(R.id.quit, item.getHasCancel() ? "启用申请" : "取消申请");
        }

        if (select) {
            //0 审核中 1 审核通过 其他 审核不通过
            if (item.getReviewStatus() != 1) {
                helper.setVisible(R.id.quit, true);
            } else {
                helper.setVisible(R.id.quit, false);
            }
        } else {
            helper.setVisible(R.id.quit, false);
        }
        // Registered on every row, even when the button is hidden.
        helper.addOnClickListener(R.id.quit);
    }

    /**
     * 0 gives 审核中, 1 gives 通过, and any other value, such as 2 or -1, gives 不通过.
     */
    private String getStatus(int reviewStatus) {
        if (reviewStatus == 0)
            return "审核中";
        else if (reviewStatus == 1)
            return "通过";
        else
            return "不通过";
    }
}
