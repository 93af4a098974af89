/*
 * Copies a RecommendFarmingPlanBean into a new FarmingTaskBean, mapping the plot to the land
 * fields and the operation to the farming-content fields. It also joins each environmental value
 * with its maximum into one string and logs the result.
 */
package com.cyletor.agr.util;

import com.socks.library.KLog;
import com.cyletor.agr.model.FarmingTaskBean;
import com.cyletor.agr.model.RecommendFarmingPlanBean;

public class FarmingTaskJavaBeanTransform {
    /**
     * A null argument throws NullPointerException at the first getter.
     */
    public static FarmingTaskBean recommendFarmingPlanBean2FarmingTaskBean(RecommendFarmingPlanBean recommendFarmingPlanBean) {
        FarmingTaskBean farmingTaskBean = new FarmingTaskBean();
        farmingTaskBean.setCalendarId(recommendFarmingPlanBean.getCalendarId());
        farmingTaskBean.setPlantId(recommendFarmingPlanBean.getPlantId());
        farmingTaskBean.setLandId(recommendFarmingPlanBean.getPlotId());
        farmingTaskBean.setCropId(recommendFarmingPlanBean.getCropId());
        farmingTaskBean.setCropName(recommendFarmingPlanBean.getCropName());
        farmingTaskBean.setFarmingContentId(recommendFarmingPlanBean.getOperatingId());
        farmingTaskBean.setFarmingContentName(recommendFarmingPlanBean.getOperatingName());

        if (MyTextUtils.isNotNull(recommendFarmingPlanBean.getExecutorTime())) { // 若有执行时间则设置开始时间
            // A date-only execution time becomes a midnight date-time in ISO-8601 local form; with
            // no execution time, the start time stays unset.
            farmingTaskBean.setStartTime(recommendFarmingPlanBean.getExecutorTime() + "T00:00:00");
        }

        farmingTaskBean.setGardenName(recommendFarmingPlanBean.getGardenName());
        farmingTaskBean.setGardenId(recommendFarmingPlanBean.getGardenId());
        farmingTaskBean.setLandId(recommendFarmingPlanBean.getPlotId());
        farmingTaskBean.setLandName(recommendFarmingPlanBean.getPlotName());

        farmingTaskBean.setPicUrl(recommendFarmingPlanBean.getPhotoStrs());
        farmingTaskBean.setRemarks(recommendFarmingPlanBean.getRemarks());

        // Each pair is stored as "value|max", so 18 and 25 give "18|25"; a null getter result is
        // written as the text null by string concatenation.
        farmingTaskBean.setAirTemperature(recommendFarmingPlanBean.getAirTemperature() + "|" + recommendFarmingPlanBean.getAirTemperatureMax());
        farmingTaskBean.setAirHumidity(recommendFarmingPlanBean.getAirMoisture() + "|" + recommendFarmingPlanBean.getAirMoistureMax());
        farmingTaskBean.setSoilTemperature(recommendFarmingPlanBean.getSoilTemperature() + "|" + recommendFarmingPlanBean.getSoilTemperatureMax());
        farmingTaskBean.setSoilHumidity(recommendFarmingPlanBean.getSoilMoisture() + "|" + recommendFarmingPlanBean.getSoilMoistureMax());

        farmingTaskBean.setRemarks(recommendFarmingPlanBean.getRemarks());
        // Logs the whole bean through toString at error level on every conversion.
        KLog.e("转化 " + farmingTaskBean.toString());
        return farmingTaskBean;
    }
}
