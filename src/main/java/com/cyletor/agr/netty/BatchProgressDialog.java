/*
 * Shows a centered dialog that the user cannot cancel, tracking one command's progress across a
 * batch of selected devices. newInstance puts the device list in the arguments. onCreateView turns
 * that list into one NettyCmd per device in cmdList, sizes the progress bar, attaches the result
 * list and registers with EventBus. Each command-4 PostNettyModel event that matches an unanswered
 * serial number is added to acceptList, counted as a failure when its ack is "fail", and redrawn.
 * When every entry has a reply, a delayed handler message reports to the listener, shows a toast
 * and dismisses; the close button cancels that message and reports on its own.
 */
package com.cyletor.agr.netty;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BatchProgressListAdapter;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.util.T;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchProgressDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.bt_close)
    Button btClose;
    @BindView(R.id.title)
    TextView title;
    /**
     * Devices read back from the arguments; setData uses them only to build cmdList.
     */
    ArrayList<DevicesParticularsFarmModel> devicesParticularsFarmModels;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @BindView(R.id.finish_count_TV)
    TextView finishCountTV;
    @BindView(R.id.resultTV)
    TextView resultTV;
    @BindView(R.id.expand)
    TextView expand;
    @BindView(R.id.detailView)
    LinearLayout detailView;
    @BindView(R.id.result_list)
    RecyclerView resultList;
    /**
     * One entry per device, in argument order. Its size is the total that progress is measured
     * against, and each entry also receives the ack of its reply.
     */
    private ArrayList<NettyCmd> cmdList = new ArrayList<>();
    private BatchProgressListAdapter batchProgressListAdapter;
    /**
     * Replies whose ack equals "fail"; the success figure shown is acceptList size minus this.
     */
    private int failCount;
    private OnFinishListener onFinishListener;
    /**
     * Replies in arrival order, at most one per cmdList entry because answered entries are flagged
     * and skipped.
     */
    private ArrayList<NettyCmd> acceptList = new ArrayList<>();


    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Stores the list under "devices", the key onCreateView reads, so the selection travels in the
     * fragment arguments.
     */
    public static BatchProgressDialog newInstance(ArrayList<DevicesParticularsFarmModel> deviceSelectedParticularsModels) {
        Bundle args = new Bundle();
        BatchProgressDialog fragment = new BatchProgressDialog();
        args.putParcelableArrayList("devices", deviceSelectedParticularsModels);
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
        View view = inflater.inflate(R.layout.dialog_batch_progress, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is non-null only when the dialog was built through newInstance.
        devicesParticularsFarmModels = getArguments().getParcelableArrayList("devices");
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_round_corner_white));
        window.setWindowAnimations(R.style.Mdialog);
        // Back presses and outside touches do nothing, so only close() or the handler end the
        // dialog.
        setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 90% of the screen, truncated: a 1080 px display gives 972 px.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against onCreateView running again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: cmdList must be filled before the progress maximum is read, and the
        // adapter must exist before setAdapter and updateView use it.
        setData();
        initProgress();
        initAdapter();
        setAdapter();
        updateView();
        return view;
    }

    private void initProgress() {
        progressBarH.setMax(cmdList.size());
    }


    /**
     * expand must carry a non-null tag because getTag() is dereferenced. Any tag other than "open"
     * counts as collapsed, so the click opens the detail list.
     */
    @OnClick(R.id.expand)
    void showDataDetail() {
        Drawable drawableDown = getResources().getDrawable(R.drawable.video_down);
        Drawable drawable = getResources().getDrawable(R.drawable.video_up);
        if (expand.getTag().equals("open")) {
            expand.setText("展开");
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first or nothing would show.
            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(),
                    drawableDown.getMinimumHeight());// 设置边界
            expand.setCompoundDrawables(null, null, drawableDown, null);
            expand.setTag("gone");
            detailView.setVisibility(View.GONE);
        } else {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());// 设置边界
            expand.setCompoundDrawables(null, null, drawable, null);

            expand.setText("收起");
            expand.setTag("open");
            detailView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_close)
    void close() {
        // Drops the pending auto-finish so the listener and dismiss are not triggered a second
        // time after the dialog closes.
        handler.removeMessages(0);
        if (onFinishListener != null) {
            // finish is reported only when every device has replied; an early close reports close
            // with the dialog's tag instead.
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
     * Refreshes counts from the lists: with 5 devices, 3 replies and 1 failure, the bar reads 3 of
     * 5, the label shows "(3/5)" and the result shows 2 successes and 1 failure.
     */
    private void updateView() {
        progressBarH.setMax(cmdList.size());
        progressBarH.setProgress(acceptList.size());
        finishCountTV.setText("(" + acceptList.size() + "/" + cmdList.size() + ")");
        batchProgressListAdapter.notifyDataSetChanged();
        int failSize = failCount;
        resultTV.setText((acceptList.size() - failSize) + " 成功" + "  " + (failSize) + " 失败");
        // Sizes are equal when all replies are in, and also when no devices were given (0 == 0),
        // which schedules the auto-finish at once.
        if (cmdList.size() == acceptList.size()) {
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    private void initAdapter() {

        resultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        batchProgressListAdapter = new BatchProgressListAdapter(getContext());
        resultList.setAdapter(batchProgressListAdapter);
        batchProgressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    /**
     * A null or empty device list leaves cmdList empty; each new NettyCmd carries only the serial
     * number and name.
     */
    private void setData() {
        if (devicesParticularsFarmModels != null && devicesParticularsFarmModels.size() > 0) {
            for (DevicesParticularsFarmModel devicesParticularsFarmModel : devicesParticularsFarmModels) {
                NettyCmd nettyCmd = new NettyCmd();
                nettyCmd.setSnNumber(devicesParticularsFarmModel.getSnNumber());
                nettyCmd.setDeviceName(devicesParticularsFarmModel.getName());
                cmdList.add(nettyCmd);
            }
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

    /**
     * Runs on the thread that created the fragment, the main thread here, and handles only the
     * what=0 message posted by updateView two seconds after the last reply.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onFinishListener != null) {
                onFinishListener.finish(acceptList, getTag());
            }
            // The views may already be unbound when the message arrives, so the toast is shown
            // only if resultTV is still bound.
            if (resultTV != null && resultTV.getText() != null)
                T.showShort(getContext(), "全部执行完毕，" + resultTV.getText().toString());
            dismiss();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel event) {
        // Only command 4 is handled; events with any other command are ignored.
        switch (event.getNettyCmd().getCmd()) {
            case 4:
                for (int i = 0; i < cmdList.size(); i++) {
                    // Matches by serial number and skips entries already answered; break stops at
                    // the first match, so one reply fills one entry.
                    if (cmdList.get(i).getSnNumber().equals(event.getNettyCmd().getSnNumber()) && !cmdList.get(i).isFail()) {
                        // The fail flag is set on every matched entry, whatever its ack, and
                        // serves as the "already answered" marker for the check above.
                        cmdList.get(i).setFail(true);
                        acceptList.add(event.getNettyCmd());
                        // getAck() must be non-null here; any value other than "fail" counts as a
                        // success.
                        if (event.getNettyCmd().getAck().equals("fail")) {
                            failCount++;
                        }
                        cmdList.get(i).setAck(event.getNettyCmd().getAck());
                        updateView();
                        break;
                    }
                }
                break;
        }
    }

    public interface OnFinishListener {
        void finish(ArrayList<NettyCmd> netties, String tag);

        void close(String tag);
    }

    /**
     * Cancels the pending message and stops event delivery before the views are unbound, since
     * both paths touch bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(0);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
