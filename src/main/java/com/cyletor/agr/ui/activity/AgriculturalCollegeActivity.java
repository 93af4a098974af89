/*
 * Presents four college tabs over a NoScrollViewPager filled by CollegeViewpagerAdapter, with the
 * selected tab drawn larger and bold. onInitView sets the title text, builds the tab array in page
 * order, attaches the adapter and highlights tab 0. Each tab click then moves the pager to the
 * same index and restyles the tabs. On orientation changes the state layout is hidden in landscape
 * and shown in portrait.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CollegeViewpagerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.view.NoScrollViewPager;

/**
 * 农业学院页面
 */
@SuppressLint("NewApi")
public class AgriculturalCollegeActivity extends BaseActivity {
    @BindView(R.id.college1)
    TextView college1;
    @BindView(R.id.college2)
    TextView college2;
    @BindView(R.id.college3)
    TextView college3;
    @BindView(R.id.college4)
    TextView college4;
    @BindView(R.id.i_upload)
    TextView iUpload;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private int mIndex = 1;
    /**
     * Tabs indexed 0 to 3 in pager page order. The array is null until onInitView, so viewShow
     * cannot run before it.
     */
    TextView[] views = null;
    @BindView(R.id.state_layout)
    LinearLayout stateLayout;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * True after a change into landscape, false after a change to any other orientation.
     */
    private boolean isLandScape;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_agricultural_college, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.college));
        // Array position ties tab i to page i, which viewClick and viewShow both rely on.
        views = new TextView[]{college1, college2, college3, college4};
        initAdapter();
        viewShow(0);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Each tab id maps to its page index. For example, college3 selects page 2 and highlights
     * views[2].
     */
    @OnClick({R.id.college1, R.id.college2, R.id.college3, R.id.college4})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.college1:
                viewPager.setCurrentItem(0);
                viewShow(0);
                break;
            case R.id.college2:
                viewPager.setCurrentItem(1);
                viewShow(1);
                break;
            case R.id.college3:
                viewPager.setCurrentItem(2);
                viewShow(2);
                break;
            case R.id.college4:
                viewPager.setCurrentItem(3);
                viewShow(3);
                break;
        }
    }

    /**
     * Sets views[index] to 16 sp bold and the other tabs to 13 sp plain. An index outside 0 to 3
     * matches no tab and leaves all four plain.
     */
    private void viewShow(int index) {
        for (int i = 0; i < views.length; i++) {
            if (i == index) {
                views[i].setTextSize(16);
                views[i].getPaint().setFakeBoldText(true);
            } else {
                views[i].setTextSize(13);
                views[i].getPaint().setFakeBoldText(false);
            }
        }
    }

    private void initAdapter() {
        CollegeViewpagerAdapter mAdapter = new CollegeViewpagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(mAdapter);
        // With four pages, a limit of 4 keeps every page alive while switching between them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String log = "";
        // isLandScape is updated before the branch, so an undefined orientation sets it false and
        // then returns without logging or changing visibility.
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The state layout is hidden only in landscape and restored in portrait.
            stateLayout.setVisibility(View.GONE);
            log = "横屏";
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            stateLayout.setVisibility(View.VISIBLE);
            log = "ORIENTATION_PORTRAIT";
        } else {
            return;
        }
        KLog.e(log);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
