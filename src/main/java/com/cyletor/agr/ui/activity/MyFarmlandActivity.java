/*
 * Shows the company's plots as a paged, searchable list and lets the user add a plot by hand or in
 * one tap from the current location. Every full reload sets mLandsIndex to 1 and calls
 * getLandList. The triggers are the first load, pull-to-refresh, a keyboard search, the clear
 * button and a LandStateChange event. Load-more calls getLandList with the index the last success
 * left behind. Each request posts companyId, page, page size and the optional enSearch keyword. On
 * success, page 1 replaces the rows and later pages append, and then the index advances. The
 * one-tap path gets a location, reverse-geocodes it and posts a new plot with default values. It
 * then posts LandStateChange, which reloads this list through the activity's own subscriber, and
 * offers to add a device. The activity registers with EventBus in onInitIntent and unregisters in
 * onDestroy.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.LandListAdapter;
import com.cyletor.agr.amap.AMapUtil;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomV2Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的大棚主界面
 */
public class MyFarmlandActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as "size". A page that returns fewer rows than this is taken as the last one and ends
     * load-more. A page with 10 or more rows keeps load-more open.
     */
    private final int PAGE_SIZE = 10;
    @BindView(R.id.rv_my_farmland)
    RecyclerView mRecyclerViewFarms;//RecyclerView
    @BindView(R.id.srl_my_farmland)
    SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新View
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.search)
    EditText search;//搜索框
    @BindView(R.id.input_delete)
    TextView inputDelete;//搜索框清除按钮
    private LandListAdapter mLandsAdapter;//列表数据加载适配器
    /**
     * 1-based page number sent as "current". It is incremented after each successful response, so
     * it already names the next page when load-more fires. For example, it is 2 after page 1
     * loads.
     */
    private int mLandsIndex = 1;//当前数据页
    /**
     * Every page of the current search carries this filter, until inputDelete clears it.
     */
    private String enSearch;;//搜索关键字，清空搜索框时清空

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_farmland, null);
    }

    /**
     * The isRegistered check keeps a repeated call from registering twice, which EventBus rejects
     * with an exception. Registering here lets state() receive LandStateChange events.
     */
    @Override
    protected void onInitIntent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.greenhouse));
        tvTitleBarRight.setText(getString(R.string.newly_increased_greenhouse));
        // Spinner color for pull-to-refresh; this activity is the refresh listener, so a pull
        // calls onRefresh.
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initFarmList();
        initSearch();
    }

    /**
     * 初始化列表
     */
    private void initFarmList() {
        mRecyclerViewFarms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        mLandsAdapter = new LandListAdapter();
        // The empty view is inflated without a parent, so its layout params are set here so that
        // it fills the list area.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLandsAdapter.setEmptyView(view);
        //// 开启下一页加载是否显示加载布局 open set the loading layout the next page
        mLandsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLandList();
            }
        }, mRecyclerViewFarms);
        //// 动画模式 Animation mode
        mLandsAdapter.openLoadAnimation(1);
        mRecyclerViewFarms.setAdapter(mLandsAdapter);
        // Position indexes the adapter's data directly, and that row's id is passed as "id" to the
        // details screen.
        mRecyclerViewFarms.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyFarmlandActivity.this, MyFarmlandPlotDetailsActivity.class);
                intent.putExtra("id", mLandsAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
        // Child clicks are told apart by view id. Both branches pass the clicked row's id to the
        // next screen, under "LandId" for edit and "id" for authorization.
        mLandsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_my_farmland_edit://编辑
                        Intent intent = new Intent(MyFarmlandActivity.this, MyParkFarmlandAddV4Activity.class);
                        intent.putExtra("type", 1);//编辑进入类型为1
                        intent.putExtra("LandId", mLandsAdapter.getData().get(position).getId());//区块id
                        forward2(intent);
                        break;
                    case R.id.tv_my_farmland_authorization://授权
                        Intent intent2 = new Intent(MyFarmlandActivity.this, VisitorAuthorizationActivity.class);
                        intent2.putExtra("type", 2);//区块授权，使用share类型为2的
                        intent2.putExtra("id", mLandsAdapter.getData().get(position).getId());//区块id
                        forward2(intent2);
                        break;
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // before() is paired with the after() calls in getLandList's callbacks, which run on both
        // success and error.
        before();
        mLandsIndex = 1;
        getLandList();
    }

    /**
     * 状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange messageEvent) {
        // The reload waits 500 ms after the event and then starts again from page 1. The Handler
        // is created on the main thread because the subscriber runs with ThreadMode.MAIN.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLandsIndex = 1;
                getLandList();
            }
        }, 500);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.input_delete)
    void inputDelete() {
        // Clears the box and the keyword, then reloads page 1 with no name filter.
        search.setText("");
        enSearch = "";
        onRefresh();
    }

    @OnClick(R.id.tv_title_bar_right)
    void addNew() {
        whatAddFarm();

    }

    /**
     * 初始化搜索框
     */
    private void initSearch()//大棚搜索框
    {
        search.setHint("搜索大棚");
        /**
         * 软件盘搜索监听
         */
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-blank trimmed text starts a search.
                // Blank text leaves enSearch and the list as they are. Returning false lets the
                // editor's default handling of the action go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && MyTextUtils
                        .isNotNull(v.getText().toString().trim()))//使用软键盘搜索同时满足后
                {
                    enSearch = v.getText().toString().trim();
                    mLandsIndex = 1;
                    getLandList();
                    hideKeyboard();
                }
                return false;
            }
        });
        /**
         * 输入监听
         */
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {//输入框输入
                // The clear button is visible only while the box has at least one character.
                // Typing alone neither changes enSearch nor reloads the list.
                if (search.getEditableText().length() >= 1) {
                    inputDelete.setVisibility(View.VISIBLE);
                } else {
                    inputDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取地块列表
     */
    void getLandList() {
        // No request is made before initFarmList has created the adapter.
        if (mLandsAdapter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("companyId", getCompanyId());
            map.put("current", mLandsIndex);
            // "columns" is a one-element JSON array holding "sort". "name" is added only for a
            // non-empty keyword, so after inputDelete the request asks for all plots.
            map.put("columns", new JSONArray().put("sort"));
            map.put("size", PAGE_SIZE);
            if (MyTextUtils.isNotNull(enSearch)) {
                map.put("name", enSearch);
            }
            String param = ApiConstant.ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE;
            // The request is tagged with this activity, so OkGo can find or cancel it by that tag.
            PostRequest callback = (PostRequest) OkGo.<BaseModel<MyFarmLandListBean>>post("https://api.farmcloud.example/" + param).tag(this)
                    .upJson(new JSONObject(map));
            callback.execute(new MyCallback<BaseModel<MyFarmLandListBean>>() {
                @Override
                public void onMyError(Response response) {
                    // On error the spinner stops and load-more is marked failed, so the adapter's
                    // footer can retry the same page; the index was not advanced.
                    after();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mLandsAdapter.loadMoreFail();
                    // A failed first page empties the list, and a failed later page keeps what is
                    // already shown.
                    if (mLandsIndex == 1 && mLandsAdapter.getData() != null) {
                        mLandsAdapter.getData().clear();
                        mLandsAdapter.notifyDataSetChanged();
                    }
                    tos(getString(R.string.nodata));
                }

                @Override
                public void onSuccess(Response<BaseModel<MyFarmLandListBean>> response) {
                    after();
                    KLog.e("11" + response.body());
                    // The body's success flag decides the branch. When it is true, page 1 replaces
                    // the rows and other pages append to them.
                    if (response.body().success) {
                        if (mLandsIndex == 1) {//如果当前是第一页
                            after();
                            mLandsAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (mLandsAdapter.getData() != null) {
                                mLandsAdapter.getData().clear();
                            }
                            // setNewData swaps in the returned records as the whole list.
                            mLandsAdapter.setNewData(response.body().data.getRecords());
                        } else {
                            mSwipeRefreshLayout.setEnabled(true);
                            mLandsAdapter.addData(response.body().data.getRecords());
                        }
                        // Example: page 1 returns 10 rows, so load-more stays open and the index
                        // becomes 2. Page 2 returns 4 rows, so loadMoreEnd shows the end view and
                        // the index becomes 3. Null or empty records also end load-more.
                        if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                            if (response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mLandsAdapter.loadMoreComplete();//请求成功显示更多键
                            } else {
                                mLandsAdapter.loadMoreEnd();//请求成功显示结束视图
                            }
                        } else {
                            mLandsAdapter.loadMoreEnd();
                        }
                        // This runs even after a short or empty page, but load-more has been ended
                        // then, so no further page is requested until a full reload resets the
                        // index.
                        mLandsIndex++;
                        mLandsAdapter.notifyDataSetChanged();
                        // Publishes the total number of rows now shown as an AfterSet event.
                        EventBus.getDefault().post(new EventCenter.AfterSet(mLandsAdapter
                                .getData().size()));
                    } else {
                        // When the server reports failure, a toast is shown if the list is empty,
                        // and otherwise load-more is ended. On page 1, an AfterSet event with a
                        // count of 0 is also posted.
                        if (mLandsAdapter.getData().size() == 0) {
                            tos(getString(R.string.nodata));
                        } else {
                            mLandsAdapter.loadMoreEnd(false);//请求失败显示结束视图
                        }
                        if (mLandsIndex == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mLandsAdapter.setEnableLoadMore(true);
                            EventBus.getDefault().post(new EventCenter.AfterSet(0));
                        } else {
                            mLandsAdapter.loadMoreEnd(false);//请求失败显示结束视图
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Pull-to-refresh keeps enSearch, so the current filter still applies to the reloaded
        // first page.
        mLandsIndex = 1;
        getLandList();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in onInitIntent.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择添加大棚的方式
     */
    private void whatAddFarm() {
        // Offers two ways to add a plot. The positive button opens the add screen in new-plot mode
        // (type 0), and the negative button starts the location-based flow.
        CustomV2Dialog.Builder customBuilder = new CustomV2Dialog.Builder(this);
        customBuilder
                .setTitle("系统提示");
        customBuilder.setMessageGravity(true).setMessage("请选择添加地块的方式").setPositiveButton("手动添加"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(MyFarmlandActivity.this, MyParkFarmlandAddV4Activity.class);
                        intent.putExtra("type", 0);//新增模式
                        forward2(intent);
                    }
                })
                .setNegativeButton("一键添加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        getLocation();
                    }
                })
                .create().show();
    }

    /**
     * 获取当前位置信息
     */
    @SuppressLint("Missingpermission")
    private void getLocation() {
        // The flow goes on only when getPermissionExplain(3) returns true. The callback continues
        // only when locating started and both city code and road are non-empty; otherwise no plot
        // is added.
        if (getPermissionExplain(3)) {
            AMapUtil.getInstence().init(this, new AMapUtil.GetAMapListener() {
                @Override
                public void onMapListener(String type, AMapLocation mapLoaction, boolean startLocation) {
                    if (startLocation && !TextUtils.isEmpty(mapLoaction.getCityCode()) &&
                            !TextUtils.isEmpty(mapLoaction.getRoad())) {
                        latSearchList(mapLoaction.getLatitude(), mapLoaction.getLongitude());
                    }
                }
            });
        }
    }

    /**
     * 地址反向查询
     */
    private void latSearchList(double lat, double lng) {
        try {
            // These privacy calls come before GeocodeSearch is created. Its constructor declares
            // AMapException, which is caught below and only printed.
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            // Search radius of 500 meters around the point, using AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(final RegeocodeResult result, int rCode) {
                    // Only a success code with a non-null formatted address leads to addFarm; any
                    // other result is dropped without a message.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {//地址反查成功
                        if (result != null && result.getRegeocodeAddress() != null
                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                            addFarm(result);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地址查询后添加大棚
     */
    private void addFarm(RegeocodeResult result) {
        // Builds the new plot from fixed defaults (type 1, area 1.0, sort 0) plus the geocoded
        // address. The current user is listed as the plot's one entry in "users".
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        map.put("name", getUserName() + "的地块");
        map.put("plotType", 1);
        map.put("plotTypeDec", "日光温室");
        map.put("companyId", getCompanyId());
        map.put("totalAreaUnit", "亩");
        map.put("totalAreaVal", 1.0);
        map.put("sort", 0);

        map.put("city", MyTextUtils.isNotNull(result.getRegeocodeAddress().getCity()) ?
                result.getRegeocodeAddress().getCity() : result.getRegeocodeAddress().getDistrict());//地址，如果获取不到城市，就自己赋值区县
        map.put("province", result.getRegeocodeAddress().getProvince());
        map.put("area", result.getRegeocodeAddress().getDistrict());//区县
        map.put("address", result.getRegeocodeAddress().getTownship());//指定地址
        // Coordinates come from the query point rather than the address, and they are sent as
        // strings by concatenating them with "".
        map.put("latitude", result.getRegeocodeQuery().getPoint().getLatitude() + "");
        map.put("longitude", result.getRegeocodeQuery().getPoint().getLongitude() + "");
        Map<String, Object> users = new HashMap<>();
        users.put("userId", getUserId_2());
        users.put("username", getUserName());
        list.add(users);
        map.put("users", new JSONArray(list));
        map.put("enclosureCoordinates", "");//围栏坐标，可以为空
        String param = ApiConstant.ACTION_INSERPLOT;
        PostRequest callback = (PostRequest) OkGo.<BaseModel<String>>post("https://api.farmcloud.example/" + param).tag(this)
                .upJson(new JSONObject(map));
        callback.execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                // On success, the posted LandStateChange reaches this activity's own state()
                // subscriber, which reloads page 1 after 500 ms. The returned data string is then
                // passed on as the new plot's id for adding a device.
                if (response.body().success) {
                    tos("添加完成");
                    //添加地块，刷新地块列表
                    EventBus.getDefault().post(new EventCenter.LandStateChange());
                    isAddDevice(response.body().data, map.get("name").toString());
                } else {
                    tos(response.body().message);
                }
            }
        });
    }

    /**
     * 是否添加设备
     */
    private void isAddDevice(String data, String name) {
        // The positive button only closes the dialog. The negative button opens the scan screen
        // with the new plot's id and name.
        CustomV2Dialog.Builder customBuilder = new CustomV2Dialog.Builder(this);
        customBuilder
                .setTitle("系统提示");
        customBuilder.setMessageGravity(true).setMessage("是否立刻添加设备").setPositiveButton("稍后添加"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("马上添加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(MyFarmlandActivity.this, MyScanActivity.class);
                        intent.putExtra("landId", data);
                        intent.putExtra("landName", name);
                        forward2(intent);
                    }
                })
                .create().show();
    }
}
