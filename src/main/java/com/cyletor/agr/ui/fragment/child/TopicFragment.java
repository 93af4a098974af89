/*
 * Shows a paged list of one plot's devices in SensorListAdapter, with pull-to-refresh,
 * scroll-to-load-more and a reload when a devicePush event carries 13. Every path leads into
 * getList, which posts the plot id and page mIndex. The reply is applied only if mIndex still
 * equals the page that was sent. A refresh cancels this fragment's in-flight requests and resets
 * mIndex to 1, and each successful reply advances mIndex, so replies for superseded pages are
 * dropped.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.SensorListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TopicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set on pull-to-refresh, and cleared when a page-1 success or an error reply is handled.
     */
    private boolean mIsRefreshing = false;

    private final int PAGE_SIZE = 10;
    private int mIndex = 1;//当前页码
    private SensorListAdapter mAdapter;
    /**
     * Plot id from the arguments, or -1 when none was passed; it is sent as plotId.
     */
    private int id;
    @BindView(R.id.base_rv)
    RecyclerView baseRv;
    @BindView(R.id.base_srl)
    SwipeRefreshLayout baseSrl;
    private String name;

    public static TopicFragment newInstance(int id,String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(bundle);
        KLog.w(id);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_recyclerview, null);
    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getInt("id", -1);
        name = getArguments().getString("name");
        // The check avoids registering twice, which EventBus rejects with an exception, if this
        // runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        before();
        mIndex = 1;
        getList();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        baseSrl.setColorSchemeColors(Color.rgb(47, 223, 189));
        baseSrl.setOnRefreshListener(this);
        mAdapter = new SensorListAdapter(mContext);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//打开加载动画
        // Scrolling to the footer calls onLoadMoreRequested, which fetches page mIndex.
        mAdapter.setOnLoadMoreListener(this, baseRv);//设置加载更多监听

        baseRv.setLayoutManager(new LinearLayoutManager(getActivity(),
                OrientationHelper.VERTICAL, false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        baseRv.setAdapter(mAdapter);
        baseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // Cancels any load-more still in flight before restarting at page 1, so its reply cannot
        // append to the refreshed list.
        OkGo.getInstance().cancelTag(this);
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.devicePush push) {
        //设备信息推送刷新列表
        if (13==push.getNum()){
            // Only a push whose number matches the firstTheDeviceId sent by getList resets to page
            // 1 and reloads. Pending replies for other pages are then discarded by the page check.
            mIndex=1;
            getList();
        }
    }

    private void getList() {
        // Returns without a request when initAdapter has not yet created the adapter.
        if (mAdapter == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("firstTheDeviceId", 13);
        map.put("plotId", id);
        map.put("hasPlot", 1);
        map.put("current", mIndex);
        // Snapshot of the page this request asks for, compared with mIndex in both callbacks.
        final int page = mIndex;
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // Example: a page-2 load is pending when a refresh sets mIndex to 1; its
                        // error or reply sees 2 != 1 and is ignored.
                        if (page != mIndex) {
                            return;
                        }
                        // For the current page, an error stops the spinner and shows the retry
                        // footer and the no-data message. mIndex stays put, so a retry re-requests
                        // that page.
                        after();
                        mIsRefreshing = false;
                        baseSrl.setRefreshing(false);
                        mAdapter.loadMoreFail();
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        KLog.w("11" + String.valueOf(response.body()));
                        if (page != mIndex) {
                            return;
                        }
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (mIndex == 1) {
                                    after();
                                    mIsRefreshing = false;
                                    mAdapter.setEnableLoadMore(true);
                                    baseSrl.setRefreshing(false);
                                    // Page 1 clears and replaces the rows, and null data gives an
                                    // empty list. Later pages append and re-enable
                                    // pull-to-refresh.
                                    mAdapter.getData().clear();
                                    mAdapter.setNewData(response.body().data != null ? response.body().data.getRecords() : null);
                                } else {
                                    baseSrl.setEnabled(true);
                                    if (response.body().data != null) {
                                        mAdapter.addData(response.body().data.getRecords());
                                    }
                                }
                                // 10 records keep load-more open and fewer end it. The request
                                // carries no size, so the server's page length decides which case
                                // applies.
                                if (response.body().data != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                mIndex++;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A server-reported failure on an empty list shows the no-data
                                // message; otherwise the end footer is shown. On page 1 the
                                // spinner also stops.
                                if (mAdapter.getData().size() == 0) {
                                    tos(getString(R.string.nodata));
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    baseSrl.setRefreshing(false);
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                    baseSrl.setEnabled(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Pairs with the guarded register in onInitIntent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
