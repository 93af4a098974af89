/*
 * Lists the collection-time windows of one device, loaded by GET for the sn passed in the intent,
 * and lets the user add, edit or delete them. Every change follows the same path. The adapter's
 * rows are copied into weatherSettingModelsCache and the change is applied to that copy.
 * checkOverlap tests the candidate window against the copy, and addAndUpdateData posts the whole
 * copied list. Only when the server answers with success and an "ok" ack is the same single change
 * applied to the adapter, after which setCountNumber recomputes the total shown in tvNumber. The
 * first load and pull-to-refresh both run getData, which replaces all adapter rows.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WeatherSettingAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.WeatherSettingBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.AddFrequencyWeatherDialog;
import com.cyletor.agr.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采集周期设置
 */
@SuppressLint("NewApi")
public class WeatherSettingActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_weather_setting)
    RecyclerView rvWeatherSetting;
    @BindView(R.id.srl_weather)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Shows the total run count that setCountNumber sums across all rows.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    private WeatherSettingAdapter mAdapter;
    private String name;
    /**
     * Device key from the intent; it is appended to the GET URL in getData and sent as "ie" in
     * every write, and writes are refused while it is empty.
     */
    private String sn;
    private Gson gson = new Gson();
    /**
     * Scratch copy of the adapter rows. Each dialog callback clears and refills it before
     * checkOverlap reads it, then applies its pending change and posts it, so the adapter itself
     * changes only after the server confirms.
     */
    private List<WeatherSettingBean> weatherSettingModelsCache = new ArrayList<>();

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_setting_weather, null);
    }

    @Override
    protected void onInitIntent() {
        name = getIntent().getStringExtra("name");
        sn = getIntent().getStringExtra("sn");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("采集周期设置");
        tvTitleBarRight.setText("新增");
        //初始化适配器
        initAdapter();
    }

    /**
     * init adapter
     */
    @SuppressWarnings("unchecked")
    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        rvWeatherSetting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WeatherSettingAdapter();
        // The footer layout serves as the empty view, shown while the adapter holds no rows.
        View view = getLayoutInflater().inflate(R.layout.view_footer, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(view);
        mAdapter.openLoadAnimation(1);
        rvWeatherSetting.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.three_update:
                        // The edit dialog is filled from the tapped row, and its commit callback
                        // receives the edited bean.
                        AddFrequencyWeatherDialog.Builder builder = new AddFrequencyWeatherDialog.Builder(WeatherSettingActivity.this, (WeatherSettingBean) mAdapter.getItem(position));
                        builder.setCloseButton(new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setCommitButton(new AddFrequencyWeatherDialog.Builder.OnMyClickListener() {
                            @Override
                            public void onClick(DialogInterface di, WeatherSettingBean weatherSettingBean) {
                                // Refilling the copy from the current rows discards any earlier
                                // change that the server never confirmed.
                                weatherSettingModelsCache.clear();
                                if (mAdapter.getData() != null) {
                                    weatherSettingModelsCache.addAll(mAdapter.getData());
                                }
                                //校验时间
                                if (checkOverlap(weatherSettingBean, position)) {
                                    di.dismiss();
                                    // During checkOverlap the copy still holds the old row at
                                    // position, which is why that index is skipped there; only now
                                    // is the row replaced, so the posted list carries the edit.
                                    weatherSettingModelsCache.set(position, weatherSettingBean);
                                    addAndUpdateData(2, weatherSettingModelsCache, position, weatherSettingBean);
                                } else {
                                    tos("设置时间段错误,请重新设置");
                                }
                            }
                        });
                        builder.create().show();
                        break;
                    case R.id.three_delete:
                        CustomDialog.Builder deleteBuilder = new CustomDialog.Builder(WeatherSettingActivity.this);
                        // In this dialog the positive button, labelled cancel, only dismisses,
                        // while the negative button, labelled make_sure, performs the delete.
                        deleteBuilder.setTitle(getString(R.string.hint));
                        //设置你的操作事项
                        deleteBuilder.setMessage("是否删除此设置?")
                                .setPositiveButton(getString(R.string.cancel),
                                        new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton(getString(R.string.make_sure), new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mAdapter.getData() == null) return;
                                // Deleting the last row is refused, so the posted list never
                                // becomes empty.
                                if (mAdapter.getData().size() == 1) {
                                    tos("最少保留一个设置");
                                } else {
                                    weatherSettingModelsCache.clear();
                                    if (mAdapter.getData() != null) {
                                        weatherSettingModelsCache.addAll(mAdapter.getData());
                                    }
                                    // remove(int) drops the row by index from the copy; the
                                    // adapter row at the same index is removed only after the
                                    // server confirms.
                                    weatherSettingModelsCache.remove(position);
                                    //发送请求
                                    addAndUpdateData(3, weatherSettingModelsCache, position, null);
                                }

                            }
                        }).create().show();
                        break;
                }

            }
        });
    }

    @Override
    protected void onInitData() {
        getData();
    }

    /**
     * 暂不支持上滑加载
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the full list from the server, and getData stops the spinner on
        // both success and error.
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void add() {
        // The list is capped at 24 windows, and the add dialog does not open once that many exist.
        if (mAdapter != null & mAdapter.getData().size() == 24) {
            tos("最多生成24个设置");
            return;
        }
        // A null bean opens the dialog empty, for a new window.
        AddFrequencyWeatherDialog.Builder builder = new AddFrequencyWeatherDialog.Builder(this, null);
        builder.setCloseButton(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCommitButton(new AddFrequencyWeatherDialog.Builder.OnMyClickListener() {
            @Override
            public void onClick(DialogInterface di, WeatherSettingBean weatherSettingBean) {
                weatherSettingModelsCache.clear();
                if (mAdapter.getData() != null) {
                    weatherSettingModelsCache.addAll(mAdapter.getData());
                }
                // The check runs before the new bean is appended, so the bean is compared only
                // with existing rows and never with itself.
                if (checkOverlap(weatherSettingBean, -1)) {
                    di.dismiss();
                    weatherSettingModelsCache.add(weatherSettingBean);
                    addAndUpdateData(1, weatherSettingModelsCache, -1, weatherSettingBean);
                } else {
                    tos("设置时间段错误,请重新设置");
                }
            }
        });
        builder.create().show();
    }

    /**
     * 校验时间范围
     *
     * @param id -1是新增，非-1是修改
     */
    private boolean checkOverlap(WeatherSettingBean weatherSettingData, int id) {
        // Returns false at the first pair that fails. Each other window is tested in both
        // directions: the candidate's start (isEffectiveDate) and end (isEffectiveDateStart)
        // against the other window's range, then the other window's start and end against the
        // candidate's range. A pair passes only when all four DateUtil checks pass.
        if (id == -1) {
            // With no rows there is nothing to compare, so an add is always accepted.
            if (weatherSettingModelsCache.size() != 0) {
                String data1s = DateUtil.HoursTogetherMinutes(weatherSettingData.getShour(), weatherSettingData.getSmin());
                String data1e = DateUtil.HoursTogetherMinutes(weatherSettingData.getEhour(), weatherSettingData.getEmin());
                for (int i = 0; i < weatherSettingModelsCache.size(); i++) {
                    WeatherSettingBean weatherSettingData2 = weatherSettingModelsCache.get(i);
                    String data2s = DateUtil.HoursTogetherMinutes(weatherSettingData2.getShour(), weatherSettingData2.getSmin());
                    String data2e = DateUtil.HoursTogetherMinutes(weatherSettingData2.getEhour(), weatherSettingData2.getEmin());
                    //为避免时间重叠 使用判断
                    boolean validDate1 = DateUtil.isEffectiveDate(data1s, data2s, data2e, "HH:mm");
                    boolean validDate1L = DateUtil.isEffectiveDateStart(data1e, data2s, data2e, "HH:mm");
                    if (!validDate1 || !validDate1L) {
                        return false;
                    } else {
                        boolean validDate2 = DateUtil.isEffectiveDate(data2s, data1s, data1e, "HH:mm");
                        boolean validDate2E = DateUtil.isEffectiveDateStart(data2e, data1s, data1e, "HH:mm");
                        if (!validDate2 || !validDate2E) {
                            return false;
                        }
                    }
                }
            }
        } else {
            // An edit of the only row has nothing else to compare against and is accepted; this
            // relies on the copy still holding the old row at index id.
            if (weatherSettingModelsCache.size() != 1) {
                String data1s = DateUtil.HoursTogetherMinutes(weatherSettingData.getShour(), weatherSettingData.getSmin());
                String data1e = DateUtil.HoursTogetherMinutes(weatherSettingData.getEhour(), weatherSettingData.getEmin());
                for (int i = 0; i < weatherSettingModelsCache.size(); i++) {
                    //校验除去对比自己的
                    if (i != id) {
                        WeatherSettingBean weatherSettingData2 = weatherSettingModelsCache.get(i);
                        String data2s = DateUtil.HoursTogetherMinutes(weatherSettingData2.getShour(), weatherSettingData2.getSmin());
                        String data2e = DateUtil.HoursTogetherMinutes(weatherSettingData2.getEhour(), weatherSettingData2.getEmin());
                        boolean validDate1 = DateUtil.isEffectiveDate(data1s, data2s, data2e, "HH:mm");
                        boolean validDate1L = DateUtil.isEffectiveDateStart(data1e, data2s, data2e, "HH:mm");
                        if (!validDate1 || !validDate1L) {
                            return false;
                        } else {
                            boolean validDate2 = DateUtil.isEffectiveDate(data2s, data1s, data1e, "HH:mm");
                            boolean validDate2E = DateUtil.isEffectiveDateStart(data2e, data1s, data1e, "HH:mm");
                            if (!validDate2 || !validDate2E) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when no pair failed, or when there was nothing to compare.
        return true;
    }

    /**
     * 请求增删改
     *
     * @param action 1 add 2 upDate 3 delete
     */
    private void addAndUpdateData(final int action, final List<WeatherSettingBean> weatherSettingModels, final int id, final WeatherSettingBean singleData) {
        // Without a device key the request has no target, so the user is told to leave and reopen
        // the screen.
        if (MyTextUtils.isNull(sn)) {
            tos("请退出重新设置");
            return;
        }
        before("正在同步数据");
        // The body is {"ie": sn, "info": full proposed list}, so the server receives the whole set
        // of windows and not only the changed one.
        Map param = new HashMap();
        param.put("ie", sn);
        param.put("info", weatherSettingModels);
        PostRequest postRequest = null;
        postRequest = (PostRequest) OkGo.post("https://api.iot.example/" + ApiConstant.ACTION_POST_DEVICE_COMMONCONTROL_COLLECTTIME).tag(this);
        // gson turns the map into a string here, before the request is queued, so later changes to
        // the cache list do not alter this body.
        postRequest.upJson(gson.toJson(param))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // The local change is applied only on success plus an "ok" ack. Any other
                        // reply leaves the adapter at its last confirmed rows and shows the
                        // server's message.
                        if (response.body().success && "ok".equals(response.body().data.getAck())) {
                            // action decides how the single change is replayed on the adapter: 1
                            // appends singleData, 2 puts singleData at index id, and 3 removes
                            // index id.
                            switch (action) {
                                case 1:
                                    mAdapter.getData().add(singleData);
                                    mAdapter.notifyDataSetChanged();
                                    setCountNumber();
                                    break;
                                case 2:
                                    mAdapter.getData().set(id, singleData);
                                    mAdapter.notifyDataSetChanged();
                                    setCountNumber();
                                    break;
                                case 3:
                                    mAdapter.getData().remove(id);
                                    mAdapter.notifyDataSetChanged();
                                    setCountNumber();
                                    break;
                            }
                            // An empty server message is not shown.
                            if (!MyTextUtils.isNotNull(response.body().message)) return;
                            tos(response.body().message);
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // On error the adapter is left untouched, so the list still shows the last
                        // confirmed rows.
                        after();
                        tos("操作失败");
                    }
                });
    }

    /**
     * get data
     */
    private void getData() {
        before("获取最新配置");
        // sn is appended directly to the GET path.
        GetRequest getRequest = (GetRequest) OkGo.get("https://api.iot.example/" + ApiConstant.ACTION_GET_DEVICE_COMMONCONTROL_COLLECTTIME + sn).tag(this);
        getRequest.execute(new MyCallback<BaseModel<List<WeatherSettingBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<WeatherSettingBean>>> response) {
                after();
                // The pull-to-refresh spinner is stopped whether or not the reply succeeded.
                swipeRefreshLayout.setRefreshing(false);
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // A successful reply with null data keeps the current rows.
                    if (response.body().data != null) {
                        setView(response.body().data);
                    }
                } else {
                    tos("获取配置失败,请重新获取信息");
                    // A reply with success false closes the screen, while the error path below
                    // keeps it open.
                    finish();
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                tos("获取配置失败,请退出重新获取信息!");
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setView(List<WeatherSettingBean> weatherSettingData) {
        // setNewData replaces every row, so the server's list supersedes any local state.
        mAdapter.setNewData(weatherSettingData);
        mAdapter.notifyDataSetChanged();
        setCountNumber();
    }

    void setCountNumber() {
        if (mAdapter == null) return;
        // x adds, for each row, its span divided by its tt using integer division. If
        // timeDifference returns 120 and tt is 30, the row adds 4; with tt 45 it adds 2.
        int x = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            int m = DateUtil.timeDifference(DateUtil.HoursTogetherMinutes(mAdapter.getItem(i).getShour(), mAdapter.getItem(i).getSmin()),
                    DateUtil.HoursTogetherMinutes(mAdapter.getItem(i).getEhour(), mAdapter.getItem(i).getEmin()));
            // A row for which timeDifference returns -1 adds nothing.
            if (m == -1) {
                continue;
            }
            int y = mAdapter.getItem(i).getTt();
            // A tt of 0 is skipped, since m / 0 would throw ArithmeticException.
            if (y == 0) continue;
            x += m / y;
        }
        tvNumber.setText("执行总次数:" + x);
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
    }
}
