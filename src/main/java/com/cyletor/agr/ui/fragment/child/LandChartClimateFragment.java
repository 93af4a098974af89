/*
 * Shows four line charts of one plot's climate readings, keyed by the series codes at, ah, co2 and
 * lx. The plot and lifecycle ids come from the fragment arguments. The radio group picks the time
 * window and the spinner picks the environment source; either change stores its choice in fields
 * and then calls getDataList once per series. getDataList reads those shared fields to build a
 * POST or GET request and, in its callback, either draws or blanks the chart matching the series
 * code.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EnvironmentModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.LineChartUtils;
import com.cyletor.agr.view.MyLineChart;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LandChartClimateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.group)
    RadioGroup group;

    /**
     * Value 0 selects the POST endpoints, which send the lifecycle id; any other value selects the
     * GET endpoints. It stays 0 until the spinner is used, and after that it comes from
     * DeviceType.getControlEnvironmentType() at the chosen position.
     */
    private int environmentType;
    @BindView(R.id.line_chart1)
    MyLineChart lineChart1;
    @BindView(R.id.line_chart2)
    MyLineChart lineChart2;
    @BindView(R.id.line_chart3)
    MyLineChart lineChart3;
    @BindView(R.id.line_chart4)
    MyLineChart lineChart4;
    @BindView(R.id.environment_spinner)
    NiceSpinner environmentSpinner;


    /**
     * Window length sent with each request: 24 for today, 7 for a week and 30 for a month. It is 0
     * until the radio listener first runs.
     */
    private int timeNumber;
    /**
     * Value 1 (today) selects the hourly endpoint or the /1/ path segment; value 2 (week and
     * month) selects the daily endpoint or the /2/ segment.
     */
    private int timeType;

    /**
     * Writes the two arguments that onInitIntent reads. A fragment built with the plain
     * constructor has null arguments, so onInitIntent would throw on it.
     */
    public static LandChartClimateFragment newInstance(int landId, int lifeId) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putInt("lifeId", lifeId);
        LandChartClimateFragment fragment = new LandChartClimateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int landId;
    private int lifeId;

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_climate_chart, null);
    }

    @Override
    protected void onInitIntent() {
        // The keys must match those written in newInstance; Bundle.getInt returns 0 for a missing
        // key.
        landId = getArguments().getInt("landId");
        lifeId = getArguments().getInt("lifeId");
    }

    @Override
    protected void onInitView() {

        // The listener is installed before group.check so that selecting today can reach it. That
        // sets timeType 1 and timeNumber 24 and fires the first four requests while
        // environmentType is still 0, so they go to the POST endpoints.
        radioCheck();
        group.check(R.id.rb_today);
        initSpinner();
    }

    private void initSpinner() {
        environmentSpinner.setTextColor(Color.parseColor("#ff4D64FF"));
        environmentSpinner.setTintColor(R.color.base_4d);
        // Spinner positions index both this label list and the type array read in the click
        // listener, so the two must keep the same length and order.
        environmentSpinner.attachDataSource(DeviceType.getControlEnvironment());
        environmentSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the environment source changes here; timeType and timeNumber keep the last
                // radio choice.
                environmentType = DeviceType.getControlEnvironmentType()[position];
                getDataList("at");
                getDataList("ah");
                getDataList("co2");
                getDataList("lx");
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Marks the first time the fragment becomes visible; once true, it is never reset in this
        // class.
        if (isVisibleToUser && !isInit) {
            isInit = true;
        }
    }

    private boolean isInit;


    private void radioCheck() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Week and month share timeType 2 and differ only in timeNumber. An id not listed
                // here leaves both fields unchanged, and the four requests still run.
                switch (checkedId) {
                    case R.id.rb_today:
                        timeType = 1;
                        timeNumber = 24;
                        break;
                    case R.id.rb_week:
                        timeType = 2;
                        timeNumber = 7;
                        break;
                    case R.id.rb_month:
                        timeType = 2;
                        timeNumber = 30;
                        break;
                }
                getDataList("at");
                getDataList("ah");
                getDataList("co2");
                getDataList("lx");
            }
        });
    }


    /**
     * Fetches one series and renders it into its chart. Each call runs before() first and after()
     * in whichever callback fires, so one user action makes four paired calls. The series code
     * picks the chart: at goes to lineChart1, ah to lineChart2, co2 to lineChart3 and lx to
     * lineChart4. Any other code still sends a request but touches no chart.
     */
    void getDataList(final String type) {
        before();
        if (environmentType == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("plotId", landId);
            map.put("type", type);
            map.put("timeNumber", timeNumber);
            map.put("plantingStandardLifecycleId", lifeId);
            // Uses the hourly endpoint when timeType is 1 and the daily endpoint otherwise.
            // Tagging the request with the fragment groups it so OkGo can cancel it by that tag.
            PostRequest request = OkGo.post("https://api.farm.example/" + (timeType == 1 ? ApiConstant.ACTION_POST_DEVICE_LISTINTEVALHOUR : ApiConstant.ACTION_POST_DEVICE_LISTINTEVALDAY)).tag(this);
            // The body is the map as JSON; in the week view it would be plotId 5, type co2,
            // timeNumber 7 and plantingStandardLifecycleId 9 for a plot 5 and lifecycle 9.
            request.upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<EnvironmentModel>>() {
                @Override
                public void onMyError(Response response) {
                    // A failed request empties the chart and shows its no-data text, then a toast
                    // reports that there is no data.
                    after();
                    if (type.equals("at")) {
                        lineChart1.setData(null);
                        lineChart1.setNoDataText("暂时没有数据");
                        lineChart1.invalidate();
                    } else if (type.equals("ah")) {
                        lineChart2.setData(null);
                        lineChart2.setNoDataText("暂时没有数据");
                        lineChart2.invalidate();
                    } else if (type.equals("co2")) {
                        lineChart3.setData(null);
                        lineChart3.setNoDataText("暂时没有数据");
                        lineChart3.invalidate();
                    } else if (type.equals("lx")) {
                        lineChart4.setData(null);
                        lineChart4.setNoDataText("暂时没有数据");
                        lineChart4.invalidate();
                    }
                    tos(getString(R.string.nodata));
                }

                @Override
                public void onSuccess(Response<BaseModel<EnvironmentModel>> response) {
                    after();
                    KLog.e("11" + response.body());
                    // A response that arrives but reports success false blanks the chart the same
                    // way as an error, but shows no toast.
                    if (response.body().success) {
                        if (type.equals("at")) {
                            // A new LineChartUtils is built for each response and given the series
                            // data, the chart label and the primary text colour.
                            new LineChartUtils(getContext(), lineChart1).showLineChart(response.body().data, "空气温度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("ah")) {
                            new LineChartUtils(getContext(), lineChart2).showLineChart(response.body().data, "空气湿度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("co2")) {
                            new LineChartUtils(getContext(), lineChart3).showLineChart(response.body().data, "二氧化碳浓度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("lx")) {
                            new LineChartUtils(getContext(), lineChart4).showLineChart(response.body().data, "光照强度", getResources().getColor(R.color.text_primary));
                        }
                    } else {
                        if (type.equals("at")) {
                            lineChart1.setData(null);
                            lineChart1.setNoDataText("暂时没有数据");
                            lineChart1.invalidate();
                        } else if (type.equals("ah")) {
                            lineChart2.setData(null);
                            lineChart2.setNoDataText("暂时没有数据");
                            lineChart2.invalidate();
                        } else if (type.equals("co2")) {
                            lineChart3.setData(null);
                            lineChart3.setNoDataText("暂时没有数据");
                            lineChart3.invalidate();
                        } else if (type.equals("lx")) {
                            lineChart4.setData(null);
                            lineChart4.setNoDataText("暂时没有数据");
                            lineChart4.invalidate();
                        }
                    }
                }
            });
        } else {
            // The path carries the series, a window flag, the window length and the plot id. Both
            // branches use the same action constant and differ only in the flag segment. A month
            // of co2 gives the action followed by co2/2/30/ and then the land id. The lifecycle id
            // is not sent on this path.
            GetRequest request = OkGo.get("https://api.farm.example/" + (timeType == 1 ? (ApiConstant.ACTION_GET_DEVICE_LISTINTEVALDAY + type + "/1/") : (ApiConstant.ACTION_GET_DEVICE_LISTINTEVALDAY + type + "/2/")) + timeNumber + "/" + landId).tag(this);
            request.execute(new MyCallback<BaseModel<EnvironmentModel>>() {
                @Override
                public void onMyError(Response response) {
                    // Handles errors exactly as the POST branch does: blank chart, no-data text
                    // and a toast.
                    after();
                    if (type.equals("at")) {
                        lineChart1.setData(null);
                        lineChart1.setNoDataText("暂时没有数据");
                        lineChart1.invalidate();
                    } else if (type.equals("ah")) {
                        lineChart2.setData(null);
                        lineChart2.setNoDataText("暂时没有数据");
                        lineChart2.invalidate();
                    } else if (type.equals("co2")) {
                        lineChart3.setData(null);
                        lineChart3.setNoDataText("暂时没有数据");
                        lineChart3.invalidate();
                    } else if (type.equals("lx")) {
                        lineChart4.setData(null);
                        lineChart4.setNoDataText("暂时没有数据");
                        lineChart4.invalidate();
                    }
                    tos(getString(R.string.nodata));
                }

                @Override
                public void onSuccess(Response<BaseModel<EnvironmentModel>> response) {
                    after();
                    KLog.e("11" + response.body());
                    // Renders success and success-false responses exactly as the POST branch does.
                    if (response.body().success) {
                        if (type.equals("at")) {
                            new LineChartUtils(getContext(), lineChart1).showLineChart(response.body().data, "空气温度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("ah")) {
                            new LineChartUtils(getContext(), lineChart2).showLineChart(response.body().data, "空气湿度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("co2")) {
                            new LineChartUtils(getContext(), lineChart3).showLineChart(response.body().data, "二氧化碳浓度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("lx")) {
                            new LineChartUtils(getContext(), lineChart4).showLineChart(response.body().data, "光照强度", getResources().getColor(R.color.text_primary));
                        }
                    } else {
                        if (type.equals("at")) {
                            lineChart1.setData(null);
                            lineChart1.setNoDataText("暂时没有数据");
                            lineChart1.invalidate();
                        } else if (type.equals("ah")) {
                            lineChart2.setData(null);
                            lineChart2.setNoDataText("暂时没有数据");
                            lineChart2.invalidate();
                        } else if (type.equals("co2")) {
                            lineChart3.setData(null);
                            lineChart3.setNoDataText("暂时没有数据");
                            lineChart3.invalidate();
                        } else if (type.equals("lx")) {
                            lineChart4.setData(null);
                            lineChart4.setNoDataText("暂时没有数据");
                            lineChart4.invalidate();
                        }
                    }
                }
            });

        }
    }

    /**
     * Required by the refresh-listener interface; the body is empty, so a refresh call reloads
     * nothing.
     */
    @Override
    public void onRefresh() {

    }


}
