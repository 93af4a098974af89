/*
 * Extends BubbleSeekBar with a short line drawn across its track once the children have been
 * drawn. The line's x position comes from the child SeekBar's bounds and padding. The custom value
 * is shared by the setters and dispatchDraw(). Subclasses can reuse drawMark() for other marks and
 * override isCustomMarkShown() to hide this one.
 */
package com.cyletor.agr.view.mySeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.xw.repo.BubbleSeekBar;

/**
 * Vent position slider (0..size in cm). Besides the BubbleSeekBar value it marks the overlap
 * position ("搭边", setCustom) with a short line across the track.
 */
public class MyCustomBubbleSeekBar extends BubbleSeekBar {
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no mark; any negative value hides it.
     */
    private float custom = -1;

    /** Listener with empty methods, to override only the ones needed. */
    public static class OnProgressChangedListenerAdapter implements BubbleSeekBar.OnProgressChangedListener {

        @Override
        public void onProgressChanged(int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnActionUp(int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(int progress, float progressFloat) {
        }
    }

    public MyCustomBubbleSeekBar(Context context) {
        this(context, null);
    }

    public MyCustomBubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomBubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Clearing will-not-draw keeps this container from being skipped as a view that draws
        // nothing of its own.
        setWillNotDraw(false);
    }

    /** Overlap position to mark, in the bar's units (a negative value removes the mark). */
    public void setCustom(int custom) {
        setCustomMark(custom);
    }

    protected void setCustomMark(float custom) {
        this.custom = custom;
        // The view is redrawn so a changed mark shows at once.
        invalidate();
    }

    protected float getCustomMark() {
        return custom;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The base drawing comes first, so the mark lies over the track.
        super.dispatchDraw(canvas);
        if (isCustomMarkShown()) {
            drawMark(canvas, custom, Color.parseColor("#FF9800"));
        }
    }

    protected boolean isCustomMarkShown() {
        return custom >= 0;
    }

    /** Draws a short line across the track at value. */
    protected void drawMark(Canvas canvas, float value, int color) {
        // The track is the first child SeekBar. If there is none, nothing is drawn.
        SeekBar track = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SeekBar) {
                track = (SeekBar) child;
                break;
            }
        }
        // An empty or inverted range would divide by zero or flip the fraction, so no mark is
        // drawn.
        if (track == null || getMax() <= getMin()) {
            return;
        }
        // For example, with min 0 and max 200, a value of 50 gives 0.25. Values outside the range
        // are clamped to the ends.
        float fraction = Math.max(0f, Math.min(1f, (value - getMin()) / (getMax() - getMin())));
        // The track's left edge is in this view's coordinates. Removing the track's padding takes
        // the fraction over its drawable width only.
        float start = track.getLeft() + track.getPaddingLeft();
        float width = track.getWidth() - track.getPaddingLeft() - track.getPaddingRight();
        float x = start + width * fraction;
        float cy = track.getTop() + track.getHeight() / 2f;
        // The mark spans half the track's height, centred on it.
        float half = track.getHeight() / 4f;
        markPaint.setColor(color);
        canvas.drawLine(x, cy - half, x, cy + half, markPaint);
    }
}
