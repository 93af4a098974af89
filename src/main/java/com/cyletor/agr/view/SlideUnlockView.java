/*
 * Draws a pill-shaped track with a fill, a centred label and a round thumb whose square area
 * starts at thumbX. onTouchEvent moves thumbX between 0 and maxThumbX(), and on release it either
 * snaps to the end and unlocks or springs back to 0. onDraw paints whatever state the touch
 * handling left. thumbX, dragging and unlocked are shared between the two. Once unlocked, touches
 * are ignored until reset() is called.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-unlock bar: the user drags the round thumb to the right end to unlock (the listener
 * gets true); letting go earlier springs it back. reset() locks again and tells the listener
 * false.
 */
public class SlideUnlockView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private UnlockListener unlockListener;
    /**
     * This is the left edge of the thumb's height-by-height square, kept within 0..maxThumbX().
     */
    private float thumbX;
    /**
     * This holds the finger's offset from the thumb's left edge at press time, so the thumb keeps
     * its position under the finger instead of jumping to it.
     */
    private float downX;
    private boolean dragging;
    private boolean unlocked;

    public interface UnlockListener {
        void onUnlock(boolean unlock);
    }

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#E8E8E8"));
        fillPaint.setColor(Color.parseColor("#8CD3A9"));
        thumbPaint.setColor(Color.parseColor("#2A9D5C"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 14 density-scaled pixels, computed once from the display density.
        textPaint.setTextSize(14 * density);
    }

    public void setUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    /** Locks again: the thumb goes back to the start and the listener hears false. */
    public void reset() {
        // The listener hears false even when the bar was already locked.
        unlocked = false;
        dragging = false;
        thumbX = 0;
        invalidate();
        if (unlockListener != null) {
            unlockListener.onUnlock(false);
        }
    }

    /**
     * The thumb takes up a square as wide as the view is tall, so it can travel width minus
     * height. For example, a 600x100 view gives 500. A view that is no wider than it is tall gives
     * 0, and such a bar can never unlock.
     */
    private float maxThumbX() {
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false stops this view from taking gestures while it is disabled or already
        // unlocked.
        if (!isEnabled() || unlocked) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a drag.
                if (event.getX() > thumbX + getHeight()) {
                    return false;
                }
                dragging = true;
                // For example, with thumbX at 0 and a press at x=30, downX becomes 30. A later
                // move to x=230 then puts thumbX at 200.
                downX = event.getX() - thumbX;
                if (getParent() != null) {
                    // Keeps a scrolling page from taking the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The thumb is clamped so it never passes either end of the track, however far
                    // the finger goes.
                    thumbX = Math.max(0, Math.min(maxThumbX(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is handled like a release, so the thumb never stays stuck
            // part-way along.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With 500 of travel, a release at 475 or more snaps the thumb to 500 and
                    // unlocks, while 474 springs back. The maxThumbX() > 0 check stops a bar with
                    // no travel from unlocking, since 0 >= 0 would otherwise pass.
                    if (maxThumbX() > 0 && thumbX >= maxThumbX() * 0.95f) {
                        thumbX = maxThumbX();
                        unlocked = true;
                        invalidate();
                        if (unlockListener != null) {
                            unlockListener.onUnlock(true);
                        }
                    } else {
                        thumbX = 0;
                        invalidate();
                    }
                }
                return true;
            default:
                // Any other action goes to the View default.
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float radius = h / 2f;
        if (unlocked) {
            // Re-pinning the thumb at draw time keeps it at the end if the view's size changes
            // after unlocking.
            thumbX = maxThumbX();
        }
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The fill runs from the left edge to the thumb's right edge, so it always covers the
        // thumb's square.
        rect.set(0, 0, thumbX + h, h);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this centres the text vertically. For example, with h 100, ascent
        // -26 and descent 7, the baseline is 50 + 9.5 = 59.5.
        canvas.drawText(unlocked ? "已解锁" : "向右滑动解锁", getWidth() / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        // At 85% of the track radius, the thumb sits inside the track with a small rim showing
        // around it.
        canvas.drawCircle(thumbX + radius, radius, radius * 0.85f, thumbPaint);
    }
}
