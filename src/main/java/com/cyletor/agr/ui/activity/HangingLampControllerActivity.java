/*
 * Shows the lighting strategies of one hanging-lamp device in a refreshable list, and lets the
 * user delete, edit, add or toggle them. The device identity (sn, type, sid) is read from the
 * launching intent and is used in every request. getData fetches the full strategy list and
 * replaces the adapter contents. Each local edit (delete or toggle) changes the adapter first and
 * then calls setData, which posts the whole list back. Adding and editing happen in a separate
 * screen under request code 101, and a successful return triggers a reload.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HangingLampControllerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HangingLampControllerBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HangingLampControllerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_batch)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Holds the strategy list; both requests read it, and setData serialises its current contents.
     */
    private HangingLampControllerAdapter mAdapter;
    /**
     * Device serial; it forms the last path segment of both request URLs.
     */
    private String sn;
    private String alias;
    /**
     * Device type and slot id; onInitIntent sets both to -1 when the intent lacks them.
     */
    private int type;
    private int sid;


    @Override

    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_hanging_lamp_controller, null);
    }


    /**
     * Runs before onInitView, which needs alias, type and sid to build the title.
     */
    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        alias = getIntent().getStringExtra("alias");
        type = getIntent().getIntExtra("type", -1);
        sid = getIntent().getIntExtra("sid", -1);
    }

    @Override
    protected void onInitView() {


        // A non-empty alias wins; otherwise the title is the type's hanging name with sid
        // appended, so sid 3 gives that name followed by "3".
        tvTitleBarLeft.setText(MyTextUtils.isNotNull(alias) ? alias : DeviceType.getHangingName(type) + sid);

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    /**
     * before() shows the loading state that getData's callbacks close with after().
     */
    @Override
    protected void onInitData() {
        before();
        getData();
    }

    /**
     * Builds the adapter, its empty view and the row-button handling, then attaches it to the
     * list.
     */
    private void initAdapter() {
        mAdapter = new HangingLampControllerAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_footer, null);
        // The footer view fills the whole list area and is shown whenever the adapter has no rows.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        // A grid with one span lays rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Row buttons respond only when AppUtils.isFastDoubleClick() returns true.
                if (AppUtils.isFastDoubleClick()) {

                    switch (view.getId()) {

                        case R.id.tv_device_delete:
                            // Refuses to delete the last remaining strategy, so the list sent to
                            // the device is never emptied by a delete.
                            if (mAdapter != null && mAdapter.getData().size() == 1) {
                                tos("策略至少保留一个");
                            } else {
                                new CustomDialog.Builder(HangingLampControllerActivity.this, true)
                                        .setTitle("提示")
                                        .setMessage("是否删除当前策略？")
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                // The row is removed from the adapter before
                                                // setData, because setData builds its payload from
                                                // the adapter's current data.
                                                mAdapter.remove(position);
                                                setData();
                                            }
                                        }).create().show();
                            }

                            break;
                        case R.id.tv_device_setting:

                            Intent intent = new Intent(HangingLampControllerActivity.this, HangingLampControllerAddAndUpdateActivity.class);
                            intent.putExtra("sn", sn);
                            intent.putExtra("type", type);
                            // The editor receives the whole list, not only the clicked row;
                            // "corner" tells it which index to change.
                            intent.putExtra("lampData", (Serializable) mAdapter.getData());
                            intent.putExtra("sid", sid);
                            intent.putExtra("corner", position);
                            forward2(intent, 101);
                            break;
                        case R.id.tv_device_open_close:

                            new CustomDialog.Builder(HangingLampControllerActivity.this, true)
                                    .setTitle("提示")
                                    .setMessage("是否修改策略启用状态？")
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            // Flips the enable flag, and any value other than 1
                                            // becomes 1: act 0 gives 1, act 1 gives 0, act 2 gives
                                            // 1. The adapter holds the new value before setData
                                            // sends it.
                                            mAdapter.getItem(position).setAct(mAdapter.getItem(position).getAct() !=1 ? 1:0);
                                            setData();
                                        }
                                    }).create().show();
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

    /**
     * Handles the two bottom buttons, which the view binding routes here.
     */
    @OnClick({R.id.tv_compile, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_compile:
                if (mAdapter != null) {
                    // Switches the adapter's edit mode; notifyDataSetChanged is needed so every
                    // visible row redraws in the new mode.
                    mAdapter.setSetting(!mAdapter.isSetting());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_add:

                Intent intent = new Intent(this, HangingLampControllerAddAndUpdateActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("type", type);
                intent.putExtra("sid", sid);
                intent.putExtra("lampData", (Serializable) mAdapter.getData());
                // Index -1 marks an add rather than an edit of an existing row.
                intent.putExtra("corner", -1);
                forward2(intent, 101);
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Add and edit share request code 101, so any successful return from the editor reloads the
     * list from the server instead of merging a local result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    before("数据更新中");
                    getData();
                    break;
            }
        }
    }


    /**
     * Reads the device's strategy list and, on success, replaces the adapter contents. Every path
     * clears the loading state and the swipe spinner, because both before() and a pull-to-refresh
     * lead here.
     */
    private void getData() {


        HashMap<String, Object> map = new HashMap<>();

        // The device is addressed by sn, type and sid in the URL path, and the request is tagged
        // with this activity.
        PostRequest<BaseModel<ArrayList<HangingLampControllerBean>>> request = OkGo.<BaseModel<ArrayList<HangingLampControllerBean>>>post("https://api.lampcontrol.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_READINFO + sn + "/" + type + "/" + sid)
                .tag(this);

        // The body is an empty JSON object; everything the request needs is in the path.
        request.upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<ArrayList<HangingLampControllerBean>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<ArrayList<HangingLampControllerBean>>> response) {
                        after();
                        tos("设备信息获取失败,请下拉刷新");
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<HangingLampControllerBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        swipeRefreshLayout.setRefreshing(false);

                        // A null body, success false and null data each give the same error toast
                        // and leave the current rows unchanged.
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // Replaces the adapter's list with the server's, so the rows
                                    // shown always match the last good fetch.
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
     * 修改策略
     */
    private void setData() {
        // Posts every strategy in the adapter, not only the changed one, so the device receives
        // the complete current list.
        before("修改中");
        Map<String, Object> map = new HashMap<>();
        JSONArray array = new JSONArray();
        // Each row is flattened into a JSON object of its timing, level, state and type fields.
        for (int i = 0; i < mAdapter.getData().size(); i++) {

            Map<String, Object> maps = new HashMap<>();

            maps.put("act", mAdapter.getItem(i).getAct());
            maps.put("ehour", mAdapter.getItem(i).getEhour());
            maps.put("emin", mAdapter.getItem(i).getEmin());
            maps.put("per", mAdapter.getItem(i).getPer());
            maps.put("shour", mAdapter.getItem(i).getShour());
            // Every row carries this screen's sid rather than a value from the row itself.
            maps.put("sid",sid);
            maps.put("smin", mAdapter.getItem(i).getSmin());
            maps.put("sta", mAdapter.getItem(i).getSta());
            maps.put("type", mAdapter.getItem(i).getType());

            array.put(new JSONObject(maps));
        }

        map.put("sid", sid);
        // The request-level type is fixed at 1, separate from the per-row type and the screen's
        // device type.
        map.put("type", 1);
        map.put("info",array);


        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo.<BaseModel<OperationReturnsModel>>post("https://api.lampcontrol.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_APPLICATION + sn)
                .tag(this);

        request.upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        tos("设备信息设置失败,请重试");

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());

                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // The operation counts as applied only when the reply's ack is
                                    // exactly "ok"; in every other case a retry toast is shown.
                                    if ("ok".equals(response.body().data.getAck())) {

                                        // Redraws the rows after the device confirms. The adapter
                                        // already held the edit before the request was sent.
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        tos("设备信息设置失败,请重试");
                                    }
                                } else {
                                    tos("设备信息设置失败,请重试");
                                }
                            } else {
                                tos("设备信息设置失败,请重试");
                            }
                        } else {
                            tos("设备信息设置失败,请重试");
                        }

                    }

                });
    }
}
