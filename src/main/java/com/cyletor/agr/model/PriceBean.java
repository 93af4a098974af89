/*
 * Holds one crop price record with a company name, crop name, time label and three price figures.
 */
package com.cyletor.agr.model;

public class PriceBean {
    private String companyName;
    private String cropName;
    /**
     * The time is kept as text and is not parsed here.
     */
    private String cropTime;
    /**
     * All three prices are primitive doubles, so absent values read as 0.0; nothing enforces
     * lowPrice <= price <= highPrice, so low 5.0 with high 3.0 is stored as given.
     */
    private double lowPrice;
    private double highPrice;
    private double price;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getCropTime() {
        return cropTime;
    }

    public void setCropTime(String cropTime) {
        this.cropTime = cropTime;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
