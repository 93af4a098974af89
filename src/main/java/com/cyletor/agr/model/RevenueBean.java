/*
 * Pairs an integer status with a money amount; both read 0 until they are set.
 */
package com.cyletor.agr.model;

public class RevenueBean {
    private int status;
    private double money;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
