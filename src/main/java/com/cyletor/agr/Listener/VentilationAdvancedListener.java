/*
 * A singleton that hands a VentilationV2SettingModel to one listener. The public wmListener is
 * null until set, and each setter call replaces the previous screen's listener.
 */
package com.cyletor.agr.Listener;

import com.cyletor.agr.model.VentilationV2SettingModel;

/** 放风机高级设置数据传给控制页 */
public class VentilationAdvancedListener {

    private static final VentilationAdvancedListener instance = new VentilationAdvancedListener();

    public OnAdvancedListener wmListener;

    public static VentilationAdvancedListener getInstance() {
        return instance;
    }

    public void setOnAdvancedListener(OnAdvancedListener listener) {
        this.wmListener = listener;
    }

    public interface OnAdvancedListener {
        void onAdvancedMessage(VentilationV2SettingModel data);
    }
}
