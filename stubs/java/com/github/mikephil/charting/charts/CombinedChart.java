// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): a chart view showing bars, then lines, then scatter
// points from one CombinedData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {

    private final LineChartRenderer lineRenderer;

    public CombinedChart(Context context) {
        super(context);
        lineRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mRenderer = lineRenderer;
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mRenderer = lineRenderer;
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected float barWidth() {
        BarData bars = getBarData();
        return bars == null || bars.getDataSetCount() == 0 ? 0f : bars.getBarWidth();
    }

    /**
     * Draws only bars, lines and scatter points, always in that order; the library's CombinedChart
     * also draws bubble and candle data and follows setDrawOrder.
     */
    @Override
    protected void drawDataSets(Canvas canvas) {
        drawBars(canvas, getBarData());
        mRenderer.drawData(canvas);
        drawScatter(canvas, mData.getScatterData());
    }
}
