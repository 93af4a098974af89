/*
 * Lets the user outline a field on an AMap map and attach the outline to a plot, while the saved
 * outlines of the company's plots are drawn as filled polygons that can be tapped, reassigned or
 * cleared. The outline being drawn lives in two parallel lists, points and circleList, whose
 * entries alternate between vertices (big circles) and edge midpoints (small circles). Taps add or
 * close the outline, drags on a circle of an open outline move or split it, and each edit rebuilds
 * the line or polygon from points. Saving either posts the coordinate string for a chosen plot to
 * the server or, in single-land mode, hands it back to the calling activity with the last
 * reverse-geocoded address and the area in mu. canClickMap stays false until onInitData runs, so
 * taps, marker clicks and drags before then are ignored.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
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
import com.cyletor.agr.util.MathUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

//地图圈地
public class LandGisActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener {


    /**
     * Right title text; onInitView sets it to the search label, and a click on it opens
     * InputTipsActivity for a place search.
     */
    @BindView(R.id.tv_title_bar_right)
    TextView tvRight;

    @BindView(R.id.tv_title_bar_left)
    TextView tvLeft;

    @BindView(R.id.tv_title_bar_center)
    TextView tvCenter;
    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Steps the token one point backwards through points, wrapping from the first entry to the
     * last.
     */
    @BindView(R.id.iv_pre)
    TextView ivPre;
    /**
     * Steps the token one point forwards through points, wrapping from the last entry to the
     * first.
     */
    @BindView(R.id.iv_next)
    TextView ivNext;
    @BindView(R.id.iv_cancel)
    TextView ivCancel;
    @BindView(R.id.iv_delete)
    TextView ivDelete;

    /**
     * Switches the base map between the normal and satellite types and recolours its own text to
     * match.
     */
    @BindView(R.id.map_cb)
    CheckBox mapCb;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.current_address1)
    TextView tvAddress1;

    @BindView(R.id.current_address2)
    TextView tvAddress2;

    /**
     * Tool row; submit makes it visible again after a single-land reset.
     */
    @BindView(R.id.rl_tools)
    LinearLayout rlTools;
    /**
     * Address panel filled by latSearchList; it is hidden while the user is drawing and shown
     * again when editing ends.
     */
    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;

    /**
     * Last successful reverse-geocode result. Saving in single-land mode copies its address fields
     * and query point into the result; while it is null those extras are left out.
     */
    private RegeocodeResult newResult; //反查地址编码结果
    private String gardenName;
    private AMap aMap;
    private View inflate;
    /**
     * Position delivered by a LocationEvent. The handler replaces these only while longitude still
     * holds this initial value, so the first event wins.
     */
    public double latitude = 39.90613850442552;
    public double longitude = 116.40717000000001;
    /**
     * Coordinates passed in as "lat"/"lon" extras. Zero means "not given", and location() centres
     * on them only when both are non-zero.
     */
    public double latitudes = 0d;
    public double longitudes = 0d;
    /**
     * Read from the "campusId" extra, 0 when absent, and passed on as "id" when no plot exists
     * yet.
     */
    private int gardenId;
    /**
     * Area text for the saved outline; drawOnePolygon labels it with the mu suffix when
     * enclosureCoordinates is set.
     */
    private String ParkDetailArea;//用于底部
    /**
     * True when the caller edits a single plot. Then saving returns the outline through setResult
     * instead of posting it, and submit only resets the drawing.
     */
    private boolean isEditOneLand;
    /**
     * Outline string from the intent in single-land mode. Being non-empty is also what makes
     * drawOnePolygon add an area label.
     */
    private String enclosureCoordinates;//用于底部
    /**
     * Token marker that shows the selected point; its index in points is kept in signMarkPosition.
     */
    private Marker signMark;   //令牌
    /**************************************************************************************************************/
    private Boolean hasDrawFinish = false;   //是否 确定一个多边形 flag
    /**
     * While the outline is open, even indexes hold vertices and odd indexes midpoints, so it
     * starts and ends with a vertex. Closing it appends one midpoint, which makes the count even.
     * Each split replaces one midpoint with midpoint, vertex, midpoint, which keeps the
     * alternation.
     */
    private List<DrawLatLng> points = new ArrayList<>();   // 所有点 参数数组
    /**
     * Holds one marker per entry of points, at the same index and position. Each edit must change
     * both lists together, or index lookups such as onMarkerClick's give the wrong point.
     */
    private ArrayList<Marker> circleList = new ArrayList<>();// 所有的 圆圈圈  参数数组
    /**
     * Fill of the closed outline. drawPolygon replaces it and drawLine removes it.
     */
    private Polygon polygon;   // 生成的多边形
    private Polyline polyline; // 生成的 线
    /**
     * Set when a press starts, from the held entry's big-circle flag. It chooses between moving a
     * vertex and splitting an edge.
     */
    private Boolean pressCircle_isBig = false;//判断 屏幕按到点 是否 是 大圆圈
    /**
     * During one drag of a midpoint, these record whether the new vertex and the second midpoint
     * have already been inserted. The first move inserts them and later moves replace them in
     * place. All are reset when the finger lifts.
     */
    private Boolean moveSign_center = false;//记录那个 中间点 是否 绘制 其所代表点  centerdrawSmall
    private Boolean moveSign_right = false;//记录那个 右点 是否 绘制 其所代表点        right
    /**
     * Keep the branch chosen on the first move of a drag. The first insertion shifts indexes, so
     * tests such as movePosition == points.size() - 1 would fail on later moves.
     */
    private Boolean isLastPoint = false;//记录使其 最后一个点 是否 绘制令牌
    private Boolean isFirstPoint = false;//记录使其 第一个点 是否 绘制令牌
    /**
     * Hit radius in pixels, set to 20 dp in onInitData. It is 0 until then, so no distance test
     * can pass before that.
     */
    private int CIRCLE_DEFAULT; //点选中 点的 屏幕 距离 px
    /**
     * Screen coordinates of the last ACTION_DOWN and of the latest move; their gap decides whether
     * a gesture counts as a drag.
     */
    private int down_x = 0, down_y = 0, move_x = 0, move_y = 0;
    /**
     * Request code for the place search; onActivityResult acts only on this code.
     */
    private static final int REQUEST_PLACE = 1; //搜索
    /**
     * Gate for map taps, marker clicks and drag editing; onInitData turns it on.
     */
    private Boolean canClickMap = false;//判断能否 点击地图
    /**
     * Area in mu of the outline last closed through drawPolygon, sent back as the "mul" extra.
     */
    private double mul;
    /**
     * True from the moment a drag passes 10 dp until the finger lifts. onMapClick ignores taps
     * while it is set.
     */
    private Boolean isDrawPress = false;//判断 是否触摸 屏幕 起始
    /**
     * Maps each index in points to its pixel distance from the touch; it is refilled on every
     * press.
     */
    private Map<Integer, Integer> distanceMap = new HashMap<>();
    /**
     * Single marker shared by the info window of a tapped saved outline and by the place-search
     * result. Each use removes or moves the previous one.
     */
    private Marker cMarker;
    /**
     * True while the user is drawing. When false, taps are used to select saved outlines instead
     * of adding points.
     */
    private boolean isEditable;


    /**
     * One handler dispatches every toolbar and title-bar click by view id.
     */
    @OnClick({R.id.tv_title_bar_left, R.id.iv_enclosure, R.id.tv_title_bar_right, R.id.iv_next, R.id.iv_pre, R.id.iv_save, R.id.iv_cancel, R.id.iv_delete})
    void viewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                Intent intent = new Intent(this, InputTipsActivity.class);
                startActivityForResult(intent, REQUEST_PLACE);
                break;
            case R.id.iv_cancel:
                // A closed outline ends with the closing midpoint. Removing just that entry
                // reopens it: [B0,S1,B2,S3] becomes [B0,S1,B2].
                if (hasDrawFinish) {
                    circleList.get(circleList.size() - 1).remove();
                    circleList.remove(circleList.size() - 1);
                    points.remove(points.size() - 1);
                    hasDrawFinish = false;
                } else {
                    // An open outline loses its last vertex and the midpoint before it. [B0,S1,B2]
                    // becomes [B0]; a lone [B0] becomes empty, and the second check then skips.
                    if (circleList.size() > 0) {
                        circleList.get(circleList.size() - 1).remove();
                        circleList.remove(circleList.size() - 1);
                        points.remove(points.size() - 1);
                    }
                    if (circleList.size() > 1) {
                        circleList.get(circleList.size() - 1).remove();
                        circleList.remove(circleList.size() - 1);
                        points.remove(points.size() - 1);
                    }
                }
                // The token's index may no longer exist after the removal, so the token is dropped
                // and the index reset.
                if (signMark != null) {
                    signMark.remove();
                    signMarkPosition = -1;
                }
                // clear() removes every overlay, saved lands and labels included. The circles are
                // therefore drawn again from points, the line is rebuilt and the saved lands are
                // redrawn.
                aMap.clear();
                reloadDrawCircle();
                drawLine();
                drawPolygonList();
                break;
            case R.id.iv_delete:
                // Discards the outline. clearDrawable clears the whole map, so the saved outlines
                // have to be drawn again.
                clearDrawable();
                drawPolygonList();
                break;
            case R.id.iv_enclosure:
                // Acts as a toggle. Leaving edit mode throws the unfinished outline away; entering
                // it starts a fresh, open outline.
                if (isEditable) {
                    clearDrawable();
                    drawPolygonList();
                    isEditable = false;
                    addressLayout.setVisibility(View.VISIBLE);

                } else {
                    // Single-land mode allows one outline. While a saved one is shown, the camera
                    // moves to its first point at zoom 17 and edit mode is not entered.
                    if (isEditOneLand) {
                        if (histLstDt.size() > 0) {

                            tos("请先清除当前选择区域");
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(histLstDt.get(0).getMyDLList().get(0).getLatLng(), 17));

                        } else {
                            isEditable = true;
                            hasDrawFinish = false;
                            addressLayout.setVisibility(View.GONE);
                        }
                    } else {
                        isEditable = true;
                        hasDrawFinish = false;
                        addressLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_save:  //只能绘制一块地:
                // Saving needs edit mode and a closed outline; otherwise the click does nothing.
                if (!isEditable) {
                    return;
                }
                if (!hasDrawFinish) {
                    return;
                }

                if (isEditOneLand) {
                    Intent intent2 = new Intent();
                    // The string comes from toLatlngString, so it lists midpoints as well as
                    // vertices.
                    intent2.putExtra("enclosureCoordinates", toLatlngString());

                    // The lat/lon extras are the point of the last reverse-geocode query, that is,
                    // the last place searched, not the centre of the outline.
                    if (newResult != null) {

                        intent2.putExtra("province", newResult.getRegeocodeAddress().getProvince());
                        intent2.putExtra("city", newResult.getRegeocodeAddress().getCity());
                        intent2.putExtra("adName", newResult.getRegeocodeAddress().getDistrict());
                        intent2.putExtra("snippet", newResult.getRegeocodeAddress().getFormatAddress());
                        intent2.putExtra("lat", newResult.getRegeocodeQuery().getPoint().getLatitude() + "");
                        intent2.putExtra("lon", newResult.getRegeocodeQuery().getPoint().getLongitude() + "");

                    }
                    // Area from the last drawPolygon call, converted to a string.
                    intent2.putExtra("mul", mul + "");
                    setResult(RESULT_OK, intent2);
                    back();

                } else {
                    // With no plots to choose from, the add-plot page opens with the outline and
                    // fromLandGis=true. Otherwise a picker lists the plot names, and the chosen
                    // index, which matches landList, goes to submit.
                    if (landNameArray().length == 0) {
                        Intent intent4 = new Intent(this, MyParkFarmlandAddActivity.class);
                        intent4.putExtra("id", gardenId);
                        intent4.putExtra("enclosureCoordinates", toLatlngString());
                        intent4.putExtra("fromLandGis", true);
                        intent4.putExtra("name", gardenName);
                        forward2(intent4);
                    } else {
                        PickUtil.selectSingleCondition(this, "选择该区域所属地块", landNameArray(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                submit(toLatlngString(), options1);
                            }
                        });
                    }

                }
                break;
            case R.id.iv_pre: {
                // -1 means no token is shown. Example with six entries: from index 0 it wraps to
                // index 5.
                if (signMarkPosition == -1) return;
                if (signMarkPosition == 0) {
                    drawSignMark(points.get(points.size() - 1).getLatLng());
                    signMarkPosition = points.size() - 1;
                } else {
                    drawSignMark(points.get(signMarkPosition - 1).getLatLng());
                    signMarkPosition -= 1;
                }
            }
            break;
            case R.id.iv_next: {
                if (signMarkPosition == -1) return;
                // From the last entry it wraps to index 0; otherwise it moves one entry forward.
                if (signMarkPosition == points.size() - 1) {
                    drawSignMark(points.get(0).getLatLng());
                    signMarkPosition = 0;
                } else {
                    drawSignMark(points.get(signMarkPosition + 1).getLatLng());
                    signMarkPosition += 1;
                }
            }
            break;


        }
    }


    @Override
    protected void onInitIntent() {
        // Uses entry 3 of the base class's permission arrays. Setup goes on whether or not the
        // permission is granted.
        if (!EasyPermissions.hasPermissions(this, perms[3])) {
            EasyPermissions.requestPermissions(this, permsStr[3], 3, perms[3]);
            SnackBarUtil.show(this, inflate, "权限使用说明：", permsStrExplain[3]);
        }

        // Registered here and unregistered in onDestroy. Both the land-state and location
        // subscribers depend on it.
        EventBus.getDefault().register(this);
        gardenId = getIntent().getIntExtra("campusId", 0);
        gardenName = getIntent().getStringExtra("campusName");
        ParkDetailArea = getIntent().getStringExtra("ParkDetailArea");
        isEditOneLand = getIntent().getBooleanExtra("editOneLand", false);

        String lat = getIntent().getStringExtra("lat");
        String lon = getIntent().getStringExtra("lon");

        // A parsed value of 0 counts as absent and leaves the field at 0.
        if (MyTextUtils.isNotNull(lat)) {
            double v = Double.parseDouble(lat);
            if (v != 0d) {
                latitudes = v;
            }
        }

        if (MyTextUtils.isNotNull(lon)) {
            double v = Double.parseDouble(lon);
            if (v != 0d) {
                longitudes = v;
            }
        }
    }

    private List<MyFarmLandListBean.RecordsBean> landList;

    /**
     * Fetches the company's plots as one page of up to 5000 records. On success, landList is
     * replaced and the outlines are rebuilt and redrawn. A failure shows the no-data toast; a
     * reply whose success flag is false changes nothing.
     */
    void getLandList() {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", getCompanyId());
        map.put("current", 1);
        map.put("size", 5000);
        // before() here is paired with after() in both callbacks.
        OkGo.<BaseModel<MyFarmLandListBean>>post("https://api.example/" + ApiConstant.ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<MyFarmLandListBean>>() {

                    @Override
                    public void onMyError(Response<BaseModel<MyFarmLandListBean>> response) {
                        after();
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<MyFarmLandListBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            landList = response.body().data.getRecords();
                            // histLstDt is rebuilt from the new landList so that each landIndex
                            // matches positions in it.
                            histLstDt.clear();
                            histLstDt.addAll(getHisLs());
                            drawPolygonList();

                        }
                    }
                });
    }


    /**
     * Map polygons of the saved outlines, removed and recreated by drawPolygonList.
     */
    private ArrayList<Polygon> currentP = new ArrayList<>();  // 绘制过的多边形
    /**
     * Parsed saved outlines, one for each plot that has coordinates, each carrying its index in
     * landList.
     */
    private ArrayList<PolygonList> histLstDt = new ArrayList<>();  // 绘制过的点

    /****************************************************************************************************************/

    @Override
    protected View addContentView() {
        // The root view is kept because the permission snackbar in onInitIntent is anchored to it.
        inflate = View.inflate(this, R.layout.activity_land_gis, null);
        return inflate;
    }

    @Override
    protected void onInitView() {
        tvLeft.setText("田地划分");
        tvRight.setText("搜索");

        // MapView needs onCreate forwarded, with the saved state, before its map is used.
        mMapView.onCreate(getSavedInstanceState());
        if (aMap == null) {

            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setLogoPosition(2);//LOGO在右下角显示
        // Rotation and tilt are off here, and handleMoveTouchEvent turns them off again after
        // re-enabling all gestures.
        aMap.getUiSettings().setRotateGesturesEnabled(false);//设置应用是否支持地图旋转操
        aMap.getUiSettings().setTiltGesturesEnabled(false);//是否支持地图倾斜操作。
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。

        //隐藏放大缩小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-100);//水印图标隐藏


        aMap.setMapType(AMap.MAP_TYPE_NORMAL);        // 设置显示地图的模式（  MAP_TYPE_NORMAL,  MAP_TYPE_SATELLITE 卫星）

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_positioning));//设置连续定位模式下的定位标志
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER); //连续定位，定位点依照设备方向旋转，视角不移动到中心点。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // Map taps go to onMapClick and marker taps to onMarkerClick, both implemented below.
        aMap.setOnMapClickListener(this);


        aMap.setLoadOfflineData(true);
        aMap.setOnMarkerClickListener(this);
        InfoWinAdapter adapter = new InfoWinAdapter();
        // The info window's delete button carries a tag that is parsed as an index into landList.
        // A null or empty tag is ignored.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.delete_bt:
                        if (MyTextUtils.isNotNull((String) v.getTag()))
                            askDelete(Integer.parseInt((String) v.getTag()));
                        break;
                }
            }
        });
        aMap.setInfoWindowAdapter(adapter);


        // Single-land mode draws the outline from the intent without a network call. It builds a
        // one-entry landList, so that outline gets landIndex 0. If the extra is empty, no list is
        // built and nothing is drawn.
        if (isEditOneLand) {
            String landName = getIntent().getStringExtra("landName");
            enclosureCoordinates = getIntent().getStringExtra("enclosureCoordinates");
            if (MyTextUtils.isNotNull(enclosureCoordinates)) {
                KLog.e(enclosureCoordinates);
                landList = new ArrayList<>();
                MyFarmLandListBean.RecordsBean bean = new MyFarmLandListBean.RecordsBean();
                bean.setName(landName);
                bean.setEnclosureCoordinates(enclosureCoordinates);
                landList.add(bean);
                histLstDt.clear();
                histLstDt.addAll(getHisLs());
                drawPolygonList();
            }
        } else {
            // In plot mode the outlines come from the server instead.
            getLandList();

        }


        // Toggling the checkbox switches between satellite and normal map types.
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
     * The dialog's positive button, labelled cancel, only dismisses it. The negative button,
     * labelled confirm, submits an empty coordinate string for that plot and leaves edit mode.
     */
    private void askDelete(int i) {
        new CustomDialog.Builder(this).setMessage("是否删除 " + landList.get(i).getName() + " 的划分").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submit("", i);
                isEditable = false;
            }
        }).create().show();
    }

    @Override
    protected void onInitData() {

        // From here on, taps, marker clicks and drags are handled.
        canClickMap = true;
        // Pixel radius within which a tap or press counts as hitting a point.
        CIRCLE_DEFAULT = DensityUtil.dip2px(this, 20);

        // Starts positioning, which centres the camera and fills the address panel.
        location();
    }

    /**
     * Empties the drawing state and the whole map. aMap.clear(true) also removes the saved
     * outlines and every text label, so callers redraw with drawPolygonList when they want them
     * back. movePosition and signMarkPosition are reset only when a token exists.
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
     * Removes the polygons drawn earlier, then draws one polygon per entry of histLstDt. Text
     * labels are not tracked here and stay on the map.
     */
    private void drawPolygonList() {
        for (int i = 0; i < currentP.size(); i++) {
            currentP.get(i).remove();
        }
        currentP.clear();
        if (histLstDt.size() > 0) {
            for (int i = 0; i < histLstDt.size(); i++) {
                drawOnePolygon(histLstDt.get(i).getMyDLList());
            }
        }
    }

    private TileOverlayOptions options;
    private TextOptions textOptions;

    /**
     * Saved outlines sit at zIndex 200, above the drawn polygon (100) and below the drawing line
     * (999). In single-land mode each outline also gets a label with ParkDetailArea at the centre
     * of its points. The labels are not recorded anywhere, so only a map clear removes them.
     */
    private void drawOnePolygon(ArrayList<DrawLatLng> dlList) {
        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < dlList.size(); i++) {
            polygonOptions.add(dlList.get(i).getLatLng());
        }
        polygonOptions.strokeWidth(4).strokeColor(getResources().getColor(R.color.base_primary)).fillColor(getResources().getColor(R.color.base_translucent_50));
        if (MyTextUtils.isNotNull(enclosureCoordinates)) {
            LatLng centerOfDrawPoint = CommonUtil.getCenterOfDrawPoint(dlList);
            aMap.addText(new TextOptions().
                    text(ParkDetailArea + "亩")
                    .fontSize(30)
                    .position(centerOfDrawPoint)
                    .fontColor(Color.argb(255, 0, 0, 0))
                    .backgroundColor(Color.argb(0, 0, 0, 0))
                    .zIndex(19));
        }
        Polygon polygon = aMap.addPolygon(polygonOptions.zIndex(200));
        currentP.add(polygon);
    }

    /**
     * Parses each plot's "lat,lng|lat,lng" string. For example, "30.1,120.2|30.3,120.4" gives two
     * points, each flagged as a small circle. The plot's index i is kept even when earlier plots
     * have no coordinates, so if plots 0 and 2 have outlines, their landIndex values are 0 and 2.
     */
    private ArrayList<PolygonList> getHisLs() {
        ArrayList<PolygonList> ls = new ArrayList<PolygonList>();
        if (landList != null && landList.size() > 0) {
            for (int i = 0; i < landList.size(); i++) {
                if (MyTextUtils.isNotNull(landList.get(i).getEnclosureCoordinates())) {
                    String[] split = landList.get(i).getEnclosureCoordinates().split("\\|");
                    ArrayList<DrawLatLng> dLList = new ArrayList<>();
                    for (int j = 0; j < split.length; j++) {
                        String[] split1 = split[j].split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(split1[0]), Double.parseDouble(split1[1]));
                        DrawLatLng dl = new DrawLatLng(latLng, false);
                        dLList.add(dl);

                    }
                    if (dLList.size() > 0) {
                        ls.add(new PolygonList(dLList, i));
                    }
                }
            }
        }
        return ls;
    }

    /**
     * Runs when another screen reports a land change. The Handler is created on the main thread,
     * so the reset runs there 200 ms later: the drawing is dropped, edit mode ends and the plots
     * are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange landStateChange) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearDrawable();
                isEditable = false;
                addressLayout.setVisibility(View.VISIBLE);
                getLandList();
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Pairs with the AMapUtil.init call in location().
        AMapUtil.getInstence().onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }

    /**
     * Only events with code 1001 are handled. The event's coordinates replace latitude/longitude
     * only while longitude still holds its initial value. After that, location() runs again and
     * the camera jumps, then animates, to zoom 18.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {

        if (event.getCode() != 1001) {
            return;
        }
        if (event.getData() instanceof LatlngBean) {
            LatlngBean latlngBean = (LatlngBean) event.getData();
            if (latlngBean == null) return;

            try {
                if (longitude == 116.40717000000001) {
                    latitude = latlngBean.getLatitude();
                    longitude = latlngBean.getLongitude();
                }

                location();

                LatLng latlng = new LatLng(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 18));
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 18));


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Bails out with no map, during a drag, or before onInitData enables clicks.
     */
    @Override
    public void onMapClick(LatLng latLng) {

        if (aMap == null) return;
        if (isDrawPress) return;
        if (!canClickMap) return;

        // A closed outline or read-only mode turns taps into selection. A tap inside a saved
        // outline shows its info window; a tap inside the drawn outline asks which plot it belongs
        // to and submits it; any other tap dismisses the info marker.
        if (hasDrawFinish || !isEditable) {
            int clickPolygon = -1;
            clickPolygon = getClickPolygon(latLng);
            if (clickPolygon != -1) {
                clickMark(latLng, landList.get(clickPolygon).getName(), clickPolygon + "");
                return;
            }

            //判断点击的点是否在所画多边形里面
            boolean polygonPoint = DrawMapUtil.isPolygonContainsPoint(points, latLng);

            if (polygonPoint && landList != null) {
                PickUtil.selectSingleCondition(this, "选择该区域所属地块", landNameArray(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        submit(toLatlngString(), options1);
                    }
                });
            } else {
                if (cMarker != null) {
                    if (cMarker.isInfoWindowShown()) {
                        cMarker.hideInfoWindow();
                    }
                    cMarker.remove();
                }

            }
            return;
        }


        // Drawing mode. The first tap places vertex 0. Later taps within CIRCLE_DEFAULT px of an
        // existing entry never add a point; a hit on a midpoint splits that edge instead.
        int size = points.size();
        //第一次点击时
        if (size == 0) {
            DrawLatLng drawLatLng = new DrawLatLng(latLng, true);
            circleList.add(drawBigCircle(latLng, 0));
            points.add(drawLatLng);

        } else {

            for (int i = 0; i < points.size(); i++) {
                double screenDistance = DrawMapUtil.getScreenDistance(aMap, points.get(i).getLatLng(), latLng);
                if (screenDistance < CIRCLE_DEFAULT) {
                    if (points.size() > 1) {
                        DrawLatLng drawLatLng = points.get(i);
                        Boolean bigCircle = drawLatLng.getBigCircle();
                        if (!bigCircle) {
                            drawOneBigAndTwoSmallCirclr(i, drawLatLng.getLatLng());
                        }
                    }
                    return;
                }
            }

            // A tap away from every point appends the screen midpoint and then the vertex.
            // Example: [B0] plus a tap at P gives [B0, mid(B0,P), P], and the line is redrawn.
            DrawLatLng lastLatlng = points.get(points.size() - 1);
            LatLng centerLatlng = getCenterLatlng(lastLatlng.getLatLng(), latLng);
            circleList.add(drawSmallCircle(centerLatlng, circleList.size()));
            circleList.add(drawBigCircle(latLng, circleList.size()));

            points.add(new DrawLatLng(centerLatlng, false));
            points.add(new DrawLatLng(latLng, true));
            drawLine();
        }
    }

    /**
     * Builds the picker labels in landList order, so the picked index is a landList index.
     * landList must not be null here.
     */
    private String[] landNameArray() {
        String[] name = new String[landList.size()];
        for (int i = 0; i < landList.size(); i++) {
            name[i] = landList.get(i).getName();
        }
        return name;
    }

    /**
     * Joins every entry of points, midpoints included, as "lat,lng" separated by "|". Two points
     * give "1.0,2.0|3.0,4.0"; the trailing separator is deleted. An empty list gives an empty
     * string.
     */
    private String toLatlngString() {
        StringBuffer enclosureCoordinates = new StringBuffer();
        for (int i = 0; i < points.size(); i++) {
            enclosureCoordinates.append(points.get(i).getLatLng().latitude);
            enclosureCoordinates.append(",");
            enclosureCoordinates.append(points.get(i).getLatLng().longitude);
            enclosureCoordinates.append("|");
        }
        if (enclosureCoordinates.length() > 0) {
            enclosureCoordinates.delete(enclosureCoordinates.length() - 1, enclosureCoordinates.length());
        }
        return enclosureCoordinates.toString();
    }

    /**
     * Scans histLstDt in order and returns the landIndex of the first outline containing the
     * point, or -1 when none does.
     */
    private int getClickPolygon(LatLng latLng) {

        for (int i = 0; i < histLstDt.size(); i++) {
            boolean polygonPoint = DrawMapUtil.isPolygonContainsPoint(histLstDt.get(i).getMyDLList(), latLng);
            if (polygonPoint) {
                return histLstDt.get(i).getLandIndex();
            }
        }
        return -1;
    }

    /**
     * A non-empty coordinate string assigns an outline to plot landIndex; an empty one clears it.
     */
    private void submit(String enclosureCoordinates, int landIndex) {

        // Single-land mode sends nothing. It drops the drawn outline and the shown saved outline
        // and stays in edit mode, so a new outline can be drawn.
        if (isEditOneLand) {
            if (cMarker != null) {
                if (cMarker.isInfoWindowShown()) {
                    cMarker.hideInfoWindow();
                }
                cMarker.remove();
            }
            clearDrawable();
            hasDrawFinish = false;
            isEditable = true;
            histLstDt.clear();
            drawPolygonList();
            rlTools.setVisibility(View.VISIBLE);
        } else {
            before();
            Map<String, Object> map = new HashMap<>();
            map.put("enclosureCoordinates", enclosureCoordinates);
            map.put("id", landList.get(landIndex).getId());
            OkGo.<BaseModel<String>>post("https://api.example/" + ApiConstant.ACTION_POST_UPDATEPLOTENCLOSURECOORDINATESBYID)
                    .tag(this)
                    .upJson(new JSONObject(map))
                    .execute(new MyCallback<BaseModel<String>>() {

                        @Override
                        public void onMyError(Response<BaseModel<String>> response) {
                            after();
                        }

                        @Override
                        public void onSuccess(Response<BaseModel<String>> response) {
                            after();
                            KLog.e("11" + response.body());
                            if (response.body().success) {
                                tos("修改成功");
                                // Lets other screens know a plot's outline changed.
                                EventBus.getDefault().post(new EventCenter.LandGisChange());
                                if (cMarker != null) {
                                    cMarker.remove();
                                }
                                // An empty string means deletion: the plot's outline is cleared
                                // locally and the remaining outlines are redrawn. Otherwise the
                                // drawing is discarded, edit mode ends and the new outline is
                                // stored on the plot and drawn.
                                if (MyTextUtils.isNull(enclosureCoordinates)) {
                                    landList.get(landIndex).setEnclosureCoordinates("");
                                    histLstDt.clear();
                                    histLstDt.addAll(getHisLs());
                                    drawPolygonList();
                                } else {
                                    clearDrawable();
                                    isEditable = false;
                                    addressLayout.setVisibility(View.VISIBLE);
                                    landList.get(landIndex).setEnclosureCoordinates(enclosureCoordinates);
                                    histLstDt.clear();
                                    histLstDt.addAll(getHisLs());
                                    drawPolygonList();
                                }
                            } else {
                                // A reply with the success flag false shows the server's message,
                                // and nothing local changes.
                                tos(response.body().message);
                            }
                        }
                    });
        }

    }

    /**
     * Places a transparent marker at the tap so the info window opens there. The title is the plot
     * name and the snippet is the plot index as a string.
     */
    private void clickMark(LatLng latLng, String title, String i) {
        if (cMarker != null) {
            if (cMarker.isInfoWindowShown()) {
                cMarker.hideInfoWindow();
            }
            cMarker.remove();
        }
        cMarker = aMap.addMarker(new MarkerOptions().position(latLng).title(title).snippet(i).icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.map_draw_marker_small_transparent, null))).draggable(false));
        cMarker.showInfoWindow();
    }

    /**
     * Index in points where the token sits; -1 means there is no token. The pre/next buttons move
     * it.
     */
    private int signMarkPosition = -1;

    /**
     * Needs at least three entries; otherwise it returns false and the map's default handling
     * applies. On an open outline, a tap on a marker at exactly the position of points[0] closes
     * it. Example: [B0,S1,B2] becomes [B0,S1,B2,S3], where S3 is the midpoint of B2 and B0;
     * drawPolygon fills it and hasDrawFinish turns true.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!canClickMap) return false;
        if (points.size() <= 2) return false;
        if (!hasDrawFinish && marker.getPosition().latitude == points.get(0).getLatLng().latitude && marker.getPosition().longitude == points.get(0).getLatLng().longitude) {

            LatLng lastLatlng = points.get(points.size() - 1).getLatLng();
            LatLng centerLatlng = getCenterLatlng(lastLatlng, points.get(0).getLatLng());
            circleList.add(drawSmallCircle(centerLatlng, circleList.size()));
            points.add(new DrawLatLng(centerLatlng, false));
            drawPolygon();
            hasDrawFinish = true;
        }

        int index = circleList.indexOf(marker);
        if (index != -1) {
            // Circle markers are found by their place in circleList. Other markers, the token
            // included, are not in it and are skipped here.
            signMarkPosition = index;
            drawSignMark(points.get(signMarkPosition).getLatLng());
        }

        // Returning true marks every qualifying marker click as handled.
        return true;
    }

    /**
     * Runs before the views get the event, so drag editing can see every touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {


        // With exactly one point placed, every touch event starts a reverse geocode of that point.
        if (points.size() == 1) {
            latSearchList(points.get(0).getLatLng().latitude, points.get(0).getLatLng().longitude);
        }


        // Drag editing needs at least [B0,S1,B2] and clicks to be enabled.
        if (points.size() > 2 && canClickMap) {
            try {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down_x = (int) event.getX();
                    down_y = (int) event.getY();
                    move_x = (int) event.getX();
                    move_y = (int) event.getY();
                } else if (MotionEvent.ACTION_MOVE == event.getAction()) {

                    if (isDrawPress) {
                        handlePressEvent(event);
                    } else {
                        move_x = (int) event.getX();
                        move_y = (int) event.getY();
                        // Pixel distance from the down point. Example: down at (100,100) and move
                        // at (106,108) give 10 px, which must exceed 10 dp to count as a drag.
                        double distance = Math.sqrt(Math.pow((down_x - move_x), 2) + Math.pow((down_y - move_y), 2));
                        if (distance > DensityUtil.dip2px(this, 10)) {
                            // isDrawPress is set before the hit test, so a drag that misses every
                            // point still counts as a press until the finger lifts;
                            // handlePressEvent then returns because movePosition is -1.
                            isDrawPress = true;
                            handleDownTouchEvent(event);
                        }
                    }
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    // Lifting the finger ends any drag and restores the map gestures.
                    handleMoveTouchEvent();
                }
            } catch (Exception ignored) {

            }
            // The event is passed on either way. While a point is held, the map's gestures are
            // switched off, so the drag does not pan the map.
            return super.dispatchTouchEvent(event);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }


    /**
     * The anchor at 0.5,0.5 centres the circle icon on the coordinate, so the hit tests measure to
     * the drawn centre.
     */
    private Marker drawBigCircle(LatLng latLng, int i) {
        // The title holds the index the marker had when it was created. onMarkerClick finds the
        // current index from circleList instead.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).title(String.valueOf(i)).icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.map_draw_marker_big_white, null)));
        return aMap.addMarker(markerOptions);
    }

    /**
     * The same marker as drawBigCircle, with the small icon used for edge midpoints.
     */
    private Marker drawSmallCircle(LatLng latLng, int i) {
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).title(String.valueOf(i)).icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.map_draw_marker_small_white, null)));
        return aMap.addMarker(markerOptions);
    }


    /**
     * Takes the midpoint in screen pixels at the current camera and converts it back to a
     * coordinate. Example: screen points (100,200) and (300,400) are combined per axis by
     * CommonUtil.avg before the reverse projection.
     */
    private LatLng getCenterLatlng(LatLng lastLatlng, LatLng latlng) {
        Point lastPoint = aMap.getProjection().toScreenLocation(lastLatlng);
        Point currentPoint = aMap.getProjection().toScreenLocation(latlng);
        Point centerPoint = new Point(CommonUtil.avg(lastPoint.x, currentPoint.x), CommonUtil.
                avg(lastPoint.y, currentPoint.y));
        return aMap.getProjection().fromScreenLocation(centerPoint);
    }

    /**
     * 画线方法
     */
    protected void drawLine() {
        // Both overlays are removed, so the open line replaces any filled polygon. The line runs
        // through points in order and does not return to the first point.
        if (polyline != null) {
            polyline.remove();
        }
        if (polygon != null) {
            polygon.remove();
        }
        if (aMap != null && points.size() > 0) {
            polyline = aMap.addPolyline(new PolylineOptions().addAll(DrawMapUtil.drawLatlngToLatlng(points)).width(2f).color(getResources().getColor(R.color.base_primary)).zIndex(999f));

        }
    }

    /**
     * 画画中之点
     *
     * @param position 被点击的中间点下标
     * @param latLng   被点击的中间点坐标
     */
    private void drawOneBigAndTwoSmallCirclr(int position, LatLng latLng) {
        // When the clicked midpoint is the last entry, no entry follows it. The second new
        // midpoint therefore joins the new vertex to points[0] and is appended.
        if (position == points.size() - 1) {
            LatLng firstCenterLatlng = getCenterLatlng(points.get(position - 1).getLatLng(), points.get(position).getLatLng());
            circleList.add(position, drawSmallCircle(firstCenterLatlng, position));
            points.add(position, new DrawLatLng(firstCenterLatlng, false));

            circleList.get(position + 1).remove();
            circleList.remove(position + 1);
            points.remove(position + 1);
            circleList.add(position + 1, drawBigCircle(latLng, position + 1));
            points.add(position + 1, new DrawLatLng(latLng, true));
            signMarkPosition = position + 1;
            drawSignMark(latLng);

            LatLng secondCenterLatlng = getCenterLatlng(points.get(position + 1).getLatLng(), points.get(0).getLatLng());
            circleList.add(drawSmallCircle(secondCenterLatlng, circleList.size()));
            points.add(new DrawLatLng(secondCenterLatlng, false));

        } else {
            // Example: [B0,S1,B2] with a click on S1 (position 1). Inserting mid(B0,S1) gives
            // [B0,S',S1,B2]; swapping index 2 for a vertex gives [B0,S',B*,B2]; inserting
            // mid(B*,B2) at 3 gives [B0,S',B*,S'',B2].
            LatLng firstCenterLatlng = getCenterLatlng(points.get(position - 1).getLatLng(), points.get(position).getLatLng());
            circleList.add(position, drawSmallCircle(firstCenterLatlng, position));
            points.add(position, new DrawLatLng(firstCenterLatlng, false));

            circleList.get(position + 1).remove();
            circleList.remove(position + 1);
            points.remove(position + 1);
            circleList.add(position + 1, drawBigCircle(latLng, position + 1));
            points.add(position + 1, new DrawLatLng(latLng, true));
            signMarkPosition = position + 1;
            drawSignMark(latLng);

            LatLng secondCenterLatlng = getCenterLatlng(points.get(position + 1).getLatLng(), points.get(position + 2).getLatLng());
            circleList.add(position + 2, drawSmallCircle(secondCenterLatlng, position + 2));
            points.add(position + 2, new DrawLatLng(secondCenterLatlng, false));
        }
    }

    //绘制令牌
    private void drawSignMark(LatLng latLng) {
        // The reference centre is computed from all of points, midpoints included, and decides
        // which way the token is rotated.
        LatLng centerOfDrawPoint = CommonUtil.getCenterOfDrawPoint(points);
        View overlay = getLayoutInflater().inflate(R.layout.map_draw_marker, null);
        if (signMark != null) signMark.remove();
        signMark = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(overlay)));

        // 按所在象限旋转令牌，使其朝向多边形中心
        if ((latLng.latitude > centerOfDrawPoint.latitude) && (latLng.longitude < centerOfDrawPoint.longitude)) {
            signMark.setRotateAngle(45f);
        } else if ((latLng.latitude < centerOfDrawPoint.latitude) && (latLng.longitude < centerOfDrawPoint.longitude)) {
            signMark.setRotateAngle(45f + 90f);
        } else if ((latLng.latitude < centerOfDrawPoint.latitude) && (latLng.longitude > centerOfDrawPoint.longitude)) {
            signMark.setRotateAngle(45f + 180f);
        } else if ((latLng.latitude > centerOfDrawPoint.latitude) && (latLng.longitude > centerOfDrawPoint.longitude)) {
            signMark.setRotateAngle(-45f);
        }
    }

    /**
     * Fills the closed outline at zIndex 100, below the saved outlines. calculatePolygonArea runs
     * first to set mul and add the area label. The fill colour depends on whether
     * DrawMapUtil.checkDraw returns true.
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
        if (DrawMapUtil.checkDraw(points, aMap)) {
            polygonOptions.strokeWidth(2).strokeColor(getResources().getColor(R.color.base_primary)).fillColor(getResources().getColor(R.color.base_textc3));

        } else {
            polygonOptions.strokeWidth(2).strokeColor(getResources().getColor(R.color.base_primary)).fillColor(getResources().getColor(R.color.base_translucent_50));

        }
        polygon = aMap.addPolygon(polygonOptions.zIndex(100));
    }

    /**
     * AMapUtils.calculateArea gives square metres, and multiplying by 0.0015 converts them to mu.
     * Example: 2000 m² gives 3 mu. Each call adds a new label at the centre of the points; labels
     * are not tracked, so only a map clear removes them.
     */
    private void calculatePolygonArea(List<LatLng> mList, List<DrawLatLng> dlList) {
        LatLng centerOfDrawPoint = CommonUtil.getCenterOfDrawPoint(dlList);
        double polyArea = AMapUtils.calculateArea(mList);//平方米
        mul = MathUtil.mul(polyArea, 0.0015, 2, 4);
        aMap.addText(new TextOptions().
                text(mul + "亩")
                .fontSize(30)
                .position(centerOfDrawPoint)
                .fontColor(Color.argb(255, 0, 0, 0))
                .backgroundColor(Color.argb(0, 0, 0, 0))
                .zIndex(19));

    }


    /**
     * Index in points of the circle held by the current drag; -1 means none is held.
     */
    private int movePosition = -1;

    /**
     * Only an open outline can be dragged; presses on a closed one are ignored.
     */
    private void handlePressEvent(MotionEvent event) {
        if (movePosition == -1) return;
        if (hasDrawFinish) return;
        handleCommonPress(event);
    }

    /**
     * Measures from the position where the drag crossed 10 dp, not from the down point.
     * CommonUtil.getKeyOfMinValue supplies the nearest index in key[0] and its distance in key[1].
     * Only a hit within CIRCLE_DEFAULT holds a point: map gestures are turned off and the token is
     * removed until a handler redraws it.
     */
    private void handleDownTouchEvent(MotionEvent event) {
        distanceMap.clear();
        for (int i = 0; i < points.size(); i++) {
            Point point = aMap.getProjection().toScreenLocation(points.get(i).getLatLng());
            int dis = (int) Math.sqrt(Math.pow((event.getX() - point.x), 2) + Math.pow((event.getY() - point.y), 2));
            distanceMap.put(i, dis);
        }
        int[] key = CommonUtil.getKeyOfMinValue(distanceMap);
        if (key != null && key[1] < CIRCLE_DEFAULT) {
            isDrawPress = true;
            aMap.getUiSettings().setAllGesturesEnabled(false);
            if (signMark != null) {
                signMark.remove();
            }
            movePosition = key[0];
            pressCircle_isBig = points.get(movePosition).getBigCircle();
        }
    }

    /**
     * setAllGesturesEnabled(true) would also re-enable rotation and tilt, so both are turned off
     * again to match onInitView.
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
     * The finger position is projected to a coordinate. A held vertex moves and the midpoints next
     * to it are recomputed; a held midpoint splits its edge.
     */
    private void handleCommonPress(MotionEvent event) {
        LatLng latLng = aMap.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY()));
        if (pressCircle_isBig) {
            // First vertex. Example: dragging B0 of [B0,S1,B2] to P gives [P, mid(B2,P), B2].
            // Because the outline is open, no closing midpoint needs updating.
            if (movePosition == 0) {
                circleList.get(0).remove();
                circleList.remove(0);
                points.remove(0);
                circleList.add(0, drawBigCircle(latLng, 0));
                points.add(0, new DrawLatLng(latLng, true));
                LatLng centerLatlng = getCenterLatlng(points.get(2).getLatLng(), latLng);
                circleList.get(1).remove();
                circleList.remove(1);
                points.remove(1);
                circleList.add(1, drawSmallCircle(centerLatlng, 1));
                points.add(1, new DrawLatLng(centerLatlng, false));
                signMarkPosition = movePosition;
                drawSignMark(latLng);
                drawLine();
            } else if (movePosition == points.size() - 1) {
                LatLng centerLatlng = getCenterLatlng(points.get(movePosition - 2).getLatLng(), latLng);
                circleList.get(movePosition - 1).remove();
                circleList.remove(movePosition - 1);
                points.remove(movePosition - 1);
                circleList.add(movePosition - 1, drawSmallCircle(centerLatlng, movePosition - 1));
                points.add(movePosition - 1, new DrawLatLng(centerLatlng, false));

                circleList.get(movePosition).remove();
                circleList.remove(movePosition);
                points.remove(movePosition);
                circleList.add(movePosition, drawBigCircle(latLng, movePosition));
                points.add(movePosition, new DrawLatLng(latLng, true));
                signMarkPosition = movePosition;
                drawSignMark(latLng);
                drawLine();

            } else {
                // Inner vertex. Both neighbouring midpoints are recomputed from the vertices two
                // entries away on either side.
                LatLng centerLatlng = getCenterLatlng(points.get(movePosition - 2).getLatLng(), latLng);
                circleList.get(movePosition - 1).remove();
                circleList.remove(movePosition - 1);
                points.remove(movePosition - 1);
                circleList.add(movePosition - 1, drawSmallCircle(centerLatlng, movePosition - 1));
                points.add(movePosition - 1, new DrawLatLng(centerLatlng, false));

                circleList.get(movePosition).remove();
                circleList.remove(movePosition);
                points.remove(movePosition);
                circleList.add(movePosition, drawBigCircle(latLng, movePosition));
                points.add(movePosition, new DrawLatLng(latLng, true));

                LatLng centerLatlng1 = getCenterLatlng(points.get(movePosition + 2).getLatLng(), latLng);
                circleList.get(movePosition + 1).remove();
                circleList.remove(movePosition + 1);
                points.remove(movePosition + 1);
                circleList.add(movePosition + 1, drawSmallCircle(centerLatlng1, movePosition + 1));
                points.add(movePosition + 1, new DrawLatLng(centerLatlng1, false));
                signMarkPosition = movePosition;
                drawSignMark(latLng);
                drawLine();
            }
        } else {
            // A held midpoint becomes a new vertex that follows the finger. The sticky flags keep
            // the first chosen handler for the rest of the drag.
            if (movePosition == points.size() - 1 || isLastPoint) {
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
     * Same choice as handleCommonPress, but for a closed outline. There the last vertex sits at
     * size - 2 because the closing midpoint is last.
     */
    private void handleFinishPress(MotionEvent event) {
        LatLng latLng = aMap.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY()));
        if (pressCircle_isBig) {
            if (movePosition == 0 || isFirstPoint) {
                isFirstPoint = true;
                handleBigCircleIsFirtPoint(event, latLng);
            } else if (movePosition == points.size() - 2 || isLastPoint) {
                isLastPoint = true;
                handleBigCircleIsLastPoint(event, latLng);
            } else {
                handleBigCircleNotFirtPoint(event, latLng);
            }
        } else {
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
     * Handles a midpoint in the last entry, which joins the last vertex to points[0]. The first
     * move turns [.., Bk, S] into [.., Bk, mid(Bk,P), P, mid(B0,P)]; later moves replace those
     * three entries in place.
     */
    private void handleSmallCircleIsLastPoint(MotionEvent event, LatLng latLng) {
        LatLng centerLatlng = getCenterLatlng(points.get(movePosition - 1).getLatLng(), latLng);
        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawSmallCircle(centerLatlng, movePosition));
        points.add(movePosition, new DrawLatLng(centerLatlng, false));
        if (moveSign_center) {
            circleList.get(movePosition + 1).remove();
            circleList.remove(movePosition + 1);
            points.remove(movePosition + 1);
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
        } else {
            circleList.add(drawBigCircle(latLng, circleList.size()));
            points.add(new DrawLatLng(latLng, true));
            moveSign_center = true;
        }
        signMarkPosition = movePosition;
        drawSignMark(latLng);

        LatLng secondCenterLatlng = getCenterLatlng(points.get(0).getLatLng(), latLng);
        if (moveSign_right) {
            circleList.get(movePosition + 2).remove();
            circleList.remove(movePosition + 2);
            points.remove(movePosition + 2);
            circleList.add(movePosition + 2, drawSmallCircle(secondCenterLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(secondCenterLatlng, false));
        } else {
            circleList.add(drawSmallCircle(secondCenterLatlng, circleList.size()));
            points.add(new DrawLatLng(secondCenterLatlng, false));
            moveSign_right = true;
        }
        // A closed outline is refilled; an open one just gets its line redrawn.
        if (hasDrawFinish) {
            drawPolygon();
        } else {
            drawLine();
        }
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * Once a location arrives with a city code and a road, it picks the camera target in this
     * order: the first point of the first saved outline, then the intent coordinates, then the
     * device position. It zooms to 17 and reverse-geocodes the chosen point.
     */
    void location() {
        AMapUtil.getInstence().init(this, new AMapUtil.GetAMapListener() {

            @Override
            public void onMapListener(String err, AMapLocation aMapLocation, boolean isOk) {
                if (isOk) {
                    if (TextUtils.isEmpty(aMapLocation.getCityCode())) {
                        return;
                    }

                    if (TextUtils.isEmpty(aMapLocation.getRoad())) {
                        return;
                    }

                    //获取当前经纬度
                    LatLng latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    // Saved outlines take precedence, so an existing plot boundary is shown first.
                    if (histLstDt != null && histLstDt.size() > 0) {
                        List<DrawLatLng> d = histLstDt.get(0).getMyDLList();
                        LatLng l = d.get(0).getLatLng();
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(l, 17));
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(l, 17));
                        latSearchList(l.latitude, l.longitude);
                        return;
                    }

                    // Both intent coordinates must be non-zero; one zero value falls through to
                    // the device position.
                    if (!(latitudes == 0 || longitudes == 0)) {
                        LatLng latlng2 = new LatLng(latitudes, longitudes);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng2, 17));
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng2, 17));
                        latSearchList(latitudes, longitudes);
                        return;
                    }

                    latSearchList(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17));
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17));
                }
            }
        });

    }


    /**
     * Looks up the address of a point within 500 m and fills the two address lines. On success it
     * also stores the result for saving.
     */
    private void latSearchList(double latitude, double longitude) {
        try {

            // Privacy consent is recorded before GeocodeSearch is built; the AMap search SDK
            // checks it, and the constructor's AMapException is caught below.
            ServiceSettings.updatePrivacyShow(LandGisActivity.this, true, true); // 高德地图设置 是否 同意隐私 政策

            ServiceSettings.updatePrivacyAgree(LandGisActivity.this, true); // 高德地图设置 是否 同意隐私 政策

            GeocodeSearch geocodeSearch = new GeocodeSearch(this);

            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocodeSearch.getFromLocationAsyn(query);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            newResult = regeocodeResult;
                            // Line one joins province, city and district. Line two is the
                            // formatted address with that prefix cut off by length: if line one
                            // has 9 characters, line two starts at the tenth.
                            tvAddress1.setText(regeocodeResult.getRegeocodeAddress().getProvince() +
                                    regeocodeResult.getRegeocodeAddress().getCity() +
                                    regeocodeResult.getRegeocodeAddress().getDistrict()

                            );
                            tvAddress2.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress()
                                    .substring(tvAddress1.getText() != null ? tvAddress1.getText().length() : 0));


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


    /**
     * Handles the pick from the place search: moves the camera there, shows a single marker and
     * reverse-geocodes the place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the search request, its own result code and non-null data are handled.
        if (requestCode == REQUEST_PLACE && resultCode == InputTipsActivity.RESULT_CODE_INPUTTIPS && data != null) {
            Tip tip = data.getParcelableExtra("tip");
            // Tips without a name or a point are ignored, because the camera needs a coordinate.
            if (tip.getName() == null) {
                return;
            }

            LatLonPoint point = tip.getPoint();
            if (null == point) {
                return;
            }

            //从InputtipsActivity返回，并显示地图当前选中点
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 14f));
            // The first search creates a draggable marker; later searches move the existing one.
            if (cMarker == null) {
                cMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude())).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marke))).draggable(true));
            } else {
                cMarker.setPosition(new LatLng(point.getLatitude(), point.getLongitude()));
            }


            latSearchList(point.getLatitude(), point.getLongitude());

        }
    }

    /**
     * Rebuilds the circle markers after a full map clear. The list is emptied without calling
     * remove because the clear already took the markers off the map. The icon type follows each
     * entry's bigCircle flag, and titles match current indexes.
     */
    private void reloadDrawCircle() {
        circleList.clear();
        for (int i = 0; i < points.size(); i++) {
            DrawLatLng drawLatLng = points.get(i);
            Boolean bigCircle = drawLatLng.getBigCircle();
            if (bigCircle) {
                circleList.add(drawBigCircle(drawLatLng.getLatLng(), i));
            } else {
                circleList.add(drawSmallCircle(drawLatLng.getLatLng(), i));
            }
        }
    }


    /**
     * Closed-outline inner vertex: the same as the inner-vertex case of handleCommonPress, but it
     * ends by refilling the polygon.
     */
    private void handleBigCircleNotFirtPoint(MotionEvent event, LatLng latLng) {
        LatLng centerLatlng = getCenterLatlng(points.get(movePosition - 2).getLatLng(), latLng);
        circleList.get(movePosition - 1).remove();
        circleList.remove(movePosition - 1);
        points.remove(movePosition - 1);
        circleList.add(movePosition - 1, drawSmallCircle(centerLatlng, movePosition - 1));
        points.add(movePosition - 1, new DrawLatLng(centerLatlng, false));

        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawBigCircle(latLng, movePosition));
        points.add(movePosition, new DrawLatLng(latLng, true));
        signMarkPosition = movePosition;
        drawSignMark(latLng);

        LatLng centerLatlng1 = getCenterLatlng(points.get(movePosition + 2).getLatLng(), latLng);
        circleList.get(movePosition + 1).remove();
        circleList.remove(movePosition + 1);
        points.remove(movePosition + 1);
        circleList.add(movePosition + 1, drawSmallCircle(centerLatlng1, movePosition + 1));
        points.add(movePosition + 1, new DrawLatLng(centerLatlng1, false));
        drawPolygon();
    }

    /**
     * Closed-outline first vertex. The last entry is the closing midpoint and is recomputed
     * against points[size-2], the last vertex. Example: dragging B0 of [B0,S1,B2,S3] to P gives
     * [P, mid(B2,P), B2, mid(B2,P)].
     */
    private void handleBigCircleIsFirtPoint(MotionEvent event, LatLng latLng) {
        LatLng centerLatlng = getCenterLatlng(points.get(points.size() - 2).getLatLng(), latLng);
        circleList.get(circleList.size() - 1).remove();
        circleList.remove(circleList.size() - 1);
        circleList.add(drawSmallCircle(centerLatlng, circleList.size()));
        points.remove(points.size() - 1);
        points.add(new DrawLatLng(centerLatlng, false));

        circleList.get(0).remove();
        circleList.remove(0);
        points.remove(0);
        circleList.add(0, drawBigCircle(latLng, 0));
        points.add(0, new DrawLatLng(latLng, true));
        signMarkPosition = movePosition;
        drawSignMark(latLng);

        LatLng centerLatlng1 = getCenterLatlng(points.get(2).getLatLng(), latLng);
        circleList.get(1).remove();
        circleList.remove(1);
        points.remove(1);
        circleList.add(1, drawSmallCircle(centerLatlng1, 1));
        points.add(1, new DrawLatLng(centerLatlng1, false));
        drawPolygon();
    }

    /**
     * Same as handleSmallCircleNotLastPoint, except that the first midpoint is anchored on
     * points[0], which is also movePosition - 1 when movePosition is 1.
     */
    private void handleSmallCircleIsFirstPoint(MotionEvent event, LatLng latLng) {
        Point startPoint = aMap.getProjection().toScreenLocation(points.get(0).getLatLng());
        Point currentPoint = new Point(CommonUtil.avg(startPoint.x, (int) event.getX()), CommonUtil.avg(startPoint.y, (int) event.getY()));
        LatLng firstCenterLatlng = aMap.getProjection().fromScreenLocation(currentPoint);
        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawSmallCircle(firstCenterLatlng, movePosition));
        points.add(movePosition, new DrawLatLng(firstCenterLatlng, false));

        if (moveSign_center) {
            circleList.get(movePosition + 1).remove();
            circleList.remove(movePosition + 1);
            points.remove(movePosition + 1);
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
        } else {
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
            moveSign_center = true;
        }
        signMarkPosition = movePosition;
        drawSignMark(latLng);
        LatLng temp;
        if (moveSign_right) {
            // Once the second midpoint exists, the original next vertex has shifted to
            // movePosition + 3.
            temp = points.get(movePosition + 3).getLatLng();
        } else {
            temp = points.get(movePosition + 2).getLatLng();
        }
        Point startPoint2 = aMap.getProjection().toScreenLocation(temp);
        Point currentPoint2 = new Point(CommonUtil.avg(startPoint2.x, (int) event.getX()), CommonUtil.avg(startPoint2.y, (int) event.getY()));
        LatLng secondCenterLatlng = aMap.getProjection().fromScreenLocation(currentPoint2);
        if (moveSign_right) {
            circleList.get(movePosition + 2).remove();
            circleList.remove(movePosition + 2);
            points.remove(movePosition + 2);
            circleList.add(movePosition + 2, drawSmallCircle(secondCenterLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(secondCenterLatlng, false));
        } else {
            circleList.add(movePosition + 2, drawSmallCircle(secondCenterLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(secondCenterLatlng, false));
            moveSign_right = true;
        }
        if (hasDrawFinish) {
            drawPolygon();
        } else {
            drawLine();
        }
    }

    /**
     * Splits an inner edge as the finger moves. Example: dragging S3 of [B0,S1,B2,S3,B4] to P
     * first gives [B0,S1,B2,mid(B2,P),P,mid(B4,P),B4]. Later moves replace those three entries,
     * and the original next vertex is then read at movePosition + 3.
     */
    private void handleSmallCircleNotLastPoint(MotionEvent event, LatLng latLng) {
        Point startPoint = aMap.getProjection().toScreenLocation(points.get(movePosition - 1).getLatLng());
        Point currentPoint = new Point(CommonUtil.avg(startPoint.x, (int) event.getX()), CommonUtil.avg(startPoint.y, (int) event.getY()));
        LatLng firstCenterLatlng = aMap.getProjection().fromScreenLocation(currentPoint);
        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawSmallCircle(firstCenterLatlng, movePosition));
        points.add(movePosition, new DrawLatLng(firstCenterLatlng, false));
        if (moveSign_center) {
            circleList.get(movePosition + 1).remove();
            circleList.remove(movePosition + 1);
            points.remove(movePosition + 1);
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
        } else {
            circleList.add(movePosition + 1, drawBigCircle(latLng, movePosition + 1));
            points.add(movePosition + 1, new DrawLatLng(latLng, true));
            moveSign_center = true;
        }
        signMarkPosition = movePosition;
        drawSignMark(latLng);
        LatLng temp;
        if (moveSign_right) {
            temp = points.get(movePosition + 3).getLatLng();
        } else {
            temp = points.get(movePosition + 2).getLatLng();
        }
        Point startPoint2 = aMap.getProjection().toScreenLocation(temp);
        Point currentPoint2 = new Point(CommonUtil.avg(startPoint2.x, (int) event.getX()), CommonUtil.avg(startPoint2.y, (int) event.getY()));
        LatLng secondCenterLatlng = aMap.getProjection().fromScreenLocation(currentPoint2);
        if (moveSign_right) {
            circleList.get(movePosition + 2).remove();
            circleList.remove(movePosition + 2);
            points.remove(movePosition + 2);
            circleList.add(movePosition + 2, drawSmallCircle(secondCenterLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(secondCenterLatlng, false));
        } else {
            circleList.add(movePosition + 2, drawSmallCircle(secondCenterLatlng, movePosition + 2));
            points.add(movePosition + 2, new DrawLatLng(secondCenterLatlng, false));
            moveSign_right = true;
        }
        if (hasDrawFinish) {
            drawPolygon();
        } else {
            drawLine();
        }
    }

    /**
     * Closed-outline last vertex. The midpoint before it comes from the vertex two entries back,
     * and the closing midpoint after it is rebuilt between the new position and points[0].
     */
    private void handleBigCircleIsLastPoint(MotionEvent event, LatLng latLng) {
        Point startPoint = aMap.getProjection().toScreenLocation(points.get(movePosition - 2).getLatLng());
        Point currentPoint = new Point(CommonUtil.avg(startPoint.x, (int) event.getX()), CommonUtil.avg(startPoint.y, (int) event.getY()));
        LatLng firstCenterLatlng = aMap.getProjection().fromScreenLocation(currentPoint);
        circleList.get(movePosition - 1).remove();
        circleList.remove(movePosition - 1);
        points.remove(movePosition - 1);
        circleList.add(movePosition - 1, drawSmallCircle(firstCenterLatlng, movePosition - 1));
        points.add(movePosition - 1, new DrawLatLng(firstCenterLatlng, false));

        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawBigCircle(latLng, movePosition));
        points.add(movePosition, new DrawLatLng(latLng, true));
        signMarkPosition = movePosition;
        drawSignMark(latLng);

        Point startPoint2 = aMap.getProjection().toScreenLocation(points.get(0).getLatLng());
        Point currentPoint2 = new Point(CommonUtil.avg(startPoint2.x, (int) event.getX()), CommonUtil.avg(startPoint2.y, (int) event.getY()));
        LatLng secondCenterLatlng = aMap.getProjection().fromScreenLocation(currentPoint2);
        circleList.get(movePosition + 1).remove();
        circleList.remove(movePosition + 1);
        points.remove(movePosition + 1);
        circleList.add(movePosition + 1, drawSmallCircle(secondCenterLatlng, movePosition + 1));
        points.add(movePosition + 1, new DrawLatLng(secondCenterLatlng, false));
        drawPolygon();
    }

}
