/*
 * Keeps three String fields, generalGoods, fineQuality and priceDate, with the same names and
 * types as three of MarketDetailModel's fields but none of its other six.
 */
package com.cyletor.agr.model;

public class MarketModel {
    private String generalGoods;
    private String fineQuality;
    private String priceDate;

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
}
