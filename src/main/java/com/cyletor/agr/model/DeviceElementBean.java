/*
 * Describes one element by an elementKey, a display name and a unit, all Strings with plain
 * accessors.
 */
package com.cyletor.agr.model;

public class DeviceElementBean {
    /**
     * DiseaseCurveBean uses the same elementKey and elementName field names, so both can be
     * matched on elementKey with equals.
     */
    private String elementKey;
    private String elementName;
    private String elementUnit;

    public String getElementKey() {
        return elementKey;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getElementUnit() {
        return elementUnit;
    }

    public void setElementUnit(String elementUnit) {
        this.elementUnit = elementUnit;
    }
}
