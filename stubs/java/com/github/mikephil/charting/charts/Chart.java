// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): the base chart view. It keeps the data and settings it
// is given, draws the "no data" text when empty, the legend, the description and the marker of the selected value;
// a tap selects the nearest value and tells the OnChartValueSelectedListener. No animation: animateX/Y redraw at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A base chart view that keeps the data, the selection and display settings, and calls invalidate
 * after each change so that onDraw repaints. A tap ends in highlightValue:
 * getHighlightByTouchPoint from the subclass makes the Highlight, getEntryForHighlight resolves
 * its Entry, and then the listener is called. onDraw paints the chart, legend, description and
 * markers in that order, and it draws a marker only for a highlight whose entry still resolves.
 * legendSize and drawLegend both set up the shared mTextPaint through setLegendPaint, so their
 * measurements agree.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected DataRenderer mRenderer;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    /**
     * Only stored and returned here, with no fling after a drag, whereas the library uses this
     * factor to slow a flung chart's scroll after the finger lifts.
     */
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Call after changing the data in place; the stand-in just redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Extra space in dp around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Kept in dp exactly as given, unlike the library, which converts each value to pixels
        // before storing it as an extra offset.
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** Selects these values (null or empty clears the selection) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Selects a value as a tap does, telling the listener when callListener is true. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null ? null : getEntryForHighlight(high);
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public Entry getEntryForHighlight(Highlight high) {
        if (mData == null) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Matches only the first entry whose x equals the highlight's x exactly, and ignores
            // y; the library instead asks the data set for the entry closest to the highlight's x
            // and y, so there a nearby x still finds an entry.
            if (e.getX() == high.getX()) return e;
        }
        return null;
    }

    /** The value nearest a touch point in pixels, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel position of a highlighted value, where the marker is drawn. */
    protected abstract MPPointF getMarkerPosition(Highlight high);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                onDrag(event.getX() - downX);
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = Utils.convertDpToPixel(8);
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    if (mHighlightPerTapEnabled) {
                        // Every tap here selects again, even on the value that is already
                        // highlighted, whereas the library's touch listener clears the selection
                        // and reports that nothing is selected when the tapped value equals the
                        // last highlighted one.
                        highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A horizontal drag of dx pixels; nothing by default. */
    protected void onDrag(float dx) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (isEmpty()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(Utils.convertDpToPixel(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTypeface(null);
            if (mNoDataText != null) canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Draws axes and data; the content rectangle is set here. */
    protected abstract void drawChart(Canvas canvas);

    protected float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    /** Labels and colours the legend lists: one per visible data set with a label. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }

    /** Width and height in pixels the legend takes outside the content, or null when it takes none. */
    protected float[] legendSize() {
        if (!mLegend.isEnabled() || mData == null) return null;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) return null;
        setLegendPaint();
        float form = dp(8), gap = dp(4), line = mTextPaint.getTextSize() * 1.2f + dp(mLegend.getYEntrySpace());
        float w = 0, h;
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            for (String l : labels) w = Math.max(w, form + gap + mTextPaint.measureText(l));
            h = line * labels.size();
        } else {
            for (String l : labels) w += form + gap + mTextPaint.measureText(l) + dp(mLegend.getXEntrySpace());
            h = line;
        }
        return new float[]{w + dp(mLegend.getXOffset()), h + dp(mLegend.getYOffset())};
    }

    private void setLegendPaint() {
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    protected void drawLegend(Canvas canvas) {
        float[] size = legendSize();
        if (size == null) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        setLegendPaint();
        float form = dp(8), gap = dp(4), line = mTextPaint.getTextSize() * 1.2f + dp(mLegend.getYEntrySpace());
        float w = size[0] - dp(mLegend.getXOffset());
        float h = size[1] - dp(mLegend.getYOffset());
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - dp(mLegend.getXOffset()) - w;
                break;
            case CENTER:
                x = (getWidth() - w) / 2f;
                break;
            default:
                x = dp(mLegend.getXOffset());
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = dp(mLegend.getYOffset());
                break;
            case CENTER:
                y = (getHeight() - h) / 2f;
                break;
            default:
                y = getHeight() - dp(mLegend.getYOffset()) - h;
        }
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < labels.size(); i++) {
            formPaint.setColor(colors.get(i));
            float cy = y + line / 2f;
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                formPaint.setStrokeWidth(dp(2));
                canvas.drawLine(x, cy, x + form, cy, formPaint);
            } else {
                canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, formPaint);
            }
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels.get(i), x + form + gap, cy + mTextPaint.getTextSize() / 3f, mTextPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += line;
            } else {
                x += form + gap + mTextPaint.measureText(labels.get(i)) + dp(mLegend.getXEntrySpace());
            }
        }
    }

    protected void drawDescription(Canvas canvas) {
        Description d = mDescription;
        if (d == null || !d.isEnabled() || d.getText() == null || d.getText().isEmpty()) return;
        mTextPaint.setTextSize(dp(d.getTextSize()));
        mTextPaint.setTypeface(d.getTypeface());
        mTextPaint.setColor(d.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        MPPointF pos = d.getPosition();
        if (pos != null) {
            canvas.drawText(d.getText(), pos.x, pos.y, mTextPaint);
        } else {
            canvas.drawText(d.getText(), mViewPortHandler.contentRight() - dp(d.getXOffset()),
                    mViewPortHandler.contentBottom() - dp(d.getYOffset()), mTextPaint);
        }
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            MPPointF pos = e == null ? null : getMarkerPosition(h);
            if (pos == null) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos.x, pos.y);
        }
    }
}
