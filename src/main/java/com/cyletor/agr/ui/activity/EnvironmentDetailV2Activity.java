/*
 * Shows up to four line charts of sensor history for one land plot, grouped by category tab and
 * time range. Selecting a tab picks a fixed list of sensor names. setSensorTabLayout then labels
 * and shows the matching panels and starts one HTTP request per sensor, and each callback fills
 * its own chart, unit label and panel visibility through showLineChart. The radio group changes
 * timeType and timeNumber and then reloads the currently selected tab. A shared requestGeneration
 * counter lets callbacks from an earlier tab or range drop their results, and a footer is shown
 * when every panel ends up hidden.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EnvironmentModel;
import com.cyletor.agr.view.LineChartMarkView;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Describe 环境曲线固定数量
 */
@SuppressLint("NewApi")
public class EnvironmentDetailV2Activity extends BaseActivity implements OnChartValueSelectedListener {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.unit1)
    TextView unit1;
    @BindView(R.id.line_chart1)
    LineChart lineChart1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.unit2)
    TextView unit2;
    @BindView(R.id.line_chart2)
    LineChart lineChart2;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.unit3)
    TextView unit3;
    @BindView(R.id.line_chart3)
    LineChart lineChart3;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.unit4)
    TextView unit4;
    @BindView(R.id.line_chart4)
    LineChart lineChart4;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    /**
     * Tab labels; the same literals are matched in getSensorEnvironmentalClassification, so a
     * label changed here but not there makes that tab load nothing and keep the previous sensor
     * list.
     */
    private static final String[] CONTENT = new String[]{"空气环境", "土壤环境", "气象环境", "健康环境"};
    private static final String[] CONTENTSENSOR_AIR = new String[]{"空气温度", "空气湿度", "二氧化碳浓度", "光照强度"};
    private static final String[] CONTENTSENSOR_SOIL = new String[]{"土壤温度", "土壤湿度", "土壤EC", "土壤PH"};
    private static final String[] CONTENTSENSOR_WEATHER = new String[]{"气象风向", "气象风速", "气象气压", "气象雨量"};
    /**
     * Only two entries, so this category fills just the first two panels and hides the third and
     * fourth.
     */
    private static final String[] CONTENTSENSOR_FITNESS = new String[]{"健康果径", "健康虫害"};
    /**
     * Sensor list of the current tab, written by getSensorEnvironmentalClassification and read by
     * setSensorTabLayout; index i selects chart, panel, unit label and colour i, so it can hold at
     * most four names.
     */
    private String[] CONTENTSENSOR;

    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.group)
    RadioGroup group;

    @BindView(R.id.container_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.footer)
    LinearLayout footer;
    /**
     * Range sent in the request path: 1 and 24 for today, 2 and 7 for a week, 2 and 30 for a
     * month, set in onInitView and radioCheck.
     */
    private int timeType, timeNumber;
    /**
     * Both typeId and landId come from the launching intent and default to -1 when the extra is
     * absent; typeId chooses the endpoint and landId is the last path segment.
     */
    private int typeId;
    private int landId;
    /**
     * Incremented each time a new batch of requests starts; each request captures the value and
     * ignores its response if the counter has moved on by the time it returns.
     */
    private int requestGeneration;

    /**
     * One line colour per panel index, loaded in onInitView before the first data request reads
     * them.
     */
    private int[] colors;
    /**
     * Raw lists kept in panel order 1 to 4 (chart, panel layout, unit label), so one index reaches
     * matching views; the casts in setSensorTabLayout rely on that order and element type.
     */
    private List MyLines = new ArrayList();
    private List MyLayout = new ArrayList();
    private List MyTexts = new ArrayList();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v2_environment_detail, null);
    }

    @Override
    protected void onInitIntent() {
        typeId = getIntent().getIntExtra("typeId", -1);
        landId = getIntent().getIntExtra("landId", -1);
    }

    @Override
    protected void onInitView() {
        // Default range, matching the radio button checked just below.
        timeType = 1;
        timeNumber = 24;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Checked before radioCheck attaches its listener, so this selection triggers no reload;
        // the first load comes from initTabLayout.
        group.check(R.id.rb_today);
        tvTitleBarLeft.setText("环境曲线");

        // Charts are styled once here; later, showLineChart changes only the data, axis bounds,
        // labels, marker and limit lines.
        initChart(lineChart1);
        initChart(lineChart2);
        initChart(lineChart3);
        initChart(lineChart4);
        MyLines.add(lineChart1);
        MyLines.add(lineChart2);
        MyLines.add(lineChart3);
        MyLines.add(lineChart4);
        MyLayout.add(layout1);
        MyLayout.add(layout2);
        MyLayout.add(layout3);
        MyLayout.add(layout4);
        MyTexts.add(unit1);
        MyTexts.add(unit2);
        MyTexts.add(unit3);
        MyTexts.add(unit4);
        // Colours and the three lists must be filled before initTabLayout, because it immediately
        // requests data and setSensorTabLayout indexes them.
        colors = new int[]{
                getResources().getColor(R.color.base_blue_7798FB),
                getResources().getColor(R.color.base_blue_40CBFF),
                getResources().getColor(R.color.orange_EC6941),
                getResources().getColor(R.color.yellow_FFBD2E)
        };
        initTabLayout();
        radioCheck();
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_right)
    void closeBack() {
        click2Back();
    }

    /**
     * radio选中
     */
    private void radioCheck() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets the range and reloads the tab that is currently selected, found
                // by its label text, so switching range keeps the category.
                switch (checkedId) {
                    case R.id.rb_today:
                        timeType = 1;
                        timeNumber = 24;
                        getSensorEnvironmentalClassification(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString());
                        break;
                    case R.id.rb_week:
                        timeType = 2;
                        timeNumber = 7;
                        getSensorEnvironmentalClassification(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString());
                        break;
                    case R.id.rb_month:
                        // Week and month share timeType 2 and differ only in timeNumber.
                        timeType = 2;
                        timeNumber = 30;
                        getSensorEnvironmentalClassification(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString());
                        break;
                }
            }
        });
    }

    /**
     * tab类型
     */
    private void initTabLayout() {
        // One tab per CONTENT label, in array order.
        for (int i = 0; i < CONTENT.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(CONTENT[i]));
        }
        TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatches by the tab's label text, so a label not listed in CONTENT triggers no
                // request.
                getSensorEnvironmentalClassification(tab.getText().toString());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing; only a range change or a different tab
            // reloads.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        };
        // The listener is attached after the tabs exist, and the first tab's data is then
        // requested directly.
        tabLayout.setOnTabSelectedListener(mOnTabSelectedListener);
        getSensorEnvironmentalClassification(tabLayout.getTabAt(0).getText().toString());

    }

    void getSensorEnvironmentalClassification(String tabName) {
        // Maps a category label to its sensor list; an unknown label leaves CONTENTSENSOR and
        // every panel unchanged.
        if ("空气环境".equals(tabName)) {
            CONTENTSENSOR = CONTENTSENSOR_AIR;
            setSensorTabLayout();

        } else if ("土壤环境".equals(tabName)) {
            CONTENTSENSOR = CONTENTSENSOR_SOIL;
            setSensorTabLayout();

        } else if ("气象环境".equals(tabName)) {
            CONTENTSENSOR = CONTENTSENSOR_WEATHER;
            setSensorTabLayout();

        } else if ("健康环境".equals(tabName)) {
            CONTENTSENSOR = CONTENTSENSOR_FITNESS;
            setSensorTabLayout();

        }

    }

    private void setSensorTabLayout() {

        // Fewer than four sensors, as with the two-entry list, hides panels 3 and 4 and names only
        // panels 1 and 2; this branch needs at least two entries.
        if (CONTENTSENSOR.length < 4) {
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
            name1.setText(CONTENTSENSOR[0]);
            name2.setText(CONTENTSENSOR[1]);

        } else {
            // Four sensors show panels 3 and 4 again in case an earlier tab hid them.
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            name1.setText(CONTENTSENSOR[0]);
            name2.setText(CONTENTSENSOR[1]);
            name3.setText(CONTENTSENSOR[2]);
            name4.setText(CONTENTSENSOR[3]);

        }
        // Bumped before the loop, so every request of this batch shares one generation and any
        // still-running requests from the previous tab or range are ignored when they return.
        requestGeneration++;
        // One request per sensor; visibility of panels 1 and 2 is not set here but by each
        // response.
        for (int i = 0; i < CONTENTSENSOR.length; i++) {
            getDataList((LineChart) MyLines.get(i), (LinearLayout) MyLayout.get(i), (TextView) MyTexts.get(i), CONTENTSENSOR[i], colors[i]);

        }
    }

    /**
     * 初始化style
     *
     * @param lineChart
     */
    private void initChart(LineChart lineChart) {
        // Gives all four charts the same look: white background, grey border and grid, an x axis
        // at the bottom starting at 0 in steps of 1, a left y axis from 0 with dashed grid lines,
        // no right axis and no legend.
        lineChart.setDrawGridBackground(true);
        boolean b = true; //可以滑动 和 双击缩放

        lineChart.setDrawBorders(true); //显示边框
        // enable scaling and dragging
        lineChart.setDragEnabled(b);
        lineChart.setTouchEnabled(b);
        lineChart.setNoDataText("暂无数据");
        lineChart.setBorderColor(getResources().getColor(R.color.base_E0));
        lineChart.setGridBackgroundColor(Color.WHITE);

        lineChart.setBackgroundColor(Color.WHITE);

        Description description = new Description();
        description.setEnabled(false);
        description.setTextSize(10);
        description.setXOffset(0);
        description.setPosition(lineChart.getX() + 50, 26);
        lineChart.setDescription(description);

        XAxis xAxis = lineChart.getXAxis();
        YAxis yAxis = lineChart.getAxisLeft();
        YAxis yAxis2 = lineChart.getAxisRight();
        //x轴网格线颜色
        xAxis.setGridColor(getResources().getColor(R.color.base_E0));
        xAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
        //y轴网格线颜色
        yAxis.setGridColor(getResources().getColor(R.color.base_E0));
        yAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
        yAxis2.setGridColor(getResources().getColor(R.color.base_E0));
        yAxis2.setAxisLineColor(getResources().getColor(R.color.base_E0));

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //-----坐标轴-----//
        xAxis.setAxisMinimum(0f);//设置x轴起点
        // At most eight x labels, not forced; granularity 1 keeps labels on whole indexes,
        // matching the index-based IndexAxisValueFormatter set in showLineChart.
        xAxis.setLabelCount(8, false);
        xAxis.setGranularity(1f);//上面一句的linechart的坐标轴情况下必须加这一句
        xAxis.setLabelRotationAngle(0f);//坐标点旋转

        // Starting value only; showLineChart resets the left axis minimum and maximum for each
        // data set.
        yAxis.setAxisMinimum(0);//Y轴最小的数值 默认是0
        yAxis2.setAxisMinimum(0f);
        yAxis2.setEnabled(false); //关闭右侧y轴


        yAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        yAxis.setLabelCount(8);
        yAxis.enableGridDashedLine(10f, 10f, 0f);//y轴

        // Replaces the x-axis colours set above with white, so the x grid and axis line blend into
        // the white background while the y grid stays grey.
        xAxis.setGridColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.white));
        lineChart.getLegend().setEnabled(false);//不设置图表的信息


    }

    /**
     * 初始化数据线
     *
     * @param lineDataSet
     * @param lineColor
     */
    private void initLineDataSet(LineDataSet lineDataSet, int lineColor, LineDataSet.Mode mode) {
        // Line and circles take the panel colour; values are drawn at 10 size here, but
        // showLineChart turns value drawing off afterwards.
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(false); //设置禁用范围背景填充
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.plan_line_fill_environment));
        lineDataSet.setFillAlpha(45);//设置填充透明度
        //设置样式
        lineDataSet.setFormLineWidth(3f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setDrawCircles(true);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        // A null mode gives a smoothed cubic curve; showLineChart passes CUBIC_BEZIER explicitly.
        if (mode == null) {
            //设置曲线展示为圆滑曲线（如果不设置则默认折线）
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }

    }


    public void setMarkerView(LineChart lineChart) {
        // The popup is built from the x axis's current formatter. It must therefore run after
        // showLineChart installs the label formatter, as it does, so popups show the same labels
        // as the axis.
        LineChartMarkView mv = new LineChartMarkView(this, lineChart.getXAxis().getValueFormatter());
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    public void showLineChart(LineChart lineChart, EnvironmentModel environmentModel, String type, int lineColor) {
        // A null or empty point list clears any chart already holding data and returns early,
        // leaving axes and limit lines as they were.
        List<EnvironmentModel.VosBean> vosBeans = environmentModel.getVos();
        if (vosBeans == null || vosBeans.size() == 0) {
            if (lineChart != null && lineChart.getLineData() != null) {
                lineChart.getLineData().clearValues();
                lineChart.setData(null);
                lineChart.invalidate();
            }
            return;
        }
        List<Entry> entries = new ArrayList<>();
        String[] key = new String[vosBeans.size()];
        String[] value = new String[vosBeans.size()];
        Double max = 0.0, min = 0.0;
        // Point i becomes Entry(i, val) with its label from getUnit(); max and min start at 0, so
        // max only grows for positive values and min only drops for negative ones.
        for (int i = 0; i < vosBeans.size(); i++) {
            EnvironmentModel.VosBean vosBean = vosBeans.get(i);
            key[i] = vosBean.getUnit();
            Double val = vosBean.getVal();
            value[i] = val + "";
            if (val > max) {
                max = val;
            }
            if (val < min) {
                min = val;
            }
            entries.add(new Entry(i, val.floatValue()));
        }
        //设置x坐标名称
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(key));

        // Adds one third of headroom above the top value, rounded up; for example, max 9 gives
        // ceil(9 + 3) = 12. When no value exceeds 0, the top is fixed at 10.
        if (max == 0) {
            lineChart.getAxisLeft().setAxisMaximum(10f);//Y轴最大的数值
        } else {
            //设置Y轴最大的数值
            Double maxLim = Math.ceil(max + (max / 3));
            lineChart.getAxisLeft().setAxisMaximum(maxLim.floatValue());

        }
        // A negative minimum extends the axis a third further down, rounded down; for example, min
        // -6 gives floor(-6 - 2) = -8. Otherwise the axis starts at 0.
        if (min == 0) {
            lineChart.getAxisLeft().setAxisMinimum(0);//Y轴的数值可以小于0 默认是0
        } else {
            //设置Y轴最小的数值
            Double minLim = Math.floor(min + (min / 3));
            lineChart.getAxisLeft().setAxisMinimum(minLim.floatValue());

        }
        // The data set label is the unit string passed in as type.
        LineDataSet lineDataSet1 = new LineDataSet(entries, type);
        initLineDataSet(lineDataSet1, lineColor, LineDataSet.Mode.CUBIC_BEZIER);
        LineData lineData = new LineData(lineDataSet1);

        // Clears earlier threshold lines so that reloading the same chart does not stack them; the
        // upper and lower lines are added only when the model provides each value.
        lineChart.getAxisLeft().removeAllLimitLines();
        if (environmentModel.getMaxVal() != null) {
            LimitLine max_val = new LimitLine(environmentModel.getMaxVal().floatValue(), "上限");
            max_val.setLineWidth(1f);
            max_val.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            max_val.enableDashedLine(0, 0, 0);
            max_val.setTextColor(getResources().getColor(R.color.yellow_textED));
            max_val.setLineColor(getResources().getColor(R.color.yellow_textED));
            max_val.setTextSize(10f);
            lineChart.getAxisLeft().addLimitLine(max_val);
        }
        if (environmentModel.getMinVal() != null) {
            LimitLine min_val = new LimitLine(environmentModel.getMinVal().floatValue(), "下限");
            min_val.setLineWidth(1f);
            min_val.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            min_val.enableDashedLine(0, 0, 0);
            min_val.setTextColor(getResources().getColor(R.color.base_textD9));
            min_val.setLineColor(getResources().getColor(R.color.base_textD9));
            min_val.setTextSize(10f);
            lineChart.getAxisLeft().addLimitLine(min_val);
        }

        setMarkerView(lineChart);
        lineChart.setDrawBorders(false);//不显示边框
        lineDataSet1.setDrawValues(false);//不显示数值
        // When the chart already had data, its old values are cleared and the scale minimum is
        // reset to 1 by 1 before the new data is attached.
        if (lineChart.getLineData() != null) {
            lineChart.getLineData().clearValues();
            lineChart.setScaleMinima(1, 1);

        }

        // Animations are queued before setData; invalidate then redraws with the new data.
        lineChart.clearAnimation();
        lineChart.animateY(1500);
        lineChart.animateX(1500);

        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Replaces every limit line on the left axis with two transparent ones at the chart's current
     * y minimum and maximum, so they print only the fixed date label and the given unit as text.
     * Positions come from getYChartMin and getYChartMax, so they reflect whatever data the chart
     * already holds.
     */
    public static void UnitSetChart(LineChart lineChart, String unit) {
        LimitLine systolicL = new LimitLine(lineChart.getYChartMin(), "日期");
        systolicL.setLineWidth(0f);
        //零时设置为消失
        systolicL.setLineColor(Color.alpha(0));
        systolicL.setTextColor(Color.BLACK);
        systolicL.setTextSize(10f);
        systolicL.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        if (systolicL.isDashedLineEnabled()) {
            systolicL.enableDashedLine(1f, 3f, 0f);
        } else {
            systolicL.disableDashedLine();
        }
        LimitLine diastolicL = new LimitLine(lineChart.getYChartMax(), unit);
        diastolicL.setLineWidth(0f);
        diastolicL.setLineColor(Color.alpha(0));
        diastolicL.setTextColor(Color.BLACK);
        diastolicL.setTextSize(10f);
        diastolicL.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        if (diastolicL.isDashedLineEnabled()) {
            diastolicL.enableDashedLine(1f, 3f, 0f);
        } else {
            diastolicL.disableDashedLine();
        }
        YAxis leftAxis = lineChart.getAxisLeft();
        // Labels of these lines are drawn in front of the data.
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.removeAllLimitLines();
        //put the limit lines on the y
        leftAxis.addLimitLine(systolicL);
        leftAxis.addLimitLine(diastolicL);
    }

    /*获取传感器数据
     */

    void getDataList(LineChart lineChart, LinearLayout layout, TextView tv, String name, int color) {
        // before() here and after() in both callbacks run once per request, including for results
        // that are then dropped as stale.
        before();
        // Captures the batch number; both callbacks compare it with requestGeneration and drop
        // results from an older tab or range.
        final int generation = requestGeneration;
        String typeurl = ApiConstant.ACTION_GET_DEVICE_LISTINTEVALDAY;
        // typeId 1 or 2 selects the second endpoint; any other value, including the -1 default,
        // keeps the first.
        if (typeId == 1 || typeId == 2) {
            typeurl = ApiConstant.ACTION_LAND_LASTCURVESTATISTICS;
        }
        // Path is endpoint, code, timeType, timeNumber, landId; for example, the first panel of
        // the first tab in the today range sends "at", then 1, then 24.
        OkGo.<BaseModel<EnvironmentModel>>get("https://api.farm.example/" + typeurl + "/" + this.getTypes(name) + "/" + this.timeType + "/" + timeNumber + "/" + this.landId)
                .tag(this)
                .execute(new MyCallback<BaseModel<EnvironmentModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<EnvironmentModel>> response) {
                        after();
                        if (generation != requestGeneration) {
                            return;
                        }
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            //单位
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv.setText(getTypeUnits(name));
                                }
                            });
                            // A successful response with no data or no points hides this panel
                            // instead of drawing an empty chart.
                            if (response.body().data == null || response.body().data.getVos() == null || response.body().data.getVos().size() <= 0) {
                                layout.setVisibility(View.GONE);
                            } else {
                                layout.setVisibility(View.VISIBLE);
                                //图表
                                showLineChart(lineChart, response.body().data, getTypeUnits(name), color);
                            }

                        } else {
                            layout.setVisibility(View.GONE);
                        }
                        // The empty-state footer shows only when all four panels are hidden;
                        // panels 3 and 4, already hidden by the two-sensor tab, count as hidden.
                        if (layout1.getVisibility() == View.GONE && layout2.getVisibility() == View.GONE && layout3.getVisibility() == View.GONE && layout4.getVisibility() == View.GONE) {
                            footer.setVisibility(View.VISIBLE);
                        } else {
                            footer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        if (generation != requestGeneration) {
                            return;
                        }
                        // On error the panel is hidden, any existing points are cleared and a
                        // no-data toast is shown; then the footer check runs as it does on
                        // success.
                        layout.setVisibility(View.GONE);
                        if (lineChart != null && lineChart.getLineData() != null) {
                            lineChart.getLineData().clearValues();
                            lineChart.setData(null);
                            lineChart.invalidate();
                        }
                        tos(getString(R.string.nodata));
                        if (layout1.getVisibility() == View.GONE && layout2.getVisibility() == View.GONE && layout3.getVisibility() == View.GONE && layout4.getVisibility() == View.GONE) {
                            footer.setVisibility(View.VISIBLE);
                        } else {
                            footer.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Maps a sensor display name to the code used in the request path; an unlisted name gives an
     * empty string, leaving that path segment empty.
     */
    private String getTypes(String name) {
        String type = "";
        if ("空气温度".equals(name)) {
            type = "at";
        } else if ("空气湿度".equals(name)) {
            type = "ah";
        } else if ("二氧化碳浓度".equals(name)) {
            type = "co2";
        } else if ("光照强度".equals(name)) {
            type = "lx";
        } else if ("土壤温度".equals(name)) {
            type = "st";
        } else if ("土壤湿度".equals(name)) {
            type = "sh";
        } else if ("土壤EC".equals(name)) {
            type = "ec";
        } else if ("土壤PH".equals(name)) {
            type = "ph";
        } else if ("气象风向".equals(name)) {
            type = "wd";
        } else if ("气象风速".equals(name)) {
            type = "ws";
        } else if ("气象气压".equals(name)) {
            type = "ap";
        } else if ("气象雨量".equals(name)) {
            type = "rain";
        } else if ("健康果径".equals(name)) {
            type = "fd";
        } else if ("健康虫害".equals(name)) {
            type = "nip";
        }
        return type;
    }

    /**
     * Maps a sensor display name to the unit shown beside its chart and used as the data set
     * label; the pH name and unlisted names give an empty string.
     */
    private String getTypeUnits(String name) {
        String type = "";
        if ("空气温度".equals(name)) {
            type = "℃";
        } else if ("空气湿度".equals(name)) {
            type = "%RH";
        } else if ("二氧化碳浓度".equals(name)) {
            type = "PPM";
        } else if ("光照强度".equals(name)) {
            type = "LUX";
        } else if ("土壤温度".equals(name)) {
            type = "℃";
        } else if ("土壤湿度".equals(name)) {
            type = "%RH";
        } else if ("土壤EC".equals(name)) {
            type = "mS/cm";
        } else if ("土壤PH".equals(name)) {
            type = "";
        } else if ("气象风向".equals(name)) {
            type = "°";
        } else if ("气象风速".equals(name)) {
            type = "m/s";
        } else if ("气象气压".equals(name)) {
            type = "Pa";
        } else if ("气象雨量".equals(name)) {
            type = "mm";
        } else if ("健康果径".equals(name)) {
            type = "cm";
        } else if ("健康虫害".equals(name)) {
            type = "个";
        }
        return type;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only logs the selected point.
        Log.i("Entry selected", e.toString());
    }

    @Override
    public void onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
