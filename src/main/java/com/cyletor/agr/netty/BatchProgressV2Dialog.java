/*
 * Shows a centred, non-cancellable dialog that tracks one batch control command sent to a list of
 * devices, with one row per device. newInstance packs the device list, user name, type and the
 * "pos"/"psize" values into the arguments, and onCreateView reads them back and builds one
 * NettyCmd per device in cmdList. NettyCmd events arriving over EventBus on the main thread update
 * each row's ack, fail and finish flags by serial number, and updateView recounts the totals. Row
 * buttons and the stop button post control requests through SetAct, whose replies write the
 * returned ack back into the row. Closing the dialog reports acceptList to the listener only when
 * it holds as many entries as cmdList.
 */
package com.cyletor.agr.netty;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BatchProgressListV2Adapter;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 命令结果
 */
public class BatchProgressV2Dialog extends DialogFragment {

    @BindView(R.id.bt_close)
    Button btClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expand)
    TextView expand;
    @BindView(R.id.detailView)
    LinearLayout detailView;
    @BindView(R.id.result_list)
    RecyclerView resultList;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_max_number)
    TextView tvMaxNumber;
    @BindView(R.id.tv_fail_number)
    TextView tvFailNumber;
    @BindView(R.id.tv_finish_number)
    TextView tvFinishNumber;
    @BindView(R.id.tv_proceed_number)
    TextView tvProceedNumber;
    @BindView(R.id.tv_util)
    TextView tvUtil;


    /**
     * Assigned by newInstance, which also stores "pos" and "psize" in the arguments, so a
     * recreated instance rebuilds it in onCreateView. setData reads "pos" when type is 0 and
     * "psize" when type is 1.
     */
    public HashMap map;
    private String userName;
    private Gson gson = new Gson();
    /**
     * Selects both the header and the resend endpoint. 0 shows "pos" with "%" and resends to
     * ACTION_PLANT_POST_CONTROL_BATCH, and 1 shows "psize" with "cm" and resends to
     * ACTION_POST_DEVICE_BATCH_DEHUMI. Any other value shows neither and makes "重发" send nothing.
     */
    private int type;
    Unbinder unbinder;
    private ArrayList<DevicesParticularsFarmModel> devicesParticularsFarmModels;
    /**
     * Handed to the adapter by setAdapter. The click and reply code looks rows up by adapter
     * position and casts them to NettyCmd, so both sides rely on the rows keeping this order.
     */
    private ArrayList<NettyCmd> cmdList = new ArrayList<>();//下发命令列表
    /**
     * Gains one entry the first time a cmd 4 event marks a row failed. close compares its size
     * with cmdList: with 3 devices, 3 such events lead to finish and 2 lead to close.
     */
    private ArrayList<NettyCmd> acceptList = new ArrayList<>();//收到应答的命令列表
    private BatchProgressListV2Adapter batchProgressListAdapter;
    /**
     * Recomputed from zero on every updateView call and read nowhere else.
     */
    private int failCount, finishCount;//失败数量，完成数量

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * May stay null, in which case the close button only dismisses.
     */
    private OnFinishListener onFinishListener;

    /**
     * finish receives acceptList and the fragment tag when every row has answered; close receives
     * only the tag otherwise.
     */
    public interface OnFinishListener {
        void finish(ArrayList<NettyCmd> list, String tag);

        void close(String tag);
    }

    /**
     * map must be non-null here, and its "pos" and "psize" values must be Serializable or null, or
     * the casts below throw ClassCastException. Only those two entries survive recreation through
     * the arguments.
     */
    public static BatchProgressV2Dialog newInstance(ArrayList<DevicesParticularsFarmModel> devicesParticularsFarmModels, HashMap map, String name, int type) {

        Bundle args = new Bundle();
        BatchProgressV2Dialog fragment = new BatchProgressV2Dialog();
        fragment.map = map;
        args.putParcelableArrayList("devices", devicesParticularsFarmModels);
        args.putString("userName", name);
        args.putInt("type", type);
        args.putSerializable("pos", (Serializable) map.get("pos"));
        args.putSerializable("psize", (Serializable) map.get("psize"));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first, because setData, initProgress, initAdapter and updateView all
        // write to the bound views.
        View view = inflater.inflate(R.layout.dialog_v2_batch_progress, container, false);
        unbinder = ButterKnife.bind(this, view);
        devicesParticularsFarmModels = getArguments().getParcelableArrayList("devices");
        userName = getArguments().getString("userName");
        type = getArguments().getInt("type", 0);
        // map is null when the framework recreates the fragment through its no-argument
        // constructor. It is then rebuilt from the two saved entries.
        if (map == null) {
            map = new HashMap();
            map.put("pos", getArguments().getSerializable("pos"));
            map.put("psize", getArguments().getSerializable("psize"));
        }
        // Centres the window, gives it a rounded white background and makes it 90% of the screen
        // width: a 1080 px wide display gives 972 px.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams WlParams = window.getAttributes();
        WlParams.gravity = Gravity.CENTER;
        window.setAttributes(WlParams);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_round_corner_white));
        window.setWindowAnimations(R.style.Mdialog);
        // The back key and outside touches then do not dismiss, so bt_close is the only way out.
        setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = (int) (dm.widthPixels * 0.9);
        getDialog().getWindow().setLayout(mScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // EventBus throws if an already registered subscriber registers again, so the check guards
        // repeated view creation.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Order matters: setData fills cmdList before initProgress reads its size, and initAdapter
        // creates the adapter that setAdapter and updateView use.
        setData();
        initProgress();
        initAdapter();
        setAdapter();
        updateView();
        return view;
    }

    private void initProgress() {
        // The total is set once from the rows built at creation and is never updated afterwards.
        tvMaxNumber.setText(cmdList.size() + "");
    }

    @OnClick(R.id.expand)
    void showDataDetail() {
        // Toggles on expand's tag, which must already be non-null from the layout. "open"
        // collapses the detail view; anything else expands it.
        Drawable rightDrawable = this.getResources().getDrawable(
                R.drawable.video_down);
        Drawable topDrawable = this.getResources().getDrawable(
                R.drawable.video_up);
        if (expand.getTag().equals("open")) {
            expand.setText("展开");
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            expand.setCompoundDrawables(null, null, rightDrawable, null);
            expand.setTag("gone");
            detailView.setVisibility(View.GONE);
        } else {
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            expand.setCompoundDrawables(null, null, topDrawable, null);
            expand.setText("收起");
            expand.setTag("open");
            detailView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.bt_close)
    void close() {
        if (onFinishListener != null) {
            // Equal sizes lead to finish, and any other outcome to close. With no devices and no
            // events, 0 equals 0, so finish gets an empty list.
            if (acceptList.size() == cmdList.size()) {
                onFinishListener.finish(acceptList, getTag());
            } else {
                onFinishListener.close(getTag());
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * 暂停批量命令
     */
    @OnClick(R.id.tv_stop)
    void stop() {
        // Every unfinished row is marked with setType(true), so a later "重发" on that row sends a
        // pause instead of a resend. One request carries every such serial.
        Map params = new HashMap();
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < cmdList.size(); i++) {
            if (!cmdList.get(i).isFinish()) {
                cmdList.get(i).setType(true);
                stringList.add(cmdList.get(i).getSnNumber());
            }
        }
        // When every row is finished, or there are none, nothing is sent.
        if (stringList.size() == 0) {
            T.showShort(getContext(), "暂无设备");
            return;
        }
        params.put("ie", new JSONArray(stringList));
        params.put("mode", 1);
        params.put("act", 0);
        params.put("pos", 0);
        T.showShort(getContext(), "发送批量暂停");
        // Position -1 stops the reply from touching any single row.
        SetAct((HashMap) params, -1, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
    }

    /**
     * Each row counts once, and finished wins over a "fail" ack. Example: with 5 rows, where 2 are
     * finished and 1 unfinished row has ack "fail", the labels show 1 failed, 2 finished and 2 in
     * progress.
     */
    private void updateView() {
        // An empty list leaves the counters at their layout values and skips the adapter refresh.
        if (cmdList == null) return;
        if (cmdList.size() == 0) return;
        failCount = 0;
        finishCount = 0;
        for (int i = 0; i < cmdList.size(); i++) {
            if (cmdList.get(i).isFinish()) {
                finishCount++;
            }else {
                if ("fail".equals(cmdList.get(i).getAck())) {
                    failCount++;
                }
            }
        }
        tvFailNumber.setText(failCount + "");
        tvFinishNumber.setText(finishCount + "");
        tvProceedNumber.setText((cmdList.size() - failCount - finishCount) + "");
        batchProgressListAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // Only clicks on R.id.btn inside a row act, and the button's current text picks the
        // action.
        resultList.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        batchProgressListAdapter = new BatchProgressListV2Adapter(getContext());
        resultList.setAdapter(batchProgressListAdapter);
        batchProgressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn:
                        Map params = new HashMap();
                        List<String> stringList = new ArrayList<>();
                        // The request names just this row's serial.
                        stringList.add(((NettyCmd) batchProgressListAdapter.getItem(position)).getSnNumber());
                        params.put("ie", new JSONArray(stringList));
                        if (((TextView) view).getText().toString().equals("重发")) {
                            // isType is true after the row was paused by stop or by "暂停", and "重发"
                            // then sends a pause instead.
                            if (!((NettyCmd) batchProgressListAdapter.getItem(position)).isType()) {
                                switch (type) {
                                    case 0:
                                        params.put("mode", 1);
                                        params.put("act", 1);
                                        params.put("pos", map.get("pos"));
                                        T.showShort(getContext(), "重发");
                                        SetAct((HashMap) params, position, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                                        break;
                                    case 1:
                                        T.showShort(getContext(), "除湿重发");
                                        SetAct((HashMap) params, position, ApiConstant.ACTION_POST_DEVICE_BATCH_DEHUMI);
                                        break;
                                }
                            } else {
                                params.put("mode", 1);
                                params.put("act", 0);
                                params.put("pos", 0);
                                T.showShort(getContext(), "发送暂停");
                                SetAct((HashMap) params, position, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                            }
                        } else if (((TextView) view).getText().toString().equals("暂停")) {
                            ((NettyCmd) batchProgressListAdapter.getItem(position)).setType(true);
                            // The row is marked paused before the request goes out, so it stays
                            // marked even if the request fails.
                            params.put("mode", 1);
                            params.put("act", 0);
                            params.put("pos", 0);
                            T.showShort(getContext(), "发送暂停");
                            SetAct((HashMap) params, position, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void setData() {
        if (type == 0) {
            // The value is turned into text as is: 50 shows "50" next to "%", and a missing entry
            // shows "null".
            tvPercentage.setText(map.get("pos") + "");
            tvUtil.setText("%");
        } else if (type == 1) {
            tvPercentage.setText(map.get("psize") + "");
            tvUtil.setText("cm");
        }
        tvName.setText(userName);
        // The time shown is when the dialog was built, not when the command was sent.
        tvTime.setText(DateUtil.getLongToStringTime(System.currentTimeMillis()));
        // A null or empty device list leaves cmdList empty, and the dialog then shows a total of
        // 0.
        if (devicesParticularsFarmModels != null && devicesParticularsFarmModels.size() > 0) {
            for (DevicesParticularsFarmModel model : devicesParticularsFarmModels) {
                NettyCmd nettyCmd = new NettyCmd();
                nettyCmd.setSnNumber(model.getSnNumber());
                nettyCmd.setDeviceName(model.getName());
                cmdList.add(nettyCmd);
            }
        }
    }

    private void setAdapter() {
        // Hands cmdList to the adapter as its data.
        batchProgressListAdapter.setNewData(cmdList);
        batchProgressListAdapter.notifyDataSetChanged();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel event) {
        // A cmd 4 event is matched on getSnNumber and a cmd 5 event on getSn. Events with any
        // other cmd value are ignored.
        if (event.getNettyCmd().getCmd() ==4) {
            for (int i = 0; i < cmdList.size(); i++) {
                if (cmdList.get(i).getSnNumber().equals(event.getNettyCmd().getSnNumber())) {
                    // The isFail flag makes only the first cmd 4 event for a row count toward
                    // acceptList.
                    if(!cmdList.get(i).isFail()) {
                        cmdList.get(i).setFail(true);
                        acceptList.add(event.getNettyCmd());
                        event.getNettyCmd().getAck().equals("fail");
                        cmdList.get(i).setAck(event.getNettyCmd().getAck());
                    }
                }
            }
            updateView();
        }else if(event.getNettyCmd().getCmd()==5){
            for (int i = 0; i < cmdList.size(); i++) {
                if (cmdList.get(i).getSnNumber().equals(event.getNettyCmd().getSn())) {
                    // The event's data is parsed again for each matching row.
                    NettyDeviceBean nettyDeviceBean = gson.fromJson(event.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                    // A type 1 event with optr "cmpl" finishes the row once, and any other type 1
                    // event sets ack "ok". Setting "ok" on an already finished row leaves the
                    // counts unchanged, since updateView checks finish first.
                    if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                        if (!cmdList.get(i).isFinish()) {
                            cmdList.get(i).setAck("finish");
                            cmdList.get(i).setFinish(true);
                        }
                    } else if (nettyDeviceBean.getType() == 1 && !"cmpl".equals(nettyDeviceBean.getOptr())) {
                        cmdList.get(i).setAck("ok");
                    }
                }
            }
            // The totals are recounted after every cmd 5 event, even when no row matched.
            updateView();
        }
    }

    /**
     * Posts params as a JSON body to the base address plus the given path. The request is tagged
     * with this fragment so onDestroyView can cancel it, and position -1 means no row is updated.
     */
    private void SetAct(HashMap params, final int position, String type) {
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.iot-platform.example/" + type).tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // After the fragment is detached, getContext is null and the failure is
                        // dropped.
                        if (getContext() == null) return;
                        T.showShort(getContext(), "控制失败");
                        if (batchProgressListAdapter != null && position != -1) {
                            ((NettyCmd) batchProgressListAdapter.getItem(position)).setAck("fail");
                            batchProgressListAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        KLog.e("11" + response.body());
                        // Replies that fail, or that carry no body or no data, change nothing and
                        // show no message.
                        if (response.body() != null && response.body().success) {
                            if (response.body().data != null) {
                                if ("ok".equals(response.body().data.getAck())) {
                                    T.showShort(getContext(), "发送成功");
                                } else {
                                    if (position != -1) {
                                        ((NettyCmd) batchProgressListAdapter.getItem(position)).setAck("fail");
                                    }
                                    T.showShort(getContext(), "控制失败");
                                }

                                // For a row request, the row ends with the server's ack, which
                                // replaces the "fail" written above.
                                if (position != -1) {
                                    ((NettyCmd) batchProgressListAdapter.getItem(position)).setAck(response.body().data.getAck());
                                    batchProgressListAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from events, cancels requests tagged with this fragment and releases the
        // bound views.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
