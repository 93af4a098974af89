/*
 * Wraps a single farming property content object with a getter, a setter and a toString that
 * prints it.
 */
package com.cyletor.agr.model;

public class FarmingModel {
    private PropertyContentModel propertyList;//农事属性

    public PropertyContentModel getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(PropertyContentModel propertyList) {
        this.propertyList = propertyList;
    }

    @Override
    public String toString() {
        return "FarmingModel{" +
                "propertyList=" + propertyList +
                '}';
    }
}
