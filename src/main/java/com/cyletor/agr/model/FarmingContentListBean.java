/*
 * Plain data holder pairing a farming content id with its name. FarmingDataBean reads the name
 * when it builds its content name array, and toString prints both fields.
 */
package com.cyletor.agr.model;

public class FarmingContentListBean {
    private int farmingContentId;
    private String farmingContentName;

    @Override
    public String toString() {
        return "FarmingContentListBean{" +
                "farmingContentId=" + farmingContentId +
                ", farmingContentName='" + farmingContentName + '\'' +
                '}';
    }

    public int getFarmingContentId() {
        return farmingContentId;
    }

    public void setFarmingContentId(int farmingContentId) {
        this.farmingContentId = farmingContentId;
    }

    public String getFarmingContentName() {
        return farmingContentName;
    }

    public void setFarmingContentName(String farmingContentName) {
        this.farmingContentName = farmingContentName;
    }

}
