/*
 * Groups a named item with its DevicesAllListFarmModel and two flags, fold and selected, which
 * default to false; the class only stores them, and nothing here changes one flag when the other
 * is set.
 */
package com.cyletor.agr.model;

public class AllBatchControlBean {
    private int id;
    private String name;
    /**
     * Holds a single DevicesAllListFarmModel reference, not a list, despite the field name.
     */
    private DevicesAllListFarmModel deviceList;
    private boolean fold;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DevicesAllListFarmModel getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(DevicesAllListFarmModel deviceList) {
        this.deviceList = deviceList;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
