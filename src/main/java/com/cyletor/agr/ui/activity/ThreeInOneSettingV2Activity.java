/*
 * Shows and edits a device's list of collection cycles, each with a begin time, end time, interval
 * and sort value, for the device named by the "sn" intent extra. getData fetches the cycles and
 * setView loads them into mAdapter, whose list is what the screen shows. The add and edit dialogs
 * copy that list into threeInOneSettingModelsCache, validate the new cycle with checkOverlap
 * against the copy, and only then send it through updateData; deletions go through remove. After a
 * server call succeeds, an add refetches the whole list, while an edit or delete redraws in place,
 * reloads the executed status with getStatus and recomputes the run total with setCountNumaber.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ThreeInOneSettingV2Adapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ThreeInOneSettingV2Model;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.AddFrequencyV2Dialog;
import com.cyletor.agr.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ThreeInOneSettingV2Activity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_three_in_one_setting)
    RecyclerView rvThreeInOneSetting;
    @BindView(R.id.srl_three_one)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_is_executor)
    TextView tvIsExecutor;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * sn is read from the intent. It is sent as "snNumber" in add and update bodies and appended
     * to the list and status URLs.
     */
    private String name, sn;
    private int type;
    private final int PAGE_SIZE = 10;
    private int mIndex = 1;

    private ThreeInOneSettingV2Adapter mAdapter;

    /**
     * Scratch copy of the adapter's list, rebuilt just before each validation. checkOverlap reads
     * only this copy, never the adapter.
     */
    private List<ThreeInOneSettingV2Model.CyclesBean> threeInOneSettingModelsCache = new ArrayList<>();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v2_three_in_one, null);
    }

    @Override
    protected void onInitIntent() {
        // Falls back to -1 when the launching intent carries no "type" extra.
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        sn = getIntent().getStringExtra("sn");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("采集周期设置");
        tvTitleBarRight.setText("新增");
        initAdapter();
    }

    private void initAdapter() {

        //设置刷新控件颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Pull-to-refresh goes to onRefresh below, which reloads the whole list.
        swipeRefreshLayout.setOnRefreshListener(this);

        rvThreeInOneSetting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ThreeInOneSettingV2Adapter();

        // The footer layout is inflated with no parent, so it gets explicit RecyclerView layout
        // params before being used as the view shown when the list is empty.
        View footer = getLayoutInflater().inflate(R.layout.view_footer, null);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mAdapter.setEmptyView(footer);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        rvThreeInOneSetting.setAdapter(mAdapter);
        // Row child clicks are dispatched by view id: three_delete asks for confirmation and
        // deletes, and three_update opens the edit dialog for that row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.three_delete:
                        CustomDialog.Builder deleteDialog = new CustomDialog.Builder(ThreeInOneSettingV2Activity.this);
                        deleteDialog.setTitle(getString(R.string.hint));
                        // The button added through setPositiveButton carries the cancel label and
                        // only dismisses. The one added through setNegativeButton carries the
                        // confirm label and performs the delete.
                        deleteDialog
                                .setMessage("是否删除此设置?")
                                .setPositiveButton(
                                        getString(R.string.cancel),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }
                                )
                                .setNegativeButton(getString(R.string.make_sure),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            @SuppressLint("NewApi")
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                if (mAdapter.getData() == null) {
                                                    return;
                                                }
                                                // The list must keep at least one cycle, so deleting
                                                // the last remaining entry is refused.
                                                if (mAdapter.getData().size() == 1) {
                                                    tos("最少保留一个设置");
                                                    return;
                                                }
                                                // The cache is refilled and trimmed here, but the
                                                // adapter row is removed only after the server
                                                // confirms, in remove's success callback.
                                                threeInOneSettingModelsCache.clear();
                                                if (mAdapter.getData() != null) {
                                                    threeInOneSettingModelsCache.addAll(mAdapter.getData());
                                                }
                                                threeInOneSettingModelsCache.remove(position);
                                                // The adapter still holds the row at this point, so
                                                // getItem(position) returns the entry being deleted
                                                // and its id goes to the server.
                                                remove(position, mAdapter.getItem(position).getId());
                                            }
                                        }
                                ).create().show();
                        break;
                    case R.id.three_update:
                        // Passing the current item fills the dialog with its values for editing.
                        AddFrequencyV2Dialog.Builder builder = new AddFrequencyV2Dialog.Builder(ThreeInOneSettingV2Activity.this, mAdapter.getItem(position));
                        builder.setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCommitButton(new AddFrequencyV2Dialog.Builder.OnMyClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, ThreeInOneSettingV2Model.CyclesBean data) {
                                //校验并修改
                                threeInOneSettingModelsCache.clear();
                                // checkOverlap reads only the cache, so it must hold the current
                                // list before the check runs.
                                if (mAdapter.getData() != null) {
                                    threeInOneSettingModelsCache.addAll(mAdapter.getData());
                                }
                                // Passing the row's position makes checkOverlap skip that entry,
                                // so the edited cycle is not compared with its own old times.
                                if (checkOverlap(data, position)) {
                                    dialog.dismiss();
                                    threeInOneSettingModelsCache.set(position, data);
                                    updateData(2, data, position);
                                } else {
                                    tos("设置时间段错误,请重新设置");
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
        before();
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void add() {
        // Adding is blocked when the list holds exactly 24 cycles.
        if (mAdapter != null && mAdapter.getData().size() == 24) {
            tos("最多生成24个设置");
            return;
        }
        // A null model opens the dialog blank, for a new cycle.
        AddFrequencyV2Dialog.Builder dialog2 = new AddFrequencyV2Dialog.Builder(this, null);
        dialog2.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).setCommitButton(new AddFrequencyV2Dialog.Builder.OnMyClickListener() {
            @Override
            public void onClick(DialogInterface dialog, ThreeInOneSettingV2Model.CyclesBean data) {
                //校验并添加
                threeInOneSettingModelsCache.clear();
                if (mAdapter.getData() != null) {
                    threeInOneSettingModelsCache.addAll(mAdapter.getData());
                }
                // An index of -1 means a new cycle, which is checked against every cached entry.
                if (checkOverlap(data, -1)) {
                    dialog.dismiss();
                    threeInOneSettingModelsCache.add(data);
                    updateData(0, data, -1);
                } else {
                    tos("设置时间段错误,请重新设置");
                }

            }
        }).create().show();
    }

    /**
     * Returns false at the first cached entry where any of four DateUtil checks fails, and true
     * otherwise. For each entry, the candidate's begin and end times are tested against that
     * entry's range, and the entry's begin and end times are tested against the candidate's range,
     * all parsed as "HH:mm". An add with an empty cache, or an edit when the cache holds only the
     * edited entry, passes with no checks.
     */
    private boolean checkOverlap(ThreeInOneSettingV2Model.CyclesBean settingModel, int index) {

        if (index == -1) {
            //新增
            if (threeInOneSettingModelsCache.size() != 0) {
                //新增 做判断

                String beginTime = settingModel.getBeginTime();
                String endTime = settingModel.getEndTime();

                for (int i = 0; i < threeInOneSettingModelsCache.size(); i++) {
                    ThreeInOneSettingV2Model.CyclesBean threeInOneSettingModel1 = threeInOneSettingModelsCache.get(i);
                    String beginTime1 = threeInOneSettingModel1.getBeginTime();
                    String endTime1 = threeInOneSettingModel1.getEndTime();

                    boolean effectiveDate = DateUtil.isEffectiveDate(beginTime, beginTime1, endTime1, "HH:mm");
                    boolean effectiveDateStart = DateUtil.isEffectiveDateStart(endTime, beginTime1, endTime1, "HH:mm");

                    if (!effectiveDate || !effectiveDateStart) {
                        return false;
                    }

                    // Repeats the test with the roles swapped, so each range is tested against the
                    // other.
                    boolean effectiveDate1 = DateUtil.isEffectiveDate(beginTime1, beginTime, endTime, "HH:mm");
                    boolean effectiveDateStart1 = DateUtil.isEffectiveDateStart(endTime1, beginTime, endTime, "HH:mm");
                    if (!effectiveDate1 || !effectiveDateStart1) {
                        return false;
                    }

                }
            }
        } else {
            //修改
            if (threeInOneSettingModelsCache.size() != 1) {
                //修改 做判断

                //把修改的这个元素去掉 其他做比较
                String beginTime = settingModel.getBeginTime();
                String endTime = settingModel.getEndTime();

                for (int i = 0; i < threeInOneSettingModelsCache.size(); i++) {
                    //跳过修改的这个元素
                    if (i == index) {
                        // This slot holds the entry's old times, which the edited values replace.
                        continue;
                    }
                    ThreeInOneSettingV2Model.CyclesBean threeInOneSettingModel1 = threeInOneSettingModelsCache.get(i);
                    String beginTime1 = threeInOneSettingModel1.getBeginTime();
                    String endTime1 = threeInOneSettingModel1.getEndTime();

                    boolean effectiveDate = DateUtil.isEffectiveDate(beginTime, beginTime1, endTime1, "HH:mm");
                    boolean effectiveDateStart = DateUtil.isEffectiveDateStart(endTime, beginTime1, endTime1, "HH:mm");

                    if (!effectiveDate || !effectiveDateStart) {
                        return false;
                    }

                    boolean effectiveDate1 = DateUtil.isEffectiveDate(beginTime1, beginTime, endTime, "HH:mm");
                    boolean effectiveDateStart1 = DateUtil.isEffectiveDateStart(endTime1, beginTime, endTime, "HH:mm");
                    if (!effectiveDate1 || !effectiveDateStart1) {
                        return false;
                    }

                }
            }
        }

        // Reached only when every comparison passed, or when there was nothing to compare.
        return true;
    }

    /**
     * type 0 posts a new cycle and type 2 posts an update that includes the entry's id. Any other
     * type leaves action empty. position is not used by the request.
     */
    private void updateData(int type, ThreeInOneSettingV2Model.CyclesBean model, int position) {
        before("正在同步数据");

        Map<String, Object> map = new HashMap<>();
        map.put("snNumber", sn);
        map.put("beginTime", model.getBeginTime());
        map.put("endTime", model.getEndTime());
        map.put("intervalTime", model.getIntervalTime());
        map.put("sort", model.getSort());

        String action = "";
        if (type == 0) {
            action = ApiConstant.ACTION_POST_DEVICE_ADDHREESENSORDATA;
        } else if (type == 2) {
            // Only updates send an id, so the server can tell which existing cycle to change.
            map.put("id", model.getId());
            action = ApiConstant.ACTION_POST_DEVICE_UPDATETHREESENSORDATA;
        }


        // Tagging the request with this activity lets OkGo calls that cancel by tag reach it.
        OkGo.<BaseModel<String>>post("https://api.sensor-cloud.example/" + action)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        T.showShort(ThreeInOneSettingV2Activity.this, "操作失败");

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            switch (type) {
                                case 0:
                                    // An add refetches the full list rather than inserting
                                    // locally, so the adapter holds the entries exactly as the
                                    // server returns them.
                                    getData();
                                    break;
                                case 2:
                                    // The list is only redrawn here; no adapter item is replaced
                                    // with the submitted data.
                                    mAdapter.notifyDataSetChanged();
                                    getStatus();
                                    setCountNumaber();
                                    break;
                                default:
                                    break;
                            }
                            // On success the server message is shown only when it is not empty. On
                            // failure it is shown as received.
                            if (MyTextUtils.isNotNull(response.body().message)) {
                                tos(response.body().message);
                            }
                        } else {
                            tos(response.body().message);
                        }
                    }
                });

    }

    /**
     * position indexes the adapter row to drop once the server confirms, and id is appended to the
     * delete URL.
     */
    private void remove(int position, int id) {
        before("正在同步数据");
        OkGo.<BaseModel<String>>get("https://api.sensor-cloud.example/" + ApiConstant.ACTION_GET_DEVICE_REMOVETHREESENSORDATA + id)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        T.showShort(ThreeInOneSettingV2Activity.this, "操作失败");

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (mAdapter != null) {
                                // The row is removed only after a successful reply, so a failed
                                // call leaves the list unchanged.
                                mAdapter.remove(position);
                                mAdapter.notifyDataSetChanged();
                                getStatus();
                                setCountNumaber();
                            }
                            if (MyTextUtils.isNotNull(response.body().message)) {
                                tos(response.body().message);
                            }
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * Both callbacks stop the refresh spinner and call after(), which pairs with the before() in
     * onInitData. A failed or unsuccessful reply leaves the current list on screen.
     */
    private void getData() {
        OkGo.<BaseModel<ThreeInOneSettingV2Model>>get("https://api.sensor-cloud.example/" + ApiConstant.ACTION_GET_DEVICE_V2_SETTHREESENSORDATA + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<ThreeInOneSettingV2Model>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ThreeInOneSettingV2Model>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // A successful reply with null data leaves the screen unchanged.
                            if (response.body().data != null)
                            setView(response.body().data);
                        }
                    }
                });

    }

    /**
     * Refreshes only the executed/not-executed label. Nothing changes unless the reply reports
     * success.
     */
    private void getStatus() {
        OkGo.<BaseModel<Boolean>>get("https://api.sensor-cloud.example/" + ApiConstant.ACTION_GET_DEVICE_QUNCOLLECTORSTATUS + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<Boolean>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Boolean>> response) {
                        after();
                        if (response.body().success) {
                            tvIsExecutor.setText(response.body().data ? "已执行" : "未执行");
                        }
                    }
                });
    }

    @SuppressLint("NewApi")
    private void setView(ThreeInOneSettingV2Model data) {
        if (data != null) {
            tvIsExecutor.setText(data.isHasExecutor() ? "已执行" : "未执行");

            List<ThreeInOneSettingV2Model.CyclesBean> list = data.getCycles();

            if (list != null) {
                mAdapter.getData().clear();
                mAdapter.setNewData(list);
                mAdapter.notifyDataSetChanged();

                setCountNumaber();
            }

        }
    }

    //计算数据采集总次数
    @SuppressLint("NewApi")
    void setCountNumaber() {
        // Sums, over all rows, timeDifference(begin, end) divided by intervalTime using integer
        // division. For example, a difference of 120 with interval 30 adds 4, and 125 with
        // interval 30 also adds 4. intervalTime must be non-zero for this division.
        if (mAdapter != null) {

            int countNumaber = 0;               //总次数
            int temp = 0;               //临时计算用

            for(int i = 0;i<mAdapter.getData().size();i++){
                temp = DateUtil.timeDifference(mAdapter.getItem(i).getBeginTime(),mAdapter.getItem(i).getEndTime());
                // A difference of -1 from DateUtil adds nothing for that row.
                if(temp != -1){
                    countNumaber += temp/mAdapter.getItem(i).getIntervalTime();
                }

            }
            tvNumber.setText("执行总次数:" + countNumaber);
            // Totals above 50 are drawn in red, and totals up to 50 in black.
            if (countNumaber > 50) {
                tvNumber.setTextColor(Color.RED);
            } else {
                tvNumber.setTextColor(Color.BLACK);
            }
        }

    }

    /**
     * Reloads the whole list, and getData's callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * The whole list comes from a single getData call, so this callback has no body.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
