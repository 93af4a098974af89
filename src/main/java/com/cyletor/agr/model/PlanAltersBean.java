/*
 * Carries one plan entry that pairs a planting plan id and name with a plot id and name, plus an
 * int expirationDay, through plain accessors with no checks.
 */
package com.cyletor.agr.model;

public class PlanAltersBean {

  /**
   * Until they are set, int fields default to 0 and String fields to null.
   */
  private int expirationDay;
  private String planName;
  private int plantingPlanId;
  private int plotId;
  private String plotName;

  public int getExpirationDay() {
    return expirationDay;
  }

  public void setExpirationDay(int expirationDay) {
    this.expirationDay = expirationDay;
  }

  public String getPlanName() {
    return planName;
  }

  public void setPlanName(String planName) {
    this.planName = planName;
  }

  public int getPlantingPlanId() {
    return plantingPlanId;
  }

  public void setPlantingPlanId(int plantingPlanId) {
    this.plantingPlanId = plantingPlanId;
  }

  public int getPlotId() {
    return plotId;
  }

  public void setPlotId(int plotId) {
    this.plotId = plotId;
  }

  public String getPlotName() {
    return plotName;
  }

  public void setPlotName(String plotName) {
    this.plotName = plotName;
  }
}
