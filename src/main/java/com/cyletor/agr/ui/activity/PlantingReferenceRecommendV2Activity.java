/*
 * Shows the recommended farming plan for one calendar entry. onInitIntent reads the calendar id
 * and executor status from the launching Intent and registers with EventBus. onInitView sets the
 * title, the environments list and the two action buttons. onInitData requests the plan over HTTP,
 * and setViewData fills the views on success; it relies on mAdapter from initAdapter, so view
 * setup must precede the response. executorStatus is shared state: setStatus turns it into button
 * appearance, and a DayFarmingStateChange event sets it to 1 and reapplies it. Either button opens
 * AddFarmingTaskActivity with extras copied from the launching Intent.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cyletor.agr.adapter.PlantingReferenceRecommendEnvironmentsAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecommendFarmingPlanV2Bean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantingReferenceRecommendV2Activity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.cropName)
    TextView cropName;
    @BindView(R.id.landNo)
    TextView landNo;
    @BindView(R.id.dev_state1)
    TextView devState1;
    @BindView(R.id.dev_state2)
    TextView devState2;
    @BindView(R.id.dev_state3)
    TextView devState3;
    @BindView(R.id.cropImg)
    RoundImageView cropImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.stateName)
    TextView stateName;
    @BindView(R.id.rlv_crop_enviroinment)
    RecyclerView rlvCropEnviroinment;
    @BindView(R.id.farming_state)
    TextView farmingState;
    @BindView(R.id.farming_date)
    TextView farmingDate;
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
    @BindView(R.id.farming_state1)
    TextView farmingState1;
    /**
     * Calendar entry id from the Intent, appended to the request path. go2Task reads the same
     * extra again from the Intent instead of using this field.
     */
    private String calendarId;
    /**
     * Selects one of three button states in setStatus: 0, 1, or any other value. It defaults to 0
     * when the extra is absent.
     */
    private int executorStatus;
    /**
     * 适应环境及周期adapter
     **/
    private PlantingReferenceRecommendEnvironmentsAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v2_land_recommend, null);
    }


    @Override
    protected void onInitIntent() {
        calendarId = getIntent().getStringExtra(IntentConstant.INTENT_CALENDARID);
        executorStatus = getIntent().getIntExtra(IntentConstant.INTENT_EXECUTORSTATUS, 0);
        // Paired with the unregister call in onDestroy. EventBus requires at least one @Subscribe
        // method here, and DayFarmingStateChange provides it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("方案推荐");
        // Must run before any data arrives, since setViewData hands the environments list to
        // mAdapter.
        initAdapter();
        // Applies the Intent's status before the request, so the buttons are in their state even
        // if loading fails.
        setStatus();
    }

    @Override
    protected void onInitData() {
        initFarmingRecommendData();
    }

    private void initAdapter() {
        rlvCropEnviroinment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PlantingReferenceRecommendEnvironmentsAdapter();
        // Rows fade in as they are bound.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvCropEnviroinment.setAdapter(mAdapter);
    }

    private void initFarmingRecommendData() {
        // before() and after() bracket the request; after() is called from both the error and the
        // success callback.
        before();
        // The tag ties the request to this activity, which lets OkGo cancel it by tag.
        OkGo.<BaseModel<RecommendFarmingPlanV2Bean>>get("https://api.farm.example/" + ApiConstant.ACTION_SCHEMERECOMMEND + calendarId)
                .tag(this)
                .execute(new MyCallback<BaseModel<RecommendFarmingPlanV2Bean>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<RecommendFarmingPlanV2Bean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only a body with success set is used. When success is true but data is
                        // null, the server message is shown as a toast; when success is false,
                        // nothing is shown.
                        if (response.body().success){
                            if (response.body().data != null) {
                                RecommendFarmingPlanV2Bean recommendFarmingPlanV2Bean = response.body().data;
                                setViewData(recommendFarmingPlanV2Bean);
                            } else {
                                tos(response.body().message);
                            }
                        }
                    }
                });
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscriber registered in onInitIntent so the bus stops holding this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both buttons are made visible first. With 0, farming_state is greyed out and disabled while
     * farming_state1 keeps its layout state. With 1, farming_state is enabled in blue and
     * farming_state1 becomes a disabled "已完成" label. Any other value greys out farming_state and
     * turns farming_state1 into a disabled "已忽略" label.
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
    public void DayFarmingStateChange(EventCenter.DayFarmingStateChange dayFarmingStateChange) {
        executorStatus = 1;
        setStatus();
    }

    @OnClick({R.id.farming_state, R.id.farming_state1})
    void go2Task(View v) {
        Intent intent = new Intent(this, AddFarmingTaskActivity.class);
        intent.putExtra(IntentConstant.INTENT_SHOWDETAIL, true);
        intent.putExtra(IntentConstant.INTENT_TASKTYPE, getIntent().getIntExtra(IntentConstant.INTENT_TASKTYPE, 1));
        intent.putExtra(IntentConstant.INTENT_CALENDARID, getIntent().getStringExtra(IntentConstant.INTENT_CALENDARID));
        intent.putExtra(IntentConstant.INTENT_FARMINGID, getIntent().getIntExtra(IntentConstant.INTENT_FARMINGID, 1));
        intent.putExtra(IntentConstant.INTENT_CURRENTDAY, getIntent().getStringExtra(IntentConstant.INTENT_CURRENTDAY));
        // A tap on farming_state opens the task read-only (editable false). A tap on
        // farming_state1 gives a different id and therefore opens it as editable.
        intent.putExtra(IntentConstant.INTENT_EDITABLE, v.getId() != R.id.farming_state);
        forward2(intent);
    }

    private void setViewData(RecommendFarmingPlanV2Bean bean) {
        // Each line is a fixed label plus a bean value, and string concatenation prints a null
        // getter result as "null".
        cropName.setText("种植作物：" + bean.getCropName());
        landNo.setText("种植地块名：" + bean.getPlotName());
        devState1.setText("所属生育期：" + bean.getLifecycleName());
        // Shows progress as executed over total days; for example, 12 and 90 give "生长天数：12/90".
        devState2.setText("生长天数：" + bean.getExecutorDay() + "/" + bean.getCountDay());
        devState3.setText("适配方案：" + bean.getStandardName());

        // Glide shows bg_wait_land while loading and bg_err_land if the load fails. Disk caching
        // is off, so each visit fetches the image again.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.bg_err_land);
        Glide.with(this)
                .load(bean.getLifecyclePicture() == null ? "" : bean.getLifecyclePicture())
                .apply(options)
                .into(cropImg);

        title.setText("适应环境及周期");
        stateName.setText(bean.getExecutorTime());
        // setNewData replaces the whole environments list and refreshes the RecyclerView.
        mAdapter.setNewData(bean.getEnvironments());

        farmingName1.setText(bean.getOperatingName());
        // The template is optional; when it is null, the description and the video list keep their
        // layout defaults.
        RecommendFarmingPlanV2Bean.PlantingOperatingTemplateBean template = bean.getPlantingOperatingTemplate();
        if (template != null) {
            farmingDesp.setText(template.getOperatingName());
            List<RecommendFarmingPlanV2Bean.PlantingOperatingTemplateBean.FilesBean> imgList = template.getFiles();
            // The video list is built only when the template has at least one file. initVideoList
            // then still returns early if getVideoMedia is null or empty.
            if (imgList != null && imgList.size() > 0) {
                // 作业视频
                initVideoList(itemVideo, template.getVideoMedia());
            }
        }

    }

    private String formatRange(Double start, Double end) {
        // Null ends become "--"; for example, 1.5 and null give "1.5 ~ --".
        return (start == null ? "--" : start.toString()) + " ~ " + (end == null ? "--" : end.toString());
    }

    /*
     * 作业照片列表
     * */
    private void initPhotoList(RecyclerView itemPic, List<LocalMedia> media) {
        // A null or empty list sets nothing up, so the RecyclerView keeps whatever adapter and
        // visibility it had.
        if (media == null || media.size() == 0) {
            return;
        }
        // One list shared by every click: it is cleared and refilled with the tapped item's
        // compressed path, so the dialog receives exactly one image.
        List<String> urls = new ArrayList<>();
        itemPic.setNestedScrollingEnabled(false);
        // Three columns. Nested scrolling is off so the grid moves with its scrolling parent
        // instead of scrolling on its own.
        itemPic.setLayoutManager(new GridLayoutManager(this, 3));
        PhotoListShowAdapter photoListShowAdapter = new PhotoListShowAdapter();
        // Items are shown read-only, so the adapter offers no editing.
        photoListShowAdapter.setEdit(false);
        photoListShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMedia localMedia = (LocalMedia) adapter.getItem(position);
                // Taps on items without a compressed path do nothing.
                if (MyTextUtils.isNotNull(localMedia.getCompressPath())) {
                    urls.clear();
                    urls.add(localMedia.getCompressPath());
                    new ImgViewpagerDialog(PlantingReferenceRecommendV2Activity.this, urls).show();
                }
            }
        });
        itemPic.setAdapter(photoListShowAdapter);
        photoListShowAdapter.setNewData(media);
        photoListShowAdapter.notifyDataSetChanged();
        if (media.size() == 0) {
            itemPic.setVisibility(View.GONE);
        } else {
            itemPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 作业视频列表展示
     * List<LocalMedia> media
     * RecyclerView itemVideo
     */
    private void initVideoList(RecyclerView itemVideo, List<LocalMedia> media) {
        if (media == null || media.size() == 0) {
            return;
        }
        // Same three-column, non-scrolling grid as the photo list; the same early return above
        // covers a null or empty list.
        itemVideo.setNestedScrollingEnabled(false);
        itemVideo.setLayoutManager(new GridLayoutManager(this, 3));
        PhotoListShowAdapter photoListShowAdapter = new PhotoListShowAdapter();
        photoListShowAdapter.setEdit(false);
        photoListShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PlantingReferenceRecommendV2Activity.this, SingleVideoDialogActivity.class);
                // media is the list handed to the adapter, so position indexes it directly. The
                // item's path travels as the "url" extra to the video screen.
                intent.putExtra("url", media.get(position).getPath());
                startActivity(intent);
            }
        });
        itemVideo.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        itemVideo.setAdapter(photoListShowAdapter);
        photoListShowAdapter.setNewData(media);
        photoListShowAdapter.notifyDataSetChanged();
        if (media.size() == 0) {
            itemVideo.setVisibility(View.GONE);
        } else {
            itemVideo.setVisibility(View.VISIBLE);
        }
    }
}
