/*
 * Shows a multi-day weather forecast that arrives through the launching intent as a serialized
 * WeatherBean plus three location strings. onInitView creates the hourly, daily and index list
 * adapters and configures the line chart. setData then fills the header, the lists and the chart
 * from the first day. updateDateFarming adds one tab per day; selecting a tab restyles it and
 * reloads the index list and the hourly temperature chart from that day's entry. The axis fields
 * are set by initChart and the adapters by onInitView, so setData and showLineChart only work
 * after onInitView has run.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WeatherDetailsDaysAdapter;
import com.cyletor.agr.adapter.WeatherDetailsHoursAdapter;
import com.cyletor.agr.adapter.WeatherDetailsIndexAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.WeatherBean;
import com.cyletor.agr.model.WeatherDayBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.LineChartMarkView;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class WeatherDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.weather_details_address)
    TextView Address;
    @BindView(R.id.weather_details_win)
    TextView Win;
    @BindView(R.id.weather_details_hum)
    TextView Hum;
    @BindView(R.id.weather_details_tem)
    TextView Tem;
    @BindView(R.id.weather_details_time)
    TextView Time;
    @BindView(R.id.weather_details_week)
    TextView Week;
    @BindView(R.id.weather_details_wea)
    TextView Wea;
    @BindView(R.id.recycler_hours)
    RecyclerView mRecyclerHours;

    /**
     * The field has the same simple name as its type, so in expressions TabLayout means this
     * field, while in type positions such as TabLayout.Tab it still means the class.
     */
    @BindView(R.id.weather_details_tab_layout)
    TabLayout TabLayout;
    @BindView(R.id.weather_details_tab_value)
    RecyclerView mRecyclerTabValue;

    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.recycler_index)
    RecyclerView mRecyclerIndex;


    @BindView(R.id.weatherLayout)
    RelativeLayout weatherLayout;

    private WeatherDetailsHoursAdapter mHoursAdapter;
    private WeatherDetailsDaysAdapter mDaysAdapter;
    private WeatherDetailsIndexAdapter mIndexAdapter;
    /**
     * Holds the whole forecast; getData() is the per-day list, index 0 fills the header and is the
     * initially selected tab, and tab positions index into the same list.
     */
    private WeatherBean weather;
    /**
     * Province, City and Area are only joined into the address line; if an extra is missing, the
     * concatenation prints the text null for it.
     */
    private String Province;
    private String City;
    private String Area;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_weather_details, null);
    }

    @Override
    protected void onInitIntent() {
        // A missing extra leaves weather null, and setData then fills nothing and adds no tabs.
        weather = (WeatherBean) getIntent().getSerializableExtra("weather");
        Province = getIntent().getStringExtra("Province");
        City = getIntent().getStringExtra("City");
        Area = getIntent().getStringExtra("Area");
    }

    @Override
    protected void onInitView() {
        // This left title text doubles as the back button through closeBack.
        tvTitleBarLeft.setText("天气详情");
        initAdapterHours();
        initAdapterDays();
        initAdapterIndex();
        initChart(lineChart);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    private void initAdapterHours() {
        mRecyclerHours.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHoursAdapter = new WeatherDetailsHoursAdapter();
        mRecyclerHours.setAdapter(mHoursAdapter);
    }

    private void initAdapterDays() {
        // The anonymous manager refuses horizontal scrolling, so the days row stays fixed at
        // whatever items fit in its width.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mRecyclerTabValue.setLayoutManager(layoutManager);
        mDaysAdapter = new WeatherDetailsDaysAdapter();
        mRecyclerTabValue.setAdapter(mDaysAdapter);
    }

    private void initAdapterIndex() {
        mRecyclerIndex.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mIndexAdapter = new WeatherDetailsIndexAdapter();
        mRecyclerIndex.setAdapter(mIndexAdapter);
    }


    @Override
    protected void onInitData() {
        setData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Reads day 0 directly, so a WeatherBean whose data list is empty throws
     * IndexOutOfBoundsException here.
     */
    public void setData() {
        if (weather != null) {
            Address.setText(Province+"-"+City+"-"+Area);
            WeatherDayBean bean = weather.getData().get(0);
            setWeatherBg(bean.getWea());
            // Wind speed is appended with no separator, and only when MyTextUtils.isNotNull
            // accepts it; wind "A" with speed "B" shows "AB".
            Win.setText(bean.getWin() + (MyTextUtils.isNotNull(bean.getWin_speed()) ? bean.getWin_speed() : ""));
            Hum.setText("湿度" + bean.getHumidity() + "%");
            // Only the degree sign is stripped, so "25℃" shows as "25".
            Tem.setText(bean.getTem().replace("℃", ""));
            Time.setText(bean.getDate());
            Week.setText(bean.getWeek());
            Wea.setText(bean.getWea());
            List<WeatherDayBean.HoursBean> hours = bean.getHours();
            mHoursAdapter.setNewData(hours);
            // Adds tabs with addTab, so each call to setData appends a further set of tabs after
            // any that already exist.
            updateDateFarming(weather);
            // A zero-height indicator hides the underline; the selected day is marked instead by
            // the oval background that the tab listener and changeTabLayoutBg set.
            TabLayout.setSelectedTabIndicatorHeight(0);
            mIndexAdapter.setNewData(dataFiltering(weather.getData().get(0).getIndex()));
            mDaysAdapter.setNewData(weather.getData());
            showLineChart(weather.getData().get(0).getHours(), "", getResources().getColor(R.color.text_primary));
        }
    }

    /**
     * Keeps only the items whose title exactly equals one of four fixed titles, in their input
     * order and with duplicates kept, and returns a new list, so the caller's list is never
     * changed; a null list throws NullPointerException.
     */
    private List<WeatherDayBean.IndexBean> dataFiltering(List<WeatherDayBean.IndexBean> data) {
        List<WeatherDayBean.IndexBean> mData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if ("紫外线强度".equals(data.get(i).getTitle())) {
                mData.add(data.get(i));
            } else if ("穿衣".equals(data.get(i).getTitle())) {
                mData.add(data.get(i));
            } else if ("洗车".equals(data.get(i).getTitle())) {
                mData.add(data.get(i));
            } else if ("空气污染扩散条件".equals(data.get(i).getTitle())) {
                mData.add(data.get(i));
            }
        }
        return mData;
    }

    /**
     * These chart components are cached by initChart; showLineChart reads xAxis and leftYAxis from
     * here.
     */
    private Description description;
    private Legend legend;
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;


    /**
     * The first match wins, so test order matters: a description containing both the snow and the
     * rain character gets the snow image, and one containing the thunder and rain characters gets
     * the thunder image. Null text, or text with none of these characters, falls back to the
     * default background.
     */
    public void setWeatherBg(String wea) {
        if (!MyTextUtils.isNull(wea)) {
            if (wea.contains("雪")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_xue_da);
            } else if (wea.contains("雷")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_lei_da);
            } else if (wea.contains("沙尘")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_shachen_da);
            } else if (wea.contains("雾")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_wu_da);
            } else if (wea.contains("冰雹")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_bingbao_da);
            } else if (wea.contains("云")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_yun_da);
            } else if (wea.contains("雨")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_yu_da);
            } else if (wea.contains("阴")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_yin_da);
            } else if (wea.contains("晴")) {
                weatherLayout.setBackgroundResource(R.drawable.img_weather_qing_da);
            } else {
                weatherLayout.setBackgroundResource(R.drawable.img_bg_weather_details);
            }
        } else {
            weatherLayout.setBackgroundResource(R.drawable.img_bg_weather_details);
        }
    }


    /**
     * Each day's date string becomes both a tab label and a {month, day} pair parsed by DateUtil;
     * monthDays keeps the same order as the tabs, so index i of each refers to the same day.
     */
    private void updateDateFarming(WeatherBean weather) {
        ArrayList<int[]> monthDays = new ArrayList<>();
        for (int i = 0; i < weather.getData().size(); i++) {
            String str = weather.getData().get(i).getDate();
            TabLayout.addTab(TabLayout.newTab().setText(str));
            int[] dayNumber = {DateUtil.getIntMM(str), DateUtil.getIntdd(str)};
            monthDays.add(dayNumber);
        }
        // Installs the custom tab views and styles day 0 as selected; the custom views replace the
        // plain text labels added above.
        changeTabLayoutBg(0, monthDays, true);
        TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KLog.e(" 选择 " + tab.getPosition());
                // getCustomView is non-null here because changeTabLayoutBg installed a custom view
                // on every tab before this listener was set.
                TextView time = (TextView) tab.getCustomView().findViewById(R.id.time);
                TextView date = (TextView) tab.getCustomView().findViewById(R.id.date);
                LinearLayout layout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                layout.setBackground(getResources().getDrawable(R.drawable.shape_oval_date));
                time.setTextColor(Color.WHITE);
                date.setTextColor(Color.WHITE);
                // The old list is emptied before a freshly filtered list for the selected day is
                // handed to the adapter.
                if (mIndexAdapter.getData().size() > 0) {
                    mIndexAdapter.getData().clear();
                }
                mIndexAdapter.setNewData(dataFiltering(weather.getData().get(tab.getPosition()).getIndex()));
                // Tab position matches the day index because tabs were added in getData() order.
                showLineChart(weather.getData().get(tab.getPosition()).getHours(), "", getResources().getColor(R.color.text_primary));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KLog.e("取消 选择 " + tab.getPosition());
                TextView time = (TextView) tab.getCustomView().findViewById(R.id.time);
                TextView date = (TextView) tab.getCustomView().findViewById(R.id.date);
                LinearLayout layout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                // Resets the same styling as the unselected branch of changeTabLayoutBg.
                layout.setBackground(null);
                time.setTextColor(getResources().getColor(R.color.color_4d));
                date.setTextColor(getResources().getColor(R.color.base_b3));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Passing isSet false reuses each tab's existing custom view, so it needs an earlier call with
     * isSet true; monthDays must not be longer than the tab count, or getTabAt returns null.
     */
    private void changeTabLayoutBg(int selectedIndex, ArrayList<int[]> monthDays, boolean isSet) {
        for (int i = 0; i < monthDays.size(); i++) {
            TabLayout.Tab tab = TabLayout.getTabAt(i);
            if (isSet) {
                tab.setCustomView(R.layout.item_tablayout);
            }
            TextView time = (TextView) tab.getCustomView().findViewById(R.id.time);
            TextView date = (TextView) tab.getCustomView().findViewById(R.id.date);
            LinearLayout layout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
            // Only selectedIndex gets the oval background and white text; every other tab is reset
            // to the grey colors.
            if (i == selectedIndex) {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_oval_date));
                time.setTextColor(Color.WHITE);
                date.setTextColor(Color.WHITE);
            } else {
                layout.setBackground(null);
                time.setTextColor(getResources().getColor(R.color.color_4d));
                date.setTextColor(getResources().getColor(R.color.base_b3));
            }
            // Index 1 is the day and index 0 the month, so the pair {7, 15} shows "15" above "7月".
            time.setText(monthDays.get(i)[1] + "");
            date.setText(monthDays.get(i)[0] + "月");
        }
    }


    private void initChart(LineChart mLineChart) {
        //不绘制网格背景
        mLineChart.setDrawGridBackground(false);
        //显示边界
        mLineChart.setDrawBorders(true);
        //启用/禁用所有轴的拖动/平移/缩放 - 如果false，则不允许任何拖动或缩放
        mLineChart.setDragEnabled(true);
        //启用/禁用图表中的所有触摸交互
        mLineChart.setTouchEnabled(true);

        //边界颜色
        mLineChart.setBorderColor(getResources().getColor(R.color.base_E0));
        //表格的背景色
        mLineChart.setGridBackgroundColor(Color.WHITE);
        // Both the grid background and the whole view background are white.
        mLineChart.setBackgroundColor(Color.WHITE);

        //设置每次点击只突出显示1个值(“最近”的值)
        mLineChart.setHighlightPerTapEnabled(true);
        //设置每次拖动手势时启用/禁用图表的高亮度参数
        mLineChart.setHighlightPerDragEnabled(true);

        // The description is disabled, so its size and offset settings do not show.
        description = new Description();
        description.setEnabled(false);
        description.setTextSize(11f);
        description.setXOffset(0);
        //右下角对图表的描述信息
        mLineChart.setDescription(description);

        // The axes are cached in fields so that showLineChart can change the x formatter and limit
        // lines later.
        xAxis = mLineChart.getXAxis();
        leftYAxis = mLineChart.getAxisLeft();
        rightYaxis = mLineChart.getAxisRight();

        xAxis.setGridColor(getResources().getColor(R.color.base_E0));
        xAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));

        leftYAxis.setGridColor(getResources().getColor(R.color.base_E0));
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));

        rightYaxis.setGridColor(getResources().getColor(R.color.base_E0));
        rightYaxis.setAxisLineColor(getResources().getColor(R.color.base_E0));

        //设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴从0开始
        xAxis.setAxisMinimum(0f);
        // Controls the number of labels to draw on the chart.设置X轴的刻度数量
        // nourse:当值"force"为“true”时，图表将避免绘制超过您在此处设置的标签。
        xAxis.setLabelCount(8, false);
        // 设置X轴的间隔 1
        xAxis.setGranularity(1f);

        // With the maximum set below, the left axis is fixed from -20 to 50, so hourly
        // temperatures outside that span are drawn beyond the plotted area.
        leftYAxis.setAxisMinimum(-20f);
        // This minimum has no visible effect because the right axis is disabled below.
        rightYaxis.setAxisMinimum(0f);
        //设置Y轴的视图范围（如果不准确建议，最好不设置最大最小值）
        leftYAxis.setAxisMaximum(50f);

        //禁用右侧y轴
        rightYaxis.setEnabled(false);
        // 限制线绘制在数据后面
        leftYAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
        // Y轴标签数量
        leftYAxis.setLabelCount(8);

        legend = mLineChart.getLegend();
        //不显示图列
        legend.setEnabled(false);
        // At this point the x axis still has its default formatter, so the marker created here
        // shows plain x values until showLineChart builds a new one.
        setMarkerView(mLineChart);
    }


    /**
     * The marker receives the x-axis formatter current at this point, so showLineChart calls this
     * again after installing its IndexAxisValueFormatter on the axis.
     */
    public void setMarkerView(LineChart mLineChart) {
        /****************   标记视图内容  ****************/
        LineChartMarkView mv = new LineChartMarkView(this,
                xAxis.getValueFormatter(), "℃");
        //设置MarkerView，这将导致在Chart上选择值的时候绘制出来
        mv.setChartView(mLineChart);
        // Each call replaces the chart's marker with a newly built one.
        mLineChart.setMarker(mv);
        mLineChart.invalidate();
    }

    /**
     * 修改显示 DataSet的样式
     *
     * @param mLineDataSet
     */
    private void initLineDataSet(LineDataSet mLineDataSet, int color, LineDataSet.Mode mode) {
        // The line and its point circles share one color, and the circles are filled because the
        // hole is off.
        mLineDataSet.setColor(color);
        mLineDataSet.setCircleColor(color);
        mLineDataSet.setLineWidth(3f);
        mLineDataSet.setCircleRadius(3f);
        mLineDataSet.setDrawCircleHole(false);
        //设置显示值的字体大小
        mLineDataSet.setValueTextSize(10f);
        mLineDataSet.setDrawFilled(false);
        // These legend form settings do not show because initChart disables the legend.
        mLineDataSet.setFormLineWidth(3f);
        mLineDataSet.setFormSize(15f);

        // A null mode falls back to cubic Bezier; the only caller passes CUBIC_BEZIER explicitly.
        if (mode == null) {
            //设置显示的折线类型 以为曲线
            mLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            //设置显示的折线类型
            mLineDataSet.setMode(mode);
        }
    }

    /**
     * Entry i has x = i and y = the parsed hourly temperature, and xY[i] is its axis label, so
     * labels and points line up by index; 24 hours give x values 0 to 23. A temperature string
     * that Float.parseFloat cannot read throws NumberFormatException, and an empty list gives an
     * empty data set.
     */
    public void showLineChart(List<WeatherDayBean.HoursBean> mDataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        String[] xY = new String[mDataList.size()];
        for (int i = 0; i < mDataList.size(); i++) {
            xY[i] = DateUtil.getStrAndHTurnHM(mDataList.get(i).getHours());
            entries.add(new Entry(i, Float.parseFloat(mDataList.get(i).getTem())));
        }
        //设置 x轴显示内容
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xY));
        // The marker is rebuilt after the new formatter is set, so its tooltip uses the hour
        // labels.
        setMarkerView(lineChart);
        // 每一个LineDataSet代表一条线
        LineDataSet mLineDataSet = new LineDataSet(entries, name);
        initLineDataSet(mLineDataSet, color, LineDataSet.Mode.CUBIC_BEZIER);

        LineData mLineData = new LineData(mLineDataSet);
        //清除Lmit
        leftYAxis.removeAllLimitLines();


        //不显示数值
        mLineDataSet.setDrawValues(false);


        // Clears the previous day's values before setData replaces the data object.
        if (lineChart.getLineData() != null) {
            lineChart.getLineData().clearValues();
        }
        lineChart.clearAnimation();
        // The Y animation runs over 2500 ms and the X animation over 1500 ms.
        lineChart.animateY(2500);
        lineChart.animateX(1500);
        //将数据插入
        lineChart.setData(mLineData);
        //刷新
        lineChart.invalidate();
    }

}
