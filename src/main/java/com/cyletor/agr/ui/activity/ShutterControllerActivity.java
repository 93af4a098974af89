/*
 * Controls one shutter device, identified by the "sn" intent extra. It loads the device's current
 * state and optional video stream, sends open, stop and close commands, and shows the state the
 * device pushes back over the event bus. Opening and closing require the slide-to-unlock control:
 * an unlock sends a lock request to the server and starts a one-second timer, which relocks the
 * slider after 60 ticks while the shutter is stopped. Shared fields link the steps: sid comes from
 * the data load and goes into every command, isTag marks the stopped state that lets the countdown
 * run, and setStatus is where the buttons and status text are redrawn. EventBus registration in
 * onInitIntent is paired with unregistration in onDestroy, which also stops the timer.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.ExtBean;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.VoBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.MyTextUtils;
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

/**
 * Implements the video fragment's configuration listener, though its phoneLandscape callback does
 * nothing here.
 */
@SuppressLint("NewApi")
public class ShutterControllerActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_shutter_open)
    TextView tvShutterOpen;
    @BindView(R.id.tv_shutter_stop)
    TextView tvShutterStop;
    @BindView(R.id.tv_shutter_close)
    TextView tvShutterClose;
    @BindView(R.id.suv_shutter)
    SlideUnlockView suvShutter;
    @BindView(R.id.tv_shutter_status)
    TextView tvShutterStatus;

    @BindView(R.id.rb_video_selected)
    CheckBox ckVideo;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.video_frame)
    FrameLayout videoFrame;

    /**
     * Shared parser for the JSON payloads carried by pushed device events.
     */
    private Gson gson = new Gson();
    /**
     * True while the slider is unlocked. Open and close are refused while it is false; stop is
     * not.
     */
    private boolean unlocked = false;
    /**
     * Ticks left before the slider is relocked. It is reset to 60 on unlock and after each command
     * the server accepts.
     */
    private int time = 60;
    private String sn;
    private String name;
    /**
     * Set when the last reported state was stopped (sst 0). Only then does the timer count down;
     * otherwise each tick puts time back to 60.
     */
    private boolean isTag = false;
    /**
     * Drives myTimerRun; it is created with the activity, so it posts to that thread's looper.
     */
    private Handler TimerHandler=new Handler();
    /**
     * Passed to setClickable to re-enable open and close; onClickable below disables them while a
     * movement is active.
     */
    private boolean clickable=true;
    private boolean onClickable=false;

    @Override
    protected View addContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return View.inflate(this, R.layout.activity_shutter_controller, null);
    }


    protected void onInitIntent() {
        // sn identifies the device in every request URL and filters pushed events; name becomes
        // the title-bar text.
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        // Undone in onDestroy, so PostNettyModel receives events only between these two calls.
        EventBus.getDefault().register(this);
    }


    protected void onInitView() {
        tvTitleBarLeft.setText(name);

        // A successful unlock restarts the countdown and asks the server to unlock. unlocked is
        // updated for either direction.
        suvShutter.setUnlockListener(new SlideUnlockView.UnlockListener() {
            @Override
            public void onUnlock(boolean unlock) {
                if (unlock) {
                    time = 60;
                    // myTimerRun reposts itself every tick, so removing it first keeps a single
                    // timer chain alive. Without this, each unlock would add another chain and the
                    // count would drop faster.
                    TimerHandler.removeCallbacks(myTimerRun);
                    TimerHandler.postDelayed(myTimerRun, 1000);
                    // SetLock answers later on the main thread. unlocked is therefore already true
                    // (set two lines below) when a failed reply sets it back to false.
                    SetLock(unlock);
                }
                unlocked = unlock;
            }
        });

        // The unlock listener reads this field when it fires, not when it is registered, so it
        // uses the value assigned here.
        myTimerRun = new Runnable() {
            public void run() {
                if (unlocked) {
                    // Example: after an unlock with the shutter stopped, time goes 59, 58, … and
                    // reaches 0 on the 60th tick, which resets the slider. While a movement is
                    // reported (isTag false), time snaps back to 60 on every tick.
                    time = isTag ? time - 1 : 60;
                    if (time == 0) {
                        suvShutter.reset();
                    }
                }
                // Reposting unconditionally keeps the timer running for the activity's whole life,
                // even while locked; onDestroy removes it.
                TimerHandler.postDelayed(this, 1000);
            }
        };

        // Toggling the checkbox switches between the video panel and the data view, slides the
        // panel in or out, and relabels the box for the opposite action.
        ckVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) { //显示视频
                    ckVideo.setText("切换数据");
                    videoLayout.setVisibility(View.VISIBLE);
                    videoLayout.setAnimation(AnimationUtils.makeInAnimation(ShutterControllerActivity.this,
                            true));
                } else { //隐藏视频
                    ckVideo.setText("切换直播");
                    videoLayout.setVisibility(View.GONE);
                    videoLayout.setAnimation(AnimationUtils.makeOutAnimation(ShutterControllerActivity.this,
                            false));
                }
            }
        });

    }

    private Runnable myTimerRun;

    protected void onInitData() {
        // before() runs ahead of the request, and after() is called in both of getData's
        // callbacks.
        before();
        getData();
    }


    /**
     * 加载视频
     *
     * @param vo
     */
    private void loadVideoModel(VoBean vo) {
        // The video fragment is set up only when the device reports a non-empty stream URL;
        // otherwise the panel and its toggle are hidden.
        if (vo != null && MyTextUtils.isNotNull(vo.getUrl())) {
            // The URL reaches NetVideoFragment in the releaseInformation field of a
            // RecommendVideosModel.
            RecommendVideosModel additionalModel = new RecommendVideosModel();
            additionalModel.setReleaseInformation(vo.getUrl());
            NetVideoFragment netVideoFragment = NetVideoFragment.newInstance(additionalModel);
            // commitAllowingStateLoss lets the replacement go through even when the network reply
            // arrives after the activity's state was saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.video_frame, netVideoFragment)
                    .commitAllowingStateLoss();
            videoLayout.setVisibility(View.VISIBLE);
            ckVideo.setVisibility(View.VISIBLE);
            videoFrame.setAnimation(AnimationUtils.makeInAnimation(this, true));
        } else {
            videoLayout.setVisibility(View.GONE);
            ckVideo.setVisibility(View.GONE);
        }

        // The panel's visibility ends up matching the checkbox, overriding the branch above. That
        // branch, in effect, decides only whether the toggle itself is shown.
        if (ckVideo.isChecked()) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }


    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }


    @Override
    public void phoneLandscape(boolean orientation) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * Shutter channel id taken from the first clst entry in getData. It stays 0 until that load
     * succeeds and is sent with every command.
     */
    private int sid;
    @OnClick({R.id.tv_shutter_open, R.id.tv_shutter_stop, R.id.tv_shutter_close})
    public void onViewClicked(View view) {
        // Command codes are 1 = open, 0 = stop, 2 = close, the same values setStatus uses for
        // moving up, stopped and moving down.
        int act = -1;
        switch (view.getId()) {
            case R.id.tv_shutter_open:
                if (unlocked) {
                    // The status first shows the sending text (type 1); SetAct's reply then moves
                    // it to type 2 or to status -1.
                    setStatus(1, 1);
                    act = 1;
                    SetAct(sn, act, sid);
                } else {
                    tos("请先滑动解锁");
                }
                break;
            // Stop is sent without checking the slider, so it works while locked.
            case R.id.tv_shutter_stop:
                setStatus(0, 1);
                act = 0;
                SetAct(sn, act, sid);
                break;
            case R.id.tv_shutter_close:
                if (unlocked) {
                    setStatus(2, 1);
                    act = 2;
                    SetAct(sn, act, sid);
                } else {
                    tos("请先滑动解锁");
                }
                break;
        }
    }

    /**
     * 接受
     *
     * @param event 设备详情返回参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel event) {
        // A pushed event is ignored unless it names this device's sn, carries cmd 5 and has a
        // shutter control type.
        if (event != null)
            if (event.getNettyCmd() != null && event.getNettyCmd().getSn() != null && event.getNettyCmd().getSn().equals(sn)) {
                if (event.getNettyCmd().getCmd() == 5) {
                    if (DeviceType.isShutter(event.getNettyCmd().getControlType())) {
                        // The event's data is turned back into a string and parsed into a
                        // NettyDeviceBean with the shared Gson.
                        NettyDeviceBean nettyDeviceBean = gson.fromJson(event.getNettyCmd().getData().toString(),
                                NettyDeviceBean.class);
                        if (nettyDeviceBean != null) {
                            // Type 1 with optr "cmpl" reports a finished state, shown from the
                            // first clst entry's sst. A stopped state (0) also relocks the slider
                            // and lets the countdown run. Type 0 with lock 1 is the device locking
                            // itself.
                            if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                after();
                                List<ClstBean> clst =
                                        nettyDeviceBean.getClst();
                                if (clst != null && clst.size() > 0) {
                                    int sst = clst.get(0)
                                            .getSst();
                                    if (sst == 0) {
                                        isTag = true;
                                        // A stopped state uses the plain state text (type 0); a
                                        // moving state uses the in-progress text (type 4).
                                        setStatus(sst, 0);
                                        suvShutter.reset();
                                    } else {
                                        isTag = false;
                                        setStatus(sst, 4);
                                    }
                                }
                            } else if (nettyDeviceBean.getType() == 0) {
                                if (nettyDeviceBean.getLock() == 1) {
                                    suvShutter.reset();
                                    tos("自动锁定");
                                }
                            }
                        }
                    }
                }
            }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registration in onInitIntent. The timer is removed too, because it would
        // otherwise keep reposting after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        isTag = false;
        if (myTimerRun != null) {
            TimerHandler.removeCallbacks(myTimerRun);
        }
    }


    /**
     * Sends the lock state for this device: lock is 0 when b is true (unlock) and 1 otherwise.
     * Here only the slider's unlock calls it.
     */
    private void SetLock(boolean b) {

        before();
        Map<String, Object> params = new HashMap<>();
        params.put("ie", sn);
        params.put("lock", b ? 0 : 1);

        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.agriot.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_SHUTTER_LOCK)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            // Only a success flag, a data body and ack "ok" count as unlocked.
                            // Every other reply falls through to the failure toast, clears
                            // unlocked and snaps the slider back.
                            if (response.body().success && response.body().data != null && "ok".equals(response.body().data.getAck())) {

                                after();
                                return;
                            }
                        }
                        tos("解锁失败,请重新解锁!");
                        unlocked = false;
                        suvShutter.reset();
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // A request error shows the same unlock-failed toast and resets the
                        // slider.
                        tos("解锁失败,请重新解锁!");
                        suvShutter.reset();
                    }
                });
    }


    /**
     * Posts one command for one channel, with sn in the URL path. For act 1 and sid 3, the body
     * carries clcn 1 and clst [{act 1, sid 3}].
     */
    private void SetAct(String sn, int act, int sid) {



        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params1 = new HashMap<>();

        params1.put("act", act);
        params1.put("sid", sid);
        List<Map<String, Object>> mapList = new ArrayList<>();
        mapList.add(params1);

        // clcn is the number of entries in clst, which is always 1 here.
        params.put("clcn", mapList.size());
        params.put("clst", new JSONArray(mapList));


        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.agriot.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_SHUTTER + sn)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // ack "ok" restarts the countdown and marks the command as
                                    // sent successfully. "fail" is shown as a command still
                                    // running, and any other reply as a failure. Every non-ok case
                                    // redraws with status -1.
                                    if ("ok".equals(response.body().data.getAck())) {
                                        time = 60;
                                        setStatus(act, 2);
                                    } else if ("fail".equals(response.body().data.getAck())) {
                                        tos("控制执行中,请稍后再试");
                                        setStatus(-1, 0);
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

                    @Override
                    public void onMyError(Response response) {
                        tos("控制失败");
                        setStatus(-1, 0);
                    }
                });
    }

    /**
     * Loads the device record with an empty JSON body. A successful reply sets up the video, then
     * takes the channel sid and the current state from data.ext.data.clst.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        OkGo.<BaseModel<DeviceModel>>post("https://api.agriot.example/" + ApiConstant.ACTION_POST_DEVICE_DATA + sn)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<DeviceModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success && response.body().data != null) {
                                DeviceModel model = response.body().data;
                                // Video setup runs before the nested checks, so the panel is
                                // configured even when the state data is missing.
                                loadVideoModel(model.getVo());
                                if (model != null) {
                                    DeviceModel.DataBeanX data = model
                                            .getData();
                                    if (data != null) {
                                        ExtBean ext = data
                                                .getExt();
                                        if (ext != null) {
                                            DataBean dataBean = ext
                                                    .getData();
                                            if (dataBean != null) {
                                                List<ClstBean> clst =
                                                        dataBean
                                                                .getClst();
                                                // Only the first clst entry is used; an empty list
                                                // leaves sid and the status display unchanged.
                                                if (clst != null && clst.size() > 0) {
                                                    ClstBean clstBean = clst.get(0);
                                                    sid = clstBean.getSid();
                                                    int sst = clstBean.getSst();
                                                    if (sst == 0) { //打开标识
                                                        isTag = true;
                                                        setStatus(sst, 0);
                                                    } else { //关闭标识
                                                        isTag = false;
                                                        setStatus(sst, 4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Any successful reply returns here, even when nested fields were
                                // null. The toast below covers a null body or a false success
                                // flag.
                                return;
                            }
                        }
                        tos("设备信息获取失败,请重新进入");
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("设备信息获取失败,请重新进入");
                    }
                });
    }

    /**
     * Redraws the three buttons and the status text. status: -1 failure, 0 stopped, 1 moving up, 2
     * moving down; any other status changes nothing. type: 0 reported state, 1 sending, 2 sent
     * successfully, 4 in progress. The text is left as it was for status -1 and for any other type
     * value.
     */
    public void setStatus(int status, int type) {

        /**-1控制失败 0=停止状态 1=正在开启 2=正在关闭*/
        if (status == -1) {
            // Failure restores the idle look: open and close become tappable again with their
            // unselected icons.
            tvShutterOpen.setClickable(clickable);
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_up_run), null, null);
            tvShutterClose.setClickable(clickable);
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_down), null, null);
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_stop), null, null);
        } else if (status == 0) {
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_selected_stop), null, null);
            if (type == 0) {
                tvShutterStatus.setText("停止");
            } else if (type == 1) {
                tvShutterStatus.setText("发送停止");
            } else if (type == 2) {
                tvShutterStatus.setText("发送停止成功");
            } else if (type == 4) {
                tvShutterStatus.setText("停止中");
            }
            tvShutterOpen.setClickable(clickable);
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_up_run), null, null);
            tvShutterClose.setClickable(clickable);
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_down), null, null);
        } else if (status == 1) {
            // While moving up, open and close are both made untappable and shown selected, so only
            // stop can be pressed until a stop or failure status re-enables them.
            tvShutterOpen.setClickable(onClickable);
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_selected_up_run), null, null);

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
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_selected_down), null, null);
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_stop), null, null);
        } else if (status == 2) {
            // Moving down mirrors moving up: both direction buttons are locked and highlighted,
            // and stop shows its plain icon.
            tvShutterClose.setClickable(onClickable);
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_selected_down), null, null);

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
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_selected_up_run), null, null);
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.img_stop), null, null);
        }
    }
}
