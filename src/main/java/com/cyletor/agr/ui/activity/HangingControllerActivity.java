/*
 * Shows the sub-devices of one device, identified by the "sn" intent extra, in a two-column grid.
 * It loads their states over HTTP, sends open and close commands, and applies state changes pushed
 * through EventBus. The base class drives the setup steps: onInitIntent reads the extras and
 * registers for events, onInitView builds the adapter, and onInitData starts the first load.
 * Pull-to-refresh repeats that load. The adapter's rows are the shared state: getData replaces
 * them, while SetAct and PostNettyModel change one row's status in place and redraw only that row.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HangingControllerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HangingControllerBean;
import com.cyletor.agr.model.HangingDataBean;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.AppUtils;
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
 * 批量控制器
 */
@SuppressLint("NewApi")
public class HangingControllerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_batch)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the "sn" extra. It is appended to both request paths, passed to the detail
     * screens, and compared with each pushed message's sn, so events for other devices are
     * ignored.
     */
    private String sn;//设备编号

    /**
     * Read from the "name" extra and shown in the left title text.
     */
    private String name;//设备名称

    /**
     * Holds the HangingControllerBean rows. Click handlers read from it, and the network and push
     * callbacks change its items in place.
     */
    private HangingControllerAdapter mAdapter;

    /**
     * Reused for every pushed message to parse its data into a NettyDeviceBean.
     */
    private Gson gson = new Gson();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_batch_list, null);
    }

    @Override
    protected void onInitIntent() {
        this.sn = getIntent().getStringExtra("sn");
        this.name = getIntent().getStringExtra("name");
        // Needed for PostNettyModel to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(name);
        // Only one color is given, so the refresh spinner does not cycle through colors.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//定义刷新控件小圆圈的颜色变化，这里只定义了1个颜色
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before onInitData runs, because the getData callback calls
        // setNewData on it.
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // before() is matched by after(), which the getData callbacks call once a response or
        // error arrives.
        before();
        getData();
    }

    private void initAdapter() {
        mAdapter = new HangingControllerAdapter();
        // The footer layout, stretched to full size, serves as the empty view.
        View view = getLayoutInflater().inflate(R.layout.view_footer, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The empty view shows while the list has no rows, for example before the first response
        // or when the server returns an empty list.
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks are acted on only when AppUtils.isFastDoubleClick() returns true;
                // otherwise they are ignored.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.tv_device_open_close:
                            // Only status 1 counts as on; any other value counts as off. For
                            // example, status 2 gives isOpen false, so the dialog asks "是否开启？" and
                            // confirming sends act 1.
                            final boolean isOpen = mAdapter.getItem(position).getStatus() == 1;
                            new CustomDialog.Builder(HangingControllerActivity.this, true)
                                    .setTitle("提示")
                                    .setMessage(isOpen ? "是否关闭？" : "是否开启？")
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
                                            // Sends the opposite of the current state: ctr 0 when
                                            // the row is on, ctr 1 otherwise. The position is
                                            // passed along so the reply updates the same row.
                                            if (isOpen) {
                                                SetAct(sn, 0, mAdapter.getItem(position).getSid(), mAdapter.getItem(position).getType(), position);
                                            } else {
                                                SetAct(sn, 1, mAdapter.getItem(position).getSid(), mAdapter.getItem(position).getType(), position);
                                            }
                                        }
                                    }).create()
                                    .show();
                            break;
                        case R.id.tv_device_setting:
                            // The lamp screen receives sn, alias, type and sid.
                            Intent intent = new Intent(HangingControllerActivity.this, HangingLampControllerActivity.class);
                            intent.putExtra("sn", sn);
                            intent.putExtra("alias", mAdapter.getItem(position).getAlias());
                            intent.putExtra("type", mAdapter.getItem(position).getType());
                            intent.putExtra("sid", mAdapter.getItem(position).getSid());
                            forward2(intent);
                            break;
                        case R.id.controller_unlock:
                            // The shutter screen receives the same extras plus the row's current
                            // status as "act".
                            Intent intent1 = new Intent(HangingControllerActivity.this, HangingShutterControllerActivity.class);
                            intent1.putExtra("sn", sn);
                            intent1.putExtra("alias", mAdapter.getItem(position).getAlias());
                            intent1.putExtra("type", mAdapter.getItem(position).getType());
                            intent1.putExtra("sid", mAdapter.getItem(position).getSid());
                            intent1.putExtra("act", mAdapter.getItem(position).getStatus());
                            forward2(intent1);
                            break;

                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list. Both getData callbacks stop the spinner.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 开关
     */
    private void SetAct(String deviceSn, int act, int sid, int type, int position) {
        // Builds a body with a single-entry array. For example, act 0, sid 3 and type 2 give
        // {"ids":[{"ctr":0,"sid":3,"type":2}]}.
        final Map<String, Object> map = new HashMap<>();
        Map<String, Object> specialMap = new HashMap<>();
        specialMap.put("ctr", act);
        specialMap.put("sid", sid);
        specialMap.put("type", type);

        List<Map> mSpecialMap = new ArrayList<>();
        mSpecialMap.add(specialMap);
        // org.json turns each map in the list into a JSONObject inside the array.
        JSONArray jsonArray = new JSONArray(mSpecialMap);
        map.put("ids", jsonArray);

        // Tagging the request with the activity lets OkGo cancel requests by this tag.
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.farm-iot.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_INTYME + deviceSn)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                        // On error only a toast is shown; the row keeps its old status.
                        tos("控制失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // The row changes only when the body is present, success is
                                    // true, data is non-null and the ack is exactly "ok". A null
                                    // body shows no message at all.
                                    if ("ok".equals(response.body().data.getAck())) {
                                        // Setting the status locally to the sent value (0 or 1)
                                        // updates the row without reloading the whole list.
                                        mAdapter.getItem(position).setStatus(act);
                                        mAdapter.notifyItemChanged(position);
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
                });

    }

    private void getData() {
        // Fetches the status of all sub-devices of sn and, on success, replaces the whole adapter
        // list.
        OkGo.<BaseModel<ArrayList<HangingControllerBean>>>get("https://api.farm-iot.example/" + ApiConstant.ACTION_GET_DEVICE_BATCH_READSTATUS + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<HangingControllerBean>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<ArrayList<HangingControllerBean>>> response) {
                        after();
                        tos("设备信息获取失败,请下拉刷新");
                        // Stopping the spinner here lets the user pull to refresh again.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<HangingControllerBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // The spinner stops whether or not the response holds usable data.
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // This replaces all rows. An empty list brings back the empty
                                    // view.
                                    mAdapter.setNewData(response.body().data);
                                } else {
                                    tos("设备信息获取失败,请下拉刷新");
                                }
                            } else {
                                tos("设备信息获取失败,请下拉刷新");
                            }
                        } else {
                            tos("设备信息获取失败,请下拉刷新");
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostNettyModel(EventCenter.PostNettyModel model) {
        if (model != null) {
            if (model.getNettyCmd() != null) {
                if (model.getNettyCmd().getSn() != null) {
                    // Only messages for this activity's device go further.
                    if (model.getNettyCmd().getSn().equals(sn)) {
                        // Only cmd 5 from a control type that DeviceType.isAiErelay accepts is
                        // handled. The message's data is converted with toString() and then parsed
                        // by Gson.
                        if (model.getNettyCmd().getCmd() == 5 && DeviceType.isAiErelay(model.getNettyCmd().getControlType())) {
                            NettyDeviceBean nettyDeviceBean = gson.fromJson(model.getNettyCmd().getData().toString(), NettyDeviceBean.class);
                            if (nettyDeviceBean != null && mAdapter != null) {
                                // Linear search for the row whose type and sid both match the
                                // pushed device.
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    if (mAdapter.getItem(i).getType() == nettyDeviceBean.getType() && mAdapter.getItem(i).getSid() == nettyDeviceBean.getSid()) {
                                        HangingDataBean hangingDataBean = nettyDeviceBean.getData();
                                        if (hangingDataBean != null) {
                                            // Only inner type 1 with opmd "remt" changes the row:
                                            // "open" sets status 1, "close" sets 2 and "stop" sets
                                            // 0. Any other optr leaves the row as it was.
                                            if (hangingDataBean.getType() == 1 && "remt".equals(hangingDataBean.getOpmd())) {
                                                if ("open".equals(hangingDataBean.getOptr())) {
                                                    mAdapter.getItem(i).setStatus(1);
                                                    mAdapter.notifyItemChanged(i);
                                                } else if ("close".equals(hangingDataBean.getOptr())) {
                                                    mAdapter.getItem(i).setStatus(2);
                                                    mAdapter.notifyItemChanged(i);
                                                } else if ("stop".equals(hangingDataBean.getOptr())) {
                                                    mAdapter.getItem(i).setStatus(0);
                                                    mAdapter.notifyItemChanged(i);
                                                }
                                                // Stops after the first matching row that passed the
                                                // type and opmd check. A match that fails the check
                                                // lets the loop go on to later rows.
                                                return;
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
