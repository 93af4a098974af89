/*
 * Shows the progress of the latest batch device control: it fetches the last control record over
 * HTTP, fills the header and a per-device list, and keeps the failed, finished and in-progress
 * counters current. Live updates arrive as EventBus events on the main thread and change each
 * row's status, matched by serial number, before updateView recounts. Pause and resend requests
 * are posted as JSON through SetAct, either from one row's button or from the stop text for all
 * unfinished rows. The EventBus registration made in onInitView is undone in onDestroy.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BatchListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.BatchListBean;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @describe 批量控制进度页
 */
@SuppressLint("NewApi")
public class BatchListActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_stop)
    TextView tvStop;
    @BindView(R.id.tv_max_number)
    TextView tvMaxNumber;
    @BindView(R.id.tv_fail_number)
    TextView tvFailNumber;
    @BindView(R.id.tv_finish_number)
    TextView tvFinishNumber;
    @BindView(R.id.tv_proceed_number)
    TextView tvProceedNumber;
    @BindView(R.id.result_list)
    RecyclerView myRecyclerView;

    /**
     * Both counts are reset and recomputed by updateView on each call that has data; they hold the
     * counts last shown.
     */
    private int failCount;
    private int finishCount;
    /**
     * Set by getActValue to 1 for an open command, 2 for a close command and 0 for a stop command;
     * left unchanged when none matches.
     */
    private int act;
    /**
     * The percent or cm number parsed from the command, or -1; a ventilation row's resend sends it
     * as "pos".
     */
    private int value;

    private BatchListAdapter mAdapter;
    /**
     * Parses the device-data payload of netty events into NettyDeviceBean.
     */
    private Gson gson = new Gson();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v2_batch_progress, null);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("看进度");
        // Registered here, before any event can arrive, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // before() pairs with the after() call in the request's success callback.
        before();
        getDate();
    }

    @Override
    protected void onInitIntent() {

    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    private void initAdapter() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BatchListAdapter();

        // The empty view fills the list area whenever the adapter has no rows, for example after a
        // failed fetch clears the data.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        myRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn:
                        // "ie" is a JSON array holding only this row's serial number; the stop
                        // button fills the same key with many.
                        HashMap<String, Object> map = new HashMap<>();
                        List<String> strings = new ArrayList<>();
                        strings.add(mAdapter.getItem(position).getSnNumber());
                        map.put("ie", new JSONArray(strings));
                        TextView textView = (TextView) view;
                        // Only ventilation control types send anything; for other types the button
                        // click does nothing.
                        if (DeviceType.isVentilation(mAdapter.getControlType())) {
                            //重发或暂停
                            if (textView.getText().toString().equals("重发")) {
                                // The row's type flag picks the command: false sends open (act 1)
                                // to the parsed value; true, set when the row was paused by its
                                // own button or by stop, sends the pause (act 0, pos 0) again.
                                if (!mAdapter.getItem(position).isType()) {
                                    map.put("mode", 1);
                                    map.put("act", 1);
                                    map.put("pos", value);
                                    tos("重发");
                                } else {
                                    map.put("mode", 1);
                                    map.put("act", 0);
                                    map.put("pos", 0);
                                    tos("暂停");
                                }
                            } else if (textView.getText().toString().equals("暂停")) {
                                // Marks the row as paused so a later resend on it repeats the
                                // pause instead of reopening.
                                mAdapter.getItem(position).setType(true);
                                map.put("mode", 1);
                                map.put("act", 0);
                                map.put("pos", 0);
                                tos("暂停");
                            } else {
                                // Any other button text leaves the switch here without sending a
                                // request.
                                break;
                            }
                            // The row position is passed so the response can set this row's
                            // status.
                            SetAct(map, position, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                        }


                        break;

                }
            }
        });

    }

    private void setView(BatchListBean batchListBean) {

        // Parsed before the rows are loaded so that a resend from any row already has the target
        // position.
        value = getActValue(batchListBean);
        tvPercentage.setText(batchListBean.getOperateContent());
        tvName.setText(batchListBean.getUserName());
        tvTime.setText(batchListBean.getOperateTime());

        mAdapter.setControlType(batchListBean.getControlType());
        mAdapter.setNewData(batchListBean.getStatuses());
        // The total is the number of status rows in the record.
        tvMaxNumber.setText("" + batchListBean.getStatuses().size());

        updateView();
    }

    /**
     * Example: "开启-50%" has its '-' at index 2, so the slice is "50%"; it contains "%", so the
     * last character is dropped and 50 is returned. "关闭-30cm" slices to "30cm", drops two
     * characters and returns 30. A command with none of the three keywords, or a slice with
     * neither unit, returns -1; a non-numeric remainder makes parseInt throw
     * NumberFormatException.
     */
    private int getActValue(BatchListBean batchListBean) {
        String operateCmd = batchListBean.getOperateCmd();
        // The open keyword is tested first, so a command containing both open and close keywords
        // counts as open.
        if (operateCmd.contains("开启")) {
            act = 1;
            // The slice starts just after the '-', so the '-' is not part of the text that gets parsed.
            // If operateCmd has no '-', the slice is the whole command.
            String substring = operateCmd.substring(operateCmd.indexOf("-") + 1, operateCmd.length());
            if (substring.contains("%")) {
                return Integer.parseInt(substring.substring(0, substring.length() - 1));
            } else if (substring.contains("cm")) {
                return Integer.parseInt(substring.substring(0, substring.length() - 2));
            }
        } else if (operateCmd.contains("关闭")) {
            act = 2;
            String substring = operateCmd.substring(operateCmd.indexOf("-") + 1, operateCmd.length());
            if (substring.contains("%")) {
                return Integer.parseInt(substring.substring(0, substring.length() - 1));
            } else if (substring.contains("cm")) {
                return Integer.parseInt(substring.substring(0, substring.length() - 2));
            }
        } else if (operateCmd.contains("停止")) {
            act = 0;
        }
        return -1;
    }

    /**
     * Status 2 counts as finished and 0 as failed; every other value (1, -1) counts as in
     * progress. Example: five rows with statuses 2, 2, 0, 1, -1 give finish 2, fail 1 and in
     * progress 5 - 1 - 2 = 2.
     */
    private void updateView() {
        if (mAdapter != null) {
            // With no rows it returns early, so the counters and labels keep their previous
            // values.
            if (mAdapter.getData().size() == 0) {
                return;
            } else {
                failCount = 0;
                finishCount = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).getStatus() == 2) {
                        finishCount++;
                    } else if (mAdapter.getItem(i).getStatus() == 0) {
                        failCount++;
                    }
                }
            }

            tvFailNumber.setText("" + failCount);
            tvFinishNumber.setText("" + finishCount);
            tvProceedNumber.setText("" + (mAdapter.getData().size() - failCount - finishCount));
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * MAIN thread mode lets the handler change adapter data and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel nettyModel) {
        switch (nettyModel.getNettyCmd().getCmd()) {
            // The isFail flag marks that a row's first acknowledgement was handled, so later acks
            // for the same serial are ignored.
            case 4://确认

                if (mAdapter != null) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getItem(i).getSnNumber().equals(nettyModel.getNettyCmd().getSnNumber())) {
                            if (!mAdapter.getItem(i).isFail()) {
                                mAdapter.getItem(i).setFail(true);
                                // "fail" sets failed; "ok" sets finished (2) if the device already
                                // reported completion, else in progress (1). Any other ack sets
                                // the flag but leaves the status.
                                if (nettyModel.getNettyCmd().getAck().equals("fail")) {
                                    mAdapter.getItem(i).setStatus(0);
                                } else if ("ok".equals(nettyModel.getNettyCmd().getAck())) {

                                    if (mAdapter.getItem(i).isFinish()) {
                                        mAdapter.getItem(i).setStatus(2);
                                    } else {
                                        mAdapter.getItem(i).setStatus(1);
                                    }

                                }
                            }
                        }

                    }

                    updateView();


                }

                break;
            case 5://设备数据
                if (mAdapter != null) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {

                        // Device data is matched on getSn, while acknowledgements are matched on
                        // getSnNumber.
                        if (mAdapter.getItem(i).getSnNumber().equals(nettyModel.getNettyCmd().getSn())) {

                            // The payload is turned back into text and parsed again so Gson can
                            // map it onto NettyDeviceBean.
                            NettyDeviceBean nettyDeviceBean = gson.fromJson(nettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                            // A type-1 "cmpl" report marks the row finished once; the finish flag
                            // also lets a later "ok" ack set status 2.
                            if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                if (!mAdapter.getItem(i).isFinish()) {
                                    mAdapter.getItem(i).setStatus(2);
                                    mAdapter.getItem(i).setFinish(true);
                                }

                            } else {
                                // Any other type-1 report sets the row back to in progress; the
                                // finish flag is left as it is.
                                if (nettyDeviceBean.getType() == 1 && !"cmpl".equals(nettyDeviceBean.getOptr())) {
                                    mAdapter.getItem(i).setStatus(1);
                                }
                            }

                        }
                    }
                    updateView();

                }

                break;

        }
    }

    @OnClick(R.id.tv_stop)
    void stop() {
        // With an empty list only a toast is shown and no request is sent.
        if (mAdapter != null && mAdapter.getData().size() > 0) {

            HashMap<String, Object> map = new HashMap<>();
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (!mAdapter.getItem(i).isFinish()) {
                    mAdapter.getItem(i).setType(true);
                    strings.add(mAdapter.getItem(i).getSnNumber());
                }
            }
            map.put("ie", new JSONArray(strings));
            map.put("mode", 1);
            map.put("act", 0);
            map.put("pos",0);
            tos("发送批量暂停");
            // Position -1 tells SetAct not to update any single row from the response.
            SetAct(map,-1, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
        }else {
            tos("暂无设备");
        }
    }

    /**
     * 获取进度条数据
     */
    void getDate() {

        // The request is tagged with this activity, and the callback needs the adapter, which
        // initAdapter creates earlier in onInitView.
        OkGo.<BaseModel<BatchListBean>>get("https://api.farm-cloud.example/" + ApiConstant.ACTION_GET_DEVICE_CONTROL_LASTDATA)
                .tag(this)
                .execute(new MyCallback<BaseModel<BatchListBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<BatchListBean>> response) {
                        // Clearing the rows on error makes the empty view appear.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<BatchListBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // When the server reports failure its message is shown and the screen
                        // keeps its current content.
                        if (response.body().success) {
                            setView(response.body().data);
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * 发送控制指令
     */
    private void SetAct(HashMap map, final int position, String action) {

        // The map becomes the JSON body. Row outcomes: a request error or an "ok" ack sets status
        // -1 (in progress); a "fail" ack, any other ack, or success false sets 0 (failed). A null
        // body or null data changes nothing, and position -1 skips every row update.
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.farm-cloud.example/" + action).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                tos("控制失败");
                if (mAdapter != null) {
                    if (position != -1) {
                        mAdapter.getItem(position).setStatus(-1);
                        mAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        if (response.body().data == null) {
                            return;
                        }
                        if ("ok".equals(response.body().data.getAck())) {
                            tos("发送成功");
                            if (position == -1) {
                                return;
                            }
                            mAdapter.getItem(position).setStatus(-1);
                        } else if ("fail".equals(response.body().data.getAck())) {
                            tos("控制失败");
                            if (position == -1) {
                                return;
                            }
                            mAdapter.getItem(position).setStatus(0);
                        } else {
                            tos("控制失败");
                            if (position == -1) {
                                return;
                            }
                            mAdapter.getItem(position).setStatus(0);
                        }
                    } else {
                        tos("控制失败");
                        if (position == -1) {
                            return;
                        }
                        mAdapter.getItem(position).setStatus(0);
                    }
                    // Refreshes just this row; reached only with a real row position.
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in onInitView, so the activity no longer receives netty
        // events.
        EventBus.getDefault().unregister(this);
    }
}
