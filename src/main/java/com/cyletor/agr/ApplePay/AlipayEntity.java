package com.cyletor.agr.ApplePay;

/**
 * An Alipay order: the order number and the signed order string that PayTask pays.
 */
public class AlipayEntity {

    private String orderid;
    private String orderstring;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderstring() {
        return orderstring;
    }

    public void setOrderstring(String orderstring) {
        this.orderstring = orderstring;
    }
}
