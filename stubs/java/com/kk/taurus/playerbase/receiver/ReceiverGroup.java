/*
 * Stand-in for PlayerBase's ReceiverGroup: the receivers (covers) of a player by key, their shared
 * GroupValue, and the link to the host (BaseVideoView) that shows them and hears their events.
 */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup {

    /** Set by the host to follow receivers added or removed while attached. */
    public interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, IReceiver receiver);

        void onReceiverRemove(String key, IReceiver receiver);
    }

    private final Map<String, IReceiver> mReceivers = new LinkedHashMap<>();
    private final GroupValue mGroupValue;
    private OnReceiverGroupChangeListener mChangeListener;
    private OnReceiverEventListener mEventListener;
    private PlayerStateGetter mStateGetter;

    public ReceiverGroup() {
        this(null);
    }

    public ReceiverGroup(GroupValue groupValue) {
        mGroupValue = groupValue != null ? groupValue : new GroupValue();
    }

    /** A receiver already under the key is removed first. */
    public void addReceiver(String key, IReceiver receiver) {
        removeReceiver(key);
        receiver.bindGroup(this, key);
        mReceivers.put(key, receiver);
        receiver.onReceiverBind();
        if (mChangeListener != null) {
            mChangeListener.onReceiverAdd(key, receiver);
        }
    }

    public void removeReceiver(String key) {
        IReceiver receiver = mReceivers.remove(key);
        if (receiver == null) {
            return;
        }
        if (mChangeListener != null) {
            mChangeListener.onReceiverRemove(key, receiver);
        }
        receiver.onReceiverUnBind();
        receiver.bindGroup(null, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends IReceiver> T getReceiver(String key) {
        return (T) mReceivers.get(key);
    }

    /** A copy, in the order added. */
    public List<IReceiver> getReceivers() {
        return new ArrayList<>(mReceivers.values());
    }

    public void clearReceivers() {
        for (String key : new ArrayList<>(mReceivers.keySet())) {
            removeReceiver(key);
        }
    }

    public GroupValue getGroupValue() {
        return mGroupValue;
    }

    public void setOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        mChangeListener = listener;
    }

    public OnReceiverGroupChangeListener getOnReceiverGroupChangeListener() {
        return mChangeListener;
    }

    /** The host's listener: it hears every receiver event. */
    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mEventListener = listener;
    }

    public void setPlayerStateGetter(PlayerStateGetter stateGetter) {
        mStateGetter = stateGetter;
    }

    public PlayerStateGetter getPlayerStateGetter() {
        return mStateGetter;
    }

    /** Sends a receiver's event to the other receivers, then to the host. */
    public void dispatchReceiverEvent(IReceiver sender, int eventCode, Bundle bundle) {
        for (IReceiver receiver : getReceivers()) {
            if (receiver != sender) {
                receiver.onReceiverEvent(eventCode, bundle);
            }
        }
        if (mEventListener != null) {
            mEventListener.onReceiverEvent(eventCode, bundle);
        }
    }
}
