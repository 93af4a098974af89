/*
 * Shows pest and disease models as pages of a NoScrollViewPager tied to a custom TabLayout. Each
 * tab is drawn from a custom layout: the selected tab gets a blue rounded background and white
 * text, and the others a white background and base_text33 text. BaseActivity supplies the view
 * through addContentView and then calls the onInit hooks. onInitView sets the title and builds the
 * tabs. The views are injected by ButterKnife, so the fields are only usable after binding.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PestDiseaseModelsPagerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

@SuppressLint("NewApi")
public class PestDiseaseModelsActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Provides the pages from the support fragment manager, and also the tab count and titles that
     * changeTabLayoutBg reads.
     */
    private PestDiseaseModelsPagerAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_pest_disease_models, null);
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        // The text goes into the left title view, which also acts as the back button through
        // closeBack.
        tvTitleBarLeft.setText("病虫害模型");
        initTabLayout();
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * 初始化标签栏
     */
    private void initTabLayout() {
        mAdapter = new PestDiseaseModelsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on each switch.
        viewPager.setOffscreenPageLimit(2);
        // The tabs have to exist before changeTabLayoutBg runs, because it reads them back with
        // getTabAt for each adapter position.
        tabLayout.setupWithViewPager(viewPager);
        changeTabLayoutBg(mAdapter);
        // The listener is attached after the first styling pass, so only later selection changes
        // restyle tabs through it.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is non-null here only because changeTabLayoutBg gave every tab a
                // custom view; a tab without one would throw.
                TextView txtView = (TextView) tab.getCustomView().findViewById(R.id.content);
                LinearLayout mcontent = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                mcontent.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue3));
                txtView.setTextColor(Color.WHITE);
                // Moves the pager to the tapped tab's page so the content matches the highlighted
                // tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @SuppressLint("NewApi")
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Logs the position of the tab losing selection at error level before restyling it
                // back to the unselected look.
                KLog.e("取消 选择 " + tab.getPosition());
                TextView txtView = (TextView) tab.getCustomView().findViewById(R.id.content);
                LinearLayout mcontent = (LinearLayout) tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                mcontent.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white1));
                txtView.setTextColor(getResources().getColor(R.color.base_text33));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Gives every tab from 0 to getCount()-1 the item_planting_tablayout view with its page title,
     * and styles tab 0 as selected and the rest as unselected. For example, with three pages tab 0
     * becomes blue with white text, and tabs 1 and 2 become white with base_text33 text. This
     * matches the pager's starting page of 0.
     */
    private void changeTabLayoutBg(PestDiseaseModelsPagerAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab mTab = tabLayout.getTabAt(i);
            mTab.setCustomView(R.layout.item_planting_tablayout);
            TextView txtView = (TextView) mTab.getCustomView().findViewById(R.id.content);
            txtView.setText(adapter.getPageTitle(i));
            LinearLayout mcontent = (LinearLayout) mTab.getCustomView().findViewById(R.id.farming_date_bg_layout);
            if (i == 0) {
                mcontent.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue3));
                txtView.setTextColor(Color.WHITE);
            } else {
                mcontent.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white1));
                txtView.setTextColor(getResources().getColor(R.color.base_text33));
            }
        }
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
