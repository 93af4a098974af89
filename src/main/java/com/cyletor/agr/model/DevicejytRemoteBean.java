/*
 * Describes one remote reading with an id, a boxId, a name, a unit, an int dataType and a numeric
 * value, all behind plain accessors.
 */
package com.cyletor.agr.model;

public class DevicejytRemoteBean {
    private String id;
    private String boxId;
    private String name;
    private String unit;
    private int dataType;
    /**
     * A boxed Double, so it can be null when no value is present; unboxing it into a double
     * without a check throws NullPointerException.
     */
    private Double value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
