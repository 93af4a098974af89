/*
 * Defines the group row of a two-level list. It extends AbstractExpandableDetailsItem over
 * HangingMasterControllerBean and reports item type 0, beside the children's type 1.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One group row (hanging device type) holding its devices as sub items. */
public class HangingNameSettingModel extends AbstractExpandableDetailsItem<HangingMasterControllerBean> implements MultiItemEntity {
    private int type;
    private int number;

    @Override
    public int getItemType() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
