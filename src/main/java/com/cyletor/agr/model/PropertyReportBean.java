/*
 * Pairs a property id and name with a reference value and an actual value for one report row, read
 * and written through getters and setters.
 */
package com.cyletor.agr.model;

public class PropertyReportBean {
    private int id;
    private String propertyName;
    /**
     * Boxed Double, so the value can be null when absent; toString then prints referValue=null,
     * and unboxing it into a double throws NullPointerException.
     */
    private Double referValue;
    private Double factValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public Double getReferValue() {
        return referValue;
    }

    public void setReferValue(Double referValue) {
        this.referValue = referValue;
    }

    public Double getFactValue() {
        return factValue;
    }

    public void setFactValue(Double factValue) {
        this.factValue = factValue;
    }

    @Override
    public String toString() {
        return "PropertyReportBean{" +
                "id=" + id +
                ", propertyName='" + propertyName + '\'' +
                ", referValue=" + referValue +
                ", factValue=" + factValue +
                '}';
    }
}
