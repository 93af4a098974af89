/*
 * Holds income and expenditure totals plus an expenditure breakdown by property.
 */
package com.cyletor.agr.model;

import java.util.List;

public class RevenueModel {
    private double income;
    private double expend;
    /**
     * The breakdown is not summed or compared with expend here, so details of 30 and 20 can sit
     * beside an expend of 60 unchanged.
     */
    private List<ExpendDetailBean> expendDetail;

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getExpend() {
        return expend;
    }

    public void setExpend(double expend) {
        this.expend = expend;
    }

    public List<ExpendDetailBean> getExpendDetail() {
        return expendDetail;
    }

    public void setExpendDetail(List<ExpendDetailBean> expendDetail) {
        this.expendDetail = expendDetail;
    }

    /**
     * Gives one property's share of the expenditure; the amount is a primitive double, so it
     * defaults to 0.0.
     */
    public static class ExpendDetailBean {
        private String property;
        private double expend;

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public double getExpend() {
            return expend;
        }

        public void setExpend(double expend) {
            this.expend = expend;
        }
    }
}
