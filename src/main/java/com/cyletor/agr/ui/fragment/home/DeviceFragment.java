/*
 * Builds the device home screen: a horizontal campus list, the land list of the chosen campus,
 * crop cards, a rotating banner of recent sensor readings, a scrolling warning ticker and a tabbed
 * pager of device categories. Loading runs as a chain: the first time the fragment becomes
 * visible, getCampusList loads page 1. On success it selects campus 0 and calls getLandList, whose
 * page-1 success selects land 0 and then calls getLandCropList, getLastData,
 * initDeviceClassifyAdapter and getWarningMessage for that land. Tapping a campus or land item
 * resets the selection and reruns the later part of the chain. All of these share the page
 * counters, the two selection indexes and isInit, and each request kind carries its own OkGo tag
 * so that a newer call can cancel an older one.
 */
package com.cyletor.agr.ui.fragment.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceClassifyAdapter;
import com.cyletor.agr.adapter.HomeDeviceLandCropAdapter;
import com.cyletor.agr.adapter.HomeDeviceTabSelectAdapter;
import com.cyletor.agr.adapter.SensorHolderView;
import com.cyletor.agr.adapter.TabSelectAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.FragmentCmd;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.ADEntry;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.model.MyCampusListBean;
import com.cyletor.agr.model.SensorRecentlyBean;
import com.cyletor.agr.model.SensorRecentlyItemBean;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.ui.activity.EnvironmentDetailActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyFarmlandPlotDetailsActivity;
import com.cyletor.agr.ui.activity.MyScanActivity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.ADTextView;
import com.cyletor.agr.view.AppBarStateChangeListener;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.indicator.FlipVerticalTransformer;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The BindView fields must be bound to the view returned by addContentView before onInitView runs,
 * because onInitView and the listeners it installs use them directly.
 */
public class DeviceFragment extends BaseFragment {
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.rv_my_campus_list)
    RecyclerView mRecyclerViewCampus;
    @BindView(R.id.rv_my_farmland)
    RecyclerView mRecyclerViewFarms;
    @BindView(R.id.dev_container_tab_layout)
    TabLayout devContainerTabLayout;
    @BindView(R.id.dev_container_viewPager)
    CustomViewPager devContainerViewPager;
    @BindView(R.id.dev_container_tab_container)
    LinearLayout devContainerTabContainer;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.warning)
    LinearLayout warning;
    @BindView(R.id.warning_num)
    TextView warningNum;
    /**
     * The ADTextView that scrolls the warning texts built in createPriceText; its field name
     * differs from its layout id.
     */
    @BindView(R.id.warning_name)
    ADTextView priceLayout;
    @BindView(R.id.ll_no_land)
    LinearLayout llNoLand;
    @BindView(R.id.land_crop_recycler)
    RecyclerView mRecyclerViewCrop;
    @BindView(R.id.banner_sensor)
    ConvenientBanner bannerSensor;
    @BindView(R.id.pageAppBarLayout)
    AppBarLayout pageAppBarLayout;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.avi_refresh)
    AVLoadingIndicatorView aviRefresh;
    @BindView(R.id.refresh_img)
    ImageView refreshImg;
    /**
     * Floating refresh control; floatButtonChange shows or hides it as the app bar moves.
     */
    @BindView(R.id.refresh_button)
    RelativeLayout refreshButton;
    private View mView;
    /**
     * 园区、地块列表分页大小
     */
    private final int PAGE_SIZE = 10;
    /**
     * Adapter for campuses; its data and selectGHouseIndex together decide which campus every land
     * request uses.
     */
    private HomeDeviceTabSelectAdapter mCampusAdapter;
    private HomeDeviceLandCropAdapter mCropAdapter;
    /**
     * Host activity as cast in onAttach.
     */
    private FragmentCmd cmdListener;
    /**
     * Device category pager adapter; created once by initDeviceClassifyAdapter and afterwards only
     * given new ids through updateId.
     */
    private DeviceClassifyAdapter adapter;
    private TabSelectAdapter mLandsAdapter;
    /**
     * Becomes true on the first visible call of setUserVisibleHint; until then the two EventBus
     * handlers and getWarningMessage return without doing anything.
     */
    private boolean isInit;
    /**
     * Next land page to request. A value of 1 means a reload that replaces the list, and it is
     * incremented after every successful page.
     */
    private int mLandsIndex = 1;
    /**
     * Next campus page to request, with the same rules as mLandsIndex.
     */
    private int mCampusIndex = 1;
    /**
     * True after the app bar last settled EXPANDED and false after COLLAPSED. onRefreshData uses
     * it to choose between reloading campuses and posting a device refresh event.
     */
    private boolean tagref;
    /**
     * Device category code taken from the selected tab title; onRefreshData sends it in the
     * devicePush event.
     */
    private int selectTab;
    /**
     * Tags for OkGo requests. Each request kind cancels pending calls with its own tag before it
     * starts, so only the latest response of that kind updates the views.
     */
    public static final String TagLandCrop = "1";
    public static final String TagSensorRecently = "2";
    public static final String TagWarningMessage = "3";
    public static final String TagmLands = "4";
    public static final String TagCampus = "5";

    @Override
    protected View addContentView() {
        // Inflated without a parent; the fragment base receives this view from addContentView.
        mView = View.inflate(mContext, R.layout.fragment_device, null);
        return mView;
    }

    @Override
    protected void onInitIntent() {
        // EventBus refuses to register the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange landStateChange) {
        // Before the first load the lists are not set up with data, so a land state change is
        // ignored.
        if (!isInit) {
            return;
        }
        // 地块状态变化后延迟重新加载园区列表
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Resetting to page 1 makes getCampusList replace the list and reselect campus 0,
                // which cascades into a full land reload.
                mCampusIndex = 1;
                getCampusList();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitIntent so the destroyed fragment receives no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy loading: only the first visible call loads. getCampusList does nothing while
        // mCampusAdapter is still null.
        if (isVisibleToUser) {
            if (!isInit) {
                isInit = true;
                mCampusIndex = 1;
                getCampusList();
            }

        }
    }

    /**
     * 园区选择下标
     */
    private int selectGHouseIndex;

    /**
     * 地块选择下标
     */
    private int selectLandIndex;

    @OnClick({R.id.ll_no_land, R.id.tv_title_bar_right, R.id.warning})
    public void onViewClicked(View view) {
        // Every branch reads the selected campus and land, so both lists must hold data first;
        // otherwise a fixed toast is shown.
        if (mCampusAdapter.getData().size() <= 0 || mLandsAdapter.getData().size() <= 0) {
            tos("\u8bf7\u6dfb\u52a0\u56ed\u533a\u8ddf\u5730\u5757");
        } else if (selectLandIndex >= mLandsAdapter.getData().size()) {
            tos("\u8bf7\u6dfb\u52a0\u56ed\u533a\u8ddf\u5730\u5757");
        } else {
            switch (view.getId()) {
                case R.id.ll_no_land:
                    Intent intent = new Intent(mContext, MyFarmlandPlotDetailsActivity.class);
                    intent.putExtra("id", mLandsAdapter.getData().get(selectLandIndex).getId());
                    forward2(intent);
                    break;
                case R.id.tv_title_bar_right:
                    Intent intent1 = new Intent(mContext, MyScanActivity.class);
                    // The scan screen gets the ids and names of the currently selected campus and
                    // land.
                    intent1.putExtra("campusId", mCampusAdapter.getData().get(selectGHouseIndex).getId());
                    intent1.putExtra("campusName", mCampusAdapter.getData().get(selectGHouseIndex).getName());
                    intent1.putExtra("landId", mLandsAdapter.getData().get(selectLandIndex).getId());
                    intent1.putExtra("landName", mLandsAdapter.getData().get(selectLandIndex).getName());
                    forward2(intent1);
                    break;
                case R.id.warning:
                    Intent intent2 = new Intent(mContext, SystemWarningActivity.class);
                    intent2.putExtra("campusId", mCampusAdapter.getData().get(selectGHouseIndex).getId());
                    intent2.putExtra("campusName", mCampusAdapter.getData().get(selectGHouseIndex).getName());
                    intent2.putExtra("landId", mLandsAdapter.getData().get(selectLandIndex).getId());
                    intent2.putExtra("landName", mLandsAdapter.getData().get(selectLandIndex).getName());
                    // The same extras, including type 2, are sent when a ticker item is clicked in
                    // createPriceText.
                    intent2.putExtra("type", 2);
                    forward2(intent2);
                    break;
            }
        }

    }


    @Override
    protected void onInitView() {
        tvTitleBarRight.setText(getString(R.string.increased_device));
        initFarmList();
        initCampusList();
        initLandCropItem();
        setListener();
        // The content is allowed into the screen cutout, and the notch query then adjusts the
        // title bar if a cutout is present.
        NotchScreenManager.getInstance().setDisplayInNotch(getActivity());
        NotchScreenManager.getInstance().getNotchInfo(getActivity(), new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                if (notchScreenInfo.hasNotch) {
                    // On a notched screen the title bar gets a fixed height of 50 sp, converted to
                    // pixels, and its padding is removed.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtil.sp2px(getContext(), 50));
                    layoutTitle.setPadding(0, 0, 0, 0);
                    layoutTitle.setLayoutParams(params);
                }
            }
        });
    }

    private void setListener() {
        // Fully expanded or fully collapsed shows the refresh button; any state in between hides
        // it. tagref changes only on the two settled states, so it keeps the last one.
        pageAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tagref = true;
                    floatButtonChange(true);
                } else if (state == State.COLLAPSED) {
                    tagref = false;
                    floatButtonChange(true);
                } else {
                    floatButtonChange(false);
                }
            }
        });
    }

    @OnClick(R.id.refresh_button)
    void onRefreshData() {
        // Pending messages from an earlier tap are removed so they cannot hide the spinner or show
        // the icon early during this refresh.
        h.removeMessages(0);
        h.removeMessages(1);

        aviRefresh.smoothToShow();
        // Expanded reloads campuses from page 1. Collapsed asks the device category pages, through
        // EventBus, to refresh the type in selectTab.
        if (tagref) {
            mCampusIndex = 1;
            getCampusList();
        } else {
            EventBus.getDefault().post(new EventCenter.devicePush(selectTab));//刷新数据
        }
        refreshImg.setVisibility(View.GONE);
        // The animation is timed rather than tied to the requests: the spinner hides after 250 ms
        // and the icon returns after 500 ms.
        h.sendEmptyMessageDelayed(0, 250);
        h.sendEmptyMessageDelayed(1, 500);
    }

    @SuppressLint("HandlerLeak")
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: // 刷新结束
                    aviRefresh.smoothToHide();
                    break;

                case 1:
                    refreshImg.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 浮动按钮逻辑
     *
     * @param isorno 是否显示刷新按钮
     */
    private void floatButtonChange(boolean isorno) {
        refreshButton.setVisibility(isorno ? View.VISIBLE : View.GONE);
    }


    /**
     * Each call replaces the banner pages with the given readings, builds one SensorHolderView per
     * page, sets a vertical flip transition and restarts auto turning every 5000 ms.
     */
    private void initSensorRecentlyBanner(List<SensorRecentlyItemBean> localImages) {

        bannerSensor.setPages(
                new CBViewHolderCreator<SensorHolderView>() {
                    @Override
                    public SensorHolderView createHolder() {
                        return new SensorHolderView();
                    }
                }, localImages).notifyDataSetChanged();
        bannerSensor.getViewPager().setPageTransformer(true, new FlipVerticalTransformer());
        bannerSensor.startTurning(5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.w("onResume");
        // Auto turning is restarted here and stopped in onPause, so the banner only rotates while
        // the fragment is resumed.
        bannerSensor.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerSensor.stopTurning();
        KLog.w("\u6682\u505c");
    }

    @Override
    protected void onInitData() {

    }

    private void initCampusList() {
        mRecyclerViewCampus.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCampusAdapter = new HomeDeviceTabSelectAdapter();
        // Load more asks for page mCampusIndex, which the last successful load already advanced to
        // the next page.
        mCampusAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCampusList();
            }
        }, mRecyclerViewCampus);
        mCampusAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerViewCampus.setAdapter(mCampusAdapter);
        mRecyclerViewCampus.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCampusAdapter.getData() != null) {
                    // The first and last items scroll to themselves. Moving right scrolls one past
                    // the tapped item so the next campus shows. For example, with 2 selected,
                    // tapping 5 scrolls to 6; tapping left of the selection scrolls to the tapped
                    // item.
                    if (position == 0 || position == mCampusAdapter.getData().size() - 1) {
                        mRecyclerViewCampus.scrollToPosition(position);
                    } else {
                        if (position > selectGHouseIndex) {
                            mRecyclerViewCampus.scrollToPosition(position + 1);
                        } else if (position < selectGHouseIndex) {
                            mRecyclerViewCampus.scrollToPosition(position);
                        } else {
                            mRecyclerViewCampus.scrollToPosition(position);
                        }

                    }

                    // A new campus resets land paging and the land selection to 0 and then reloads
                    // lands, which also reloads crops, sensors, devices and warnings.
                    selectGHouseIndex = position;
                    mCampusAdapter.setSelectIndex(position);
                    mLandsIndex = 1;
                    selectLandIndex = 0;
                    getLandList();
                    mCampusAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void initFarmList() {
        mRecyclerViewFarms.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mLandsAdapter = new TabSelectAdapter();
        // Load more requests land page mLandsIndex for the currently selected campus.
        mLandsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLandList();
            }
        }, mRecyclerViewFarms);
        mLandsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerViewFarms.setAdapter(mLandsAdapter);
        mRecyclerViewFarms.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLandsAdapter.getData() != null) {
                    if (position == 0 || position == mLandsAdapter.getData().size() - 1) {
                        mRecyclerViewFarms.scrollToPosition(position);
                    } else {
                        // Moving right scrolls to position + 1 and moving left to position - 1, so
                        // a neighbour stays visible. For example, with 4 selected, tapping 2
                        // scrolls to 1.
                        if (position > selectLandIndex) {
                            mRecyclerViewFarms.scrollToPosition(position + 1);
                        } else if (position < selectLandIndex) {
                            mRecyclerViewFarms.scrollToPosition(position - 1);
                        } else {
                            mRecyclerViewFarms.scrollToPosition(position);
                        }

                    }
                    // The tapped land becomes the selection. Crops, sensor readings, device pages
                    // and warnings are then loaded for it, with the device pages paired with the
                    // current campus.
                    selectLandIndex = position;
                    mLandsAdapter.setSelectIndex(position);
                    mLandsAdapter.notifyDataSetChanged();
                    getLandCropList(mLandsAdapter.getItem(position).getId());
                    getLastData(mLandsAdapter.getItem(position).getId());
                    initDeviceClassifyAdapter(mLandsAdapter.getItem(position).getId(), mLandsAdapter.getItem(position).getName(), mCampusAdapter.getItem(selectGHouseIndex).getId(), mCampusAdapter.getItem(selectGHouseIndex).getName());
                    getWarningMessage(mLandsAdapter.getItem(position).getId());

                }
            }
        });
    }

    /**
     * 初始化 地块作物 适配器
     */
    private void initLandCropItem() {
        // Horizontal crop list; two child views per item respond to clicks.
        mCropAdapter = new HomeDeviceLandCropAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewCrop.setLayoutManager(layoutManager);
        mCropAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both actions need the selected land's id, so nothing happens while the land list
                // is empty.
                if (mLandsAdapter.getData().size() <= 0) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.land_curve:
                        Intent intent = new Intent(mContext, EnvironmentDetailActivity.class);
                        // The curve screen gets the crop's lifecycle id together with the selected
                        // land id.
                        intent.putExtra("id", mCropAdapter.getItem(position).getPlantingStandardLifecycleId());
                        intent.putExtra("landId", mLandsAdapter.getData().get(selectLandIndex).getId());

                        forward2(intent);
                        break;

                    case R.id.land_more:
                        Intent intent1 = new Intent(mContext, MyFarmlandPlotDetailsActivity.class);
                        intent1.putExtra("id", mLandsAdapter.getData().get(selectLandIndex).getId());
                        forward2(intent1);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerViewCrop.setAdapter(mCropAdapter);
    }

    public void initDeviceClassifyAdapter(int landId, String batchName, int campusId, String campusName) {
        // The pager is built only on the first call while the fragment is attached; later calls
        // only pass new ids. The empty cases pass -1 and empty names.
        if (adapter == null && isAdded()) {
            adapter = new DeviceClassifyAdapter(this.getChildFragmentManager(), mContext, landId, batchName, campusId, campusName);
            devContainerViewPager.setAdapter(adapter);
            // Keeps up to 3 pages on each side alive and opens on page 2, with selectTab starting
            // at 14 for refreshes.
            devContainerViewPager.setOffscreenPageLimit(3);
            devContainerViewPager.setCurrentItem(2);
            selectTab = 14;
            // 根据选中的标签记录设备类型,刷新时使用
            devContainerTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab text is compared with four fixed titles to pick codes 12 to 15; any
                    // other title leaves selectTab unchanged.
                    if (tab.getText().toString().equals("\u89c6\u9891\u76d1\u63a7")) {
                        selectTab = 12;
                    } else if (tab.getText().toString().equals("\u73af\u5883\u76d1\u6d4b")) {
                        selectTab = 13;
                    } else if (tab.getText().toString().equals("\u73af\u5883\u63a7\u5236")) {
                        selectTab = 14;
                    } else if (tab.getText().toString().equals("\u667a\u80fd\u68c0\u6d4b")) {
                        selectTab = 15;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Tabs are linked to the pager only after the listener is added.
            devContainerTabLayout.setupWithViewPager(devContainerViewPager);
        } else if (adapter != null) {
            adapter.updateId(landId, batchName, campusId, campusName);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            if (context != null) {
                // The host is cast to MainActivity. Any other host fails the cast, and the
                // rethrown exception names the context.
                cmdListener = (MainActivity) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement cmdListener");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WarningMessage(EventCenter.WarningMessage warningMessage) {
        // Warning events are ignored until the first load has started.
        if (!isInit) {
            return;
        }
        mLandsAdapter.getData().size();
    }

    /**
     * 获取园区列表
     */
    void getCampusList() {
        // No request is made before initCampusList has created the adapter.
        if (mCampusAdapter != null) {
            // before() here is matched by after() in both callbacks.
            before();
            Map<String, Object> map = new HashMap<>();
            map.put("companyId", getCompanyId());
            map.put("current", mCampusIndex);
            map.put("size", PAGE_SIZE);
            // A page-1 request cancels pending campus calls, so a late page from an earlier
            // listing cannot be appended to the new one.
            if (mCampusIndex == 1) {
                OkGo.getInstance().cancelTag(TagCampus);
            }
            OkGo.<BaseModel<MyCampusListBean>>post("https://api.agri.example/" + ApiConstant.ACTION_PAGEFORLISTGARDENSBYCOMPANYID)
                    .tag(TagCampus)
                    .upJson(new JSONObject(map))
                    .execute(new MyCallback<BaseModel<MyCampusListBean>>() {
                        @Override
                        public void onMyError(Response<BaseModel<MyCampusListBean>> response) {
                            after();
                            // On a page-1 error the campus list is emptied, not kept from a
                            // previous load. A later page keeps the campuses and marks load-more
                            // failed.
                            if (mCampusIndex == 1) {
                                mCampusAdapter.getData().clear();
                                mCampusAdapter.notifyDataSetChanged();
                            } else {
                                mCampusAdapter.loadMoreFail();
                            }
                            tos(getString(R.string.nodata));
                        }

                        @Override
                        public void onSuccess(Response<BaseModel<MyCampusListBean>> response) {
                            after();
                            KLog.e("11" + response.body());
                            // Null data leaves the list and the page counter untouched.
                            if (response.body().data == null) {
                                return;
                            }
                            if (response.body().success) {
                                // Page 1 replaces the list, selects campus 0, resets land paging
                                // and loads that campus's lands.
                                if (mCampusIndex == 1) {
                                    mCampusAdapter.setEnableLoadMore(true);
                                    mCampusAdapter.setNewData(response.body().data.getRecords());
                                    if (response.body().data.getRecords().size() > 0) {
                                        selectGHouseIndex = 0;
                                        mLandsIndex = 1;
                                        mCampusAdapter.setSelectIndex(selectGHouseIndex);
                                        getLandList();
                                    } else {
                                        if (mCampusAdapter.getData() != null) {
                                            mCampusAdapter.getData().clear();
                                            mLandsAdapter.getData().clear();
                                            mLandsAdapter.notifyDataSetChanged();
                                            getLandCropList(-1);
                                            getLastData(-1);
                                            initDeviceClassifyAdapter(-1, "", -1, "");
                                            warning.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    mCampusAdapter.addData(response.body().data.getRecords());
                                }
                                // A short page ends paging. For example, with 23 campuses, pages 1
                                // and 2 return 10 each and page 3 returns 3 (fewer than 10), so
                                // load more is ended and disabled; the counter still advances, to
                                // 4.
                                if (response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                                    mCampusAdapter.loadMoreEnd();
                                    mCampusAdapter.setEnableLoadMore(false);
                                } else {
                                    mCampusAdapter.loadMoreComplete();
                                }
                                mCampusIndex++;
                                mCampusAdapter.notifyDataSetChanged();
                            } else {
                                // When success is false nothing is added and the counter stays the
                                // same. Later pages are marked as ended, while page 1 keeps load
                                // more enabled.
                                if (mCampusAdapter.getData().size() != 0) {
                                    mCampusAdapter.loadMoreEnd(false);
                                }
                                if (mCampusIndex == 1) {
                                    mCampusAdapter.setEnableLoadMore(true);
                                } else {
                                    mCampusAdapter.loadMoreEnd(false);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 获取地块列表
     */
    void getLandList() {
        // The request is skipped when no valid campus is selected, for example when the campus
        // list was cleared and index 0 is out of range.
        before();
        if (mCampusAdapter == null) {
            return;
        }
        if (selectGHouseIndex >= mCampusAdapter.getData().size()) {
            return;
        }
        if (mCampusAdapter.getItem(selectGHouseIndex) == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Lands are requested for the selected campus, page by page.
        map.put("gardenId", mCampusAdapter.getItem(selectGHouseIndex).getId());
        map.put("current", mLandsIndex);
        map.put("size", PAGE_SIZE);
        // A page-1 request cancels pending land calls from the previously selected campus.
        if (mLandsIndex == 1) {
            OkGo.getInstance().cancelTag(TagmLands);
        }
        OkGo.<BaseModel<MyCampusListBean>>post("https://api.agri.example/" + ApiConstant.ACTION_LISTPLOTSBYGARDENIDTOPAGE)
                .tag(TagmLands)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<MyCampusListBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<MyCampusListBean>> response) {
                        // A failed page 1 empties the land list; a failed later page keeps it and
                        // marks load more failed.
                        if (mLandsIndex == 1) {
                            mLandsAdapter.getData().clear();
                            mLandsAdapter.notifyDataSetChanged();
                        } else {
                            mLandsAdapter.loadMoreFail();
                        }
                        after();
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<MyCampusListBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Page 1 replaces the lands and selects land 0, then loads crops,
                            // sensor readings, device pages and warnings for it, with the device
                            // pages paired with the selected campus.
                            if (mLandsIndex == 1) {
                                after();
                                mLandsAdapter.setEnableLoadMore(true);
                                mLandsAdapter.getData().clear();
                                if (mLandsAdapter.getData() != null) {
                                    mLandsAdapter.getData().clear();
                                }
                                mLandsAdapter.setNewData(response.body().data.getRecords());
                                if (mLandsAdapter.getData() != null && mLandsAdapter.getData().size() > 0) {
                                    if (mLandsAdapter.getData().size() > 0) {
                                        selectLandIndex = 0;
                                        mLandsAdapter.setSelectIndex(selectLandIndex);
                                        getLandCropList(mLandsAdapter.getItem(selectLandIndex).getId());
                                        getLastData(mLandsAdapter.getItem(selectLandIndex).getId());
                                        initDeviceClassifyAdapter(mLandsAdapter.getItem(selectLandIndex).getId(), mLandsAdapter.getItem(selectLandIndex).getName(), mCampusAdapter.getItem(selectGHouseIndex).getId(), mCampusAdapter.getItem(selectGHouseIndex).getName());
                                        getWarningMessage(mLandsAdapter.getItem(selectLandIndex).getId());
                                    } else {
                                        getLandCropList(-1);
                                        getLastData(-1);
                                        initDeviceClassifyAdapter(-1, "", -1, "");
                                        warning.setVisibility(View.GONE);
                                    }
                                } else {
                                    // With no lands, the detail requests get -1 and the warning
                                    // bar is hidden.
                                    getLandCropList(-1);
                                    getLastData(-1);
                                    initDeviceClassifyAdapter(-1, "", -1, "");
                                    warning.setVisibility(View.GONE);
                                }

                            } else {
                                mLandsAdapter.addData(response.body().data.getRecords());
                            }

                            // Same end rule as campuses: any page with fewer than 10 records stops
                            // load more.
                            if (response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                                mLandsAdapter.loadMoreEnd();
                                mLandsAdapter.setEnableLoadMore(false);
                            } else {
                                mLandsAdapter.loadMoreComplete();
                            }
                            mLandsIndex++;
                            mLandsAdapter.notifyDataSetChanged();
                            // Subscribers are told the total land count after each successful
                            // page. A failed page 1 posts 0 instead.
                            EventBus.getDefault().post(new EventCenter.AfterSet(mLandsAdapter.getData().size()));
                        } else {
                            if (mLandsAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mLandsAdapter.loadMoreEnd(false);
                            }
                            if (mLandsIndex == 1) {
                                mLandsAdapter.setEnableLoadMore(true);
                                EventBus.getDefault().post(new EventCenter.AfterSet(0));
                            } else {
                                mLandsAdapter.loadMoreEnd(false);
                            }
                        }
                    }
                });
    }

    private void getLastData(int id) {
        // Only the latest land's readings reach the banner. An id of -1 is still requested, and
        // errors leave the banner as it was.
        OkGo.getInstance().cancelTag(TagSensorRecently);
        OkGo.<BaseModel<SensorRecentlyBean>>get("https://api.agri.example/" + ApiConstant.ACTION_V2_GETLASTDATABYPLOTID + id)
                .tag(TagSensorRecently)
                .execute(new MyCallback<BaseModel<SensorRecentlyBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<SensorRecentlyBean>> response) {
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<SensorRecentlyBean>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Only a successful response rebuilds the banner pages.
                            initSensorRecentlyBanner(response.body().data.getSensorRecently());
                        }

                    }
                });
    }

    /**
     * 获取 地块作物
     *
     * @param plotId 地块id
     */
    private void getLandCropList(int plotId) {
        mCropAdapter.setEnableLoadMore(true);
        OkGo.getInstance().cancelTag(TagLandCrop);

        // The plot id is appended to the path. Errors, a null body or an empty list show the
        // no-land placeholder instead of the crop list.
        OkGo.<BaseModel<ArrayList<HomeLandPlantingPlanBean>>>get("https://api.agri.example/" + ApiConstant.ACTION_GETPPLANTS + plotId)
                .tag(TagLandCrop)
                .execute(new MyCallback<BaseModel<ArrayList<HomeLandPlantingPlanBean>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<ArrayList<HomeLandPlantingPlanBean>>> response) {
                        mCropAdapter.notifyDataSetChanged();
                        mRecyclerViewCrop.setVisibility(View.GONE);
                        llNoLand.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<HomeLandPlantingPlanBean>>> response) {
                        KLog.e("11" + response.body());
                        if (response.body() == null) {
                            mRecyclerViewCrop.setVisibility(View.GONE);
                            llNoLand.setVisibility(View.VISIBLE);
                        } else if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                            mRecyclerViewCrop.setVisibility(View.VISIBLE);
                            llNoLand.setVisibility(View.GONE);
                            if (mCropAdapter.getData() != null) {
                                mCropAdapter.getData().clear();
                            }
                            // Tells the adapter whether exactly one crop is shown before the new
                            // data is set.
                            mCropAdapter.setItemOne(response.body().data.size() == 1);
                            mCropAdapter.setNewData(response.body().data);
                            mCropAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerViewCrop.setVisibility(View.GONE);
                            llNoLand.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }


    private void getWarningMessage(int plotId) {
        // Before the first load no warnings are fetched.
        if (!isInit) {
            return;
        }
        OkGo.getInstance().cancelTag(TagWarningMessage);
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", plotId);
        map.put("companyId", getCompanyId());
        // Only the first page of up to 10 records is requested, but warningNum shows the server
        // total. For example, a total of 25 shows 25 while the ticker holds 10 texts.
        map.put("current", 1);
        map.put("size", 10);
        map.put("hasRead", 0);
        map.put("numberOfDays", 7);
        OkGo.<BaseModel<WarnFarmModel>>post("https://api.agri.example/" + ApiConstant.ACTION_POST_FARM_TODAYEVENTS_LISTALLPLOTRMSDATA)
                .tag(TagWarningMessage)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<WarnFarmModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<WarnFarmModel>> response) {
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(final Response<BaseModel<WarnFarmModel>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        createPriceText(response.body().data);
                                    }
                                });

                            } else {
                                // No records hides the warning bar. An unsuccessful response
                                // leaves the bar as it was.
                                warning.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    private void createPriceText(WarnFarmModel farmModel) {

        List<WarnFarmModel.RecordsBean> datas = farmModel.getRecords();
        // The bar is shown and the count is set to the total from the response, not the number of
        // records.
        warning.setVisibility(View.VISIBLE);
        warningNum.setText("" + farmModel.getTotal());

        List<ADEntry> ads = new ArrayList<ADEntry>();
        for (int i = 0; i < datas.size(); i++) {
            // Each record becomes one ticker text, with topic and remarks joined without a
            // separator; the other two entry fields are empty.
            ads.add(new ADEntry(datas.get(i).getTopic() + datas.get(i).getRemarks(), "", ""));
        }
        //可选属性
        priceLayout.setSpeed(5); //设置文字滚动的速度
        priceLayout.setInterval(3000); //文字滚动停顿间隔
        priceLayout.setFrontColor(Color.parseColor("#FFFFFF")); //前景文字颜色
        priceLayout.setBackColor(Color.parseColor("#FFFFFF")); //背景文字颜色

        // The texts are set after the speed, interval and colours.
        priceLayout.setTexts(ads);

        priceLayout.setOnItemClickListener(new ADTextView.OnItemClickListener() {
            @Override
            public void onClick(String title) {
                // Clicking a ticker item opens the warning list for the current selection only
                // while both lists hold data.
                if (mCampusAdapter.getData().size() > 0 && mLandsAdapter.getData().size() > 0) {
                    Intent intent = new Intent(mContext, SystemWarningActivity.class);
                    intent.putExtra("campusId", mCampusAdapter.getData().get(selectGHouseIndex).getId());
                    intent.putExtra("campusName", mCampusAdapter.getData().get(selectGHouseIndex).getName());
                    intent.putExtra("landId", mLandsAdapter.getData().get(selectLandIndex).getId());
                    intent.putExtra("landName", mLandsAdapter.getData().get(selectLandIndex).getName());
                    intent.putExtra("type", 2);
                    forward2(intent);
                }
            }
        });
        // Redraws the ticker so the new texts and settings show.
        priceLayout.invalidate();
    }
}
