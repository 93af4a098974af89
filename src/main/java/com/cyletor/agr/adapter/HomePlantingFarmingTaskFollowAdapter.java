/*
 * Shows follow-up farming tasks in the same item_home_farming_task layout, always with a visible
 * status in base_66. The title is the farming type, followed by a start and end time when both are
 * present, and turns red when taskType is 1.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.FarmingTaskModel;

public class HomePlantingFarmingTaskFollowAdapter extends BaseQuickAdapter<FarmingTaskModel.FarmingsBean,BaseViewHolder> {

    private int selectIndex = 0;

    public HomePlantingFarmingTaskFollowAdapter() {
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

        if(item == null){
            return;
        }
        // In this library true means VISIBLE, so the status is shown on every bound row.
        helper.setGone(R.id.status,true);
        if (item.getStartTime() != null && item.getEndTime() != null){

            // Characters 11 to 15 of each time are kept. With the pattern "yyyy-MM-dd HH:mm:ss", a
            // time of 08:30:00 becomes "08:30", giving for example "Type-08:30-17:00". Each string
            // must be at least 16 characters long, or substring throws.
            helper.setText(R.id.title,item.getFarmingTypeName()+"-"+item.getStartTime().substring(11,16)+"-"+item.getEndTime().substring(11,16));

        } else {
            helper.setText(R.id.title,item.getFarmingTypeName());
        }
        helper.setTextColor(R.id.title, item.getTaskType()==1 ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.base_text33));
        helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.base_66));
        helper.setText(R.id.status ,item.getStateName());

    }
}
