/*
 * Shows a map of agricultural supply stores around the device's position. onInitView sets up the
 * MapView and its controller, hides the default controls, then calls location(), which also runs
 * when the location icon is tapped. A usable fix starts a keyword POI search, a reverse geocode
 * and a camera move. The reverse-geocode result places the single "current position" marker and
 * starts a second POI search. POI results are applied only when their query equals the latest
 * poiquery. The lifecycle overrides forward each callback to the MapView.
 */
package com.cyletor.agr.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.amap.AMapUtil;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class NearbyActivity extends BaseActivity {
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
    /**
     * Root view kept so onInitIntent can anchor its snack bar to it.
     */
    private View inflate;
    private static final int REQUEST_PLACE = 1;
    /**
     * Markers created by addMark. Each accepted POI result removes all of them from the map before
     * drawing the new ones.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * Query of the most recent POI search. The callback compares results against it, so a response
     * for an older query that no longer equals this one is ignored.
     */
    private PoiSearch.Query poiquery;
    /**
     * At most one center marker is on the map, because centerMark removes the previous one before
     * adding another.
     */
    private Marker centerMarker;
    private AMap aMap;
    private UiSettings mUiSettings;

    @Override
    protected View addContentView() {
        inflate = View.inflate(this, R.layout.activity_nearby, null);
        return inflate;
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitData() {
    }

    //gps定位
    @Override
    protected void onInitIntent() {
        // Uses index 3 of the base class's permission arrays, with request code 3. The snack bar
        // explains why the permission is asked for.
        if (!EasyPermissions.hasPermissions(NearbyActivity.this, perms[3])) {
            EasyPermissions.requestPermissions(NearbyActivity.this, permsStr[3], 3, perms[3]);
            SnackBarUtil.show(NearbyActivity.this, inflate, "权限使用说明：", "用于快速定位当前位置获取农资店信息");
        }
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("附近农资店");
        // The saved state must reach the MapView's onCreate before getMap is used below.
        mMapView.onCreate(getSavedInstanceState());
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        }
        //默认不显示实时交通状况
        aMap.setTrafficEnabled(false);
        //标准地图
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        initListener();
        // Initial locate as soon as the view is ready. The same method is the click handler of the
        // location icon.
        location();
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        click2Back();
    }

    private void initListener() {
        // Both callbacks are empty, so camera moves trigger no new search.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            /**
             * 改变地图状态结束事件
             * @param cameraPosition
             */
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
        //隐藏缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏默认的回到我的位置按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        //定位蓝点
        aMap.setMyLocationEnabled(false);
        // Map taps are deliberately ignored by an empty listener.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });

    }

    @OnClick({R.id.location})
    void location() {
        // Each call re-initialises the location helper with a fresh callback, so every tap starts
        // a new location request.
        AMapUtil.getInstence().init(this, new AMapUtil.GetAMapListener() {
            @Override
            public void onMapListener(String code, AMapLocation aMapLocation, boolean isSuccess) {
                if (isSuccess) {
                    // A successful fix with an empty city code or road does nothing at all, and no
                    // toast is shown in that case.
                    if (!TextUtils.isEmpty(aMapLocation.getCityCode()) && !TextUtils.isEmpty(aMapLocation.getRoad())) {
                        searchList(aMapLocation.getCity(), aMapLocation.getRoad(), aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        latSearchList(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // The two searches are asynchronous, so the camera moves at once without
                        // waiting for their results.
                        moveMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                } else {
                    T.showShort(NearbyActivity.this, "请设置定位权限和开启定位服务");

                }


            }

        });
    }

    private void moveMapCamera(double latitude, double longitude) {
        // Zoom level 14 is used for every recentre, whatever the user had zoomed to.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(latitude, longitude), 14));
    }


    @OnClick({R.id.tv_title_bar_right})
    void select() {

    }

    /**
     * 往地图上添加marker
     */
    private void addMark(PoiItem marker) {

        // Title and snippet come from the POI so its info window shows them. These markers are
        // draggable, unlike the center marker.
        Marker marker1 = aMap.addMarker(new MarkerOptions().position(
                new LatLng(marker.getLatLonPoint().getLatitude(), marker.getLatLonPoint().getLongitude()))
                .title(marker.getTitle())
                .snippet(marker.getSnippet())
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.proptity_2)))
                .draggable(true));
        // Tracked so the next accepted result can remove this marker.
        markerList.add(marker1);
    }

    private void centerMark(double latitude, double longitude, String title, String snippet) {
        if (centerMarker != null) {
            centerMarker.remove();
        }
        // Uses a different drawable from the POI markers and is not draggable.
        centerMarker = aMap.addMarker(new MarkerOptions().position(
                new LatLng(latitude, longitude))
                .title(title)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.proptity_1)))
                .draggable(false));
        // Opens the bubble immediately, showing "当前位置" and the formatted address.
        centerMarker.showInfoWindow();
    }

    private void searchList(String province, String districtName, double latitude, double longitude) {
        if (!TextUtils.isEmpty(districtName)) {

        }
        // districtName is only logged; the keyword search does not use it.
        KLog.e(districtName + " " + province);

        //后续若有搜索需求可以配置
        String keyWord = "农资店";
        String searchKey = keyWord;
        // The first argument is used as the query's city, so it receives a city name from
        // location() and a city code from the reverse geocode.
        poiquery = new PoiSearch.Query(searchKey, "", province);
        //每页20条
        poiquery.setPageSize(20);
        //查询第一页
        poiquery.setPageNum(1);
        // Page 1 of 20 results inside a 5000 m circle around this point, sorted by distance
        // through the true flag.
        LatLonPoint lp = new LatLonPoint(latitude, longitude);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, poiquery);
            //设置周边搜索的中心点以及区域圆圈的坐标，（也就是中心点坐标）
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            poiSearch.setOnPoiSearchListener(onPoiSearchListener);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    //poi搜索回调
    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            // Results are handled only when the code equals AMapException.CODE_AMAP_SUCCESS.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (poiResult != null && poiResult.getQuery() != null) {
                    // Two searches run per location fix, so this equality check keeps stale
                    // responses from redrawing markers.
                    if (poiResult.getQuery().equals(poiquery)) {
                        //添加点
                        List<PoiItem> poiItems = poiResult.getPois();
                        for (Marker marker : markerList) {
                            marker.remove();
                        }
                        // With a page size of 20, at most 20 markers are added per result.
                        for (int i = 0; i < poiItems.size(); i++) {
                            KLog.e(poiItems.get(i).toString());
                            addMark(poiItems.get(i));
                        }
                    }
                }
            }

        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }
    };

    private void latSearchList(double latitude, double longitude) {
        try {
            //隐私合规检查
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            //逆地理编码查询
            LatLonPoint lp = new LatLonPoint(latitude, longitude);
            // Looks up the address within 500 m of the fix in the AMap coordinate system; the
            // listener is attached right after the call.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(lp, 500, GeocodeSearch.AMAP));
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            // For example, a formatted address A becomes "A附近" ("near A") as the
                            // marker snippet.
                            String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress()
                                    + "附近";
                            centerMark(latitude, longitude, "当前位置", addressName);
                            // Repeats the POI search with the geocoded city code, replacing
                            // poiquery, so only this query's results are applied afterwards.
                            searchList(regeocodeResult.getRegeocodeAddress().getCityCode(), regeocodeResult.getRegeocodeAddress().getTownship(), latitude, longitude);
                        }
                    }
                }

                /**
                 * 地理编码查询回调
                 */
                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The MapView must be destroyed along with the activity to free its resources.
        super.onDestroy();
        //销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

}
