/*
 * Shows the recommended environment standards for a variety: each row gives the element name, its
 * unit in parentheses, and the min ~ max range. The name comes from the item when
 * MyTextUtils.isNotNull accepts it, otherwise from DeviceType's lookup by element key, whose unit
 * is always used.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.RecommendFarmingPlanV2Bean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;

/**
 * 品种推荐的环境标准
 */

public class PlantingReferenceRecommendEnvironmentsAdapter extends BaseQuickAdapter<RecommendFarmingPlanV2Bean.EnvironmentsBean, BaseViewHolder> {

    public PlantingReferenceRecommendEnvironmentsAdapter() {
        super(R.layout.item_planting_reference_recommend_environments);
    }
    @Override
    protected void convert(BaseViewHolder helper, RecommendFarmingPlanV2Bean.EnvironmentsBean item) {
        String[] sensorNameandUnit = DeviceType.getDeviceSensorNameAndUnit(item.getElementKey() );

        helper.setText(R.id.tv_environmnet_name,( MyTextUtils.isNotNull( item.getElementName() ) ? item.getElementName() :sensorNameandUnit[0] )  +"("+sensorNameandUnit[1]+")");
        helper.setText(R.id.tv_environmnet_value,": "+ setData(item.getMinValue(), item.getMaxValue() ) );
    }
    /**
     * Null bounds print as "--": min 18.0 and max null give "18.0 ~ --".
     */
    private String setData(Double value1, Double value2) {
        return (value1 == null ? "--" : value1.toString()) + " ~ " + (value2 == null ? "--" : value2.toString());
    }
}
