/*
 * Shows a paged list of camera devices for one plot and opens either a device's settings screen or
 * its live view from it. A token request runs first. On success it hands the token to EZOpenSDK,
 * clears the adapter and starts getList at page 1. Each later page is fetched through the
 * adapter's load-more callback, with mIndex as the page counter. The plot and campus values come
 * from the arguments and can be replaced by a SelectLandPush event, which empties the list and
 * reloads it. EventBus registration is made in onInitIntent and undone in onDestroy.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.socks.library.KLog;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoEzVideoListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.ui.activity.AllDeviceActivity;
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

public class DemoEZVideoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Plot and campus ids default to -1 when the argument is absent. All four values go into the
     * extras of both screens this fragment opens, and landId is sent in each page request as
     * plotId.
     */
    private int landId;
    private String landName;
    private int campusId;
    private String campusName;
    @BindView(R.id.rv_camera)
    RecyclerView rvCamera;
    private DemoEzVideoListAdapter mAdapter;
    List<DevicesParticularsModel> playList = new ArrayList<>();
    /**
     * Set from the token response. servicePush and SelectLandPush take a non-null value to mean
     * the SDK already holds a token, so only the list needs reloading.
     */
    private String token;
    /**
     * Set once the first token fetch has been started, from onInitData or from the first visible
     * hint, so the other path does not start a second fetch. servicePush ignores events until it
     * is set.
     */
    private boolean isInit;
    private boolean mIsRefreshing = false;
    /**
     * Next page number to request, starting at 1. It is reset to 1 before every full reload and
     * advanced only after a successful page with a non-null body arrives.
     */
    private int mIndex = 1;
    private final int PAGE_SIZE = 10;

    /**
     * Packs the four values into the argument bundle under the keys onInitIntent reads back, so
     * they survive the system recreating the fragment.
     */
    public static DemoEZVideoFragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);
        DemoEZVideoFragment fragment = new DemoEZVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitIntent() {
        // Changes the pixel format of the host activity's whole window, not just this fragment's
        // view.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");

        // The check matters because EventBus throws if the same subscriber registers twice;
        // onDestroy holds the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_demo_video, null);
    }

    @Override
    protected void onInitData() {
        isInit = true;
        getAccessToken();
    }


    @Override
    protected void onInitView() {
        rvCamera.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DemoEzVideoListAdapter();

        View footer = getLayoutInflater().inflate(R.layout.view_footer, null);
        footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        // The footer layout serves as the empty view, shown while the adapter holds no items.
        mAdapter.setEmptyView(footer);
        // Load-more stays off until the first page arrives; the page-1 success path in getList
        // turns it on.
        mAdapter.setEnableLoadMore(false);
        // Passing rvCamera lets the adapter call onLoadMoreRequested when scrolling reaches the
        // end of the list.
        mAdapter.setOnLoadMoreListener(this, rvCamera);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvCamera.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the name view opens a screen; taps on selectLayout are caught and do
                // nothing.
                switch (view.getId()) {
                    case R.id.selectLayout:
                        break;
                    case R.id.nvr_name:
                        // Opens the settings screen with the tapped item's serial, id and name
                        // plus the current plot and campus. Type 12 is the same value sent as
                        // firstTheDeviceId in getList and matched in servicePush.
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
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
            }
        });
    }

    /**
     * The token fetch, and with it the list load, runs each time the view is made (onInitData), so
     * a visible hint after that does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isInit) {
                isInit = true;
                getAccessToken();
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests page mIndex, which the previous successful page has already advanced.
        getList();
    }

    @OnClick(R.id.details)
    void moreDeviceControl() {
        // The campus values are sent under the keys gardenId and gardenName, not campusId and
        // campusName.
        Intent intent = new Intent(mContext, AllDeviceActivity.class);
        intent.putExtra("landId", landId);
        intent.putExtra("gardenId", campusId);
        intent.putExtra("landName", landName);
        intent.putExtra("gardenName", campusName);
        forward2(intent);
    }

    /**
     * Reacts only to push events whose number is 12, and only after the first load has started.
     * With a token it clears the list and reloads from page 1. Without a token it fetches one, and
     * that fetch's success performs the same reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.devicePush eventCenter) {
        if (isInit && 12 == eventCenter.getNum()) {
            if (token != null) {
                if (mAdapter != null) {
                    if (mAdapter.getData() != null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                mIndex = 1;
                getList();
            } else {
                getAccessToken();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLandPush(EventCenter.SelectLandPush eventCenter) {
        landId = eventCenter.getLandId();
        landName = eventCenter.getLandName();
        campusId = eventCenter.getCampusId();
        campusName = eventCenter.getCampusName();
        if (mAdapter != null) {
            if (mAdapter.getData() != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        if (token != null) {
            mIndex = 1;
            getList();
        } else {
            getAccessToken();
        }
    }

    /**
     * Requests the video service token, tagged with this fragment. A null data field only calls
     * after(). A non-null one is passed to EZOpenSDK before getList runs.
     */
    private void getAccessToken() {
        GetRequest get = (GetRequest) OkGo.get("https://api.farm.example/" + ApiConstant.ACTION_PLANT_GET_DEVICE_YSYTOKEN).tag(this);
        get.execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response response) {
                // The fetch is not retried here. A later push event or plot change calls
                // getAccessToken again while token is still null.
                after();
                tos("token 获取失败");
            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                KLog.e(token = response.body().data);
                if (response.body().data != null) {

                    token = response.body().data;
                    //设置token
                    EZOpenSDK.getInstance().setAccessToken(response.body().data);
                    // Relies on mAdapter already having been built in onInitView by the time the
                    // reply arrives.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mIndex = 1;
                    getList();
                } else {

                    after();
                }
            }
        });
    }

    /**
     * 获取单个设备信息
     */
    private void getDeviceList(final String deviceSerial, final int cameraId, final String cameraName) {

        // before() is paired with after() on both the success path and the exception path of the
        // SDK lookup. The lookup runs on a new thread, and the outcome is posted back with
        // HttpUtils.runOnUiThread.
        before();
        new Thread(new Runnable() {
            @Override
            public void run() {
                EZDeviceInfo found = null;
                try {

                    found = MyApplication.getOpenSDK().getDeviceInfo(deviceSerial);
                    after();
                } catch (BaseException e) {
                    e.printStackTrace();
                    after();
                }
                // Copied into a final local so the anonymous runnables below can read it.
                final EZDeviceInfo result = found;
                // Picks one of three runnables. If a camera exists at position cameraId - 1, the
                // live view opens. A null device and a camera list that is too short both show the
                // same error toast. For example, cameraId 2 needs at least two cameras and uses
                // index 1.
                HttpUtils.runOnUiThread(result != null ? result.getCameraInfoList() != null
                        && result.getCameraInfoList().size() > cameraId - 1 ? new Runnable() {
                    @Override
                    public void run() {

                        EZCameraInfo info = result.getCameraInfoList().get(cameraId - 1);
                        // The name passed in replaces the camera's own name before the info is
                        // handed to EZRealPlayActivity.
                        info.setCameraName(cameraName);
                        Intent realPlay = new Intent(getActivity(), EZRealPlayActivity.class);
                        realPlay.putExtra("com.videogo.EXTRA_CAMERA_INFO", info);
                        realPlay.putExtra("com.videogo.EXTRA_DEVICE_INFO", result);
                        forward2(realPlay);
                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        tos("摄像头信息获取失败");
                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        tos("摄像头信息获取失败");
                    }
                });
            }
        }).start();
    }


    /**
     * Posts a JSON body with the device type, plot, page size and page number. Page 1 replaces the
     * adapter's data and later pages append to it.
     */
    private void getList() {
        mIsRefreshing = true;
        Map map = new HashMap<>();
        map.put("firstTheDeviceId", 12);
        map.put("plotId", landId);
        map.put("size", PAGE_SIZE);
        map.put("current", mIndex);
        // On page 1, cancelTag drops every request still in flight with this fragment's tag, so a
        // late reply for an earlier page or plot cannot be merged into the fresh list.
        if (mIndex == 1) {
            OkGo.getInstance().cancelTag(this);
        }

        PostRequest post = (PostRequest) OkGo.post("https://api.farm.example/" + ApiConstant.ACTION_PLANT_POST_DEVICE_PAGETOLISTMOITORSBYPLOTID).tag(this);
        post.upJson(new JSONObject(map));
        post.execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
            @Override
            public void onMyError(Response response) {
                after();
                // A failed first page leaves an empty list; a failed later page marks the
                // load-more footer as failed.
                if (mIndex == 1 && mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                KLog.w("11" + response.body());
                after();
                if (response.body().success) {

                    if (response.body().data != null) {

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

                        if (response.body().data != null) {
                            int size = response.body().data.getRecords().size();
                            // A full page means more may follow. With PAGE_SIZE 10, a page of 10
                            // records calls loadMoreComplete, while a page of 7 or 0 calls
                            // loadMoreEnd and load-more stops.
                            if (size > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                        // Advanced only here, so a failed page is requested again under the same
                        // number.
                        mIndex++;
                        int size = mAdapter.getData().size();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // When success comes with no data, page 1 empties the list but keeps
                        // load-more enabled, and a later page ends load-more.
                        if (mIndex == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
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
                    // A reply without success marks load-more as failed, on page 1 as well.
                    mAdapter.loadMoreFail();
                }
            }

        });
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onInitIntent. Because it runs in onDestroy rather than
        // onStop, events that arrive while the fragment is stopped are still received.
        EventBus.getDefault().unregister(this);
    }
}
