/*
 * Wraps one MPAndroidChart CombinedChart: the constructor styles the chart, its axes and its
 * legend once, and the two show methods then fill it with curves and bars built from a list of
 * AccumulatedTemperatureBean rows. Each row becomes one x slot at its list index, labelled with
 * getUnit() through an IndexAxisValueFormatter. The left Y axis range comes from the row values:
 * showData uses the largest value, and showLineChart3 uses both the largest and the smallest. Both
 * show methods reuse the cached axis and legend fields, so each call overwrites the formatter,
 * axis range and label rotation left by the previous call. Only showData installs a marker view,
 * and a marker set earlier stays in place when showLineChart3 redraws.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AccumulatedTemperatureBean;
import com.cyletor.agr.view.MyCombinedChartMarkView;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartUtils {
    /**
     * The chart that every method in this class configures and draws into; it is kept
     * package-private.
     */
    CombinedChart combinedChart;
    private Description description;
    private XAxis xAxis;
    private YAxis leftYAxis, rightYaxis;
    private Legend legend;
    private Context context;

    /**
     * The constructor turns on the grid background and borders, but both show methods later turn
     * borders off, so these settings only hold until the first data is shown.
     */
    public CombinedChartUtils(Context context, CombinedChart combineChart1) {
        this.context = context;
        this.combinedChart = combineChart1;
        combineChart1.setDrawGridBackground(true);
        combineChart1.setDrawBorders(true);
        combineChart1.setDragEnabled(true);
        combineChart1.setTouchEnabled(true);
        combineChart1.setNoDataText("暂无数据");
        combineChart1.setBorderColor(context.getResources().getColor(R.color.base_E0));
        combineChart1.setGridBackgroundColor(Color.WHITE);
        combineChart1.setBackgroundColor(Color.WHITE);
        xAxis = combineChart1.getXAxis();
        leftYAxis = combineChart1.getAxisLeft();
        rightYaxis = combineChart1.getAxisRight();


        // All axis lines and grids start in the base_E0 colour; the show methods repaint the
        // x-axis grid and axis line white.
        xAxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));
        leftYAxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        leftYAxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));
        rightYaxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        rightYaxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        // Entries are placed at x = list index, starting at 0, so the axis begins half a slot
        // before the first label and ends half a slot after the last, keeping the bars whole.
        xAxis.setAxisMinimum(-0.5f);//设置坐标轴的最小值。如果不设置，将会自动计算
        xAxis.setSpaceMax(0.5f);
        // Allows about eight labels without forcing that count; with granularity 1, labels only
        // fall on whole indices, so each label matches one date.
        xAxis.setLabelCount(8, false);
        xAxis.setGranularity(1f);// 最小间隔
        // This rotation is only a default: showData sets it to 30 and showLineChart3 sets it to 0.
        xAxis.setLabelRotationAngle(-45);
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);
        // Only the left axis is shown; bar sets are tied to it in setBarDataSetLineDataSet, and
        // line sets keep the library default of the left axis.
        rightYaxis.setEnabled(false);
        leftYAxis.setDrawLimitLinesBehindData(true);// 限制线在数据后面绘制
        xAxis.setDrawLimitLinesBehindData(true);// 限制线在折线线后面绘制
        leftYAxis.setLabelCount(8);
        setLegend();
    }


    //设置图例的样式和位置
    private void setLegend() {
        // The legend is cached in a field, and both show methods disable it, so this styling is
        // not seen while data is shown.
        legend = combinedChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setTextColor(context.getResources().getColor(R.color.base_text7F));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//设置图例显示在图标的上面
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }


    /**
     * 展示有效积温曲线图
     *
     * @param cumulativeTemperatures 数据
     * @param lineDataName           数据集名称
     * @param chartColor1            曲线颜色
     * @param chartColor2            柱状图颜色
     */
    public void showData(List<AccumulatedTemperatureBean> cumulativeTemperatures, String lineDataName, int chartColor1, int chartColor2) {
        // A new Description is built on each call and placed near the bottom-right by the negative
        // offsets.
        description = new Description();
        description.setText("时间");
        description.setTextSize(11);
        description.setXOffset(-15f);
        description.setYOffset(-22f);
        combinedChart.setDescription(description);

        // The running maximum starts at 0, so an empty list or one with only negative values
        // leaves it at 0 and takes the fixed 1.2 branch below.
        double tempYAxisMax = 0;
        BarData barData = new BarData();
        LineData lineData = new LineData();
        List<BarEntry> barEntries = new ArrayList<>();
        List<Entry> lineEntries = new ArrayList<>();

        String[] dates = new String[cumulativeTemperatures.size()];
        for (int i = 0; i < cumulativeTemperatures.size(); i++) {
            dates[i] = cumulativeTemperatures.get(i).getUnit();
            // The axis must fit both the curve (val2) and the bar (val3) of each row, so the
            // larger of the two is tracked.
            double maxTemp = getTwoMax(cumulativeTemperatures.get(i).getVal2(), cumulativeTemperatures.get(i).getVal3());
            if (maxTemp > tempYAxisMax) {
                tempYAxisMax = maxTemp;
            }

            // val2 is drawn as the curve in chartColor1 and val3 as a bar in chartColor2; the
            // marker labels passed below follow the same order.
            lineEntries.add(new Entry(i, (float) cumulativeTemperatures.get(i).getVal2()));
            barEntries.add(new BarEntry(i, (float) cumulativeTemperatures.get(i).getVal3()));
        }

        xAxis.setValueFormatter(new IndexAxisValueFormatter(dates));

        if (tempYAxisMax == 0) {
            leftYAxis.setAxisMaximum(1.2f);
        } else {
            // Adds a third of headroom and rounds up: a maximum of 90 gives ceil(120) = 120, and a
            // maximum of 10 gives ceil(13.33) = 14.
            Double yAxisMax = Math.ceil(tempYAxisMax + tempYAxisMax / 3);
            leftYAxis.setAxisMaximum(yAxisMax.floatValue());
        }

        LineDataSet lineDataSet = new LineDataSet(lineEntries, lineDataName);
        setLineChart1LineDataSet(lineDataSet, chartColor1, 1.5f, false, LineDataSet.Mode.CUBIC_BEZIER);
        // The helper turns filling off, so the fill settings must come after it; the fill alpha of
        // 25 out of 255 gives a faint area under the curve.
        lineDataSet.setColor(chartColor1);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(chartColor1);
        lineDataSet.setFillAlpha(25);
        lineData.addDataSet(lineDataSet);

        BarDataSet barDataSet = new BarDataSet(barEntries, lineDataName);
        setBarDataSetLineDataSet(barDataSet, chartColor2, YAxis.AxisDependency.LEFT);
        barData.addDataSet(barDataSet);
        // Slots are 1 unit apart, so a width of 0.45 leaves a gap of 0.55 between neighbouring
        // bars.
        barData.setBarWidth(0.45f);


        // A new marker replaces any marker already on the chart each time data is shown.
        setMarkerView2(context, chartColor1, chartColor2, "有效积温", "活动积温");

        // When the chart already holds line data, its values are cleared and the minimum zoom is
        // set to 1 on both axes before the new data replaces it.
        if (combinedChart.getLineData() != null) {
            combinedChart.getLineData().clearValues();
            combinedChart.setScaleMinima(1f, 1f);
        }
        // CombinedData keeps one data object per chart type, so the line data and the bar data are
        // stored side by side.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.setData(barData);

        // Painting the x-axis grid and axis line white over the white background hides them, while
        // dashed horizontal grid lines (10 px dash, 10 px gap) remain.
        xAxis.setGridColor(context.getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.white));
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);

        combinedChart.setDrawBorders(false);
        xAxis.setLabelRotationAngle(30);// 旋转标签,避免标签重叠或遮盖

        legend.setEnabled(false);

        // The animations are started before the data is set, and both run for 1500 ms.
        combinedChart.clearAnimation();
        combinedChart.animateY(1500);
        combinedChart.animateX(1500);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * 展示两条曲线和一组柱状图
     *
     * @param cumulativeTemperatures list
     * @param lineDataName lineDataName
     * @param chartColor1 第一条曲线颜色
     * @param chartColor2 柱状图颜色
     * @param chartColor3 第二条曲线颜色
     */
    public void showLineChart3(List<AccumulatedTemperatureBean> cumulativeTemperatures, String lineDataName, int chartColor1, int chartColor2, int chartColor3) {
        // A null list leaves the chart unchanged; an empty list still runs and gives empty data
        // sets, a maximum of 1.2 and a minimum of 0.
        if (cumulativeTemperatures == null) {
            return;
        }
        double tempYAxisMax = 0;
        // The minimum starts at 0, so only negative values lower the axis minimum.
        double tempYAxisMin = 0;
        List<Entry> lineEntries = new ArrayList<>();
        List<BarEntry> barEntries = new ArrayList<>();
        List<Entry> otherLineEntries = new ArrayList<>();

        String[] dates = new String[cumulativeTemperatures.size()];
        ArrayList<ILineDataSet> lines = new ArrayList<>(); // 所有线


        // 曲线遍历数据
        for (int i = 0; i < cumulativeTemperatures.size(); i++) {
            dates[i] = cumulativeTemperatures.get(i).getUnit();
            double maxTemp = getThreeMax(cumulativeTemperatures.get(i).getVal(), cumulativeTemperatures.get(i).getVal4(), cumulativeTemperatures.get(i).getVal5());
            if (maxTemp > tempYAxisMax) {
                tempYAxisMax = maxTemp;
            }
            double minTemp = getThreeMin(cumulativeTemperatures.get(i).getVal(), cumulativeTemperatures.get(i).getVal4(), cumulativeTemperatures.get(i).getVal5());
            if (minTemp < tempYAxisMin) {
                tempYAxisMin = minTemp;
            }

            // val5 becomes the first curve in chartColor1, val becomes the bars in chartColor2,
            // and val4 becomes the second curve in chartColor3.
            lineEntries.add(new Entry(i, (float) cumulativeTemperatures.get(i).getVal5()));
            barEntries.add(new BarEntry(i, (float) cumulativeTemperatures.get(i).getVal()));
            otherLineEntries.add(new Entry(i, (float) cumulativeTemperatures.get(i).getVal4()));
        }

        xAxis.setValueFormatter(new IndexAxisValueFormatter(dates));

        if (tempYAxisMax == 0) {
            leftYAxis.setAxisMaximum(1.2f);
        } else {
            Double yAxisMax = Math.ceil(tempYAxisMax + tempYAxisMax / 3);
            leftYAxis.setAxisMaximum(yAxisMax.floatValue());
        }

        if (tempYAxisMin == 0) {
            leftYAxis.setAxisMinimum(0f);
        } else {
            // Extends the minimum by a third and then applies ceil, which rounds toward zero for
            // negatives: a minimum of -6 gives ceil(-8) = -8, and -5 gives ceil(-6.67) = -6.
            Double yAxisMin = Math.ceil(tempYAxisMin + tempYAxisMin / 3);
            leftYAxis.setAxisMinimum(yAxisMin.floatValue());
        }

        // lineChart1（曲线）
        LineDataSet lineDataSet1 = new LineDataSet(lineEntries, lineDataName);
        // LINEAR mode with no circles draws straight segments between points; both curves and the
        // bar set share the name lineDataName.
        setLineChart1LineDataSet(lineDataSet1, chartColor1, 1.5f, false, LineDataSet.Mode.LINEAR);

        LineDataSet lineDataSet2 = new LineDataSet(otherLineEntries, lineDataName);
        setLineChart1LineDataSet(lineDataSet2, chartColor3, 1.5f, false, LineDataSet.Mode.LINEAR);

        lines.add(lineDataSet1);
        lines.add(lineDataSet2);

        // barChart1(柱状图)
        BarDataSet barDataSet1 = new BarDataSet(barEntries, lineDataName);
        setBarDataSetLineDataSet(barDataSet1, chartColor2, YAxis.AxisDependency.LEFT);

        BarData barData = new BarData();
        barData.addDataSet(barDataSet1);
        barData.setBarWidth(0.45f);

        LineData lineData = new LineData(lines);
        // Limit lines are cleared only here; showData leaves any existing ones in place.
        leftYAxis.removeAllLimitLines(); // 清除Y轴限制线

        if (combinedChart.getLineData() != null) {
            combinedChart.getLineData().clearValues();
            combinedChart.setScaleMinima(1f, 1f);
        }
        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.setData(barData);

        xAxis.setGridColor(context.getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.white));
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);

        combinedChart.setDrawBorders(false);
        xAxis.setLabelRotationAngle(0);// 标签不旋转

        // Fetches the same legend again from the chart and keeps it hidden.
        legend = combinedChart.getLegend();
        legend.setEnabled(false);

        combinedChart.clearAnimation();
        combinedChart.animateY(1500);
        combinedChart.animateX(1500);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }


    /**
     * 设置柱状图
     *
     * @param barDataSet     数据集
     * @param color          颜色
     * @param axisDependency 依赖的Y轴(始终使用左轴)
     */
    private void setBarDataSetLineDataSet(BarDataSet barDataSet, int color, YAxis.AxisDependency axisDependency) {
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setColor(color);
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextSize(10f);
    }


    /**
     * 设置折线
     *
     * @param lineDataSet 数据集
     * @param color       颜色
     * @param lineWidth   线宽,圆点半径为其一半
     * @param drawCircles 是否绘制圆点
     * @param mode        线的模式
     */
    private void setLineChart1LineDataSet(LineDataSet lineDataSet, int color, float lineWidth, boolean drawCircles, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);// 设置“圆圈”的颜色
        lineDataSet.setLineWidth(lineWidth);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawValues(false);
        // Filling is turned off for every curve; showData turns it back on after calling this
        // helper.
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFormLineWidth(3);
        lineDataSet.setFormSize(15f);
        lineDataSet.setMode(mode);
        // Tapping a value draws a dashed highlight line with 10 px dashes and 5 px gaps, 1.5 px
        // wide.
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);// 开启（单击）突出显示线
        lineDataSet.setHighlightLineWidth(1.5f);
        lineDataSet.setDrawCircles(drawCircles);
        lineDataSet.setCircleRadius(lineWidth / 2);
        lineDataSet.setDrawCircleHole(false);

    }


    /**
     * 一个图表 设置两个数据集时使用 , labels 数据字段对的 对应
     * 显示标记的 View
     */
    public void setMarkerView2(Context context, int chartColor1, int chartColor2, String... labels) {
        // The labels are passed straight to the marker alongside the two colours; showData passes
        // one label per data set, in the same order as the colours.
        MyCombinedChartMarkView mv = new MyCombinedChartMarkView(context, combinedChart, chartColor1, chartColor2, labels);
        mv.setChartView(combinedChart);
        combinedChart.setMarker(mv);
        combinedChart.invalidate();
    }


    //返回三个值中最大的值
    static double getThreeMax(double m1, double m2, double m3) {
        // Ties return the later argument, so (2, 7, 5) gives 7 and (3, 3, 1) gives the second 3; a
        // NaN in m1 loses to m2 because the comparison is false.
        double max = m1 > m2 ? m1 : m2;
        return max > m3 ? max : m3;
    }

    //返回三个值中最小的值
    static double getThreeMin(double m1, double m2, double m3) {
        double min = m1 < m2 ? m1 : m2;
        return min < m3 ? min : m3;
    }

    //返回两个值中最大的值
    static double getTwoMax(double m1, double m2) {
        return m1 > m2 ? m1 : m2;
    }
}
