/*
 * Shows the current company's plots as a paged, searchable list, along with a device count and a
 * recent alarm count. The first load runs when the fragment first becomes visible. Later reloads
 * come from becoming visible again, onResume, pull-to-refresh, search, clearing the search box and
 * EventBus land-state events. getLandList, the adapter's load-more callback and the reload paths
 * share the page counter mLandsIndex, which must be reset to 1 before any full reload. When the
 * first page reports zero plots, a dialog offers manual entry or one-tap creation. One-tap
 * creation chains location, reverse geocoding and an insert request, then reloads the list and
 * offers to add devices.
 */
package com.cyletor.agr.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HomeDeviceLandListAdapter;
import com.cyletor.agr.amap.AMapUtil;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.LandAggregationBean;
import com.cyletor.agr.model.LandAggregationRecordsBean;
import com.cyletor.agr.model.WarnCountFacilityBean;
import com.cyletor.agr.ui.activity.AccumulatedTemperatureActivity;
import com.cyletor.agr.ui.activity.AllDeviceActivity;
import com.cyletor.agr.ui.activity.BatchControlActivity;
import com.cyletor.agr.ui.activity.EnvironmentDetailV2Activity;
import com.cyletor.agr.ui.activity.MyDeviceManageActivity;
import com.cyletor.agr.ui.activity.MyFarmlandPlotDetailsActivity;
import com.cyletor.agr.ui.activity.MyParkFarmlandAddV4Activity;
import com.cyletor.agr.ui.activity.MyScanActivity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomV2Dialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeDeviceV2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request tag for the plot-list call; getLandList cancels everything under this tag before
     * sending, so only the newest list request delivers a page.
     */
    public static final String TagmLands = "4";

    /**
     * Request tag that getFacility uses to cancel its previous device-count request before sending
     * a new one.
     */
    public static final String TagWarningMessage = "3";

    @BindView(R.id.input_delete)
    TextView inputDelete;

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.rv_home_device_land_list)
    RecyclerView rvHomeDeviceLandList;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.home_device_batch_number)
    TextView homeDeviceBatchNumber;

    @BindView(R.id.tv_home_device_device_number)
    TextView tvHomeDeviceDeviceNumber;

    @BindView(R.id.tv_home_device_warming_number)
    TextView tvHomeDeviceWarmingNumber;

    /**
     * Becomes true on the first visible pass and stays true; it gates the onResume refresh, the
     * EventBus refresh and the empty-list add-plot dialog.
     */
    private boolean isInit;

    /**
     * Sent as "size" and also used as the end test: a page that returns fewer rows than this stops
     * load-more.
     */
    private int PAGE_SIZE = 10;
    /**
     * One-based page number sent as "current"; each successful response increments it, and every
     * full reload resets it to 1 first.
     */
    private int mLandsIndex = 1;
    /**
     * Created in initFarmList during onInitView; until then getLandList returns immediately.
     */
    private HomeDeviceLandListAdapter mLandsAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(mContext, R.layout.fragment_v2_home_device, null);
    }

    @Override
    protected void onInitIntent() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onInitIntent harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitIntent so a destroyed fragment no longer receives
        // LandStateChange events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first visible pass, setUserVisibleHint does the loading, so resume refreshes
        // only after isInit has been set.
        if (isInit) {
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every transition to visible triggers the three loads; becoming invisible does nothing.
        if (!isVisibleToUser) {
            //不可见
        } else {
            //可见
            if (!isInit) {
                // Set before getLandList runs, so a zero-total first page from this very load can
                // already open the add-plot dialog.
                isInit = true;
                before();
                getLandList();
                // 设备接口
                getFacility();
                // 预警统计
                getWarning();
            } else {
                // Each later visible pass reloads the list from page 1.
                mLandsIndex = 1;
                getLandList();
                // 设备接口
                getFacility();
                // 预警统计
                getWarning();
            }
        }
    }

    @OnClick({
            R.id.layout_home_device_integrated_kanban,
            R.id.layout_home_device_alarm,
            R.id.layout_home_device_batch_control,
            R.id.layout_home_device_accumulated_temperature,
            R.id.input_delete
    })
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // Each case opens a screen, except the accumulated-temperature case, which needs data from
        // the first list row, and the clear button, which resets the search.
        switch (view.getId()) {
            case R.id.layout_home_device_batch_control: {
                forward2(BatchControlActivity.class);
            }
            break;
            case R.id.layout_home_device_alarm: {
                Intent intent = new Intent(mContext, SystemWarningActivity.class);
                // Passes -1 as landId instead of a real plot id.
                intent.putExtra("landId", -1);
                forward2(intent);
            }
            break;
            case R.id.layout_home_device_integrated_kanban: {
                forward2(MyDeviceManageActivity.class);
            }
            break;
            case R.id.layout_home_device_accumulated_temperature:
                // Uses the first row only; getItem returns null for an empty list, so an empty
                // list, a missing plan or a plot id of 0 shows the toast instead.
                if (mLandsAdapter != null &&
                        mLandsAdapter.getItem(0) != null &&
                        mLandsAdapter.getItem(0).getPlantingPlan() != null &&
                        mLandsAdapter.getItem(0).getPlantingPlan().getPlotId() != 0) {
                    Intent intent = new Intent(mContext, AccumulatedTemperatureActivity.class);
                    intent.putExtra("landId", mLandsAdapter.getItem(0).getPlantingPlan().getPlotId());
                    intent.putExtra("cropName", mLandsAdapter.getItem(0).getPlantingPlan().getCropName());
                    intent.putExtra("initGrowTemperature", mLandsAdapter.getItem(0).getPlantingPlan().getInitGrowTemperature());
                    forward2(intent);
                } else {
                    tos("暂无数据");
                }
                break;
            case R.id.input_delete:
                // onRefresh clears the text as well; clearing first also hides the delete button
                // through the TextWatcher.
                search.setText("");
                onRefresh();
                break;
        }
    }

    @Override
    protected void onInitView() {
        // 规划
        initFarmList();
        // initFarmList creates the adapter before the search listeners are attached, and those
        // listeners call getLandList, which needs the adapter.
        initSearch();
    }

    private void initSearch() {
        search.setHint("搜索大棚");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action with non-blank trimmed text reloads from page 1;
                // blank input is ignored, and returning false leaves the default editor handling
                // in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (MyTextUtils.isNotNull(textView.getText().toString().trim())) {
                        mLandsIndex = 1;
                        getLandList();
                        // 设备接口
                        getFacility();
                        // 预警
                        getWarning();
                        hideKeyboard();
                    }
                }
                return false;
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the clear button visible exactly while the box holds at least one
                // character.
                if (search.getEditableText().length() >= 1) {
                    inputDelete.setVisibility(View.VISIBLE);
                } else {
                    inputDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initFarmList() {
        //下拉刷新颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // The empty view fills the list area, so a cleared adapter shows it in place of rows.
        rvHomeDeviceLandList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLandsAdapter = new HomeDeviceLandListAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLandsAdapter.setEmptyView(emptyView);

        // mLandsIndex already points at the next page after the last success, so load-more simply
        // calls getLandList again.
        mLandsAdapter.setOnLoadMoreListener(() -> {
            getLandList();
        }, rvHomeDeviceLandList);
        //开启动画
        mLandsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvHomeDeviceLandList.setAdapter(mLandsAdapter);
        // Registered with an empty body, so tapping a row outside its child views does nothing.
        rvHomeDeviceLandList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mLandsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_farmland_authorization: // 环境
                        // The getItem(0) null check passes whenever the list has rows; the real
                        // gates are that the tapped row has a planting plan and a non-zero plot
                        // id, otherwise the tap is ignored.
                        if (mLandsAdapter != null &&
                                mLandsAdapter.getItem(0) != null &&
                                mLandsAdapter.getItem(position).getPlantingPlan() != null &&
                                mLandsAdapter.getItem(position).getPlantingPlan().getPlotId() != 0) {
                            // Opens the environment screen with the row's plot type and plot id.
                            Intent intent2 = new Intent(mContext, EnvironmentDetailV2Activity.class);
                            intent2.putExtra("typeId", mLandsAdapter.getItem(position).getPlantingPlan().getPlotType());
                            intent2.putExtra("landId", mLandsAdapter.getItem(position).getPlantingPlan().getPlotId());
                            forward2(intent2);
                        }
                        break;
                    case R.id.tv_item_farmland_name: // 地块
                        if (mLandsAdapter != null &&
                                mLandsAdapter.getItem(0) != null &&
                                mLandsAdapter.getItem(position).getPlantingPlan() != null &&
                                mLandsAdapter.getItem(position).getPlantingPlan().getPlotId() != 0) {
                            Intent intent = new Intent(mContext, MyFarmlandPlotDetailsActivity.class);
                            intent.putExtra("id", mLandsAdapter.getItem(position).getPlantingPlan().getPlotId());
                            forward2(intent);
                        }
                        break;
                    // The row container and its text share this branch; the row position is passed
                    // as selectLandIndex alongside the plot id, name and largeDevice value.
                    case R.id.ll_item_farmland_particulars: //设备详情
                    case R.id.tv_item_farmland_particulars:
                        if (mLandsAdapter != null &&
                                mLandsAdapter.getItem(0) != null &&
                                mLandsAdapter.getItem(position).getPlantingPlan() != null &&
                                mLandsAdapter.getItem(position).getPlantingPlan().getPlotId() != 0) {
                            Intent intent1 = new Intent(mContext, AllDeviceActivity.class);
                            intent1.putExtra("landId", mLandsAdapter.getData().get(position).getPlantingPlan().getPlotId());
                            intent1.putExtra("landName", mLandsAdapter.getData().get(position).getPlantingPlan().getPlotName());
                            intent1.putExtra("largeDevice", mLandsAdapter.getData().get(position).getLargeDevice());
                            intent1.putExtra("selectLandIndex", position);
                            forward2(intent1);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Shared by pull-to-refresh, the clear button, onResume and the EventBus handler. It
        // resets paging and clears the filter, so every reload is an unfiltered page 1 plus fresh
        // counts.
        mLandsIndex = 1;
        search.setText("");
        getLandList(); //地块
        getFacility(); //设备
        getWarning();  //预警
    }

    /**
     * Delivered on the main thread, so the Handler created here posts to the main looper; events
     * that arrive before the first visible load are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange event) {
        //改变智控操作
        if (!isInit) return;
        // The refresh runs 500 ms after the event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.e("postDelayed");
                onRefresh();
            }
        }, 500);
    }

    // 地块
    void getLandList() {
        if (mLandsAdapter == null) return;
        // Body fields: company, page number, page size, a two-entry columns array ("sort", "id")
        // and an optional name filter.
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", getCompanyId());
        map.put("current", mLandsIndex);
        map.put("columns", new JSONArray().put("sort").put("id"));
        map.put("size", PAGE_SIZE);
        // The name filter is sent only for non-blank trimmed text, so an empty box lists every
        // plot.
        if (MyTextUtils.isNotNull(search.getText().toString().trim())) {
            map.put("name", search.getText().toString().trim());
        }

        // Cancelling first means a reset to page 1 cannot be overwritten by a late response from
        // an older request.
        OkGo.getInstance().cancelTag(TagmLands);
        PostRequest<BaseModel<LandAggregationBean>> request = OkGo.<BaseModel<LandAggregationBean>>post("https://api.agriculture.example/" + ApiConstant.ACTION_POST_QUERYPLOTDETAILPAGE)
                .tag(TagmLands).upJson(new JSONObject(map));
        request.execute(new MyCallback<BaseModel<LandAggregationBean>>() {
            @Override
            public void onMyError(Response response) {
                after();
                // On failure the first page empties the list, while a later page keeps its rows
                // and marks load-more failed; the getActivity checks skip UI work once the
                // fragment is detached.
                if (getActivity() != null && mLandsAdapter != null && mLandsAdapter.getData() != null) {
                    // A failed first page empties the list; a failed later page keeps the rows
                    // and marks load-more failed.
                    if (mLandsIndex == 1) {
                        mLandsAdapter.getData().clear();
                        mLandsAdapter.notifyDataSetChanged();
                    } else {
                        mLandsAdapter.loadMoreFail();
                    }
                }
                if (getActivity() != null && swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (getActivity() != null) {
                    tos(getString(R.string.nodata));
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<LandAggregationBean>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    if (mLandsIndex == 1) {
                        // Only the first page of a load checks the total; zero plots opens the
                        // add-method dialog.
                        if (response.body().data.getTotal() == 0) {
                            if (isInit) {
                                // 选择添加地块的方式
                                whatAddFarm();
                            }
                        }
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Load-more is re-enabled and the data replaced, so a reload never appends
                        // to stale rows.
                        mLandsAdapter.setEnableLoadMore(true);
                        if (mLandsAdapter != null) {
                            mLandsAdapter.getData().clear();
                        }
                        mLandsAdapter.setNewData(response.body().data.getRecords());
                    } else {
                        // Later pages append their records to the rows already shown.
                        swipeRefreshLayout.setEnabled(true);
                        mLandsAdapter.addData(response.body().data.getRecords());
                    }
                    // With PAGE_SIZE 10, a page of 7 rows calls loadMoreEnd; a full page of 10
                    // calls loadMoreComplete, so exactly 10 rows in total causes one more request
                    // that comes back empty and then ends.
                    if (response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                        mLandsAdapter.loadMoreEnd();
                    } else {
                        mLandsAdapter.loadMoreComplete();
                    }
                    // Increments after first and later pages alike, e.g. from 1 to 2 after the
                    // first page, so the next load-more asks for the following page.
                    mLandsIndex++;
                    mLandsAdapter.notifyDataSetChanged();
                } else {
                    // A response with success false toasts only when the list is empty; otherwise
                    // it ends load-more without the end footer.
                    if (mLandsAdapter.getData().size() == 0) {
                        tos(getString(R.string.nodata));
                    } else {
                        mLandsAdapter.loadMoreEnd(false);
                    }
                    // Stops the refresh spinner on page 1; on later pages it ends load-more again
                    // and re-enables the swipe layout.
                    if (mLandsIndex == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                        mLandsAdapter.setEnableLoadMore(true);
                    } else {
                        mLandsAdapter.loadMoreEnd(false);
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
            }
        });
    }



    /**
     * 选择添加地块的方式
     */
    private void whatAddFarm() {
        CustomV2Dialog.Builder builder = new CustomV2Dialog.Builder(mContext);
        builder.setTitle("系统提示");
        // The manual choice opens the add screen with type 0; the one-tap choice starts the
        // location, geocode and insert chain.
        builder.setMessageGravity(true).setMessage("请选择添加地块的方式")
                .setPositiveButton("手动添加", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, MyParkFarmlandAddV4Activity.class);
                    intent.putExtra("type", 0);
                    forward2(intent);

                }).setNegativeButton("一键添加", (dialog, which) -> {
            dialog.dismiss();
            getLocation();
        }).create().show();
    }

    //定位
    @SuppressLint("Missingpermission")
    private void getLocation() {
        // Location runs only when getPermission(3) returns true; otherwise the one-tap path stops
        // here.
        if (getPermission(3)) {
            // 定位
            AMapUtil.getInstence().init(mContext, new AMapUtil.GetAMapListener() {
                @Override
                public void onMapListener(String errInfo, AMapLocation amapLocation, boolean isSuccess) {
                    // A failed fix or one with an empty city code or road is dropped silently, and
                    // no plot is created.
                    if (isSuccess && !TextUtils.isEmpty(amapLocation.getCityCode()) && !TextUtils.isEmpty(amapLocation.getRoad())) {
                        // 逆地理编码
                        latSearchList(amapLocation.getLatitude(), amapLocation.getLongitude());
                    }
                }
            });
        }
    }

    /**
     * 开始搜索
     */
    private void latSearchList(double latitude, double longitude) {
        try {
            //隐私权政策
            ServiceSettings.updatePrivacyShow(mContext, true, true);
            ServiceSettings.updatePrivacyAgree(mContext, true);
            GeocodeSearch mGeocodeSearch = new GeocodeSearch(mContext);
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个 GeocodeSearch.AMAP表示是高德坐标系
            mGeocodeSearch.getFromLocationAsyn(query);
            mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // Only a success code with a non-null formatted address goes on to create the
                    // plot.
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            addFarm(regeocodeResult);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


    // 一键添加地块
    private void addFarm(RegeocodeResult regeocodeResult) {
        // The new plot is built from fixed defaults: the user name plus a suffix, type 1, an area
        // of 1.0 in the unit given here, sort 0 and empty enclosure coordinates.
        Map<String, Object> options = new HashMap<>();
        List<Map<String, Object>> userlist = new ArrayList<>();
        options.put("name", getUserName() + "的地块");
        options.put("plotType", 1);//日光温室
        options.put("plotTypeDec", "日光温室");
        options.put("companyId", getCompanyId());
        options.put("totalAreaUnit", "亩");
        options.put("totalAreaVal", 1d);
        options.put("sort", 0);
        // City falls back to the district when the geocoded city is empty.
        options.put("city", (MyTextUtils.isNotNull(regeocodeResult.getRegeocodeAddress().getCity()) ?
                regeocodeResult.getRegeocodeAddress().getCity() : regeocodeResult.getRegeocodeAddress().getDistrict()));
        options.put("province", regeocodeResult.getRegeocodeAddress().getProvince());
        options.put("area", regeocodeResult.getRegeocodeAddress().getDistrict());
        options.put("address", regeocodeResult.getRegeocodeAddress().getTownship());
        // Coordinates come from the query point, which is the located position, and are sent as
        // strings.
        options.put("latitude", "" + regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
        options.put("longitude", "" + regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
        Map<String, Object> users = new HashMap();
        users.put("userId", getUserId());
        users.put("username", getUserName());
        userlist.add(users);
        // The users list holds one entry, the current user's id and name.
        options.put("users", new JSONArray(userlist));
        options.put("enclosureCoordinates", "");
        PostRequest<BaseModel<String>> request = OkGo.<BaseModel<String>>post("https://api.agriculture.example/" + ApiConstant.ACTION_INSERPLOT)
                .tag(this).upJson(new JSONObject(options));
        request.execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());

                // On success the list reloads from page 1, and the returned data string becomes
                // the landId for the device prompt; on failure the server message is shown.
                if (response.body().success) {
                    tos("添加完成");
                    // Reloads the list from page 1.
                    mLandsIndex = 1;
                    getLandList();
                    // 添加设备
                    isAddDevice(response.body().data, options.get("name").toString());
                } else {
                    tos(response.body().message);
                }
            }
        });
    }

    // 是否添加设备
    private void isAddDevice(String data, String name) {
        CustomV2Dialog.Builder builder = new CustomV2Dialog.Builder(mContext);
        builder.setTitle("系统提示");
        // The positive button only dismisses; the negative button opens the scan screen with the
        // new plot's landId and name.
        builder.setMessageGravity(true).setMessage("是否立刻添加设备")
                .setPositiveButton("稍后添加", (dialog, which) -> {
                    dialog.dismiss();
                }).setNegativeButton("马上添加", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(mContext, MyScanActivity.class);
            intent.putExtra("landId", data);
            intent.putExtra("landName", name);
            forward2(intent);
        }).create().show();
    }

    /**
     * 获取设备
     */
    private void getFacility() {
        // Cancels any previous count request under the same tag before sending.
        OkGo.getInstance().cancelTag(TagWarningMessage);
        GetRequest<BaseModel<WarnCountFacilityBean>> request = OkGo.<BaseModel<WarnCountFacilityBean>>get("https://api.agriculture.example/" +
                ApiConstant.ACTION_GET_PLOT_COUNTFACILITYBYUSER + getCompanyId()).tag(TagWarningMessage);
        request.execute(new MyCallback<BaseModel<WarnCountFacilityBean>>() {
            @Override
            public void onMyError(Response response) {
                if (getActivity() != null) {
                    tos(getString(R.string.nodata));
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<WarnCountFacilityBean>> response) {
                KLog.e("11" + response.body());
                if (response.body().success) {
                    if (response.body().data != null) {
                        // The total label joins the four device getters with "台"; the batch label
                        // shows the third getter in parentheses.
                        tvHomeDeviceDeviceNumber.setText(response.body().data.getFirstTheDevice() + response.body().data.getThirdTheDevice() + response.body().data.getFourTheDevice() + response.body().data.getSecondTheDevice() + "台");
                        homeDeviceBatchNumber.setText("(" + response.body().data.getThirdTheDevice() + ")");
                    } else {
                        // Missing data and an unsuccessful response both reset the two labels to
                        // zero.
                        tvHomeDeviceDeviceNumber.setText("0台");
                        homeDeviceBatchNumber.setText("0");
                    }
                } else {
                    tvHomeDeviceDeviceNumber.setText("0台");
                    homeDeviceBatchNumber.setText("0");
                }
            }
        });
    }

    /**
     * 预警
     */
    private void getWarning() {
        Map<String, Object> options = new HashMap<>();
        options.put("companyId", getCompanyId());
        // The start time comes from DateUtil applied to the current time and 1, matching the "/1h"
        // label; the topic filter is a fixed list of three ids.
        options.put("startCreateTime", DateUtil.getDateLong(DateUtil.getHourBefore(new Date(), 1)));
        options.put("messageTopicIds", new long[]{1552517828985675777L, 1561555774679224322L, 1562266706300190722L});
        PostRequest<BaseModel<Integer>> request = OkGo.<BaseModel<Integer>>post("https://api.agriculture.example/" + ApiConstant.ACTION_POST_PLOT_ALARM_COUNT)
                .tag(this).upJson(new JSONObject(options));

        request.execute(new MyCallback<BaseModel<Integer>>() {
            @Override
            public void onMyError(Response response) {
                if (getActivity() != null) {
                    tos(getString(R.string.nodata));
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<Integer>> response) {
                KLog.e("11" + response.body());
                if (response.body().success) {
                    if (response.body().data != null) {
                        // Counts above 99 are capped in the label: 150 shows "(99+/1h)", 12 shows
                        // "(12/1h)".
                        tvHomeDeviceWarmingNumber.setText("(" + (response.body().data > 99 ? "99+" : response.body().data) + "/1h)");
                    } else {
                        tvHomeDeviceWarmingNumber.setText("0/1h");
                    }
                } else {
                    tvHomeDeviceWarmingNumber.setText("0/1h");
                }
            }
        });
    }

    /**
     * Left empty; loading is driven by setUserVisibleHint, onResume and the refresh paths.
     */
    @Override
    protected void onInitData() {
    }
}
