/*
 * Describes one displayable data field of a device: its raw Value as a string, its ValueType,
 * Unit, DisplayType, DisplayName, the device name, two flags, and an optional ValueMap that
 * translates raw values into display text. It only stores and returns these values. Any
 * formatting, hiding or mapping is done by the code that reads it.
 */
package com.cyletor.agr.model;

import java.util.List;

public class SDXGFertigationBean {
    private String DisplayType;

    private String ValueType;
    private String Unit;
    /**
     * Stored only; nothing in this class filters anything by this flag.
     */
    private boolean NotShow;
    private boolean IsDataSource;
    private String FieldName;
    private String Value;
    private String DevName;
    private String DisplayName;

    /**
     * Each entry pairs a raw Value with a DisplayValue; this class does no lookup, so callers must
     * match this bean's Value against the entries themselves, and the list may be null.
     */
    private List<SDXGValueMapBean> ValueMap;

    public String getDisplayType() {
        return DisplayType;
    }

    public void setDisplayType(String displayType) {
        this.DisplayType = displayType;
    }

    public String getValueType() {
        return ValueType;
    }

    public void setValueType(String valueType) {
        this.ValueType = valueType;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        this.Unit = unit;
    }

    public boolean isNotShow() {
        return NotShow;
    }

    public void setNotShow(boolean notShow) {
        this.NotShow = notShow;
    }

    /**
     * The accessors drop the "Is" prefix of the field name, so the getter is isDataSource and the
     * setter is setDataSource.
     */
    public boolean isDataSource() {
        return IsDataSource;
    }

    public void setDataSource(boolean dataSource) {
        IsDataSource = dataSource;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        this.FieldName = fieldName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getDevName() {
        return DevName;
    }

    public void setDevName(String devName) {
        this.DevName = devName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public List<SDXGValueMapBean> getValueMap() {
        return ValueMap;
    }

    public void setValueMap(List<SDXGValueMapBean> valueMap) {
        this.ValueMap = valueMap;
    }
}
