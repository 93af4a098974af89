/*
 * A cover that stays hidden until the player reports an error, then shows a message and a retry
 * button. It tracks the last playback position from timer updates, and from the player state when
 * the error arrives, so that retry can resume from there. A new data source resets the position
 * and hides the cover, and start or resume hides it as well.
 */
package com.cyletor.agr.play.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.cyletor.agr.R;

/**
 * Shown over the video when playback fails, with a retry button that plays again from where it
 * stopped. Hidden again when a new source is set or playback starts.
 */
public class ErrorCover extends BaseCover {

    @BindView(R.id.tv_error_info)
    TextView mInfo;
    @BindView(R.id.tv_retry)
    TextView mRetry;

    private Unbinder unbinder;
    /**
     * Last known playback position in milliseconds, sent as the resume point when retry is
     * pressed; 0 means from the start.
     */
    private int mPosition;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_error_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // High level draws above every low-level cover, so the controls and gestures lie beneath
        // the error message.
        return levelHigh(0);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = ButterKnife.bind(this, getView());
        // Hidden at bind; only onErrorEvent shows it.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A new source starts from 0, so a retry never jumps to a position in the previous
                // video.
                mPosition = 0;
                setCoverVisibility(View.GONE);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                setCoverVisibility(View.GONE);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                if (bundle != null) {
                    mPosition = bundle.getInt(EventKey.INT_ARG1);
                }
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        if (mInfo == null) {
            return;
        }
        PlayerStateGetter state = getPlayerStateGetter();
        // Overwritten only by a positive position, because a failed player may report 0, which
        // would lose the position saved by timer updates.
        if (state != null && state.getCurrentPosition() > 0) {
            mPosition = state.getCurrentPosition();
        }
        mInfo.setText("视频加载失败，请检查网络后重试");
        mRetry.setText("重试");
        setCoverVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_retry)
    void onViewClick(View view) {
        // Hidden before the request so that a retry that fails again can show the cover anew
        // through onErrorEvent.
        setCoverVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, mPosition);
        requestRetry(bundle);
    }
}
