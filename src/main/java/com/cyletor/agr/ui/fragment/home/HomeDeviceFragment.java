/*
 * Drives a home screen for one selected land plot: a horizontal row of plot tabs, a crop banner,
 * six sensor gauges, a camera banner, online/offline counters and a paged grid of controllable
 * devices with batch commands. Loading starts lazily the first time the fragment becomes visible
 * (getLandList), and each plot selection fans out through updatePageData into independent OkGo
 * requests whose callbacks fill their own views. Selection lives in the grid adapter's items and
 * is mirrored into selectedList, which every batch action reads to build its request body. Pushed
 * device events patch matching grid rows in place, and the batch progress dialogs call finish,
 * which reloads the first grid page.
 */
package com.cyletor.agr.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.socks.library.KLog;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AllControlDeviceListAdapter;
import com.cyletor.agr.adapter.HomeCropHolderView;
import com.cyletor.agr.adapter.HomeVideoDeviceHolderView;
import com.cyletor.agr.adapter.NameAndIdTabSelectAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DeviceOnlineStateModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.model.NameAndIdTabBean;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.SensorRecentlyBean;
import com.cyletor.agr.model.SensorRecentlyItemBeanQ1;
import com.cyletor.agr.model.VentilationAutoControllerDetailsBean;
import com.cyletor.agr.netty.BatchProgressDialog;
import com.cyletor.agr.netty.BatchProgressV2Dialog;
import com.cyletor.agr.netty.BatchScrapListDataDialog;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.ui.activity.AllDeviceActivity;
import com.cyletor.agr.ui.activity.BatchListActivity;
import com.cyletor.agr.ui.activity.EZRealPlayActivity;
import com.cyletor.agr.ui.activity.EnvironmentDetailActivity;
import com.cyletor.agr.ui.activity.MyFarmlandPlotDetailsActivity;
import com.cyletor.agr.ui.activity.MyParkFarmlandAddActivity;
import com.cyletor.agr.ui.activity.VentilationSettingActivity;
import com.cyletor.agr.ui.activity.VentilationSettingV2Activity;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.UiUtil;
import com.cyletor.agr.view.AddAllStrategyDialog;
import com.cyletor.agr.view.AddDehumiDialog;
import com.cyletor.agr.view.AppBarStateChangeListener;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.DeviceCircleProgressView;
import com.cyletor.agr.view.MyNestedScrollView;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.SeekBarDialog;
import com.cyletor.agr.view.spinner.NiceSpinner;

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
 * Implements the three dialog finish listeners so that whichever batch progress dialog showDialog
 * or showScrapDialog opens reports back to the same finish and close methods here.
 */
public class HomeDeviceFragment extends BaseFragment implements BatchProgressV2Dialog.OnFinishListener, BatchProgressDialog.OnFinishListener, BatchScrapListDataDialog.OnFinishListener {
    /**
     * Request tags handed to OkGo; a loader cancels its own tag before re-requesting so a slower
     * earlier response of the same kind cannot overwrite newer data.
     */
    public static final String TagLandCrop = "1";
    public static final String TagSensorRecently = "2";
    public static final String TagWarningMessage = "3";
    public static final String TagmLands = "4";
    /**
     * Tag for the paged device-grid request. Only a first-page load (mIndex == 1) cancels what is
     * pending under it; later-page loads do not cancel each other.
     */
    private static final String TagControlList = "5";
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.rv_my_farmland)
    RecyclerView mRecyclerViewFarms;

    @BindView(R.id.nsView)
    MyNestedScrollView nsView;
    @BindView(R.id.ll_no_land)
    LinearLayout llNoLand;
    @BindView(R.id.dataShow)
    LinearLayout dataShow;
    @BindView(R.id.dev_container_tab_container)
    LinearLayout devContainerTabContainer;
    @BindView(R.id.pageAppBarLayout)
    AppBarLayout pageAppBarLayout;
    @BindView(R.id.imageView_img)
    ImageView imageViewImg;
    @BindView(R.id.textView_msg)
    TextView textViewMsg;
    @BindView(R.id.tv_landinfo)
    TextView tvLandInfo;
    @BindView(R.id.banner_crop)
    ConvenientBanner bannerCrop;
    @BindView(R.id.progress1)
    DeviceCircleProgressView progress1;
    @BindView(R.id.progress2)
    DeviceCircleProgressView progress2;
    @BindView(R.id.progress3)
    DeviceCircleProgressView progress3;
    @BindView(R.id.progress4)
    DeviceCircleProgressView progress4;
    @BindView(R.id.progress5)
    DeviceCircleProgressView progress5;
    @BindView(R.id.progress6)
    DeviceCircleProgressView progress6;
    @BindView(R.id.varieties_spinner)
    NiceSpinner varietiesSpinner;
    @BindView(R.id.environment_spinner)
    NiceSpinner environmentSpinner;
    @BindView(R.id.no_crop)
    ImageView noCrop;
    @BindView(R.id.environment_chart)
    TextView environmentChart;

    @BindView(R.id.no_video)
    ImageView noVideo;
    @BindView(R.id.banner_video)
    ConvenientBanner bannerVideo;

    @BindView(R.id.refresh_button)
    RelativeLayout refreshButton;
    @BindView(R.id.refresh_img)
    ImageView refreshImg;
    @BindView(R.id.avi_refresh)
    AVLoadingIndicatorView aviRefresh;
    @BindView(R.id.crop_state)
    TextView cropState;
    @BindView(R.id.tv_device_control_offline)
    TextView tvDeviceControlOffline;
    @BindView(R.id.tv_device_control_online)
    TextView tvDeviceControlOnline;
    @BindView(R.id.tv_device_control_count)
    TextView tvDeviceControlCount;
    @BindView(R.id.rv_control_list)
    RecyclerView rvControlList;
    /**
     * Plot tab adapter; its item at selectLandIndex supplies the plot id for every data request
     * and every navigation extra in this class.
     */
    private NameAndIdTabSelectAdapter mLandsAdapter;
    /**
     * Page size for the device grid; a response with fewer records than this is taken as the last
     * page and hides the load-more footer.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Index into mLandsAdapter of the plot whose data is on screen; reset to 0 on every successful
     * plot-list reload and checked against the adapter size before the click handlers use it.
     */
    private int selectLandIndex = 0;
    /**
     * True while the app bar is fully expanded, false while fully collapsed, and left unchanged
     * between those states; refreshButton uses it to choose between reloading the whole plot list
     * and reloading only the current plot.
     */
    private boolean tagref;
    /**
     * Debug switch flipped by the long press below; while true the self-check button is visible
     * and the scrap batch button offers a two-way choice instead of a single confirmation.
     */
    private boolean duBug = false;
    @BindView(R.id.tv_device_control_self_wind)
    TextView tvDeviceControlSelfWind;
    /**
     * Initial backing list handed to the grid adapter; later loads replace or extend the adapter's
     * data through setNewData and addData.
     */
    private ArrayList<DevicesParticularsFarmModel> controls = new ArrayList<>();

    /**
     * 1-based page number for the next device-grid request; reset to 1 before any full reload and
     * incremented only after a successful response, so a failed page is requested again on the
     * next footer tap.
     */
    private int mIndex = 1;
    /**
     * Device grid adapter; its items carry the select flag and the device data that pushes,
     * selection and batch request bodies read and write.
     */
    private AllControlDeviceListAdapter allControlDeviceListAdapter;

    @BindView(R.id.rb_controller_selected)
    CheckBox rbControllerSelected;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_device_environment_offline)
    TextView tvDeviceEnvironmentOffline;
    @BindView(R.id.tv_device_environment_online)
    TextView tvDeviceEnvironmentOnline;
    @BindView(R.id.tv_device_environment_count)
    TextView tvDeviceEnvironmentCount;
    @BindView(R.id.tv_device_more)
    TextView tvDeviceMore;
    @BindView(R.id.tv_device_control_scrap_wind)
    TextView tvDeviceControlScrapWind;
    @BindView(R.id.tv_device_control_arefaction_wind)
    TextView tvDeviceControlArefactionWind;
    @BindView(R.id.tv_device_control_model_wind)
    TextView tvDeviceControlModelWind;
    @BindView(R.id.tv_device_control_adjust_wind)
    TextView tvDeviceControlAdjustWind;
    @BindView(R.id.tv_device_control_progress_wind)
    TextView tvDeviceControlProgressWind;
    @BindView(R.id.tv_device_control_state_other)
    TextView tvDeviceControlStateOther;
    @BindView(R.id.tv_device_control_open_other)
    TextView tvDeviceControlOpenOther;
    @BindView(R.id.tv_device_control_close_other)
    TextView tvDeviceControlCloseOther;
    @BindView(R.id.tv_device_control_strategy_wind)
    TextView tvDeviceControlStrategyWind;
    @BindView(R.id.tv_device_control_setting_wind)
    TextView tvDeviceControlSettingWind;
    @BindView(R.id.ll_device_control_scrap_arefaction_wind)
    LinearLayout llDeviceControlScrapArefactionWind;
    @BindView(R.id.wind_layout)
    LinearLayout windLayout;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;
    /**
     * Parses the data payload of pushed commands into NettyDeviceBean in PostNettyModel.
     */
    private Gson gson = new Gson();
    /**
     * Shared with the crop banner by reference: getLandCropList clears and refills this same list
     * and then rebinds it through initCropBanner, and the page-change listener indexes into it
     * with the banner's current item.
     */
    private ArrayList<HomeLandPlantingPlanBean> cropsList = new ArrayList<>();
    /**
     * Shared with the camera banner by reference; getVideoDeviceList refills it and the banner's
     * item click reads serial, channel and name from it by position.
     */
    private ArrayList<DevicesParticularsFarmModel> videoDeviceList = new ArrayList<>();
    /**
     * Set from the environment spinner; 0 selects one sensor endpoint in
     * getLastSensorEnvironmentData and any other value the other endpoint.
     */
    private int environmentType;
    /**
     * Set the first time the fragment becomes visible; until then both EventBus handlers return at
     * once, so no push or land-change event triggers work before the initial load.
     */
    private boolean isInit;

    /**
     * Device-type filter taken from the varieties spinner. 0 sends no type filter and enforces the
     * same-kind selection rule in changeControlBarState; 96 and 105 are requested together.
     */
    private int controlType;

    private String[] stringArray;
    /**
     * Options for the control-mode picker; the picked index is sent to the server as ctrlm.
     */
    private String[] stringArrayMode;
    private View mView;

    /**
     * Mirror of the grid items whose select flag is set, rebuilt from the adapter by
     * updateSelectedList. Batch buttons read it, an empty list makes them show the no-device
     * toast, and the progress dialogs receive it.
     */
    private ArrayList<DevicesParticularsFarmModel> selectedList = new ArrayList<>();
    /**
     * Control type of the first device picked under filter 0 (ventilation only) or filter 96;
     * stays -1 until then. setControlViewState(1) reads it to decide which wind rows appear.
     */
    private int deviceType = -1;
    /**
     * Previous ViewPager scroll state of the crop banner, kept so a settling-to-idle transition
     * can be detected.
     */
    private int lastScrollState;

    @Override
    protected View addContentView() {
        // Keeps the inflated root in mView besides returning it to the base class.
        mView = View.inflate(mContext, R.layout.fragment_home_device, null);
        return mView;
    }

    @Override
    protected void onInitIntent() {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitData() {
        stringArray = getActivity().getResources().getStringArray(R.array.percentageProportion);
        stringArrayMode = getActivity().getResources().getStringArray(R.array.controller_auto_hand_mode);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data loads only the first time the fragment becomes visible; later visibility changes
        // keep what is shown, and reloads come from the refresh button, plot taps and land-change
        // events.
        if (isVisibleToUser) {
            if (!isInit) {
                isInit = true;
                getLandList();
                // Fetches the camera SDK token that the SDK lookups in getDeviceList rely on.
                getAccessToken();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onInitIntent so a destroyed fragment stops receiving posted
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onInitView() {
        // Adapters, spinners and banners are set up here, before any request can run; the request
        // callbacks dereference mLandsAdapter and allControlDeviceListAdapter without creating
        // them.
        setAppBarListener();
        initFarmLandList();
        initSpinner();
        initcbSelected();
        initCropBanner();
        initVideoBanner();
        setAppBarListener();
        initAllControlDeviceList();
    }

    private void initcbSelected() {
        rbControllerSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is created in onInitView; the guard covers a tap arriving before
                // that.
                if (allControlDeviceListAdapter == null) {
                    return;
                }
                // Sets or clears the flag on every item except index 0. changeControlBarState(0)
                // below then toggles item 0 through updateAdapter and rebuilds selectedList, which
                // also re-syncs this checkbox and the button highlighting.
                if (rbControllerSelected.isChecked()) {
                    for (int i = 0; i < allControlDeviceListAdapter.getData().size(); i++) {
                        if (i != 0) {
                            allControlDeviceListAdapter.getData().get(i).setSelect(true);
                        }
                    }
                } else {
                    for (int i = 0; i < allControlDeviceListAdapter.getData().size(); i++) {
                        if (i != 0) {
                            allControlDeviceListAdapter.getData().get(i).setSelect(false);
                        }
                    }
                }
                allControlDeviceListAdapter.notifyDataSetChanged();
                // Position 0 is only valid with at least one item, because changeControlBarState
                // reads getData().get(position) directly.
                if (allControlDeviceListAdapter.getData().size() > 0) {
                    changeControlBarState(0);
                }
            }
        });
    }

    /**
     * Long press on the view with this id toggles debug mode; returning true marks the long press
     * as handled.
     */
    @OnLongClick(2131296633)
    boolean longClick() {
        if (!duBug) {
            duBug = true;
            tos("进入调试模式");
            tvDeviceControlSelfWind.setVisibility(View.VISIBLE);
        } else {
            duBug = false;
            tos("退出调试模式");
            tvDeviceControlSelfWind.setVisibility(View.GONE);
        }
        return true;
    }

    @OnClick(R.id.refresh_button)
    public void refreshButton(View view) {
        // Pending hide/show messages from an earlier tap are dropped so the two timers below
        // restart from this tap.
        handler.removeMessages(0);
        handler.removeMessages(1);
        aviRefresh.smoothToShow();
        // With the bar expanded the whole plot list reloads from index 0; otherwise only the
        // current plot's sections refresh, falling back to a full reload when selectLandIndex no
        // longer fits the adapter, for example after the list shrank.
        if (tagref) {
            selectLandIndex = 0;
            getLandList();
        } else {
            if (mLandsAdapter != null && selectLandIndex < mLandsAdapter.getData().size()) {
                updatePageData(mLandsAdapter.getItem(selectLandIndex).getId());
            } else {
                selectLandIndex = 0;
                getLandList();
            }
        }

        // The icon hides while the loading indicator shows; message 0 hides the indicator after
        // 250 ms and message 1 shows the icon again after 500 ms, regardless of when the requests
        // themselves finish.
        refreshImg.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(0, 250);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    aviRefresh.smoothToHide();
                    break;
                case 1:
                    refreshImg.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Shared click entry for the plot links and batch buttons. Nothing in the switch runs unless
     * the plot list is non-empty and selectLandIndex fits it; otherwise a dialog offers to open
     * the plot-add screen. refresh_button is also bound to refreshButton, so its case here does
     * nothing.
     */
    @OnClick({R.id.refresh_button, R.id.tv_landinfo, R.id.environment_chart, R.id.tv_device_control_scrap_wind, R.id.tv_device_control_arefaction_wind, R.id.tv_device_control_self_wind, R.id.tv_device_control_model_wind, R.id.tv_device_control_adjust_wind, R.id.tv_device_control_progress_wind, R.id.tv_device_control_open_other, R.id.tv_device_control_close_other, R.id.tv_device_more, R.id.tv_device_control_strategy_wind, R.id.tv_device_control_setting_wind, R.id.tv_device_control_state_other})
    public void onViewClicked(View view) {
        if (mLandsAdapter.getData().size() > 0 && selectLandIndex < mLandsAdapter.getData().size()) {
            switch (view.getId()) {
                case R.id.refresh_button:
                    break;
                case R.id.tv_device_more:
                    // Each navigation case requires a nonzero plot id at selectLandIndex before
                    // starting its screen.
                    if (mLandsAdapter != null && mLandsAdapter.getItem(selectLandIndex).getId() != 0) {
                        Intent intent = new Intent(mContext, AllDeviceActivity.class);
                        intent.putExtra("landId", mLandsAdapter.getData().get(selectLandIndex).getId());
                        intent.putExtra("landName", mLandsAdapter.getData().get(selectLandIndex).getName());
                        intent.putExtra("selectLandIndex", selectLandIndex);
                        forward2(intent);
                    }
                    break;
                case R.id.environment_chart:
                    if (mLandsAdapter != null && mLandsAdapter.getData().get(selectLandIndex).getId() != 0) {
                        Intent intent = new Intent(mContext, EnvironmentDetailActivity.class);
                        // The tag holds the lifecycle id of the crop last shown by
                        // setCurrentLandLifecycle, or -1 when the plot has no crop.
                        intent.putExtra("id", (Integer) view.getTag());
                        intent.putExtra("landId", mLandsAdapter.getData().get(selectLandIndex).getId());
                        forward2(intent);
                    }

                    break;
                case R.id.tv_landinfo:
                    if (mLandsAdapter != null && mLandsAdapter.getData().get(selectLandIndex).getId() != 0) {
                        Intent intent = new Intent(mContext, MyFarmlandPlotDetailsActivity.class);
                        intent.putExtra("id", mLandsAdapter.getData().get(selectLandIndex).getId());
                        forward2(intent);
                    }
                    break;
                case R.id.tv_device_control_scrap_wind:
                    // Serial numbers come only from items whose select flag is set; an empty
                    // result shows the select-device toast instead of a dialog.
                    if (selectedList != null && selectedList.size() > 0) {

                        final List clsts = new ArrayList();
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).isSelect()) {
                                clsts.add(selectedList.get(i).getSnNumber());
                            }
                        }
                        if (clsts.size() > 0) {
                            final CustomDialog dialog;
                            // Normal mode asks one confirmation and sends act 5. Debug mode offers
                            // two choices: one opens a second confirmation that sends act 4, the
                            // other sends act 5 directly; every path goes through
                            // setVentilationAllScrapAct with mode 0.
                            if (!duBug) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                                builder.setTitle("提示");
                                dialog = builder.setMessage("请确认是否批量一键搭边？")
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                setVentilationAllScrapAct(clsts, 5, 0);
                                            }
                                        }).create();
                            } else {
                                CustomDialog.Builder builder = new CustomDialog.Builder(mContext, true);
                                builder.setTitle("提示");
                                dialog = builder.setMessage("请确认是批量控制方式？")
                                        .setPositiveButton("搭边自检", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                CustomDialog dialog2 = new CustomDialog.Builder(mContext)
                                                        .setTitle("提示")
                                                        .setMessage("请确认是否批量手动\n调整当前风口到搭边位置？")
                                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                setVentilationAllScrapAct(clsts, 4, 0);
                                                            }
                                                        })
                                                        .create();
                                                dialog2.show();
                                            }
                                        })
                                        .setNegativeButton("一键搭边", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                setVentilationAllScrapAct(clsts, 5, 0);
                                            }
                                        }).create();
                            }
                            dialog.show();
                        } else {
                            tos("请选择设备");
                        }
                    } else {
                        tos("暂无设备");
                    }
                    break;
                case R.id.tv_device_control_arefaction_wind:
                    if (selectedList != null && selectedList.size() > 0) {
                        final List clsts = new ArrayList();
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).isSelect()) {
                                clsts.add(selectedList.get(i).getSnNumber());
                            }
                        }
                        if (clsts.size() > 0) {
                            new AddDehumiDialog.Builder(getActivity(), "批量除湿")
                                    .setCloseButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCommitButton(new AddDehumiDialog.Builder.OnMyClickListener() {
                                        @Override
                                        public void onClick(AddDehumiDialog dialog, String psize, String ptime, String ratio) {
                                            // ratio is parsed as an integer: ratio 0 sends mode 1
                                            // and any other ratio sends mode 0, e.g. "0" gives
                                            // mode 1 and "30" gives mode 0.
                                            if (Integer.parseInt(ratio) == 0) {
                                                setDehumi(dialog, clsts, psize, ptime, ratio, 1);
                                            } else {
                                                setDehumi(dialog, clsts, psize, ptime, ratio, 0);
                                            }
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            tos("请选择设备");
                        }
                    } else {
                        tos("暂无设备");
                    }
                    break;
                case R.id.tv_device_control_self_wind:

                    // This button is shown only in debug mode; after one confirmation it sends act
                    // 3 for every selected serial.
                    if (selectedList != null && selectedList.size() > 0) {
                        final List clsts = new ArrayList();
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).isSelect()) {
                                clsts.add(selectedList.get(i).getSnNumber());
                            }
                        }
                        if (clsts.size() > 0) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                            builder.setTitle("提示");
                            CustomDialog dialog = builder.setMessage("是否进行批量风口自检").setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                                    .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            setVentilationAllScrapAct(clsts, 3, 0);
                                        }
                                    }).create();
                            dialog.show();
                        } else {
                            tos("请选择设备");
                        }
                    } else {
                        tos("暂无设备");
                    }
                    break;
                case R.id.tv_device_control_model_wind:
                    if (selectedList != null && selectedList.size() > 0) {
                        // The picked index is both the ctrlm value in the body and the type
                        // argument of the two-argument SetAct; serials are taken from every
                        // selectedList entry, which updateSelectedList fills only with selected
                        // items.
                        PickUtil.selectSingleCondition(mContext, stringArrayMode, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                Map map = new HashMap();
                                List clsts = new ArrayList();
                                for (int i = 0; i < selectedList.size(); i++) {
                                    clsts.add(selectedList.get(i).getSnNumber());
                                }
                                if (clsts.size() > 0) {

                                    map.put("ie", new JSONArray(clsts));
                                    map.put("ctrlm", options1);
                                    SetAct((HashMap) map, options1);
                                } else {
                                    tos("请选择设备");
                                }

                            }
                        });
                    } else {
                        tos("暂无设备");
                    }
                    break;
                case R.id.tv_device_control_adjust_wind:
                    if (selectedList != null && selectedList.size() > 0) {
                        // Opens a position slider; the slider value becomes pos and act 1 with
                        // mode 1 is posted to the batch control endpoint.
                        setVentilationAllAct(selectedList, 1, controlType, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                    } else {
                        tos("暂无设备");
                    }
                    break;
                case R.id.tv_device_control_strategy_wind:
                    if (selectedList != null && selectedList.size() > 0) {
                        final List clsts = new ArrayList();
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).isSelect()) {
                                clsts.add(selectedList.get(i).getSnNumber());
                            }
                        }
                        if (clsts.size() > 0) {
                            // The strategy dialog stays open until setStrategy gets an ok ack, so
                            // failed submissions keep the entered rows.
                            new AddAllStrategyDialog.Builder(getActivity(), "批量配策略")
                                    .setCloseButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCommitButton(new AddAllStrategyDialog.Builder.OnMyClickListener() {
                                        @Override
                                        public void onClick(AddAllStrategyDialog dialog, List<VentilationAutoControllerDetailsBean> ventilationAutoControllerDetails) {
                                            setStrategy(dialog, clsts, ventilationAutoControllerDetails);
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            tos("请选择设备");
                        }
                    } else {
                        tos("暂无设备");
                    }
                    break;
                case R.id.tv_device_control_progress_wind:
                case R.id.tv_device_control_state_other:
                    // Both buttons open the batch list screen without extras.
                    forward2(new Intent(getActivity(), BatchListActivity.class));
                    break;
                case R.id.tv_device_control_open_other:
                    if (selectedList != null && selectedList.size() > 0) {
                        // The spinner label at the selected index decides the request shape: the
                        // one equal to the fixed label sends only each device's first circuit via
                        // setAioAllAct, any other label sends every circuit via setBatchGMCAllAct.
                        // act is 1 for open and 0 for close.
                        if ("雾化机".equals(DeviceType.getControlDevice().get(varietiesSpinner.getSelectedIndex()))) {
                            setAioAllAct("是否全开启 ?", selectedList, 1, controlType, ApiConstant.ACTION_POST_CONTROL_BATCH_ATOMIZE);
                        } else {
                            setBatchGMCAllAct("是否全开启 ?", selectedList, 1, controlType, ApiConstant.ACTION_POST_DEVICE_CONTROL_BATCH_GMC);
                        }

                    } else {
                        tos("暂无设备");
                    }
                    break;
                case R.id.tv_device_control_close_other:
                    if (selectedList != null && selectedList.size() > 0) {
                        if ("雾化机".equals(DeviceType.getControlDevice().get(varietiesSpinner.getSelectedIndex()))) {
                            setAioAllAct("是否全关闭 ?", selectedList, 0, controlType, ApiConstant.ACTION_POST_CONTROL_BATCH_ATOMIZE);
                        } else {
                            setBatchGMCAllAct("是否全关闭 ?", selectedList, 0, controlType, ApiConstant.ACTION_POST_DEVICE_CONTROL_BATCH_GMC);
                        }
                    } else {
                        tos("暂无设备");
                    }
                    break;
                case R.id.tv_device_control_setting_wind:
                    if (selectedList != null && selectedList.size() > 0) {
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < selectedList.size(); i++) {
                            strings.add(selectedList.get(i).getSnNumber());
                        }
                        if (strings.size() > 0) {
                            // Characters 2 and 3 of the first selected serial choose the settings
                            // screen: "69" opens VentilationSettingV2Activity, anything else
                            // VentilationSettingActivity. Both receive the serial list, the full
                            // device list, a display name and type 1.
                            if ("69".equals(selectedList.get(0).getSnNumber().substring(2, 4))) {
                                Intent intent = new Intent(mContext, VentilationSettingV2Activity.class);
                                intent.putStringArrayListExtra("snNumbers", (ArrayList<String>) strings);
                                intent.putParcelableArrayListExtra("deviceList", selectedList);
                                intent.putExtra("name", "批量设置");
                                intent.putExtra("type", 1);
                                forward2(intent);
                            } else {
                                Intent intent = new Intent(mContext, VentilationSettingActivity.class);
                                intent.putStringArrayListExtra("snNumbers", (ArrayList<String>) strings);
                                intent.putParcelableArrayListExtra("deviceList", selectedList);
                                intent.putExtra("name", "批量设置");
                                intent.putExtra("type", 1);
                                forward2(intent);
                            }

                        } else {
                            tos("请选择设备");
                        }
                    } else {
                        tos("暂无设备");
                    }
                    break;
            }
        } else {
            tosDialog("暂无地块是否去添加?");
        }

    }

    /**
     * Confirmation that opens the plot-add screen with type 0; shown when a batch or navigation
     * button is pressed with no usable plot.
     */
    private void tosDialog(String content) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(content).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                }
        ).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, MyParkFarmlandAddActivity.class);
                intent.putExtra("type", 0);
                forward2(intent);
            }
        }).create().show();
    }


    /**
     * Fills each gauge from the sensor item at the same index. Gauges 0 to 2 get one progress
     * colour and 3 to 5 another. With a non-null value1 the max is maxValue1 truncated to int and
     * the progress is value1 parsed as a double and truncated, with an empty value counted as 0;
     * e.g. value1 "23.7" and max 50.0 give 23 of 50. Gauges past the end of the list show progress
     * 0 and keep their old text.
     */
    private void initProgress(List<SensorRecentlyItemBeanQ1> sensorRecently, DeviceCircleProgressView... progress) {
        for (int i = 0; i < progress.length; i++) {
            progress[i].setBackWidth(UiUtil.dip2px(5));
            progress[i].setProgWidth(UiUtil.dip2px(5));
            progress[i].setBackColor(R.color.base_f4f2);
            if (i > 2) {
                progress[i].setProgColor(R.color.base_15);
            } else {
                progress[i].setProgColor(R.color.base_4d);
            }
            if (sensorRecently != null && i < sensorRecently.size() && sensorRecently.get(i).getValue1() != null) {
                progress[i].setMax((int) (1.0 * sensorRecently.get(i).getMaxValue1()));
                progress[i].setProgress((int) (1.0 * Double.parseDouble(MyTextUtils.isNull(sensorRecently.get(i).getValue1()) ? "0" : sensorRecently.get(i).getValue1())), 1000);
            } else {
                progress[i].setProgress(0);
            }
            // Text is updated whenever an item exists at this index; value, unit and title all
            // come from that same item.
            if (sensorRecently != null && i < sensorRecently.size()) {
                progress[i].setText(sensorRecently.get(i).getValue1() + "", sensorRecently.get(i).getTvUnits1(), sensorRecently.get(i).getTvTitle1());
            }
        }
    }

    /**
     * Shows the refresh button only at the two rest states and records which one in tagref;
     * between them the button is hidden and tagref keeps its last value.
     */
    private void setAppBarListener() {
        pageAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tagref = true;
                    floatButtonChange(true);
                } else if (state == State.COLLAPSED) {
                    tagref = false;
                    floatButtonChange(true);
                } else {
                    floatButtonChange(false);
                }
            }
        });
    }

    private void floatButtonChange(boolean show) {
        refreshButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Skips the update when any gauge reference is null, which covers a response that arrives once
     * the views are no longer bound.
     */
    private void initSensorProgress(List<SensorRecentlyItemBeanQ1> sensorRecently) {
        if (progress1 == null || progress2 == null || progress3 == null || progress4 == null || progress5 == null || progress6 == null) {
            return;
        }
        initProgress(sensorRecently, progress1, progress2, progress3, progress4, progress5, progress6);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both banners auto-advance every 5000 ms only while the fragment is resumed; onPause
        // stops them again.
        bannerCrop.startTurning(5000);
        bannerVideo.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerCrop.stopTurning();
        bannerVideo.stopTurning();
    }


    /**
     * Applies pushed device state to grid items in place and redraws only changed rows. cmd 5
     * carries a device report whose data is parsed into NettyDeviceBean, cmd 96 carries a
     * control-mode code. Items are matched by serial number, and the loops do not stop at the
     * first match, so every matching row is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel postNettyModel) {
        if (!isInit) {
            return;
        }
        if (postNettyModel.getNettyCmd().getCmd() == 5) {
            if (postNettyModel != null) {
                if (postNettyModel.getNettyCmd() != null) {
                    if (postNettyModel.getNettyCmd().getSn() != null) {
                        // Ventilation reports: type 2 updates the alarm count and alarm list; type
                        // 1 updates the position ppos and, only when present, at and ah. The
                        // completed and non-completed type 1 branches do the same work.
                        if (DeviceType.isVentilation(postNettyModel.getNettyCmd().getControlType())){
                            NettyDeviceBean nettyDeviceBean = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                            List<DevicesParticularsFarmModel> items = allControlDeviceListAdapter.getData();
                            if (nettyDeviceBean != null && items != null) {
                                for (int i = 0; i < items.size(); i++) {
                                    if (postNettyModel.getNettyCmd().getSn().equals(items.get(i).getSnNumber())) {
                                        if (nettyDeviceBean.getType() == 2) {
                                            //先刷新告警
                                            items.get(i).getDeviceData().getData().setType(nettyDeviceBean.getType());
                                            items.get(i).getDeviceData().getData().setAlrmlcn(nettyDeviceBean.getAlrmlcn());
                                            items.get(i).getDeviceData().getData().setAlrmlst(nettyDeviceBean.getAlrmlst());
                                            allControlDeviceListAdapter.notifyItemChanged(i);
                                        } else if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                            items.get(i).getDeviceData().getData().setPpos(nettyDeviceBean.getPpos());
                                            if (nettyDeviceBean.getAt() != null) {
                                                items.get(i).getDeviceData().getData().setAt(nettyDeviceBean.getAt());
                                            }
                                            if (nettyDeviceBean.getAh() != null) {
                                                items.get(i).getDeviceData().getData().setAh(nettyDeviceBean.getAh());
                                            }
                                            allControlDeviceListAdapter.notifyItemChanged(i);
                                        } else if (nettyDeviceBean.getType() == 1) {
                                            items.get(i).getDeviceData().getData().setPpos(nettyDeviceBean.getPpos());
                                            if (nettyDeviceBean.getAt() != null) {
                                                items.get(i).getDeviceData().getData().setAt(nettyDeviceBean.getAt());
                                            }
                                            if (nettyDeviceBean.getAh() != null) {
                                                items.get(i).getDeviceData().getData().setAh(nettyDeviceBean.getAh());
                                            }
                                            allControlDeviceListAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }else if (DeviceType.isWaterValve(postNettyModel.getNettyCmd().getControlType())){
                            // Water valves react only to a completed type 1 report, and only the
                            // first circuit is compared: when the pushed first sid equals the
                            // stored first sid, the stored sst is replaced and the row redrawn.
                            NettyDeviceBean nettyDeviceBean = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                            //处理成功信息
                            if (nettyDeviceBean != null && nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                List<DevicesParticularsFarmModel> items = allControlDeviceListAdapter.getData();
                                for (int i = 0; i < items.size(); i++) {
                                    DevicesParticularsFarmModel mModel = items.get(i);
                                    if (mModel.getSnNumber().equals(postNettyModel.getNettyCmd().getSn())) {
                                        if (mModel != null) {
                                            List<ClstBean> clst1 = nettyDeviceBean.getClst();
                                            if (clst1 != null && clst1.size() > 0) {

                                                DeviceDataBean deviceData = mModel.getDeviceData();
                                                if (deviceData != null) {
                                                    DataBean data = deviceData.getData();
                                                    if (data != null) {
                                                        List<ClstBean> clst2 = data.getClst();
                                                        if (clst2 != null && clst2.size() > 0) {
                                                            if (clst1.get(0).getSid() == clst2.get(0).getSid()) {
                                                                clst2.get(0).setSst(clst1.get(0).getSst());
                                                                allControlDeviceListAdapter.notifyItemChanged(i);
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        }else if(DeviceType.isAio(postNettyModel.getNettyCmd().getControlType())){
                            // Same first-circuit update as the water-valve branch, applied when
                            // DeviceType.isAio matches the pushed control type.
                            NettyDeviceBean nettyDeviceBean = gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                            if (nettyDeviceBean != null && nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                List<DevicesParticularsFarmModel> items = allControlDeviceListAdapter.getData();
                                for (int i = 0; i < items.size(); i++) {
                                    DevicesParticularsFarmModel mModel = items.get(i);
                                    if (mModel.getSnNumber().equals(postNettyModel.getNettyCmd().getSn())) {
                                        if (mModel != null) {
                                            List<ClstBean> clst1 = nettyDeviceBean.getClst();
                                            if (clst1 != null && clst1.size() > 0) {
                                                DeviceDataBean deviceData = mModel.getDeviceData();
                                                if (deviceData != null) {
                                                    DataBean data = deviceData.getData();
                                                    if (data != null) {
                                                        List<ClstBean> clst2 = data.getClst();
                                                        if (clst2 != null && clst2.size() > 0) {
                                                            if (clst1.get(0).getSid() == clst2.get(0).getSid()) {
                                                                clst2.get(0).setSst(clst1.get(0).getSst());
                                                                allControlDeviceListAdapter.notifyItemChanged(i);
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

        } else if (postNettyModel.getNettyCmd().getCmd() == 96) {
            // cmd 96 writes the pushed code into the item's ctrlm, the same field the batch mode
            // picker sets on the server.
            List<DevicesParticularsFarmModel> items = allControlDeviceListAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                DevicesParticularsFarmModel mModel = items.get(i);
                if (mModel != null && mModel.getSnNumber().equals(postNettyModel.getNettyCmd().getSn())) {
                    DeviceDataBean deviceData = mModel.getDeviceData();
                    if (deviceData != null) {
                        deviceData.setCtrlm(postNettyModel.getNettyCmd().getCode());
                        allControlDeviceListAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Horizontal plot tabs; tapping a tab selects it, redraws the highlight and loads that plot
     * through updatePageData.
     */
    private void initFarmLandList() {
        mRecyclerViewFarms.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mLandsAdapter = new NameAndIdTabSelectAdapter(mContext);
        mLandsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerViewFarms.setAdapter(mLandsAdapter);
        mRecyclerViewFarms.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (mLandsAdapter.getData() != null) {
                    // Inner tabs scroll one step past the tapped tab in the direction of travel so
                    // the neighbour comes into view: with tab 2 selected, tapping 4 scrolls to 5,
                    // tapping 1 scrolls to 0 and tapping 2 again scrolls to 2. The first and last
                    // tabs scroll to themselves.
                    if (position != 0 && position != mLandsAdapter.getData().size() - 1) {
                        if (position > selectLandIndex) {
                            mRecyclerViewFarms.scrollToPosition(position + 1);
                        } else if (position >= selectLandIndex) {
                            mRecyclerViewFarms.scrollToPosition(position);
                        } else {
                            mRecyclerViewFarms.scrollToPosition(position - 1);
                        }
                    } else {
                        mRecyclerViewFarms.scrollToPosition(position);
                    }
                    selectLandIndex = position;
                    mLandsAdapter.setSelectIndex(position);
                    mLandsAdapter.notifyDataSetChanged();
                    updatePageData(mLandsAdapter.getItem(selectLandIndex).getId());
                }
            }
        });

    }


    private void initSpinner() {
        varietiesSpinner.setTextColor(Color.parseColor("#ff4D64FF"));
        varietiesSpinner.setTintColor(R.color.base_4d);
        varietiesSpinner.attachDataSource(DeviceType.getControlDevice());
        varietiesSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the parallel type array from DeviceType, so the
                // label list and the type array must keep the same length and order.
                controlType = DeviceType.getControlDeviceType()[position];
                // Selection and paging restart under the new filter: selectedList is cleared and
                // page 1 requested, whose response replaces the grid and resets the button
                // highlighting.
                selectedList.clear();
                mIndex = 1;
                getControlList(mLandsAdapter.getItem(selectLandIndex).getId());
                // The spinner position, not controlType, is passed as the layout case: 0 changes
                // nothing, 1 shows wind rows based on deviceType, 2 hides both rows and 3 or more
                // show the open/close row.
                setControlViewState(position);
                // With a type filter the select-all checkbox is unchecked and shown together with
                // the divider; with controlType 0 both are hidden.
                if (controlType != 0) {
                    rbControllerSelected.setChecked(false);
                    vLine.setVisibility(View.VISIBLE);
                } else {
                    vLine.setVisibility(View.GONE);
                }
                rbControllerSelected.setVisibility(controlType == 0 ? View.GONE : View.VISIBLE);
            }
        });
        environmentSpinner.setTextColor(Color.parseColor("#ff4D64FF"));
        environmentSpinner.setTintColor(R.color.base_4d);
        environmentSpinner.attachDataSource(DeviceType.getControlEnvironment());
        environmentSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //0 室内 1室外
                environmentType = DeviceType.getControlEnvironmentType()[position];
                // Reloads the gauges for the current plot from the endpoint matching the new
                // environmentType.
                if (mLandsAdapter != null) {
                    getLastSensorEnvironmentData(mLandsAdapter.getItem(selectLandIndex).getId());
                }

            }
        });
    }

    /**
     * Rebinds the crop banner to cropsList and sends taps to the details of the selected plot;
     * called again after each crop reload so the banner picks up the refilled list.
     */
    private void initCropBanner() {
        if (bannerCrop != null) {
            bannerCrop.setPages(new CBViewHolderCreator<HomeCropHolderView>() {
                @Override
                public HomeCropHolderView createHolder() {
                    return new HomeCropHolderView();
                }
            }, cropsList).setPageIndicator(new int[]{R.drawable.shape_oval_white, R.drawable.shape_oval_blue})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(mContext, MyFarmlandPlotDetailsActivity.class);
                            intent.putExtra("id", mLandsAdapter.getData().get(selectLandIndex).getId());
                            forward2(intent);
                        }
                    }).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Only a settling-to-idle transition marks a finished page change, so the
                    // labels are updated then from the crop now shown; the size check keeps an
                    // empty list from being indexed.
                    if (lastScrollState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
                        if (cropsList.size() > 0) {
                            setCurrentLandLifecycle(cropsList.get(bannerCrop.getCurrentItem()));
                        }
                    }
                    lastScrollState = state;
                }
            }).notifyDataSetChanged();
        }
    }

    /**
     * null shows the no-crop image, hides the banner and tags the chart link -1. A crop shows the
     * banner, tags the link with its lifecycle id and writes area and day progress: area 3.5, day
     * 20 of 90 gives 3.5 plus a unit label, a line break, then 20/90 plus a day label.
     */
    private void setCurrentLandLifecycle(HomeLandPlantingPlanBean cropsBean) {
        if (environmentChart == null || cropState == null || noCrop == null) {
            return;
        }
        if (bannerCrop == null) {
            return;
        }
        if (cropsBean == null) {
            environmentChart.setTag(-1);
            cropState.setText("");
            noCrop.setVisibility(View.VISIBLE);
            bannerCrop.setVisibility(View.GONE);
        } else {
            noCrop.setVisibility(View.GONE);
            bannerCrop.setVisibility(View.VISIBLE);
            environmentChart.setTag(cropsBean.getPlantingStandardLifecycleId());
            cropState.setText(cropsBean.getTotalAreaVal() + "亩 \n" + cropsBean.getExecutorDay() + "/" + cropsBean.getCountDay() + "天");
        }
    }

    /**
     * 设备控制状态
     *
     * @param type
     */
    private void setControlViewState(int type) {
        // type is either a spinner position from initSpinner or a code from changeControlBarState:
        // 1 for ventilation, 4 for a device matching DeviceType.isAio, 2 for anything else. Case 1
        // hides the open/close row; deviceType 105 shows the wind row with the inner scrap row, 96
        // the wind row without it, and other values leave the wind row's visibility as it was.
        // Case 2 hides both rows; the default shows only the open/close row.
        if (windLayout == null || otherLayout == null) {
            return;
        }
        if (llDeviceControlScrapArefactionWind == null) {
            return;
        }
        switch (type) {
            case 0://默认
                break;
            case 1://放风机
                if (deviceType == 105) {
                    windLayout.setVisibility(View.VISIBLE);
                    otherLayout.setVisibility(View.GONE);
                    windLayout.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
                    // Animations are attached only when visibility actually changes, so a row
                    // already in place does not replay its slide.
                    if (llDeviceControlScrapArefactionWind.getVisibility() == View.GONE) {
                        llDeviceControlScrapArefactionWind.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
                        llDeviceControlScrapArefactionWind.setVisibility(View.VISIBLE);
                    }
                } else if (deviceType == 96) {
                    windLayout.setVisibility(View.VISIBLE);
                    otherLayout.setVisibility(View.GONE);
                    windLayout.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
                    if (llDeviceControlScrapArefactionWind.getVisibility() == View.VISIBLE) {
                        llDeviceControlScrapArefactionWind.setAnimation(AnimationUtils.makeOutAnimation(getContext(), true));
                        llDeviceControlScrapArefactionWind.setVisibility(View.GONE);
                    }
                } else {
                    otherLayout.setVisibility(View.GONE);
                    windLayout.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
                    if (llDeviceControlScrapArefactionWind.getVisibility() == View.VISIBLE) {
                        llDeviceControlScrapArefactionWind.setAnimation(AnimationUtils.makeOutAnimation(getContext(), true));
                        llDeviceControlScrapArefactionWind.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                if (otherLayout.getVisibility() == View.VISIBLE) {
                    otherLayout.setAnimation(AnimationUtils.makeOutAnimation(getContext(), true));
                    otherLayout.setVisibility(View.GONE);
                }
                if (windLayout.getVisibility() == View.VISIBLE) {
                    windLayout.setAnimation(AnimationUtils.makeOutAnimation(getContext(), true));
                    windLayout.setVisibility(View.GONE);
                }
                break;
            default:
                otherLayout.setVisibility(View.VISIBLE);
                windLayout.setVisibility(View.GONE);
                otherLayout.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
                break;
        }
    }

    /**
     * Switches batch buttons between the active and idle drawables. true highlights only the
     * buttons of whichever row is visible; false resets all of them whenever either row is
     * visible.
     */
    private void setSelectState(boolean isShow) {
        if (windLayout == null) {
            return;
        }
        if (isShow) {
            if (windLayout.getVisibility() == View.VISIBLE) {
                setBackground(tvDeviceControlModelWind, tvDeviceControlAdjustWind, tvDeviceControlSettingWind);
                // The scrap, dehumidify, strategy and self-check buttons sit in the inner row, so
                // they are highlighted only while that row is visible.
                if (llDeviceControlScrapArefactionWind.getVisibility() == View.VISIBLE) {
                    setBackground(tvDeviceControlScrapWind, tvDeviceControlArefactionWind, tvDeviceControlStrategyWind, tvDeviceControlSelfWind);
                }
            } else if (otherLayout.getVisibility() == View.VISIBLE) {
                setBackground(tvDeviceControlOpenOther, tvDeviceControlCloseOther);
            }
        } else {
            if (windLayout.getVisibility() == View.VISIBLE || otherLayout.getVisibility() == View.VISIBLE) {
                resetBackground(tvDeviceControlScrapWind, tvDeviceControlArefactionWind, tvDeviceControlModelWind, tvDeviceControlAdjustWind, tvDeviceControlStrategyWind, tvDeviceControlSelfWind, tvDeviceControlSettingWind, tvDeviceControlOpenOther, tvDeviceControlCloseOther, tvDeviceControlOpenOther, tvDeviceControlCloseOther);
            }
        }
    }

    /**
     * Active-state background for the given buttons.
     */
    private void setBackground(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setBackgroundResource(R.drawable.shape_round_corner_blue6);
        }
    }

    /**
     * Idle-state background for the given buttons.
     */
    private void resetBackground(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setBackgroundResource(R.drawable.shape_round_corner_blue5);
        }
    }

    /**
     * Tapping a camera page looks the device up through the SDK by serial and channel, then opens
     * live playback under the stored name.
     */
    private void initVideoBanner() {
        if (bannerVideo != null) {
            bannerVideo.setPages(new CBViewHolderCreator<HomeVideoDeviceHolderView>() {
                @Override
                public HomeVideoDeviceHolderView createHolder() {
                    return new HomeVideoDeviceHolderView();
                }
            }, videoDeviceList).setPageIndicator(new int[]{R.drawable.shape_oval_white, R.drawable.shape_oval_blue})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position indexes videoDeviceList directly, which is the list the
                            // banner was bound to.
                            getDeviceList(videoDeviceList.get(position).getSnNumber(), videoDeviceList.get(position).getChannel(), videoDeviceList.get(position).getName());
                        }
                    }).notifyDataSetChanged();
        }
    }

    /**
     * Four-column grid of controllable devices with a footer whose message text loads the next
     * page.
     */
    private void initAllControlDeviceList() {
        rvControlList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        allControlDeviceListAdapter = new AllControlDeviceListAdapter(getContext(), controls);

        allControlDeviceListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvControlList.setAdapter(allControlDeviceListAdapter);
        View loadMoreView = getLayoutInflater().inflate(R.layout.view_loadmore_footer, rvControlList, false);
        loadMoreView.findViewById(R.id.textView_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the current plot; mIndex already points at the next page because it is
                // advanced after each successful load.
                if (mLandsAdapter.getItem(selectLandIndex) != null) {
                    getControlList(mLandsAdapter.getItem(selectLandIndex).getId());
                }
            }
        });
        View iv = getLayoutInflater().inflate(R.layout.view_footer, null);
        // The load-more footer spans the grid width and is 150 pixels tall.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
        iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreView.setLayoutParams(layoutParams);

        allControlDeviceListAdapter.setFooterView(loadMoreView);
        allControlDeviceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A tap on an item or its check control toggles that item under the same-kind
                    // rule of changeControlBarState.
                    case R.id.item:
                    case R.id.rb_controller_selected_no:
                        changeControlBarState(position);
                        break;
                }
            }
        });
        allControlDeviceListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                    case R.id.rb_controller_selected_no:
                        // Long press, except when the spinner is at index 0, selects every other
                        // item and then toggles the pressed one through changeControlBarState; the
                        // handler returns false.
                        if (varietiesSpinner.getSelectedIndex() != 0) {
                            for (int i = 0; i < allControlDeviceListAdapter.getData().size(); i++) {
                                if (position != i) {
                                    allControlDeviceListAdapter.getItem(i).setSelect(true);
                                }
                            }
                            allControlDeviceListAdapter.notifyDataSetChanged();
                            changeControlBarState(position);
                        }
                        break;
                }
                return false;
            }
        });
        rvControlList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Toggles one grid item while keeping the selection to one kind of device. Under filter 0 the
     * first pick sets the button layout from that device's type; later picks must match the
     * reference device, by serial characters 2 and 3 for ventilation and by controlType otherwise.
     * Filter 96 uses the serial rule only; any other filter toggles without a check. A mismatch
     * shows a toast and changes nothing. selectedList is in grid order, so the reference is the
     * selected item nearest the top.
     */
    private void changeControlBarState(int position) {

        DevicesParticularsFarmModel itemModel = allControlDeviceListAdapter.getData().get(position);
        if (controlType == 0) {
            if (selectedList.size() <= 0) {
                if (DeviceType.isVentilation(itemModel.getControlType())) {
                    deviceType = itemModel.getControlType();
                    setControlViewState(1);
                } else if (DeviceType.isAio(itemModel.getControlType())) {
                    setControlViewState(4);
                } else {
                    setControlViewState(2);
                }
                updateAdapter(position);
                updateSelectedList();
            } else {
                DevicesParticularsFarmModel selectdevicesParticulars = selectedList.get(0);
                if (DeviceType.isVentilation(selectdevicesParticulars.getControlType())) {
                    // Two ventilation serials whose third and fourth characters are equal can be
                    // selected together; any other pairing is refused.
                    if (selectdevicesParticulars.getSnNumber().substring(2, 4).equals(itemModel.getSnNumber().substring(2, 4))) {
                        updateAdapter(position);
                        updateSelectedList();
                    } else {
                        tos("不同类型的设备不能同时选择控制");
                    }
                } else {
                    if (selectdevicesParticulars.getControlType() == itemModel.getControlType()) {
                        updateAdapter(position);
                        updateSelectedList();
                    } else {
                        tos("不同类型的设备不能同时选择控制");
                    }
                }
            }
        } else if (controlType == 96) {
            if (selectedList.size() <= 0) {
                deviceType = itemModel.getControlType();
                setControlViewState(1);
                updateAdapter(position);
                updateSelectedList();
            } else {
                DevicesParticularsFarmModel selectdevicesParticulars = selectedList.get(0);
                if (selectdevicesParticulars.getSnNumber().substring(2, 4).equals(itemModel.getSnNumber().substring(2, 4))) {
                    updateAdapter(position);
                    updateSelectedList();
                } else {
                    tos("不同类型的设备不能同时选择控制");
                }
            }
        } else {
            updateAdapter(position);
            updateSelectedList();
        }
    }

    /**
     * Flips the item's flag, redraws the grid and checks the select-all box only when every item,
     * index 0 included, is selected.
     */
    private void updateAdapter(int position) {
        allControlDeviceListAdapter.getData().get(position).setSelect(!allControlDeviceListAdapter.getData().get(position).isSelect());
        allControlDeviceListAdapter.notifyDataSetChanged();
        boolean isAll = true;
        for (int i = 0; i < allControlDeviceListAdapter.getData().size(); i++) {
            if (!allControlDeviceListAdapter.getItem(i).isSelect()) {
                isAll = false;
                break;
            }
        }
        rbControllerSelected.setChecked(isAll);
    }

    /**
     * Rebuilds selectedList from scratch in adapter order and highlights the batch buttons when at
     * least one item is selected.
     */
    private void updateSelectedList() {
        selectedList.clear();
        if (allControlDeviceListAdapter.getData() == null) {
            return;
        }
        for (DevicesParticularsFarmModel model : allControlDeviceListAdapter.getData()) {
            if (model.isSelect()) {
                selectedList.add(model);
            }
        }
        setSelectState(selectedList.size() > 0);
    }

    /**
     * Fetches per-category online counts for the plot. Entries matching one fixed name fill the
     * controller counters and entries matching the other fill the sensor counters; offline is
     * total minus online, e.g. 12 total and 9 online shows 3. An empty or unsuccessful list writes
     * 0 to all six counters, while a null body leaves them unchanged.
     */
    private void getDeviceOnlineState(int landId) {
        OkGo.<BaseModel<ArrayList<DeviceOnlineStateModel>>>get("https://api.agri-cloud.example/" + ApiConstant.ACTION_GET_V2_FACILITYONLINETYPEBYPLOTID + landId)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<DeviceOnlineStateModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<DeviceOnlineStateModel>>> response) {
                        KLog.w("11" + response.body());
                        HomeDeviceFragment.this.after();
                        if (response.body() != null) {
                            if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                                for (DeviceOnlineStateModel model : response.body().data) {
                                    if (model != null && model.getName().equals("控制器")) {
                                        if (tvDeviceControlCount == null || tvDeviceControlOnline == null || tvDeviceControlOffline == null) {
                                            continue;
                                        }
                                        tvDeviceControlCount.setText(model.getNum() + "");
                                        tvDeviceControlOnline.setText(model.getOnlineNum() + "");
                                        tvDeviceControlOffline.setText(model.getNum() - model.getOnlineNum() + "");
                                    } else if (model != null && model.getName().equals("传感器")) {
                                        if (tvDeviceEnvironmentCount == null || tvDeviceEnvironmentOnline == null || tvDeviceEnvironmentOffline == null) {
                                            continue;
                                        }
                                        tvDeviceEnvironmentCount.setText(model.getNum() + "");
                                        tvDeviceEnvironmentOnline.setText(model.getOnlineNum() + "");
                                        tvDeviceEnvironmentOffline.setText(model.getNum() - model.getOnlineNum() + "");
                                    }
                                }

                            } else {
                                if (tvDeviceControlCount == null || tvDeviceControlOnline == null || tvDeviceControlOffline == null || tvDeviceEnvironmentCount == null || tvDeviceEnvironmentOnline == null || tvDeviceEnvironmentOffline == null) {
                                    return;
                                }
                                tvDeviceControlCount.setText("0");
                                tvDeviceControlOnline.setText("0");
                                tvDeviceControlOffline.setText("0");

                                tvDeviceEnvironmentCount.setText("0");
                                tvDeviceEnvironmentOnline.setText("0");
                                tvDeviceEnvironmentOffline.setText("0");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        HomeDeviceFragment.this.after();
                    }
                });
    }

    /**
     * Runs the SDK device lookup on a new thread and posts every UI step back through
     * HttpUtils.runOnUiThread; the 300 ms pause happens whether or not the lookup succeeded.
     */
    private void getDeviceList(final String equipmentId, final int channel, final String videoName) {
        before();
        new Thread(new Runnable() {
            @Override
            public void run() {
                EZDeviceInfo info = null;
                try {
                    info = MyApplication.getOpenSDK().getDeviceInfo(equipmentId);
                    after();
                } catch (BaseException e) {
                    e.printStackTrace();
                    after();
                }
                final EZDeviceInfo result = info;
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    // channel is 1-based: channel 1 reads camera index 0, and the list must hold
                    // at least channel entries, e.g. channel 3 needs three or more.
                    if (result.getCameraInfoList() != null && result.getCameraInfoList().size() > channel - 1) {
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EZCameraInfo cameraInfo = result.getCameraInfoList().get(channel - 1);
                                cameraInfo.setCameraName(videoName);
                                Intent intent = new Intent(getActivity(), EZRealPlayActivity.class);
                                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", result);
                                forward2(intent);
                            }
                        });
                    } else {
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tos("摄像头信息获取失败");
                            }
                        });
                        // When the device is found but the channel is missing, the SDK token is
                        // requested again for the next attempt; a failed lookup only shows the
                        // toast.
                        getAccessToken();
                    }

                } else {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tos("摄像头信息获取失败");
                        }
                    });
                }


            }
        }).start();
    }

    /**
     * Stores the server-issued camera token in the EZOpenSDK singleton; a null token only ends the
     * loading state, and a request failure also shows a toast.
     */
    private void getAccessToken() {
        OkGo.<BaseModel<String>>get("https://api.agri-cloud.example/" + ApiConstant.ACTION_PLANT_GET_DEVICE_YSYTOKEN)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        if (response.body().data != null) {
                            EZOpenSDK.getInstance().setAccessToken(response.body().data);
                        } else {
                            HomeDeviceFragment.this.after();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        HomeDeviceFragment.this.after();
                        HomeDeviceFragment.this.tos("token 获取失败");
                    }
                });

    }

    /**
     * getDeviceList 所有控制设备
     */
    private void getControlList(int id) {
        // Builds the paged device query for a plot with fixed firstTheDeviceId 14, size 20,
        // hasPlot 1 and current = mIndex. A type filter is added only for a nonzero controlType,
        // and 96 or 105 each expand to both, e.g. controlType 105 sends controlTypes [96,105].
        Map map = new HashMap();
        map.put("firstTheDeviceId", 14);
        map.put("plotId", id);
        map.put("size", PAGE_SIZE);
        map.put("hasPlot", 1);
        if (controlType != 0) {
            List list = new ArrayList();
            if (96 == controlType || 105 == controlType) {
                list.add(96);
                list.add(105);
            } else {
                list.add(controlType);
            }
            map.put("controlTypes", new JSONArray(list));
        }
        map.put("current", mIndex);
        // A first-page load cancels any grid request still pending, so a slow response for an
        // older filter or plot cannot overwrite the new first page.
        if (mIndex == 1) {
            OkGo.getInstance().cancelTag(TagControlList);
        }
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE)
                .tag(TagControlList)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        KLog.e("11" + response.body());
                        HomeDeviceFragment.this.after();
                        if (response.body() != null && response.body().data != null) {
                            if (response.body().success) {
                                // Page 1 replaces the grid, clears selectedList and resets the
                                // highlighting; later pages append their records and uncheck the
                                // select-all box.
                                if (mIndex == 1) {
                                    if (allControlDeviceListAdapter != null && allControlDeviceListAdapter.getData() != null) {
                                        allControlDeviceListAdapter.setEnableLoadMore(true);
                                        allControlDeviceListAdapter.getData().clear();
                                        allControlDeviceListAdapter.notifyDataSetChanged();
                                    }
                                    allControlDeviceListAdapter.setNewData(response.body().data.getRecords());
                                    selectedList.clear();
                                    setSelectState(false);
                                } else {
                                    allControlDeviceListAdapter.addData(response.body().data.getRecords());
                                    rbControllerSelected.setChecked(false);
                                }
                                // A short or empty page hides the footer: with 20 records it stays
                                // visible for another load, with 13 it is hidden.
                                if (response.body().data.getRecords() == null || response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                                    allControlDeviceListAdapter.getFooterLayout().setVisibility(View.GONE);
                                } else {
                                    allControlDeviceListAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                                }
                                mIndex++;
                            } else {
                                allControlDeviceListAdapter.getFooterLayout().setVisibility(View.GONE);
                                return;
                            }
                        } else {
                            // A null body or null data clears the grid but leaves selectedList and
                            // the footer as they were.
                            if (allControlDeviceListAdapter == null || allControlDeviceListAdapter.getData() == null) {
                                return;
                            }
                            allControlDeviceListAdapter.setEnableLoadMore(true);
                            allControlDeviceListAdapter.getData().clear();
                        }
                        allControlDeviceListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onMyError(Response response) {
                        // A failed request empties the grid and hides the footer; mIndex is not
                        // advanced.
                        HomeDeviceFragment.this.after();
                        if (allControlDeviceListAdapter != null && allControlDeviceListAdapter.getData() != null) {
                            allControlDeviceListAdapter.getData().clear();
                            allControlDeviceListAdapter.notifyDataSetChanged();
                            allControlDeviceListAdapter.getFooterLayout().setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * A land-change event reloads the plot list after 1000 ms through a Handler created on the
     * main thread, since this subscriber runs there; events before the first load are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange landStateChange) {
        if (!isInit) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.e("postDelayed");
                getLandList();
            }
        }, 1000);
    }

    /**
     * 获取地块列表
     */
    void getLandList() {
        // Reloads the plot tabs and then the first plot, cancelling any pending plot-list request
        // first. An empty or unsuccessful list shows the no-plot panel and still queries crops,
        // gauges and devices with plot id -1 so those sections reset; a non-empty list selects
        // index 0 and loads it through updatePageData.
        before();
        if (mLandsAdapter != null) {
            OkGo.getInstance().cancelTag(TagmLands);
            OkGo.<BaseModel<List<NameAndIdTabBean>>>get("https://api.agri-cloud.example/" + ApiConstant.ACTION_GET_ALLSIMPLEPLOTPAGE + getCompanyId())
                    .tag(TagmLands)
                    .execute(new MyCallback<BaseModel<List<NameAndIdTabBean>>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<List<NameAndIdTabBean>>> response) {
                            HomeDeviceFragment.this.after();
                            KLog.e("11" + response.body());
                            if (response.body().success) {
                                mLandsAdapter.setNewData(response.body().data);
                                if (mLandsAdapter == null || mLandsAdapter.getData() == null || mLandsAdapter.getData().size() <= 0) {
                                    getLandCropList(-1);
                                    getLastSensorEnvironmentData(-1);
                                    getControlList(-1);

                                    if (dataShow != null) {
                                        dataShow.setVisibility(View.GONE);
                                    }
                                    if (llNoLand != null) {
                                        llNoLand.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (dataShow != null) {
                                        dataShow.setVisibility(View.VISIBLE);
                                    }
                                    if (llNoLand != null) {
                                        llNoLand.setVisibility(View.GONE);
                                    }
                                    if (mLandsAdapter.getData().size() > 0) {
                                        selectLandIndex = 0;
                                        mLandsAdapter.setSelectIndex(selectLandIndex);
                                        mRecyclerViewFarms.scrollToPosition(selectLandIndex);
                                        updatePageData(mLandsAdapter.getItem(selectLandIndex).getId());
                                    } else {
                                        getLandCropList(-1);
                                        getLastSensorEnvironmentData(-1);
                                        getControlList(-1);
                                    }
                                }
                            } else {
                                if (dataShow != null) {
                                    dataShow.setVisibility(View.GONE);
                                }
                                if (llNoLand != null) {
                                    llNoLand.setVisibility(View.VISIBLE);
                                }
                                getLandCropList(-1);
                                getLastSensorEnvironmentData(-1);
                                getControlList(-1);
                            }
                            mLandsAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onMyError(Response response) {
                            HomeDeviceFragment.this.after();
                            // A failure clears the tabs and shows the no-plot panel; the toast is
                            // shown only while getActivity() is non-null, because getString needs
                            // the fragment attached.
                            if (mLandsAdapter != null && mLandsAdapter.getData() != null) {
                                mLandsAdapter.getData().clear();
                                mLandsAdapter.notifyDataSetChanged();
                            }

                            if (dataShow != null) {
                                dataShow.setVisibility(View.GONE);
                            }
                            if (llNoLand != null) {
                                llNoLand.setVisibility(View.VISIBLE);
                            }
                            if (getActivity() != null) {

                                tos(getString(R.string.nodata));
                            }
                        }
                    });
        }


    }

    /**
     * 刷新每个界面
     *
     * @param id
     */
    private void updatePageData(int id) {
        // Fires independent requests for the plot; responses may arrive in any order and each
        // callback touches only its own section. The grid reloads from page 1 after the type
        // spinner is set back to index 0, using the id at selectLandIndex, which is the id every
        // caller passes in.
        getLandCropList(id);
        getLastSensorEnvironmentData(id);
        getVideoDeviceList(id);
        getDeviceOnlineState(id);
        if (varietiesSpinner != null) {
            varietiesSpinner.setSelectedIndex(0);
        }
        mIndex = 1;
        if (mLandsAdapter != null && mLandsAdapter.getItem(selectLandIndex) != null) {
            getControlList(mLandsAdapter.getItem(selectLandIndex).getId());
        }

    }

    /**
     * environmentType 0 uses the first endpoint and anything else the second, with the plot id
     * appended to the path; cancelling the tag first lets a quick spinner change or plot switch
     * discard the earlier reading.
     */
    private void getLastSensorEnvironmentData(int id) {
        String api = "";
        if (environmentType == 0) {
            api = ApiConstant.ACTION_V2_GETLASTDATABYPLOTID;
        } else {
            api = ApiConstant.ACTION_GET_OUTDORLASTDATABYPLOTID;
        }
        OkGo.getInstance().cancelTag(TagSensorRecently);
        OkGo.<BaseModel<SensorRecentlyBean>>get("https://api.agri-cloud.example/" + api + id)
                .tag(TagSensorRecently)
                .execute(new MyCallback<BaseModel<SensorRecentlyBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<SensorRecentlyBean>> response) {
                        KLog.e("11" + response.body());
                        HomeDeviceFragment.this.after();
                        if (response.body().success) {
                            if (response.body().data != null) {
                                // Only a successful body with data updates the gauges; otherwise
                                // the previous readings stay on screen.
                                initSensorProgress(response.body().data.getSensorRecently4HomeDevice());
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        HomeDeviceFragment.this.after();
                    }
                });
    }

    /**
     * 获取视频列表
     *
     * @param landId
     */
    private void getVideoDeviceList(int landId) {

        // Requests all cameras of the plot in one page (firstTheDeviceId 12, size 10000, current
        // 0). Auto-advance stops during the request and restarts only when cameras are found; an
        // empty or unsuccessful result hides the banner and shows the no-video image, and a
        // request error changes nothing.
        if (bannerVideo != null) {
            bannerVideo.stopTurning();
        }
        Map map = new HashMap();
        map.put("firstTheDeviceId", 12);
        map.put("plotId", landId);
        map.put("size", 10000);
        map.put("current", 0);
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_PLANT_POST_DEVICE_PAGETOLISTMOITORSBYPLOTID)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        KLog.w("11" + response.body());
                        HomeDeviceFragment.this.after();
                        if (response.body().success) {
                            if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                videoDeviceList.clear();
                                videoDeviceList.addAll(response.body().data.getRecords());
                                initVideoBanner();
                                if (bannerVideo != null) {
                                    bannerVideo.startTurning(5000);
                                    bannerVideo.setVisibility(View.VISIBLE);
                                }
                                if (noVideo != null) {
                                    noVideo.setVisibility(View.GONE);
                                }
                            } else {
                                if (bannerVideo != null) {
                                    bannerVideo.setVisibility(View.GONE);
                                }
                                if (noVideo != null) {
                                    noVideo.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (bannerVideo != null) {
                                bannerVideo.setVisibility(View.GONE);
                            }
                            if (noVideo != null) {
                                noVideo.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        HomeDeviceFragment.this.after();
                    }
                });
    }

    /**
     * Stops the crop banner, cancels any pending crop request and loads the plot's crops; the
     * first crop drives the labels until the banner settles on another page. No crops, an
     * unsuccessful body or a null body all reset the labels through setCurrentLandLifecycle(null);
     * a request error leaves them.
     */
    private void getLandCropList(int landId) {
        if (bannerCrop != null) {
            bannerCrop.stopTurning();
        }
        OkGo.getInstance().cancelTag(TagLandCrop);
        OkGo.<BaseModel<ArrayList<HomeLandPlantingPlanBean>>>get("https://api.agri-cloud.example/" + ApiConstant.ACTION_GETPPLANTS + landId)
                .tag(TagLandCrop)
                .execute(new MyCallback<BaseModel<ArrayList<HomeLandPlantingPlanBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<HomeLandPlantingPlanBean>>> response) {
                        HomeDeviceFragment.this.after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (cropsList != null && response.body().success && response.body().data != null) {
                                cropsList.clear();
                                cropsList.addAll(response.body().data);
                                if (cropsList.size() > 0) {
                                    initCropBanner();
                                    setCurrentLandLifecycle(cropsList.get(0));
                                    if (bannerCrop != null) {
                                        bannerCrop.startTurning(5000);
                                    }

                                } else {
                                    setCurrentLandLifecycle(null);
                                }
                            } else {
                                setCurrentLandLifecycle(null);
                            }
                        } else {
                            setCurrentLandLifecycle(null);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        HomeDeviceFragment.this.after();
                    }
                });
    }

    /**
     * 雾化机全开全关
     *
     * @param devices
     */
    private void setAioAllAct(String title, List<DevicesParticularsFarmModel> devices, int act, int type, String url) {
        // Builds one entry per selected device: its serial as ie plus a data object with a single
        // command for the first circuit and clcn 1. For act 1 and first sid 7 an entry is ie, data
        // with clcn 1 and clst holding act 1, sid 7. No selected device shows a toast instead of
        // the confirmation.
        List list = new ArrayList();
        if (devices != null && devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).isSelect()) {
                    Map map = new HashMap();
                    map.put("ie", devices.get(i).getSnNumber());
                    Map map1 = new HashMap();
                    List list1 = new ArrayList();
                    Map device = new HashMap();
                    device.put("act", act);
                    device.put("sid", devices.get(i).getDeviceData().getData().getClst().get(0).getSid());
                    list1.add(device);
                    map1.put("clcn", list1.size());
                    map1.put("clst", new JSONArray(list1));
                    map.put("data", map1);
                    list.add(map);
                }
            }
        }
        if (list.size() > 0) {
            actDialog(title, list, type, act, url);
        } else {
            tos("请选择设备");
        }
    }

    /**
     * 批量全开全关
     *
     * @param devices
     */
    private void setBatchGMCAllAct(String title, List<DevicesParticularsFarmModel> devices, int act, int type, String url) {
        // Like setAioAllAct but with one command per circuit of each selected device and clcn
        // equal to the circuit count: a device with three circuits and act 0 gets three act 0
        // entries with their own sids and clcn 3.
        List list = new ArrayList();
        if (devices != null && devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).isSelect()) {
                    Map map = new HashMap();
                    map.put("ie", devices.get(i).getSnNumber());
                    Map map1 = new HashMap();
                    List list1 = new ArrayList();
                    for (int j = 0; j < devices.get(i).getDeviceData().getData().getClst().size(); j++) {
                        Map device = new HashMap();
                        device.put("act", act);
                        device.put("sid", devices.get(i).getDeviceData().getData().getClst().get(j).getSid());
                        list1.add(device);
                    }
                    map1.put("clst", new JSONArray(list1));
                    map1.put("clcn", list1.size());
                    map.put("data", map1);
                    list.add(map);
                }
            }
        }
        if (list.size() > 0) {
            actDialog(title, list, type, act, url);
        } else {
            tos("请先选择设备");
        }
    }

    /**
     * 批量搭边/风口自检
     *
     * @param list 设备序列号
     * @param act  3-风口自检 4-手动搭边 5-一键搭边
     * @param mode
     */
    private void setVentilationAllScrapAct(List list, int act, int mode) {
        // Serials go as a JSON array under ie and pos is fixed at 0; the current controlType is
        // passed along, and SetAct picks the follow-up dialog from act.
        Map map = new HashMap();
        map.put("ie", new JSONArray(list));
        map.put("mode", mode);
        map.put("act", act);
        map.put("pos", 0);
        SetAct((HashMap) map, controlType, act, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
    }

    /**
     * 批量调整风口位置
     *
     * @param devices
     * @param act
     */
    private void setVentilationAllAct(List<DevicesParticularsFarmModel> devices, int act, int type, String url) {
        // Collects the selected serials first, then lets the slider choose the position; the
        // commit callback's which value becomes pos with mode fixed at 1. Nothing is sent when no
        // device is selected or the dialog is closed.
        Map map = new HashMap();
        List list = new ArrayList();
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).isSelect()) {
                list.add(devices.get(i).getSnNumber());
            }
        }
        if (list.size() <= 0) {
            tos("请选择设备");
            return;
        }

        new SeekBarDialog.Builder(mContext)
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCommitButton(new SeekBarDialog.Builder.OnMyClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        map.put("ie", new JSONArray(list));
                        map.put("mode", 1);
                        map.put("act", act);
                        map.put("pos", which);
                        SetAct((HashMap) map, type, act, url);
                    }
                })
                .create()
                .show();

    }

    /**
     * 提交风口批量控制
     *
     * @param postJson
     * @param type
     * @param act      3-风口自检 4-手动搭边 5-一键搭边
     */
    private void SetAct(HashMap postJson, int type, int act, String url) {
        // Posts a batch command as a JSON object. On an ok ack it picks the follow-up dialog by
        // act: 3 and 5 open the plain progress dialog, 4 the scrap list dialog, and any other act,
        // such as 1 from the slider, the V2 dialog with the posted body and type 0. An error ack
        // shows the failure toast; any other ack shows nothing.
        before();
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.agri-cloud.example/" + url)
                .tag(this)
                .upJson(new JSONObject(postJson))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        HomeDeviceFragment.this.after();
                        KLog.e("11" + response.body());
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            if ("ok".equals(response.body().data.getAck())) {
                                tos("发送成功");
                                if (act == 3) {
                                    showDialog();
                                } else if (act == 4) {
                                    showScrapDialog();
                                } else if (act == 5) {
                                    showDialog();
                                } else {
                                    showDialog(postJson, 0);
                                }
                            } else if ("error".equals(response.body().data.getAck())) {
                                tos("控制失败");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        HomeDeviceFragment.this.after();
                        if (DeviceType.isVentilation(type)) {
                            if (act == 0) {
                            } else {
                            }
                        } else {
                            if (act == 0) {
                            } else {
                            }
                        }
                        tos("控制失败");
                    }
                });
    }

    private void actDialog(String title, final HashMap postJson, final int type, final int act, final String url) {

        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(title).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                }
        ).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                SetAct(postJson, type, act, url);
            }
        }).create().show();
    }

    /**
     * Confirmation for the open/close batch; the per-device array is posted only after the confirm
     * button, and cancel sends nothing.
     */
    private void actDialog(String title, final List clsts, final int type, final int act, final String url) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(title).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                }
        ).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                SetAct(clsts, type, act, url);
            }
        }).create().show();
    }

    /**
     * Posts the per-device command array as the JSON body. Only a successful body with an ok ack
     * opens the plain progress dialog; every other non-null body shows the failure toast, and a
     * null body shows nothing.
     */
    private void SetAct(List postJson, int type, int act, String url) {
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.agri-cloud.example/" + url)
                .tag(this)
                .upJson(new JSONArray(postJson))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        HomeDeviceFragment.this.after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    if ("ok".equals(response.body().data.getAck())) {
                                        tos("发送成功");
                                        showDialog();
                                    } else {
                                        tos("控制失败");
                                    }
                                } else {
                                    tos("控制失败");
                                }
                            } else {
                                tos("控制失败");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        if (DeviceType.isVentilation(type)) {
                            if (act == 0) {
                            } else {
                            }
                        } else {
                            if (act == 0) {
                            } else {
                            }
                        }
                        tos("控制失败");
                    }
                });
    }

    /**
     * 批量设置控制模式
     *
     * @param postJson
     * @param type     选中的模式
     */
    private void SetAct(HashMap postJson, int type) {
        // Posts the batch mode change to the config endpoint; the body already holds the serials
        // and ctrlm. An ok ack opens the plain progress dialog for selectedList.
        before();
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_SETCONFIGBATCH)
                .tag(this)
                .upJson(new JSONObject(postJson))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        HomeDeviceFragment.this.after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    if ("ok".equals(response.body().data.getAck())) {
                                        tos("发送成功");
                                        showDialog();
                                    } else {
                                        tos("控制失败");
                                    }
                                } else {
                                    tos("控制失败");
                                }
                            } else {
                                tos("控制失败");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        HomeDeviceFragment.this.after();
                        tos("控制失败");
                    }
                });
    }

    /**
     * 添加除湿
     */
    private void setDehumi(final AddDehumiDialog dialog, List clsts, String psize, String ptime, String ratio, int mode) {
        // Sends the serials as ies together with mode and the dialog's psize, ptime and ratio
        // strings. On an ok ack the input dialog closes and the V2 progress dialog receives this
        // same body with type 1; on any failure the input dialog stays open.
        final Map map = new HashMap();
        map.put("ies", new JSONArray(clsts));
        map.put("mode", mode);
        map.put("psize", psize);
        map.put("ptime", ptime);
        map.put("ratio", ratio);
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_DEHUMI)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        HomeDeviceFragment.this.after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    if ("ok".equals(response.body().data.getAck())) {
                                        dialog.dismiss();
                                        showDialog((HashMap) map, 1);
                                    } else {
                                        tos("控制失败");
                                    }
                                } else {
                                    tos("控制失败");
                                }
                            } else {
                                tos("控制失败");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos("控制失败");
                    }
                });
    }

    private void setStrategy(final AddAllStrategyDialog dialog, List clsts, List<VentilationAutoControllerDetailsBean> details) {
        // Each strategy row becomes an object with opat, rgat, startTime and endTime, collected
        // under details next to the serial list ies; the dialog closes only after an ok ack, which
        // also opens the plain progress dialog.
        Map map = new HashMap();
        map.put("ies", new JSONArray(clsts));
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < details.size(); i++) {
            Map data = new HashMap();
            data.put("opat", details.get(i).getOpat());
            data.put("rgat", details.get(i).getRgat());
            data.put("endTime", details.get(i).getEndTime());
            data.put("startTime", details.get(i).getStartTime());
            jsonArray.put(new JSONObject(data));
        }
        map.put("details", jsonArray);
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_AUTOMODELCONFIG)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        HomeDeviceFragment.this.after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    if ("ok".equals(response.body().data.getAck())) {
                                        dialog.dismiss();
                                        showDialog();
                                    } else {
                                        tos("控制失败");
                                    }
                                } else {
                                    tos("控制失败");
                                }
                            } else {
                                tos("控制失败");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos("控制失败");
                    }
                });
    }

    /**
     * V2 progress dialog that receives the selection, the posted body, the user name and a type (0
     * from SetAct, 1 from setDehumi); this fragment is its finish listener.
     */
    private void showDialog(HashMap postJson, int type) {
        BatchProgressV2Dialog myDialogFragment = BatchProgressV2Dialog.newInstance(selectedList, postJson, getUserName(), type);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        myDialogFragment.setOnFinishListener(this);
        myDialogFragment.show(fm, "myDialogV2Fragment");
    }

    /**
     * Plain progress dialog fed only with selectedList; opened after mode, strategy, act 3, act 5
     * and open/close commands.
     */
    private void showDialog() {
        BatchProgressDialog myDialogFragment = BatchProgressDialog.newInstance(selectedList);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        myDialogFragment.setOnFinishListener(this);
        myDialogFragment.show(fm, "myDialogFragment");
    }

    /**
     * Opened only after an ok ack for act 4; it receives selectedList and reports back through
     * finish or close.
     */
    private void showScrapDialog() {
        BatchScrapListDataDialog myDialogFragment = BatchScrapListDataDialog.newInstance(selectedList);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        myDialogFragment.setOnFinishListener(this);
        myDialogFragment.show(fm, "myBatchScrapListDataFragment");
    }

    /**
     * Called by whichever dialog completes; the grid reloads page 1 for the current plot, and that
     * response also clears selectedList and the highlighting.
     */
    @Override
    public void finish(ArrayList<NettyCmd> failList, String msg) {
        KLog.e("处理完成");
        mIndex = 1;
        getControlList(mLandsAdapter.getItem(selectLandIndex).getId());

    }

    /**
     * An early end only logs; the grid and the selection stay as they are.
     */
    @Override
    public void close(String msg) {
        KLog.e("提前结束");
    }
}
