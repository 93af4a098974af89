/*
 * Stand-in for PlayerBase's BaseVideoView: a platform VideoView with the covers of a ReceiverGroup
 * laid over it. It sends player events (OnPlayerEventListener codes) and errors to the receivers
 * and its listeners, hands receiver events to its OnVideoViewEventHandler and receiver listener,
 * and passes touch gestures no cover view took to receivers implementing OnTouchGestureListener.
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.config.AppContextAttach;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.provider.IDataProvider;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own player state in mState, set by the platform VideoView callbacks and by the
 * playback calls, and the state getters return 0 outside the prepared, started, paused and
 * complete states. setDataSource stops what plays, then either hands the source to the data
 * provider or takes it at once. start() only raises a pending flag and opens the VideoView once a
 * media source is there, so a start made before the provider answers plays when
 * onProviderMediaDataSuccess arrives. onVideoPrepared applies any seek left by rePlay and, if the
 * flag still stands, moves to STARTED and runs a one-second main-looper timer reporting position,
 * duration and buffer percentage. An attached group's BaseCover views are laid in level order over
 * the video and kept in step through the group change listener, and detaching clears the group's
 * listeners only while they are still this view's.
 */
public class BaseVideoView extends FrameLayout implements PlayerStateGetter {

    private static final int TIMER_INTERVAL = 1000;

    private final VideoView mVideo;
    private final FrameLayout mCoverContainer;
    private final List<BaseCover> mCovers = new ArrayList<>();
    private final GestureDetector mGestureDetector;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ReceiverGroup mReceiverGroup;
    private IDataProvider mDataProvider;
    /** As the app gave it. */
    private DataSource mDataSource;
    /** The one to play: from the provider, or the given one. */
    private DataSource mMediaSource;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;
    private OnReceiverEventListener mOnReceiverEventListener;
    private OnVideoViewEventHandler mEventHandler;
    private int mState = IPlayer.STATE_IDLE;
    private boolean mStartPending;
    private int mSeekWhenPrepared;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (AppContextAttach.getApplicationContext() == null) {
            AppContextAttach.attach(context);
        }
        setBackgroundColor(Color.BLACK);
        mVideo = new VideoView(context);
        addView(mVideo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mCoverContainer = new FrameLayout(context);
        addView(mCoverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onVideoPrepared();
            }
        });
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mState = IPlayer.STATE_PLAYBACK_COMPLETE;
                stopTimer();
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        });
        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Bundle bundle = new Bundle();
                bundle.putInt(EventKey.INT_ARG1, what);
                bundle.putInt(EventKey.INT_ARG2, extra);
                onPlayError(bundle);
                // Handled here, so the platform shows no dialog.
                return true;
            }
        });
        mVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                }
                return false;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener l : touchListeners()) {
                    l.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener l : touchListeners()) {
                    l.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener l : touchListeners()) {
                    l.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener l : touchListeners()) {
                    l.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    // ---- setup ----

    public void setDataProvider(IDataProvider dataProvider) {
        if (mDataProvider != null) {
            mDataProvider.setOnProviderListener(null);
        }
        mDataProvider = dataProvider;
        if (dataProvider != null) {
            dataProvider.setOnProviderListener(mProviderListener);
        }
    }

    /** Stops what plays; with a data provider the source goes through it first. start() plays it. */
    public void setDataSource(DataSource dataSource) {
        if (isInPlaybackState() || mState == IPlayer.STATE_INITIALIZED) {
            mVideo.stopPlayback();
            stopTimer();
            mState = IPlayer.STATE_IDLE;
        }
        mDataSource = dataSource;
        mMediaSource = null;
        if (dataSource == null) {
            return;
        }
        if (mDataProvider != null) {
            mDataProvider.handleSourceData(dataSource);
        } else {
            onMediaSource(dataSource);
        }
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        if (receiverGroup == mReceiverGroup) {
            return;
        }
        detachReceiverGroup();
        mReceiverGroup = receiverGroup;
        if (receiverGroup == null) {
            return;
        }
        receiverGroup.setOnReceiverGroupChangeListener(mGroupChangeListener);
        receiverGroup.setOnReceiverEventListener(mInternalReceiverEventListener);
        receiverGroup.setPlayerStateGetter(this);
        for (IReceiver receiver : receiverGroup.getReceivers()) {
            addCover(receiver);
        }
    }

    public ReceiverGroup getReceiverGroup() {
        return mReceiverGroup;
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    // ---- playback ----

    /** Plays the data source from the start (once the provider has delivered it). */
    public void start() {
        if (mDataSource == null) {
            return;
        }
        mStartPending = true;
        if (mMediaSource != null) {
            openAndStart();
        }
    }

    /** Plays the data source again from msc. */
    public void rePlay(int msc) {
        mSeekWhenPrepared = msc;
        start();
    }

    public void pause() {
        mStartPending = false;
        mVideo.pause();
        if (mState == IPlayer.STATE_STARTED) {
            mState = IPlayer.STATE_PAUSED;
            stopTimer();
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (mState == IPlayer.STATE_PAUSED || mState == IPlayer.STATE_PREPARED) {
            mVideo.start();
            mState = IPlayer.STATE_STARTED;
            startTimer();
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        } else if (mState == IPlayer.STATE_INITIALIZED && !mStartPending) {
            mStartPending = true;
            mVideo.start();
        }
    }

    public void seekTo(int msc) {
        mVideo.seekTo(msc);
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, msc);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
    }

    public void stop() {
        mStartPending = false;
        stopTimer();
        if (mState != IPlayer.STATE_IDLE && mState != IPlayer.STATE_STOPPED && mState != IPlayer.STATE_END) {
            mVideo.stopPlayback();
            mState = IPlayer.STATE_STOPPED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    /** Stops and releases the player; the receivers stay. */
    public void stopPlayback() {
        stop();
        if (mDataProvider != null) {
            mDataProvider.cancel();
        }
        mState = IPlayer.STATE_END;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    public boolean isPlaying() {
        return mVideo.isPlaying();
    }

    public boolean isInPlaybackState() {
        return mState == IPlayer.STATE_PREPARED || mState == IPlayer.STATE_STARTED
                || mState == IPlayer.STATE_PAUSED || mState == IPlayer.STATE_PLAYBACK_COMPLETE;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mVideo.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? Math.max(mVideo.getDuration(), 0) : 0;
    }

    @Override
    public int getBufferPercentage() {
        return isInPlaybackState() ? mVideo.getBufferPercentage() : 0;
    }

    private void openAndStart() {
        String data = mMediaSource.getData();
        if (TextUtils.isEmpty(data)) {
            onPlayError(null);
            return;
        }
        mVideo.setVideoPath(data);
        mVideo.start();
        mState = IPlayer.STATE_INITIALIZED;
    }

    private void onMediaSource(DataSource dataSource) {
        mMediaSource = dataSource;
        Bundle bundle = new Bundle();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        if (mStartPending) {
            openAndStart();
        }
    }

    private void onVideoPrepared() {
        mState = IPlayer.STATE_PREPARED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
        if (mSeekWhenPrepared > 0) {
            mVideo.seekTo(mSeekWhenPrepared);
            mSeekWhenPrepared = 0;
        }
        if (mStartPending) {
            mStartPending = false;
            mState = IPlayer.STATE_STARTED;
            startTimer();
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        }
    }

    private void onPlayError(Bundle bundle) {
        mState = IPlayer.STATE_ERROR;
        mStartPending = false;
        stopTimer();
        dispatchErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, bundle);
    }

    private final IDataProvider.OnProviderListener mProviderListener = new IDataProvider.OnProviderListener() {
        @Override
        public void onProviderDataStart() {
        }

        @Override
        public void onProviderMediaDataSuccess(DataSource dataSource) {
            onMediaSource(dataSource);
        }

        @Override
        public void onProviderError(int code, Bundle bundle) {
            onPlayError(bundle);
        }
    };

    // ---- timer ----

    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            if (mState != IPlayer.STATE_STARTED) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_ARG1, getCurrentPosition());
            bundle.putInt(EventKey.INT_ARG2, getDuration());
            bundle.putInt(EventKey.INT_ARG3, getBufferPercentage());
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            mHandler.postDelayed(this, TIMER_INTERVAL);
        }
    };

    private void startTimer() {
        mHandler.removeCallbacks(mTimer);
        mHandler.post(mTimer);
    }

    private void stopTimer() {
        mHandler.removeCallbacks(mTimer);
    }

    // ---- receivers ----

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                receiver.onPlayerEvent(eventCode, bundle);
            }
        }
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                receiver.onErrorEvent(eventCode, bundle);
            }
        }
        if (mOnErrorEventListener != null) {
            mOnErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    private final OnReceiverEventListener mInternalReceiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            if (mEventHandler != null) {
                mEventHandler.onAssistHandle(BaseVideoView.this, eventCode, bundle);
            }
            if (mOnReceiverEventListener != null) {
                mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
            }
        }
    };

    private final ReceiverGroup.OnReceiverGroupChangeListener mGroupChangeListener = new ReceiverGroup.OnReceiverGroupChangeListener() {
        @Override
        public void onReceiverAdd(String key, IReceiver receiver) {
            addCover(receiver);
        }

        @Override
        public void onReceiverRemove(String key, IReceiver receiver) {
            removeCover(receiver);
        }
    };

    private void detachReceiverGroup() {
        if (mReceiverGroup == null) {
            return;
        }
        for (IReceiver receiver : mReceiverGroup.getReceivers()) {
            removeCover(receiver);
        }
        // Another video view may have taken the group over since.
        if (mReceiverGroup.getOnReceiverGroupChangeListener() == mGroupChangeListener) {
            mReceiverGroup.setOnReceiverGroupChangeListener(null);
            mReceiverGroup.setOnReceiverEventListener(null);
            mReceiverGroup.setPlayerStateGetter(null);
        }
        mReceiverGroup = null;
    }

    /** Covers lie in level order; a cover of the same level goes above the ones already there. */
    private void addCover(IReceiver receiver) {
        if (!(receiver instanceof BaseCover)) {
            return;
        }
        BaseCover cover = (BaseCover) receiver;
        View view = cover.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        int index = 0;
        while (index < mCovers.size() && mCovers.get(index).getCoverLevel() <= cover.getCoverLevel()) {
            index++;
        }
        mCovers.add(index, cover);
        mCoverContainer.addView(view, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeCover(IReceiver receiver) {
        if (receiver instanceof BaseCover && mCovers.remove(receiver)) {
            mCoverContainer.removeView(((BaseCover) receiver).getView());
        }
    }

    // ---- touch ----

    private List<OnTouchGestureListener> touchListeners() {
        List<OnTouchGestureListener> listeners = new ArrayList<>();
        if (mReceiverGroup != null) {
            for (IReceiver receiver : mReceiverGroup.getReceivers()) {
                if (receiver instanceof OnTouchGestureListener) {
                    listeners.add((OnTouchGestureListener) receiver);
                }
            }
        }
        return listeners;
    }

    /** Reached by touches that no clickable cover view took. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener l : touchListeners()) {
                l.onEndGesture();
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mState == IPlayer.STATE_STARTED) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }
}
