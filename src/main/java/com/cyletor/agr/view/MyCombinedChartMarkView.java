package com.cyletor.agr.view;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * The two- or three-curve marker of MyLineChartMarkView, for the line curves of a CombinedChart
 * (e.g. 有效积温 and 活动积温).
 */
public class MyCombinedChartMarkView extends MyLineChartMarkView {

    public MyCombinedChartMarkView(Context context, CombinedChart chart, int color1, int color2, String... name) {
        super(context, chart, chart.getXAxis(), color1, color2, name);
    }
}
