package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarnListFarmAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.ui.activity.EventDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class WarningUnreadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_warning)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.rb_warning_select_all)
    CheckBox cbox;
    private final int PAGE_SIZE = 10;
    private WarnListFarmAdapter mAdapter;
    private int mIndex = 1;
    private int id;
    private int type;
    // set when "select all" is unchecked from code, so its listener leaves the selection alone
    private boolean userDo;
    private boolean isFootShow;
    private ArrayList<Integer> mDeleteListData = new ArrayList<>();

    public static WarningUnreadFragment newInstance(int type,int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        bundle.putInt("type",type);
        WarningUnreadFragment fragment = new WarningUnreadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_system_warning_unread, null);
    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getInt("id");
        type = getArguments().getInt("type");
    }

    @Override
    protected void onInitView() {
        EventBus.getDefault().register(this);
        initAdapter();
        cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isFootShow && !userDo) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(isChecked);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (isChecked) {
                        mDeleteListData.clear();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mDeleteListData.add(mAdapter.getData().get(i).getId());
                        }
                    } else {
                        mDeleteListData.clear();
                    }
                    KLog.e("选中数量 " + mDeleteListData.size());
                }
                userDo = false;
            }
        });
    }

    @Override
    protected void onInitData() {
        before();
        getList();
    }

    public void refreshData(int type,int id) {
        this.id = id;
        this.type = type;
        this.mIndex = 1;
        onInitData();
    }

    @OnClick(R.id.tv_select_type_mark)
    void clickView(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editUnread(EventCenter.SystemWarningEdit event) {
        isFootShow = event.getEdit();
        mAdapter.setEditShow(event.getEdit());
        mAdapter.notifyDataSetChanged();
        mLayoutBottom.setVisibility(event.getEdit() ? View.VISIBLE : View.GONE);
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        //使用 recyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WarnListFarmAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
        mAdapter.setEmptyView(view);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFootShow) {
                    return;
                }
                mDeleteListData.clear();
                mDeleteListData.add(mAdapter.getData().get(position).getId());
                setRead();
                Intent intent=new Intent(getActivity(),EventDetailsActivity.class);
                intent.putExtra("id",mAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox cb = (CheckBox) view;
                mAdapter.getData().get(position).setSelect(cb.isChecked());
                if (cb.isChecked()) {
                    mDeleteListData.add(mAdapter.getData().get(position).getId());
                } else {
                    if (cbox.isChecked()) {
                        userDo = true;
                        cbox.setChecked(false);
                    }
                    mDeleteListData.remove(Integer.valueOf(mAdapter.getData().get(position).getId()));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("hasRead", 0);
        map.put("companyId",getCompanyId());
         String url;
        if (type==1){
            url=ApiConstant.ACTION_POST_FARM_V2_TODAYEVENTS_LISTALLGARDENRMSDATA;
            map.put("gardenId",id);
        }else {
            map.put("plotId",id);
            map.put("numberOfDays",7);
            url=ApiConstant.ACTION_POST_FARM_TODAYEVENTS_LISTALLPLOTRMSDATA;
        }
        map.put("current",mIndex);
        final int page = mIndex;
        final int reqType = type;
        final int reqId = id;
        OkGo.<BaseModel<WarnFarmModel>>post("https://api.farm.example/" + url)
                .tag(this).upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<WarnFarmModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        EventBus.getDefault().post(new EventCenter.AfterSet(0));
                        if (mIndex == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<WarnFarmModel>> response) {
                        after();
                        if (page != mIndex || reqType != type || reqId != id) {
                            return;
                        }
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (mIndex == 1) {
                                after();
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                if (mAdapter.getData() != null) {
                                    mAdapter.getData().clear();
                                }
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().data.getRecords());
                            }
                            //判断是否还有下一页
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size()));
                        } else {
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            }else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                                EventBus.getDefault().post(new EventCenter.AfterSet(0));
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }
                });
    }


    //已读
    @OnClick(R.id.tv_select_type_mark)
    void setRead() {
        if (mDeleteListData.size() == 0) {
            tos("请先选择一条记录");
            return;
        }
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("hasRead", 1);
        map.put("ids", new JSONArray(mDeleteListData));
        OkGo.<BaseModel<String>>post("https://api.farm.example/" + ApiConstant.ACTION_POST_FARM_V2_TODAYEVENTS_UPDATE)
                .tag(this).upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        //设置成功,给rec提供数据
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            afterSet();
                            onRefresh();
                        }
                    }
                });
    }

    private void afterSet() {
        mLayoutBottom.setVisibility(View.GONE);
        cbox.setChecked(false);
        mAdapter.setEditShow(false);
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size() - mDeleteListData.size()));
        mDeleteListData.clear();
    }

    @Override
    public void onRefresh() {
        mIndex = 1;
        getList();
    }


    @Override
    public void onLoadMoreRequested() {
        getList();
    }
}
