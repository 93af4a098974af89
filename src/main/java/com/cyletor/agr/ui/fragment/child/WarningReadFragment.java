/*
 * Shows a paged list of events marked read (hasRead 1) for either a garden or a plot, with
 * pull-to-refresh and load-more, and opens EventDetailsActivity for a tapped row. type chooses the
 * endpoint: 1 queries by gardenId, and any other value queries by plotId over 7 days. mIndex is
 * the next page to request; onRefresh and refreshData reset it to 1, load-more reuses it, and each
 * successful reply advances it. getList records the page, type and id at request time and drops
 * any reply whose values no longer match.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarnListFarmAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.ui.activity.EventDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理事件——台账
 */

public class WarningReadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_warning)
    RecyclerView mRecyclerView;
    private WarnListFarmAdapter mAdapter;
    /**
     * Garden id or plot id; type decides which one.
     */
    private int id;
    private int type;
    /**
     * 从第一页开始
     */
    private int mIndex = 1;
    /**
     * A page with fewer records than this ends load-more.
     */
    private final int PAGE_SIZE = 10;

    public static WarningReadFragment newInstance(int type, int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        WarningReadFragment fragment = new WarningReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_system_warning, null);

    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getInt("id");
        type = getArguments().getInt("type");

    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        getList();
    }

    /**
     * Switches to type t and id g and reloads from page 1; getList drops any reply still in flight
     * for the old target.
     */
    public void refreshData(int t, int g) {
        type = t;
        id = g;
        mIndex = 1;
        onInitData();

    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new WarnListFarmAdapter();
        View contentView = getLayoutInflater().inflate(R.layout.view_empty, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(contentView);
        /**
         * 上拉加载
         */
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
                // Passes the tapped event's id to the details screen under "id".
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
        mAdapter.setEditShow(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("hasRead", 1);
        map.put("companyId", getCompanyId());
        String s;
        // Type 1 uses the garden endpoint; any other value uses the plot endpoint limited to 7
        // days.
        if (type == 1) {
            s = ApiConstant.ACTION_POST_FARM_V2_TODAYEVENTS_LISTALLGARDENRMSDATA;
            map.put("gardenId", id);
        } else {
            s = ApiConstant.ACTION_POST_FARM_TODAYEVENTS_LISTALLPLOTRMSDATA;
            map.put("plotId", id);
            map.put("numberOfDays", 7);
        }

        map.put("current", mIndex);
        final int page = mIndex;
        final int reqType = type;
        final int reqId = id;
        OkGo.<BaseModel<WarnFarmModel>>post("https://api.platform.example/" + s)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<WarnFarmModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WarnFarmModel>> response) {
                        after();
                        // Example: a refresh sets mIndex back to 1 while page 3 is loading, so
                        // when the page-3 reply arrives, 3 != 1 and the reply is ignored. after()
                        // is still called first.
                        if (page != mIndex || reqType != type || reqId != id) {
                            return;
                        }

                        KLog.e("11" + response.body() + "");

                        if (response.body().success) {
                            // Page 1 replaces the rows and turns load-more back on; later pages
                            // append.
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                if (mAdapter.getData() != null) {

                                    mAdapter.getData().clear();
                                }
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().data.getRecords());
                            }
                            // A full page of 10 or more records keeps load-more open, and a
                            // shorter or empty page ends it. For example, 10 records followed by 4
                            // records: the second reply calls loadMoreEnd.
                            if (response != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                if (response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // The page advances only on success, so the next load-more asks again
                            // for a page that failed.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // When success is false, an empty list shows the no-data toast;
                            // otherwise load-more is ended.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));//没有更多数据

                            } else {
                                mAdapter.loadMoreEnd(false);//完成上拉刷新

                            }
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
                    public void onMyError(Response response) {
                        // An error stops the refresh spinner and shows the no-data toast. Page 1
                        // clears the backing list; a later page keeps it and marks load-more
                        // failed.
                        swipeRefreshLayout.setRefreshing(false);
                        if (mIndex > 1) {
                            mAdapter.loadMoreFail();
                        } else if (mAdapter.getData() != null) {

                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        tos(getString(R.string.nodata));
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging at page 1.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {

        // Load-more requests mIndex, which the last successful reply already advanced.
        getList();
    }
}
