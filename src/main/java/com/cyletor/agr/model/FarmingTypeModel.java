/*
 * Defines a farming type node for a picker. Through OptionDataSet, farmingTypeName becomes the
 * displayed text, id becomes the string value, and data becomes the child options, so a list of
 * these forms a tree of any depth.
 */
package com.cyletor.agr.model;

import com.cyletor.agr.view.pickerview.dataset.OptionDataSet;

import java.util.List;

public class FarmingTypeModel implements OptionDataSet {
    private int id;
    private String farmingTypeName;
    private int farmingLinkType;
    private boolean hasAssess;
    private List<FarmingTypeModel> data;

    @Override
    public CharSequence getCharSequence() {
        return farmingTypeName;
    }

    @Override
    public String getValue() {
        // Converts the int id to text. For example, id 12 becomes "12", and an unset id becomes
        // "0".
        return String.valueOf(id);
    }

    @Override
    public List<FarmingTypeModel> getSubs() {
        return data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFarmingTypeName() {
        return farmingTypeName;
    }

    public void setFarmingTypeName(String farmingTypeName) {
        this.farmingTypeName = farmingTypeName;
    }

    public int getFarmingLinkType() {
        return farmingLinkType;
    }

    public void setFarmingLinkType(int farmingLinkType) {
        this.farmingLinkType = farmingLinkType;
    }

    public boolean isHasAssess() {
        return hasAssess;
    }

    public void setHasAssess(boolean hasAssess) {
        this.hasAssess = hasAssess;
    }

    public List<FarmingTypeModel> getData() {
        return data;
    }

    public void setData(List<FarmingTypeModel> data) {
        this.data = data;
    }
}
