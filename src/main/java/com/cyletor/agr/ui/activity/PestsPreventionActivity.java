/*
 * Shows a static screen whose layout comes from activity_pests_prevention; it sets a fixed centre
 * title and wires the left title view to go back. Its views are bound by ButterKnife before
 * onInitView uses them.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

@SuppressLint("NewApi")
public class PestsPreventionActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_pests_prevention, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // Unlike the models screen, this title is placed in the centre title view.
        tvTitleBarCenter.setText("病情说明&治疗方案");
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Bound to the left title view, so tapping it runs BaseActivity's click2Back.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
