/*
 * Shows and edits a device's list of automatic temperature-control time slots, loading it from the
 * server and posting it back. getData fetches the config for the device serial in sn, keeps it in
 * ModelsCache and fills the adapter; pull-to-refresh repeats the fetch. The add button appends
 * blank rows (up to five) and each row's start, end and delete controls edit the adapter's list in
 * place. On submit, every row is checked with checkOverlap and its temperature fields, and only if
 * all pass does setData serialise ModelsCache to JSON and post it.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.VentilationAutoControllerAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.VentilationAutoControllerBean;
import com.cyletor.agr.model.VentilationAutoControllerDetailsBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;

/**
 * 自动温控策略
 */
public class VentilationAutoControllerV2Fragment extends BaseFragment implements VentilationAutoControllerAdapter.VentilationAutoControllerListener, SwipeRefreshLayout.OnRefreshListener {


    private String name;
    /**
     * Device serial, appended to the fetch URL in getData, so it must be read from the arguments
     * before the first fetch.
     */
    private String sn;
    @BindView(R.id.tv_vac_add)
    TextView tvVacAdd;
    @BindView(R.id.rlv_vac_recycler)
    RecyclerView rlvVacRecycler;
    @BindView(R.id.vac_bt_submit)
    Button vacBtSubmit;
    @BindView(R.id.srl_vac_refresh)
    SwipeRefreshLayout srlVacRefresh;
    private View mView;

    private VentilationAutoControllerAdapter mAdapter;


    private int type;
    /**
     * Last config returned by getData; setData posts this object, so edits reach the server only
     * through the details list it holds.
     */
    private VentilationAutoControllerBean ModelsCache;

    @Override
    protected View addContentView() {
        mView=View.inflate(mContext, R.layout.fragment_v2_ventilation_auto_controller, null);

        return mView;
    }

    /**
     * Packs the device name, serial and type into the argument bundle that onInitIntent reads
     * back.
     */
    public static VentilationAutoControllerV2Fragment newInstance(String name, String sn, int type) {


        Bundle args = new Bundle();

        args.putString("name", name);
        args.putString("sn", sn);
        args.putInt("type", type);

        VentilationAutoControllerV2Fragment fragment = new VentilationAutoControllerV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {


        // Tints the refresh spinner; the listener lets a pull gesture call onRefresh, which
        // refetches.
        srlVacRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlVacRefresh.setOnRefreshListener(this);

        initAdapter();

    }

    @Override
    protected void onInitIntent() {
        name = getArguments().getString("name");
        sn = getArguments().getString("sn");
        type = getArguments().getInt("type");

    }

    @Override
    protected void onInitData() {
        getData();

    }


    @OnClick({R.id.tv_vac_add, R.id.vac_bt_submit,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vac_add:

                // Caps the list at five rows, so adding is refused once five exist.
                if (mAdapter != null & mAdapter.getData().size() == 5) {
                    tos("最多生成5个策略");
                    return;
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle("提示")
                        .setMessage("是否添加温控策略?")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("添加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // A blank row is appended at index size(), which is the end of the list,
                        // and the user fills it in afterwards.
                        VentilationAutoControllerDetailsBean bean = new VentilationAutoControllerDetailsBean();
                        if (mAdapter != null)
                            mAdapter.addData(mAdapter.getData().size(), bean);
                    }
                }).create().show();


                break;

            case R.id.vac_bt_submit:
                // An empty list cannot be submitted; at least one strategy is required.
                if (mAdapter.getData().size() == 0) {
                    tos("最少设置一条温控策略");
                    return;
                }
                boolean flag = true;
                String str = "";
                // Rows are checked in order and the loop stops at the first failure, so only that
                // row's message is shown. For example, a row with best temperature 25 and float 3
                // passes, float 30 fails, and a best temperature of 0 counts as not entered.
                for (int i = 0; i < mAdapter.getData().size(); i++) {

                    if (checkOverlap(mAdapter.getItem(i), i)) {

                        if (mAdapter.getItem(i).getOpat() == 0) {
                            str = "请输入时间段" + (i + 1) + "最佳温度";
                            flag = false;
                            break;
                        }
                        if (mAdapter.getItem(i).getRgat() > mAdapter.getItem(i).getOpat()) {
                            str = "时间段" + (i + 1) + "浮动温度不能大于 最佳温度";
                            flag = false;
                            break;
                        }


                    } else {
                        flag = false;
                        str = "时间段" + (i + 1) + "时间输入错误";
                        break;
                    }


                }

                // before shows a progress state that setData's callbacks clear with after on
                // success or error.
                if (flag) {
                    before("修改中..");
                    setData();
                } else {
                    tos(str);
                }


                break;

        }
    }


    /**
     * Builds the list with a full-size empty view and binds per-row child clicks for the start
     * time, end time and delete controls.
     */
    private void initAdapter() {
        rlvVacRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new VentilationAutoControllerAdapter();
        View emptyView = getLayoutInflater().
                inflate(R.layout.view_footer,
                        null);
        // MATCH_PARENT, so the empty view fills the list area.
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setVentilationAutoControllerListener(this);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        rlvVacRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_time_start://开始时间


                        // The chosen time is written to the row at the position captured when the
                        // child was clicked, formatted by DateUtil.getHourMinute, and only that
                        // row is redrawn.
                        PickUtil.selectHourMinute(mContext, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                VentilationAutoControllerDetailsBean bean = (VentilationAutoControllerDetailsBean) mAdapter.getItem(position);

                                bean.setStartTime(DateUtil.getHourMinute(date));

                                mAdapter.notifyItemChanged(position);
                            }
                        });

                        break;
                    case R.id.tv_time_end://结束时间
                        PickUtil.selectHourMinute(mContext, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                VentilationAutoControllerDetailsBean bean = (VentilationAutoControllerDetailsBean) mAdapter.getItem(position);

                                bean.setEndTime(DateUtil.getHourMinute(date));

                                mAdapter.notifyItemChanged(position);


                            }
                        });

                        break;

                    case R.id.tv_delete:
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setTitle("提示")
                                .setMessage("是否删除?")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Removes the row at the captured position; the remaining rows
                                // shift up, which changes which row each later row must follow in
                                // checkOverlap.
                                mAdapter.remove(position);
                            }
                        }).create().show();


                        break;
                }


            }
        });

    }

    /**
     * 验证是否重叠
     *
     * @param ticketEndTime 验证的时间段
     */
    private boolean checkOverlap(VentilationAutoControllerDetailsBean ticketEndTime, int lastPosition) {

        // Returns true only when the row has both times, DateUtil.timeCompare2 gives neither 1 nor
        // 2 for its start and end, it passes the DateUtil range checks against every other row,
        // and it starts exactly where the previous row ends. A null adapter, a null row or a blank
        // time returns false.
        if (mAdapter == null) {
            return false;
        }
        if (ticketEndTime == null) {
            return false;
        }
        if (MyTextUtils.isNull(ticketEndTime.getStartTime()) || MyTextUtils.isNull(ticketEndTime.getEndTime())) {
            return false;
        }
        int i = DateUtil.timeCompare2(ticketEndTime.getStartTime(), ticketEndTime.getEndTime());
        if (i == 1 || i == 2) {
            return false;
        }

        // A single row needs no comparison with others and passes once its own times are valid.
        if (mAdapter.getData().size() == 1) {
            return true;
        }

        String hourStr = ticketEndTime.getStartTime();
        String hourEnd = ticketEndTime.getEndTime();

        // Each other row is tested both ways, this row's start and end against the other's span
        // and the other's start and end against this span, and any failed test returns false.
        for (int j = 0; j < mAdapter.getData().size(); j++) {
            if (lastPosition == j) {
                continue;
            }

            VentilationAutoControllerDetailsBean item = mAdapter.getItem(j);
            String startTime1 = item.getStartTime();
            String endTime1 = item.getEndTime();

            boolean effectiveDate = DateUtil.isEffectiveDate(hourStr, startTime1, endTime1, "HH:mm");
            boolean effectiveDate2 = DateUtil.isEffectiveDateStart(hourEnd, startTime1, endTime1, "HH:mm");
            if (!effectiveDate || !effectiveDate2) {
                return false;
            }

            boolean effectiveDate3 = DateUtil.isEffectiveDate(startTime1, hourStr, hourEnd, "HH:mm");
            boolean effectiveDate4 = DateUtil.isEffectiveDateStart(endTime1, hourStr, hourEnd, "HH:mm");
            if (!effectiveDate3 || !effectiveDate4) {
                return false;
            }


        }
        // Rows must chain: row i's start must equal row i-1's end. For example, if row 1 ends at
        // "12:00", row 2 must start at "12:00"; row 0 is exempt.
        if (lastPosition != 0 && !hourStr.equals(mAdapter.getItem(lastPosition - 1).getEndTime())) {
            return false;
        }

        return true;
    }

    @Override
    public void onVentilationAutoController() {

    }

    /**
     * 获取数据
     */
    private void getData() {
        // Fetches the device's config by serial; both callbacks stop the refresh spinner and call
        // after, so a pull or the initial load always ends its busy state.
        OkGo.<BaseModel<VentilationAutoControllerBean>>get("https://api.example/" + ApiConstant.ACTION_GET_DEVICE_AUTOMODELCONFIG + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<VentilationAutoControllerBean>>() {


                    @Override
                    public void onSuccess(Response<BaseModel<VentilationAutoControllerBean>> response) {
                        after();
                        srlVacRefresh.setRefreshing(false);

                        KLog.e("11" + response.body());

                        if (response.body() != null) {
                            // A body with success false is reported as a timeout and a null body
                            // as a failure; in both cases the adapter keeps its current rows.
                            if (!response.body().success) {

                                tos("获取温控策略超时");
                                return;
                            }
                        } else {
                            tos("获取温控策略失败");
                            return;
                        }

                        ModelsCache = response.body().data;
                        // The adapter's old rows are cleared before the new details are set.
                        mAdapter.getData().clear();
                        mAdapter.setNewData(response.body().data.getDetails());

                        // If no strategies come back, one blank row is added so there is always
                        // one to fill in. The cached model takes the adapter's list, so rows added
                        // here or later are the ones submitted.
                        if (response.body().data.getDetails() == null || response.body().data.getDetails().size() == 0) {
                            ModelsCache.setDetails(mAdapter.getData());
                            VentilationAutoControllerDetailsBean bean = new VentilationAutoControllerDetailsBean();
                            mAdapter.addData(bean);
                        }

                        mAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        srlVacRefresh.setRefreshing(false);

                        tos("获取温控策略失败");
                    }
                });
    }

    /**
     * 设置数据
     */
    private void setData() {

        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.example/" + ApiConstant.ACTION_POST_DEVICE_AUTOMODELCONFIG)
                .tag(this)
                .upJson(new GsonBuilder().disableHtmlEscaping().create().toJson(ModelsCache))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {


                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        KLog.e("11" + response.body());
                        after();
                        if (response.body() != null) {
                            if (!response.body().success) {

                                tos("修改温控策略超时");
                                return;
                            }

                            // The server confirms the change only with an ack of exactly "ok"; any
                            // other ack is shown as a failure.
                            if ("ok".equals(response.body().data.getAck())) {
                                tos("修改温控策略成功");
                            } else {
                                tos("修改温控策略失败");
                                return;
                            }


                        } else {
                            tos("修改温控策略失败");
                        }


                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("修改温控策略失败");
                    }
                });
    }

    /**
     * Pull-to-refresh discards unsaved edits, because getData replaces the adapter's rows.
     */
    @Override
    public void onRefresh() {
        getData();
    }
}
