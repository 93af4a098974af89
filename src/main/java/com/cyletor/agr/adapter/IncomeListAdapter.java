/*
 * Binds each RecoveryModel into an income row with the crop name, weight in Kg, price per Kg and
 * income in yuan, turning numbers into text by concatenation, so a weight of 12.5 shows "12.5Kg".
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.RecoveryModel;

public class IncomeListAdapter extends BaseQuickAdapter<RecoveryModel, BaseViewHolder> {

    public IncomeListAdapter() {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecoveryModel recoveryModel) {
        holder.setText(R.id.project_tv,recoveryModel.getCropName());
        holder.setText(R.id.weight_tv,recoveryModel.getWeight()+"Kg");
        holder.setText(R.id.price_tv,recoveryModel.getSellingPrice()+"元/Kg");
        holder.setText(R.id.total_tv,recoveryModel.getIncome()+"元");
    }
}
