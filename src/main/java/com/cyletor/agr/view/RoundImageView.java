/*
 * Clips the image's drawing to a rounded path that is rebuilt on every draw from the current size.
 * A square view gets a radius of half its width, which gives a circle; any other shape gets 6dp
 * corners. The path and rect are reused fields, so drawing allocates nothing.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView clipped to a round shape: a circle when the view is square (head portraits),
 * otherwise a rectangle with rounded corners (crop and plot pictures).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A view with zero width or height has nothing to clip, so it draws normally.
        if (width > 0 && height > 0) {
            clipPath.reset();
            rect.set(0, 0, width, height);
            // For example, an 80x80 view gets radius 40, which is a full circle. A 120x80 view at
            // density 2 gets 12px corners.
            float radius = width == height ? width / 2f : 6 * getResources().getDisplayMetrics().density;
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // The save/restore pair limits the clip to the image's own drawing, so nothing drawn
            // later on the same canvas is cut off.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
