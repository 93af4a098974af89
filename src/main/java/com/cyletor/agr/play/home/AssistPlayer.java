/*
 * One shared player that can move between containers. The first play() with a data source creates
 * the RelationAssist, wires its player and receiver events to this class's dispatchers and gives
 * it a receiver group, the default lite one if none was set. Later play() calls only re-attach it
 * and, with a source, restart playback. Events from the assist are fanned out to the listeners
 * added here. destroy() drops both the assist and the group, so the next play() starts from
 * scratch.
 */
package com.cyletor.agr.play.home;

import android.os.Bundle;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.cyletor.agr.play.ReceiverGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared player that moves between containers (a list item, then a full-screen frame).
 * Player and receiver events go to every listener added; the cover requests (pause, seek...) are
 * carried out here. play(container, null) only moves what plays into the container.
 */
public class AssistPlayer {

    private static AssistPlayer instance;

    private RelationAssist mRelationAssist;
    private ReceiverGroup mReceiverGroup;
    /**
     * Listeners are compared with equals, so adding the same listener twice still gives one
     * callback per event.
     */
    private final List<OnPlayerEventListener> mPlayerListeners = new ArrayList<>();
    private final List<OnReceiverEventListener> mReceiverListeners = new ArrayList<>();

    protected AssistPlayer() {
    }

    public static AssistPlayer get() {
        if (instance == null) {
            instance = new AssistPlayer();
        }
        return instance;
    }

    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        if (!mPlayerListeners.contains(listener)) {
            mPlayerListeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        mPlayerListeners.remove(listener);
    }

    public void addOnReceiverEventListener(OnReceiverEventListener listener) {
        if (!mReceiverListeners.contains(listener)) {
            mReceiverListeners.add(listener);
        }
    }

    public void removeReceiverEventListener(OnReceiverEventListener listener) {
        mReceiverListeners.remove(listener);
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        // Stored even with no player yet, so the first play() uses this group instead of the
        // default one.
        mReceiverGroup = receiverGroup;
        if (mRelationAssist != null) {
            mRelationAssist.setReceiverGroup(receiverGroup);
        }
    }

    /** Attaches the player to container and, with a data source, plays it from the start. */
    public void play(ViewGroup container, DataSource dataSource) {
        if (mRelationAssist == null) {
            // Without a player, a call with no source does nothing at all, not even attaching.
            if (dataSource == null) {
                return;
            }
            mRelationAssist = new RelationAssist(container.getContext());
            mRelationAssist.setEventAssistHandler(new OnVideoViewEventHandler());
            mRelationAssist.setOnPlayerEventListener(mPlayerEventListener);
            mRelationAssist.setOnReceiverEventListener(mReceiverEventListener);
            // Only when no group was set through setReceiverGroup; the default gets no GroupValue.
            if (mReceiverGroup == null) {
                mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(container.getContext(), null);
            }
            mRelationAssist.setReceiverGroup(mReceiverGroup);
        }
        // Runs on every call, so play(container, null) moves the current video into another
        // container without restarting it.
        mRelationAssist.attach(container);
        if (dataSource != null) {
            // Replaces whatever was playing and starts the new source from the beginning.
            mRelationAssist.setDataSource(dataSource);
            mRelationAssist.play();
        }
    }

    public void pause() {
        if (mRelationAssist != null) {
            mRelationAssist.pause();
        }
    }

    public void resume() {
        if (mRelationAssist != null) {
            mRelationAssist.resume();
        }
    }

    public void stop() {
        if (mRelationAssist != null) {
            mRelationAssist.stop();
        }
    }

    /** One of IPlayer.STATE_* (6 = complete). */
    public int getState() {
        // IDLE when no player has been created yet or after destroy().
        return mRelationAssist != null ? mRelationAssist.getState() : IPlayer.STATE_IDLE;
    }

    /** Releases the player; the next play with a data source makes a new one. */
    public void destroy() {
        if (mRelationAssist != null) {
            mRelationAssist.destroy();
            mRelationAssist = null;
        }
        // Also drops a group set through setReceiverGroup, so it must be set again before the next
        // play() to be used.
        mReceiverGroup = null;
    }

    private final OnPlayerEventListener mPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            // Iterates over a copy so that a listener may add or remove listeners while an event
            // is being delivered.
            for (OnPlayerEventListener listener : new ArrayList<>(mPlayerListeners)) {
                listener.onPlayerEvent(eventCode, bundle);
            }
        }
    };

    private final OnReceiverEventListener mReceiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            // Same copy-before-dispatch rule as for player events; cover requests such as back
            // (-100) and the screen switch (-104) arrive here.
            for (OnReceiverEventListener listener : new ArrayList<>(mReceiverListeners)) {
                listener.onReceiverEvent(eventCode, bundle);
            }
        }
    };
}
