/*
 * Shows the recommended farming plan for one calendar entry and lets the user open the matching
 * farming task or ignore the recommendation. onInitIntent reads the calendar id and executor
 * status from the launching intent and registers with EventBus. onInitView sets up the environment
 * and standard lists. onInitData then requests the plan by calendar id, and setViewData spreads a
 * successful reply over text views, both lists and a video fragment. go2Task either forwards the
 * launching intent's extras to AddFarmingActivity or sends an ignore request that posts an
 * AddFarmingPlanChange event and leaves the screen.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PhotoListShowAdapter;
import com.cyletor.agr.adapter.PlantingReferenceRecommendEnvironmentsAdapter;
import com.cyletor.agr.adapter.PlantingReferenceStandardAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecommendFarmingPlanV2Bean;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 种植参考的方案推荐
 */
public class PlantingReferenceRecommendV3Activity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Adapter for the environment list. initAdapter creates it and setViewData fills it, so
     * initAdapter must have run before any reply arrives.
     */
    private PlantingReferenceRecommendEnvironmentsAdapter mAdapter;
    @BindView(R.id.rlv_crop_enviroinment)
    RecyclerView rlvCropEnviroinment;
    @BindView(R.id.farming_name_1)
    TextView farmingName1;
    @BindView(R.id.farming_desp)
    TextView farmingDesp;
    @BindView(R.id.item_video)
    RecyclerView itemVideo;
    @BindView(R.id.expandView)
    LinearLayout expandView;
    @BindView(R.id.item_land)
    LinearLayout itemLand;
    @BindView(R.id.farming_date)
    TextView farmingDate;
    @BindView(R.id.farming_state1)
    TextView farmingState1;
    @BindView(R.id.bt_ignore)
    Button btIgnore;
    @BindView(R.id.farming_state)
    TextView farmingState;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.video_frame)
    FrameLayout videoFrame;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_task_date)
    TextView tvTaskDate;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.iv_farming)
    ImageView ivFarming;
    @BindView(R.id.ll_farming)
    LinearLayout llFarming;
    @BindView(R.id.item_standard)
    RecyclerView itemStandard;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    private String calendarId;
    /**
     * Executor state: 0 none, 1 done, 2 ignored, per the ignore method's comment. setStatus treats
     * any value other than 0 or 1 as ignored.
     */
    private int executorStatus;
    private PlantingReferenceStandardAdapter standardAdapter;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v3_land_recommend, null);
    }

    @Override
    protected void onInitIntent() {
        calendarId = getIntent().getStringExtra(IntentConstant.INTENT_CALENDARID);
        // If the extra is absent the value is 0, so the entry reads as not executed.
        executorStatus = getIntent().getIntExtra(IntentConstant.INTENT_EXECUTORSTATUS, 0);

        // Registration is paired with unregister in onDestroy. EventBus rejects a second
        // registration of the same object and requires a subscriber method, which
        // DayFarmingStateChange provides.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("方案推荐");

        // Runs before onInitData's request, so both adapters exist by the time setViewData uses
        // them.
        initAdapter();
    }

    private void setVideo(LocalMedia localMedia) {
        // The fragment gets the compressed path as its image and the original path as its release
        // information.
        RecommendVideosModel recommendVideosModel = new RecommendVideosModel();
        recommendVideosModel.setVideoImage(localMedia.getCompressPath());
        recommendVideosModel.setReleaseInformation(localMedia.getPath());

        NetVideoFragment videoFragment = NetVideoFragment.newInstance(recommendVideosModel);
        // replace() removes any earlier fragment in video_frame, so only one video fragment is
        // shown. The commit runs asynchronously, and may come from a network callback after the
        // activity saved its state, so state loss is allowed.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_frame, videoFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onInitData() {
        initFarmingRecommendData();
    }

    private void initAdapter() {
        // Vertical linear list with no reversed layout.
        rlvCropEnviroinment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PlantingReferenceRecommendEnvironmentsAdapter();
        // New environment rows fade in as they are bound.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvCropEnviroinment.setAdapter(mAdapter);

        itemStandard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        standardAdapter = new PlantingReferenceStandardAdapter();
        itemStandard.setAdapter(standardAdapter);
    }

    /**
     * 获取农事推荐信息
     */
    private void initFarmingRecommendData() {
        // before() is matched by after() in both the success callback and the error callback.
        before();
        // The path is an action constant followed by the calendar id. tag(this) labels the request
        // with this activity so it can be cancelled by that tag.
        GetRequest<BaseModel<RecommendFarmingPlanV2Bean>> request = OkGo.<BaseModel<RecommendFarmingPlanV2Bean>>get("https://api.farm.example/" + ApiConstant.ACTION_SCHEMERECOMMEND + calendarId).tag(this);
        request.execute(new MyCallback<BaseModel<RecommendFarmingPlanV2Bean>>() {
            @Override
            public void onSuccess(Response<BaseModel<RecommendFarmingPlanV2Bean>> response) {
                after();
                KLog.e("11" + response.body());
                // When success is false only after() runs and nothing else is shown. When success
                // is true but data is null, the server's message is shown instead.
                if (response.body().success) {
                    if (response.body().data != null) {
                        RecommendFarmingPlanV2Bean farminInfo = response.body().data;
                        setViewData(farminInfo);
                    } else {
                        tos(response.body().message);
                    }
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        click2Back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setStatus() {
        // Both buttons become visible first. After that, status 0 greys out and disables
        // farmingState; status 1 makes farmingState blue and clickable and locks farmingState1
        // with a done label; any other value disables both.
        farmingState.setVisibility(View.VISIBLE);
        farmingState1.setVisibility(View.VISIBLE);
        // 未执行 已执行 已忽略
        if (executorStatus == 0) { //未执行
            farmingState.setBackgroundResource(R.drawable.shape_round_corner_gary1);
            farmingState.setEnabled(false);
            farmingState.setClickable(false);
        } else if (executorStatus == 1) {//已执行
            farmingState.setBackgroundResource(R.drawable.shape_round_corner_blue3);
            farmingState.setClickable(true);
            farmingState1.setClickable(false);
            farmingState1.setText("已完成");
            farmingState1.setEnabled(false);
        } else { //已忽略
            farmingState1.setText("已忽略");
            farmingState.setBackgroundResource(R.drawable.shape_round_corner_gary1);
            farmingState.setEnabled(false);
            farmingState.setClickable(false);
            farmingState1.setEnabled(false);
            farmingState1.setClickable(false);
        }
    }

    /**
     * Runs on the main thread. Any DayFarmingStateChange sets the status to done whatever the
     * event holds, and it does not redraw the buttons itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DayFarmingStateChange(EventCenter.DayFarmingStateChange changeEvent) {
        executorStatus = 1;
    }

    /**
     * Both state views open the task screen; bt_ignore sends the ignore request.
     */
    @OnClick({R.id.farming_state, R.id.farming_state1, R.id.bt_ignore})
    void go2Task(View view) {
        switch (view.getId()) {
            case R.id.farming_state:
            case R.id.farming_state1: {
                Intent intent = new Intent(this, AddFarmingActivity.class);
                intent.putExtra(IntentConstant.INTENT_SHOWDETAIL, true);
                // The task type and farming id fall back to 1 when the launching intent lacks
                // them, while the calendar id and current day are passed on as found, possibly
                // null.
                intent.putExtra(IntentConstant.INTENT_TASKTYPE, getIntent().getIntExtra(IntentConstant.INTENT_TASKTYPE, 1));
                intent.putExtra(IntentConstant.INTENT_CALENDARID, getIntent().getStringExtra(IntentConstant.INTENT_CALENDARID));
                intent.putExtra(IntentConstant.INTENT_FARMINGID, getIntent().getIntExtra(IntentConstant.INTENT_FARMINGID, 1));
                intent.putExtra(IntentConstant.INTENT_CURRENTDAY, getIntent().getStringExtra(IntentConstant.INTENT_CURRENTDAY));
                // Tapping farming_state opens the task read-only (false). Tapping farming_state1
                // opens it editable (true).
                intent.putExtra(IntentConstant.INTENT_EDITABLE, view.getId() != R.id.farming_state); //是否编辑，true：可编辑
                forward2(intent);
            }
            break;
            case R.id.bt_ignore: {
                ignoreFarmingRecommendData();
            }
            break;
        }
    }

    /**
     * 忽略农事推荐
     * executorStatus:(0：无状态,1：完成 2:忽略)
     */
    private void ignoreFarmingRecommendData() {
        // The path is the ignore action, then status 2, then a slash, then the calendar id; a
        // calendar id of 15 gives an ending of 2/15.
        GetRequest<BaseModel<Object>> request = OkGo.<BaseModel<Object>>get("https://api.farm.example/" + ApiConstant.ACTION_FARMING_IGNOREFARMING+"2"+"/"+ calendarId).tag(this);
        request.execute(new MyCallback<BaseModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Success alone is not enough: data must also be non-null before the toast,
                    // the event and the exit happen.
                    if (response.body().data != null) {
                        tos("已忽略");
                        //添加完成忽略的任务
                        EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                        back();
                    } else {
                        tos(response.body().message);
                    }
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }


    private void setViewData(RecommendFarmingPlanV2Bean farmingRecommend) {
        tvSelectType.setText(farmingRecommend.getLifecycleName());
        // The day is inserted into the label; an executorDay of 12 gives 种植第12天.
        tvTaskDate.setText("种植第"+farmingRecommend.getExecutorDay()+"天");
        // setNewData replaces the whole environment list rather than appending to it.
        mAdapter.setNewData(farmingRecommend.getEnvironments());


        farmingName1.setText(farmingRecommend.getOperatingName());
        RecommendFarmingPlanV2Bean.PlantingOperatingTemplateBean plantingOperatingTemplate = farmingRecommend.getPlantingOperatingTemplate();
        // With no operating template, the description, the remarks and the video frame keep
        // whatever they showed before.
        if (plantingOperatingTemplate!=null){
            farmingDesp.setText(plantingOperatingTemplate.getOperatingName());
            tvRemarks.setText(plantingOperatingTemplate.getRemarks());

            List<RecommendFarmingPlanV2Bean.PlantingOperatingTemplateBean.FilesBean> files = plantingOperatingTemplate.getFiles();
            // A video is shown only when the files list has at least one entry, and it uses the
            // first entry of getVideoMedia.
            if (files != null&&files.size()>0) {
                setVideo(plantingOperatingTemplate.getVideoMedia().get(0));
            }

        }

        RecommendFarmingPlanV2Bean.PlantingStandardPlanTemplateBean plantingStandardPlanTemplate =farmingRecommend.getPlantingStandardPlanTemplate();
        if (plantingStandardPlanTemplate!=null){
            // When details are null, the standard list keeps its earlier rows.
            if (plantingStandardPlanTemplate.getDetails()!=null){
                standardAdapter.setNewData(plantingStandardPlanTemplate.getDetails());
                standardAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Joins the two bounds with a tilde and shows a null bound as two dashes; 12.0 and null give
     * "12.0 ~ --".
     */
    private String formatRange(Double min, Double max) {
        String minStr = min == null ? "--" : min.toString();
        String maxStr = max == null ? "--" : max.toString();
        return minStr + " ~ " + maxStr;
    }

    private void initPhotoList(RecyclerView photoRecycle, List<LocalMedia> selectMedia) {
        // A null or empty list returns at once, leaving the recycler's adapter and visibility
        // unchanged.
        if (selectMedia != null) {
            if (selectMedia.size() == 0) {
                return;
            }
            // One list is reused for every tap and cleared each time, so the dialog shows only the
            // tapped image.
            List<String> list = new ArrayList<>();
            photoRecycle.setNestedScrollingEnabled(false);
            // Three-column grid with nested scrolling off, so the grid scrolls with the enclosing
            // layout.
            photoRecycle.setLayoutManager(new GridLayoutManager(this, 3));
            PhotoListShowAdapter showAdapter = new PhotoListShowAdapter();
            showAdapter.setEdit(false);
            showAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    LocalMedia localMedia = (LocalMedia) adapter.getItem(position);
                    // A tapped item without a compressed path opens nothing.
                    if (MyTextUtils.isNotNull(localMedia.getCompressPath())) {
                        list.clear();
                        list.add(localMedia.getCompressPath());

                        new ImgViewpagerDialog(PlantingReferenceRecommendV3Activity.this, list).show();
                    }
                }
            });
            photoRecycle.setAdapter(showAdapter);
            showAdapter.setNewData(selectMedia);
            showAdapter.notifyDataSetChanged();
            if (selectMedia.size() == 0) {
                photoRecycle.setVisibility(View.GONE);
            } else {
                photoRecycle.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Works like initPhotoList, but tapping an item opens SingleVideoDialogActivity with the
     * item's original path instead of an image dialog.
     */
    private void initVideoList(RecyclerView videoRecycle, List<LocalMedia> selectMedia) {
        if (selectMedia != null) {
            if (selectMedia.size() == 0) {
                return;
            }
            videoRecycle.setNestedScrollingEnabled(false);
            videoRecycle.setLayoutManager(new GridLayoutManager(this, 3));
            PhotoListShowAdapter showAdapter = new PhotoListShowAdapter();
            showAdapter.setEdit(false);
            showAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(PlantingReferenceRecommendV3Activity.this, SingleVideoDialogActivity.class);
                    // position indexes selectMedia, the same list given to the adapter, under the
                    // extra key "url".
                    intent.putExtra("url", selectMedia.get(position).getPath());
                    startActivity(intent);
                }
            });
            videoRecycle.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                }
            });

            videoRecycle.setAdapter(showAdapter);
            showAdapter.setNewData(selectMedia);
            showAdapter.notifyDataSetChanged();
            if (selectMedia.size() == 0) {
                videoRecycle.setVisibility(View.GONE);
            } else {
                videoRecycle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void phoneLandscape(boolean isLandscape) {

    }
}
