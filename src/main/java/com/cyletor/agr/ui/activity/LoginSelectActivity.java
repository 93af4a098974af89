/*
 * Runs a login-choice screen with two tabs over a ViewPager of pages from LoginSelectAdapter.
 * Tapping a tab label only moves the pager. The pager's onPageSelected callback then calls
 * switchTab, which slides the underline image and recolours the labels, so a tap and a swipe end
 * the same way. mPreTab remembers the last page so each slide starts where the one before ended. A
 * static instance field points at the live activity from inflation until onDestroy.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.LoginSelectAdapter;
import com.cyletor.agr.base.BaseFragmentActivity;

@SuppressWarnings("ALL")
@SuppressLint("NewApi")
public class LoginSelectActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_one)
    TextView tabOne;
    @BindView(R.id.tab_view)
    View tabView;
    @BindView(R.id.layout_tab_mini)
    LinearLayout layoutTabMini;
    @BindView(R.id.tab_two)
    TextView tabTwo;
    @BindView(R.id.tab_view1)
    View tabView1;
    @BindView(R.id.layout_tab_norm)
    LinearLayout layoutTabNorm;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_bottom)
    ImageView tabBottom;
    @BindView(R.id.logo)
    ImageButton logo;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    /**
     * Not read anywhere in this class.
     */
    private int TABS = 0;

    //  当前的item页面
    private int mPreTab = 0;

    /**
     * Refreshed from layoutTabMini on every switch, so it is 0 until that layout has been
     * measured.
     */
    private int mTabWidth;

    // 标题部分的文字SpareArray
    private SparseArray<TextView> mTabViews = new SparseArray<>();
    /**
     * Static handle to the running activity, set when the content view is inflated and cleared in
     * onDestroy.
     */
    public static LoginSelectActivity instance = null;

    @Override
    protected View addContentView() {
        instance = this;
        return View.inflate(this, R.layout.activity_login_select, null);
    }

    @Override
    protected void onInitIntent() {
        // The two string literals never match, so only the final branch runs and the logo is
        // always the yunyang drawable.
        if ("xinyinong".equals("siyuan")) {
            logo.setBackgroundResource(R.mipmap.siyuanlogin);
        } else if ("xinyinong".equals("huolongguo")) {
            logo.setBackgroundResource(R.mipmap.huolongguo);
        } else {
            logo.setBackgroundResource(R.drawable.yunyang);
        }
    }

    @Override
    protected void onInitView() {
        mTabViews.put(0, tabOne);
        mTabViews.put(1, tabTwo);
        // Start with the first tab highlighted, matching the pager's initial page 0.
        highLightTab(0);
    }

    @Override
    protected void onInitData() {
        viewpager.setAdapter(new LoginSelectAdapter(getSupportFragmentManager()));
        // Registering this activity as listener makes swipes as well as tab taps reach switchTab
        // through onPageSelected.
        viewpager.setOnPageChangeListener(this);
    }

    @OnClick(R.id.tab_one)
    void tab0() {
        viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tab_two)
    void tab1() {
        viewpager.setCurrentItem(1);
    }


    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switchTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    // 标题部分的监听变化
    public void switchTab(int position) {
        mTabWidth = layoutTabMini.getWidth();
        // The underline moves along x by whole tab widths; for example, with a width of 300 px,
        // going from page 0 to page 1 slides it from 0 to 300.
        TranslateAnimation anim = new TranslateAnimation(mPreTab * mTabWidth, position
                * mTabWidth, 0f, 0f);
        // Without fill-after the underline would jump back to its layout position when the 200 ms
        // animation ends.
        anim.setFillAfter(true);
        anim.setDuration(200);
        tabBottom.startAnimation(anim);
        // Updated only after the animation is built, so this slide used the old page as its start.
        mPreTab = position;
        highLightTab(position);
    }

    // 高亮选中的标题
    private void highLightTab(int position) {
        KLog.e(position);
        // Each pass does the same work, which depends only on position, and the loop stops after
        // two passes. Position 0 highlights the first tab and any other value highlights the
        // second.
        for (int i = 0; i < mTabViews.size(); i++) {
            if (i >= 2) return;
                // Hide both indicators first so exactly one is visible after the branch below.
                tabView.setVisibility(View.GONE);
                tabView1.setVisibility(View.GONE);
                if (position == 0) {
                    tabView.setVisibility(View.VISIBLE);
                    tabOne.setTextColor(getResources().getColor(R.color.base_primary));
                    tabTwo.setTextColor(getResources().getColor(R.color.base_text80));
                } else {
                    tabView1.setVisibility(View.VISIBLE);
                    tabOne.setTextColor(getResources().getColor(R.color.base_text80));
                    tabTwo.setTextColor(getResources().getColor(R.color.base_primary));
                }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field keeps the destroyed activity from being reachable through it.
        if (instance != null) {
            instance = null;
        }
    }
}
