/*
 * Loads the alarm threshold strategies for one land and plant from the server, shows them in an
 * expandable list, and posts the edited details back. getQueryStrategies builds its URL from
 * landId and plantId, so onInitIntent must have run before onInitData. Fetched
 * WarningThresholdBean items are copied into listData, which becomes the adapter's data.
 * Submitting expands every group and gathers the details of each type-0 item into one JSON array.
 * On a successful response to that post, the activity finishes.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarningThresholdSettingAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceElementBean;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.WarningThresholdBean;

import java.util.ArrayList;
import java.util.List;

public class WarningThresholdSettingV2Activity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView mTvLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;
    /**
     * Read from the "landId" extra; -1 when the extra is absent, and that -1 then goes into the
     * query URL unchanged.
     */
    private int landId;
    @BindView(R.id.rev_setting_threshold)
    RecyclerView revSettingThreshold;
    private WarningThresholdSettingAdapter mAdapter;
    /**
     * Set only by getDeviceElementList when its response succeeds; otherwise it stays null.
     */
    private List<DeviceElementBean> elementList;
    /**
     * Backing list for the adapter; cleared and refilled on each successful query that returns
     * data.
     */
    private ArrayList<MultiItemEntity> listData = new ArrayList<>();
    /**
     * Read from the "id" extra rather than one named after the plant; -1 when absent.
     */
    private int plantId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v2_warning_threshold_setting, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * The intent carries no extras, so the caller must add "landId" and "id" or both ids stay -1.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, WarningThresholdSettingV2Activity.class);
    }

    @Override
    protected void onInitIntent() {
        landId = getIntent().getIntExtra("landId", -1);
        plantId = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void onInitView() {
        // The screen's heading text goes on the left title-bar view; this class never sets
        // mTvTitle or mTvRight.
        mTvLeft.setText("编辑告警阈值");
        initAdapter();
    }

    @Override
    protected void onInitData() {
        getQueryStrategies();
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_center, R.id.tv_title_bar_right, R.id.submit_button})
    void clickView(View view) {
        // Only the back and submit ids have cases, so clicks on the center and right title views
        // do nothing.
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.submit_button:
                // Runs before update, so update walks the data list after every group has been
                // expanded.
                mAdapter.expandAll();
                update();
                break;
        }
    }

    private void initAdapter() {
        revSettingThreshold.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Starts with no data; rows arrive later through setNewData in getQueryStrategies.
        mAdapter = new WarningThresholdSettingAdapter(null, this);
        // Shown while the adapter's data is empty, for example after an empty query clears it.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped position as the selection and redraws every row, so the
                // previously selected row is updated as well.
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        revSettingThreshold.setAdapter(mAdapter);
    }

    /**
     * Fetches every device element and replaces elementList only when the body is present and
     * successful; errors are ignored.
     */
    private void getDeviceElementList() {
        OkGo.<BaseModel<List<DeviceElementBean>>>get("https://api.farm-monitor.example/" + ApiConstant.ACTION_GET_DEVICEELEMENT_ALL)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<DeviceElementBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<DeviceElementBean>>> response) {
                        if (response.body() != null && response.body().success) {
                            KLog.e("11" + String.valueOf(response.body()));
                            elementList = response.body().data;
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    private void getQueryStrategies() {
        OkGo.<BaseModel<List<WarningThresholdBean>>>get(
                "https://api.farm-monitor.example/" + ApiConstant.ACTION_GET_V2_ALARMSTRATEGY_QUNERYSTRATEGIES + landId + "/" + plantId)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<WarningThresholdBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<WarningThresholdBean>>> response) {
                        // after runs on both the success and error paths, before the body is
                        // examined.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // A successful response with null or empty data takes the else branch,
                            // which clears the shown rows.
                            if (response.body().data != null && response.body().data.size() > 0) {
                                listData.clear();
                                listData.addAll(response.body().data);
                                // Replaces the adapter's rows with the freshly copied strategies.
                                mAdapter.setNewData(listData);
                                if (listData.size() > 0) {
                                    // Opens only the first group so its children are visible on
                                    // load; the other groups stay collapsed.
                                    mAdapter.expand(0);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Returns early if there is no adapter or data list to clear.
                                if (mAdapter == null || mAdapter.getData() == null)
                                    return;
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // On error, any previously shown rows are removed from the adapter's data.
                        if (mAdapter != null && mAdapter.getData() != null) {
                            mAdapter.getData().clear();
                        }
                    }
                });
    }

    /**
     * Does nothing when the adapter was never built.
     */
    private void update() {
        if (null != mAdapter) {
            List<Object> list = new ArrayList<>();
            // Walks the adapter's flat data list, which may hold child rows as well as groups once
            // every group is expanded.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MultiItemEntity item = mAdapter.getItem(i);
                // Only type-0 entries are cast to WarningThresholdBean. Their details are
                // concatenated, so groups with 3 and 2 details give a 5-element list.
                if (item.getItemType() == 0) {
                    list.addAll(((WarningThresholdBean) item).getDetails());
                }
            }
            OkGo.<BaseModel<DevicesAllListFarmModel>>post(
                    "https://api.farm-monitor.example/" + ApiConstant.ACTION_POST_V2_ALARMSTRATEGY_UPDATE)
                    .tag(this)
                    .upJson(new GsonBuilder().disableHtmlEscaping().create().toJson(list))
                    .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                            after();
                            KLog.w("11" + String.valueOf(response.body()));
                            // On success, the server message is shown and the screen closes; any
                            // other body leaves the screen open so the user can submit again.
                            if (response.body() != null && response.body().success) {
                                tos(response.body().message);
                                finish();
                            }
                        }

                        @Override
                        public void onMyError(Response response) {
                            after();
                        }
                    });
        }
    }
}
