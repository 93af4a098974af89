package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One day of farming records; its DayFarmingBean items come in "dayFarmings". */
public class DayFarmingListBean extends AbstractExpandableFarmingItem<DayFarmingBean> implements MultiItemEntity {
    private String dayTime;

    @Override
    public int getItemType() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
