/*
 * Shows a tabbed chart screen for one land plot. onInitIntent reads the plot id, a second id, a
 * starting page index and the plot name from the launching intent. onInitView then puts the name
 * in the left title-bar text and builds the pager from a LandChartAdapter given both ids. Finally
 * the tab layout is attached to that pager.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.LandChartAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class LandChartActivity extends BaseActivity {

    @BindView(R.id.greenhouse_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_greenhouse)
    NoScrollViewPager mViewPager;

    private int landId;
    private LandChartAdapter landChartAdapter;
    private int lifeId ;
    private int index;
    private String landName;

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_control_history,null);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){
        click2Back();
    }

    @Override
    protected void onInitIntent() {
        // Each int extra defaults to 0 when the caller leaves it out, so a missing plot id reaches
        // the adapter as 0.
        landId = getIntent().getIntExtra(IntentConstant.INTENT_LAND, 0);
        lifeId = getIntent().getIntExtra(IntentConstant.INTENT_ID,0);
        index = getIntent().getIntExtra(IntentConstant.INTENT_INDEX,0);
        landName = getIntent().getStringExtra(IntentConstant.INTENT_LAND_NAME);

    }

    @Override
    protected void onInitView() {
        // landName comes from a string extra and is null when the caller omits it. It goes in the
        // left slot, whose click closes the screen, not in the centre title.
        tvTitleBarLeft.setText(landName);
        initAdapter();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    private void initAdapter(){
        landChartAdapter = new LandChartAdapter(getSupportFragmentManager(),landId ,lifeId);
        mViewPager.setAdapter(landChartAdapter);
        // Keeps up to two pages on each side of the current one retained. setCurrentItem runs
        // after setAdapter so the starting index is applied to a pager that already has pages.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(index);

        tabLayout.setupWithViewPager(mViewPager);

    }
}
