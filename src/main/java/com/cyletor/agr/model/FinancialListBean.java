/*
 * Mutable model of one finance list row: a finance name, a type name, an amount, an int status and
 * a creation time kept as text.
 */
package com.cyletor.agr.model;

public class FinancialListBean {
    private String financeName;
    private String typeName;
    /**
     * A double, so decimal amounts are approximate and display needs rounding; unrounded, 0.1 +
     * 0.2 prints as 0.30000000000000004.
     */
    private double money;
    /**
     * An int code whose meaning is not defined here; it reads as 0 when unset.
     */
    private int status;
    private String createTime;

    public String getFinanceName() {
        return financeName;
    }

    public void setFinanceName(String financeName) {
        this.financeName = financeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
