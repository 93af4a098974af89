/*
 * Holds one property category: its name, two flags kept as strings, an array of PropertyItem
 * entries and a free attribute array. getPropertyItemNameList derives a fresh array of the items'
 * names from propertyList on each call, and toString prints both arrays element by element.
 */
package com.cyletor.agr.model;

import java.util.Arrays;

public class PropertyContentModel {

    private String propertyCategoryName;
    /**
     * isUseProperty and isHarvest are Strings rather than booleans; any text, including null, is
     * stored without checking.
     */
    private String isUseProperty;
    private String isHarvest;
    private PropertyItem[] propertyList;
    private String[] attributes;

    public String[] getAttributes() {
        return attributes;
    }

    public void setAttributes(String[] attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns null, not an empty array, when propertyList is null or has length 0; otherwise it
     * builds a new array of the same length holding each item's getName() in order, for example
     * two items named "A" and "B" give {"A", "B"}. A null element inside propertyList makes the
     * loop throw a NullPointerException.
     */
    public String[] getPropertyItemNameList() {
        String[] propertyItemNames = null;

        if (this.propertyList != null && this.propertyList.length > 0) {
            propertyItemNames = new String[this.propertyList.length];
            for (int i = 0; i < this.propertyList.length; i++) {
                propertyItemNames[i] = this.propertyList[i].getName();
            }
        }
        return propertyItemNames;
    }

    public String getPropertyCategoryName() {
        return propertyCategoryName;
    }

    public void setPropertyCategoryName(String propertyCategoryName) {
        this.propertyCategoryName = propertyCategoryName;
    }

    public String getIsUseProperty() {
        return isUseProperty;
    }

    public void setIsUseProperty(String isUseProperty) {
        this.isUseProperty = isUseProperty;
    }

    public String getIsHarvest() {
        return isHarvest;
    }

    public void setIsHarvest(String isHarvest) {
        this.isHarvest = isHarvest;
    }

    public PropertyItem[] getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(PropertyItem[] propertyList) {
        this.propertyList = propertyList;
    }

    /**
     * Arrays.toString prints "null" for a null array and "[]" for an empty one, so both cases stay
     * visible in the output.
     */
    @Override
    public String toString() {
        return "PropertyContentModel{" +
                "propertyCategoryName='" + propertyCategoryName + '\'' +
                ", isUseProperty='" + isUseProperty + '\'' +
                ", isHarvest='" + isHarvest + '\'' +
                ", propertyList=" + Arrays.toString(propertyList) +
                ", attributes=" + Arrays.toString(attributes) +
                '}';
    }
}
