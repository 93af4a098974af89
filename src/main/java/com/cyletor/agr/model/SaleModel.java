/*
 * Describes one sale listing: title, species, quality, quantity, price, location, image, contact
 * details, remark and two dates. Every field is a String with a plain getter and setter.
 */
package com.cyletor.agr.model;

public class SaleModel {
    private String id;
    private String title;
    private String speciesName;
    private String qualityType;
    /**
     * Quantity and unit price are text, not numbers, so arithmetic needs explicit parsing and must
     * handle values that do not parse.
     */
    private String number;
    private String unitPrice;
    private String geographicalPosition;
    /**
     * The image reference is stored as given, and nothing here checks its form.
     */
    private String imageUrl;
    private String mobile;
    private String userName;
    private String remark;
    /**
     * Both dates are unparsed strings, so comparing them here means comparing text.
     */
    private String listDate;
    private String byDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpeciesName() {
        return speciesName;
    }

    public void setSpeciesName(String speciesName) {
        this.speciesName = speciesName;
    }

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getGeographicalPosition() {
        return geographicalPosition;
    }

    public void setGeographicalPosition(String geographicalPosition) {
        this.geographicalPosition = geographicalPosition;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getListDate() {
        return listDate;
    }

    public void setListDate(String listDate) {
        this.listDate = listDate;
    }

    public String getByDate() {
        return byDate;
    }

    public void setByDate(String byDate) {
        this.byDate = byDate;
    }
}
