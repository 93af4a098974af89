/*
 * Wraps one BarChart: the constructor applies fixed styling once, and each showBarChart call
 * replaces the labels, the left-axis range and the data, then redraws.
 */
package com.cyletor.agr.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.List;

/** 单组柱状图：x 轴为名称，y 轴为数量 */
public class BarChartManager {

    private final BarChart barChart;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, matching entries whose x is their index
        // in labels.
        xAxis.setGranularity(1f);
    }

    /**
     * @param entries 第 i 根柱子的 x 为 i
     * @param labels  第 i 根柱子的名称
     * @param name    数据集名称
     * @param color   柱子颜色
     * @param max     y 轴上限（数据最大值）
     * @param min     y 轴下限（数据最小值）
     */
    public void showBarChart(List<BarEntry> entries, String[] labels, String name, int color, float max, float min) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // labels[i] is shown at x = i; passing false lets the chart space the labels instead of
        // forcing exactly labels.length of them.
        xAxis.setLabelCount(labels.length, false);
        YAxis left = barChart.getAxisLeft();
        left.setAxisMinimum(min);
        // 留一点顶部空间，全为 0 时也有刻度
        left.setAxisMaximum(max <= min ? min + 1 : max + (max - min) * 0.1f);

        BarDataSet dataSet = new BarDataSet(entries, name);
        dataSet.setColor(color);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(10f);
        BarData data = new BarData();
        data.addDataSet(dataSet);
        // Bars fill half of each one-unit slot, leaving gaps as wide as the bars.
        data.setBarWidth(0.5f);
        barChart.setData(data);
        barChart.invalidate();
    }
}
