/*
 * Shows a paged list of service orders with pull-to-refresh, requested for the current user with
 * state "1" and drawn row by row by the inner Adapter. onInitView builds the adapter and its
 * listeners, and onInitData fetches the first page. Pull-to-refresh resets mIndex to 1 and
 * refetches, and reaching the end of the list asks for the next page. Both paths go through
 * getList, whose callback replaces the data on page 1, appends it on later pages and advances
 * mIndex after each successful response. Pull-to-refresh is switched off while a next page loads
 * and switched back on when its response arrives.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyBaseListModel;
import com.cyletor.agr.model.ServiceOrderModel;
import com.cyletor.agr.util.Util;

import java.util.HashMap;
import java.util.Map;

public class PlantingGuidanceEndFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter mAdapter;

    /**
     * The page number the next request asks for, starting at 1. onRefresh resets it, and only a
     * successful response increments it.
     */
    private int mIndex = 1;
    /**
     * This value is sent as the request's limit and is also the threshold for deciding whether
     * more pages remain.
     */
    private int PAGE_SIZE = 10;

    public PlantingGuidanceEndFragment() {
    }

    public static PlantingGuidanceEndFragment newInstance() {

        Bundle args = new Bundle();

        PlantingGuidanceEndFragment fragment = new PlantingGuidanceEndFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_planting_guidance, null);
    }

    @Override
    protected void onInitIntent() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        getList();
    }


    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        // Binding the load-more listener to the RecyclerView lets the adapter call
        // onLoadMoreRequested when the user scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    /**
     * Fetches page mIndex. Whether the result replaces or extends the list depends only on mIndex
     * being 1 when the response arrives.
     */
    void getList() {
        Map<String, String> params = new HashMap<>();
        // The user name is sent as the expert id.
        params.put("experId", getUserName());
        params.put("page", "" + mIndex);
        params.put("limit", "" + PAGE_SIZE);
        params.put("state", "1");
        OkGo.<BaseModel<MyBaseListModel<ServiceOrderModel>>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_GETSERVICEORDERLISTOFEXPERT)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<MyBaseListModel<ServiceOrderModel>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On a failed request the spinner stops, pull is enabled again, and the
                        // load-more footer is marked failed. mIndex stays unchanged, so the same
                        // page is requested again.
                        tos(getString(R.string.nodata));
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<MyBaseListModel<ServiceOrderModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {//读取成功
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                // A null result clears the list, and any other result replaces its
                                // contents.
                                mAdapter.setNewData(response.body().result == null ? null : response.body().result.getData());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                if (response.body().result != null) {
                                    mAdapter.addData(response.body().result.getData());
                                }
                            }
                            // A short page means there is nothing left to load. With PAGE_SIZE 10,
                            // a page of 7 items ends loading for good, while a full page of 10
                            // allows another request.
                            if (response.body().result == null || response.body().result.getData().size() <= 0 || response.body().result.getData().size() < PAGE_SIZE) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }

                            // The page number also advances after page 1, so the first load-more
                            // after a refresh asks for page 2.
                            mIndex++;//页数递增
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // If the server reports no success, a toast is shown when the list is
                            // empty. Otherwise loading stops and the rows already shown are kept.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                // Pull-to-refresh was disabled in onLoadMoreRequested, so it is
                                // enabled again here.
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }
                });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Setting the page back to 1 makes the success branch replace the list instead of
        // appending to it.
        mIndex = 1;
        getList();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled so it cannot start while a page is loading. Every response path
        // enables it again.
        swipeRefreshLayout.setEnabled(false);
        getList();
    }

    /**
     * Binds each ServiceOrderModel to one item_planting_guidance row.
     */
    public class Adapter extends BaseQuickAdapter<ServiceOrderModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_planting_guidance);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceOrderModel item) {
            helper.setText(R.id.tv_guidance_name, item.getGhouseFullname());
            ImageView imageOne = helper.getView(R.id.iv_farmland_detail_image);
            String imagePath1 = Util.getImageUrl(item.getAttachment1());
            // Rows are recycled, so these views are made visible again first. A previous row of
            // the other type may have hidden them.
            helper.setVisible(R.id.tv_guidance_stage, true);
            helper.setVisible(R.id.stateTv, true);
            helper.setVisible(R.id.growthTv, true);
            helper.setVisible(R.id.tv_guidance_colonization_day, true);

            // The image is loaded only when Util.getImageUrl returns a path.
            if (imagePath1 != null) {
                Glide.with(mContext).load(imagePath1).into(imageOne);
            }

            // Type "0" rows show the fixing date, the growth stage and the day count. Every other
            // type shows the tree age and hides those stage views.
            if (item.getType().equals("0")) {//定植
                helper.setText(R.id.dateTv, "定植日期：");
                // Only the first ten characters are kept, which is the length of the sample date
                // string. This cuts any time part off a longer timestamp.
                helper.setText(R.id.tv_guidance_colonization_date, item.getFixPlantDate().substring(0, "2018-01-01".length()));
                helper.setText(R.id.tv_guidance_stage, item.getPeriodName());
                helper.setText(R.id.tv_guidance_colonization_day, "定植第" + item.getDayToFix() + "天");
            } else {
                helper.setText(R.id.dateTv, "树龄：");
                helper.setText(R.id.tv_guidance_colonization_date, item.getPlantAge());
                helper.setGone(R.id.tv_guidance_stage, false);
                helper.setGone(R.id.stateTv, false);
                helper.setGone(R.id.growthTv, false);
                helper.setGone(R.id.tv_guidance_colonization_day, false);
            }
            helper.setText(R.id.tv_guidance_order_number, item.getServerId());
            // State "0" is shown as in progress (进行中), and any other state as ended (已结束).
            helper.setText(R.id.tv_guidance_order_status, item.getState().equals("0") ? "进行中" : "已结束");
            // Clicks on the opinion view are delivered to the OnItemChildClickListener set in
            // initAdapter.
            helper.addOnClickListener(R.id.tv_guidance_opinion);
        }
    }
}
