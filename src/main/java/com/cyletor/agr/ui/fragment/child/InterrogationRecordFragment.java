/*
 * Shows a paged list of records from the server in a RecyclerView with pull-to-refresh and
 * load-more. The first load starts the first time the fragment becomes visible. getCount fetches
 * the user's details to learn isCollegeExpert, and only on success calls getCommunicationList,
 * which posts for page mIndex. Pull-to-refresh resets mIndex to 1, load-more requests the current
 * mIndex, and each successful page advances it. Tapping a row opens ExpertAnswerActivity with that
 * row's post id and position. A matching result refreshes the list.
 */
package com.cyletor.agr.ui.fragment.child;

import android.app.Activity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.InterrogationRecordAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CommunicationV2Bean;
import com.cyletor.agr.model.CountMyDetails;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.ui.activity.ExpertAnswerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InterrogationRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_record)
    RecyclerView recycler;
    @BindView(R.id.srl_record)
    SwipeRefreshLayout swipeRefreshLayout;
    private InterrogationRecordAdapter mAdapter;
    /**
     * This is the 1-based page number of the next request. onRefresh resets it to 1, and each
     * successful response increments it.
     */
    private int mIndex = 1;
    /**
     * A page with fewer rows than this ends load-more.
     */
    private int PAGE_SIZE = 10;
    /**
     * This value is sent with every list request. It stays 0 until getCount succeeds.
     */
    private int isCollegeExpert;
    /**
     * It keeps the first-visible load to once per fragment instance.
     */
    private boolean isInit;

    public static InterrogationRecordFragment newInstance() {
        Bundle args = new Bundle();
        InterrogationRecordFragment fragment = new InterrogationRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_interrogation_record, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        initList();

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On later visibility changes nothing reloads. If getCount fails, the list stays empty
        // until the user pulls to refresh, which then sends isCollegeExpert as 0.
        if (isVisibleToUser&&!isInit){
            before();
            isInit=true;
            getCount();
        }
    }

    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new InterrogationRecordAdapter();
        // The adapter shows this full-size view whenever it holds no rows.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the last row.
        mAdapter.setOnLoadMoreListener(this, recycler);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), ExpertAnswerActivity.class);
                intent.putExtra(IntentConstant.INTENT_ID,mAdapter.getData().get(position).getCirclePostId());
                intent.putExtra(IntentConstant.INTENT_INDEX,position);
                forward2(intent);
            }
        });
        recycler.setAdapter(mAdapter);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 with RESULT_OK reloads from page 1, so changes made on the answer
        // screen appear.
        if (requestCode==200&&resultCode==Activity.RESULT_OK){
            onRefresh();
        }
    }

    private void getCount() {
        // Tagging with this fragment groups the request under that tag, which OkGo can use to
        // cancel it.
        OkGo.<BaseModel<CountMyDetails>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_GET_KNOWLEDGE_CIRCLEUSER_COUNTMYDETAILS).tag(this)
                .execute(new MyCallback<BaseModel<CountMyDetails>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<CountMyDetails>> response) {
                        // after() runs on both paths, pairing with the before() call in
                        // setUserVisibleHint. The list is requested only when the success flag is
                        // set.
                        after();
                        if (response.body().success){
                            isCollegeExpert=response.body().data.getIsCollegeExpert();
                            getCommunicationList();
                        }
                    }
                });
    }

    private void getCommunicationList() {


        // The JSON body carries current, size, isCollegeExpert, type 1 and userId.
        Map<String, Object> requestMap = new HashMap<>();

        requestMap.put("current", mIndex);
        requestMap.put("size", PAGE_SIZE);
        requestMap.put("isCollegeExpert",isCollegeExpert);
        requestMap.put("type", 1);
        requestMap.put("userId", getUserId());

        JSONObject jsonObject = new JSONObject(requestMap);
        OkGo.<BaseModel<PageListBean<CommunicationV2Bean>>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_POST_KNOWLEDGE_CIRCLEPOSTCPMMENT_GETCIRCLEPOSTEXTPLLANTBYPAGE).tag(this).upJson(jsonObject)
                .execute(new MyCallback<BaseModel<PageListBean<CommunicationV2Bean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        // On a network error the refresh spinner stops. Page 1 clears the list,
                        // which leaves the empty view from initList showing; a later page keeps
                        // the rows and marks load-more failed.
                        swipeRefreshLayout.setRefreshing(false);
                        if (mIndex == 1) {
                            mAdapter.setNewData(null);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<CommunicationV2Bean>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        if(response.body()!=null) {
                            if (response.body().success) {
                            // Page 1 replaces all rows and turns load-more back on, because an
                            // earlier short page may have turned it off.
                            if (mIndex == 1) {
                                KLog.e("11"+String.valueOf(response.body()));
                                mAdapter.setEnableLoadMore(true);
                                mAdapter.setNewData(null);
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {

                                mAdapter.addData(response.body().data.getRecords());
                            }
                            // With PAGE_SIZE 10, a page of 10 records calls loadMoreComplete, so
                            // more may follow. A page of 7, 0 or null records ends load-more and
                            // disables it.
                            if (response.body().data.getRecords()!=null&&response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                            }
                                // mIndex advances even after the last page. Load-more is disabled
                                // by then, so no request follows until onRefresh resets it.
                                mIndex++;
                        } else {
                            // When success is false, page 1 clears the rows in place, while a
                            // later page keeps its rows and ends load-more.
                            if (mAdapter.getData().size() != 0) {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                mAdapter.getData().clear();
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                        }
                            // Clearing getData() directly does not notify the adapter, so this
                            // redraws the list.
                            mAdapter.notifyDataSetChanged();
                    }else {
                            // A null body clears the list, so the empty view shows.
                            mAdapter.setNewData(null);
                        }
                }
                });

    }



    @Override
    public void onRefresh() {
        // mIndex is reset before the request, so the callback treats the response as page 1.
        mIndex = 1;
        getCommunicationList();
    }

    @Override
    public void onLoadMoreRequested() {
        // This uses mIndex as already advanced by the last success. After a failed page, the same
        // page is requested again.
        getCommunicationList();
    }
}
