/*
 * Shows the alarm threshold strategies for one land plot and plant as tabs. onInitIntent reads
 * landId and plantId from the launching intent, onInitData fetches the strategy list for that
 * pair, and a successful non-empty result builds a pager adapter whose pages back the tab layout.
 * The left title button, the back key and destruction each set RESULT_OK with an empty intent.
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
import com.cyletor.agr.adapter.WarningThresholdPagerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarningThresholdBean;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.List;

public class WarningThresholdSettingSetV2Activity extends BaseActivity  {
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;
    @BindView(R.id.tv_title_bar_left)
    TextView mTvLeft;
    @BindView(R.id.warning_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_warning)
    NoScrollViewPager mViewPager;

    /**
     * Both ids default to -1 when the intent lacks the "landId" or "id" extra, and the request
     * path is still built with those values.
     */
    private int landId;
    private int plantId;

    private WarningThresholdPagerAdapter warningThresholdPagerAdapter;
    /**
     * Builds an intent with no extras, so a caller must add "landId" and "id" itself; onInitIntent
     * uses the activity's own no-argument getIntent, not this static method.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, WarningThresholdSettingSetV2Activity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v3_warning_threshold_setting, null);
    }

    @Override
    protected void onInitIntent() {
        landId = getIntent().getIntExtra("landId",-1);
        plantId = getIntent().getIntExtra("id",-1);

    }

    @Override
    protected void onInitView() {
        mTvLeft.setText("编辑告警阈值");
    }

    @Override
    protected void onInitData() {
        getQueryStrategies();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick({R.id.tv_title_bar_right, R.id.tv_title_bar_left,R.id.tv_title_bar_center})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                // The result is set before click2Back so it is already in place when the activity
                // leaves.
                setResult(RESULT_OK, new Intent());
                click2Back();
                break;
        }
    }


    private void initAdapter(List<WarningThresholdBean> list) {
        // The offscreen limit equals the number of strategies, so every page stays alive; with 3
        // strategies the limit is 3. This is called only with a non-empty list, so the limit is at
        // least 1.
        warningThresholdPagerAdapter = new WarningThresholdPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.setAdapter(warningThresholdPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
    }



    private void getQueryStrategies() {
        // before and after bracket the request, and both callbacks call after. The path ends with
        // landId and plantId, so landId 5 and plantId 12 append "5/12" after the action constant.
        before();
        OkGo.<BaseModel<List<WarningThresholdBean>>>get("https://api.farm-service.example/" + ApiConstant.ACTION_GET_V2_ALARMSTRATEGY_QUNERYSTRATEGIES + landId + "/" + plantId)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<WarningThresholdBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }


                    @Override
                    public void onSuccess(Response<BaseModel<List<WarningThresholdBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A failed or empty response leaves the pager without an adapter and shows
                        // no message.
                        if (response.body().success) {
                            if (response.body().data != null && response.body().data.size() > 0) {
                                initAdapter(response.body().data);
                            }
                        }

                    }
                });

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK, new Intent());
    }
}
