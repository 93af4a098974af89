/*
 * Shows a device's history records in a pull-to-refresh list that loads more pages when scrolled,
 * in one of two modes chosen by DeviceType.isIOWAF(devType). In the default mode, getList posts
 * the serial number with a page index and a one-day time window, then fills Adapter page by page.
 * In the IOWAF mode, getData fetches the device's spots, and dataClassification keeps the ids of
 * six named sensors. getDataRecord then posts those ids with a date window that steps back seven
 * at a time and fills IOWAAdapter. Loading starts on first visibility, and the sn, devType, time,
 * page and window fields are shared by both paths.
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
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicejytRemoteBean;
import com.cyletor.agr.model.HistoryDataRecordV2Bean;
import com.cyletor.agr.model.HistoryDataRecordWeatherBean;
import com.cyletor.agr.model.IOWAHDModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as its own refresh listener and load-more listener, so both gestures go through onRefresh
 * and onLoadMoreRequested, which branch on devType.
 */
public class DataRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;

    /**
     * Only set by initAdapter, so it stays null for IOWAF devices, and getList returns early in
     * that case.
     */
    private Adapter mAdapter;
    /**
     * Only set by initAdapterWeather.
     */
    private AdapterWeather mAdapterWeather;

    /**
     * KEY_SN and KEY_DEV_TYPE are the argument keys that newInstance writes and onInitIntent reads
     * back.
     */
    private static final String KEY_SN = "sn";
    private static final String KEY_DEV_TYPE = "devType";
    private String sn;
    private int devType;
    /**
     * Page size for both paths: a response with at least this many rows keeps load-more open, and
     * anything shorter ends it.
     */
    private final int PAGE_SIZE = 10;
    /**
     * One-based page number for getList; onRefresh and refreshTime reset it to 1, and it increases
     * after each successful response.
     */
    private int mIndex = 1;
    /**
     * Offset passed to DateUtil.getDateBefore for the far end of the IOWAF window; it is 7 on the
     * first page and grows by 7 after each success, so it reads 7, 14, 21 and so on.
     */
    private int mIndexDate = 7;
    /**
     * Set on the first visible call of setUserVisibleHint, so the first load runs only once;
     * refreshTime does nothing more than store time until it is set.
     */
    private boolean isInit;
    /**
     * Day string picked by the caller through refreshTime; when it is null or empty, getList uses
     * the current day instead.
     */
    private String time;

    /**
     * Only set by initIOWAFAdapter, for IOWAF devices.
     */
    private IOWAAdapter mIOWAAdapter;

    /**
     * Sensor ids chosen by dataClassification, in the order the spot list returns them; they are
     * sent as "ids" by getDataRecord.
     */
    public List<String> sensors = new ArrayList<>();

    /**
     * Near end of the IOWAF window, first set to the current time and then moved back to the
     * previous far end after each successful page.
     */
    private String sTime = DateUtil.getLongToStringTime(new Date().getTime());


    /**
     * Stores sn and devType in the fragment arguments so they survive re-creation; onInitIntent
     * depends on these arguments being present.
     */
    public static DataRecordFragment newInstance(String sn, int devType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SN, sn);
        bundle.putInt(KEY_DEV_TYPE, devType);
        DataRecordFragment fragment = new DataRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onInitIntent() {
        sn = getArguments().getString(KEY_SN);
        devType = getArguments().getInt(KEY_DEV_TYPE);
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_refresh_recycler, null);
    }

    /**
     * Only one of the two adapters is built, so afterwards exactly one of mAdapter or mIOWAAdapter
     * is non-null.
     */
    @Override
    protected void onInitView() {
        if (DeviceType.isIOWAF(devType)) {
            initIOWAFAdapter();
            return;
        }
        initAdapter();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Loads lazily: the first call with isVisibleToUser true runs before() and then starts the
     * mode's first request; later visibility changes do not reload.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit) {
            isInit = true;
            before();
            if (DeviceType.isIOWAF(devType)) {
                getData();
                return;
            }
            getList();
        }
    }

    /**
     * Stores the new day even before the first load, so the first getList already uses it. After
     * loading it restarts from the first page; the IOWAF branch restarts the window from now and
     * does not read time.
     */
    public void refreshTime(String time) {
        this.time = time;
        if (isInit) {
            if (DeviceType.isIOWAF(devType)) {
                mIndexDate = 7;
                sTime = DateUtil.getLongToStringTime(new Date().getTime());
                getDataRecord();
                return;
            }
            mIndex = 1;
            getList();
        }
    }

    /**
     * Configures the refresh colour and listener, a vertical list, a full-size empty view,
     * load-more bound to this list, and an alpha-in animation; the item click listener has an
     * empty body.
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
     * Same setup as initAdapter, but with IOWAAdapter.
     */
    private void initIOWAFAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mIOWAAdapter = new IOWAAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIOWAAdapter.setEmptyView(view);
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
     * Same setup as initAdapter, but with AdapterWeather.
     */
    private void initAdapterWeather() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapterWeather = new AdapterWeather();
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapterWeather.setEmptyView(view);
        mAdapterWeather.setOnLoadMoreListener(this, mRecyclerView);
        mAdapterWeather.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapterWeather);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Renders one record as a day line and an hour line from getInsertTime, with "--" when it is
     * null, plus a text block listing its details.
     */
    public static class Adapter extends BaseQuickAdapter<HistoryDataRecordV2Bean.RecordsBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_control_history2);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryDataRecordV2Bean.RecordsBean item) {
            helper.setText(R.id.tv_control_history_date_time, item.getInsertTime() == null ? "--" : DateUtil.getDayTime(item.getInsertTime()));
            helper.setText(R.id.tv_control_history_date_hour, item.getInsertTime() == null ? "--" : DateUtil.getHourTime(item.getInsertTime()));

            // Joins details as "name: value" with a blank line between entries and none after the
            // last; for example, details A=1 and B=2 give "A: 1\n\nB: 2", and a null or empty list
            // gives an empty string.
            StringBuilder builder = new StringBuilder();
            if (item.getDetails() != null && item.getDetails().size() > 0) {
                for (int i=0; i<item.getDetails().size(); i++){
                    if (i == item.getDetails().size() -1){
                        builder.append(item.getDetails().get(i).getEname());
                        builder.append(": ");
                        builder.append(item.getDetails().get(i).getEvalue());
                    }else {
                        builder.append(item.getDetails().get(i).getEname());
                        builder.append(": ");
                        builder.append(item.getDetails().get(i).getEvalue());
                        builder.append("\n\n");
                    }
                }
            }

            helper.setText(R.id.history_state1, builder.toString());


        }
    }

    /**
     * Renders a weather record in three text rows, taking the time from getMonitorTime; a null
     * reading shows as "- -".
     */
    public static class AdapterWeather extends BaseQuickAdapter<HistoryDataRecordWeatherBean.RecordsBean, BaseViewHolder> {

        public AdapterWeather() {
            super(R.layout.item_control_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryDataRecordWeatherBean.RecordsBean item) {
            helper.setText(R.id.tv_control_history_date_time, item.getMonitorTime() == null ? "--" : DateUtil.getDayTime(item.getMonitorTime()));
            helper.setText(R.id.tv_control_history_date_hour, item.getMonitorTime() == null ? "--" : DateUtil.getHourTime(item.getMonitorTime()));

            // In this library, setGone with true makes the view visible, so the third row shows
            // for this layout.
            helper.setGone(R.id.layout_history_state3, true);
            StringBuilder sb1 = new StringBuilder();
            sb1.append("空气温度: ").append(item.getAirTemplate() != null ? item.getAirTemplate() : "- -").append("℃ | ");
            sb1.append("空气湿度: ").append(item.getAirHumidity() != null ? item.getAirHumidity() : "- -").append("%RH | ");
            sb1.append("大气压: ").append(item.getAirPressure() != null ? item.getAirPressure() : "- -").append("Pa");
            helper.setText(R.id.history_state1, sb1.toString());

            StringBuilder sb2 = new StringBuilder();
            sb2.append("土壤温度: ").append(item.getSoilHumidity() != null ? item.getSoilHumidity() : "- -").append("℃ | ");
            sb2.append("土壤湿度: ").append(item.getSoilHumidity() != null ? item.getSoilHumidity() : "- -").append("%RH | ");
            sb2.append("光照强度: ").append(item.getWindDirection()).append("lux ");

            helper.setText(R.id.history_state2, sb2.toString());

            StringBuilder sb3 = new StringBuilder();
            sb3.append("瞬时雨量: ").append(item.getRainAdd() != null ? item.getRainAdd() : "- -").append("mm | ");
            sb3.append("总雨量: ").append(item.getRainFall() != null ? item.getRainFall() : "- -").append("mm | ");
            sb3.append("风速: ").append(item.getWindSpeed() != null ? item.getWindSpeed() : "- -").append("m/s | ");
            sb3.append("风向 ").append(item.getWindDirection()).append("°");

            helper.setText(R.id.history_state3, sb3.toString());
        }
    }

    /**
     * Restarts whichever mode is active from its first page: mIndex goes back to 1, or mIndexDate
     * goes back to 7 and sTime to now.
     */
    @Override
    public void onRefresh() {
        if (DeviceType.isIOWAF(devType)) {
            mIndexDate = 7;
            sTime = DateUtil.getLongToStringTime(new Date().getTime());
            getDataRecord();
            return;
        }
        mIndex = 1;
        getList();
    }


    /**
     * Requests the next page without resetting, relying on mIndex or mIndexDate having been
     * advanced by the previous success.
     */
    @Override
    public void onLoadMoreRequested() {
        if (DeviceType.isIOWAF(devType)) {
            getDataRecord();
            return;
        }
        getList();
    }


    /**
     * Builds the body from sn, page, size, company id and a day window. For a time of D, the
     * window runs from "D 00:00:00" to "D 23:59:59"; with no time, D is the string
     * DateUtil.getOutTradeNo gives for the current millis.
     */
    void getList() {
        if (mAdapter == null) return;
        final Map<String, Object> map = new HashMap<>();
        map.put("snNumber", sn);
        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);
        map.put("companyId", getCompanyId());
        map.put("beginTimeStr", (MyTextUtils.isNull(time) ? DateUtil.getOutTradeNo(System.currentTimeMillis()) : time) + " 00:00:00");
        map.put("endTimeStr", (MyTextUtils.isNull(time) ? DateUtil.getOutTradeNo(System.currentTimeMillis()) : time) + " 23:59:59");

        // Tags the request with the fragment so OkGo can cancel it by that tag; the map is sent as
        // a JSON body.
        OkGo.<BaseModel<HistoryDataRecordV2Bean>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_EQUIPMENTRECORDTDPAGEBYSNNUMBER)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<HistoryDataRecordV2Bean>>() {
                    // On a transport error, stops the refresh spinner and marks load-more as
                    // failed, so the user can retry.
                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<HistoryDataRecordV2Bean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                // On page 1, load-more is turned back on and the list is replaced,
                                // not appended to.
                                if (mIndex == 1) {
                                    mAdapter.setEnableLoadMore(true);
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (mAdapter.getData() != null) {
                                        mAdapter.getData().clear();
                                    }
                                    mAdapter.setNewData(response.body().data != null ? response.body().data.getRecords() : null);
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    if (response.body().data != null) {
                                        mAdapter.addData(response.body().data.getRecords());
                                    }
                                }
                                // Only a full page keeps load-more open; for example, 10 rows call
                                // loadMoreComplete, while 7 rows, 0 rows or a null data call
                                // loadMoreEnd.
                                if (response.body().data != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                // Incremented after the first page as well, so after a refresh the
                                // next load-more asks for page 2.
                                mIndex++;
                                int size = mAdapter.getData().size();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // When the server reports success as false, load-more is ended
                                // whenever the list already has rows; on page 1 the spinner also
                                // stops and load-more is turned back on.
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
     * Fetches the device's spot list by appending sn to the path; only a successful, non-null list
     * goes on to dataClassification.
     */
    private void getData() {
        OkGo.<BaseModel<List<DevicejytRemoteBean>>>get("https://api.agri-cloud.example/" + ApiConstant.ACTION_GET_FBOXSPOTID + sn)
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
                        if (response.body() != null && response.body().success) {
                            if (response.body().data != null)
                                dataClassification(response.body().data);
                        }
                    }
                });

    }

    /**
     * Keeps the ids of spots whose name matches one of the six listed names exactly, ignores all
     * others, then asks for history with those ids.
     */
    private void dataClassification(List<DevicejytRemoteBean> list) {
        sensors.clear();
        /**
         * 数据类型
         * 室内温度
         * 溶液温度
         * PH值
         * EC值
         * 溶氧值
         * 循环流量
         */
        for (int i = 0; i < list.size(); i++) {
            if ("室内温度".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
            } else if ("溶液温度".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
            } else if ("PH值".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
            } else if ("EC值".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
            } else if ("溶氧值".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
            } else if ("循环流量".equals(list.get(i).getName())) {
                sensors.add(list.get(i).getId());
            }
        }

        if (sensors != null) {
            getDataRecord();
        }
    }

    /**
     * The window is sent with "begin" set to sTime and "end" set to getDateBefore(now,
     * mIndexDate). For example, after a refresh the first request runs from now to 7 back, and the
     * next from 7 back to 14 back.
     */
    public void getDataRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", sensors);
        map.put("begin", sTime);
        map.put("end", DateUtil.getLongToStringTime(DateUtil.getDateBefore(new Date(), mIndexDate).getTime()));

        OkGo.<BaseModel<List<IOWAHDModel.DataRecordsBean>>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_FBOXAHISTORLIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<List<IOWAHDModel.DataRecordsBean>>>() {
                    // On a transport error, only the refresh spinner is stopped.
                    @Override
                    public void onMyError(Response response) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<IOWAHDModel.DataRecordsBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                // The first window is recognised by mIndexDate still being 7; in
                                // that case the list is replaced, and otherwise rows are appended.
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
                                // Uses the same full-page test as getList, so a week returning
                                // fewer than 10 rows ends load-more.
                                if (response.body().data != null && response.body().data.size() > 0 && response.body().data.size() >= PAGE_SIZE) {
                                    mIOWAAdapter.loadMoreComplete();
                                } else {
                                    mIOWAAdapter.loadMoreEnd();
                                }
                                // the next page covers the 7 days before the current one
                                sTime = DateUtil.getLongToStringTime(DateUtil.getDateBefore(new Date(), mIndexDate).getTime());
                                // Moves the far end back by another 7, so the next load-more
                                // requests the window adjacent to the one just shown.
                                mIndexDate = mIndexDate + 7;
                                int size = mIOWAAdapter.getData().size();
                                mIOWAAdapter.notifyDataSetChanged();
                            } else {
                                // When success is false, load-more is ended whenever rows exist;
                                // the first window also stops the spinner and turns load-more back
                                // on.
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
     * Renders a history row whose day and hour come from getT, and whose values come from the list
     * getC, read by position.
     */
    public static class IOWAAdapter extends BaseQuickAdapter<IOWAHDModel.DataRecordsBean, BaseViewHolder> {

        public IOWAAdapter() {
            super(R.layout.item_control_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, IOWAHDModel.DataRecordsBean item) {
            helper.setText(R.id.tv_control_history_date_time, item.getT() == null ? "--" : DateUtil.getDayTime(item.getT()));
            helper.setText(R.id.tv_control_history_date_hour, item.getT() == null ? "--" : DateUtil.getHourTime(item.getT()));

            // Positions 0 to 5 are labelled in the fixed order of the six sensor names; when the
            // list is null or empty, neither state row is set.
            List<?> list = item.getC();
            if (list != null && list.size() > 0) {
                helper.setText(R.id.history_state1, "室内温度: " + valueAt(list, 0) + "℃ | 溶液温度: " + valueAt(list, 1) + "℃ | PH值: " + valueAt(list, 2));
                helper.setText(R.id.history_state2, "EC值: " + valueAt(list, 3) + " | 溶氧值: " + valueAt(list, 4) + "循环流量: " + valueAt(list, 5));
            }
        }

        /**
         * Falls back to "- -" for missing positions; for example, a list of 4 values shows "- -"
         * for positions 4 and 5.
         */
        private static Object valueAt(List<?> list, int index) {
            return index < list.size() ? list.get(index) : "- -";
        }
    }

}
