// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): a pie chart view drawing each slice as an arc, the hole
// with its centre text, slice values (as percentages when percent values are used) and entry labels; the legend
// lists the slices. A tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;

    private final RectF circleBox = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public boolean isDrawCenterTextEnabled() {
        return drawCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            labels.add(label == null ? "" : label);
            colors.add(set.getColor(i));
        }
    }

    private void calcCircleBox() {
        float left = dp(mExtraLeft), top = dp(mExtraTop), right = dp(mExtraRight), bottom = dp(mExtraBottom);
        float[] legend = legendSize();
        if (legend != null && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) right += legend[0];
                else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) left += legend[0];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legend[1];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom += legend[1];
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        RectF c = mViewPortHandler.getContentRect();
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        float shift = set instanceof PieDataSet ? dp(((PieDataSet) set).getSelectionShift()) : 0;
        float radius = Math.max(1, Math.min(c.width(), c.height()) / 2f - shift);
        if (set != null && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            radius = Math.max(1, radius - dp(set.getValueTextSize()) * 2);
        }
        circleBox.set(c.centerX() - radius, c.centerY() - radius, c.centerX() + radius, c.centerY() + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcCircleBox();
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float radius = circleBox.width() / 2f;
        float cx = circleBox.centerX(), cy = circleBox.centerY();
        float angle = rotationAngle;
        // Only the first highlight enlarges its slice, while the library enlarges each highlighted
        // slice.
        int highlighted = mIndicesToHighlight == null ? -1 : (int) mIndicesToHighlight[0].getX();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            if (Float.isNaN(value)) continue;
            float sweep = value / sum * 360f;
            paint.setColor(set.getColor(i));
            RectF box = circleBox;
            if (i == highlighted && set instanceof PieDataSet) {
                float s = dp(((PieDataSet) set).getSelectionShift());
                box = new RectF(circleBox.left - s, circleBox.top - s, circleBox.right + s, circleBox.bottom + s);
            }
            // The slice space is used directly as degrees of arc here, whereas the library takes
            // it in dp and turns it into an angle using the radius.
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() : 0;
            canvas.drawArc(box, angle + space / 2, sweep - space, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor((transparentCircleAlpha << 24) | (transparentCircleColor & 0xffffff));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        drawSliceTexts(canvas, set, sum, radius, cx, cy);
        // Center text is drawn only while the hole is on. The library draws it without a hole too,
        // wrapping it to the full radius instead of the hole's.
        if (drawHole && drawCenterText && centerText.length() > 0) {
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setColor(centerTextColor);
            // The size is fixed at 12 dp here, unlike the library, whose setCenterTextSize changes
            // it.
            tp.setTextSize(dp(12));
            tp.setTypeface(centerTextTypeface);
            int width = Math.max(1, (int) (radius * holeRadius / 100f * 1.4f));
            StaticLayout layout = new StaticLayout(centerText, tp, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int save = canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private void drawSliceTexts(Canvas canvas, IPieDataSet set, float sum, float radius, float cx, float cy) {
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float angle = rotationAngle;
        float inner = drawHole ? radius * holeRadius / 100f : 0;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float value = Math.abs(e.getValue());
            if (Float.isNaN(value)) continue;
            float sweep = value / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float textR = outside ? radius + dp(set.getValueTextSize()) : (radius + inner) / 2f;
            float tx = cx + cos * textR, ty = cy + sin * textR;
            if (set.isDrawValuesEnabled()) {
                if (outside) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(1));
                    paint.setColor(set.getValueLineColor());
                    // This draws one straight line from 95% of the radius to the text, unlike the
                    // library's two-part value line, whose lengths and offset the data set sets.
                    canvas.drawLine(cx + cos * radius * 0.95f, cy + sin * radius * 0.95f, tx, ty, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
                float shown = usePercentValues ? value / sum * 100f : e.getValue();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setTypeface(set.getValueTypeface());
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextAlign(outside ? (cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT) : Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getPieLabel(shown, e), tx, ty, mTextPaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                mTextPaint.setTextSize(dp(entryLabelTextSize));
                mTextPaint.setTypeface(entryLabelTypeface);
                mTextPaint.setColor(entryLabelColor);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float lr = (radius + inner) / 2f;
                canvas.drawText(e.getLabel(), cx + cos * lr, cy + sin * lr + mTextPaint.getTextSize(), mTextPaint);
            }
        }
    }

    /** x of a pie highlight is the slice index. */
    @Override
    public Entry getEntryForHighlight(Highlight high) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int i = (int) high.getX();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) return null;
        calcCircleBox();
        float dx = x - circleBox.centerX(), dy = y - circleBox.centerY();
        float radius = circleBox.width() / 2f;
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist > radius || (drawHole && dist < radius * holeRadius / 100f)) return null;
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float a = ((touchAngle - rotationAngle) % 360 + 360) % 360;
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum(), start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            if (Float.isNaN(value)) continue;
            float sweep = value / sum * 360f;
            if (a >= start && a < start + sweep) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum(), angle = rotationAngle;
        int index = (int) high.getX();
        for (int i = 0; i < index; i++) {
            float v = Math.abs(set.getEntryForIndex(i).getValue());
            if (!Float.isNaN(v)) angle += v / sum * 360f;
        }
        float sweep = Math.abs(set.getEntryForIndex(index).getValue()) / sum * 360f;
        double mid = Math.toRadians(angle + sweep / 2);
        // The marker always sits at three quarters of the radius here. The library puts it halfway
        // between hole and rim when a hole is drawn, and at 64% of the radius otherwise.
        float r = circleBox.width() / 2f * 0.75f;
        return new MPPointF(circleBox.centerX() + (float) Math.cos(mid) * r,
                circleBox.centerY() + (float) Math.sin(mid) * r);
    }
}
