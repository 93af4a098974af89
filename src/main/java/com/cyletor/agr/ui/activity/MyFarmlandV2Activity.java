package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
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
import com.cyletor.agr.amap.InfoWinAdapter;
import com.cyletor.agr.amap.bean.DrawLatLng;
import com.cyletor.agr.amap.bean.LatlngBean;
import com.cyletor.agr.amap.bean.LocationEvent;
import com.cyletor.agr.amap.bean.PolygonList;
import com.cyletor.agr.amap.utils.CommonUtil;
import com.cyletor.agr.amap.utils.DensityUtil;
import com.cyletor.agr.amap.utils.DrawMapUtil;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MathUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.SearchDialog;
import com.cyletor.agr.view.spinner.NiceSpinner;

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
 * Implements the swipe-refresh, map-tap and marker-tap callbacks itself, so the list and the map
 * send those events straight to onRefresh, onMapClick and onMarkerClick below.
 */
public class MyFarmlandV2Activity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener {
    /**
     * Request code for the place-search screen; onActivityResult acts only on results that carry
     * this code together with that screen's own result code.
     */
    private static final int REQUEST_PLACE = 1;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_my_farmland)
    RecyclerView mRecyclerViewFarms;
    @BindView(R.id.iv_save)
    TextView ivSave;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.iv_cancel)
    TextView ivCancel;
    @BindView(R.id.iv_delete)
    TextView ivDelete;
    @BindView(R.id.tv_enclosure)
    TextView tvEnclosure;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.srl_my_farmland)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.farmland_gis_layout)
    RelativeLayout farmlandGisLayout;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_tv_name1)
    TextView tvTvName1;
    @BindView(R.id.tv_tv_name2)
    TextView tvTvName2;
    @BindView(R.id.farmland_spinner)
    NiceSpinner farmlandSpinner;
    @BindView(R.id.farmland_search)
    LinearLayout farmlandSearch;
    @BindView(R.id.map_cb)
    CheckBox mapCb;
    @BindView(R.id.rl_tools)
    LinearLayout rlTools;
    @BindView(R.id.rl_tools2)
    LinearLayout rlTools2;

    private LandListAdapter mLandsAdapter;
    /**
     * Page size sent with each list request. The spinner sets 10 for list mode and 5000 for map
     * mode, and getLandList treats exactly 5000 as the cue to rebuild the map outlines, so
     * changing one value means changing the check there as well.
     */
    private int PAGE_SIZE = 10;
    /**
     * One-based number of the next page to request. It is reset to 1 to reload from the start and
     * incremented after every successful response, so load-more asks for the following page.
     */
    private int mLandsIndex = 1;
    private AMap aMap;
    /**
     * Marker for the selected plot or the searched place; clickMark and onActivityResult create,
     * replace or move it, and a map tap outside every plot removes it.
     */
    private Marker cMarker;
    /**
     * Starting coordinates; the location event handler replaces them only while longitude still
     * equals this starting value, so the first reported position is the one kept.
     */
    public double latitude = 39.90613850442552;
    public double longitude = 116.40717000000001;
    /**
     * Plots from the last page-one response in map mode. The indexes carried by PolygonList
     * entries, marker snippets and askDelete all point into this list.
     */
    private List<MyFarmLandListBean.RecordsBean> landList;
    /**
     * True once the traced outline has been closed. While false and in edit mode, map taps add
     * vertices and drags reshape the open line.
     */
    private Boolean hasDrawFinish = false;
    /**
     * Vertices and edge midpoints of the outline being traced, in drawing order. Big entries are
     * vertices and small ones midpoints; an open trace alternates big, small, big, so vertices sit
     * at even indexes, and closing appends one last midpoint back toward vertex 0.
     */
    private List<DrawLatLng> points = new ArrayList<DrawLatLng>();
    /**
     * Markers for points, index for index; each routine that inserts or removes an entry in points
     * does the same at the same index here, and several routines index both lists with one value.
     */
    private ArrayList<Marker> circleList = new ArrayList<Marker>();
    /**
     * Index in points of the circle being dragged, or -1 when no drag has locked onto one.
     */
    private int movePosition = -1;
    /**
     * Index in points that the direction arrow belongs to, or -1 when there is none.
     */
    private int signMarkPosition = -1;
    /**
     * Direction arrow drawn next to the last touched circle; drawSignMark replaces it on every
     * call.
     */
    private Marker signMark;
    /**
     * Stays false until onInitData, so map taps, marker taps and drag tracking do nothing before
     * the first data load starts.
     */
    private Boolean canClickMap = false;
    /**
     * Set once a touch moves past the drag threshold; onMapClick ignores taps while it is set, and
     * the release clears it.
     */
    private Boolean isDrawPress = false;
    /**
     * Scratch map from point index to its screen distance from the touch, rebuilt at the start of
     * each drag.
     */
    private Map<Integer, Integer> distanceMap = new HashMap<Integer, Integer>();
    /**
     * Whether the dragged point is a vertex (true) or a midpoint (false); decides which reshaping
     * routine runs on each move.
     */
    private Boolean pressCircle_isBig = false;
    /**
     * moveSign_center and moveSign_right record that dragging a midpoint has already inserted the
     * new vertex and its second midpoint, so later move events replace those entries instead of
     * inserting them again.
     */
    private Boolean moveSign_center = false;
    private Boolean moveSign_right = false;
    /**
     * isFirstPoint and isLastPoint latch the branch chosen on the first move of a drag, because
     * the insertions change points.size() and the index tests alone would pick another branch on
     * later moves.
     */
    private Boolean isFirstPoint = false;
    private Boolean isLastPoint = false;
    /**
     * Screen position of the last ACTION_DOWN and of the latest move, used to tell a drag from a
     * tap.
     */
    private int down_x = 0;
    private int down_y = 0;
    private int move_x = 0;
    private int move_y = 0;
    /**
     * True from tapping tv_enclosure until iv_back, a confirmed outline removal or a saved outline
     * ends it; only while true do map taps trace a shape.
     */
    private boolean isEditable;
    /**
     * Current filled shape and open line of the trace; drawLine and drawPolygon remove both before
     * adding a new one, so at most one of each is on the map.
     */
    private Polygon polygon;
    private Polyline polyline;
    /**
     * Area figure, the area times 0.0015 rounded by MathUtil.mul. It is written by
     * calculatePolygonArea and also by drawOnePolygon for each saved outline, and iv_save sends
     * whichever value was written last.
     */
    private double mul;
    /**
     * Polygons drawn for saved outlines, kept so drawPolygonList can remove them before drawing
     * again.
     */
    private ArrayList<Polygon> currentP = new ArrayList<Polygon>();
    /**
     * Saved outlines parsed from landList by getHisLs; each entry keeps the landList index it came
     * from, which need not equal its own index here.
     */
    private ArrayList<PolygonList> histLstDt = new ArrayList<PolygonList>();
    /**
     * Hit radius in pixels for picking an existing point by tap or drag, 20 dp converted in
     * onInitData; on a screen of density 3 that is about 60 px.
     */
    private int CIRCLE_DEFAULT;
    /**
     * Latest reverse-geocode result that had a formatted address; iv_save reads its address fields
     * and its query point, so saving does nothing until one has arrived.
     */
    private RegeocodeResult newResult;
    /**
     * Name filter added to list requests when not empty; set by the search dialog.
     */
    private String enSearch;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        // Layout holding the title bar, the list, the map panel and the tool rows; the bound views
        // above come from it.
        return View.inflate(this, R.layout.activity_v2_my_farmland, null);
    }

    @Override
    protected void onInitIntent() {
        // EventBus throws if a subscriber that is already registered registers again, hence the
        // check; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//在create的时候如果没有注册这个事物 那就注册它
        }
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.greenhouse));
        tvTitleBarRight.setText(getString(R.string.newly_increased_greenhouse));
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The map is set up first because the map-type toggle below and the map-mode branch of the
        // spinner both act on aMap.
        initMap();
        initSpinner();
        initFarmList();
        //地图模式切换
        mapCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox text colour follows the check state, so the toggle shows which kind
                // of tiles is on.
                if (isChecked) {
                    mapCb.setTextColor(getResources().getColor(R.color.colorPrimary));
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);//卫星模式
                } else {
                    mapCb.setTextColor(Color.BLACK);
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);//标准模式
                }
            }
        });
    }

    /**
     * 功能描述 : 初始化地图
     **/
    private void initMap() {
        // MapView has to receive the activity lifecycle: onCreate here with the saved state, then
        // onSaveInstanceState and onDestroy further down.
        mMapView.onCreate(getSavedInstanceState());
        // getMap is taken once; later calls reuse the same AMap instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //地图设置
        UiSettings settings = aMap.getUiSettings();
        settings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);// 将logo位置放至右下
        // Rotation and tilt stay off here and are switched off again in handleMoveTouchEvent after
        // a drag re-enables all gestures.
        settings.setRotateGesturesEnabled(false); // 禁止地图旋转
        settings.setTiltGesturesEnabled(false); // 禁止地图仰视
        settings.setMyLocationButtonEnabled(true);//定位，按钮是否显示
        settings.setZoomControlsEnabled(false);//设置缩放按钮是否显示
        settings.setLogoBottomMargin(-100);//设置logo位置 调节底部边距 为负数就是看不见了
        //初始化模式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//标准模式
        // Location layer with a custom icon and a fully transparent accuracy ring and fill, so
        // only the icon shows.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_positioning));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true); // 可触发定位并显示定位层
        aMap.setOnMapClickListener(this);//地图的点击监听
        aMap.setLoadOfflineData(true);//进行离线地图的加载，默认是不加载离线数据
        // Marker taps go to onMarkerClick, which closes traces and picks circles; when it returns
        // false the map handles the marker itself.
        aMap.setOnMarkerClickListener(this);

        // Info windows come from InfoWinAdapter; taps on its delete button reach the listener set
        // here.
        InfoWinAdapter infoWinAdapter = new InfoWinAdapter();
        infoWinAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.delete_bt:
                        // The tag is read as a landList index; clickMark stores such an index, as
                        // text, in the marker snippet.
                        int index = Integer.parseInt((String) v.getTag());
                        askDelete(index);
                        break;
                }
            }
        });
        //地图模式切换
        mapCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mapCb.setTextColor(getResources().getColor(R.color.colorPrimary));
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);//卫星模式
                } else {
                    mapCb.setTextColor(Color.BLACK);
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);//标准模式
                }
            }
        });
        aMap.setInfoWindowAdapter(infoWinAdapter);
    }

    private void initSpinner() {
        // Styles the spinner and fills it from DeviceType.getLandMode(); the handler below treats
        // entry 0 as the list view and entry 1 as the map view.
        farmlandSpinner.setTextColor(Color.parseColor("#ff4D64FF"));
        farmlandSpinner.setTintColor(R.color.base_4d);
        farmlandSpinner.attachDataSource(DeviceType.getLandMode());
        farmlandSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List mode: hide the map panel, show the list and the add button, and reload in
                // pages of 10.
                if (position == 0) {
                    farmlandGisLayout.setVisibility(View.GONE);
                    tvTitleBarRight.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    PAGE_SIZE = 10;
                    onRefresh();
                }
                // Map mode: hide the list and the add button, show the map panel, and reload as
                // one page of 5000, which getLandList takes as the cue to rebuild and draw every
                // saved outline.
                if (position == 1) {
                    tvTitleBarRight.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    farmlandGisLayout.setVisibility(View.VISIBLE);
                    getPermissionExplain(3);
                    PAGE_SIZE = 5000;
                    onRefresh();
                }
            }
        });
        farmlandSpinner.setSelectedIndex(0);
    }

    /**
     * 功能描述 : 初始化地块列表
     **/
    private void initFarmList() {
        mRecyclerViewFarms.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mLandsAdapter = new LandListAdapter();
        // Full-size empty view that the adapter shows when a reload returns no rows.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        mLandsAdapter.setEmptyView(view);
        // Load-more only calls getLandList; mLandsIndex already points to the next page because
        // each successful response increments it.
        mLandsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLandList();
            }
        }, mRecyclerViewFarms);
        mLandsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerViewFarms.setAdapter(mLandsAdapter);

        // Row tap opens the plot detail screen with the id of the row at that position in the
        // adapter's current data.
        mRecyclerViewFarms.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //地块详情
                Intent it = new Intent(MyFarmlandV2Activity.this, MyFarmlandPlotDetailsActivity.class);
                it.putExtra("id", mLandsAdapter.getData().get(position).getId());
                forward2(it);
            }
        });

        mLandsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Edit opens the add screen with type 1 and the plot id as LandId; addNew
                    // opens the same screen with type 0.
                    case R.id.tv_my_farmland_edit:
                        //编辑地块
                        Intent it0 = new Intent(MyFarmlandV2Activity.this, MyParkFarmlandAddV3Activity.class);
                        it0.putExtra("type", 1);
                        it0.putExtra("LandId", mLandsAdapter.getData().get(position).getId());
                        forward2(it0);
                        break;
                    // The authorization screen gets type 2 and the plot id.
                    case R.id.tv_my_farmland_authorization:
                        //授权地块
                        Intent it1 = new Intent(MyFarmlandV2Activity.this, VisitorAuthorizationActivity.class);
                        it1.putExtra("type", 2);
                        it1.putExtra("id", mLandsAdapter.getData().get(position).getId());
                        forward2(it1);
                        break;
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // Map, marker and drag handling start working from here on.
        canClickMap = true;
        // Converted once here and compared with screen distances in onMapClick and
        // handleDownTouchEvent.
        CIRCLE_DEFAULT = DensityUtil.dip2px(MyFarmlandV2Activity.this, 20);
        // First load starts at page 1 with whatever PAGE_SIZE the spinner has set.
        mLandsIndex = 1;
        getLandList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void state(EventCenter.LandStateChange event) {
        // The subscription runs on the main thread, so this Handler posts to the main looper and
        // the reload 500 ms later also runs on the UI thread. It restarts from page 1 and keeps
        // enSearch.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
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

    @OnClick(R.id.tv_title_bar_right)
    void addNew() {
        //新增
        Intent it = new Intent(MyFarmlandV2Activity.this, MyParkFarmlandAddV3Activity.class);
        it.putExtra("type", 0);
        forward2(it);
    }

    @OnClick({R.id.farmland_search, R.id.iv_back, R.id.iv_cancel, R.id.iv_delete, R.id.iv_save, R.id.tv_enclosure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.farmland_search:
                // Search depends on the mode: in list mode a dialog takes a plot name to filter
                // the list; in map mode a place-search screen returns a point for the camera.
                if (farmlandSpinner.getSelectedIndex() == 0) {
                    SearchDialog.Builder builder = new SearchDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setSearchHint("请输入搜索地块名称!")
                            .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(getString(R.string.search), new SearchDialog.Builder.OnMyClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, String name) {
                            // Storing the name and restarting at page 1 applies the filter from
                            // the first page onward.
                            dialog.dismiss();
                            enSearch = name;
                            mLandsIndex = 1;
                            getLandList();
                        }
                    }).create().show();
                } else {
                    // The chosen place comes back through onActivityResult under REQUEST_PLACE.
                    Intent intent = new Intent(this, InputTipsActivity.class);
                    startActivityForResult(intent, REQUEST_PLACE);
                }
                break;
            case R.id.iv_cancel:
                // Undo. On a closed outline only the closing midpoint is removed and the trace
                // reopens. On an open one the last vertex goes and, if two or more points remain,
                // the midpoint before it goes too. E.g. [B0,S1,B2] becomes [B0], and [B0] becomes
                // empty.
                if (hasDrawFinish) {
                    circleList.get(circleList.size() - 1).remove();
                    circleList.remove(circleList.size() - 1);
                    points.remove(points.size() - 1);
                    hasDrawFinish = false;
                } else {
                    if (circleList.size() > 0) {
                        circleList.get(circleList.size() - 1).remove();
                        circleList.remove(circleList.size() - 1);
                        points.remove(points.size() - 1);
                        if (circleList.size() > 1) {
                            circleList.get(circleList.size() - 1).remove();
                            circleList.remove(circleList.size() - 1);
                            points.remove(points.size() - 1);
                        }
                    }
                }
                // The arrow may belong to a point that was just removed, so it is dropped.
                if (signMark != null) {
                    signMark.remove();
                    signMarkPosition = -1;
                }

                // aMap.clear wipes every overlay, the remaining circle markers included, so the
                // saved outlines, the markers with fresh index titles and the open line are
                // redrawn in that order.
                aMap.clear();
                drawPolygonList();
                reloadDrawCircle();
                drawLine();
                // The readout goes back to zero perimeter and area because the trace is open
                // again.
                setOneLandNumberArea();
                break;
            case R.id.iv_back:
                // Leave edit mode: bring back the enclosure button and hide both tool rows.
                tvEnclosure.setVisibility(View.VISIBLE);
                rlTools.setVisibility(View.GONE);
                rlTools2.setVisibility(View.GONE);
                isEditable = false;
                // clearDrawable below sets hasDrawFinish back to false; with isEditable false, map
                // taps go to plot selection in onMapClick either way.
                hasDrawFinish = true;
                if (signMark != null) {
                    signMark.remove();
                    signMarkPosition = -1;
                }
                // The map and the trace are cleared, then the saved outlines are redrawn and the
                // readout shows the plot count and total area.
                aMap.clear();
                clearDrawable();
                drawPolygonList();
                setLandNumberArea();
                break;
            case R.id.iv_delete:
                // Discards the current trace but stays in edit mode, so the next tap starts a new
                // outline.
                clearDrawable();
                drawPolygonList();
                setOneLandNumberArea();
                break;
            case R.id.iv_save:
                // Save needs edit mode, a closed outline and a reverse-geocode result; without all
                // three the tap does nothing.
                if (isEditable && hasDrawFinish && newResult != null) {
                    Intent it = new Intent(MyFarmlandV2Activity.this, MyParkFarmlandAddV2Activity.class);
                    // The coordinate string holds the midpoints as well as the vertices.
                    it.putExtra("enclosureCoordinates", toLatlngString());
                    it.putExtra("province", newResult.getRegeocodeAddress().getProvince());
                    it.putExtra("city", newResult.getRegeocodeAddress().getCity());
                    it.putExtra("adName", newResult.getRegeocodeAddress().getDistrict());
                    it.putExtra("snippet", newResult.getRegeocodeAddress().getFormatAddress());
                    // lat and lon are the point that the last address lookup was made for, which
                    // need not be a point of the outline.
                    it.putExtra("lat", "" + newResult.getRegeocodeQuery().getPoint().getLatitude());
                    it.putExtra("lon", "" + newResult.getRegeocodeQuery().getPoint().getLongitude());
                    // mul is the last area figure written; see the field.
                    it.putExtra("mul", "" + mul);
                    forward2(it);
                }
                break;

            case R.id.tv_enclosure:
                // Enter edit mode with an open, empty trace and a zeroed perimeter and area
                // readout.
                rlTools.setVisibility(View.VISIBLE);
                rlTools2.setVisibility(View.VISIBLE);
                tvEnclosure.setVisibility(View.GONE);
                isEditable = true;
                hasDrawFinish = false;
                setOneLandNumberArea();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the place-search screen, with its own result code and data, is
        // handled; a tip without a name or point changes nothing.
        if (requestCode == REQUEST_PLACE && resultCode == InputTipsActivity.RESULT_CODE_INPUTTIPS && data != null) {
            Tip tip = data.getParcelableExtra("tip");
            if (tip.getName() != null) {
                LatLonPoint point = tip.getPoint();
                if (point != null) {
                    // The camera centres the picked place at zoom 14, the single cMarker is
                    // created or moved there, and the point is reverse-geocoded so a later save
                    // has an address.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 14));
                    if (cMarker == null) {
                        cMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude()))
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marke)))
                                .draggable(true));
                    } else {
                        cMarker.setPosition(new LatLng(point.getLatitude(), point.getLongitude()));
                    }
                    latSearchList(point.getLatitude(), point.getLongitude());
                }
            }
        }
    }

    /**
     * 功能描述 : 定位服务
     **/
    void location() {
        // AMapUtil reports fixes through this listener; a fix without a city code or road name is
        // ignored.
        AMapUtil.getInstence().init(this, new AMapUtil.GetAMapListener() {
            @Override
            public void onMapListener(String code, AMapLocation aMapLocation, boolean isSuccess) {
                if (isSuccess && !TextUtils.isEmpty(aMapLocation.getCityCode()) && !TextUtils.isEmpty(aMapLocation.getRoad())) {
                    LatLng mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // If saved outlines exist, the camera goes to the first vertex of the first
                    // one at zoom 17 and that point is looked up instead of the device position.
                    if (histLstDt != null && histLstDt.size() > 0) {
                        LatLng latLng = new LatLng(histLstDt.get(0).getMyDLList().get(0).getLatLng().latitude, histLstDt.get(0).getMyDLList().get(0).getLatLng().longitude);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                        // moveCamera jumps at once and animateCamera then targets the same place
                        // and zoom.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                        latSearchList(latLng.latitude, latLng.longitude);
                    } else {
                        latSearchList(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 17));
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 17));
                    }
                }
            }
        });
    }

    /**
     * 功能描述 : 获取地块信息
     **/
    void getLandList() {
        before();
        if (mLandsAdapter != null) {
            // Request body: company id, page number, a one-element column list, page size and,
            // when set, a name filter; it is posted as JSON.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("companyId", getCompanyId());
            paramsMap.put("current", mLandsIndex);
            paramsMap.put("columns", new JSONArray().put("sort"));
            paramsMap.put("size", PAGE_SIZE);
            // The search name stays for later pages of the same search. A pull to refresh clears
            // it, so that reload is unfiltered.
            if (MyTextUtils.isNotNull(enSearch)) {
                paramsMap.put("name", enSearch);
            }
            PostRequest request =
                    OkGo.post("https://api.farmland.example/" + ApiConstant.ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE)
                            .tag(this);
            request.upJson(new JSONObject(paramsMap))
                    .execute(new MyCallback<BaseModel<MyFarmLandListBean>>() {
                        @Override
                        public void onMyError(Response response) {
                            // Failure: stop the refresh spinner; on page 1 empty the list and keep
                            // load-more enabled, on later pages mark the load-more as failed.
                            after();
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (mLandsAdapter != null && mLandsIndex == 1) {
                                mLandsAdapter.setNewData(null);
                                mLandsAdapter.setEnableLoadMore(true);
                            } else if (mLandsAdapter != null) {
                                mLandsAdapter.loadMoreFail();
                            }
                            tos(getString(R.string.nodata));
                        }

                        @Override
                        public void onSuccess(Response<BaseModel<MyFarmLandListBean>> response) {
                            after();
                            KLog.e("11" + String.valueOf(response.body()));
                            // The success flag in the body decides the outcome; a response whose
                            // body says success false goes to the else branch.
                            if (response.body().success) {
                                if (mLandsIndex == 1) {
                                    // landList is assigned only here, so a list-mode reload leaves
                                    // it and the map outlines as they were.
                                    if (PAGE_SIZE == 5000) {
                                        // Outlines are parsed from the new records, then drawn,
                                        // then the readout shows count and total area.
                                        landList = response.body().data.getRecords();
                                        histLstDt.clear();
                                        histLstDt.addAll(getHisLs());
                                        drawPolygonList();
                                        setLandNumberArea();
                                    }
                                    mLandsAdapter.setEnableLoadMore(true);
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    // Old rows are cleared before setNewData replaces the list.
                                    if (mLandsAdapter.getData() != null) {
                                        mLandsAdapter.getData().clear();
                                    }
                                    mLandsAdapter.setNewData(response.body().data.getRecords());
                                } else {
                                    // Later pages are appended to the rows already shown.
                                    mSwipeRefreshLayout.setEnabled(true);
                                    mLandsAdapter.addData(response.body().data.getRecords());
                                }
                                // A short or empty page ends paging. With PAGE_SIZE 10, a page of
                                // 7 records shows the end footer; a full page of 10 leaves
                                // load-more on, and the next scroll asks for the next page.
                                if (response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                                    mLandsAdapter.loadMoreEnd();
                                } else {
                                    mLandsAdapter.loadMoreComplete();
                                }
                                // The page number advances on every successful response, the last
                                // page included.
                                mLandsIndex++;
                                mLandsAdapter.notifyDataSetChanged();
                                // Announces the number of rows the adapter now holds.
                                EventBus.getDefault().post(new EventCenter.AfterSet(mLandsAdapter.getData().size()));
                            } else {
                                // success false: with no rows show a toast, otherwise end
                                // load-more; page 1 also stops the refresh spinner and announces a
                                // count of 0.
                                if (mLandsAdapter.getData().size() == 0) {
                                    tos(getString(R.string.nodata));
                                } else {
                                    mLandsAdapter.loadMoreEnd(false);
                                }
                                if (mLandsIndex == 1) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mLandsAdapter.setEnableLoadMore(true);
                                    EventBus.getDefault().post(new EventCenter.AfterSet(0));
                                } else {
                                    mLandsAdapter.loadMoreEnd(false);
                                    mSwipeRefreshLayout.setEnabled(true);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Totals for map mode: the number of plots in landList and the sum of their area values. E.g.
     * areas 1.5 and 2.25 give 2个 and 3.75亩; with no list loaded both read 0.
     */
    private void setLandNumberArea() {
        tvTvName1.setText("地块");
        tvTvName2.setText("面积");
        if (landList != null) {
            tvValue1.setText(landList.size() + "个");
            float ll = 0;
            for (int i = 0; i < landList.size(); i++) {
                // Summed as float, so large totals lose precision in the shown value.
                ll = (float) (ll + landList.get(i).getTotalAreaVal());
            }
            tvValue2.setText(ll + "亩");
        } else {
            tvValue1.setText("0个");
            tvValue2.setText("0亩");
        }
    }

    /**
     * Resets the labels to perimeter and area at zero, for a trace that has no closed shape yet.
     */
    private void setOneLandNumberArea() {
        tvTvName1.setText("周长");
        tvTvName2.setText("面积");
        tvValue1.setText("0米");
        tvValue2.setText("0亩");
    }

    @Override
    public void onRefresh() {
        // The spinner handler calls this too, so switching modes also drops the name filter.
        enSearch = "";
        mLandsIndex = 1;
        getLandList();
    }

    @Override
    protected void onDestroy() {
        // Releases the MapView, the AMapUtil singleton's resources and the EventBus registration
        // made in onInitIntent.
        super.onDestroy();
        mMapView.onDestroy();
        AMapUtil.getInstence().onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state in the bundle; initMap passes the saved state back through
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(final LatLng latLng) {
        // Taps count only when no drag is in progress and handling has been enabled in onInitData.
        if (aMap != null && !this.isDrawPress) {
            if (!canClickMap) {
                return;
            }
            // Trace mode. The first tap places vertex 0. Later taps first check every point: a tap
            // within CIRCLE_DEFAULT pixels of one is consumed, and if that point is a midpoint and
            // more than one point exists, it becomes a vertex. Otherwise a midpoint and the new
            // vertex are appended.
            if (!hasDrawFinish && isEditable) {
                if (points.size() == 0) {
                    DrawLatLng drawprop = new DrawLatLng(latLng, true);
                    circleList.add(drawBigCircle(latLng, 0));
                    points.add(drawprop);
                } else {
                    for (int i = 0; i < points.size(); i++) {
                        LatLng currentVertLatlng = points.get(i).getLatLng();
                        float distance = DrawMapUtil.getScreenDistance(aMap, currentVertLatlng, latLng);
                        // Distances are in screen pixels, so the hit radius keeps the same size at
                        // every zoom.
                        if (distance < (float) this.CIRCLE_DEFAULT) {
                            if (points.size() > 1) {
                                DrawLatLng drawprop = points.get(i);
                                // A tap on an existing vertex does nothing; a tap on a midpoint
                                // splits that edge.
                                if (!drawprop.getBigCircle()) {
                                    drawOneBigAndTwoSmallCirclr(i, currentVertLatlng);
                                }
                            }
                            return;
                        }
                    }
                    DrawLatLng drawprop = new DrawLatLng(latLng, true);
                    // Midpoint of the previous last point and the tap. The marker titles use
                    // circleList.size() at that moment, which equals the index in points since
                    // both lists grow together. E.g. with [B0], a tap adds S1 and B2.
                    LatLng centerLatlng = getCenterLatlng(points.get(points.size() - 1).getLatLng(), drawprop.getLatLng());
                    //小圆
                    circleList.add(drawSmallCircle(centerLatlng, circleList.size()));
                    //大圆
                    circleList.add(drawBigCircle(drawprop.getLatLng(), circleList.size()));

                    points.add(new DrawLatLng(centerLatlng, false));
                    points.add(drawprop);
                    // The line is redrawn through all points, midpoints included.
                    drawLine();
                }
            } else {
                // Outside trace mode the tap selects a plot: the saved outlines are hit-tested,
                // and a hit shows a marker with the plot name and its landList index; a miss hides
                // and removes the current marker.
                int index = getClickPolygon(latLng);
                if (index != -1) {
                    clickMark(latLng, landList.get(index).getName(), "" + index);
                } else {
                    if (cMarker != null) {
                        if (cMarker.isInfoWindowShown()) {
                            cMarker.hideInfoWindow();
                        }
                        cMarker.remove();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(LocationEvent event) {
        // Handles only events with code 1001 whose data is a LatlngBean.
        if (event.getCode() == 1001 && event.getData() instanceof LatlngBean) {
            LatlngBean data = (LatlngBean) event.getData();
            if (data == null) return;

            try {
                // The starting longitude serves as a sign that no position has been stored yet, so
                // only an event arriving while it is unchanged replaces the coordinates.
                if (this.longitude == 116.40717000000001) {
                    this.latitude = data.getLatitude();
                    this.longitude = data.getLongitude();
                }
                // location() requests a fix whose callback may move the camera again; meanwhile
                // the camera goes to the stored coordinates at zoom 18.
                this.location();
                LatLng mLatLng = new LatLng(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 18));
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 18));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker to AMap's default handling.
        if (!this.canClickMap) return false;
        // Trace handling needs at least three points (vertex, midpoint, vertex); with fewer, the
        // marker gets the default handling.
        if (points.size() > 2) {

            // Tapping the marker at vertex 0 of an open trace closes it: a last midpoint between
            // the final vertex and vertex 0 is appended, the polygon is drawn with perimeter and
            // area, and hasDrawFinish turns on. Positions are compared exactly, which matches
            // because the marker was placed at that same LatLng.
            if (!hasDrawFinish && marker.getPosition().latitude == points.get(0).getLatLng().latitude
                    && marker.getPosition().longitude == points.get(0).getLatLng().longitude) {

                LatLng centerLatlng = getCenterLatlng(points.get(points.size() - 1).getLatLng(), points.get(0).getLatLng());

                circleList.add(drawSmallCircle(centerLatlng, circleList.size()));

                points.add(new DrawLatLng(centerLatlng, false));
                drawPolygon();
                hasDrawFinish = true;
            }
            // A circle marker of the trace then gets the direction arrow; its title is read as an
            // index into points.
            String strMark = marker.getTitle();
            if (!TextUtils.isEmpty(strMark) && circleList.contains(marker)) {
                signMarkPosition = Integer.valueOf(strMark);
                LatLng latLng = points.get(signMarkPosition).getLatLng();
                drawSignMark(latLng);
            }
            // true consumes the tap, so no info window opens for trace markers.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plot names in landList order; landList must have been loaded.
     */
    private String[] landNameArray() {
        String[] mNames = new String[landList.size()];
        for (int i = 0; i < landList.size(); i++) {
            mNames[i] = landList.get(i).getName();
        }
        return mNames;
    }

    /**
     * Serialises points as lat,lon pairs joined by |, the format getHisLs parses back. E.g.
     * (30.1,120.2) and (30.3,120.4) give 30.1,120.2|30.3,120.4; an empty list gives an empty
     * string.
     */
    private String toLatlngString() {
        StringBuffer mString = new StringBuffer();
        for (int i = 0; i < points.size(); i++) {
            mString.append(points.get(i).getLatLng().latitude);
            mString.append(",");
            mString.append(points.get(i).getLatLng().longitude);
            mString.append("|");
        }
        // Drops the trailing | left by the loop.
        if (mString.length() > 0) {
            mString.delete(mString.length() - 1, mString.length());
        }

        return mString.toString();
    }

    /**
     * Returns the landList index, not the histLstDt index, of the first saved outline that
     * contains the point, or -1 if none does.
     */
    private int getClickPolygon(LatLng latLng) {
        for (int i = 0; i < histLstDt.size(); i++) {
            ArrayList<DrawLatLng> vertList = histLstDt.get(i).getMyDLList();
            if (DrawMapUtil.isPolygonContainsPoint(vertList, latLng)) {
                return histLstDt.get(i).getLandIndex();
            }
        }
        return -1;
    }

    /**
     * Confirmation dialog; only the 确定 button submits, with an empty coordinate string, which
     * clears the plot's outline.
     */
    private void askDelete(final int index) {
        new CustomDialog.Builder(this).setMessage("是否删除 " + landList.get(index).getName() + " 的划分")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submit("", index);
                isEditable = false;
            }
        }).create().show();
    }

    /**
     * Posts the coordinate string for landList[index], where an empty string clears the outline.
     * On success the local copy is changed the same way and the outlines are rebuilt and redrawn,
     * so the map matches without a reload.
     */
    private void submit(String enclosureCoordinates, int index) {
        before();
        PostRequest request =
                OkGo.post("https://api.farmland.example/" + ApiConstant.ACTION_POST_UPDATEPLOTENCLOSURECOORDINATESBYID).tag(this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("enclosureCoordinates", enclosureCoordinates);
        paramsMap.put("id", landList.get(index).getId());
        request.upJson(new JSONObject(paramsMap)).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success) {
                    tos("修改成功");
                    // Tells other subscribers that a plot's outline changed.
                    EventBus.getDefault().post(new EventCenter.LandGisChange());
                    if (cMarker != null) {
                        cMarker.remove();
                    }
                    //移除或者编辑阿区域
                    if (MyTextUtils.isNull(enclosureCoordinates)) {
                        // Cleared outline: getHisLs falls back to the plot's latitude and
                        // longitude, so the plot reappears as a one-point entry when those are
                        // set.
                        landList.get(index).setEnclosureCoordinates("");
                        histLstDt.clear();
                        histLstDt.addAll(getHisLs());
                        drawPolygonList();
                    } else {
                        // New outline saved: the trace is discarded and edit mode ends before the
                        // redraw.
                        clearDrawable();
                        isEditable = false;
                        landList.get(index).setEnclosureCoordinates(enclosureCoordinates);
                        histLstDt.clear();
                        histLstDt.addAll(getHisLs());
                        drawPolygonList();
                    }
                } else {
                    tos(response.body().message);
                }
            }
        });
    }

    /**
     * Replaces the selection marker with one at the tap using the small transparent layout as its
     * icon. It carries the plot name as title and the landList index as snippet, and its info
     * window opens at once.
     */
    private void clickMark(LatLng latLng, String title, String snippet) {
        if (cMarker != null) {
            if (cMarker.isInfoWindowShown()) {
                cMarker.hideInfoWindow();
            }
            cMarker.remove();
        }
        View view = getLayoutInflater().inflate(R.layout.map_draw_marker_small_transparent, null);
        cMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                .title(title).snippet(snippet)//这个参数可以传 唯一的标识 用来判断点的是哪个marker
                .icon(BitmapDescriptorFactory.fromView(view)).draggable(false));
        cMarker.showInfoWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the trace holds a single vertex, each touch reruns the reverse geocode for it,
        // which fills newResult for a later save.
        if (points.size() == 1) {
            latSearchList(points.get(0).getLatLng().latitude, points.get(0).getLatLng().longitude);
        }
        // Drag tracking needs at least three points and handling enabled.
        if (points.size() > 2 && canClickMap) {
            try {
                // Down records the start point; no circle is picked yet.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    down_x = (int) ev.getX();
                    down_y = (int) ev.getY();

                    move_x = (int) ev.getX();
                    move_y = (int) ev.getY();

                } else if (MotionEvent.ACTION_MOVE == ev.getAction()) {
                    if (isDrawPress) {
                        // Once a drag has started, each move reshapes the picked point.
                        handlePressEvent(ev);
                    } else {
                        move_x = (int) ev.getX();
                        move_y = (int) ev.getY();
                        // A move more than 10 dp from the down point starts a drag. At density 3
                        // the threshold is about 30 px: down at (100,100) and a move to (120,125)
                        // is about 32 px apart, so the drag starts and the nearest point is looked
                        // up.
                        double distance = Math.sqrt(Math.pow((down_x - move_x), 2) + Math.pow((down_y - move_y), 2));
                        if (distance > DensityUtil.dip2px(this, 10)) {
                            isDrawPress = true;
                            handleDownTouchEvent(ev);
                        }
                    }
                } else if (MotionEvent.ACTION_UP == ev.getAction()) {
                    // Release ends the drag and restores map gestures.
                    handleMoveTouchEvent();
                }
            } catch (Exception e) {
            }
            // Exceptions from the handlers are caught above, so the event is still dispatched
            // here.
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private void handlePressEvent(MotionEvent event) {
        // Dragging reshapes only an open trace, and only after handleDownTouchEvent has locked
        // onto a point.
        if (movePosition == -1) return;
        if (!hasDrawFinish) {
            //还没有划完
            handleCommonPress(event);
        }
    }

    /**
     * Finds the point nearest the touch in screen pixels; getKeyOfMinValue's result is used as
     * [index, distance]. If that distance is under CIRCLE_DEFAULT the drag locks onto that point,
     * otherwise movePosition stays -1 and the move only pans the map.
     */
    private void handleDownTouchEvent(MotionEvent event) {
        distanceMap.clear();
        for (int i = 0; i < points.size(); i++) {
            Projection projection = aMap.getProjection();
            Point startPoint = projection.toScreenLocation(points.get(i).getLatLng());
            int distance = (int) Math.sqrt(Math.pow((event.getX() - startPoint.x), 2) + Math.pow((event.getY() - startPoint.y), 2));
            distanceMap.put(i, distance);
        }
        int[] position = CommonUtil.getKeyOfMinValue(distanceMap);
        if (position == null) return;
        //根据圈半径判断
        if (position[1] < CIRCLE_DEFAULT) {
            isDrawPress = true;

            UiSettings preSettings = aMap.getUiSettings();
            // All gestures go off so the map does not pan while a point follows the finger.
            preSettings.setAllGesturesEnabled(false);
            // The arrow is removed here and redrawn at the new position on the next move.
            if (signMark != null) {
                signMark.remove();
            }

            movePosition = position[0];
            // Even indexes are vertices in an open trace, but the flag is read from the point
            // itself.
            pressCircle_isBig = points.get(movePosition).getBigCircle();
        }
    }

    /**
     * Clears every drag flag and restores gestures, keeping rotate and tilt off as in initMap.
     */
    private void handleMoveTouchEvent() {
        isDrawPress = false;
        pressCircle_isBig = false;
        movePosition = -1;
        moveSign_center = false;
        moveSign_right = false;
        isFirstPoint = false;
        isLastPoint = false;
        aMap.getUiSettings().setAllGesturesEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
    }

    /**
     * Turns the finger position into a LatLng and moves the picked point there.
     */
    private void handleCommonPress(MotionEvent event) {

        //移动时修改当前按下的圈的经纬度
        LatLng latLng = aMap.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY()));
        // A vertex moves and the midpoints beside it are recomputed: vertex 0 has only the
        // following midpoint, the last vertex only the preceding one, and any other vertex both.
        // Each marker and point is removed and re-added at the same index, keeping the two lists
        // aligned and their length unchanged.
        if (pressCircle_isBig) {
            LatLng centerLatlng = null;

            if (movePosition == 0) {
                circleList.get(0).remove();
                circleList.remove(0);
                points.remove(0);
                //大圆
                circleList.add(0, drawBigCircle(latLng, 0));
                points.add(0, new DrawLatLng(latLng, true));

                // E.g. with [B0,S1,B2], dragging B0 puts it under the finger and S1 at the
                // midpoint of B2 and the finger.
                centerLatlng = getCenterLatlng(points.get(2).getLatLng(), latLng);
                //小圆
                circleList.get(1).remove();
                circleList.remove(1);
                points.remove(1);
                circleList.add(1, drawSmallCircle(centerLatlng, 1));
                points.add(1, new DrawLatLng(centerLatlng, false));

                signMarkPosition = movePosition;
                drawSignMark(latLng);
                drawLine();
            } else if (movePosition == points.size() - 1) {
                // Last vertex of an open trace: only the midpoint before it, taken from the vertex
                // at movePosition-2, is recomputed.
                centerLatlng = getCenterLatlng(points.get(movePosition - 2).getLatLng(), latLng);
                //小圆
                circleList.get(movePosition - 1).remove();
                circleList.remove(movePosition - 1);
                points.remove(movePosition - 1);
                circleList.add(movePosition - 1, drawSmallCircle(centerLatlng, movePosition - 1));
                points.add(movePosition - 1, new DrawLatLng(centerLatlng, false));
                //大圆
                circleList.get(movePosition).remove();
                circleList.remove(movePosition);
                points.remove(movePosition);
                circleList.add(movePosition, drawBigCircle(latLng, movePosition));
                points.add(movePosition, new DrawLatLng(latLng, true));

                signMarkPosition = movePosition;
                drawSignMark(latLng);
                drawLine();
            } else {
                // Middle vertex, e.g. dragging B2 in [B0,S1,B2,S3,B4]: S1 becomes the midpoint of
                // B0 and the finger, B2 the finger, and S3 the midpoint of B4 and the finger.
                centerLatlng = getCenterLatlng(points.get(movePosition - 2).getLatLng(), latLng);
                //小圆
                circleList.get(movePosition - 1).remove();
                circleList.remove(movePosition - 1);
                points.remove(movePosition - 1);
                circleList.add(movePosition - 1, drawSmallCircle(centerLatlng, movePosition - 1));
                points.add(movePosition - 1, new DrawLatLng(centerLatlng, false));
                //大圆
                circleList.get(movePosition).remove();
                circleList.remove(movePosition);
                points.remove(movePosition);
                circleList.add(movePosition, drawBigCircle(latLng, movePosition));
                points.add(movePosition, new DrawLatLng(latLng, true));

                // The replacements above keep the length, so the next vertex is still at
                // movePosition+2.
                centerLatlng = getCenterLatlng(points.get(2 + movePosition).getLatLng(), latLng);
                //小圆
                circleList.get(movePosition + 1).remove();
                circleList.remove(movePosition + 1);
                points.remove(movePosition + 1);
                circleList.add(movePosition + 1, drawSmallCircle(centerLatlng, movePosition + 1));
                points.add(1 + movePosition, new DrawLatLng(centerLatlng, false));

                signMarkPosition = movePosition;
                drawSignMark(latLng);
                drawLine();
            }
        } else {
            //小圆
            if (movePosition == points.size() - 1 || isLastPoint) {
                // A midpoint becomes a new vertex. The first move inserts a vertex and a second
                // midpoint after it, and the latched flag keeps this routine for the rest of the
                // drag, since the insertions shift points.size().
                handleSmallCircleIsLastPoint(event, latLng);
                isLastPoint = true;
            } else if (movePosition == 1 || isFirstPoint) {
                handleSmallCircleIsFirstPoint(event, latLng);
                isFirstPoint = true;
            } else {
                handleSmallCircleNotLastPoint(event, latLng);
            }
        }
    }

    /**
     * Same dispatch as handleCommonPress, but vertex moves use the closed-outline routines that
     * end in drawPolygon. In a closed outline the last vertex sits at size-2 because the closing
     * midpoint follows it.
     */
    private void handleFinishPress(MotionEvent event) {
        LatLng latLng = aMap.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY()));
        if (pressCircle_isBig) {
            if (movePosition == 0 || isFirstPoint) {
                //大圆,第一个点
                isFirstPoint = true;
                handleBigCircleIsFirtPoint(event, latLng);
            } else if (movePosition == points.size() - 2 || isLastPoint) {
                isLastPoint = true;
                handleBigCircleIsLastPoint(event, latLng);
            } else {
                handleBigCircleNotFirtPoint(event, latLng);
            }
        } else {
            //小圆
            if (movePosition == points.size() - 1 || isLastPoint) {
                isLastPoint = true;
                handleSmallCircleIsLastPoint(event, latLng);
            } else if (movePosition == 1 || isFirstPoint) {
                isFirstPoint = true;
                handleSmallCircleIsFirstPoint(event, latLng);
            } else {
                handleSmallCircleNotLastPoint(event, latLng);
            }
        }
    }

    /**
     * Moves a middle vertex of a closed outline, recomputes both neighbouring midpoints from the
     * vertices two places away, and redraws the polygon.
     */
    private void handleBigCircleNotFirtPoint(MotionEvent event, LatLng latLng) {
        LatLng centerLatlng = null;
        centerLatlng = getCenterLatlng(points.get(movePosition - 2).getLatLng(), latLng);
        //小圆
        circleList.get(movePosition - 1).remove();
        circleList.remove(movePosition - 1);
        points.remove(movePosition - 1);
        circleList.add(movePosition - 1, drawSmallCircle(centerLatlng, movePosition - 1));
        points.add(movePosition - 1, new DrawLatLng(centerLatlng, false));
        //大圆
        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawBigCircle(latLng, movePosition));
        points.add(movePosition, new DrawLatLng(latLng, true));

        signMarkPosition = movePosition;
        drawSignMark(latLng);

        // Replacements keep the length, so points[movePosition+2] is still the next vertex.
        centerLatlng = getCenterLatlng(points.get(movePosition + 2).getLatLng(), latLng);
        //小圆
        circleList.get(movePosition + 1).remove();
        circleList.remove(movePosition + 1);
        points.remove(movePosition + 1);
        circleList.add(movePosition + 1, drawSmallCircle(centerLatlng, movePosition + 1));
        points.add(movePosition + 1, new DrawLatLng(centerLatlng, false));

        drawPolygon();
    }

    /**
     * Moves vertex 0 of a closed outline: the closing midpoint at the end is recomputed from the
     * last vertex at size-2, then vertex 0, then midpoint 1 from points[2].
     */
    private void handleBigCircleIsFirtPoint(MotionEvent event, LatLng latLng) {
        //移动时修改当前按下的圈的经纬度

        LatLng centerLatlng = getCenterLatlng(points.get(points.size() - 2).getLatLng(), latLng);
        //小圆
        circleList.get(circleList.size() - 1).remove();
        circleList.remove(circleList.size() - 1);
        // The new marker's title is the size after removal, i.e. its own index at the end.
        circleList.add(drawSmallCircle(centerLatlng, circleList.size()));
        points.remove(points.size() - 1);
        points.add(new DrawLatLng(centerLatlng, false));
        //大圆
        circleList.get(0).remove();
        circleList.remove(0);
        points.remove(0);
        circleList.add(0, drawBigCircle(latLng, 0));
        points.add(0, new DrawLatLng(latLng, true));

        signMarkPosition = movePosition;
        drawSignMark(latLng);

        centerLatlng = getCenterLatlng(points.get(2).getLatLng(), latLng);
        //小圆
        circleList.get(1).remove();
        circleList.remove(1);
        points.remove(1);
        circleList.add(1, drawSmallCircle(centerLatlng, 1));
        points.add(1, new DrawLatLng(centerLatlng, false));

        drawPolygon();
    }

    /**
     * Splits the first edge; the steps are those of handleSmallCircleNotLastPoint with
     * movePosition 1, the previous vertex being points[0].
     */
    private void handleSmallCircleIsFirstPoint(MotionEvent event, LatLng latLng) {
        LatLng centerLatlng = null;
        //小圆
        Projection projection = aMap.getProjection();
        Point startPoint = projection.toScreenLocation(points.get(0).getLatLng());
        // Screen-space midpoint of vertex 0 and the finger, computed with CommonUtil.avg on each
        // axis.
        Point mPoint = new Point(CommonUtil.avg(startPoint.x, (int) event.getX()), CommonUtil.avg(startPoint.y, (int) event.getY()));
        LatLng centerLatlngA = aMap.getProjection().fromScreenLocation(mPoint);

        centerLatlng = centerLatlngA;

        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawSmallCircle(centerLatlng, movePosition));
        points.add(movePosition, new DrawLatLng(centerLatlng, false));

        // The first move inserts the new vertex right after the dragged midpoint; later moves
        // replace it.
        if (moveSign_center) {
            //大圆
            circleList.get(movePosition + 1).remove();
            circleList.remove(movePosition + 1);
            points.remove(movePosition + 1);
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
        } else {
            //大圆
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
            moveSign_center = true;
        }

        signMarkPosition = movePosition;
        drawSignMark(latLng);

        LatLng latlng1 = null;
        // The following vertex is at +2 before the second midpoint has been inserted and at +3
        // afterwards.
        if (moveSign_right) {
            latlng1 = points.get(movePosition + 3).getLatLng();
        } else {
            latlng1 = points.get(movePosition + 2).getLatLng();
        }

        Projection projectionA = aMap.getProjection();
        Point startPointA = projectionA.toScreenLocation(latlng1);
        Point mPointA = new Point(CommonUtil.avg(startPointA.x, (int) event.getX()), CommonUtil.avg(startPointA.y, (int) event.getY()));
        LatLng centerLatlngAA = aMap.getProjection().fromScreenLocation(mPointA);

        centerLatlng = centerLatlngAA;
        //小圆
        if (moveSign_right) {
            circleList.get(movePosition + 2).remove();
            circleList.remove(movePosition + 2);
            points.remove(movePosition + 2);
            circleList.add(movePosition + 2, drawSmallCircle(centerLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(centerLatlng, false));
        } else {
            circleList.add(movePosition + 2, drawSmallCircle(centerLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(centerLatlng, false));
            moveSign_right = true;
        }

        // A closed outline is redrawn as a polygon, an open one as a line.
        if (hasDrawFinish) {
            drawPolygon();
        } else {
            drawLine();
        }
    }

    /**
     * Splits an edge by dragging its midpoint. E.g. dragging S3 in [B0,S1,B2,S3,B4]: S3 becomes
     * the midpoint of B2 and the finger, the finger vertex is inserted at 4 and its midpoint with
     * the old B4 at 5, giving seven points; later moves update indexes 3, 4 and 5.
     */
    private void handleSmallCircleNotLastPoint(MotionEvent event, LatLng latLng) {
        LatLng centerLatlng = null;
        //小圆

        Projection projection = aMap.getProjection();
        // The vertex before the dragged midpoint, used for its new position.
        Point startPoint = projection.toScreenLocation(points.get(movePosition - 1).getLatLng());
        Point mPoint = new Point(CommonUtil.avg(startPoint.x, (int) event.getX()), CommonUtil.avg(startPoint.y, (int) event.getY()));
        LatLng centerLatlngA = aMap.getProjection().fromScreenLocation(mPoint);

        centerLatlng = centerLatlngA;


        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawSmallCircle(centerLatlng, movePosition));
        points.add(movePosition, new DrawLatLng(centerLatlng, false));

        if (moveSign_center) {
            //大圆
            circleList.get(movePosition + 1).remove();
            circleList.remove(movePosition + 1);
            points.remove(movePosition + 1);
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
        } else {
            //大圆
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
            moveSign_center = true;
        }

        signMarkPosition = movePosition;
        drawSignMark(latLng);

        LatLng latlng1 = null;
        if (moveSign_right) {
            latlng1 = points.get(movePosition + 3).getLatLng();
        } else {
            latlng1 = points.get(movePosition + 2).getLatLng();
        }

        Projection projectionA = aMap.getProjection();
        Point startPointA = projectionA.toScreenLocation(latlng1);
        Point mPointA = new Point(CommonUtil.avg(startPointA.x, (int) event.getX()), CommonUtil.avg(startPointA.y, (int) event.getY()));
        LatLng centerLatlngAA = aMap.getProjection().fromScreenLocation(mPointA);

        centerLatlng = centerLatlngAA;
        //小圆
        if (moveSign_right) {
            circleList.get(movePosition + 2).remove();
            circleList.remove(movePosition + 2);
            points.remove(movePosition + 2);
            circleList.add(movePosition + 2, drawSmallCircle(centerLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(centerLatlng, false));
        } else {
            circleList.add(movePosition + 2, drawSmallCircle(centerLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(centerLatlng, false));
            moveSign_right = true;
        }

        if (hasDrawFinish) {
            drawPolygon();
        } else {
            drawLine();
        }
    }

    /**
     * Splits the closing edge: the last midpoint is recomputed from the vertex before it. On the
     * first move the new vertex and its midpoint with vertex 0 are appended; later moves replace
     * them at movePosition+1 and +2.
     */
    private void handleSmallCircleIsLastPoint(MotionEvent event, LatLng latLng) {
        //小圆
        LatLng centerLatlng = getCenterLatlng(points.get(movePosition - 1).getLatLng(), latLng);

        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawSmallCircle(centerLatlng, movePosition));
        points.add(movePosition, new DrawLatLng(centerLatlng, false));

        if (moveSign_center) {
            //大圆
            circleList.get(movePosition + 1).remove();
            circleList.remove(movePosition + 1);
            points.remove(movePosition + 1);
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
        } else {
            //大圆
            circleList.add(drawBigCircle(latLng, circleList.size()));
            points.add(new DrawLatLng(latLng, true));
            moveSign_center = true;
        }

        signMarkPosition = movePosition;
        drawSignMark(latLng);

        // The second midpoint lies between the new vertex and vertex 0, closing the ring.
        centerLatlng = getCenterLatlng(points.get(0).getLatLng(), latLng);
        //小圆
        if (moveSign_right) {
            circleList.get(movePosition + 2).remove();
            circleList.remove(movePosition + 2);
            points.remove(movePosition + 2);
            circleList.add(movePosition + 2, drawSmallCircle(centerLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(centerLatlng, false));
        } else {
            circleList.add(drawSmallCircle(centerLatlng, circleList.size()));
            points.add(new DrawLatLng(centerLatlng, false));
            moveSign_right = true;
        }

        if (hasDrawFinish) {
            drawPolygon();
        } else {
            drawLine();
        }
    }

    /**
     * Moves the last vertex of a closed outline, at index size-2: the midpoint before it from
     * points[index-2], then the vertex, then the closing midpoint from points[0].
     */
    private void handleBigCircleIsLastPoint(MotionEvent event, LatLng latLng) {
        LatLng centerLatlng = null;

        //小圆
        Projection projectionA = aMap.getProjection();
        Point startPointA = projectionA.toScreenLocation(points.get(movePosition - 2).getLatLng());
        Point mPointA = new Point(CommonUtil.avg(startPointA.x, (int) event.getX()), CommonUtil.avg(startPointA.y, (int) event.getY()));
        LatLng centerLatlngAA = aMap.getProjection().fromScreenLocation(mPointA);

        centerLatlng = centerLatlngAA;

        circleList.get(movePosition - 1).remove();
        circleList.remove(movePosition - 1);
        points.remove(movePosition - 1);
        circleList.add(movePosition - 1, drawSmallCircle(centerLatlng, movePosition - 1));
        points.add(movePosition - 1, new DrawLatLng(centerLatlng, false));

        //大圆
        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawBigCircle(latLng, movePosition));
        points.add(movePosition, new DrawLatLng(latLng, true));

        signMarkPosition = movePosition;
        drawSignMark(latLng);

        Projection projection = aMap.getProjection();
        Point startPoint = projection.toScreenLocation(points.get(0).getLatLng());
        Point mPoint = new Point(CommonUtil.avg(startPoint.x, (int) event.getX()), CommonUtil.avg(startPoint.y, (int) event.getY()));
        LatLng centerLatlngA = aMap.getProjection().fromScreenLocation(mPoint);

        centerLatlng = centerLatlngA;
        //小圆
        circleList.get(movePosition + 1).remove();
        circleList.remove(movePosition + 1);
        points.remove(movePosition + 1);
        circleList.add(movePosition + 1, drawSmallCircle(centerLatlng, movePosition + 1));
        points.add(movePosition + 1, new DrawLatLng(centerLatlng, false));

        drawPolygon();
    }

    /**
     * Midpoint taken in screen pixels through the current projection, with CommonUtil.avg on each
     * coordinate, then mapped back; the result depends on the current view and is not measured
     * along the earth's surface.
     */
    private LatLng getCenterLatlng(LatLng latlngA, LatLng latlngB) {
        Projection projection = aMap.getProjection();
        Point startPoint = projection.toScreenLocation(latlngA);
        Point endPoint = projection.toScreenLocation(latlngB);

        Point centerPoint = new Point(CommonUtil.avg(startPoint.x, endPoint.x), CommonUtil.avg(startPoint.y, endPoint.y));
        LatLng latlng = aMap.getProjection().fromScreenLocation(centerPoint);
        return latlng;
    }

    /**
     * Adds a marker for each point and stores it in circleList in place of the old entries.
     */
    private void reloadDrawCircle() {
        // The old markers are already off the map when callers reach this, after aMap.clear;
        // titles are taken from the current positions, so they match indexes in points again after
        // insertions and removals.
        circleList.clear();
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getBigCircle()) {
                circleList.add(drawBigCircle(points.get(i).getLatLng(), i));
            } else {
                circleList.add(drawSmallCircle(points.get(i).getLatLng(), i));
            }
        }
    }

    /**
     * Vertex marker centred on the point; its title is the given index, which onMarkerClick reads
     * back.
     */
    private Marker drawBigCircle(LatLng latLng, int index) {
        View bigView = getLayoutInflater().inflate(R.layout.map_draw_marker_big_white, null);
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f)
                .title(String.valueOf(index))//这个参数可以传 唯一的标识 用来判断点的是哪个marker
                .icon(BitmapDescriptorFactory.fromView(bigView)));//设置图标样式
        return marker;
    }

    /**
     * Midpoint marker with the same centring and title scheme as the vertex marker.
     */
    private Marker drawSmallCircle(LatLng latLng, int index) {
        View smallView = getLayoutInflater().inflate(R.layout.map_draw_marker_small_white, null);
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f)
                .title(String.valueOf(index))//这个参数可以传 唯一的标识 用来判断点的是哪个marker
                .icon(BitmapDescriptorFactory.fromView(smallView)));//设置图标样式
        return marker;
    }

    /**
     * Replaces any line or polygon of the trace with a polyline through all points; zIndex 999
     * puts it above the trace polygon (100) and the saved outlines (200).
     */
    protected void drawLine() {
        if (polyline != null) {
            polyline.remove();
        }
        if (polygon != null) {
            polygon.remove();
        }
        if (aMap != null && points.size() > 0) {
            polyline = aMap.addPolyline(new PolylineOptions().addAll(DrawMapUtil.drawLatlngToLatlng(points))
                    .width(2).color(getResources().getColor(R.color.base_primary)).zIndex(999));
        }
    }

    /**
     * Turns the midpoint at index into a vertex at latlng, the midpoint's own position. Middle
     * case: a midpoint is inserted before it, it is redrawn as a vertex at index+1, and a midpoint
     * toward the following vertex goes in at index+2. E.g. tapping S1 in [B0,S1,B2] gives
     * [B0,S,B,S,B2].
     */
    private void drawOneBigAndTwoSmallCirclr(int index, LatLng latlng) {
        LatLng centerLatlng = null;
        // At the last index there is no following vertex, so the new trailing midpoint is appended
        // between the new vertex and points[0].
        if (index == this.points.size() - 1) {

            centerLatlng = getCenterLatlng(this.points.get(index - 1).getLatLng(), this.points.get(index).getLatLng());
            //小圆
            this.circleList.add(index, this.drawSmallCircle(centerLatlng, index));
            this.points.add(index, new DrawLatLng(centerLatlng, false));
            //大圆
            this.circleList.get(index + 1).remove();
            this.circleList.remove(index + 1);
            this.points.remove(index + 1);
            this.circleList.add(index + 1, this.drawBigCircle(latlng, index + 1));
            this.points.add(index + 1, new DrawLatLng(latlng, true));
            signMarkPosition = movePosition;
            drawSignMark(latlng);

            centerLatlng = getCenterLatlng(this.points.get(index + 1).getLatLng(), this.points.get(0).getLatLng());
            //小圆
            this.circleList.add(this.drawSmallCircle(centerLatlng, this.circleList.size()));
            this.points.add(new DrawLatLng(centerLatlng, false));
        } else {
            centerLatlng = getCenterLatlng(this.points.get(index - 1).getLatLng(), this.points.get(index).getLatLng());
            //小圆
            this.circleList.add(index, this.drawSmallCircle(centerLatlng, index));
            this.points.add(index, new DrawLatLng(centerLatlng, false));
            //大圆
            this.circleList.get(index + 1).remove();
            this.circleList.remove(index + 1);
            this.points.remove(index + 1);
            this.circleList.add(index + 1, this.drawBigCircle(latlng, index + 1));
            this.points.add(index + 1, new DrawLatLng(latlng, true));
            signMarkPosition = movePosition;
            drawSignMark(latlng);
            //中间到后点
            centerLatlng = getCenterLatlng(this.points.get(index + 1).getLatLng(), this.points.get(index + 2).getLatLng());
            //小圆
            this.circleList.add(index + 2, this.drawSmallCircle(centerLatlng, index + 2));
            this.points.add(index + 2, new DrawLatLng(centerLatlng, false));
        }
    }

    /**
     * Rotates the arrow by quadrant relative to the trace's centre from
     * CommonUtil.getCenterOfDrawPoint: north-west 45, south-west 135, south-east 225, north-east
     * -45. A point level with the centre on either axis gets no rotation.
     */
    private void drawSignMark(LatLng latLng) {
        LatLng centerOfDrawPoint = CommonUtil.getCenterOfDrawPoint(points);
        View markerView = getLayoutInflater().inflate(R.layout.map_draw_marker, null);
        if (signMark != null) {
            signMark.remove();
        }
        signMark = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(markerView)));
        if (latLng.latitude > centerOfDrawPoint.latitude && latLng.longitude < centerOfDrawPoint.longitude) {
            signMark.setRotateAngle(45);
        } else if (latLng.latitude < centerOfDrawPoint.latitude && latLng.longitude < centerOfDrawPoint.longitude) {
            signMark.setRotateAngle(135);
        } else if (latLng.latitude < centerOfDrawPoint.latitude && latLng.longitude > centerOfDrawPoint.longitude) {
            signMark.setRotateAngle(225);
        } else if (latLng.latitude > centerOfDrawPoint.latitude && latLng.longitude > centerOfDrawPoint.longitude) {
            signMark.setRotateAngle(-45);
        }
    }

    /**
     * Replaces the trace's line or polygon with a filled polygon through all points, updating the
     * readout and area label first; the fill colour depends on DrawMapUtil.checkDraw.
     */
    private void drawPolygon() {
        if (polyline != null) {
            polyline.remove();
        }
        if (polygon != null) {
            polygon.remove();
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < points.size(); i++) {
            polygonOptions.add(points.get(i).getLatLng());
        }
        calculatePolygonArea(polygonOptions.getPoints(), points);
        if (DrawMapUtil.checkDraw(points, this.aMap)) {
            polygonOptions.strokeWidth(2).strokeColor(getResources().getColor(R.color.base_primary)).fillColor(getResources().getColor(R.color.base_textc3));
        } else {
            polygonOptions.strokeWidth(2).strokeColor(getResources().getColor(R.color.base_primary)).fillColor(getResources().getColor(R.color.base_translucent_50));
        }
        polygon = aMap.addPolygon(polygonOptions.zIndex(100));
    }

    /**
     * Perimeter and area of the closed shape. The perimeter includes the edge from the last point
     * back to the first, e.g. four points sum edges 0-1, 1-2, 2-3 and 3-0; it shows with two
     * decimals in 米, the area figure in 亩, and a text label with the area goes at the shape's
     * centre.
     */
    private void calculatePolygonArea(List<LatLng> points, List<DrawLatLng> points1) {
        LatLng centerOfDrawPoint = CommonUtil.getCenterOfDrawPoint(points1);
        //计算面积
        double area = AMapUtils.calculateArea(points);
        // The area times 0.0015 via MathUtil.mul, kept in mul for saving.
        mul = MathUtil.mul(area, 0.0015, 2, 4);

        float distance = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng pointA = points.get(i);
            int next = i + 1;
            if (next == points.size()) {
                next = 0;
            }
            LatLng pointB = points.get(next);
            distance += AMapUtils.calculateLineDistance(pointA, pointB);
        }

        tvValue1.setText(String.format("%.2f", distance) + "米");
        tvValue2.setText(mul + "亩");

        // A new text overlay is added on every call; nothing here removes the previous one.
        aMap.addText(new TextOptions().text(mul + "亩")
                .fontSize(30)
                .position(centerOfDrawPoint)
                .fontColor(Color.argb(255, 0, 0, 0))
                .backgroundColor(Color.argb(0, 0, 0, 0))
                .zIndex(19));//这是文字面积
    }

    /**
     * Removes the saved polygons and clears the map, then draws each saved outline; the first one
     * also moves the camera.
     */
    private void drawPolygonList() {
        for (int i = 0; i < currentP.size(); i++) {
            currentP.get(i).remove();
        }
        // This clear also takes away markers and the trace's line and polygon, so callers that
        // keep a trace redraw it afterwards.
        aMap.clear(true);
        currentP.clear();
        if (histLstDt.size() > 0) {
            for (int i = 0; i < histLstDt.size(); i++) {
                drawOnePolygon(histLstDt.get(i).getMyDLList(), i);
            }
        }
    }

    /**
     * Drops the whole trace: markers, points, line, polygon and arrow, then clears the map and
     * reopens drawing by setting hasDrawFinish to false.
     */
    private void clearDrawable() {
        for (int i = 0; i < circleList.size(); i++) {
            circleList.get(i).remove();
        }
        circleList.clear();
        points.clear();
        if (polygon != null) {
            polygon.remove();
        }
        if (polyline != null) {
            polyline.remove();
        }
        if (signMark != null) {
            signMark.remove();
            movePosition = -1;
            signMarkPosition = -1;
        }

        if (aMap != null) {
            aMap.clear(true);
        }
        hasDrawFinish = false;
    }

    /**
     * Draws one saved outline with a label of plot name and area figure at its centre; a one-point
     * entry uses that point as its centre. The area figure also overwrites mul.
     */
    private void drawOnePolygon(ArrayList<DrawLatLng> myDLList, int index) {
        PolygonOptions polygonOptions = new PolygonOptions();

        for (int i = 0; i < myDLList.size(); i++) {
            polygonOptions.add(myDLList.get(i).getLatLng());
        }
        polygonOptions.strokeWidth(5).strokeColor(getResources().getColor(R.color.base_primary)).fillColor(getResources().getColor(R.color.transparentPrimary));
        Polygon polygon = aMap.addPolygon(polygonOptions.zIndex(200));
        currentP.add(polygon);

        LatLng centerOfDrawPointA;
        if (myDLList.size() == 1) {
            centerOfDrawPointA = myDLList.get(0).getLatLng();
        } else {
            centerOfDrawPointA = CommonUtil.getCenterOfDrawPoint(myDLList);
        }

        // Only histLstDt index 0 moves the camera, to zoom 17 with no tilt or rotation.
        if (index == 0) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerOfDrawPointA, 17, 0, 0)));
        }

        //计算面积
        double area = AMapUtils.calculateArea(polygonOptions.getPoints());
        mul = MathUtil.mul(area, 0.0015, 2, 4);
        //index 是 histLstDt 的下标，地块名按其对应的地块下标取
        aMap.addText(new TextOptions().text(landList.get(histLstDt.get(index).getLandIndex()).getName() + "\r" + mul + "亩")
                .fontSize(30)
                .position(centerOfDrawPointA)
                .fontColor(Color.argb(255, 68, 90, 255))
                .backgroundColor(Color.argb(0, 0, 0, 0))
                .zIndex(19));//这是文字面积
    }

    /**
     * Builds outlines from landList. A plot with a coordinate string is split on | and then on
     * commas as latitude,longitude; one without falls back to its latitude and longitude strings
     * as a one-point entry, and one with neither is skipped. Each entry keeps its landList index,
     * so for plots [A with coordinates, B with nothing, C with latitude and longitude] the entries
     * carry 0 and 2.
     */
    private ArrayList<PolygonList> getHisLs() {
        ArrayList<PolygonList> myHisLst = new ArrayList<PolygonList>();
        if (this.landList != null && this.landList.size() > 0) {
            for (int i = 0; i < this.landList.size(); i++) {//开始给地块定各个点的坐标
                if (MyTextUtils.isNotNull(landList.get(i).getEnclosureCoordinates())) { //坐标是否为空
                    String coords = landList.get(i).getEnclosureCoordinates();
                    String[] coordinates = coords.split("\\|");
                    ArrayList<DrawLatLng> myList = new ArrayList<DrawLatLng>();
                    if (coordinates != null && coordinates.length > 0) {
                        for (int j = 0; j < coordinates.length; j++) {
                            String[] coordinate = coordinates[j].split(",");
                            if (coordinate != null && coordinate.length > 0) {
                                // Points are stored with the big flag off; these lists are only
                                // drawn and hit-tested, not edited.
                                LatLng latLng = new LatLng(Double.parseDouble(coordinate[0]), Double.parseDouble(coordinate[1]));
                                DrawLatLng drawprop = new DrawLatLng(latLng, false);
                                myList.add(drawprop);
                            }
                        }
                        if (myList.size() > 0) {
                            myHisLst.add(new PolygonList(myList, i));
                        }
                    }
                } else {
                    ArrayList<DrawLatLng> myList = new ArrayList<DrawLatLng>();
                    String strLat = landList.get(i).getLatitude();
                    String strLon = landList.get(i).getLongitude();
                    // Both strings must be present; a plot with only one of them is skipped.
                    if (strLat != null && strLon != null) {
                        LatLng latLng = new LatLng(Double.parseDouble(strLat), Double.parseDouble(strLon));
                        DrawLatLng drawprop = new DrawLatLng(latLng, false);
                        myList.add(drawprop);
                        myHisLst.add(new PolygonList(myList, i));
                    }
                }
            }
        }
        return myHisLst;
    }

    /**
     * Reverse-geocodes a point asynchronously and keeps a usable result in newResult. The privacy
     * settings are updated before GeocodeSearch is created; its constructor can throw
     * AMapException, which is caught below.
     */
    private void latSearchList(double lat, double lon) {
        try {
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            // Searches within 500 of the point, with the point given in AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lon), 500, GeocodeSearch.AMAP);//查询条件坐标
            geocoderSearch.getFromLocationAsyn(query);//异步
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {//逆地理编码回调
                    // Only a result with a formatted address is stored; any other result leaves
                    // the previous newResult in place.
                    if (code == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        newResult = regeocodeResult;
                        KLog.v("newResult:" + String.valueOf(newResult));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {//地理编码

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}
