/*
 * A playerbase cover with the play controls for the video. Its views are bound when the receiver
 * is attached and unbound when it is removed. Group-value updates turn the top bar and the
 * full-screen switch on or off. Player events keep the title, the play icon, the times and the
 * seek bar current. Clicks and seek-bar drags go back to the player as requests or receiver
 * events, and a single tap shows or hides both bars. Callbacks that can arrive after unbinding
 * check a view for null and return.
 */
package com.cyletor.agr.play.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.cyletor.agr.R;

import java.util.Locale;

/**
 * Play controls over the video: a top bar (back, title), a bottom bar (play/pause, times, seek
 * bar, full-screen switch). A tap on the video shows or hides them. Back sends receiver event
 * -100, the switch sends -104, play/pause asks the player to pause (-66001) or resume.
 */
public class ControllerCover extends BaseCover implements OnTouchGestureListener {

    @BindView(R.id.cover_player_controller_top_container)
    View mTopContainer;
    @BindView(R.id.cover_player_controller_bottom_container)
    View mBottomContainer;
    @BindView(R.id.cover_player_controller_image_view_back_icon)
    ImageView mBackIcon;
    @BindView(R.id.cover_player_controller_text_view_video_title)
    TextView mTopTitle;
    @BindView(R.id.cover_player_controller_image_view_play_state)
    ImageView mStateIcon;
    @BindView(R.id.cover_player_controller_text_view_curr_time)
    TextView mCurrTime;
    @BindView(R.id.cover_player_controller_text_view_total_time)
    TextView mTotalTime;
    @BindView(R.id.cover_player_controller_image_view_switch_screen)
    ImageView mSwitchScreen;
    @BindView(R.id.cover_player_controller_seek_bar)
    SeekBar mSeekBar;

    private Unbinder unbinder;
    /**
     * Mirrors the last "controller_top_enable" value; the top bar is shown only when this is true
     * and the bottom bar is visible.
     */
    private boolean mTopEnable;
    /**
     * True while the user drags the seek bar, so timer updates do not move the thumb out from
     * under the finger.
     */
    private boolean mTracking;

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // Low level 1 puts it in the low band, above the gesture cover at low level 0.
        return levelLow(1);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Views must be bound before any of the lines below touch them.
        unbinder = ButterKnife.bind(this, getView());
        mSeekBar.setOnSeekBarChangeListener(mSeekListener);
        // Starts hidden whatever the group value, until a tap or a "controller_top_enable" update
        // shows it.
        mTopContainer.setVisibility(View.GONE);
        setPlaying(false);
        GroupValue groupValue = getGroupValue();
        if (groupValue != null) {
            // The listener is removed again in onReceiverUnBind so that a detached cover stops
            // reacting to group values.
            groupValue.registerOnGroupValueUpdateListener(mGroupListener);
        }
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        GroupValue groupValue = getGroupValue();
        if (groupValue != null) {
            groupValue.unregisterOnGroupValueUpdateListener(mGroupListener);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private final GroupValue.OnGroupValueUpdateListener mGroupListener = new GroupValue.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{"controller_top_enable", "screen_switch_enable", "isLandscape"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (mTopContainer == null) {
                return;
            }
            // A value that is missing, null or not a Boolean counts as false.
            boolean on = value instanceof Boolean && (Boolean) value;
            switch (key) {
                case "controller_top_enable":
                    mTopEnable = on;
                    // Turning the top bar on while the controls are hidden keeps it hidden; the
                    // next tap that shows the bottom bar shows it too.
                    mTopContainer.setVisibility(on && mBottomContainer.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                    break;
                case "screen_switch_enable":
                    // the control's frame, so that its word 全屏 goes and comes with it
                    ((View) mSwitchScreen.getParent()).setVisibility(on ? View.VISIBLE : View.GONE);
                    break;
                case "isLandscape":
                    // Landscape always offers the way back to portrait.
                    if (on) {
                        ((View) mSwitchScreen.getParent()).setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.cover_player_controller_image_view_back_icon, R.id.cover_player_controller_image_view_play_state,
            R.id.cover_player_controller_image_view_switch_screen})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                // -100 carries no bundle; the receiver listeners of the player decide what going
                // back means.
                notifyReceiverEvent(-100, null);
                break;
            case R.id.cover_player_controller_image_view_play_state:
                PlayerStateGetter state = getPlayerStateGetter();
                // With no state getter the cover assumes paused, so a click asks the player to
                // resume.
                int s = state != null ? state.getState() : IPlayer.STATE_PAUSED;
                if (s == IPlayer.STATE_STARTED) {
                    requestPause(null);
                } else if (s == IPlayer.STATE_PAUSED || s == IPlayer.STATE_PREPARED || s == IPlayer.STATE_INITIALIZED) {
                    requestResume(null);
                } else {
                    // Stopped, finished or failed: play the source again from the start.
                    requestReplay(null);
                }
                break;
            case R.id.cover_player_controller_image_view_switch_screen:
                // -104 asks the receiver listeners to switch between portrait and full screen; the
                // cover does not change orientation itself.
                notifyReceiverEvent(-104, null);
                break;
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (mTopTitle == null) {
            return;
        }
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // The title comes from the DataSource in the event bundle; a null bundle, source
                // or title leaves an empty title.
                DataSource dataSource = bundle != null ? (DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA) : null;
                mTopTitle.setText(dataSource != null && dataSource.getTitle() != null ? dataSource.getTitle() : "");
                // Resets the bar and both times to 00:00 until the first timer update of the new
                // source.
                updateTime(0, 0);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                setPlaying(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setPlaying(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                if (bundle != null && !mTracking) {
                    // ARG1 is the current position and ARG2 the duration, both in milliseconds,
                    // matching updateTime(position, duration).
                    updateTime(bundle.getInt(EventKey.INT_ARG1), bundle.getInt(EventKey.INT_ARG2));
                }
                break;
        }
    }

    private void setPlaying(boolean playing) {
        mStateIcon.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateTime(int position, int duration) {
        // Max is set before progress, otherwise a new position larger than the old max would be
        // clamped, for example 5000 against a max of 0.
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(position);
        mCurrTime.setText(formatTime(position));
        mTotalTime.setText(formatTime(duration));
    }

    private static String formatTime(int ms) {
        // Whole seconds only, and minutes do not roll into hours: 125000 ms gives "02:05", 3700000
        // ms gives "61:40".
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Only user drags update the current-time text; programmatic progress is already
                // shown by updateTime.
                mCurrTime.setText(formatTime(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mTracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Cleared before the seek request so that timer updates move the bar again afterwards.
            mTracking = false;
            Bundle bundle = new Bundle();
            // The seek bar's progress is in milliseconds because updateTime sets its max to the
            // duration.
            bundle.putInt(EventKey.INT_DATA, seekBar.getProgress());
            requestSeek(bundle);
        }
    };

    @Override
    public void onSingleTapUp(MotionEvent event) {
        if (mBottomContainer == null) {
            return;
        }
        // Each tap flips the bottom bar, and the top bar follows it only when mTopEnable is set.
        boolean show = mBottomContainer.getVisibility() != View.VISIBLE;
        mBottomContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mTopContainer.setVisibility(show && mTopEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public void onEndGesture() {
    }
}
