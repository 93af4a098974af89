/*
 * Shows a paged list of controller devices for one plot, loaded by a POST request and then updated
 * row by row from pushed device messages. getList builds the JSON body from landId, mIndex and
 * controlType. On success it replaces the rows for page 1 or appends them for later pages, then
 * advances mIndex. PostNettyModel and servicePush find rows by snNumber and patch their device
 * data in place. Land selection, device pushes with num 14, certain alarm messages and
 * batch-dialog completion each reset mIndex to 1 and reload. The EventBus registration made in
 * onInitIntent is removed in onDestroy.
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

/**
 * Implements the adapter's load-more listener, so scrolling to the end pages through getList, and
 * BatchProgressDialog.OnFinishListener, so a completed batch reloads the list.
 */
public class DemoControllerType3Fragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,BatchProgressDialog.OnFinishListener {
    /**
     * Filled by ButterKnife view binding, which must happen before initAdapter uses it.
     */
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;
    /**
     * One shared Gson instance, used in PostNettyModel to parse the data of cmd 5 into
     * NettyDeviceBean.
     */
    private Gson gson = new Gson();
    private DemoControllerListAdapter mAdapter;
    /**
     * The touch listener returns this value, so while it is true every touch on the list is
     * consumed; it is set back to false when page 1 loads or a request fails.
     */
    private boolean mIsRefreshing = false;
    /**
     * A 1-based page number sent as "current". It is incremented after each successful response
     * and reset to 1 before any full reload, so load-more always asks for the page after the last
     * one received.
     */
    private int mIndex = 1;
    /**
     * Sent as "size". A response with fewer records than this is treated as the last page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Stays false until onInitData runs; both push handlers return early while it is false, so
     * pushes before the first load are ignored.
     */
    private boolean isInit;
    private String[] stringArray;

    private String[] stringArrayMode;
    /**
     * Device type filter for getList. Zero would send no controlTypes at all, and 96 or 105
     * expands to both values; with 97 the request sends [97].
     */
    private int controlType = 97;
    /**
     * The plot and campus fields come from the fragment arguments, are replaced by SelectLandPush,
     * and are forwarded to DeviceSettingActivity on a name click.
     */
    private int landId;
    private String landName;
    private String Proportion;
    private int campusId;
    private String campusName;

    /**
     * After each successful load, every row whose snNumber matches an entry here takes that
     * entry's select flag. This lets selection survive a reload.
     */
    private List<DevicesParticularsFarmModel> selectKeep = new ArrayList<>();

    /**
     * Packs the plot and campus into the arguments Bundle; onInitIntent reads them back, with -1
     * for a missing id.
     */
    public static DemoControllerType3Fragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);
        DemoControllerType3Fragment fragment = new DemoControllerType3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        // Inflated with no parent, so the base class decides where the view is attached.
        return View.inflate(getContext(), R.layout.fragment_demo_controller_do, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        stringArray = getActivity().getResources().getStringArray(R.array.proportion);
        stringArrayMode = getActivity().getResources().getStringArray(R.array.controller_auto_hand_mode);
        // Defaults to -1 when the argument is absent, which is then sent as plotId.
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");
        // EventBus rejects registering the same subscriber twice, so registration is skipped if
        // this instance is already registered.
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
        // Opens the push handlers before the first request, so pushes that arrive during loading
        // are applied to whatever rows exist.
        isInit = true;
        // before() is paired with after(), which both request callbacks call once a response or
        // error arrives.
        before();
        // Forces a first-page load, which also cancels any request still tagged with this
        // fragment.
        mIndex = 1;
        getList();
    }
    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        createAdapter();
        // Swallows touches while mIsRefreshing is true, so rows cannot be tapped or scrolled
        // during a full refresh.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
    }
    /**
     * 创建适配器
     */
    private void createAdapter() {
        mAdapter = new DemoControllerListAdapter();
        // view_footer is shown when the adapter has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.view_footer, null);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(emptyView);
        // The adapter calls onLoadMoreRequested when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is handled only when AppUtils.isFastDoubleClick() returns true;
                // otherwise nothing happens.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.tv_controller_device_name:
                            Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                            // Type 14 is the same device category sent as firstTheDeviceId in
                            // getList and matched in devicePush.
                            intent.putExtra("type", 14);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());//设备编号
                            intent.putExtra("id", mAdapter.getItem(position).getId());//设备id
                            intent.putExtra("name", mAdapter.getItem(position).getName());//设备昵称
                            intent.putExtra("landId", landId);//地块id
                            // The row's own controlType is passed on, which need not be the
                            // fragment's filter value when 96 and 105 are merged.
                            intent.putExtra("devType", mAdapter.getItem(position).getControlType());//设备类型
                            intent.putExtra("landName", landName);//地块名称
                            intent.putExtra("campusId", campusId);//园区id
                            intent.putExtra("campusName", campusName);//园区名称

                            // forward2 is a BaseFragment helper that starts the prepared intent.
                            forward2(intent);
                            break;

                    }
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMoreRequested() {
        // mIndex already points to the next page, because each successful load increments it.
        getList();
    }

    /**
     * Handles Netty commands. Cmd 5 patches one device's state, cmd 6 posts a warning event and
     * reloads from page 1, and cmd 96 sets the row's ctrlm to the command code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel mo) {
        if (!isInit) {
            return;
        }
        // For cmd 5 the payload in getData() is turned into a string and parsed as
        // NettyDeviceBean; how it is applied depends on the device's controlType.
        if (mo.getNettyCmd().getCmd() == 5) {
            if (mo == null || mo.getNettyCmd() == null) {
                return;
            }

            if (mo.getNettyCmd().getSn() == null) {
                return;
            }
            // Ventilation payloads: type 2 copies the alarm fields alrmlcn and alrmlst and marks
            // the row as type 2. Type 1 with optr "cmpl" copies ppos, and also at and ah when they
            // are non-null. Any other type leaves the row unchanged.
            if (DeviceType.isVentilation(mo.getNettyCmd().getControlType())) {

                NettyDeviceBean nettyDeviceBean = gson.fromJson(mo.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                List<DevicesParticularsFarmModel> data = mAdapter.getData();
                if (nettyDeviceBean == null) {
                    return;
                }
                if (data == null) {
                    return;
                }

                // The loop does not stop at the first match, so every row with this sn is updated
                // and redrawn on its own through notifyItemChanged.
                for (int i = 0; i < data.size(); i++) {
                    if (mo.getNettyCmd().getSn().equals(data.get(i).getSnNumber())
                            && data.get(i).getDeviceData() != null && data.get(i).getDeviceData().getData() != null) {
                        if (nettyDeviceBean.getType() == 2) {
                            data.get(i).getDeviceData().getData().setType(2);
                            data.get(i).getDeviceData().getData().setAlrmlcn(nettyDeviceBean.getAlrmlcn());
                            data.get(i).getDeviceData().getData().setAlrmlst(nettyDeviceBean.getAlrmlst());
                            mAdapter.notifyItemChanged(i);
                        } else if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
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
            }else if(DeviceType.isWaterValve(mo.getNettyCmd().getControlType())){
                // Water valve payloads are used only when type is 1 and optr is "cmpl"; every
                // other payload returns without touching any row.
                NettyDeviceBean nettyDeviceBean = gson.fromJson(mo.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                if(nettyDeviceBean==null){
                    return;
                }
                if(nettyDeviceBean.getType()==1&&"cmpl".equals(nettyDeviceBean.getOptr())){

                }else{
                    return;
                }
                List<DevicesParticularsFarmModel> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Only the first clst entry on each side is compared. With a push of sid 3 and
                    // a row of sid 3, the row's sst is overwritten; if the row's sid is 4, it is
                    // left unchanged.
                    if (data.get(i).getSnNumber().equals(mo.getNettyCmd().getSn())) {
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
                                            if (clst.get(0).getSid() != clst1.get(0).getSid()) {//判断id是否相同，不相同则不赋值
                                            } else {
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

            }else if(DeviceType.isAio(mo.getNettyCmd().getControlType())){
                // AIO devices are handled exactly like water valves: only a type 1 "cmpl" payload
                // counts, and it copies sst from the first clst entry when the first sids match.
                NettyDeviceBean nettyDeviceBean = gson.fromJson(mo.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                if(nettyDeviceBean==null){
                    return;
                }
                if(nettyDeviceBean.getType()==1&&"cmpl".equals(nettyDeviceBean.getOptr())){

                }else{
                    return;
                }
                List<DevicesParticularsFarmModel> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getSnNumber().equals(mo.getNettyCmd().getSn())) {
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
                                            if (clst.get(0).getSid() != clst1.get(0).getSid()) {//判断id是否相同，不相同则不赋值
                                            } else {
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
        } else if (mo.getNettyCmd().getCmd() == 6) {
            // The warning event goes out first, then the list reloads from page 1 so the alarm
            // state comes fresh from the server.
            EventBus.getDefault().post(new EventCenter.WarningMessage());
            mIndex = 1;
            getList();
        } else if (mo.getNettyCmd().getCmd() == 96) {

            // Cmd 96 carries no payload to parse; the command's code becomes the ctrlm of each row
            // with the same sn.
            List<DevicesParticularsFarmModel> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                DevicesParticularsFarmModel item = data.get(i);
                if (item != null) {
                    if (item.getSnNumber().equals(mo.getNettyCmd().getSn())) {
                        DeviceDataBean deviceData = item.getDeviceData();
                        if (deviceData != null) {
                            deviceData.setCtrlm(mo.getNettyCmd().getCode());
                            mAdapter.notifyItemChanged(i);
                        }
                    }

                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush mo) {
        if (!isInit) {
            return;
        }
        if (DeviceType.isVentilation(mo.getNum())) {
            MqttMessageModel messageModel = (MqttMessageModel) mo.getObj();
            if (messageModel == null) {
                return;
            }
            MqttMessageModel.ExtBean ext = messageModel.getExt();
            if (ext == null) {
                return;
            }
            // For ventilation, cmd "ok" sets each matching row's ctrlm to ext.getDtp(), which
            // mirrors Netty cmd 96.
            if ("ok".equals(messageModel.getCmd())) {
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
            } else if ("removeTheAlarm".equals(messageModel.getCmd())) {
                EventBus.getDefault().post(new EventCenter.WarningMessage());
                mIndex = 1;
                getList();
            } else {
                // Any other cmd carries device state in ext.getData() and is applied with the same
                // type 2 and type 1 "cmpl" rules as the Netty ventilation branch.
                DataBean data = ext.getData();
                List<DevicesParticularsFarmModel> mData = mAdapter.getData();
                if (data == null) {
                    return;
                }
                if (mData == null) {
                    return;
                }

                for (int i = 0; i < mData.size(); i++) {
                    if (ext.getIe().equals(mData.get(i).getSnNumber())
                            && mData.get(i).getDeviceData() != null && mData.get(i).getDeviceData().getData() != null) {
                        if (data.getType() == 2) {
                            mData.get(i).getDeviceData().getData().setType(2);
                            if (ext.getData() == null) {
                                continue;
                            }
                            mData.get(i).getDeviceData().getData().setAlrmlcn(ext.getData().getAlrmlcn());
                            mData.get(i).getDeviceData().getData().setAlrmlst(ext.getData().getAlrmlst());
                            mAdapter.notifyItemChanged(i);
                        } else if (data.getType() == 1 && "cmpl".equals(data.getOptr())) {
                            mData.get(i).getDeviceData().getData().setPpos(data.getPpos());

                            if (data.getAt() != null) {
                                mData.get(i).getDeviceData().getData().setAt(data.getAt());
                            }

                            if (data.getAh() != null) {
                                mData.get(i).getDeviceData().getData().setAh(data.getAh());
                            }
                            mAdapter.notifyItemChanged(i);
                        }

                    }

                }


            }
        } else if (DeviceType.isWaterValve(mo.getNum())) {
            // Water valve pushes follow the Netty water valve rules. Only type 1 "cmpl" data is
            // used, and the first clst sst is copied when the first sids match.
            MqttMessageModel messageModel = (MqttMessageModel) mo.getObj();
            if (messageModel == null) {
                return;
            }
            MqttMessageModel.ExtBean ext = messageModel.getExt();
            if (ext == null) {
                return;
            }
            DataBean data = ext.getData();
            if (data == null) {
                return;
            }
            if (data.getType() == 1 && "cmpl".equals(data.getOptr())) {

            } else {
                return;
            }
            List<DevicesParticularsFarmModel> mData = mAdapter.getData();
           for (int i=0;i<mData.size();i++){
               DevicesParticularsFarmModel item = mData.get(i);
                if(item!=null){
                    if(item.getSnNumber().equals(ext.getIe())){
                        List<ClstBean> clst = data.getClst();
                        if (clst != null && clst.size() > 0) {

                            DeviceDataBean deviceData = item.getDeviceData();
                            if (deviceData != null) {
                                DataBean data1 = deviceData.getData();
                                if (data1 != null) {
                                    List<ClstBean> clst1 = data1.getClst();
                                    if (clst1 != null && clst1.size() > 0) {
                                        if (clst.get(0).getSid() != clst1.get(0).getSid()) {//判断id是否相同，不相同则不赋值
                                        } else {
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


        } else if (DeviceType.isAio(mo.getNum())) {
            // AIO pushes are handled the same way as water valves: same filter on type and optr,
            // same comparison of the first clst entries.
            MqttMessageModel messageModel = (MqttMessageModel) mo.getObj();
            if (messageModel == null) {
                return;
            }
            MqttMessageModel.ExtBean ext = messageModel.getExt();
            if (ext == null) {
                return;
            }
            DataBean data = ext.getData();
            if (data == null) {
                return;
            }
            if (data.getType() == 1 && "cmpl".equals(data.getOptr())) {

            } else {
                return;
            }
            List<DevicesParticularsFarmModel> mData = mAdapter.getData();
            for (int i=0;i<mData.size();i++){
                if(mData.get(i).getSnNumber().equals(ext.getIe())){
                    DevicesParticularsFarmModel item = mData.get(i);
                    if(item!=null){
                        if(item.getSnNumber().equals(ext.getIe())){
                            List<ClstBean> clst = data.getClst();
                            if (clst != null && clst.size() > 0) {

                                DeviceDataBean deviceData = item.getDeviceData();
                                if (deviceData != null) {
                                    DataBean data1 = deviceData.getData();
                                    if (data1 != null) {
                                        List<ClstBean> clst1 = data1.getClst();
                                        if (clst1 != null && clst1.size() > 0) {
                                            if (clst.get(0).getSid() != clst1.get(0).getSid()) {//判断id是否相同，不相同则不赋值
                                            } else {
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectLandPush(EventCenter.SelectLandPush mo) {
        landId = mo.getLandId();
        landName= mo.getLandName();
        campusId= mo.getCampusId();
        campusName= mo.getCampusName();
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mIndex = 1;
        getList();
    }

    /**
     * 设备推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush mo) {
        // Only pushes for device category 14, the controllers shown here, clear and reload the
        // list; other numbers are ignored.
        if (14 == mo.getNum()) {//控制器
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
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设备列表
     */
    private void getList() {
        // Builds the request body. For landId 7, mIndex 2 and controlType 97 the JSON holds
        // firstTheDeviceId 14, plotId 7, size 10, hasPlot 1, current 2 and controlTypes [97].
        Map<String, Object> param = new HashMap<>();
        param.put("firstTheDeviceId", 14);
        param.put("plotId", landId);
        param.put("size", PAGE_SIZE);
        param.put("hasPlot", 1);
        param.put("current", mIndex);
        if (controlType != 0) {
            List<Integer> type = new ArrayList<>();
            // 96 and 105 are requested together, so either filter value lists the devices of both
            // types.
            if (96 == controlType || 105 == controlType) {
                type.add(96);
                type.add(105);
            } else {
                type.add(controlType);
            }
            // Wrapped in a JSONArray so that new JSONObject(param) writes it as a JSON array and
            // not as a string.
            param.put("controlTypes", new JSONArray(type));

        }
        if (mIndex == 1) {
            // A first-page load cancels every request still tagged with this fragment, so a late
            // response for an older page cannot append to the fresh list.
            OkGo.getInstance().cancelTag(this);
        }
        // tag(this) is what lets cancelTag above find and drop this request.
        PostRequest<BaseModel<DevicesAllListFarmModel>> request = OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.farm-service.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE).tag(this)
                .upJson(new JSONObject(param));
        request.execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                KLog.w("11" + response.body());
                after();
                if (response.body() != null) {
                    if (response.body().success) {
                        // Page 1 clears the old rows and installs the new records; later pages
                        // append. Null records append nothing, or on page 1 are handed to
                        // setNewData as null.
                        if (mIndex == 1) {
                            mIsRefreshing = false;
                            if (mAdapter == null || mAdapter.getData() == null) {
                                return;
                            }
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setNewData(response.body().data != null ? response.body().data.getRecords() : null);
                        } else {
                            if (response.body().data != null && response.body().data.getRecords() != null) {
                                mAdapter.addData(response.body().data.getRecords());
                            }
                        }
                        // Nested loop over the kept selections and the current rows; each
                        // selection is matched by snNumber against every row.
                        if (selectKeep != null && selectKeep.size() > 0) {
                            for (int i = 0; i < selectKeep.size(); i++) {
                                for (int j = 0; j < mAdapter.getData().size(); j++) {
                                    if (selectKeep.get(i).getSnNumber().equals(mAdapter.getItem(j).getSnNumber())) {
                                        mAdapter.getItem(j).setSelect(selectKeep.get(i).isSelect());
                                    }
                                }
                            }
                        }
                        boolean allSelect = true;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (!mAdapter.getItem(i).isSelect()) {
                                allSelect = false;
                                break;
                            }
                        }

                        // A full page means more may follow: 10 records calls loadMoreComplete and
                        // lets load-more continue, while 7 records or none calls loadMoreEnd.
                        if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                        // Runs after both outcomes above, so mIndex moves on even after the last
                        // page.
                        mIndex++;
                        int size = mAdapter.getData().size();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The server answered but reported failure. Page 1 empties the list and
                        // keeps load-more enabled; later pages end load-more without the end view
                        // (loadMoreEnd(false)).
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

            @Override
            public void onMyError(Response response) {
                // A transport error empties the list on page 1; on a later page the rows stay and
                // load-more is marked failed.
                mIsRefreshing = false;
                after();
                if (mIndex == 1 && mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ControllerStartAnimation(EventCenter.ControllerStartAnimation mo) {
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.setStartAni(mo.isStartB());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void finish(ArrayList<NettyCmd> completionList, String cmd) {
        KLog.e("处理完成");
        mIndex = 1;
        getList();
    }

    @Override
    public void close(String cmd) {
        KLog.e("提前结束");
    }
}
