/*
 * Collects the option lists for a farming entry (gardens, farming contents, operators, properties
 * and plots) and turns each into a String array of names whose positions match the backing list.
 * Operators can also be narrowed to one plot: getOperatorList(int) rebuilds operatorListFiltration
 * on each call, and getOperatorNames(int) reads through it. The plain name getters return null
 * when their list is null and an empty array when it is empty.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;
import java.util.List;

public class FarmingDataBean {
    private List<GardenListBean> gardenList;//园区列表
    private List<FarmingContentListBean> farmingContentList;//农事内容
    private List<OperatorListBean> operatorList;//接收人信息
    /**
     * Replaced with a new list on every getOperatorList(int) call, so a list returned earlier does
     * not change when later calls run.
     */
    private List<OperatorListBean> operatorListFiltration;//接收人信息过滤 方便被调用
    private List<PropertyDTOListBean> propertyDTOList;//农事属性
    private List<FarmLandListBean> plots;//地块

    @Override
    public String toString() {
        return "FarmingDataBean{" +
                ", farmingContentList=" + farmingContentList +
                ", operatorList=" + operatorList +
                ", propertyDTOList=" + propertyDTOList +
                '}';
    }

    /**
     * Item i comes from element i of farmingContentList; the garden and operator name getters
     * follow the same index rule.
     */
    public String[] getFarmingContentNames() {
        if (farmingContentList != null) {
            String[] items = new String[farmingContentList.size()];
            for (int i = 0; i < farmingContentList.size(); i++) {
                items[i] = farmingContentList.get(i).getFarmingContentName();
            }
            return items;
        }
        return null;
    }

    public String[] getGardenListNames() {
        if (gardenList != null) {
            String[] items = new String[gardenList.size()];
            for (int i = 0; i < gardenList.size(); i++) {
                items[i] = gardenList.get(i).getGardenName();
            }
            return items;
        }
        return null;
    }

    public String[] getOperatorNames() {
        if (operatorList != null) {
            String[] items = new String[operatorList.size()];
            for (int i = 0; i < operatorList.size(); i++) {
                items[i] = operatorList.get(i).getUserName();
            }
            return items;
        }
        return null;
    }

    /**
     * 根据地块id获取对应的接收人
     *
     * @param plotId
     * @return
     */
    public String[] getOperatorNames(int plotId) {
        // getOperatorList(int) always returns a list, so a plot with no matching operators gives
        // an empty array rather than null.
        List<OperatorListBean> operatorList = getOperatorList(plotId);
        if (operatorList != null) {
            String[] items = new String[operatorList.size()];
            for (int j = 0; j < operatorList.size(); j++) {
                items[j] = operatorList.get(j).getUserName();
            }
            return items;
        }
        return null;
    }

    public String[] getPropertyDTONames() {
        if (propertyDTOList != null) {
            // Slot 0 holds the fixed "无" entry, so every property moves up by one. With two
            // properties the array has three items, and item 2 maps to propertyDTOList.get(1).
            String[] items = new String[propertyDTOList.size() + 1];
            items[0] = "无";
            for (int i = 0; i < propertyDTOList.size(); i++) {
                items[i + 1] = propertyDTOList.get(i).getPropertyName();
            }
            return items;
        }
        return null;
    }

    public List<GardenListBean> getGardenList() {
        return gardenList;
    }

    public void setGardenList(List<GardenListBean> gardenList) {
        this.gardenList = gardenList;
    }

    public List<FarmingContentListBean> getFarmingContentList() {
        return farmingContentList;
    }

    public void setFarmingContentList(List<FarmingContentListBean> farmingContentList) {
        this.farmingContentList = farmingContentList;
    }

    public List<OperatorListBean> getOperatorList() {
        return operatorList;
    }

    /**
     * 过滤出所需地块人员信息
     *
     * @param plotId
     * @return
     */
    public List<OperatorListBean> getOperatorList(int plotId) {
        // Builds a fresh list on each call, keeping operators whose plot id equals plotId in their
        // original order. When operatorList is null it returns an empty list.
        this.operatorListFiltration = new ArrayList<>();
        if (operatorList != null) {
            for (OperatorListBean listBean : operatorList) {
                if (plotId == listBean.getPlotId()) {
                    operatorListFiltration.add(listBean);
                }
            }
        }
        return operatorListFiltration;
    }

    public void setOperatorList(List<OperatorListBean> operatorList) {
        this.operatorList = operatorList;
    }

    public List<PropertyDTOListBean> getPropertyDTOList() {
        return propertyDTOList;
    }

    public void setPropertyDTOList(List<PropertyDTOListBean> propertyDTOList) {
        this.propertyDTOList = propertyDTOList;
    }

    /**
     * Position i holds the land name of plots.get(i), so a chosen index can be used directly on
     * getPlots().
     */
    public String[] getPlotsNames() {
        if (plots != null) {
            String[] items = new String[plots.size()];
            for (int i = 0; i < plots.size(); i++) {
                items[i] = plots.get(i).getLandName();
            }
            return items;
        }
        return null;
    }

    public List<FarmLandListBean> getPlots() {
        return plots;
    }

    public void setPlots(List<FarmLandListBean> plots) {
        this.plots = plots;
    }
}
