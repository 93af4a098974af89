/*
 * Shows a demonstration planting plan. It takes a plan id from the intent and fetches the plan
 * with OkGo. It then shows the crop picture with Glide, a combined name line and the update date,
 * and builds one pager page per lifecycle stage. Each tab uses a custom layout whose label is
 * restyled on every selection: the selected stage gets one background and text color, and the
 * others get another. onInitIntent must store the id before onInitData sends the request.
 */
package com.cyletor.agr.ui.activity;

import android.graphics.PixelFormat;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoPlantingStandardAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.DateUtil;

import java.util.List;

public class PlantingReferenceStandardV2Activity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener{
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_viewpage)
    ViewPager tabViewpage;
    @BindView(R.id.crop_img)
    ImageView cropImg;
    @BindView(R.id.reference)
    TextView reference;
    @BindView(R.id.referenceDate)
    TextView referenceDate;
    /**
     * Recreated with the stage list each time a plan is loaded.
     */
    DemoPlantingStandardAdapter psa;
    /**
     * 0 when the intent lacks the extra; appended unchanged to the request path.
     */
    private int standardId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_planting_reference_standard2, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        standardId = getIntent().getIntExtra(IntentConstant.INTENT_STANDARDID,0);
    }

    @Override
    protected void onInitData() {
        before();
        getData();
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("标准化种植方案");
    }


    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        click2Back();
    }

    /**
     * The list is final because the tab listener reads its size after this method returns.
     */
    private void initAdapter(final List<PlantingCropReferenceBean.LifecycleListBean> ls) {
        psa=new DemoPlantingStandardAdapter(getSupportFragmentManager(),this,ls);
        tabViewpage.setAdapter(psa);
        psa.notifyDataSetChanged();
        // Setting the offscreen limit to the stage count keeps every stage page alive once it is
        // created.
        tabViewpage.setOffscreenPageLimit(ls.size());
        // A zero indicator height hides the default underline, so selection shows only through the
        // custom label styling.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setupWithViewPager(tabViewpage);
        for(int i=0;i<ls.size();i++){
            // Each tab gets the custom layout, and setTabTv later finds the label inside it by id.
            tabLayout.getTabAt(i).setCustomView(R.layout.item_tab);
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On selection the pager follows the tab, and every label is restyled to match the
                // new position.
                tabViewpage.setCurrentItem(tab.getPosition());
                setTabTv(ls.size());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Styles the tabs once after setup, so the tab selected by setupWithViewPager is
        // highlighted before the user taps anything.
        setTabTv(ls.size());
    }
    /**
     * A null bean leaves the views unchanged. The name line joins three fields with hyphens: crop
     * "Rice", variety "A1" and stubble "Late" give "Rice-A1-Late".
     */
    public void setView(PlantingCropReferenceBean bean) {
        if (bean != null) {
            reference.setText(bean.getCropName()+"-"+bean.getCropVarietyName()+"-"+bean.getCropStubbleName());
            referenceDate.setText(DateUtil.getDayTime(bean.getUpdateTime()));
            // Glide loads the picture URI into the image view with a cross-fade.
            Glide.with(this).load(bean.getCropPictureUri()).transition(DrawableTransitionOptions.withCrossFade()).into(cropImg);
            if (bean.getLifecycleList() != null) {
                initAdapter(bean.getLifecycleList());
            }
        }
    }

    /**
     * Restyles the first length tabs: each label copies its tab's text at size 15, and the tab at
     * the selected position gets the highlighted background and color. For example, with 3 tabs
     * and position 1 selected, tabs 0 and 2 get the plain style.
     */
    private void setTabTv(int length){
        for(int i=0;i<length;i++){
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View customView = tabAt.getCustomView();
            TextView tv_tab = customView.findViewById(R.id.tv_tab);
            if(i== tabLayout.getSelectedTabPosition()){
                tv_tab.setTextSize(15);
                tv_tab.setText(tabAt.getText());
                tv_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue10));
                tv_tab.setTextColor(getResources().getColor(R.color.white));
            }else {
                tv_tab.setTextSize(15);
                tv_tab.setText(tabAt.getText());
                tv_tab.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white3));
                tv_tab.setTextColor(getResources().getColor(R.color.base_text33));
            }
        }
    }
    /**
     * 获取数据
     */
    private void getData(){
        // standardId is appended to the plan endpoint, and tag(this) links the request to this
        // activity.
        OkGo.<BaseModel<PlantingCropReferenceBean>>get("https://api.farmcloud.example/"+ApiConstant.ACTION_PLANTINGPLAN+standardId)
                .tag(this)
                .execute(new MyCallback<BaseModel<PlantingCropReferenceBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PlantingCropReferenceBean>> response) {
                        KLog.e("11"+response.body());
                        // after() runs before the body is examined; an unsuccessful or null body
                        // shows nothing, unlike the failure path, which shows a toast.
                        after();
                        if(response.body()!=null){
                            if(response.body().success){
                                setView(response.body().data);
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
     * Orientation reports from a video fragment cause no change on this page.
     */
    @Override
    public void phoneLandscape(boolean isLandscape) {

    }
}
