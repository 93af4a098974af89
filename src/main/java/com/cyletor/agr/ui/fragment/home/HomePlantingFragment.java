/*
 * Drives the planting home tab: it pages a company's plots from the server into a horizontal list,
 * shows weather for the selected plot's province and city, and swaps to a demonstration-land
 * fragment when the list comes back empty. getPlotList is the central path. It runs on first
 * visibility, on refresh, on search, on load-more and on a delayed LandStateChange event, and its
 * page-1 reply selects the first plot and calls getWeather. Tapping a plot fetches its weather
 * again and posts a ChangePlot event, while the first ChangeLand event builds the tab pager. Plot
 * and weather callbacks each compare a captured sequence number with a shared counter, so only the
 * newest reply of each kind updates the views. The app bar's collapse state decides what the
 * floating refresh button reloads.
 */
package com.cyletor.agr.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HomePlantingPagerAdapter;
import com.cyletor.agr.adapter.TabPlantingSelectAdapter;
import com.cyletor.agr.amap.utils.MapContainer;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.PlotDataBean;
import com.cyletor.agr.model.WeatherBean;
import com.cyletor.agr.model.WeatherDayBean;
import com.cyletor.agr.ui.activity.DemonstrationLandActivity;
import com.cyletor.agr.ui.activity.WeatherDetailsActivity;
import com.cyletor.agr.ui.fragment.demo.DemonstrationLandFragment;
import com.cyletor.agr.ui.fragment.planting.PlantingLandMapFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.AppBarStateChangeListener;
import com.cyletor.agr.view.BadgeView;
import com.cyletor.agr.view.BadgeViewUtil;
import com.cyletor.agr.view.MyNestedScrollView;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.SearchDialog;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomePlantingFragment extends BaseFragment {

    private View mView;

    private BadgeView circle1;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.demo_land)
    FrameLayout demoLand;
    @BindView(R.id.map_frame_container)
    MapContainer mapFrameContainer;
    @BindView(R.id.rv_my_campus_list)
    RecyclerView mRecyclerViewPlot;
    @BindView(R.id.tv_weather_detail)
    TextView tvWeatherDetail;
    @BindView(R.id.tv_weather_humidity)
    TextView tvWeatherHumidity;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather_tomorrow)
    TextView tvWeatherTomorrow;
    @BindView(R.id.tv_weather_today)
    TextView tvWeatherToday;
    @BindView(R.id.weather_more)
    TextView weatherMore;
    @BindView(R.id.tv_temperature_city)
    TextView tvTemperatureCity;
    @BindView(R.id.tv_temperature_dsp)
    TextView tvTemperatureDsp;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refresh_img)
    ImageView refreshImg;
    @BindView(R.id.avi_refresh)
    AVLoadingIndicatorView aviRefresh;
    @BindView(R.id.refresh_button)
    RelativeLayout refreshButton;
    @BindView(R.id.dev_container_tab_container)
    LinearLayout devContainerTabContainer;
    @BindView(R.id.nsView)
    MyNestedScrollView nsView;
    @BindView(R.id.farming_container_viewPager)
    NoScrollViewPager farmingContainerViewPager;
    @BindView(R.id.pageAppBarLayout)
    AppBarLayout pageAppBarLayout;
    @BindView(R.id.map_frame)
    FrameLayout mapFrame;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.planting_layout)
    RelativeLayout plantingLayout;
    @BindView(R.id.weather_bg)
    LinearLayout weatherBg;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.weather_layout)
    RelativeLayout weatherLayout;
    @BindView(R.id.farming_container_tab_layout)
    TabLayout farmingContainerTablayout;

    /**
     * Holds the loaded plots. Its data list is what selectPlotIndex points into, and it is
     * replaced on page 1 and appended to on later pages.
     */
    private TabPlantingSelectAdapter mPlotAdapter;
    /**
     * Page size sent with each plot request. Whether more pages follow is decided in the success
     * callback by comparing the returned count with five, not with this value.
     */
    private int PAGE_SIZE = 10;
    /**
     * 1-based number of the next page to request. Callers reset it to 1 before a fresh load, and
     * each successful reply advances it by one, so load-more asks for the following page.
     */
    private int mLandsIndex = 1;
    /**
     * Plot-name filter taken from the search dialog; it is sent only when MyTextUtils.isNotNull
     * accepts it.
     */
    private String enSearch;
    /**
     * Last weather payload whose day list had at least two entries. It is set to null on any
     * failure, which makes the weather details link do nothing.
     */
    private WeatherBean weather;
    /**
     * Incremented for each plot request. A callback whose captured value no longer matches was
     * overtaken by a newer request and returns without touching the list. Example: requests 3 and
     * 4 are in flight and the reply to 3 arrives last; 3 != 4, so it is dropped.
     */
    private int mPlotRequestSeq;
    /**
     * Same scheme for weather, so a slow reply for an earlier tapped plot cannot overwrite the
     * weather of the plot tapped after it.
     */
    private int mWeatherRequestSeq;

    /**
     * Position of the highlighted plot in the adapter data. It is reset to 0 on each page-1 load
     * and read by the weather details intent.
     */
    private int selectPlotIndex;
    /**
     * Updated by the app bar listener. onRefreshData reloads plots only at 0 and posts a refresh
     * event only at 1.
     */
    private int pageState = 0;//0展开 1折叠 -1中间
    /**
     * Receives each page-1 record list, or null when that page is empty or the request errors.
     * When unset, no one is notified.
     */
    private UpdateDataListener updateDataListener;


    public interface UpdateDataListener {
        void onUpdateData(List<PlotDataBean> plotList);
    }

    /**
     * 暴露一个model层数据设置接口
     *
     * @param updateDataListener
     */
    public void setOnUpdateDataListener(UpdateDataListener updateDataListener) {
        this.updateDataListener = updateDataListener;
    }

    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshImg.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    aviRefresh.smoothToHide();
                    break;
            }
        }
    };

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_home_planting, null);
        return mView;
    }

    @Override
    protected void onInitIntent() {
        tvTitleBarLeft.setText("种植");
        tvTitleBarCenter.setVisibility(View.GONE);
        tvTitleBarRight.setText("示范田");


        // Guarded because EventBus throws if the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void loadMapFrame() {
        PlantingLandMapFragment mPlantingLandMapFragment = PlantingLandMapFragment.newInstance(this);


        // Uses the activity's fragment manager, so the map fragment is placed in map_frame at
        // activity level rather than as a child of this fragment.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        //开始Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.map_frame, mPlantingLandMapFragment);
        transaction.commit();
    }

    @Override
    protected void onInitView() {

        // A zero indicator height hides the underline. Selection is shown instead by the custom
        // tab backgrounds set in changeTabLayoutBg and in the tab listener.
        farmingContainerTablayout.setSelectedTabIndicatorHeight(0);


        circle1 = BadgeViewUtil.createCircle(mContext);
        // The refresh button starts visible because the app bar starts in the expanded state that
        // pageState 0 assumes.
        floatButtonChange(true);
        loadMapFrame();
        initPlotList();
        setListener();
        //获取刘海屏信息
        NotchScreenManager.getInstance().setDisplayInNotch(getActivity());

        NotchScreenManager.getInstance().getNotchInfo(getActivity(), new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                if (notchScreenInfo.hasNotch) {// 如果有刘海屏

                    //标题栏高 50sp
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.sp2px(getContext(), 50));
                    // On notched screens the title bar gets a fixed 50sp height and loses its
                    // padding. Without a notch the inflated layout values are kept.
                    layoutTitle.setPadding(0, 0, 0, 0);
                    layoutTitle.setLayoutParams(layoutParams);
                }
            }
        });


        ChannelUtil.isChannelApp();

        mapFrameContainer.setScrollView(activityMain);
    }

    /**
     * Created on the first ChangeLand event only. It stays null until then, which is how
     * changeLand knows the pager has not been built.
     */
    private HomePlantingPagerAdapter homePlantingPagerAdapter;


    /**
     * Keeps the demo-land fragment from being replaced again each time an empty result comes back.
     */
    private boolean isDemoLandInit;

    private void loadDemoLand() {
        DemonstrationLandFragment DemoLandFragment = DemonstrationLandFragment.newInstance();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        //开始Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // Allows state loss because this runs from the plot network callback, which may arrive
        // after the activity has saved its state, where commit would throw.
        transaction.replace(R.id.demo_land, DemoLandFragment);
        //提交事务
        transaction.commitAllowingStateLoss();
    }


    /**
     * Set once the fragment first becomes visible. It gates both the initial load and the reloads
     * triggered by LandStateChange.
     */
    private boolean isInit;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy first load: the plot list is fetched from page 1 only the first time the page
        // becomes visible.
        if (isVisibleToUser && !isInit) {
            isInit = true;
            mLandsIndex = 1;
            getPlotList();
        }
    }

    private void setListener() {

        // Keeps pageState in step with the app bar, and hides the refresh button while the bar is
        // between expanded and collapsed.
        pageAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    floatButtonChange(true);
                    pageState = 0;
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    floatButtonChange(true);
                    pageState = 1;
                } else {
                    //中间状态
                    floatButtonChange(false);
                    pageState = -1;
                }
            }
        });
    }


    @OnClick(R.id.refresh_button)
    void onRefreshData() {
        // Clears animation messages still pending from an earlier tap, so a quick second tap
        // restarts the timeline cleanly.
        refreshHandler.removeMessages(0);
        refreshHandler.removeMessages(1);
        aviRefresh.smoothToShow();
        refreshImg.setVisibility(View.GONE);

        refreshImg.setVisibility(View.GONE);
        // The spinner hides after 250 ms and the icon returns at 500 ms, regardless of when the
        // request finishes.
        refreshHandler.sendEmptyMessageDelayed(0, 250);
        refreshHandler.sendEmptyMessageDelayed(1, 500);

        // Expanded: resets the selection and reloads plots from page 1. Collapsed: posts a
        // RefreshChange event between before() and after(). The middle state (-1) does nothing,
        // and the button is hidden there anyway.
        if (pageState == 0) {
            selectPlotIndex = 0;
            //刷新土地列表
            mLandsIndex = 1;
            getPlotList();
        } else if (pageState == 1) {
            before();
            //刷新页面的某块区域
            EventBus.getDefault().post(
                    new EventCenter.RefreshChange(true));
            after();
        }
    }


    private void floatButtonChange(boolean state) {
        refreshButton.setVisibility(state ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.tv_search)
    void search() {

        String positiveText = getString(R.string.cancel);
        String negativeText = getString(R.string.search);


        // The positive button only dismisses the dialog. The button with the search label is wired
        // through setNegativeButton; it stores the entered name in enSearch and starts a page-1
        // load.
        SearchDialog.Builder dialog = new SearchDialog.Builder(mContext);
        dialog.setTitle("提示");
        // 设置提示内容
        dialog.setSearchHint("请输入搜索地块名称!").setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(negativeText, new SearchDialog.Builder.OnMyClickListener() {
            @Override
            public void onClick(DialogInterface dialog, String posName) {
                dialog.dismiss();
                enSearch = posName;
                mLandsIndex = 1;
                getPlotList();
            }
        }).create().show();
    }

    private void initPlotList() {
        // Horizontal strip of plot cards. Load-more fires at its end and calls getPlotList with
        // the current mLandsIndex, so the next page is appended.
        mRecyclerViewPlot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mPlotAdapter = new TabPlantingSelectAdapter();
        mPlotAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mRecyclerViewPlot.setAdapter(mPlotAdapter);
        mPlotAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPlotList();
            }
        }, mRecyclerViewPlot);
        mRecyclerViewPlot.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (mPlotAdapter.getData() != null) {

                    String city = mPlotAdapter.getData().get(position).getCity();
                    String province = mPlotAdapter.getData().get(position).getProvince();
                    // Weather is looked up by province plus the city with the 市 character removed,
                    // matching the lookup done after a page-1 load.
                    String cityName = city.replaceAll("市", "");
                    getWeather(province, cityName);

                    // The scroll target leads by one in the direction of travel so the
                    // neighbouring plot stays visible. Example: with 2 selected, tapping 4 scrolls
                    // to 5 and tapping 1 scrolls to 0. The first and last positions scroll to
                    // themselves, keeping the target inside 0..size-1.
                    if (position == 0 || position == mPlotAdapter.getData().size() - 1) {
                        mRecyclerViewPlot.scrollToPosition(position);
                    } else {
                        if (position > selectPlotIndex) {
                            mRecyclerViewPlot.scrollToPosition(position + 1);
                        } else if (position < selectPlotIndex) {
                            mRecyclerViewPlot.scrollToPosition(position - 1);
                        } else {
                            mRecyclerViewPlot.scrollToPosition(position);
                        }
                    }
                    // Selection is recorded only after the scroll decision, because that decision
                    // compares against the previous selection.
                    selectPlotIndex = position;
                    mPlotAdapter.setSelectIndex(position);
                    mPlotAdapter.notifyDataSetChanged();

                    //滑动地块列表修改
                    int Id = mPlotAdapter.getData().get(position).getId();
                    String name = mPlotAdapter.getData().get(position).getName();
                    // ChangePlot carries the plot's id, name and list position to other
                    // subscribers.
                    EventBus.getDefault().post(
                        new EventCenter.ChangePlot(Id, name, position));
                }
            }
        });


    }


    @Override
    protected void onInitData() {

    }

    void getPlotList() {

        final int seq = ++mPlotRequestSeq;
        Map<String, Object> mapparmas = new HashMap<>();
        // The body holds the company id, the 1-based page number, a columns array containing sort,
        // the page size and an optional name filter.
        mapparmas.put("companyId", getCompanyId());
        mapparmas.put("current", mLandsIndex);
        JSONArray array = new JSONArray();
        array.put("sort");
        mapparmas.put("columns", array);
        mapparmas.put("size", PAGE_SIZE);
        // The name filter stays set, so it applies to every page of the current search.
        if (MyTextUtils.isNotNull(enSearch)) {
            mapparmas.put("name", enSearch);
        }
        final JSONObject jsonObject = new JSONObject(mapparmas);
        PostRequest request = OkGo.post("https://api.farm.example/" + ApiConstant.ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE);
        // Tagging with this fragment lets OkGo cancel these requests by tag.
        request.tag(this);
        request.upJson(jsonObject);
        request.execute(new MyCallback<BaseModel<PageListBean<PlotDataBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<PageListBean<PlotDataBean>>> response) {
                if (seq != mPlotRequestSeq) {
                    return;
                }
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success) {
                    // Page 1 replaces the list; later pages append to it.
                    if (mLandsIndex == 1) {
                        mPlotAdapter.setEnableLoadMore(true);
                        if (mPlotAdapter != null) {
                            //清空数据
                            mPlotAdapter.setNewData(null);
                        }
                        mPlotAdapter.setNewData(response.body().data.getRecords());
                        // Non-empty first page: show the planting layout, select plot 0, pass the
                        // records to the listener and fetch weather for plot 0's location.
                        if (response.body().data.getRecords().size() > 0) {
                            showDemoLand(false);
                            if (mPlotAdapter.getData() != null) {
                                selectPlotIndex = 0;
                                mPlotAdapter.setSelectIndex(selectPlotIndex);
                                mRecyclerViewPlot.scrollToPosition(selectPlotIndex);
                                String city = mPlotAdapter.getData().get(selectPlotIndex).getCity();
                                String province = mPlotAdapter.getData().get(selectPlotIndex).getProvince();
                                if (null != updateDataListener) {
                                    updateDataListener.onUpdateData(response.body().data.getRecords());
                                }
                                String newCity = city.replace("市", "");
                                getWeather(province, newCity);
                            }
                        } else {
                            // Empty first page: the listener gets null, demo land is shown, and
                            // weather is requested with empty province and city, which also blanks
                            // the city label.
                            if (null != updateDataListener) {
                                updateDataListener.onUpdateData(null);
                            }
                            showDemoLand(true);
                            getWeather("", "");
                        }

                    } else {
                        mPlotAdapter.addData(response.body().data.getRecords());
                    }
                    // A page with five or more records leaves load-more open; fewer, or none, ends
                    // it and disables further loads. Example: 7 records completes the load and the
                    // next scroll asks for the next page; 3 records ends paging.
                    if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                        if (response.body().data.getRecords().size() >= 5) {
                            mPlotAdapter.loadMoreComplete();
                        } else {
                            mPlotAdapter.loadMoreEnd();
                            mPlotAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        mPlotAdapter.loadMoreEnd();
                        mPlotAdapter.setEnableLoadMore(false);
                    }
                    // Advanced after every successful reply, page 1 included, so the next
                    // load-more requests the following page.
                    mLandsIndex++;
                    mPlotAdapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, page 1 clears the list and re-enables
                    // load-more. Either way the adapter ends with no data, and mLandsIndex is not
                    // advanced.
                    if (mPlotAdapter.getData().size() != 0) {
                        mPlotAdapter.loadMoreEnd(false);
                    }
                    if (mLandsIndex == 1) {
                        mPlotAdapter.getData().clear();
                        mPlotAdapter.setEnableLoadMore(true);
                    } else {
                        mPlotAdapter.loadMoreEnd(false);
                    }
                    mPlotAdapter.notifyDataSetChanged();
                    if (mPlotAdapter != null) {
                        //清空数据
                        mPlotAdapter.setNewData(null);
                    }
                }
            }

            @Override
            public void onMyError(Response<BaseModel<PageListBean<PlotDataBean>>> response) {
                // On a network or parse error, stale replies are ignored. Otherwise the list and
                // listener are emptied and the nodata string is passed to tos.
                if (seq != mPlotRequestSeq) {
                    return;
                }
                after();
                if (mPlotAdapter != null) {
                    //清空数据
                    mPlotAdapter.setNewData(null);
                }
                if (null != updateDataListener) {
                    updateDataListener.onUpdateData(null);
                }
                tos(getString(R.string.nodata));
            }
        });
    }

    /**
     * isEmpty 是否显示空视图
     * isDemoLandInit 是否进行过初始化
     *
     * @param isEmpty
     */
    private void showDemoLand(boolean isEmpty) {
        // The demo fragment is loaded lazily, only the first time an empty result arrives.
        if (isEmpty && !isDemoLandInit) {
            isDemoLandInit = true;
            loadDemoLand();
        }
        plantingLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        demoLand.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The right title goes blank in the demo state, and goDemoLand reads that as a signal to
        // ignore clicks.
        tvTitleBarRight.setText(isEmpty ? "" : "示范田");
        tvTitleBarCenter.setText(isEmpty ? "禾丰示范田" : "种植");
    }


    private void getWeather(String province, String city) {

        // The city label updates at once, before the reply, so it reflects the latest tap even if
        // that reply later fails.
        tvTemperatureCity.setText(city);
        final int seq = ++mWeatherRequestSeq;

        // The URL is the action path with province and city appended, separated by a slash.
        final GetRequest request = OkGo.get("https://api.farm.example/" + ApiConstant.ACTION_GETWEATHER
            + province + "/" + city);

        request.tag(this);
        request.execute(new MyCallback<BaseModel<WeatherBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<WeatherBean>> response) {
                if (seq != mWeatherRequestSeq) {
                    return;
                }
                //设置天气
                KLog.e("getWeather" + String.valueOf(response.body()));
                if (response.body() != null && response.body().success && response.body().data != null) {
                    weather = response.body().data;
                    // Two days are needed: index 0 feeds today's fields and index 1 tomorrow's.
                    // Fewer entries clear weather and show placeholders.
                    if (response.body().data.getData() != null && response.body().data.getData().size() >= 2) {
                        setWeatherInfo(response.body().data.getData().get(0), response
                            .body().data.getData().get(1));
                    } else {
                        weather = null;
                        setWeatherInfo(null, null);
                    }
                } else {
                    weather = null;
                    setWeatherInfo(null, null);
                }
            }

            @Override
            public void onMyError(Response<BaseModel<WeatherBean>> response) {
                if (seq != mWeatherRequestSeq) {
                    return;
                }
                weather = null;
                setWeatherInfo(null, null);
            }
        });
    }

    private void setWeatherInfo(WeatherDayBean data, WeatherDayBean dataTommorrow) {
        // Both days are required; if either is null, every weather view shows --.
        if (data != null && dataTommorrow != null) {
            // The degree sign is stripped so the view shows only the number.
            tvTemperature.setText(data.getTem().replace("℃", ""));
            tvTemperatureDsp.setText(data.getWea());
            // Wind text, with the wind speed appended when present.
            tvWeatherDetail.setText(data.getWin() + (MyTextUtils
                .isNotNull(data.getWin_speed()) ? data.getWin_speed() : ""));
            // Today and tomorrow each show the condition followed by tem2/tem1, in that order.
            tvWeatherToday.setText(data.getWea() + " " + data.getTem2() + "/" + data.getTem1());
            tvWeatherTomorrow.setText(dataTommorrow.getWea() + " " + dataTommorrow.getTem2() + "/"
                + dataTommorrow.getTem1());
            tvWeatherHumidity.setText("湿度" + data.getHumidity());
        } else {
            tvTemperature.setText("--");
            tvTemperatureDsp.setText("--");
            tvWeatherDetail.setText("--");
            tvWeatherToday.setText("--");
            tvWeatherTomorrow.setText("--");
            tvWeatherHumidity.setText("--");
        }

    }

    private void initTabLayout(String landName, int landId) {
        //Fragment列表初始化
        homePlantingPagerAdapter = new HomePlantingPagerAdapter(getChildFragmentManager(), landName, landId);
        farmingContainerViewPager.setAdapter(homePlantingPagerAdapter);
        //设置缓存个数
        farmingContainerViewPager.setOffscreenPageLimit(3);
        farmingContainerTablayout.setupWithViewPager(farmingContainerViewPager);
        // Must run after setupWithViewPager, which creates the tabs that changeTabLayoutBg looks
        // up by index.
        changeTabLayoutBg(homePlantingPagerAdapter);
        farmingContainerTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tab: blue background and white text, then the pager moves to the tab's
                // page.
                TextView textView = tab.getCustomView().findViewById(R.id.content);
                LinearLayout linearLayout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                linearLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue13));
                textView.setTextColor(Color.WHITE);
                farmingContainerViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KLog.e("取消 选择 " + tab.getPosition());
                // Unselected tab returns to the gray background and dark text.
                TextView textView = tab.getCustomView().findViewById(R.id.content);
                LinearLayout linearLayout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                linearLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_gray4));
                textView.setTextColor(getResources().getColor(R.color.base_text33));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 改变tablayout 背景色
     *
     * @param adapter
     */
    private void changeTabLayoutBg(HomePlantingPagerAdapter adapter) {
        // Tab 0 starts highlighted to match the initially selected tab, and every other tab gets
        // the gray style. getTabAt is indexed by pager page, one tab per page.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = farmingContainerTablayout.getTabAt(i);
            tab.setCustomView(R.layout.item_planting_tablayout);
            TextView textView = tab.getCustomView().findViewById(R.id.content);
            textView.setText(adapter.getPageTitle(i));
            LinearLayout layout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
            if (i == 0) {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue13));
                textView.setTextColor(Color.WHITE);
            } else {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_gray4));
                textView.setTextColor(getResources().getColor(R.color.color_text_ff333333));
            }
        }
    }

    @OnClick(R.id.tv_title_bar_right)
    void goDemoLand() {
        // A blank right title means the demo state set by showDemoLand, where this link is
        // disabled.
        if (MyTextUtils.isNull(tvTitleBarRight.getText().toString())) {
            return;
        }
        forward2(DemonstrationLandActivity.class);
    }

    @OnClick({R.id.weather_more})
    public void onViewClicked(View view) {

        // Nothing is shown without a plot, since the extras read the selected plot's location.
        if (mPlotAdapter.getData() == null || mPlotAdapter.getData().size() <= 0) {
            return;
        }

        switch (view.getId()) {
            case R.id.weather_more:
                // weather stays null until a two-day reply arrives, so taps before then, or after
                // a failure, are ignored.
                if (weather != null) {
                    Intent intent = new Intent(mContext, WeatherDetailsActivity.class);
                    intent.putExtra("weather", weather);
                    intent.putExtra("Province", mPlotAdapter.getData().get(selectPlotIndex).getProvince());
                    intent.putExtra("City", mPlotAdapter.getData().get(selectPlotIndex).getCity());
                    intent.putExtra("Area", mPlotAdapter.getData().get(selectPlotIndex).getArea());
                    forward2(intent);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onInitIntent.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLand(EventCenter.ChangeLand changeLand) {
        // Only the first ChangeLand event builds the tabs. Later events are ignored, so the pager
        // keeps the first land's name and id.
        if (homePlantingPagerAdapter == null) {
            initTabLayout(changeLand.getLandName(), changeLand.getLandId());
        }
    }

    /**
     * 根据state刷新列表
     *
     * @param stateChange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange stateChange) {
        // Ignored until the first visible load, so a state change cannot start a load before
        // setUserVisibleHint has.
        if (!isInit) {
            return;
        }
        // Reloads from page 1 after a 500 ms delay. The Handler is created on the main thread
        // because this subscriber runs in MAIN mode.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //刷新土地列表
                mLandsIndex = 1;
                getPlotList();
            }
        }, 500);

    }

}
