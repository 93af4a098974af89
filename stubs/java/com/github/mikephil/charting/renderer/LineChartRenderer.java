// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): draws each line set plainly: its fill, a polyline (or a
// smoothed curve for CUBIC_BEZIER), circles, icons and values. Points with a NaN y break the line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each visible line set straight onto the canvas in one pass: the fill, then the line, then
 * circles, icons and value labels for each entry. The library instead draws into a bitmap buffer
 * and draws circles, values and highlights in separate calls (drawExtras, drawValues,
 * drawHighlighted), none of which this stub has.
 */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {

    protected LineDataProvider mChart;
    protected Path mGenerateFilledPathBuffer = new Path();
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        // Covers every entry of the set, unlike the library, which limits the bounds to the
        // visible x range and scales them by the animator's phase X; phase X is ignored everywhere
        // in this stub.
        mXBounds.set(0, dataSet.getEntryCount() - 1);
        List<float[]> segments = pixelSegments(dataSet, trans);
        // Only CUBIC_BEZIER is smoothed here; STEPPED and HORIZONTAL_BEZIER sets come out as
        // straight lines, while the library draws steps and horizontal curves for them.
        boolean cubic = dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER;

        if (dataSet.isDrawFilledEnabled()) {
            if (cubic) {
                float fillY = trans.getPixelForValues(0, fillPosition(dataSet)).y;
                for (float[] seg : segments) {
                    Path p = linePath(seg, true);
                    p.lineTo(seg[seg.length - 2], fillY);
                    p.lineTo(seg[0], fillY);
                    p.close();
                    fill(c, dataSet, p);
                }
            } else {
                drawLinearFill(c, dataSet, trans, mXBounds);
            }
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getLineWidth()));
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        for (float[] seg : segments) {
            c.drawPath(linePath(seg, cubic), mRenderPaint);
        }
        mRenderPaint.setPathEffect(null);

        float phaseY = mAnimator.getPhaseY();
        float radius = Utils.convertDpToPixel(dataSet.getCircleRadius());
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (Float.isNaN(e.getY())) continue;
            float[] pt = {e.getX(), e.getY() * phaseY};
            trans.pointValuesToPixel(pt);
            if (dataSet.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(dataSet.getCircleColor());
                c.drawCircle(pt[0], pt[1], radius, mRenderPaint);
                if (dataSet.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    // The hole is always white at half the circle radius; the library uses the
                    // set's circle hole colour and circle hole radius instead.
                    c.drawCircle(pt[0], pt[1], radius / 2, mRenderPaint);
                }
            }
            Drawable icon = e.getIcon();
            if (icon != null && dataSet.isDrawIconsEnabled()) {
                drawIcon(c, icon, pt[0], pt[1]);
            }
            if (dataSet.isDrawValuesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(dataSet.getValueTextColor());
                mRenderPaint.setTextSize(Utils.convertDpToPixel(dataSet.getValueTextSize()));
                mRenderPaint.setTypeface(dataSet.getValueTypeface());
                mRenderPaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(dataSet.getValueFormatter().getFormattedValue(e.getY()), pt[0],
                        pt[1] - radius - Utils.convertDpToPixel(2), mRenderPaint);
            }
        }
    }

    /**
     * Fills between the line and the fill formatter's position (0 or the range edge when there is none), entry
     * indexes bounds.min to bounds.min + bounds.range.
     */
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
        Path filled = mGenerateFilledPathBuffer;
        float fillMin = fillPosition(dataSet);
        float phaseY = mAnimator.getPhaseY();
        filled.reset();
        boolean open = false;
        float lastX = 0;
        for (int i = bounds.min; i <= bounds.min + bounds.range; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (Float.isNaN(e.getY())) {
                if (open) {
                    filled.lineTo(lastX, fillMin);
                    filled.close();
                    open = false;
                }
                continue;
            }
            if (!open) {
                filled.moveTo(e.getX(), fillMin);
                open = true;
            }
            filled.lineTo(e.getX(), e.getY() * phaseY);
            lastX = e.getX();
        }
        if (open) {
            filled.lineTo(lastX, fillMin);
            filled.close();
        }
        trans.pathValueToPixel(filled);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, filled, drawable);
        } else {
            drawFilledPath(c, filled, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    /** Draws the drawable clipped to the path (in pixels). */
    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        int save = c.save();
        c.clipPath(filledPath);
        RectF r = mViewPortHandler.getContentRect();
        drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
        drawable.draw(c);
        c.restoreToCount(save);
    }

    /** Fills the path (in pixels) with the colour at the alpha (0 to 255). */
    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor((fillAlpha << 24) | (fillColor & 0xffffff));
        c.drawPath(filledPath, p);
    }

    private float fillPosition(ILineDataSet dataSet) {
        IFillFormatter formatter = dataSet.getFillFormatter();
        if (formatter == null) formatter = new DefaultFillFormatter();
        return formatter.getFillLinePosition(dataSet, mChart);
    }

    private void fill(Canvas c, ILineDataSet dataSet, Path pixelPath) {
        if (dataSet.getFillDrawable() != null) {
            drawFilledPath(c, pixelPath, dataSet.getFillDrawable());
        } else {
            drawFilledPath(c, pixelPath, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    /** Pixel points (x, y, x, y, ...) of each run of entries without NaN. */
    private List<float[]> pixelSegments(ILineDataSet dataSet, Transformer trans) {
        List<float[]> segments = new ArrayList<>();
        List<Float> run = new ArrayList<>();
        float phaseY = mAnimator.getPhaseY();
        for (int i = 0; i <= dataSet.getEntryCount(); i++) {
            Entry e = i < dataSet.getEntryCount() ? dataSet.getEntryForIndex(i) : null;
            if (e != null && !Float.isNaN(e.getY())) {
                run.add(e.getX());
                run.add(e.getY() * phaseY);
            } else if (!run.isEmpty()) {
                float[] pts = new float[run.size()];
                for (int k = 0; k < pts.length; k++) pts[k] = run.get(k);
                trans.pointValuesToPixel(pts);
                segments.add(pts);
                run.clear();
            }
        }
        return segments;
    }

    /** A path through the pixel points, straight or smoothed with curves that pass through every point. */
    private static Path linePath(float[] pts, boolean cubic) {
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        int n = pts.length / 2;
        for (int i = 1; i < n; i++) {
            float x = pts[2 * i];
            float y = pts[2 * i + 1];
            if (!cubic) {
                path.lineTo(x, y);
                continue;
            }
            int prev = 2 * (i - 1);
            int prev2 = 2 * Math.max(0, i - 2);
            int next = 2 * Math.min(n - 1, i + 1);
            // The control points use a fixed factor of 1/6 and ignore the set's cubic intensity,
            // which the library applies to the curve.
            float c1x = pts[prev] + (x - pts[prev2]) / 6f;
            float c1y = pts[prev + 1] + (y - pts[prev2 + 1]) / 6f;
            float c2x = x - (pts[next] - pts[prev]) / 6f;
            float c2y = y - (pts[next + 1] - pts[prev + 1]) / 6f;
            path.cubicTo(c1x, c1y, c2x, c2y, x, y);
        }
        return path;
    }

    static void drawIcon(Canvas c, Drawable icon, float x, float y) {
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) Utils.convertDpToPixel(12);
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) Utils.convertDpToPixel(12);
        icon.setBounds((int) x - w / 2, (int) y - h / 2, (int) x + w / 2, (int) y + h / 2);
        icon.draw(c);
    }
}
