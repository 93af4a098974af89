/*
 * Shows a paged, filtered list of controller devices for one plot in a RecyclerView and keeps its
 * rows current from pushed messages. Page 1 loads lazily the first time the fragment becomes
 * visible. It loads again when a land selection, device push, list-change push or finished batch
 * run resets mIndex to 1 and calls getList. Load-more requests fetch the next page. Socket
 * commands (PostNettyModel) and MQTT payloads (servicePush) arrive on the EventBus; their handlers
 * find rows by serial number, patch the cached device data in place and redraw only that row.
 * mIndex, isInit and the adapter's data list are the state all these paths share.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoControllerListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.MqttMessageModel;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.netty.BatchProgressDialog;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class DemoControllerType1Fragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BatchProgressDialog.OnFinishListener {
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;
    private DemoControllerListAdapter mAdapter;
    private Gson gson = new Gson();
    /**
     * Read by the RecyclerView touch listener, which consumes every touch while this is true. A
     * page-1 success or any request error sets it back to false.
     */
    private boolean mIsRefreshing = false;
    /**
     * Sent as "current" in every list request. It is incremented after each response whose body
     * reports success, even when that page is empty, so afterwards it names the next page to ask
     * for. Every refresh path sets it back to 1 before calling getList.
     */
    private int mIndex = 1;//默认从1开始请求
    /**
     * Sent as "size". A response with at least this many records is taken to mean another page may
     * follow.
     */
    private final int PAGE_SIZE = 10;
    private String[] stringArray, stringArrayMode;
    private String Proportion;
    private int landId;
    private int campusId;
    private String landName;
    private String campusName;
    /**
     * While nonzero, getList adds a "controlTypes" array to the request. With this initial value
     * the array is [99].
     */
    private int controlType = 99;

    /**
     * Packs the land and campus identity into the fragment arguments. onInitIntent reads them
     * back, with -1 as the id default when a key is missing.
     */
    public static DemoControllerType1Fragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);
        DemoControllerType1Fragment fragment = new DemoControllerType1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_demo_controller_do, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
        // The format is set on the host activity's whole window, not only on this fragment's
        // views.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        stringArray = getActivity().getResources().getStringArray(R.array.proportion);//获得比例数组
        stringArrayMode = getActivity().getResources().getStringArray(R.array.controller_auto_hand_mode);//获得手自动
        // An absent "landId" argument leaves -1, which is then sent as plotId.
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");
        // EventBus throws if an already-registered subscriber registers again, so the check keeps
        // a repeated call from crashing. onDestroy performs the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    /**
     * Set on first visibility and never cleared here. It blocks repeated initial loads, and it
     * also gates PostNettyModel and servicePush, so pushes that arrive before the first list
     * request are ignored.
     */
    private boolean isInit;

    /**
     * Lazy first load: only the first transition to visible resets the page and requests page 1.
     * Later visibility changes, including becoming hidden, do nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isInit) {
                isInit = true;
                /* 页码复位 */
                mIndex = 1;
                getList();

            }
        }
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        createAdapter();
        // Returning true from onTouch consumes the event, so drags and taps on the list are
        // swallowed while mIsRefreshing is true. Returning false leaves normal scrolling and
        // clicks alone.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
    }

    /**
     * Replaces all four location fields, which both the list request and the settings screen use.
     * It then empties the visible list at once, so rows from the previous plot vanish before the
     * reload. Unlike the push-patching handlers, it does not check isInit, so it can start a load
     * before the fragment was ever shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLandPush(EventCenter.SelectLandPush event) {
        landId = event.getLandId();
        landName = event.getLandName();
        campusId = event.getCampusId();
        campusName = event.getCampusName();
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mIndex = 1;
        getList();
    }

    private void createAdapter() {
        mAdapter = new DemoControllerListAdapter();
        // The footer layout is used as the empty view shown while the adapter has no rows. It gets
        // explicit match-parent width params because it is inflated without a parent.
        View view = getLayoutInflater().inflate(R.layout.view_footer, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(view);
        // Binding to mRecyclerView makes the adapter call onLoadMoreRequested when the user
        // reaches the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The click is acted on only when AppUtils.isFastDoubleClick() returns true. Only
                // the device-name child view is handled.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.tv_controller_device_name: //设备名称说明
                            // The settings screen receives the tapped row's serial, id, name and
                            // control type plus the current land and campus. "type" is fixed at
                            // 14, the same value getList sends as firstTheDeviceId and devicePush
                            // checks for.
                            Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                            intent.putExtra("type", 14);
                            intent.putExtra("sn", ((DevicesParticularsFarmModel) mAdapter.getItem(position)).getSnNumber());
                            intent.putExtra("id", ((DevicesParticularsFarmModel) mAdapter.getItem(position)).getId());
                            intent.putExtra("name", ((DevicesParticularsFarmModel) mAdapter.getItem(position)).getName());
                            intent.putExtra("landId", landId);
                            intent.putExtra("devType", ((DevicesParticularsFarmModel) mAdapter.getItem(position)).getControlType());
                            intent.putExtra("landName", landName);
                            intent.putExtra("campusId", campusId);
                            intent.putExtra("campusName", campusName);
                            forward2(intent);
                            break;
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLoadMoreRequested() {
        // mIndex is not reset here, so the request uses the page left by the last successful
        // response. For example, after pages 1 and 2 succeed, mIndex is 3.
        getList();
    }

    /**
     * Dispatches on the socket command code. Code 5 patches one device's cached data. Code 6
     * reloads the list from page 1. Code 96 copies the command's code into the row's ctrlm. Rows
     * are matched by serial number, and the loops never stop at the first hit, so every row with
     * that serial is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel event) {
        if (isInit) {
            if (event.getNettyCmd().getCmd() == 5) {//推送 需要更新的设备数据
                if (event != null && event.getNettyCmd() != null && event.getNettyCmd().getSn() != null) {
                    // For ventilation devices the payload is turned back into text with toString
                    // and parsed as NettyDeviceBean. Type 2 marks the row type 2 and copies its
                    // alrmlcn and alrmlst. Type 1 with optr "cmpl" copies ppos, and copies at and
                    // ah only when present, so a missing reading keeps its old value. Rows lacking
                    // deviceData or its data are skipped.
                    if (DeviceType.isVentilation(event.getNettyCmd().getControlType())) {
                        NettyDeviceBean nettyDeviceBean = gson.fromJson((event.getNettyCmd().getData().toString()), NettyDeviceBean.class);
                        List<DevicesParticularsFarmModel> models = mAdapter.getData();
                        if (nettyDeviceBean != null && models != null) {
                            for (int i = 0; i < models.size(); i++) {
                                if (event.getNettyCmd().getSn().equals(models.get(i).getSnNumber())
                                        && models.get(i).getDeviceData() != null && models.get(i).getDeviceData().getData() != null) {
                                    if (nettyDeviceBean.getType() == 2) {
                                        models.get(i).getDeviceData().getData().setType(2);
                                        models.get(i).getDeviceData().getData().setAlrmlcn(nettyDeviceBean.getAlrmlcn());
                                        models.get(i).getDeviceData().getData().setAlrmlst(nettyDeviceBean.getAlrmlst());
                                        mAdapter.notifyItemChanged(i);
                                    } else if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                        models.get(i).getDeviceData().getData().setPpos(nettyDeviceBean.getPpos());
                                        if (nettyDeviceBean.getAt() != null) {
                                            models.get(i).getDeviceData().getData().setAt(nettyDeviceBean.getAt());
                                        }
                                        if (nettyDeviceBean.getAh() != null) {
                                            models.get(i).getDeviceData().getData().setAh(nettyDeviceBean.getAh());
                                        }
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    } else if (DeviceType.isWaterValve(event.getNettyCmd().getControlType())) {
                        NettyDeviceBean nettyDeviceBean = gson.fromJson((event.getNettyCmd().getData().toString()), NettyDeviceBean.class);
                        if (nettyDeviceBean != null) {
                            if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                List<DevicesParticularsFarmModel> models = mAdapter.getData();
                                for (int i = 0; i < models.size(); i++) {
                                    if (models.get(i).getSnNumber().equals(event.getNettyCmd().getSn())) {
                                        DevicesParticularsFarmModel mainbean = models.get(i);
                                        if (mainbean != null) {
                                            List<ClstBean> alarmBeans = nettyDeviceBean.getClst();
                                            if (alarmBeans != null && alarmBeans.size() > 0) {
                                                DeviceDataBean dateBean = mainbean.getDeviceData();
                                                if (dateBean != null) {
                                                    DataBean dataBean = dateBean.getData();
                                                    if (dataBean != null) {
                                                        List<ClstBean> clst = dataBean.getClst();
                                                        if (clst != null && clst.size() > 0) {
                                                            if (alarmBeans.get(0).getSid() == clst.get(0).getSid()) {
                                                                clst.get(0).setSst(alarmBeans.get(0).getSst());
                                                                mAdapter.notifyItemChanged(i);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else if (DeviceType.isAio(event.getNettyCmd().getControlType())) {

                        // Applies the same first-entry sid match and sst copy as the water-valve
                        // branch, for devices DeviceType.isAio accepts.
                        NettyDeviceBean nettyDeviceBean = gson.fromJson((event.getNettyCmd().getData().toString()), NettyDeviceBean.class);
                        if (nettyDeviceBean != null) {
                            if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                List<DevicesParticularsFarmModel> models = mAdapter.getData();
                                for (int i = 0; i < models.size(); i++) {
                                    if (models.get(i).getSnNumber().equals(event.getNettyCmd().getSn())) {
                                        DevicesParticularsFarmModel mainbean = models.get(i);
                                        if (mainbean != null) {
                                            List<ClstBean> alarmBeans = nettyDeviceBean.getClst();
                                            if (alarmBeans != null && alarmBeans.size() > 0) {
                                                DeviceDataBean dateBean = mainbean.getDeviceData();
                                                if (dateBean != null) {
                                                    DataBean dataBean = dateBean.getData();
                                                    if (dataBean != null) {
                                                        List<ClstBean> clst = dataBean.getClst();
                                                        if (clst != null && clst.size() > 0) {
                                                            if (alarmBeans.get(0).getSid() == clst.get(0).getSid()) {
                                                                clst.get(0).setSst(alarmBeans.get(0).getSst());
                                                                mAdapter.notifyItemChanged(i);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            } else if (event.getNettyCmd().getCmd() == 6) {//推送需要更新的设备 列表
                // WarningMessage goes out to other subscribers before the reload. The list is not
                // cleared, so old rows stay visible until a successful page-1 response replaces
                // them.
                EventBus.getDefault().post(new EventCenter.WarningMessage());
                mIndex = 1;
                getList();
            } else if (event.getNettyCmd().getCmd() == 96) {
                // The code-96 path does not check device type. Any row whose serial equals the
                // command's sn gets ctrlm set from getCode, but only if the row has deviceData.
                List<DevicesParticularsFarmModel> models = mAdapter.getData();

                for (int i = 0; i < models.size(); i++) {
                    DevicesParticularsFarmModel mainbean = models.get(i);
                    if (mainbean != null) {
                        if (mainbean.getSnNumber().equals(event.getNettyCmd().getSn())) {
                            DeviceDataBean dataBean = mainbean.getDeviceData();
                            if (dataBean != null) {
                                dataBean.setCtrlm(event.getNettyCmd().getCode());
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * event 中的 obj 为 mqtt 解析出来的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush event) {
        // getNum selects the device family, and getObj is cast to MqttMessageModel, which throws
        // ClassCastException for any other object type. The ext's ie is the serial used to find
        // rows. Nothing happens until the first visible load has set isInit.
        if (isInit) {
            if (DeviceType.isVentilation(event.getNum())) {
                MqttMessageModel mqttMessageModel = (MqttMessageModel) event.getObj();
                if (mqttMessageModel != null) {
                    MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                    if (extBean != null) {
                        if ("ok".equals(mqttMessageModel.getCmd())) {//手动状态推送
                            // For an "ok" command, ext's dtp becomes ctrlm on each row whose
                            // serial equals ie.
                            List<DevicesParticularsFarmModel> models = mAdapter.getData();
                            for (int i = 0; i < models.size(); i++) {
                                DevicesParticularsFarmModel mainbean = models.get(i);
                                if (mainbean != null) {
                                    if (mainbean.getSnNumber().equals(extBean.getIe())) {
                                        DeviceDataBean dataBean = mainbean.getDeviceData();
                                        if (dataBean != null) {
                                            dataBean.setCtrlm(extBean.getDtp());
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        } else if ("removeTheAlarm".equals(mqttMessageModel.getCmd())) {//清除报警
                            // Same effect as socket command 6: others are told about warnings and
                            // page 1 is requested again without clearing the current rows.
                            EventBus.getDefault().post(new EventCenter.WarningMessage());
                            mIndex = 1;
                            getList();
                        } else {
                            // Any other command is treated as a ventilation data update. It
                            // mirrors the socket path's type-2 and type-1 "cmpl" rules, but reads
                            // its values from ext's data.
                            DataBean dataBean = extBean.getData();
                            List<DevicesParticularsFarmModel> models = mAdapter.getData();
                            if (dataBean != null && models != null) {

                                for (int i = 0; i < models.size(); i++) {
                                    if (extBean.getIe().equals(models.get(i).getSnNumber())
                                            && models.get(i).getDeviceData() != null && models.get(i).getDeviceData().getData() != null) {
                                        // For example, a type-2 payload for serial ie marks the
                                        // matching row type 2 and copies the two alarm lists. A
                                        // type-1 payload whose optr is not "cmpl" changes nothing.
                                        if (dataBean.getType() == 2) {
                                            models.get(i).getDeviceData().getData().setType(2);
                                            if (extBean.getData() == null) {
                                                continue;
                                            }
                                            models.get(i).getDeviceData().getData().setAlrmlcn(extBean.getData().getAlrmlcn());
                                            models.get(i).getDeviceData().getData().setAlrmlst(extBean.getData().getAlrmlst());
                                            mAdapter.notifyItemChanged(i);
                                        } else if (dataBean.getType() == 1 && "cmpl".equals(dataBean.getOptr())) {
                                            models.get(i).getDeviceData().getData().setPpos(dataBean.getPpos());
                                            if (dataBean.getAt() != null) {
                                                models.get(i).getDeviceData().getData().setAt(dataBean.getAt());
                                            }
                                            if (dataBean.getAh() != null) {
                                                models.get(i).getDeviceData().getData().setAh(dataBean.getAh());
                                            }
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (DeviceType.isWaterValve(event.getNum())) {
                // Water-valve MQTT payloads follow the socket rule. Only type 1 with optr "cmpl"
                // is applied, and only the first clst entry is compared by sid before its sst is
                // copied.
                MqttMessageModel mqttMessageModel = (MqttMessageModel) event.getObj();
                if (mqttMessageModel != null) {
                    MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                    if (extBean != null) {
                        DataBean dataBean = extBean.getData();
                        if (dataBean != null) {
                            if (dataBean.getType() == 1 && "cmpl".equals(dataBean.getOptr())) {
                                List<DevicesParticularsFarmModel> models = mAdapter.getData();
                                for (int i = 0; i < models.size(); i++) {
                                    DevicesParticularsFarmModel mainbean = models.get(i);
                                    if (mainbean != null) {
                                        if (mainbean.getSnNumber().equals(extBean.getIe())) {
                                            List<ClstBean> alarmBeans = dataBean.getClst();
                                            if (alarmBeans != null && alarmBeans.size() > 0) {
                                                DeviceDataBean dateBean = mainbean.getDeviceData();
                                                if (dateBean != null) {
                                                    DataBean dataBeanCache = dateBean.getData();
                                                    if (dataBeanCache != null) {
                                                        List<ClstBean> clst = dataBeanCache.getClst();
                                                        if (clst != null && clst.size() > 0) {
                                                            if (alarmBeans.get(0).getSid() == clst.get(0).getSid()) {
                                                                clst.get(0).setSst(alarmBeans.get(0).getSst());
                                                                mAdapter.notifyItemChanged(i);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (DeviceType.isAio(event.getNum())) {
                // All-in-one devices get the same first-entry sid comparison and sst copy as water
                // valves. The outer serial check already selects the row, so the inner check
                // repeats it.
                MqttMessageModel mqttMessageModel = (MqttMessageModel) event.getObj();
                if (mqttMessageModel != null) {
                    MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                    if (extBean != null) {
                        DataBean dataBean = extBean.getData();
                        if (dataBean != null) {
                            if (dataBean.getType() == 1 && "cmpl".equals(dataBean.getOptr())) {
                                List<DevicesParticularsFarmModel> models = mAdapter.getData();
                                for (int i = 0; i < models.size(); i++) {
                                    if (models.get(i).getSnNumber().equals(extBean.getIe())) {
                                        DevicesParticularsFarmModel mainbean = models.get(i);
                                        if (mainbean != null) {
                                            if (mainbean.getSnNumber().equals(extBean.getIe())) {
                                                List<ClstBean> alarmBeans = dataBean.getClst();
                                                if (alarmBeans != null && alarmBeans.size() > 0) {
                                                    DeviceDataBean dateBean = mainbean.getDeviceData();
                                                    if (dateBean != null) {
                                                        DataBean dataBeanCache = dateBean.getData();
                                                        if (dataBeanCache != null) {
                                                            List<ClstBean> clst = dataBeanCache.getClst();
                                                            if (clst != null && clst.size() > 0) {
                                                                if (alarmBeans.get(0).getSid() == clst.get(0).getSid()) {
                                                                    clst.get(0).setSst(alarmBeans.get(0).getSst());
                                                                    mAdapter.notifyItemChanged(i);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush event) {
        // Only event number 14 triggers a reload. The rows are cleared first, so the list is empty
        // until page 1 arrives.
        if (14 == event.getNum()) {
            if (mAdapter != null && mAdapter.getData() != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mIndex = 1;
            getList();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ControllerStartAnimation(EventCenter.ControllerStartAnimation event) {
        // The adapter's animation flag applies to every item, so the whole list is redrawn instead
        // of single rows. Nothing happens until the adapter exists.
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.setStartAni(event.isStartB());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//注销事件订阅
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * After each successful page, any loaded row whose serial matches an entry here takes that
     * entry's select flag. This lets selections carry across reloads.
     */
    private List<DevicesParticularsFarmModel> selectKeep = new ArrayList<>();

    /**
     * Builds a JSON body from the current page and filter. For example, with landId 7, mIndex 2
     * and controlType 99 it sends firstTheDeviceId 14, plotId 7, size 10, hasPlot 1, current 2 and
     * controlTypes [99]. The callbacks read mIndex when the response arrives, not when the request
     * was sent.
     */
    private void getList() {
        Map map = new HashMap();
        map.put("firstTheDeviceId", 14);
        map.put("plotId", landId);
        map.put("size", PAGE_SIZE);
        map.put("hasPlot", 1);
        map.put("current", mIndex);
        if (controlType != 0) {
            List<Integer> controlType2 = new ArrayList<>();
            // 96 and 105 are always requested together: a controlType of either value yields the
            // filter [96, 105].
            if (96 == controlType || 105 == controlType) {
                controlType2.add(96);
                controlType2.add(105);
            } else {
                controlType2.add(controlType);
            }
            map.put("controlTypes", new JSONArray(controlType2));
        }
        if (mIndex == 1) {//判断为第一页时 使用tag方式将其他请求取消
            // Cancelling by this fragment's tag drops requests still in flight, including a
            // pending later page. Otherwise its response could be appended after the new page 1
            // has replaced the list.
            OkGo.getInstance().cancelTag(this);
        }
        ((PostRequest) ((PostRequest) OkGo.post("https://api.agri-platform.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE).tag(this)).upJson(new JSONObject(map)))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {

                    @Override
                    public void onMyError(Response response) {
                        // A page-1 error clears the list; a later page's error keeps the rows and
                        // marks load-more failed. mIndex is not changed here.
                        mIsRefreshing = false;
                        after();
                        if (mIndex == 1 && mAdapter.getData() != null) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        KLog.w("11" + response.body());
                        after();
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page 1 re-enables load-more, so a list that an earlier
                                // loadMoreEnd marked finished can page again. The clear and notify
                                // run before setNewData replaces the rows with this page's
                                // records.
                                if (mIndex == 1) {
                                    mIsRefreshing = false;
                                    if (null == mAdapter || null == mAdapter.getData()) {
                                        return;
                                    }
                                    mAdapter.setEnableLoadMore(true);

                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();

                                    mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());

                                } else {
                                    // Later pages append their records. A page with no data or
                                    // records adds nothing, but mIndex still advances below.
                                    if (response.body().data != null) {
                                        if (response.body().data.getRecords() != null) {
                                            mAdapter.addData(response.body().data.getRecords());
                                        }
                                    }
                                }
                                // Every kept entry is compared with every loaded row, so the work
                                // grows with the product of the two list sizes. A kept entry
                                // matching several rows sets all of them.
                                if (selectKeep != null && selectKeep.size() > 0) {
                                    for (int i = 0; i < selectKeep.size(); i++) {
                                        for (int j = 0; j < mAdapter.getData().size(); j++) {
                                            if (selectKeep.get(i).getSnNumber().equals(mAdapter.getItem(j).getSnNumber())) {
                                                mAdapter.getItem(j).setSelect(selectKeep.get(i).isSelect());
                                            }
                                        }
                                    }
                                }
                                /* 判断是否为全选 */
                                int count = 0;
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    if (mAdapter.getItem(i).isSelect()) {
                                        count++;
                                    } else {
                                        break;
                                    }
                                }
                                // With PAGE_SIZE 10, a page of 10 records calls loadMoreComplete,
                                // so scrolling to the end requests the next page. A page of 7 or 0
                                // calls loadMoreEnd and stops paging. When the total is an exact
                                // multiple of 10, one extra request returns an empty page and ends
                                // paging.
                                if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                // Advances even when the page was empty, so the next load-more
                                // asks for the page after this one.
                                mIndex++;
                                int size = mAdapter.getData().size();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // On a server-reported failure, page 1 clears the list and
                                // re-enables load-more. For example, a failing page 3 with 20 rows
                                // on screen keeps those rows and ends load-more; mIndex stays 3.
                                if (mIndex == 1) {
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (mAdapter.getData().size() != 0) {
                                    mAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                            }
                        }
                    }
                });


    }

    @Override
    public void finish(ArrayList<NettyCmd> affairCallBacks, String msg) {
        KLog.e("处理完成");
        mIndex = 1;
        getList();
    }

    @Override
    public void close(String msg) {
        KLog.e("提前结束");
    }
}
