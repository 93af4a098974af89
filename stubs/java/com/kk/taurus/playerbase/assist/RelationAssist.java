/*
 * Stand-in for PlayerBase's RelationAssist: one player that can be moved from container to
 * container (e.g. list items, then a full-screen container). It holds a BaseVideoView and adds it
 * to the container given to attach(); the rest hands on to that view.
 */
package com.kk.taurus.playerbase.assist;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.provider.IDataProvider;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class RelationAssist {

    private final BaseVideoView mVideoView;

    public RelationAssist(Context context) {
        mVideoView = new BaseVideoView(context);
    }

    /**
     * Moves the player into container, filling it. The platform player loses its surface when its
     * view moves, so what was playing plays on from the same position.
     */
    public void attach(ViewGroup container) {
        ViewParent parent = mVideoView.getParent();
        if (parent == container) {
            return;
        }
        boolean playing = mVideoView.getState() == IPlayer.STATE_STARTED;
        int position = mVideoView.getCurrentPosition();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mVideoView);
        }
        container.addView(mVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (playing && parent != null) {
            mVideoView.rePlay(position);
        }
    }

    public BaseVideoView getVideoView() {
        return mVideoView;
    }

    public void setDataProvider(IDataProvider dataProvider) {
        mVideoView.setDataProvider(dataProvider);
    }

    public void setDataSource(DataSource dataSource) {
        mVideoView.setDataSource(dataSource);
    }

    /** Plays the data source set last. */
    public void play() {
        mVideoView.start();
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        mVideoView.setReceiverGroup(receiverGroup);
    }

    public ReceiverGroup getReceiverGroup() {
        return mVideoView.getReceiverGroup();
    }

    /** The handler gets this assist's BaseVideoView as its first argument. */
    public void setEventAssistHandler(OnVideoViewEventHandler eventHandler) {
        mVideoView.setEventHandler(eventHandler);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mVideoView.setOnPlayerEventListener(listener);
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mVideoView.setOnErrorEventListener(listener);
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mVideoView.setOnReceiverEventListener(listener);
    }

    public void pause() {
        mVideoView.pause();
    }

    public void resume() {
        mVideoView.resume();
    }

    public void stop() {
        mVideoView.stop();
    }

    public void seekTo(int msc) {
        mVideoView.seekTo(msc);
    }

    public void rePlay(int msc) {
        mVideoView.rePlay(msc);
    }

    /** Releases the player and takes it out of its container; attach and play may follow again. */
    public void destroy() {
        mVideoView.stopPlayback();
        ViewParent parent = mVideoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mVideoView);
        }
    }

    /** One of IPlayer.STATE_*. */
    public int getState() {
        return mVideoView.getState();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public boolean isInPlaybackState() {
        return mVideoView.isInPlaybackState();
    }

    public int getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    public int getDuration() {
        return mVideoView.getDuration();
    }
}
