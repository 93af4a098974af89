/*
 * Shows a paged list of devices for one land plot, fetched by POST in pages of ten and appended as
 * the user scrolls. Plot and campus come first from the arguments built by newInstance, then from
 * SelectLandPush events, and either change restarts paging at page 1. mIndex holds the next page
 * to request and is advanced only after a successful response; getList reads it both to build the
 * request and, inside the callbacks, to decide between replacing and appending rows. Tapping a
 * row's device name opens the device settings screen with that device and the current plot
 * context.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoDetectionListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener, so reaching the end of the list calls
 * onLoadMoreRequested and fetches the page held in mIndex.
 */
public class DemoDetectionFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_detection)
    RecyclerView rvDetection;

    private DemoDetectionListAdapter mAdapter;
    /**
     * While true, the list's touch listener consumes every touch.
     */
    private boolean mIsRefreshing = false;
    /**
     * Next page number to request, counted from 1; reset to 1 for every fresh load and incremented
     * after each successful response.
     */
    private int mIndex = 1;
    /**
     * Not sent with the request; only used to judge whether more pages may follow, so a page with
     * fewer than ten records ends load-more.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Set once onInitData has run, so devicePush events arriving before the first load are
     * ignored.
     */
    private boolean isInit;
    private int landId;
    private String landName;
    private int campusId;
    private String campusName;


    public DemoDetectionFragment() {
    }

    /**
     * Packs plot and campus ids and names into the arguments Bundle so they survive fragment
     * re-creation; onInitIntent reads them back under the same keys.
     */
    public static DemoDetectionFragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);

        DemoDetectionFragment fragment = new DemoDetectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_detection, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Missing ids fall back to -1 and missing names to null.
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");

        // Guards against registering twice if this runs again, since EventBus throws when an
        // already registered subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        rvDetection.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DemoDetectionListAdapter();
        // The footer layout serves as the empty view, shown while the adapter holds no rows.
        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.view_footer, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(inflate);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the list scrolls
        // to its end.
        mAdapter.setOnLoadMoreListener(this, rvDetection);
        mAdapter.openLoadAnimation(1);
        rvDetection.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detection_device_name:
                        // Forwards the tapped row's serial number, id and name together with the
                        // current plot and campus; type 15 is the same device-type value used in
                        // the list request and in the devicePush filter.
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        intent.putExtra("type", 15);
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent.putExtra("id", mAdapter.getItem(position).getId());
                        intent.putExtra("landId", landId);
                        intent.putExtra("name", mAdapter.getItem(position).getName());
                        intent.putExtra("landName", landName);
                        intent.putExtra("campusId", campusId);
                        intent.putExtra("campusName", campusName);
                        forward2(intent);
                        break;

                }
            }
        });

        rvDetection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //刷新中时拦截触摸事件
                return mIsRefreshing;
            }
        });
    }

    @Override
    protected void onInitData() {
        // Marks the fragment ready for devicePush refreshes and starts again from page 1.
        isInit = true;
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // mIndex already points at the next page, because each successful response advances it.
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush devicePush) {
        // Only pushes whose num is 15, arriving after the first load, clear the list and reload
        // from page 1.
        if (isInit && 15 == devicePush.getNum()) {
            if (mAdapter != null) {
                if (mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            mIndex = 1;
            getList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLandPush(EventCenter.SelectLandPush selectLandPush) {
        // Replaces the plot and campus used by later requests and detail screens, then clears the
        // rows so the old plot's devices do not stay visible until page 1 of the new one arrives;
        // unlike devicePush this does not wait for isInit.
        landId = selectLandPush.getLandId();
        landName = selectLandPush.getLandName();

        campusId = selectLandPush.getCampusId();
        campusName = selectLandPush.getCampusName();
        if (mAdapter != null) {
            if (mAdapter.getData() != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        mIndex = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onInitIntent so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the request body from the device-type value 15, the current plotId and the page
     * number in mIndex, and posts it as JSON tagged with this fragment so it can be cancelled by
     * tag.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstTheDeviceId", 15);
        map.put("plotId", landId);
        map.put("hasPlot", 1);
        map.put("current", mIndex);

        // Page 1 starts a fresh listing, so a pending request tagged with this fragment, possibly
        // for an older plot or page, is cancelled before the new one is sent.
        if (mIndex == 1) {
            //优先移除已存在的请求
            OkGo.getInstance().cancelTag(this);
        }

        ((PostRequest) OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.iot-platform.example/" +
                    ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE).tag(this)
                    .upJson(new JSONObject(map)))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {

                    @Override
                    public void onMyError(Response errReponse) {
                        // An error clears the rows on page 1; a later page marks load-more failed.
                        after();
                        if (mIndex == 1 && mAdapter.getData() != null) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        after();
                        KLog.w("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                // On page 1 the response replaces all rows, and a null data field
                                // leaves the list empty; later pages append records only when data
                                // is present.
                                if (mIndex == 1) {
                                    mIsRefreshing = false;
                                    mAdapter.setEnableLoadMore(true);
                                    if (mAdapter.getData() != null) {
                                        mAdapter.getData().clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                                } else if (response.body().data != null) {
                                    mAdapter.addData(response.body().data.getRecords());
                                }

                                // Load-more stays open only when a full page came back: 10 records
                                // keep it open, while 7, an empty list or missing data end it.
                                if (response.body().data != null && response.body().data.getRecords().size() > 0
                                        && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }

                                // Advanced after every successful body, whatever the record count,
                                // so the next load-more request asks for the following page.
                                mIndex++;
                                if (mAdapter.getData().size() == 0) {

                                } else {

                                }

                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An unsuccessful body clears the rows when it answered page 1;
                                // rows left from earlier pages end load-more via
                                // loadMoreEnd(false).
                                if (mIndex == 1) {
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (mAdapter.getData().size() != 0) {
                                    mAdapter.loadMoreEnd(false);
                                } else {
                                }

                                // For page 1 load-more is switched back on, while for a later page
                                // it is ended again.
                                if (mIndex == 1) {
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                            }
                        }
                    }
                });
    }


}
