/*
 * Fetches one planting reference standard by id and shows it: the crop's name, variety and
 * stubble, its update time, its picture, and one tab per lifecycle stage backed by a ViewPager.
 * The request is sent the first time the fragment becomes visible to the user and again each time
 * it is un-hidden; onInitView and onInitData do nothing. A successful response goes to setView,
 * which fills the header views and then rebuilds the tabs through initAdapter. setTabTv restyles
 * every tab whenever the selection changes.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoPlantingStandardAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;

import java.util.List;

public class DemoPlantingReferenceStandardFragment extends BaseFragment implements NetVideoFragment.OnConfigurationChangeListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_viewpage)
    ViewPager tabViewpage;
    private DemoPlantingStandardAdapter psa;
    private int standardId;
    private boolean isInit;
    @BindView(R.id.crop_img)
    ImageView cropImg;
    @BindView(R.id.reference)
    TextView reference;
    @BindView(R.id.referenceDate)
    TextView referenceDate;

    public static DemoPlantingReferenceStandardFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("standardId", id);
        DemoPlantingReferenceStandardFragment fragment = new DemoPlantingReferenceStandardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_planting_reference_standard, null);
    }

    @Override
    protected void onInitIntent() {
        // Stored as -1 when the argument is missing; the value is appended directly to the request
        // path in getData.
        standardId = getArguments().getInt("standardId", -1);
    }

    @Override
    protected void onInitView() {


    }


    @Override
    protected void onInitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit) {
            isInit = true;
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refetches each time the fragment is shown again, which rebuilds the adapter and tabs
        // from the new response.
        if (!hidden) {
            getData();
        }
    }

    private void initAdapter(List<PlantingCropReferenceBean.LifecycleListBean> lifecycleList) {
        // The stage pages are managed by the activity's support fragment manager, one page per
        // lifecycle stage.
        psa = new DemoPlantingStandardAdapter(getActivity().getSupportFragmentManager(), getActivity(), lifecycleList);
        tabViewpage.setAdapter(psa);
        psa.notifyDataSetChanged();
        // Keeps every stage page alive, so switching tabs never recreates them; with 4 stages the
        // limit is 4.
        tabViewpage.setOffscreenPageLimit(lifecycleList.size());
        // Hides the default underline; the selection is shown instead by the custom tab
        // backgrounds set in setTabTv.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setupWithViewPager(tabViewpage);
        // setupWithViewPager created one tab per page, and this loop assumes the page count equals
        // lifecycleList.size(). The custom view must be set here before setTabTv reads it.
        for (int i = 0; i < lifecycleList.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.item_tab);
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabViewpage.setCurrentItem(tab.getPosition());
                setTabTv(lifecycleList.size());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setTabTv(lifecycleList.size());
    }

    /**
     * 显示种植参考标准信息
     *
     * @param indexPagePlantingCropReferenceBean 参考标准数据
     */
    public void setView(PlantingCropReferenceBean indexPagePlantingCropReferenceBean) {
        if (indexPagePlantingCropReferenceBean != null) {
            // Joins the three names with "--"; for example, crop, variety and stubble names A, B
            // and C give "A--B--C".
            reference.setText(indexPagePlantingCropReferenceBean.getCropName() + "--" + indexPagePlantingCropReferenceBean.getCropVarietyName() + "--" + indexPagePlantingCropReferenceBean.getCropStubbleName());
            referenceDate.setText(indexPagePlantingCropReferenceBean.getUpdateTime());
            Glide.with(mContext)
                    .load(indexPagePlantingCropReferenceBean.getCropPictureUri())
                    .transition(DrawableTransitionOptions.withCrossFade()) //渐变
                    .into(cropImg);
            // Runs after the header is filled, so the tabs are rebuilt from each new response.
            initAdapter(indexPagePlantingCropReferenceBean.getLifecycleList());
        }

    }


    /**
     * 设置tab标签UI效果
     *
     * @param tabNum tab数量
     */
    private void setTabTv(int tabNum) {
        // Every tab is restyled on each call. The selected tab gets the blue rounded background
        // with white text, and the rest get a white background with base_text33 text; the tab
        // title is copied into the custom TextView every time.
        for (int i = 0; i < tabNum; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
            if (i == tabLayout.getSelectedTabPosition()) {
                textView.setTextSize(15);
                textView.setText(tab.getText());
                textView.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue10));
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setTextSize(15);
                textView.setText(tab.getText());
                textView.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white3));
                textView.setTextColor(getResources().getColor(R.color.base_text33));
            }
        }
    }

    @Override
    public void phoneLandscape(boolean isLandscape) {

    }

    private void getData() {
        // Both callbacks call after(), pairing with this call whether the request fails or
        // succeeds.
        before();
        OkGo.<BaseModel<PlantingCropReferenceBean>>get("https://api.agr-demo.example/" + ApiConstant.ACTION_PLANTINGPLAN + standardId)
                .tag(this)
                .execute(new MyCallback<BaseModel<PlantingCropReferenceBean>>() {
                    @Override
                    public void onMyError(Response response) {
                        // A failed request only shows the no-data toast; the views keep whatever
                        // they showed before.
                        tos(getString(R.string.nodata));
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PlantingCropReferenceBean>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        after();
                        if (response.body() != null) {
                            // A body flagged unsuccessful leaves the views unchanged.
                            if (response.body().success) {
                                setView(response.body().data);
                            }
                        }

                    }
                });

    }
}
