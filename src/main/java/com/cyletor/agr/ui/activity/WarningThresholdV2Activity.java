/*
 * Shows the warning-threshold strategies for one plot, grouped by crop, where the plot comes from
 * the "landId" extra. On start, getCropList fills a horizontal tab list, selects the first crop
 * and calls getQueryStrategies, which fills an expandable vertical list; with no crops, strategies
 * are queried for crop id -1. The selectCrop field holds the chosen tab index and is shared by the
 * tab click handler, the editor button and onRefreshData. The editor button opens a settings
 * screen with request code 201, and an OK result from it reloads the strategies for the current
 * crop.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingCorpListAdapter;
import com.cyletor.agr.adapter.TabSelectFarmingCropAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingCropBean;
import com.cyletor.agr.model.WarningThresholdBean;

import java.util.ArrayList;
import java.util.List;

public class WarningThresholdV2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rev_crop_name)
    RecyclerView revCropName;
    @BindView(R.id.srl_encyclopedia)
    SwipeRefreshLayout srlEncyclopedia;
    @BindView(R.id.rev_crop_threshold)
    RecyclerView revCropThreshold;
    private TabSelectFarmingCropAdapter mCropAdapter;

    /**
     * Plot id from the "landId" extra, -1 when absent; it is part of both request URLs and is
     * passed on to the settings screen.
     */
    private int landId;
    /**
     * Only read from the intent and forwarded unchanged to the settings screen.
     */
    private String cropLifecycleName;

    /**
     * Builds an intent with no extras, so an activity started this way has landId -1 and
     * cropLifecycleName null; the no-argument getIntent() in onInitIntent is the Activity method,
     * not this one.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, WarningThresholdV2Activity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v2_warning_threshold, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        landId = getIntent().getIntExtra("landId", -1);
        cropLifecycleName = getIntent().getStringExtra("cropLifecycleName");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.warning_threshold));
        tvTitleBarRight.setText(getString(R.string.editor));
        srlEncyclopedia.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlEncyclopedia.setOnRefreshListener(this);
        initAdapter();
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.tv_title_bar_right:
                // The check on mCropAdapter does not require any crop to exist. What matters is
                // that the strategy list has at least one entry, so an empty crop list with
                // strategies loaded for crop -1 still opens the editor.
                if (mCropAdapter != null && mCropAdapter.getData() != null &&
                        listAdapter != null && listAdapter.getData().size() > 0) {
                    Intent intent = new Intent(this, WarningThresholdSettingSetV3Activity.class);
                    intent.putExtra("landId", landId);
                    // With no crop the list came from the query for crop -1, so -1 is passed on.
                    intent.putExtra("id", selectCrop >= 0 ? mCropAdapter.getItem(selectCrop).getId() : -1);
                    intent.putExtra("cropLifecycleName", cropLifecycleName);
                    // Request code 201 is the one onActivityResult matches to reload the
                    // strategies.
                    forward2(intent, 201);
                } else {
                    tos("当前方案暂无告警策略");
                }
                break;
        }
    }

    /**
     * Index of the selected tab in mCropAdapter, not a crop id. It is -1 until a non-empty crop
     * list arrives, and each such load resets it to 0.
     */
    private int selectCrop = -1;
    private FarmingCorpListAdapter listAdapter;
    /**
     * Backing list handed to listAdapter; getQueryStrategies clears and refills it in place.
     */
    private ArrayList<MultiItemEntity> listData = new ArrayList<>();
    private void initAdapter() {
        revCropName.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCropAdapter = new TabSelectFarmingCropAdapter();
        mCropAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        revCropName.setAdapter(mCropAdapter);
        // Tapping a tab marks it, stores its index and loads that crop's strategies. The whole
        // adapter is redrawn so the previously marked tab is repainted too.
        revCropName.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCropAdapter!= null && mCropAdapter.getItem(position) != null) {
                    mCropAdapter.setSelectIndex(position);
                    selectCrop = position;
                    getQueryStrategies(mCropAdapter.getData().get(position).getId());
                    mCropAdapter.notifyDataSetChanged();
                }
            }
        });

        revCropThreshold.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new FarmingCorpListAdapter(null, this);
        View view  = getLayoutInflater().inflate(R.layout.view_empty,null);
        // Sized to fill the list area so the empty view covers it whenever no strategies are
        // shown.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(view);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a strategy row only moves the highlight; no request is made.
                listAdapter.setSelectIndex(position);
                listAdapter.notifyDataSetChanged();
            }
        });

        revCropThreshold.setAdapter(listAdapter);

    }

    @Override
    protected void onInitData() {
        // before() is called once here, while after() runs in every callback of both requests, so
        // the crop-list-then-strategies chain reaches after() twice.
        before();
        getCropList();
    }

    @Override
    public void onRefresh() {
        // Swiping stays disabled until a getCropList callback re-enables it, so a second pull
        // cannot start an overlapping reload; the reload also resets the selection to the first
        // crop.
        srlEncyclopedia.setEnabled(false);
        getCropList();
    }

    /**
     * Reloads only the strategies, without fetching the crops again, for the tab at selectCrop, or
     * for crop -1 when no tab was selected.
     */
    public void onRefreshData() {
        if (mCropAdapter != null) {
            getQueryStrategies(selectCrop >= 0 ? mCropAdapter.getData().get(selectCrop).getId() : -1);
        }
    }

    private void getCropList() {
        GetRequest<BaseModel<List<FarmingCropBean>>> request = OkGo.<BaseModel<List<FarmingCropBean>>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_PLANTINGPLANCROPINFOSBYPLOTID + landId)
                .tag(this);
        request.execute(new MyCallback<BaseModel<List<FarmingCropBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<FarmingCropBean>>> response) {
                after();
                KLog.e("11"+ response.body());
                srlEncyclopedia.setEnabled(true);
                srlEncyclopedia.setRefreshing(false);
                // When success is false, both lists keep their previous content.
                if (response.body().success) {
                    if (mCropAdapter != null && response.body().data != null && response.body().data.size() > 0) {
                        mCropAdapter.setNewData(response.body().data);
                        // Each successful load selects the first tab. For example, with crops [A,
                        // B] and B selected before a refresh, the index becomes 0 and A's
                        // strategies are requested.
                        selectCrop = 0;
                        mCropAdapter.setSelectIndex(selectCrop);
                        getQueryStrategies(mCropAdapter.getData().get(selectCrop).getId());
                    } else {
                        // With no crops the strategies are still requested, using crop id -1. The
                        // tab list is not cleared here, so tabs from an earlier load stay visible.
                        getQueryStrategies(-1);
                    }
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                srlEncyclopedia.setEnabled(true);
                srlEncyclopedia.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the settings screen trigger no reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 201:
                onRefreshData();
                break;
        }
    }

    private void getQueryStrategies(int cropid) {
        // The URL ends with landId, "/" and the crop id; for example, plot 12 and crop 5 give
        // ".../12/5".
        GetRequest<BaseModel<List<WarningThresholdBean>>> request = OkGo.<BaseModel<List<WarningThresholdBean>>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_V2_ALARMSTRATEGY_QUNERYSTRATEGIES + landId + "/" + cropid)
                .tag(this);
        request.execute(new MyCallback<BaseModel<List<WarningThresholdBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<WarningThresholdBean>>> response) {
                after();
                KLog.e("11"+ response.body());
                if (response.body().success) {
                    if (response.body().data != null && response.body().data.size() > 0) {
                        listData.clear();
                        listData.addAll(response.body().data);
                        // expandAll runs right after setNewData so every group shows its children
                        // at once.
                        listAdapter.setNewData(listData);
                        if (listData.size() > 0) {
                            listAdapter.expandAll();
                        }
                    } else {
                        // An empty or missing result clears the shown list, so the previous crop's
                        // strategies do not linger under the new tab.
                        if (listAdapter == null || listAdapter.getData() == null) {
                            return;
                        }
                        listAdapter.getData().clear();
                    }
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                // A failed request also clears the list rather than keeping the previous crop's
                // rows.
                if (listAdapter == null || listAdapter.getData() == null) {
                    return;
                }
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        });
    }
}
