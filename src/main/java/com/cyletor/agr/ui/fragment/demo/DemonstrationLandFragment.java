/*
 * Shows a demo land page. The title bar is hidden, a tab strip is linked to a pager of child
 * pages, and a video page is placed in the video frame with a fixed video and cover image.
 * onInitData sets up the tabs and the video, and setUserVisibleHint also sets up the tabs the
 * first time the fragment becomes visible.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoLandTabAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.MyNestedScrollView;

@SuppressLint("NewApi")
public class DemonstrationLandFragment extends BaseFragment implements NetVideoFragment.OnConfigurationChangeListener {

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
    @BindView(R.id.community_container_tab_layout)
    TabLayout communityContainerTabLayout;
    @BindView(R.id.pageAppBarLayout)
    AppBarLayout pageAppBarLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.nsView)
    MyNestedScrollView nsView;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.activity_demonstration_land, null);
    }

    public static DemonstrationLandFragment newInstance() {
        Bundle args = new Bundle();
        DemonstrationLandFragment fragment = new DemonstrationLandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps the two addresses in a model and replaces whatever is in the video frame, using the
     * activity's fragment manager rather than the child one.
     */
    private void loadVideoModel(String releaseInformation, String videoImage) {
        RecommendVideosModel mData = new RecommendVideosModel();
        mData.setReleaseInformation(releaseInformation);
        mData.setVideoImage(videoImage);
        NetVideoFragment instance = NetVideoFragment.newInstance(mData);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.videoFrame, instance).commit();

    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        layoutTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onInitData() {
        initTabLayout();
        // The video address comes first and the cover image second, matching the parameter order
        // of loadVideoModel.
        loadVideoModel("https://media.example/five-framing/cdca5ffc-f500-46d3-94ef-9913abe41f06.mp4",
                "https://media.example/five-framing/1c50a490-eb32-47e0-907b-22966f90bbfb.png");
    }

    /**
     * Orientation reports from the video page cause no change here.
     */
    @Override
    public void phoneLandscape(boolean isLandscap) {

    }

    /**
     * Set only on the first visible hint; onInitData calls initTabLayout without checking it.
     */
    boolean isInit;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isInit) {
                isInit = true;
                initTabLayout();
            }
        }
    }

    private void initTabLayout() {

        // The pager adapter uses the child fragment manager, so its pages belong to this fragment;
        // an offscreen limit of 4 keeps up to four pages on each side of the current one alive.
        DemoLandTabAdapter adapter = new DemoLandTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        communityContainerTabLayout.setupWithViewPager(viewPager);
    }
}
