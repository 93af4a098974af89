/*
 * Group row of an expandable two-level list: it holds a planting name, collects DemoLandLogs2Model
 * children through AbstractExpandableItem, and reports item type 0 at level 0, the top level.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DemoLandLogs1Model extends AbstractExpandableItem<DemoLandLogs2Model> implements MultiItemEntity {

    private String plantingName;
    public DemoLandLogs1Model(String plantingName) {
        this.plantingName=plantingName;
    }

    public String getPlantingName() {
        return plantingName;
    }

    public void setPlantingName(String plantingName) {
        this.plantingName = plantingName;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
