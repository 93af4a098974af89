/*
 * Holds the report for one planting on one piece of land: planting times, expected and real yield,
 * gains over expectation, expected income, farming activity counts, device count and a remark.
 * Every numeric field is primitive and reads as zero until set, while times, stage and remark are
 * strings that are never parsed. No field is computed from another, so values such as
 * overExpectYield or increaseTotal are only what the setter received. toString renders every field
 * for logging or debugging.
 */
package com.cyletor.agr.model;

/**
 * 种植报告
 */
public class PlantingReportBean {

    /**
     * Kept as text; no date format is parsed or checked, and the same holds for plantTime and
     * plantEndTime.
     */
    private String createTime;
    private String currentPlantStage;
    /**
     * Primitive count; 0 both when unset and when there are truly no devices.
     */
    private int deviceCount;
    /**
     * Not derived from expectYield, plantArea or the increase fields; it holds only what
     * setExpectTotalIncome stored.
     */
    private double expectTotalIncome;
    private double expectYield;
    /**
     * farmingBySelf, finishFarmingByNotice and ingnoreFarming are separate counts; operateTimes is
     * not computed as their sum, so keeping them consistent is up to whoever fills the bean.
     */
    private int farmingBySelf;
    private int finishFarmingByNotice;
    private int id;
    /**
     * increasePower, increaseProperty and increaseYield are stored apart from increaseTotal, which
     * is not summed from them here.
     */
    private double increasePower;
    private double increaseProperty;
    private double increaseTotal;
    private double increaseYield;
    /**
     * The spelling is shared by the field, getter, setter and toString label, so any rename has to
     * change all four together.
     */
    private int ingnoreFarming;
    private int landId;
    private String landName;
    private int operateTimes;
    /**
     * overExpectPower, overExpectProperty and overExpectYield are stored values; overExpectYield
     * is not calculated from realYield and expectYield in this class.
     */
    private double overExpectPower;
    private double overExpectProperty;
    private double overExpectYield;
    /**
     * Primitive double, so an unset area reads as 0.0.
     */
    private double plantArea;
    private String plantEndTime;
    private int plantId;
    private String plantName;
    private String plantTime;
    /**
     * 0.0 until set, so a report whose harvest has not been recorded shows a real yield of zero.
     */
    private double realYield;
    private String remark;
    /**
     * Any int is accepted, including negatives; no range is checked.
     */
    private int useAppDays;

    public String getPlantEndTime() {
        return plantEndTime;
    }

    public void setPlantEndTime(String plantEndTime) {
        this.plantEndTime = plantEndTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLandId() {
        return landId;
    }

    public void setLandId(int landId) {
        this.landId = landId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public double getPlantArea() {
        return plantArea;
    }

    public void setPlantArea(double plantArea) {
        this.plantArea = plantArea;
    }

    public String getPlantTime() {
        return plantTime;
    }

    public void setPlantTime(String plantTime) {
        this.plantTime = plantTime;
    }

    public double getExpectYield() {
        return expectYield;
    }

    public void setExpectYield(double expectYield) {
        this.expectYield = expectYield;
    }

    public double getRealYield() {
        return realYield;
    }

    public void setRealYield(double realYield) {
        this.realYield = realYield;
    }

    public String getCurrentPlantStage() {
        return currentPlantStage;
    }

    public void setCurrentPlantStage(String currentPlantStage) {
        this.currentPlantStage = currentPlantStage;
    }

    public double getOverExpectYield() {
        return overExpectYield;
    }

    public void setOverExpectYield(double overExpectYield) {
        this.overExpectYield = overExpectYield;
    }

    public double getIncreaseYield() {
        return increaseYield;
    }

    public void setIncreaseYield(double increaseYield) {
        this.increaseYield = increaseYield;
    }

    public double getOverExpectPower() {
        return overExpectPower;
    }

    public void setOverExpectPower(double overExpectPower) {
        this.overExpectPower = overExpectPower;
    }

    public double getIncreasePower() {
        return increasePower;
    }

    public void setIncreasePower(double increasePower) {
        this.increasePower = increasePower;
    }

    public double getOverExpectProperty() {
        return overExpectProperty;
    }

    public void setOverExpectProperty(double overExpectProperty) {
        this.overExpectProperty = overExpectProperty;
    }

    public double getIncreaseProperty() {
        return increaseProperty;
    }

    public void setIncreaseProperty(double increaseProperty) {
        this.increaseProperty = increaseProperty;
    }

    public double getExpectTotalIncome() {
        return expectTotalIncome;
    }

    public void setExpectTotalIncome(double expectTotalIncome) {
        this.expectTotalIncome = expectTotalIncome;
    }

    public double getIncreaseTotal() {
        return increaseTotal;
    }

    public void setIncreaseTotal(double increaseTotal) {
        this.increaseTotal = increaseTotal;
    }

    public int getUseAppDays() {
        return useAppDays;
    }

    public void setUseAppDays(int useAppDays) {
        this.useAppDays = useAppDays;
    }

    public int getFinishFarmingByNotice() {
        return finishFarmingByNotice;
    }

    public void setFinishFarmingByNotice(int finishFarmingByNotice) {
        this.finishFarmingByNotice = finishFarmingByNotice;
    }

    public int getIngnoreFarming() {
        return ingnoreFarming;
    }

    public void setIngnoreFarming(int ingnoreFarming) {
        this.ingnoreFarming = ingnoreFarming;
    }

    public int getFarmingBySelf() {
        return farmingBySelf;
    }

    public void setFarmingBySelf(int farmingBySelf) {
        this.farmingBySelf = farmingBySelf;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getOperateTimes() {
        return operateTimes;
    }

    public void setOperateTimes(int operateTimes) {
        this.operateTimes = operateTimes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Covers every field, in a different order from the declarations; string fields are wrapped in
     * single quotes, so a null landName prints as landName='null'.
     */
    @Override
    public String toString() {
        return "PlantingReportBean{" +
                "id=" + id +
                ", landId=" + landId +
                ", landName='" + landName + '\'' +
                ", plantId=" + plantId +
                ", plantName='" + plantName + '\'' +
                ", plantArea=" + plantArea +
                ", plantTime='" + plantTime + '\'' +
                ", expectYield=" + expectYield +
                ", realYield=" + realYield +
                ", currentPlantStage='" + currentPlantStage + '\'' +
                ", overExpectYield=" + overExpectYield +
                ", increaseYield=" + increaseYield +
                ", overExpectPower=" + overExpectPower +
                ", increasePower=" + increasePower +
                ", overExpectProperty=" + overExpectProperty +
                ", increaseProperty=" + increaseProperty +
                ", expectTotalIncome=" + expectTotalIncome +
                ", increaseTotal=" + increaseTotal +
                ", useAppDays=" + useAppDays +
                ", finishFarmingByNotice=" + finishFarmingByNotice +
                ", ingnoreFarming=" + ingnoreFarming +
                ", farmingBySelf=" + farmingBySelf +
                ", deviceCount=" + deviceCount +
                ", operateTimes=" + operateTimes +
                ", createTime='" + createTime + '\'' +
                ", remark='" + remark + '\'' +
                ", plantEndTime='" + plantEndTime + '\'' +
                '}';
    }
}
