/*
 * Shows a user's financial account page: all-time totals, one chosen month's income and expense,
 * and a paged list of that month's entries. onInitView sets the month to the current one and
 * prepares the list. onInitData then sends four requests: the header summary, the all-time totals,
 * the monthly totals and page 1 of the list, and each callback writes into its own views. The
 * month picker, pull-to-refresh, load-more and an AddFinancal event all lead back into these
 * requests, sharing selectDate as the month and mIndex as the next page to fetch. EventBus
 * registration in onInitIntent is matched by unregistering in onDestroy.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FinancialListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FinancialHeadTotalBean;
import com.cyletor.agr.model.FinancialListBean;
import com.cyletor.agr.model.RevenueBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @description 账目列表
 */
@SuppressLint("NewApi")
public class FinancialActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.sum_day)
    TextView sumDay;
    @BindView(R.id.sum_count)
    TextView sumCount;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.show_money)
    TextView showMoney;
    @BindView(R.id.total_input)
    TextView totalInput;
    @BindView(R.id.total_output)
    TextView totalOutput;
    @BindView(R.id.model_date)
    TextView modelDate;
    @BindView(R.id.select_output)
    TextView selectOutput;
    @BindView(R.id.select_input)
    TextView selectInput;
    @BindView(R.id.cumulative_income)
    TextView cumulativeIncome;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Built in initList; the list callbacks either replace or append its data depending on mIndex.
     */
    private FinancialListAdapter listAdapter;
    /**
     * Month currently shown, as the text DateUtil.getDateMonth returns; the picker, refresh and
     * load-more all read it, so every list page comes from the same month.
     */
    private String selectDate;
    /**
     * Next list page to request, starting at 1. It is reset to 1 before a fresh load and raised by
     * one only after a successful response, so a failed page is asked for again on the next
     * load-more.
     */
    private int mIndex=1;
    /**
     * Rows in a full page; a response with fewer rows than this is taken as the last page.
     */
    private int PAGE_SIZE=10;



    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_financial, null);
    }

    @Override
    protected void onInitIntent() {
        // Registering here lets addFinancal receive events; it stays active until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("财务管理");
        tvTitleBarRight.setText("记一笔");
        companyName.setText("在 " + getCompanyName());
        // The current month is the default, so the first load shows this month's figures and
        // entries.
        selectDate = DateUtil.getDateMonth(new Date());
        modelDate.setText(selectDate);
        initList();
    }


    @Override
    protected void onInitData() {
        // getFinanceData is called twice: with null for the all-time totals and with selectDate
        // for the monthly ones. Its callbacks tell the two apart by whether yearMonth is null.
        getTotalBill();
        getFinanceData(null);
        getFinanceData(selectDate);
        // Resetting to 1 makes getFinancialList replace the list rather than append to it, which
        // matters when this runs again after an AddFinancal event.
        mIndex=1;
        getFinancialList(selectDate);

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.show_chart)
    void showChar() {
        forward2(FinancialStatisticalActivity.class);
    }

    @OnClick(R.id.tv_title_bar_right)
    void addFinancial() {
        forward2(FinancialBookkeepingActivity.class);
    }

    @OnClick(R.id.model_date)
    void selectTime() {
        // Flags in the year, month, day, hour, minute, second order that the pickerview library's
        // time picker uses, with only year and month switched on.
        boolean[] type = {true, true, false, false, false, false};
            PickUtil.userSelectDtae(this, type, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // A new month refreshes only the monthly totals and restarts the list at page
                    // 1; the all-time header keeps its values.
                    selectDate = DateUtil.getDateMonth(date);
                    modelDate.setText(selectDate);
                    getFinanceData(selectDate);
                    mIndex=1;
                    getFinancialList(selectDate);
                }
            });
    }

    private void initList() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new FinancialListAdapter(this);
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        // MATCH_PARENT, so the empty view fills the list area rather than wrapping its
        // content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(view);
        // Load-more is tied to this recycler, so scrolling to the end of the list calls
        // onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, recycler);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row in the adapter, then redraws the whole list because the
                // adapter is not told which rows changed.
                listAdapter.setSelectIndex(position);
                listAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(listAdapter);
    }

    /**
     * 总账户和总收益
     */
    private void getTotalBill() {
        // The user id is appended to the path. tag(this) labels the request with this activity, so
        // OkGo can cancel requests by that tag. The labels change only when success is set and
        // data is present; otherwise they keep their text.
        OkGo.<BaseModel<FinancialHeadTotalBean>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_GETFINANCECOUNTANDYEASTERMONEY + getUserId_2()).tag(this).
                execute(new MyCallback<BaseModel<FinancialHeadTotalBean>>() {
                    @Override
                    public void onSuccess(final Response<BaseModel<FinancialHeadTotalBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (response.body().data != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sumCount.setText("总记账 " + response.body().data.getTotalCount() + " 笔");
                                        cumulativeIncome.setText("昨天累计收益 " + response.body().data.getYesterMonth() + " （元）");
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * 获取支出收入情况
     */
    private void getFinanceData(final String yearMonth) {
        Map<String, Object> map = new HashMap<>();
        if (yearMonth != null) {
            // If getDateMonth gives a dash-separated "yyyy-MM", appending "-01" and removing every
            // dash gives "yyyyMM01", the first day of that month. When yearMonth is null the key
            // is left out and the request covers all months.
            map.put("yearMonth", (yearMonth + "-01").replaceAll("-", ""));
        }
        map.put("userId", getUserId_2());
        OkGo.<BaseModel<ArrayList<RevenueBean>>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_GETFINANCEDATA).tag(this).upJson(new JSONObject(map)).
                execute(new MyCallback<BaseModel<ArrayList<RevenueBean>>>() {

                    @Override
                    public void onSuccess(final Response<BaseModel<ArrayList<RevenueBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (response.body().data != null && response.body().data.size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        double inputTotal = 0;
                                        double outputTotal = 0;
                                        // Entries are told apart by status: 0 sets the income
                                        // figure and 1 sets the expense figure, and any other
                                        // status is ignored. Each match overwrites the figure
                                        // rather than adding to it, so if several entries share a
                                        // status, the last one in the list is shown.
                                        for (int i = 0; i < response.body().data.size(); i++) {
                                            if (response.body().data.get(i).getStatus() == 0) {
                                                inputTotal = response.body().data.get(i).getMoney();
                                            }
                                            if (response.body().data.get(i).getStatus() == 1) {
                                                outputTotal = response.body().data.get(i).getMoney();
                                            }
                                        }

                                        // A non-null yearMonth marks the monthly call, which fills
                                        // the monthly labels. The null call fills the all-time
                                        // labels plus their balance, income minus expense: 500.0
                                        // in and 200.0 out shows 300.0.
                                        if (yearMonth != null) {
                                            selectOutput.setText("支出 " + outputTotal);
                                            selectInput.setText("收入 " + inputTotal);
                                        } else {
                                            totalOutput.setText("" + outputTotal);
                                            totalInput.setText("" + inputTotal);
                                            totalCount.setText("" + (inputTotal - outputTotal));
                                        }


                                    }
                                });
                            }else{
                                // For an empty result only the monthly labels are reset to 0; the
                                // all-time labels keep their previous values.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (yearMonth != null) {
                                            selectOutput.setText("支出 " + 0);
                                            selectInput.setText("收入 " + 0);
                                        }
                                    }
                                });
                            }

                        }else{
                            // A response without success is handled the same way as an empty
                            // month.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (yearMonth != null) {
                                        selectOutput.setText("支出 " + 0);
                                        selectInput.setText("收入 " + 0);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * 获取账目流水列表
     */
    private void getFinancialList(String string) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same yearMonth conversion as getFinanceData, but here the month is always sent,
        // and "current" carries the page number from mIndex.
        map.put("yearMonth", (string + "-01").replaceAll("-", ""));
        map.put("userId", getUserId_2());
        map.put("current", mIndex);
        OkGo.<BaseModel<ArrayList<FinancialListBean>>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_SELECTFINANCELIST).tag(this).upJson(new JSONObject(map)).
                execute(new MyCallback<BaseModel<ArrayList<FinancialListBean>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FinancialListBean>>> response) {
                        after();
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page 1 replaces the adapter data and turns load-more back on,
                                // since an earlier last page may have switched it off; later pages
                                // append.
                                if (mIndex == 1) {
                                    KLog.e("11" + response.body());
                                    swipeRefreshLayout.setEnabled(false);
                                    listAdapter.setEnableLoadMore(true);
                                    listAdapter.getData().clear();
                                    listAdapter.setNewData(response.body().data);
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    listAdapter.addData(response.body().data);
                                }

                                // A full page of 10 or more rows means more may follow, so
                                // load-more finishes and stays on. With 7 rows, no rows or null
                                // data, load-more ends and stays off until the next page-1 load.
                                if (response.body().data != null && response.body().data.size() > 0 && response.body().data.size() >= PAGE_SIZE) {
                                    listAdapter.loadMoreComplete();
                                } else {
                                    listAdapter.loadMoreEnd();
                                    listAdapter.setEnableLoadMore(false);
                                }
                                // Raised only here, on success, so the next onLoadMoreRequested
                                // asks for the following page.
                                mIndex++;
                            } else {
                                // When the server reports failure, mIndex is not advanced. On page
                                // 1 the list is emptied; on later pages the rows are kept and
                                // load-more is ended.
                                if (listAdapter.getData().size() != 0) {
                                    listAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    swipeRefreshLayout.setEnabled(false);
                                    listAdapter.getData().clear();
                                    listAdapter.setEnableLoadMore(true);
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    listAdapter.loadMoreEnd(false);
                                }
                            }
                        } else {
                            // A missing body clears the list, so the empty view appears after the
                            // notifyDataSetChanged below.
                            listAdapter.getData().clear();
                        }
                        listAdapter.notifyDataSetChanged();

                    }
                    // On a network error page 1 empties the list, so the empty view is shown. A
                    // later page keeps the rows, turns pull-to-refresh back on and marks
                    // load-more failed.
                    @Override
                    public void onMyError(Response response) {
                        after();
                        if (mIndex == 1) {
                            swipeRefreshLayout.setEnabled(false);
                            listAdapter.getData().clear();
                            listAdapter.notifyDataSetChanged();
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            listAdapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * Runs on the main thread and reloads everything from scratch, including the all-time figures
     * and page 1 of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFinancal(EventCenter.AddFinancal financal){
        onInitData();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mIndex, which the last successful load left pointing at the next page.
        getFinancialList(selectDate);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, so the list is replaced rather than appended to.
        mIndex=1;
        getFinancialList(selectDate);
    }

}
