/*
 * Lists a device's timed reporting entries, each with a start time, an end time and a report
 * period, and lets the user add, edit or delete them. The sn from the intent keys both the GET
 * that fills the adapter, on start and on pull-to-refresh, and the POST that saves changes. Every
 * edit copies the adapter's rows into threeInOneSettingModelsCache, applies the change there, and
 * uploads the whole list. The adapter itself changes only after the server reports success. Each
 * request pairs before with after in its callbacks.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ThreeInOneSettingAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ThreeInOneSettingModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.AddFrequencyDialog;
import com.cyletor.agr.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ThreeInOneSettingActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_three_in_one_setting)
    RecyclerView rvThreeInOneSetting;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.srl_three_one)
    SwipeRefreshLayout swipeRefreshLayout;
    private ThreeInOneSettingAdapter mAdapter;
    private final int PAGE_SIZE = 10;
    private int mIndex = 1;

    @Override
    protected View addContentView() {
        View view = View.inflate(this, R.layout.activity_three_in_one, null);
        return view;
    }

    /**
     * Read from the launching intent in onInitIntent; type defaults to -1 when it is absent, and
     * sn is sent with every request to identify the device.
     */
    private int type;
    private String name;
    private String sn;

    @Override
    protected void onInitIntent() {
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
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Vertical, non-reversed list; the adapter starts empty and is filled later by setView.
        rvThreeInOneSetting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ThreeInOneSettingAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvThreeInOneSetting.setAdapter(mAdapter);

        // Row buttons: three_delete asks for confirmation, and three_update opens the edit dialog
        // on that row's bean; the captured position is used later as the index into both the cache
        // and the adapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final int id = view.getId();
                switch (id) {
                    case R.id.three_delete:
                        CustomDialog.Builder builder = new CustomDialog.Builder(ThreeInOneSettingActivity.this);
                        builder.setTitle(getString(R.string.hint));
                        builder.setMessage("是否删除此设置?")
                                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Rebuilds the cache from the adapter's current rows so the upload
                                // matches what is shown; for example, rows [A,B,C] with position 1
                                // give the cache [A,C] after the remove.
                                threeInOneSettingModelsCache.clear();
                                if (mAdapter.getData() != null) {
                                    threeInOneSettingModelsCache.addAll(mAdapter.getData());
                                }
                                // position is an int, so this calls List.remove(int) and drops the
                                // entry by index, not by equality.
                                threeInOneSettingModelsCache.remove(position);
                                // Type 1 is delete; on success, the adapter row at position is
                                // removed.
                                updateData(1, null, position);
                            }
                        })
                                .create()
                                .show();
                        break;
                    case R.id.three_update:
                        // Passing the existing row pre-fills the dialog; the committed bean
                        // replaces that row's slot in the cache.
                        new AddFrequencyDialog.Builder(ThreeInOneSettingActivity.this, (ThreeInOneSettingModel.ParamBean.DetailsBean) mAdapter.getItem(position))
                                .setCloseButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCommitButton(new AddFrequencyDialog.Builder.OnMyClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, ThreeInOneSettingModel.ParamBean.DetailsBean bean) {
                                        dialog.dismiss();
                                        threeInOneSettingModelsCache.clear();
                                        if (mAdapter.getData() != null) {
                                            threeInOneSettingModelsCache.addAll(mAdapter.getData());
                                        }
                                        threeInOneSettingModelsCache.set(position, bean);
                                        updateData(2, bean, position);
                                    }
                                })
                                .create()
                                .show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // before() here is paired with the after() call in each getData callback.
        before();
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void add() {
        // A null bean opens the dialog for a new entry.
        new AddFrequencyDialog.Builder(ThreeInOneSettingActivity.this, null)
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCommitButton(new AddFrequencyDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, ThreeInOneSettingModel.ParamBean.DetailsBean bean) {
                        dialog.dismiss();
                        threeInOneSettingModelsCache.clear();
                        if (mAdapter.getData() != null) {
                            threeInOneSettingModelsCache.addAll(mAdapter.getData());
                        }
                        // New entries go to the end of the cache; index -1 is passed because type
                        // 0 never reads it.
                        threeInOneSettingModelsCache.add(bean);
                        updateData(0, bean, -1);
                    }
                })
                .create()
                .show();
    }

    /**
     * Scratch copy of the rows used to build an upload; every add, update and delete clears it and
     * refills it from the adapter first, so no state carries over between edits.
     */
    private List<ThreeInOneSettingModel.ParamBean.DetailsBean> threeInOneSettingModelsCache = new ArrayList<>();

    /**
     * Uploads the whole cached list; type 0 = add, 1 = delete, 2 = update.
     */
    private void updateData(final int type, final ThreeInOneSettingModel.ParamBean.DetailsBean bean, final int index) {
        before("正在同步数据");
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        // Each cached entry becomes a JSON object of its five time fields, collected under details
        // with num as the entry count; for example, two entries produce threeSensorChild
        // {details:[{...},{...}], num:2}. When the cache is empty, such as after deleting the last
        // row, threeSensorChild is put as null.
        if (threeInOneSettingModelsCache != null && threeInOneSettingModelsCache.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < threeInOneSettingModelsCache.size(); i++) {
                Map<String, Object> detailsBean = new HashMap<>();
                detailsBean.put("start_hour", threeInOneSettingModelsCache.get(i).getStart_hour());
                detailsBean.put("start_min", threeInOneSettingModelsCache.get(i).getStart_min());
                detailsBean.put("end_hour", threeInOneSettingModelsCache.get(i).getEnd_hour());
                detailsBean.put("end_min", threeInOneSettingModelsCache.get(i).getEnd_min());
                detailsBean.put("report_period", threeInOneSettingModelsCache.get(i).getReport_period());
                JSONObject jsonObject = new JSONObject(detailsBean);
                jsonArray.put(jsonObject);
            }
            Map<String, Object> detailsBeanOut = new HashMap<>();
            detailsBeanOut.put("details", jsonArray);
            map.put("threeSensorChild", detailsBeanOut);
            // num is added after the inner map is stored in map; it still reaches the request
            // because map holds that same HashMap, and the body is only built into JSON at upJson.
            detailsBeanOut.put("num", threeInOneSettingModelsCache.size());
        } else {
            map.put("threeSensorChild", null);
        }
        OkGo.<BaseModel<String>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_DEVICE_SETTHREESENSORDATA)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        T.showShort(ThreeInOneSettingActivity.this, "操作失败");

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only a success flag from the server applies the local change, which
                        // keeps the adapter in step with what was saved.
                        if (response.body().success) {

                            switch (type) {
                                case 0:
                                    mAdapter.addData(bean);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    mAdapter.remove(index);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    // Update refreshes just the row at index, passing bean to the
                                    // adapter as the change payload.
                                    mAdapter.notifyItemChanged(index, bean);
                                    break;
                                default:
                                    break;
                            }
                            // The server's message is shown only when MyTextUtils.isNotNull
                            // accepts it; otherwise a success passes without a toast.
                            if (!MyTextUtils.isNotNull(response.body().message)) {
                                return;
                            }
                            tos(response.body().message);

                        } else {
                            tos("操作失败");
                        }
                    }
                });


    }

    private void getData() {
        // sn is appended directly to the path, so the device id forms the end of the URL.
        OkGo.<BaseModel<ThreeInOneSettingModel>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_DEVICE_SETTHREESENSORDATA + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<ThreeInOneSettingModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ThreeInOneSettingModel>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + response.body());
                        // A failed response, or one without data, keeps the rows already shown.
                        if (response.body().success && response.body().data != null) {
                            setView(response.body().data);
                        }
                    }
                });
    }

    /**
     * Walks model, then param, then details, and returns at the first null so a partial response
     * leaves the list as it is; otherwise it replaces the adapter's rows and passes the model's
     * status to the adapter.
     */
    private void setView(ThreeInOneSettingModel model) {
        if (model == null) return;
        ThreeInOneSettingModel.ParamBean param = model.getParam();
        if (param == null) return;
        List<ThreeInOneSettingModel.ParamBean.DetailsBean> details = param.getDetails();
        if (details == null) return;
        mAdapter.getData().clear();
        mAdapter.setNewData(details);
        mAdapter.setState(model.getStatus());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Pull-to-refresh reloads the full list from the server.
     */
    @Override
    public void onRefresh() {
        getData();
    }

}
