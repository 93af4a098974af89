/*
 * A one-line ticker that cycles through entries by sliding each one up out of view while the next
 * one rises into its place. setTexts and onAttachedToWindow start a self-posting Runnable, but
 * only when there are at least two entries. Each step of that Runnable adds speed to offset and
 * redraws every 16 ms until offset reaches the view height; it then moves index to the next entry
 * and waits interval before the next roll. onDraw reads index, offset and rolling to place up to
 * two entries. setTexts and onDetachedFromWindow remove pending callbacks, so only one chain of
 * steps runs at a time.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyletor.agr.model.ADEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line news ticker: shows one entry at a time and, every interval, rolls it up to the next
 * (speed pixels per frame). Each entry is drawn as its front text followed by its back text. A
 * tap calls the listener with the shown entry's link.
 */
public class ADTextView extends View {
    /**
     * Delay in milliseconds between roll steps, about sixty per second.
     */
    private static final long FRAME = 16;
    private final TextPaint frontPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint backPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final List<ADEntry> texts = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int speed = 4;
    private int interval = 3000;
    private int index;
    private float offset;
    private boolean rolling;

    public interface OnItemClickListener {
        void onClick(String url);
    }

    /**
     * Each run posts itself again, either after FRAME while a roll is under way or after interval
     * once it ends. With fewer than two entries it returns without posting, which ends the chain.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (texts.size() < 2) {
                rolling = false;
                return;
            }
            if (!rolling) {
                rolling = true;
            }
            offset += speed;
            // Example: with a height of 40 px and speed 4, offset reaches 40 on the tenth step, so
            // a roll takes about 160 ms.
            if (offset >= getHeight()) {
                // The next entry is in place: stay on it for one interval.
                offset = 0;
                // Wraps around; with three entries, index 2 is followed by 0.
                index = (index + 1) % texts.size();
                rolling = false;
                invalidate();
                postDelayed(this, interval);
                return;
            }
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        frontPaint.setTextSize(textSize);
        backPaint.setTextSize(textSize);
        frontPaint.setColor(Color.parseColor("#333333"));
        backPaint.setColor(Color.parseColor("#333333"));
    }

    public void setSpeed(int speed) {
        // A speed below 1 is raised to 1 so that offset keeps growing and every roll reaches the
        // view height and ends.
        this.speed = Math.max(1, speed);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setFrontColor(int color) {
        frontPaint.setColor(color);
        invalidate();
    }

    public void setBackColor(int color) {
        backPaint.setColor(color);
        invalidate();
    }

    public void setTexts(List<ADEntry> entries) {
        texts.clear();
        if (entries != null) {
            texts.addAll(entries);
        }
        index = 0;
        offset = 0;
        rolling = false;
        // Cancelling first stops a second chain from starting when setTexts is called while one is
        // still pending.
        removeCallbacks(tick);
        if (texts.size() > 1) {
            postDelayed(tick, interval);
        }
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During a roll, index still points at the entry sliding out, so a tap then reports that
        // entry's link.
        if (event.getAction() == MotionEvent.ACTION_UP && onItemClickListener != null && !texts.isEmpty()) {
            ADEntry entry = texts.get(index);
            onItemClickListener.onClick(entry.getUrl());
        }
        // Returning true while a listener is set keeps the gesture coming to this view, so
        // ACTION_UP arrives.
        return super.onTouchEvent(event) || onItemClickListener != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(tick);
        if (texts.size() > 1) {
            postDelayed(tick, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextPaint.FontMetrics fm = frontPaint.getFontMetrics();
        // The height is one text line plus vertical padding plus 8 dp. For example, with ascent
        // -28, descent 7 and density 2, that gives 35 + 16 px before padding. resolveSize then
        // limits this to what the parent allows.
        int height = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom() + (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (texts.isEmpty()) {
            return;
        }
        drawEntry(canvas, texts.get(index), -offset);
        if (rolling && texts.size() > 1) {
            // The next entry starts one full height below and rises with offset, so at offset ==
            // height it sits exactly where the current entry was.
            drawEntry(canvas, texts.get((index + 1) % texts.size()), getHeight() - offset);
        }
    }

    private void drawEntry(Canvas canvas, ADEntry entry, float dy) {
        TextPaint.FontMetrics fm = frontPaint.getFontMetrics();
        // Centres the text box vertically; ascent is negative, so subtracting half of ascent +
        // descent moves the baseline down from the centre line.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f + dy;
        float x = getPaddingLeft();
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        String front = entry.getFront() == null ? "" : entry.getFront();
        String back = entry.getBack() == null ? "" : entry.getBack();
        // The front text may use the whole width. The back text gets only what is left, and it is
        // skipped when the front fills the row.
        CharSequence frontShown = TextUtils.ellipsize(front, frontPaint, available, TextUtils.TruncateAt.END);
        canvas.drawText(frontShown, 0, frontShown.length(), x, baseline, frontPaint);
        float frontWidth = frontPaint.measureText(frontShown, 0, frontShown.length());
        if (!back.isEmpty() && frontWidth < available) {
            CharSequence backShown = TextUtils.ellipsize(back, backPaint, available - frontWidth, TextUtils.TruncateAt.END);
            canvas.drawText(backShown, 0, backShown.length(), x + frontWidth, baseline, backPaint);
        }
    }
}
