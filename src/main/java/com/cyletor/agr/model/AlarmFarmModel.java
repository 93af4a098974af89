package com.cyletor.agr.model;

/**
 * Most numeric fields are boxed, so a value never set stays null. Unboxing it into an int or
 * double throws NullPointerException. companyId, id and plotId are primitives and read 0 when
 * unset.
 */
public class AlarmFarmModel {

    private int companyId;
    private String createBy;
    private String updateBy;
    private String createTime;
    private String updateTime;
    /**
     * Boxed, so compare with equals rather than ==. == compares references for values outside the
     * small Integer cache range.
     */
    private Integer hasDelete;
    /**
     * Typed as Object, so the mapped value keeps its runtime type; check the type before casting.
     */
    private Object remarks;
    private int id;
    private String name;
    /**
     * Null when unset, like the paired fields that follow.
     */
    private Integer removeTheLength;
    /**
     * From atL to coS the fields come in L/S pairs of the same type; the ph and ec pairs are
     * Double and the rest are Integer.
     */
    private Integer atL;
    private Integer atS;
    private Integer ahL;
    private Integer ahS;
    private Integer stL;
    private Integer stS;
    private Integer shL;
    private Integer shS;
    private Integer co2L;
    private Integer co2S;
    /**
     * Double, so fractional values survive. The Integer pairs hold whole numbers only and drop any
     * fraction on conversion.
     */
    private Double phL;
    private Double phS;
    private Double ecL;
    private Double ecS;
    private Integer lucL;
    private Integer lucS;
    private Integer coL;
    private Integer coS;
    private int plotId;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getHasDelete() {
        return hasDelete;
    }

    public void setHasDelete(Integer hasDelete) {
        this.hasDelete = hasDelete;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRemoveTheLength() {
        return removeTheLength;
    }

    public void setRemoveTheLength(Integer removeTheLength) {
        this.removeTheLength = removeTheLength;
    }

    public Integer getAtL() {
        return atL;
    }

    public void setAtL(Integer atL) {
        this.atL = atL;
    }

    public Integer getAtS() {
        return atS;
    }

    public void setAtS(Integer atS) {
        this.atS = atS;
    }

    public Integer getAhL() {
        return ahL;
    }

    public void setAhL(Integer ahL) {
        this.ahL = ahL;
    }

    public Integer getAhS() {
        return ahS;
    }

    public void setAhS(Integer ahS) {
        this.ahS = ahS;
    }

    public Integer getStL() {
        return stL;
    }

    public void setStL(Integer stL) {
        this.stL = stL;
    }

    public Integer getStS() {
        return stS;
    }

    public void setStS(Integer stS) {
        this.stS = stS;
    }

    public Integer getShL() {
        return shL;
    }

    public void setShL(Integer shL) {
        this.shL = shL;
    }

    public Integer getShS() {
        return shS;
    }

    public void setShS(Integer shS) {
        this.shS = shS;
    }

    public Integer getCo2L() {
        return co2L;
    }

    public void setCo2L(Integer co2L) {
        this.co2L = co2L;
    }

    public Integer getCo2S() {
        return co2S;
    }

    public void setCo2S(Integer co2S) {
        this.co2S = co2S;
    }

    public Double getPhL() {
        return phL;
    }

    public void setPhL(Double phL) {
        this.phL = phL;
    }

    public Double getPhS() {
        return phS;
    }

    public void setPhS(Double phS) {
        this.phS = phS;
    }

    public Double getEcL() {
        return ecL;
    }

    public void setEcL(Double ecL) {
        this.ecL = ecL;
    }

    public Double getEcS() {
        return ecS;
    }

    public void setEcS(Double ecS) {
        this.ecS = ecS;
    }

    public Integer getLucL() {
        return lucL;
    }

    public void setLucL(Integer lucL) {
        this.lucL = lucL;
    }

    public Integer getLucS() {
        return lucS;
    }

    public void setLucS(Integer lucS) {
        this.lucS = lucS;
    }

    public Integer getCoL() {
        return coL;
    }

    public void setCoL(Integer coL) {
        this.coL = coL;
    }

    public Integer getCoS() {
        return coS;
    }

    public void setCoS(Integer coS) {
        this.coS = coS;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    /**
     * Lists every field except companyId, and prints plotId inside quotes.
     */
    @Override
    public String toString() {
        return "AlarmFarmModel{" +
                "createBy='" + createBy + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", hasDelete=" + hasDelete +
                ", remarks=" + remarks +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", removeTheLength=" + removeTheLength +
                ", atL=" + atL +
                ", atS=" + atS +
                ", ahL=" + ahL +
                ", ahS=" + ahS +
                ", stL=" + stL +
                ", stS=" + stS +
                ", shL=" + shL +
                ", shS=" + shS +
                ", co2L=" + co2L +
                ", co2S=" + co2S +
                ", phL=" + phL +
                ", phS=" + phS +
                ", ecL=" + ecL +
                ", ecS=" + ecS +
                ", lucL=" + lucL +
                ", lucS=" + lucS +
                ", coL=" + coL +
                ", coS=" + coS +
                ", plotId='" + plotId + '\'' +
                '}';
    }
}
