/*
 * A shared singleton with one public alarm listener, set through setOnActivityDataChangedListener.
 * Each call replaces the previous screen's listener, and the field is null until a screen sets it.
 */
package com.cyletor.agr.Listener;

/** 电机告警解除后通知控制器页刷新 */
public class MotorAlarmsChangedListener {

    private static final MotorAlarmsChangedListener instance = new MotorAlarmsChangedListener();

    public OnMotorAlarmsChangedListener onMotorAlarmsChangedListener;

    public static MotorAlarmsChangedListener getInstance() {
        return instance;
    }

    public void setOnActivityDataChangedListener(OnMotorAlarmsChangedListener listener) {
        this.onMotorAlarmsChangedListener = listener;
    }

    public interface OnMotorAlarmsChangedListener {
        void onMotorAlarmsChanged();
    }
}
