/*
 * Lists the camera devices of one plot in a paged list with pull-to-refresh, and opens a chosen
 * camera either for live view or in its settings screen. Nothing loads until the fragment is first
 * shown. That first showing fetches an access token, hands it to EZOpenSDK and then requests page
 * 1. Later reloads come from swipe-to-refresh, from refreshData with a new plot, or from an
 * EventBus devicePush with number 12. Each of these fetches the token first if none is held, and
 * otherwise restarts at page 1. Paging state lives in mIndex and the adapter. Both network
 * requests are tagged with this fragment, so a page-1 reload can cancel older ones.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.socks.library.KLog;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.EzVideoListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.ui.activity.CameraListActivity;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.activity.EZRealPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as its own load-more and swipe-refresh listener, so the adapter and the
 * SwipeRefreshLayout call back into onLoadMoreRequested and onRefresh.
 */
public class EZVideoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.srl_device_refresh)
    SwipeRefreshLayout srlDeviceRefresh;
    @BindView(R.id.rv_camera)
    RecyclerView rvCamera;
    private String campusName;
    private int campusId;
    private String landName;
    private int landId;
    /**
     * Set on the first setUserVisibleHint(true). Until then servicePush ignores events, and once
     * set it stops later visibility changes from loading again.
     */
    private boolean isInit;
    private List<DevicesParticularsModel> playList = new ArrayList<>();
    private boolean mIsRefreshing = false;
    /**
     * Next page number to request, starting at 1. Every reload resets it to 1 and every successful
     * page with data advances it, so after a full first page it is 2.
     */
    private int mIndex = 1;
    private EzVideoListAdapter mAdapter;
    /**
     * Sent as size. A page with fewer records than this is treated as the last one.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Null until getAccessToken succeeds. Whether it is set decides if a reload goes straight to
     * getList or fetches a token first.
     */
    private String token;

    /**
     * Puts the plot and campus this list belongs to into the arguments, which onInitIntent reads
     * back.
     */
    public static EZVideoFragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle bundle = new Bundle();
        bundle.putInt("landId", landId);
        bundle.putString("landName", landName);
        bundle.putInt("campusId", campusId);
        bundle.putString("campusName", campusName);
        EZVideoFragment tab5Fragment = new EZVideoFragment();
        tab5Fragment.setArguments(bundle);
        return tab5Fragment;
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Missing ids read as -1, and landId is later sent as plotId by getList.
        landId = this.getArguments().getInt("landId", -1);
        landName = this.getArguments().getString("landName");
        campusId = this.getArguments().getInt("campusId", -1);
        campusName = this.getArguments().getString("campusName");
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_video, null);
    }

    @Override
    protected void onInitView() {
        srlDeviceRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlDeviceRefresh.setOnRefreshListener(this);
        rvCamera.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new EzVideoListAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_footer, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The footer layout becomes the empty view, shown while the adapter holds no rows.
        mAdapter.setEmptyView(view);
        // Load-more stays off until the first page arrives, and getList switches it on then.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, rvCamera);
        mAdapter.openLoadAnimation(1);
        rvCamera.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.img_dnvr: {
                    break;
                }

                case R.id.img_sensor_details: {
                    // Opens the row's camera by passing its device serial, its 1-based channel and
                    // the row name to getDeviceList.
                    getDeviceList(mAdapter.getData().get(position).getSnNumber(), mAdapter.getData().get(position).getChannel(), mAdapter.getData().get(position).getName());
                    break;
                }

                case R.id.nvr_name: {
                    Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                    // Opens the device settings screen with type 12, the row's serial, id and
                    // name, and the current plot and campus.
                    intent.putExtra("type", 12);
                    intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                    intent.putExtra("id", mAdapter.getItem(position).getId());
                    intent.putExtra("name", mAdapter.getItem(position).getName());
                    intent.putExtra("landId", landId);
                    intent.putExtra("landName", landName);
                    intent.putExtra("campusId", campusId);
                    intent.putExtra("campusName", campusName);
                    forward2(intent);
                    break;
                }
                default:
                    break;
            }
        });


    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first time the fragment becomes visible starts the token fetch, which in turn
        // loads page 1.
        if (isVisibleToUser && isInit == false) {
            isInit = true;
            getAccessToken();
        }
    }

    /**
     * Switches the list to another plot. With a token held it reloads page 1 at once; without one,
     * getAccessToken loads page 1 when it succeeds. The old rows stay until page 1 replaces them.
     */
    public void refreshData(int landId, String landName, int campusId, String
            campusName) {
        this.landId = landId;
        this.landName = landName;
        this.campusId = campusId;
        this.campusName = campusName;
        if (token != null) {
            mIndex = 1;
            getList();
        } else {
            getAccessToken();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.devicePush eventCenter) {
        if (isInit) {
            switch (eventCenter.getNum()) {
                case 12: {
                    if (token != null) {
                        if (mAdapter != null && mAdapter.getData() != null) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mIndex = 1;
                        getList();
                    } else {
                        getAccessToken();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        if (token != null) {
            if (mAdapter != null && mAdapter.getData() != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mIndex = 1;
            getList();
        } else {
            getAccessToken();
        }
    }

    /**
     * Asks the server for the camera access token. On success the token is kept in token and set
     * on EZOpenSDK before page 1 is requested, so later SDK lookups can use it. A null token only
     * ends the loading state; a failed request also shows a message.
     */
    private void getAccessToken() {
        OkGo.<BaseModel<String>>get("https://api.farm-iot.example/" + ApiConstant.ACTION_PLANT_GET_DEVICE_YSYTOKEN).tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        if (response.body().data != null) {
                            token = response.body().data;
                            EZOpenSDK.getInstance().setAccessToken(response.body().data);
                            mIndex = 1;
                            getList();
                        } else {
                            after();
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("token 获取失败");
                    }
                });
    }

    /**
     * Runs the SDK device lookup on a new thread and posts every outcome back to the UI thread,
     * where a screen is opened or an error shown. before() is paired with after() once the lookup
     * returns or throws.
     */
    private void getDeviceList(String deviceSerial, int channel, String name) {
        before();
        // 定义线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                EZDeviceInfo deviceInfo;
                try {
                    // deviceInfo is local to this thread. It is written here and read later by the
                    // runnable posted to the UI thread.
                    deviceInfo = MyApplication.getOpenSDK().getDeviceInfo(deviceSerial);
                    after();
                } catch (BaseException e) {
                    e.printStackTrace();
                    deviceInfo = null;
                    after();
                }
                final EZDeviceInfo info = deviceInfo;
                if (info != null) {
                    // channel is 1-based, so channel 2 needs at least two cameras in the list and
                    // reads index 1. A null or shorter list is reported as a lookup failure.
                    if (info.getCameraInfoList() != null && info.getCameraInfoList().size() > channel - 1) {
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EZCameraInfo cameraInfo = info.getCameraInfoList().get(channel - 1);
                                cameraInfo.setCameraName(name);
                                Intent intent;
                                // A device with more than one camera opens the camera list by
                                // serial. A single-camera device goes straight to live play, with
                                // the camera and device info as extras.
                                if (info.getCameraNum() > 1) {
                                    intent = new Intent(getActivity(), CameraListActivity.class);
                                    intent.putExtra("deviceSerial", deviceSerial);
                                } else {
                                    intent = new Intent(getActivity(), EZRealPlayActivity.class);
                                    intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                                    intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", info);
                                }
                                forward2(intent);
                            }
                        });
                    } else {
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tos("摄像头信息获取失败");
                            }
                        });
                    }
                } else {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tos("摄像头信息获取失败");
                        }
                    });
                }

            }
        }).start();
    }


    /**
     * Requests page mIndex of the plot's camera devices. Page 1 replaces all rows and enables
     * load-more, while later pages are appended. Nothing happens before onInitView has created the
     * adapter.
     */
    private void getList() {
        if (mAdapter != null) {
            mIsRefreshing = true;
            Map<String, Object> params = new HashMap<>();
            params.put("firstTheDeviceId", 12);
            params.put("plotId", landId);
            params.put("size", PAGE_SIZE);
            params.put("current", mIndex);
            // A fresh page-1 load cancels requests still pending under this fragment's tag, so an
            // older page cannot arrive after the reload.
            if (mIndex == 1) {
                OkGo.getInstance().cancelTag(this);
            }
            OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.farm-iot.example/" + ApiConstant.ACTION_PLANT_POST_DEVICE_PAGETOLISTMOITORSBYPLOTID).tag(this)
                    .upJson(new JSONObject(params))
                    .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                            KLog.w("11" + response.body());
                            after();
                            // Ends the pull-to-refresh spinner whatever the reply holds.
                            srlDeviceRefresh.setRefreshing(false);
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    if (mIndex == 1) {
                                        mIsRefreshing = false;
                                        mAdapter.setEnableLoadMore(true);
                                        if (mAdapter != null && mAdapter.getData() != null) {
                                            mAdapter.getData().clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mAdapter.setNewData(response.body().data.getRecords());

                                    } else {
                                        mAdapter.addData(response.body().data.getRecords());
                                    }
                                    // A short page ends paging. With PAGE_SIZE 10, a page of 7
                                    // records calls loadMoreEnd, while exactly 10 call
                                    // loadMoreComplete and allow another request.
                                    if (response.body().data == null ||
                                            response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                                        mAdapter.loadMoreEnd();
                                    } else {
                                        mAdapter.loadMoreComplete();
                                    }
                                    // Advances only after a page with data, so a failed load-more
                                    // asks for the same page again.
                                    mIndex++;
                                    mAdapter.getData().size();
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // A successful reply without data ends paging when rows are
                                    // already shown or a later page was asked for. On page 1 it
                                    // switches load-more on.
                                    if (mAdapter.getData().size() != 0) {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                    if (mIndex == 1) {
                                        mAdapter.setEnableLoadMore(true);
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A reply marked unsuccessful keeps the rows and marks load-more
                                // failed.
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onMyError(Response response) {
                            // A failed first page clears the list. A failed later page keeps the
                            // pages already shown and marks load-more failed.
                            after();
                            srlDeviceRefresh.setRefreshing(false);
                            if (mIndex > 1) {
                                mAdapter.loadMoreFail();
                            } else if (mAdapter.getData() != null) {
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }


}
