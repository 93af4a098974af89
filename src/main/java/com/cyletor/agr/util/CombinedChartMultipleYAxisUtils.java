/*
 * Sets up an MPAndroidChart CombinedChart with a bottom x axis and two independent y axes, then
 * fills it with one of two chart layouts. The constructor applies touch, zoom, legend, axis colour
 * and zero-minimum settings once. The AtCurveBean overload draws temperature, accumulated
 * temperature, a flat development-start line and bug icons at insect trigger days; it updates the
 * existing data sets in place when the chart already holds data. The list overload draws two value
 * curves, each with a shaded max/min band, and always replaces the chart data. Both set x labels
 * from each point's unit string, attach a marker view and start X and Y animations; rMaxVal and
 * growStartingAt keep values from the last pest chart for the getters.
 */
package com.cyletor.agr.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AtCurveBean;
import com.cyletor.agr.model.AtLinesBean;
import com.cyletor.agr.model.DiseaseCurveBean;
import com.cyletor.agr.model.InsectLevelsBean;
import com.cyletor.agr.model.VosUnitValBean;
import com.cyletor.agr.view.DiseaseModelMarkView;
import com.cyletor.agr.view.PestModelMarkView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 功能描述:组合图表  拥有两个纵坐标轴
 */

public class CombinedChartMultipleYAxisUtils implements OnChartValueSelectedListener {
    /**
     * Used for colour and drawable resources, for the marker views and as the Glide context.
     */
    private Context context;
    /**
     * Animation durations in milliseconds; setAnimateY/setAnimateX overwrite them, so a changed
     * duration is reused on every later refresh.
     */
    private int yAnimateTime = 1500;
    private int xAnimateTime = 1500;
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    /**
     * Legend handle kept so both showLineChart overloads can hide it.
     */
    private Legend l;
    /**
     * Largest accumulated-temperature value (val2) of the last pest chart; reset to 0 at the start
     * of each call, so it is never negative.
     */
    private float rMaxVal;
    private CombinedChart combinedChart;
    /**
     * Taken from the first insect level only when the list is non-empty, so a bean without levels
     * keeps the value from the previous call (0 before any).
     */
    private float growStartingAt;//发育

    /**
     * Applies every chart, legend and axis setting that does not depend on data; the showLineChart
     * overloads later override colours, ranges and the description.
     */
    public CombinedChartMultipleYAxisUtils(Context context, CombinedChart combinedChart) {
        this.context = context;
        this.combinedChart = combinedChart;
        combinedChart.setNoDataText("暂无数据");
        // Overridden further down by setDrawGridBackground(false); the later call is the one that
        // takes effect.
        combinedChart.setDrawGridBackground(true);
        //边框线条显示,这里设为 false  则背景色 无效
        combinedChart.setDrawBorders(false);

        combinedChart.setAutoScaleMinMaxEnabled(true);
        // Both listener callbacks below are empty, so a tap only highlights the entry and shows
        // the marker.
        combinedChart.setOnChartValueSelectedListener(this);
        // 显示图表的说明
        combinedChart.getDescription().setEnabled(true);
          /**
           * 是否支持拖动
           */
        combinedChart.setTouchEnabled(true);
        //摩擦系数
        combinedChart.setDragDecelerationFrictionCoef(0.9f);

        combinedChart.setDragEnabled(true);

        // 设置缩放
        combinedChart.setScaleEnabled(true);
        // 不绘制网格背景
        combinedChart.setDrawGridBackground(false);
        //拖动时高亮
        combinedChart.setHighlightPerDragEnabled(true);

        //X和Y轴同时缩放
        combinedChart.setPinchZoom(true);

        // set an alternative background color
        combinedChart.setBackgroundColor(Color.WHITE);
        // y轴动画  等待时间
        setAnimateY(yAnimateTime);
        //x轴动画
        setAnimateX(xAnimateTime);

        // Legend styling is applied here even though both chart builders disable the legend.
        l = combinedChart.getLegend();
        //设置图例形状
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        //显示位置 左上方
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //是否绘制在图表里面
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        xAxis = combinedChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        //网格线 为false  背景色 失效
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Rotated x labels keep long unit strings from overlapping.
        xAxis.setLabelRotationAngle(-45);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //网格线的颜色
        xAxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        //x轴坐标的颜色
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));

        leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        //网格线的颜色
        leftAxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        //y轴坐标的颜色
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));

        rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        //网格线的颜色
        rightAxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        //y轴坐标的颜色
        rightAxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));

        // All three minimums start at 0; the chart builders replace the y minimums, while x stays
        // at 0 so index 0 is the first point.
        xAxis.setAxisMinimum(0);
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);
        leftAxis.setDrawLimitLinesBehindData(true);
        rightAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        // Eight labels on each y axis, so the two scales show the same number of steps.
        leftAxis.setLabelCount(8);
        rightAxis.setLabelCount(8);
    }

    /**
     * 描述：显示虫情折线图，plotName 地块名称
     */
    @SuppressLint("CheckResult")
    public void showLineChart(AtCurveBean bean, int leftYColor, int rightYColor, int qBoundaryColor) {
        // A null bean leaves the chart exactly as it was.
        if (bean == null) {
            return;
        }

        Description description = new Description();
        description.setText("时间");
        description.setTextColor(Color.BLACK);
        description.setTextSize(11);
        // Negative offsets move the description label to where the library draws it, near the
        // bottom-right corner.
        description.setXOffset(-22f);
        description.setYOffset(-22f);
        combinedChart.setDescription(description);

        leftAxis.setTextColor(leftYColor);
        rightAxis.setTextColor(rightYColor);

        l.setEnabled(false);

        //折线图温度的 数据集合
        List<Entry> entries = new ArrayList<>();
        //折线图积温的 数据集合
        List<Entry> entries1 = new ArrayList<>();
        //发育起点数据
        List<Entry> entries2 = new ArrayList<>();
        //虫图数据
        List<Entry> entries3 = new ArrayList<>();

        //温度和积温的图表集合
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        //虫图
        ArrayList<IScatterDataSet> scatterDataSets = new ArrayList<>();
        //积温的 最大值 最小值
        rMaxVal = 0f;
        // atLines is used without a null check, so the bean must carry a list; an empty list
        // produces empty data sets.
        List<AtLinesBean> atLines = bean.getAtLines();

        /**
         * 描述：atLines  温度和积温的数据集合
         */
        String[] month;
        month = new String[atLines.size()];

        List<InsectLevelsBean> insectLevels = bean.getInsectLevels();

        if (insectLevels != null && insectLevels.size() > 0) {
            growStartingAt = insectLevels.get(0).getGrowStartingAt();
        }

        // The minimums start at -10, so an axis never starts above -10: readings from 3 to 25 give
        // -10, and a reading of -14 gives -14.
        float atMaxVal = 0f;
        float atMinVal = -10f;
        float stMinVal = -10f;

        for (int i = 0; i < atLines.size(); i++) {
            AtLinesBean atLinesbean = atLines.get(i);
            month[i] = atLinesbean.getUnit();

            if (atMaxVal < atLinesbean.getVal()) {
                atMaxVal = atLinesbean.getVal();
            }
            if (atLinesbean.getVal() < atMinVal) {
                atMinVal = atLinesbean.getVal();
            }

            if ((rMaxVal) < (atLinesbean.getVal2())) {
                rMaxVal = atLinesbean.getVal2();
            }
            if ((atLinesbean.getVal2()) < stMinVal) {
                stMinVal = atLinesbean.getVal2();
            }

            // The x value is the list index, which is also the index IndexAxisValueFormatter uses
            // to find the unit label.
            entries.add(new Entry((float) i, atLinesbean.getVal()));
            entries1.add(new Entry((float) i, atLinesbean.getVal2()));
            // Every x gets the same y, which draws a horizontal threshold line at growStartingAt.
            entries2.add(new Entry((float) i, growStartingAt));
            // Icons are placed at the val2 height so they sit on the accumulated-temperature
            // curve; two levels with the same trigger day add two icons at the same x.
            for (int j = 0; insectLevels != null && j < insectLevels.size(); j++) {
                if (atLinesbean.getUnit().equals(insectLevels.get(j).getTriggerMonthDay())) {
                    entries3.add(new Entry((float) i, atLinesbean.getVal2(), context.getResources().getDrawable(R.drawable.img_bug)));
                }
            }

        }

        // If no temperature is above 0, the left maximum is 1.2. Otherwise it is the peak doubled
        // and capped at 100: a peak of 30 gives 60, and a peak of 55 gives 100.
        if (atMaxVal == 0f) {
            leftAxis.setAxisMaximum(atMaxVal + 1.2f);
        } else {
            atMaxVal = atMaxVal + atMaxVal;
            if (atMaxVal > 100) {
                atMaxVal = 100;
            }
            leftAxis.setAxisMaximum(atMaxVal);
        }
        leftAxis.setAxisMinimum(atMinVal);

        // The right maximum is ceil(r + r/3), which leaves headroom above the peak: 300 gives 400,
        // and 250 gives 333.33, rounded up to 334.
        if (rMaxVal == 0) {
            rightAxis.setAxisMaximum(rMaxVal + 1.2f);
        } else {
            Double ceil = Math.ceil(rMaxVal + rMaxVal / 3);
            rightAxis.setAxisMaximum(ceil.floatValue());
        }
        rightAxis.setAxisMinimum(stMinVal);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(month));
        // The right-axis colour is passed as the marker's first colour so it pairs with the first
        // label, the accumulated-temperature label.
        setMarkerView(context, bean.getPlotName(), bean.getCropName(), rightYColor, leftYColor, "有效积温", "空气温度");

        // In-place update path: the indexes follow the order the else branch adds data sets, which
        // is accumulated temperature, temperature, development line, then the scatter set.
        if (combinedChart.getData() != null &&
                ((CombinedData) combinedChart.getData()).getDataSetCount() > 0) {

            LineDataSet lineDataSetLeft = ((LineDataSet) ((CombinedData) combinedChart.getData()).getDataSetByIndex(0));
            LineDataSet lineDataSetRight = ((LineDataSet) ((CombinedData) combinedChart.getData()).getDataSetByIndex(1));
            LineDataSet lineDataSet2 = ((LineDataSet) ((CombinedData) combinedChart.getData()).getDataSetByIndex(2));
            ScatterDataSet scatterDataSet = ((ScatterDataSet) ((CombinedData) combinedChart.getData()).getDataSetByIndex(3));

            lineDataSetLeft.setValues(entries1);
            lineDataSetRight.setValues(entries);
            lineDataSet2.setValues(entries2);
            scatterDataSet.setValues(entries3);
            ((CombinedData) combinedChart.getData()).notifyDataChanged();
            combinedChart.notifyDataSetChanged();

            //刷新图表重新加载 y轴动画
            setAnimateY(yAnimateTime);
            //x轴动画
            setAnimateX(xAnimateTime);
            // Redraws the chart with the updated values.
            combinedChart.invalidate();
        } else {
            //左轴显示温度
            LineDataSet set2 = new LineDataSet(entries, "温度");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.isDrawValuesEnabled();
            //这里是折线图的样式
            setLineChart1LineDataSet(set2, leftYColor, 2, true, LineDataSet.Mode.CUBIC_BEZIER);

            //右轴显示积温
            LineDataSet set = new LineDataSet(entries1, "积温");
            set.isDrawValuesEnabled();
            set.setAxisDependency(YAxis.AxisDependency.RIGHT);
            setLineChart1LineDataSet(set, rightYColor, 2, true, LineDataSet.Mode.CUBIC_BEZIER);

            // Fill is enabled after the style helper because the helper turns filling off.
            set.setDrawFilled(true);

            set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.plan_line_fill_environment));

            set.setFillAlpha(45);

            LineDataSet lineDataSet = new LineDataSet(entries2, "发育起始温度");
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSet.isDrawValuesEnabled();
            setLineChart1LineDataSet(lineDataSet, qBoundaryColor, 2, true, LineDataSet.Mode.CUBIC_BEZIER);

            ScatterDataSet scatterDataSet = new ScatterDataSet(entries3, "虫图");
            // Scatter points use the right axis because their y values are val2, matching the
            // accumulated-temperature curve.
            scatterDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            scatterDataSet.setColor(Color.RED);
            scatterDataSet.isDrawValuesEnabled();
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            //空心圆 半径
            scatterDataSet.setScatterShapeHoleRadius(3);
            scatterDataSet.setHighLightColor(context.getResources().getColor(R.color.base_80));
            scatterDataSet.setHighlightLineWidth(1.5f);

            // This add order fixes the data-set indexes that the update branch above depends on.
            sets.add(set);
            sets.add(set2);
            sets.add(lineDataSet);
            scatterDataSets.add(scatterDataSet);

            LineData lineData = new LineData(sets);
            ScatterData scatterData = new ScatterData(scatterDataSets);

            CombinedData data = new CombinedData();
            data.setData(lineData);
            data.setData(scatterData);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            //y轴动画
            setAnimateY(yAnimateTime);
            //x轴动画
            setAnimateX(xAnimateTime);
            // Data is set after the animations start; the animations run on this new data.
            combinedChart.setData(data);
        }
    }

    /**
     * Blocks the calling thread until Glide finishes loading the drawable; returns null on a load
     * failure or an interruption.
     */
    public Drawable getDrawableGlide(String url) {
        try {
            return Glide.with(context).load(url).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 描述：显示病害折线图
     */
    @SuppressLint("CheckResult")
    public void showLineChart(List<DiseaseCurveBean> list, int leftYAxisColor, int rightYAxisColor) {
        // The list must hold at least two series: index 0 is drawn against the left axis and index
        // 1 against the right.
        if (list == null) {
            return;
        }
        //温度和积温的图表集合
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        //折线图温度的 数据集合
        List<Entry> entries = new ArrayList<>();
        //温度最大区间  温度最小区间
        List<Entry> atMax = new ArrayList<Entry>();
        List<Entry> atMin = new ArrayList<Entry>();
        //折线图积温的 数据集合
        List<Entry> entries1 = new ArrayList<>();
        //温度最大区间  温度最小区间
        List<Entry> stMax = new ArrayList<Entry>();
        List<Entry> stMin = new ArrayList<Entry>();

        //设置温度和积温的图表说明
        Description description = new Description();
        description.setText("时间");
        description.setTextColor(Color.BLACK);
        description.setTextSize(11);
        description.setXOffset(-22f);
        description.setYOffset(-22f);
        combinedChart.setDescription(description);

        leftAxis.setTextColor(leftYAxisColor);
        rightAxis.setTextColor(rightYAxisColor);

        l.setEnabled(false);

        // Both axes use a fixed -10 to 110 range whatever the values are, so the two scales line
        // up.
        leftAxis.setAxisMaximum(110);
        leftAxis.setAxisMinimum(-10);
        rightAxis.setAxisMaximum(110);
        rightAxis.setAxisMinimum(-10);

        float atMaxVal = 0f;
        float atMinVal = 0F;
        float stMaxVal = 0f;
        float stMinVal = 0f;


        DiseaseCurveBean atDiseaseCurveBean = list.get(0);
        DiseaseCurveBean stDiseaseCurveBean = list.get(1);

        String[] month;
        // Labels are sized by the first series, and the second loop overwrites them with its own
        // units, so the second series must not be longer than the first.
        month = new String[atDiseaseCurveBean.getVos().size()];

        List<VosUnitValBean> atLines = atDiseaseCurveBean.getVos();
        for (int i = 0; i < atLines.size(); i++) {
            month[i] = atLines.get(i).getUnit();
            // Values are rounded half-up to two decimals before plotting: 23.456 becomes 23.46.
            float valeu = new BigDecimal(atLines.get(i).getVal()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            entries.add(new Entry((float) i, valeu));
            // The band limits are per series, not per point, so the max and min entries draw flat
            // lines at the same height for every x.
            atMaxVal = atDiseaseCurveBean.getMaxVal();
            atMinVal = atDiseaseCurveBean.getMinVal();
            atMax.add(new Entry((float) i, atMaxVal));
            atMin.add(new Entry((float) i, atMinVal));
        }


        // Same steps as above for the second series, plotted against the right axis.
        List<VosUnitValBean> stLines = stDiseaseCurveBean.getVos();
        for (int i = 0; i < stLines.size(); i++) {
            month[i] = stLines.get(i).getUnit();
            BigDecimal b = new BigDecimal(stLines.get(i).getVal());
            float valeu = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            entries1.add(new Entry((float) i, valeu));
            stMaxVal = stDiseaseCurveBean.getMaxVal();
            stMinVal = stDiseaseCurveBean.getMinVal();
            stMax.add(new Entry((float) i, stMaxVal));
            stMin.add(new Entry((float) i, stMinVal));
        }

        xAxis.setValueFormatter(new IndexAxisValueFormatter(month));

        setMarkerView2(context, leftYAxisColor, rightYAxisColor,
                atDiseaseCurveBean.getElementName(), stDiseaseCurveBean.getElementName());

        // Curves use width 1 without circles; the band lines use LINEAR mode so they stay
        // straight.
        LineDataSet set = new LineDataSet(entries, "值1");

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        //这里是折线图的样式
        setLineChart1LineDataSet(set, leftYAxisColor, 1, false, LineDataSet.Mode.CUBIC_BEZIER);

        LineDataSet set2 = new LineDataSet(entries1, "值2");
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        //这里是折线图的样式
        setLineChart1LineDataSet(set2, rightYAxisColor, 1, false, LineDataSet.Mode.CUBIC_BEZIER);

        LineDataSet set4 = new LineDataSet(atMax, "值1最大区间");
        set4.setAxisDependency(YAxis.AxisDependency.LEFT);
        setLineChart1LineDataSet(set4, leftYAxisColor, 1, false, LineDataSet.Mode.LINEAR);

        LineDataSet set5 = new LineDataSet(atMin, "值1最小区间");
        set5.setAxisDependency(YAxis.AxisDependency.LEFT);
        setLineChart1LineDataSet(set5, leftYAxisColor, 1, false, LineDataSet.Mode.LINEAR);

        LineDataSet set6 = new LineDataSet(stMax, "值2最大区间");
        set6.setAxisDependency(YAxis.AxisDependency.RIGHT);
        setLineChart1LineDataSet(set6, rightYAxisColor, 1, false, LineDataSet.Mode.LINEAR);

        LineDataSet set7 = new LineDataSet(stMin, "值2最小区间");
        set7.setAxisDependency(YAxis.AxisDependency.RIGHT);
        setLineChart1LineDataSet(set7, rightYAxisColor, 1, false, LineDataSet.Mode.LINEAR);

        // Fill settings come after the helper call, which resets filling to off.
        set4.setDrawFilled(true);
        set4.setFillColor(leftYAxisColor);
        set4.setFillAlpha(85);

        set5.setFillAlpha(85);

        set5.setFillColor(leftYAxisColor);
        // Anonymous classes can only capture final locals, so the band limits are copied into
        // final variables.
        final float finalAtMaxVal = atMaxVal;
        set5.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return finalAtMaxVal;
            }
        });

        final float finalAtMinVal = atMinVal;
        // set4 is drawn at the maximum and fills down to the minimum, so the area between the two
        // limits is shaded: with min 15 and max 25, the band covers 15 to 25.
        set4.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return finalAtMinVal;
            }
        });

        set6.setDrawFilled(true);
        set6.setFillColor(rightYAxisColor);
        set6.setFillAlpha(85);

        set7.setFillAlpha(85);

        set7.setFillColor(rightYAxisColor);
        final float finalStMaxVal = stMaxVal;
        set7.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return finalStMaxVal;
            }
        });

        final float finalStMinVal = stMinVal;
        // Same band shading for the right-axis series: set6 at its maximum fills down to its
        // minimum.
        set6.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return finalStMinVal;
            }
        });


        sets.add(set);
        sets.add(set2);
        sets.add(set4);
        sets.add(set5);
        sets.add(set6);
        sets.add(set7);

        // Only line data is set, so scatter points from an earlier pest chart are dropped.
        LineData lineData = new LineData(sets);

        CombinedData data = new CombinedData();
        data.setData(lineData);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        //y轴动画
        setAnimateY(yAnimateTime);
        //x轴动画
        setAnimateX(xAnimateTime);
        // Unlike the pest chart, this always replaces the whole data object rather than updating
        // data sets in place.
        combinedChart.setData(data);
    }


    /**
     * 描述：折线图设置样式
     */
    private void setLineChart1LineDataSet(LineDataSet set, int leftYAxisColor, float width, boolean setDrawCircles, LineDataSet.Mode mode) {
        //设置折线的颜色
        set.setColor(leftYAxisColor);
        // Circle colour follows the line colour so points match their curve.
        set.setCircleColor(leftYAxisColor);
        // 线宽度
        set.setLineWidth(width);
        //设置折线上坐标值的大小
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        // Filling is reset to off here; callers that want a fill turn it on after this call.
        set.setDrawFilled(false);
        //设置组合的折线和图标说明中的折线的宽度
        set.setFormLineWidth(3f);
        //设置组合的图标说明中的折线值
        set.setFormSize(15.f);
        // The mode decides whether points are joined by a smoothed curve or by straight segments.
        set.setMode(mode);// LineDataSet.Mode.CUBIC_BEZIER  LINEAR STEPPED CUBIC_BEZIER HORIZONTAL_BEZIER
        // Highlight line: 10 px dashes with 5 px gaps, starting at phase 0.
        set.enableDashedHighlightLine(10f, 5f, 0f);
        set.setHighlightLineWidth(1.5f);
        set.setHighLightColor(context.getResources().getColor(R.color.base_80));
        set.setDrawCircles(setDrawCircles);
        // The circle radius is half the line width: width 2 gives radius 1, so points look like a
        // slight thickening of the line.
        set.setCircleRadius(width / 2f);
        set.setDrawCircleHole(false);
    }

    /**
     * No selection handling; the marker view alone shows details for a tapped entry.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 描述：设置虫情的图表的事件
     */
    public void setMarkerView(Context context, String plotName, String cropName, int leftYAxisColor, int rightYAxisColor, String... label) {
        // The chart is passed to the marker both in its constructor and through setChartView, so
        // the marker can position itself within the chart.
        PestModelMarkView markView = new PestModelMarkView(context, combinedChart, plotName, cropName, leftYAxisColor, rightYAxisColor, label);
        markView.setChartView(combinedChart);
        combinedChart.setMarker(markView);
        // Redraws the chart so the new marker takes effect.
        combinedChart.invalidate();
    }

    /**
     * 描述：设置病害的图表的事件
     */
    public void setMarkerView2(Context context, int leftYAxisColor, int rightYAxisColor, String... labels) {
        // Same as setMarkerView, but with the disease marker, which takes the two series labels
        // instead of plot and crop names.
        DiseaseModelMarkView markView = new DiseaseModelMarkView(context, combinedChart, leftYAxisColor, rightYAxisColor, labels);
        markView.setChartView(combinedChart);
        combinedChart.setMarker(markView);
        combinedChart.invalidate();
    }

    /**
     * Stores the duration and starts the animation at once, so each call replays the Y animation.
     */
    public void setAnimateY(int yAnimateTime) {
        this.yAnimateTime = yAnimateTime;
        combinedChart.animateY(yAnimateTime);
    }

    public void setAnimateX(int xAnimateTime) {
        this.xAnimateTime = xAnimateTime;
        combinedChart.animateX(xAnimateTime);
    }

    /**
     * Returns the right-axis peak from the last pest chart; it is 0 before any pest chart or after
     * the disease chart only if no pest chart ran.
     */
    public float getrMaxVal() {
        return rMaxVal;
    }

    public float getGrowStartingAt() {
        return growStartingAt;
    }

}
