/*
 * Shows the history of one environmental sensor for one land plot as a line chart. onInitIntent
 * reads typeId and landId; onInitView builds an outer tab row of four environment groups, each of
 * which fills a second tab row with its sensor names, and wires the today/week/month radio group.
 * Picking a sensor tab or a time range calls getDataList, which sends a GET request built from the
 * sensor key, timeType, timeNumber and landId and passes a successful payload to showLineChart.
 * The chart fields xAxis, leftYAxis and description are assigned once in initChart and then read
 * on every response.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendOrientation;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineDataSet.Mode;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EnvironmentModel;
import com.cyletor.agr.view.LineChartMarkView;
import com.cyletor.agr.view.MyLineChart;
import com.cyletor.agr.view.mytablayout.TabLayout;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境曲线-详情
 */
@SuppressLint("NewApi")
public class EnvironmentDetailActivity extends BaseActivity implements OnChartValueSelectedListener {
    /**
     * Outer tab labels; getSensorEnvironmentalClassification compares tab text against these exact
     * strings, so a label changed here must be changed there too.
     */
    private static final String[] CONTENT = new String[]{"空气环境", "土壤环境", "气象环境", "健康环境"};
    /**
     * Sensor tab labels; getTypes and getTypeUnits match on these same strings to pick the request
     * key and the unit label.
     */
    private static final String[] CONTENTSENSOR_AIR = new String[]{"空气温度", "空气湿度", "二氧化碳浓度", "光照强度"};
    private static final String[] CONTENTSENSOR_SOIL = new String[]{"土壤温度", "土壤湿度", "土壤EC", "土壤PH"};
    private static final String[] CONTENTSENSOR_WEATHER = new String[]{"气象风向", "气象风速", "气象气压", "气象雨量"};
    private static final String[] CONTENTSENSOR_FITNESS = new String[]{"健康果径", "健康虫害"};
    /**
     * Holds whichever of the four sensor arrays the selected outer tab picked; setSensorTabLayout
     * rebuilds the sensor tabs from it.
     */
    private String[] CONTENTSENSOR;

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.container_tab_layout)
    TabLayout tabLayout;//环境曲线-最外层
    @BindView(R.id.container_sensor_tab_layout)
    TabLayout sensorTabLayout;//传感器-子类
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.environment_spinner)
    NiceSpinner environmentSpinner;
    @BindView(R.id.line_chart1)
    MyLineChart lineChart1;

    /**
     * Chooses the endpoint in getDataList: 1 or 2 uses ACTION_LAND_LASTCURVESTATISTICS, any other
     * value, including the -1 default, uses ACTION_GET_DEVICE_LISTINTEVALDAY.
     */
    private int typeId;//类型
    private int landId;//地块ID

    private Description description;
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private Legend legend;

    private int environmentType;//环境曲线的类型，（空气、土壤、气象、健康）
    /**
     * timeType and timeNumber are always set as a pair and sent as path segments: today is 1/24,
     * week is 2/7, month is 2/30; timeType also chooses the description text.
     */
    private int timeType; //时间类型(1当天，2按天)
    private int timeNumber;//时间值，

    private final int PAGE_SIZE = 10;
    private int mIndex = 1;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_environment_detail, null);
    }

    @Override
    protected void onInitIntent() {
        // Both ids fall back to -1 when the extra is absent, and landId is then sent as -1 in the
        // last path segment.
        typeId = getIntent().getIntExtra("typeId", -1);
        landId = getIntent().getIntExtra("landId", -1);
    }

    @Override
    protected void onInitView() {
        // These defaults must match rb_today, because the check below runs before radioCheck
        // attaches its listener and so triggers no request.
        timeType = 1;
        timeNumber = 24;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        group.check(R.id.rb_today);
        tvTitleBarLeft.setText("环境曲线");
        // initTabLayout also fills the sensor tabs, which onInitData needs in order to read the
        // selected sensor name.
        initTabLayout();
        radioCheck();
        initChart(lineChart1);
    }

    @OnClick(R.id.tv_title_bar_right)
    void closeBack() {
        click2Back();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitData() {
        // Loads data for whichever sensor tab is selected, using the time range set in onInitView.
        getDataList(sensorTabLayout.getTabAt(sensorTabLayout.getSelectedTabPosition()).getText().toString());
    }

    /**
     * 选择 当天、按周、按月
     */
    private void radioCheck() {
        // Each branch sets both time values before refetching the currently selected sensor, so a
        // time change keeps the same sensor.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_month:
                        timeType = 2;
                        timeNumber = 30;
                        getDataList(sensorTabLayout.getTabAt(sensorTabLayout.getSelectedTabPosition()).getText().toString());
                        break;
                    case R.id.rb_today:
                        timeType = 1;
                        timeNumber = 24;
                        getDataList(sensorTabLayout.getTabAt(sensorTabLayout.getSelectedTabPosition()).getText().toString());
                        break;
                    case R.id.rb_week:
                        timeType = 2;
                        timeNumber = 7;
                        getDataList(sensorTabLayout.getTabAt(sensorTabLayout.getSelectedTabPosition()).getText().toString());
                        break;
                }
            }
        });
    }

    /**
     * 设置环境曲线-tabLayout
     */
    private void initTabLayout() {
        for (int i = 0; i < CONTENT.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(CONTENT[i]));
        }
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSensorEnvironmentalClassification(tab.getText().toString());//设置子类数据源
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.setOnTabSelectedListener(onTabSelectedListener);//设置跳转监听
        // The listener is attached only after the tabs are added, so the first group's sensor tabs
        // are filled by this direct call.
        getSensorEnvironmentalClassification(tabLayout.getTabAt(0).getText().toString());//默认第一页
    }

    /**
     * 根据不同的env环境类型，设置不同传感器的子类
     */
    void getSensorEnvironmentalClassification(String env) {
        // Text matching none of the four groups leaves CONTENTSENSOR and the sensor tabs as they
        // were.
        if ("空气环境".equals(env)) {
            CONTENTSENSOR = CONTENTSENSOR_AIR;
            setSensorTabLayout();
        } else if ("土壤环境".equals(env)) {
            CONTENTSENSOR = CONTENTSENSOR_SOIL;
            setSensorTabLayout();
        } else if ("气象环境".equals(env)) {
            CONTENTSENSOR = CONTENTSENSOR_WEATHER;
            setSensorTabLayout();
        } else if ("健康环境".equals(env)) {
            CONTENTSENSOR = CONTENTSENSOR_FITNESS;
            setSensorTabLayout();
        }
    }


    /**
     * 设置子类数据-tabLayout
     */
    private void setSensorTabLayout() {
        // The listener from the previous call stays attached while the tabs are removed and
        // re-added; it is replaced by a new one at the end of this method.
        sensorTabLayout.removeAllTabs();
        for (int i = 0; i < CONTENTSENSOR.length; i++) {
            sensorTabLayout.addTab(sensorTabLayout.newTab().setText(CONTENTSENSOR[i]));
        }
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getDataList(tab.getText().toString());//设置子类数据源
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        sensorTabLayout.setOnTabSelectedListener(onTabSelectedListener);//设置跳转监听
    }

    /**
     * 设置 图标的一些基本样式
     */
    private void initChart(LineChart mChart) {
        // Sets only style and axis layout; the data, the Y maximum, the X labels and the limit
        // lines are applied per response in showLineChart.
        mChart.setDrawGridBackground(true);
        mChart.setDrawBorders(true);
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        mChart.setNoDataText("暂时没有数据");//当没有数据时的文字
        mChart.setBorderColor(getResources().getColor(R.color.base_E0));
        mChart.setGridBackgroundColor(Color.WHITE);
        mChart.setBackgroundColor(Color.WHITE);
        //访问图表描述
        description = new Description();
        description.setEnabled(false);//是否展示描述内容（底部）
        description.setTextSize(11f);//描述的文字大小
        description.setXOffset(0);//描述的文字位置偏移

        mChart.setDescription(description);

        xAxis = mChart.getXAxis();
        leftYAxis = mChart.getAxisLeft();
        rightYaxis = mChart.getAxisRight();
        xAxis.setGridColor(getResources().getColor(R.color.base_E0));
        xAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
        leftYAxis.setGridColor(getResources().getColor(R.color.base_E0));
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
        rightYaxis.setGridColor(getResources().getColor(R.color.base_E0));
        rightYaxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
        //设置X轴
        xAxis.setPosition(XAxisPosition.BOTTOM);//X轴的位置
        // Entry x values are the list indices starting at 0, so the X axis starts there.
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(8, false);//X轴可以显示的数字，false就是不平分
        // A granularity of 1 keeps labels on integer indices, which IndexAxisValueFormatter maps
        // to the xUnits strings.
        xAxis.setGranularity(1f);//两个刻度点之间的最小间隔，如果两个很接近的刻度点已经被渲染，那么第二个将不会被绘制
        xAxis.setLabelRotationAngle(0);//X轴上的数字倾斜的角度
        //设置左Y轴
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);
        rightYaxis.setEnabled(false);//把右边的Y轴隐藏掉（默认是不隐藏的）
        //为限制线设置为线后，而不是在线以下
        leftYAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
        //Y轴的刻度数
        leftYAxis.setLabelCount(8);
        //为y轴设置一条虚线
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        // These white settings replace the base_E0 colors given to the X axis grid and axis line
        // above.
        xAxis.setGridColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.white));

        //图例样式
        legend = mChart.getLegend();
        //设置图例的形状
        legend.setForm(LegendForm.SQUARE);
        //设置图例的大小
        legend.setTextSize(12f);
        //设置字体颜色
        legend.setTextColor(getResources().getColor(R.color.base_text7F));

        //线性布局
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);  //图例在图表中的垂直位置,顶部
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//图例在X轴上的水平位置，靠右
        //图例的绘制方向
        legend.setOrientation(LegendOrientation.HORIZONTAL);
        //图例的位置是不是在图表内部
        legend.setDrawInside(false);
    }


    /**
     * 初始化线型，以及样式
     *
     * @param dataSet
     * @param color
     * @param mode    画线类型
     */
    private void initLineDataSet(LineDataSet dataSet, int color, Mode mode) {
        // Shared styling for each dataset; every call from showLineChart passes CUBIC_BEZIER.
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircleHole(false);//不画空心圆
        dataSet.setValueTextSize(10f);//设置折线上数据的字体大小

        dataSet.setDrawFilled(false);//设置折线图填充
        // The fill drawable and alpha only show if setDrawFilled is turned on; it is off here.
        dataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.plan_line_fill_environment));
        dataSet.setFillAlpha(45);//设置河里图填充的透明度
        dataSet.setFormLineWidth(3f);
        dataSet.setFormSize(15.f);
        dataSet.setDrawCircles(false);//设置是否显示小圆圈（就是折线图点上的圆圈）
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);//虚线

        // A null mode falls back to cubic Bezier smoothing; any other mode is used as given.
        if (mode == null) {
            //设置曲线展示为圆滑曲线（如果不设置则默认折线）
            dataSet.setMode(Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * 设置点击数据点时显示的标记视图
     */
    public void setMarkerView() {
        // Called from showLineChart after the X formatter has been replaced, so the marker gets
        // the formatter holding the current time labels.
        LineChartMarkView mv = new LineChartMarkView(this, xAxis.getValueFormatter());
        mv.setChartView(lineChart1); // For bounds control
        lineChart1.setMarker(mv); // Set the marker to the chart
        lineChart1.invalidate();

    }

    /**
     * 获取最大最小值（可能存在等于null值），然后确定y轴坐标范围
     *
     * @param environmentModel
     * @param env
     * @param color
     */
    public void showLineChart(EnvironmentModel environmentModel, String env, int color) {
        // Turns the response into one entry per index, fills null readings from their neighbours,
        // sets the Y top and the limit lines, and replaces the chart data.
        List<EnvironmentModel.VosBean> voslist = environmentModel.getVos();
        // A null or empty list clears any existing chart so the no-data text shows; when there is
        // nothing drawn yet it just returns.
        if (voslist == null || voslist.size() == 0) {
            if (lineChart1 == null || lineChart1.getLineData() == null)
                return;
            lineChart1.getLineData().clearValues();
            lineChart1.setData(null);
            lineChart1.invalidate();
            return;
        } else {
            List<Entry> values = new ArrayList<Entry>();
            double maxvalue = 0;
            String[] xUnits = new String[voslist.size()];//横轴时间-年月日
            String[] yValues = new String[voslist.size()];//纵轴数值
            for (int i = 0; i < voslist.size(); i++) {
                EnvironmentModel.VosBean vosBean = voslist.get(i);
                xUnits[i] = vosBean.getUnit();
                Double value = vosBean.getVal();
                yValues[i] = value + "";
                // Null gap rules, e.g. [5, null, 9] gives index 1 the value (5+9)/2 = 7; [5, null,
                // null, 9] gives index 1 the value 5 (previous only) and index 2 NaN (previous
                // null); a null first reading becomes 0 if the next one is real, else NaN; a null
                // last reading adds no entry, so the line ends at the point before it.
                if (value == null) {
                    float filled;
                    if (i == 0) {
                        if (voslist.size() == 1 || voslist.get(i + 1).getVal() == null) {//如果是第一个，并且第二个,值为null
                            filled = Float.NaN;
                        } else {//第一个，但第二个值有数据， 就用0
                            filled = 0f;
                        }
                    } else if (i == voslist.size() - 1) {//做后一个，值为null,就不能再被点击的。
                        break;
                    } else if (voslist.get(i - 1).getVal() != null && voslist.get(i + 1).getVal() != null) {//取前、后两个值的平均值
                        filled = (voslist.get(i - 1).getVal().floatValue() + voslist.get(i + 1).getVal().floatValue()) / 2f;
                    } else if (voslist.get(i - 1).getVal() != null) {//前一个数有值
                        filled = voslist.get(i - 1).getVal().floatValue();
                    } else {//前一个值为null
                        if (voslist.get(i - 1).getVal() == null || voslist.get(i - 1).getVal() == null) {
                            filled = Float.NaN;
                        } else {
                            filled = voslist.get(i - 1).getVal().floatValue();
                        }

                    }
                    // Filled entries carry the img_error_data drawable, unlike real readings,
                    // which are added without one.
                    values.add(new Entry((float) i, filled, getResources().getDrawable(R.drawable.img_error_data)));
                } else {
                    // maxvalue starts at 0 and only real readings can raise it, so filled values
                    // never affect the Y top.
                    if (value > maxvalue) {
                        maxvalue = value;
                    }
                    values.add(new Entry((float) i, value.floatValue()));
                }
            }
            // Each entry's x index selects its label from xUnits, the unit text the server gave
            // for that reading.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xUnits));//横轴时间
            double max;//最大值，纵轴上限，为最大数据值+三分之一值
            // Y top examples: maxVal 30 with data max 20 gives ceil(30 + 10) = 40; no larger
            // maxVal with data max 20 gives ceil(26.67) = 27; with no reading above 0 the top is
            // 1.2.
            if (environmentModel.getMaxVal() != null && environmentModel.getMaxVal() > maxvalue) {
                max = Math.ceil(environmentModel.getMaxVal() + environmentModel.getMaxVal() / 3);
                leftYAxis.setAxisMaximum((float) max);
            } else {
                if (maxvalue == 0) {
                    leftYAxis.setAxisMaximum(1.2f);//显示1
                } else {
                    max = Math.ceil(maxvalue + maxvalue / 3);
                    leftYAxis.setAxisMaximum((float) max);
                }
            }
            // create a dataset and give it a type
            LineDataSet dataSet = new LineDataSet(values, env);
            initLineDataSet(dataSet, color, Mode.CUBIC_BEZIER);
            // create a data object with the datasets
            LineData data = new LineData(dataSet);
            // Limit lines live on the shared axis object, so they are removed before each response
            // adds its own.
            leftYAxis.removeAllLimitLines(); //清除所有限制线

            // The upper and lower lines are drawn only when the response carries that bound.
            if (environmentModel.getMaxVal() != null) {//上限
                LimitLine ll1 = new LimitLine(environmentModel.getMaxVal().floatValue(), "上限");
                ll1.setLineWidth(1f);
                ll1.setLabelPosition(LimitLabelPosition.RIGHT_TOP);
                ll1.enableDashedLine(0f, 0f, 0f);
                ll1.setTextColor(getResources().getColor(R.color.yellow_textED));
                ll1.setLineColor(getResources().getColor(R.color.yellow_textED));
                ll1.setTextSize(10f);
                leftYAxis.addLimitLine(ll1);
            }
            if (environmentModel.getMinVal() != null) {//下限
                LimitLine ll2 = new LimitLine(environmentModel.getMinVal().floatValue(), "下限");
                ll2.setLineWidth(1f);
                ll2.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM);
                ll2.enableDashedLine(0f, 0f, 0f);
                ll2.setTextColor(getResources().getColor(R.color.base_textD9));
                ll2.setLineColor(getResources().getColor(R.color.base_textD9));
                ll2.setTextSize(10f);
                leftYAxis.addLimitLine(ll2);
            }
            setMarkerView();
            lineChart1.setDrawBorders(false);
            dataSet.setDrawValues(false);
            // Clears the old values and resets the minimum scale before the new data replaces
            // them.
            if (lineChart1.getLineData() != null) {
                lineChart1.getLineData().clearValues();
                lineChart1.setScaleMinima(1f, 1f);// 设置图表的最小缩放
            }
            lineChart1.clearAnimation();
            lineChart1.animateY(1500);
            lineChart1.animateX(1500);
            // setData comes after both animate calls; invalidate then redraws with the new data
            // set.
            lineChart1.setData(data);
            lineChart1.invalidate();
        }
    }


    /**
     * 环境曲线数据
     */
    void getDataList(String env) {
        before();
        // typeId picks one of two endpoints; the path that follows is
        // endpoint/key/timeType/timeNumber/landId, e.g. at/1/24/<landId> for air temperature
        // today.
        String url = typeId == 1 || typeId == 2 ? ApiConstant.ACTION_LAND_LASTCURVESTATISTICS : ApiConstant.ACTION_GET_DEVICE_LISTINTEVALDAY;
        // The request is tagged with this activity.
        GetRequest<BaseModel<EnvironmentModel>> request = OkGo.<BaseModel<EnvironmentModel>>get("https://api.agri-cloud.example/" + url + "/" + getTypes(env) + "/" + timeType + "/" + timeNumber + "/" + landId).tag(this);
        request.execute(new MyCallback<BaseModel<EnvironmentModel>>() {
            @Override
            public void onMyError(Response response) {
                // Each callback calls after() to pair with before() at the start of getDataList;
                // on error any drawn data is cleared and a no-data message shown.
                after();
                if (lineChart1 != null && lineChart1.getLineData() != null) {
                    lineChart1.getLineData().clearValues();
                    lineChart1.setData(null);
                    lineChart1.invalidate();
                }
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(final Response<BaseModel<EnvironmentModel>> response) {
                after();
                KLog.e("11" + response.body());
                // A response with success false changes nothing on the chart, so the previous
                // curve stays.
                if (response.body().success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The description is disabled in initChart, so this text is stored but
                            // not drawn unless it is enabled.
                            description.setText(timeType == 1 ? "单位：时" : "单位：天");
                        }
                    });
                    // The unit label from getTypeUnits becomes the dataset label shown in the
                    // legend, and every curve uses the same blue.
                    showLineChart(response.body().data, getTypeUnits(env), getResources().getColor(R.color.base_blue_5D72FE));
                }
            }
        });
    }

    /**
     * 根据环境类型，给key
     */
    private String getTypes(String env) {
        // Maps a sensor tab label to the key placed in the request path; the pest label and any
        // unmatched name both give an empty key.
        if ("空气温度".equals(env)) {
            return "at";
        } else if ("空气湿度".equals(env)) {//空气湿度
            return "ah";
        } else if ("二氧化碳浓度".equals(env)) {//二氧化碳
            return "co2";
        } else if ("光照强度".equals(env)) {//光照强度
            return "lx";
        } else if ("土壤温度".equals(env)) {
            return "st";
        } else if ("土壤湿度".equals(env)) {
            return "sh";
        } else if ("土壤EC".equals(env)) {
            return "ec";
        } else if ("土壤PH".equals(env)) {
            return "ph";
        } else if ("气象风向".equals(env)) {
            return "wd";
        } else if ("气象风速".equals(env)) {
            return "ws";
        } else if ("气象气压".equals(env)) {
            return "ap";
        } else if ("气象雨量".equals(env)) {
            return "rain";
        } else if ("健康果径".equals(env)) {
            return "fd";
        } else if ("健康虫害".equals(env)) {//健康虫害无对应key
            return "";
        }
        return "";
    }

    /**
     * Maps a sensor tab label to the unit text used as the dataset label; unmatched names give an
     * empty string.
     */
    private String getTypeUnits(String env) {
        if ("空气温度".equals(env)) {
            return " 单位：℃";
        } else if ("空气湿度".equals(env)) {//空气湿度
            return " 单位：%RH";
        } else if ("二氧化碳浓度".equals(env)) {//二氧化碳
            return " 单位：PPM";
        } else if ("光照强度".equals(env)) {//光照强度
            return " 单位：LUX";
        } else if ("土壤温度".equals(env)) {
            return " 单位：℃";
        } else if ("土壤湿度".equals(env)) {
            return " 单位：%RH";
        } else if ("土壤EC".equals(env)) {
            return " 单位：mS/cm";
        } else if ("土壤PH".equals(env)) {
            return " 单位：无";
        } else if ("气象风向".equals(env)) {
            return " 单位：°";
        } else if ("气象风速".equals(env)) {
            return " 单位：m/s";
        } else if ("气象气压".equals(env)) {//气象气压
            return " 单位：Pa";
        } else if ("气象雨量".equals(env)) {//气象雨量
            return " 单位：mm";
        } else if ("健康果径".equals(env)) {//健康果径
            return " 单位：cm";
        } else if ("健康虫害".equals(env)) {//健康虫害
            return " 单位：个";
        }
        return "";
    }

    /**
     * Implements OnChartValueSelectedListener by logging the selected entry; nothing else happens
     * on selection.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("Entry selected", e.toString());
    }

    @Override
    public void onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.");
    }
}
