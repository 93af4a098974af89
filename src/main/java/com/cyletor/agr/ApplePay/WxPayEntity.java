/*
 * Holds the seven WeChat pay fields that Gson fills from the server's JSON; PayUtils.payByWechat
 * copies each one into a PayReq field. The class has no setters, so values come only from
 * deserialization.
 */
package com.cyletor.agr.ApplePay;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat app-pay order as the server signs it (the JSON keys of WeChat's pay parameters).
 */
public class WxPayEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key "package" is a Java keyword, so the field has a different name and this
     * annotation maps the key onto it.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
