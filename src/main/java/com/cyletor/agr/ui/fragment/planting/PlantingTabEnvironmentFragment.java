/*
 * Shows soil and climate chart pagers for one land plot, plus a time-range selector shared by
 * both. The land id and name come from the arguments Bundle built by newInstance, and the fragment
 * subscribes to EventBus when it reads them. The two pagers and their tab headers are built once,
 * the first time the page becomes visible, with adapters given the current landId. The time range
 * (timeType, timeNumber) is not applied here: it is posted as a ChangeChartTimeType event on the
 * initial data load, on each tab click, and on each refresh event while the page is visible.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ClimateChartAdapter;
import com.cyletor.agr.adapter.SoilChartAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日志    环境
 */
public class PlantingTabEnvironmentFragment extends BaseFragment {

    @BindView(R.id.soil_tab_layout)
    TabLayout soilTabLayout;
    @BindView(R.id.soil_chart)
    NoScrollViewPager soilChartPager;
    @BindView(R.id.climate_tab_layout)
    TabLayout climateTabLayout;
    @BindView(R.id.climate_chart)
    NoScrollViewPager climateChartPager;
    private View mView;
    /**
     * Set from the arguments and replaced on each ChangeLand event, but read only when the pager
     * adapters are constructed, so the adapters get the value held at first visibility.
     */
    private int landId;
    /**
     * Guards the one-time pager setup in setUserVisibleHint and stays true for the rest of the
     * fragment's life.
     */
    private boolean isInit;
    /**
     * Copy of the visibility hint, so that refreshChange reposts the time range only while this
     * page is shown.
     */
    private boolean isVisibleToUser;
    private String landName;

    @BindView(R.id.hourTV)
    TextView hourTV;
    @BindView(R.id.lin1)
    View lin1;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.day7TV)
    TextView day7TV;
    @BindView(R.id.lin2)
    View lin2;
    @BindView(R.id.lin3)
    View lin3;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.day30TV)
    TextView day30TV;
    @BindView(R.id.tab3)
    LinearLayout tab3;

    private int timeType = 1;//1代表小时     2 代表天
    /**
     * Paired with timeType: 24 goes with type 1, and 7 or 30 go with type 2. The defaults (1, 24)
     * match tab1, the hourly view.
     */
    private int timeNumber = 24;

    @Override
    protected void onInitView() {
    }

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_planting_tab_environment, null);
        return mView;
    }

    /**
     * The keys "landId" and "landName" must match the ones read back in onInitIntent.
     */
    public static PlantingTabEnvironmentFragment newInstance(String landName, int landId) {
        Bundle bundle = new Bundle();
        bundle.putInt("landId", landId);
        bundle.putString("landName", landName);
        PlantingTabEnvironmentFragment fragment = new PlantingTabEnvironmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onInitIntent() {
        // The check stops a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Assumes the fragment was created through newInstance. Without arguments, getArguments
        // returns null and these reads throw.
        landName = getArguments().getString("landName");
        landId = getArguments().getInt("landId");
        KLog.e("onInitIntent ");
    }


    @Override
    protected void onInitData() {
        // Posts the default pair (1, 24), so listeners start on the hourly view before any tab is
        // tapped.
        EventBus.getDefault().post(new EventCenter.ChangeChartTimeType(timeType, timeNumber));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = getUserVisibleHint();
        // The pagers are built lazily, on the first visible hint only. Later hide and show cycles
        // skip this block because isInit stays set.
        if (isVisibleToUser && !isInit) {//第一次加载该页面
            isInit = true;
            initSoilTabLayout();
            initClimateTabLayout();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChange(EventCenter.RefreshChange refreshChange) {
        // A refresh that arrives while the page is hidden is dropped. The current range is
        // reposted only when the page is shown, for example (2, 7) if the 7-day tab was last
        // picked.
        if (isVisibleToUser) {
            KLog.e(" isVisibleToUser shuxian");
            EventBus.getDefault().post(new EventCenter.ChangeChartTimeType(timeType, timeNumber));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each tab sets the pair, highlights its own label and shows only its own underline. For
     * example, tapping tab3 sets timeType 2 and timeNumber 30, then posts ChangeChartTimeType(2,
     * 30). An id outside the three leaves the pair unchanged but still reposts it.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    void viewCheck(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                timeType = 1;
                timeNumber = 24;
                hourTV.setTextColor(getResources().getColor(R.color.color_tab_select));
                day7TV.setTextColor(getResources().getColor(R.color.base_text33));
                day30TV.setTextColor(getResources().getColor(R.color.base_text33));
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.INVISIBLE);
                lin3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tab2:
                timeType = 2;
                timeNumber = 7;
                hourTV.setTextColor(getResources().getColor(R.color.base_text33));
                day7TV.setTextColor(getResources().getColor(R.color.color_tab_select));
                day30TV.setTextColor(getResources().getColor(R.color.base_text33));
                lin1.setVisibility(View.INVISIBLE);
                lin2.setVisibility(View.VISIBLE);
                lin3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tab3:
                timeType = 2;
                timeNumber = 30;
                hourTV.setTextColor(getResources().getColor(R.color.base_text33));
                day7TV.setTextColor(getResources().getColor(R.color.base_text33));
                day30TV.setTextColor(getResources().getColor(R.color.color_tab_select));
                lin1.setVisibility(View.INVISIBLE);
                lin2.setVisibility(View.INVISIBLE);
                lin3.setVisibility(View.VISIBLE);
                break;

        }
        EventBus.getDefault().post(new EventCenter.ChangeChartTimeType(timeType, timeNumber));
    }


    private void initSoilTabLayout(){
        SoilChartAdapter adapter = new SoilChartAdapter(getChildFragmentManager(), landId);
        soilChartPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so the chart fragments are
        // not destroyed when switching between tabs.
        soilChartPager.setOffscreenPageLimit(4);
        soilTabLayout.setupWithViewPager(soilChartPager);
        // Order matters: the listener reads tab.getCustomView(), which exists only after
        // changeTabLayoutBg installs it.
        changeTabLayoutBg(adapter, soilTabLayout);
        tabListener(soilTabLayout, soilChartPager);
    }


    /**
     * Same setup as the soil pager, with ClimateChartAdapter supplying the pages and titles.
     */
    private void initClimateTabLayout(){
        ClimateChartAdapter adapter = new ClimateChartAdapter(getChildFragmentManager(), landId);
        climateChartPager.setAdapter(adapter);
        climateChartPager.setOffscreenPageLimit(4);
        climateTabLayout.setupWithViewPager(climateChartPager);
        changeTabLayoutBg(adapter, climateTabLayout);
        tabListener(climateTabLayout, climateChartPager);
    }


    private void tabListener(final TabLayout tabLayout, final NoScrollViewPager viewPager){
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Applies the same selected style that changeTabLayoutBg gives the first tab, then
                // moves the pager to the tapped tab's position itself.
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.content);
                LinearLayout layout = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                layout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_yellow));
                view.setTextColor(getResources().getColor(R.color.base_blue_468BE8));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KLog.e("取消 选择 " + tab.getPosition());
                // Restores the unselected style (no background, black text) so that only one tab
                // looks selected at a time.
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.content);
                LinearLayout layout = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                layout.setBackground(null);
                view.setTextColor(Color.BLACK);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    //给tabLayout显示数据
    private void changeTabLayoutBg(FragmentPagerAdapter adapter, TabLayout tabLayout){
        // Expects one tab per adapter page, as setupWithViewPager creates them; a null from
        // getTabAt would throw. Tab 0 starts in the selected style because a fresh pager opens on
        // page 0.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_chart_tablayout);
            int color;
            TextView view = (TextView) tab.getCustomView().findViewById(R.id.content);
            view.setText(adapter.getPageTitle(i));
            LinearLayout layout = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
            if (i == 0) {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_yellow));
                color = (getResources().getColor(R.color.base_blue_468BE8));
            } else {
                layout.setBackground(null);
                color = (Color.BLACK);
            }
            view.setTextColor(color);
        }
    }



    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void ChangeLand(EventCenter.ChangeLand changeLand) {
        // Only the stored land changes here: nothing is rebuilt and no event is posted.
        landName = changeLand.getLandName();
        landId = changeLand.getLandId();
        KLog.e("onInitIntent" +  changeLand.getLandId());
    }



}
