/*
 * A singleton holding one OnWMListener in the public wmListener field. It is null until
 * setOnWMListener is called, and a later call replaces the earlier listener.
 */
package com.cyletor.agr.Listener;

/** 放风机告警文字传给控制页显示，空串表示清除 */
public class WarningMessageListener {

    private static final WarningMessageListener instance = new WarningMessageListener();

    public OnWMListener wmListener;

    public static WarningMessageListener getInstance() {
        return instance;
    }

    public void setOnWMListener(OnWMListener listener) {
        this.wmListener = listener;
    }

    public interface OnWMListener {
        void onWMessage(String message);
    }
}
