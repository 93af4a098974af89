package com.cyletor.agr.model;

import java.util.ArrayList;

/**
 * Carries a chart's overall amount together with a per-type list of FinancialListBean entries,
 * with no arithmetic linking the two.
 */
public class FinanceChartBean {

    private double totalMoney;
    /**
     * Stays null until the setter is called. The getter hands back the stored list reference
     * itself.
     */
    private ArrayList<FinancialListBean> financeByTypeVOList;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public ArrayList<FinancialListBean> getFinanceByTypeVOList() {
        return financeByTypeVOList;
    }

    public void setFinanceByTypeVOList(ArrayList<FinancialListBean> financeByTypeVOList) {
        this.financeByTypeVOList = financeByTypeVOList;
    }

    @Override
    public String toString() {
        return "FinanceChartBean{" +
                "financeByTypeVOList=" + financeByTypeVOList +
                ", totalMoney=" + totalMoney +
                '}';
    }
}
