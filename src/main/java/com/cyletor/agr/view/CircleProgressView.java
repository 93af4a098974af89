/*
 * A round countdown badge. The setters store progress, the hint and the number flag, then
 * invalidate. onDraw works out all its geometry again from the current size on every pass, so the
 * view can take any shape; the drawing uses the smaller side.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Splash countdown ring: a grey disc with a ring that fills as progress goes from 0 to 100,
 * and a hint (e.g. "跳过") in the middle, optionally with the progress number under it.
 */
public class CircleProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private String mTxtHint1 = "";
    private boolean showNumber = true;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        backPaint.setColor(Color.parseColor("#66000000"));
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100; for example, 130 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Text in the middle of the ring. */
    public void setmTxtHint1(String hint) {
        mTxtHint1 = hint == null ? "" : hint;
        invalidate();
    }

    /** Whether the progress number is shown under the hint. */
    public void showNumber(boolean show) {
        showNumber = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2f, backPaint);
        // The ring's bounds are pulled in by the stroke width so that the stroke stays inside the
        // grey disc.
        rect.set(cx - size / 2f + stroke, cy - size / 2f + stroke, cx + size / 2f - stroke, cy + size / 2f - stroke);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise by 3.6 degrees per percent;
        // progress 50 gives a 180 degree half ring.
        canvas.drawArc(rect, -90, progress * 360f / 100f, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        if (showNumber) {
            // With the number shown, the hint's baseline is set so that its descent line touches
            // the centre. The number sits one line height lower, so the pair straddles the middle.
            canvas.drawText(mTxtHint1, cx, cy - fm.descent, textPaint);
            canvas.drawText(String.valueOf(progress), cx, cy + lineHeight - fm.descent, textPaint);
        } else {
            // On its own, the hint is centred by offsetting the baseline by half of ascent +
            // descent.
            canvas.drawText(mTxtHint1, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
