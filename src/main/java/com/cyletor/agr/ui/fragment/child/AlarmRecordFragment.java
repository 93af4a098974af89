/*
 * Shows a device's alarm history in a pull-to-refresh list that loads page by page, with two
 * request paths picked by device type. For an IOWAF device, the first load fetches the device's
 * data points and takes the box id from the indoor-temperature point. It then asks for alarm
 * history in seven-day windows that step back from now. Every other device asks for one calendar
 * day of records, ten per page. The first load waits until the fragment is first visible; after
 * that, pull-to-refresh, load-more and refreshTime all route back into the same request methods,
 * driven by paging fields that each success advances and each refresh resets.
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
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AlarmRecordModel;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicejytRemoteBean;
import com.cyletor.agr.model.IOWAHDModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own refresh and load-more listener, so both gestures land in onRefresh and
 * onLoadMoreRequested below.
 */
public class AlarmRecordFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Only one of these two adapters is created, in onInitView, chosen by device type; the other
     * stays null. Code using mAdapter must therefore only run for non-IOWAF devices, and code
     * using mIOWAAdapter only for IOWAF devices.
     */
    private Adapter mAdapter;
    private IOWAAdapter mIOWAAdapter;
    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String sn;
    private int devType;
    /**
     * Day chosen through refreshTime; when MyTextUtils.isNull reports it empty, getList uses the
     * current day instead.
     */
    private String time;
    /**
     * Set on the first visible call to setUserVisibleHint so the first load runs once; refreshTime
     * also checks it, so that it only stores a date until then.
     */
    private boolean isInit;

    /**
     * Page length used to decide whether more pages may follow; getList sends a literal 10 as the
     * size, so the two must be changed together.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Next page number for getList: starts at 1, is reset to 1 by onRefresh and is incremented
     * after each successful page.
     */
    private int mIndex = 1;
    /**
     * Number of days back from now that marks the older end of the next IOWAF window; 7 means the
     * first window, and each success adds 7.
     */
    private int mIndexDate = 7;

    /**
     * Box id taken from the indoor-temperature point in dataClassification and sent by
     * getAlarmData; it stays null if no such point comes back.
     */
    private String boxId;
    public List<String> sensors = new ArrayList<>();
    /**
     * Newer end of the next IOWAF window: set to now at creation and on refresh, then moved to the
     * previous window's older end after each success.
     */
    private String sTime = DateUtil.getLongToStringTime(new Date().getTime());

    /**
     * Stores sn and devType in the arguments bundle under the keys that onInitIntent reads back,
     * so the values survive fragment recreation.
     */
    public static AlarmRecordFragment newInstance(String sn, int devType) {
        Bundle args = new Bundle();
        args.putString("sn", sn);
        args.putInt("devType", devType);

        AlarmRecordFragment fragment = new AlarmRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_refresh_recycler, null);
    }

    @Override
    protected void onInitIntent() {
        sn = getArguments().getString("sn");
        devType = getArguments().getInt("devType");
    }

    @Override
    protected void onInitView() {
        // The adapter is fixed here, before any data arrives. Every later call branches on devType
        // again, so it has to match the adapter chosen now.
        if (DeviceType.isIOWAF(devType)) {
            initIOWAFAdapter();
        } else {
            initAdapter();
        }
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads lazily: data is first requested when the fragment is first shown, and never again
        // from this method.
        if (isVisibleToUser && !isInit) {
            isInit = true;
            before();

            // IOWAF devices need the point list first, to find the box id, before any alarm
            // request can be made.
            if (DeviceType.isIOWAF(devType)) {
                getData();
            } else {
                getList();
            }
        }
    }

    /**
     * IOWAF设备的适配器
     */
    private void initIOWAFAdapter() {
        // Same setup as initAdapter except for the adapter type. The empty view is stretched to
        // full width and height so it fills the list area when there are no rows.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mIOWAAdapter = new IOWAAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIOWAAdapter.setEmptyView(view);
        // Registers this fragment for load-more, which calls onLoadMoreRequested when the list is
        // scrolled to its end.
        mIOWAAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mIOWAAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mIOWAAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * A date set before the first load is only stored, and that first load picks it up. After
     * that, the list reloads as a pull-to-refresh does: page 1 for the new day, or the newest
     * window for an IOWAF device.
     */
    public void refreshTime(String time) {
        this.time = time;
        if (isInit) {
            onRefresh();
        }
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new Adapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * 获取数据
     */
    void getList() {

        // Request body: page number and size, company id, and a one-day range from 00:00:00 to
        // 23:59:59.
        HashMap<String, Object> map = new HashMap<>();
        map.put("snNumber", sn);
        map.put("current", mIndex);
        map.put("size", 10);
        map.put("companyId", getCompanyId());
        // With time set to some day D, this sends "D 00:00:00"; with no time, the current day from
        // DateUtil.getOutTradeNo takes D's place. The end time is built the same way.
        map.put("stringBeginTime", MyTextUtils.isNull(time) ? DateUtil.getOutTradeNo(System.currentTimeMillis()) + " 00:00:00" : time + " 00:00:00");
        map.put("stringEndTime", MyTextUtils.isNull(time) ? DateUtil.getOutTradeNo(System.currentTimeMillis()) + " 23:59:59" : time + " 23:59:59");

        // Tagged with this fragment, so OkGo can find the request by that tag, for example to
        // cancel it.
        OkGo.<BaseModel<AlarmRecordModel>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_PLOT_ALARMMESSAGE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<AlarmRecordModel>>() {

                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a failed later page marks the load-more footer as failed; a failed
                        // first page just stops the refresh spinner.
                        if (mIndex > 1) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<AlarmRecordModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {

                                // Page 1 replaces the list and re-enables load-more, because a
                                // refresh starts over; later pages append.
                                if (mIndex == 1) {
                                    mAdapter.setEnableLoadMore(true);
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (mAdapter.getData() != null) {
                                        mAdapter.getData().clear();
                                    }
                                    // A missing data body passes null here, which clears the rows.
                                    mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    if (response.body().data != null) {
                                        mAdapter.addData(response.body().data.getRecords());
                                    }
                                }

                                // A full page of 10 keeps load-more open; 4 records, or none, ends
                                // it, so no further page is requested.
                                if (response.body().data != null && response.body().data.getRecords().size() > 0) {
                                    if (response.body().data.getRecords().size() >= PAGE_SIZE) {
                                        //数据不为0，加载完毕，可以继续加载下一页数据
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        //还有数据，但是不足一页，说明没有下一页数据
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mAdapter.loadMoreEnd();
                                }

                                // Advanced only on success, so after a failed page the next
                                // load-more requests the same page number again.
                                mIndex++;
                                mAdapter.getData().size();
                                mAdapter.notifyDataSetChanged();

                            } else {
                                // When the server reports failure, load-more is closed so the
                                // footer stops asking; on page 1 the spinner is also stopped.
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


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // IOWAF refresh restarts from the newest window, running from now back to 7 days ago. It
        // reuses the boxId found on the first load instead of fetching the points again.
        if (DeviceType.isIOWAF(devType)) {
            mIndexDate = 7;
            sTime = DateUtil.getLongToStringTime(new Date().getTime());
            getAlarmData();
        } else {
            // Other devices restart at page 1, so the success handler replaces the rows instead of
            // appending.
            mIndex = 1;
            getList();
        }
    }

    /**
     * 分页加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Load-more continues from the paging state left by the last success, with no reset.
        if (DeviceType.isIOWAF(devType)) {
            getAlarmData();
        } else {
            getList();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The device sn is appended directly to the endpoint path; the response is the device's
        // list of data points.
        OkGo.<BaseModel<List<DevicejytRemoteBean>>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_FBOXSPOTID + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<DevicejytRemoteBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<DevicejytRemoteBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A failed or empty response ends here, so no alarm request is made.
                        if (response.body() != null && response.body().success) {
                            if (response.body().data != null) {
                                dataClassification(response.body().data);
                            }
                        }
                    }
                });
    }

    /**
     * 数据分类
     */
    private void dataClassification(List<DevicejytRemoteBean> list) {
        // Rebuilt on each call, so ids don't pile up across loads.
        sensors.clear();
        for (int i = 0; i < list.size(); i++) {
            // Only six point names are kept: indoor temperature, solution temperature, PH, EC,
            // dissolved oxygen and circulation flow. The indoor-temperature point also supplies
            // boxId; if it appears more than once, the last one wins.
            if ("室内温度".equals(list.get(i).getName())) {
                boxId = list.get(i).getBoxId();
                sensors.add(list.get(i).getId());
                continue;
            }
            if ("溶液温度".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
                continue;
            }
            if ("PH值".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
                continue;
            }
            if ("EC值".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
                continue;
            }
            if ("溶氧值".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
                continue;
            }
            if ("循环流量".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
            }
        }
        // sensors is created when the field is initialized and is only ever cleared, so this test
        // holds and getAlarmData runs even when no point matched.
        if (sensors != null) {
            getAlarmData();
        }
    }

    /**
     * Requests one seven-day window of IOWAF alarm history for boxId, running from sTime back to
     * mIndexDate days before now. The first call covers now back to 7 days ago. After it succeeds,
     * sTime becomes 7 days ago and mIndexDate becomes 14, so the next call covers 7 to 14 days
     * ago, then 14 to 21, and so on.
     */
    public void getAlarmData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("boxId", boxId);
        map.put("beginTime", sTime);
        map.put("endTime", DateUtil.getLongToStringTime(DateUtil.getDateBefore(new Date(), mIndexDate).getTime()));
        OkGo.<BaseModel<List<IOWAHDModel.RecordsBean>>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_FBOXALAHISTLIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<List<IOWAHDModel.RecordsBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // mIndexDate above 7 means a later window failed. Since no state was
                        // advanced, the next load-more retries the same window.
                        if (mIndexDate > 7) {
                            mIOWAAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<IOWAHDModel.RecordsBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {

                                // The first window replaces the list; later windows append.
                                if (mIndexDate == 7) {
                                    mIOWAAdapter.setEnableLoadMore(true);
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (mIOWAAdapter.getData() != null) {
                                        mIOWAAdapter.getData().clear();
                                    }
                                    mIOWAAdapter.setNewData(response.body().data);
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    mIOWAAdapter.addData(response.body().data);
                                }

                                // Each window is one response, so a week with fewer than 10
                                // records ends load-more. Older windows are requested only after a
                                // window returns 10 or more.
                                if (response.body().data != null && response.body().data.size() > 0) {
                                    if (response.body().data.size() >= PAGE_SIZE) {
                                        //数据不为0，加载完毕，可以继续加载下一页数据
                                        mIOWAAdapter.loadMoreComplete();
                                    } else {
                                        //还有数据，但是不足一页，说明没有下一页数据
                                        mIOWAAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mIOWAAdapter.loadMoreEnd();
                                }
                                // sTime is moved before mIndexDate grows, so it takes the older
                                // end of the window just loaded, and consecutive windows meet edge
                                // to edge.
                                sTime = DateUtil.getLongToStringTime(DateUtil.getDateBefore(new Date(), mIndexDate).getTime());
                                mIndexDate += 7;
                                mIOWAAdapter.getData().size();
                                mIOWAAdapter.notifyDataSetChanged();

                            } else {
                                if (mIOWAAdapter.getData().size() != 0) {
                                    mIOWAAdapter.loadMoreEnd(false);
                                }
                                if (mIndexDate == 7) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    mIOWAAdapter.setEnableLoadMore(true);
                                } else {
                                    mIOWAAdapter.loadMoreEnd(false);
                                    swipeRefreshLayout.setEnabled(true);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Rows for IOWAF alarm history: date and hour from the record's time, the device sn, and the
     * action label followed by the message.
     */
    public static class IOWAAdapter extends BaseQuickAdapter<IOWAHDModel.RecordsBean, BaseViewHolder> {

        public IOWAAdapter() {
            super(R.layout.item_control_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, IOWAHDModel.RecordsBean item) {
            // A record with no time shows -- in both the date and hour fields, and DateUtil is not
            // called.
            helper.setText(R.id.tv_control_history_date_time, item.getT() == null ? "--" : DateUtil.getDayTime(item.getT()));
            helper.setText(R.id.tv_control_history_date_hour, item.getT() == null ? "--" : DateUtil.getHourTime(item.getT()));
            helper.setText(R.id.history_state1, "设备SN：" + (item.getN() == null ? "--" : item.getN()));
            // Example: code 1 with message m shows 触发 (triggered) followed by m; a null message
            // shows 触发--.
            helper.setText(R.id.history_state2, getTopic(item.getA())
                    + ((item.getM() == null ? "--" : item.getM())));
        }

        /**
         * Maps action codes 1, 2 and 3 to the triggered, confirmed and restored labels; 0 and any
         * other code give an empty prefix.
         */
        private String getTopic(int a) {
            if (a == 0) {
                return "";
            } else if (a == 1) {
                return "触发";
            } else if (a == 2) {
                return "确定";
            } else if (a == 3) {
                return "还原";
            } else {
                return "";
            }
        }
    }

    /**
     * Rows for ordinary alarm records. Uses the same row layout as IOWAAdapter but reads the
     * update time, sn number, topic and remarks, with the NT variants of the DateUtil formatters.
     */
    public static class Adapter extends BaseQuickAdapter<AlarmRecordModel.RecordsBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_control_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, AlarmRecordModel.RecordsBean item) {
            helper.setText(R.id.tv_control_history_date_time, item.getUpdateTimeStr() == null ? "--" : DateUtil.getDayTimeNT(item.getUpdateTimeStr()));
            helper.setText(R.id.tv_control_history_date_hour, item.getUpdateTimeStr() == null ? "--" : DateUtil.getHourTimeNT(item.getUpdateTimeStr()));
            helper.setText(R.id.history_state1, "设备SN：" + (item.getSnNumber() == null ? "--" : item.getSnNumber()));
            String history2Msg;
            // A null topic replaces the whole line with --; a topic with null remarks shows the
            // topic followed by --.
            if (item.getTopic() == null) {
                history2Msg = "--";
            } else {
                history2Msg = item.getTopic() + (item.getRemarks() == null ? "--" : item.getRemarks());
            }
            helper.setText(R.id.history_state2, history2Msg);
        }
    }
}
