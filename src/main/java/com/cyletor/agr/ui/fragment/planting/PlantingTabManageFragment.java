/*
 * Shows one land plot's planting plan, its warning count and a strip of date tabs, each tab backed
 * by its own HomePlantingFarmingPlanFragment child in planting_date_frame. The plot id and name
 * come from the arguments and are later replaced by ChangeLand events. Every request and child
 * update reads the current landId field, so the id and name must change together before anything
 * reloads. Setup builds the children and tabs from parallel DateUtil lists and selects index 3.
 * Every tab change goes through switchTabLayout, which repaints the strip and shows the matching
 * child. EventBus events, subscribed from onInitIntent until onDestroy, trigger reloads of the
 * plan list, the warning badge and the visible child.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HomePlantingLandAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.ui.activity.PlantingPlanListActivity;
import com.cyletor.agr.ui.activity.PlantingReferenceStandardV2Activity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;
import com.cyletor.agr.ui.fragment.child.HomePlantingFarmingPlanFragment;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.Lunar;
import com.cyletor.agr.view.BadgeView;
import com.cyletor.agr.view.BadgeViewUtil;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Create it through newInstance, because onInitIntent reads landId and landName from
 * getArguments(), which is null when no arguments Bundle was set.
 */
public class PlantingTabManageFragment extends BaseFragment {

    @BindView(R.id.date_tv)
    TextView dateTv;
    /**
     * Custom TabLayout whose tabs use item_tablayout views; the listener and changeTabLayoutBg
     * read the time, date and farming_date_bg_layout children back out of each tab's custom view.
     */
    @BindView(R.id.farming_container_tab_layout)
    TabLayout farmingContainerTablayout;
    //fragments集合
    private List<Fragment> fragments;
    /**
     * Plot whose data is shown; it starts from the arguments, ChangeLand overwrites it, and
     * getPlantList compares against it to drop replies for an earlier plot.
     */
    private int landId;
    private String landName;


    /**
     * Child last shown in planting_date_frame; loadPlantingDateFragment hides it in the same
     * transaction that shows the next one, and it is null only before the first load.
     */
    private Fragment currentFragment;
    private View mView;
    /**
     * Badge created in onInitView and attached to badgeView by getWarningCount when the warning
     * total is non-zero.
     */
    private BadgeView circle1;
    /**
     * Gate for getFarmingTask and getWarningMessage, which both return without sending a request
     * while it is false; onInitIntent sets it to true.
     */
    private boolean refTag;
    /**
     * Position of the selected tab, also used as the index into fragments by the event handlers;
     * setup and ChangeLand bring it back to 3.
     */
    private int currentIndex;
    /**
     * Anchor view the warning badge binds to.
     */
    @BindView(R.id.badgeView)
    View badgeView;
    @BindView(R.id.planLandRV)
    RecyclerView planLandRV;
    /**
     * Holds at most one plan, because getPlantList either replaces its data with a single-item
     * list or clears it.
     */
    private HomePlantingLandAdapter homePlantingLandAdapter;
    @BindView(R.id.planting_date_frame)
    FrameLayout plantingDateFrame;
    @BindView(R.id.tv_warning)
    LinearLayout tvWarning;


    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_planting_tab_manager, null);
        return mView;
    }

    /**
     * The keys "landId" and "landName" must match the ones onInitIntent reads back.
     */
    public static PlantingTabManageFragment newInstance(String landName, int landId) {
        Bundle bundle = new Bundle();
        bundle.putInt("landId", landId);
        bundle.putString("landName", landName);
        PlantingTabManageFragment fragment = new PlantingTabManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onInitView() {
        // getWarningCount uses circle1 without a null check, so the badge has to exist before any
        // warning reply is handled.
        circle1 = BadgeViewUtil.createCircle(mContext);
        // 初始化种植计划列表
        initPlantingPlan();
    }


    @Override
    protected void onInitIntent() {
        // Turns on the warning requests that getFarmingTask and getWarningMessage check for.
        refTag = true;
        landId = getArguments().getInt("landId");
        landName = getArguments().getString("landName");
        // The isRegistered check stops a repeated onInitIntent from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Last value passed to setUserVisibleHint; it is false until the hint is set, and
     * refreshChange ignores events while it is false.
     */
    private boolean isVisibleToUser;


    @Override
    protected void onInitData() {
        getFarmingTask();
        getPlantList();
        // The children must exist before switchTabLayout runs, since it indexes fragments by tab
        // position.
        initFragments();
        // Tabs are added with tab 3 already selected before the listener is attached, so that
        // selection fires no callback and the explicit switch below does the first load.
        addTabLayoutListener();
        currentIndex = 3;
        // With position 3, switchTabLayout repaints the strip, adds child 3 with commitNow, and
        // skips select() because tab 3 is already selected.
        switchTabLayout(currentIndex, false);
    }


    private void initFragments() {
        // One child per date string, each given its index and date; the order must match
        // DateUtil.getDayList so that tab i shows fragments.get(i).
        ArrayList<String> dateList7 = DateUtil.get7Date();
        fragments = new ArrayList<>();
        for (int i = 0; i < dateList7.size(); i++) {
            HomePlantingFarmingPlanFragment needFragment = HomePlantingFarmingPlanFragment.newInstance(landId, i, dateList7.get(i));
            fragments.add(needFragment);
        }
    }


    /**
     * Shows fragments.get(position) and hides the previous child in one transaction. A child not
     * yet added is attached with commitNow, which runs synchronously, so the add is finished
     * before initLand is called on it. An already-added child is only shown, and then every child
     * gets the current landId and its own date through setData. That is how a plot change reaches
     * children loaded earlier.
     */
    private void loadPlantingDateFragment(int position, int landId, ArrayList<String> dateList7) {
        Fragment needFragment = fragments.get(position);
        if (!needFragment.isAdded()) {
            (currentFragment != null ? getChildFragmentManager().beginTransaction().hide(currentFragment) : getChildFragmentManager()
                    .beginTransaction())
                    .add(R.id.planting_date_frame, needFragment)
                    .commitNow();
            ((HomePlantingFarmingPlanFragment) needFragment).initLand(landId, dateList7.get(position), position, getUserId());
        } else {
            (currentFragment != null ? getChildFragmentManager().beginTransaction().hide(currentFragment) : getChildFragmentManager()
                    .beginTransaction())
                    .show(needFragment)
                    .commitAllowingStateLoss();
            //重新刷新农务日历
            for (int i = 0; i < fragments.size(); i++) {
                ((HomePlantingFarmingPlanFragment) fragments.get(i)).setData(landId, dateList7.get(i), getUserId());
            }

        }
        // Set last so that the next call hides this child.
        currentFragment = needFragment;
    }


    /**
     * Builds one tab per getDayList entry, labelled with the entry's first value and then its
     * second on a new line, and installs the listener that restyles tabs and switches children.
     */
    private void addTabLayoutListener() {
        ArrayList<int[]> dayList = DateUtil.getDayList();
        for (int i = 0; i < dayList.size(); i++) {
            TabLayout.Tab tab = farmingContainerTablayout.newTab();
            tab.setCustomView(R.layout.item_tablayout);
            tab.setText(dayList.get(i)[0] + "\n" + dayList.get(i)[1]);
            // Only index 3 is created selected, which matches the initial currentIndex.
            farmingContainerTablayout.addTab(tab, i == 3);
        }
        farmingContainerTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Restyles the tapped tab at once; switchTabLayout then repaints every tab again.
                TextView timeTv = (TextView) tab.getCustomView().findViewById(R.id.time);
                TextView dateTv = (TextView) tab.getCustomView().findViewById(R.id.date);
                LinearLayout backgroundLayout = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.shape_oval_date1));
                timeTv.setTextColor(Color.WHITE);
                dateTv.setTextColor(Color.WHITE);
                switchTabLayout(position, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView timeTv = (TextView) tab.getCustomView().findViewById(R.id.time);
                TextView dateTv = (TextView) tab.getCustomView().findViewById(R.id.date);
                LinearLayout backgroundLayout = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                backgroundLayout.setBackground(null);
                timeTv.setTextColor(getResources().getColor(R.color.base_primary));
                dateTv.setTextColor(getResources().getColor(R.color.base_b3));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 切换tubLayout以及对应的fragment
     *
     * @param position
     * @param isFarmingPlanChanged 农事计划发生变化
     */
    private void switchTabLayout(int position, boolean isFarmingPlanChanged) {
        // Set first, so that handlers indexing fragments by currentIndex see the new tab.
        currentIndex = position;
        ArrayList<int[]> dayList = DateUtil.getDayList();
        // Three parallel DateUtil lists, all indexed by the same tab position.
        ArrayList<String> dateList7 = DateUtil.get7Date();
        ArrayList<Date> date7List = DateUtil.get7DateList();
        // When true, only the children's data is refreshed, and neither the strip nor the visible
        // child changes; every caller in this class passes false.
        if (!isFarmingPlanChanged) {
            changeTabLayoutBg(position, dayList, date7List);
            loadPlantingDateFragment(position, landId, dateList7);
            // select() runs only for a programmatic switch such as ChangeLand's jump to 3. When
            // the user picked the tab it is already selected, so onTabSelected is not entered
            // again.
            if (!farmingContainerTablayout.getTabAt(position).isSelected()) {
                farmingContainerTablayout.getTabAt(position).select();
            }
        } else {
            for (int i = 0; i < fragments.size(); i++) {
                ((HomePlantingFarmingPlanFragment) fragments.get(i)).setData(landId, dateList7.get(i), getUserId());
            }
        }
    }


    /**
     * Repaints every tab: the selected position gets the oval background and white text, the
     * others no background and muted colours. For example, position 3 paints tab 3 white and
     * resets all the other tabs. Each tab's lower label is first set to its month and then
     * replaced by the lunar day string. The loop needs dayList and ArrayList7 to have at least as
     * many entries as the strip has tabs.
     */
    private void changeTabLayoutBg(int position, ArrayList<int[]> dayList, ArrayList<Date> ArrayList7) {
        for (int i = 0; i < dayList.size(); i++) {
            TabLayout.Tab tabAt = farmingContainerTablayout.getTabAt(i);
            TextView timeTv = (TextView) tabAt.getCustomView().findViewById(R.id.time);
            TextView dateTv = (TextView) tabAt.getCustomView().findViewById(R.id.date);
            LinearLayout backgroundLayout = (LinearLayout) tabAt.getCustomView().findViewById(R.id.farming_date_bg_layout);
            if (i == position) {
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.shape_oval_date1));
                timeTv.setTextColor(Color.WHITE);
                dateTv.setTextColor(Color.WHITE);
            } else {
                backgroundLayout.setBackground(null);
                timeTv.setTextColor(getResources().getColor(R.color.color_4d));
                dateTv.setTextColor(getResources().getColor(R.color.base_b3));
            }
            timeTv.setText(dayList.get(i)[1] + "");
            dateTv.setText(dayList.get(i)[0] + "月");
            // This is the header field, which the local dateTv shadows inside the loop; it is
            // rewritten with the same selected date on every pass.
            this.dateTv.setText(DateUtil.getDateMonthCN(ArrayList7.get(position)));
            //农历
            Lunar lunar = new Lunar(ArrayList7.get(i));
            //获取农历
            dateTv.setText(lunar.toDayString());
        }
    }

    /**
     * Only forwards to getWarningMessage, which checks refTag again itself.
     */
    private void getFarmingTask() {
        if (!refTag) {
            return;
        }
        getWarningMessage();
    }

    /**
     * 获取系统消息
     */
    private void getWarningMessage() {
        if (!refTag) {
            return;
        }
        // Request body: the current plot, the company, and a seven-day window.
        Map<String, Object> tempMap = new HashMap<String, Object>();
        tempMap.put("plotId", landId);
        tempMap.put("companyId", getCompanyId());
        tempMap.put("numberOfDays", 7);

        // Tagging with this ties the request to this fragment, so OkGo can cancel it by that tag.
        OkGo.<BaseModel<WarnFarmModel>>post("https://api.farm.example/" + ApiConstant.ACTION_POST_FARM_TODAYEVENTS_LISTALLPLOTRMSDATA)
                .tag(this)
                .upJson(new JSONObject(tempMap))
                .execute(new MyCallback<BaseModel<WarnFarmModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WarnFarmModel>> response) {
                        KLog.e("11" + response.body());
                        // A reply with success false changes neither the warning row nor the
                        // badge.
                        if (response.body().success) {
                            // Both branches show the warning row and differ only in the badge: the
                            // reply's total when records exist, otherwise 0, which removes the
                            // badge.
                            if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                tvWarning.setVisibility(View.VISIBLE);
                                getWarningCount(response.body().data.getTotal());
                            } else {
                                tvWarning.setVisibility(View.VISIBLE);
                                getWarningCount(0);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<WarnFarmModel>> response) {
                        tos(getString(R.string.nodata));
                    }

                });
    }

    /**
     * 获取系统消息数量
     *
     * @param warningCount
     */
    private void getWarningCount(int warningCount) {
        // 放在右侧居中
        circle1.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Zero detaches the badge so that no earlier number stays visible; any other value binds
        // it to badgeView.
        if (warningCount == 0) {
            circle1.removebindView();
        } else {
            circle1.setBindView(badgeView);
            circle1.setBadgeText(warningCount, 99, "99+");
        }
    }


    @OnClick({R.id.tv_warning})
    void warningActivity() {
        Intent intent = new Intent(mContext, SystemWarningActivity.class);
        intent.putExtra("landId", landId);
        intent.putExtra("landName", landName);
        // When the adapter holds a plan, the crop lifecycle name of its first item is passed too;
        // with no plan, that extra is left out.
        if (homePlantingLandAdapter != null && homePlantingLandAdapter.getData().size() > 0) {
            intent.putExtra("cropLifecycleName", homePlantingLandAdapter.getItem(0).getCropLifecycleName());
        }
        forward2(intent);
    }

    /**
     * 加载农务信息
     *
     * @param addFarmingPlanChange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void farmingChange(EventCenter.AddFarmingPlanChange addFarmingPlanChange) {
        // The same AddFarmingPlanChange event also reaches addFarmingPlanChange, so one post
        // reloads warnings here and the plan list and current child there.
        getFarmingTask();
    }

    /**
     * 地块发生变化
     *
     * @param changeLand
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeLand(EventCenter.ChangeLand changeLand) {
        // Posting the plot that is already shown does nothing.
        if (landId != changeLand.getLandId()) {
            //地块跟当前地块不一致
            this.landId = changeLand.getLandId();
            this.landName = changeLand.getLandName();
            // Both requests read the new landId, so the field has to be assigned first;
            // getPlantList also uses it to drop replies for the previous plot.
            getFarmingTask();
            getPlantList();
            ArrayList<String> dateList7 = DateUtil.get7Date();
            //判断当前选择的地块农务信息
            if (currentIndex == 3) {
                ((HomePlantingFarmingPlanFragment) fragments.get(currentIndex)).initLand(landId, dateList7.get(currentIndex), currentIndex, getUserId());
                // Tab 3 is already showing, so the new plot is pushed into every child directly
                // instead of switching tabs.
                for (int i = 0; i < fragments.size(); i++) {
                    ((HomePlantingFarmingPlanFragment) fragments.get(i)).setData(landId, dateList7.get(i), getUserId());
                }
            } else {
                // From another tab, jump back to 3. If child 3 is already added,
                // loadPlantingDateFragment shows it and calls setData on every child, and select()
                // highlights tab 3.
                switchTabLayout(3, false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFarmingPlanChange(EventCenter.AddFarmingPlanChange addFarmingPlanChange) {
        KLog.e("种植计划变动");
        // Reloads the plan and refreshes only the child of the selected tab.
        getPlantList();
        ((HomePlantingFarmingPlanFragment) fragments.get(currentIndex)).refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChange(EventCenter.RefreshChange refreshChange) {
        // Skipped while the fragment is not visible to the user, so hidden instances send no
        // requests.
        if (isVisibleToUser) {
            getPlantList();
            getFarmingTask();
            ((HomePlantingFarmingPlanFragment) fragments.get(currentIndex)).refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WarningMessage(EventCenter.WarningMessage warningMessage) {
    }


    /**
     * 添加空View
     */
    private void initPlantingPlan() {
        homePlantingLandAdapter = new HomePlantingLandAdapter(getActivity());
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        // Horizontal list that shows at most one plan card.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Clicking the empty view opens the plan list with a bean that carries only the plot id
        // and name.
        View viewEmpty = getLayoutInflater().inflate(R.layout.view_plan_empty, null);
        viewEmpty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent planting = new Intent(getActivity(), PlantingPlanListActivity.class);
                HomeLandPlantingPlanBean intentBean = new HomeLandPlantingPlanBean();
                intentBean.setPlotId(landId);
                intentBean.setPlotName(landName);
                planting.putExtra(IntentConstant.INTENT_LAND, intentBean);
                forward2(planting);
            }
        });
        homePlantingLandAdapter.setEmptyView(viewEmpty);
        // Starts GONE so the empty view stays hidden until getPlantList reports no plan.
        homePlantingLandAdapter.getEmptyView().setVisibility(View.GONE);
        planLandRV.setLayoutManager(ms);
        // A tap on planting_plan opens the plan list with the whole bean, and a tap on
        // planting_demonstration opens the reference standard by its id; other child views are
        // ignored.
        homePlantingLandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.planting_plan: //种植计划
                        Intent planting = new Intent(getActivity(), PlantingPlanListActivity.class);
                        planting.putExtra(IntentConstant.INTENT_LAND, homePlantingLandAdapter.getData().get(position));
                        forward2(planting);
                        break;
                    case R.id.planting_demonstration: //标准
                        Intent demonstration = new Intent(getActivity(), PlantingReferenceStandardV2Activity.class);
                        demonstration.putExtra(IntentConstant.INTENT_STANDARDID, homePlantingLandAdapter.getData().get(position).getPlantingStandardId());
                        forward2(demonstration);
                        break;
                }
            }
        });
        planLandRV.setAdapter(homePlantingLandAdapter);


    }

    /**
     * 获取种植计划
     */
    private void getPlantList() {
        // Captured so that a reply arriving after ChangeLand has changed landId is dropped instead
        // of showing the old plot's plan.
        final int requestLandId = landId;
        OkGo.<BaseModel<HomeLandPlantingPlanBean>>get("https://api.farm.example/" + ApiConstant.ACTION_RANDOMPLANT + landId)
                .execute(new MyCallback<BaseModel<HomeLandPlantingPlanBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<HomeLandPlantingPlanBean>> response) {
                        if (requestLandId != landId) {
                            return;
                        }
                        KLog.e("11" + response.body());
                        // A null body, success false and null data all end in the same state: an
                        // empty list with the empty view visible.
                        if (response.body() != null) {
                            if (response.body().success && response.body().data != null) {
                                if (homePlantingLandAdapter.getData() != null) {
                                    homePlantingLandAdapter.getData().clear();
                                }
                                KLog.e("加载种植计划  。。");
                                // The empty view is hidden before the plan is set, so only the
                                // card shows.
                                homePlantingLandAdapter.getEmptyView().setVisibility(View.GONE);
                                ArrayList<HomeLandPlantingPlanBean> datas = new ArrayList<>();
                                datas.add(response.body().data);
                                // Always true here, because exactly one bean is wrapped.
                                homePlantingLandAdapter.setItemOne(datas.size() == 1);
                                homePlantingLandAdapter.setNewData(datas);
                                homePlantingLandAdapter.notifyDataSetChanged();
                            } else {
                                homePlantingLandAdapter.getData().clear();
                                homePlantingLandAdapter.notifyDataSetChanged();
                                homePlantingLandAdapter.getEmptyView().setVisibility(View.VISIBLE);
                            }
                        } else {
                            homePlantingLandAdapter.getData().clear();
                            homePlantingLandAdapter.notifyDataSetChanged();
                            homePlantingLandAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onMyError(Response<BaseModel<HomeLandPlantingPlanBean>> response) {
                        // Errors for an earlier plot are ignored too; otherwise the list is
                        // cleared and the empty view shown.
                        if (requestLandId != landId) {
                            return;
                        }
                        homePlantingLandAdapter.getData().clear();
                        homePlantingLandAdapter.notifyDataSetChanged();
                        homePlantingLandAdapter.getEmptyView().setVisibility(View.VISIBLE);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitIntent, so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}
