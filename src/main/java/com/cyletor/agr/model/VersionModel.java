/*
 * Carries version information: a versionCode held as a String, a description, two address strings
 * and a forceUpdate flag. Because versionCode is text, nothing here compares or orders versions
 * numerically, and forceUpdate is false until set.
 */
package com.cyletor.agr.model;

public class VersionModel {
    private String versionCode;
    private String desc;
    private String url;
    private String shareUrl;
    private boolean forceUpdate;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
