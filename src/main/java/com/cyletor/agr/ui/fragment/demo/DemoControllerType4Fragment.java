/*
 * Shows a paged list of devices for one plot, fetched with a JSON POST through OkGo, and keeps
 * each row current by editing it in place when EventBus delivers netty commands, server pushes,
 * device pushes, a plot switch or an animation toggle. All handlers share the adapter's data list,
 * matching rows by serial number, and the page counter mIndex, which getList reads and its success
 * callback advances. onInitIntent reads the arguments and registers with EventBus, onInitView
 * builds the adapter that every callback later uses, and onInitData sets isInit and asks for page
 * 1. Until isInit is set, PostNettyModel and servicePush ignore their events. onDestroy
 * unregisters from EventBus.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

/**
 * 设备展示列表
 */
public class DemoControllerType4Fragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BatchProgressDialog.OnFinishListener {

    /**
     * Bound by ButterKnife; initAdapter gives it a layout manager, a touch listener and the
     * adapter.
     */
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;
    /**
     * Parses the payload of netty commands into NettyDeviceBean inside PostNettyModel.
     */
    private Gson gson = new Gson();

    /**
     * Its data list is the only copy of the rows: getList fills or appends to it, and each push
     * handler scans it by serial number and changes items in place before calling
     * notifyItemChanged.
     */
    private DemoControllerListAdapter mAdapter;
    /**
     * Returned by the touch listener, so while it is true every touch on the list is consumed.
     * Both request callbacks set it back to false.
     */
    private boolean mIsRefreshing = false;
    /**
     * Next page to request, starting at 1. Each full reload resets it to 1, and each successful
     * response adds 1, so after page 1 loads it is 2 and load-more asks for page 2.
     */
    private int mIndex = 1;
    /**
     * Sent as "size" in every list request.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Filled from resources in onInitIntent.
     */
    private String[] stringArray;
    private String[] stringArrayMode;
    /**
     * Read from the arguments with -1 when absent and replaced by SelectLandPush. It is sent as
     * plotId, and the four plot and campus fields are handed to DeviceSettingActivity.
     */
    private int landId;
    private int campusId;
    private String landName;
    private String campusName;

    private String Proportion;
    /**
     * Non-zero, so getList always adds a controlTypes filter. A value of 96 or 105 expands to both
     * codes; any other value, such as this 100, is sent alone as [100].
     */
    private int controlType = 100;
    /**
     * Set in onInitData. PostNettyModel and servicePush return at once while it is false.
     */
    private boolean isInit;


    //选中的设备
    private List<DevicesParticularsFarmModel> selectKeep = new ArrayList<>();

    /**
     * The framework recreates fragments through a public no-argument constructor, so the values
     * travel in the arguments Bundle instead.
     */
    public DemoControllerType4Fragment() {
    }

    /**
     * The Bundle keys must match the ones read back in onInitIntent.
     */
    public static DemoControllerType4Fragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);
        DemoControllerType4Fragment fragment = new DemoControllerType4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        // Inflated with no parent; BaseFragment attaches the returned view.
        return View.inflate(getContext(), R.layout.fragment_demo_controller_do, null);
    }

    @Override
    protected void onInitIntent() {
        // Changes the pixel format of the whole host window, not just this fragment's views.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        stringArray = getActivity().getResources().getStringArray(R.array.proportion);
        stringArrayMode = getActivity().getResources().getStringArray(R.array.controller_auto_hand_mode);
        // -1 marks a missing argument; getList would then send plotId -1.
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");

        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onInitIntent from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    /**
     * 切换到当前地块
     *
     * @param select
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLandPush(EventCenter.SelectLandPush select) {
        // Switching plot drops the current rows and reloads page 1 for the new plot and campus.
        landId = select.getLandId();
        landName = select.getLandName();

        campusId = select.getCampusId();
        campusName = select.getCampusName();

        // Clearing first keeps rows from the old plot off screen while the new request runs.
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // Resetting to 1 makes getList cancel older requests and lets the success callback replace
        // the data instead of appending to it.
        mIndex = 1;
        getList();
    }

    @Override
    protected void onInitData() {
        // Set before the request goes out, so pushes that arrive while page 1 loads are already
        // applied to whatever rows exist.
        isInit = true;
        // Paired with after(), which each getList callback calls.
        before();
        mIndex = 1;
        getList();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // A vertical, non-reversed list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        createAdapter();
        // Returning true consumes the touch and stops the list from scrolling.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 正在刷新时    为true时不允许手指滑动
                return mIsRefreshing;
            }
        });
    }

    /**
     * 创建Adapter
     */
    private void createAdapter() {
        // Built once here. Every later handler reaches the rows through this adapter.
        mAdapter = new DemoControllerListAdapter();
        // Inflated with no parent, so it gets explicit layout params to span the full width. It is
        // used as the adapter's empty view.
        View footerView = getLayoutInflater().inflate(R.layout.view_footer, null);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(footerView);
        // Scrolling to the end calls onLoadMoreRequested on this fragment, which asks for page
        // mIndex.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is acted on only when AppUtils.isFastDoubleClick returns true.
                if (AppUtils.isFastDoubleClick()) {
                    // Only the device-name child view is handled; clicks on other child ids do
                    // nothing.
                    switch (view.getId()) {
                        //编辑
                        case R.id.tv_controller_device_name:
                            Intent intentAddS = new Intent(getActivity(), DeviceSettingActivity.class);
                            // The same 14 used as firstTheDeviceId in getList and matched in
                            // devicePush.
                            intentAddS.putExtra("type", 14);
                            intentAddS.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intentAddS.putExtra("id", mAdapter.getItem(position).getId());
                            intentAddS.putExtra("name", mAdapter.getItem(position).getName());
                            intentAddS.putExtra("landId", landId);
                            // The row's own controlType goes along so the settings screen knows
                            // which kind of device it edits.
                            intentAddS.putExtra("devType", mAdapter.getItem(position).getControlType());
                            intentAddS.putExtra("landName", landName);
                            intentAddS.putExtra("campusId", campusId);
                            intentAddS.putExtra("campusName", campusName);
                            // forward2 comes from BaseFragment and starts the prepared intent.
                            forward2(intentAddS);
                            break;
                    }

                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // mIndex was already advanced by the last successful load, so this fetches the following
        // page and the success callback appends it.
        getList();
    }

    /**
     * 通讯发给 APP
     *
     * @param post
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel post) {
        // Pushes that arrive before onInitData are dropped instead of being applied to an adapter
        // that may not hold rows yet.
        if (!isInit) {
            return;
        }
        // Command 5 updates the live state of rows, 6 reloads the list after posting
        // WarningMessage, and 96 sets the control mode. Any other command is ignored.
        switch (post.getNettyCmd().getCmd()) {
            case 5:
                if (post != null && post.getNettyCmd() != null && post.getNettyCmd().getSn() != null) {

                    // The device kind is picked by the DeviceType predicates on the command's
                    // controlType. Each kind parses the same data string into NettyDeviceBean.
                    if (DeviceType.isVentilation(post.getNettyCmd().getControlType())) {
                        //风机
                        NettyDeviceBean nettyDeviceBean = gson.fromJson(post.getNettyCmd().getData().toString(), NettyDeviceBean.class);

                        // Each row whose serial equals the command's and which has deviceData.data
                        // is updated, so duplicate serials all change.
                        List<DevicesParticularsFarmModel> data = mAdapter.getData();
                        if (nettyDeviceBean != null) {
                            if (data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (post.getNettyCmd().getSn().equals(data.get(i).getSnNumber())
                                            && data.get(i).getDeviceData() != null && data.get(i).getDeviceData().getData() != null) {
                                        // Type 2 copies the alarm fields and marks the row as type
                                        // 2. Type 1 applies only when optr is "cmpl": it copies
                                        // ppos, and at and ah only when present, so a null at or
                                        // ah keeps the old value.
                                        if (nettyDeviceBean.getType() == 2) {
                                            //推送
                                            data.get(i).getDeviceData().getData().setType(2);
                                            data.get(i).getDeviceData().getData().setAlrmlcn(nettyDeviceBean.getAlrmlcn());
                                            data.get(i).getDeviceData().getData().setAlrmlst(nettyDeviceBean.getAlrmlst());
                                            // Redraws just that row instead of the whole list.
                                            mAdapter.notifyItemChanged(i);
                                        } else if (nettyDeviceBean.getType() == 1) {
                                            if ("cmpl".equals(nettyDeviceBean.getOptr())) {
                                                data.get(i).getDeviceData().getData().setPpos(nettyDeviceBean.getPpos());
                                                if (nettyDeviceBean.getAt() != null) {
                                                    data.get(i).getDeviceData().getData().setAt(nettyDeviceBean.getAt());
                                                }
                                                if (nettyDeviceBean.getAh() != null) {
                                                    data.get(i).getDeviceData().getData().setAh(nettyDeviceBean.getAh());
                                                }
                                                mAdapter.notifyItemChanged(i);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (DeviceType.isWaterValve(post.getNettyCmd().getControlType())) {
                        //阀门控制
                        NettyDeviceBean nettyDeviceBean = gson.fromJson(post.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                        // Valves react only to type 1 with optr "cmpl". Only the first entry of
                        // each clst is compared: if the pushed clst[0] has sid 3 and sst 1 and the
                        // row's clst[0] has sid 3, the row's sst becomes 1; if the row's sid is 4,
                        // nothing changes.
                        if (nettyDeviceBean != null) {
                            if (nettyDeviceBean.getType() == 1) {
                                if ("cmpl".equals(nettyDeviceBean.getOptr())) {
                                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getSnNumber().equals(post.getNettyCmd().getSn())) {
                                            DevicesParticularsFarmModel item = data.get(i);
                                            if (item != null) {
                                                List<ClstBean> clst = nettyDeviceBean.getClst();
                                                if (clst != null && clst.size() > 0) {
                                                    DeviceDataBean deviceData = item.getDeviceData();
                                                    if (deviceData != null) {
                                                        DataBean data1 = deviceData.getData();
                                                        if (data1 != null) {
                                                            List<ClstBean> clst1 = data1.getClst();
                                                            if (clst1 != null && clst1.size() > 0) {
                                                                if (clst.get(0).getSid() == clst1.get(0).getSid()) {
                                                                    clst1.get(0).setSst(clst.get(0).getSst());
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
                    } else if (DeviceType.isAio(post.getNettyCmd().getControlType())) {
                        //一体机控制
                        NettyDeviceBean nettyDeviceBean = gson.fromJson(post.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                        // The all-in-one branch follows the same rule as the valve branch: the
                        // first clst entry is matched by sid and its sst is copied.
                        if (nettyDeviceBean != null) {
                            if (nettyDeviceBean.getType() == 1) {
                                if ("cmpl".equals(nettyDeviceBean.getOptr())) {
                                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getSnNumber().equals(post.getNettyCmd().getSn())) {
                                            DevicesParticularsFarmModel item = data.get(i);
                                            if (item != null) {
                                                List<ClstBean> clst = nettyDeviceBean.getClst();
                                                if (clst != null && clst.size() > 0) {
                                                    DeviceDataBean deviceData = item.getDeviceData();
                                                    if (deviceData != null) {
                                                        DataBean data1 = deviceData.getData();
                                                        if (data1 != null) {
                                                            List<ClstBean> clst1 = data1.getClst();
                                                            if (clst1 != null && clst1.size() > 0) {
                                                                if (clst.get(0).getSid() == clst1.get(0).getSid()) {
                                                                    clst1.get(0).setSst(clst.get(0).getSst());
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
                break;
            // Rows are not cleared here. The page-1 success callback replaces them once the reload
            // returns.
            case 6:
                //是否清除报警成功
                EventBus.getDefault().post(new EventCenter.WarningMessage());
                mIndex = 1;
                getList();
                break;
            // The command's code is stored as ctrlm on every row whose serial matches. Rows
            // without deviceData are skipped.
            case 96:
                List<DevicesParticularsFarmModel> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    DevicesParticularsFarmModel item = data.get(i);
                    if (item != null) {
                        if (item.getSnNumber().equals(post.getNettyCmd().getSn())) {
                            DeviceDataBean deviceData = item.getDeviceData();
                            if (deviceData != null) {
                                deviceData.setCtrlm(post.getNettyCmd().getCode());
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }


                break;
        }


    }

    /**
     * 服务推送
     *
     * @param push
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush push) {
        // Same gate as PostNettyModel.
        if (!isInit) {
            return;
        }
        //风机
        if (DeviceType.isVentilation(push.getNum())) {
            // push.getNum picks the device kind. ext.getIe carries the serial that is compared
            // with each row's snNumber.
            MqttMessageModel obj = (MqttMessageModel) push.getObj();
            if (obj != null) {
                MqttMessageModel.ExtBean ext = obj.getExt();
                if (ext != null) {
                    // "ok" stores ext.getDtp as the row's ctrlm, the same field that netty command
                    // 96 sets.
                    if ("ok".equals(obj.getCmd())) {
                        List<DevicesParticularsFarmModel> data = mAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            DevicesParticularsFarmModel item = data.get(i);
                            if (item != null) {
                                if (item.getSnNumber().equals(ext.getIe())) {
                                    DeviceDataBean deviceData = item.getDeviceData();
                                    if (deviceData != null) {
                                        deviceData.setCtrlm(ext.getDtp());
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    } else if ("removeTheAlarm".equals(obj.getCmd())) {
                        //是否清除报警成功
                        EventBus.getDefault().post(new EventCenter.WarningMessage());
                        // "removeTheAlarm" acts like netty command 6: it posts WarningMessage and
                        // reloads from page 1.
                        mIndex = 1;
                        getList();
                    } else {
                        // Any other command applies ext.data to matching rows with the same type 2
                        // and type 1 "cmpl" rules as the netty fan branch.
                        DataBean data = ext.getData();
                        List<DevicesParticularsFarmModel> datas = mAdapter.getData();

                        if (data != null) {
                            if (datas != null) {
                                //设备展示 风机
                                for (int i = 0; i < datas.size(); i++) {
                                    if (ext.getIe().equals(datas.get(i).getSnNumber())
                                            && datas.get(i).getDeviceData() != null && datas.get(i).getDeviceData().getData() != null) {
                                        // Type 2 copies the alarm location and state; type 1 needs
                                        // optr "cmpl" and copies the position plus any non-null at
                                        // and ah.
                                        if (data.getType() == 2) {
                                            //推送
                                            datas.get(i).getDeviceData().getData().setType(2);
                                            if (ext.getData() == null) {
                                                continue;
                                            }
                                            datas.get(i).getDeviceData().getData().setAlrmlcn(ext.getData().getAlrmlcn());
                                            datas.get(i).getDeviceData().getData().setAlrmlst(ext.getData().getAlrmlst());
                                            mAdapter.notifyItemChanged(i);
                                        } else if (data.getType() == 1) {
                                            if ("cmpl".equals(data.getOptr())) {
                                                datas.get(i).getDeviceData().getData().setPpos(data.getPpos());
                                                if (data.getAt() != null) {
                                                    datas.get(i).getDeviceData().getData().setAt(data.getAt());
                                                }
                                                if (data.getAh() != null) {
                                                    datas.get(i).getDeviceData().getData().setAh(data.getAh());
                                                }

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
        } else if (DeviceType.isWaterValve(push.getNum())) {
            // Valve pushes follow the netty valve rule, with the serial taken from ext.getIe: only
            // type 1 "cmpl", and only the first clst entry matched by sid.
            MqttMessageModel obj = (MqttMessageModel) push.getObj();
            if (obj != null) {
                MqttMessageModel.ExtBean ext = obj.getExt();
                if (ext != null) {

                    DataBean data = ext.getData();
                    //阀门控制
                    if (data != null) {
                        if (data.getType() == 1) {
                            if ("cmpl".equals(data.getOptr())) {
                                List<DevicesParticularsFarmModel> datas = mAdapter.getData();
                                for (int i = 0; i < datas.size(); i++) {
                                    DevicesParticularsFarmModel item = datas.get(i);
                                    if (item != null) {
                                        if (item.getSnNumber().equals(ext.getIe())) {

                                            List<ClstBean> clst = data.getClst();
                                            if (clst != null && clst.size() > 0) {
                                                DeviceDataBean deviceData = item.getDeviceData();
                                                if (deviceData != null) {
                                                    DataBean mdata = deviceData.getData();
                                                    if (mdata != null) {
                                                        List<ClstBean> mClst = mdata.getClst();
                                                        if (mClst != null && mClst.size() > 0) {
                                                            if (clst.get(0).getSid() == mClst.get(0).getSid()) {
                                                                mClst.get(0).setSst(clst.get(0).getSst());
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
        } else if (DeviceType.isAio(push.getNum())) {
            // All-in-one pushes use the same first-entry sid match and copy its sst.
            MqttMessageModel obj = (MqttMessageModel) push.getObj();
            if (obj != null) {
                MqttMessageModel.ExtBean ext = obj.getExt();
                if (ext != null) {

                    DataBean data = ext.getData();
                    //一体机控制
                    if (data != null) {
                        if (data.getType() == 1) {
                            if ("cmpl".equals(data.getOptr())) {
                                List<DevicesParticularsFarmModel> datas = mAdapter.getData();
                                for (int i = 0; i < datas.size(); i++) {
                                    if (datas.get(i).getSnNumber().equals(ext.getIe())) {
                                        DevicesParticularsFarmModel item = datas.get(i);
                                        if (item != null) {
                                            if (item.getSnNumber().equals(ext.getIe())) {

                                                List<ClstBean> clst = data.getClst();
                                                if (clst != null && clst.size() > 0) {
                                                    DeviceDataBean deviceData = item.getDeviceData();
                                                    if (deviceData != null) {
                                                        DataBean mdata = deviceData.getData();
                                                        if (mdata != null) {
                                                            List<ClstBean> mClst = mdata.getClst();
                                                            if (mClst != null && mClst.size() > 0) {
                                                                if (clst.get(0).getSid() == mClst.get(0).getSid()) {
                                                                    mClst.get(0).setSst(clst.get(0).getSst());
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

    /**
     * 设备推送
     *
     * @param push
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush push) {
        // Only number 14 clears and reloads the list; every other device push is ignored.
        if (14 == push.getNum()) {
            // 刷新列表
            if (mAdapter != null && mAdapter.getData() != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mIndex = 1;
            getList();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onInitIntent. Once this runs, no more events reach the
        // handlers.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 获取列表
     */
    private void getList() {
        // Request body: device type 14, the current plot, page size, hasPlot 1 and the page
        // number.
        Map<String, Object> map = new HashMap<>();
        map.put("firstTheDeviceId", 14);
        map.put("plotId", landId);
        map.put("size", PAGE_SIZE);
        map.put("hasPlot", 1);
        map.put("current", mIndex);
        // The filter is left out only when controlType is 0.
        if (controlType != 0) {
            List<Integer> objects = new ArrayList<>();
            if (96 == controlType || 105 == controlType) {
                objects.add(96);
                objects.add(105);
            } else {
                objects.add(controlType);
            }
            // Put as a JSONArray so the body carries a JSON array such as [96,105].
            map.put("controlTypes", new JSONArray(objects));

        }

        // A page-1 request cancels any request still running under this fragment's tag, so a
        // response for the old plot or page cannot arrive after the reload.
        if (mIndex == 1) {
            OkGo.getInstance().cancelTag(this);
        }


        // The tag ties this request to the cancelTag call above, and upJson sends the map as the
        // JSON body.
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.farm-cloud.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // An error on page 1 clears the list; on a later page the rows already
                        // shown stay and load-more is marked failed.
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
                        // Called on every successful response, before the body is checked.
                        after();
                        if (response.body() != null) {
                            // A body whose success flag is false goes to the else branch below. A
                            // null body leaves the list and the load-more state unchanged.
                            if (response.body().success) {
                                // Page 1 clears the list and installs the new records. A later
                                // page only appends records, and only when there are any.
                                if (mIndex == 1) {
                                    mIsRefreshing = false;
                                    if (mAdapter == null || mAdapter.getData() == null) {
                                        return;
                                    }
                                    // Load-more is turned back on because an earlier loadMoreEnd
                                    // may have turned it off.
                                    mAdapter.setEnableLoadMore(true);
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                                } else {
                                    if (response.body().data != null && response.body().data.getRecords() != null) {
                                        mAdapter.addData(response.body().data.getRecords());
                                    }
                                }


                                // Copies the select flag from each kept item to every loaded row
                                // with the same serial. This runs over the whole list after every
                                // page, so rows appended later get their flags too.
                                if (selectKeep != null && selectKeep.size() > 0) {
                                    for (int i = 0; i < selectKeep.size(); i++) {
                                        for (int j = 0; j < mAdapter.getData().size(); j++) {
                                            DevicesParticularsFarmModel item = mAdapter.getItem(j);
                                            DevicesParticularsFarmModel itemS = selectKeep.get(i);
                                            if (itemS.getSnNumber().equals(item.getSnNumber())) {
                                                mAdapter.getItem(j).setSelect(selectKeep.get(i).isSelect());
                                            }
                                        }
                                    }
                                }

                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    if (mAdapter.getItem(i).isSelect()) {
                                    } else {
                                        break;
                                    }
                                }

                                // A page of at least 10 records, the same number as PAGE_SIZE, may
                                // have more after it, so load-more stays open. Fewer or none end
                                // it. For example, a page of 7 records ends paging, while 10 lets
                                // the next scroll request page mIndex.
                                if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                    if (response.body().data.getRecords().size() >= 10) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    mAdapter.loadMoreEnd();
                                }

                                // Advanced after every successful response, even an empty one, so
                                // the next load-more asks for the following page.
                                mIndex++;
                                if (mAdapter.getData().size() == 0) {

                                } else {

                                }
                                // Redraws every row, including those whose select flag was just
                                // restored.
                                mAdapter.notifyDataSetChanged();

                            } else {
                                // The request succeeded but the flag is false: page 1 empties the
                                // list and keeps load-more on, while a later page ends paging.
                                // mIndex is not advanced, so the next request asks for the same
                                // page.
                                if (mIndex == 1) {
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                }

                                // loadMoreEnd(false) ends paging but keeps the end view showing.
                                if (mAdapter.getData().size() != 0) mAdapter.loadMoreEnd(false);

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
     * 控制动画启停
     *
     * @param push
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ControllerStartAnimation(EventCenter.ControllerStartAnimation push) {
        // The animation flag is stored on the adapter and every row is redrawn so each one picks
        // it up.
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.setStartAni(push.isStartB());
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void finish(ArrayList<NettyCmd> successList, String reason) {
        // Called when BatchProgressDialog finishes. The list reloads from page 1, and the page-1
        // response replaces the rows.
        KLog.e("处理完成");
        mIndex = 1;
        getList();
    }

    @Override
    public void close(String reason) {
        // An early close only logs; the list is not reloaded.
        KLog.e("提前结束");
    }
}
