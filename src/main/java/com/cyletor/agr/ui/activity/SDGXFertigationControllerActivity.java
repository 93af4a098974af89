/*
 * Shows one controller's state and sends switch commands to it. onInitIntent reads sn and name and
 * registers for bus events, onInitData loads the state, and setView paints the mode, pumps, flow
 * readings and valve list from that state. A tap on a valve row or a pump goes through confirm,
 * which asks in a dialog and then posts the opposite status through setAct. A successful command,
 * or a matching device push, reloads the state through getData. switchName and hasPumps are the
 * two hooks a subclass overrides to reuse the screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ItemSDJSControllerFertigationBtnAdapter;
import com.cyletor.agr.adapter.ItemSDJSControllerFertigationSensorAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SDJSNettyBean;
import com.cyletor.agr.model.SwitchesBean;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * SDGX 水肥控制 (extras "sn", "name"): the machine's readings, its water and fertilizer pumps and
 * its valves. State and commands go through the same endpoints as the SDJS machine; a command
 * or a device push (cmd 5) for this sn reloads the state.
 */
@SuppressLint("NewApi")
public class SDGXFertigationControllerActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.sensor_data)
    RecyclerView sensorData;
    @BindView(R.id.pump_layout)
    LinearLayout pumpLayout;
    @BindView(R.id.tv_btn_water_pump)
    TextView tvBtnWaterPump;
    @BindView(R.id.tv_btn_fat_pump)
    TextView tvBtnFatPump;
    @BindView(R.id.btn_list)
    RecyclerView btnList;

    /**
     * Read once from the intent. sn goes into every request and also filters bus pushes.
     */
    protected String sn, name;
    /**
     * Latest state from the server. It stays null until the first successful getData, and pump
     * clicks check it before acting.
     */
    protected SDJSNettyBean data;
    private ItemSDJSControllerFertigationSensorAdapter mSensorAdapter;
    private ItemSDJSControllerFertigationBtnAdapter mSwitchAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_sdgx_fertigation_controller, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        // Registered here and unregistered in onDestroy. In between, PostNettyModel receives
        // pushes on the main thread.
        EventBus.getDefault().register(this);
    }

    /** The prefix of an unnamed switch ("水阀1"). */
    protected String switchName() {
        return "水阀";
    }

    /** Whether the machine has the two pumps and the flow meters. */
    protected boolean hasPumps() {
        return true;
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(name);
        // hasPumps() drives both lines, so the pump row and the flow-reading grid are shown or
        // hidden together.
        pumpLayout.setVisibility(hasPumps() ? View.VISIBLE : View.GONE);
        sensorData.setVisibility(hasPumps() ? View.VISIBLE : View.GONE);
        // Flow readings are laid out three per row.
        sensorData.setLayoutManager(new GridLayoutManager(this, 3));
        mSensorAdapter = new ItemSDJSControllerFertigationSensorAdapter();
        sensorData.setAdapter(mSensorAdapter);
        btnList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same prefix that the click handler below uses for rows that have no
        // name.
        mSwitchAdapter = new ItemSDJSControllerFertigationBtnAdapter(switchName());
        btnList.setAdapter(mSwitchAdapter);
        mSwitchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SwitchesBean item = mSwitchAdapter.getItem(position);
                if (item != null) {
                    // A row without its own name is labelled as prefix plus index: with the prefix
                    // 水阀 and switchIndex 3, the label is 水阀3.
                    String label = item.getSwitchName() != null ? item.getSwitchName() : switchName() + item.getSwitchIndex();
                    // Valve rows use the ordinary switch endpoint with their own index, while the
                    // pumps use the forcing endpoint.
                    confirm(label, item.getStatus(), item.getSwitchIndex(), ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // before() precedes the first load. getData's callbacks call after() on every outcome.
        before();
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /** The pumps use the forcing switch: switchIndex 1 the water pump, 2 the fertilizer pump. */
    @OnClick({R.id.tv_btn_water_pump, R.id.tv_btn_fat_pump})
    void onPumpClicked(View view) {
        // Before the first load there is no pump status to invert, so the click is ignored.
        if (data == null) {
            return;
        }
        if (view.getId() == R.id.tv_btn_water_pump) {
            // On the forcing endpoint the water pump is switchIndex 1 and the fertilizer pump is
            // switchIndex 2.
            confirm("水泵", data.getWaterPump(), 1, ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
        } else {
            confirm("肥泵", data.getFertilizerPump(), 2, ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
        }
    }

    /** Asks before switching: status 0 (closed) opens, anything else closes. */
    private void confirm(String label, int status, final int switchIndex, final String url) {
        // The requested state is the inverse of the current one: status 0 sends 1, and any other
        // value (1 or 2, for example) sends 0.
        final int act = status == 0 ? 1 : 0;
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage((act == 1 ? "是否开启" : "是否关闭") + label)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("控制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The body becomes JSON such as {"snNumber": sn, "status": 1,
                        // "switchIndex": 2} when opening the fertilizer pump.
                        Map<String, Object> requestParams = new HashMap<>();
                        requestParams.put("snNumber", sn);
                        requestParams.put("status", act);
                        requestParams.put("switchIndex", switchIndex);
                        setAct(requestParams, url);
                    }
                }).create().show();
    }

    private void setAct(Map<String, Object> requestParams, String url) {
        // This before() pairs with the after() in whichever callback runs.
        before();
        OkGo.<BaseModel<Object>>post("https://api.fieldhub.example/" + url)
                .tag(this)
                .upJson(new JSONObject(requestParams))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A null body or success false counts as failure. On success the state is
                        // reloaded from the server rather than patched locally.
                        if (response.body() != null && response.body().success) {
                            getData();
                        } else {
                            tos("控制失败");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("控制失败");
                    }
                });
    }

    private void getData() {
        // The serial number is appended directly to the state path.
        OkGo.<BaseModel<SDJSNettyBean>>get("https://api.fieldhub.example/" + ApiConstant.ACTION_GET_SDJS_WATERFERTILIZER + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<SDJSNettyBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<SDJSNettyBean>> response) {
                        // after() runs on both outcomes. getData does not call before() itself;
                        // that is left to the caller.
                        after();
                        KLog.e("11" + response.body());
                        // data and the views change only when the body carries a state object.
                        // Otherwise the previous state stays on screen.
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            data = response.body().data;
                            setView();
                        } else {
                            tos("请求失败,请退出重新进入!");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("请求失败,请退出重新进入!");
                    }
                });
    }

    private void setView() {
        // manualMode 1 shows the manual-mode text; any other value, including 0, shows automatic
        // mode.
        tvStatus.setText(data.getManualMode() == 1 ? "手动模式" : "自动模式");
        // A pump status of 0 shows the closed icon; any nonzero status shows the open icon.
        tvBtnWaterPump.setBackgroundResource(data.getWaterPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
        tvBtnFatPump.setBackgroundResource(data.getFertilizerPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
        // setNewData replaces each list in full with the lists from the server.
        mSensorAdapter.setNewData(data.getFlow());
        mSwitchAdapter.setNewData(data.getWaterValveSwitches());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel model) {
        // Only cmd 5 pushes for this screen's sn trigger a reload. Because the sn check tests for
        // null first, a missing extra means every push is ignored.
        if (model.getNettyCmd().getCmd() == 5 && sn != null && sn.equals(model.getNettyCmd().getSn())) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onInitIntent, so the bus stops delivering events to this
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
