/*
 * Shows three lists for one plot and day: environment readings with disease tags, pending tasks
 * for the company from that day, and a paged list of tasks that the user follows. initLand stores
 * the plot, day, number and user and fetches at once, while setData only stores them and sets
 * isUpdate, so the reload waits for onHiddenChanged to show the fragment. refresh starts three
 * separate OkGo requests, all tagged with this fragment, and each callback fills its own adapter.
 * The follow list is paged through followIndex, which refresh resets to 1. Tapping a row opens an
 * activity chosen from the row's task type and state.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HomePlantingFarmingTaskAdapter;
import com.cyletor.agr.adapter.HomePlantingFarmingTaskFollowAdapter;
import com.cyletor.agr.adapter.PlantingEnvironmentListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingTaskModel;
import com.cyletor.agr.model.HomeFarmingFollowModel;
import com.cyletor.agr.model.PlantingManagerDayEnvironmentModel;
import com.cyletor.agr.ui.activity.EncyclopediaDetailActivity;
import com.cyletor.agr.ui.activity.FarmingFeedBackActivity;
import com.cyletor.agr.ui.activity.FarmingTaskAcceptActivity;
import com.cyletor.agr.ui.activity.FarmingTaskFinishActivity;
import com.cyletor.agr.ui.activity.FarmingTaskListActivity;
import com.cyletor.agr.ui.activity.PlantingReferenceRecommendV3Activity;
import com.cyletor.agr.view.DynamicListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 农事计划的管理
 */

public class HomePlantingFarmingPlanFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 地块id
     */
    private int id;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 当前日期
     */
    private String currentDay = "";
    /**
     * fragment编号
     */
    private int fragmentNo;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView cancels the requests first
     * and then unbinds.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_home_farming)
    RecyclerView rlHomeFarming;
    @BindView(R.id.rl_home_farming_follow)
    RecyclerView rlHomeFarmingFollow;
    @BindView(R.id.tv_warning)
    LinearLayout tvWarning;
    @BindView(R.id.tv_farming_task)
    TextView tvFarmingTask;
    @BindView(R.id.tv_farming_handle)
    TextView tvFarmingHandle;
    @BindView(R.id.envir_rv)
    RecyclerView envirRv;
    @BindView(R.id.badgeView)
    View badgeView;
    @BindView(R.id.dynamic_view)
    DynamicListView dynamicView;
    @BindView(R.id.textView_msg)
    TextView textViewMsg;
    /**
     * Disease list from the last successful calendar response; tag i built by setEncyclopediaList
     * matches element i here, and the tag click listener reads this field by position.
     */
    private List<PlantingManagerDayEnvironmentModel.DiseasesBean> diseases;

    /**
     * 1-based page number for the next follow request; while it is 1 the response replaces the
     * list, otherwise it is appended. It is raised only after a page that had records.
     */
    private int followIndex = 1;
    private HomePlantingFarmingTaskAdapter mAdapter;
    private HomePlantingFarmingTaskFollowAdapter mFollowAdapter;
    /**
     * 环境信息适配器
     */
    private PlantingEnvironmentListAdapter eAdapter;

    /**
     * Set by setData and cleared by onHiddenChanged when that method calls refresh.
     */
    private boolean isUpdate;
    private boolean isInit;
    /**
     * Mirrors !hidden from the most recent onHiddenChanged call.
     */
    private boolean isVisibleToUser;

    private int PAGE_SIZE = 10;

    /**
     * Packs the plot id under "landId", with fragmentNo and currentDay, into the arguments bundle.
     */
    public static HomePlantingFarmingPlanFragment newInstance(int id, int fragmentNo, String currentDay) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentNo", fragmentNo);
        bundle.putInt("landId", id);
        bundle.putString("currentDay", currentDay);
        HomePlantingFarmingPlanFragment fragment = new HomePlantingFarmingPlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_home_farming_plan, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // Each list gets its own adapter and full-size empty view here; the request callbacks only
        // swap data inside these same adapters.
        reCreateAdapter();
        reFollowAdapter();
        environmentAdapter();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * The task and follow lists share one area and only one is visible at a time; the selected tab
     * gets base_primary and the other base_text33. The warning strip opens the task list activity
     * with type 0.
     */
    @OnClick({R.id.tv_farming_task, R.id.tv_farming_handle, R.id.tv_warning})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_farming_handle:
                tvFarmingHandle.setTextColor(getResources().getColor(R.color.base_primary));
                tvFarmingTask.setTextColor(getResources().getColor(R.color.base_text33));
                rlHomeFarming.setVisibility(View.GONE);
                rlHomeFarmingFollow.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_farming_task:
                tvFarmingTask.setTextColor(getResources().getColor(R.color.base_primary));
                tvFarmingHandle.setTextColor(getResources().getColor(R.color.base_text33));
                rlHomeFarming.setVisibility(View.VISIBLE);
                rlHomeFarmingFollow.setVisibility(View.GONE);
                break;
            case R.id.tv_warning:
                Intent intent = new Intent(mContext, FarmingTaskListActivity.class);
                intent.putExtra("type", 0);
                forward2(intent);
                break;
        }


    }

    /**
     * Unlike setData, this stores the plot id, day, number and user and calls refresh immediately.
     */
    public void initLand(int id, String currentDay, int fragmentNo, String userId) {
        this.currentDay = currentDay;
        this.id = id;
        this.fragmentNo = fragmentNo;
        this.userId = userId;
        refresh();
    }

    /**
     * 更新页面和数据
     *
     * @param id
     * @param currentDay
     * @param userId
     */
    public void setData(int id, String currentDay, String userId) {
        if (this.id != id || currentDay.equals(currentDay)) {
            this.id = id;
            this.currentDay = currentDay;
            this.userId = userId;
            // The reload is deferred: onHiddenChanged calls refresh and clears this flag when the
            // fragment is next shown.
            isUpdate = true;
        }
    }

    /**
     * 刷新绘制数据
     */
    public void refresh() {
        // Resetting the page index makes this follow load replace the list; later pages come
        // through onLoadMoreRequested.
        followIndex = 1;
        // The three requests run at the same time and may finish in any order; calendar owns the
        // environment list and disease tags, task owns mAdapter and tvWarning, follow owns
        // mFollowAdapter.
        getPlantingCalendar();
        getFarmingTask();
        getFarmingFollow();
    }

    private void reCreateAdapter() {
        rlHomeFarming.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomePlantingFarmingTaskAdapter();
        rlHomeFarming.setOverScrollMode(View.OVER_SCROLL_NEVER);
        View vRoot = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        vRoot.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(vRoot);
        // For taskType 1, states 0 or lower and 1 open the accept screen, 4, 5 and 6 open the
        // finish screen, and any other state opens feedback; for example state 3 opens feedback.
        // Any other taskType opens the recommendation screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                if (mAdapter.getItem(position).getTaskType() == 1) {
                    if (mAdapter.getItem(position).getStates() <= 1) {
                        intent = new Intent(getActivity(), FarmingTaskAcceptActivity.class);
                    } else if (mAdapter.getItem(position).getStates() == 4
                            || mAdapter.getItem(position).getStates() == 5
                            || mAdapter.getItem(position).getStates() == 6) {
                        intent = new Intent(getActivity(), FarmingTaskFinishActivity.class);
                    } else {
                        intent = new Intent(getActivity(), FarmingFeedBackActivity.class);
                    }
                } else {
                    intent = new Intent(getActivity(), PlantingReferenceRecommendV3Activity.class);
                }
                // Every target gets the same extras. INTENT_EXECUTOR is true here, while the
                // follow list passes false. Calendar id, task type and currentDay are sent only
                // from this list.
                intent.putExtra(IntentConstant.INTENT_OPERATE_ID, userId);
                intent.putExtra(IntentConstant.INTENT_EXECUTOR, true);
                intent.putExtra(IntentConstant.INTENT_SHOWDETAIL, true);
                intent.putExtra(IntentConstant.INTENT_TASKTYPE, mAdapter.getItem(position).getTaskType());
                intent.putExtra(IntentConstant.INTENT_CALENDARID, mAdapter.getItem(position).getCalendarId());
                intent.putExtra(IntentConstant.INTENT_FARMINGID, mAdapter.getItem(position).getFarmingId());
                intent.putExtra(IntentConstant.INTENT_FARMINGOPERATOR_ID, mAdapter.getItem(position).getFarmingOperatorId());
                intent.putExtra(IntentConstant.INTENT_CURRENTDAY, currentDay);
                intent.putExtra(IntentConstant.INTENT_EXECUTORSTATUS, mAdapter.getItem(position).getStates());
                forward2(intent);
            }
        });
        rlHomeFarming.setAdapter(mAdapter);
    }

    private void reFollowAdapter() {
        rlHomeFarmingFollow.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mFollowAdapter = new HomePlantingFarmingTaskFollowAdapter();
        rlHomeFarmingFollow.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // When the follow list scrolls to its end, the adapter calls onLoadMoreRequested, which
        // requests page followIndex.
        mFollowAdapter.setEnableLoadMore(true);
        mFollowAdapter.setOnLoadMoreListener(this, rlHomeFarmingFollow);
        View vRoot = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        vRoot.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFollowAdapter.setEmptyView(vRoot);
        mFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // State 0 stops with a toast. States 3, 4 and 5 open the finish screen, and
                // anything else opens feedback. These ranges differ from the task list, where
                // finish is 4 to 6.
                int status = mFollowAdapter.getItem(position).getStates();
                if (status == 0) {
                    tos("任务未开始");
                    return;
                }
                Intent intent;
                if (status == 3 || status == 4 || status == 5) {
                    intent = new Intent(getActivity(), FarmingTaskFinishActivity.class);
                } else {
                    intent = new Intent(getActivity(), FarmingFeedBackActivity.class);

                }
                intent.putExtra(IntentConstant.INTENT_OPERATE_ID, userId);
                intent.putExtra(IntentConstant.INTENT_EXECUTOR, false);
                // The follow record's own id is sent as the farming id. No calendar id, task type
                // or day is passed here.
                intent.putExtra(IntentConstant.INTENT_FARMINGID, mFollowAdapter.getItem(position).getId());
                intent.putExtra(IntentConstant.INTENT_FARMINGOPERATOR_ID, mFollowAdapter.getItem(position).getFarmingOperatorId());
                intent.putExtra(IntentConstant.INTENT_EXECUTORSTATUS, mFollowAdapter.getItem(position).getStates());
                forward2(intent);
            }
        });
        rlHomeFarmingFollow.setAdapter(mFollowAdapter);
    }

    /**
     * 环境信息适配器
     */
    private void environmentAdapter() {
        // The environment list has no click handling. It only shows the rows and falls back to the
        // empty view when there are none.
        envirRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        envirRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        eAdapter = new PlantingEnvironmentListAdapter();
        View vRoot = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        vRoot.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        eAdapter.setEmptyView(vRoot);
        envirRv.setAdapter(eAdapter);

    }

    /**
     * 设置植保列表
     */
    private void setEncyclopediaList() {
        // A null or empty disease list shows the message text in place of the tags.
        if (diseases == null || diseases.size() <= 0) {
            textViewMsg.setVisibility(View.VISIBLE);
            dynamicView.setVisibility(View.GONE);
            return;
        }
        dynamicView.setVisibility(View.VISIBLE);
        textViewMsg.setVisibility(View.GONE);
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < diseases.size(); i++) {
            // Each tag is the disease name followed by " >", in list order, so the tag position
            // matches the index in diseases.
            mlist.add(diseases.get(i).getDiseasesName() + " >");
        }
        dynamicView.setSelectIndex(-1);
        dynamicView.setTags(mlist);
        dynamicView.setOnTagClickListener(new DynamicListView.OnTagClickListener() {
            @Override
            public void onTagClick(int pos) {
                Intent intent = new Intent(getContext(), EncyclopediaDetailActivity.class);
                // Reads the diseases field when the tag is clicked. This matches the tags only
                // because each replacement of diseases is followed by setEncyclopediaList
                // rebuilding them.
                intent.putExtra("id", diseases.get(pos).getDiseaseId());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取种植日历
     */
    private void getPlantingCalendar() {
        // The path is the action constant, the plot id, "/" and currentDay; for plot 12 and day D
        // it ends in ACTION_SIMPLEPLANLIFECYCLEDETAIL + "12/D".
        OkGo.<BaseModel<PlantingManagerDayEnvironmentModel>>get("https://api.agri.example/" + ApiConstant.ACTION_SIMPLEPLANLIFECYCLEDETAIL + id + "/" + currentDay)
                .tag(this).execute(new MyCallback<BaseModel<PlantingManagerDayEnvironmentModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<PlantingManagerDayEnvironmentModel>> response) {
                // A response with no body clears the environment rows and shows the message in
                // place of the tags, leaving the diseases field as it was.
                if (eAdapter == null || response.body() == null) {
                    if (eAdapter.getData() != null) {
                        eAdapter.getData().clear();
                        eAdapter.notifyDataSetChanged();
                    }
                    textViewMsg.setVisibility(View.VISIBLE);
                    dynamicView.setVisibility(View.GONE);
                    return;
                }
                // On success the message is hidden first, but setEncyclopediaList shows it again
                // when the new disease list is null or empty; the environment rows are then
                // replaced by the response's environments.
                if (response.body().success && response.body().data != null && !response.body().data.equals("[]")) {
                    textViewMsg.setVisibility(View.GONE);
                    diseases = response.body().data.getDiseases();
                    setEncyclopediaList();
                    eAdapter.setNewData(response.body().data.getEnvironments());
                    eAdapter.notifyDataSetChanged();
                } else {
                    // An unsuccessful response or one without data clears the environment rows and
                    // hides the tags. The diseases field is left as it was.
                    if (eAdapter.getData() != null) {
                        eAdapter.getData().clear();
                        eAdapter.notifyDataSetChanged();
                    }
                    textViewMsg.setVisibility(View.VISIBLE);
                    dynamicView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                // On error the environment rows are cleared, the tags are hidden and the message
                // is shown. diseases keeps its previous value.
                if (eAdapter != null && eAdapter.getData() != null) {
                    eAdapter.getData().clear();
                    eAdapter.notifyDataSetChanged();
                    dynamicView.setVisibility(View.GONE);
                    textViewMsg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取进行中的任务
     */
    private void getFarmingTask() {
        // The body carries only the company and the start of currentDay; day D becomes "D
        // 00:00:00". No plot or user is sent, unlike the follow request.
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", getCompanyId());
        map.put("startTime", currentDay + " 00:00:00");
        OkGo.<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>>post("https://api.agri.example/" + ApiConstant.ACTION_FARMING_PENDING)
                .tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>> response) {
                KLog.e("getFarmingTask " + response.body());
                // A null body changes nothing. A failed response hides the warning but keeps the
                // old rows, and the empty error callback leaves both as they were.
                if (response.body() != null) {
                    if (response.body().success) {
                        getList(response.body().data);
                    } else {
                        tvWarning.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onMyError(Response response) {

            }
        });
    }

    private void getList(ArrayList<FarmingTaskModel.FarmingsBean> growthListBeanList) {
        // Replaces the rows with the given list, which may be null. The warning is shown when any
        // task has a state below 4; states [5, 3] show it, while [4, 6], an empty list or null
        // hide it.
        mAdapter.setNewData(growthListBeanList);
        if (growthListBeanList != null && growthListBeanList.size() != 0) {
            boolean isRed = false;
            for (FarmingTaskModel.FarmingsBean growthListBean : growthListBeanList) {
                if (growthListBean.getStates() < 4) {
                    isRed = true;
                    break;
                }
            }
            tvWarning.setVisibility(isRed ? View.VISIBLE : View.GONE);
        } else {
            tvWarning.setVisibility(View.GONE);
        }
    }

    /**
     * 获取跟进中的数据
     */
    private void getFarmingFollow() {
        KLog.e("加载 " + followIndex);
        Map<String, Object> map = new HashMap<>();
        // The body sends the user as responsible, with the company, the start of currentDay, the
        // plot and the page number in "current"; no page size is sent.
        map.put("responsible", userId);
        map.put("companyId", getCompanyId());
        map.put("startTime", currentDay + " 00:00:00");
        map.put("plotId", id);
        map.put("current", followIndex);
        OkGo.<BaseModel<HomeFarmingFollowModel>>post("https://api.agri.example/" + ApiConstant.ACTION_FARMING_TASK_PAGE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<HomeFarmingFollowModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<HomeFarmingFollowModel>> response) {
                        if (response.body() != null) {
                            // If the response failed or has no records, load-more is ended and the
                            // list and followIndex stay as they were.
                            if (!response.body().success || response.body().data == null || response.body().data.getRecords() == null) {
                                mFollowAdapter.loadMoreEnd();
                                return;
                            }
                            // Page 1 replaces the rows and later pages append. Because refresh
                            // resets followIndex to 1, a refresh always starts a new list.
                            if (followIndex == 1) {
                                mFollowAdapter.setNewData(response.body().data.getRecords());
                                mFollowAdapter.notifyDataSetChanged();
                            } else {
                                mFollowAdapter.addData(response.body().data.getRecords());
                            }
                            // getPages is the total page count. With 3 pages, pages 1 and 2 call
                            // loadMoreComplete and page 3 calls loadMoreEnd. A count of 0 ends
                            // after the first page.
                            if (followIndex >= response.body().data.getPages()) {
                                mFollowAdapter.loadMoreEnd();
                            } else {
                                mFollowAdapter.loadMoreComplete();
                            }
                            // Advancing after each stored page makes the next scroll request the
                            // following page. Failure paths skip this, so a retry asks for the
                            // same page again.
                            followIndex++;
                        } else {
                            // With no body, a later page ends load-more with the rows kept. On
                            // page 1 the rows are cleared and load-more is switched back on.
                            if (followIndex != 1) {
                                mFollowAdapter.loadMoreEnd(false);
                                return;
                            }
                            mFollowAdapter.setEnableLoadMore(true);
                            if (mFollowAdapter.getData() != null) {
                                mFollowAdapter.getData().clear();
                            }
                        }
                        mFollowAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onMyError(Response response) {
                        // The adapter is told the load failed and followIndex is unchanged, so a
                        // retry repeats the page. Only a failure on page 1 also clears the rows.
                        mFollowAdapter.loadMoreFail();
                        if (followIndex != 1) {
                            return;
                        }
                        if (mFollowAdapter.getData() != null) {
                            mFollowAdapter.getData().clear();
                        }
                        mFollowAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // The reload happens only when the fragment becomes visible while setData has flagged new
        // data; hiding it never reloads.
        isVisibleToUser = !hidden;
        if (isVisibleToUser && isUpdate) {
            isUpdate = false;
            refresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getFarmingFollow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class creates the root view, and every @BindView field is
        // read through this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment, which covers all three fetches, before
        // unbinding the views their callbacks update.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
