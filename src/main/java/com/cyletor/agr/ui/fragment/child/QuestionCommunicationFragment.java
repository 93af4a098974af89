/*
 * Shows a paged, pull-to-refresh list of community questions, and lets the user like items or open
 * a screen to post a new one. onInitView builds the list and onInitData fetches the first page.
 * Refresh, load-more, a successful post result and a PostTopic event all go through
 * getCommunicationList, which reads and advances the shared page counter mIndex. A tap on a like
 * button sends a request and, on success, flips that row's like state and count in place.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HotAdvisoryAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CommunicationBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.ui.activity.PostTopicActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class QuestionCommunicationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recycler_qa)
    RecyclerView recycler;
    @BindView(R.id.srl_qa)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Page number of the next request, counted from 1. onRefresh resets it to 1 and each
     * successful response adds one, so load-more always asks for the page after the last one
     * shown.
     */
    private int mIndex = 1;
    /**
     * Sent to the server as the page size, and also the threshold that decides whether more pages
     * may follow.
     */
    private int PAGE_SIZE = 10;

    HotAdvisoryAdapter listAdapter;

    /**
     * Stores the given type in the fragment arguments under the key "type".
     */
    public static QuestionCommunicationFragment newInstance(int type) {

        Bundle bundle = new Bundle();
        QuestionCommunicationFragment fragment = new QuestionCommunicationFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_qa, null);
    }


    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitView() {

        initList();

    }

    @Override
    protected void onInitData() {

        getCommunicationList();
    }

    private void initList() {


        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        listAdapter = new HotAdvisoryAdapter(getActivity());

        // The empty view is sized to match the list, so it fills the whole area when there are no
        // rows.
        View view = getLayoutInflater().inflate(R.layout.view_empty,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(view);

        // Ties load-more to this recycler, so onLoadMoreRequested fires as the user scrolls near
        // its end.
        listAdapter.setOnLoadMoreListener(this, recycler);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the like button is handled. The row's current isUp value decides
                    // whether the count goes down or up once the server confirms.
                    case R.id.like:
                        updateNum(listAdapter.getData().get(position).isUp(), position);
                        break;
                }
            }
        });

        recycler.setAdapter(listAdapter);
    }

    @OnClick(R.id.post_communication)
    void postTopic() {

        Intent intent = new Intent(getContext(), PostTopicActivity.class);
        // Request code 200 ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful return from the post screen reloads the list from page one.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    private void getCommunicationList() {

        Map<String, Object> map = new HashMap<>();
        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);
        map.put("type", 0);
        // The requested page is captured so the callback can tell whether a refresh reset mIndex
        // while this request was in flight.
        final int page = mIndex;

        OkGo.<BaseModel<PageListBean<CommunicationBean>>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_POST_SELECTCOLLEGEQUESTIONLIST).tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<CommunicationBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<CommunicationBean>>> response) {

                        after();
                        // A page asked for before a refresh reset mIndex is dropped.
                        if (page != mIndex) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);

                        if (response.body() != null) {

                            if (response.body().success) {

                                // Page one replaces the rows and re-enables load-more, which a
                                // short earlier page may have turned off. Later pages append.
                                if (mIndex == 1) {
                                    KLog.e("11" + response.body());
                                    listAdapter.setEnableLoadMore(true);
                                    listAdapter.getData().clear();
                                    listAdapter.setNewData(response.body().data.getRecords());

                                } else {

                                    listAdapter.addData(response.body().data.getRecords());
                                }

                                // A full page means more may follow; otherwise stop loading more
                                if (null != response.body().data.getRecords() && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    // With PAGE_SIZE 10, a page of 10 records keeps load-more
                                    // open, while 7 records or none end it.
                                    listAdapter.loadMoreComplete();
                                } else {
                                    listAdapter.loadMoreEnd();
                                    listAdapter.setEnableLoadMore(false);
                                }
                                // The counter advances only on success, so a failed load-more
                                // retries the same page.
                                mIndex += 1;
                            } else {

                                // A server-reported failure ends load-more and shows its end view.
                                // On page one it also clears the rows and leaves load-more enabled
                                // for the next refresh.
                                if (listAdapter.getData().size() != 0){
                                    listAdapter.loadMoreEnd(false);
                                }

                                if (mIndex == 1) {
                                    listAdapter.getData().clear();
                                    listAdapter.setEnableLoadMore(true);
                                } else {

                                    listAdapter.loadMoreEnd(false);
                                }

                            }

                        } else {

                            // A missing body clears all rows, whichever page was asked for.
                            listAdapter.getData().clear();
                        }

                        listAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // On error the refresh spinner stops. Page 1 empties the list, leaving
                        // only the empty view; a later page keeps the rows and marks load-more
                        // failed.
                        swipeRefreshLayout.setRefreshing(false);
                        if (mIndex == 1) {
                            listAdapter.getData().clear();
                            listAdapter.notifyDataSetChanged();
                        } else {
                            listAdapter.loadMoreFail();
                        }
                    }

                });
    }


    @Override
    public void onRefresh() {

        mIndex = 1;
        getCommunicationList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses mIndex as already advanced by the last successful page, so no increment is needed
        // here.
        getCommunicationList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostTopic(EventCenter.PostTopic msg) {
        onRefresh();
    }

    void updateNum(boolean isUp, int position) {

        // The item object is captured rather than looked up again in the callback, so the update
        // applies to the object that was tapped, not to whatever sits at that position later.
        final CommunicationBean item = listAdapter.getData().get(position);
        OkGo.<BaseModel<Object>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_UPNUM + item.getId()).tag(this)
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();

                        KLog.e("11" + response.body());

                        if (response.body().success) {
                            // Toggle the like state and adjust the count accordingly
                            item.setUp(!isUp);
                            // For example, isUp true with upNum 5 becomes false with 4, and isUp
                            // false with 5 becomes true with 6.
                            item.setUpNum(item.getUpNum() + (isUp ? -1 : 1));
                            listAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }

                });
    }
}
