/*
 * Shows four soil line charts for one plot and reloads all of them when the user picks a time
 * range or an environment entry. The radio listener sets timeType and timeNumber, and the spinner
 * listener sets environmentType. Each then calls getDataList once per series key ("st", "sh",
 * "ec", "ph"). getDataList sends a JSON POST when environmentType is 0 and a path-built GET
 * otherwise. Every callback routes the result to the chart for its key: it draws the series
 * through LineChartUtils when the body reports success, and otherwise clears that chart to its
 * no-data text.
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

public class LandChartSoilFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.group)
    RadioGroup group;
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
     * Plot id sent as plotId in the POST body and as the last path segment of the GET.
     */
    private int landId;
    /**
     * Sent only in the POST branch, as plantingStandardLifecycleId; the GET path does not carry
     * it.
     */
    private int lifeId;
    /**
     * Length of the requested range: 24 for today, 7 for week, 30 for month, paired with timeType.
     */
    private int timeNumber;
    private boolean isInit;
    /**
     * 1 for today and 2 for week or month; it picks the HOUR or DAY POST endpoint and becomes the
     * "1" or "2" GET path segment.
     */
    private int timeType;
    /**
     * Stays 0 until a spinner item is clicked, so every load before that uses the POST branch.
     */
    private int environmentType;

    /**
     * Puts both ids into the arguments Bundle, which onInitIntent reads back under the same keys.
     */
    public static LandChartSoilFragment newInstance(int landId, int lifeId) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putInt("lifeId", lifeId);
        LandChartSoilFragment fragment = new LandChartSoilFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_soil_chart, null);
    }

    @Override
    protected void onInitIntent() {
        // Expects the arguments set by newInstance; a missing key reads as 0.
        landId = getArguments().getInt("landId");
        lifeId = getArguments().getInt("lifeId");
    }

    @Override
    protected void onInitView() {
        // The listener is registered before group.check so that the check, when it changes the
        // selection, runs the first load with the today range (timeType 1, timeNumber 24).
        radioCheck();
        group.check(R.id.rb_today);
        initSpinner();
    }

    private void initSpinner() {

        //下拉框
        environmentSpinner.setTextColor(Color.parseColor("#ff4D64FF"));
        environmentSpinner.setTintColor(R.color.base_4d);
        // The spinner's display list and getControlEnvironmentType() are indexed by the same
        // position, so both must stay in the same order and have the same length.
        environmentSpinner.attachDataSource(DeviceType.getControlEnvironment());
        environmentSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the clicked row to its environment type; any nonzero value switches later
                // loads to the GET branch.
                environmentType = DeviceType.getControlEnvironmentType()[position];
                // All four series are refetched, and the time range already chosen is kept.
                getDataList("st");
                getDataList("sh");
                getDataList("ec");
                getDataList("ph");
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//第一次显示Fragment
            if (!isInit) {
                isInit = true;
            }
        }
    }

    private void radioCheck() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the three cases leaves timeType and timeNumber unchanged, but the
                // four reloads below still run.
                switch (checkedId) {
                    case R.id.rb_month:
                        timeType = 2;
                        timeNumber = 30;
                        break;
                    case R.id.rb_week:
                        timeType = 2;
                        timeNumber = 7;
                        break;
                    case R.id.rb_today:
                        timeType = 1;
                        timeNumber = 24;
                        break;
                }
                getDataList("st");
                getDataList("sh");
                getDataList("ec");
                getDataList("ph");
            }
        });
    }


    @Override
    public void onRefresh() {

    }

    /**
     * Issues one asynchronous request for the series named by type. Four calls start four requests
     * in parallel, each pairing before() with after() in its callback. The type string is matched
     * again in the callback to pick the chart, so a key outside the four known ones fetches data
     * but updates no chart.
     */
    void getDataList(final String type) {
        before();
        GetRequest<BaseModel<EnvironmentModel>> environmentRequest;
        // With environmentType 0 the request is a JSON POST; any other value uses the GET endpoint
        // built from path segments.
        if (environmentType == 0) {
            // Body keys, for example with landId 12, today selected and type "st": plotId 12, type
            // "st", timeNumber 24, plantingStandardLifecycleId lifeId.
            Map map = new HashMap();
            map.put("plotId", landId);
            map.put("type", type);
            map.put("timeNumber", timeNumber);
            map.put("plantingStandardLifecycleId", lifeId);
            String urlData;
            // Today (timeType 1) posts to the HOUR endpoint constant; week and month post to the
            // DAY one.
            if (timeType == 1) {
                urlData = "https://api.agr.example/" + ApiConstant.ACTION_POST_DEVICE_LISTINTEVALHOUR;
            } else {
                urlData = "https://api.agr.example/" + ApiConstant.ACTION_POST_DEVICE_LISTINTEVALDAY;
            }
            // Tagging with the fragment groups these requests so OkGo can cancel them together by
            // tag.
            PostRequest<BaseModel<EnvironmentModel>> request = OkGo.post(urlData).tag(this);
            request.upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<EnvironmentModel>>() {
                @Override
                public void onSuccess(Response<BaseModel<EnvironmentModel>> response) {
                    after();
                    KLog.e("11" + response.body());
                    // The chart is drawn only when the body's success flag is true; a false flag
                    // takes the same clearing path as a network error.
                    if (response.body().success) {
                        if (type.equals("st")) {
                            // A new LineChartUtils is built for each response and draws the
                            // returned data on lineChart1 with its title and the text_primary
                            // color.
                            new LineChartUtils(getContext(), lineChart1).showLineChart(response.body().data, "土壤温度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("sh")) {
                            new LineChartUtils(getContext(), lineChart2).showLineChart(response.body().data, "土壤湿度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("ec")) {
                            new LineChartUtils(getContext(), lineChart3).showLineChart(response.body().data, "土壤EC", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("ph")) {
                            new LineChartUtils(getContext(), lineChart4).showLineChart(response.body().data, "土壤PH", getResources().getColor(R.color.text_primary));
                        }
                    } else {
                        if (type.equals("st")) {
                            // Setting null data, then the no-data text, then invalidating makes
                            // the chart redraw empty instead of keeping the curve from the
                            // previous range.
                            lineChart1.setData(null);
                            lineChart1.setNoDataText("暂时没有数据");
                            lineChart1.invalidate();
                        } else if (type.equals("sh")) {
                            lineChart2.setData(null);
                            lineChart2.setNoDataText("暂时没有数据");
                            lineChart2.invalidate();
                        } else if (type.equals("ec")) {
                            lineChart3.setData(null);
                            lineChart3.setNoDataText("暂时没有数据");
                            lineChart3.invalidate();

                        } else if (type.equals("ph")) {
                            lineChart4.setData(null);
                            lineChart4.setNoDataText("暂时没有数据");
                            lineChart4.invalidate();
                        }
                    }
                }

                @Override
                public void onMyError(Response response) {
                    // after() runs on the error path too, so each before() from getDataList is
                    // matched.
                    after();
                    if (type.equals("st")) {
                        lineChart1.setData(null);
                        lineChart1.setNoDataText("暂时没有数据");
                        lineChart1.invalidate();
                    } else if (type.equals("sh")) {
                        lineChart2.setData(null);
                        lineChart2.setNoDataText("暂时没有数据");
                        lineChart2.invalidate();
                    } else if (type.equals("ec")) {
                        lineChart3.setData(null);
                        lineChart3.setNoDataText("暂时没有数据");
                        lineChart3.invalidate();

                    } else if (type.equals("ph")) {
                        lineChart4.setData(null);
                        lineChart4.setNoDataText("暂时没有数据");
                        lineChart4.invalidate();
                    }
                }
            });
        } else {
            // Both branches use the same DAY constant and differ only in the range flag. For
            // example, type "sh", week and landId 12 give ACTION_GET_DEVICE_LISTINTEVALDAY +
            // "sh/2/7/12".
            String time;
            if (timeType == 1) {
                time = ApiConstant.ACTION_GET_DEVICE_LISTINTEVALDAY + type + "/" + "1" + "/" + timeNumber + "/" + landId;
            } else {
                time = ApiConstant.ACTION_GET_DEVICE_LISTINTEVALDAY + type + "/" + "2" + "/" + timeNumber + "/" + landId;
            }
            // The GET is tagged with the fragment like the POST, so both kinds of request can be
            // cancelled by the same tag.
            environmentRequest = OkGo.get("https://api.agr.example/" + time).tag(this);
            environmentRequest.execute(new MyCallback<BaseModel<EnvironmentModel>>() {
                @Override
                public void onSuccess(Response<BaseModel<EnvironmentModel>> response) {
                    after();
                    KLog.e("11" + response.body());
                    // Same routing as the POST branch: success draws the chart for type, and
                    // anything else clears it.
                    if (response.body().success) {
                        if (type.equals("st")) {
                            new LineChartUtils(getContext(), lineChart1).showLineChart(response.body().data, "土壤温度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("sh")) {
                            new LineChartUtils(getContext(), lineChart2).showLineChart(response.body().data, "土壤湿度", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("ec")) {
                            new LineChartUtils(getContext(), lineChart3).showLineChart(response.body().data, "土壤EC", getResources().getColor(R.color.text_primary));
                        } else if (type.equals("ph")) {
                            new LineChartUtils(getContext(), lineChart4).showLineChart(response.body().data, "土壤PH", getResources().getColor(R.color.text_primary));
                        }
                    } else {
                        if (type.equals("st")) {
                            lineChart1.setData(null);
                            lineChart1.setNoDataText("暂时没有数据");
                            lineChart1.invalidate();
                        } else if (type.equals("sh")) {
                            lineChart2.setData(null);
                            lineChart2.setNoDataText("暂时没有数据");
                            lineChart2.invalidate();
                        } else if (type.equals("ec")) {
                            lineChart3.setData(null);
                            lineChart3.setNoDataText("暂时没有数据");
                            lineChart3.invalidate();

                        } else if (type.equals("ph")) {
                            lineChart4.setData(null);
                            lineChart4.setNoDataText("暂时没有数据");
                            lineChart4.invalidate();
                        }
                    }
                }

                @Override
                public void onMyError(Response response) {
                    // On error the chart for type is cleared to its no-data text, as in the POST
                    // branch.
                    after();
                    if (type.equals("st")) {
                        lineChart1.setData(null);
                        lineChart1.setNoDataText("暂时没有数据");
                        lineChart1.invalidate();
                    } else if (type.equals("sh")) {
                        lineChart2.setData(null);
                        lineChart2.setNoDataText("暂时没有数据");
                        lineChart2.invalidate();
                    } else if (type.equals("ec")) {
                        lineChart3.setData(null);
                        lineChart3.setNoDataText("暂时没有数据");
                        lineChart3.invalidate();

                    } else if (type.equals("ph")) {
                        lineChart4.setData(null);
                        lineChart4.setNoDataText("暂时没有数据");
                        lineChart4.invalidate();
                    }
                }
            });
        }
    }
}
