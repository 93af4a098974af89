/*
 * Shows the warning strategies for one land and plant as tabs over a NoScrollViewPager.
 * onInitIntent reads landId and plantId, defaulting to -1. onInitData fetches the strategy list
 * with both ids in the URL path. Only a successful, non-empty reply builds the pager adapter and
 * links the tab layout to it. The left title button returns RESULT_OK before the screen closes.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarningModePagerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarningThresholdBean;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.List;

public class WarningModeActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView mTvLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.pager_warning)
    NoScrollViewPager mViewPager;
    @BindView(R.id.warning_tab_layout)
    TabLayout tabLayout;

    private WarningModePagerAdapter warningThresholdPagerAdapter;

    private int landId;
    private int plantId;

    /**
     * Builds a launch intent without extras, so landId and plantId stay -1 unless the caller adds
     * them.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, WarningModeActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(WarningModeActivity.this, R.layout.activity_warning_mode_setting, null);
    }

    @Override
    protected void onInitIntent() {
        landId = getIntent().getIntExtra("landId", -1);
        plantId = getIntent().getIntExtra("plantId", -1);
    }

    @Override
    protected void onInitView() {
        mTvLeft.setText("种植模型预警");
    }

    @Override
    protected void onInitData() {
        getQueryStrategies();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_center, R.id.tv_title_bar_right})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                // An empty result intent with RESULT_OK tells a caller that started this screen
                // for a result that it closed normally.
                setResult(RESULT_OK, new Intent());
                click2Back();
                break;
        }
    }

    private void initAdapter(List<WarningThresholdBean> lists) {
        warningThresholdPagerAdapter = new WarningModePagerAdapter(getSupportFragmentManager(), lists);

        // Setting the off-screen limit to the list size keeps every strategy page alive at once.
        // For example, 4 strategies keep all 4 fragments instead of recreating them when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(lists.size());
        mViewPager.setAdapter(warningThresholdPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
    }

    private void getQueryStrategies() {
        before();

        OkGo.<BaseModel<List<WarningThresholdBean>>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_V2_ALARMSTRATEGY_QUNERYSTRATEGIES
                + landId + "/" + plantId)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<WarningThresholdBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<WarningThresholdBean>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Null or empty data leaves the pager without an adapter. An error only
                        // calls after(), so neither case shows a message.
                        if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                            initAdapter(response.body().data);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }
}
