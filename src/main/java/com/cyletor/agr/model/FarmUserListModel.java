/*
 * Wraps a list of farm users and extracts their names in list order.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;

public class FarmUserListModel {
    /**
     * 农户信息
     */
    private ArrayList<FarmUserModel> farmingPlants;

    public ArrayList<FarmUserModel> getFarmingPlants() {
        return farmingPlants;
    }

    public void setFarmingPlants(ArrayList<FarmUserModel> farmingPlants) {
        this.farmingPlants = farmingPlants;
    }

    /**
     * Returns null, not an empty array, when farmingPlants is null or empty, so callers must
     * null-check. Otherwise position i holds the name of farmingPlants.get(i).
     */
    public String[] getFarmingUserNameList() {
        if (farmingPlants != null && farmingPlants.size() > 0) {
            String[] array = new String[farmingPlants.size()];
            for (int i = 0; i < farmingPlants.size(); i++) {
                array[i] = farmingPlants.get(i).getName();
            }
            return array;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "FarmUserListModel{" +
                "farmingPlants=" + farmingPlants +
                '}';
    }
}
