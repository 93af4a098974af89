/*
 * Shows a paged list of weather-station devices (device type 13) for the selected plot, and opens
 * device settings when a device name is tapped. The plot and campus come in through the arguments
 * bundle and can later be replaced by a SelectLandPush event. That event, and a devicePush for
 * type 13, each reset the list and refetch page 1. getList posts the page number held in mIndex;
 * its callback replaces the rows on page 1 or appends them on later pages, then advances mIndex.
 * onInitView must create the adapter before onInitData or any response uses it.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoSensorListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description : 气象站
 */
public class DemoMeteorologicalFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_meteorological)
    RecyclerView mRecyclerView;
    private DemoSensorListAdapter mAdapter;
    /**
     * Set by onInitData or by the first visible setUserVisibleHint call; servicePush ignores
     * device pushes until it is true.
     */
    private boolean isInit ;// 是否联网加载过数据
    /**
     * While true, the touch listener swallows list touches; the request callbacks set it back to
     * false.
     */
    private boolean mIsRefreshing = false; //是否正在刷新
    /**
     * Page number sent as "current", starting at 1. It is reset to 1 before every full reload and
     * incremented after each successful response, so load-more asks for the next page and a failed
     * page is asked for again.
     */
    private int mIndex=1;
    /**
     * A page that returns fewer records than this is treated as the last one.
     */
    private final int PAGE_SIZE=10;
    /**
     * Plot and campus context. landId is sent as plotId, and all four values are forwarded to
     * DeviceSettingActivity; a missing id argument is stored as -1.
     */
    private int campusId;
    private String campusName;
    private int landId;
    private String landName;



    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_meteorological, null);
    }

    /**
     * Packs the plot and campus context into the arguments bundle, which onInitIntent reads back
     * under the same keys.
     */
    public static DemoMeteorologicalFragment newInstance(int landId,String landName,int campusId,String campusName ) {
        Bundle bundle = new Bundle();
        bundle.putInt("landId", landId);
        bundle.putString("landName", landName);
        bundle.putInt("campusId", campusId);
        bundle.putString("campusName", campusName);
        DemoMeteorologicalFragment fragment = new DemoMeteorologicalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitIntent() {
        // Sets the pixel format on the host activity's window, so it affects the whole activity,
        // not just this fragment.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        landId=getArguments().getInt("landId", -1);
        landName=getArguments().getString("landName");
        campusId=getArguments().getInt("campusId", -1);
        campusName=getArguments().getString("campusName");
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitData() {
        // Uses mAdapter, so onInitView must already have run.
        isInit = true;
        // Clears the list and loads page 1. Because isInit is set here, setUserVisibleHint
        // issues no second request afterwards.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mIndex = 1;
        getList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the first visible call loads. mIndex is left as it is, so this fetches the page it
        // currently holds (1 on a fresh fragment).
        if (isVisibleToUser && !isInit) {
            isInit = true;
            // fragment可见 and 第一次访问联网

            //请求数据方法
            getList();
        }
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DemoSensorListAdapter(mContext);
        // The footer layout is used as the empty view, so it appears only while the adapter holds
        // no rows.
        View footerView = getLayoutInflater().inflate(R.layout.view_footer, null);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(footerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // When the list scrolls to its end, the adapter calls onLoadMoreRequested, which requests
        // page mIndex.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only taps on the device-name child view open settings. The intent carries
                    // type 13, the tapped row's serial number, id and name, plus the current plot
                    // and campus.
                    case R.id.tv_sensor_device_name:
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        intent.putExtra("type", 13);
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent.putExtra("id", mAdapter.getItem(position).getId());
                        intent.putExtra("landId", landId);
                        intent.putExtra("name",  mAdapter.getItem(position).getName());
                        intent.putExtra("landName",landName);
                        intent.putExtra("campusId", campusId);
                        intent.putExtra("campusName", campusName);
                        forward2(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot be scrolled or tapped
                // while a refresh is flagged.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        //请求数据方法
        getList();
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.devicePush devicePush) {
        // Reloads only after the first load has happened, and only for pushes about device type
        // 13, the same type getList queries.
        if (isInit && 13==devicePush.getNum()) {
            if (mAdapter!=null && mAdapter.getData()!=null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mIndex = 1;
            getList();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLandPush(EventCenter.SelectLandPush pushEvent) {
        // Replaces the plot context even before the first load and always refetches page 1 for the
        // new plot.
        landId=pushEvent.getLandId();
        landName=pushEvent.getLandName();
        campusId=pushEvent.getCampusId();
        campusName=pushEvent.getCampusName();
        if (mAdapter!=null && mAdapter.getData()!=null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mIndex = 1;
        getList();
    }

    private void getList() {
        // Request body: device type 13, the plot id, a hasPlot flag of 1 and the page number.
        Map<String, Object> map = new HashMap<>();
        map.put("firstTheDeviceId",13);
        map.put("plotId", landId);
        map.put("hasPlot", 1);
        map.put("current", mIndex);//当前第几页
        //设置添加网络请求的tag
        if (mIndex == 1)
            OkGo.getInstance().cancelTag(this);
        // On page 1, earlier requests tagged with this fragment were cancelled just above, so a
        // stale response cannot append old rows after the reset. The new request carries the same
        // tag.
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.agr-demo.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        //管理刷新状态
                        mIsRefreshing = false;
                        // On error page 1 empties the list; a later page marks load-more failed.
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
                        KLog.w("11" + String.valueOf(response.body()));
                        //管理刷新状态
                        after();
                        if (response.body()!=null) {
                            if (response.body().success) {
                                //下拉刷新第一次加载的数据
                                if (mIndex == 1) {
                                    // Page 1 replaces the whole list; the records passed are null
                                    // when data is null.
                                    mIsRefreshing = false;
                                    mAdapter.setEnableLoadMore(true);
                                    if (mAdapter.getData() != null) {
                                        mAdapter.getData().clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                                } else if (response.body().data != null) {
                                    // Later pages append to the rows already shown.
                                    mAdapter.addData(response.body().data.getRecords());
                                }
                                // Example: 10 records (at least PAGE_SIZE) leave load-more open
                                // for the next page, while 7 records, an empty list or null data
                                // end it.
                                if (response.body().data != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                // mIndex advances on every successful response, even one with no
                                // records.
                                mIndex++;
                                int mCurrentCounter = mAdapter.getData().size();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A response flagged unsuccessful leaves mIndex unchanged. Page 1
                                // empties the list and keeps load-more enabled; a later page shows
                                // the load-more end view.
                                if (mIndex == 1) {
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (mAdapter.getData().size() != 0)
                                    mAdapter.loadMoreEnd(false);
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitIntent, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
