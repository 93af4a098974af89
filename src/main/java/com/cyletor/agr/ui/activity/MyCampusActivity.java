/*
 * Shows one garden record fetched by the id passed in the launching intent. The response fills the
 * title, an address line, an introduction text, a horizontal photo strip, and an AMap map centred
 * on the record's coordinates. Each time the map camera settles, a single marker moves to the
 * centre and a reverse-geocode request runs; its city code then seeds a nearby POI search within
 * 5000 metres. The right title button asks for confirmation, then posts the id to a delete
 * endpoint; on success it posts a LandStateChange event and leaves the screen. The MapView
 * receives onCreate, onResume, onPause, onSaveInstanceState and onDestroy so its lifecycle follows
 * the activity's.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyCampusBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * onInitView must have run before getData's success callback arrives, because setView uses aMap
 * and mAdapter, which are created there.
 */
@SuppressLint("NewApi")
public class MyCampusActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_campus_introduce)
    TextView tvCampusIntroduce;
    @BindView(R.id.address)
    TextView Address;
    /**
     * Taken once from mMapView in onInitView; the null check there makes a repeated init reuse the
     * same map and UiSettings.
     */
    private AMap aMap;


    private UiSettings mUiSettings;
    /**
     * Created by addMark on the first camera settle and only repositioned afterwards, so at most
     * one marker is on the map.
     */
    private Marker marker;
    //要输入的poiName和搜索类型
    private PoiSearch.Query poiquery;
    /**
     * Garden id from the intent, or -1 when the extra is absent; it is used both as the suffix of
     * the fetch path and as the single element of the delete payload.
     */
    private int id;
    @BindView(R.id.img_campus)
    //相册列表
            RecyclerView mRecyclerView;
    private Adapter mAdapter;
    /**
     * Photo URLs collected by setView; the same list object backs the adapter and is handed to the
     * image viewer, so a tapped position indexes straight into it.
     */
    private List<String> strUrl = new ArrayList<>();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_campus, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.campus));
        tvTitleBarRight.setText(getString(R.string.delete));
        // The MapView has to receive onCreate with the saved state before getMap and the other map
        // calls below are used.
        mMapView.onCreate(getSavedInstanceState());
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        }
        //设置是否显示实时路况
        aMap.setTrafficEnabled(true);
        aMap.setMapType(1);


        // initListener dereferences mUiSettings, which is assigned only in the branch above, so it
        // has to run after it.
        initListener();
        initAdapter();
    }

    private void moveMapCamera(double latitude, double longitude) {
        // Zoom level 14 is fixed; any camera move, including this one, is reported to the listener
        // registered in initListener.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
    }

    @Override
    protected void onInitData() {
        // before() is matched by after() in both the success and error callbacks of getData.
        before();
        getData();
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void deleteCampus() {
        String message1 = getString(R.string.msg1);
        // The dialog captures the current id; confirming calls the private deleteCampus(int)
        // overload, not this click handler.
        ask(message1, id);

    }

    private void ask(String message, int index1) {

        final int index = index1;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.hint));

        // The button roles do not match their names: the positive button is labelled cancel and
        // only dismisses, while the negative button confirms and deletes.
        builder.setMessage(message)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.make_sure),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                deleteCampus(index);
                            }
                        });

        builder.create().show();

    }

    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mManager);

        mAdapter = new Adapter();
        // A tap opens the full-screen pager over all photos, starting at the tapped position; with
        // an empty list the tap does nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (strUrl != null && strUrl.size() > 0) {
                    final ImgViewpagerDialog imgViewpagerDialog = new ImgViewpagerDialog(MyCampusActivity.this, strUrl);
                    imgViewpagerDialog.show();
                    imgViewpagerDialog.setIndex(position);
                }

            }


        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void deleteCampus(int index) {
        before();
        // The endpoint takes a JSON array of ids, so a single id of 42 is sent as [42].
        List<Integer> postJson = new ArrayList<>();
        postJson.add(index);
        PostRequest<BaseModel<String>> request = OkGo.<BaseModel<String>>post("https://api.farm-cloud.example/" + ApiConstant.ACTION_DELETEGARDENS);
        request.tag(this)
                .upJson(new JSONArray(postJson))
                .execute(new MyCallback<BaseModel<String>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // On success the server message is shown, a LandStateChange event is
                        // posted, and the screen closes; otherwise only the message is shown and
                        // the screen stays open.
                        if (response.body().success) {
                            tos(response.body().message);
                            EventBus.getDefault().post(new EventCenter.LandStateChange());
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                    }
                });
    }


    private void getData() {
        // The id is appended directly to the action path, so id 42 ends the path in 42, and a
        // missing extra ends it in -1.
        GetRequest<BaseModel<MyCampusBean>> request = OkGo.<BaseModel<MyCampusBean>>get("https://api.farm-cloud.example/" + ApiConstant.ACTION_GETGARDENBYID + id);
        request.tag(this)
                .execute(new MyCallback<BaseModel<MyCampusBean>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<MyCampusBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // When success is false, nothing is shown: the screen keeps the state
                        // built in onInitView, with no photos and no map move.
                        if (response.body().success) {
                            setView(response.body().data);
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                    }
                });
    }

    public void setView(MyCampusBean result) {
        if (result == null) {
            return;
        }
        // A null result leaves all views untouched.
        MyCampusBean bean = result;
        tvTitleBarLeft.setText(bean.getName());

        // Up to three photos are kept in pic1, pic2, pic3 order, and missing ones are skipped; for
        // example, only pic1 and pic3 present gives a two-item strip.
        if (MyTextUtils.isNotNull(bean.getPic1())) {
            strUrl.add(bean.getPic1());
        }
        if (MyTextUtils.isNotNull(bean.getPic2())) {
            strUrl.add(bean.getPic2());
        }
        if (MyTextUtils.isNotNull(bean.getPic3())) {
            strUrl.add(bean.getPic3());
        }
        // Province and area are joined with a dash, so province P and area A display as "P-A".
        Address.setText(bean.getProvince() + "-" + bean.getArea());
        String latitude = bean.getLatitude();
        String longitude = bean.getLongitude();
        // The map moves only when both coordinates are present and numeric.
        if (latitude != null && longitude != null) {
            try {
                moveMapCamera(Double.parseDouble(latitude), Double.parseDouble(longitude));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The introduction falls back to the garden name when remarks are empty.
        tvCampusIntroduce.setText(MyTextUtils.isNotNull(bean.getRemarks()) ? bean.getRemarks() : bean.getName());
        //相册适配器
        mAdapter.setNewData(strUrl);
    }

    private void initListener() {

        // 对amap添加移动地图事件监听器

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The marker follows each settled camera centre, and every settle starts a fresh
                // reverse-geocode, so each pan produces one request chain when it stops.
                addMark(cameraPosition.target.latitude, cameraPosition.target.longitude);

                latSearchList(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
        mUiSettings.setZoomControlsEnabled(false);//设置缩放按钮显示
        mUiSettings.setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示,不显示
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {


            }
        });
    }

    private void addMark(double latitude, double longitude) {
        if (marker == null) {
            // The icon bitmap is decoded only once, when the marker is first created.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marke));
            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(bitmap).draggable(true));
        } else {
            marker.setPosition(new LatLng(latitude, longitude));
        }
    }


    /**
     * 在指定城市内以给定坐标为中心搜索周边POI
     */
    private void searchList(String cityCode, String township, double lat, double lng) {

        TextUtils.isEmpty(township);
        KLog.e(township + " " + cityCode);
        // An empty keyword and empty type, together with the city code, restrict the search to
        // that city; only page 1, with up to 20 results, is requested.
        poiquery = new PoiSearch.Query("", "", cityCode);
        poiquery.setPageSize(20);
        poiquery.setPageNum(1);
        LatLonPoint lp = new LatLonPoint(lat, lng);

        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, poiquery);
            // 设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            poiSearch.setOnPoiSearchListener(onPoiSearchListener);
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }


    }

    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // Each searchList call replaces poiquery, so this comparison drops results
                    // that belong to an earlier search.
                    if (result.getQuery().equals(poiquery)) {// 是否是同一条
                        result.getPois();
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }


    };

    private void latSearchList(double lat, double lng) {
        try {
            // The privacy display and agreement flags are set before GeocodeSearch is created;
            // construction can throw AMapException, which is caught below.
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng),
                    500, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    if (code == AMapException.CODE_AMAP_SUCCESS && result != null) {
                        // A formatted address must be present before its city code and township
                        // are passed on with the original coordinates.
                        if (result.getRegeocodeAddress() != null
                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                            searchList(result.getRegeocodeAddress().getCityCode(), result.getRegeocodeAddress().getTownship(), lat, lng);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes map rendering together with the activity.
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView write its own state into the activity's outgoing bundle.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Binds each photo URL to an item image through Glide: a centre-cropped image, a placeholder
     * while loading, a fallback for a null URL and an error image on failure.
     */
    public class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_campus_scenery);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img = helper.getView(R.id.img);

            RequestOptions mRequestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.bg_wait_land)
                    .fallback(R.drawable.bg_default_land)
                    .error(R.drawable.bg_err_land);

            Glide.with(MyCampusActivity.this)
                    .load(item)
                    .apply(mRequestOptions)
                    .into(img);
        }

    }
}
