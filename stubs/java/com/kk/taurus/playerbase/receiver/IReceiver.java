/*
 * Stand-in for PlayerBase's IReceiver: something in a ReceiverGroup that hears the player's events.
 */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface IReceiver {

    /** Called by ReceiverGroup.addReceiver (group and key) and removeReceiver (null, null). */
    void bindGroup(ReceiverGroup group, String key);

    String getKey();

    void onReceiverBind();

    void onReceiverUnBind();

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    /** Events sent by the other receivers of the group. */
    void onReceiverEvent(int eventCode, Bundle bundle);
}
