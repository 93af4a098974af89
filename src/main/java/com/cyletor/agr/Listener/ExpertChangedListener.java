/*
 * Here the listener field is static, so it belongs to the class and the instance only gives access
 * to it. The last setter call wins, and the field is null until then.
 */
package com.cyletor.agr.Listener;

/** 专家数据（关注、提问）变化时通知专家页刷新 */
public class ExpertChangedListener {

    private static final ExpertChangedListener instance = new ExpertChangedListener();

    public static OnExpertChangedListener onExpertChangedListener;

    public static ExpertChangedListener getInstance() {
        return instance;
    }

    public void setOnExpertChangedListener(OnExpertChangedListener listener) {
        onExpertChangedListener = listener;
    }

    public interface OnExpertChangedListener {
        void onExpertChanged();
    }
}
