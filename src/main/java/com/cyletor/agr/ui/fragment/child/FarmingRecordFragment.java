/*
 * Loads a list of farming records from the server into a pull-to-refresh, load-more RecyclerView.
 * newInstance stores the farm and farmer ids in the arguments, onInitIntent reads them back,
 * registers with EventBus and wires the refresh listener, and onInitData sends the first request.
 * Pull-to-refresh and two EventBus events reset mIndex to 1 and then call getAllFarmingList, while
 * load-more calls it without a reset. The shared mIndex decides in the callback whether a response
 * replaces listData or is appended to the adapter. The EventBus registration made in onInitIntent
 * is undone in onDestroy.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingRecordAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.AllFarmingModel;
import com.cyletor.agr.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FarmingRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.farming_record_replye)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_farming_record)
    RecyclerView recycler;

    /**
     * A page that returns fewer than PAGE_SIZE items is treated as the last page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Value 1 marks the next response as a first page that replaces the list; onRefresh resets it
     * and every successful response increments it.
     */
    private int mIndex = 1;

    private FarmingRecordAdapter mAdapter;
    /**
     * Backing list handed to the adapter on first-page loads, where it is cleared and refilled.
     */
    private ArrayList<MultiItemEntity> listData = new ArrayList<>();
    private int framId;
    private int farmerId;

    /**
     * Both ids go into the arguments under "farmId" and "farmerId", the same keys onInitIntent
     * reads back with a default of 0.
     */
    public static FarmingRecordFragment newInstance(int farmId, int farmerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("farmId",farmId);

        bundle.putInt("farmerId", farmerId);
        FarmingRecordFragment fragment = new FarmingRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_farming_record, null);
    }

    @Override
    protected void onInitIntent() {
        // Sets the pixel format of the host activity's whole window, not just this fragment's
        // view.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        framId = getArguments().getInt("farmId", 0);
        farmerId = getArguments().getInt("farmerId", 0);
        // EventBus throws if the same subscriber is registered twice, so this check lets the hook
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // swipeRefreshLayout is used here, so the views must already be bound when this hook runs.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onInitView() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; the first successful response supplies the list through
        // setNewData.
        mAdapter = new FarmingRecordAdapter(null, getActivity());
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        getAllFarmingList();
    }

    /**
     * When getUserModel() is 0, the farm id and user id come from the base class, and
     * getUserType() 1 picks the farmer list endpoint while any other type picks the farmings
     * endpoint. For any other model, the ids from the arguments are posted to the all-farmings
     * endpoint.
     */
    void getAllFarmingList() {
        before();
        String url = UrlConstant.ACTION_ALLFARMINGS;
        Map<String, Object> map = new HashMap<>();
        if (getUserModel()==0) {
            if (getUserType() == 1) {
                url = UrlConstant.ACTION_GETFARMERFARMINGLIST;
            } else {
                url = UrlConstant.ACTION_GETFARMINGS;
            }
            map.put("farmId", getFarmId() ); // 农场ID
            map.put("farmLoginUserId", getUserId() );
        }else {
            map.put("farmId", framId ); // 农场ID
            map.put("farmerId", farmerId );
        }



        OkGo.<BaseModel<AllFarmingModel>>post(BaseActivity.BASE_URL +url)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<AllFarmingModel>>() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<AllFarmingModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only an errMsg of "success" counts as success; any other value goes to
                        // the failure branch even though the HTTP call itself succeeded.
                        if ("success".equals(response.body().errMsg)) {
                            // A first page stops the refresh spinner, turns load-more back on and
                            // replaces the list. A later page is appended and turns back on the
                            // swipe gesture that onLoadMoreRequested disabled.
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                listData.clear();
                                if (response.body().content.getFarmingList()!=null)
                                    listData.addAll(response.body().content.getFarmingList());
                                mAdapter.setNewData(listData);

                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().content.getFarmingList());
                            }
                            // Load-more stays active only when a full page came back. For example,
                            // 10 items call loadMoreComplete, while 7 or 0 items call loadMoreEnd
                            // and the list shows its end.
                            if(response.body().content!=null && response.body().content.getFarmingList() !=null && response.body().content.getFarmingList().size() > 0 &&response.body().content.getFarmingList().size()>= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            }else {
                                mAdapter.loadMoreEnd();
                            }
                            // mIndex is only incremented on success, so after a first page of 10
                            // items it is 2 and the next load-more response is appended.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // If nothing is shown yet, a "no data" toast appears; otherwise the
                            // load-more footer is ended.
                            if (mAdapter.getData().size()==0){
                                tos(getString(R.string.nodata));
                            }else {
                                mAdapter.loadMoreEnd(false);
                            }
                            // This matches the cleanup on the success path, so the spinner stops
                            // and the swipe gesture comes back whichever page failed.
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);

                                swipeRefreshLayout.setEnabled(true);
                            }
                        }

                    }

                    @Override
                    public void onMyError(Response<BaseModel<AllFarmingModel>> response) {
                        // Transport errors stop the spinner and show the "no data" message,
                        // whatever page was requested.
                        swipeRefreshLayout.setRefreshing(false);
                        after();
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        mIndex = 1;
        getAllFarmingList();
    }

    @Override
    public void onLoadMoreRequested() {
       // Pull-to-refresh is disabled while a page loads, so a refresh cannot start in the middle
       // of a load-more; the response callback enables it again.
       swipeRefreshLayout.setEnabled(false);
        getAllFarmingList();
    }


    /**
     * Both change events rerun the first-page load so the list reflects the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void farmingRecordStateChange(EventCenter.FarmingRecordStateChange
                                                 farmingRecordStateChange) {
        onRefresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFarmingPlanChange(EventCenter.AddFarmingPlanChange addFarmingPlanChange) {
        onRefresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush deviceIdPush) {
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in onInitIntent; the check avoids unregistering a subscriber
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);

        }
    }

}
