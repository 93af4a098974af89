/*
 * Shows a paged list of controller devices for one plot and keeps each row current as device
 * pushes arrive. getList posts the plot id, page number and control-type filter as JSON and either
 * replaces the adapter's data (page 1) or appends to it (later pages), advancing mIndex after each
 * successful reply. EventBus handlers for Netty command pushes and service pushes find rows by
 * serial number, patch fields inside the row model in place and redraw just that row. Plot
 * changes, device pushes, warning messages and the batch dialog's finish callback reset mIndex to
 * 1 and fetch again. onInitView must build mAdapter before any request or push is handled, because
 * the callbacks and handlers use it directly, and the two push handlers stay idle until onInitData
 * sets isInit.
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
 * Implements the adapter's load-more listener so that scrolling to the end fetches the next page.
 * It also implements BatchProgressDialog.OnFinishListener so that a finished batch reloads the
 * list from page 1.
 */
public class DemoControllerType2Fragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BatchProgressDialog.OnFinishListener {

    /**
     * ButterKnife assigns this field when the view is bound, and initAdapter relies on it being
     * set.
     */
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;

    /**
     * Holds the row models. Push handlers change objects inside getData() directly and then call
     * notifyItemChanged, so the list and the screen stay in step only through those calls.
     */
    private DemoControllerListAdapter mAdapter;
    /**
     * Both arrays are filled from string-array resources in onInitIntent.
     */
    private String[] stringArray, stringArrayMode;
    /**
     * Turns the Netty command payload, taken as its toString() text, into a NettyDeviceBean.
     */
    private Gson gson = new Gson();

    private String Proportion;

    /**
     * While this is true, the list's touch listener consumes every touch. Page-1 success and any
     * error set it back to false.
     */
    private boolean mIsRefreshing = false;
    /**
     * One-based page number sent as "current". It is reset to 1 for a fresh load and incremented
     * after every successful response, so the first load leaves it at 2.
     */
    private int mIndex = 1;
    /**
     * A page with fewer records than this tells the adapter that no more pages remain.
     */
    private final int PAGE_SIZE = 10;

    /**
     * Set in onInitData. PostNettyModel and servicePush return at once until it is true.
     * SelectLandPush and devicePush do not check it.
     */
    private boolean isInit;

    /**
     * Read from the arguments, replaced by SelectLandPush, sent to the server as plotId and passed
     * on to DeviceSettingActivity.
     */
    private int landId;
    private String landName;
    private int campusId;
    private String campusName;

    /**
     * Control-type filter for getList. The values 96 and 105 both expand to the pair [96, 105],
     * any other non-zero value is sent alone, and 0 leaves the filter out.
     */
    private int controlType = 96;

    /**
     * Rows whose serial number matches an entry here get that entry's selection flag copied onto
     * them after every load.
     */
    private List<DevicesParticularsFarmModel> selectKeep = new ArrayList<>();

    /**
     * Packs the four values under the same keys that onInitIntent reads back.
     */
    public static DemoControllerType2Fragment newInstance(int landId, String landName, int campusId, String
            campusName) {
        Bundle bundle = new Bundle();
        bundle.putInt("landId", landId);
        bundle.putString("landName", landName);
        bundle.putInt("campusId", campusId);
        bundle.putString("campusName", campusName);
        DemoControllerType2Fragment garegyFragment = new DemoControllerType2Fragment();
        garegyFragment.setArguments(bundle);
        return garegyFragment;
    }

    @Override
    protected View addContentView() {
        // Inflated with no parent, so the layout's root layout params are not applied until the
        // view is attached.
        View view = View.inflate(getContext(), R.layout.fragment_demo_controller_do, null);
        return view;
    }

    @Override
    protected void onInitIntent() {
        // Switches the host window to a translucent pixel format.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        stringArray = getActivity().getResources().getStringArray(R.array.proportion);
        stringArrayMode = getActivity().getResources().getStringArray(R.array
                .controller_auto_hand_mode);

        // A missing landId or campusId becomes -1. A missing name becomes null.
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");
        // EventBus throws if an object that is already registered registers again, so the check
        // keeps a repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // Set before the first request so that pushes arriving while page 1 loads are already
        // applied to whatever rows exist.
        isInit = true;

        // before() is paired with after(), which both request callbacks call.
        before();
        // A fresh load always starts at page 1, which also makes getList cancel any request this
        // fragment still has in flight.
        mIndex = 1;
        getList();
    }

    private void initAdapter() {
        // Vertical and not reversed, so row index i in the adapter's data is the i-th row from the
        // top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        createAdapter();
        // Returning true consumes the touch, so scrolling and clicks are blocked while
        // mIsRefreshing is set. Returning false lets the list handle the touch as usual.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    private void createAdapter() {
        mAdapter = new DemoControllerListAdapter();
        // The footer layout doubles as the empty view, stretched to full width with its height
        // wrapped.
        View view = getLayoutInflater().inflate(R.layout.view_footer, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(view);

        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click goes on only when AppUtils.isFastDoubleClick() returns true. Otherwise
                // it is dropped.
                if (!AppUtils.isFastDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    // Only the device-name child acts. It opens DeviceSettingActivity with type 14
                    // plus the row's serial number, id, name and control type, and the current
                    // plot and campus.
                    case R.id.tv_controller_device_name:
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        intent.putExtra("type", 14);
                        intent.putExtra("sn", ((DevicesParticularsFarmModel) mAdapter.getItem(position))
                                .getSnNumber());
                        intent.putExtra("id", ((DevicesParticularsFarmModel) mAdapter.getItem(position))
                                .getId());
                        intent.putExtra("name", ((DevicesParticularsFarmModel) mAdapter.getItem
                                (position)).getName());

                        intent.putExtra("landId", landId);
                        intent.putExtra("devType", ((DevicesParticularsFarmModel) mAdapter.getItem(position)).getControlType());
                        intent.putExtra("landName", landName);
                        intent.putExtra("campusId", campusId);
                        intent.putExtra("campusName", campusName);
                        forward2(intent);
                        break;

                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLoadMoreRequested() {
        // No reset happens here, so the request asks for the page that mIndex already points to
        // after the previous success.
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel PostNettyModel) {
        if (!isInit) {
            return;
        }

        if (PostNettyModel.getNettyCmd().getCmd() == 5) {
            // Rows are matched only by serial number, so a command without one is ignored.
            if (PostNettyModel == null || PostNettyModel.getNettyCmd() == null || PostNettyModel.getNettyCmd()
                    .getSn() == null) {
                return;
            }
            // For ventilation devices the payload is parsed once. Every row with the same serial
            // number and non-null device data is then patched, so duplicate rows all change.
            if (DeviceType.isVentilation(PostNettyModel.getNettyCmd().getControlType())) {
                NettyDeviceBean bean = gson.fromJson(PostNettyModel.getNettyCmd().getData().toString(),
                        NettyDeviceBean.class);

                List<DevicesParticularsFarmModel> models = mAdapter.getData();
                if (bean != null && models != null) {
                    for (int i = 0; i < models.size(); i++) {
                        if (PostNettyModel.getNettyCmd().getSn().equals(models.get(i).getSnNumber())
                                && models.get(i).getDeviceData() != null && models.get(i).getDeviceData().getData() != null) {
                            // Type 2 marks the row's data as type 2 and copies the alarm fields.
                            // Type 1 applies only when optr is "cmpl". It copies ppos and copies
                            // at and ah only when they are non-null, so a push without a reading
                            // keeps the old value on screen.
                            if (bean.getType() == 2) {
                                models.get(i).getDeviceData().getData().setType(2);
                                models.get(i).getDeviceData().getData().setAlrmlcn(bean.getAlrmlcn());
                                models.get(i).getDeviceData().getData().setAlrmlst(bean.getAlrmlst());
                                // notifyItemChanged redraws just this row instead of the whole
                                // list.
                                mAdapter.notifyItemChanged(i);
                            } else if (bean.getType() == 1) {
                                if ("cmpl".equals(bean.getOptr())) {
                                    models.get(i).getDeviceData().getData().setPpos(bean.getPpos());
                                    if (bean.getAt() != null) {
                                        models.get(i).getDeviceData().getData().setAt(bean.getAt());
                                    }
                                    if (bean.getAh() != null) {
                                        models.get(i).getDeviceData().getData().setAh(bean.getAh());
                                    }
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            } else if (DeviceType.isWaterValve(PostNettyModel.getNettyCmd().getControlType())) {

                // For water valves only a type 1 "cmpl" payload counts. Only the first clst entry
                // is compared with the row's first entry. For example, a push with clst [{sid 3,
                // sst 1}] sets sst to 1 on a row whose first entry has sid 3, and does nothing to
                // a row whose first entry has sid 4.
                NettyDeviceBean bean = gson.fromJson(PostNettyModel.getNettyCmd().getData().toString(),
                        NettyDeviceBean.class);

                if (bean != null && bean.getType() == 1 && "cmpl".equals(bean.getOptr())) {
                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Calls getSnNumber() on the row itself, so every row must carry a serial
                        // number here.
                        if (data.get(i).getSnNumber().equals(PostNettyModel.getNettyCmd().getSn())) {
                            DevicesParticularsFarmModel devicesParticularsFarmModel = data.get(i);
                            if (devicesParticularsFarmModel != null) {
                                List<ClstBean> clst = bean.getClst();
                                if (clst != null && clst.size() > 0) {
                                    DeviceDataBean deviceData = devicesParticularsFarmModel.getDeviceData();
                                    if (deviceData != null) {
                                        DataBean data1 = deviceData.getData();
                                        if (data1 != null) {
                                            List<ClstBean> clstBeans = data1.getClst();
                                            if (clstBeans != null && clstBeans.size() > 0) {
                                                if (clst.get(0).getSid() == clstBeans.get(0).getSid()) {
                                                    clstBeans.get(0).setSst(clst.get(0).getSst());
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
            } else if (DeviceType.isAio(PostNettyModel.getNettyCmd().getControlType())) {

                // All-in-one devices follow the same rule as water valves: a type 1 "cmpl" payload
                // updates sst on the row's first clst entry only when the sids match.
                NettyDeviceBean bean = gson.fromJson(PostNettyModel.getNettyCmd().getData().toString(),
                        NettyDeviceBean.class);
                if (bean != null && bean.getType() == 1 && "cmpl".equals(bean.getOptr())) {
                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getSnNumber().equals(PostNettyModel.getNettyCmd().getSn())) {
                            DevicesParticularsFarmModel devicesParticularsFarmModel = data.get(i);
                            if (devicesParticularsFarmModel != null) {
                                List<ClstBean> clst = bean.getClst();
                                if (clst != null && clst.size() > 0) {
                                    DeviceDataBean deviceData = devicesParticularsFarmModel.getDeviceData();
                                    if (deviceData != null) {
                                        DataBean data1 = deviceData.getData();
                                        if (data1 != null) {
                                            List<ClstBean> clstBeans = data1.getClst();
                                            if (clstBeans != null && clstBeans.size() > 0) {
                                                if (clst.get(0).getSid() == clstBeans.get(0).getSid()) {
                                                    clstBeans.get(0).setSst(clst.get(0).getSst());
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

        } else if (PostNettyModel.getNettyCmd().getCmd() == 6) { //有新的预警消息，会触发此
            //刷新消息中心预警列表
            EventBus.getDefault().post(new EventCenter.WarningMessage());
            //刷新列表，查看状态变化
            mIndex = 1;
            // A full reload from page 1 brings in the state changes that come with the new
            // warning.
            getList();
        } else if (PostNettyModel.getNettyCmd().getCmd() == 96) {
            // Command 96 writes the command's code into ctrlm on every row with the same serial
            // number and non-null device data, then redraws that row.
            List<DevicesParticularsFarmModel> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                DevicesParticularsFarmModel devicesParticularsFarmModel = data.get(i);
                if (devicesParticularsFarmModel != null && devicesParticularsFarmModel.getSnNumber().equals
                        (PostNettyModel.getNettyCmd().getSn())) {
                    DeviceDataBean deviceData = devicesParticularsFarmModel.getDeviceData();
                    if (deviceData != null) {
                        deviceData.setCtrlm(PostNettyModel.getNettyCmd().getCode());
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush servicePush) {
        if (!isInit) {
            return;
        }
        if (DeviceType.isVentilation(servicePush.getNum())) {
            MqttMessageModel obj = (MqttMessageModel) servicePush.getObj();
            if (obj != null) {
                MqttMessageModel.ExtBean ext = obj.getExt();
                if (ext != null) {
                    // For ventilation devices an "ok" command copies ext's dtp value into ctrlm on
                    // each matching row.
                    if ("ok".equals(obj.getCmd())) {
                        List<DevicesParticularsFarmModel> data = mAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            DevicesParticularsFarmModel devicesParticularsFarmModel = data.get(i);
                            if (devicesParticularsFarmModel != null && devicesParticularsFarmModel
                                    .getSnNumber().equals(ext
                                            .getIe())) {
                                DeviceDataBean deviceData = devicesParticularsFarmModel.getDeviceData();
                                if (deviceData != null) {
                                    deviceData.setCtrlm(ext.getDtp());
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    } else if ("removeTheAlarm".equals(obj.getCmd())) {
                        //刷新消息中心预警列表
                        EventBus.getDefault().post(new EventCenter.WarningMessage());
                        mIndex = 1;
                        getList();
                    } else {
                        // Any other command carries a data payload. It is applied exactly like the
                        // Netty ventilation path: type 2 copies the alarm fields, and type 1
                        // "cmpl" copies ppos and, when non-null, at and ah.
                        DataBean data = ext.getData();
                        List<DevicesParticularsFarmModel> models = mAdapter.getData();
                        if (data != null && models != null) {
                            for (int i = 0; i < models.size(); i++) {
                                if (ext.getIe().equals(models.get(i).getSnNumber())
                                        && models.get(i).getDeviceData() != null && models.get(i).getDeviceData().getData() != null) {
                                    if (data.getType() == 2) {
                                        models.get(i).getDeviceData().getData().setType(2);
                                        if (ext.getData() == null) {
                                            continue;
                                        }
                                        models.get(i).getDeviceData().getData().setAlrmlcn(ext.getData().getAlrmlcn());
                                        models.get(i).getDeviceData().getData().setAlrmlst(ext.getData().getAlrmlst());
                                        mAdapter.notifyItemChanged(i);
                                    } else if (data.getType() == 1) {
                                        if ("cmpl".equals(data.getOptr())) {
                                            models.get(i).getDeviceData().getData().setPpos(data.getPpos());
                                            if (data.getAt() != null) {
                                                models.get(i).getDeviceData().getData().setAt(data.getAt());
                                            }
                                            if (data.getAh() != null) {
                                                models.get(i).getDeviceData().getData().setAh(data.getAh());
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

        } else if (DeviceType.isWaterValve(servicePush.getNum())) {
            // For water valves only a type 1 "cmpl" payload counts. The first clst entry's sst is
            // copied when its sid matches the row's first entry.
            MqttMessageModel obj = (MqttMessageModel) servicePush.getObj();
            if (obj != null) {
                MqttMessageModel.ExtBean ext = obj.getExt();
                if (ext != null) {
                    DataBean data = ext.getData();
                    if (data != null) {
                        if (data.getType() == 1) {
                            if ("cmpl".equals(data.getOptr())) {
                                List<DevicesParticularsFarmModel> data1 = mAdapter.getData();
                                for (int i = 0; i < data1.size(); i++) {
                                    DevicesParticularsFarmModel devicesParticularsFarmModel = data1.get(i);
                                    if (devicesParticularsFarmModel != null && devicesParticularsFarmModel.getSnNumber().equals(ext.getIe())) {
                                        List<ClstBean> clst = data.getClst();
                                        if (clst != null && clst.size() > 0) {
                                            DeviceDataBean deviceData = devicesParticularsFarmModel.getDeviceData();
                                            if (deviceData != null) {
                                                DataBean data2 = deviceData.getData();
                                                if (data2 != null) {
                                                    List<ClstBean> clstBeans = data2.getClst();
                                                    if (clstBeans != null && clstBeans.size() > 0) {
                                                        if (clst.get(0).getSid() == clstBeans.get(0).getSid()) {
                                                            clstBeans.get(0).setSst(clst.get(0).getSst());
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
        } else if (DeviceType.isAio(servicePush.getNum())) {
            // The all-in-one branch applies the same first-entry sid and sst rule, matching rows
            // by serial number.
            MqttMessageModel obj = (MqttMessageModel) servicePush.getObj();
            if (obj != null) {
                MqttMessageModel.ExtBean ext = obj.getExt();
                if (ext != null) {
                    DataBean data = ext.getData();
                    if (data != null) {
                        if (data.getType() == 1) {
                            if ("cmpl".equals(data.getOptr())) {
                                List<DevicesParticularsFarmModel> data1 = mAdapter.getData();
                                for (int i = 0; i < data1.size(); i++) {
                                    if (data1.get(i).getSnNumber().equals(ext.getIe())) {
                                        DevicesParticularsFarmModel devicesParticularsFarmModel = data1.get(i);
                                            if (devicesParticularsFarmModel != null && devicesParticularsFarmModel.getSnNumber().equals(ext.getIe())) {
                                                List<ClstBean> clst = data.getClst();
                                                if (clst != null && clst.size() > 0) {
                                                    DeviceDataBean deviceData = devicesParticularsFarmModel.getDeviceData();
                                                    if (deviceData != null) {
                                                        DataBean data2 = deviceData.getData();
                                                        if (data2 != null) {
                                                            List<ClstBean> clstBeans = data2.getClst();
                                                            if (clstBeans != null && clstBeans.size() > 0) {
                                                                if (clst.get(0).getSid() == clstBeans.get(0).getSid()) {
                                                                    clstBeans.get(0).setSst(clst.get(0).getSst());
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

    /**
     * 更改地块，设备更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLandPush(EventCenter.SelectLandPush SelectLandPush) {
        // Takes the new plot and campus, empties the visible list at once so rows from the old
        // plot do not linger, and loads page 1 for the new plot.
        landId = SelectLandPush.getLandId();
        landName = SelectLandPush.getLandName();
        campusId = SelectLandPush.getCampusId();
        campusName = SelectLandPush.getCampusName();
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        mIndex = 1;
        getList();
    }

    /**
     * 更改地块，设备更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush SelectLandPush) {
        // Only pushes numbered 14 reload. This is the same number sent as firstTheDeviceId in
        // getList and as the type extra in the item click.
        if (14 == SelectLandPush.getNum()) {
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
        // Unregistering on destroy keeps EventBus from delivering events to a destroyed fragment
        // and from holding a reference to it.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 请求列表
     */
    private void getList() {
        // Builds the JSON body. The device family is fixed at 14, hasPlot is 1, size is PAGE_SIZE
        // and current is mIndex.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("firstTheDeviceId", 14);
        params.put("plotId", landId);
        params.put("size", PAGE_SIZE);
        params.put("hasPlot", 1);
        params.put("current", mIndex);
        // For example, controlType 105 sends controlTypes [96, 105], controlType 3 sends [3], and
        // 0 sends no controlTypes key.
        if (controlType != 0) {
            List<Integer> controlTypes = new ArrayList<>();
            if (96 == controlType || 105 == controlType) {
                controlTypes.add(96);
                controlTypes.add(105);
            } else {
                controlTypes.add(controlType);
            }
            // Wrapped in a JSONArray so the JSONObject built from params nests it as a JSON array.
            params.put("controlTypes", new JSONArray(controlTypes));
        }

        // Only a fresh load cancels this fragment's tagged requests, so a slow reply for an old
        // page or plot cannot land after the reset. Load-more requests never cancel.
        if (mIndex == 1) {
            OkGo.getInstance().cancelTag(this);
        }
        // tag(this) is what lets cancelTag(this) find this request.
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.agr.example/" + ApiConstant
                .ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE).tag(this).upJson(new
                JSONObject(params)).execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {

            @Override
            public void onMyError(Response response) {
                // An error empties the list on page 1 and marks load-more failed on later pages.
                mIsRefreshing = false;
                // after() runs on both error and success, matching the before() call in
                // onInitData.
                after();
                // The empty list on page 1 then shows the footer empty view.
                if (mIndex == 1 && mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                // Logs the raw response body.
                KLog.w("11" + response.body());
                after();
                if (response.body() != null) {
                    if (response.body().success) {
                        // Page 1 turns load-more back on, clears the rows and then sets the new
                        // records. A null data field passes null to setNewData.
                        if (mIndex == 1) {
                            mIsRefreshing = false;
                            if (mAdapter == null || mAdapter.getData() == null) {
                                return;
                            }
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                        } else {
                            // Later pages append their records only when the server returns some.
                            if (response.body().data != null && response.body().data.getRecords() != null) {
                                mAdapter.addData(response.body().data.getRecords());
                            }
                        }
                        //根据keep集合，将之前选中的状态显示出来
                        if (selectKeep != null && selectKeep.size() > 0) {
                            for (int i = 0; i < selectKeep.size(); i++) {
                                for (int j = 0; j < mAdapter.getData().size(); j++) {
                                    if (selectKeep.get(i).getSnNumber().equals(mAdapter.getItem(j).getSnNumber())) {
                                        mAdapter.getItem(j).setSelect(selectKeep.get(i).isSelect());
                                    }
                                }
                            }
                        }
                        // Becomes false at the first unselected row and stays true for an empty
                        // list.
                        boolean isAllSelect = true;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (!mAdapter.getItem(i).isSelect()) {
                                isAllSelect = false;
                                break;
                            }
                        }

                        // For example, 7 records ends load-more, while 10 records marks the page
                        // complete so the next scroll asks for another page. A final page of
                        // exactly 10 therefore costs one more request, which returns fewer records
                        // and ends it.
                        if (response.body().data == null || response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Incremented on every successful reply, page 1 included, so the next
                        // load-more asks for page 2.
                        mIndex++;
                        if (mAdapter.getData().size() == 0) {
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // When the server reports failure, page 1 is emptied and load-more stays
                        // enabled. On a later page load-more is ended with its end view hidden, so
                        // the rows already shown stay.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ControllerStartAnimation(EventCenter.ControllerStartAnimation ControllerStartAnimation) {
        if (mAdapter != null && mAdapter.getData() != null) {
            // Passes the animation flag to the adapter and redraws every row so they all pick it
            // up.
            mAdapter.setStartAni(ControllerStartAnimation.isStartB());
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void finish(ArrayList<NettyCmd> commandHistory, String msg) {
        KLog.e("处理完成");
        mIndex = 1;
        getList();
    }

    @Override
    public void close(String msg) {
        KLog.e("提前结束");
    }
}
