/*
 * Shows one multi-channel device, chosen by the "sn" intent extra, as a list of channels with
 * per-channel and all-on/all-off controls and an optional live video pane. onInitData fetches the
 * device over HTTP, fills the adapter and calls setStatus to draw the summary text and the two
 * bulk buttons. Taps build a body of {act, sid} entries plus a "clcn" count and send it through
 * SetAct. Pushed messages arriving on EventBus for the same sn update channel states in place and
 * recompute the summary. The adapter's data list is the shared state that the bulk buttons and the
 * push handler read, so both do little until getData has filled it.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ItemControllerMultiplexerAdapter;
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
import com.cyletor.agr.view.CustomDialog;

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
 * description:继电器
 */
@SuppressLint("NewApi")
public class MultiplexerControllerActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener {
    /**
     * Filled by the binding class once the content view exists and set back to null on unbind, so
     * none of these may be touched before binding or after it is undone.
     */
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.img_multiplexer)
    ImageView imgMultiplexer;
    @BindView(R.id.rl_multiplexer)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_multiplexer_close)
    TextView tvMultiplexerClose;
    @BindView(R.id.tv_multiplexer_open)
    TextView tvMultiplexerOpen;
    @BindView(R.id.tv_multiplexer_status)
    TextView tvMultiplexerStatus;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.rb_video_selected)
    CheckBox ckVideo;
    @BindView(R.id.video_frame)
    FrameLayout videoFrame;

    /**
     * Its getData() list supplies the sids for the bulk commands and is matched by position
     * against pushed updates.
     */
    private ItemControllerMultiplexerAdapter mAdapter;
    private String name;
    /**
     * Device serial taken from the intent; it is appended to both request paths and compared with
     * pushed messages so that other devices' events are dropped.
     */
    private String sn;
    /**
     * Parses the data payload of pushed messages into NettyDeviceBean.
     */
    private Gson gson = new Gson();
    /**
     * Passed to setClickable: the bulk button matching the current all-on or all-off state gets
     * onClickable (false) so the same command cannot be sent again, and the other button gets
     * clickable (true).
     */
    private boolean clickable = true;
    private boolean onClickable = false;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return View.inflate(this, R.layout.activity_multiplexer_controller, null);
    }

    @Override
    protected void onInitIntent() {
        // A missing extra leaves sn null, and string concatenation then puts the text "null" into
        // both request paths.
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        // Registered before the views and data load so pushed updates are delivered from the
        // start; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(name);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ItemControllerMultiplexerAdapter();
        // 为item中的子控件添加事件监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rtmsw_controller_multiplexer_status: {
                        TextView def = (TextView) view;
                        ClstBean clstBean = (ClstBean) mAdapter.getItem(position);
                        if (clstBean != null) {
                            Map<String, Object> map = new HashMap<>();
                            Map<String, Object> mapClst = new HashMap<>();
                            List<Map<String, Object>> list = new ArrayList<>();
                            // sst 0 sends act 1 and sst 1 sends act 0, the same codes SetAct uses
                            // for all-on and all-off; any other sst sends nothing. Example: a row
                            // with sid 3 and sst 0 yields {clcn:1, clst:[{act:1,sid:3}]}.
                            if (clstBean.getSst() == 0) {
                                mapClst.put("act", 1);
                                mapClst.put("sid", clstBean.getSid());
                                list.add(mapClst);
                                map.put("clcn", list.size());
                                // Wrapped in a JSONArray so that JSONObject(map) in SetAct
                                // serialises clst as a JSON array.
                                map.put("clst", new JSONArray(list));
                                actDialog("是否开启" + clstBean.getUdid() + "?", map, def);
                            } else if (clstBean.getSst() == 1) {
                                mapClst.put("act", 0);
                                mapClst.put("sid", clstBean.getSid());
                                list.add(mapClst);
                                map.put("clcn", list.size());
                                map.put("clst", new JSONArray(list));
                                actDialog("是否关闭 " + clstBean.getUdid() + " ?", map, def);
                            }
                        }
                        break;
                    }

                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // 视频监听
        ckVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckVideo.setText("切换数据");
                    videoLayout.setVisibility(View.VISIBLE);
                    videoLayout.setAnimation(AnimationUtils.makeInAnimation(MultiplexerControllerActivity.this, true));
                } else {
                    ckVideo.setText("切换直播");
                    videoLayout.setVisibility(View.GONE);
                    videoLayout.setAnimation(AnimationUtils.makeOutAnimation(MultiplexerControllerActivity.this, false));
                }
            }
        });
    }

    /*
     * 视频播放
     */
    private void loadVideoModel(VoBean vo) {
        // 地址为空时不显示视频
        if (vo == null || !MyTextUtils.isNotNull(vo.getUrl())) {
            // Without a URL both the video pane and its toggle are hidden, so the user stays on
            // the data view.
            videoLayout.setVisibility(View.GONE);
            ckVideo.setVisibility(View.GONE);

        } else {
            RecommendVideosModel recommendVideosModel = new RecommendVideosModel();
            recommendVideosModel.setReleaseInformation(vo.getUrl());
            NetVideoFragment netVideoFragment = NetVideoFragment.newInstance(recommendVideosModel);
            // commitAllowingStateLoss lets the fragment swap go ahead even when the response
            // arrives after the activity's state was saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.video_frame, netVideoFragment).commitAllowingStateLoss();
            videoLayout.setVisibility(View.VISIBLE);
            ckVideo.setVisibility(View.VISIBLE);
            videoFrame.setAnimation(AnimationUtils.makeInAnimation(this, true));
        }

        // Final visibility follows the checkbox and overrides the VISIBLE set above, so with a URL
        // but the box unchecked only the toggle shows.
        if (ckVideo.isChecked()) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitData() {
        // before() opens the loading state; getData's callbacks call after() to close it.
        before();
        getData();
    }

    @OnClick({R.id.tv_multiplexer_close, R.id.tv_multiplexer_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_multiplexer_open: {//全开
                Map<String, Object> map = new HashMap<>();
                List<Map<String, Object>> listTemp = new ArrayList<>();
                // One entry per loaded channel; with an empty list clcn is 0, clst is empty, and
                // the request is still sent.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Map<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("act", 1);
                    mapTemp.put("sid", mAdapter.getData().get(i).getSid());
                    listTemp.add(mapTemp);
                }
                map.put("clcn", listTemp.size());
                map.put("clst", new JSONArray(listTemp));
                // The buttons are updated before any reply arrives; a failed request resets them
                // through setStatus(-1, false).
                tvMultiplexerStatus.setText("发送全开");
                tvMultiplexerOpen.setClickable(onClickable);
                tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
                tvMultiplexerClose.setClickable(clickable);
                tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_close), null, null);
                SetAct(map, 1);
                break;
            }
            // Mirrors the all-on branch with act 0 and the button roles swapped.
            case R.id.tv_multiplexer_close: //全关

                Map<String, Object> map = new HashMap<>();
                List<Map<String, Object>> clst = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Map<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("act", 0);
                    mapTemp.put("sid", mAdapter.getData().get(i).getSid());
                    clst.add(mapTemp);
                }
                map.put("clcn", clst.size());
                map.put("clst", new JSONArray(clst));
                tvMultiplexerStatus.setText("发送全关");
                tvMultiplexerClose.setClickable(onClickable);
                tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
                tvMultiplexerOpen.setClickable(clickable);
                tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_open), null, null);
                SetAct(map, 0);
                break;

            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so the adapter and views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel nettyModel) {
        // Accepts only messages for this sn with cmd 5 and a control type that DeviceType.isLamp
        // accepts; everything else is ignored.
        if (nettyModel != null && nettyModel.getNettyCmd() != null && nettyModel.getNettyCmd().getSn() != null && nettyModel.getNettyCmd().getSn().equals(sn) && nettyModel.getNettyCmd().getCmd() == 5 && DeviceType.isLamp(nettyModel.getNettyCmd().getControlType())) {
            NettyDeviceBean nettyDeviceBean = gson.fromJson(nettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
            // Only type 1 with optr "cmpl" carries channel states to apply.
            if (nettyDeviceBean != null && nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                List<ClstBean> clstBeans = nettyDeviceBean.getClst();
                List<ClstBean> lis = mAdapter.getData();
                // Updates are applied by position and only when the pushed list has exactly as
                // many channels as the adapter; a size mismatch drops the whole message.
                if (clstBeans != null && clstBeans.size() > 0 && lis != null && lis.size() == clstBeans.size()) {
                    for (int n = 0; n < clstBeans.size(); n++) {
                        ClstBean clstOld = lis.get(n);
                        // A row changes only when the sid at the same index matches and the state
                        // differs, so only changed rows are redrawn.
                        if (clstOld != null && clstOld.getSid() == clstBeans.get(n).getSid() && clstOld.getSst() != clstBeans.get(n).getSst()) {
                            clstOld.setSst(clstBeans.get(n).getSst());
                            mAdapter.notifyItemChanged(n);
                        }
                    }
                    // same ends true only when every channel shares the first channel's sst; e.g.
                    // states [1,1,0] stop at index 2 with same false, while [1,1,1] give same
                    // true.
                    boolean same = false;
                    for (int b = 0; b < clstBeans.size(); b++) {
                        if (clstBeans.get(0).getSst() == clstBeans.get(b).getSst()) {
                            same = true;
                        } else {
                            same = false;
                            break;
                        }
                    }
                    setStatus(clstBeans.get(0).getSst(), same);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onInitIntent so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /*
     * 拉取设备数据
     */
    private void getData() {
        // The map is empty, so the body is an empty JSON object; the device is chosen by sn in the
        // path.
        Map<String, Object> map = new HashMap<>();
        PostRequest<BaseModel<DeviceModel>> postRequest = OkGo.<BaseModel<DeviceModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_DATA + sn).tag(this);
        postRequest.upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<DeviceModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                DeviceModel data;
                // Proceeds only when the body reports success and carries data; otherwise the list
                // and the status text stay as they were.
                if (response.body() != null && response.body().success && ((data = response.body().data) != null)) {
                    after();
                    // 加载视频
                    loadVideoModel(data.getVo());
                    if (data != null) {
                        DeviceModel.DataBeanX dataBeanX = data.getData();
                        if (dataBeanX != null) {
                            ExtBean ext = dataBeanX.getExt();
                            if (ext != null) {
                                DataBean dataBean = ext.getData();
                                if (dataBean != null) {
                                    // The channel list sits four levels deep; a null at any level
                                    // or an empty list leaves the adapter and the status
                                    // unchanged.
                                    List<ClstBean> clst = dataBean.getClst();
                                    if (clst != null && clst.size() > 0) {
                                        mAdapter.setNewData(clst);
                                        mAdapter.notifyDataSetChanged();
                                        // Same all-equal check as in PostNettyModel, applied to
                                        // the freshly loaded list.
                                        boolean same = false;
                                        for (int b = 0; b < clst.size(); b++) {
                                            if (clst.get(0).getSst() == clst.get(b).getSst()) {
                                                same = true;
                                            } else {
                                                same = false;
                                                break;
                                            }
                                        }
                                        // 设置状态
                                        setStatus(clst.get(0).getSst(), same);

                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                // The list stays empty here, so the bulk buttons would send commands with no
                // channels.
                tos("设备信息获取失败,请重新进入");
            }
        });
    }

    /**
     * The positive button carries the cancel label and only dismisses; the negative button carries
     * the confirm label and sends the command.
     */
    private void actDialog(String msg, final Map<String, Object> map, TextView def) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //更改图标状态
                def.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_switch), null, null, null);
                // Passes 2, which matches neither case in SetAct's switch, so a successful
                // one-channel command leaves the summary text unchanged.
                SetAct(map, 2);
            }
        }).create().show();
    }

    /*
     * 设备控制
     */
    private void SetAct(Map<String, Object> map, int as) { // as 1 全开   0 全关
        // as only chooses the success text; the body in map is sent unchanged to the control path
        // for this sn.
        PostRequest<BaseModel<OperationReturnsModel>> postRequest = OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_GMC + sn).tag(this);
        postRequest.upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                // A null body leaves the buttons as the caller set them.
                if (response.body() != null) {
                    if (response.body().success) {
                        // ack "ok" only updates the summary text; "fail" and any other ack show a
                        // message and reset both buttons through setStatus(-1, false).
                        if ("ok".equals(response.body().data.getAck())) {
                            switch (as) {
                                case 1:
                                    tvMultiplexerStatus.setText("全开成功");
                                    break;
                                case 0:
                                    tvMultiplexerStatus.setText("全关成功");
                                    break;
                            }
                        } else if ("fail".equals(response.body().data.getAck())) {
                            tos("控制执行中,请稍后再试");
                            setStatus(-1, false);
                        } else {
                            tos("控制失败");
                            setStatus(-1, false);
                        }
                    } else {
                        tos("控制失败");
                        setStatus(-1, false);
                    }
                }
            }

            @Override
            public void onMyError(Response response) {
                // A transport error resets the buttons in the same way as a rejected command.
                tos("控制失败");
                setStatus(-1, false);
            }
        });
    }

    /**
     * sst is read only when same is true: 0 marks all-off and any other value all-on. With same
     * false, including the -1 reset, the neutral text shows and both buttons are enabled with
     * their plain icons.
     */
    public void setStatus(int sst, boolean same) {
        if (same) {
            if (sst == 0) {
                tvMultiplexerStatus.setText("全关");
                tvMultiplexerOpen.setClickable(clickable);
                tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_open), null, null);
                tvMultiplexerClose.setClickable(onClickable);
                tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
            } else {
                tvMultiplexerStatus.setText("全开");
                tvMultiplexerClose.setClickable(clickable);
                tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_close), null, null);
                tvMultiplexerOpen.setClickable(onClickable);
                tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
            }
        } else {
            tvMultiplexerStatus.setText("暂无");
            tvMultiplexerClose.setClickable(clickable);
            tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_close), null, null);
            tvMultiplexerOpen.setClickable(clickable);
            tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_open), null, null);
        }
    }
    /**
     * The left title view shows the device name and also works as the back control.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }
    /**
     * Orientation changes reported by NetVideoFragment are ignored here.
     */
    @Override
    public void phoneLandscape(boolean isLandScape) {

    }

    /**
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
