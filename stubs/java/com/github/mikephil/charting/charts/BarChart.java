// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): a bar chart view; each bar is a plain rectangle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float barWidth() {
        return mData == null || mData.getDataSetCount() == 0 ? 0f : mData.getBarWidth();
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        drawBars(canvas, mData);
    }
}
