/*
 * Lists farming tasks in item_home_farming_task rows, with taskType choosing between two layouts.
 * A taskType of 1 shows the type and execute time, with the title in red when farmingTaskType is
 * 1, plus a coloured status label. Any other taskType shows the type with a fixed suffix and hides
 * the status.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.FarmingTaskModel;

public class HomePlantingFarmingTaskAdapter extends BaseQuickAdapter<FarmingTaskModel.FarmingsBean,BaseViewHolder> {

    private int selectIndex = 0;

    public HomePlantingFarmingTaskAdapter() {
        super(R.layout.item_home_farming_task);
    }


    public void setSelectIndex(int selectIndex){
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex(){
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmingTaskModel.FarmingsBean item) {

        // A null entry returns before binding, so the recycled row keeps whatever it showed last.
        if(item == null){
            return;
        }

        if(item.getTaskType() == 1)
        {
            // In this library setGone(id, true) makes the view VISIBLE, so the status is shown for
            // this task type.
            helper.setGone(R.id.status,true);
            helper.setText(R.id.title ,item.getFarmingTypeName()+"-"+item.getExecuteTime());
            helper.setTextColor(R.id.title,item.getFarmingTaskType()==1?mContext.getResources().getColor(R.color.red):mContext.getResources().getColor(R.color.base_text33));


            // States of 1 or below are drawn in red, and 2 and above in base_66. For example,
            // states 0 and 1 are red while state 2 is grey.
            helper.setTextColor(R.id.status,item.getStates()<=1?mContext.getResources().getColor(R.color.red):mContext.getResources().getColor(R.color.base_66));
            helper.setText(R.id.status ,item.getStateName());
        }else {
            helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.base_text33));
            helper.setText(R.id.title ,item.getFarmingTypeName()+"-"+"方案推荐");
            // Passing false to setGone sets the status to GONE, so it takes no space in the row.
            helper.setGone(R.id.status,false);
        }
    }
}
