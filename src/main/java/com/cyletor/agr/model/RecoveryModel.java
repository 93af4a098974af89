/*
 * Holds one crop's harvest figures: weight, selling price and income.
 */
package com.cyletor.agr.model;

public class RecoveryModel {
    private String cropName;
    /**
     * The three numbers are independent. Income is not computed here, so weight 10 at price 2.5
     * gives 25 only if income is set to 25.
     */
    private double weight;
    private double sellingPrice;
    private double income;

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }
}
