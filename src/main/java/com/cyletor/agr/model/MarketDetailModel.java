/*
 * Holds nine String fields through matching getters and setters, with no checks, parsing or
 * derived values. Every field is a String, including generalGoods, fineQuality and priceDate, so
 * any number or date stays as text and is parsed by callers.
 */
package com.cyletor.agr.model;

public class MarketDetailModel {
    /**
     * The field is spelled varitetiesName and its accessors keep that spelling, so renaming it
     * changes the getter and setter names callers use.
     */
    private String varitetiesName;
    private String province;
    private String city;
    private String country;
    private String generalGoods;
    private String fineQuality;
    private String priceDate;
    /**
     * reportperson is all lower case, and its accessors are getReportperson and setReportperson to
     * match.
     */
    private String reportperson;
    private String remark;

    public String getVaritetiesName() {
        return varitetiesName;
    }

    public void setVaritetiesName(String varitetiesName) {
        this.varitetiesName = varitetiesName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getGeneralGoods() {
        return generalGoods;
    }

    public void setGeneralGoods(String generalGoods) {
        this.generalGoods = generalGoods;
    }

    public String getFineQuality() {
        return fineQuality;
    }

    public void setFineQuality(String fineQuality) {
        this.fineQuality = fineQuality;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public String getReportperson() {
        return reportperson;
    }

    public void setReportperson(String reportperson) {
        this.reportperson = reportperson;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
