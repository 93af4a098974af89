/*
 * Draws one AccumulatedTemperatureBean list in two charts: a CombinedChart and a MyLineChart. Each
 * chart is wrapped in a helper that onInitView builds around the bound view. refreshData then
 * hands the same list to both helpers.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.AccumulatedTemperatureBean;
import com.cyletor.agr.util.CombinedChartUtils;
import com.cyletor.agr.util.LineChartUtils;
import com.cyletor.agr.view.MyLineChart;

import java.util.List;

public class ATCumulativeCurveFragment extends BaseFragment {

    @BindView(R.id.line_chart1)
    CombinedChart lineChart1;
    @BindView(R.id.line_chart2)
    MyLineChart lineChart2;
    private View mView;
    /**
     * The helpers keep the bound chart views. Because they are created in onInitView, calling
     * refreshData earlier throws a NullPointerException.
     */
    private CombinedChartUtils combinedChart1;
    private LineChartUtils lineChartUtils2;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_at_cumulative_curve, null);
        return mView;
    }

    public ATCumulativeCurveFragment() {
    }

    public static ATCumulativeCurveFragment newInstance() {
        Bundle bundle = new Bundle();
        ATCumulativeCurveFragment fragment = new ATCumulativeCurveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        combinedChart1 = new CombinedChartUtils(getContext(),lineChart1);
        lineChartUtils2 = new LineChartUtils(getContext(), lineChart2);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {

    }

    public void refreshData(List<AccumulatedTemperatureBean> data) {
        // Each helper gets a label string plus resource colours: two for the combined chart and
        // three for the line chart. getResources needs the fragment to be attached when this runs.
        combinedChart1.showData(data, "积温", getResources().getColor(R.color.base_40), getResources().getColor(R.color.yellow_F19D41));
        lineChartUtils2.showLineChart3(data, "日温", getResources().getColor(R.color.base_F0593B), getResources().getColor(R.color.green_3BF06E), getResources().getColor(R.color.base_773BF0));
    }
}
