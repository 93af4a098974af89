package com.cyletor.agr.play;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.cyletor.agr.play.cover.ControllerCover;
import com.cyletor.agr.play.cover.ErrorCover;

/**
 * Builds the receiver groups (covers) the app's players use. Callers set the group values
 * ("controller_top_enable", "screen_switch_enable", "isLandscape"...) and add "gesture_cover" in
 * full screen themselves.
 */
public class ReceiverGroupManager {

    public static final String KEY_CONTROLLER_COVER = "controller_cover";
    public static final String KEY_ERROR_COVER = "error_cover";

    private static ReceiverGroupManager instance;

    private ReceiverGroupManager() {
    }

    public static ReceiverGroupManager get() {
        if (instance == null) {
            instance = new ReceiverGroupManager();
        }
        return instance;
    }

    /** A group with the play controls and the error cover; groupValue may be null. */
    public ReceiverGroup getLiteReceiverGroup(Context context, GroupValue groupValue) {
        ReceiverGroup receiverGroup = new ReceiverGroup(groupValue);
        receiverGroup.addReceiver(KEY_CONTROLLER_COVER, new ControllerCover(context));
        receiverGroup.addReceiver(KEY_ERROR_COVER, new ErrorCover(context));
        return receiverGroup;
    }
}
