/*
 * Shows the farming scheme recommended for one calendar entry: the crop, plot, growth stage,
 * environmental ranges, remarks, and the photos and videos attached to the scheme. onInitIntent
 * reads the calendar id and execution status from the launching intent. initFarmingRecommendData
 * fetches the scheme by that id, and setViewData fills the views from the response. The two status
 * buttons open AddFarmingActivity; setStatus decides which of them stays usable. A
 * DayFarmingStateChange event received on the main thread marks the entry as done while the screen
 * is open.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PhotoListShowAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecommendFarmingPlanBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 方案推荐界面
 */
public class PlantingReferenceRecommendActivity extends BaseActivity {


    @BindView(R.id.dev_state1)
    TextView devState1;
    @BindView(R.id.dev_state2)
    TextView devState2;
    @BindView(R.id.dev_state3)
    TextView devState3;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.stateName)
    TextView stateName;
    @BindView(R.id.expandView)
    LinearLayout expandView;
    @BindView(R.id.farming_name_1)
    TextView farmingName1;
    @BindView(R.id.farming_state)
    TextView farmingState;
    @BindView(R.id.farming_state1)
    TextView farmingState1;
    @BindView(R.id.farming_date)
    TextView farmingDate;
    @BindView(R.id.farming_desp)
    TextView farmingDesp;
    @BindView(R.id.item_land)
    LinearLayout itemLand;
    @BindView(R.id.tv_status_1)
    TextView tvStatus1;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
    @BindView(R.id.tv_status_3)
    TextView tvStatus3;
    @BindView(R.id.tv_status_4)
    TextView tvStatus4;
    @BindView(R.id.tv_status_5)
    TextView tvStatus5;
    @BindView(R.id.tv_status_6)
    TextView tvStatus6;
    @BindView(R.id.tv_status_7)
    TextView tvStatus7;
    @BindView(R.id.tv_status_8)
    TextView tvStatus8;
    @BindView(R.id.tv_status_9)
    TextView tvStatus9;
    @BindView(R.id.tv_status_10)
    TextView tvStatus10;
    @BindView(R.id.tv_status_11)
    TextView tvStatus11;
    @BindView(R.id.tv_status_21)
    TextView tvStatus21;
    @BindView(R.id.tv_status_31)
    TextView tvStatus31;
    @BindView(R.id.tv_status_41)
    TextView tvStatus41;
    @BindView(R.id.tv_status_51)
    TextView tvStatus51;
    @BindView(R.id.tv_status_61)
    TextView tvStatus61;
    @BindView(R.id.tv_status_71)
    TextView tvStatus71;
    @BindView(R.id.tv_status_81)
    TextView tvStatus81;
    @BindView(R.id.tv_status_91)
    TextView tvStatus91;
    @BindView(R.id.tv_status_101)
    TextView tvStatus101;
    @BindView(R.id.item_video)
    RecyclerView itemVideo;
    @BindView(R.id.item_pic)
    RecyclerView itemPic;
    @BindView(R.id.tv_status_1_ye)
    TextView tvStatus1Ye;
    @BindView(R.id.tv_status_1_ye1)
    TextView tvStatus1Ye1;
    @BindView(R.id.landNo)
    TextView landNo;
    @BindView(R.id.cropImg)
    RoundImageView cropImg;
    @BindView(R.id.cropName)
    TextView cropName;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_land_recommend, null);
    }

    /**
     * Appended to the request path in initFarmingRecommendData and read only from the intent, so
     * it is null when the extra is missing.
     */
    private String calendarId;
    private int executorStatus; // 执行状态：0未执行，1已完成，其余为已忽略


    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        calendarId = getIntent().getStringExtra(IntentConstant.INTENT_CALENDARID);
        executorStatus = getIntent().getIntExtra(IntentConstant.INTENT_EXECUTORSTATUS, 0);
        // Registration is paired with the unregister in onDestroy, so the subscriber method below
        // only receives events while this activity exists.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("方案推荐");
        // setStatus reads executorStatus, so it depends on onInitIntent having already copied that
        // value from the intent.
        setStatus();
    }

    @Override
    protected void onInitData() {

        initFarmingRecommendData();
    }

    private void initFarmingRecommendData() {
        // before() is balanced by after() in both the error and success callbacks, so each request
        // that finishes calls it exactly once.
        before();
        // The request is tagged with this activity, so OkGo can identify it by that tag. The
        // generic type makes the body arrive as a BaseModel wrapping a RecommendFarmingPlanBean.
        OkGo.<BaseModel<RecommendFarmingPlanBean>>get("https://api.agri-service.example/" + ApiConstant.ACTION_SCHEMERECOMMEND + calendarId)
                .tag(this)
                .execute(new MyCallback<BaseModel<RecommendFarmingPlanBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<RecommendFarmingPlanBean>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<RecommendFarmingPlanBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only a successful body with non-null data reaches setViewData. A
                        // successful body without data passes the server message to tos. An
                        // unsuccessful body only ends the before/after pair.
                        if (response.body().success) {
                            if (response.body().data != null) {
                                RecommendFarmingPlanBean recommendFarmingPlanBean = response.body().data;
                                setViewData(recommendFarmingPlanBean);

                            } else {
                                tos(response.body().message);
                            }
                        }
                    }
                });
    }


    @OnClick(R.id.tv_title_bar_center)
    void closeBack() {
        click2Back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both buttons are made visible, and then the status picks which one is usable. With 0, only
     * farmingState is disabled and greyed. With 1, farmingState becomes enabled and blue, while
     * farmingState1 is disabled and labelled as done. Any other value disables both, greys
     * farmingState and labels farmingState1 as ignored. Nothing here re-enables farmingState1, so
     * after a change to 1 it stays disabled.
     */
    private void setStatus() {
        farmingState.setVisibility(View.VISIBLE);
        farmingState1.setVisibility(View.VISIBLE);
        if (executorStatus == 0) {
            farmingState.setBackgroundResource(R.drawable.shape_round_corner_gary1);
            farmingState.setEnabled(false);
            farmingState.setClickable(false);
        } else if (executorStatus == 1) {
            farmingState.setBackgroundResource(R.drawable.shape_round_corner_blue3);
            farmingState.setEnabled(true);
            farmingState.setClickable(true);
            farmingState1.setClickable(false);
            farmingState1.setText("已完成");
            farmingState1.setEnabled(false);
        } else {
            farmingState1.setText("已忽略");
            farmingState.setBackgroundResource(R.drawable.shape_round_corner_gary1);
            farmingState.setEnabled(false);
            farmingState.setClickable(false);
            farmingState1.setEnabled(false);
            farmingState1.setClickable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DayFarmingStateChange(EventCenter.DayFarmingStateChange e) {
        executorStatus = 1;
        setStatus();
    }


    /**
     * Forwards the same calendar id, task type, farming id and current day that launched this
     * screen. The int extras default to 1 when absent. Detail mode is always on. The editable flag
     * is true only for farmingState1, so tapping farmingState opens the task read-only.
     */
    @OnClick({R.id.farming_state, R.id.farming_state1})
    void go2Task(View view) {
        Intent intent = new Intent(this, AddFarmingActivity.class);
        intent.putExtra(IntentConstant.INTENT_SHOWDETAIL, true);
        intent.putExtra(IntentConstant.INTENT_TASKTYPE, getIntent().getIntExtra(IntentConstant.INTENT_TASKTYPE, 1));
        intent.putExtra(IntentConstant.INTENT_CALENDARID, getIntent().getStringExtra(IntentConstant.INTENT_CALENDARID));
        intent.putExtra(IntentConstant.INTENT_FARMINGID, getIntent().getIntExtra(IntentConstant.INTENT_FARMINGID, 1));
        intent.putExtra(IntentConstant.INTENT_CURRENTDAY, getIntent().getStringExtra(IntentConstant.INTENT_CURRENTDAY));
        intent.putExtra(IntentConstant.INTENT_EDITABLE, view.getId() != R.id.farming_state);
        forward2(intent);
    }

    private void setViewData(RecommendFarmingPlanBean entity) {
        cropName.setText("种植作物：" + entity.getCropName());
        landNo.setText("种植地块名：" + entity.getPlotName());
        devState1.setText("所属生育期：" + entity.getLifecycleName());
        // Shown as executed days over total days; for example, executorDay 12 and countDay 90 give
        // "生长天数：12/90".
        devState2.setText("生长天数：" + entity.getExecutorDay() + "/" + entity.getCountDay());
        devState3.setText("适配方案：" + entity.getOperatingName());

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land) //图片加载出来前，显示的图片
                .fallback(R.drawable.bg_default_land) //url为空的时候,显示的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .error(R.drawable.bg_err_land); //图片加载失败后，显示的图片
        // A null lifecycle picture is passed to Glide as an empty string rather than null.
        Glide.with(this)
                .load(entity.getLifecyclePicture() == null ? "" : entity.getLifecyclePicture()
                        ).apply(requestOptions)
                .into(cropImg);

        title.setText("适应环境及周期");
        // The heading text comes from the scheme's execution time, not from a fixed label.
        stateName.setText(entity.getExecutorTime());

        tvStatus1.setText("白天-土壤温度(℃)  ");
        tvStatus2.setText("土壤湿度(%RH)  ");
        tvStatus3.setText("土壤EC值(mS/cm)  ");
        tvStatus4.setText("土壤PH值  ");
        tvStatus5.setText("白天-空气温度(℃)  ");
        tvStatus6.setText("夜晚-空气温度(℃)  ");
        tvStatus7.setText("空气湿度(%RH)  ");
        tvStatus9.setText("光照强度(LUX)  ");
        tvStatus10.setText("二氧化碳浓度(PPM)  ");

        // Each value row pairs with the label set above (tvStatus11 with tvStatus1, tvStatus21
        // with tvStatus2, and so on) and shows the minimum and maximum from the bean.
        tvStatus11.setText(": " +
                formatRange(entity.getSoilTemperature(), entity.getSoilTemperatureMax())
        );

        tvStatus21.setText(": " +
                formatRange(entity.getSoilMoisture(), entity.getSoilMoistureMax())
        );

        tvStatus31.setText(": " + formatRange(entity.getSoilEc(), entity.getSoilEcMax())
        );

        tvStatus41.setText(": " + formatRange(entity.getSoilPh(), entity.getSoilPhMax())
        );

        tvStatus51.setText(": " + formatRange(entity.getAirTemperature(), entity.getAirTemperatureMax())
        );

        tvStatus61.setText(": " + formatRange(entity.getNightAirTemperature(), entity.getNightAirTemperatureMax())
        );

        tvStatus71.setText(": " + formatRange(entity.getAirMoisture(),  entity.getAirMoistureMax())
        );

        tvStatus91.setText(": " + formatRange(entity.getLightIntensity(), entity.getLightIntensityMax())
        );

        tvStatus101.setText(": " + formatRange(entity.getCo2Concentration(), entity.getCo2ConcentrationMax())
        );
        // Both of these views are hidden, so only the label/value rows set above remain visible in
        // this block.
        tvStatus1Ye1.setVisibility(View.GONE);
        tvStatus1Ye.setVisibility(View.GONE);

        farmingName1.setText(entity.getOperatingName());
        farmingDesp.setText(entity.getRemarks());
        // 照片
        initPhotoList(itemPic, entity.getPhotoMedia());
        // 视频
        initVideoList(itemVideo, entity.getVideoMedia());
    }

    /**
     * Each bound is rendered independently with Double.toString, and a null bound becomes "--".
     * For example, (18.0, 25.0) gives "18.0 ~ 25.0", and (null, 30.0) gives "-- ~ 30.0".
     */
    private String formatRange(Double v1, Double v2) {
        return (v1 == null ? "--" : v1.toString()) + " ~ " + (v2 == null ? "--" : v2.toString());
    }

    private void initPhotoList(RecyclerView recyclerView, final List<LocalMedia> selectMedia) {
        // A null or empty list returns before any adapter is attached, so the RecyclerView keeps
        // whatever visibility the layout gave it.
        if (selectMedia == null) return;
        if (selectMedia.size() == 0) return;

        // One list is shared by every click on this grid and is refilled with a single path each
        // time, so the dialog always opens with just the tapped image.
        final List<String> imageUrls = new ArrayList<>();

        // Nested scrolling is turned off so the three-column grid scrolls with its parent rather
        // than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PhotoListShowAdapter photoListAdapter = new PhotoListShowAdapter();
        // setEdit(false) puts the adapter in display-only mode for this screen.
        photoListAdapter.setEdit(false);
        photoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMedia localMedia = (LocalMedia) adapter.getItem(position);
                // The compressed path, not the original path, is what gets previewed. Taps on
                // items whose compressed path fails MyTextUtils.isNotNull do nothing.
                if (MyTextUtils.isNotNull(localMedia.getCompressPath())) {
                    imageUrls.clear();
                    imageUrls.add(localMedia.getCompressPath());
                    new ImgViewpagerDialog(PlantingReferenceRecommendActivity.this, imageUrls).show();
                }
            }
        });
        recyclerView.setAdapter(photoListAdapter);
        // The adapter receives the caller's list itself, so the grid shows the bean's own media
        // list.
        photoListAdapter.setNewData(selectMedia);
        photoListAdapter.notifyDataSetChanged();
        if (selectMedia.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds the same three-column, non-editable grid as initPhotoList, but a tap plays the item
     * instead of previewing it.
     */
    private void initVideoList(RecyclerView recyclerView, final List<LocalMedia> selectMedia) {
        if (selectMedia == null) return;
        if (selectMedia.size() == 0) return;

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PhotoListShowAdapter photoListAdapter = new PhotoListShowAdapter();
        photoListAdapter.setEdit(false);
        photoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PlantingReferenceRecommendActivity.this, SingleVideoDialogActivity.class);
                // Uses the item's path under the "url" extra, indexed into the captured list, so
                // the position must match the list handed to setNewData below.
                intent.putExtra("url", selectMedia.get(position).getPath());
                startActivity(intent);
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
            }
        });

        recyclerView.setAdapter(photoListAdapter);
        photoListAdapter.setNewData(selectMedia);
        photoListAdapter.notifyDataSetChanged();

        if (selectMedia.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

    }
}
