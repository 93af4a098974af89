/*
 * Shows one day's farming tasks, grouped by plot, under a seven-day date strip. The intent's type
 * decides which request onRefresh sends and which screen a tapped task opens. A date tap or a
 * vertical swipe past the strip changes currentDay and reloads. Both request callbacks clear
 * listData, refill it through getList (plot headers from removeDupliByRecordId, with tasks as
 * children) and expand every group. An EventBus subscription, registered in onInitIntent and
 * removed in onDestroy, reloads the list when a farming plan change is posted.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DateListAdapter;
import com.cyletor.agr.adapter.FarmingTaskListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingTaskModel;
import com.cyletor.agr.model.HomeFarmingFollowModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 *  农事任务列表
 */
@SuppressLint("NewApi")
public class FarmingTaskListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.date_recycler)
    RecyclerView dateRecycler;

    /**
     * Grouped rows shown by mAdapter. This same list instance is passed to setNewData, so each
     * successful reply clears and refills it rather than replacing it.
     */
    private ArrayList<MultiItemEntity> listData = new ArrayList<>();
    private FarmingTaskListAdapter mAdapter;
    /**
     * 0 selects the pending-task request and the executor routing. Any other value selects the
     * responsible-user request and the routing that checks states 3 to 5.
     */
    private int type;
    private DateListAdapter dateListAdapter;
    private int selectIndex;
    /**
     * Reused by get7Date, which clears it on every call, so the date adapter always holds this one
     * list.
     */
    private ArrayList<Date> currentDateList = new ArrayList<>();
    /**
     * Centre of the date strip. Only a swipe moves it, in steps of 7 days; date taps leave it
     * unchanged.
     */
    private Date currentDate = new Date();
    /**
     * Day string sent as startTime. It is set from the current time, then from swipes and date
     * taps.
     */
    private String currentDay;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_task_list, null);
    }

    @Override
    protected void onInitIntent() {
        // Falls back to 0 when the extra is absent, which selects the pending-task mode.
        type = getIntent().getIntExtra("type", 0);
        // Must be paired with the unregister in onDestroy; it is needed for farmingChange to
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(type == 0 ? "进度提交" : "考核汇报");
        // This text in tvSelectTime is replaced by the month text set at the end of this method.
        currentDay = DateUtil.getOutTradeNo(System.currentTimeMillis());
        tvSelectTime.setText(currentDay);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Seven columns, so the seven dates from get7Date fill exactly one row.
        dateRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        recycler.setLayoutManager(new LinearLayoutManager(this));

        View empty = getLayoutInflater().inflate(R.layout.view_empty, null);
        empty.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Starts with no data; rows arrive only from the request callbacks.
        mAdapter = new FarmingTaskListAdapter(null, this, type);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.click_item:
                        // The cast expects the clicked row to be a FarmingsBean, so click_item
                        // must appear only on task rows and never on plot headers.
                        FarmingTaskModel.FarmingsBean farmingsBean = (FarmingTaskModel.FarmingsBean) adapter.getItem(position);
                        Intent intent;
                        // Type 1 routing: states 3, 4 or 5 open FarmingTaskFinishActivity, and any
                        // other state, such as 2, opens FarmingFeedBackActivity. The current user
                        // id is sent as both operate and operator id, with executor false and the
                        // bean's own id.
                        if (type == 1) {
                            if (farmingsBean.getStates() == 3 || farmingsBean.getStates() == 4 || farmingsBean.getStates() == 5) {
                                intent = new Intent(FarmingTaskListActivity.this, FarmingTaskFinishActivity.class);
                            } else {
                                intent = new Intent(FarmingTaskListActivity.this, FarmingFeedBackActivity.class);
                            }
                            intent.putExtra(IntentConstant.INTENT_OPERATE_ID, getUserId_2());
                            intent.putExtra(IntentConstant.INTENT_EXECUTOR, false);
                            intent.putExtra(IntentConstant.INTENT_FARMINGID, farmingsBean.getId());//作业id
                            intent.putExtra(IntentConstant.INTENT_FARMINGOPERATOR_ID, getUserId_2());
                            intent.putExtra(IntentConstant.INTENT_EXECUTORSTATUS, farmingsBean.getStates());
                            forward2(intent);

                        } else {
                            // Type 0 routing for taskType 1: states 0 or 1 open the accept screen,
                            // 4 to 6 the finish screen, and others such as 2, 3 or 7 the feedback
                            // screen. Any other taskType opens the planting reference screen
                            // whatever its state. This branch sends getFarmingId, not getId.
                            if (farmingsBean.getTaskType() == 1) {
                                if (farmingsBean.getStates() <= 1) {
                                    intent = new Intent(FarmingTaskListActivity.this, FarmingTaskAcceptActivity.class);
                                } else if (farmingsBean.getStates() == 4 || farmingsBean.getStates() == 5 || farmingsBean.getStates() == 6) {
                                    intent = new Intent(FarmingTaskListActivity.this, FarmingTaskFinishActivity.class);
                                } else {
                                    intent = new Intent(FarmingTaskListActivity.this, FarmingFeedBackActivity.class);
                                }

                            } else {
                                intent = new Intent(FarmingTaskListActivity.this, PlantingReferenceRecommendV3Activity.class);
                            }
                            intent.putExtra(IntentConstant.INTENT_OPERATE_ID, getUserId_2());
                            intent.putExtra(IntentConstant.INTENT_EXECUTOR, true);
                            intent.putExtra(IntentConstant.INTENT_SHOWDETAIL, true);
                            intent.putExtra(IntentConstant.INTENT_TASKTYPE, farmingsBean.getTaskType());
                            intent.putExtra(IntentConstant.INTENT_CALENDARID, farmingsBean.getCalendarId());
                            intent.putExtra(IntentConstant.INTENT_FARMINGID, farmingsBean.getFarmingId());
                            intent.putExtra(IntentConstant.INTENT_FARMINGOPERATOR_ID, farmingsBean.getFarmingOperatorId());
                            intent.putExtra(IntentConstant.INTENT_CURRENTDAY, currentDay);
                            intent.putExtra(IntentConstant.INTENT_EXECUTORSTATUS, farmingsBean.getStates());
                            forward2(intent);
                        }
                        break;
                }
            }
        });
        mAdapter.setEmptyView(empty);
        recycler.setAdapter(mAdapter);
        // A swipe past the strip shifts the centre by a week and reloads. Example: with the 17th
        // as centre, pre=true moves it to the 10th, the strip shows the 7th to the 13th, index 3
        // (the 10th) is selected and currentDay becomes the 10th.
        swipeRefreshLayout.setScrollListener(new VerticalSwipeRefreshLayout.ScrollListener() {
            @Override
            public void ScrollListener(boolean pre) {
                if (pre) {//上一周期
                    currentDate = DateUtil.getDateBefore(currentDate, 7);
                } else {
                    currentDate = DateUtil.getDateAfter(currentDate, 7);
                }
                dateListAdapter.setNewData(get7Date());
                dateListAdapter.setSelectP(3);
                currentDay = DateUtil.getOutTradeNo(currentDate.getTime());
                onRefresh();
                tvSelectTime.setText(DateUtil.getDateMonthCN(currentDate));
                dateListAdapter.notifyDataSetChanged();
            }
        });
        // Created after the scroll listener is set; that listener reads this field only when a
        // swipe fires.
        dateListAdapter = new DateListAdapter();
        dateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selects and loads the tapped day but leaves currentDate alone, so the next swipe
                // moves from the strip's centre, not from the tapped day.
                dateListAdapter.setSelectP(position);
                tvSelectTime.setText(DateUtil.getDateMonthCN(dateListAdapter.getItem(position)));
                currentDay = DateUtil.getOutTradeNo(dateListAdapter.getItem(position).getTime());
                onRefresh();
                dateListAdapter.notifyDataSetChanged();
            }
        });
        dateRecycler.setAdapter(dateListAdapter);
        tvSelectTime.setText(DateUtil.getDateMonthCN(currentDate));
        dateListAdapter.setNewData(get7Date());
        // Index 3 is the middle of the seven dates, which is currentDate.
        dateListAdapter.setSelectP(3);
        dateListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds currentDate minus 3 days through plus 3 days in order; a centre of the 17th gives the
     * 14th to the 20th. It returns the shared currentDateList.
     */
    private ArrayList<Date> get7Date() {
        currentDateList.clear();
        for (int i = 3; i >= 1; i--) {
            currentDateList.add(DateUtil.getDateBefore(currentDate, i));
        }
        currentDateList.add(currentDate);
        for (int i = 1; i < 4; i++) {
            currentDateList.add(DateUtil.getDateAfter(currentDate, i));
        }
        return currentDateList;
    }

    @Override
    protected void onInitData() {
        // The first load uses today's currentDay, set in onInitView.
        onRefresh();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * 获取待处理的农事任务
     */
    private void getFarmingTask() {
        // Each request is bracketed by before() here and after() in both callbacks.
        before();
        Map<String, Object> data = new HashMap<>();
        data.put("companyId", getCompanyId());
        // Only the start of the day is sent. A size of 10000 fetches everything in one page, and
        // the states asked for are 1 to 7.
        data.put("startTime", currentDay + " 00:00:00");
        data.put("size", 10000);
        data.put("statesList", new int[]{1, 2, 3, 4, 5, 6, 7,});
        JSONObject jsonObject = new JSONObject(data);
        OkGo.<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_FARMING_PENDING)
                .upJson(jsonObject)
                .execute(new MyCallback<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>> response) {
                        after();
                        // Success and error both stop the pull-to-refresh spinner.
                        mAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("getFarmingTask " + response.body());
                        if (response.body() != null) {
                            // A reply that is unsuccessful or has no data clears the rows, so the
                            // empty view shows. A null body leaves the old rows in place.
                            if (response.body().success && response.body().data != null) {
                                listData.clear();
                                listData.addAll(getList((ArrayList<FarmingTaskModel.FarmingsBean>) response.body().data));
                                mAdapter.setNewData(listData);
                                mAdapter.notifyDataSetChanged();
                                // Opens each plot header so its tasks appear beneath it.
                                mAdapter.expandAll();
                            } else {
                                if (mAdapter.getData() != null)
                                    mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>> response) {
                        after();
                        mAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 获取当前用户负责的农事任务
     */
    private void getTaskResponsible() {
        before();
        Map<String, Object> data = new HashMap<>();
        // Adds the responsible user and page 1. The tasks come back inside a page object's
        // records.
        data.put("responsible", getUserId_2());
        data.put("companyId", getCompanyId());
        data.put("startTime", currentDay + " 00:00:00");
        data.put("size", 10000);
        data.put("current", 1);
        data.put("statesList", new int[]{1, 2, 3, 4, 5, 6, 7,});
        JSONObject jsonObject = new JSONObject(data);
        OkGo.<BaseModel<HomeFarmingFollowModel>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_FARMING_TASK_PAGE)
                .upJson(jsonObject)
                .execute(new MyCallback<BaseModel<HomeFarmingFollowModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<HomeFarmingFollowModel>> response) {
                        after();
                        mAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                        // Unlike getFarmingTask, if any of these checks fails the previous rows
                        // stay shown.
                        if (response.body() != null && response.body().success && response.body().data != null && response.body().data.getRecords() != null) {
                            listData.clear();
                            KLog.e(response.body().data.toString());
                            listData.addAll(getList(response.body().data.getRecords()));
                            mAdapter.setNewData(listData);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.expandAll();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<HomeFarmingFollowModel>> response) {
                        after();
                        mAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Type 0 loads pending tasks; any other type loads tasks the current user is responsible
        // for.
        if (type == 0) {
            getFarmingTask();
        } else {
            getTaskResponsible();
        }
    }

    /**
     * 按地块名称将任务分组
     */
    private List<FarmingTaskModel> getList(ArrayList<FarmingTaskModel.FarmingsBean> farmingsBeans){
        // Example: beans for plots A, B, A with states 2, 0, 5 give headers A and B. A gets both
        // of its beans, while B keeps null farmings because its only bean has state 0. Every
        // header is compared with every bean.
        List<FarmingTaskModel> models = removeDupliByRecordId(farmingsBeans);
        for (int i = 0; i < models.size(); i++) {
            for (int j = 0; j < farmingsBeans.size(); j++) {
                if (farmingsBeans.get(j).getPlotName().equals(models.get(i).getPlotName())) {
                    if (farmingsBeans.get(j).getStates() != 0) {
                        if (models.get(i).getFarmings() == null)
                            models.get(i).setFarmings(new ArrayList<FarmingTaskModel.FarmingsBean>());
                        models.get(i).getFarmings().add(farmingsBeans.get(j));
                    }
                }
            }
        }
        return models;
    }

    /**
     * 按地块名称去重
     */
    private List<FarmingTaskModel> removeDupliByRecordId(List<FarmingTaskModel.FarmingsBean> orgList) {
        Set<FarmingTaskModel> plotSet;
        // The TreeSet removes duplicates and sorts using FarmingTaskModel's compareTo, not equals;
        // adding fails with ClassCastException if the model is not Comparable.
        plotSet = new TreeSet<>();
        for (int i = 0; i < orgList.size(); i++) {
            plotSet.add(new FarmingTaskModel(orgList.get(i).getPlotName()));
        }
        return new ArrayList<FarmingTaskModel>(plotSet);
    }

    /**
     * Delivered on the main thread, so onRefresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void farmingChange(EventCenter.AddFarmingPlanChange f){
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding looks views up under the window's decor view, so the content must already be
        // in place when this runs.
        ButterKnife.bind(this);
    }
}
