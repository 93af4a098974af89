/*
 * Shows one standardized cultivation plan. It reads a plan id from the launching intent and
 * fetches the plan with OkGo. It then fills the title and crop name and builds one ViewPager page
 * per lifecycle stage, linked to a TabLayout. If the first stage has at least one operation, a
 * second request fetches that operation's template media, and the first item plays in a
 * NetVideoFragment placed in the video frame. BaseActivity's hooks set the order: onInitIntent
 * stores the id before onInitData sends the request.
 */
package com.cyletor.agr.ui.activity;

import android.graphics.PixelFormat;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingStandardAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CropStandardVideoModel;
import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;

import java.util.List;

public class PlantingReferenceStandardActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener{
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.videoFrame)
    FrameLayout videoFrame;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.stateName)
    TextView stateName;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_viewpage)
    ViewPager tabViewpage;
    /**
     * Recreated each time a plan arrives, with the stage list and the plan id for the tab pages.
     */
    private PlantingStandardAdapter psa;
    /**
     * Plan id from the intent; it is 0 when the extra is missing, and it is appended unchanged to
     * both request paths that use it.
     */
    private int standardId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_planting_reference_standard, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // The window format changes here, before any video fragment is attached.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        standardId = getIntent().getIntExtra(IntentConstant.INTENT_STANDARDID,0);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("种植示范");
    }

    /**
     * The caller passes the media path as releaseInformation and the compressed path as
     * videoImage. replace() swaps out any fragment already in the frame, so repeated calls leave
     * one player, not a stack of them.
     */
    private void loadVideoModel( String releaseInformation, String videoImage) {
        RecommendVideosModel model = new RecommendVideosModel();
        model.setReleaseInformation(releaseInformation);
        model.setVideoImage(videoImage);

        NetVideoFragment fullScreenVideoFragment = NetVideoFragment.newInstance(model);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.videoFrame, fullScreenVideoFragment);
        // This runs from a network callback, which may arrive after the activity saves its state,
        // so the transaction is committed allowing state loss.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 获取视频
     */
    private void getStandardVideoList(int templateId){
        // The template id is appended straight onto the endpoint path, and tag(this) links the
        // request to this activity so it can be cancelled by that tag.
        OkGo.<BaseModel<CropStandardVideoModel>>get("https://api.farmcloud.example/"+ApiConstant.ACTION_PLANTINGPLANOPERATINGTEMPLATE+templateId)
                .tag(this)
                .execute(new MyCallback<BaseModel<CropStandardVideoModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<CropStandardVideoModel>> response) {
                        KLog.w("11"+response.body());
                        // Each level is checked in turn, and only a successful body whose data
                        // holds a non-empty media list reaches loadVideoModel. Only the first
                        // media entry is used; any other outcome leaves the frame empty.
                        if(response.body()!=null){
                            if(response.body().success){
                                if(response.body().data!=null) {
                                    if (response.body().data.getVideoMedia() != null && response.body().data.getVideoMedia().size() > 0) {
                                        loadVideoModel(response.body().data.getVideoMedia().get(0).getPath(),response.body().data.getVideoMedia().get(0).getCompressPath());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }
    @Override
    protected void onInitData() {
        // before() runs ahead of the request, and getData's callbacks call after() on both the
        // success path and the error path.
        before();
        getData();
    }

    private void initAdapter(List<PlantingCropReferenceBean.LifecycleListBean> ls,int id) {
        psa=new PlantingStandardAdapter(getSupportFragmentManager(),this,ls,id);
        tabViewpage.setAdapter(psa);
        // Setting the offscreen limit to the stage count keeps every stage page alive once it is
        // created; for example, with 4 stages all 4 pages stay loaded. An empty list gives 0,
        // which ViewPager raises to its minimum of 1.
        tabViewpage.setOffscreenPageLimit(ls.size());
        tabLayout.setupWithViewPager(tabViewpage);
        // Selecting a tab moves the pager to the page with the same index.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabViewpage.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }
    /**
     * A null bean changes nothing. The video request looks only at the first stage: with stages [A
     * with no operations, B with 3], no video loads. Tabs are built whenever the list is non-null,
     * even when it is empty.
     */
    public void setView(PlantingCropReferenceBean bean) {
        if (bean != null) {
            if(bean.getLifecycleList()!=null&&bean.getLifecycleList().size()>0
                    &&bean.getLifecycleList().get(0).getOperations()!=null
                    &&bean.getLifecycleList().get(0).getOperations().size()>0){
                getStandardVideoList(bean.getLifecycleList().get(0).getOperations().get(0).getPlantingPlanOperatingTemplateId());
            }
            // The title text is fixed; the crop name goes in the second label.
            title.setText("标准化栽培方案");
            stateName.setText(bean.getCropName());
            if (bean.getLifecycleList() != null) {
                initAdapter(bean.getLifecycleList(),bean.getId());
            }
        }
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        click2Back();
    }

    /**
     * 获取数据
     */
    private void getData(){
        // standardId is appended to the simple-info endpoint; the response fills the whole page
        // through setView.
        OkGo.<BaseModel<PlantingCropReferenceBean>>get("https://api.farmcloud.example/"+ApiConstant.ACTION_GET_PLANTINGPLANSIMPLEINFO+standardId)
                .tag(this)
                .execute(new MyCallback<BaseModel<PlantingCropReferenceBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PlantingCropReferenceBean>> response) {
                        KLog.e("11"+response.body());
                        // after() runs before the body is examined, so it also runs when the body
                        // is null.
                        after();
                        if(response.body()!=null){
                            if(response.body().success){
                                setView(response.body().data);
                            }else {
                                // An unsuccessful response shows the server's message as a toast;
                                // a null body shows nothing.
                                tos(response.body().message);
                            }
                        }
                    }
                    @Override
                    public void onMyError(Response response) {
                        // A failed request shows the generic no-data string.
                        tos(getString(R.string.nodata));
                        after();
                    }
                });
    }

    /**
     * Orientation reports from the video fragment cause no change on this page.
     */
    @Override
    public void phoneLandscape(boolean isLandscape) {

    }

}
