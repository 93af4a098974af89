/*
 * Drives one ventilation device, chosen by the "sn" extra. It loads a control-status snapshot and
 * falls back to a fuller device record when that snapshot lacks readings. It then renders
 * position, temperature, humidity, alarms, an optional live video and, for type 96, captured
 * images. Stop, full-open, full-close and submit buttons send an action request through SetAct,
 * whose acknowledgement relabels the status line, records the run in status, ppos and lastPos and
 * starts the progress animation. Device pushes arriving on EventBus finish the run: cmd 5 messages
 * patch the shared data model in place and call setReset and setView, cmd 3 delivers a captured
 * image and cmd 6 triggers a fresh status load. EventBus registration happens in onInitIntent and
 * is undone in onDestroy.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.xw.repo.BubbleSeekBar;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AlrmlstBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.ExtBean;
import com.cyletor.agr.model.ImgBean;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.VoBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.UiUtil;
import com.cyletor.agr.view.CircularProgressView;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * NetVideoFragment calls back into phoneLandscape through the implemented listener interface; both
 * that method and onPointerCaptureChanged are empty here.
 */
@SuppressLint("NewApi")
public class VentilationControllerActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener {


    /**
     * Shows the device name from the "name" extra; tapping it leaves the screen through closeBack.
     */
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    /**
     * Carries the settings icon set in onInitView; tapping it opens VentilationSettingActivity for
     * the same sn.
     */
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    //筛板行程
    @BindView(R.id.seekBar_ventilation_controller_current)
    BubbleSeekBar seekBarVentilationControllerCurrent;
    //行程文本
    @BindView(R.id.tv_ventilation_controller_current)
    TextView tvVentilationControllerCurrent;
    //开启程度
    @BindView(R.id.tv_ventilation_controller_max)
    TextView tvVentilationControllerMax;
    //暂停
    @BindView(R.id.tv_ventilation_stop)
    TextView tvVentilationStop;
    //全开全关
    @BindView(R.id.tv_ventilation_open)
    TextView tvVentilationOpen;
    /**
     * Full-close button; setView disables it and shows its selected icon when the reported
     * position is 0, and in this class only setReset enables it again.
     */
    @BindView(R.id.tv_ventilation_close)
    TextView tvVentilationClose;
    //视频开启
    @BindView(R.id.rb_video_selected)
    CheckBox ckVideo;
    /**
     * Outer video panel; its visibility follows the checkbox listener and the final check in
     * loadVideoModel.
     */
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    /**
     * Container that loadVideoModel fills with a NetVideoFragment.
     */
    @BindView(R.id.video_frame)
    FrameLayout videoFrame;
    //当前状态
    @BindView(R.id.tv_ventilation_status)
    TextView tvVentilationStatus;
    /**
     * Indeterminate progress bar whose drawable startPbAnimation and stopPbAnimation swap to show
     * a running or finished state.
     */
    @BindView(R.id.pb_ventilation_status_anim)
    ProgressBar pbAnim;
    /**
     * Label beside the progress bar, set to running or finished text by the same two methods.
     */
    @BindView(R.id.progressbar_text)
    TextView progressbarText;
    //抓图
    @BindView(R.id.tv_ventilation_screenshot)
    TextView tvVentilationScreenshot;
    //温度
    @BindView(R.id.tv_ventilation_tem_value)
    TextView tvVentilationTemValue;
    //湿度
    @BindView(R.id.tv_ventilation_hum_value)
    TextView tvVentilationHumValue;
    //提交
    @BindView(R.id.bt_ventilation_controller_submit)
    Button btVentilationControllerSubmit;
    /**
     * Alarm row, visible only while the rendered ext data has type 2.
     */
    @BindView(R.id.ll_controller_device_alarm_title)
    LinearLayout llVentilationAlarm;
    /**
     * Receives the comma-joined alarm text built in setView.
     */
    @BindView(R.id.tv_controller_device_alarm_details)
    TextView tvVentilationAlarmText;
    //抓图预览
    @BindView(R.id.rimg_ventilation_controller)
    RoundImageView rimgVentilationController;
    /**
     * Circular view whose text shows the position in cm; setView skips that update while isTag
     * marks a run in progress.
     */
    @BindView(R.id.cpv_ventilation_controller)
    CircularProgressView cpvr;

    /**
     * Device serial from the intent; appended to every request URL and compared with the sn of
     * each push, so messages for other devices are ignored.
     */
    private String sn;
    private String name;
    /**
     * Device type from the intent, 0 when absent; only 96 keeps the capture button and image
     * preview and loads the image list.
     */
    private int type;

    /**
     * Model the screen renders; replaced wholesale by getStatusData or getData, patched field by
     * field by cmd 5 pushes, and nulled in onDestroy. Button clicks are ignored, and pushes skip
     * the model patch, while it or its nested ext data is null.
     */
    private DeviceModel data;

    /**
     * Captured image URLs in arrival order; getImgList resets it to the single latest image and
     * each cmd 3 push appends one.
     */
    private List<String> list = new ArrayList<>();


    /**
     * One-shot flag: each fetch sets it so the next setView call also loads the video, then
     * setView clears it, so later push-driven renders leave the video fragment alone.
     */
    private boolean isVideoShow = false;

    @Override
    protected View addContentView() {
        // The window's pixel format is set to translucent before the layout is inflated and handed
        // to the base class.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return View.inflate(this, R.layout.activity_ventilation_controller, null);
    }


    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        // Pairs with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up the title bar and circular view, hides capture controls for types other than 96, and
     * wires the video checkbox.
     */
    @Override
    protected void onInitView() {
        tvTitleBarRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.setting), null, null, null);
        cpvr.setBackWidth(UiUtil.dip2px(10));
        cpvr.setProgWidth(UiUtil.dip2px(10));
        cpvr.setBackColor(R.color.white_transparency50);
        cpvr.setProgColor(R.color.green_text2D);
        cpvr.setProgress(0);

        // Placeholder until setView writes the first reported position.
        cpvr.setText("- -cm");
        tvTitleBarLeft.setText(name);
        // 只有类型 96 的设备支持抓图
        if (type != 96) {
            // The capture button is removed from the layout, while the preview only turns
            // INVISIBLE and so still takes up its space.
            tvVentilationScreenshot.setVisibility(View.GONE);
            rimgVentilationController.setVisibility(View.INVISIBLE);
        }
        // Checking shows the video panel with a slide-in and relabels the box; unchecking hides
        // it. The box itself becomes visible only once loadVideoModel finds a URL.
        ckVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckVideo.setText("切换数据");
                    videoLayout.setVisibility(View.VISIBLE);
                    videoLayout.setAnimation(AnimationUtils.makeInAnimation(VentilationControllerActivity.this, true));
                } else {
                    ckVideo.setText("切换直播");
                    videoLayout.setVisibility(View.GONE);
                    videoLayout.setAnimation(AnimationUtils.makeOutAnimation(VentilationControllerActivity.this, false));
                }
            }
        });
    }

    /**
     * Builds a NetVideoFragment from the VoBean URL and swaps it into video_frame; without a URL
     * both panel and checkbox are hidden. commitAllowingStateLoss lets the swap run even after the
     * activity state is saved, which matters because this is reached from network callbacks.
     */
    private void loadVideoModel(VoBean vo) {
        if (vo != null && MyTextUtils.isNotNull(vo.getUrl())) {
            RecommendVideosModel model = new RecommendVideosModel();
            model.setReleaseInformation(vo.getUrl());
                    NetVideoFragment videoDetailsFragment = NetVideoFragment.newInstance(model);
                    getSupportFragmentManager().beginTransaction().replace(R.id.video_frame, videoDetailsFragment).commitAllowingStateLoss();

                    videoLayout.setVisibility(View.VISIBLE);
                    ckVideo.setVisibility(View.VISIBLE);
                    videoFrame.setAnimation(AnimationUtils.makeInAnimation(VentilationControllerActivity.this, true));


        } else {
            videoLayout.setVisibility(View.GONE);
            ckVideo.setVisibility(View.GONE);
        }

        // The panel stays visible only if the checkbox is both checked and visible, so a found URL
        // alone does not open it: with a URL and the box unchecked, the panel made visible above
        // is hidden again here.
        if (ckVideo.isChecked() && ckVideo.getVisibility() == View.VISIBLE) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Starts with the control-status request, which may chain to getData; the image list is
     * fetched only for type 96 devices.
     */
    @Override
    protected void onInitData() {
        before();
        getStatusData();
        if (type == 96) {
            getImgList();
        }
    }


    /**
     * Handles capture, preview and settings taps. Capture shows the selected icon, disables the
     * button and posts the request; the image itself arrives later as a cmd 3 push, which enables
     * the button again.
     */
    @OnClick({R.id.tv_title_bar_right, R.id.rimg_ventilation_controller, R.id.tv_ventilation_screenshot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ventilation_screenshot:
                tvVentilationScreenshot.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_screenshot), null, null);
                // onClickable holds false, so this disables the capture button until the cmd 3
                // push or setReset enables it again.
                tvVentilationScreenshot.setClickable(onClickable);
                tvVentilationStatus.setText("发送抓图");
                getCapImg();
                break;
            case R.id.rimg_ventilation_controller:
                // Shows a reversed copy of the list so the last appended URL is shown first; the
                // list keeps its own order.
                if (list != null && list.size() > 0) {
                    List<String> shown = new ArrayList<>(list);
                    Collections.reverse(shown);
                    new ImgViewpagerDialog(this, shown).show();
                }
                break;

            case R.id.tv_title_bar_right:
            case R.id.tv_controller_device_alarm_details:
                Intent intent = new Intent(VentilationControllerActivity.this, VentilationSettingActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("name", name);
                // The settings screen gets a fixed type of 2, not this screen's type field.
                intent.putExtra("type", 2);
                forward2(intent);
                break;
        }
    }

    /**
     * Title bar back action.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Last known run values from the status response or a SetAct acknowledgement; status uses the
     * act codes SetAct sends: 0 pause, 1 open, 2 close.
     */
    private int current, lastPos, ppos, status,percent;

    private final double secondTrip = 0.28125;

    /**
     * Clears the run flags and the model, stops the progress animation and stops receiving pushes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isFlag = false;
        isTag=false;
        data = null;
        stopPbAnimation();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Turns a button press into a SetAct call using the current ext data. Stop sends act 0 with
     * the seek bar value, open targets psize and close targets 0. Each sends the device's current
     * ppos as the last position, the data's mode and cur 0. Clicks are ignored until a model with
     * ext data exists.
     */
    @OnClick({R.id.tv_ventilation_stop, R.id.tv_ventilation_open, R.id.tv_ventilation_close, R.id.bt_ventilation_controller_submit})
    public void onViewClicked(View view) {
        if (data != null) {
            if (data.getData() != null) {
                if (data.getData().getExt() == null) {
                    return;
                } else {
                    DataBean bean = data.getData().getExt().getData();
                    switch (view.getId()) {
                        case R.id.tv_ventilation_stop://暂停

                            setStatus(0);
                            SetAct(sn, 0, bean.getMode(), seekBarVentilationControllerCurrent.getProgress(), bean.getPpos(), bean.getPsize(),0);
                            break;
                        case R.id.tv_ventilation_open://全开
                            setStatus(1);
                            SetAct(sn, 1, bean.getMode(), bean.getPsize(), bean.getPpos(), bean.getPsize(),0);
                            break;
                        case R.id.tv_ventilation_close://全关
                            setStatus(2);
                            SetAct(sn, 2, bean.getMode(), 0, bean.getPpos(), bean.getPsize(),0);
                            break;
                        case R.id.bt_ventilation_controller_submit://提交
                            // Submit needs a moved seek bar; a target equal to the current
                            // position only shows a hint. At an end position setStatus relabels
                            // first, but setButtonStatus below overwrites that status text.
                            if (seekBarVentilationControllerCurrent.getProgress() == bean.getPpos()) {
                                tos("请拖动左侧行程按钮确定您要执行的位置");
                                return;
                            } else if (seekBarVentilationControllerCurrent.getProgress() == 0) {
                                setStatus(2);
                            } else if (seekBarVentilationControllerCurrent.getProgress() == bean.getPsize()) {
                                setStatus(1);
                            }
                            // Direction comes from comparing target and current position, and both
                            // submit calls send mode 0. Example: ppos 40, psize 100 and seek bar
                            // 70 give SetAct(sn, 1, 0, 70, 40, 100, 0); seek bar 10 gives act 2
                            // with target 10.
                            if (seekBarVentilationControllerCurrent.getProgress() > bean.getPpos()) {
                                setButtonStatus(1);
                                SetAct(sn, 1, 0, seekBarVentilationControllerCurrent.getProgress(), bean.getPpos(), bean.getPsize(),0);
                            } else {
                                setButtonStatus(2);
                                SetAct(sn, 2, 0, seekBarVentilationControllerCurrent.getProgress(), bean.getPpos(), bean.getPsize(),0);
                            }
                            break;
                    }

                }
            }
        }
    }

    /**
     * Set while a run is in progress, by the status response or an open/close acknowledgement;
     * cleared by an idle status response, a pause acknowledgement, a completion push or onDestroy.
     */
    private boolean isFlag;
    /**
     * Set from the status response when a run is in progress; while true, setView leaves the
     * position text on the circular view unchanged. Cleared by an idle status response, the
     * completion push and onDestroy.
     */
    private boolean isTag;
    Runnable myTimerRun;
    Handler TimerHandler = new Handler();
    int time;

    /**
     * Parses cmd 5 payloads into NettyDeviceBean.
     */
    private Gson gson = new Gson();

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * Receives device pushes on the main thread and acts only on those whose sn matches this
     * screen. cmd 3 finishes a capture, cmd 5 carries a run or alarm update, and cmd 6 asks for a
     * fresh status load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getNettyCmd() != null) {
                if (eventCenter.getNettyCmd().getSn() != null && eventCenter.getNettyCmd().getSn().equals(sn)) {
                    if (eventCenter.getNettyCmd().getCmd() == 3) {
                        stopPbAnimation();
                        // The success text is replaced at once by the idle text below, so only the
                        // idle text stays visible.
                        tvVentilationStatus.setText("抓图成功");
                        tvVentilationScreenshot.setClickable(clickable);
                        tvVentilationScreenshot.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_screenshot), null, null);
                        tvVentilationStatus.setText("暂无");
                        // The new URL is appended at the end, so the preview dialog, which shows a
                        // reversed copy, shows it first.
                        list.add(eventCenter.getNettyCmd().getImagesUrl());
                        Glide.with(this).load(eventCenter.getNettyCmd().getImagesUrl())
                                .into(rimgVentilationController);
                    }else if(eventCenter.getNettyCmd().getCmd()==5){
                        // The payload is turned into its string form and parsed again as
                        // NettyDeviceBean.
                        NettyDeviceBean bean= gson.fromJson(eventCenter.getNettyCmd().getData().toString(),NettyDeviceBean.class);
                        // Type 1 with optr "cmpl" or "stop" ends a run: both flags clear, controls
                        // reset, and the final position and readings are written into the model
                        // before re-rendering. With isTag now false, setView also updates the
                        // position text.
                        if((bean.getType()==1&&"cmpl".equals(bean.getOptr()))||(bean.getType()==1&&"stop".equals(bean.getOptr()))){
                            isFlag=false;
                            isTag=false;
                            setReset();
                            if(data==null){
                                return;
                            }
                            if(data.getData()==null){
                                return;
                            }
                            if(data.getData().getExt()==null){
                                return;
                            }
                            if(data.getData().getExt().getData()==null){
                                return;
                            }
                            data.getData().getExt().getData().setPpos(bean.getPpos());
                            // Readings are copied only when both arrive, so a message carrying
                            // just one of them leaves both old values in place.
                            if(bean.getAh()!=null&&bean.getAt()!=null){
                                data.getData().getExt().getData().setAh(bean.getAh());
                                data.getData().getExt().getData().setAt(bean.getAt());
                            }
                            setView(data);
                        }
                        else if(bean.getType()==0){
                            // Type 0 is a progress report: controls are reset while the activity
                            // is not finishing, and the reported position is copied into the
                            // model. isTag is not cleared here, so during a run flagged by the
                            // status response the circular view keeps its old text.
                            if(!isFinishing()){
                                setReset();
                                if(status==1){
                                    if(bean.getPpos()==bean.getPsize()){
                                        status=1;
                                    }
                                }else if(status==2){
                                    if(bean.getPpos()==0){
                                        status=2;
                                    }
                                }
                            }
                            if(data==null){
                                return;
                            }
                            if(data.getData()==null){
                                return;
                            }
                            if(data.getData().getExt()==null){
                                return;
                            }
                            if(data.getData().getExt().getData()==null){
                                return;
                            }
                            data.getData().getExt().getData().setPpos(bean.getPpos());
                            if(bean.getAh()!=null&&bean.getAt()!=null){
                                data.getData().getExt().getData().setAh(bean.getAh());
                                data.getData().getExt().getData().setAt(bean.getAt());
                            }
                            if(!isFinishing()){
                                setView(data);
                            }

                        }
                        else if(bean.getType()==2){
                            // Type 2 carries alarms: the type, alarm count and alarm list are
                            // copied so that setView shows the alarm row with the new text.
                            if(data!=null){
                                if(data.getData()==null){
                                    return;
                                }
                                if(data.getData().getExt()==null){
                                    return;
                                }
                                if(data.getData().getExt().getData()==null){
                                    return;
                                }
                                data.getData().getExt().getData().setType(bean.getType());
                                if(data==null){
                                    return;
                                }
                                data.getData().getExt().getData().setAlrmlcn(bean.getAlrmlcn());
                                data.getData().getExt().getData().setAlrmlst(bean.getAlrmlst());
                                setView(data);
                            }
                        }
                    }
                    else if(eventCenter.getNettyCmd().getCmd()==6){
                        // Reloads the status snapshot, which rebuilds the model from scratch.
                        getStatusData();
                    }

                }
            }
        }

    }


    /**
     * Guards both animation methods so repeated calls do nothing until the opposite one runs.
     */
    private boolean pbRunning;

    /*
     * 执行状态动画相关设置
     * */
    private void startPbAnimation() {
        // The previous drawable's bounds are copied onto the replacement so it draws in the same
        // area.
        if (!pbRunning) {
            pbRunning = true;
            progressbarText.setText("执行中...");
            Drawable drawable = getResources().getDrawable(R.drawable.ventilation_rtate_icon);
            Rect bounds = pbAnim.getIndeterminateDrawable().getBounds();
            pbAnim.setIndeterminateDrawable(drawable);
            pbAnim.getIndeterminateDrawable().setBounds(bounds);
        }

    }

    private void stopPbAnimation() {
        if (pbRunning) {
            pbRunning = false;
            progressbarText.setText("执行完成");
            Drawable drawable = getResources().getDrawable(R.drawable.bg_shutter_annulus);
            Rect bounds = pbAnim.getIndeterminateDrawable().getBounds();
            pbAnim.setIndeterminateDrawable(drawable);
            pbAnim.getIndeterminateDrawable().setBounds(bounds);
        }
    }
    /**
     * Constants passed to setClickable and setEnabled: clickable is true and onClickable is false,
     * so passing onClickable disables a control.
     */
    private boolean clickable = true;
    private boolean onClickable = false;
    /**
     * Renders a model. It loads the video once after a fetch, then, when ext data exists, writes
     * the position text, alarm row, humidity, temperature and maximum. It also rebuilds the seek
     * bar and disables the open or close button at the matching end. A missing level of nesting
     * skips everything after the video step.
     */
    public void setView(DeviceModel deviceModel) {
        KLog.e(deviceModel.toString());
        if (isVideoShow) {
            loadVideoModel(deviceModel.getVo());
            isVideoShow = false;
        }
        if (deviceModel.getData() != null) {
            if (deviceModel.getData().getExt() != null) {
                if (deviceModel.getData().getExt().getData() != null) {
                    if(!isTag){
                        cpvr.setText(deviceModel.getData().getExt().getData().getPpos()+"cm");
                    }
                    if (deviceModel.getData().getExt().getData().getType() == 2) {
                        tvVentilationAlarmText.setSelected(true);
                        llVentilationAlarm.setVisibility(View.VISIBLE);
                        String s = "";
                        List<AlrmlstBean> bean = deviceModel.getData().getExt().getData().getAlrmlst();
                        if (bean != null && bean.size() > 0) {
                            for (int i = 0; i < bean.size(); i++) {
                                if (i != 0) {
                                    s = s + ',';
                                }
                                // Each entry adds element 0 of DeviceType.getAlarm's array for its
                                // code. "ovld", "htmp" and "hhum" then add the current,
                                // temperature or humidity value and element 1. Example: ovld with
                                // cur 3, then htmp with at 45, gives a0+"3"+a1+","+b0+"45"+b1; any
                                // other code contributes only its element 0.
                                String alarm[] = DeviceType.getAlarm(bean.get(i).getAlarm());
                                s = s + alarm[0];
                                if (bean.get(i).getAlarm().equals("ovld")) {
                                    s = s + bean.get(i).getCur() + alarm[1];
                                } else if (bean.get(i).getAlarm().equals("htmp")) {
                                    s = s + bean.get(i).getAt() + alarm[1];
                                } else if (bean.get(i).getAlarm().equals("hhum")) {
                                    s = s + bean.get(i).getAh() + alarm[1];
                                } else {
                                    continue;
                                }
                            }
                            // With a null or empty list the previous alarm text stays.
                            tvVentilationAlarmText.setText(s);
                        }
                    } else {
                        llVentilationAlarm.setVisibility(View.GONE);
                    }
                    // A missing reading shows "- -".
                    tvVentilationHumValue.setText(deviceModel.getData().getExt().getData().getAh() == null ? "- -" : deviceModel.getData().getExt().getData().getAh() );
                    tvVentilationTemValue.setText(deviceModel.getData().getExt().getData().getAt() == null ? "- -" : deviceModel.getData().getExt().getData().getAt() );
                    tvVentilationControllerMax.setText(deviceModel.getData().getExt().getData().getPsize() + "");
                    // Rebuilt on every render, so the maximum tracks psize and the thumb snaps
                    // back to the reported ppos, discarding a dragged position that has not been
                    // submitted.
                    seekBarVentilationControllerCurrent.getConfigBuilder().max((deviceModel.getData().getExt().getData().getPsize())).
                            min(0).progress(deviceModel.getData().getExt().getData().getPpos()).sectionTextPosition(2).build();
                    // Only disables at the ends; moving away from an end does not re-enable the
                    // button here, which is left to setReset.
                    if (deviceModel.getData().getExt().getData().getPpos() == deviceModel.getData().getExt().getData().getPsize()) {
                        tvVentilationOpen.setClickable(onClickable);
                        tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
                    } else if (deviceModel.getData().getExt().getData().getPpos() == 0) {
                        tvVentilationClose.setClickable(onClickable);
                        tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
                    }
                }
            }
        }

    }

    /*
     * 获取数据
     * */
    private void getData() {
        // Posts an empty JSON body to the device-data endpoint for sn. A successful body replaces
        // the model and renders it with video; a network error shows a toast asking to re-enter. A
        // body that is null or unsuccessful changes nothing.
        HashMap<String, String> map = new HashMap<>();
        OkGo.<BaseModel<DeviceModel>>post("https://api.iot-agri.example/" + ApiConstant.ACTION_POST_DEVICE_DATA + sn).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<DeviceModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() != null && response.body().success) {
                    if (response.body().data != null) {
                        after();
                            data = response.body().data;
                        isVideoShow = true;
                        setView(data);

                    }
                }
            }

            @Override
            public void onMyError(Response<BaseModel<DeviceModel>> response) {
                after();
                tos("设备信息获取失败,请重新进入");
            }
        });
    }


    /*
     * 获取控制状态数据
     * */

    private void getStatusData() {
        // Gets the control-status snapshot and rebuilds the model from its flat fields: pos
        // becomes ppos, psize, ah and at are copied, and monitorUrl becomes the video URL. Missing
        // data, a missing ah or a network error falls back to getData; a null or unsuccessful body
        // does nothing.
        OkGo.<BaseModel<DeviceModel>>get("https://api.iot-agri.example/" + ApiConstant.ACTION_GET_DEVICE_CONTROL_DATA + sn).tag(this).execute(new MyCallback<BaseModel<DeviceModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() != null && response.body().success) {
                    if (response.body().data != null) {
                        if (response.body().data.getAh() != null) {
                            // When act is 0, getData is also started; its reply later replaces the
                            // model built below.
                            if(response.body().data.getAct()==0){
                                getData();
                            }
                            after();
                            DeviceModel model = new DeviceModel();
                            VoBean vo = new VoBean();
                            vo.setUrl(response.body().data.getMonitorUrl());
                            model.setIe(sn);
                            DeviceModel.DataBeanX b = new DeviceModel.DataBeanX();
                            ExtBean beanX = new ExtBean();
                            DataBean bean = new DataBean();
                            bean.setAh(response.body().data.getAh());
                            bean.setAt(response.body().data.getAt());
                            bean.setPpos(response.body().data.getPos());
                            bean.setPsize(response.body().data.getPsize());
                            model.setData(b);
                            model.setVo(vo);
                            b.setExt(beanX);
                            beanX.setData(bean);
                            data = model;
                            percent = response.body().data.getPercent();
                            ppos = response.body().data.getPos();
                            status = response.body().data.getAct();
                            current = response.body().data.getCurrent();
                            lastPos = response.body().data.getLastPos();

                            isTag = true;
                            isFlag=true;
                            // A run counts as active unless current and act are both 0: current 0
                            // with act 1 still locks the seek bar, as does current 5 with act 0.
                            if(response.body().data.getCurrent()==0){
                                if(response.body().data.getAct()==0){
                                    isTag = false;
                                    isFlag=false;
                                }
                            }
                            // The seek bar is locked and the progress animation started while a
                            // run is active; setReset unlocks them.
                            if (isTag) {
                                seekBarVentilationControllerCurrent.setEnabled(false);
                                startPbAnimation();
                                setStatus(response.body().data.getAct());
                            }
                            // The status label follows act alone, independent of the active check
                            // above.
                            if (response.body().data.getAct() == 1) {
                                tvVentilationStatus.setText("开启中");
                            } else if (response.body().data.getAct() == 2) {
                                tvVentilationStatus.setText("关闭中");
                            } else {
                                tvVentilationStatus.setText("暂无");
                            }
                            isVideoShow = true;
                            setView(data);
                        } else {
                            getData();
                        }
                    } else {
                        getData();
                    }
                }
            }

            @Override
            public void onMyError(Response<BaseModel<DeviceModel>> response) {
                getData();
            }
        });
    }

    /*
     *  抓图
     * */
    private void getCapImg() {
        // Asks the device to capture an image; an "ok" ack only relabels the status, and the
        // picture arrives later through the cmd 3 push. A "fail" ack, an unsuccessful body or a
        // network error resets the controls.
        HashMap<String, String> map = new HashMap<>();
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.iot-agri.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_TAKEPHOTO + sn).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() != null) {
                    if (response.body().success) {
                        if (response.body().data != null) {
                            if ("ok".equals(response.body().data.getAck())) {
                                tvVentilationStatus.setText("抓图中");
                            } else if ("fail".equals(response.body().data.getAck())) {
                                setReset();
                                tos("抓图失败");
                            }
                        }
                    } else {
                        setReset();
                    }
                }
            }


            @Override
            public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                setReset();
            }
        });
    }


    /**
     * Loads the latest stored image into the preview and makes it the only list entry; null data
     * shows the default drawable, and errors leave the preview as it is.
     */
    private void getImgList() {
        OkGo.<BaseModel<ImgBean>>get("https://api.iot-agri.example/" + ApiConstant.ACTION_GET_FILE_DEVICE_CONTROL_FACILITYING + sn).tag(this).execute(new MyCallback<BaseModel<ImgBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<ImgBean>> response) {
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() != null && response.body().success) {
                    if (response.body().data != null) {
                        list.clear();
                        list.add(response.body().data.getImageUrl());
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.bg_wait_land)
                                .fallback(R.drawable.bg_default_land)
                                .error(R.drawable.bg_err_land);
                        Glide.with(VentilationControllerActivity.this)
                                .load(response.body().data.getImageUrl()).apply(options)
                                .into(rimgVentilationController);
                    } else {
                        rimgVentilationController.setImageResource(R.drawable.bg_default_land);
                    }

                }
            }

            @Override
            public void onMyError(Response<BaseModel<ImgBean>> response) {
            }
        });
    }


    /**
     * Posts an empty JSON body to the control endpoint with sn, Act, Mode, PPos, LastPPos and Cur
     * as path segments; Max is not sent and only picks the status label. Example: SetAct(sn, 1, 0,
     * 70, 40, 100, 0) ends the URL in sn/1/0/70/40/0.
     */
    private void SetAct(String sn, int Act, int Mode, int PPos, int LastPPos, int Max ,int Cur) {
        HashMap<String, String> map = new HashMap<>();

        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.iot-agri.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL + sn + "/" + Act + "/" + Mode + "/" + PPos + "/" + LastPPos+ "/" + Cur).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() != null) {
                    if (response.body().success) {
                        if (response.body().data != null) {
                            // An "ok" ack records the run. Pause sets status 0 and clears isFlag
                            // but does not call setReset, so the buttons setStatus(0) disabled
                            // stay disabled until a cmd 5 push resets them. Open and close store
                            // status, target and last position, start the animation, and label a
                            // full run when the target is 0 or Max.
                            if ("ok".equals(response.body().data.getAck())) {
                                if (Act == 0) {
                                    status = 0;
                                    tvVentilationStatus.setText("暂停中");
                                    isFlag = false;

                                } else if (Act == 2) {
                                    seekBarVentilationControllerCurrent.setEnabled(onClickable);
                                    status = 2;
                                    ppos = PPos;
                                    lastPos = LastPPos;
                                    isFlag = true;
                                    startPbAnimation();
                                    if (PPos == 0) {
                                        tvVentilationStatus.setText("全关中");
                                    } else {
                                        tvVentilationStatus.setText("关闭中");
                                    }
                                } else if (Act == 1) {
                                    status = 1;
                                    ppos = PPos;
                                    lastPos = LastPPos;
                                    isFlag = true;
                                    startPbAnimation();
                                    if (PPos == Max) {
                                        tvVentilationStatus.setText("全开中");
                                    } else {
                                        tvVentilationStatus.setText("开启中");
                                    }
                                }
                            } else if ("fail".equals(response.body().data.getAck())) {
                                setReset();
                                tos("控制失败");
                            }
                            else if ("0".equals(response.body().data.getAck())) {
                                setReset();
                            }

                            else if ("1".equals(response.body().data.getAck())) {
                                tos("设备已被控制");
                                setStatus(1);
                                tvVentilationStatus.setText("开启中");
                            }

                            else if ("2".equals(response.body().data.getAck())) {
                                tos("设备已被控制");
                                setStatus(2);
                                tvVentilationStatus.setText("关闭中");
                            }

                             else if ("fail".equals(response.body().data.getAck())) {
                                setReset();
                                tos("控制执行中,请稍后再试");
                            }


                        } else {
                            setReset();
                            tos("控制失败");
                        }
                    } else {
                        setReset();
                        tos("控制失败");
                    }
                }
            }

            @Override
            public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                setReset();
                tos("控制失败");
            }
        });
    }

    /**
     * Used by submit: for direction 1 or 2 it disables submit, open and close, keeps stop enabled
     * and shows the sending text; any other value changes nothing.
     */
    private void setButtonStatus(int status) {
        if (status == 1) {
            btVentilationControllerSubmit.setClickable(onClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationStatus.setText("发送开启");
            tvVentilationStop.setClickable(clickable);
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_stop), null, null);
            tvVentilationOpen.setClickable(onClickable);
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
            tvVentilationClose.setClickable(onClickable);
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
        } else if (status == 2) {
            btVentilationControllerSubmit.setClickable(onClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationStatus.setText("发送关闭");
            tvVentilationStop.setClickable(clickable);
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_stop), null, null);
            tvVentilationOpen.setClickable(onClickable);
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
            tvVentilationClose.setClickable(onClickable);
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
        }

    }


    /**
     * Returns every control to the idle state: animation stopped, status text idle, seek bar and
     * all buttons enabled with their default icons, and the submit label restored. Runs after
     * failures and completion pushes.
     */
    public void setReset() {
        stopPbAnimation();
        tvVentilationStatus.setText("暂无");
        seekBarVentilationControllerCurrent.setEnabled(clickable);
        tvVentilationStop.setClickable(clickable);
        tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_stop), null, null);

        tvVentilationOpen.setClickable(clickable);
        tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_open), null, null);

        tvVentilationClose.setClickable(clickable);
        tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_close), null, null);

        tvVentilationScreenshot.setClickable(clickable);
        tvVentilationScreenshot.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_screenshot), null, null);

        btVentilationControllerSubmit.setClickable(clickable);
        btVentilationControllerSubmit.setBackgroundResource(R.drawable.selector_controller_button);
        btVentilationControllerSubmit.setText("提交");
    }

    /**
     * Shows the pending action before the ack arrives. 0 disables all four buttons, while 1 and 2
     * disable open, close and submit but keep stop enabled. Other values return before touching
     * anything, including the submit label; getStatusData passes the act value straight in.
     */
    public void setStatus(int status) {
        if (status == 0) {//暂停
            tvVentilationStop.setClickable(onClickable);
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_stop), null, null);
            tvVentilationStatus.setText("发送暂停");
            tvVentilationOpen.setClickable(onClickable);
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
            tvVentilationClose.setClickable(onClickable);
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
            btVentilationControllerSubmit.setClickable(onClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
        } else if (status == 1) {//全开
            tvVentilationOpen.setClickable(onClickable);
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
            tvVentilationStatus.setText("发送全开");
            tvVentilationStop.setClickable(clickable);
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_stop), null, null);
            tvVentilationClose.setClickable(onClickable);
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
            btVentilationControllerSubmit.setClickable(onClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
        } else if (status == 2) {//全关
            tvVentilationClose.setClickable(onClickable);
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
            tvVentilationStatus.setText("发送全关");
            tvVentilationOpen.setClickable(onClickable);
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
            tvVentilationStop.setClickable(clickable);
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_stop), null, null);
            btVentilationControllerSubmit.setClickable(onClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
        } else {
            return;
        }
        btVentilationControllerSubmit.setText("提交");
    }


    /**
     * Empty override.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Orientation callback from NetVideoFragment; this screen does not react to it.
     */
    @Override
    public void phoneLandscape(boolean isTag) {

    }
}
