/*
 * Shows a controller's hanging devices grouped into expandable sections by device type, and
 * uploads their names and settings in one batch. The serial number from the launching intent keys
 * both the GET that fills the list and the POST that saves it. getData() rebuilds the shared
 * listData on the first load and on every pull-to-refresh, hands it to the adapter and expands all
 * sections. The title-bar right button asks for confirmation, after which SetData() walks the
 * adapter's section entries to build the request. A successful load just fills the list; every
 * other outcome of either request is shown as a toast.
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
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HangingNameSettingAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HangingMasterControllerBean;
import com.cyletor.agr.model.HangingNameSettingModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HangingNameSettingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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

    /**
     * Controller serial number taken from the intent; it is appended to the load URL and sent as
     * the sn field when saving.
     */
    private String sn;
    private String name;

    private int devType;

    /**
     * Created in initAdapter(). submit() does nothing while it is null, but getData() and
     * SetData() assume it already exists.
     */
    private HangingNameSettingAdapter mAdapter;
    /**
     * Section rows owned by getData(): cleared and refilled on every usable load, then passed to
     * the adapter with setNewData().
     */
    private ArrayList<MultiItemEntity> listData = new ArrayList<>();

    @Override
    protected View addContentView() {
        return View.inflate(HangingNameSettingActivity.this, R.layout.activity_batch_list, null);
    }

    @Override
    protected void onInitIntent() {
        Intent intent = getIntent();
        // Becomes -1 when the launching intent carries no devType extra.
        devType = intent.getIntExtra("devType", -1);
        sn = intent.getStringExtra("sn");
        name = intent.getStringExtra("name");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("总控设备设置");
        tvTitleBarRight.setText("修改");
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // Relies on onInitIntent() having set sn and onInitView() having created mAdapter, since
        // the load uses both.
        before();
        getData();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        click2Back();
    }

    @OnClick({R.id.tv_title_bar_right})
    void submit() {
        // Asks for confirmation first. The listener given to setNegativeButton starts the upload,
        // while the one given to setPositiveButton only closes the dialog.
        if (mAdapter != null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(HangingNameSettingActivity.this, true);
            builder.setTitle("提示")
                    .setMessage("是否修改总控设备昵称？")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SetData();
                }
            }).create().show();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Starts with no data; rows arrive later through setNewData() in getData().
        mAdapter = new HangingNameSettingAdapter(null, HangingNameSettingActivity.this);
        View viewFooter = getLayoutInflater().inflate(R.layout.view_footer, null);
        // The footer fills the list area and is set as the adapter's empty view, so it shows
        // whenever the adapter holds no rows.
        viewFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A span count of 1 lays the rows out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(HangingNameSettingActivity.this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setEmptyView(viewFooter);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the drivers array from the sections currently in the adapter, and each device in a
     * section's item list becomes one JSON object with addr, alias, ch1, ch2, sid and type. With
     * two sections of 3 and 2 devices the array holds 5 objects. With no sections the array is
     * empty and the request is still sent.
     */
    private void SetData() {

        Map<String, Object> param = new HashMap<>();
        JSONArray array = new JSONArray();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // Only entries of item type 0 are read and cast to HangingNameSettingModel; entries of
            // any other type are skipped.
            if (mAdapter.getItem(i).getItemType() == 0) {
                HangingNameSettingModel model = (HangingNameSettingModel) mAdapter.getItem(i);
                // One map serves a whole section. Each put overwrites the same six keys and new
                // JSONObject(map) copies the current entries, so every device still yields its own
                // object.
                Map<String, Object> map = new HashMap<>();
                List<HangingMasterControllerBean> models = model.getItemDatas();
                if (models != null) {
                    for (int i1 = 0; i1 < models.size(); i1++) {
                        map.put("addr", models.get(i1).getAddr());
                        map.put("alias", models.get(i1).getAlias());
                        map.put("ch1", models.get(i1).getCh1());
                        map.put("ch2", models.get(i1).getCh2());
                        map.put("sid", models.get(i1).getSid());
                        map.put("type", models.get(i1).getType());
                        array.put(new JSONObject(map));
                    }
                }
            }
        }
        param.put("sn", sn);
        param.put("drivers", array);

        // Posts sn and the drivers array as a JSON body; the request is tagged with the activity.
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.iot.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_MODIFYHANGINGDEVICES)
                .tag(this)
                .upJson(new JSONObject(param))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Reports success only when the body exists, success is true, data is
                        // present and its ack equals "ok". Comparing from the literal also handles
                        // a null ack, and every other outcome shows the failure toast.
                        if (response.body() != null) {

                            if (response.body().success) {
                                if (response.body().data != null) {
                                    if ("ok".equals(response.body().data.getAck())) {
                                        HangingNameSettingActivity.this.tos("修改成功");
                                    } else {
                                        HangingNameSettingActivity.this.tos("修改失败");
                                    }
                                } else {
                                    HangingNameSettingActivity.this.tos("修改失败");
                                }
                            } else {
                                HangingNameSettingActivity.this.tos("修改失败");
                            }
                        } else {
                            HangingNameSettingActivity.this.tos("修改失败");
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        HangingNameSettingActivity.this.tos("修改失败");
                    }

                });

    }

    /**
     * Loads the controller's devices for sn and regroups them into at most four sections, one per
     * type 1 to 4, in that order. Devices of any other type are dropped, and a type with no
     * devices gets no section. For device types [2, 1, 2, 5] the list becomes a type-1 section
     * with number 1, followed by a type-2 section with number 2.
     */
    private void getData() {

        OkGo.<BaseModel<ArrayList<HangingMasterControllerBean>>>get("https://api.iot.example/" + ApiConstant.ACTION_GET_DEVICE_BATCH_GETSIMPLEHANGINGDEVICES + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<HangingMasterControllerBean>>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<ArrayList<HangingMasterControllerBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Stops the refresh indicator whether or not the body turns out to be
                        // usable.
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null) {

                            if (response.body().success) {
                                if (response.body().data != null) {

                                    // Cleared only after a usable body arrives, so a failed load
                                    // leaves the previous sections on screen.
                                    listData.clear();
                                    HangingNameSettingModel layer1 = new HangingNameSettingModel();
                                    HangingNameSettingModel layer2 = new HangingNameSettingModel();
                                    HangingNameSettingModel layer3 = new HangingNameSettingModel();
                                    HangingNameSettingModel layer4 = new HangingNameSettingModel();
                                    ArrayList<HangingMasterControllerBean> models1 = new ArrayList<>();
                                    ArrayList<HangingMasterControllerBean> models2 = new ArrayList<>();
                                    ArrayList<HangingMasterControllerBean> models3 = new ArrayList<>();
                                    ArrayList<HangingMasterControllerBean> models4 = new ArrayList<>();

                                    // group devices by type (1..4), one expandable section per non-empty type
                                    for (int i = 0; i < response.body().data.size(); i++) {
                                        if (response.body().data.get(i).getType() == 1) {
                                            models1.add(response.body().data.get(i));
                                        } else if (response.body().data.get(i).getType() == 2) {
                                            models2.add(response.body().data.get(i));
                                        } else if (response.body().data.get(i).getType() == 3) {
                                            models3.add(response.body().data.get(i));
                                        } else if (response.body().data.get(i).getType() == 4) {
                                            models4.add(response.body().data.get(i));
                                        }
                                    }

                                    if (models1.size() > 0) {
                                        layer1.setItemDatas(models1);
                                        layer1.setType(1);
                                        layer1.setNumber(models1.size());
                                        listData.add(layer1);
                                    }
                                    if (models2.size() > 0) {
                                        layer2.setItemDatas(models2);
                                        layer2.setType(2);
                                        layer2.setNumber(models2.size());
                                        listData.add(layer2);
                                    }
                                    if (models3.size() > 0) {
                                        layer3.setItemDatas(models3);
                                        layer3.setType(3);
                                        layer3.setNumber(models3.size());
                                        listData.add(layer3);
                                    }
                                    if (models4.size() > 0) {
                                        layer4.setItemDatas(models4);
                                        layer4.setType(4);
                                        layer4.setNumber(models4.size());
                                        listData.add(layer4);
                                    }

                                    // Sections are expanded after setNewData() so that the adapter
                                    // works on the new rows. expandAll() is skipped when there is
                                    // no section, which leaves the empty view showing.
                                    mAdapter.setNewData(listData);

                                    if (listData.size() > 0) {
                                        mAdapter.expandAll();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    HangingNameSettingActivity.this.tos("设备信息获取失败,请下拉刷新");
                                }
                            } else {
                                HangingNameSettingActivity.this.tos("设备信息获取失败,请下拉刷新");
                            }
                        } else {
                            HangingNameSettingActivity.this.tos("设备信息获取失败,请下拉刷新");
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        // Error path mirrors success: it runs after(), toasts a hint to pull down
                        // and retry, and stops the refresh spinner.
                        after();
                        HangingNameSettingActivity.this.tos("设备信息获取失败,请下拉刷新");
                        swipeRefreshLayout.setRefreshing(false);
                    }

                });
    }
}
