/*
 * Lets the user pick a point on the map and a nearby address, then returns the choice to the
 * caller as an activity result. The map camera drives most of it: when a camera move finishes, the
 * single marker goes to the map centre, lat/lon are updated, and a reverse-geocode lookup starts a
 * nearby POI search whose results fill the address list. The starting point comes from the
 * intent's lat/lon extras, or else from a device location fix. A search screen or a tapped list
 * row can also move the marker. The confirm button packs the selected row plus the current lat/lon
 * strings into the result intent.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AddressListAdapter;
import com.cyletor.agr.amap.AMapUtil;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MapLocationActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.recycler_address)
    RecyclerView recyclerView;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.map_cb)
    CheckBox mapCb;

    private AMap aMap;
    private UiSettings mUiSettings;
    private AddressListAdapter addressListAdapter;
    /**
     * Root view kept so onInitIntent can anchor its snackbar to it.
     */
    private View inflate;

    /**
     * Latest chosen coordinates as decimal strings; null until the intent supplies them or
     * addMark/onCameraChangeFinish writes them, and returned as-is by select().
     */
    private String lat;
    private String lon;

    /**
     * Created lazily by the first addMark call and only repositioned afterwards.
     */
    private Marker marker;
    private static final int REQUEST_PLACE = 1;
    /**
     * Query of the most recent searchList call; onPoiSearched drops any result whose query is not
     * this one.
     */
    private PoiSearch.Query poiquery;

    @Override
    protected View addContentView() {
        inflate = View.inflate(this, R.layout.activity_map_location, null);
        return inflate;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
        // If the permission at index 3 of the base class's arrays is missing, it is requested and
        // explained, but reading the extras below goes on regardless.
        if (!(EasyPermissions.hasPermissions(this, perms[3]))) {
            EasyPermissions.requestPermissions(this, permsStr[3], 3, perms[3]);
            SnackBarUtil.show(this, inflate, "权限使用说明：", permsStrExplain[3]);
        }

        // Either extra may be absent; initListener then falls back to a location fix instead of
        // parsing them.
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.select_address));
        tvTitleBarRight.setText(getString(R.string.make_sure));

        //初始化地图
        mMapView.onCreate(getSavedInstanceState());
        // mUiSettings must be filled here because initListener dereferences it straight away.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        addressListAdapter = new AddressListAdapter(this);
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without coordinates are ignored; a valid tap moves the marker and
                // overwrites lat/lon, but not the camera, then highlights the row.
                if (addressListAdapter.getData().get(position) != null && addressListAdapter.getData().get(position).getLatLonPoint() != null) {
                    addMark(addressListAdapter.getData().get(position).getLatLonPoint().getLatitude(), addressListAdapter.getData().get(position).getLatLonPoint().getLongitude());
                    addressListAdapter.setSelectIndex(position);
                    addressListAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(addressListAdapter);

        // Runs after aMap and the adapter exist, since the camera callback and the initial
        // positioning use both.
        initListener();

        mapCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked switches to satellite tiles and tints the label; unchecked restores the
                // normal map and black text.
                if (isChecked) {
                    mapCb.setTextColor(getResources().getColor(R.color.colorPrimary));
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);// 卫星地图
                } else {
                    mapCb.setTextColor(Color.BLACK);
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 普通地图
                }
            }
        });
    }

    @OnClick(R.id.tv_title_bar_right)
    void select() {
        if (!AppUtils.isFastDoubleClick()) {
            return;
        }
        if (addressListAdapter.getData() != null && addressListAdapter.getData().size() > 0) {
            // Reads the adapter's selected index; onPoiSearched sets it to 0 whenever it fills the
            // list, and a row tap changes it.
            PoiItem poiItem = addressListAdapter.getData().get(addressListAdapter.getSelectIndex());
            // The province is dropped when it equals the city name. For example, province X and
            // city X give X + district + snippet, while province P and city C give P + C +
            // district + snippet.
            String withCity = (poiItem.getProvinceName().equals(poiItem.getCityName()) ? "" : poiItem.getProvinceName()) + poiItem.getCityName();
            String withCitySeparator = withCity + "";
            String withAdName = withCitySeparator + poiItem.getAdName();
            String withAdNameSeparator = withAdName + "";
            String address = withAdNameSeparator + poiItem.getSnippet();
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("province", poiItem.getProvinceName());
            intent.putExtra("city", poiItem.getCityName());
            intent.putExtra("adName", poiItem.getAdName());
            intent.putExtra("snippet", poiItem.getSnippet());
            // These are the marker's coordinates, which can differ from the selected POI's own
            // location.
            intent.putExtra("lat", lat);
            intent.putExtra("lon", lon);
            KLog.e(lat + " == " + lon);
            setResult(RESULT_OK, intent);
            back();
        } else {
            // With an empty list the screen closes without setting any result.
            back();
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.btn_search)
    void Result() {
        // The chosen tip comes back in onActivityResult under REQUEST_PLACE.
        startActivityForResult(new Intent(this, InputTipsActivity.class), REQUEST_PLACE);
    }

    private void initListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every finished pan or zoom re-centres the marker and starts the reverse geocode
                // that refreshes the address list.
                addMark(cameraPosition.target.latitude, cameraPosition.target.longitude);
                latSearchList(cameraPosition.target.latitude, cameraPosition.target.longitude);
                lat = cameraPosition.target.latitude + "";
                lon = cameraPosition.target.longitude + "";
                KLog.v("经纬度1", cameraPosition.target.latitude + "-----" + cameraPosition.target.longitude);
            }
        });

        //关闭旋转、倾斜手势以及缩放按钮和定位按钮
        mUiSettings.setRotateGesturesEnabled(false);
        // Rotation and tilt are disabled, so camera changes come only from panning and zooming.
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setLogoBottomMargin(-100);

        // ture为开启地图路况图层，false为关闭地图路况图层
        aMap.setTrafficEnabled(false);
        // 设置底图模式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // 开启或者关闭我的位置地图图层
        aMap.setMyLocationEnabled(false);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });

        // Both extras must parse as numbers, or Double.parseDouble throws NumberFormatException;
        // without them the device position is used instead.
        if (lat != null && lon != null) {
            double latd = Double.parseDouble(lat);
            double lond = Double.parseDouble(lon);
            moveMapCamera(latd, lond);
            addMark(latd, lond);
        } else {
            location();
        }

    }

    @OnClick(R.id.location)
    void location() {
        // Asks the AMapUtil singleton for a fix. Success with a city code and road searches nearby
        // POIs, centres the map and places the marker. Success without either does nothing, and
        // failure shows a toast.
        AMapUtil.getInstence().init(this, new AMapUtil.GetAMapListener() {

            @Override
            public void onMapListener(String code, AMapLocation aMapLocation, boolean isSuccess) {
                if (isSuccess) {
                    if (TextUtils.isEmpty(aMapLocation.getCityCode()) || TextUtils.isEmpty(aMapLocation.getRoad())) {
                        return;
                    }
                    searchList(aMapLocation.getCity(), aMapLocation.getRoad(), aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    moveMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    addMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else {
                    T.showShort(MapLocationActivity.this, "定位失败");
                }
            }
        });
    }

    private void moveMapCamera(double latitude, double longitude) {
        // The zoom is reset to level 14 before panning, so every re-centre also discards the
        // user's zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
    }

    /**
     * Moves or creates the marker and records the same point in lat/lon, so the marker and the
     * returned coordinates stay in step.
     */
    private void addMark(double latitude, double longitude) {
        if (marker == null) {
            // 在该位置添加标记
            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.marke)))
                    .draggable(true));
        } else {
            marker.setPosition(new LatLng(latitude, longitude));
        }
        lat = latitude + "";
        lon = longitude + "";
        KLog.v("经纬度2", latitude + "-----" + longitude);
    }

    /**
     * Starts an asynchronous search for up to 20 POIs on page 1 within 5000 m of (lat, lon),
     * restricted to the given city with an empty keyword and type; name only decides whether the
     * list is cleared first.
     */
    private void searchList(String city, String name, double lat, double lon) {

        // An empty name clears the list right away, but the search below still runs and may refill
        // it.
        if (TextUtils.isEmpty(name)) {
            addressListAdapter.getData().clear();
            addressListAdapter.setSelectIndex(-1);
            addressListAdapter.notifyDataSetChanged();
        }
        KLog.e(name + " " + city);
        /**
         * 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
         */
        poiquery = new PoiSearch.Query("", "", city);

        poiquery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiquery.setPageNum(1);//设置查询页码

        LatLonPoint lp = new LatLonPoint(lat, lon);
        try {
            PoiSearch poiSearch = new PoiSearch(this, poiquery);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            /**
             * 设置搜索区域为以lp点为圆心，其周围5000米范围
             * 第二个参数表示搜索半径，单位米
             */
            poiSearch.setOnPoiSearchListener(onPoiSearchListener);
            poiSearch.searchPOIAsyn();//异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only successful results that match the latest poiquery. The list is cleared and the
     * selection reset, and a non-empty result replaces the data and selects and scrolls to row 0.
     */
    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                    if (poiResult.getQuery().equals(poiquery)) {// 是否是同一条
                        List<PoiItem> poiItems = poiResult.getPois();//取得搜索到的poiitems
                        addressListAdapter.getData().clear();
                        addressListAdapter.setSelectIndex(-1);

                        if (poiItems != null && poiItems.size() > 0) {
                            addressListAdapter.setNewData(poiItems);
                            recyclerView.smoothScrollToPosition(0);
                            addressListAdapter.setSelectIndex(0);
                        }
                        // Also refreshes when the result is empty, so the cleared list is shown.
                        addressListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    private void latSearchList(double lat, double lon) {
        try {
            // The privacy consent flags are set before the GeocodeSearch object is constructed.
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            // Reverse-geocodes the point within a 500 m radius using AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lon), 500, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // 1000为成功，其他为失败
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            // The city code and township become the city and name for searchList;
                            // an empty township clears the list before the search runs.
                            searchList(regeocodeResult.getRegeocodeAddress().getCityCode(), regeocodeResult.getRegeocodeAddress().getTownship(), lat, lon);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code of InputTipsActivity is accepted, so a cancelled search leaves the
        // map unchanged.
        if (requestCode == REQUEST_PLACE && resultCode == InputTipsActivity.RESULT_CODE_INPUTTIPS) {
            if (data != null) {
                Tip tip = data.getParcelableExtra("tip");
                if (tip.getName() != null) {
                    btnSearch.setText(tip.getName());

                    LatLonPoint point = tip.getPoint();
                    // A tip without a point only updates the button label.
                    if (point != null) {
                        moveMapCamera(point.getLatitude(), point.getLongitude());
                        addMark(point.getLatitude(), point.getLongitude());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs each lifecycle event forwarded to manage its own rendering and state.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its state; onInitView passes the saved bundle back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
