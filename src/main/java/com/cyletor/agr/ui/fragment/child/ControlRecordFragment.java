/*
 * Lists the control history of one device, identified by the sn argument, for a single day, ten
 * records per page, with pull-to-refresh and load-more. getList posts a JSON body holding the
 * serial, page, size, company id and the day's start and end times. Its callback replaces the list
 * on page 1 or appends later pages, advancing mIndex after each success. refreshTime lets the host
 * change the day; it reloads only after the fragment has been visible, since the first load
 * already comes from onInitData. Each row shows a record's date, hour, operation and a partly
 * masked user id.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HistoryControlModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ControlRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Adapter mAdapter;

    /**
     * Packs the device serial and device type into the arguments Bundle that onInitIntent reads
     * back.
     */
    public static ControlRecordFragment newInstance(String sn, int devType) {

        Bundle args = new Bundle();
        args.putString("sn",sn);
        args.putInt("devType",devType);
        ControlRecordFragment fragment = new ControlRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_refresh_recycler, null);
    }

    @Override
    protected void onInitIntent() {
        sn=getArguments().getString("sn");
        devType=getArguments().getInt("devType");
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        before();
        getList();
    }

    /**
     * Set true the first time the fragment becomes visible to the user and never reset;
     * refreshTime checks it.
     */
    private boolean isInit;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&!isInit){//懒加载机制的关键原理判断
            isInit=true;
        }

    }
    private String sn;
    private int devType;

    /**
     * 刷新时间
     */
    public void refreshTime(String time) {
        // The day is stored even when no reload happens, so the first getList from onInitData
        // already uses it.
        this.time = time;
        if (isInit) {//防止第一次进入的时候需要走两次获取数据的方法
            mIndex = 1;
            getList();
        }
    }

    private String time;//年月日时间 YYYY-MM-DD

    private final int PAGE_SIZE = 10;
    private int mIndex = 1;//加载数据页数

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new Adapter();
        // The empty view fills the list area and appears whenever the adapter holds no rows, for
        // example after page 1 returns no records.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are caught but do nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {



            }
        });
    }
    void getList() {
        Map jsonMap =new HashMap();
        jsonMap.put("snNumber",sn);
        // The page index comes from mIndex, with a fixed size of 10; the reply checks below
        // compare record counts with that same 10.
        jsonMap.put("current",mIndex);
        jsonMap.put("size",10);
        jsonMap.put("companyId",getCompanyId());
        // Each bound is the chosen day plus a fixed clock time, so a day string D gives
        // D+"T00:00:00" to D+"T23:59:59", covering the whole day. When MyTextUtils.isNull reports
        // time as unset, the day comes from DateUtil.getOutTradeNo applied to the current time.
        jsonMap.put("beginTime",""+(MyTextUtils.isNull(time) ? DateUtil.getOutTradeNo(System.currentTimeMillis()) : time)+"T00:00:00");
        jsonMap.put("endTime",""+(MyTextUtils.isNull(time) ? DateUtil.getOutTradeNo(System.currentTimeMillis()) : time)+"T23:59:59");
        OkGo.<BaseModel<HistoryControlModel>>post("https://api.iot-platform.example/"+ ApiConstant.ACTION_POST_PLOT_CONTROL_HISTORY)
        .tag(this)
        .upJson(new JSONObject(jsonMap))
                .execute(new MyCallback<BaseModel<HistoryControlModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<HistoryControlModel>> response) {
                        // On error the spinner stops and a later page's load-more is marked
                        // failed. mIndex is kept, so the next attempt asks for the same page.
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        if (mIndex > 1) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<HistoryControlModel>> response) {
                        after();
                        KLog.e("11"+response.body());
                        // A null body is ignored apart from after(), and the spinner and footer
                        // stay as they were.
                        if(response.body()!=null){
                            if (response.body().success) {
                                // Page 1 clears the current rows before setNewData, so a new day
                                // or a refresh never mixes with old records. A null data object
                                // passes null.
                                if(mIndex==1) {
                                    mAdapter.setEnableLoadMore(true);
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (mAdapter.getData() != null) mAdapter.getData().clear();
                                    mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                                }
                                else {
                                    swipeRefreshLayout.setEnabled(true);
                                    if (response.body().data != null) mAdapter.addData(response.body().data.getRecords());
                                }

                                // Fewer than 10 records ends paging: 23 records arrive as 10, 10
                                // and 3, and the third reply calls loadMoreEnd. No records, or no
                                // data object, also ends it.
                                if(response.body().data!=null&&response.body().data.getRecords().size()>0){
                                    if(response.body().data.getRecords().size()<10){
                                        mAdapter.loadMoreEnd();}
                                    else
                                        mAdapter.loadMoreComplete();
                                }else{
                                    mAdapter.loadMoreEnd();
                                }
                                mIndex++;
                                mAdapter.getData().size();
                                mAdapter.notifyDataSetChanged();

                            } else {
                                // A reply without success advances nothing. A non-empty list ends
                                // paging, and on page 1 the spinner only stops.
                                if (mAdapter.getData().size() != 0) {
                                    mAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                    swipeRefreshLayout.setEnabled(true);
                                }

                            }

                        }

                    }
                });

    }

    @Override
    public void onRefresh() {
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Unlike onRefresh, this keeps mIndex, so it fetches the page after the last successful
        // one.
        getList();
    }

    /**
     * Binds one history record per row; any missing field shows "--".
     */
    public static class Adapter extends BaseQuickAdapter<HistoryControlModel.RecordsBean, BaseViewHolder>{

        public Adapter() {
            super(R.layout.item_control_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryControlModel.RecordsBean item) {
            helper.setText(R.id.tv_control_history_date_time,item.getCreateTime()==null?"--": DateUtil.getDayTime(item.getCreateTime()));
            helper.setText(R.id.tv_control_history_date_hour,item.getCreateTime()==null?"--": DateUtil.getHourTime(item.getCreateTime()));
             helper.setText(R.id.history_state1,item.getOperateDesc()==null?"--":"操作事项："+item.getOperateDesc());

            if (item.getUserId() != null) {
                String userId = item.getUserId();
                String s;
                // Ids of 10 or more characters hide their fourth to seventh characters:
                // "13812345678" has substring(3,7) "1234", giving "138****5678". replace swaps
                // every occurrence of those four characters, not only the one at index 3. Shorter
                // ids show unchanged.
                if (userId.length() >= 10) {
                    s = "操作用户：" + userId.replace(userId.substring(3, 7), "****");
                } else {
                    s = "操作用户：" + item.getUserId();
                }
                helper.setText(R.id.history_state2, s);
            } else {
                helper.setText(R.id.history_state2, "操作用户：--");
            }

        }
    }
}
