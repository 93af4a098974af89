/*
 * Child row for the expandable list headed by DemoLandLogs1Model. It holds a planting date, a
 * description, an int array named plantingImg and a showImg flag, all set by the constructor, and
 * it always reports item type 1.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DemoLandLogs2Model implements MultiItemEntity {

    private String plantingDate;
    private String plantingDesp;
    /**
     * The array is stored as passed, not copied, so later changes the caller makes to it show up
     * here and through getPlantingImg.
     */
    private int[] plantingImg;
    private boolean showImg;


    public DemoLandLogs2Model(String plantingDate, String plantingDesp, int[] plantingImg,boolean showImg){
        this.plantingDate=plantingDate;
        this.plantingDesp=plantingDesp;
        this.plantingImg=plantingImg;
        this.showImg=showImg;
    }

    public String getPlantingDate() {
        return plantingDate;
    }

    public void setPlantingDate(String plantingDate) {
        this.plantingDate = plantingDate;
    }

    public String getPlantingDesp() {
        return plantingDesp;
    }

    public void setPlantingDesp(String plantingDesp) {
        this.plantingDesp = plantingDesp;
    }

    public int[] getPlantingImg() {
        return plantingImg;
    }

    public void setPlantingImg(int[] plantingImg) {
        this.plantingImg = plantingImg;
    }

    public boolean isShowImg() {
        return showImg;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
