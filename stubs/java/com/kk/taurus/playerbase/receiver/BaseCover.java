/*
 * Stand-in for PlayerBase's BaseCover: a receiver with a view that the video view lays over the
 * video, ordered by cover level. Subclasses build the view in onCreateCoverView and override the
 * event methods they need; requests (pause, seek...) go to the host as receiver events.
 */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.assist.InterEvent;

public abstract class BaseCover implements IReceiver {

    public static final int COVER_LEVEL_LOW = 0;
    public static final int COVER_LEVEL_MEDIUM = 32;
    public static final int COVER_LEVEL_HIGH = 64;

    private final Context mContext;
    private final View mCoverView;
    private ReceiverGroup mGroup;
    private String mKey;

    public BaseCover(Context context) {
        mContext = context;
        mCoverView = onCreateCoverView(context);
        mCoverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    /** Called from the constructor, before the subclass's fields are set. */
    protected abstract View onCreateCoverView(Context context);

    public View getView() {
        return mCoverView;
    }

    protected Context getContext() {
        return mContext;
    }

    public void setCoverVisibility(int visibility) {
        mCoverView.setVisibility(visibility);
    }

    /** Higher levels lie above lower ones. */
    public int getCoverLevel() {
        return levelLow(0);
    }

    protected int levelLow(int priority) {
        return COVER_LEVEL_LOW + priority % 32;
    }

    protected int levelMedium(int priority) {
        return COVER_LEVEL_MEDIUM + priority % 32;
    }

    protected int levelHigh(int priority) {
        return COVER_LEVEL_HIGH + priority % 32;
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    @Override
    public void bindGroup(ReceiverGroup group, String key) {
        mGroup = group;
        mKey = key;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public void onReceiverBind() {
    }

    @Override
    public void onReceiverUnBind() {
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    /** The group's shared values; null while the cover is in no group. */
    protected GroupValue getGroupValue() {
        return mGroup != null ? mGroup.getGroupValue() : null;
    }

    /** The player's state; null until the group is attached to a player. */
    protected PlayerStateGetter getPlayerStateGetter() {
        return mGroup != null ? mGroup.getPlayerStateGetter() : null;
    }

    /** Sends an event to the other receivers of the group and to the host's listeners. */
    protected void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mGroup != null) {
            mGroup.dispatchReceiverEvent(this, eventCode, bundle);
        }
    }

    protected void requestPause(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected void requestResume(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    /** bundle: EventKey.INT_DATA = the position in ms. */
    protected void requestSeek(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    protected void requestStop(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_STOP, bundle);
    }

    protected void requestReplay(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }

    /** Plays again; bundle: EventKey.INT_DATA = the position in ms to go on from. */
    protected void requestRetry(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }
}
