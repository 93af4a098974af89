/*
 * Drives one hanging shutter: a slide-to-unlock control arms the open and close buttons, each
 * button press posts a control command over HTTP, and device reports pushed through EventBus
 * update the same status label. The intent supplies the device serial, type, sub-id and starting
 * action. A one-second Handler loop counts down the unlock window and resets the slider when it
 * reaches zero. setStatus is the single place that turns an action code plus a phase code into
 * icons, the status text and whether open and close accept clicks.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HangingDataBean;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.view.SlideUnlockView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HangingShutterControllerActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.suv_shutter)
    SlideUnlockView suvShutter;
    @BindView(R.id.tv_shutter_stop)
    TextView tvShutterStop;
    @BindView(R.id.tv_shutter_open)
    TextView tvShutterOpen;
    @BindView(R.id.tv_shutter_close)
    TextView tvShutterClose;
    @BindView(R.id.tv_shutter_status)
    TextView tvShutterStatus;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.rb_video_selected)
    CheckBox ckVideo;
    @BindView(R.id.video_frame)
    FrameLayout videoFrame;

    private Gson gson = new Gson();
    private String sn;
    /**
     * Device type from the intent, or -1 when absent; it must equal the type in a pushed report
     * for that report to be applied.
     */
    private int type;
    /**
     * Sub-id of the shutter on the device, or -1 when absent; it is sent in every command and
     * matched against pushed reports.
     */
    private int sid;
    /**
     * Mirrors the slider's last reported state; open and close are refused while it is false, stop
     * is not.
     */
    private boolean unlocked = false;
    /**
     * Seconds left in the unlock window, decremented by myTimerRun; reset to 60 on each unlock and
     * on each remote open, close or stop report.
     */
    private int time = 60;
    /**
     * Last known action (0 stop, 1 up, 2 down), first from the intent and then from pushed
     * reports.
     */
    private int act;
    private Runnable myTimerRun;
    /**
     * Set on unlock so the timer counts down; while false the timer only holds time at 60.
     */
    private boolean isTag = false;
    private Handler TimerHandler = new Handler();

    @Override
    protected View addContentView() {
        // Switches the window's pixel format to translucent before the layout is handed to the
        // base class.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return View.inflate(this, R.layout.activity_shutter_controller, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        type = getIntent().getIntExtra("type", -1);
        act = getIntent().getIntExtra("act", -1);
        sid = getIntent().getIntExtra("sid", -1);
        // Registered here and unregistered in onDestroy, so PostNettyModel receives pushes only
        // while this screen exists.
        EventBus.getDefault().register(HangingShutterControllerActivity.this);
    }

    @Override
    protected void onInitData() {

    }


    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(DeviceType.getHangingName(type) + sid);
        // Each unlock restarts the countdown at 60 and reschedules the timer, so repeated unlocks
        // never stack two copies of the runnable.
        suvShutter.setUnlockListener(new SlideUnlockView.UnlockListener() {
            @Override
            public void onUnlock(boolean unlock) {
                if (unlock) {
                    isTag = true;
                    time = 60;
                    // Removing pending posts first keeps exactly one instance of the loop queued.
                    TimerHandler.removeCallbacks(myTimerRun);
                    TimerHandler.postDelayed(myTimerRun, 1000);
                }
                unlocked = unlock;

            }
        });
        // Runs once a second while unlocked: with time starting at 60, the sixtieth tick after an
        // unlock brings it to 0 and resets the slider.
        myTimerRun = new Runnable() {
            public void run() {
                if (unlocked) {
                    if (isTag) {
                        time = time - 1;
                    } else {
                        time = 60;
                    }
                    if (time == 0) {
                        suvShutter.reset();
                    }

                }
                // Reposts itself unconditionally, so the loop keeps running until onDestroy
                // removes its callbacks.
                TimerHandler.postDelayed(this, 1000);
            }
        };

        videoLayout.setVisibility(View.GONE);

        // Paints the starting state from the intent's act; the default of -1 falls into the branch
        // that restores all icons without setting any text.
        setStatus(act, 0);

    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Passed to setClickable: clickable re-enables open and close after a stop or failure,
     * onClickable disables them while the shutter is moving.
     */
    private boolean clickable = true;
    private boolean onClickable = false;

    @OnClick({R.id.tv_shutter_stop, R.id.tv_shutter_open, R.id.tv_shutter_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shutter_stop:
                // Stop needs no unlock; the label shows the sending phase before the request goes
                // out.
                setStatus(0, 1);
                SetAct(sn, 0, sid, type);
                break;
            case R.id.tv_shutter_open:
                // Open and close act only after the slider is unlocked; otherwise a toast asks the
                // user to slide to unlock first.
                if (unlocked) {
                    setStatus(1, 1);
                    SetAct(sn, 1, sid, type);
                } else {
                    tos("请先滑动解锁");
                }
                break;
            case R.id.tv_shutter_close:
                if (unlocked) {
                    setStatus(2, 1);
                    SetAct(sn, 2, sid, type);
                } else {
                    tos("请先滑动解锁");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel event) {
        // Drops any push that lacks a command or whose serial differs from this screen's device.
        if (event == null || event.getNettyCmd() == null || event.getNettyCmd().getSn() == null || !event.getNettyCmd().getSn().equals(sn)) {
            return;
        }
        // Only command 5 with a control type accepted by DeviceType.isAiErelay carries shutter
        // state for this screen.
        if (event.getNettyCmd().getCmd() != 5 || !DeviceType.isAiErelay(event.getNettyCmd().getControlType()))
            return;

        NettyDeviceBean mode = gson.fromJson(event.getNettyCmd().getData().toString(), NettyDeviceBean.class);
        // A device can report several shutters, so both type and sid must match this one.
        if (mode == null || type != mode.getType() || sid != mode.getSid()) {
            return;
        }
        HangingDataBean data = mode.getData();
        if (data == null) return;
        // Only data of type 1 whose opmd is "remt" is applied; the optr value picks the action
        // code.
        if (data.getType() == 1) {
            if ("remt".equals(data.getOpmd())) {
                // A remote action also restarts the unlock countdown, keeping the slider armed for
                // another 60 seconds.
                time = 60;
                if ("open".equals(data.getOptr())) {
                    act = 1;
                    setStatus(act, 4);
                } else if ("close".equals(data.getOptr())) {
                    act = 2;
                    setStatus(act, 4);
                } else if ("stop".equals(data.getOptr())) {
                    act = 0;
                    // Stop is shown with phase 0 (plain stop text), while open and close use phase
                    // 4 (in progress).
                    setStatus(act, 0);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(HangingShutterControllerActivity.this);
        isTag = false;
        if (myTimerRun != null) {
            // Without this the self-reposting timer would keep firing against a destroyed
            // activity.
            TimerHandler.removeCallbacks(myTimerRun);
        }
    }

    // 发送控制指令
    private void SetAct(String sn, int act, int sid, int type) {
        // Builds a body like {"ids":[{"ctr":1,"sid":3,"type":5}]} for act 1, sid 3, type 5: a
        // one-element list of commands.
        Map<String, Object> maps = new HashMap<>();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("ctr", act);
        objectMap.put("sid", sid);
        objectMap.put("type", type);
        List<Map<String, Object>> listMap = new ArrayList<>();
        listMap.add(objectMap);
        JSONArray jsonArray = new JSONArray(listMap);
        maps.put("ids", jsonArray);
        PostRequest<BaseModel<OperationReturnsModel>> baseModelPostRequest
                = OkGo.<BaseModel<OperationReturnsModel>>post("https://api.agri-iot.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_INTYME + sn).tag(this);
        baseModelPostRequest.upJson(new JSONObject(maps)).execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response result) {
                tos("控制失败");
                // Any transport or parse error shows a toast and restores all icons and click
                // states through status -1.
                setStatus(-1, 0);
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                // after() runs before the body is checked; a null body changes neither the label
                // nor the icons.
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        if (response.body().data != null) {
                            if ("ok".equals(response.body().data.getAck())) {
                                // Only an "ok" ack moves the label to the success phase, using the
                                // act parameter rather than the field.
                                setStatus(act, 2);
                            } else {
                                tos("控制失败");
                                setStatus(-1, 0);
                            }
                        } else {
                            tos("控制失败");
                            setStatus(-1, 0);
                        }
                    } else {
                        tos("控制失败");
                        setStatus(-1, 0);
                    }
                }
            }
        });
    }

    //0:停止 1：上行 2：下行
    public void setStatus(int status, int type) {
        // The parameter type shadows the field and means the phase: 0 plain state, 1 sending, 2
        // sent successfully, 4 in progress; any other phase leaves the text unchanged.
        if (status == 0) {
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_stop), null, null);
            if (type == 0) {
                tvShutterStatus.setText("停止");
            } else if (type == 1) {
                tvShutterStatus.setText("发送停止");
            } else if (type == 2) {
                tvShutterStatus.setText("发送停止成功");
            } else if (type == 4) {
                tvShutterStatus.setText("停止中");
            }
            // Stopping re-enables open and close, which a running state had disabled.
            tvShutterOpen.setClickable(clickable);
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_up_run), null, null);
            tvShutterClose.setClickable(clickable);
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_down), null, null);
        } else if (status == 1) {
            // While moving up, both open and close are made unclickable so only stop is available.
            tvShutterOpen.setClickable(onClickable);
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_up_run), null, null);
            if (type == 0) {
                tvShutterStatus.setText("上行");
            } else if (type == 1) {
                tvShutterStatus.setText("发送上行");
            } else if (type == 2) {
                tvShutterStatus.setText("发送上行成功");
            } else if (type == 4) {
                tvShutterStatus.setText("上行中");
            }
            tvShutterClose.setClickable(onClickable);
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_down), null, null);
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_stop), null, null);
        } else if (status == 2) {
            tvShutterClose.setClickable(onClickable);
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_down), null, null);
            if (type == 0) {
                tvShutterStatus.setText("下行");
            } else if (type == 1) {
                tvShutterStatus.setText("发送下行");
            } else if (type == 2) {
                tvShutterStatus.setText("发送下行成功");
            } else if (type == 4) {
                tvShutterStatus.setText("下行中");
            }
            tvShutterOpen.setClickable(onClickable);
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_up_run), null, null);
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_stop), null, null);
        } else if (status == -1) {
            tvShutterOpen.setClickable(clickable);
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_up_run), null, null);
            tvShutterClose.setClickable(clickable);
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_down), null, null);
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_stop), null, null);
        }
    }


}
