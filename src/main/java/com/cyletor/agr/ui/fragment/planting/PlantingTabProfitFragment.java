/*
 * Shows a plot's earnings: a paged list of recovery income, the income, expense and profit totals,
 * and a pie chart of how the expense splits across its items. Loading depends on tab visibility
 * and on bus events. The first show of the tab runs both getList and getRevenueData with the page
 * reset to 1, and so does each plot change or refresh event that arrives while the tab is shown. A
 * plot change that arrives while the tab is hidden only sets isUpdate, and the reload waits for
 * the next show. The list request and the totals request are independent, so a failure in one
 * leaves the other's views as they are.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.IncomeListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecoveryListModel;
import com.cyletor.agr.model.RevenueModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PlantingTabProfitFragment extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * Root view inflated in addContentView and handed back to the base class.
     */
    private View mView;
    private String landName;//地块名称
    private int landId;//地块Id
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.income_rv)
    RecyclerView incomeRv;
    @BindView(R.id.chart)
    PieChart chart;
    /**
     * Feeds incomeRv and is created in initIncomeAdapter; the success path of getList uses it
     * without a null check, so it has to exist before any list reply arrives.
     */
    private IncomeListAdapter incomeListAdapter;
    @BindView(R.id.expenses_tv)
    TextView expensesTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    /**
     * Next page to request, counted from 1; reset to 1 before each full reload and raised by one
     * after each successful page, so after pages 1 and 2 have loaded it holds 3.
     */
    private int mIndex = 1;
    /**
     * Set when a plot change arrives while the tab is hidden; the next show reloads and clears it.
     */
    private boolean isUpdate;
    /**
     * Last value given to setUserVisibleHint; the event handlers reload only while it is true.
     */
    private boolean isVisibleToUser;
    /**
     * Turns true on the first show so that the initial load runs once.
     */
    private boolean isInit;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_planting_tab_profit, null);
        return mView;
    }

    /**
     * Puts the plot name and id into the arguments under the keys that onInitIntent reads back.
     */
    public static PlantingTabProfitFragment newInstance(String name, int landId) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", name);
        PlantingTabProfitFragment fragment = new PlantingTabProfitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitView() {
        initIncomeAdapter();
        initChart();
    }

    @Override
    protected void onInitIntent() {
        // The check is needed because EventBus throws when a subscriber that is already registered
        // is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        landName = getArguments().getString("landName");
        landId = getArguments().getInt("landId");
    }

    /***
     * 初始化适配器
     **/
    private void initIncomeAdapter() {
        incomeRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The empty view fills the list area whenever the adapter holds no rows.
        View view = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        incomeListAdapter = new IncomeListAdapter();
        incomeListAdapter.setEmptyView(view);
        incomeRv.setAdapter(incomeListAdapter);
        // Scrolling to the end of the list asks for the next page; getList sends mIndex, which the
        // last successful page has already advanced.
        incomeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, incomeRv);
    }

    /***
     * 获取回收收益列表
     **/
    void getList() {
        // The JSON body carries the plot id, the page number as "current" and a page size of 10,
        // which is also the full-page threshold used below.
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("plotId", landId);
        stringMap.put("current", mIndex);
        stringMap.put("size", 10);
        // Tagged with this fragment so that OkGo can look up or cancel its requests by that tag.
        PostRequest request = OkGo.<BaseModel<RecoveryListModel>>post("https://api.farm-cloud.example/" + ApiConstant.ACTION_POST_RECOVERYINCOMEPAGE)
                .tag(this)
                .upJson(new JSONObject(stringMap));
        request.execute(new MyCallback<BaseModel<RecoveryListModel>>() {

            @Override
            public void onMyError(Response<BaseModel<RecoveryListModel>> response) {
                // A later page that fails keeps the rows shown, and its footer offers the page
                // again. Any other failure empties the list, so rows from an earlier plot are not
                // left on screen.
                if (mIndex > 1) {
                    incomeListAdapter.loadMoreFail();
                } else if (incomeListAdapter != null) {
                    incomeListAdapter.getData().clear();
                    incomeListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<RecoveryListModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Page 1 replaces the rows, so a reload after a plot change or refresh does
                    // not append to the old list; any later page appends.
                    if (mIndex == 1) {
                        after();
                        incomeListAdapter.setEnableLoadMore(true);
                        if (incomeListAdapter.getData() != null) {
                            incomeListAdapter.getData().clear();
                        }
                        incomeListAdapter.setNewData(response.body().data.getRecords());
                    } else {
                        incomeListAdapter.addData(response.body().data.getRecords());
                    }
                    // A page of 10 or more rows means more may follow, so the footer stays ready
                    // for another page; a shorter, empty or null page ends loading. For example, 7
                    // rows call loadMoreEnd and no further page is requested.
                    if (response.body().data.getRecords() != null &&
                            response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= 10) {
                        incomeListAdapter.loadMoreComplete();
                    } else {
                        incomeListAdapter.loadMoreEnd();
                    }
                    // Advances only on success, so a page that fails is requested again under the
                    // same number.
                    mIndex++;
                    incomeListAdapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, the rows already shown stay and the footer
                    // shows the end; on page 1, loading more is enabled again.
                    if (incomeListAdapter.getData().size() != 0) {
                        incomeListAdapter.loadMoreEnd(false);
                    }
                    if (mIndex == 1) {
                        incomeListAdapter.setEnableLoadMore(true);
                    } else {
                        incomeListAdapter.loadMoreEnd(false);
                    }
                }
            }
        });
    }

    /***
     * 初始化图表
     **/
    void initChart() {
        // Percent mode shows each slice as its share of the sum of all entries, and the formatter
        // set in setData prints it with a percent sign.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setDragDecelerationFrictionCoef(0.95f);
        // The wide left and right offsets leave room for the value labels drawn outside the
        // slices.
        chart.setExtraOffsets(26.f, 5.f, 26.f, 5.f);
        chart.setRotationAngle(15f);
        chart.setCenterText(generateCenterSpannableText());
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.setOnChartValueSelectedListener(this);
        // The animation runs here once, during setup; later data in setData is only redrawn
        // through invalidate.
        chart.animateY(1400, Easing.EaseInOutQuad);

        // The legend sits vertically on the right, outside the chart area, and lists the label of
        // each expense item.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // entry label styling  图上标签颜色
        chart.setEntryLabelColor(getResources().getColor(R.color.base_e6));
        chart.setEntryLabelTextSize(12f);
        // Slice labels are off, so item names appear only in the legend; the label color and size
        // above apply only if labels are turned on again.
        chart.setDrawEntryLabels(false);
    }

    //圆环里面内容
    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("支出统计");
        return s;
    }

    /**
     * Builds one slice per expense item with the value expend / allExpense: items of 30 and 90
     * with a total of 120 give 0.25 and 0.75, shown as 25% and 75%. A null list clears the chart
     * and shows the no-data text, while an empty list still sets an empty data set. A total of
     * zero gives infinite or NaN values in floating-point division.
     */
    private void setData(List<RevenueModel.ExpendDetailBean> expendDetailBeans, double allExpense) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (expendDetailBeans != null) {

            for (int i = 0; i < expendDetailBeans.size(); i++) {
                PieEntry bean = new PieEntry((float) (expendDetailBeans.get(i).getExpend() / allExpense), expendDetailBeans.get(i).getProperty());
                entries.add(bean);
            }
            PieDataSet dataSet = new PieDataSet(entries, "");

            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(5f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            dataSet.setValueLinePart1OffsetPercentage(80.f);
            dataSet.setValueLineColor(Color.BLACK);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            // line between slices
            dataSet.setSliceSpace(1f);
            dataSet.setHighlightEnabled(true);
            // Slices take these colors in order and start again from the first when there are more
            // slices than colors.
            ArrayList<Integer> colors = new ArrayList<>();

            int[] customColors = new int[]{
                    Color.rgb(200, 172, 255),
            };
            colors.add(Color.rgb(56, 76, 135));
            colors.add(Color.rgb(77, 122, 255));
            colors.add(Color.rgb(255, 193, 50));
            for (int c : customColors)
                colors.add(c);
            for (int c : ColorTemplate.VORDIPLOM_COLORS)
                colors.add(c);

            colors.add(ColorTemplate.getHoloBlue());

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter(chart));
            data.setValueTextSize(11f);
            data.setValueTextColor(getResources().getColor(R.color.base_black));
            chart.setData(data);
            // Removes any highlight left from the previous data before the redraw.
            chart.highlightValues(null);
            chart.invalidate();
        } else {
            // Without data, the chart is cleared and its no-data text is replaced before it is
            // redrawn.
            chart.clear();
            chart.setData(null);
            chart.setNoDataText("暂时没有数据");
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /***
     * 获取土地 收益数据
     **/
    private void getRevenueData() {
        // The plot id is appended straight to the endpoint path, and the request has no body.
        GetRequest request = OkGo.<BaseModel<RevenueModel>>get("https://api.farm-cloud.example/" + ApiConstant.ACTION_POST_REVENUE+landId)
                .tag(this);
        request.execute(new MyCallback<BaseModel<RevenueModel>>() {

            @Override
            public void onMyError(Response<BaseModel<RevenueModel>> response) {
                // On failure, the income and profit texts are blanked and the chart shows its
                // no-data text.
                after();
                incomeTv.setText("");
                profitTv.setText("");
                setData(null, 0);
            }

            @Override
            public void onSuccess(Response<BaseModel<RevenueModel>> response) {
                after();
                if (response.body().success && response.body().data != null) {
                    // Income gets a leading "+", expense a leading "-", and profit is income minus
                    // expense, so 500 and 120 show "+500", "-120" and "380".
                    incomeTv.setText("+" + response.body().data.getIncome());
                    expensesTv.setText("-" + response.body().data.getExpend());
                    profitTv.setText("" + (response.body().data.getIncome() - response.body().data.getExpend()));
                    // The expense total becomes the divisor for each slice's value.
                    setData(response.body().data.getExpendDetail(), response.body().data.getExpend());
                } else {
                    incomeTv.setText("");
                    profitTv.setText("");
                    setData(null, 0);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onInitIntent.
        EventBus.getDefault().unregister(this);
    }

    /***
     * 切换地块通知
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeLand(EventCenter.ChangeLand event) {
        // The new id is kept even while hidden, so the deferred reload uses it.
        landId = event.getLandId();
        isUpdate = true;
        // While shown, both parts reload at once from page 1 and the pending flag is cleared.
        if (isVisibleToUser) {
            isUpdate = false;
            mIndex = 1;
            getList();
            getRevenueData();
        }
    }

    /***
     * 下拉刷新通知
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChange(EventCenter.RefreshChange event) {
        // A refresh that arrives while hidden is dropped, not queued the way a plot change is.
        if (isVisibleToUser) {
            KLog.e(" isVisibleToUser shuxian");
            isUpdate = false;
            mIndex = 1;
            getList();
            getRevenueData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // The first show loads everything; later shows reload only if a plot change came while
            // the tab was hidden.
            if (!isInit) {
                isInit = true;
                mIndex = 1;
                getList();
                getRevenueData();
            } else {
                if (isUpdate) {
                    isUpdate = false;
                    mIndex = 1;
                    getList();
                    getRevenueData();
                }
            }
        }
    }
}
