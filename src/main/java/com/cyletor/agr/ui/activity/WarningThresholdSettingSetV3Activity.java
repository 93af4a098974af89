/*
 * Edits the threshold details of one alarm strategy for a land plot and plant in a list and sends
 * them back to the server. onInitView sets up the swipe refresh layout and adapter, and onInitData
 * fetches the strategies; only the first strategy returned is kept, and its details fill the list.
 * Pull-to-refresh repeats the fetch. The submit button posts that strategy's id, plotId and
 * strategyName together with the adapter's current details as JSON, and on success sets RESULT_OK
 * and leaves.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarningThresholdSettingV3Adapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarningThresholdBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarningThresholdSettingSetV3Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;
    @BindView(R.id.tv_title_bar_left)
    TextView mTvLeft;
    @BindView(R.id.base_rv)
    RecyclerView baseRv;
    @BindView(R.id.base_srl)
    SwipeRefreshLayout baseSrl;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Both shows the details and supplies them to update, so whatever the adapter holds at submit
     * time is what gets sent.
     */
    private WarningThresholdSettingV3Adapter mAdapter;
    private int landId;
    private int plantId;
    private String cropLifecycleName;
    /**
     * The first strategy from the last successful non-empty fetch; update takes its id, plotId and
     * name from here and does nothing while it is null.
     */
    private WarningThresholdBean listReference;

    public static Intent getIntent(Context context) {
        return new Intent(context, WarningThresholdSettingSetV3Activity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v3_warning_threshold_setting_set, null);
    }

    @Override
    protected void onInitIntent() {
        landId = getIntent().getIntExtra("landId", -1);
        plantId = getIntent().getIntExtra("id", -1);
        cropLifecycleName = getIntent().getStringExtra("cropLifecycleName");

    }

    @Override
    protected void onInitView() {
        mTvLeft.setText("编辑告警阈值");
        initAdapter();
    }

    @Override
    protected void onInitData() {
        getQueryStrategies();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * Triggered by the swipe gesture; both fetch callbacks stop the refresh spinner.
     */
    @Override
    public void onRefresh() {
        getQueryStrategies();
    }

    @OnClick({R.id.tv_title_bar_right, R.id.tv_title_bar_left, R.id.tv_title_bar_center, R.id.submit_button})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.submit_button:
                update();
                break;


        }
    }


    /**
     * The fetch callbacks use baseSrl and mAdapter, so this setup has to have run before any fetch
     * completes.
     */
    private void initAdapter() {
        baseSrl.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        baseSrl.setOnRefreshListener(this);

        baseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WarningThresholdSettingV3Adapter();

        // The empty view fills the list area and is shown while the adapter holds no rows, such as
        // before the first fetch returns.
        View inflate = getLayoutInflater().inflate(R.layout.view_empty, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(inflate);

        baseRv.setAdapter(mAdapter);
    }


    private void getQueryStrategies() {
        before();
        OkGo.<BaseModel<List<WarningThresholdBean>>>get("https://api.farm-service.example/" + ApiConstant.ACTION_GET_V2_ALARMSTRATEGY_QUNERYSTRATEGIES + landId + "/" + plantId)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<WarningThresholdBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        baseSrl.setRefreshing(false);
                    }


                    @Override
                    public void onSuccess(Response<BaseModel<List<WarningThresholdBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // On failure the server's message is shown. On success with null or empty
                        // data, listReference and the list keep their previous contents, so rows
                        // from an earlier fetch stay visible.
                        if (response.body().success) {
                            baseSrl.setRefreshing(false);
                            if (response.body().data != null && response.body().data.size() > 0) {
                                // Only the first strategy is used, and any later entries in the
                                // list are ignored.
                                listReference = response.body().data.get(0);
                                mAdapter.setNewData(response.body().data.get(0).getDetails());
                            }

                        } else {
                            baseSrl.setRefreshing(false);
                            tos(response.body().message);
                        }

                    }
                });

    }

    private void update() {
        // Returns without a message when there is no adapter or no strategy loaded yet.
        if (mAdapter == null) {
            return;
        }
        if (listReference == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", listReference.getId());
        map.put("plotId", listReference.getPlotId());
        map.put("strategyName", listReference.getStrategyName());
        // The details are serialized from the adapter's list of rows as they are at this moment.
        map.put("details", mAdapter.getData());
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        String json = gson.toJson(map);
        OkGo.<BaseModel<String>>post("https://api.farm-service.example/" + ApiConstant.ACTION_POST_V2_ALARMSTRATEGY_UPDATETOALL)
                .tag(this)
                .upJson(json)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.w("11" + response.body());
                        // The body is null-checked here, and a failed update gives no message;
                        // only success shows a toast, sets the result and leaves.
                        if (response.body() != null && response.body().success) {
                            tos("修改成功");
                            setResult(RESULT_OK, new Intent());
                            click2Back();
                        }

                    }
                });
    }


}
