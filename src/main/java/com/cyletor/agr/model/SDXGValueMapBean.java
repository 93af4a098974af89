/*
 * Pairs a raw value string with the text to display for it; these pairs make up the ValueMap list
 * in SDXGFertigationBean.
 */
package com.cyletor.agr.model;

public class SDXGValueMapBean {
    private String Value;
    private String DisplayValue;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getDisplayValue() {
        return DisplayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.DisplayValue = displayValue;
    }
}
