/*
 * Shows a demonstration-field page with a video at the top and a tab strip bound to a pager below.
 * The base activity's hooks drive setup: addContentView supplies the inflated layout, and
 * onInitView sets the title text and places a NetVideoFragment in the video frame. onInitData then
 * attaches a DemoLandTabAdapter to the pager and links the tab strip to it. Tapping the left title
 * text closes the page.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoLandTabAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.MyNestedScrollView;

@SuppressLint("NewApi")
public class DemonstrationLandActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener{


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_farmland_detail_farmland_name)
    TextView tvFarmlandDetailFarmlandName;
    /** topbar tab*/
    @BindView(R.id.community_container_tab_layout)
    TabLayout communityContainerTabLayout;
    /** appbar*/
    @BindView(R.id.pageAppBarLayout)
    AppBarLayout pageAppBarLayout;
    @BindView(R.id.viewPager)
    CustomViewPager    viewPager;

    @BindView(R.id.nsView)
    MyNestedScrollView nsView;

    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;



    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {



    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("绿野示范田");
        //加载视频
        loadVideoModel("https://assets.example/five-framing/cdca5ffc-f500-46d3-94ef-9913abe41f06.mp4",
                "https://assets.example/five-framing/1c50a490-eb32-47e0-907b-22966f90bbfb.png");
    }

    @Override
    protected void onInitData() {

        initTabLayout();
    }

    /** 关闭当前页*/
    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        click2Back();
    }

    @Override
    protected View addContentView() {
        // Inflating with a null parent means the layout's root view gets no layout params from a
        // parent at this point.
        return View.inflate(this, R.layout.activity_demonstration_land, null);
    }

    /**
     * Packs the video address into the model's release-information field and the cover address
     * into its image field, then hands the model to a new NetVideoFragment.
     */
    private void loadVideoModel(String videoUrl,String imgUrl){
        RecommendVideosModel model=new RecommendVideosModel();
        model.setReleaseInformation(videoUrl);
        model.setVideoImage(imgUrl);
        NetVideoFragment videoFragment=NetVideoFragment.newInstance(model);
        // replace removes whatever fragment already sits in the video frame, so a repeated call
        // still leaves one player; commit only schedules the change, so the fragment appears after
        // the current main-thread message finishes.
        getSupportFragmentManager().beginTransaction().replace(R.id.videoFrame,videoFragment).commit();
    }

    /**
     * Orientation reports from the video fragment are accepted here but change nothing on this
     * page.
     */
    @Override
    public void phoneLandscape(boolean isLandscape) {

    }

    private void initTabLayout() {
        DemoLandTabAdapter tabAdapter=new DemoLandTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching among nearby
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        // The tab strip builds its tabs and titles from the pager's adapter, so the adapter must
        // be set before this call.
        communityContainerTabLayout.setupWithViewPager(viewPager);
    }

}
