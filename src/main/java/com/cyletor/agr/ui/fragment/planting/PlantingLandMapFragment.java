/*
 * Shows the user's plots on an AMap map, draws each plot as an outlined polygon or a single point
 * labelled with its name, and turns plot choices into EventBus ChangeLand posts that other pages,
 * such as ClimateParamsFragment, react to. Plot lists come through onUpdateData from
 * HomePlantingFragment, which is registered as the listener during view setup. getHisLs parses
 * each plot's coordinates into PolygonList entries tagged with their index in landList,
 * drawPolygonList redraws them, and the first plot is then announced as selected. landList and
 * histLstDt are the shared state: histLstDt entries point back into landList by landIndex and can
 * be fewer than landList. The fragment forwards lifecycle calls to the MapView, and a checkbox
 * switches between the satellite and normal map.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.amap.AMapUtil;
import com.cyletor.agr.amap.FragmentInfoWinAdapter;
import com.cyletor.agr.amap.bean.DrawLatLng;
import com.cyletor.agr.amap.bean.PolygonList;
import com.cyletor.agr.amap.utils.CommonUtil;
import com.cyletor.agr.amap.utils.DrawMapUtil;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PlotDataBean;
import com.cyletor.agr.ui.fragment.home.HomePlantingFragment;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantingLandMapFragment extends BaseFragment implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, HomePlantingFragment.UpdateDataListener {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.map_cb)
    CheckBox mapCb;
    private AMap aMap;
    private View mView;
    private boolean isInit;
    /**
     * Polygons currently on the map; they are removed and the list emptied before each redraw.
     */
    private ArrayList<Polygon> currentP = new ArrayList<>();
    private TileOverlayOptions options;
    private Marker cMarker;
    /**
     * One entry per plot that has usable coordinates, in landList order; each entry's landIndex is
     * the position of its plot in landList. Tap hit-testing and camera moves search this list.
     */
    private ArrayList<PolygonList> histLstDt = new ArrayList<>();
    /**
     * Set only through newInstance; when it is null, onInitView registers no listener and no plot
     * data arrives through onUpdateData.
     */
    private HomePlantingFragment homePlantingFragment;
    private List<PlotDataBean> landList;


    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_planting_land_map, null);
        return mView;
    }

    public static PlantingLandMapFragment newInstance(HomePlantingFragment homePlantingFragment) {
        Bundle args = new Bundle();
        PlantingLandMapFragment fragment = new PlantingLandMapFragment();
        fragment.setArguments(args);
        // The parent is kept in a plain field rather than in the arguments bundle.
        fragment.homePlantingFragment = homePlantingFragment;
        return fragment;
    }

    @Override
    protected void onInitView() {
        // The MapView has to receive onCreate before its map is fetched and configured.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) aMap = mMapView.getMap();
        aMap.getUiSettings().setLogoPosition(2);// logo位置
        aMap.getUiSettings().setRotateGesturesEnabled(false);//旋转
        aMap.getUiSettings().setTiltGesturesEnabled(false);//倾斜
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//定位点按钮移出
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮
        aMap.getUiSettings().setLogoBottomMargin(-100);//隐藏logo
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //自定义系统定位小蓝点

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_positioning));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(false);
        aMap.setOnMapClickListener(this);
        aMap.setLoadOfflineData(true);
        aMap.setOnMarkerClickListener(this);
        // Zoom 17 is also the level used by every later camera move here.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        FragmentInfoWinAdapter infoAdapter = new FragmentInfoWinAdapter();
        infoAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        });

        // Registering here means plot data can only arrive after aMap exists, which onUpdateData
        // and the drawing methods use.
        if (homePlantingFragment != null) {
            homePlantingFragment.setOnUpdateDataListener(this);
        }

        aMap.setInfoWindowAdapter(infoAdapter);
        // Checking the box shows the satellite map with the primary text colour; unchecking it
        // restores the normal map and black text.
        mapCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mapCb.setTextColor(getResources().getColor(R.color.colorPrimary));
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                } else {
                    mapCb.setTextColor(Color.BLACK);
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                }
            }
        });
    }


    /**
     * pos is an index into landList. Any open marker is removed, then that plot's id and name are
     * posted; every ChangeLand post here passes -1 and "" as its first two arguments.
     */
    private void switchLand(int pos) {
        hideMarker();
        EventBus.getDefault().post(new EventCenter.ChangeLand(-1, "", landList.get(pos).getId(), landList.get(pos).getName()));
    }

    @Override
    protected void onInitData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The two subscribers ignore events until this flag is set.
        isInit = true;
    }

    @Override
    protected void onInitIntent() {

    }

    /**
     * A non-empty list rebuilds the shapes, redraws them and selects the first plot. A null or
     * empty list empties the map and posts landId -1 with an empty name.
     */
    @Override
    public void onUpdateData(List<PlotDataBean> list) {
        if (list != null && list.size() > 0) {
            landList = list;
            histLstDt.clear();
            histLstDt.addAll(getHisLs());
            drawPolygonList();
            EventBus.getDefault().post(new EventCenter.ChangeLand(-1, "", landList.get(0).getId(), landList.get(0).getName()));
        } else {
            landList = list;
            histLstDt.clear();
            aMap.clear(true);
            EventBus.getDefault().post(new EventCenter.ChangeLand(-1, "", -1, ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        AMapUtil.getInstence().onDestroy();
        EventBus.getDefault().unregister(this);
    }




    /**
     * Fetches the plots for getCompanyId(). A non-empty successful reply is handled the same way
     * as in onUpdateData, while an empty reply or an error empties the map and posts landId -1. A
     * null body does nothing.
     */
    private void getLandList() {

        MyCallback<BaseModel<List<PlotDataBean>>> stringCallback = new MyCallback<BaseModel<List<PlotDataBean>>>() {

            @Override
            public void onSuccess(Response<BaseModel<List<PlotDataBean>>> response) {
                after();
                KLog.e("getPlotList" + response.body() + "");
                if (response.body() != null) {
                    if (response.body().success && response.body().data != null && response.body().data != null && response.body().data.size() > 0) {
                        landList = response.body().data;
                        histLstDt.clear();
                        histLstDt.addAll(getHisLs());
                        drawPolygonList();
                        EventBus.getDefault().post(new EventCenter.ChangeLand(-1, "", landList.get(0).getId(), landList.get(0).getName()));
                    } else {
                        histLstDt.clear();
                        aMap.clear(true);
                        EventBus.getDefault().post(new EventCenter.ChangeLand(-1, "", -1, ""));
                    }
                }
            }

            @Override
            public void onMyError(Response<BaseModel<List<PlotDataBean>>> response) {
                histLstDt.clear();
                aMap.clear(true);
                EventBus.getDefault().post(new EventCenter.ChangeLand(-1, "", -1, ""));
            }
        };

        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        GetRequest<BaseModel<List<PlotDataBean>>> stringGetRequest = OkGo.get("https://api.agr.example/" + ApiConstant.ACTION_GET_PLOT_ALLPLOTBYCOMPANYID + getCompanyId()).tag(this);

        stringGetRequest.execute(stringCallback);


    }


    /**
     * Tracked polygons are removed and the map is cleared, which also drops the name labels, so
     * repeated updates do not stack overlays. Each shape's list position is passed on, so only the
     * first shape moves the camera.
     */
    private void drawPolygonList() {
        for (int i = 0; i < currentP.size(); i++) {
            currentP.get(i).remove();
        }
        aMap.clear(true);
        currentP.clear();
        if (histLstDt.size() > 0) {
            for (int i = 0; i < histLstDt.size(); i++) {
                drawOnePolygon(histLstDt.get(i).getMyDLList(), i);
            }
        }
    }

    /**
     * A plot with one point still becomes a one-vertex polygon with its label at that point;
     * longer lists get their label at the centre that CommonUtil computes.
     */
    private void drawOnePolygon(ArrayList<DrawLatLng> polygonList, int index) {

        PolygonOptions options = new PolygonOptions();
        for (int i = 0; i < polygonList.size(); i++) {
            options.add(polygonList.get(i).getLatLng());
        }
        options.strokeWidth(5)
                .strokeColor(getResources().getColor(R.color.base_primary))
                .fillColor(getResources().getColor(R.color.transparentPrimary));
        Polygon polygon = aMap.addPolygon(options.zIndex(200f));
        currentP.add(polygon);
        LatLng centerPoint;
        if (polygonList.size() == 1) {
            centerPoint = polygonList.get(0).getLatLng();
        } else {
            centerPoint = CommonUtil.getCenterOfDrawPoint(polygonList);
        }

        // The camera centres on the first drawn shape, which is not landList's first plot when
        // earlier plots have no coordinates.
        if (index == 0) {//第一地
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerPoint, 17, 0, 0)));
        }

        //地块名称
        TextOptions textOptions = new TextOptions()
                .text(landList.get(histLstDt.get(index).getLandIndex()).getPlotName())
                .fontSize(30)
                .position(centerPoint)
                .fontColor(Color.argb(255, 0, 0, 0))
                .backgroundColor(Color.argb(0, 0, 0, 0))
                .zIndex(19f);

        aMap.addText(textOptions);

    }

    /**
     * EnclosureCoordinates is split on "|" into points and each point on ",", with the first
     * number as latitude and the second as longitude. For example "30.1,120.2|30.2,120.3" gives
     * two vertices. A plot without enclosure coordinates falls back to its latitude and longitude
     * as a single point, and a plot with neither is left out. A malformed number throws
     * NumberFormatException, which is not caught here.
     */
    private ArrayList<PolygonList> getHisLs() {
        ArrayList<PolygonList> histLs = new ArrayList<>();
        if (landList != null && landList.size() > 0) {
            for (int j = 0; j < landList.size(); j++) {
                if (MyTextUtils.isNotNull(landList.get(j).getEnclosureCoordinates())) {
                    String[] pointsArray = landList.get(j).getEnclosureCoordinates().split("\\|");
                    ArrayList<DrawLatLng> arrHisLs = new ArrayList<>();
                    if (pointsArray != null && pointsArray.length > 0) {

                        for (int i = 0; i < pointsArray.length; i++) {
                            String[] point = pointsArray[i].split(",");
                            if (point != null && point.length > 0) {
                                LatLng latLng = new LatLng(Double.parseDouble(point[0]), Double.parseDouble(point[1]));
                                arrHisLs.add(new DrawLatLng(latLng, false));
                            }
                        }
                        if (arrHisLs.size() > 0) {
                            PolygonList polygonList = new PolygonList(arrHisLs, j);
                            histLs.add(polygonList);
                        }
                    }
                } else {
                    ArrayList<DrawLatLng> arrHisLs = new ArrayList<>();

                    String lat = landList.get(j).getLatitude();
                    String lon = landList.get(j).getLongitude();
                    if (MyTextUtils.isNotNull(lat) && MyTextUtils.isNotNull(lon)) {
                        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                        arrHisLs.add(new DrawLatLng(latLng, false));
                        PolygonList polygonList = new PolygonList(arrHisLs, j);
                        histLs.add(polygonList);
                    }

                }
            }
        }

        return histLs;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // A tap outside every shape returns -1 and changes nothing.
        int index = getClickPolygon(latLng);
        if (index != -1) {
            switchLand(index);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes marker taps, so the map's default marker handling does not run.
        return true;
    }

    /**
     * Returns the plot's index in landList rather than its position in histLstDt, so switchLand
     * can index landList directly. If shapes overlap, the first one in histLstDt that contains the
     * point wins.
     */
    private int getClickPolygon(LatLng latLng) {

        for (int i = 0; i < histLstDt.size(); i++) {
            if (DrawMapUtil.isPolygonContainsPoint(histLstDt.get(i).getMyDLList(), latLng)) {
                return histLstDt.get(i).getLandIndex();
            }
        }
        return -1;
    }

    /**
     * Any previous marker is removed before the new one is placed. Its title and snippet carry the
     * given title and id, and its info window opens at once.
     */
    private void clickMark(LatLng latLng, String title, String id) {
        hideMarker();
        cMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(title)
                .snippet(id)
                .icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.map_draw_marker_small_transparent, null)))
                .draggable(false));
        cMarker.showInfoWindow();
    }

    /**
     * The info window is hidden before the marker is removed.
     */
    private void hideMarker() {
        if (cMarker != null) {
            if (cMarker.isInfoWindowShown()) {
                cMarker.hideInfoWindow();
            }
            cMarker.remove();
        }
    }

    /**
     * Linear search by landIndex; it returns null when that plot has no shape.
     */
    private PolygonList findShape(int landIndex) {
        for (int i = 0; i < histLstDt.size(); i++) {
            if (histLstDt.get(i).getLandIndex() == landIndex) {
                return histLstDt.get(i);
            }
        }
        return null;
    }

    /**
     * First checks whether the event's index still points to a plot with the event's id. If it
     * does not, landList is searched by id, and a ChangeLand post is made for each matching plot.
     * A matching plot always gets a post, even when it has no shape to move the camera to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlot(EventCenter.ChangePlot changePlot) {
        if (!isInit) {
            return;
        }
        if (landList != null && landList.size() > 0) {
            PlotDataBean landModel = landList.get(changePlot.getIndex());
            if (landModel.getId() == changePlot.getLandId()) {
                // histLstDt can be shorter than landList, so the camera moves only when that land
                // has a shape. It centres on the shape's first vertex.
                PolygonList shape = findShape(changePlot.getIndex());
                if (shape != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shape.getMyDLList().get(0).getLatLng(), 17));
                }
                EventBus.getDefault().post(new EventCenter.ChangeLand(-1, "", landModel.getId(), landModel.getName()));
            } else {
                for (int i = 0; i < landList.size(); i++) {
                    if (landList.get(i).getId() == changePlot.getLandId()) {
                        PolygonList shape = findShape(i);
                        if (shape != null) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shape.getMyDLList().get(0).getLatLng(), 17));
                        }
                        EventBus.getDefault().post(new EventCenter.ChangeLand(-1, "", landList.get(i).getId(), landList.get(i).getName()));
                    }
                }
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange landStateChange) {
        if (!isInit) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 1000);
    }
}
