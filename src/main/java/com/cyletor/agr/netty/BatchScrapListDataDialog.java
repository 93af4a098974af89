/*
 * Shows a non-cancelable dialog that tracks a batch scrap command across several devices and lets
 * the user resend or confirm per device. The device list passed to newInstance becomes one
 * NettyCmd per device in cmdList, which the adapter displays. Device replies arrive as EventBus
 * events on the main thread and update the matching entries' ack, fail, finish and scrap state;
 * updateView then recounts the totals. Row buttons post control requests over HTTP, and closing
 * the dialog reports to the listener either the accepted replies or a plain close.
 */
package com.cyletor.agr.netty;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BatchProgressListV3Adapter;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class BatchScrapListDataDialog extends DialogFragment {
    /**
     * Read from the fragment arguments in onCreateView; may be null or empty, in which case
     * cmdList stays empty.
     */
    private ArrayList<DevicesParticularsFarmModel> devicesParticularsFarmModels;
    /**
     * One entry per device, in device order; positions here are the adapter positions used by the
     * row buttons.
     */
    private ArrayList<NettyCmd> cmdList = new ArrayList<>();
    /**
     * Collects the cmd 8 replies that finished a device; close compares its size with cmdList's to
     * decide between finish and close.
     */
    private ArrayList<NettyCmd> acceptList = new ArrayList<>();

    private BatchProgressV2Dialog.OnFinishListener onFinishListener;

    @BindView(value = R.id.btn)
    Button btn;
    @BindView(value = R.id.title)
    TextView title;
    @BindView(value = R.id.result_list)
    RecyclerView resultList;
    @BindView(value = R.id.tv_max_number)
    TextView tvMaxNumber;
    @BindView(value = R.id.tv_fail_number)
    TextView tvFailNumber;
    @BindView(value = R.id.tv_finish_number)
    TextView tvFinishNumber;
    @BindView(value = R.id.tv_proceed_number)
    TextView tvProceedNumber;

    private Gson gson = new Gson();

    public BatchProgressV2Dialog.OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(BatchProgressV2Dialog.OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Stores the devices under the "devices" key, which onCreateView reads back, so the list
     * survives fragment recreation through the arguments bundle.
     */
    public static BatchScrapListDataDialog newInstance(ArrayList<DevicesParticularsFarmModel> devicesParticularsFarmModels) {
        Bundle args = new Bundle();
        BatchScrapListDataDialog dialog = new BatchScrapListDataDialog();
        args.putParcelableArrayList("devices", devicesParticularsFarmModels);
        //设置参数
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_batch_message_list, container, false);
        // Binding must come first, since every later step in this method touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        devicesParticularsFarmModels = getArguments().getParcelableArrayList("devices");
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
//设置位于控件中间
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
//设置背景
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_round_corner_white));
//设置出入动画
        window.setWindowAnimations(R.style.Mdialog);
//        设置不可取消
        setCancelable(false);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 90% of the screen, e.g. 1080 px wide gives 972 px; height wraps the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The guard avoids registering twice if the view is created again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // setData must run before initProgress so the total reflects the devices, and initAdapter
        // must run before setAdapter and updateView, which use the adapter.
        setData();
        //显示总数
        initProgress();
        initAdapter();
        setAdapter();
        updateView();
        return view;
    }

    @OnClick(value = R.id.btn)
    void close() {
        if (onFinishListener != null) {
            // Finish is reported only when every device has an accepted reply, e.g. 3 devices and
            // 3 accepted; with no devices both sizes are 0, so finish is called with an empty
            // list.
            if (acceptList.size() == cmdList.size())
                onFinishListener.finish(acceptList, getTag());
            else onFinishListener.close(getTag());
            dismiss();
        } else dismiss();
    }

    /**
     * Finished entries are counted before failed ones, so an entry that is both counts only as
     * finished. Example: 5 entries, 2 finished, 1 failed gives 2 still in progress. On an empty
     * list nothing is shown and the adapter is not refreshed.
     */
    private void updateView() {
        if (cmdList == null || cmdList.size() == 0) {
            return;
        }
        int failCount = 0;
        int finishCount = 0;
        for (int i = 0; i < cmdList.size(); i++) {
            if (cmdList.get(i).isFinish()) {
                finishCount++;
            } else if ("fail".equals(cmdList.get(i).getAck())) {
                failCount++;
            }
        }
        this.failCount = failCount;
        this.finishCount = finishCount;
        tvFailNumber.setText(failCount + "");
        tvFinishNumber.setText(finishCount + "");
        tvProceedNumber.setText(cmdList.size() - this.failCount - this.finishCount + "");
        batchProgressListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化进度条
     */
    private void initProgress() {
        tvMaxNumber.setText(cmdList.size() + "");
    }

    private void initAdapter() {
        // Every row button builds a request whose "ie" array holds only that row's serial number,
        // with act 4 and pos 0.
        resultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        batchProgressListAdapter = new BatchProgressListV3Adapter(getContext());
        resultList.setAdapter(batchProgressListAdapter);
        batchProgressListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn:
                    Map<String, Object> map = new HashMap<>();
                    List<String> ie = new ArrayList<>();
                    ie.add(batchProgressListAdapter.getItem(position).getSnNumber());
                    map.put("ie", new JSONArray(ie));
                    if (((TextView) view).getText().toString().equals("重发")) {
                        // For the resend label, the mode follows the row's confirmed flag: 0 if
                        // not yet confirmed, 1 if it was.
                        if (!batchProgressListAdapter.getItem(position).isType()) {
                            map.put("mode", 0);
                            map.put("act", 4);
                            map.put("pos", 0);
                            T.showShort(BatchScrapListDataDialog.this.getContext(), "重发");
                            SetAct((HashMap) map, position, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                        } else {
                            map.put("mode", 1);
                            map.put("act", 4);
                            map.put("pos", 0);
                            T.showShort(BatchScrapListDataDialog.this.getContext(), "确定重发");
                            SetAct((HashMap) map, position, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                        }
                    } else if (((TextView) view).getText().toString().equals("确定")) {
                        // Confirming marks the row as confirmed first, so a later resend on this
                        // row also uses mode 1.
                        batchProgressListAdapter.getItem(position).setType(true);
                        map.put("mode", 1);
                        map.put("act", 4);
                        map.put("pos", 0);
                        T.showShort(BatchScrapListDataDialog.this.getContext(), "确定");
                        SetAct((HashMap) map, position, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);

                    }
                    break;
            }
        });
    }


    /**
     * Each NettyCmd gets only the serial number and name; all status flags start at their
     * defaults.
     */
    private void setData() {
        if (devicesParticularsFarmModels == null || devicesParticularsFarmModels.size() <= 0)
            return;
        for (DevicesParticularsFarmModel model : devicesParticularsFarmModels) {
            NettyCmd nettyCmd = new NettyCmd();
            nettyCmd.setSnNumber(model.getSnNumber());
            nettyCmd.setDeviceName(model.getName());
            cmdList.add(nettyCmd);
        }
    }


    private void setAdapter() {
        batchProgressListAdapter.setNewData(cmdList);
        batchProgressListAdapter.notifyDataSetChanged();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel postNettyModel) {
        // Cmd 4 replies set the ack; an entry already marked failed is skipped, so a later reply
        // cannot clear its failure.
        if (postNettyModel.getNettyCmd().getCmd() == 4) {
            for (int i = 0; i < cmdList.size(); i++) {
                if (cmdList.get(i).getSnNumber().equals(postNettyModel.getNettyCmd().getSnNumber()) && !cmdList.get(i).isFail()) {
                    cmdList.get(i).setFail(postNettyModel.getNettyCmd().getAck().equals("fail"));
                    cmdList.get(i).setAck(postNettyModel.getNettyCmd().getAck());
                }
            }
            updateView();
        } else if (postNettyModel.getNettyCmd().getCmd() == 8) {
            for (int i = 0; i < cmdList.size(); i++) {
                if (cmdList.get(i).getSnNumber().equals(postNettyModel.getNettyCmd().getSn()) && !cmdList.get(i).isFinish()) {
                    // The first cmd 8 reply for an entry only sets scrapAct and returns from the
                    // whole handler, so no other entry is checked and the view is not refreshed
                    // for that event; a second reply completes the entry.
                    if (!cmdList.get(i).isScrapAct()) {
                        cmdList.get(i).setScrapAct(true);
                        return;
                    }

                    cmdList.get(i).setFinish(true);
                    acceptList.add(postNettyModel.getNettyCmd());
                    // The reply's data is parsed as a NettyDeviceBean, and its overlap value
                    // becomes the entry's scrap result.
                    NettyDeviceBean bean = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                    cmdList.get(i).setScrap(bean.getOverlap());
                    cmdList.get(i).setAck("finish");
                }
            }
            updateView();
        }
    }

    private BatchProgressListV3Adapter batchProgressListAdapter;
    /**
     * Cached from the last updateView pass.
     */
    private int failCount;
    private int finishCount;
    Unbinder unbinder;

    /**
     * 向 设备 发送数据
     *
     * @param map
     */
    private void SetAct(HashMap map, int position, String url) {

        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.iot.example/" + url)
                .tag(this)//
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // Returns if the dialog is already detached, since the toast needs a
                        // context.
                        if (getContext() == null) return;
                        T.showShort(BatchScrapListDataDialog.this.getContext(), "控制失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        KLog.e("11" + response.body());
                        // Nothing changes unless the body reports success and carries data.
                        if (response.body() != null && response.body().success) {
                            if (response.body().data != null) {
                                if ("ok".equals(response.body().data.getAck())) {
                                    T.showShort(BatchScrapListDataDialog.this.getContext(), "发送成功");
                                } else {
                                    // A non "ok" ack marks the row failed here, and the block
                                    // below then stores the server's ack on the same row.
                                    batchProgressListAdapter.getItem(position).setAck("fail");
                                    T.showShort(BatchScrapListDataDialog.this.getContext(), "控制失败");
                                }
                                //刷新该条目的状态
                                if (position != -1) {
                                    batchProgressListAdapter.getItem(position).setAck(response.body().data.getAck());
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
        // Pending requests are cancelled and the event subscription is removed before the views
        // are unbound, so no callback touches unbound views.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * finish receives the accepted replies and the dialog tag; close receives only the tag.
     */
    public interface OnFinishListener {
        public void finish(ArrayList<NettyCmd> list, String tag);

        public void close(String tag);
    }
}
