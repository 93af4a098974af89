/*
 * Carries orderNumber and aliPayRequest as two Strings; neither is checked or parsed, and both
 * stay null until set.
 */
package com.cyletor.agr.model;

public class PayBean {
    private String orderNumber;
    private String aliPayRequest;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAliPayRequest() {
        return aliPayRequest;
    }

    public void setAliPayRequest(String aliPayRequest) {
        this.aliPayRequest = aliPayRequest;
    }
}
