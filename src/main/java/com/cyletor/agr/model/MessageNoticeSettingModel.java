/*
 * Holds four on or off notification preferences as primitive booleans, so each reads false until
 * it is set and none can be null. The getters use the is prefix, which the JavaBeans convention
 * reads as the properties platformNotice, wechatNotice, phoneCall and wechatAuthorize.
 */
package com.cyletor.agr.model;

public class MessageNoticeSettingModel {
    /**
     * @Description: 平台通知
     */
    private boolean platformNotice;
    /**
     * @Description: 微信通知
     */
    private boolean wechatNotice;
    /**
     * @Description: 电话提醒
     */
    private boolean phoneCall;
    /**
     * @Description: 已微信授权
     */
    private boolean wechatAuthorize;

    public boolean isPlatformNotice() {
        return platformNotice;
    }

    public void setPlatformNotice(boolean platformNotice) {
        this.platformNotice = platformNotice;
    }

    public boolean isWechatNotice() {
        return wechatNotice;
    }

    public void setWechatNotice(boolean wechatNotice) {
        this.wechatNotice = wechatNotice;
    }

    public boolean isPhoneCall() {
        return phoneCall;
    }

    public void setPhoneCall(boolean phoneCall) {
        this.phoneCall = phoneCall;
    }

    public boolean isWechatAuthorize() {
        return wechatAuthorize;
    }

    public void setWechatAuthorize(boolean wechatAuthorize) {
        this.wechatAuthorize = wechatAuthorize;
    }
}
