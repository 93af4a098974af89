/*
 * Shows pest statistics for one plot as two charts: a line chart of counts over time and a bar
 * chart of counts per pest name. Picking today, week or month in the radio group sets timeType,
 * and each change fires both POST requests. Each request sends the plot id with a start and end
 * time that getDate computes from timeType. On success each callback either fills its chart or
 * clears it and shows a no-data message; on error it does the same and also shows a toast. landId
 * is read back from the arguments that newInstance stores.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.BugPieListModel;
import com.cyletor.agr.model.EnvironmentModel;
import com.cyletor.agr.ui.activity.EncyclopediaActivity;
import com.cyletor.agr.util.BarChartManager;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.LineChartUtils;
import com.cyletor.agr.view.MyLineChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LandChartInsectSituationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.encyclopedias_tv)
    TextView encyclopediasTv;
    @BindView(R.id.Bar_chat2)
    BarChart BarChat2;
    @BindView(R.id.line_chart1)
    MyLineChart lineChart1;
    @BindView(R.id.data_scroll)
    ScrollView dataScroll;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    /**
     * Sent as plotId in both requests.
     */
    private int landId;
    /**
     * Becomes true the first time the fragment is reported visible and is never reset.
     */
    private boolean isInit;
    private int lifeId;
    /**
     * Set by the radio listener to 1 for today, 2 for week and 3 for month; getDate treats any
     * value other than 1 or 2, including the initial 0, as the thirty-day span.
     */
    private int timeType;
    private int timeNumber;

    /**
     * Stores both ids under the same keys that onInitIntent reads back, so the keys here and there
     * must match.
     */
    public static LandChartInsectSituationFragment newInstance(int landId, int lifeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("landId", landId);
        bundle.putInt("lifeId", lifeId);
        LandChartInsectSituationFragment fragment = new LandChartInsectSituationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_insect_situation_chart, null);
    }

    @Override
    protected void onInitIntent() {
        landId = getArguments().getInt("landId");
        lifeId=getArguments().getInt("lifeId");
    }

    @Override
    protected void onInitView() {
        // The listener is registered before today is checked, so that the check can trigger the
        // first load of both charts with the one-day span.
        radioCheck();
        group.check(R.id.rb_today);
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.encyclopedias_tv)
    void click() {
        // Bound to the encyclopedia text view by the view binding class.
        forward2(EncyclopediaActivity.class);
    }

    @Override
    public void onRefresh() {

    }

    private void radioCheck() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option sets a span type and a matching count of 24, 7 or 30; an id outside
                // these three keeps the previous values, and both charts still reload.
                switch (checkedId) {
                    case R.id.rb_today:
                        timeType = 1;
                        timeNumber=24;
                        break;
                    case R.id.rb_week:
                        timeType = 2;
                        timeNumber=7;
                        break;
                    case R.id.rb_month:
                        timeType = 3;
                        timeNumber=30;
                        break;
                }
                // Both requests read timeType through getDate, so it has to be set above before
                // they are built.
                getDataList();
                getBarDataList();
            }
        });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only on the first time the fragment becomes visible; later visibility changes leave
        // isInit as it is.
        if (isVisibleToUser && !isInit) {

            isInit = true;
        }
    }

    /**
     * 获取时间
     */
    private String[] getDate() {
        // Index 0 holds the start time and index 1 the end time, both formatted by
        // DateUtil.getDateLong; for timeType 2 the pair is seven days before now and now.
        String[] getdate = new String[2];
        if (timeType == 1) {
            //今天
            //当前时间
            String date = DateUtil.getDateLong(new Date());
            //向前减一天
            String lastDate = DateUtil.getDateLong(DateUtil.getDateBefore(new Date(), 1));
            getdate[0] = lastDate;
            getdate[1] = date;
        } else if (timeType == 2) {
            //本周
            //当前时间
            String date = DateUtil.getDateLong(new Date());
            //向前减七天
            String lastDate = DateUtil.getDateLong(DateUtil.getDateBefore(new Date(), 7));
            getdate[0] = lastDate;
            getdate[1] = date;
        } else {
            //本月
            //当前时间
            String date = DateUtil.getDateLong(new Date());
            //向前减三十天
            String lastDate = DateUtil.getDateLong(DateUtil.getDateBefore(new Date(), 30));
            getdate[0] = lastDate;
            getdate[1] = date;
        }
        return getdate;
    }


    /**
     * 获取数据
     */
    void getDataList() {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", landId);
        map.put("startTime", getDate()[0]);
        map.put("endTime", getDate()[1]);
        String url = "https://api.service.example/" + ApiConstant.ACTION_POST_V2_BUGCURVESTATISTICSBYPLOTID;

        PostRequest<BaseModel<ArrayList<BugPieListModel>>> request = OkGo.<BaseModel<ArrayList<BugPieListModel>>>post(url).tag(this);

        request.upJson(new JSONObject(map)).execute(
                new MyCallback<BaseModel<ArrayList<BugPieListModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<BugPieListModel>>> response) {
                        after();
                        // Only the first element of data is charted, and its details list supplies
                        // the points.
                        if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                            LineChartUtils lineChartUtils = new LineChartUtils(getContext(), lineChart1);
                            EnvironmentModel environmentModel = new EnvironmentModel();
                            List<BugPieListModel.DetailsBean> chartBeans = response.body().data.get(0).getDetails();
                            if (chartBeans.size() > 0) {
                                List<EnvironmentModel.VosBean> list = new ArrayList<>();
                                double max = 0, min = 0;
                                // The first point sets both max and min; after that a value can
                                // only raise max or lower min, so counts 3, 5, 1 give max 5 and
                                // min 1.
                                for (int i = 0; i < chartBeans.size(); i++) {
                                    if (i == 0) {
                                        max = chartBeans.get(i).getNum();
                                        min = chartBeans.get(i).getNum();
                                    } else if (chartBeans.get(i).getNum() > max) {
                                        max = chartBeans.get(i).getNum();
                                    } else if (chartBeans.get(i).getNum() < min) {
                                        min = chartBeans.get(i).getNum();
                                    }

                                    EnvironmentModel.VosBean vosBean = new EnvironmentModel.VosBean();
                                    // Each point's time string becomes its axis label and its
                                    // count becomes the plotted value.
                                    vosBean.setUnit(chartBeans.get(i).getTimeStr());
                                    vosBean.setVal((double) chartBeans.get(i).getNum());
                                    list.add(vosBean);
                                }
                                environmentModel.setVos(list);
                                environmentModel.setMaxVal(max);
                                environmentModel.setMinVal(min);
                            } else {
                                // An empty details list clears the chart and returns before
                                // showLineChart is reached.
                                lineChart1.setData(null);
                                lineChart1.setNoDataText("暂时没有数据");
                                lineChart1.invalidate();
                                return;
                            }
                            // The series is labelled with the fixed pest title and drawn in the
                            // primary text color.
                            lineChartUtils.showLineChart(environmentModel, "虫情", getResources().getColor(R.color.text_primary));
                        } else {
                            lineChart1.setData(null);
                            lineChart1.setNoDataText("暂时没有数据");
                            lineChart1.invalidate();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // Errors clear the chart in the same way as an empty result and also toast
                        // the no-data string.
                        after();
                        lineChart1.setData(null);
                        lineChart1.setNoDataText("暂时没有数据");
                        lineChart1.invalidate();
                        tos(getString(R.string.nodata));

                    }
                }
        );
    }

    /**
     * 虫类分布图
     */
    void getBarDataList() {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", landId);
        map.put("startTime", getDate()[0]);
        map.put("endTime", getDate()[1]);
        String url = "https://api.service.example/" + ApiConstant.ACTION_POST_V2_BUGPIECHARTSTATISTICSBYPLOTID;

        PostRequest<BaseModel<ArrayList<BugPieListModel.DetailsBean>>> request = OkGo.<BaseModel<ArrayList<BugPieListModel.DetailsBean>>>post(url).tag(this);

        request.upJson(new JSONObject(map)).execute(
                new MyCallback<BaseModel<ArrayList<BugPieListModel.DetailsBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<BugPieListModel.DetailsBean>>> response) {
                        after();
                        // A successful response with at least one entry is drawn; anything else
                        // clears the bar chart.
                        if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                            showBarChartAlong(response.body().data);
                        } else {
                            BarChat2.setData(null);
                            BarChat2.setNoDataText("暂时没有数据");
                            BarChat2.invalidate();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        BarChat2.setData(null);
                        BarChat2.setNoDataText("暂时没有数据");
                        BarChat2.invalidate();
                        tos(getString(R.string.nodata));
                    }
                }
        );
    }

    private void showBarChartAlong(ArrayList<BugPieListModel.DetailsBean> list) {
        if (list != null) {

            list.size();
        }
        BarChartManager barChartManager = new BarChartManager(BarChat2);
        // Bar i takes its x position from the list index and its label from stringArr[i], which
        // keeps bars and labels aligned.
        String[] stringArr = new String[list.size()];
        List<BarEntry> barEntries = new ArrayList<>();
        // Both bounds start at 0, so max never falls below 0 and min only drops for negative
        // counts; counts 4, 2, 7 give max 7 and min 0.
        float max = 0;
        float min = 0;

        for (int i = 0; i < list.size(); i++) {
            barEntries.add(new BarEntry(i, list.get(i).getNum()));
            stringArr[i] = list.get(i).getBugName();
            if (list.get(i).getNum() > max) {
                max = (float) list.get(i).getNum();
            } else if (list.get(i).getNum() < min) {
                min = (float) list.get(i).getNum();
            }
        }
        // Hands the entries, labels, an empty string, a fixed bar color and the computed bounds to
        // BarChartManager.
        barChartManager.showBarChart(barEntries, stringArr, "", Color.parseColor("#F99340"), max, min);
    }
}
