/*
 * Shows the company's staff as a paged list that grows as the user scrolls, and opens a detail
 * screen for a tapped entry. initAdapter wires the RecyclerView, empty view, load-more listener
 * and click handler. onInitData and refreshData reset the page counter to 1 and call getRoleList,
 * and onLoadMoreRequested calls it again for the next page. getRoleList posts the company id, page
 * and page size as JSON. Its callback either replaces or appends rows and then advances mIndex, so
 * mIndex names the page the next load-more request will fetch.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.StaffBean;
import com.cyletor.agr.ui.activity.StaffDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Describe: 员工管理
 */
@SuppressLint("NewApi")
public class StaffManagementFragment  extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Rows requested per page; a reply with fewer rows than this ends load-more.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page sent as "current"; it is incremented only after a successful reply, so a failed
     * page is requested again on retry.
     */
    private int mIndex = 1;//当前页码
    private Adapter mAdapter;

    @BindView(R.id.my_admin_recyclerView)
    RecyclerView myAdminRecyclerView;

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_staff_management, null);
    }

    public static StaffManagementFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        StaffManagementFragment fragment = new StaffManagementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        mIndex = 1;
        getRoleList();
    }

    public void refreshData(int position) {
        mIndex = 1;
        getRoleList();
    }

    @Override
    public void onLoadMoreRequested() {
        getRoleList();
    }

    //初始化适配器
    private void initAdapter() {
        myAdminRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Adapter();
        // The empty view is stretched to fill the list, and the adapter shows it while it has no
        // rows.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//打开加载动画
        myAdminRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // down to the footer.
        mAdapter.setOnLoadMoreListener(this, myAdminRecyclerView);//设置加载更多监听
        // Tapping a row passes that row's nickname as "name" and its user id as "userId" to
        // StaffDetailsActivity; position indexes the adapter's current data list.
        myAdminRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, StaffDetailsActivity.class);
                intent.putExtra("name", mAdapter.getData().get(position).getNickname());
                intent.putExtra("userId", mAdapter.getData().get(position).getUserId());
                forward2(intent);
            }
        });
    }

    /**
     * Requests page mIndex of the company's staff list. The tag ties the request to this fragment,
     * so OkGo can cancel it by tag.
     */
    private void getRoleList() {
        Map<String, Object> map=new HashMap<>();
        map.put("companyId", getCompanyId());
        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);
        OkGo.<BaseModel<PageListBean<StaffBean>>>post("https://api.agri-platform.example/"+ ApiConstant.ACTION_POST_LISTADMINBYCOMPANYIDT)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<StaffBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On error the footer switches to the failed state, where a tap retries
                        // the same page because mIndex is unchanged.
                        after();
                        mAdapter.loadMoreFail();
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<StaffBean>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // Page 1 replaces all rows, as a refresh does; later pages are
                            // appended.
                            if (mIndex == 1) {
                                after();
                                mAdapter.setEnableLoadMore(true);
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                mAdapter.addData(response.body().data.getRecords());
                            }
                            // A full page means more may follow. For example, 10 rows keep
                            // load-more open and mIndex goes from 1 to 2, while 4 rows or none end
                            // it.
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // When the server reports failure, an empty list gets the no-data
                            // message and a non-empty one closes load-more with the end footer
                            // shown.
                            if (mAdapter.getData().size()==0){
                                tos(getString(R.string.nodata));
                            }else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1){
                                mAdapter.setEnableLoadMore(true);
                            }else {
                                mAdapter.loadMoreEnd(false);
                            }
                        }
                    }
                });
    }

    /**
     * Binds each StaffBean row to item_staff: the nickname, and a checkbox ticked when
     * isHasPlotAdmin is true.
     */
    public class Adapter extends BaseQuickAdapter<StaffBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_staff);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffBean item) {
            helper.setText(R.id.name, item.getNickname());
            // In setGone the flag is the visible state, so true keeps the checkbox shown.
            helper.setGone(R.id.cb_staff_land_selected, true);//是否有权管理选中框
            helper.setChecked(R.id.cb_staff_land_selected, item.isHasPlotAdmin());
        }
    }

}
