/*
 * Groups a list of plan items under one numeric type and its display name, together with an
 * expanded flag that starts false and changes only through setExpanded.
 */
package com.cyletor.agr.model;

import java.util.List;

/**
 * 种植方案
 */
public class PlantingSchemeBean {
    private int type;
    private List<PlantingPlanItemBean> planItemBeans;
    private String typeName;
    /**
     * The explicit false matches the default for a boolean field; the getter is isExpanded and the
     * setter is setExpanded, following the usual boolean property naming.
     */
    private boolean isExpanded = false;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PlantingPlanItemBean> getPlanItemBeans() {
        return planItemBeans;
    }

    public void setPlanItemBeans(List<PlantingPlanItemBean> planItemBeans) {
        this.planItemBeans = planItemBeans;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public boolean isExpanded() {
        return isExpanded;
    }
}
