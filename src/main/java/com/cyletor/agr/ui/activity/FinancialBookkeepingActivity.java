/*
 * Records a new financial entry on two pages of a CustomViewPager supplied by
 * FinancialBookkeepingAdapter: an expense page at index 0 and an income page at index 1. Tapping
 * either tab header switches the page, shows that tab's underline view and hides the other, and
 * draws the chosen label in the darker color.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FinancialBookkeepingAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.view.CustomViewPager;

/**
 * @description 记账
 */
@SuppressLint("NewApi")
public class FinancialBookkeepingActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.output_tv)
    TextView outputTv;
    @BindView(R.id.lin1)
    View lin1;
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.lin2)
    View lin2;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @Override
    protected View addContentView() {
        return View.inflate(this,R.layout.activity_financial_bookkeeping,null);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("财务记账");
        initAdapter();
    }

    /**
     * onInitData and onInitIntent do nothing here; all setup happens in onInitView.
     */
    @Override
    protected void onInitData() {

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
    @Override
    protected void onInitIntent() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.output_layout)
    void outputSelect(){
        // Page 0 goes with lin1 and outputTv, and incomeSelect mirrors this for page 1. Both
        // methods must change these views together so the tab styling stays in step with the page.
        viewPager.setCurrentItem(0);
        lin1.setVisibility(View.VISIBLE);
        lin2.setVisibility(View.GONE);
        outputTv.setTextColor(getResources().getColor(R.color.base_text33));
        incomeTv.setTextColor(getResources().getColor(R.color.base_b3));
    }

    @OnClick(R.id.income_layout)
    void incomeSelect(){
        viewPager.setCurrentItem(1);
        lin2.setVisibility(View.VISIBLE);
        lin1.setVisibility(View.GONE);
        outputTv.setTextColor(getResources().getColor(R.color.base_b3));
        incomeTv.setTextColor(getResources().getColor(R.color.base_text33));
    }


    private void initAdapter() {
        FinancialBookkeepingAdapter adapter=new FinancialBookkeepingAdapter(getSupportFragmentManager(),this);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // destroy the pages.
        viewPager.setOffscreenPageLimit(2);
        // Starts on page 0, the same page that outputSelect shows.
        viewPager.setCurrentItem(0);
    }
}
