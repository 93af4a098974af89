/*
 * Carries one recommendation on/off flag, which reads false until setEnableRecommend(true) is
 * called.
 */
package com.cyletor.agr.model;

public class PlatformTypeBean {
    private boolean enableRecommend;

    public boolean isEnableRecommend() {
        return enableRecommend;
    }

    public void setEnableRecommend(boolean enableRecommend) {
        this.enableRecommend = enableRecommend;
    }
}
