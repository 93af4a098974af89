/*
 * Shows the control devices of one plot in a paged, filterable list and lets the user command them
 * one at a time or in batches. Pages come from a server request built in getList, and the filter
 * buttons, pull-to-refresh, load-more and several events all lead back to it. Rows are edited in
 * place by EventBus device events, and only the changed row is redrawn. The fragment-wide state is
 * shared by all of these paths: the adapter's rows, selectKeep (selections carried across
 * reloads), alamSn (which alarm dialogs have already been shown), controlType (the current
 * filter), mIndex (the next page) and isTag (a single-device command in flight). onInitIntent
 * reads the arguments and registers for events, onInitView builds the list, onInitData starts the
 * first load, and onDestroy unregisters and drops pending delayed reloads.
 */
package com.cyletor.agr.ui.fragment.child;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.Listener.MotorAlarmsChangedListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ControllerListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AlarmBean;
import com.cyletor.agr.model.AlrmlstBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.netty.BatchProgressDialog;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.ui.activity.AtomizationControllerActivity;
import com.cyletor.agr.ui.activity.BatchListActivity;
import com.cyletor.agr.ui.activity.ControlHistoryActivity;
import com.cyletor.agr.ui.activity.DeviceLineDataActivity;
import com.cyletor.agr.ui.activity.FertigationControllerActivity;
import com.cyletor.agr.ui.activity.HangingControllerV2Activity;
import com.cyletor.agr.ui.activity.MultiplexerControllerActivity;
import com.cyletor.agr.ui.activity.SDGXFertigationControllerActivity;
import com.cyletor.agr.ui.activity.SDGXGeneralControllerActivity;
import com.cyletor.agr.ui.activity.SDJSFertigationControllerActivity;
import com.cyletor.agr.ui.activity.ShutterControllerActivity;
import com.cyletor.agr.ui.activity.VentilationControllerActivity;
import com.cyletor.agr.ui.activity.VentilationControllerV2Activity;
import com.cyletor.agr.ui.activity.VentilationSettingActivity;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;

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
 * List fragment that receives load-more requests from its adapter, pull-to-refresh, motor-alarm
 * change notices and the finish or close callbacks of the batch progress dialog it opens after a
 * successful batch command.
 */
public class ControllerFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BatchProgressDialog.OnFinishListener, SwipeRefreshLayout.OnRefreshListener, MotorAlarmsChangedListener.OnMotorAlarmsChangedListener {
    /**
     * Entries of R.array.proportion offered by the proportion picker; setVentilationAllAct and the
     * stop button pass the chosen entry's text to Integer.parseInt, so each entry must be plain
     * integer text.
     */
    private String[] stringArray;
    /**
     * Entries of R.array.controller_auto_hand_mode shown by the mode picker; only the picked index
     * is sent, as ctrlm, never the entry's text.
     */
    private String[] stringArrayMode;
    /**
     * Text of the last picked proportion; it is also put into controllerProportion, and the stop
     * button reads the value back from that TextView rather than from this field.
     */
    private String Proportion;
    /**
     * Both ids fall back to -1 when the argument is missing; landId is sent as plotId in every
     * list request and is passed on to the batch list and device data screens.
     */
    private int campusId;
    private int landId;
    /**
     * Set in onInitData (and when the page first becomes visible); PostNettyModel ignores every
     * device event until it is true.
     */
    private boolean isInit;
    private Gson gson = new Gson();
    private String campusName, landName;
    /**
     * While true, the RecyclerView touch listener consumes all touches; the list load callbacks
     * set it back to false.
     */
    private boolean mIsRefreshing = false;
    private ControllerListAdapter mAdapter;
    /**
     * One-based number of the next page to request; onRefresh resets it to 1 and each successful
     * load adds one, so after the first page arrives a load-more asks for page 2.
     */
    private int mIndex = 1;
    /**
     * Sent as size in each list request and compared with the number of records returned to decide
     * whether more pages may follow.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Current filter: 0 means no controlTypes restriction; the filter buttons set other values,
     * and the batch open, close, stop and proportion buttons act only when DeviceType accepts this
     * value.
     */
    private int controlType;
    /**
     * True between onResume and onPause; showAlarmDialog opens nothing while it is false.
     */
    private boolean isShow = false;
    /**
     * Rows whose checkbox state must survive reloads; after each successful load, every row whose
     * serial matches an entry here gets that entry's select flag back. The filter buttons clear
     * it.
     */
    private List<DevicesParticularsFarmModel> selectKeep = new ArrayList<>();
    /**
     * Serials for which an alarm dialog has already been shown; showAlarmDialog skips any serial
     * listed here. Entries are removed when an alarm is cleared, released or its row's alarm title
     * is tapped.
     */
    private List<String> alamSn = new ArrayList<>();
    /**
     * Runs the delayed reloads posted by Delayed; onDestroy clears its queue and sets it to null,
     * which makes later Delayed calls do nothing.
     */
    private Handler handler = new Handler();
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_device_refresh)
    SwipeRefreshLayout srlDeviceRefresh;
    @BindView(R.id.controller_group)
    RadioGroup controllerGroup;
    @BindView(R.id.tv_controller_ckb)
    TextView tvControllerCkb;
    @BindView(R.id.rb_controller_selected)
    CheckBox rbControllerSelected;
    @BindView(R.id.controller_open)
    TextView controllerOpen;
    @BindView(R.id.controller_close)
    TextView controllerClose;
    @BindView(R.id.controller_stop)
    TextView controllerStop;
    @BindView(R.id.controller_auto_hand)
    CheckBox controllerAutoHand;
    /**
     * Holds the picked proportion; the stop button parses its text as the pos value, using 0 when
     * it is empty.
     */
    @BindView(R.id.controller_proportion)
    TextView controllerProportion;
    @BindView(R.id.rb_control_all)
    RadioButton rbControlAll;
    @BindView(R.id.rb_control_ventilation)
    RadioButton rbControlVentilation;
    @BindView(R.id.rb_control_water_valve)
    RadioButton rbControlWaterValve;
    @BindView(R.id.rb_control_aio)
    RadioButton rbControlAio;
    @BindView(R.id.rb_control_lamp)
    RadioButton rbControlLamp;
    @BindView(R.id.rb_control_shutter)
    RadioButton rbControlShutter;
    @BindView(R.id.controller_layout)
    LinearLayout controllerLayout;
    @BindView(R.id.controller_layout_button)
    LinearLayout controllerLayoutButton;
    @BindView(R.id.controller_ventilation_layout)
    LinearLayout controllerVentilationLayout;

    /**
     * Stores the plot and campus ids and names under the keys onInitIntent reads back, so the
     * values are restored with the fragment's arguments.
     */
    public static ControllerFragment newInstance(int landId, String landName, int campusId, String campusName) {

        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);
        ControllerFragment fragment = new ControllerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View addContentView() {
        // Inflated without a parent, so the layout's root attributes are resolved only when
        // BaseFragment attaches the view.
        return View.inflate(getContext(), R.layout.fragment_controller, null);
    }


    @Override
    protected void onInitIntent() {
        // Changes the pixel format of the host activity's whole window, not just this fragment's
        // view.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        stringArray = getActivity().getResources().getStringArray(R.array.proportion);
        stringArrayMode = getActivity().getResources().getStringArray(R.array.controller_auto_hand_mode);
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");

        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");
        // EventBus rejects registering the same subscriber twice, so registration is guarded;
        // onDestroy undoes it with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        // The adapter is created first because the listeners attached in initView read mAdapter's
        // rows.
        initAdapter();
        initView();
    }

    private void initView() {
        // Makes this fragment the receiver of motor alarm change notices, each of which schedules
        // a reload through Delayed.
        MotorAlarmsChangedListener.getInstance().setOnActivityDataChangedListener(this);
        srlDeviceRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlDeviceRefresh.setOnRefreshListener(this);
        // The select-all checkbox sets the flag on every loaded row, then rebuilds selectKeep from
        // all loaded rows, so both checked and unchecked states survive the next reload; if a
        // selected row has onlineState 1, tos warns that offline devices are included.
        rbControllerSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbControllerSelected.isChecked()) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(true);
                    }

                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(false);
                    }

                }
                boolean isOff = false;
                // selectKeep is emptied and refilled with the same row objects the adapter holds,
                // so later flag changes on those rows are seen in selectKeep too.
                selectKeep.clear();
                for (int z = 0; z < mAdapter.getData().size(); z++) {
                    selectKeep.add(mAdapter.getItem(z));
                    // An onlineState of 1 counts as offline; any selected offline item sets isOff.
                    if (selectKeep.get(z).isSelect() && 1 == mAdapter.getItem(z).getOnlineState()) {
                        isOff = true;
                    }
                }
                if (isOff) {
                    tos("存在离线设备");
                }
                // Every row's checkbox may have changed, so the whole list is redrawn rather than
                // single items.
                mAdapter.notifyDataSetChanged();

            }
        });

        // Runs on every change of the auto/manual checkbox, whichever way it moves; the new
        // checked state is not used. The picker's selected index becomes ctrlm, the serials of
        // selected rows become ie, and the two-argument SetAct posts them to the batch config
        // endpoint without a confirmation dialog.
        controllerAutoHand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {

                    PickUtil.selectSingleCondition(mContext, stringArrayMode, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            HashMap<String, Object> map = new HashMap<>();
                            //选中的id集合
                            List<String> device = new ArrayList<>();

                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).isSelect()) {
                                    device.add(mAdapter.getData().get(i).getSnNumber());
                                }
                            }

                            // With no row selected, nothing is sent and the user is asked to
                            // select devices.
                            if (device.size() <= 0) {
                                tos("请选择设备");
                                return;
                            }
                            // The serial list is wrapped in a JSONArray so that new
                            // JSONObject(map) later writes ie as a JSON array, e.g.
                            // {"ie":["A1","B2"],"ctrlm":1}.
                            map.put("ie", new JSONArray(device));
                            map.put("ctrlm", options1);
                            SetAct(map, options1);
                        }
                    });

                } else {
                    tos("暂无设备");
                }
            }
        });
    }


    /**
     * 调用初始化 用来刷新基地
     *
     * @param landId
     * @param landName
     * @param compId
     * @param compName
     */
    public void refreshData(int landId, String landName, int compId, String compName) {
        // Switches the fragment to another plot and campus. The adapter is emptied at once so rows
        // of the previous plot are not shown while page 1 of the new plot loads; controlType and
        // selectKeep are kept, so rows with matching serials get their selection back.
        this.landId = landId;
        this.landName = landName;
        this.campusId = compId;
        this.campusName = compName;
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.setNewData(null);
        }
        onRefresh();
    }

    @Override
    protected void onInitData() {
        // isInit is set before the first load, so device events are handled from here on; after()
        // is called by the load callbacks to end what before() starts.
        isInit = true;
        before();
        onRefresh();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also lets device events through once the page becomes visible, in case this happens
        // before onInitData.
        if (isVisibleToUser && !isInit) {
            isInit = true;
        }
    }

    @Override
    public void onMotorAlarmsChanged() {
        Delayed();
    }

    @Override
    public void onResume() {
        isShow = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        isShow = false;
        super.onPause();
    }

    /**
     * Change animations are turned off so that the frequent notifyItemChanged calls from device
     * events redraw a row without a cross-fade. The list is laid out vertically, the adapter is
     * created and attached, and a touch listener blocks input while mIsRefreshing is true.
     */
    private void initAdapter() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置recyclerview样式为竖直线性排列
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //初始化adapter
        createAdapter();
        //这里拦截了滑动事件 防止滑动冲突ui
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch event, so the list cannot scroll or be tapped
                // while this flag is set.
                return mIsRefreshing;
            }
        });
    }


    /**
     * Creates the list adapter. The footer layout is used as the empty view, load-more is bound to
     * the RecyclerView, and one child-click listener handles every tappable view in a row by its
     * view id.
     */
    private void createAdapter() {
        mAdapter = new ControllerListAdapter();
        View footerView = getLayoutInflater().inflate(R.layout.view_footer, null);
        // MATCH_PARENT in both directions lets the empty view fill the list area when there are no
        // rows.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(footerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch below runs only when AppUtils.isFastDoubleClick() returns true;
                // otherwise the tap is ignored.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        //进入详情
                        case R.id.img_controller_details:
                            if (DeviceType.isShutter(mAdapter.getItem(position).getControlType())) {
                                if (mAdapter.getItem(position).getOnlineState() == 0) {
                                    Intent intent = new Intent(getActivity(), ShutterControllerActivity.class);
                                    intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                    intent.putExtra("name", mAdapter.getItem(position).getName());
                                    forward2(intent);
                                } else {
                                    tos("设备离线无法控制");
                                }
                            } else if (DeviceType.isVentilation(mAdapter.getItem(position).getControlType())) {
                                if (mAdapter.getItem(position).getOnlineState() == 0) {
                                    Intent intent = null;
                                    // Chooses the V2 ventilation screen when the serial is longer
                                    // than 10 characters and its characters at index 2 and 3 are
                                    // "69"; for example "XY69000000001" (13 characters) gives
                                    // substring(2,4) = "69". Any other serial opens the first
                                    // ventilation screen.
                                    if (MyTextUtils.isNotNull(mAdapter.getItem(position).getSnNumber()) && mAdapter.getItem(position).getSnNumber().length() > 10 && "69".equals(mAdapter.getItem(position).getSnNumber().substring(2, 4))) {
                                        intent = new Intent(getActivity(), VentilationControllerV2Activity.class);
                                        if (mAdapter.getItem(position).getDeviceData() == null) {
                                            // Without device data there is no current mode, so the
                                            // V2 screen is started with ctrlm 0.
                                            intent.putExtra("ctrlm", 0);
                                        } else {
                                            intent.putExtra("ctrlm", mAdapter.getItem(position).getDeviceData().getCtrlm());
                                        }
                                    } else {
                                        intent = new Intent(getActivity(), VentilationControllerActivity.class);
                                    }
                                    intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                    intent.putExtra("name", mAdapter.getItem(position).getName());
                                    intent.putExtra("type", mAdapter.getItem(position).getControlType());
                                    forward2(intent);
                                } else {
                                    tos("设备离线无法控制");
                                }
                            } else if (DeviceType.isLamp(mAdapter.getItem(position).getControlType())) {
                                if (mAdapter.getItem(position).getOnlineState() == 0) {
                                    Intent intent = new Intent(getActivity(), MultiplexerControllerActivity.class);
                                    intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                    intent.putExtra("name", mAdapter.getItem(position).getName());
                                    forward2(intent);
                                } else {
                                    tos("设备离线无法控制");
                                }
                            } else if (DeviceType.isAio(mAdapter.getItem(position).getControlType())) {
                                if (mAdapter.getItem(position).getOnlineState() == 0) {
                                    Intent intent = new Intent(getActivity(), AtomizationControllerActivity.class);
                                    intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                    intent.putExtra("name", mAdapter.getItem(position).getName());
                                    forward2(intent);
                                } else {
                                    tos("设备离线无法控制");
                                }
                            } else if (DeviceType.isIOWAF(mAdapter.getItem(position).getControlType())) {
                                // For this type the manufacturer code picks the screen: 3 opens
                                // the fertigation screen, 5 and 11 the SDJS screen, 9 the SDGX
                                // screen without checking onlineState; any other code does
                                // nothing.
                                if (3 == mAdapter.getItem(position).getManufacturerCode()) {
                                    if (mAdapter.getItem(position).getOnlineState() == 0) {
                                        Intent intent = new Intent(getActivity(), FertigationControllerActivity.class);
                                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                        intent.putExtra("name", mAdapter.getItem(position).getName());
                                        forward2(intent);
                                    } else {
                                        tos("设备离线无法控制");
                                    }
                                } else if (5 == mAdapter.getItem(position).getManufacturerCode()) {
                                    if (mAdapter.getItem(position).getOnlineState() == 0) {
                                        Intent intent = new Intent(getActivity(), SDJSFertigationControllerActivity.class);
                                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                        intent.putExtra("name", mAdapter.getItem(position).getName());
                                        forward2(intent);
                                    } else {
                                        tos("设备离线无法控制");
                                    }
                                } else if (9 == mAdapter.getItem(position).getManufacturerCode()) {
                                    Intent intent = new Intent(getActivity(), SDGXFertigationControllerActivity.class);
                                    intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                    intent.putExtra("name", mAdapter.getItem(position).getName());
                                    forward2(intent);
                                } else if (11 == mAdapter.getItem(position).getManufacturerCode()) {
                                    if (mAdapter.getItem(position).getOnlineState() == 0) {
                                        Intent intent = new Intent(getActivity(), SDJSFertigationControllerActivity.class);
                                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                        intent.putExtra("name", mAdapter.getItem(position).getName());
                                        forward2(intent);
                                    } else {
                                        tos("设备离线无法控制");
                                    }
                                }
                            } else if (DeviceType.isAiErelay(mAdapter.getItem(position).getControlType())) {
                                // Manufacturer code 9 opens the SDGX general screen without an
                                // online check; any other code needs onlineState 0 to open the V2
                                // hanging screen.
                                if (9 == mAdapter.getItem(position).getManufacturerCode()) {
                                    Intent intent = new Intent(getActivity(), SDGXGeneralControllerActivity.class);
                                    intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                    intent.putExtra("name", mAdapter.getItem(position).getName());
                                    forward2(intent);
                                } else if (mAdapter.getItem(position).getOnlineState() == 0) {//吊机控制
                                    Intent intent = new Intent(getActivity(), HangingControllerV2Activity.class);
                                    intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                    intent.putExtra("name", mAdapter.getItem(position).getName());
                                    forward2(intent);
                                } else {
                                    tos("设备离线无法控制");
                                }
                            }
                            break;
                        case R.id.tv_controller_history:
                            // The history screen receives serial, name and the control type under
                            // devType; it needs no online check.
                            Intent intent = new Intent(getActivity(), ControlHistoryActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            intent.putExtra("devType", mAdapter.getItem(position).getControlType());
                            forward2(intent);
                            break;
                        case R.id.tv_controller_device_name:
                            Intent intent2 = new Intent(getActivity(), DeviceLineDataActivity.class);
                            // Type 14 is the same value sent as firstTheDeviceId in getList and
                            // checked in devicePush.
                            intent2.putExtra("type", 14);
                            intent2.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent2.putExtra("id", mAdapter.getItem(position).getId());
                            intent2.putExtra("name", mAdapter.getItem(position).getName());
                            intent2.putExtra("landId", landId);
                            intent2.putExtra("devType", mAdapter.getItem(position).getControlType());
                            intent2.putExtra("landName", landName);
                            intent2.putExtra("campusId", campusId);
                            intent2.putExtra("campusName", campusName);
                            intent2.putExtra("online", mAdapter.getItem(position).getOnlineState());
                            forward2(intent2);
                            break;
                        // Copies the row checkbox into the row, then recomputes isAll: the loop
                        // stops at the first unselected row with false and ends true only when
                        // every loaded row is selected. The select-all box follows isAll, and the
                        // row is recorded in selectKeep so the choice survives a reload.
                        case R.id.rb_controller_selected:
                            CheckBox checkBox = (CheckBox) view;
                            mAdapter.getItem(position).setSelect(checkBox.isChecked());
                            boolean isAll = false;
                            for (int z = 0; z < mAdapter.getData().size(); z++) {
                                if (!mAdapter.getItem(z).isSelect()) {
                                    isAll = false;
                                    break;
                                } else {
                                    isAll = true;
                                }
                            }
                            // Selecting a row with onlineState 1 warns that batch commands will
                            // not take effect on it; the selection is still kept.
                            if (mAdapter.getItem(position).isSelect() && 1 == mAdapter.getItem(position).getOnlineState()) {
                                tos("该设备离线,批量操作将失效!");
                            }
                            rbControllerSelected.setChecked(isAll);
                            boolean b = false;
                            // Finds the entry with the same serial in selectKeep and updates its
                            // flag; if there is none, the row object itself is appended, so
                            // selectKeep never holds two entries for one serial added here.
                            if (selectKeep != null && selectKeep.size() > 0) {
                                for (int i = 0; i < selectKeep.size(); i++) {
                                    if (selectKeep.get(i).getSnNumber().equals(mAdapter.getItem(position).getSnNumber())) {
                                        b = true;
                                        selectKeep.get(i).setSelect(mAdapter.getItem(position).isSelect());
                                        break;
                                    }
                                }
                            }
                            if (!b) {
                                selectKeep.add(mAdapter.getItem(position));
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        // The status switch toggles one device after a confirmation. For
                        // ventilation it flips ctrlm 0 to 1 or 1 to 0. For water valves and AIO
                        // devices it reads the first clst entry: sst 0 sends act 1, sst 1 or 2
                        // sends act 0. Any other value, or missing data, does nothing.
                        case R.id.rtmsw_controller_status:
                            TextView textView = (TextView) view;
                            if (mAdapter.getItem(position) == null) {
                                return;
                            }
                            // Rows without device data have no state to toggle, so the tap is
                            // ignored silently.
                            DeviceDataBean deviceDataBean = mAdapter.getItem(position).getDeviceData();
                            if (deviceDataBean == null) {
                                return;
                            }
                            if (DeviceType.isVentilation(mAdapter.getItem(position).getControlType())) {
                                if (mAdapter.getItem(position).getOnlineState() == 0) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    // Example: current ctrlm 0 gives body {"ctrlm":1} and act 1,
                                    // posted to the device config endpoint with the serial
                                    // appended to the path.
                                    if (deviceDataBean.getCtrlm() == 0) {
                                        map.put("ctrlm", 1);
                                        actDialog(mAdapter.getItem(position).getName() + "是否切换为自动?", map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA, textView);
                                    } else if (deviceDataBean.getCtrlm() == 1) {
                                        map.put("ctrlm", 0);
                                        actDialog(mAdapter.getItem(position).getName() + "是否切换为手动?", map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA, textView);
                                    } else {
                                        return;
                                    }

                                } else {
                                    tos("设备离线无法控制");
                                }
                            } else if (DeviceType.isWaterValve(mAdapter.getItem(position).getControlType())) {
                                if (mAdapter.getItem(position).getOnlineState() == 0) {
                                    DataBean dataBean = deviceDataBean.getData();
                                    if (dataBean == null) {
                                        return;
                                    }
                                    // Only the first clst entry is used; an empty or missing list
                                    // leaves the tap without effect.
                                    List<ClstBean> clstList = dataBean.getClst();
                                    if (clstList != null && clstList.size() > 0) {
                                        ClstBean clstBean = clstList.get(0);
                                        if (clstBean == null) {
                                            return;
                                        }
                                        HashMap<String, Object> map = new HashMap<>();
                                        Map<String, Object> objectMap = new HashMap<>();
                                        List<Map<String, Object>> list = new ArrayList<>();
                                        // Example: sst 0 with sid 3 gives body
                                        // {"clcn":1,"clst":[{"act":1,"sid":3}]} and act 1; clcn is
                                        // always the list size, which here is 1.
                                        if (clstBean.getSst() == 0) {
                                            objectMap.put("act", 1);
                                            objectMap.put("sid", clstBean.getSid());
                                            list.add(objectMap);
                                            map.put("clcn", list.size());
                                            map.put("clst", new JSONArray(list));
                                            actDialog("是否开启 " + mAdapter.getItem(position).getName() + " ?", map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, ApiConstant.ACTION_POST_DEVICE_CONTROL_PENSTOC, textView);
                                        } else if (clstBean.getSst() == 1 || clstBean.getSst() == 2) {
                                            objectMap.put("act", 0);
                                            objectMap.put("sid", clstBean.getSid());
                                            list.add(objectMap);
                                            map.put("clcn", list.size());
                                            map.put("clst", new JSONArray(list));
                                            actDialog("是否关闭 " + mAdapter.getItem(position).getName() + " ?", map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, ApiConstant.ACTION_POST_DEVICE_CONTROL_PENSTOC, textView);
                                        } else {
                                            return;
                                        }
                                    }

                                } else {
                                    tos("设备离线无法控制");
                                }

                            } else if (DeviceType.isAio(mAdapter.getItem(position).getControlType())) {
                                // Same body as the water valve branch, but posted to the atomize
                                // endpoint, and the prompt does not include the device name.
                                if (mAdapter.getItem(position).getOnlineState() == 0) {
                                    DataBean dataBean = deviceDataBean.getData();
                                    if (dataBean == null) {
                                        return;
                                    }
                                    List<ClstBean> clstList = dataBean.getClst();
                                    if (clstList != null && clstList.size() > 0) {
                                        ClstBean clstBean = clstList.get(0);
                                        if (clstBean == null) {
                                            return;
                                        }
                                        HashMap<String, Object> map = new HashMap<>();
                                        Map<String, Object> objectMap = new HashMap<>();
                                        List<Map<String, Object>> list = new ArrayList<>();
                                        if (clstBean.getSst() == 0) {
                                            objectMap.put("act", 1);
                                            objectMap.put("sid", clstBean.getSid());
                                            list.add(objectMap);
                                            map.put("clcn", list.size());
                                            map.put("clst", new JSONArray(list));
                                            actDialog("是否开启?", map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, ApiConstant.ACTION_POST_DEVICE_CONTROL_ATOMIZE, textView);
                                        } else if (clstBean.getSst() == 1 || clstBean.getSst() == 2) {
                                            objectMap.put("act", 0);
                                            objectMap.put("sid", clstBean.getSid());
                                            list.add(objectMap);
                                            map.put("clcn", list.size());
                                            map.put("clst", new JSONArray(list));
                                            actDialog("是否关闭?", map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, ApiConstant.ACTION_POST_DEVICE_CONTROL_ATOMIZE, textView);
                                        } else {
                                            return;
                                        }
                                    }
                                } else {
                                    tos("设备离线无法控制");
                                }

                            }
                            break;
                        // Tapping the alarm title reopens the release dialog only when the row's
                        // alarm list contains a nomotor entry. The serial is first removed from
                        // alamSn so that showAlarmDialog does not skip it as already shown.
                        case R.id.ll_controller_device_alarm_title:
                            DeviceDataBean deviceData = mAdapter.getItem(position).getDeviceData();
                            if (deviceData == null) {
                                return;
                            }
                            DataBean data = deviceData.getData();
                            if (data == null) {
                                return;
                            }
                            AlarmBean alarm = data.getAlarm();
                            if (alarm == null) {
                                return;
                            }
                            if (!isNomotor(alarm.getAlrmlst())) {
                                return;
                            }
                            alamSn.remove(mAdapter.getItem(position).getSnNumber());
                            showAlarmDialog(position, mAdapter.getItem(position).getSnNumber(), mAdapter.getItem(position).getName());
                            break;
                    }
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Handles the bottom bar and filter buttons, behind the same isFastDoubleClick gate as the row
     * clicks.
     */
    @OnClick({R.id.controller_setting, R.id.controller_open, R.id.controller_close, R.id.controller_stop, R.id.controller_proportion, R.id.controller_batch_status,
            R.id.rb_control_all, R.id.rb_control_ventilation, R.id.rb_control_water_valve, R.id.rb_control_aio, R.id.rb_control_lamp, R.id.rb_control_shutter, R.id.tv_controller_ckb})
    void clickView(View view) {
        if (AppUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                // Sends the serials and the selected row objects to the ventilation settings
                // screen in batch mode (type 1); putParcelableArrayListExtra requires the row
                // model to be Parcelable.
                case R.id.controller_setting:
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        ArrayList<String> device = new ArrayList<>();
                        //选中的id集合
                        ArrayList<DevicesParticularsFarmModel> list = new ArrayList<>();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).isSelect()) {
                                list.add(mAdapter.getItem(i));
                                device.add(mAdapter.getData().get(i).getSnNumber());
                            }
                        }
                        if (device.size() <= 0) {
                            tos("请选择设备");
                            return;
                        }
                        Intent ventilationSetting = new Intent(mContext, VentilationSettingActivity.class);
                        ventilationSetting.putStringArrayListExtra("snNumbers", device);
                        ventilationSetting.putParcelableArrayListExtra("deviceList", list);
                        ventilationSetting.putExtra("name", "批量设置");
                        ventilationSetting.putExtra("type", 1);
                        forward2(ventilationSetting);
                    } else {
                        tos("暂无设备");
                    }

                    break;

                // The open button depends on the current filter. AIO shows the control layouts and
                // sends act 1 through setAioAllAct; ventilation sends act 1 through
                // setVentilationAllAct after a proportion is picked. Under a filter that neither
                // DeviceType check accepts, nothing happens.
                case R.id.controller_open:
                    if (DeviceType.isAio(controlType)) {
                        controllerLayout.setVisibility(View.VISIBLE);
                        controllerLayoutButton.setVisibility(View.VISIBLE);
                        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            setAioAllAct("是否全开启 ?", mAdapter.getData(), 1, controlType, ApiConstant.ACTION_POST_CONTROL_BATCH_ATOMIZE);
                        } else {
                            tos("暂无设备");
                        }
                    } else if (DeviceType.isVentilation(controlType)) {
                        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            setVentilationAllAct(mAdapter.getData(), 1, controlType, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                        } else {
                            tos("暂无设备");
                        }
                    }
                    break;
                // For ventilation, closing sends act 2, while open sends 1 and stop sends 0; AIO
                // uses act 0 to close.
                case R.id.controller_close:
                    if (DeviceType.isAio(controlType)) {
                        controllerLayout.setVisibility(View.VISIBLE);
                        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            setAioAllAct("是否全关闭 ?", mAdapter.getData(), 0, controlType, ApiConstant.ACTION_POST_CONTROL_BATCH_ATOMIZE);
                        } else {
                            tos("暂无设备");
                        }
                    } else if (DeviceType.isVentilation(controlType)) {
                        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            setVentilationAllAct(mAdapter.getData(), 2, controlType, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                        } else {
                            tos("暂无设备");
                        }

                    }
                    break;
                case R.id.controller_stop:
                    // Stop builds its body directly instead of going through a picker: the serials
                    // of selected rows, mode 1, act 0, and pos from the proportion text; it is
                    // confirmed through the HashMap actDialog.
                    if (DeviceType.isVentilation(controlType)) {
                        //数据源
                        List<DevicesParticularsFarmModel> data = mAdapter.getData();
                        //请求体
                        HashMap<String, Object> map = new HashMap<>();
                        //选中的id集合
                        List<String> devices = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).isSelect()) {
                                    devices.add(data.get(i).getSnNumber());
                                }
                            }
                            map.put("ie", new JSONArray(devices));
                            map.put("mode", 1);
                            map.put("act", 0);
                            // pos comes from the TextView: text "30" gives 30, empty text gives 0.
                            // The text is only ever set from stringArray entries, which must parse
                            // as integers.
                            map.put("pos", MyTextUtils.isNotNull(controllerProportion.getText().toString()) ? Integer.parseInt(controllerProportion.getText().toString()) : 0);
                        }
                        if (devices.size() <= 0) {
                            tos("请选择设备");
                            return;
                        }
                        // The -serial- argument is absent here; this overload posts the body to
                        // the batch endpoint path alone.
                        actDialog("是否全停止 ?", map, controlType, 0, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                    }


                    break;
                // Picking a proportion only stores and shows the value; it is read later by the
                // stop button, while open and close ask for their own value.
                case R.id.controller_proportion:
                    if (DeviceType.isVentilation(controlType)) {
                        PickUtil.selectSingleCondition(getActivity(), stringArray, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                Proportion = stringArray[options1];
                                controllerProportion.setText(Proportion);
                            }
                        });
                    }

                    break;
                // Opens the batch list for the current plot; no selection is needed.
                case R.id.controller_batch_status:
                    Intent intent = new Intent(getActivity(), BatchListActivity.class);
                    intent.putExtra("landId", landId);
                    forward2(intent);
                    break;
                // Each filter button clears selectKeep, sets controlType and reloads page 1: all
                // 0, ventilation 96, water valve 100, AIO 97, lamp 99, shutter 98. getList widens
                // 96 to both 96 and 105.
                case R.id.rb_control_all:
                    selectKeep.clear();
                    controlType = 0;
                    onRefresh();
                    break;
                case R.id.rb_control_ventilation:
                    selectKeep.clear();
                    controlType = 96;
                    onRefresh();

                    break;
                case R.id.rb_control_water_valve:
                    selectKeep.clear();
                    controlType = 100;
                    onRefresh();
                    break;
                case R.id.rb_control_aio:
                    selectKeep.clear();
                    controlType = 97;
                    onRefresh();


                    break;
                case R.id.rb_control_lamp:
                    selectKeep.clear();
                    controlType = 99;
                    onRefresh();
                    break;
                case R.id.rb_control_shutter:
                    selectKeep.clear();
                    controlType = 98;
                    onRefresh();
                    break;
                // Listed in @OnClick but handled with no action.
                case R.id.tv_controller_ckb:
                    break;
            }
        }
    }

    /**
     * 开关批量操作
     *
     * @param message
     * @param data
     * @param act
     * @param controlType
     * @param aio
     */
    private void setAioAllAct(String message, List<DevicesParticularsFarmModel> data, int act, int controlType, String aio) {
        //请求体
        List<HashMap<String, Object>> body = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    if (data.get(i).getDeviceData() == null || data.get(i).getDeviceData().getData() == null
                            || data.get(i).getDeviceData().getData().getClst() == null || data.get(i).getDeviceData().getData().getClst().isEmpty()) {
                        continue;
                    }
                    HashMap<String, Object> mapIe = new HashMap<>();
                    mapIe.put("ie", data.get(i).getSnNumber());
                    Map<String, Object> dataMap = new HashMap<>();
                    Map<String, Object> objectMap = new HashMap<>();
                    List<Map<String, Object>> list = new ArrayList<>();
                    objectMap.put("act", act);
                    // Selected devices without device data or a clst entry are skipped, since only
                    // the first entry's sid is sent. For each one the body holds {ie:
                    // serial, data: {clcn: 1, clst: [{act, sid}]}}. The body is a List, so it goes
                    // to the List overload of actDialog, which posts a JSON array rather than an
                    // object.
                    objectMap.put("sid", data.get(i).getDeviceData().getData().getClst().get(0).getSid());
                    list.add(objectMap);
                    dataMap.put("clcn", list.size());
                    dataMap.put("clst", new JSONArray(list));
                    mapIe.put("data", dataMap);
                    body.add(mapIe);
                }
            }
        }

        // The body can be empty even with rows selected, when none of them had a clst entry; the
        // user then gets the same select-devices prompt.
        if (body.size() <= 0) {
            tos("请选择设备");
            return;
        }

        actDialog(message, body, controlType, act, aio);
    }

    /**
     * 通风机批量操作
     *
     * @param data
     * @param act
     * @param controlType
     * @param aio         接口
     */
    private void setVentilationAllAct(List<DevicesParticularsFarmModel> data, int act, int controlType, String aio) {
        //请求体
        HashMap<String, Object> map = new HashMap<>();
        List<String> device = new ArrayList<>();

        // The callers have already checked that data is not null or empty. The serials are
        // collected before the picker opens, and the map is only filled when an entry is picked.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                device.add(data.get(i).getSnNumber());
            }
        }
        if (device.size() <= 0) {
            tos("请选择设备");
            return;
        }
        PickUtil.selectSingleCondition(getActivity(), stringArray, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: act 1 with entry "50" picked gives
                // {"ie":[...],"mode":1,"act":1,"pos":50}, posted to the batch endpoint by the
                // four-argument SetAct without a further confirmation.
                map.put("ie", new JSONArray(device));
                map.put("mode", 1);
                map.put("act", act);
                map.put("pos", Integer.parseInt(stringArray[options1]));
                SetAct(map, controlType, act, aio);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    /**
     * Handles device events on the main thread, dispatching on getCmd(): 5 updates the live state
     * of ventilation, water valve or AIO rows; 6 handles alarms; 96 sets ctrlm from the event
     * code; 8 sets the config ctrlm. Rows are always matched by serial number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel postNettyModel) {

        if (!isInit) {
            return;
        }


        if (5 == postNettyModel.getNettyCmd().getCmd()) {


            // Rows are matched by serial, so an event without one ends handling here.
            if (postNettyModel == null
                    || postNettyModel.getNettyCmd() == null
                    || postNettyModel.getNettyCmd().getSn() == null) {
                return;
            }

            if (DeviceType.isVentilation(postNettyModel.getNettyCmd().getControlType())) {
                // The payload is re-parsed from its toString() form. Matching rows without
                // deviceData or its data are skipped.
                NettyDeviceBean netty = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                List<DevicesParticularsFarmModel> data = mAdapter.getData();
                if (netty == null || data == null) {
                    return;
                }
                // Every row with the event's serial is updated, not just the first match; rows
                // missing deviceData or its data are skipped.
                for (int i = 0; i < data.size(); i++) {


                    if (postNettyModel.getNettyCmd().getSn().equals(data.get(i).getSnNumber())) {
                        if (data.get(i).getDeviceData() == null || data.get(i).getDeviceData().getData() == null) {
                            continue;
                        }

                        // Type 2 replaces the row's alarm with a new AlarmBean of type 2 carrying
                        // the event's count and list, and also copies the count and list onto the
                        // data object itself.
                        if (netty.getType() == 2) {
                            data.get(i).getDeviceData().getData().setType(2);
                            data.get(i).getDeviceData().getData().setAlarm(new AlarmBean());
                            data.get(i).getDeviceData().getData().getAlarm().setType(2);
                            data.get(i).getDeviceData().getData().getAlarm().setAlrmlcn(netty.getAlrmlcn());
                            data.get(i).getDeviceData().getData().getAlarm().setAlrmlst(netty.getAlrmlst());
                            data.get(i).getDeviceData().getData().setAlrmlcn(netty.getAlrmlcn());
                            data.get(i).getDeviceData().getData().setAlrmlst(netty.getAlrmlst());
                            notifyItem(i);
                        } else if (netty.getType() == 1 && "cmpl".equals(netty.getOptr())) {
                            data.get(i).getDeviceData().getData().setPpos(netty.getPpos());
                            if (netty.getAt() != null) {
                                data.get(i).getDeviceData().getData().setAt(netty.getAt());
                            }
                            if (netty.getAh() != null) {
                                data.get(i).getDeviceData().getData().setAh(netty.getAh());
                            }
                            notifyItem(i);
                        } else if (netty.getType() == 1) {
                            data.get(i).getDeviceData().getData().setPpos(netty.getPpos());
                            if (netty.getAt() != null) {
                                data.get(i).getDeviceData().getData().setAt(netty.getAt());
                            }
                            if (netty.getAh() != null) {
                                data.get(i).getDeviceData().getData().setAh(netty.getAh());
                            }
                            notifyItem(i);
                        } else if (netty.getType() == 0) {
                            if (netty.getMode() != null) {
                                data.get(i).getDeviceData().setCtrlm(netty.getMode());
                            }
                            if (netty.getAt() != null) {
                                data.get(i).getDeviceData().getData().setAt(netty.getAt());
                            }
                            if (netty.getAh() != null) {
                                data.get(i).getDeviceData().getData().setAh(netty.getAh());
                            }
                            data.get(i).getDeviceData().getData().setPpos(netty.getPpos());
                            if (netty.getCsq() != null) {
                                data.get(i).getDeviceData().getData().setCsq(netty.getCsq());
                            }
                            notifyItem(i);
                        }
                    }
                }

            } else if (DeviceType.isWaterValve(postNettyModel.getNettyCmd().getControlType())) {
                NettyDeviceBean netty = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                // Water valve events count only when type is 1 and optr is "cmpl". The first clst
                // entry of the event and of the row are compared by sid; e.g. event sid 2 with sst
                // 1 and row sid 2 with sst 0 sets the row to sst 1, so the status switch next
                // offers closing.
                if (netty != null && netty.getType() == 1 && "cmpl".equals(netty.getOptr())) {
                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getSnNumber().equals(postNettyModel.getNettyCmd().getSn())) {
                            DevicesParticularsFarmModel deviceBean = data.get(j);
                            if (deviceBean == null) {
                                continue;
                            }
                            List<ClstBean> clst = netty.getClst();
                            if (clst != null && clst.size() > 0) {
                                DeviceDataBean deviceData = deviceBean.getDeviceData();
                                if (deviceData == null) {
                                    continue;
                                }
                                DataBean data1 = deviceData.getData();
                                if (data1 == null) {
                                    continue;
                                }
                                List<ClstBean> clstList = data1.getClst();
                                if (clstList == null || clstList.size() <= 0) {
                                    continue;
                                }
                                if (clst.get(0).getSid() == clstList.get(0).getSid()) {
                                    clstList.get(0).setSst(clst.get(0).getSst());
                                    notifyItem(j);
                                }
                            }
                        }
                    }
                }
            } else if (DeviceType.isAio(postNettyModel.getNettyCmd().getControlType())) {//雾化控制
                // Same update as for water valves: only completed type 1 events, and only the
                // first clst entry when its sid matches.
                NettyDeviceBean netty = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                if (netty != null && netty.getType() == 1 && "cmpl".equals(netty.getOptr())) {
                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getSnNumber().equals(postNettyModel.getNettyCmd().getSn())) {
                            DevicesParticularsFarmModel deviceBean = data.get(j);
                            if (deviceBean == null) {
                                continue;
                            }
                            List<ClstBean> clst = netty.getClst();
                            if (clst != null && clst.size() > 0) {
                                DeviceDataBean deviceData = deviceBean.getDeviceData();
                                if (deviceData == null) {
                                    continue;
                                }
                                DataBean data1 = deviceData.getData();
                                if (data1 == null) {
                                    continue;
                                }
                                List<ClstBean> clstList = data1.getClst();
                                if (clstList == null || clstList.size() <= 0) {
                                    continue;
                                }
                                if (clst.get(0).getSid() == clstList.get(0).getSid()) {
                                    clstList.get(0).setSst(clst.get(0).getSst());
                                    notifyItem(j);
                                }
                            }
                        }
                    }
                }
            }
        } else if (postNettyModel.getNettyCmd().getCmd() == 6) {
            // A cmd 6 payload that does not parse ends handling before any row is looked at.
            NettyDeviceBean netty = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
            if (netty == null) {
                return;
            }

            // For control type 105, a WarningMessage event is posted for each matching row before
            // the deviceData check, so it goes out even for rows that cannot be updated.
            if (postNettyModel.getNettyCmd().getControlType() == 105) {

                List<DevicesParticularsFarmModel> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    DevicesParticularsFarmModel deviceBean = data.get(i);
                    if (deviceBean == null || !deviceBean.getSnNumber().equals(postNettyModel.getNettyCmd().getSn())) {
                        continue;
                    }
                    DeviceDataBean deviceData = deviceBean.getDeviceData();
                    EventBus.getDefault().post(new EventCenter.WarningMessage());
                    if (deviceData == null || deviceData.getData() == null) {
                        continue;
                    }

                    // A removal resets the row to type 1, clears the alarm count, object and list,
                    // and drops the serial from alamSn so a later alarm on this device can open
                    // the dialog again; the remaining fields follow the same copy rules as a cmd 5
                    // type 0 status.
                    if (netty.isRemove()) {
                        data.get(i).getDeviceData().setType(1);
                        data.get(i).getDeviceData().getData().setType(1);
                        data.get(i).getDeviceData().getData().setAlrmlcn(0);
                        data.get(i).getDeviceData().getData().setAlarm(null);
                        data.get(i).getDeviceData().getData().setAlrmlst(null);
                        alamSn.remove(data.get(i).getSnNumber());
                        if (netty.getMode() != null) {
                            data.get(i).getDeviceData().setCtrlm(netty.getMode());
                        }
                        if (netty.getAt() != null) {
                            data.get(i).getDeviceData().getData().setAt(netty.getAt());
                        }
                        if (netty.getAh() != null) {
                            data.get(i).getDeviceData().getData().setAh(netty.getAh());
                        }
                        data.get(i).getDeviceData().getData().setPpos(netty.getPpos());
                        if (netty.getCsq() != null) {
                            data.get(i).getDeviceData().getData().setCsq(netty.getCsq());
                        }
                        notifyItem(i);
                    } else {
                        // A new alarm sets the device data type to 2 and the data and alarm type
                        // to the event's type; unlike cmd 5, the count and list go only into the
                        // alarm object. A nomotor entry then opens the release dialog.
                        data.get(i).getDeviceData().setType(2);
                        data.get(i).getDeviceData().getData().setType(netty.getType());
                        data.get(i).getDeviceData().getData().setAlarm(new AlarmBean());
                        data.get(i).getDeviceData().getData().getAlarm().setType(netty.getType());
                        data.get(i).getDeviceData().getData().getAlarm().setAlrmlcn(netty.getAlrmlcn());
                        data.get(i).getDeviceData().getData().getAlarm().setAlrmlst(netty.getAlrmlst());
                        notifyItem(i);
                        if (isNomotor(netty.getAlrmlst())) {
                            showAlarmDialog(i, deviceBean.getSnNumber(), deviceBean.getName());
                        }
                    }
                }

            } else {
                // For other control types the list is reloaded after a delay, unless a
                // single-device SetAct is in flight (isTag), so its own events do not trigger
                // reloads.
                if (!isTag) {
                    Delayed();
                }
            }

        } else if (96 == postNettyModel.getNettyCmd().getCmd()) {
            // Cmd 96 is also posted by the single-device SetAct after an "ok" ack; the event code
            // holds the act sent, which becomes the row's ctrlm, e.g. a switch to automatic sends
            // act 1 and sets ctrlm 1.
            List<DevicesParticularsFarmModel> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                DevicesParticularsFarmModel deviceBean = data.get(i);
                if (deviceBean == null || !deviceBean.getSnNumber().equals(postNettyModel.getNettyCmd().getSn()) || 96 != postNettyModel.getNettyCmd().getControlType()) {
                    continue;
                }
                DeviceDataBean deviceData = deviceBean.getDeviceData();
                if (deviceData != null) {
                    deviceData.setCtrlm(postNettyModel.getNettyCmd().getCode());
                    notifyItem(i);
                }
            }
        } else if (8 == postNettyModel.getNettyCmd().getCmd()) {
            // Cmd 8 changes only the config's ctrlm, and only for rows whose device data has a
            // config.
            NettyDeviceBean netty = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
            if (netty != null) {
                List<DevicesParticularsFarmModel> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    DevicesParticularsFarmModel deviceBean = data.get(i);
                    if (deviceBean != null && deviceBean.getSnNumber().equals(postNettyModel.getNettyCmd().getSn())) {
                        DeviceDataBean deviceData = deviceBean.getDeviceData();
                        if (deviceData != null && deviceData.getConfig() != null) {
                            deviceData.getConfig().setCtrlm(netty.getCtrlm());
                            notifyItem(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws one row on the UI thread; mContext must be an Activity for the cast. The index is
     * fixed when the update is queued and is applied to whatever row sits there when it runs.
     */
    private void notifyItem(final int index) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * Holds only the most recently posted reload; posting a new one does not remove earlier ones,
     * so two calls to Delayed within 2200 ms give two reloads.
     */
    private Runnable runnable;
    /**
     * True from the start of the single-device SetAct until its response arrives; while true, cmd
     * 6 events for types other than 105 do not schedule reloads.
     */
    private boolean isTag;

    /**
     * Reloads page 1 after 2200 ms; once onDestroy has set handler to null, calls do nothing.
     */
    private void Delayed() {
        if (handler != null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            };
            handler.postDelayed(runnable, 2200);
        }
    }

    /**
     * 用来移动设备后刷新UI使用
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush event) {
        // Only events carrying 14, the value this list sends as firstTheDeviceId, trigger a
        // reload.
        if (14 == event.getNum()) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        mIndex = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy unregisters from EventBus and clears the handler queue, so no pending reload
        // runs after the fragment is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Builds the JSON body from landId, PAGE_SIZE, mIndex and the filter, and posts it tagged with
     * this fragment. Does nothing until the adapter exists.
     */
    private void getList() {
        if (mAdapter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("firstTheDeviceId", 14);
            params.put("plotId", landId);
            params.put("size", PAGE_SIZE);
            params.put("hasPlot", 1);
            params.put("current", mIndex);
            // With controlType 0 no controlTypes key is sent; 96 or 105 send [96,105]; any other
            // value is sent alone, e.g. 97 gives "controlTypes":[97].
            if (controlType != 0) {
                List<Integer> types = new ArrayList<>();
                if (96 == controlType || 105 == controlType) {
                    types.add(96);
                    types.add(105);
                } else {
                    types.add(controlType);
                }
                params.put("controlTypes", new JSONArray(types));
            }
            if (mIndex == 1) {
                // A first-page load cancels all requests tagged with this fragment, so an older
                // list response cannot arrive after the new one; control requests share the same
                // tag and are cancelled too.
                OkGo.getInstance().cancelTag(this);
            }
            PostRequest<BaseModel<DevicesAllListFarmModel>> request = OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE)
                    .tag(this)
                    .upJson(new JSONObject(params));
            request.execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {

                // A failed first-page request empties the list; a failed later page only fails
                // the load-more.
                @Override
                public void onMyError(Response response) {
                    mIsRefreshing = false;
                    after();
                    srlDeviceRefresh.setRefreshing(false);

                    if (mIndex > 1) {
                        mAdapter.loadMoreFail();
                    } else if (mAdapter.getData() != null) {
                        mAdapter.setNewData(null);
                    }

                }

                @Override
                public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                    KLog.e("11" + String.valueOf(response.body()));
                    after();
                    srlDeviceRefresh.setRefreshing(false);
                    if (response.body() != null) {
                        // An unsuccessful reply, or one without data, ends load-more when rows are
                        // shown; on page 1 load-more is enabled again. mIndex is not advanced, so
                        // the next attempt asks for the same page.
                        if (!response.body().success || response.body().data == null) {
                            if (mAdapter.getData().size() != 0) {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            // Page 1 replaces all rows; later pages are appended. Records that are
                            // null leave page 1 empty.
                            if (mIndex == 1) {
                                mIsRefreshing = false;
                                if (mAdapter == null) {
                                    return;
                                }
                                mAdapter.setEnableLoadMore(true);
                                mAdapter.setNewData(null);
                                if (response.body().data != null && response.body().data.getRecords() != null) {
                                    mAdapter.setNewData(response.body().data.getRecords());
                                }
                            } else {
                                if (response.body().data != null && response.body().data.getRecords() != null) {
                                    mAdapter.addData(response.body().data.getRecords());
                                }
                            }
                            // Alarm dialogs are checked before the saved selections are applied,
                            // once for each successful load.
                            showMotorAlarms();
                            // For each saved row, every loaded row with the same serial gets the
                            // saved flag, so a selection made before a reload or on an earlier
                            // page shows up again.
                            if (selectKeep != null && selectKeep.size() > 0) {
                                for (int i = 0; i < selectKeep.size(); i++) {
                                    for (int z = 0; z < mAdapter.getData().size(); z++) {
                                        if (selectKeep.get(i).getSnNumber().equals(mAdapter.getItem(z).getSnNumber())) {
                                            mAdapter.getItem(z).setSelect(selectKeep.get(i).isSelect());
                                        }
                                    }
                                }
                            }


                            // A page is taken as possibly followed by more only when it is full:
                            // 10 records allow load-more, 7 records end it.
                            if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // Advanced only on success: after page 1 it is 2, and the next
                            // load-more requests page 2 and leaves it at 3.
                            ++mIndex;
                            mAdapter.getData().size();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }


            });

        }
    }

    /**
     * 进入页面展示一次警告
     */
    private void showMotorAlarms() {
        // Shows the release dialog for each ventilation row whose alarm has type 2 and a nomotor
        // entry; alamSn and isShow in showAlarmDialog keep it to at most once per serial until
        // that serial is removed again.
        if (mAdapter == null || mAdapter.getData().size() <= 0) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (DeviceType.isVentilation(mAdapter.getItem(i).getControlType())) {
                if (mAdapter.getItem(i).getDeviceData() != null && mAdapter.getItem(i).getDeviceData().getData() != null && mAdapter.getItem(i).getDeviceData().getData().getAlarm() != null && mAdapter.getItem(i).getDeviceData().getData().getAlarm().getType() == 2 && mAdapter.getItem(i).getDeviceData().getData().getAlarm().getAlrmlst() != null) {
                    List<AlrmlstBean> alrmlstBeans = mAdapter.getItem(i).getDeviceData().getData().getAlarm().getAlrmlst();
                    if (alrmlstBeans != null && isNomotor(alrmlstBeans)) {
                        showAlarmDialog(i, mAdapter.getItem(i).getSnNumber(), mAdapter.getItem(i).getName());
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any alarm entry equals "nomotor"; a null or empty list gives false.
     */
    private boolean isNomotor(List<AlrmlstBean> alrmlstBeans) {
        if (alrmlstBeans != null) {
            for (int j = 0; j < alrmlstBeans.size(); j++) {
                if (alrmlstBeans.get(j).getAlarm().equals("nomotor")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the release dialog only when the serial is not yet in alamSn and the fragment is
     * resumed. The serial is added before the dialog shows, so repeat calls for the same device
     * are skipped. The positive slot carries the cancel label; the negative slot, labelled
     * relieve, sends the release request.
     */
    private void showAlarmDialog(final int position, final String snNumber, String name) {
        if (isContainsSn(snNumber) && isShow) {
            alamSn.add(snNumber);
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setTitle("提示");
            builder.setMessage("是否解除设备" + name + "电机故障告警?").setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
                    .setNegativeButton(getString(R.string.relieve), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int witch) {
                            dialog.dismiss();
                            SetAct(position, snNumber);
                        }
                    })
                    .create()
                    .show();

        }
    }

    /**
     * Returns true when alamSn does not yet contain the serial, and false once it does, despite
     * what the name suggests.
     */
    private boolean isContainsSn(String alarmlstBean) {
        boolean isAdd = true;

        for (int i = 0; i < alamSn.size(); i++) {
            if (alamSn.get(i).equals(alarmlstBean)) {
                isAdd = false;
                break;
            }
        }
        return isAdd;
    }


    /**
     * Confirms a single-device toggle. On confirmation the switch view gets icon_switch as its
     * background before the request is sent, and SetAct later sets the final drawable.
     */
    private void actDialog(String message, Map<String, Object> map, int controlType, String sn, int act, String aio, TextView textView) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");

        builder.setMessage(message).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int witch) {
                        dialog.dismiss();
                        textView.setBackgroundResource(R.drawable.icon_switch);
                        SetAct(map, controlType, sn, act, aio, textView);
                    }
                })
                .create()
                .show();
    }

    /**
     * Posts the body to the endpoint plus the serial. On failure or an "error" ack the drawable
     * for the previous state is put back: ventilation act 0 gives icon_self, act 1 icon_hand;
     * other types act 0 gives icon_open, otherwise icon_close. An "ok" ack gives ventilation the
     * opposite drawable.
     */
    private void SetAct(Map<String, Object> data, int controlType, String sn, int act, String aio, TextView textView) {

        // Set before sending, so cmd 6 reloads are held back until a response arrives; both
        // callbacks clear it.
        isTag = true;
        tos("切换中...");
        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + aio + sn)
                .tag(this)
                .upJson(new JSONObject(data));
        request.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                if (DeviceType.isVentilation(controlType)) {
                    textView.setBackgroundResource(act == 0 ? R.drawable.icon_self : R.drawable.icon_hand);
                } else {
                    textView.setBackgroundResource(act == 0 ? R.drawable.icon_open : R.drawable.icon_close);
                }
                tos("控制失败");
                isTag = false;
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                isTag = false;
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() == null || !response.body().success || response.body().data == null) {
                    return;
                }

                if ("ok".equals(response.body().data.getAck())) {
                    // Only control type 96 gets the local cmd 96 event that makes PostNettyModel
                    // update the row's ctrlm; other ventilation types wait for device events.
                    if (96 == controlType) {
                        NettyCmd nettyCmd = new NettyCmd();
                        nettyCmd.setSn(sn);
                        nettyCmd.setCmd(96);
                        nettyCmd.setControlType(controlType);
                        nettyCmd.setCode(act);
                        EventBus.getDefault().post(new EventCenter.PostNettyModel(nettyCmd));
                    }
                    if (DeviceType.isVentilation(controlType)) {
                        textView.setBackgroundResource(act == 0 ? R.drawable.icon_hand : R.drawable.icon_self);
                    }
                } else if ("error".equals(response.body().data.getAck())) {
                    tos("控制失败");
                    if (DeviceType.isVentilation(controlType)) {
                        textView.setBackgroundResource(act == 0 ? R.drawable.icon_self : R.drawable.icon_hand);
                    } else {
                        textView.setBackgroundResource(act == 0 ? R.drawable.icon_open : R.drawable.icon_close);
                    }
                }
            }
        });
    }


    /**
     * 批量控制请求
     *
     * @param message
     * @param data
     * @param controlType
     * @param aio
     * @param act
     */
    private void actDialog(String message, HashMap<String, Object> data, int controlType, int act, String aio) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");

        builder.setMessage(message).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int witch) {
                        dialog.dismiss();
                        SetAct(data, controlType, act, aio);
                    }
                })
                .create()
                .show();
    }

    /**
     * Posts the JSON object to the given endpoint between before() and after(). An "ok" ack opens
     * the batch progress dialog for the selected rows; "error" shows a failure message; other acks
     * do nothing.
     */
    private void SetAct(HashMap<String, Object> data, int controlType, int act, String aio) {
        before();
        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + aio)
                .tag(this)
                .upJson(new JSONObject(data));
        request.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                after();
                tos("控制失败");
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() == null || !response.body().success || response.body().data == null) {
                    return;
                }

                if ("ok".equals(response.body().data.getAck())) {
                    tos("发送成功");
                    showDialog();
                } else if ("error".equals(response.body().data.getAck())) {
                    tos("控制失败");
                }
            }
        });
    }

    /**
     * 其他请求
     *
     * @param message
     * @param clst
     * @param controlType
     * @param act
     * @param aio
     */
    private void actDialog(String message, List clst, int controlType, int act, String aio) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");

        builder.setMessage(message).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int witch) {
                        dialog.dismiss();
                        SetAct(clst, controlType, act, aio);
                    }
                })
                .create()
                .show();
    }

    /**
     * Sends the list as a JSON array body, one element per device, as built by setAioAllAct; an
     * "ok" ack opens the batch progress dialog, any other ack is ignored.
     */
    private void SetAct(List clst, int controlType, int act, String aio) {

        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + aio)
                .tag(this)
                .upJson(new JSONArray(clst));
        request.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                tos("控制失败");
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() == null || !response.body().success || response.body().data == null) {
                    return;
                }

                if ("ok".equals(response.body().data.getAck())) {
                    tos("发送成功");
                    showDialog();
                }
            }
        });
    }


    /**
     * 自动手动复选框使用的参数
     *
     * @param message
     * @param map
     */
    private void actDialog(String message, HashMap<String, Object> map, int controlType) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");

        builder.setMessage("是否批量切换" + message + "?").setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int witch) {
                        dialog.dismiss();
                        SetAct(map, controlType);
                    }
                })
                .create()
                .show();
    }

    /**
     * Posts the map to the batch config endpoint; unlike the other batch senders, any ack other
     * than "ok" is reported as a failure.
     */
    private void SetAct(HashMap<String, Object> map, int controlType) {
        before();
        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_SETCONFIGBATCH)
                .tag(this)
                .upJson(new JSONObject(map));
        request.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                after();
                tos("控制失败");
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() == null || !response.body().success || response.body().data == null) {
                    return;
                }

                if ("ok".equals(response.body().data.getAck())) {
                    tos("发送成功");
                    showDialog();
                } else {
                    tos("控制失败");
                }
            }
        });
    }

    /**
     * Posts the alarm release for one serial with no body. On an "ok" ack the serial leaves alamSn
     * and a delayed reload follows without calling after() here; the reload's own callbacks call
     * it.
     */
    private void SetAct(int position, String snNumber) {
        before("正在解除告警...");
        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo.<BaseModel<OperationReturnsModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_BLOWERCONTROL_LIFTALARM + snNumber)
                .tag(this);
        request.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                after();
                tos("解除失败");
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() == null || !response.body().success || response.body().data == null) {
                    after();
                    return;
                }
                if ("ok".equals(response.body().data.getAck())) {
                    alamSn.remove(snNumber);
                    tos("解除成功");
                    Delayed();
                } else {
                    after();
                    tos("解除失败");
                }
            }
        });
    }

    //选中的设备 进入批量控制的弹窗
    private void showDialog() {
        // Collects the selected rows at the moment the ack arrives, so selection changes made
        // while the request was in flight are included.
        ArrayList<DevicesParticularsFarmModel> intentDialog = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getItem(i).isSelect()) {
                intentDialog.add(mAdapter.getItem(i));
            }
        }
        BatchProgressDialog batchProgressDialog = BatchProgressDialog.newInstance(intentDialog);
        // The progress dialog is shown through the host activity's fragment manager, with this
        // fragment as its finish listener.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        batchProgressDialog.setOnFinishListener(this);
        batchProgressDialog.show(manager, "myDialogFragment");
    }

    @Override
    public void finish(ArrayList<NettyCmd> nettyCmds, String str) {
        KLog.e("处理完成");
        onRefresh();
    }

    @Override
    public void close(String str) {
        KLog.e("提前结束");
    }

}
