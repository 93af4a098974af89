/*
 * Shows a paged, pull-to-refresh list of experts, filtered by a horizontal strip of crop tabs that
 * also loads in pages, and lets the user follow or unfollow an expert or open its detail screen.
 * The first time the fragment becomes visible, it loads the first crop page and the first expert
 * page. After that, tab clicks, pull-to-refresh and load-more all go through getExpertList, which
 * reads the shared mIndex page counter and cropName filter and advances mIndex on success. A
 * singleton listener lets the detail screen push follow-state changes back into the list by row
 * position.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.ActivityDataChangedListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ExpertItemV2Adapter;
import com.cyletor.agr.adapter.TabCropNameSelectAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExpertV2Bean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.ui.activity.ExpertDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers itself as the refresh listener, so a pull gesture calls onRefresh, which also resets
 * the crop filter to all crops.
 */
public class ExpertV2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_export)
    RecyclerView recycler;
    @BindView(R.id.srl_export)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_crop)
    RecyclerView recyclerCrop;
    @BindView(R.id.search)
    TextView search;

    private ExpertItemV2Adapter listAdapter;
    private TabCropNameSelectAdapter cropAdapter;
    /**
     * One-based number of the next expert page to request; it is set back to 1 whenever the filter
     * changes or the list is refreshed.
     */
    private int mIndex = 1;
    /**
     * One-based number of the next crop page; it is only incremented, after each successful crop
     * response, so the strip is only ever extended.
     */
    private int mCropIndex = 1;
    /**
     * Makes the first-visible load in setUserVisibleHint run once per fragment instance.
     */
    private boolean isInit;
    /**
     * Threshold for deciding whether another expert page may exist; a page with fewer records ends
     * load-more.
     */
    private int PAGE_SIZE = 10;
    /**
     * Current crop filter: an empty string means all crops, and it stays null until a tab is
     * picked or a refresh runs.
     */
    private String cropName;

    public static ExpertV2Fragment newInstance() {
        Bundle args = new Bundle();
        ExpertV2Fragment fragment = new ExpertV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_v2_expert, null);
    }

    @Override
    protected void onInitIntent() {
        // Sets the pixel format of the host activity's whole window, not just this fragment's
        // views.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView() {
        initList();
        initCropList();
        // Receives follow-state changes from elsewhere, keyed by the same adapter position that
        // the row click sends as INTENT_INDEX, so that position must still point at the same item.
        ActivityDataChangedListener.getInstance()
                .setOnActivityDataChangedListener(
                        new ActivityDataChangedListener.OnActivityDataChangedListener() {
                            @Override
                            public void onActivityDataChanged(int index, int isFollow) {
                                if (listAdapter != null) {
                                    listAdapter.getItem(index).setIsFollow(isFollow);
                                    listAdapter.notifyItemChanged(index);
                                }
                            }
                        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data loads only on the first time the fragment becomes visible; later visibility changes
        // keep the lists already shown.
        if (isVisibleToUser) {
            if (!isInit) {
                // Pairs with the after() call made in the response callbacks.
                before();
                isInit = true;
                getCropList();
                getExpertList(cropName);
            }
        }
    }

    @OnClick(R.id.search)
    void viewClick(View v) {
        switch (v.getId()) {
        }
    }

    private void initCropList() {
        recyclerCrop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cropAdapter = new TabCropNameSelectAdapter();
        cropAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a tab resets paging to page 1 before fetching, so the response
                // replaces the list instead of appending to it.
                cropAdapter.setSelectIndex(position);
                cropAdapter.notifyDataSetChanged();
                // The synthetic first tab, which getCropList inserts with this name, maps to an
                // empty filter meaning all crops.
                cropName = cropAdapter.getItem(position).getCropName().equals("全部") ? "" : cropAdapter.getItem(position).getCropName();
                mIndex = 1;
                getExpertList(cropName);
            }
        });
        // Scrolling to the end of the horizontal strip requests the next page of five crops.
        cropAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCropList();
            }
        }, recyclerCrop);
        recyclerCrop.setAdapter(cropAdapter);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initList() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//统一设置下拉刷新颜色
        swipeRefreshLayout.setOnRefreshListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listAdapter = new ExpertItemV2Adapter();

        // Shown whenever the adapter data is empty, for example after an error callback calls
        // setNewData(null).
        View viewEmpty = getLayoutInflater().inflate(R.layout.view_empty, null);
        viewEmpty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(viewEmpty);
        // Load-more requests page mIndex with the current filter, and mIndex has already been
        // advanced by the previous success.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getExpertList(cropName);
            }
        }, recycler);


        // The follow button picks its endpoint from the current state: isFollow 0 calls the add
        // endpoint and any other value calls the remove endpoint; for example, 1 calls remove, and
        // success flips the row to 0.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.consulting_service:
                        if (listAdapter.getData().get(position).getIsFollow() == 0) {
                            isFollow(listAdapter.getItem(position).getIsFollow(), position, ApiConstant.ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_ADD);
                        } else {
                            isFollow(listAdapter.getItem(position).getIsFollow(), position, ApiConstant.ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_REMIVE);
                        }
                        break;
                }
            }
        });
        // A tap elsewhere on the row opens the detail screen with the item and its position; that
        // position comes back later through the data-changed listener.
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ExpertDetailActivity.class);
                intent.putExtra(IntentConstant.INTENT_LIST, listAdapter.getData().get(position));
                intent.putExtra(IntentConstant.INTENT_INDEX, position);
                forward2(intent);
            }
        });
        recycler.setAdapter(listAdapter);

    }

    @Override
    public void onRefresh() {
        userSearch();
    }

    /**
     * Clears the filter and selects tab 0, which is the synthetic all-crops entry once the crop
     * list has loaded.
     */
    private void userSearch() {
        mIndex = 1;
        cropName = "";
        cropAdapter.setSelectIndex(0);
        cropAdapter.notifyDataSetChanged();
        getExpertList(cropName);
    }

    /**
     * Posts JSON with the page number and the crop filter; the parameter shadows the field, and
     * the callbacks read the field explicitly.
     */
    private void getExpertList(String cropName) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", mIndex);
        params.put("cropNames", cropName);
        // Captures the page and crop of this request so the callbacks can drop stale responses.
        // For example, a load-more for page 3 is in flight when the user picks a tab, which sets
        // mIndex to 1; the late page-3 reply sees 3 != 1 and returns without touching the list.
        final int requestPage = mIndex;
        final String requestCrop = cropName;
        OkGo.<BaseModel<PageListBean<ExpertV2Bean>>>post("https://api.agri.example/" + ApiConstant.ACTION_SELECTCOLLEGEEXPERTLIST).tag(this).upJson(new JSONObject(params)).execute(new MyCallback<BaseModel<PageListBean<ExpertV2Bean>>>() {
            @Override
            public void onMyError(Response<BaseModel<PageListBean<ExpertV2Bean>>> response) {
                if (requestPage != mIndex || !TextUtils.equals(requestCrop, ExpertV2Fragment.this.cropName)) {
                    return;
                }
                after();
                swipeRefreshLayout.setRefreshing(false);
                // An error on the current request clears the list, which shows the empty view.
                listAdapter.setNewData(null);
            }

            @Override
            public void onSuccess(Response<BaseModel<PageListBean<ExpertV2Bean>>> response) {
                if (requestPage != mIndex || !TextUtils.equals(requestCrop, ExpertV2Fragment.this.cropName)) {
                    return;
                }
                after();
                swipeRefreshLayout.setRefreshing(false);
                if (response.body() != null) {
                    if (response.body().success) {
                        // Page 1 replaces the data and re-enables load-more, which the previous
                        // filter's last page may have turned off.
                        if (mIndex == 1) {
                            listAdapter.setEnableLoadMore(true);
                            listAdapter.setNewData(null);
                            listAdapter.setNewData(response.body().data.getRecords());

                        } else {
                            listAdapter.addData(response.body().data.getRecords());
                        }
                        // A full page of 10 or more calls loadMoreComplete and mIndex goes from 1
                        // to 2, while 7 records, or none, end load-more for this filter.
                        if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                            if (response.body().data.getRecords().size() >= PAGE_SIZE) {
                                listAdapter.loadMoreComplete();
                            } else {
                                listAdapter.loadMoreEnd();
                                listAdapter.setEnableLoadMore(false);
                            }
                        } else {
                            listAdapter.loadMoreEnd();
                            listAdapter.setEnableLoadMore(false);
                        }
                        // The page advances only on a successful body, so a failed load-more
                        // leaves mIndex unchanged and the next request asks for the same page
                        // again.
                        mIndex++;
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // The server reported failure: page 1 clears the list and re-enables
                        // load-more, while a later page just ends loading and keeps the rows
                        // already shown.
                        if (listAdapter.getData().size() != 0) {
                            listAdapter.loadMoreEnd(false);
                        }
                        if (mIndex == 1) {
                            listAdapter.setNewData(null);
                            listAdapter.setEnableLoadMore(true);
                        } else {
                            listAdapter.loadMoreEnd(false);
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A response with no body clears the list.
                    listAdapter.setNewData(null);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends a GET to the chosen endpoint with the expert's userId appended; on success it flips
     * the local flag at the position captured when the user clicked.
     */
    void isFollow(final int isFollow, final int position, String api) {
        OkGo.<BaseModel<Object>>get("https://api.agri.example/" + api + listAdapter.getData().get(position).getUserId()).tag(this).execute(new MyCallback<BaseModel<Object>>() {
            @Override
            public void onMyError(Response<BaseModel<Object>> response) {

            }

            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null && response.body().success) {
                    // Mirrors the server change locally: 1 becomes 0, and any other value becomes
                    // 1.
                    listAdapter.getData().get(position).setIsFollow(isFollow == 1 ? 0 : 1);
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        public void run() {
                            if (listAdapter != null) {
                                listAdapter.notifyItemChanged(position);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Requests crop pages of five, using mCropIndex, in JSON form.
     */
    private void getCropList() {
        Map<String, Object> params = new HashMap<>();
        params.put("current", mCropIndex);
        params.put("size", 5);
        OkGo.<BaseModel<PageListBean<SelectCropBean>>>post("https://api.agri.example/" + ApiConstant.ACTION_CROPV2_PAGE).tag(this).upJson(new JSONObject(params)).execute(new MyCallback<BaseModel<PageListBean<SelectCropBean>>>() {
            @Override
            public void onMyError(Response<BaseModel<PageListBean<SelectCropBean>>> response) {
                // An error clears the whole strip, including the all-crops entry.
                after();
                cropAdapter.setNewData(null);
            }

            @Override
            public void onSuccess(Response<BaseModel<PageListBean<SelectCropBean>>> response) {
                after();
                if (response.body() != null) {
                    if (response.body().success) {
                        // The first page gets a synthetic entry with id -1 at index 0. This entry
                        // is what the click handler maps to an empty filter and what userSearch
                        // selects. If the server returns no records, the strip holds only this
                        // entry.
                        if (mCropIndex == 1) {
                            KLog.e("11" + response.body());
                            cropAdapter.setEnableLoadMore(true);
                            cropAdapter.setNewData(null);
                            cropAdapter.setSelectIndex(0);
                            ArrayList<SelectCropBean> lists = response.body().data.getRecords();
                            if (lists == null) {
                                lists = new ArrayList<>();
                            }
                            SelectCropBean cropBean = new SelectCropBean();
                            cropBean.setCropName("全部");
                            cropBean.setId(-1);
                            lists.add(0, cropBean);
                            cropAdapter.setNewData(lists);

                        } else {
                            cropAdapter.addData(response.body().data.getRecords());
                        }
                        // The threshold of 5 matches the requested page size; a shorter or empty
                        // page ends load-more for the strip.
                        if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                            if (response.body().data.getRecords().size() >= 5) {
                                cropAdapter.loadMoreComplete();
                            } else {
                                cropAdapter.loadMoreEnd();
                                cropAdapter.setEnableLoadMore(false);
                            }
                        } else {
                            cropAdapter.loadMoreEnd();
                            cropAdapter.setEnableLoadMore(false);
                        }
                        // Advanced only when the body reports success, so a failed page is
                        // requested again next time.
                        mCropIndex++;
                        cropAdapter.notifyDataSetChanged();
                    } else {
                        // The server reported failure: the strip's data is cleared at the end of
                        // this branch, whichever page was requested.
                        if (cropAdapter.getData().size() != 0) {
                            cropAdapter.loadMoreEnd(false);
                        }
                        if (mCropIndex == 1) {
                            cropAdapter.getData().clear();
                            cropAdapter.setEnableLoadMore(true);
                        } else {
                            cropAdapter.loadMoreEnd(false);
                        }
                        cropAdapter.notifyDataSetChanged();

                        if (cropAdapter != null)
                            cropAdapter.setNewData(null);
                        if (cropAdapter != null)
                            cropAdapter.setNewData(null);
                    }
                }
            }
        });
    }

}
