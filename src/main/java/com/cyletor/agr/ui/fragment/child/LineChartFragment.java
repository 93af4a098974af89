/*
 * Shows one kind of sensor reading for a plot as a line chart. newInstance stores the lifecycle
 * id, plot id and type name in the arguments, and onInitIntent reads them back. onInitView sets
 * the time mode and window and styles the chart, then onInitData posts a request whose result goes
 * to showLineChart. showLineChart turns the returned points into chart entries, filling some null
 * readings from their neighbors, and sets the x labels. It then sizes the y axis from the data and
 * the upper limit and draws the upper and lower limits as lines. The axes, legend and description
 * fetched in initChart are kept in fields so later calls can change them.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EnvironmentModel;
import com.cyletor.agr.view.LineChartMarkView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the chart value-selection callbacks, which here only log.
 */
@SuppressLint("NewApi")
public class LineChartFragment extends BaseFragment implements OnChartValueSelectedListener {

    private int timeType;//1按小时 其他按天
    /**
     * Sent as plantingStandardLifecycleId, or -1 when the argument is absent.
     */
    private int id;

    /**
     * Sent as plotId, or -1 when the argument is absent.
     */
    private int landId;

    /**
     * Sent as timeNumber with each request; onInitView sets it to 24.
     */
    private int timeNumber;

    /**
     * Kept in a field so the success callback can set its text after initChart has created it.
     */
    private Description description;

    /**
     * Fetched in initChart and reused by showLineChart to set the x labels, the y range and the
     * limit lines.
     */
    private XAxis xAxis;

    private YAxis leftYAxis;
    private YAxis rightYaxis;

    private Legend legend;

    /**
     * Display name of the reading, such as 空气温度. getTypes maps it to the request code and
     * getTypeUnits maps it to the legend label.
     */
    private String deviceType;

    @BindView(R.id.line_chart1)
    LineChart lineChart1;

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.activity_environment_detail, null);
    }

    /**
     * The plantId parameter is stored under the key landId, which onInitIntent reads back as the
     * plot id sent with the request.
     */
    public static LineChartFragment newInstance(int plantingStandardLifecycleId, int plantId, String deviceType) {
        Bundle args = new Bundle();
        LineChartFragment fragment = new LineChartFragment();
        args.putInt("id", plantingStandardLifecycleId);
        args.putInt("landId", plantId);
        args.putString("deviceType", deviceType);

        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void onInitIntent() {
        id = getArguments().getInt("id", -1);
        landId = getArguments().getInt("landId", -1);
        // May be null when not supplied. getTypes and getTypeUnits then return an empty string,
        // because their equals calls are made on the constant, not on the argument.
        deviceType = getArguments().getString("deviceType");
    }

    @Override
    protected void onInitView() {


        // getDataList reads timeType and timeNumber, so both are set here before onInitData
        // requests data. timeType 1 selects the hourly endpoint.
        timeType = 1;
        timeNumber = 24;

        initChart(lineChart1);

    }

    @Override
    protected void onInitData() {
        // Uses the deviceType read in onInitIntent, so the arguments must already be loaded.
        getDataList(deviceType);
    }

    /**
     * 表格视图初始化
     *
     */
    private void initChart(LineChart lineChart) {

        lineChart.setDrawGridBackground(true);
        lineChart.setDrawBorders(true);
        lineChart.setDragEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setBorderColor(getResources().getColor(R.color.base_E0));
        lineChart.setGridBackgroundColor(Color.WHITE);
        lineChart.setBackgroundColor(Color.WHITE);

        //**************** 控制图表外观 ****************//

        //设置描述文本
        description = new Description();
        description.setEnabled(false);
        description.setTextSize(11f);
        description.setXOffset(0f);

        lineChart.setDescription(description);


        //**************** X轴设置显示位置在底部 ****************//
        xAxis = lineChart.getXAxis();

        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();

        // setMarkerView reads xAxis.getValueFormatter(), so it must run after xAxis has been
        // fetched above.
        setMarkerView();

        xAxis.setGridColor(getResources().getColor(R.color.base_E0));
        xAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
        leftYAxis.setGridColor(getResources().getColor(R.color.base_E0));
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
        rightYaxis.setGridColor(getResources().getColor(R.color.base_E0));
        rightYaxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);//横坐标最小值
        xAxis.setLabelCount(8, false);//设置显示多少个值
        // With a granularity of 1 the x labels step by whole indices, matching the entry x values
        // and the label array that showLineChart installs.
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(-45f);

        //**************** 左侧Y轴设置 ****************//
        leftYAxis.setAxisMinimum(0f);//纵坐标最小值 从0开始
        rightYaxis.setAxisMinimum(0f);//纵坐标最小值 从0开始
        // Only the left axis is shown. The right axis still gets a minimum and colors, but it is
        // disabled.
        rightYaxis.setEnabled(false);

        //限制线的画法 位于下层 不会覆盖在折线的上层
        leftYAxis.setDrawLimitLinesBehindData(true);
        //底部限制线画法 位于下层 不会覆盖在折线的上层
        xAxis.setDrawLimitLinesBehindData(true);

        //控制纵坐标的标签数量
        leftYAxis.setLabelCount(8);

        //**************** 折线图例 标签 设置 ****************//
        //获取图标的图例对象
        legend = lineChart.getLegend();
        //设置显示类型为线
        legend.setForm(Legend.LegendForm.LINE);
        //大小
        //设置图列标签的尺寸
        legend.setTextSize(12f);
        //颜色
        //设置图列标签的文本颜色
        legend.setTextColor(getResources().getColor(R.color.base_text7F));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * 点标点的设置
     *
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {

        lineDataSet.setColor(color);//折线
        lineDataSet.setCircleColor(color);//点颜色
        lineDataSet.setLineWidth(3f);//线宽
        lineDataSet.setCircleRadius(5f);//点半径
        lineDataSet.setDrawCircleHole(true);//点空心设置

        lineDataSet.setValueTextSize(10f);//显示的x轴对应y轴的值，例如该点为5，字体大小
        lineDataSet.setDrawFilled(false);//不填充折线下方区域

        //设置图例线宽
        lineDataSet.setFormLineWidth(3f);
        // 设置图例标签的大小 DataSet
        lineDataSet.setFormSize(15.f);
        // A null mode falls back to cubic Bezier. The only caller in this class passes
        // CUBIC_BEZIER.
        if (mode == null) {
            //设置曲线展示为圆滑曲线（如果不设置则直线居多）
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * MarkView，即点击图表中的点时弹出的视图设置
     *
     */
    public void setMarkerView() {
        // The marker is built with the x formatter current at this point, before showLineChart
        // installs its index formatter.
        LineChartMarkView mv = new LineChartMarkView(getContext(), xAxis.getValueFormatter());
        // Set the marker to the chart
        mv.setChartView(lineChart1);
        lineChart1.setMarker(mv);
        lineChart1.invalidate(); // refresh
    }


    /**
     * Replaces the chart contents with one data set built from datas. Entry x values are the list
     * indexes, the x labels come from each point's unit field, and type becomes the data set label
     * shown in the legend. A null datas or a null point list throws NullPointerException.
     */
    public void showLineChart(EnvironmentModel datas, String type, int color) {


        List<EnvironmentModel.VosBean> vos = datas.getVos();
        List<Entry> yList = new ArrayList<>();
        String[] datass = new String[vos.size()];
        String[] timess = new String[vos.size()];

        // Largest non-null reading, starting at 0 so negative readings never raise it. It drives
        // the y axis maximum below.
        Double yMaxValue = 0.0;


        for (int i = 0; i < vos.size(); i++) {
            EnvironmentModel.VosBean vosBean = vos.get(i);
            datass[i] = vosBean.getUnit();
            Double aDouble = vosBean.getVal();
            timess[i] = aDouble + "";

            // A null reading still gets an entry marked with the error drawable, unless it is the
            // last point.
            if (aDouble == null) {
                float value = 0f;
                // A null first value becomes 0, or NaN when the second value is also null or
                // missing.
                if (i == 0) {
                    // vos.get(i + 1) is only reached when there are at least two points, because
                    // the size check short-circuits first.
                    if (vos.size() == 1 || vos.get(i + 1).getVal() == null) {
                        value = Float.NaN;
                    }
                } else {
                    // 最后一个值为空时不再添加点，结束遍历
                    if (i == vos.size() - 1) {
                        break;
                    }

                    // Example: readings 10, null, 14 give 12 at the middle index, and 10, null,
                    // null give 10. Readings null, null, 14 give NaN at both nulls, because a null
                    // previous value decides before the next one is considered.
                    if (vos.get(i - 1).getVal() != null && vos.get(i + 1).getVal() != null) {
                        value = (vos.get(i - 1).getVal().floatValue() + vos.get(i + 1).getVal().floatValue()) / 2;
                    } else if (vos.get(i - 1).getVal() != null) {
                        value = vos.get(i - 1).getVal().floatValue();
                    } else if (vos.get(i - 1).getVal() == null) {
                        value = Float.NaN;
                    }
                }
                // Filled-in values are never counted in yMaxValue.
                Entry entry = new Entry(i, value, getResources().getDrawable(R.drawable.img_error_data));
                yList.add(entry);
            } else {
                if (aDouble > yMaxValue)
                    yMaxValue = aDouble;

                Entry entry = new Entry(i, aDouble.floatValue());
                yList.add(entry);
            }
        }


        /**
         * 给下方时间点赋值
         */
        xAxis.setValueFormatter(new IndexAxisValueFormatter(datass));


        Double yMaxCount;// y轴最大值

        // The axis top is a third above the larger of the upper limit and the data maximum,
        // rounded up. Example: maxVal 30 with data peaking at 25 gives ceil(30 + 10) = 40. No
        // maxVal and a peak of 7.5 gives ceil(7.5 + 2.5) = 10.
        if (datas.getMaxVal() != null && datas.getMaxVal() > yMaxValue) {

            yMaxCount = Math.ceil(datas.getMaxVal() + datas.getMaxVal() / 3);

            leftYAxis.setAxisMaximum(yMaxCount.floatValue());//纵坐标最大值
        } else {

            // When all readings are null, zero or negative, yMaxValue stays 0, so the axis gets a
            // fixed top of 1.2 instead of ceil(0) = 0.
            if (yMaxValue == 0) {
                leftYAxis.setAxisMaximum(1.2f);

            } else {
                yMaxCount = Math.ceil(yMaxValue + yMaxValue / 3);

                leftYAxis.setAxisMaximum(yMaxCount.floatValue());

            }

        }


        LineDataSet lineDataSet = new LineDataSet(yList, type);
        //图表设置  LineDataSet.Mode.CUBIC_BEZIER
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.CUBIC_BEZIER);

        // Limit lines from an earlier call are removed first, so repeated loads do not stack them.
        leftYAxis.removeAllLimitLines();
        // 限制线（展示正常范围）

        if (datas.getMaxVal() != null) {
            // The upper limit is drawn with its label at the top right and is skipped when maxVal
            // is null.
            LimitLine limitLeft2Max2 = new LimitLine(datas.getMaxVal().floatValue(), "上限");
            limitLeft2Max2.setLineWidth(1f);
            limitLeft2Max2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            limitLeft2Max2.enableDashedLine(0, 0, 0);
            limitLeft2Max2.setTextColor(getResources().getColor(R.color.yellow_textED));
            limitLeft2Max2.setLineColor(getResources().getColor(R.color.yellow_textED));
            limitLeft2Max2.setTextSize(10f);
            leftYAxis.addLimitLine(limitLeft2Max2);
        }

        if (datas.getMinVal() != null) {
            // The lower limit is drawn with its label at the bottom right and is skipped when
            // minVal is null.
            LimitLine limitLeft = new LimitLine(datas.getMinVal().floatValue(), "下限");
            limitLeft.setLineWidth(1f);
            limitLeft.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            limitLeft.enableDashedLine(0, 0, 0);
            limitLeft.setTextColor(getResources().getColor(R.color.base_textD9));
            limitLeft.setLineColor(getResources().getColor(R.color.base_textD9));
            limitLeft.setTextSize(10f);
            leftYAxis.addLimitLine(limitLeft);
        }
        lineDataSet.setDrawValues(false);

        // When the chart already holds data, its values are cleared and the minimum zoom is reset
        // to 1 before the new data replaces it.
        if (lineChart1.getLineData() != null) {
            lineChart1.getLineData().clearValues();
            lineChart1.setScaleMinima(1f, 1f);
        }
        lineChart1.clearAnimation();

        // Both axes animate over 1500 ms when the new data is drawn.
        lineChart1.animateY(1500);
        lineChart1.animateX(1500);

        LineData data = new LineData(lineDataSet);
        lineChart1.setData(data);
        lineChart1.invalidate();
    }


    /**
     * Posts the query as a JSON body. timeType 1 selects the hourly endpoint and any other value
     * selects the daily one. before() is called first, and after() is called in both the error and
     * the success callbacks.
     */
    void getDataList(String type) {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", landId);
        // An unmatched type name, or 健康虫害, is sent as an empty code.
        map.put("type", getTypes(type));
        map.put("timeNumber", timeNumber);
        map.put("plantingStandardLifecycleId", id);

        PostRequest<BaseModel<EnvironmentModel>> post = OkGo.<BaseModel<EnvironmentModel>>post("https://api.sensor-platform.example/" + (timeType == 1 ? ApiConstant.ACTION_POST_DEVICE_LISTINTEVALHOUR : ApiConstant.ACTION_POST_DEVICE_LISTINTEVALDAY))
                .tag(this)
                .upJson(new JSONObject(map));
        post.execute(new MyCallback<BaseModel<EnvironmentModel>>() {
            @Override
            public void onMyError(Response response) {
                // On error the old chart values are cleared and the nodata message is shown.
                after();
                if (lineChart1.getLineData() != null) {
                    lineChart1.getLineData().clearValues();
                }
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(final Response<BaseModel<EnvironmentModel>> response) {
                after();
                KLog.e("11" +response.body()+"" );
                // Only a body with success set reaches the chart. Otherwise nothing is drawn or
                // cleared.
                if (response.body().success) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 时 means hours and 天 means days, matching timeType.
                            description.setText(timeType == 1 ? "单位：时" : "单位：天");
                        }
                    });

                    // The legend label is the unit string for the type, and the line uses the
                    // text_primary color.
                    showLineChart(response.body().data, getTypeUnits(type), getResources().getColor(R.color.text_primary));
                }
            }
        });
    }

    /**
     * Maps a display name to the code the server expects in type. 健康虫害 and any unmatched or null
     * name give an empty string.
     */
    private String getTypes(String type) {
        if ("空气温度".equals(type)) {
            return "at";
        } else if ("空气湿度".equals(type)) {
            return "ah";
        }else if ("二氧化碳浓度".equals(type)) {
            return "co_t";
        }else if ("光照强度".equals(type)) {
            return "lx";
        }else if ("土壤温度".equals(type)) {
            return "st";
        }else if ("土壤湿度".equals(type)) {
            return "sh";
        }else if ("土壤EC".equals(type)) {
            return "ec";
        }else if ("土壤PH".equals(type)) {
            return "ph";
        }else if ("气象风向".equals(type)) {
            return "wd";
        }else if ("气象风速".equals(type)) {
            return "ws";
        }else if ("气象气压".equals(type)) {
            return "ap";
        }else if ("气象雨量".equals(type)) {
            return "rain";
        }else if ("健康果径".equals(type)) {
            return "fd";
        }else if ("健康虫害".equals(type)) {
            return "";
        }else {
            return "";
        }
    }

    /**
     * Maps a display name to the legend label with its unit. Only unmatched or null names give an
     * empty string.
     */
    private String getTypeUnits(String type) {
        if ("空气温度".equals(type)) {
            return " 单位：℃";
        } else if ("空气湿度".equals(type)) {
            return " 单位：%RH";
        }else if ("二氧化碳浓度".equals(type)) {
            return " 单位：PPM";
        }else if ("光照强度".equals(type)) {
            return " 单位：LUX";
        }else if ("土壤温度".equals(type)) {
            return " 单位：℃";
        }else if ("土壤湿度".equals(type)) {
            return " 单位：%RH";
        }else if ("土壤EC".equals(type)) {
            return " 单位：mS/cm";
        }else if ("土壤PH".equals(type)) {
            return " 单位：无";
        }else if ("气象风向".equals(type)) {
            return " 单位：°";
        }else if ("气象风速".equals(type)) {
            return " 单位：m/s";
        }else if ("气象气压".equals(type)) {
            return " 单位：Pa";
        }else if ("气象雨量".equals(type)) {
            return " 单位：mm";
        }else if ("健康果径".equals(type)) {
            return " 单位：cm";
        }else if ("健康虫害".equals(type)) {
            return " 单位：个";
        }else {
            return "";
        }
    }

    /**
     * Only logs the selected entry and changes no chart state.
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
