package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The app's line chart view (the curves of sensors, weather and reports); all its settings are
 * LineChart's.
 */
public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
