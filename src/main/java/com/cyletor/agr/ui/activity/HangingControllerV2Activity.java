/*
 * Displays one device's channel list, fetched using the serial number from the intent, and sends
 * down, stop or up commands from each row's buttons. onInitView uses the name that onInitIntent
 * reads, so it relies on running after it. A single Handler drives two loops. One is a 10-second
 * poll that refetches the list through getData. The other is a 1-second tick that re-locks the
 * screen 60 seconds after an unlock, unless a row command restarts the count. The shared locked
 * flag gates every command. A fetch replaces all adapter data, while a confirmed command redraws
 * only the tapped row.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HangingControllerV2Adapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HangingControllerBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  悬挂式电机
 */

@SuppressLint("NewApi")
public class HangingControllerV2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.avi_refresh)
    AVLoadingIndicatorView avLoadingIndicatorView;

    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.xg_data)
    RecyclerView xgData;


    /**
     * Both come from the intent extras "sn" and "name"; sn is appended to both request URLs.
     */
    private String sn, name;
    /**
     * False until the first fetch reply arrives, so the poll skips its fetch until then.
     */
    private boolean isTag;

    /**
     * Created in initAdapter, which onInitView calls; the getData and SetAct callbacks both read
     * and update it.
     */
    private HangingControllerV2Adapter mAdapter;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_sdxg_fertigation_controller, null);
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(name);
        tvName.setText("解锁状态");
        // The close icon shows while locked. locked starts true, so
        // the screen opens locked with the close icon.
        status.setBackgroundResource(!locked ? R.drawable.icon_open : R.drawable.icon_close);

        initAdapter();

    }

    /**
     * Flips locked and swaps the icon to match: open when unlocked, close when locked. Both the
     * status tap and the countdown call it.
     */
    private void setDeviceLock() {
        if (locked) {
            locked = false;
            status.setBackgroundResource(R.drawable.icon_open);
        } else {
            locked = true;
            status.setBackgroundResource(R.drawable.icon_close);
        }
    }

    @Override
    protected void onInitData() {

        // before() here is paired with the after() calls in getData's callbacks.
        before();
        getData();

        // Polls every 10 s, but fetches only while isTag is true and IsShowBefore() returns true.
        // isTag turns true once a fetch gets any reply, successful or failed, so polling carries
        // on after an error.
        runnable = new Runnable() {
            public void run() {
                if (isTag) {
                    if (IsShowBefore()) {
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
                // Reschedules itself whether or not it fetched, so polling continues until
                // onDestroy removes it.
                handler.postDelayed(this, 10000);
            }
        };
        handler.postDelayed(runnable, 10000);

        // While unlocked, count down and re-lock when the timer runs out
        runnable2 = new Runnable() {
            public void run() {
                // While locked, the counter stays pinned at 60, so each unlock starts a full
                // count. While unlocked, it drops by one per tick, reaching 0 after 60 ticks.
                time = locked ? 60 : time - 1;

                if (time == 0) {
                    // Setting locked to false first makes setDeviceLock take its else branch, so
                    // the timer can only lock and never unlock.
                    locked = false;
                    setDeviceLock();
                }
                handler.postDelayed(this, 1000);
            }
        };
        // Runs the first tick at once instead of waiting a second.
        runnable2.run();

    }


    private Handler handler = new Handler();
    private Runnable runnable, runnable2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Both loops are removed before the handler is cleared; otherwise they would keep
            // posting after the activity is gone.
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(runnable2);
            handler = null;
        }
    }


    //初始化重构控件
    private void initAdapter() {
        mAdapter = new HangingControllerV2Adapter();

        // Used as the empty view, sized to match the parent so it fills the list area when there
        // are no items.
        View footerView = getLayoutInflater().inflate(R.layout.view_footer, null);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        xgData.setLayoutManager(new LinearLayoutManager(this));
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //空数据
        mAdapter.setEmptyView(footerView);
        //子View点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps act only when AppUtils.isFastDoubleClick() returns true.
                if (AppUtils.isFastDoubleClick()) {
                    if (!locked) {
                        // Each accepted tap while unlocked restarts the 60-second countdown.
                        time = 60;
                        // Button ids map to act codes, and the row's sid and type are sent along:
                        // tv_down sends 2, tv_stop sends 0 and tv_up sends 1.
                        switch (view.getId()) {
                            case R.id.tv_down:
                                SetAct(sn, 2, mAdapter.getItem(position).getSid(), mAdapter.getItem(position).getType(), position);
                                break;
                            case R.id.tv_stop:
                                SetAct(sn, 0, mAdapter.getItem(position).getSid(), mAdapter.getItem(position).getType(), position);
                                break;
                            case R.id.tv_up:
                                SetAct(sn, 1, mAdapter.getItem(position).getSid(), mAdapter.getItem(position).getType(), position);
                                break;
                        }
                    } else {
                        tos("请先解锁");
                    }
                }
            }
        });
        xgData.setAdapter(mAdapter);

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * locked starts true; time holds the seconds left before the countdown re-locks.
     */
    private boolean locked = true;
    private int time = 60;

    @OnClick(R.id.status)
    void Lock() {
        setDeviceLock();
    }


    //刷新
    @Override
    public void onRefresh() {
        // Refetches the list through the same getData path the poll uses.
        getData();
    }

    /**
     * 控制
     */
    private void SetAct(String sn, int act, int s, int type, int position) {
        before("发送中");

        // The body holds one entry per call, for example up on sid 3 with type 1 sends
        // {"ids":[{"ctr":1,"sid":3,"type":1}]}.
        Map<String, Object> parems = new HashMap<>();

        Map<String, Object> parems2 = new HashMap<>();
        parems2.put("ctr", act);
        parems2.put("sid", s);
        parems2.put("type", type);

        List<Map<String, Object>> mList = new ArrayList<>();
        mList.add(parems2);

        parems.put("ids", new JSONArray(mList));

        JSONObject jsonBody = new JSONObject(parems);

        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.iot-platform.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_INTYME + sn)
                .tag(this)
                .upJson(jsonBody)
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // With a null body, the dialog is closed but no message is shown.
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // Only ack "ok" counts as success. The row at the position
                                    // captured at tap time then gets the sent act code as its
                                    // status, and only that row is redrawn.
                                    if ("ok".equals(response.body().data.getAck())) {

                                        mAdapter.getItem(position).setStatus(act);
                                        mAdapter.notifyItemChanged(position);//更新指定位置的数据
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
                        after();
                        tos("控制失败");
                    }
                });


    }

    private void getData() {
        // A GET of the device's status list; a successful reply with non-null data replaces the
        // whole list through setNewData.
        OkGo.<BaseModel<ArrayList<HangingControllerBean>>>get("https://api.iot-platform.example/" + ApiConstant.ACTION_GET_DEVICE_BATCH_READSTATUS + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<HangingControllerBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<HangingControllerBean>>> response) {
                        after();
                        isTag = true;
                        KLog.e("11" + String.valueOf(response.body()));
                        // Hides the spinner that the poll shows before each refetch.
                        avLoadingIndicatorView.setVisibility(View.GONE);
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    isTag = true;
                                    mAdapter.setNewData(response.body().data);
                                } else {
                                    tos("设备信息获取失败");
                                }
                            } else {
                                tos("设备信息获取失败");
                            }
                        } else {
                            tos("设备信息获取失败");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        isTag = true;
                        after();
                        tos("设备信息获取失败");
                        avLoadingIndicatorView.setVisibility(View.GONE);
                    }
                });
    }

}
