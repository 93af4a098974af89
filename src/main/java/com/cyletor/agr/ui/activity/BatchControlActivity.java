/*
 * Lets a user pick greenhouse plots and their devices, send one control command to many devices at
 * once, and follow its progress. The plot list loads first. Each tab switch stores a control type
 * in controlType and fetches every plot's devices of that type into the rows. Selection flags live
 * on the plot and device models, and updateSelectedList copies the selected devices into
 * selectedList before every command. Commands are posted as JSON, and an "ok" ack opens a progress
 * dialog whose finish callback reloads the devices, while EventBus messages patch the shown device
 * state.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AllLandSortingDeviceAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AllBatchControlBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.VentilationAutoControllerDetailsBean;
import com.cyletor.agr.model.VentilationV2SettingModel;
import com.cyletor.agr.netty.BatchProgressDialog;
import com.cyletor.agr.netty.BatchProgressV2Dialog;
import com.cyletor.agr.netty.BatchScrapListDataDialog;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.view.AddAllStrategyDialog;
import com.cyletor.agr.view.AddDehumiDialog;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.mySeekBar.MyCustomBubbleSeekBar;
import com.cyletor.agr.view.mytablayout.TabLayout;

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
 * Implements the finish listeners of three progress dialogs and pull-to-refresh. One finish method
 * and one close method serve all three dialogs, so every dialog's completion leads to the same
 * reload.
 */
@SuppressLint("NewApi")
public class BatchControlActivity extends BaseActivity implements BatchProgressV2Dialog.OnFinishListener, BatchProgressDialog.OnFinishListener, BatchScrapListDataDialog.OnFinishListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request tag for the plot list. getLandList cancels any request still carrying this tag
     * before sending a new one, so repeated refreshes leave only the latest request running.
     */
    public static final String TagLand = "1";

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.rb_batch_control_selected)
    CheckBox rbBatchControlSelected;
    @BindView(R.id.batch_land_control_recycler)
    RecyclerView batchControlRecycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_batch_bottom_btn)
    LinearLayout llBatchBottomBtn;
    @BindView(R.id.tv_batch_control_setting)
    LinearLayout tvBatchControlSetting;
    @BindView(R.id.tv_batch_control_tuyere)
    TextView tvBatchControlTuyere;
    @BindView(R.id.tv_batch_control_dehumidifier)
    LinearLayout tvBatchControlDehumidifier;
    @BindView(R.id.tab_batch_control_layout)
    TabLayout tabBatchControlLayout;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Position slider inside llBatchAllControl. Each change is previewed on every row, and the
     * commit button sends its current progress as pos.
     */
    @BindView(R.id.seek_bar_current)
    MyCustomBubbleSeekBar seekBarCurrent;
    /**
     * llBatchAllBtn and llBatchAllControl swap visibility. The tuyere button shows the position
     * panel and hides the button row, and close, commit, refresh and tab changes swap them back.
     */
    @BindView(R.id.ll_batch_all_btn)
    LinearLayout llBatchAllBtn;
    @BindView(R.id.ll_batch_all_control)
    LinearLayout llBatchAllControl;
    @BindView(R.id.tv_batch_control_status)
    TextView tvBatchControlStatus;
    /**
     * Bound to the open id but typed as a layout. It is shown only for control types 97 and 99,
     * and its close counterpart follows the same rule.
     */
    @BindView(R.id.tv_batch_control_open)
    LinearLayout llBatchAllControlOpen;
    @BindView(R.id.tv_batch_control_close)
    LinearLayout llBatchAllControlClose;
    @BindView(R.id.tv_batch_control_set_on)
    TextView tvBatchControlSetOn;
    @BindView(R.id.tv_batch_control_strategy)
    TextView tvBatchControlStrategy;
    @BindView(R.id.batch_control_mode_debug)
    LinearLayout batchControlModeDebug;
    /**
     * Visible only while debug mode is on. longClick swaps it with tvBatchControlStop, so at most
     * one of the two is shown after a toggle.
     */
    @BindView(R.id.tv_batch_control_inspection)
    LinearLayout tvBatchControlInspection;
    @BindView(R.id.tv_batch_control_stop)
    LinearLayout tvBatchControlStop;
    @BindView(R.id.tv_batch_control_progress)
    TextView tvBatchControlProgress;

    /**
     * Adapter whose rows are plots (AllBatchControlBean). getControlList attaches each row's
     * device records asynchronously, and selection flags are kept on both the plot and the device
     * models.
     */
    private AllLandSortingDeviceAdapter mLandsAdapter;
    /**
     * Control type of the tab whose devices are loaded; it stays 0 until getDeviceClassification
     * first runs. It filters device requests, lets stale device replies be detected, and picks the
     * type to reload after a progress dialog finishes.
     */
    private int controlType;

    /**
     * Tab labels. Index i pairs with controlTypes[i], so adding or reordering a tab needs the same
     * change there. The open and close handlers compare the selected tab's label with the second
     * entry to choose the atomizer endpoint.
     */
    private static final String[] CONTENT = new String[]{"放风机", "雾化机", "多路控制"};
    /**
     * Mode options loaded from resources. The picked index is sent unchanged as ctrlm.
     */
    private String[] stringArrayMode;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_batch_control, null);
    }

    /**
     * Nothing is read from the Intent. This hook only subscribes to EventBus, and onDestroy
     * unsubscribes.
     */
    @Override
    protected void onInitIntent() {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("批量控制");
        stringArrayMode = getResources().getStringArray(R.array.controller_auto_hand_mode);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        // initFarmLandList must run first, because it creates the adapter that the tab listener,
        // the seek bar and the checkbox handlers read later.
        initFarmLandList();
        initTabLayout();
        initSeekBar();
        initCheckBox();
    }

    @Override
    protected void onInitData() {
        // Only plots are fetched here. Devices follow once the plot reply arrives and the list is
        // non-empty.
        getLandList();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh collapses the position panel and turns off the row preview before
        // reloading. The reload replaces every row, so all plot and device selections are dropped
        // as well.
        if (llBatchAllControl.getVisibility() == View.VISIBLE) {
            llBatchAllControl.setVisibility(View.GONE);
            llBatchAllBtn.setVisibility(View.VISIBLE);
            if (null != mLandsAdapter) {
                mLandsAdapter.setIsTuyere(false);
            }
        }
        // Cleared because the new plot rows start unselected, and a checked box would no longer
        // match them.
        rbBatchControlSelected.setChecked(false);
        getLandList();
    }

    private void initSeekBar() {
        // Every progress change turns on the adapter's tuyere preview and redraws all rows with
        // the slider value. Nothing is sent until commitButton is pressed.
        seekBarCurrent.setOnProgressChangedListener(new MyCustomBubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                super.onProgressChanged(progress, progressFloat);
                if (null != mLandsAdapter) {
                    mLandsAdapter.setIsTuyere(true);
                    mLandsAdapter.setTuyere(progress);
                    mLandsAdapter.notifyDataSetChanged();
                }
            }

            // Only onProgressChanged reacts to the slider. This override and the next one just
            // pass through to the adapter defaults.
            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {
                super.getProgressOnActionUp(progress, progressFloat);
            }

            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {
                super.getProgressOnFinally(progress, progressFloat);
            }
        });
    }

    /**
     * Most branches first rebuild selectedList from the adapter, stop with a toast when it is
     * empty, and collect serial numbers. Several branches accept only devices whose serial has
     * "69" at substring(2, 4); they show how many others were selected and send nothing. A serial
     * shorter than four characters throws StringIndexOutOfBoundsException at that check.
     */
    @OnClick({R.id.tv_batch_control_tuyere, R.id.tv_batch_control_dehumidifier, R.id.tv_batch_control_progress, R.id.tv_batch_control_setting, R.id.tv_batch_control_inspection, R.id.tv_batch_control_stop, R.id.tv_batch_control_status, R.id.tv_batch_control_set_on, R.id.tv_batch_control_strategy, R.id.closeButton, R.id.tv_batch_control_open, R.id.tv_batch_control_close, R.id.commitButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the batch list screen. It needs no selection.
            case R.id.tv_batch_control_progress:
                forward2(new Intent(BatchControlActivity.this, BatchListActivity.class));
                break;
            // Sends mode 1, act 0 and pos 0 to the plant batch endpoint. State 0 makes SetAct open
            // the V2 progress dialog with this map when the server acks "ok".
            case R.id.tv_batch_control_stop:
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                Map<String, Object> paramsMap1 = new HashMap<>();
                List<String> idsList1 = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    idsList1.add(selectedList.get(i).getSnNumber());
                }
                if (idsList1.size() <= 0) {
                    tos("请选择设备");
                    return;
                }
                paramsMap1.put("ie", new JSONArray(idsList1));
                paramsMap1.put("mode", 1);
                paramsMap1.put("act", 0);
                paramsMap1.put("pos", 0);
                // The cast matches this SetAct overload, which takes a raw HashMap; the map built
                // above is a HashMap.
                SetAct((HashMap) paramsMap1, controlType, 0, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);

                break;
            // Reachable only in debug mode, where this button is visible. When every selected
            // serial passes the "69" check, the confirm button sends act 3 with mode 0, which
            // opens BatchProgressDialog on success.
            case R.id.tv_batch_control_inspection:
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                int count1 = 0;
                List<String> idsList2 = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    idsList2.add(selectedList.get(i).getSnNumber());
                    // Example: a serial "AB69…" has substring(2, 4) equal to "69" and passes,
                    // while "AB60…" adds one to count1.
                    if (!"69".equals(selectedList.get(i).getSnNumber().substring(2, 4))) {
                        count1++;
                    }
                }
                if (idsList2.size() <= 0) {
                    tos("请选择设备");
                    return;
                }
                if (count1 != 0) {
                    tos(count1 + "台 不支持批量风口自检功能");
                    return;
                }
                CustomDialog dialogInspection;
                CustomDialog.Builder builderInspection = new CustomDialog.Builder(BatchControlActivity.this);
                builderInspection.setTitle("提示");
                // CustomDialog's positive slot carries the cancel label and its negative slot the
                // confirm label. The negative listener is therefore the one that sends a command.
                builderInspection.setMessage("是否进行批量风口自检")
                        .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setVentilationAllScrapAct(idsList2, 3, 0);
                    }
                });
                dialogInspection = builderInspection.create();
                dialogInspection.show();
                break;
            // Same "69" gate as above. A dialog then collects psize, ptime and ratio as text.
            // idsList5 is a fresh local list captured by the commit listener, so later rebuilds of
            // selectedList do not change this request.
            case R.id.tv_batch_control_dehumidifier:
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                int count21 = 0;
                List<String> idsList5 = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    idsList5.add(selectedList.get(i).getSnNumber());
                    if (!"69".equals(selectedList.get(i).getSnNumber().substring(2, 4))) {
                        count21++;
                    }
                }
                if (idsList5.size() <= 0) {
                    tos("请选择设备");
                    return;
                }
                if (count21 != 0) {
                    tos(count21 + "台 不支持批量除湿功能");
                    return;
                }
                AddDehumiDialog addDehumiDialog1 = new AddDehumiDialog.Builder(BatchControlActivity.this, "批量除湿")
                        .setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dia, int which) {
                                dia.dismiss();
                            }
                        })
                        .setCommitButton(new AddDehumiDialog.Builder.OnMyClickListener() {
                            @Override
                            public void onClick(AddDehumiDialog dia, String psize, String ptime, String ratio) {
                                // A ratio of 0 sends mode 1 and any
                                // other number sends mode 0. Text that is not an integer,
                                // including an empty field, throws NumberFormatException here.
                                if (Integer.parseInt(ratio) == 0) {
                                    setDehumi(dia, idsList5, psize, ptime, ratio, 1);
                                } else {
                                    setDehumi(dia, idsList5, psize, ptime, ratio, 0);
                                }
                            }
                        })
                        .create();

                addDehumiDialog1.show();
                break;
            // Requires every selected serial to pass the "69" check. In debug mode the dialog
            // offers two sends: act 4 after a second confirmation, which opens the scrap list
            // dialog on success, or act 5 directly. Outside debug mode, only act 5 is offered,
            // after one confirmation.
            case R.id.tv_batch_control_set_on://一键搭边
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                int count = 0;
                List<String> idsList = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    idsList.add(selectedList.get(i).getSnNumber());
                    if (!"69".equals(selectedList.get(i).getSnNumber().substring(2, 4))) {
                        count++;
                    }
                }
                if (idsList.size() <= 0) {
                    tos("请选择设备");
                    return;
                }
                if (count != 0) {
                    tos(count + "台 不支持批量设搭边功能");
                    return;
                }
                CustomDialog dialog;
                if (duBug) {
                    // debug mode offers the manual overlap check as well
                    dialog = new CustomDialog.Builder(BatchControlActivity.this, true).setTitle("提示")
                            .setMessage("请确认是批量控制方式？")
                            .setPositiveButton("搭边自检", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dia, int which) {
                                    dia.dismiss();
                                    // Second confirmation before act 4. Dismissing either dialog
                                    // sends nothing.
                                    new CustomDialog.Builder(BatchControlActivity.this).setTitle("提示")
                                            .setMessage("请确认是否批量手动\n调整当前风口到搭边位置？")
                                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface confirmDia, int confirmWhich) {
                                                    confirmDia.dismiss();
                                                }
                                            }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface confirmDia, int confirmWhich) {
                                                    confirmDia.dismiss();
                                                    setVentilationAllScrapAct(idsList, 4, 0);
                                                }
                                            }).create().show();
                                }
                            }).setNegativeButton("一键搭边", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dia, int which) {
                                    dia.dismiss();
                                    setVentilationAllScrapAct(idsList, 5, 0);
                                }
                            }).create();
                } else {
                    dialog = new CustomDialog.Builder(BatchControlActivity.this).setTitle("提示")
                            .setMessage("请确认是否批量一键搭边？")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dia, int which) {
                                    dia.dismiss();
                                }
                            }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dia, int which) {
                                    dia.dismiss();
                                    setVentilationAllScrapAct(idsList, 5, 0);
                                }
                            }).create();
                }
                dialog.show();
                break;
            // Sends the slider value as pos with mode 1 and act 1. For example, a slider at 40
            // sends pos 40. On success, state 1 leads SetAct to the V2 progress dialog with this
            // map.
            case R.id.commitButton:
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                Map<String, Object> paramsMap = new HashMap<>();
                List<String> idsList3 = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    idsList3.add(selectedList.get(i).getSnNumber());
                }
                if (idsList3.size() <= 0) {
                    tos("请选择设备");
                    return;
                }
                // Collapses the panel and turns off the row preview before the request, so rows
                // stop showing the slider value while the command is in flight.
                if (llBatchAllControl.getVisibility() == View.VISIBLE) {
                    llBatchAllBtn.setVisibility(View.VISIBLE);
                    llBatchAllControl.setVisibility(View.GONE);
                    if (null != mLandsAdapter) {
                        mLandsAdapter.setIsTuyere(false);
                        mLandsAdapter.notifyDataSetChanged();
                    }
                }

                paramsMap.put("ie", new JSONArray(idsList3));
                paramsMap.put("mode", 1);
                paramsMap.put("act", 1);
                paramsMap.put("pos", seekBarCurrent.getProgress());
                SetAct((HashMap) paramsMap, controlType, 1, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                break;

            // Hides the position panel and the row preview without sending anything.
            case R.id.closeButton:
                llBatchAllBtn.setVisibility(View.VISIBLE);
                llBatchAllControl.setVisibility(View.GONE);
                if (null != mLandsAdapter) {
                    mLandsAdapter.setIsTuyere(false);
                    mLandsAdapter.notifyDataSetChanged();
                }
                break;
            // Opens the position panel and turns on the row preview. The slider value is sent only
            // by commitButton.
            case R.id.tv_batch_control_tuyere:
                llBatchAllBtn.setVisibility(View.GONE);
                llBatchAllControl.setVisibility(View.VISIBLE);
                if (null != mLandsAdapter) {
                    mLandsAdapter.setIsTuyere(true);
                    mLandsAdapter.notifyDataSetChanged();
                }

                break;
            // Lets the user pick a mode index from stringArrayMode, then posts it as ctrlm with
            // the selected serials through the two-argument SetAct. The serials are read inside
            // the picker callback, from selectedList as it stands when the option is chosen.
            case R.id.tv_batch_control_status:
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                PickUtil.selectSingleCondition(this, stringArrayMode, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        Map<String, Object> paramsMap = new HashMap<>();
                        List<String> idsList = new ArrayList<>();
                        for (int i = 0; i < selectedList.size(); i++) {
                            idsList.add(selectedList.get(i).getSnNumber());
                        }
                        if (idsList.size() <= 0) {
                            tos("请选择设备");
                            return;
                        }
                        paramsMap.put("ie", new JSONArray(idsList));
                        paramsMap.put("ctrlm", options1);

                        SetAct((HashMap) paramsMap, options1);
                    }
                });
                break;
            // State 1 means open and 0 means close. The selected tab's label picks the endpoint:
            // the second label builds one switch entry per device through setAioAllAct, and every
            // other tab builds entries for all switches through setBatchGMCAllAct. Both paths ask
            // for confirmation before posting.
            case R.id.tv_batch_control_open:
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                if ("雾化机".equals(CONTENT[tabBatchControlLayout.getSelectedTabPosition()])) {
                    setAioAllAct("是否全开启 ?", selectedList, 1, controlType, ApiConstant.ACTION_POST_CONTROL_BATCH_ATOMIZE);
                } else {
                    setBatchGMCAllAct("是否全开启 ?", selectedList, 1, controlType, ApiConstant.ACTION_POST_DEVICE_CONTROL_BATCH_GMC);
                }

                break;
            // Same routing as the open button, with state 0.
            case R.id.tv_batch_control_close:
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                if ("雾化机".equals(CONTENT[tabBatchControlLayout.getSelectedTabPosition()])) {
                    setAioAllAct("是否全关闭 ?", selectedList, 0, controlType, ApiConstant.ACTION_POST_CONTROL_BATCH_ATOMIZE);
                } else {
                    setBatchGMCAllAct("是否全关闭 ?", selectedList, 0, controlType, ApiConstant.ACTION_POST_DEVICE_CONTROL_BATCH_GMC);
                }

                break;
            // Same "69" gate. The dialog returns a list of strategy rows, which setStrategy posts
            // for all collected serials. The dialog stays open until the server acks "ok".
            case R.id.tv_batch_control_strategy:

                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }
                int count4 = 0;
                List<String> idsList6 = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    idsList6.add(selectedList.get(i).getSnNumber());
                    if (!"69".equals(selectedList.get(i).getSnNumber().substring(2, 4))) {
                        count4++;
                    }
                }
                if (idsList6.size() <= 0) {
                    tos("请选择设备");
                    return;
                }
                if (count4 != 0) {
                    tos(count4 + "台 不支持批量配策略功能");
                    return;
                }
                AddAllStrategyDialog addStrategyDialog = new AddAllStrategyDialog.Builder(BatchControlActivity.this, "批量配策略")
                        .setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCommitButton(new AddAllStrategyDialog.Builder.OnMyClickListener() {
                            @Override
                            public void onClick(AddAllStrategyDialog dia, List<VentilationAutoControllerDetailsBean> strategyData) {
                                setStrategy(dia, idsList6, strategyData);
                            }
                        })
                        .create();
                addStrategyDialog.show();
                break;
            // Opens a settings screen instead of sending a command. The first selected serial
            // picks the screen: "69" opens VentilationSettingV2Activity and refuses if any serial
            // has "60"; anything else opens VentilationSettingActivity and refuses if any serial
            // has "69". For example, "xx69…", "xx69…" and "xx60…" give count3 = 1 and a toast.
            // Serials with other codes pass on either path.
            case R.id.tv_batch_control_setting:
                updateSelectedList();
                if (selectedList == null || selectedList.size() <= 0) {
                    tos("暂无设备");
                    return;
                }

                int count2 = 0;
                int count3 = 0;
                List<String> idsList4 = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    idsList4.add(selectedList.get(i).getSnNumber());
                    if ("69".equals(selectedList.get(i).getSnNumber().substring(2, 4))) {
                        count2++;
                    }
                    if ("60".equals(selectedList.get(i).getSnNumber().substring(2, 4))) {
                        count3++;
                    }
                }
                if (idsList4.size() <= 0) {
                    tos("请选择设备");
                    return;
                }
                if ("69".equals(selectedList.get(0).getSnNumber().substring(2, 4))) {
                    if (count3 != 0) {
                        tos(count3 + "台 不支持新版批量设置功能");
                        return;
                    }
                    Intent intent = new Intent(BatchControlActivity.this, VentilationSettingV2Activity.class);
                    // The cast holds because idsList4 was created as an ArrayList. The extras
                    // carry both the serials and the full selected device models.
                    intent.putStringArrayListExtra("snNumbers", (ArrayList<String>) idsList4);
                    intent.putParcelableArrayListExtra("deviceList", selectedList);
                    intent.putExtra("name", "批量设置");
                    //区分是单个还是批量
                    intent.putExtra("type", 1);
                    forward2(intent);
                } else {
                    if (count2 != 0) {
                        tos(count2 + "台 不支持旧版批量设置功能");
                        return;
                    }
                    Intent intent = new Intent(BatchControlActivity.this, VentilationSettingActivity.class);
                    intent.putStringArrayListExtra("snNumbers", (ArrayList<String>) idsList4);
                    intent.putParcelableArrayListExtra("deviceList", selectedList);
                    intent.putExtra("name", "批量设置");
                    //区分是单个还是批量
                    intent.putExtra("type", 1);
                    forward2(intent);
                }

                break;
        }

    }


    /**
     * Debug flag toggled by long-pressing the title bar. It changes which buttons show and what
     * the overlap dialog offers, and it starts false for each new instance.
     */
    private boolean duBug = false;

    /**
     * Each long press flips the flag and swaps the inspection and stop buttons. Returning true
     * consumes the long press, so no click follows it.
     */
    @OnLongClick(R.id.title_bar)
    boolean longClick() {
        if (!duBug) {
            duBug = true;
            tos("进入调试模式");
            tvBatchControlInspection.setVisibility(View.VISIBLE);
            tvBatchControlStop.setVisibility(View.GONE);
        } else {
            tvBatchControlStop.setVisibility(View.VISIBLE);
            duBug = false;
            tvBatchControlInspection.setVisibility(View.GONE);
            tos("退出调试模式");
        }
        return true;
    }


    @OnClick(R.id.closeBack)
    void closeBack() {
        click2Back();
    }

    /**
     * Select-all box. On click, it copies its checked state to every plot row and to each device
     * record the row has already loaded, then redraws all rows. Rows whose devices have not
     * arrived get only the plot flag.
     */
    private void initCheckBox() {
        rbBatchControlSelected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mLandsAdapter != null) {
                    for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                        mLandsAdapter.getItem(i).setSelected(rbBatchControlSelected.isChecked());
                        if (mLandsAdapter.getItem(i).getDeviceList() != null && mLandsAdapter.getItem(i).getDeviceList().getRecords() != null) {
                            for (int j = 0; j < mLandsAdapter.getItem(i).getDeviceList().getRecords().size(); j++) {
                                mLandsAdapter.getItem(i).getDeviceList().getRecords().get(j).setSelect(rbBatchControlSelected.isChecked());
                            }
                        }
                    }
                    mLandsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Creates the single adapter instance and wires the per-row checkbox. A full-size empty view
     * is shown when there are no plots.
     */
    private void initFarmLandList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        batchControlRecycler.setLayoutManager(layoutManager);
        mLandsAdapter = new AllLandSortingDeviceAdapter();
        mLandsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLandsAdapter.setEmptyView(emptyView);

        batchControlRecycler.setAdapter(mLandsAdapter);
        mLandsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Toggling a row selects or clears the plot and all its loaded devices, then
                    // recomputes the select-all box.
                    case R.id.rb_batch_control_selected:
                        CheckBox checkBox = (CheckBox) view;
                        mLandsAdapter.getItem(position).setSelected(checkBox.isChecked());
                        if (mLandsAdapter.getItem(position).getDeviceList() != null) {
                            List<DevicesParticularsFarmModel> list = mLandsAdapter.getItem(position).getDeviceList().getRecords();
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setSelect(checkBox.isChecked());
                                }
                            }
                        }
                        // isRefresh ends true only if every plot is selected. The loop stops at
                        // the first unselected plot, and with no plots it stays false. Example:
                        // three plots with the second unselected give false after two steps.
                        boolean isRefresh = false;
                        for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                            if (!mLandsAdapter.getItem(i).isSelected()) {
                                isRefresh = false;
                                break;
                            } else {
                                isRefresh = true;
                            }
                        }

                        rbBatchControlSelected.setChecked(isRefresh);
                        // Only the touched row is redrawn. The select-all box needs no adapter
                        // refresh.
                        mLandsAdapter.notifyItemChanged(position);
                        break;


                }
            }
        });

    }

    /**
     * Public hook that redraws one row, then re-derives the select-all box from the plot flags. It
     * uses the same all-selected rule as the row checkbox handler, so an empty list leaves the box
     * unchecked.
     */
    public void refreshAdapterItem(int position) {
        if (mLandsAdapter != null) {
            mLandsAdapter.notifyItemChanged(position);
            boolean isRefresh = false;
            for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                if (!mLandsAdapter.getItem(i).isSelected()) {
                    isRefresh = false;
                    break;
                } else {
                    isRefresh = true;
                }
            }
            rbBatchControlSelected.setChecked(isRefresh);

        }
    }

    /**
     * Adds one tab per CONTENT label. Selecting a tab first reloads devices for
     * controlTypes[position], which stores that type in controlType, then adjusts the buttons and
     * clears selections. Reselecting the current tab does nothing.
     */
    private void initTabLayout() {
        // 添加tab选项卡
        for (int i = 0; i < CONTENT.length; i++) {
            tabBatchControlLayout.addTab(tabBatchControlLayout.newTab().setText(CONTENT[i]));
        }
        tabBatchControlLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The order matters: getDeviceClassification empties each plot's device list
                // before updateSelectedBtn clears plot flags and redraws. The redraw therefore
                // shows empty rows until replies arrive.
                getDeviceClassification(controlTypes[tab.getPosition()]);
                updateSelectedBtn(controlTypes[tab.getPosition()]);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Type 96 shows the bottom bar with the tuyere, dehumidifier and settings buttons and hides
     * open and close. Types 97 and 99 show only open and close, and other values leave the buttons
     * unchanged. The method then collapses the position panel and clears the select-all box and
     * every plot flag.
     */
    private void updateSelectedBtn(int controlType) {
        switch (controlType) {
            case 96:
                llBatchBottomBtn.setVisibility(View.VISIBLE);
                tvBatchControlTuyere.setVisibility(View.VISIBLE);
                tvBatchControlDehumidifier.setVisibility(View.VISIBLE);
                tvBatchControlSetting.setVisibility(View.VISIBLE);
                llBatchAllControlOpen.setVisibility(View.GONE);
                llBatchAllControlClose.setVisibility(View.GONE);
                break;
            case 97:
            case 99:
                llBatchAllControlOpen.setVisibility(View.VISIBLE);
                llBatchAllControlClose.setVisibility(View.VISIBLE);
                llBatchBottomBtn.setVisibility(View.GONE);
                tvBatchControlSetting.setVisibility(View.GONE);
                tvBatchControlTuyere.setVisibility(View.GONE);
                tvBatchControlDehumidifier.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        if (llBatchAllControl.getVisibility() == View.VISIBLE) {
            llBatchAllControl.setVisibility(View.GONE);
            llBatchAllBtn.setVisibility(View.VISIBLE);
            if (null != mLandsAdapter) {
                mLandsAdapter.setIsTuyere(false);
            }
        }
        if (rbBatchControlSelected.isChecked()) {
            rbBatchControlSelected.setChecked(false);
        }
        // Reads the adapter directly, so initFarmLandList must have run. Device flags need no
        // reset here, because the device lists were already set to null.
        for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
            mLandsAdapter.getItem(i).setSelected(false);
        }

        mLandsAdapter.notifyDataSetChanged();


    }

    /**
     * Control type sent for each tab, index-aligned with CONTENT. For example, the first tab sends
     * 96.
     */
    int[] controlTypes = {96, 97, 99};


    /**
     * Shared list rebuilt in place by updateSelectedList before each command. The progress dialogs
     * and several request builders read it, so each rebuild changes what they see next.
     */
    private ArrayList<DevicesParticularsFarmModel> selectedList = new ArrayList<>();

    /**
     * Walks every plot's loaded device records and keeps those with isSelect set, in plot order
     * and then record order. Plot flags are ignored, so a selected plot whose devices have not
     * loaded adds nothing.
     */
    private void updateSelectedList() {
        selectedList.clear();
        if (null == mLandsAdapter.getData()) {
            return;
        }
        for (AllBatchControlBean bean : mLandsAdapter.getData()) {
            if (bean.getDeviceList() != null && null != bean.getDeviceList().getRecords()) {
                for (DevicesParticularsFarmModel model : bean.getDeviceList().getRecords()) {
                    if (model.isSelect()) {
                        selectedList.add(model);
                    }
                }
            }
        }
    }



    /**
     * Builds the plant batch map with pos 0 and the given act and mode. act is also passed as
     * SetAct's state, so it picks the success dialog: 3 and 5 open BatchProgressDialog, and 4
     * opens BatchScrapListDataDialog. Every caller in this class passes mode 0.
     */
    private void setVentilationAllScrapAct(List idsList2, int act, int mode) {
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("ie", new JSONArray(idsList2));
        paramsMap.put("mode", mode);
        paramsMap.put("act", act);
        paramsMap.put("pos", 0);
        SetAct((HashMap) paramsMap, controlType, act, ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH);
    }

    /**
     * Parses the data payload of incoming Netty commands into NettyDeviceBean.
     */
    private Gson gson = new Gson();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes so events stop reaching this instance once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Runs on the main thread for every posted Netty message. It patches the matching device
     * record in place and redraws that plot's row. Devices are matched by serial, cmd 5, 96 and 8
     * are handled, and other commands are ignored. Nothing is fetched, so only devices already
     * loaded for the current tab can change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel myEvent) {
        if (null == mLandsAdapter) {
            return;
        }

        // The message data is turned back into text with toString and parsed by Gson. The branch
        // then depends on the message's control type.
        if (myEvent.getNettyCmd().getCmd() == 5) {
            if (null != myEvent && null != myEvent.getNettyCmd() && null != myEvent.getNettyCmd().getSn()) {
                NettyDeviceBean nettyDeviceBean = gson.fromJson(myEvent.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                //风机
                if (DeviceType.isVentilation(myEvent.getNettyCmd().getControlType())) {
                    if (nettyDeviceBean != null) {
                        for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                            DevicesAllListFarmModel devicesListAll = mLandsAdapter.getItem(i).getDeviceList();
                            if (devicesListAll != null) {
                                List<DevicesParticularsFarmModel> list = devicesListAll.getRecords();
                                if (null != list) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (myEvent.getNettyCmd().getSn().equals(list.get(j).getSnNumber())) {
                                            if (nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                                                list.get(j).getDeviceData().getData().setPpos(nettyDeviceBean.getPpos());
                                                list.get(j).getDeviceData().getData().setPsize(nettyDeviceBean.getPsize());
                                                // notifyItemChanged takes the plot index i, because
                                                // one row shows a whole plot with its devices.
                                                mLandsAdapter.notifyItemChanged(i);

                                            } else if (nettyDeviceBean.getType() == 1) {
                                                list.get(j).getDeviceData().getData().setPpos(nettyDeviceBean.getPpos());
                                                list.get(j).getDeviceData().getData().setPsize(nettyDeviceBean.getPsize());
                                                mLandsAdapter.notifyItemChanged(i);

                                            }


                                        }
                                    }

                                }

                            }
                        }
                    }
                } else if (DeviceType.isWaterValve(myEvent.getNettyCmd().getControlType())) {


                    // Water valve messages apply only when type is 1 and optr is "cmpl", and only
                    // to the first switch entry. Its sst is copied when both first entries share a
                    // sid. Example: incoming sid 2 sst 1 against stored sid 2 sst 0 sets sst 1 and
                    // redraws; a stored sid 3 leaves the entry unchanged.
                    if (nettyDeviceBean != null && nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                        for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                            DevicesAllListFarmModel devicesListAll = mLandsAdapter.getItem(i).getDeviceList();
                            if (devicesListAll != null) {
                                List<DevicesParticularsFarmModel> list = devicesListAll.getRecords();
                                if (null != list) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (list.get(j).getSnNumber().equals(myEvent.getNettyCmd().getSn())) {
                                            DevicesParticularsFarmModel devicesParticularsFarmModel = list.get(j);
                                            if (null != devicesParticularsFarmModel) {
                                                List<ClstBean> nettyClst = nettyDeviceBean.getClst();
                                                if (nettyClst != null && nettyClst.size() > 0) {
                                                    DeviceDataBean deviceDataBean = devicesParticularsFarmModel.getDeviceData();
                                                    if (null != deviceDataBean) {
                                                        DataBean dataBean = deviceDataBean.getData();
                                                        if (dataBean != null) {
                                                            List<ClstBean> clst = dataBean.getClst();
                                                            if (clst != null && clst.size() > 0 && nettyClst.get(0).getSid() == clst.get(0).getSid()) {
                                                                // Redraws only on an actual change, so repeated
                                                                // identical states do not refresh the row.
                                                                if (clst.get(0).getSst() != nettyClst.get(0).getSst()) {
                                                                    clst.get(0).setSst(nettyClst.get(0).getSst());
                                                                    mLandsAdapter.notifyItemChanged(i);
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
                } else if (DeviceType.isAio(myEvent.getNettyCmd().getControlType())) {


                    // Same first-entry sst sync as for water valves, applied to Aio control types.
                    if (nettyDeviceBean != null && nettyDeviceBean.getType() == 1 && "cmpl".equals(nettyDeviceBean.getOptr())) {
                        for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                            DevicesAllListFarmModel devicesListAll = mLandsAdapter.getItem(i).getDeviceList();
                            if (devicesListAll != null) {
                                List<DevicesParticularsFarmModel> list = devicesListAll.getRecords();
                                if (null != list) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (list.get(j).getSnNumber().equals(myEvent.getNettyCmd().getSn())) {
                                            DevicesParticularsFarmModel devicesParticularsFarmModel = list.get(j);
                                            if (null != devicesParticularsFarmModel) {
                                                List<ClstBean> nettyClst = nettyDeviceBean.getClst();
                                                if (nettyClst != null && nettyClst.size() > 0) {
                                                    DeviceDataBean deviceDataBean = devicesParticularsFarmModel.getDeviceData();
                                                    if (null != deviceDataBean) {
                                                        DataBean dataBean = deviceDataBean.getData();
                                                        if (dataBean != null) {
                                                            List<ClstBean> clst = dataBean.getClst();
                                                            if (clst != null && clst.size() > 0 && nettyClst.get(0).getSid() == clst.get(0).getSid()) {
                                                                if (clst.get(0).getSst() != nettyClst.get(0).getSst()) {
                                                                    clst.get(0).setSst(nettyClst.get(0).getSst());
                                                                    mLandsAdapter.notifyItemChanged(i);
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

        } else if (myEvent.getNettyCmd().getCmd() == 96) {
            // cmd 96 applies only when the message's control type is also 96. The message code
            // becomes the device's ctrlm when it differs, and the row is redrawn.
            for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                DevicesAllListFarmModel devicesListAll = mLandsAdapter.getItem(i).getDeviceList();
                if (devicesListAll != null) {
                    List<DevicesParticularsFarmModel> list = devicesListAll.getRecords();
                    if (null != list) {
                        for (int j = 0; j < list.size(); j++) {
                            DevicesParticularsFarmModel devicesParticularsFarmModel = list.get(j);
                            if (null != devicesParticularsFarmModel &&
                                    myEvent.getNettyCmd().getControlType() == 96 && devicesParticularsFarmModel.getSnNumber().equals(myEvent.getNettyCmd().getSn())) {
                                DeviceDataBean deviceDataBean = devicesParticularsFarmModel.getDeviceData();
                                if (null != deviceDataBean) {
                                    if (deviceDataBean.getCtrlm() != myEvent.getNettyCmd().getCode()) {
                                        deviceDataBean.setCtrlm(myEvent.getNettyCmd().getCode());
                                        mLandsAdapter.notifyItemChanged(i);
                                    }

                                }


                            }
                        }

                    }

                }
            }
        } else if (myEvent.getNettyCmd().getCmd() == 8) {
            // Parsed the same way as cmd 5. It updates overlap and ctrlm on the device with the
            // matching serial, whatever the control type.
            NettyDeviceBean nettyDeviceBean = gson.fromJson(myEvent.getNettyCmd().getData().toString(), NettyDeviceBean.class);

            if (nettyDeviceBean != null) {
                for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                    DevicesAllListFarmModel devicesListAll = mLandsAdapter.getItem(i).getDeviceList();
                    if (devicesListAll != null) {
                        List<DevicesParticularsFarmModel> list = devicesListAll.getRecords();
                        if (null != list) {
                            for (int j = 0; j < list.size(); j++) {
                                DevicesParticularsFarmModel devicesParticularsFarmModel = list.get(j);
                                if (null != devicesParticularsFarmModel && devicesParticularsFarmModel.getSnNumber().equals(myEvent.getNettyCmd().getSn())) {
                                    DeviceDataBean deviceDataBean = devicesParticularsFarmModel.getDeviceData();

                                    if (null != deviceDataBean) {
                                        VentilationV2SettingModel ventilationSettingModel = deviceDataBean.getConfig();
                                        if (null != ventilationSettingModel) {

                                            // An overlap of 0 in the message never overwrites an
                                            // existing config value.
                                            if (nettyDeviceBean.getOverlap() != 0) {
                                                if (ventilationSettingModel.getOverlap() != nettyDeviceBean.getOverlap()) {
                                                    ventilationSettingModel.setOverlap(nettyDeviceBean.getOverlap());
                                                    mLandsAdapter.notifyItemChanged(i);
                                                }
                                            }


                                        } else {

                                            // With no config yet, a new one is created holding the
                                            // message's overlap, 0 included, and the row is
                                            // redrawn unconditionally.
                                            VentilationV2SettingModel v2ventilationSettingModel = new VentilationV2SettingModel();
                                            v2ventilationSettingModel.setOverlap(nettyDeviceBean.getOverlap());

                                            deviceDataBean.setConfig(v2ventilationSettingModel);

                                            mLandsAdapter.notifyItemChanged(i);

                                        }


                                        // ctrlm is synced independently of overlap, so one message
                                        // can redraw the same row twice.
                                        if (deviceDataBean.getCtrlm() != nettyDeviceBean.getCtrlm()) {
                                            deviceDataBean.setCtrlm(nettyDeviceBean.getCtrlm());
                                            mLandsAdapter.notifyItemChanged(i);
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
     * Builds one request entry per selected device, switching only the first switch (clst index 0)
     * to state, so clcn is always 1. Example: two selected devices give two entries shaped {ie:
     * serial, data: {clcn: 1, clst: [{act: state, sid}]}}. Each device needs device data with at
     * least one switch entry, or this throws. With no entries, a toast replaces the dialog.
     */
    private void setAioAllAct(String hint, List<DevicesParticularsFarmModel> list, int state, int controlType, String url) {
        List<Object> paramsList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Checks isSelect again even though the list passed in is selectedList. Entries
                // still marked selected are sent.
                if (list.get(i).isSelect()) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("ie", list.get(i).getSnNumber());

                    Map<String, Object> dataParamsMap = new HashMap<>();
                    Map<String, Object> paramsclstMap = new HashMap<>();
                    List<Object> paramsclstList = new ArrayList<>();
                    paramsclstMap.put("act", state);
                    paramsclstMap.put("sid", list.get(i).getDeviceData().getData().getClst().get(0).getSid());
                    paramsclstList.add(paramsclstMap);
                    dataParamsMap.put("clcn", paramsclstList.size());
                    dataParamsMap.put("clst", new JSONArray(paramsclstList));

                    paramsMap.put("data", dataParamsMap);
                    paramsList.add(paramsMap);

                }
            }
        }

        if (paramsList.size() <= 0) {
            tos("请选择设备");
            return;
        }
        actDialog(hint, paramsList, controlType, state, url);
    }

    /**
     * Like setAioAllAct, but adds one entry per switch of each device, all set to state, with clcn
     * equal to that count. Example: a device with three switches gives clcn 3 and three {act, sid}
     * items. A device without loaded switch data throws here.
     */
    private void setBatchGMCAllAct(String hint, List<DevicesParticularsFarmModel> list, int state, int controlType, String url) {
        List<Object> paramsList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("ie", list.get(i).getSnNumber());
                    Map<String, Object> dataParamsMap = new HashMap<>();
                    List<Object> paramsclstList = new ArrayList<>();
                    for (int j = 0; j < list.get(i).getDeviceData().getData().getClst().size(); j++) {
                        Map<String, Object> paramsclstMap = new HashMap<>();
                        paramsclstMap.put("act", state);
                        paramsclstMap.put("sid", list.get(i).getDeviceData().getData().getClst().get(j).getSid());
                        paramsclstList.add(paramsclstMap);
                    }
                    dataParamsMap.put("clst", new JSONArray(paramsclstList));
                    dataParamsMap.put("clcn", paramsclstList.size());

                    paramsMap.put("data", dataParamsMap);
                    paramsList.add(paramsMap);
                }
            }
        }

        if (paramsList.size() <= 0) {
            tos("请先选择设备");
            return;
        }
        actDialog(hint, paramsList, controlType, state, url);
    }

    /**
     * Asks the user to confirm the hint text. Only the confirm button, in the negative slot, posts
     * the list through the list overload of SetAct to the given url.
     */
    private void actDialog(String hint, List paramsList, int controlType, int state, String url) {
        CustomDialog dialog;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(hint)
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SetAct(paramsList, controlType, state, url);
            }
        });
        dialog = builder.create();
        dialog.show();
    }


    /**
     * 获取自己管理的所有大棚基础信息
     */
    void getLandList() {
        // Shows the loading indicator, then fetches all plots for the company with a GET whose
        // path ends in getCompanyId().
        before();
        if (mLandsAdapter == null) {
            return;
        }
        // Cancels any earlier plot request still running, so an older reply cannot overwrite a
        // newer one.
        OkGo.getInstance().cancelTag(TagLand);
        GetRequest request = (GetRequest) OkGo.<BaseModel<List<AllBatchControlBean>>>get("https://api.farm.example/" + ApiConstant.ACTION_GET_ALLSIMPLEPLOTPAGE + getCompanyId())
                .tag(TagLand);
        request.execute(new MyCallback<BaseModel<List<AllBatchControlBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<AllBatchControlBean>>> response) {
                after();
                // Stops the pull-to-refresh spinner whether or not the server reports success.
                swipeRefreshLayout.setRefreshing(false);
                KLog.e("11" + response.body());
                // On success, the plot rows are replaced, which drops device lists and selections.
                // Devices for the selected tab are requested only if at least one plot came back.
                // A reply with success false leaves the current rows untouched.
                if (response.body().success) {
                    mLandsAdapter.setNewData(response.body().data);
                    if (null != mLandsAdapter && mLandsAdapter.getData() != null && mLandsAdapter.getData().size() > 0) {
                        // Takes the type from the selected tab position, so the first load uses
                        // whichever tab the layout reports as selected.
                        getDeviceClassification(controlTypes[tabBatchControlLayout.getSelectedTabPosition()]);
                    }


                }
                mLandsAdapter.notifyDataSetChanged();

            }

            @Override
            public void onMyError(Response response) {
                // On failure, the rows are emptied in place, the spinner stops, and a no-data
                // toast is shown.
                after();
                if (null != mLandsAdapter && null != mLandsAdapter.getData()) {
                    mLandsAdapter.getData().clear();
                    mLandsAdapter.notifyDataSetChanged();
                }
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                tos(getString(R.string.nodata));
            }
        });
    }


    private void getDeviceClassification(int controlType) {
        // Stores the type in controlType, clears each plot's devices and selection, and sends one
        // device request per plot. Requests are asynchronous, so after() runs before any reply
        // arrives, and the rows fill in as replies come.
        before("设备加载中");
        this.controlType = controlType;
        if (mLandsAdapter != null) {
            for (int i = 0; i < mLandsAdapter.getData().size(); i++) {
                mLandsAdapter.getItem(i).setDeviceList(null);
                mLandsAdapter.getItem(i).setSelected(false);
                getControlList(mLandsAdapter.getItem(i).getId(), i);
            }
        }
        after();
    }


    private void getControlList(int lid, int position) {
        // Posts a device list request for one plot, asking for the first page of up to 500
        // records. It filters by control types when controlType is non-zero. The plot item and the
        // type are captured when the request is sent, for the stale-reply checks below.
        final AllBatchControlBean requestItem = mLandsAdapter.getItem(position);
        final int requestType = controlType;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("firstTheDeviceId", 14);
        paramsMap.put("plotId", lid);
        paramsMap.put("size", 500);
        paramsMap.put("hasPlot", 1);
        paramsMap.put("current", 1);
        // Type 96 or 105 asks for both 96 and 105, and any other non-zero type asks for itself
        // alone. Example: 96 sends [96, 105] and 97 sends [97]. With controlType 0, no filter key
        // is sent.
        if (controlType != 0) {
            List<Integer> idsList = new ArrayList<>();
            int controlTypeDetail = controlType;
            if (96 == controlType || 105 == controlType) {
                idsList.add(96);
                controlTypeDetail = 105;
            }

            idsList.add(controlTypeDetail);

            paramsMap.put("controlTypes", new JSONArray(idsList));

        }
        PostRequest request = (PostRequest) ((PostRequest) OkGo.post("https://api.farm.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE).tag(this)).upJson(new JSONObject(paramsMap));
        request.execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                KLog.e("11" + response.body());
                // controlType is read from the field when the reply arrives. The item comparison
                // is by identity, so a new plot list from setNewData invalidates old replies even
                // for the same plot id.
                if (null == mLandsAdapter || mLandsAdapter.getItem(position) != requestItem || controlType != requestType) {
                    return;
                }
                // A reply with no body or no data clears the row's devices. A reply with success
                // false returns early and leaves the null list set before the request.
                if (response.body() != null && response.body().data != null) {
                    if (!response.body().success) {
                        return;
                    }
                    // position and its item were captured when the request was sent; a reply is
                    // dropped above when that item or the type has changed since.
                    if (null != mLandsAdapter && mLandsAdapter.getItem(position) != null) {
                        mLandsAdapter.getItem(position).setDeviceList(response.body().data);
                    } else {
                        return;
                    }
                } else {
                    if (null == mLandsAdapter || mLandsAdapter.getItem(position) == null) {
                        return;
                    }
                    mLandsAdapter.getItem(position).setDeviceList(null);
                }
                mLandsAdapter.notifyItemChanged(position);
            }

            @Override
            public void onMyError(Response response) {
                // On failure, the row keeps no devices, but only when the reply still matches the
                // row's item and the current type.
                if (null != mLandsAdapter && mLandsAdapter.getItem(position) != null && mLandsAdapter.getItem(position) == requestItem && controlType == requestType) {
                    mLandsAdapter.getItem(position).setDeviceList(null);
                    mLandsAdapter.notifyItemChanged(position);

                }

            }
        });
    }


    /**
     * Posts the mode-change map to the set-config batch endpoint. An "ok" ack opens
     * BatchProgressDialog over selectedList. Any other outcome shows a failure toast, except a
     * null body, which only hides the loading indicator.
     */
    private void SetAct(HashMap paramsMap, int controlType) {
        before();
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post("https://api.farm.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_SETCONFIGBATCH).tag(this)).upJson(new JSONObject(paramsMap));
        postRequest.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success && null != response.body().data) {
                        if ("ok".equals(response.body().data.getAck())) {
                            tos("发送成功");
                            showDialog();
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
                after();
                tos("控制失败");
            }
        });
    }

    /**
     * Posts a map to the given endpoint. On an "ok" ack, state picks the follow-up: 3 or 5 open
     * BatchProgressDialog, 4 opens BatchScrapListDataDialog, and any other value opens the V2
     * dialog with the sent map and type 0. Example: the commit button passes state 1, so its pos
     * map reaches BatchProgressV2Dialog.
     */
    private void SetAct(HashMap paramsmap, int controlType, int state, String url) {
        before();
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post("https://api.farm.example/" + url).tag(this)).upJson(new JSONObject(paramsmap));
        postRequest.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null && response.body().success && null != response.body().data) {
                    if ("ok".equals(response.body().data.getAck())) {
                        tos("发送成功");

                        if (state == 3) {
                            showDialog();
                        } else {
                            if (state == 4) {
                                showScrapDialog();
                            } else if (state == 5) {
                                showDialog();
                            } else {
                                showDialog(paramsmap, 0);

                            }
                        }


                    } else {
                        tos("控制失败");
                    }
                } else {
                    tos("控制失败");
                }

            }

            @Override
            public void onMyError(Response response) {
                after();

                if (DeviceType.isVentilation(controlType)) {
                    if (state == 0) {
                    } else {
                    }
                } else {
                    if (state == 0) {
                    } else {
                    }
                }
                tos("控制失败");

            }
        });
    }

    /**
     * 设置风口策略
     */
    private void setStrategy(AddAllStrategyDialog dia, List idsList, List<VentilationAutoControllerDetailsBean> details) {
        // Sends the serials as ies and one details object per strategy row, holding opat, rgat,
        // startTime and endTime. An empty row list sends an empty details array.
        Map<String, Object> params = new HashMap<>();
        params.put("ies", new JSONArray(idsList));
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < details.size(); i++) {
            Map<String, Object> paramsmap = new HashMap<>();
            paramsmap.put("opat", details.get(i).getOpat());
            paramsmap.put("rgat", details.get(i).getRgat());
            paramsmap.put("endTime", details.get(i).getEndTime());
            paramsmap.put("startTime", details.get(i).getStartTime());

            jsonArray.put(new JSONObject(paramsmap));
        }
        params.put("details", jsonArray);
        PostRequest post = (PostRequest) ((PostRequest) OkGo.post("https://api.farm.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_AUTOMODELCONFIG)
                .tag(this)).upJson(new JSONObject(params));
        post.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success && null != response.body().data) {
                        if ("ok".equals(response.body().data.getAck())) {
                            // The strategy dialog is dismissed only on an "ok" ack, so any failure
                            // leaves it open with the user's entries.
                            dia.dismiss();
                            showDialog();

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
     * 设置除湿
     */
    private void setDehumi(AddDehumiDialog dia, List idsList, String psize, String ptime, String ratio, int mode) {
        // psize, ptime and ratio are sent as the strings typed. Only mode is numeric, and the
        // caller chooses it from ratio.
        Map<String, Object> params = new HashMap<>();
        params.put("ies", new JSONArray(idsList));
        params.put("mode", mode);
        params.put("psize", psize);
        params.put("ptime", ptime);
        params.put("ratio", ratio);
        PostRequest post = (PostRequest) ((PostRequest) OkGo.post("https://api.farm.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_DEHUMI)
                .tag(this)).upJson(new JSONObject(params));
        post.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success && null != response.body().data) {
                        if ("ok".equals(response.body().data.getAck())) {
                            dia.dismiss();
                            // Opens the V2 progress dialog with the sent params and type 1. The
                            // map-based SetAct opens the same dialog with type 0 for its payloads.
                            showDialog((HashMap) params, 1);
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
     * Posts the per-device list built by setAioAllAct or setBatchGMCAllAct as a JSON array body.
     * An "ok" ack opens BatchProgressDialog over selectedList. Every other outcome ends in a
     * failure toast.
     */
    private void SetAct(List paramsList, int controlType, int state, String url) {

        // org.json's JSONArray wraps each map in the list, and the nested data map, into JSON
        // objects when building the body.
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post("https://api.farm.example/" + url).tag(this)).upJson(new JSONArray(paramsList));
        postRequest.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success && null != response.body().data) {
                        if ("ok".equals(response.body().data.getAck())) {
                            tos("发送成功");
                            showDialog();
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
                if (DeviceType.isVentilation(controlType)) {
                    if (state == 0) {
                    } else {
                    }
                } else {
                    if (state == 0) {
                    } else {
                    }
                }
                tos("控制失败");

            }
        });
    }

    /**
     * Shows the V2 progress dialog for the current selectedList, the sent params, the user name
     * and the type. This activity is its finish listener.
     */
    private void showDialog(HashMap paramsmap, int type) {
        BatchProgressV2Dialog myDialogFragment = BatchProgressV2Dialog.newInstance(selectedList, paramsmap, getUserName(), type);
        FragmentManager manager = getSupportFragmentManager();
        myDialogFragment.setOnFinishListener(this);
        myDialogFragment.show(manager, "myDialogV2Fragment");
    }

    private void showDialog() {
        // Progress dialog for the current selectedList. When it finishes, its callback reloads the
        // devices for the loaded tab.
        BatchProgressDialog myDialogFragment = BatchProgressDialog.newInstance(selectedList);
        FragmentManager manager = getSupportFragmentManager();
        myDialogFragment.setOnFinishListener(this);
        myDialogFragment.show(manager, "myDialogFragment");
    }


    private void showScrapDialog() {
        // Scrap list dialog shown after an act 4 command succeeds, built over the current
        // selectedList.
        BatchScrapListDataDialog myDialogFragment = BatchScrapListDataDialog.newInstance(selectedList);
        FragmentManager manager = getSupportFragmentManager();
        myDialogFragment.setOnFinishListener(this);
        myDialogFragment.show(manager, "myBatchScrapListDataFragment");
    }

    /**
     * Shared by all three dialogs. It reloads the devices of the type held in the controlType
     * field, so the rows show the states reached by the batch.
     */
    @Override
    public void finish(ArrayList<NettyCmd> data, String controlType) {
        KLog.e("处理完成");
        getDeviceClassification(this.controlType);
    }

    /**
     * An early end from any of the three dialogs only logs. The rows keep their state until Netty
     * messages or a refresh change them.
     */
    @Override
    public void close(String controlType) {

        KLog.e("提前结束");
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

}
