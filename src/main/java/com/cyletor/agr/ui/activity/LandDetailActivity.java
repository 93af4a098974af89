/*
 * Shows a land-detail screen inflated from the about-us layout. It reads no intent data and does
 * no view setup or data loading of its own. A click on the left title-bar view is routed to
 * closeBack.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/**
 * 地块信息中的详情
 */
@SuppressLint("NewApi")
public class LandDetailActivity extends BaseActivity {
    @Override
    protected View addContentView() {
        return View.inflate(this,R.layout.activity_aboutus,null);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
