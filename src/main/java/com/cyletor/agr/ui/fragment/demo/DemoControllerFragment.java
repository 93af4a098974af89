/*
 * Shows a paged list of the controller devices on one plot and keeps each row current as device
 * pushes arrive. onInitIntent reads the plot and campus from the arguments and registers with
 * EventBus, then onInitData sets isInit and loads page 1 through getList, which posts a JSON query
 * and fills mAdapter from the reply. Load-more and later reloads go through the same getList, and
 * mIndex holds the next page to ask for. Long-connection and MQTT pushes find rows by serial
 * number and change their data objects in place, then redraw only those rows. Alarm clears, a
 * changed device list, a new plot choice and a finished batch dialog all reset mIndex to 1 and
 * reload.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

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
import com.cyletor.agr.ui.activity.AllDeviceActivity;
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

/**
 * 设备控制
 */
public class DemoControllerFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BatchProgressDialog.OnFinishListener {

    /**
     * Bound by ButterKnife; initAdapter uses it at once, so it must be bound before onInitView
     * runs.
     */
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;

    /**
     * Holds the rows on screen; the push handlers change the objects that getData() returns and
     * then call notifyItemChanged for the row they touched.
     */
    private DemoControllerListAdapter mAdapter;
    /**
     * Parses the data string of long-connection pushes into NettyDeviceBean.
     */
    private Gson gson = new Gson();
    /**
     * Returned by the touch listener, so while it is true every touch on the list is consumed; it
     * is set back to false when a request fails and when page 1 loads.
     */
    private boolean mIsRefreshing = false;
    /**
     * 1-based page number sent as "current"; each successful load adds one, so after page 1 it is
     * 2 and the next load-more asks for page 2. Setting it to 1 before getList turns the call into
     * a full reload.
     */
    private int mIndex = 1;
    /**
     * Sent as "size"; a reply with fewer records than this ends load-more.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Set in onInitData; until then both push handlers return at once, so pushes that come before
     * the first load are dropped.
     */
    private boolean isInit;
    /**
     * Selection states that getList copies onto rows with the same serial number after each
     * successful load.
     */
    private List<DevicesParticularsFarmModel> selectKeep = new ArrayList<>();

    /**
     * The ids default to -1 when the arguments lack them. When controlType is not 0, getList adds
     * a controlTypes filter to the request.
     */
    private int landId, campusId, controlType;
    private String landName, campusName;
    private String[] stringArray;
    private String[] stringArrayMode;
    private String Proportion;

    /**
     * Puts the plot and campus into the arguments bundle under the keys that onInitIntent reads
     * back.
     */
    public static DemoControllerFragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle bundle = new Bundle();
        bundle.putInt("landId", landId);
        bundle.putString("landName", landName);
        bundle.putInt("campusId", campusId);
        bundle.putString("campusName", campusName);
        DemoControllerFragment fragment = new DemoControllerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        // Inflated with no parent; BaseFragment places the returned view.
        return View.inflate(getContext(), R.layout.fragment_demo_controller, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        stringArray = getActivity().getResources().getStringArray(R.array.proportion);
        stringArrayMode = getActivity().getResources().getStringArray(R.array.controller_auto_hand_mode);
        // Missing ids read back as -1, and getList then sends -1 as plotId.
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");

        // Checked first because EventBus throws if the same subscriber registers twice, for
        // example when this runs again on an instance that is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @OnClick(R.id.tv_allControllerDevice)
    void moreDeviceControl() {
        Intent intent;
        // The campus goes out under the keys "gardenId" and "gardenName", not the "campusId" key
        // used when opening DeviceSettingActivity.
        intent = new Intent(mContext, AllDeviceActivity.class);
        intent.putExtra("landId", landId);
        intent.putExtra("gardenId", campusId);
        intent.putExtra("landName", landName);
        intent.putExtra("gardenName", campusName);
        forward2(intent);

    }


    @Override
    protected void onInitData() {
        // isInit is set before the load so push handlers begin patching rows; before() is matched
        // by the after() call in both getList callbacks.
        isInit = true;
        before();
        // Page 1 makes getList replace the list rather than add to it.
        mIndex = 1;
        getList();

    }


    private void initAdapter() {
        // Vertical and not reversed, so row index matches adapter position.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        createAdapter();

        // 刷新时屏蔽列表触摸
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list takes no touches while a refresh
                // is marked as running.
                return mIsRefreshing;
            }
        });
    }


    private void createAdapter() {
        mAdapter = new DemoControllerListAdapter();
        // The footer layout serves as the empty view; it gets full width and wrap height because
        // it was inflated with no parent.
        View view = getLayoutInflater().inflate(R.layout.view_footer, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(view);
        // Tied to mRecyclerView so the adapter can call onLoadMoreRequested when the user scrolls
        // to the end.
        mAdapter.setOnLoadMoreListener(DemoControllerFragment.this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The switch runs only when isFastDoubleClick returns true; only the name view of
                // a row opens the settings screen.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.tv_controller_device_name:
                            Intent intent;
                            intent = new Intent(getActivity(), DeviceSettingActivity.class);
                            // Type 14 is the same value getList sends as firstTheDeviceId and
                            // devicePush checks for.
                            intent.putExtra("type", 14);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("id", mAdapter.getItem(position).getId());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            intent.putExtra("landId", landId);
                            intent.putExtra("devType", mAdapter.getItem(position).getControlType());
                            intent.putExtra("landName", landName);
                            intent.putExtra("campusId", campusId);
                            intent.putExtra("campusName", campusName);
                            forward2(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLoadMoreRequested() {
        // Asks for the page in mIndex, which the last successful load already moved forward, so
        // the records are added after the current rows.
        getList();
    }


    /**
     * Receives long-connection pushes on the main thread. cmd 5 patches one device's state, 6
     * means an alarm has cleared and causes a reload, and 96 sets the control mode from the push
     * code. Rows are found by serial number, and the loops do not stop at the first match, so
     * every row with that serial is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel push) {
        if(!isInit){
            return;
        }
        // 长连接推送
        if (push.getNettyCmd().getCmd() == 5) {
            // cmd 5 carries a state change; what it updates depends on the control type of the
            // device.
            if (push == null || push.getNettyCmd() == null || push.getNettyCmd().getSn() == null) {
                return;
            }
            // Ventilation: type 2 is an alarm and copies the alarm fields; type 1 with optr "cmpl"
            // copies ppos and copies at and ah only when present, so older readings stay when a
            // push leaves them out. Rows with no device data or no inner data are skipped.
            if (DeviceType.isVentilation(push.getNettyCmd().getControlType())) {
                NettyDeviceBean bean = gson.fromJson(push.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                List<DevicesParticularsFarmModel> models = mAdapter.getData();
                if (bean != null && models != null) {
                    for (int row = 0; row < models.size(); row++) {
                        if (push.getNettyCmd().getSn().equals(models.get(row).getSnNumber())
                                && models.get(row).getDeviceData() != null && models.get(row).getDeviceData().getData() != null) {
                            if (bean.getType() == 2) {
                                models.get(row).getDeviceData().getData().setType(2);
                                models.get(row).getDeviceData().getData().setAlrmlcn(bean.getAlrmlcn());
                                models.get(row).getDeviceData().getData().setAlrmlst(bean.getAlrmlst());
                                mAdapter.notifyItemChanged(row);
                            } else if (bean.getType() == 1 && "cmpl".equals(bean.getOptr())) {
                                models.get(row).getDeviceData().getData().setPpos(bean.getPpos());
                                if(bean.getAt()!=null){
                                    models.get(row).getDeviceData().getData().setAt(bean.getAt());
                                }
                                if(bean.getAh()!=null){
                                    models.get(row).getDeviceData().getData().setAh(bean.getAh());
                                }

                                mAdapter.notifyItemChanged(row);
                            }
                        }
                    }
                }
            } else if (DeviceType.isWaterValve(push.getNettyCmd().getControlType())) {
                //阀门推送
                NettyDeviceBean bean = gson.fromJson(push.getNettyCmd().getData().toString(), NettyDeviceBean.class);

                // Valves only take finished type-1 operations. Only the first entry of each clst
                // is compared: if the push has [{sid 3, sst 1}] and the row's first entry has sid
                // 3, that entry's sst becomes 1; if the row's first sid is 4, nothing changes.
                if (bean != null && bean.getType() == 1 && "cmpl".equals(bean.getOptr())) {
                    List<DevicesParticularsFarmModel> models = mAdapter.getData();
                    for (int row = 0; row < models.size(); row++) {
                        if (models.get(row).getSnNumber().equals(push.getNettyCmd().getSn())) {
                            DevicesParticularsFarmModel currentModel = models.get(row);
                            if (currentModel != null) {
                                List<ClstBean> list = bean.getClst();
                                if (list != null && list.size() > 0) {
                                    DeviceDataBean deviceDataBean = currentModel.getDeviceData();
                                    if (deviceDataBean != null) {
                                        DataBean dataBean = deviceDataBean.getData();
                                        if (dataBean != null) {
                                            List<ClstBean> currentClstBeans = dataBean.getClst();
                                            if (currentClstBeans != null && currentClstBeans.size() > 0) {
                                                if (list.get(0).getSid() == currentClstBeans.get(0).getSid()) {
                                                    currentClstBeans.get(0).setSst(list.get(0).getSst());
                                                    mAdapter.notifyItemChanged(row);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (DeviceType.isAio(push.getNettyCmd().getControlType())) {
                //智联一体机
                NettyDeviceBean bean = gson.fromJson(push.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                // All-in-one units follow the same first-entry sid/sst matching as the valve
                // branch.
                if (bean != null && bean.getType() == 1 && "cmpl".equals(bean.getOptr())) {
                    List<DevicesParticularsFarmModel> models = mAdapter.getData();
                    for (int row = 0; row < models.size(); row++) {

                        if (models.get(row).getSnNumber().equals(push.getNettyCmd().getSn())) {
                            DevicesParticularsFarmModel currentModel = models.get(row);
                            if (currentModel != null) {
                                List<ClstBean> list = bean.getClst();
                                if (list != null && list.size() > 0) {
                                    DeviceDataBean deviceDataBean = currentModel.getDeviceData();
                                    if (deviceDataBean != null) {
                                        DataBean dataBean = deviceDataBean.getData();
                                        if (dataBean != null) {
                                            List<ClstBean> currentClstBeans = dataBean.getClst();
                                            if (currentClstBeans != null && currentClstBeans.size() > 0) {
                                                if (list.get(0).getSid() == currentClstBeans.get(0).getSid()) {
                                                    currentClstBeans.get(0).setSst(list.get(0).getSst());
                                                    mAdapter.notifyItemChanged(row);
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
        } else if (push.getNettyCmd().getCmd() == 6) {
            // 告警消失
            EventBus.getDefault().post(new EventCenter.WarningMessage());
            // Other screens hear of the clear through WarningMessage, and this list reloads from
            // page 1 to show the new alarm state.
            mIndex = 1;
            getList();
        } else if (push.getNettyCmd().getCmd() == 96) {
            // 模式切换
            List<DevicesParticularsFarmModel> models = mAdapter.getData();
            // A mode switch writes the push code into ctrlm on each matching row that has device
            // data.
            for (int row = 0; row < models.size(); row++) {
                DevicesParticularsFarmModel currentModel = models.get(row);
                if (currentModel != null && currentModel.getSnNumber().equals(push.getNettyCmd().getSn())) {
                    DeviceDataBean dataBean = currentModel.getDeviceData();
                    if (dataBean != null) {
                        dataBean.setCtrlm(push.getNettyCmd().getCode());
                        mAdapter.notifyItemChanged(row);
                    }
                }
            }
        }
    }



    /**
     * Receives MQTT pushes on the main thread, with the same row updates as PostNettyModel.
     * push.getNum() picks the device class, and ext.ie is matched to the row serial number. obj
     * must be a MqttMessageModel, because the cast throws for any other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush push) {
        if(!isInit){
            return;
        }

        if (DeviceType.isVentilation(push.getNum())) {
            Object obj = push.getObj();
            if (obj != null) {
                MqttMessageModel mqttMessageModel = (MqttMessageModel) (obj);
                if (mqttMessageModel != null) {
                    MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                    if (extBean != null) {
                        // cmd "ok" confirms a mode switch: dtp from the ext block becomes the
                        // row's ctrlm.
                        if ("ok".equals(mqttMessageModel.getCmd())) {
                            List<DevicesParticularsFarmModel> models = mAdapter.getData();
                            for (int row = 0; row < models.size(); row++) {
                                DevicesParticularsFarmModel currentModel = models.get(row);
                                if (currentModel != null && currentModel.getSnNumber().equals(extBean.getIe())) {
                                    DeviceDataBean dataBean = currentModel.getDeviceData();
                                    if (dataBean != null) {
                                        dataBean.setCtrlm(extBean.getDtp());
                                        mAdapter.notifyItemChanged(row);
                                    }
                                }
                            }
                        } else if ("removeTheAlarm".equals(mqttMessageModel.getCmd())) {
                            // Does what long-connection cmd 6 does: post WarningMessage, then
                            // reload from page 1.
                            EventBus.getDefault().post(new EventCenter.WarningMessage());
                            mIndex = 1;
                            getList();
                        } else {
                            // Any other cmd brings device data in ext.data, which updates the row
                            // the same way as the ventilation branch of the long-connection
                            // handler.
                            DataBean dataBean = extBean.getData();
                            List<DevicesParticularsFarmModel> dataBeanList = mAdapter.getData();
                            if (dataBean != null && dataBeanList != null) {
                                for (int row = 0; row < dataBeanList.size(); row++) {
                                    if (extBean.getIe().equals(dataBeanList.get(row).getSnNumber())
                                            && dataBeanList.get(row).getDeviceData() != null && dataBeanList.get(row).getDeviceData().getData() != null) {
                                        if (dataBean.getType() == 2) {
                                            dataBeanList.get(row).getDeviceData().getData().setType(2);
                                            if (extBean.getData() != null) {
                                                dataBeanList.get(row).getDeviceData().getData().setAlrmlcn(extBean.getData().getAlrmlcn());
                                                dataBeanList.get(row).getDeviceData().getData().setAlrmlst(extBean.getData().getAlrmlst());
                                                mAdapter.notifyItemChanged(row);
                                            }
                                        } else if (dataBean.getType() == 1 && "cmpl".equals(dataBean.getOptr())) {
                                            // ppos is always copied; at and ah are copied only
                                            // when not null.
                                            dataBeanList.get(row).getDeviceData().getData().setPpos(dataBean.getPpos() );
                                            if(dataBean.getAt()!=null){
                                                dataBeanList.get(row).getDeviceData().getData().setAt(dataBean.getAt());
                                            }
                                            if(dataBean.getAh()!=null){
                                                dataBeanList.get(row).getDeviceData().getData().setAh(dataBean.getAh());
                                            }
 
                                            mAdapter.notifyItemChanged(row);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (DeviceType.isWaterValve(push.getNum())) {
            //阀门推送
            Object obj = push.getObj();
            if (obj != null) {
                MqttMessageModel mqttMessageModel = (MqttMessageModel) (obj);
                if (mqttMessageModel != null) {
                    MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                    if (extBean != null) {
                        DataBean bean = extBean.getData();
                        // Only finished type-1 valve operations are applied, using the same check
                        // as the long-connection path: the sids of the two first clst entries must
                        // match.
                        if (bean != null && bean.getType() == 1 && "cmpl".equals(bean.getOptr())) {
                            List<DevicesParticularsFarmModel> models = mAdapter.getData();
                            for (int row = 0; row < models.size(); row++) {
                                DevicesParticularsFarmModel currentModel = models.get(row);
                                if (currentModel != null && currentModel.getSnNumber().equals(extBean.getIe())) {
                                    List<ClstBean> list = bean.getClst();
                                    if (list != null && list.size() > 0) {
                                        DeviceDataBean deviceDataBean = currentModel.getDeviceData();
                                        if (deviceDataBean != null) {
                                            DataBean dataBean = deviceDataBean.getData();
                                            if (dataBean != null) {
                                                List<ClstBean> currentClstBeans = dataBean.getClst();
                                                if (currentClstBeans != null && currentClstBeans.size() > 0) {
                                                    if (list.get(0).getSid() == currentClstBeans.get(0).getSid()) {
                                                        currentClstBeans.get(0).setSst(list.get(0).getSst());
                                                        mAdapter.notifyItemChanged(row);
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
        } else if (DeviceType.isAio(push.getNum())) {
            //智联一体机
            Object obj = push.getObj();
            // All-in-one MQTT pushes use the same first-entry sid/sst rule; the serial number is
            // checked twice, in the loop and again inside it.
            if (obj != null) {
                MqttMessageModel mqttMessageModel = (MqttMessageModel) (obj);
                if (mqttMessageModel != null) {
                    MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                    if (extBean != null) {
                        DataBean bean = extBean.getData();
                        if (bean != null && bean.getType() == 1 && "cmpl".equals(bean.getOptr())) {
                            List<DevicesParticularsFarmModel> models = mAdapter.getData();
                            for (int row = 0; row < models.size(); row++) {
                                if (models.get(row).getSnNumber().equals(extBean.getIe())) {
                                    DevicesParticularsFarmModel currentModel = models.get(row);
                                    if (currentModel != null && currentModel.getSnNumber().equals(extBean.getIe())) {
                                        List<ClstBean> list = bean.getClst();
                                        if (list != null && list.size() > 0) {
                                            DeviceDataBean deviceDataBean = currentModel.getDeviceData();
                                            DataBean dataBean = deviceDataBean == null ? null : deviceDataBean.getData();
                                            if (deviceDataBean != null && dataBean != null) {
                                                List<ClstBean> currentClstBeans = dataBean.getClst();
                                                if (currentClstBeans != null && currentClstBeans.size() > 0) {
                                                    if (list.get(0).getSid() == currentClstBeans.get(0).getSid()) {
                                                        currentClstBeans.get(0).setSst(list.get(0).getSst());
                                                        mAdapter.notifyItemChanged(row);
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

    /**
     * Code 14 means the device list has changed. The rows are cleared at once so old entries
     * disappear before page 1 reloads. This handler does not check isInit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush push) {
        if (14 == push.getNum()) {
            if (mAdapter != null && mAdapter.getData() != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mIndex = 1;
            getList();
        }
    }

    /**
     * Replaces the plot and campus from the selection event, clears the list and reloads page 1,
     * so this request and every later one use the new landId. This handler does not check isInit
     * either.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLandPush(EventCenter.SelectLandPush push) {
        landId = push.getLandId();
        landName = push.getLandName();
        campusId = push.getCampusId();
        campusName = push.getCampusName();


        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mIndex = 1;
        getList();
    }

    /**
     * Unregisters after the fragment is destroyed so EventBus stops sending events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Builds the JSON body for page mIndex and posts it, tagged with this fragment. The callback
     * then replaces the rows (page 1) or adds to them (later pages), copies back kept selections,
     * sets the load-more state and moves mIndex forward.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // Fixed filters sent with every request, next to the plot id and paging values.
        map.put("firstTheDeviceId", 14);
        map.put("plotId", landId);
        map.put("size", PAGE_SIZE);
        map.put("hasPlot", 1);
        map.put("current", mIndex);

        if (controlType != 0){
            List<Integer> array = new ArrayList<>();

            // Types 96 and 105 are always requested as a pair: controlType 105 sends [96, 105],
            // while 30 sends just [30].
            if (96 == controlType || 105 == controlType){
                array.add(96);
                array.add(105);
            } else {
                array.add(controlType);
            }

            // Wrapped in a JSONArray so the JSONObject body writes it as a JSON array.
            map.put("controlTypes",new JSONArray(array));
        }



        if (mIndex == 1) {
            // A page-1 load cancels requests still pending under this fragment's tag, so a reply
            // for an old plot or page cannot come after the reload.
            OkGo.getInstance().cancelTag(this);
        }
        ((PostRequest) ((PostRequest) OkGo.post("https://api.farm-service.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE).tag(this))
                .upJson(new JSONObject(map)))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {

                    @Override
                    public void onMyError(Response response) {
                        // A failure on page 1 clears the list; on a later page the rows stay and
                        // load-more is marked failed so it can be retried.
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
                        // Logs the raw reply body before it is handled.
                        KLog.w("11" + response.body());
                        after();
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page 1 turns load-more back on, empties the list and puts in the
                                // new records.
                                if (mIndex == 1) {
                                    mIsRefreshing = false;
                                    if (mAdapter == null || mAdapter.getData() == null) {
                                        // Leaving here skips the selection copy, the load-more
                                        // state update and the mIndex increase.
                                        return;
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                                } else {
                                    // Later pages add records only when the reply has a non-null
                                    // record list.
                                    if (response.body().data != null && response.body().data.getRecords() != null) {
                                        mAdapter.addData(response.body().data.getRecords());
                                    }
                                }
                                // 页面刷新执行事件后，需要选择用户选择过的数据
                                if (selectKeep != null && selectKeep.size() > 0) {
                                    // Every kept entry is checked against every row, so a serial
                                    // number that appears twice gets the same selection in both
                                    // rows.
                                    for (int j = 0; j < selectKeep.size(); j++) {
                                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                                            if (selectKeep.get(j).getSnNumber().equals(mAdapter.getItem(i).getSnNumber())) {
                                                mAdapter.getItem(i).setSelect(selectKeep.get(j).isSelect());
                                            }
                                        }
                                    }
                                }
                                int k = 0;

                                for (; k < mAdapter.getData().size(); k++) {
                                    if (!mAdapter.getItem(k).isSelect()) {
                                        break;
                                    }
                                }
                                // Load-more ends when the records are missing, empty or short: 7
                                // records against a page size of 10 ends it, while exactly 10
                                // leaves it open for the next page.
                                if (response.body().data == null || response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                                    mAdapter.loadMoreEnd();
                                } else {

                                    mAdapter.loadMoreComplete();

                                }


                                // Increased after every successful reply, including a short last
                                // page.
                                mIndex++;
                                mAdapter.getData().size();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // When the reply reports failure, page 1 leaves an empty list, and
                                // load-more is marked as ended whenever rows remain or a later
                                // page was asked for.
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

    /**
     * Called by BatchProgressDialog when a batch of commands finishes; the list reloads from page
     * 1 to show the results.
     */
    @Override
    public void finish(ArrayList<NettyCmd> mData, String des) {
        KLog.e("处理完成");
        mIndex = 1;
        getList();

    }

    /**
     * An early stop only logs; the list is not reloaded.
     */
    @Override
    public void close(String des) {
        KLog.e("提前结束");

    }

}
