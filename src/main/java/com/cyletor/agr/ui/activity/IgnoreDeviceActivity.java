/*
 * Shows the devices of one greenhouse as a checkbox list and posts the whole list back with each
 * device's isOverlook flag. getList runs on start and on pull-to-refresh. It sends the "id" extra
 * as ghouseId, stamps every returned item with warnId and that id, and replaces the adapter data.
 * The isOverlook flag on each item is the only selection state: "1" is drawn unchecked and any
 * other value checked. Checkbox taps and the select-all toggle write that flag. submit refuses
 * non-owners and empty lists, then serializes every item as a JSON array.
 */
package com.cyletor.agr.ui.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.AsOverlookDevices;
import com.cyletor.agr.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class IgnoreDeviceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_ignore_device)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_ignore_device_submit)
    TextView tvIgnoreDeviceSubmit;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Greenhouse id from the intent, sent as ghouseId when fetching and copied onto every fetched
     * item.
     */
    private String id;
    /**
     * Alarm id from the intent, copied onto every fetched item so it travels in the submitted
     * JSON.
     */
    private String warnId;
    private boolean isOwner;


    /**
     * Binds each AsOverlookDevices to an item_device_ignore row showing its name, sn and checkbox.
     */
    public class Adapter extends BaseQuickAdapter<AsOverlookDevices, BaseViewHolder> {
        public boolean isEditShow() {
            return editShow;
        }

        private boolean editShow;

        public Adapter() {
            super(R.layout.item_device_ignore);
        }

        @Override
        protected void convert(BaseViewHolder bvh, AsOverlookDevices deviceType) {
            // The checkbox is the inverse of the flag: "1" is unchecked, anything else is checked.
            if (deviceType.getIsOverlook().equals("1")) {
                bvh.setChecked(R.id.cb_device_type_selected, false);
            } else {
                bvh.setChecked(R.id.cb_device_type_selected, true);
            }
            bvh.setText(R.id.tv_device_type_name, deviceType.getDeviceName());
            bvh.setText(R.id.tv_device_type_number, deviceType.getSn());

            // Registers the checkbox as a child-click source so the listener set in initAdapter
            // receives its taps.
            bvh.addOnClickListener(R.id.cb_device_type_selected);

        }
    }


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ignore_device, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        warnId = getIntent().getStringExtra("warnId");
        // Defaults to true, so an intent without "isOwner" can submit.
        isOwner = getIntent().getBooleanExtra("isOwner", true);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("忽略设备");
        tvTitleBarRight.setText("全选");
        initAdapter();

    }

    @Override
    protected void onInitData() {
        getList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void select() {
        // The button's own label is the toggle state. While it reads "全选", a tap sets every item
        // to "0" (all boxes ticked) and relabels; otherwise it sets every item to "1". Example:
        // three items all "1", one tap makes all three "0".
        if (tvTitleBarRight.getText().toString().equals("全选")) {
            tvTitleBarRight.setText("取消全选");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setIsOverlook("0");
            }
            mAdapter.notifyDataSetChanged();
        } else {
            tvTitleBarRight.setText("全选");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setIsOverlook("1");
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    private Adapter mAdapter;

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // CompoundButton toggles itself before its click listener runs, so isChecked is
                // already the new state. Writing "0" for checked keeps the flag matching what
                // convert draws on rebind.
                final CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    mAdapter.getData().get(position).setIsOverlook("0");
                } else {
                    mAdapter.getData().get(position).setIsOverlook("1");
                }
                // Rebinds every row from the flags, so the drawn boxes always come from the data,
                // not the views.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        getList();
    }

    /**
     * Fetches the greenhouse's devices; each response path also stops the refresh spinner.
     */
    private void getList() {
        HashMap<String, String> map = new HashMap();
        map.put("ghouseId", id);
        OkGo.<BaseModel<List<AsOverlookDevices>>>get(BASE_URL + UrlConstant.ACTION_GETIGNOREDEVICESOFAR)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<AsOverlookDevices>>>() {
                    @Override
                    public void onSuccess(final Response<BaseModel<List<AsOverlookDevices>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.body().result != null && response.body().result.size() > 0) {
                                for (int i = 0; i < response.body().result.size(); i++) {
                                    // Stamps alarm and greenhouse ids so each item posted by
                                    // submit carries them.
                                    response.body().result.get(i).setAlarmId(warnId);
                                    response.body().result.get(i).setGhouseId(id);
                                }
                                // setNewData replaces the list, so a refresh shows the new result
                                // instead of appending to the old one.
                                mAdapter.setNewData(response.body().result);
                                mAdapter.notifyDataSetChanged();
                                // Shows the select-all button and returns. An empty
                                // result, a failed result or a request error all hide it.
                                tvTitleBarRight.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                // An empty result clears the rows so a previous fetch's devices do
                                // not stay on screen.
                                mAdapter.setNewData(new ArrayList<AsOverlookDevices>());
                                tos(getString(R.string.nodata));
                            }

                        } else {
                            tos(getString(R.string.nodata));
                            swipeRefreshLayout.setRefreshing(false);

                        }
                        tvTitleBarRight.setVisibility(View.GONE);

                    }

                    @Override
                    public void onMyError(final Response response) {
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                        tvTitleBarRight.setVisibility(View.GONE);
                        tos(getString(R.string.nodata));

                    }
                });
    }

    @OnClick(R.id.tv_ignore_device_submit)
    void submit() {
        // The owner check runs before the empty check, so a non-owner gets the permission message
        // even when there is no data.
        if (!isOwner) {
            tos("您没有操作此功能的权限");
            return;
        }
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            tos("没有可提交的数据");
            return;
        }
        // Paired with after() in both callbacks below.
        before();
        OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_POSTIGNOREDEVICESOFAR)
                .tag(this)
                .upJson(((JSONArray) JSONArray.toJSON(mAdapter.getData())).toJSONString())
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(final Response<BaseModel<JSONObject>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Both success and an unsuccessful body are reported.
                        if (response.body().success) {
                            tos("成功");
                        } else {
                            tos("提交失败");
                        }
                    }

                    @Override
                    public void onMyError(final Response response) {
                        after();
                        tos("提交失败");
                    }
                });
    }
}
