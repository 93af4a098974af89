/*
 * Shows a paged, pull-to-refresh list of the current company's campuses, fetching ten records per
 * POST request. The first load, a pull-to-refresh and any LandStateChange event all restart from
 * page 1. Scrolling to the end of the list asks getList for the next page. mIndex is the shared
 * state: it is the page the next request asks for, it advances only after a successful reply, and
 * the callbacks use it to drop replies for a page that is no longer current. Row taps pass the
 * record id to other screens, and after each load the row count is posted on EventBus.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MyCampusListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyCampusListBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MyCampusListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.campus_list)
    RecyclerView myRecyclerView;
    /**
     * Created in initAdapter, and getList does nothing while it is still null. The click handlers
     * read record ids from its data by position.
     */
    private MyCampusListAdapter mAdapter;

    /**
     * Records asked for per request; also the threshold that decides whether another page may
     * exist.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page number of the next request. onRefresh resets it to 1 and each successful reply
     * adds 1, so a page that failed is asked for again on the next load.
     */
    private int mIndex = 1;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_campus_list, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                // Opens MyParkAddActivity with no extras, unlike the row edit button, which passes
                // type and id.
                forward2(MyParkAddActivity.class);
                break;
        }
    }

    @Override
    protected void onInitIntent() {
        // Registered here and unregistered in onDestroy, so state() receives LandStateChange
        // events only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.campus));
        tvTitleBarRight.setText(getString(R.string.add_campus));
        initAdapter();
    }

    @Override
    protected void onInitData() {
        before();
        getList();
    }

    @Override
    public void onRefresh() {
        // Cancels in-flight list requests tagged with this activity before the page is reset, so a
        // pending load-more does not append to the reloaded list. The page check in the callbacks
        // catches any reply that still arrives.
        OkGo.getInstance().cancelTag(this);
        mIndex = 1;
        getList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange state) {
        // Any LandStateChange reloads the list from page 1.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset here: this asks for page mIndex, which the last successful reply already
        // advanced.
        getList();

    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCampusListAdapter();
        // The adapter shows this view while its data is empty, sized to fill the list.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        myRecyclerView.setAdapter(mAdapter);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, myRecyclerView);
        myRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyCampusListActivity.this, MyCampusActivity.class);
                // position indexes the adapter's data list, so this is the id of the tapped
                // record.
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_my_campus_edit:
                        Intent intent = new Intent(MyCampusListActivity.this, MyParkAddActivity.class);
                        // Edit and authorization both pass type 1 plus the record id.
                        intent.putExtra("type", 1);
                        intent.putExtra("id", mAdapter.getData().get(position).getId());
                        forward2(intent);
                        break;
                    case R.id.tv_my_campus_authorization:
                        intent = new Intent(MyCampusListActivity.this, VisitorAuthorizationActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("id", mAdapter.getData().get(position).getId());
                        forward2(intent);
                        break;
                }
            }
        });
    }

    /**
     * Sends companyId, the current page and the page size as a JSON body, tagged with this
     * activity so onRefresh can cancel it, then applies the reply to the adapter.
     */
    void getList() {
        if (mAdapter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("companyId", getCompanyId());
            // Captured at send time so the callbacks can tell whether this request is still
            // current. Example: a load-more goes out with mIndex 3, then the user refreshes and
            // mIndex becomes 1; the late page-3 reply sees page != mIndex and is ignored.
            final int page = mIndex;
            map.put("current", mIndex);
            map.put("size", PAGE_SIZE);
            OkGo.<BaseModel<MyCampusListBean>>post("https://api.campus-service.example/" + ApiConstant.ACTION_PAGEFORLISTGARDENSBYCOMPANYID)
                    .tag(this)
                    .upJson(new JSONObject(map))
                    .execute(new MyCallback<BaseModel<MyCampusListBean>>() {
                        @Override
                        public void onMyError(Response response) {
                            // Same stale-reply check as in onSuccess.
                            if (page != mIndex) {
                                return;
                            }
                            after();
                            swipeRefreshLayout.setRefreshing(false);
                            // A failed first page clears the list. A failed later page keeps it.
                            if (mIndex == 1) {
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Keeps the rows already loaded and marks this load-more as
                                // failed. mIndex is unchanged, so the next attempt asks for the
                                // same page.
                                mAdapter.loadMoreFail();
                            }
                            tos(getString(R.string.nodata));
                        }

                        @Override
                        public void onSuccess(Response<BaseModel<MyCampusListBean>> response) {
                            if (page != mIndex) {
                                return;
                            }
                            after();
                            KLog.e("11" + response.body());
                            // success is the server's own flag. When it is false, the else branch
                            // runs and mIndex does not change.
                            if (response.body().success) {
                                if (mIndex == 1) {
                                    after();
                                    mAdapter.setEnableLoadMore(true);
                                    swipeRefreshLayout.setRefreshing(false);
                                    // Page 1 replaces all rows, so a refresh drops the old list;
                                    // later pages append.
                                    mAdapter.setNewData(response.body().data.getRecords());
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    mAdapter.addData(response.body().data.getRecords());
                                }
                                // A full page means more records may follow
                                if (response.body().data.getRecords() != null &&
                                        response.body().data.getRecords().size() > 0 &&
                                        response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // Example with PAGE_SIZE 10: a reply of 10 records calls
                                    // loadMoreComplete and paging continues, while 7, 0 or null
                                    // records mark the end of the list.
                                    mAdapter.loadMoreEnd();
                                }
                                // Advances only here, after a successful reply, so the next
                                // load-more asks for the following page.
                                mIndex++;
                                mAdapter.notifyDataSetChanged();
                                // Posts the total number of rows now held by the adapter, not just
                                // this page's count.
                                EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size()));
                            } else {
                                // The no-data message shows only when nothing is loaded yet;
                                // otherwise the existing rows stay and loading is ended.
                                if (mAdapter.getData().size() == 0) {
                                    tos(getString(R.string.nodata));
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    mAdapter.setEnableLoadMore(true);
                                    // A rejected first page reports a count of 0.
                                    EventBus.getDefault().post(new EventCenter.AfterSet(0));

                                } else {
                                    mAdapter.loadMoreEnd(false);
                                    swipeRefreshLayout.setEnabled(true);
                                }
                            }
                        }
                    });
        }
    }


}
