/*
 * Shows a paged, vertically scrolling list of experts fetched from the server, with
 * pull-to-refresh and load-more at the list end; tapping a row opens ExpertDetailActivity with
 * that row's id. Refresh and load-more both call getExpertList, which reads the shared page
 * counter mIndex. The response handler uses mIndex to decide whether to replace or append the
 * adapter's data. The two gestures lock each other out: refresh turns off load-more, load-more
 * turns off the swipe, and the response handler turns the other back on.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ExpertListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExpertListModel;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class ExpertListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_expert)
    RecyclerView recyclerExpert;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ExpertListAdapter expertListAdapter;

    /**
     * Sent as the request's limit and also used to judge whether another page may exist: a page
     * shorter than this ends load-more.
     */
    private final int PAGE_SIZE = 10;
    private int mIndex = 1;//页码

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_expert_list, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.export_list));
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitData() {
        before();
        getExpertList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void initAdapter() {
        recyclerExpert.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        expertListAdapter = new ExpertListAdapter();
        // Registers this activity as the load-more listener tied to recyclerExpert, so
        // onLoadMoreRequested fires when the list is scrolled to its end.
        expertListAdapter.setOnLoadMoreListener(this, recyclerExpert);
        expertListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerExpert.setAdapter(expertListAdapter);
        recyclerExpert.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ExpertListActivity.this, ExpertDetailActivity.class);
                // Looks up the tapped row in the adapter's current data by position and forwards
                // its id under the extra key "id".
                intent.putExtra("id", expertListAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
    }

    void getExpertList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", mIndex + "");
        params.put("limit", PAGE_SIZE + "");
        OkGo.<BaseModel<ExpertListModel>>get(BASE_URL + UrlConstant.ACTION_GETEXPERTLIST)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<ExpertListModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos(getString(R.string.nodata));
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        expertListAdapter.setEnableLoadMore(true);
                        expertListAdapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ExpertListModel>> response) {
                        after();
                        KLog.e("11" + response.body());

                        if (response.body().success) {
                            // Page 1 means a first load or a refresh, so the list is replaced and
                            // load-more is switched back on; later pages are appended and the
                            // swipe, locked by onLoadMoreRequested, is released.
                            if (mIndex == 1) {
                                expertListAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                expertListAdapter.setNewData(response.body().result.getData());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                expertListAdapter.addData(response.body().result.getData());
                            }
                            //没有数据了,关闭加载框
                            if (response.body().result != null && response.body().result.getData().size() > 0 && response.body().result.getData().size() >= PAGE_SIZE) {
                                // A full page, e.g. 10 of 10 items, leaves load-more open; 7 items
                                // means the last page was reached, so loadMoreEnd stops further
                                // requests.
                                expertListAdapter.loadMoreComplete();
                            } else {
                                expertListAdapter.loadMoreEnd();
                            }
                            // Advances after every successful page, including a short last one;
                            // onRefresh resets it to 1.
                            mIndex++;
                            expertListAdapter.notifyDataSetChanged();
                        } else {
                            // When the server reports no success, an empty list gets a no-data
                            // toast, while existing rows stay and load-more is closed.
                            if (expertListAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                expertListAdapter.loadMoreEnd(false);
                            }
                            // Releases whichever gesture started this request: the refresh spinner
                            // for page 1, or the disabled swipe for later pages.
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                expertListAdapter.setEnableLoadMore(true);
                            } else {
                                expertListAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and disables load-more, so a list-end request cannot run at the
        // same time and append to the list being replaced.
        mIndex = 1;
        expertListAdapter.setEnableLoadMore(false);
        getExpertList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Disables pull-to-refresh while the next page loads, so a refresh cannot reset mIndex
        // mid-request; the response handler re-enables it.
        swipeRefreshLayout.setEnabled(false);
        getExpertList();
    }
}
