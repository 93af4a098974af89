package com.cyletor.agr.model;

/** A planting (plot + crop) of the company, same JSON shape as PlantingPlanAggregationBean. */
public class PlantingCropsModel extends PlantingPlanAggregationBean {
}
