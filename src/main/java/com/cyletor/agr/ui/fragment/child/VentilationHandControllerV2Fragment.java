/*
 * Shows and controls one ventilation motor, identified by sn, together with its temperature,
 * humidity, camera image and optional live video. At start it loads the stored control state and
 * the advanced settings, then draws the position ppos out of psize on a slider and a circular
 * progress. Each stop, open, close or slider command first goes through getAct, which checks the
 * device's last operation, and then through SetAct, which posts the command and updates the status
 * text. Live updates arrive as EventBus PostNettyModel events filtered by sn; they patch the
 * shared data model in place and redraw it through setView. setReset, setStatus and
 * setButtonStatus are the places that switch the clickability and backgrounds of the controls.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.Listener.MotorAlarmsChangedListener;
import com.cyletor.agr.Listener.VentilationAdvancedListener;
import com.cyletor.agr.Listener.VentilationSettingV2Listener;
import com.cyletor.agr.Listener.WarningMessageListener;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AllDeviceActModel;
import com.cyletor.agr.model.AlrmlstBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.ExtBean;
import com.cyletor.agr.model.ImgBean;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.VentilationV2SettingModel;
import com.cyletor.agr.model.VoBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MathUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.AddDehumiDialog;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.MyCircleProgress;
import com.cyletor.agr.view.RoundImageView;
import com.cyletor.agr.view.mySeekBar.MyCustomBubbleSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通风机控制， 版本2， 有数据与预警短信的回调接口
 */

public class VentilationHandControllerV2Fragment extends BaseFragment implements NetVideoFragment.OnConfigurationChangeListener, VentilationSettingV2Listener.OnIsSettingListener, MotorAlarmsChangedListener.OnMotorAlarmsChangedListener {
    /**
     * Full temperature and humidity panel. isVisibleLocal and the status-text click always set it
     * to the opposite visibility of tvVentilationamMinValue, so exactly one of the two is shown.
     */
    @BindView(R.id.ll_ventilation_value)
    LinearLayout llVentilationValue;
    @BindView(R.id.tv_ventilation_hum_value)
    TextView tvVentilationHumValue;
    @BindView(R.id.tv_ventilation_tem_value)
    TextView tvVentilationTemValue;
    /**
     * Compact one-line summary that setView builds from the texts of the temperature and humidity
     * views, so it shows the same values or placeholders.
     */
    @BindView(R.id.tv_ventilation_min_value)
    TextView tvVentilationamMinValue;
    @BindView(R.id.tv_ventilation_status)
    TextView tvVentilationStatus;
    /**
     * Screenshot button. It becomes unclickable and gray while a capture request is pending, and
     * only setReset makes it clickable again.
     */
    @BindView(R.id.tv_ventilation_screenshot)
    TextView tvVentilationScreenshot;
    /**
     * Thumbnail of the latest camera image. Tapping it opens a viewer over the captured image
     * list.
     */
    @BindView(R.id.rimg_ventilation_controller)
    RoundImageView rimgVentilationController;
    @BindView(R.id.tv_ventilation_controller_current)
    TextView tvVentilationControllerCurrent;
    /**
     * Slider whose range is rebuilt in setView as 0..psize with progress ppos. The submit button
     * compares its progress with ppos to choose opening or closing.
     */
    @BindView(R.id.seekBar_ventilation_controller_current)
    MyCustomBubbleSeekBar seekBarVentilationControllerCurrent;
    @BindView(R.id.tv_ventilation_controller_max)
    TextView tvVentilationControllerMax;
    /**
     * Toggles the video layout; loadVideoModel also follows its checked state when deciding the
     * final layout visibility.
     */
    @BindView(R.id.rb_video_selected)
    CheckBox ckVideo;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;

    @BindView(R.id.video_frame)
    FrameLayout videoFrame;

    @BindView(R.id.tv_ventilation_open)
    TextView tvVentilationOpen;
    @BindView(R.id.tv_ventilation_stop)
    TextView tvVentilationStop;
    @BindView(R.id.tv_ventilation_close)
    TextView tvVentilationClose;
    @BindView(R.id.bt_ventilation_controller_submit)
    Button btVentilationControllerSubmit;
    /**
     * Circular progress that shows the motor position as a fraction of psize; getSettingData also
     * sets an overlap edge on it.
     */
    @BindView(R.id.circle_progress)
    MyCircleProgress circleProgress;
    /**
     * Dehumidify button. A gray background marks dehumidifying as requested or active; setReset
     * and a zero dehum setting turn it back to white.
     */
    @BindView(R.id.tv_ventilation_arefaction)
    TextView tvVentilationaRefaction;

    private String name;
    /**
     * Device serial from the arguments. It is appended to every request URL and compared with each
     * EventBus message, so only this device's events are handled.
     */
    private String sn;
    private int type;
    /**
     * Runs the delayed refreshes. onDestroy sets it to null, so Delayed does nothing after that
     * point.
     */
    private Handler handler = new Handler();
    /**
     * Captured image URLs. getImgList resets the list to the one stored image, and each capture
     * result from EventBus is appended at the end.
     */
    private List<String> list = new ArrayList<>();
    /**
     * getData and getStatusData set this flag just before setView, so setView loads the video once
     * per fetched model and then clears it.
     */
    private boolean isVideoShow = false;
    private Runnable runnable;
    /**
     * Latest device model. getData and getStatusData replace it; EventBus events patch its inner
     * DataBean in place. onViewClicked needs it to be non-null.
     */
    private DeviceModel data;
    private Gson gson = new Gson();
    /**
     * Named booleans that are passed to setClickable and setEnabled, so the calls read as enable
     * or disable.
     */
    private boolean clickable=true;
    private boolean unClickable=false;
    private boolean isDelay=false;
    /**
     * 1 while dehumidifying is reported. It is set from the settings and the humi event, and
     * cleared on any "ok" control acknowledgement.
     */
    private int dehum;
    /**
     * Last motor action (0 stop, 1 open, 2 close), taken from the stored state or from a
     * successful SetAct acknowledgement.
     */
    private int status;
    private View mView;
    /**
     * Singleton whose wmListener receives the warning text built in setView; an empty string
     * clears it.
     */
    private WarningMessageListener myListener;
    /**
     * Singleton whose wmListener receives the advanced settings model, or null when loading it
     * fails.
     */
    private VentilationAdvancedListener myAdvancedListener;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_v2_ventilation_hand_controller, null);
        return mView;
    }

    /**
     * The argument keys written here are read back in onInitIntent, so the fragment must be
     * created through this factory.
     */
    public static VentilationHandControllerV2Fragment newInstance(String name, String sn, int type) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("sn", sn);
        args.putInt("type", type);
        VentilationHandControllerV2Fragment fragment = new VentilationHandControllerV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitIntent() {
        // Requires the bundle set by newInstance; getArguments is used without a null check.
        name = getArguments().getString("name");
        sn = getArguments().getString("sn");
        type = getArguments().getInt("type");
    }

    @Override
    protected void onInitData() {
        // getStatusData falls back to getData when no stored state exists or the request fails, so
        // the live data is fetched in that case. getSettingData runs independently of both.
        before();
        getStatusData();//开始时获取存储的控制状态
        getSettingData();//获取高级设置的状态
    }

    @Override
    protected void onInitView() {
        // EventBus rejects registering the same subscriber twice, so the guard keeps a repeated
        // onInitView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        myListener = WarningMessageListener.getInstance();
        myAdvancedListener = VentilationAdvancedListener.getInstance();

        // Only the visibility and label of the video layout change here. The video fragment itself
        // stays attached, whatever the checkbox state.
        ckVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckVideo.setText("切换数据");
                    videoLayout.setVisibility(View.VISIBLE);
                    videoLayout.setAnimation(AnimationUtils.makeInAnimation(mContext, true));
                } else {
                    ckVideo.setText("切换直播");
                    videoLayout.setVisibility(View.GONE);
                    videoLayout.setAnimation(AnimationUtils.makeOutAnimation(mContext, false));

                }
            }
        });
        // Registers this fragment as the single callback of each singleton; onDestroy sets both
        // back to null.
        VentilationSettingV2Listener.getInstance().setOnIsSettingListener(this);
        MotorAlarmsChangedListener.getInstance().setOnActivityDataChangedListener(this);
        isVisibleLocal();
    }


    /**
     * Picks the panel from the display height in pixels. For example, 1080x1920 gives y = 1920,
     * which is above 1440, so the full panel is shown; 720x1280 gives y = 1280, so the compact
     * summary is shown.
     */
    public void isVisibleLocal() {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        if (point.y > 1440) {
            llVentilationValue.setVisibility(View.VISIBLE);
            tvVentilationamMinValue.setVisibility(View.GONE);
        } else {
            llVentilationValue.setVisibility(View.GONE);
            tvVentilationamMinValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 电机预警变化时延时刷新界面信息
     */
    @Override
    public void onMotorAlarmsChanged() {
        Delayed();
    }

    @Override
    public void phoneLandscape(boolean hasLandscape) {
    }

    /**
     * Puts a NetVideoFragment for the URL into the video frame when a URL exists.
     * commitAllowingStateLoss lets the replace run even after the fragment state has been saved.
     */
    private void loadVideoModel(VoBean data) {
        if (data!=null&&MyTextUtils.isNotNull(data.getUrl())) {
            RecommendVideosModel model = new RecommendVideosModel();
            model.setReleaseInformation(data.getUrl());
            NetVideoFragment frageVst = NetVideoFragment.newInstance(model);
            getFragmentManager().beginTransaction().replace(R.id.video_frame, frageVst).commitAllowingStateLoss();
            videoLayout.setVisibility(View.VISIBLE);
            ckVideo.setVisibility(View.VISIBLE);
            videoFrame.setAnimation(AnimationUtils.makeInAnimation(mContext, true));
        }else {
            videoLayout.setVisibility(View.GONE);
            ckVideo.setVisibility(View.GONE);
        }
        // This final step overrides the visibility set above. The layout stays shown only while
        // the checkbox is checked, even when the checkbox itself was just hidden.
        if (ckVideo.isChecked()){
            videoLayout.setVisibility(View.VISIBLE);
        }else {
            videoLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rimg_ventilation_controller, R.id.tv_ventilation_arefaction, R.id.tv_ventilation_screenshot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rimg_ventilation_controller:
                // A null or empty list opens nothing, for example before getImgList or any capture
                // has filled it.
                if (list != null && list.size() > 0) {
                    // Shows a reversed copy of the stored list, so newest captures, which are
                    // appended at the end, come first. The stored list keeps its order.
                    List<String> shown = new ArrayList<>(list);
                    Collections.reverse(shown);
                    ImgViewpagerDialog circleDialog = new ImgViewpagerDialog(mContext, shown);
                    circleDialog.show();
                }
                break;
            case R.id.tv_ventilation_arefaction:
                // The dehumidify dialog returns psize, ptime and ratio as strings. The mode sent
                // is 1 when ratio parses to 0, and 0 otherwise; for example, ratio "0" gives mode
                // 1 and "30" gives mode 0. Integer.parseInt throws on text that is not a number.
                new AddDehumiDialog.Builder(getActivity(), "除湿")
                        .setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCommitButton(new AddDehumiDialog.Builder.OnMyClickListener() {
                            @Override
                            public void onClick(AddDehumiDialog dialog, String psize, String ptime, String ratio) {
                                dialog.dismiss();
                                setDehumi(psize, ptime, ratio, Integer.parseInt(ratio) == 0 ? 1 : 0);

                            }
                        })
                        .create().show();
                break;

            case R.id.tv_ventilation_screenshot:
                // The screenshot button stays gray and unclickable until setReset, which runs
                // after a capture result, a failure ack or an error.
                tvVentilationScreenshot.setBackgroundResource(R.drawable.shape_round_corner_gray6);
                tvVentilationScreenshot.setClickable(unClickable);
                tvVentilationStatus.setText("发送抓图");
                getCapImg();
                break;
        }
    }

    /**
     * Refreshes the live data 2000 ms later. Each call replaces the runnable field; onDestroy
     * removes every pending one.
     */
    private void Delayed(){
                // After onDestroy the handler is null, so motor alarm callbacks that arrive late
                // do not schedule a fetch.
                if (handler==null) return;
                runnable =new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                };
                handler.postDelayed(runnable,2000);
    }

    @Override
    public void onDestroy() {
        // The pending refreshes are removed, the listener singletons cleared and the handler
        // dropped after unregistering from EventBus.
        super.onDestroy();
        data=null;
        EventBus.getDefault().unregister(this);
        VentilationSettingV2Listener.getInstance().setOnIsSettingListener(null);
        MotorAlarmsChangedListener.getInstance().setOnActivityDataChangedListener(null);
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }

    /**
     * Tapping the status text swaps the full panel and the compact summary, keeping the same
     * one-of-two rule as isVisibleLocal.
     */
    @OnClick(R.id.tv_ventilation_status)
    public void onClick() {
        if (llVentilationValue.getVisibility()== View.VISIBLE){
            llVentilationValue.setVisibility(View.GONE);
            tvVentilationamMinValue.setVisibility(View.VISIBLE);
        }else {
            llVentilationValue.setVisibility(View.VISIBLE);
            tvVentilationamMinValue.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until data holds the full DeviceModel, DataBeanX and ExtBean chain. mode, ppos
     * and psize come from the stored DataBean, and every case passes percent 0.
     */
    @OnClick({R.id.tv_ventilation_open, R.id.tv_ventilation_close, R.id.tv_ventilation_stop, R.id.bt_ventilation_controller_submit})
    public void onViewClicked(View view) {
        if (data==null)return;
        DeviceModel.DataBeanX data1 = data.getData();
        if (data1==null)return;
        ExtBean ext = data1.getExt();
        if (ext==null)return;
        DataBean data2 = ext.getData();
        switch (view.getId()) {
            case R.id.tv_ventilation_stop:
                // Stop sends the current slider progress as the target position, with act 0.
                getAct(1, sn, 0, data2.getMode(), seekBarVentilationControllerCurrent.getProgress(), data2.getPpos(), data2.getPsize(), 0);
                break;
            case R.id.tv_ventilation_open:
                // Open sends psize as the target position, with act 1, so the motor goes fully
                // open.
                getAct(1, sn, 1, data2.getMode(), data2.getPsize(), data2.getPpos(), data2.getPsize(), 0);
                break;
            case R.id.tv_ventilation_close:
                // Close sends 0 as the target position, with act 2, so the motor goes fully
                // closed.
                getAct(1, sn, 2, data2.getMode(), 0, data2.getPpos(), data2.getPsize(), 0);
                break;
            case R.id.bt_ventilation_controller_submit:
                // Example: with ppos 30, a slider at 50 sends act 2-type submit with act 1, mode
                // 0, pos 50, lastPos 30; a slider at 10 sends act 2 instead. The buttons first
                // take the opening or closing look from setButtonStatus.
                if (seekBarVentilationControllerCurrent.getProgress()!= data2.getPpos()){
                    if (seekBarVentilationControllerCurrent.getProgress()> data2.getPpos()){
                        setButtonStatus(1);
                        getAct(2, sn, 1, 0, seekBarVentilationControllerCurrent.getProgress(), data2.getPpos(), data2.getPsize(), 0);
                    }else {
                        setButtonStatus(2);
                        getAct(2, sn, 2, 0, seekBarVentilationControllerCurrent.getProgress(), data2.getPpos(), data2.getPsize(),0);
                    }
                }else {
                    // An equal slider and position means nothing needs to move, so only a toast is
                    // shown and no request is sent.
                    tos("请确定您要打开或关闭多少");
                }
                break;
        }
    }

    /**
     * Redraws every value from the model. The video is loaded first, so it still loads when the
     * inner data is missing and the method returns early before touching the values.
     */
    public void setView(DeviceModel data) {
        KLog.e(data.toString());
        if (isVideoShow) {
            loadVideoModel(data.getVo());
            isVideoShow = false;
        }
        DeviceModel.DataBeanX data1 = data.getData();
        if (data1==null)return;
        ExtBean ext = data1.getExt();
        if (ext==null)return;
        DataBean data2 = ext.getData();
        if (data2==null)return;

        // Type 2 means alarms. The alarm list is joined into one comma-separated text; any other
        // type sends an empty string so the receiver clears old warnings.
        if (data2.getType() == 2) {
            //发送预警信息
            List<AlrmlstBean> alrmlst = data2.getAlrmlst();
            String strWarn = "";
            if (alrmlst != null && alrmlst.size() > 0) {
                for (int i = 0; i < alrmlst.size(); i++) {
                    if (i != 0) {
                        strWarn = strWarn + ",";
                    }
                    // Element 0 of the returned array is written before the alarm's value and
                    // element 1 after it. ovld uses the current, htmp the temperature and hhum the
                    // humidity; other codes add only element 0. Example: ovld then htmp gives
                    // label, cur, suffix, a comma, then label, at, suffix.
                    String[] alarm = DeviceType.getAlarm(alrmlst.get(i).getAlarm());
                    strWarn = strWarn + alarm[0];
                    if (alrmlst.get(i).getAlarm().equals("ovld")) {
                        strWarn = strWarn + alrmlst.get(i).getCur() + alarm[1];
                    } else if (alrmlst.get(i).getAlarm().equals("htmp")) {
                        strWarn = strWarn + alrmlst.get(i).getAt() + alarm[1];
                    } else if (alrmlst.get(i).getAlarm().equals("hhum")) {
                        strWarn = strWarn + alrmlst.get(i).getAh() + alarm[1];
                    }
                }
                // A type 2 model with an empty or null alarm list sends nothing, so the previous
                // warning text stays.
                if (myListener != null && myListener.wmListener != null) {
                    WarningMessageListener.OnWMListener listener = myListener.wmListener;
                    listener.onWMessage(strWarn);
                }
            }
        } else {
            if (myListener != null && myListener.wmListener != null) {
                WarningMessageListener.OnWMListener listener = myListener.wmListener;
                listener.onWMessage("");
            }
        }
        // A missing value shows the "- -" placeholder. The summary below concatenates these view
        // texts, so it shows the placeholders too.
        tvVentilationHumValue.setText(data2.getAh() == null ? "- -" : data2.getAh());
        tvVentilationTemValue.setText(data2.getAt() == null ? "- -" : data2.getAt());
        tvVentilationamMinValue.setText(tvVentilationTemValue.getText() + "℃ | " + tvVentilationHumValue.getText() + "%");
        tvVentilationControllerMax.setText(data2.getPsize() + "");
        // The slider config is rebuilt on every call, so a new psize from the server changes its
        // range right away.
        seekBarVentilationControllerCurrent.getConfigBuilder().max(data2.getPsize()).min(0).progress(data2.getPpos()).sectionTextPosition(2).build();
        // The value passed is the fraction returned by MathUtil.div for ppos over psize, and ppos
        // is passed as the displayed number.
        circleProgress.setValue(0, 100, MathUtil.div(data2.getPpos(), data2.getPsize()), data2.getPpos());
        // At full open the open button is disabled; when fully closed the close button is. With
        // psize 0 and ppos 0 only the first branch runs, so open is disabled and close is left as
        // it was.
        if (data2.getPpos()==data2.getPsize()){
            tvVentilationOpen.setClickable(unClickable);
            tvVentilationOpen.setBackgroundResource(R.drawable.shape_round_corner_20_transparent);
        }else if (data2.getPpos()==0){
            tvVentilationClose.setClickable(unClickable);
            tvVentilationClose.setBackgroundResource(R.drawable.shape_round_corner_20_transparent);
        }

    }




    /**
     * Runs on the main thread for messages whose sn matches this device. cmd 3 carries a captured
     * image, 5 a device state change, 6 a control reply that triggers getStatusData, and 8 the
     * dehumidify state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel nettyModel) {
        if (nettyModel != null) {
            if (nettyModel.getNettyCmd() != null && nettyModel.getNettyCmd().getSn() != null) {
                if (nettyModel.getNettyCmd().getSn().equals(sn)) {
                    if (nettyModel.getNettyCmd().getCmd() == 3) {
                        //返回抓图图片
                        tvVentilationStatus.setText("抓图成功");
                        setReset();
                        // The URL is appended at the end, so the reversed copy in the viewer shows
                        // this newest image first.
                        list.add(nettyModel.getNettyCmd().getImagesUrl());
                        Glide.with(mContext).load(nettyModel.getNettyCmd().getImagesUrl()).into(rimgVentilationController);
                    } else if (nettyModel.getNettyCmd().getCmd() == 5) {
                        //设备状态改变
                        NettyDeviceBean nettyDeviceBean = gson.fromJson(nettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                        // A type 1 "cmpl" operation means the command finished. The controls are
                        // reset, then ppos is patched, and temperature and humidity are patched
                        // only when both arrive together.
                        if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {

                            setReset();
                            if (data==null)return;
                            DeviceModel.DataBeanX data1 = data.getData();
                            if (data1==null)return;
                            ExtBean ext = data1.getExt();
                            if (ext==null)return;
                            DataBean data2 = ext.getData();
                            if (data2==null)return;
                            data2.setPpos(nettyDeviceBean.getPpos());
                            if (nettyDeviceBean.getAh() != null && nettyDeviceBean.getAt() != null) {
                                data2.setAh(nettyDeviceBean.getAh());
                                data2.setAt(nettyDeviceBean.getAt());
                            }
                            setView(data);
                        } else if (nettyDeviceBean.getType() == 1 && "humi".equals(nettyDeviceBean.getOptr()) && "remt".equals(nettyDeviceBean.getOpmd())) {
                            //除湿中
                            dehum=1;
                            // dehum was set to 1 just above. Only the status text changes; the
                            // values are not redrawn.
                            tvVentilationStatus.setText("除湿中");

                        } else {
                            // Other type 1 operations patch and redraw the values without
                            // setReset, so the buttons keep the disabled state set when the
                            // command was sent.
                            if (nettyDeviceBean.getType() == 1) {
                                //刷新界面
                                if (data==null)return;
                                DeviceModel.DataBeanX data1 = data.getData();
                                if (data1==null)return;
                                ExtBean ext = data1.getExt();
                                if (ext==null)return;
                                DataBean data2 = ext.getData();
                                if (data2==null)return;
                                data2.setPpos(nettyDeviceBean.getPpos());
                                if (nettyDeviceBean.getAh() != null && nettyDeviceBean.getAt() != null) {
                                    data2.setAh(nettyDeviceBean.getAh());
                                    data2.setAt(nettyDeviceBean.getAt());
                                }
                                setView(data);
                            } else if (nettyDeviceBean.getType() == 0) {
                                //刷新状态
                                if (!getActivity().isFinishing()) {
                                    // Type 0 resets the controls only while the activity is not
                                    // finishing, and the redraw below is also skipped when it is
                                    // finishing.
                                    setReset();
                                    if (status == 1) {
                                        nettyDeviceBean.getPpos();
                                        nettyDeviceBean.getPsize();
                                    } else if (status == 2 && nettyDeviceBean.getPpos() == 0) {
                                        status = 2;
                                    }
                                }
                                if (data==null)return;
                                DeviceModel.DataBeanX data1 = data.getData();
                                if (data1==null)return;
                                ExtBean ext = data1.getExt();
                                if (ext==null)return;
                                DataBean data2 = ext.getData();
                                if (data2==null)return;
                                data2.setPpos(nettyDeviceBean.getPpos());
                                if (nettyDeviceBean.getAh() != null && nettyDeviceBean.getAt() != null) {
                                    data2.setAh(nettyDeviceBean.getAh());
                                    data2.setAt(nettyDeviceBean.getAt());
                                }
                                if (getActivity().isFinishing())return;
                                setView(data);
                            } else if (nettyDeviceBean.getType() == 2) {
                                //预警
                                if (data==null)return;
                                DeviceModel.DataBeanX data1 = data.getData();
                                if (data1==null)return;
                                ExtBean ext = data1.getExt();
                                if (ext==null)return;
                                DataBean data2 = ext.getData();
                                if (data2==null)return;
                                // Marks the model as alarm type and copies the alarm list and
                                // count, so setView builds and sends the warning text from them.
                                data2.setType(nettyDeviceBean.getType());
                                if (data!=null){
                                    data.getData().getExt().getData().setAlrmlcn(nettyDeviceBean.getAlrmlcn());
                                    data.getData().getExt().getData().setAlrmlst( nettyDeviceBean.getAlrmlst());
                                }
                                setView(data);
                            }

                        }
                    } else if (nettyModel.getNettyCmd().getCmd() == 6) {
                        //返回控制指令
                        getStatusData();
                    } else if (nettyModel.getNettyCmd().getCmd() == 8) {
                        //返回除湿状态
                        NettyDeviceBean nettyDeviceBean = gson.fromJson(nettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                        // A dehum value of 0 resets the controls, which also whitens the
                        // dehumidify button. Any other value grays the button and shows the
                        // dehumidifying text.
                        if (nettyDeviceBean.getDehum() == 0) {
                            setReset();
                        }else {
                            tvVentilationaRefaction.setBackgroundResource(R.drawable.shape_round_corner_gray6);
                            tvVentilationStatus.setText("除湿中");
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新界面信息
     */
    private void getData() {
        // Posts an empty JSON body. A successful response replaces data and sets isVideoShow so
        // setView reloads the video; an error shows a toast asking the user to leave and re-enter
        // the screen. Delayed and the getStatusData fallbacks call it.
        HashMap<String, Object> params = new HashMap<>();
        OkGo.<BaseModel<DeviceModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_DATA + sn)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<DeviceModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success && response.body().data != null) {
                                // The new model is stored before drawing, so later button clicks
                                // and EventBus patches work on this response.
                                data = response.body().data;
                                isVideoShow = true;
                                setView(data);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                        after();
                        tos("请退出重新进入此界面");
                    }
                });
    }


    /**
     * 获取存储的通风机状态信息
     */
    private void getStatusData() {
        // Uses the stored control record only when it is successful and has a humidity value;
        // otherwise, or on error, it falls back to getData.
        OkGo.<BaseModel<DeviceModel>>get("https://api.device-cloud.example/" + ApiConstant.ACTION_GET_DEVICE_CONTROL_DATA + sn)
                .tag(this).execute(new MyCallback<BaseModel<DeviceModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                KLog.e("11" + response.body());
                if (response.body() != null && response.body().success && response.body().data != null && response.body().data.getAh() != null) {
                    // An act of 0 also starts a live fetch. The skeleton below is drawn right away
                    // and is replaced when getData returns.
                    if (response.body().data.getAct() == 0) {
                        getData();
                    }
                    after();
                    // Builds the DeviceModel, DataBeanX, ExtBean and DataBean chain that setView
                    // and onViewClicked walk. The stored pos becomes ppos, and the monitor URL
                    // becomes the video URL.
                    DeviceModel deviceModel= new DeviceModel();
                    VoBean vo= new VoBean();
                    vo.setUrl(response.body().data.getMonitorUrl());
                    deviceModel.setIe(sn);
                    DeviceModel.DataBeanX dataBeanX= new DeviceModel.DataBeanX();
                    ExtBean extBean= new ExtBean();
                    DataBean dataBean= new DataBean();
                    dataBean.setAh(response.body().data.getAh());
                    dataBean.setAt(response.body().data.getAt());
                    dataBean.setPpos(response.body().data.getPos());
                    dataBean.setPsize(response.body().data.getPsize());
                    deviceModel.setData(dataBeanX);
                    deviceModel.setVo(vo);
                    dataBeanX.setExt(extBean);
                    extBean.setData(dataBean);
                    data=deviceModel;
                    status= response.body().data.getAct();
                    // The slider stays disabled until setReset or a close acknowledgement in
                    // SetAct enables it.
                    seekBarVentilationControllerCurrent.setEnabled(false);
                    // setStatus locks the buttons for the stored act; the status text it writes is
                    // replaced by the branch just after.
                    setStatus(response.body().data.getAct());
                    if (response.body().data.getAct()==1){
                        tvVentilationStatus.setText("开启中");
                    }else if (response.body().data.getAct()==2){
                        tvVentilationStatus.setText("关闭中");
                    }else {
                        tvVentilationStatus.setText("暂无");
                    }
                    isVideoShow = true;
                    setView(data);
                } else {
                    getData();
                }
            }

            @Override
            public void onMyError(Response response) {
                getData();
            }
        });
    }


    /**
     * 获取截图
     */
    private void getCapImg() {
        // Posts an empty body. An "ok" ack only means the capture started; the image arrives later
        // as an EventBus cmd 3. A "fail" ack, an unsuccessful response or an error resets the
        // controls.
        HashMap<String, Object> params = new HashMap<>();
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_TAKEPHOTO + sn)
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
                    public void onMyError(Response response) {
                        setReset();
                    }
                });
    }


    /**
     * 获取存储的图片列表中的一张截图
     */
    private void getImgList() {
        // A successful response replaces the list with the single stored image. Glide shows the
        // placeholder while loading, the fallback for a null URL and the error drawable on
        // failure; no data shows the default drawable, and errors are ignored.
        OkGo.<BaseModel<ImgBean>>get("https://api.device-cloud.example/" + ApiConstant.ACTION_GET_FILE_DEVICE_CONTROL_FACILITYING + sn)
                .tag(this).execute(new MyCallback<BaseModel<ImgBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<ImgBean>> response) {
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (!response.body().success) return;
                    if (response.body().data != null) {
                        list.clear();
                        list.add(response.body().data.getImageUrl());
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.bg_wait_land)
                                .fallback(R.drawable.bg_default_land)
                                .error(R.drawable.bg_err_land);
                        Glide.with(mContext).load(response.body().data.getImageUrl()).apply(options).into(rimgVentilationController);

                    } else {
                        rimgVentilationController.setImageResource(R.drawable.bg_default_land);
                    }
                }
            }

            @Override
            public void onMyError(Response response) {

            }
        });
    }

    /**
     * 发送除湿控制
     */
    private void setDehumi(String size, String time, String measure, int mode) {
        // The body carries ie, mode and the three dialog strings as given. On an "ok" ack the
        // dehumidify button turns gray until setReset or an EventBus cmd 8 changes it.
        Map<String, Object> params = new HashMap<>();
        params.put("ie", sn);
        params.put("mode", mode);
        params.put("psize", size);
        params.put("ptime", time);
        params.put("ratio", measure);
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_DEHUMI)
                .tag(this).upJson(new JSONObject(params)).execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (!response.body().success) {
                        tos("除湿控制超时");
                        return;
                    }
                    if (response.body().data != null) {
                        if ("ok".equals(response.body().data.getAck())) {
                            tvVentilationStatus.setText("发送除湿");
                            tvVentilationaRefaction.setBackgroundResource(R.drawable.shape_round_corner_gray6);
                        } else {
                            tos("除湿控制失败");
                        }
                    } else {
                        tos("除湿控制失败");
                    }

                } else {
                    tos("除湿控制失败");
                }
            }

            @Override
            public void onMyError(Response response) {
                setReset();
                tos("除湿控制失败");
            }
        });

    }


    /**
     * The command travels in the URL path as sn/act/mode/pos/lastPos/percent with an empty JSON
     * body. psize is not sent; it only chooses the full-open text here. Example: act 1 with pos
     * 100 and psize 100 gives the full-open text, while pos 60 gives the opening text.
     */
    private void SetAct(String sn, int act, int mode, int pos, int lastPos, int psize, int percent) {
        HashMap<String, Object> params = new HashMap<>();
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL + sn + "/" + act + "/" + mode + "/" + pos + "/" + lastPos + "/" + percent)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (!response.body().success) {
                                setReset();
                                tos("控制超时");
                                return;
                            }
                            if (response.body().data != null) {
                                if ("ok".equals(response.body().data.getAck())) {
                                    // Any accepted command ends the dehumidify state locally.
                                    dehum=0;
                                    if (act == 0) {
                                        status = 0;
                                        tvVentilationStatus.setText("暂停中");
                                    } else if (act == 1) {
                                        status = 1;
                                        if (pos == psize) {
                                            tvVentilationStatus.setText("全开中");
                                        } else {
                                            tvVentilationStatus.setText("开启中");
                                        }
                                    } else if (act == 2) {
                                        // Only a closing acknowledgement enables the slider again
                                        // here; the other actions leave it to setReset.
                                        seekBarVentilationControllerCurrent.setEnabled(clickable);
                                        status = 2;
                                        if (pos == 0) {
                                            tvVentilationStatus.setText("全关中");
                                        } else {
                                            tvVentilationStatus.setText("关闭中");
                                        }
                                    }
                                } else if ("fail".equals(response.body().data.getAck())) {
                                    setReset();
                                    tos("控制失败");
                                } else if ("0".equals(response.body().data.getAck())) {
                                    // An ack of "0" resets the controls without a toast. Acks "1"
                                    // and "2" mean the device is already under control, so the UI
                                    // takes the opening or closing state instead.
                                    setReset();
                                } else if ("1".equals(response.body().data.getAck())) {
                                    tos("设备已被控制");
                                    setStatus(1);
                                    tvVentilationStatus.setText("开启中");
                                } else if ("2".equals(response.body().data.getAck())) {
                                    tos("设备已被控制");
                                    setStatus(2);
                                    tvVentilationStatus.setText("关闭中");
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

                    @Override
                    public void onMyError(Response response) {
                        setReset();
                        tos("控制失败");
                    }
                });
    }

    /**
     * 高级设置变更后重新获取设置
     */
    @Override
    public void onSetting() {
        getSettingData();
    }

    /**
     * A phtm of 0 hides the screenshot button and the image; any other value shows them and loads
     * the stored image. overlap goes to both the slider and the circle, and dehum sets the
     * dehumidify button. The listener receives the model, or null on any failure.
     */
    private void getSettingData() {
            OkGo.<BaseModel<VentilationV2SettingModel>>get("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_V1_CONFIGDATA + sn)
                    .tag(this)
                    .execute(new MyCallback<BaseModel<VentilationV2SettingModel>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<VentilationV2SettingModel>> response) {
                            KLog.e("11" + response.body());
                            if (response.body() != null) {
                                if (!response.body().success || response.body().data == null) {
                                    if (myAdvancedListener != null && myAdvancedListener.wmListener != null) {
                                        myAdvancedListener.wmListener.onAdvancedMessage(null);
                                    }
                                    // The toast shows the server message for an unsuccessful
                                    // response or an empty body.
                                    tos(response.body().message);
                                } else {
                                    if (response.body().data.getPhtm() == 0) {
                                        tvVentilationScreenshot.setVisibility(View.GONE);
                                        rimgVentilationController.setVisibility(View.INVISIBLE);

                                    } else {
                                        tvVentilationScreenshot.setVisibility(View.VISIBLE);
                                        rimgVentilationController.setVisibility(View.VISIBLE);
                                        getImgList();
                                    }
                                    seekBarVentilationControllerCurrent.setCustom(response.body().data.getOverlap());
                                    circleProgress.setLapEge(MathUtil.div(response.body().data.getOverlap(), response.body().data.getPsize()));
                                    dehum=response.body().data.getDehum();
                                    // The white background means dehumidifying is idle, and the
                                    // gray one means it is active.
                                    tvVentilationaRefaction.setBackgroundResource(dehum==0?R.drawable.shape_round_corner_white5:R.drawable.shape_round_corner_gray6);
                                    if (dehum==1){
                                        tvVentilationStatus.setText("除湿中");
                                    }
                                    if (myAdvancedListener != null && myAdvancedListener.wmListener != null) {
                                        myAdvancedListener.wmListener.onAdvancedMessage(response.body().data);
                                    }
                                }
                            } else {
                                if (myAdvancedListener != null && myAdvancedListener.wmListener != null) {
                                    myAdvancedListener.wmListener.onAdvancedMessage(null);
                                }
                            }

                        }

                        @Override
                        public void onMyError(Response response) {
                            if (myAdvancedListener != null && myAdvancedListener.wmListener != null) {
                                myAdvancedListener.wmListener.onAdvancedMessage(null);
                            }
                        }
                    });
    }
    /**
     * Checks the device's last recorded operation before sending any command. The command goes out
     * only when that operation is "cmpl", "open", "close", "humi" or "stop". "self" means the
     * device is self-testing; any other value means someone else is controlling it, and the
     * command is dropped with a toast and the controls reset. Type 2 is a slider submit: the
     * buttons are set to the closing or opening look only when the target is exactly 0 or psize.
     * Type 1 is a stop/open/close button and uses act directly.
     */
    private void getAct(final int type, final String sn, final int act, final int mode, final int pos, final int lastpos, final int psize, final int percent) {

        // The body is {"ids": [sn]} built from the field, not the parameter. The local list hides
        // the image list field, so captured images are untouched.
        Map<String, Object> params = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(this.sn);
        params.put("ids", new JSONArray(list));
        OkGo.<BaseModel<List<AllDeviceActModel>>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_PLANT_POST_CONTROL_LASTOPERATES)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<List<AllDeviceActModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<AllDeviceActModel>>> response) {
                        KLog.e("11" + response.body());
                        if (response.body() != null && response.body().success) {
                            // Reads only the first entry, matching the single id that was sent.
                            String operate = response.body().data.get(0).getOperate();
                            KLog.e("operate = " + operate);
                            if ("cmpl".equals(operate) ||
                                    "open".equals(operate) ||
                                    "close".equals(operate) ||
                                    "humi".equals(operate) ||
                                    "stop".equals(operate)) {
                                if (type==2){
                                    if (seekBarVentilationControllerCurrent.getProgress()==0){
                                        setStatus(2);
                                    }else if (seekBarVentilationControllerCurrent.getProgress()==psize){
                                        setStatus(1);
                                    }
                                }else {
                                    setStatus(act);
                                }
                                SetAct(sn, act, mode, pos, lastpos, psize, percent);
                            } else if ("self".equals(operate)) {
                                setReset();
                                tos("设备正在自检中");
                            } else {
                                setReset();
                                tos("设备正在受控中");
                            }
                        } else {
                            setReset();
                            tos("控制失败");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        setReset();
                        tos("控制失败");
                    }
                });

    }


    /**
     * 1 gives the opening look and 2 the closing look. Both leave only stop clickable and differ
     * only in the open button's background and the status text.
     */
    private void setButtonStatus(int i) {
        if (i==1){
            btVentilationControllerSubmit.setClickable(unClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationStatus.setText("发送开启");
            tvVentilationStop.setClickable(clickable);
            tvVentilationStop.setBackgroundResource(R.drawable.shape_round_corner_white5);
            tvVentilationOpen.setClickable(unClickable);
            tvVentilationOpen.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationClose.setClickable(unClickable);
            tvVentilationClose.setBackgroundResource(R.drawable.shape_round_corner_gray6);
        }else if (i==2){
            btVentilationControllerSubmit.setClickable(unClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationStatus.setText("发送关闭");
            tvVentilationStop.setClickable(clickable);
            tvVentilationStop.setBackgroundResource(R.drawable.shape_round_corner_white5);
            tvVentilationOpen.setClickable(unClickable);
            tvVentilationOpen.setBackgroundResource(R.drawable.shape_round_corner_white5);
            tvVentilationClose.setClickable(unClickable);
            tvVentilationClose.setBackgroundResource(R.drawable.shape_round_corner_gray6);
        }
    }

    /**
     * Returns every control to clickable with a white background, sets the status text to none,
     * and restores the submit label. It runs after command results, failures and capture outcomes.
     */
    public void setReset(){
        tvVentilationStatus.setText("暂无");
        tvVentilationaRefaction.setBackgroundResource(R.drawable.shape_round_corner_white5);
        seekBarVentilationControllerCurrent.setEnabled(clickable);
        tvVentilationStop.setClickable(clickable);
        tvVentilationStop.setBackgroundResource(R.drawable.shape_round_corner_white5);
        tvVentilationOpen.setClickable(clickable);
        tvVentilationOpen.setBackgroundResource(R.drawable.shape_round_corner_white5);
        tvVentilationClose.setClickable(clickable);
        tvVentilationClose.setBackgroundResource(R.drawable.shape_round_corner_white5);
        tvVentilationScreenshot.setClickable(clickable);
        tvVentilationScreenshot.setBackgroundResource(R.drawable.shape_round_corner_white5);
        btVentilationControllerSubmit.setClickable(clickable);
        btVentilationControllerSubmit.setBackgroundResource(R.drawable.selector_controller_button);
        btVentilationControllerSubmit.setText("提交");
    }
    /**
     * getAct calls this before SetAct, so the buttons stay locked while the request is pending.
     * act 0 locks all four motion controls; 1 and 2 leave only stop clickable; other values change
     * nothing.
     */
    public void setStatus(int act){
        if (act==0){
            tvVentilationStop.setClickable(unClickable);
            tvVentilationStop.setBackgroundResource(R.drawable.shape_round_corner_white5);
            tvVentilationStatus.setText("发送暂停");
            tvVentilationOpen.setClickable(unClickable);
            tvVentilationOpen.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationClose.setClickable(unClickable);
            tvVentilationClose.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            btVentilationControllerSubmit.setClickable(unClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            btVentilationControllerSubmit.setText("提交");
        }else if (act==1){
            tvVentilationOpen.setClickable(unClickable);
            tvVentilationOpen.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationStatus.setText("发送全开");
            tvVentilationStop.setClickable(clickable);
            tvVentilationStop.setBackgroundResource(R.drawable.shape_round_corner_white5);
            tvVentilationClose.setClickable(unClickable);
            tvVentilationClose.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            btVentilationControllerSubmit.setClickable(unClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            btVentilationControllerSubmit.setText("提交");
        }else if (act==2){
            tvVentilationClose.setClickable(unClickable);
            tvVentilationClose.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationStatus.setText("发送全关");
            tvVentilationOpen.setClickable(unClickable);
            tvVentilationOpen.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            tvVentilationStop.setClickable(clickable);
            tvVentilationStop.setBackgroundResource(R.drawable.shape_round_corner_white5);
            btVentilationControllerSubmit.setClickable(unClickable);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.shape_round_corner_gray6);
            btVentilationControllerSubmit.setText("提交");
        }
    }

}
