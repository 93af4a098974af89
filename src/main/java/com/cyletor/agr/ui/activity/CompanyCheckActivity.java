/*
 * Shows a paged, pull-to-refresh list of company records whose endpoint depends on the intent's
 * "type" (1 or 2); any other type makes every load return without a request. onInitData loads page
 * 1, onRefresh resets to page 1, and the adapter's load-more callback asks for the next page. Each
 * successful load advances mIndex. A tap on an item's "quit" child opens a confirm dialog, and
 * confirming posts to a path built from that item, then refreshes the list on success. The right
 * title label switches the adapter between two modes through setS.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CompanyCheckAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CompanyListBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class CompanyCheckActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private final int PAGE_SIZE = 10;
    /**
     * Page number for the next request: starts at 1, is reset to 1 by onRefresh, and is
     * incremented after each successful page.
     */
    private int mIndex = 1;
    /**
     * Read from the intent with -1 as default; only 1 and 2 choose an endpoint, and quitCompany
     * sends ids only for 1.
     */
    private int type;

    private CompanyCheckAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_company_check, null);
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                // The label text itself holds the state: "编辑" switches to "取消" and passes true to
                // setS, and the reverse passes false; every row is then redrawn to reflect it.
                if ("编辑".equals(tvTitleBarRight.getText().toString())) {
                    tvTitleBarRight.setText("取消");
                    mAdapter.setS(true);
                    mAdapter.notifyDataSetChanged();
                } else if ("取消".equals(tvTitleBarRight.getText().toString())) {
                    tvTitleBarRight.setText("编辑");
                    mAdapter.setS(false);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onInitIntent() {
        // With the extra absent this is -1, so getMyCompany returns early and the list stays
        // empty.
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("企业审核");
        tvTitleBarRight.setText("编辑");

        // initAdapter copies type into the adapter, so type must already be set when this runs.
        initAdapter();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CompanyCheckAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        // Match-parent params let the empty view fill the list area instead of wrapping its
        // content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);

        mAdapter.setType(type);

        // Scrolling to the end calls onLoadMoreRequested, which fetches the page at the current
        // mIndex.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.quit:
                        // The list gets the item id only for type 1; for type 2 it stays empty and
                        // the audit id goes into the path instead.
                        List<Object> list = new ArrayList<>();
                        if (type == 1) {
                            list.add(mAdapter.getItem(position).getId());
                            actDialog("是否取消申请", list, ApiConstant.ACTION_POST_DELETESMYJOINCOMPANYPAGE);
                        } else if (type == 2) {
                            // getHasCancel picks both the prompt and the path suffix: true gives
                            // "是否再次申请" with "/0", false gives "是否取消申请" with "/1"; e.g. audit id 42
                            // with hasCancel false posts to the constant followed by "42/1".
                            if (mAdapter.getItem(position).getHasCancel()) {
                                actDialog("是否再次申请", list, ApiConstant.ACTION_POST_DELETESMYCOMPANYAUDITPAGE + mAdapter.getItem(position).getCompanyAuditId()+ "/0");
                            } else {
                                actDialog("是否取消申请", list, ApiConstant.ACTION_POST_DELETESMYCOMPANYAUDITPAGE + mAdapter.getItem(position).getCompanyAuditId()+ "/1");
                            }
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The positive slot carries the cancel label and only dismisses; the negative slot carries
     * make_sure and is the only path that sends the request.
     */
    private void actDialog(String S, List<Object> list, String id) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setTitle("提示");
        customBuilder.setMessage(S)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.make_sure),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        quitCompany(list, id);
                    }
                }).create().show();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes getMyCompany's success branch replace the rows instead of
        // appending them.
        mIndex = 1;
        getMyCompany();
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset here: mIndex was already advanced by the previous successful load.
        getMyCompany();
    }

    private void quitCompany(List<Object> list, String s) {
        // Paired with after(), which both callbacks call before handling the result.
        before();
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            // For type 2 the body is an empty JSON object, since the target is carried entirely by
            // the path in s.
            map.put("ids", new JSONArray(list));
        }

        // Tagging with the activity lets OkGo cancel all of this screen's requests by that tag.
        OkGo.<BaseModel<String>>post("https://api.agri-platform.example/" + s)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("操作失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A null body produces no message and no refresh.
                        if (response.body() != null) {
                            if (response.body().success) {
                                tos(response.body().message);
                                // Reloads from page 1 so the list reflects the server's change.
                                onRefresh();
                            } else {
                                tos(response.body().message);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onInitData() {
        getMyCompany();
    }

    private void getMyCompany() {

        String s = "";
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            s = ApiConstant.ACTION_POST_MYJOINCOMPANYPAGE;
        } else if (type == 2) {
            s = ApiConstant.ACTION_POST_MYCOMPANYAUDITPAGE;
        } else {
            return;
        }
        // Only the page number is sent; the page size comes from the server.
        map.put("current", mIndex);


        OkGo.<BaseModel<PageListBean<CompanyListBean>>>post("https://api.agri-platform.example/" + s)
                .tag(this).
                upJson(new JSONObject(map)).
                execute(new MyCallback<BaseModel<PageListBean<CompanyListBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // A failed page keeps the rows already loaded and ends the loading state.
                        if (mIndex == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<CompanyListBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // First page: re-enable load-more, stop the refresh spinner, and
                            // replace the adapter data with this page.
                            if (mIndex == 1) {
                                after();
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                if (mAdapter.getData() != null) {
                                    mAdapter.getData().clear();
                                }
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                // Later pages append to the rows already shown.
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().data.getRecords());
                            }

                            // A page of 10 or more rows may have a successor, so load-more stays
                            // open; a shorter or empty page ends it. E.g. page 2 with 10 rows
                            // keeps it open and the next request asks for page 3; a page with 4
                            // rows ends it.
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= 10) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }

                            // Advanced only on success, so a failed or rejected page is requested
                            // again on the next load-more.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();

                            // Broadcasts the total row count after each successful load for any
                            // EventBus subscriber.
                            EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size()));
                        } else {
                            // Server rejected the page: with no rows shown, tell the user;
                            // otherwise close load-more.
                            if (mAdapter.getData().size() == 0)
                                tos(getString(R.string.nodata));
                            else
                                mAdapter.loadMoreEnd(false);

                            // Page 1 only has to stop the refresh spinner; a later page closes
                            // load-more and keeps refresh available.
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }

                        }
                    }
                });

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
