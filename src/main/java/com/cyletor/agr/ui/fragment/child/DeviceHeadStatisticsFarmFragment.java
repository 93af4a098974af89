/*
 * Shows a donut pie chart of the offline and online device shares for one garden. The garden id
 * comes from the arguments bundle or from updateId. onInitData calls before() and then issues a
 * GET whose URL ends with the id, and both callbacks call after(). On success, setData builds two
 * slices from the response data and redraws the chart. initChart configures the chart once in
 * onInitView, and selecting a slice only writes a log line.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceStatusStatisticsBean;

import java.util.ArrayList;

public class DeviceHeadStatisticsFarmFragment extends BaseFragment implements
        OnChartValueSelectedListener {
    @BindView(R.id.chart)
    PieChart chart;
    private View mView;
    private int gardenId;
    private Typeface tfRegular;
    private Typeface tfLight;


    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.layout_prototype_statistics_head_farm, null);
        return mView;
    }


    public static DeviceHeadStatisticsFarmFragment newInstance(int gardenId) {
        Bundle bundle = new Bundle();
        DeviceHeadStatisticsFarmFragment deviceStatisticsFragment = new DeviceHeadStatisticsFarmFragment();
        bundle.putInt("gardenId", gardenId);
        deviceStatisticsFragment.setArguments(bundle);
        return deviceStatisticsFragment;
    }



    @Override
    protected void onInitView() {
        initChart();
    }

    @Override
    protected void onInitIntent() {
        // A missing id becomes -1, and that value is appended to the request URL as is.
        gardenId = getArguments().getInt("gardenId", -1);
        // createFromAsset throws if the font file is not in assets.
        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
    }

    @Override
    protected void onInitData() {
        before();
        getData();
    }

    /**
     * Switches to another garden and fetches again by rerunning onInitData.
     */
    void updateId(int gardenId) {
        this.gardenId = gardenId;
        onInitData();
    }

    void initChart() {
        // Set basic chart properties
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        // A coefficient near 1 lets a flung chart keep spinning and slow down gradually.
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setExtraOffsets(26f, 5f, 26f, 5f);

        // This angle is replaced by the setRotationAngle(0) call below, so the chart starts at 0.
        chart.setRotationAngle(15);
        chart.setCenterText(generateCenterSpannableText());

        chart.setDrawHoleEnabled(true);

        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius. The hole covers 58 percent and the
        // translucent ring reaches 61, leaving a 3-percent ring.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        // add a selection listener
        chart.setOnChartValueSelectedListener(this);
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // entry label styling
        chart.setEntryLabelColor(getResources().getColor(R.color.base_e6));

        chart.setEntryLabelTextSize(12f);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // Labels are not drawn on the slices, so the label text shows only in the legend.
        chart.setDrawEntryLabels(false);

    }

    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("设备统计");
        return s;
    }


    /**
     * Legend label prefixes in slice order, offline first, matching the order of the two colors in
     * setData.
     */
    String[] parties = new String[]{"设备离线", "设备在线",};

    /**
     * Adds the offline entry first, then the online entry, each labelled with its prefix, the raw
     * value and "%". Because the chart uses percent values, each slice shows its share of the
     * total. Values 25 and 75 show as 25% and 75%, and so do values 1 and 3, although their labels
     * read 1% and 3%.
     */
    private void setData(DeviceStatusStatisticsBean deviceStatusStatisticsBean) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        {
            float val = deviceStatusStatisticsBean.getNotOnline();
            entries.add(new PieEntry(val,
                    parties[0 % parties.length] + " " +
                            deviceStatusStatisticsBean.getNotOnline() + "%"));
        }
        {
            float val = deviceStatusStatisticsBean.getOnline();
            entries.add(new PieEntry(val,
                    parties[1 % parties.length] + " " +
                            deviceStatusStatisticsBean.getOnline() + "%"));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);

        // The later setSliceSpace(1f) replaces this value.
        dataSet.setSliceSpace(5f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(Color.BLACK);
        // Values are drawn outside the slices and joined to them by black lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // slice colors: offline, online
        ArrayList<Integer> colors = new ArrayList<Integer>();
        dataSet.setSliceSpace(1f);
        colors.add(Color.rgb(56, 76, 135));
        colors.add(Color.rgb(77, 122, 255));
        dataSet.setHighlightEnabled(true);


        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // With the chart passed in, the formatter adds "%" because the chart uses percent values.
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.base_black));
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        // update pie chart
        chart.invalidate();
    }


    /**
     * 设备总状态统计
     */
    private void getData() {
        // The chart is filled only when the response reports success and carries data. Otherwise
        // the chart keeps its previous data or its no-data text.
        OkGo.<BaseModel<DeviceStatusStatisticsBean>>get("https://api.farm-iot.example/" + ApiConstant.ACTION_GET_V2_STATFACILITYFORMINBYGARDENID + gardenId).tag(this)
                .execute(new MyCallback<BaseModel<DeviceStatusStatisticsBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceStatusStatisticsBean>> response) {
                        after();
                        if (response.body().success && response.body().data != null) {
                            setData(response.body().data);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }


                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry is ignored. Otherwise the value and indices are only logged.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
