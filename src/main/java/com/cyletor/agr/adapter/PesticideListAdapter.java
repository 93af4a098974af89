/*
 * Lists property readings as a name, a reference value with an L suffix, and a progress bar
 * showing the actual value as a percentage of the reference.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PropertyReportBean;

public class PesticideListAdapter extends BaseQuickAdapter<PropertyReportBean, BaseViewHolder> {

    public PesticideListAdapter(Context context) {
        super(R.layout.item_pesticide);
    }
    private int selectIndex = -1;

    public void setSelectIndex(int index) {
        this.selectIndex = index;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyReportBean item) {
        helper.getLayoutPosition();
        helper.setText(R.id.name, item.getPropertyName());
        helper.setText(R.id.total, item.getReferValue() + "L");

        ProgressBar progress = helper.getView(R.id.progress_bar);
        // Gives a truncated integer percent: fact 30 and reference 120 give 0.25 * 100 = 25. A
        // zero reference makes the double division non-finite before the int cast.
        int val = (int) (item.getFactValue().doubleValue() / item.getReferValue().doubleValue() * 100);
        progress.setProgress(val);
    }
}
