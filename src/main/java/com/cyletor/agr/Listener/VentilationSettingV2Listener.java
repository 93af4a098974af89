/*
 * A singleton with one public listener field, null until set. onSetting carries no data, only the
 * signal that a setting was submitted.
 */
package com.cyletor.agr.Listener;

/** 放风机设置提交后通知手动控制页 */
public class VentilationSettingV2Listener {

    private static final VentilationSettingV2Listener instance = new VentilationSettingV2Listener();

    public OnIsSettingListener listener;

    public static VentilationSettingV2Listener getInstance() {
        return instance;
    }

    public void setOnIsSettingListener(OnIsSettingListener listener) {
        this.listener = listener;
    }

    public interface OnIsSettingListener {
        void onSetting();
    }
}
