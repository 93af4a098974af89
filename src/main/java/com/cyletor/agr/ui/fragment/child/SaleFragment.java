/*
 * Shows a paged, pull-to-refresh list of sale posts whose source depends on the integer "type"
 * argument: 0 lists all posts with state 1, 1 lists the current user's own posts, and 2 lists the
 * user's favorites. onInitIntent reads the argument, onInitView wires the adapter and listeners,
 * and onInitData fetches page one. Later pages come from the adapter's load-more callback, and a
 * refresh resets to page one. mIndex is the shared page cursor: getSaleList sends it and advances
 * it only after a successful response. Tapping a row opens the detail screen, and in type 1 a long
 * press on a child view offers deletion, followed by a reload.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.SaleListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.IDKnow;
import com.cyletor.agr.model.SaleListModel;
import com.cyletor.agr.ui.activity.BuySaleDetailActivity;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class SaleFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recycler_expert)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private SaleListAdapter mAdapter;
    /**
     * Rows asked for per page; a response with fewer rows than this is treated as the last page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page number for the next request; onRefresh resets it to 1.
     */
    private int mIndex = 1;
    private View mView;
    /**
     * Chooses the endpoint and filter in getSaleList; only 0, 1 and 2 set a path there.
     */
    private int type;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.pager_supply_demand, null);
        return mView;
    }


    public static SaleFragment newInstance() {

        SaleFragment fragment = new SaleFragment();

        return fragment;
    }

    @Override
    protected void onInitIntent() {
        // Must run before getSaleList, which branches on type.
        type = getArguments().getInt("type");
    }


    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        before();
        getSaleList();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        //列表界面监听
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new SaleListAdapter();
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recycler);
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // position indexes the adapter's current data list, so the id sent matches the row as
        // currently shown.
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BuySaleDetailActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {//我发布的售价贴可以删除
                    askDelete(mAdapter.getData().get(position).getId());
                    // Returning false reports the long press as not consumed; other types return
                    // true without acting.
                    return false;
                }
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tap on a row's child view places a call using that row's mobile number and
                // user name.
                call(mAdapter.getData().get(position).getMobile(), mAdapter.getData().get(position).getUserName(), "0");//0销售1求购
            }
        });

    }

    /**
     * The positive button, labelled cancel, only dismisses; the negative button confirms,
     * dismisses and then deletes.
     */
    private void askDelete(String id) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否删除该条数据?").
                setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteItem(id);
                    }
                });
        builder.create().show();
    }

    /**
     * Sends the post id as the "ids" query parameter. A success flag shows a toast and reloads
     * from page one through onRefresh; a failure flag or a network error changes nothing on
     * screen.
     */
    private void deleteItem(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", id);
        OkGo.<BaseModel<IDKnow>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_DELSUPPLYOFUSER).tag(this).params(params).execute(new MyCallback<BaseModel<IDKnow>>() {
            @Override
            public void onSuccess(Response<BaseModel<IDKnow>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos("删除成功");
                    onRefresh();
                }

            }

            @Override
            public void onMyError(Response response) {

            }
        });
    }

    /**
     * Builds the query for the current type and page, then applies the response either as a fresh
     * list (page one) or as appended rows.
     */
    void getSaleList() {
        Map<String, String> params = new HashMap<>();
        String url = "";
        switch (type) {
            case 0://获取所有售卖帖
                params.put("state", "1");
                url = UrlConstant.ACTION_GETSUPPLYLIST;
                break;
            case 1:
                params.put("userName", getUserName());
                url = UrlConstant.ACTION_GETSUPPLYLISTOFUSER;
                break;
            case 2:
                params.put("collectionUser", getUserName());
                url = UrlConstant.ACTION_GETSUPPLYLISTFAVORITEBYUSER;
                break;
        }
        // Example: the third load sends page=3 and limit=10.
        params.put("page", "" + mIndex);
        params.put("limit", "" + PAGE_SIZE);
        OkGo.<BaseModel<SaleListModel>>get(BaseActivity.BASE_URL + url).tag(this).params(params).execute(new MyCallback<BaseModel<SaleListModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<SaleListModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Page one replaces the data and re-enables load-more, which onRefresh
                    // switched off. Later pages append rows and re-enable the swipe gesture, which
                    // onLoadMoreRequested switched off.
                    if (mIndex == 1) {
                        mAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.setNewData(response.body().result == null ? null : response.body().result.getData());
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                        if (response.body().result != null) {
                            mAdapter.addData(response.body().result.getData());
                        }
                    }
                    // End-of-list test: with PAGE_SIZE 10, a page of 7 rows calls loadMoreEnd,
                    // while exactly 10 rows calls loadMoreComplete so another page can be
                    // requested.
                    if (response.body().result == null ||
                            response.body().result.getData().size() <= 0 ||
                            response.body().result.getData().size() < PAGE_SIZE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();

                    }
                    // Advancing only on success means a failed page is asked for again with the
                    // same index.
                    mIndex++;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Server reported failure: an empty list shows a no-data toast, otherwise
                    // load-more is ended.
                    if (mAdapter.getData().size() == 0) {
                        tos(getString(R.string.nodata));
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    // Undo whichever UI lock the triggering action set, either the refresh spinner
                    // or the disabled swipe.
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
                tos(getString(R.string.nodata));
                if (mIndex == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                    mAdapter.loadMoreFail();
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled so a scroll to the end cannot request a later page while page one
        // is in flight.
        mIndex = 1;
        mAdapter.setEnableLoadMore(false);
        getSaleList();

    }


    @Override
    public void onLoadMoreRequested() {
        // Disables pull-to-refresh while a later page loads, so a refresh cannot reset mIndex
        // mid-request; both response handlers turn it back on.
        swipeRefreshLayout.setEnabled(false);
        getSaleList();
    }
}
