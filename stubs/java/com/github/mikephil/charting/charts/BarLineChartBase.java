// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): base of the charts with an x axis and two y axes. It
// works out the axis ranges (given minimum/maximum, else the data's range), draws grid, axis lines, labels and limit
// lines plainly, then the data; setScaleMinima/zoom/moveViewToX only change which x range is visible, and a drag
// pans it when zoomed in.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);

    protected boolean mDrawBorders;
    protected int mBorderColor = Color.BLACK;
    protected boolean mDrawGridBackground;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom;
    protected boolean mHighlightPerDragEnabled = true;
    /**
     * This flag is only stored: calcMinMax never narrows the y range to the visible x range, which
     * MPAndroidChart does on each pan or zoom when it is on.
     */
    protected boolean mAutoScaleMinMaxEnabled;

    /** Zoom of the x axis (1 = whole range) and the x value at the left edge. */
    protected float mScaleX = 1f, mScaleY = 1f;
    protected float mMinScaleX = 1f, mMinScaleY = 1f;
    protected float mVisibleXMin = Float.NaN;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDrawBordersEnabled() {
        return mDrawBorders;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return mDrawGridBackground;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public int getGridBackgroundColor() {
        return mGridBackgroundColor;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoom;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMaxEnabled;
    }

    /** The smallest zoom allowed on each axis; the zoom is raised to it when lower. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mMinScaleX = Math.max(1f, scaleX);
        mMinScaleY = Math.max(1f, scaleY);
        mScaleX = Math.max(mScaleX, mMinScaleX);
        mScaleY = Math.max(mScaleY, mMinScaleY);
        invalidate();
    }

    /** Multiplies the zoom by the factors, never below the minimum zoom; x and y (pixels) are not used. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // MPAndroidChart zooms about the pixel point (x, y) and keeps it in place; here the left
        // edge keeps its x value as far as visibleXMin allows, and the y range still starts at the
        // axis minimum.
        mScaleX = Math.max(mMinScaleX, mScaleX * scaleX);
        mScaleY = Math.max(mMinScaleY, mScaleY * scaleY);
        invalidate();
    }

    /** Scrolls so that xValue is at the left edge (as far as the data allows). */
    public void moveViewToX(float xValue) {
        mVisibleXMin = xValue;
        invalidate();
    }

    /** Lowest y of the left axis range in use. */
    public float getYChartMin() {
        // Only the left axis is read; MPAndroidChart returns the smaller of the left and right
        // minimums, and the larger of the two maximums in getYChartMax.
        calcMinMax();
        return mAxisLeft.mAxisMinimum;
    }

    public float getYChartMax() {
        calcMinMax();
        return mAxisLeft.mAxisMaximum;
    }

    public float getLowestVisibleX() {
        calcMinMax();
        return visibleXMin();
    }

    public float getHighestVisibleX() {
        calcMinMax();
        return visibleXMin() + visibleXRange();
    }

    /** Sets each axis's range from the given limits or the data. */
    protected void calcMinMax() {
        if (mData == null) return;
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        if (Float.isNaN(xMin)) {
            xMin = 0;
            xMax = 0;
        }
        // Every chart with bars gets half a bar of padding on the left and at least half a bar on
        // the right, and spaceMin is never read. MPAndroidChart adds the half bar only when
        // setFitBars(true) is set, and otherwise pads with the axis's spaceMin and spaceMax.
        float barHalf = barWidth() / 2f;
        if (!mXAxis.isAxisMinCustom()) mXAxis.mAxisMinimum = xMin - barHalf;
        if (!mXAxis.isAxisMaxCustom()) mXAxis.mAxisMaximum = xMax + Math.max(barHalf, mXAxis.getSpaceMax());
        if (mXAxis.mAxisMaximum <= mXAxis.mAxisMinimum) {
            if (mXAxis.isAxisMaxCustom()) {
                mXAxis.mAxisMinimum = mXAxis.mAxisMaximum - 1;
            } else {
                mXAxis.mAxisMaximum = mXAxis.mAxisMinimum + 1;
            }
        }
        float lMin = mData.getYMin(YAxis.AxisDependency.LEFT), lMax = mData.getYMax(YAxis.AxisDependency.LEFT);
        float rMin = mData.getYMin(YAxis.AxisDependency.RIGHT), rMax = mData.getYMax(YAxis.AxisDependency.RIGHT);
        if (Float.isNaN(lMin)) {
            lMin = rMin;
            lMax = rMax;
        }
        if (Float.isNaN(rMin)) {
            rMin = lMin;
            rMax = lMax;
        }
        calcAxis(mAxisLeft, lMin, lMax);
        calcAxis(mAxisRight, rMin, rMax);
    }

    private void calcAxis(YAxis axis, float min, float max) {
        if (Float.isNaN(min)) {
            min = 0;
            max = 1;
        }
        if (hasBars()) {
            min = Math.min(min, 0);
            max = Math.max(max, 0);
        }
        // Each free end gets a fixed tenth of the range, where MPAndroidChart uses the axis's
        // spaceBottom and spaceTop percentages. For a single value, say 5 in a line chart, the
        // space is 0, so the axis becomes 5..6. MPAndroidChart first widens such a range to 4..6
        // and then adds its margins.
        float space = (max - min) * 0.1f;
        if (!axis.isAxisMinCustom()) axis.mAxisMinimum = min - space;
        if (!axis.isAxisMaxCustom()) axis.mAxisMaximum = max + space;
        if (axis.mAxisMaximum <= axis.mAxisMinimum) {
            if (axis.isAxisMaxCustom()) {
                axis.mAxisMinimum = axis.mAxisMaximum - 1;
            } else {
                axis.mAxisMaximum = axis.mAxisMinimum + 1;
            }
        }
    }

    /** Bar width in x units, 0 when the chart has no bars. */
    protected float barWidth() {
        return 0f;
    }

    protected boolean hasBars() {
        return barWidth() > 0;
    }

    protected float visibleXRange() {
        return (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / mScaleX;
    }

    protected float visibleXMin() {
        float range = visibleXRange();
        float min = Float.isNaN(mVisibleXMin) ? mXAxis.mAxisMinimum : mVisibleXMin;
        return Math.max(mXAxis.mAxisMinimum, Math.min(min, mXAxis.mAxisMaximum - range));
    }

    @Override
    protected void onDrag(float dx) {
        // Only x pans, and only while x is zoomed in; prepareTransformers always starts the y
        // range at the axis minimum. MPAndroidChart also pans a zoomed y axis and keeps a fling
        // moving with deceleration.
        if (!mDragEnabled || mScaleX <= 1f) return;
        float perPixel = visibleXRange() / mViewPortHandler.contentWidth();
        mVisibleXMin = visibleXMin() - dx * perPixel;
        invalidate();
    }

    private String yLabel(YAxis axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    /** Label values of a y axis from its minimum to its maximum. */
    private float[] yLabelValues(YAxis axis) {
        // The labels start at the axis minimum and use an even step. Bars with values 0..12 give
        // the range -1.2..13.2, and six labels give a step of 2.88: -1.2, 1.68, 4.56 ... 13.2.
        // MPAndroidChart rounds the step to one significant digit and starts at a multiple of it,
        // giving 0, 2, 4 ... 12.
        int count = Math.max(2, axis.getLabelCount());
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        float step = range / (count - 1);
        if (axis.isGranularityEnabled()) step = Math.max(step, axis.getGranularity());
        axis.mDecimals = step >= 1 || step <= 0 ? 0 : (int) Math.ceil(-Math.log10(step));
        int n = step <= 0 ? 1 : (int) Math.floor(range / step + 1e-4) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = axis.mAxisMinimum + i * step;
        return values;
    }

    /** Label values of the x axis in the visible range. */
    private float[] xLabelValues(float min, float max) {
        int count = Math.max(2, mXAxis.getLabelCount());
        float range = max - min;
        // The step is the visible range divided by the label count, rounded up to a multiple of
        // the granularity only when that is on; MPAndroidChart rounds the step to one significant
        // digit, as it does for the y axis.
        float step = range / count;
        if (mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0) {
            float g = mXAxis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        if (step <= 0) return new float[]{min};
        mXAxis.mDecimals = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
        float first = (float) Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step + 1e-4) + 1;
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) values[i] = first + i * step;
        return values;
    }

    private void setTextPaint(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setColor(axis.getTextColor());
    }

    private float yLabelsWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        setTextPaint(axis);
        float w = 0;
        for (float v : yLabelValues(axis)) w = Math.max(w, mTextPaint.measureText(yLabel(axis, v)));
        return w + dp(axis.getXOffset()) * 2;
    }

    private float xLabelsHeight() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return 0;
        setTextPaint(mXAxis);
        float w = 0;
        for (float v : xLabelValues(visibleXMin(), visibleXMin() + visibleXRange())) {
            w = Math.max(w, mTextPaint.measureText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis)));
        }
        double a = Math.toRadians(mXAxis.getLabelRotationAngle());
        float h = mTextPaint.getTextSize();
        return (float) (Math.abs(Math.cos(a)) * h + Math.abs(Math.sin(a)) * w) + dp(mXAxis.getYOffset()) * 2;
    }

    /** Sets the content rectangle from the space that labels, legend and extra offsets take. */
    protected void calculateOffsets() {
        float left = dp(mExtraLeft) + Math.max(dp(15), yLabelsWidth(mAxisLeft));
        float right = dp(mExtraRight) + Math.max(dp(15), yLabelsWidth(mAxisRight));
        float top = dp(mExtraTop) + dp(6);
        float bottom = dp(mExtraBottom) + dp(4);
        float xh = xLabelsHeight();
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += xh;
        else top += xh;
        float[] legend = legendSize();
        if (legend != null && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                right += legend[0];
            } else if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                left += legend[0];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legend[1];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom += legend[1];
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    protected void prepareTransformers() {
        float xMin = visibleXMin(), xRange = visibleXRange();
        mLeftAxisTransformer.prepareMatrix(xMin, xRange, mAxisLeft.mAxisMinimum,
                (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) / mScaleY);
        mRightAxisTransformer.prepareMatrix(xMin, xRange, mAxisRight.mAxisMinimum,
                (mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum) / mScaleY);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        calculateOffsets();
        prepareTransformers();
        RectF r = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(r, mPaint);
        }
        drawXAxis(canvas, r);
        drawYAxis(canvas, r, mAxisLeft, mLeftAxisTransformer);
        drawYAxis(canvas, r, mAxisRight, mRightAxisTransformer);
        drawLimitLines(canvas, r, true);

        int save = canvas.save();
        canvas.clipRect(r);
        drawDataSets(canvas);
        drawHighlights(canvas, r);
        canvas.restoreToCount(save);

        drawLimitLines(canvas, r, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setPathEffect(null);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(r, mPaint);
        }
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawDataSets(Canvas canvas);

    private void drawXAxis(Canvas canvas, RectF r) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? r.bottom : r.top;
        float min = visibleXMin(), max = min + visibleXRange();
        float[] values = xLabelValues(min, max);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : values) {
                float x = mLeftAxisTransformer.getPixelForValues(v, 0).x;
                canvas.drawLine(x, r.top, x, r.bottom, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(r.left, axisY, r.right, axisY, mPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        setTextPaint(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float angle = mXAxis.getLabelRotationAngle();
        float textH = mTextPaint.getTextSize();
        float half = xLabelsHeight() / 2f;
        setTextPaint(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : values) {
            float x = mLeftAxisTransformer.getPixelForValues(v, 0).x;
            if (x < r.left - 1 || x > r.right + 1) continue;
            String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
            if (label == null || label.isEmpty()) continue;
            float cy = bottom ? axisY + half : axisY - half;
            int save = canvas.save();
            canvas.rotate(angle, x, cy);
            canvas.drawText(label, x, cy + textH / 3f, mTextPaint);
            canvas.restoreToCount(save);
        }
    }

    private void drawYAxis(Canvas canvas, RectF r, YAxis axis, Transformer trans) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = yLabelValues(axis);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        if (axis.isDrawGridLinesEnabled()) {
            mPaint.setColor(axis.getGridColor());
            mPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float v : values) {
                float y = trans.getPixelForValues(0, v).y;
                canvas.drawLine(r.left, y, r.right, y, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (axis.isDrawZeroLineEnabled()) {
            mPaint.setColor(axis.getGridColor());
            float y = trans.getPixelForValues(0, 0).y;
            canvas.drawLine(r.left, y, r.right, y, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            float x = left ? r.left : r.right;
            canvas.drawLine(x, r.top, x, r.bottom, mPaint);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        setTextPaint(axis);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? r.left - dp(axis.getXOffset()) : r.right + dp(axis.getXOffset());
        for (float v : values) {
            float y = trans.getPixelForValues(0, v).y;
            canvas.drawText(yLabel(axis, v), x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, RectF r, boolean behindData) {
        drawLimitLines(canvas, r, mXAxis, mLeftAxisTransformer, true, behindData);
        drawLimitLines(canvas, r, mAxisLeft, mLeftAxisTransformer, false, behindData);
        drawLimitLines(canvas, r, mAxisRight, mRightAxisTransformer, false, behindData);
    }

    private void drawLimitLines(Canvas canvas, RectF r, AxisBase axis, Transformer trans, boolean vertical,
                                boolean behindData) {
        if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) return;
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(dp(l.getLineWidth()));
            mPaint.setPathEffect(l.getDashPathEffect());
            mTextPaint.setTextSize(dp(l.getTextSize()));
            mTextPaint.setTypeface(l.getTypeface());
            mTextPaint.setColor(l.getTextColor());
            LimitLine.LimitLabelPosition pos = l.getLabelPosition();
            boolean right = pos == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = pos == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || pos == LimitLine.LimitLabelPosition.LEFT_TOP;
            String label = l.getLabel();
            if (vertical) {
                float x = trans.getPixelForValues(l.getLimit(), 0).x;
                if (x < r.left || x > r.right) continue;
                if (l.getLineWidth() > 0) canvas.drawLine(x, r.top, x, r.bottom, mPaint);
                if (label != null && !label.isEmpty()) {
                    mTextPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float tx = right ? x + dp(l.getXOffset()) : x - dp(l.getXOffset());
                    float ty = top ? r.top + mTextPaint.getTextSize() + dp(l.getYOffset())
                            : r.bottom - dp(l.getYOffset());
                    canvas.drawText(label, tx, ty, mTextPaint);
                }
            } else {
                float y = trans.getPixelForValues(0, l.getLimit()).y;
                if (y < r.top - 1 || y > r.bottom + 1) continue;
                if (l.getLineWidth() > 0) canvas.drawLine(r.left, y, r.right, y, mPaint);
                if (label != null && !label.isEmpty()) {
                    mTextPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float tx = right ? r.right - dp(l.getXOffset()) : r.left + dp(l.getXOffset());
                    float ty = top ? y - dp(l.getYOffset()) : y + mTextPaint.getTextSize() + dp(l.getYOffset());
                    canvas.drawText(label, tx, ty, mTextPaint);
                }
            }
        }
        mPaint.setPathEffect(null);
    }

    /** A vertical line at each highlighted value in its set's highlight colour. */
    private void drawHighlights(Canvas canvas, RectF r) {
        if (mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled() || getEntryForHighlight(h) == null) continue;
            float x = getTransformer(set.getAxisDependency()).getPixelForValues(h.getX(), 0).x;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getHighLightColor());
            mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            mPaint.setPathEffect(set instanceof LineDataSet ? ((LineDataSet) set).getDashPathEffectHighlight() : null);
            canvas.drawLine(x, r.top, x, r.bottom, mPaint);
            mPaint.setPathEffect(null);
        }
    }

    /** Draws each bar from 0 to its value, barWidth x units wide. */
    protected void drawBars(Canvas canvas, BarData data) {
        if (data == null) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) continue;
                RectF bar = new RectF(e.getX() - half, Math.max(e.getY(), 0), e.getX() + half, Math.min(e.getY(), 0));
                trans.rectValueToPixel(bar);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mPaint);
                // The value sits 2 dp above the upper edge of the rect, so a negative bar's value
                // lands over the zero line; MPAndroidChart places it past the bar's lower end, and
                // it can also draw values inside bars and bar shadows, which are not drawn here.
                drawValue(canvas, set, e, (bar.left + bar.right) / 2f, Math.min(bar.top, bar.bottom) - dp(2));
            }
        }
    }

    /** Draws each point as a circle (a ring when a hole radius is set), or as its icon. */
    protected void drawScatter(Canvas canvas, ScatterData data) {
        if (data == null) return;
        // Every point is drawn as a 6 dp circle; MPAndroidChart draws the set's scatter shape,
        // such as a square, triangle or cross, at the set's shape size.
        float radius = dp(6);
        for (IScatterDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) continue;
                MPPointF p = trans.getPixelForValues(e.getX(), e.getY());
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (2 * radius);
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (2 * radius);
                    icon.setBounds((int) p.x - w / 2, (int) p.y - h / 2, (int) p.x + w / 2, (int) p.y + h / 2);
                    icon.draw(canvas);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(i));
                    canvas.drawCircle(p.x, p.y, radius, mPaint);
                    if (set.getScatterShapeHoleRadius() > 0) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(p.x, p.y, Math.min(radius - dp(1), dp(set.getScatterShapeHoleRadius())), mPaint);
                    }
                }
                drawValue(canvas, set, e, p.x, p.y - radius - dp(2));
            }
        }
    }

    private void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled()) return;
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y, mTextPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        calcMinMax();
        prepareTransformers();
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) continue;
                MPPointF p = trans.getPixelForValues(e.getX(), e.getY());
                float dist = Math.abs(p.x - x) * 1000 + Math.abs(p.y - y);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        Entry e = getEntryForHighlight(high);
        if (set == null || e == null || Float.isNaN(e.getY())) return null;
        MPPointF p = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
        RectF r = mViewPortHandler.getContentRect();
        return p.x < r.left - 1 || p.x > r.right + 1 ? null : p;
    }
}
