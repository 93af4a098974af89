/*
 * Shows the devices of one plot as a paged list with pull-to-refresh, fetched by POST in pages of
 * up to ten records, and opens a detail screen when an item view is tapped. Plot and campus ids
 * and names come from the arguments bundle or from refreshData. mIndex holds the next page number
 * and goes back to 1 on every reload path: swipe refresh, refreshData, first visibility and a
 * matching event-bus push. getList sends landId and mIndex; its callbacks replace the rows on page
 * 1, append them on later pages, then advance mIndex. The event-bus subscription is registered in
 * onInitIntent and removed in onDestroy.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DetectionListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.ui.activity.CamerasActivity;
import com.cyletor.agr.ui.activity.DeviceLineDataActivity;
import com.cyletor.agr.ui.activity.ForwardsToLightActivity;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DetectionFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_detection)
    RecyclerView rvDetection;
    @BindView(R.id.srl_device_refresh)
    SwipeRefreshLayout srlDeviceRefresh;

    private DetectionListAdapter mAdapter;

    /**
     * While true, the list's touch listener consumes every touch. A successful page-1 load sets it
     * back to false.
     */
    private boolean mIsRefreshing = false;
    /**
     * Next page to request, starting at 1. It is sent as "current" and goes up by one only after a
     * successful page.
     */
    private int mIndex = 1;

    /**
     * A page with at least this many records counts as full, so load-more stays open for another
     * page.
     */
    private final int PAGE_SIZE = 10;

    private int landId;
    private String landName;
    private int campusId;
    private String campusName;

    /**
     * The bundle keys written here are the ones onInitIntent reads back.
     */
    public static DetectionFragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);
        DetectionFragment fragment = new DetectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_detection, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A missing id becomes -1, and that value is then sent as plotId.
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");
        // The guard prevents a second registration if this runs again, because EventBus throws
        // when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Switches the list to another plot. Shown rows are cleared at once so the old plot's devices
     * don't stay visible while the request runs, then page 1 is loaded. Before onInitView has
     * created the adapter, only the fields change, because getList does nothing while mAdapter is
     * null.
     */
    public void refreshData(int landId, String landName, int campusId, String campusName) {
        this.landId = landId;
        this.landName = landName;
        this.campusId = campusId;
        this.campusName = campusName;
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mIndex = 1;
        getList();
    }


    @Override
    protected void onInitView() {
        srlDeviceRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlDeviceRefresh.setOnRefreshListener(this);
        rvDetection.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DetectionListAdapter();
        // The footer layout serves as the empty view and fills the whole list area when there are
        // no rows.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.view_footer, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        // Scrolling to the end calls onLoadMoreRequested, which fetches page mIndex.
        mAdapter.setOnLoadMoreListener(this, rvDetection);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvDetection.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_detection_details:
                        // The device's control type picks the screen. Lidal and spore devices both
                        // open ForwardsToLightActivity, with type 1 or 2, and spore also passes
                        // the sn. Only the spore branch leaves the switch early, so after the
                        // lidal branch the camera check still runs.
                        if (DeviceType.isLidal(mAdapter.getItem(position).getControlType())) {
                            Intent intent = new Intent(mContext, ForwardsToLightActivity.class);
                            intent.putExtra("id", mAdapter.getItem(position).getId());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            intent.putExtra("type", 1);
                            forward2(intent);
                        }
                        if (DeviceType.isSpore(mAdapter.getItem(position).getControlType())) {
                            Intent intent = new Intent(mContext, ForwardsToLightActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("id", mAdapter.getItem(position).getId());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            intent.putExtra("type", 2);
                            forward2(intent);
                            break;
                        }
                        if (DeviceType.isCameraGather(mAdapter.getItem(position).getControlType())) {
                            Intent intent = new Intent(mContext, CamerasActivity.class);
                            intent.putExtra("id", mAdapter.getItem(position).getId());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);
                        }
                        break;
                    // Tapping the alarm details only shows a toast.
                    case R.id.tv_detection_device_alarm_details:
                        tos("警告");
                        break;
                    case R.id.tv_detection_device_name:
                        // Tapping the device name opens its line-data screen. The device's sn, id,
                        // name and online state go along with this fragment's current plot and
                        // campus ids and names.
                        Intent intent = new Intent(getActivity(), DeviceLineDataActivity.class);
                        intent.putExtra("type", 15);
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent.putExtra("id", mAdapter.getItem(position).getId());
                        intent.putExtra("landId", landId);
                        intent.putExtra("name", mAdapter.getItem(position).getName());
                        intent.putExtra("landName", landName);
                        intent.putExtra("campusId", campusId);
                        intent.putExtra("campusName", campusName);
                        intent.putExtra("online", mAdapter.getItem(position).getOnlineState());
                        forward2(intent);
                        break;
                }
            }
        });
        // Returning mIsRefreshing from onTouch consumes the event while it is true, so the list
        // can't be scrolled or tapped during that time.
        rvDetection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
    }


    /**
     * Set on first visibility. It guards the first load, and devicePush also ignores pushes until
     * it is set.
     */
    private boolean isInit;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load runs only once. Later visibility changes don't reload the list.
        if (isVisibleToUser == true && isInit != true) {
            isInit = true;
            mIndex = 1;
            getList();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page mIndex, which the previous successful page already advanced. After a
        // failed page the index is unchanged, so the same page is retried.
        getList();
    }


    /**
     * Reloads from page 1 only for pushes whose number is 15, the same value getList sends as
     * firstTheDeviceId, and only after the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush push) {
        if (isInit == true) {
            if (15 == push.getNum()) {
                if (mAdapter != null && mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mIndex = 1;
                getList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitIntent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the swipe gesture. It clears the rows and reloads from page 1.
     */
    @Override
    public void onRefresh() {
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mIndex = 1;
        getList();
    }

    /**
     * Posts firstTheDeviceId, plotId, hasPlot and the current page as a JSON body. The request is
     * tagged with this fragment so it can be cancelled by tag.
     */
    private void getList() {
        if (mAdapter != null) {
            Map params = new HashMap();
            params.put("firstTheDeviceId", 15);
            params.put("plotId", landId);
            params.put("hasPlot", 1);
            params.put("current", mIndex);
            // Before a page-1 load, pending requests tagged with this fragment are cancelled. For
            // example, a page-3 request still running when the user refreshes is dropped, so it
            // can't be applied after the reload.
            if (mIndex == 1) {
                OkGo.getInstance().cancelTag(this);
            }
            OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.farm-iot.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE)
                    .tag(this)
                    .upJson(new JSONObject(params))
                    .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {

                        @Override
                        public void onMyError(Response response) {
                            // An error on page 1 empties the list. On a later page the pages
                            // already loaded stay and load-more is marked failed.
                            after();
                            srlDeviceRefresh.setRefreshing(false);
                            if (mIndex > 1) {
                                mAdapter.loadMoreFail();
                            } else if (mAdapter.getData() != null) {
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                            after();
                            srlDeviceRefresh.setRefreshing(false);
                            KLog.w("11" + response.body());
                            // With a null body the callback stops here, leaving the rows and
                            // mIndex unchanged.
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().success && response.body().data != null) {
                                // Page 1 replaces all rows and turns load-more back on, since
                                // loadMoreEnd on an earlier pass may have closed it.
                                if (mIndex == 1) {
                                    mIsRefreshing = false;
                                    mAdapter.setEnableLoadMore(true);
                                    if (mAdapter.getData() != null) {
                                        mAdapter.getData().clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mAdapter.setNewData(response.body().data.getRecords());
                                } else {
                                    mAdapter.addData(response.body().data.getRecords());
                                }
                                // A full page means more may follow
                                if (response.body().data != null) {
                                    // With PAGE_SIZE 10, a page of 10 records keeps load-more
                                    // open. A page of 7 records, or an empty one, ends it.
                                    if (response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                // The index advances only here, on success. After page 1 loads,
                                // the next load-more asks for page 2.
                                mIndex++;
                                int size = mAdapter.getData().size();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // When the server reports failure or returns no data, load-more is
                                // closed if rows are shown. Page 1 keeps load-more enabled, while
                                // a later page closes it again.
                                if (mAdapter.getData().size() != 0) {
                                    mAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                            }
                        }


                    });

        }
    }
}
