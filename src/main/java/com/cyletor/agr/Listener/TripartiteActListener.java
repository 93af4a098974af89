/*
 * Unlike the singleton holders, each owner creates its own instance here. The public actListener
 * is null until it is set.
 */
package com.cyletor.agr.Listener;

/** 第三方设备开关状态回传给设置框，每个页面一个实例 */
public class TripartiteActListener {

    public OnActClickListener actListener;

    public void setOnActClickListener(OnActClickListener listener) {
        this.actListener = listener;
    }

    public interface OnActClickListener {
        /** act：0 关，非 0 开 */
        void onStatusAct(int act);
    }
}
