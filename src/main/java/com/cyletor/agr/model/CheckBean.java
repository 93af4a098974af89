/*
 * Pairs a name and an int source id with a selected flag that can be toggled after construction.
 */
package com.cyletor.agr.model;

public class CheckBean {
    private String name;
    private int sourceId;
    private boolean selected;

    /**
     * The only constructor, so callers must supply all three values at once; name is not
     * null-checked.
     */
    public CheckBean(String name, int sourceId, boolean selected) {
        this.name = name;
        this.sourceId = sourceId;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
