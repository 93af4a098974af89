/*
 * Pairs a String name with a boxed Double value, so the value stays null until set, unlike a
 * primitive field.
 */
package com.cyletor.agr.model;

public class LineChartBean {
    private String name;
    private Double value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
