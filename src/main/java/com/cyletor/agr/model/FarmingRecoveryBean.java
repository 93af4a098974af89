/*
 * Mutable model of one recovery entry: a time, a weight, a selling price and remarks.
 */
package com.cyletor.agr.model;

public class FarmingRecoveryBean {
    /**
     * A boxed Long, so it is null until set; unboxing a null result into a primitive long throws
     * NullPointerException.
     */
    private Long recoveryTime;
    /**
     * Weight and price are text, so any arithmetic on them needs parsing first.
     */
    private String weight;
    private String sellingPrice;
    private String remarks;

    public Long getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(Long recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
