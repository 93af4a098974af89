/*
 * Shows a paged list of staff join records for the current company and lets the user approve one.
 * onInitData and onRefresh both start getList from page one. The adapter's load-more callback
 * calls getList again, and mIndex, which advances only after a successful page, picks the page
 * each request asks for. Tapping an item's visitor child opens a confirmation dialog whose confirm
 * button calls checkUser, which posts the approval and on success runs onRefresh so the list
 * reloads from page one. Every request is tagged with this activity, so a page-one load can cancel
 * requests still in flight.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.StaffAddCheckAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.BaseStaffInfoBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint({"NewApi", "Registered"})
public class StaffAddCheckActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_batch)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout srlDeviceRefresh;

    private StaffAddCheckAdapter mAdapter;
    // One-based number of the page getList asks for next; onRefresh resets it to 1 and each
    // successful page increments it.
    private int mIndex = 1;

    // Records requested per page; a page returning fewer than this is taken as the last one.
    private final int PAGE_SIZE = 20;


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_batch_list, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.staff_management));
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // before() is paired with the after() calls made in the request callbacks.
        before();
        getList();
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing first keeps the old rows from showing while page one loads again.
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // With page one, getList replaces the adapter data instead of appending, and cancels any
        // load-more request still running.
        mIndex = 1;
        before();
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mIndex, so a load-more request fetches the page after the last one that
        // succeeded.
        getList();
    }

    private void initAdapter() {
        //设置刷新样式的颜色
        srlDeviceRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlDeviceRefresh.setOnRefreshListener(this);
        mAdapter = new StaffAddCheckAdapter();
        // MATCH_PARENT, so this view fills the list area whenever no records are loaded.
        View emptyView = getLayoutInflater().inflate(R.layout.view_footer, null);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mAdapter.openLoadAnimation(1);
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.visitor:
                        // The record id is read from the adapter at the tapped position and
                        // captured for the dialog's confirm button.
                        actDialog("是否审核?", mAdapter.getItem(position).getId());
                        break;
                }
            }
        });
    }

    // The positive button carries the cancel label and only dismisses. The negative button carries
    // the confirm label and is the one that runs checkUser. Its listener parameter is named which,
    // so id inside it still refers to this method's captured record id.
    private void actDialog(String s, final int id) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        //设置Message消息
        builder.setMessage(s).setPositiveButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.make_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkUser(id);
                    }
                }).create().show();
    }

    private void checkUser(int id) {
        Map<String, Object> map = new HashMap<>();
        // Posted as JSON: reviewStatus 1, the record id and an empty roleIds list.
        map.put("reviewStatus", 1);
        map.put("id", id);
        map.put("roleIds", new ArrayList<String>());
        OkGo.<BaseModel<String>>post("https://api.farm-service.example/" + ApiConstant.ACTION_POST_ADMIN_JOINCOMPANYAUDIT)
            .tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos("审核成功");
                    // Reloads from page one so the list shows the server's state after the
                    // approval.
                    onRefresh();
                } else
                    tos(response.body().message);
            }

            @Override
            public void onMyError(Response<BaseModel<String>> response) {

            }
        });
    }

    private void GetUser(String id, String phone) {
        // Phone and id are appended as path segments in that order, with no request body; on
        // success the list reloads just as it does after checkUser.
        OkGo.<BaseModel<String>>post("https://api.farm-service.example/" + ApiConstant.ACTION_POST_ADMIN_ADDINVITEUSERJOINCOMPANY + "/" + phone + "/" + id)
            .tag(this).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos("添加成功");
                    onRefresh();
                } else
                    tos(response.body().message);
            }

            @Override
            public void onMyError(Response<BaseModel<String>> response) {

            }
        });
    }

    private void getList() {
        if (mAdapter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("companyId", getCompanyId());
            map.put("current", mIndex);
            map.put("size", PAGE_SIZE);

            // Cancelling every request tagged with this activity stops a slower load-more response
            // from appending rows to a list that has just been reset.
            if (mIndex == 1) {
                OkGo.getInstance().cancelTag(this);
            }
            OkGo.<BaseModel<PageListBean<BaseStaffInfoBean>>>post("https://api.farm-service.example/" + ApiConstant.ACTION_POST_ADMIN_GETUSERJOINCOMPANY)
                .tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<PageListBean<BaseStaffInfoBean>>>() {
                @Override
                public void onSuccess(Response<BaseModel<PageListBean<BaseStaffInfoBean>>> response) {
                    KLog.w("11" + response.body());
                    srlDeviceRefresh.setRefreshing(false);
                    after();
                    // A null body returns after the spinner is stopped and after() is called,
                    // leaving mIndex and the load-more state unchanged.
                    if (response.body() == null)
                        return;
                    // A failed or data-less response keeps mIndex unchanged. On page one,
                    // load-more stays enabled; on a later page, load-more is ended.
                    if (!response.body().success || response.body().data == null) {
                        if (mAdapter.getData().size() != 0)
                            mAdapter.loadMoreEnd(false);
                        if (mIndex == 1) {
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                        return;
                    }
                    if (mIndex == 1) {
                        mAdapter.setEnableLoadMore(true);
                        if (mAdapter.getData() != null) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // Page one replaces the data; later pages are appended to what is already
                        // loaded.
                        mAdapter.setNewData(response.body().data.getRecords());
                    } else {
                        mAdapter.addData(response.body().data.getRecords());
                    }
                    // A page counts as full when it holds at least PAGE_SIZE records. With
                    // PAGE_SIZE 20, a page of 20 calls loadMoreComplete and the next request asks
                    // for page 2. A page of 7 calls loadMoreEnd, so no further page is requested.
                    if (response.body().data != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    // Advanced only on success, so a failed page is retried with the same number.
                    mIndex++;
                    int size = mAdapter.getData().size();
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onMyError(Response<BaseModel<PageListBean<BaseStaffInfoBean>>> response) {
                    // On error page one empties the list, while a later page keeps the pages
                    // already loaded and marks load-more failed. mIndex is left unchanged.
                    after();
                    srlDeviceRefresh.setRefreshing(false);
                    if (mIndex > 1) {
                        mAdapter.loadMoreFail();
                    } else if (mAdapter.getData() != null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
