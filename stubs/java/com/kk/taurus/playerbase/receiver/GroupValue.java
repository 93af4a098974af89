/*
 * Stand-in for PlayerBase's GroupValue: values shared by the receivers of a group; listeners hear
 * the updates of the keys they filter.
 */
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds shared values by key and tells each registered listener about puts to the keys its
 * filterKeys lists, looping over a copy of the listener list so a listener may unregister while it
 * is being called.
 */
public class GroupValue {

    public interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }

    private final Map<String, Object> mValues = new HashMap<>();
    private final List<OnGroupValueUpdateListener> mListeners = new ArrayList<>();

    public void putBoolean(String key, boolean value) {
        putObject(key, value);
    }

    public void putObject(String key, Object value) {
        mValues.put(key, value);
        for (OnGroupValueUpdateListener listener : new ArrayList<>(mListeners)) {
            if (accepts(listener, key)) {
                listener.onValueUpdate(key, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) mValues.get(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** The listener hears the current values of its keys at once, then every update. */
    public void registerOnGroupValueUpdateListener(OnGroupValueUpdateListener listener) {
        if (mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        for (String key : listener.filterKeys()) {
            if (mValues.containsKey(key)) {
                listener.onValueUpdate(key, mValues.get(key));
            }
        }
    }

    public void unregisterOnGroupValueUpdateListener(OnGroupValueUpdateListener listener) {
        mListeners.remove(listener);
    }

    private boolean accepts(OnGroupValueUpdateListener listener, String key) {
        String[] keys = listener.filterKeys();
        if (keys == null) {
            return false;
        }
        for (String k : keys) {
            if (key.equals(k)) {
                return true;
            }
        }
        return false;
    }
}
