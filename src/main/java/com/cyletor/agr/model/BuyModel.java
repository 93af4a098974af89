/*
 * Carries one purchase listing as thirteen String fields with plain getters and setters. Every
 * field is text, including the count, the unit price and both dates, so any arithmetic or date
 * comparison needs parsing by the caller. Each field is null until set, and no setter checks or
 * trims its input.
 */
package com.cyletor.agr.model;

public class BuyModel {
    private String id;
    private String title;
    private String speciesName;
    private String speciesType;
    /**
     * Stored as a String, so non-numeric text is accepted unchanged; parse and handle failure
     * before summing or multiplying by unitPrice.
     */
    private String number;
    private String unitPrice;
    private String geographicalPosition;
    private String imageUrl;
    private String mobile;
    private String releaseUser;
    private String remark;
    /**
     * Both dates are plain strings with no enforced format, so comparing them with compareTo
     * orders them correctly only if the producer uses a fixed-width, most-significant-first
     * layout.
     */
    private String purchaseDate;
    private String expirationDate;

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

    public String getSpeciesType() {
        return speciesType;
    }

    public void setSpeciesType(String speciesType) {
        this.speciesType = speciesType;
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

    public String getReleaseUser() {
        return releaseUser;
    }

    public void setReleaseUser(String releaseUser) {
        this.releaseUser = releaseUser;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
}
