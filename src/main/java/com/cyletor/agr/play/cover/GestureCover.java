/*
 * A cover for full screen that turns a horizontal drag into a seek. onDown records the start
 * position, onScroll maps the drag distance to a target time and shows it, and onEndGesture sends
 * the seek and clears the state. Nothing is requested unless a horizontal scroll set a target, and
 * the whole view width stands for sixty seconds whatever the video length.
 */
package com.cyletor.agr.play.cover;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import java.util.Locale;

/**
 * Full-screen gestures: a horizontal drag over the video seeks (the whole width is one minute);
 * the target time shows in the middle while dragging. Its view is built in code.
 */
public class GestureCover extends BaseCover implements OnTouchGestureListener {

    /**
     * Milliseconds for a drag across the full view width; half the width is 30000 ms.
     */
    private static final int WIDTH_MS = 60 * 1000;

    private TextView mSeekText;
    /**
     * Both use -1 for no drag: mStartPosition when no seek is possible, mSeekTo when no target has
     * been chosen yet.
     */
    private int mStartPosition = -1;
    private int mSeekTo = -1;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        mSeekText = new TextView(context);
        mSeekText.setTextColor(Color.WHITE);
        mSeekText.setTextSize(18);
        mSeekText.setBackgroundColor(0x99000000);
        mSeekText.setPadding(24, 12, 24, 12);
        mSeekText.setVisibility(View.GONE);
        layout.addView(mSeekText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    public int getCoverLevel() {
        return levelLow(0);
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
        PlayerStateGetter state = getPlayerStateGetter();
        // Seeking is only enabled when the duration is positive; with a duration of 0 or less the
        // whole gesture is ignored.
        mStartPosition = state != null && state.getDuration() > 0 ? state.getCurrentPosition() : -1;
        mSeekTo = -1;
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        PlayerStateGetter state = getPlayerStateGetter();
        // A width of 0, before layout, would make the distance-to-time ratio meaningless, so the
        // scroll is ignored.
        if (mStartPosition < 0 || state == null || e1 == null || getView().getWidth() == 0) {
            return;
        }
        float dx = e2.getX() - e1.getX();
        // Drags that are more vertical than horizontal change nothing, measured from the gesture's
        // start rather than the last step.
        if (Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
            return;
        }
        int duration = state.getDuration();
        // Example: width 1080 px and dx 540 px give 30000 ms; from a start of 10000 ms the target
        // is 40000 ms, clamped to between 0 and the duration.
        mSeekTo = Math.max(0, Math.min(duration, mStartPosition + (int) (dx / getView().getWidth() * WIDTH_MS)));
        mSeekText.setText(formatTime(mSeekTo) + " / " + formatTime(duration));
        mSeekText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEndGesture() {
        mSeekText.setVisibility(View.GONE);
        // A tap or a vertical drag leaves mSeekTo at -1, so no seek is sent.
        if (mSeekTo >= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_DATA, mSeekTo);
            requestSeek(bundle);
        }
        // Reset so that the next gesture needs a new onDown before it can seek.
        mStartPosition = -1;
        mSeekTo = -1;
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
