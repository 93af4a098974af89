/*
 * Shows accumulated-temperature figures for one plot over a date range, and hands the returned
 * list to a tabbed pager. The launching intent supplies the plot id, the base growth temperature
 * and the crop name. The range defaults to the start of the current year through now. onInitView
 * builds the tabs before onInitData posts the query, so mAdapter already exists when the response
 * arrives. Tapping the crop or time label opens AccumulatedTemperatureQueryActivity under request
 * code 202; its result replaces the plot, crop, temperature and range, and then the same query
 * runs again.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AccumulatedTemperaturePagerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AccumulatedTemperatureBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class AccumulatedTemperatureActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_eat)
    TextView tvEat;
    @BindView(R.id.tv_aat)
    TextView tvAat;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * The range bounds are kept as display text: tvTime shows them joined by "~", and getData
     * sends each with " 00:00:00" appended. initGrowAt is the base growth temperature as text, and
     * cropName is shown only in tvCrop.
     */
    private String startTime, endTime, initGrowAt, cropName;
    /**
     * The plot id sent as plotId; it is 0 when the launching intent or the query result carries no
     * "landId" extra.
     */
    private int plotId;
    @BindView(R.id.tv_crop)
    TextView tvCrop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Created once in initTabLayout; each successful query replaces its data through updateData.
     */
    private AccumulatedTemperaturePagerAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_accumulated_temperature, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // These extra keys are the same ones the query screen returns, so launch and
        // onActivityResult fill the same fields.
        plotId = getIntent().getIntExtra("landId", 0);
        initGrowAt = getIntent().getStringExtra("initGrowTemperature");
        // Both bounds go through DateUtil.getOutTradeNo, the same formatting the query screen uses
        // for its defaults and picked dates.
        startTime = DateUtil.getOutTradeNo(DateUtil.getTimeOfYearStart());
        endTime = DateUtil.getOutTradeNo(System.currentTimeMillis());
        cropName = getIntent().getStringExtra("cropName");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("实时曲线");
        tvCrop.setText(MyTextUtils.isNull(cropName) ? "" : cropName);
        tvTime.setText(startTime + "~" + endTime);
        // This must run before getData can complete, because the success callback calls
        // mAdapter.updateData.
        initTabLayout();
    }

    @Override
    protected void onInitData() {
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick({R.id.tv_crop, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_crop:
            case R.id.tv_time:
                // Both labels open the same query screen; only a RESULT_OK reply under code 202
                // changes anything here.
                forward2(new Intent(this,AccumulatedTemperatureQueryActivity.class),202);
                break;
        }
    }

    private void initTabLayout() {
        mAdapter = new AccumulatedTemperaturePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The pager keeps up to two pages on each side of the current one alive, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager has created them from the adapter, so their
        // custom views can be installed only at this point.
        changeTabLayoutBg(mAdapter);

        // The selected and unselected styles here match the ones changeTabLayoutBg applies at
        // start-up, so a tab looks the same whether styled initially or after a tap.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvContent = ((TextView) tab.getCustomView().findViewById(R.id.content));
                LinearLayout mLinearLayout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                mLinearLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue3));
                tvContent.setTextColor(Color.WHITE);
                // Moves the pager to the tapped tab's page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KLog.e("取消 选择 " + tab.getPosition());
                TextView tvContent = ((TextView) tab.getCustomView().findViewById(R.id.content));
                LinearLayout mLinearLayout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
                mLinearLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white1));
                tvContent.setTextColor(getResources().getColor(R.color.base_text33));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 改变TabLayout Tab的状态
     */
    private void changeTabLayoutBg(AccumulatedTemperaturePagerAdapter adapter) {
        // Gives every tab the custom layout and its page title. Only tab 0 starts with the blue
        // background and white text, because the pager opens on page 0; the others get the white
        // background and gray text.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_planting_tablayout);
            TextView tvContent = ((TextView) tab.getCustomView().findViewById(R.id.content));
            tvContent.setText(adapter.getPageTitle(i));
            LinearLayout mLinearLayout = tab.getCustomView().findViewById(R.id.farming_date_bg_layout);
            if (i == 0) {
                mLinearLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_blue3));
                tvContent.setTextColor(Color.WHITE);
            } else {
                mLinearLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_corner_white1));
                tvContent.setTextColor(getResources().getColor(R.color.base_text33));
            }
        }
    }

    /**
     * Builds the JSON body from the current fields. When MyTextUtils.isNull reports initGrowAt
     * missing, "10" is sent instead; for example, a null initGrowAt yields initGrowAt "10".
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("initGrowAt", MyTextUtils.isNull(initGrowAt) ? "10" : initGrowAt);
        params.put("plotId", plotId);
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 00:00:00");

        JSONObject jsonObject = new JSONObject(params);

        // Tagging the request with this activity lets OkGo find or cancel it by tag.
        PostRequest<BaseModel<List<AccumulatedTemperatureBean>>> request = ((PostRequest)
                (OkGo.<BaseModel<List<AccumulatedTemperatureBean>>>post("https://api.agrocloud.example/" + ApiConstant.ACTION_POST_PLOT_ACCUMULATEDTEMPERATURE)
                        .tag(this)));
        request.upJson(jsonObject).execute(new MyCallback<BaseModel<List<AccumulatedTemperatureBean>>>() {
            @Override
            public void onMyError(Response response) {
                // after() runs on every outcome, before any message is shown.
                after();
                tos("获取积温数据失败");
            }

            @Override
            public void onSuccess(Response<BaseModel<List<AccumulatedTemperatureBean>>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() != null && response.body().success) {
                    // The last element supplies the two summary numbers. For example, with three
                    // entries, index 2 gives val2 to tvEat and val3 to tvAat, and the whole list
                    // goes to the pager.
                    if (response.body().data.size() > 0) {
                        AccumulatedTemperatureBean bean = response.body().data.get(response.body().data.size() - 1);
                        tvEat.setText(bean.getVal2() + "");
                        tvAat.setText(bean.getVal3() + "");
                        mAdapter.updateData((List<AccumulatedTemperatureBean>) response.body().data);
                    } else {
                        // On an empty list, the earlier figures and pages stay as they were; only
                        // a message appears.
                        tos("当前地块暂无积温数据");
                    }

                } else {
                    tos("获取积温数据失败");
                }
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled query screen or any other request code leaves the current plot and range
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 202:
                    // All five values come from the query screen's submit intent, and the labels
                    // are refreshed before the new query is sent.
                    plotId = data.getIntExtra("landId", 0);
                    initGrowAt = data.getStringExtra("initGrowTemperature");
                    cropName = data.getStringExtra("cropName");
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    tvCrop.setText(MyTextUtils.isNull(cropName) ? "" : cropName);
                    tvTime.setText(startTime + "~" + endTime);
                    getData();
                    break;
            }
        }
    }
}
