/*
 * Shows a device's fertigation parameters, identified by the "sn" intent extra, as two collapsible
 * lists and writes each change back to the server. getData fetches every point for the device, and
 * dataClassification splits the points by name into the association list and the solution list. It
 * keeps the full set in allData so that linked points can be found later. Tapping a row's status
 * or value opens a confirm or input dialog. That dialog builds an snNumber/id/value map and passes
 * it to SetAct, which posts the map and updates the row only after the server reports success.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ItemControllerFertigationSettingAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicejytRemoteBean;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.FertigationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Activity whose layout comes from addContentView and whose bound views are filled in onInitView.
 * The device data arrives asynchronously from onInitData.
 */
@SuppressLint("NewApi")
public class FertigationSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;


    /**
     * Device serial number from the intent. It is appended to the fetch URL and sent as snNumber
     * in every write, so a missing extra leaves it null in both places.
     */
    String sn;

    @BindView(R.id.rl_association)
    RecyclerView rlAssociation;
    @BindView(R.id.tv_expand_time)
    TextView tvExpandTime;
    @BindView(R.id.rl_solution)
    RecyclerView rlSolution;
    @BindView(R.id.tv_expand_solution)
    TextView tvExpandSolution;
    @BindView(R.id.association_in_time)
    LinearLayout associationInTime;
    @BindView(R.id.solution_set)
    LinearLayout llSolution;
    /**
     * Rows shown by the solution adapter. This same instance is cleared and refilled on each
     * classification, then handed to setNewData.
     */
    private List<DevicejytRemoteBean> solutions = new ArrayList<>();
    /**
     * Rows shown by the association adapter, reused the same way as solutions.
     */
    private List<DevicejytRemoteBean> associations = new ArrayList<>();

    private ItemControllerFertigationSettingAdapter solutionAdapter;
    /**
     * Association list adapter, built with type 1. SetAct's myType 1 refreshes this adapter.
     */
    ItemControllerFertigationSettingAdapter associationAdapter;

    /**
     * Every point from the last successful fetch, including points that belong to neither list. It
     * stays null until a fetch succeeds, and the association confirm handler does nothing while it
     * is null.
     */
    List<DevicejytRemoteBean> allData;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_fertigation_setting, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("参数设置");
        // Both adapters must exist before onInitData, because dataClassification and the click
        // handlers dereference them without creating them.
        initAssociationAdapter();
        initsolutionAdapter();
    }

    @Override
    protected void onInitData() {
        // before() runs ahead of the request, and both fetch callbacks call after() once the
        // request finishes.
        before();
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Sets up the association list. A status tap toggles the row, or a point linked to it by name,
     * between 0 and 1. A value tap lets the user type a new numeric value.
     */
    private void initAssociationAdapter() {
        rlAssociation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        associationAdapter = new ItemControllerFertigationSettingAdapter(1);
        rlAssociation.setAdapter(associationAdapter);
        associationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int i) {
                // The handler does anything only when AppUtils.isFastDoubleClick() returns true.
                // Otherwise the tap is ignored.
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        // Status tap asks for confirmation before any write. Only the button wired
                        // through setNegativeButton ("确定") sends requests.
                        case R.id.tv_status:
                            CustomDialog.Builder builder1 = new CustomDialog.Builder(FertigationSettingActivity.this);
                            builder1.setTitle("提示");
                            builder1.setMessage("是否关联");
                            builder1.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Guards against taps made before the first successful fetch,
                                    // when allData is still null.
                                    if (associationAdapter != null && allData != null) {
                                        dialog.dismiss();
                                        // These three names toggle the tapped row's own point. Any
                                        // nonzero value becomes 0 and 0 becomes 1, so a value of
                                        // 2.5 is sent as 0 and a value of 0 is sent as 1.
                                        if ("外管道泵开关".equals(associationAdapter.getItem(i).getName())) {
                                            Map<String, Object> map1 = new HashMap<>();
                                            map1.put("snNumber", sn);
                                            map1.put("id", associationAdapter.getItem(i).getId());
                                            map1.put("value", associationAdapter.getItem(i).getValue() == 0 ? 1 : 0);
                                            SetAct(map1, view, 1, associationAdapter.getItem(i), i, true);
                                        } else if ("搅拌关联循环".equals(associationAdapter.getItem(i).getName())) {
                                            Map<String, Object> map1 = new HashMap<>();
                                            map1.put("snNumber", sn);
                                            map1.put("id", associationAdapter.getItem(i).getId());
                                            map1.put("value", associationAdapter.getItem(i).getValue() == 0 ? 1 : 0);
                                            SetAct(map1, view, 1, associationAdapter.getItem(i), i, true);
                                        } else if ("管道泵手自".equals(associationAdapter.getItem(i).getName())) {
                                            Map<String, Object> map1 = new HashMap<>();
                                            map1.put("snNumber", sn);
                                            map1.put("id", associationAdapter.getItem(i).getId());
                                            map1.put("value", associationAdapter.getItem(i).getValue() == 0 ? 1 : 0);
                                            SetAct(map1, view, 1, associationAdapter.getItem(i), i, true);
                                        }
                                        // toggle the linked entries of the chosen item
                                        Map<String, Object> map;
                                        // Scans all points for the partner of the tapped row,
                                        // which must carry the linked name and dataType 0. Every
                                        // match sends its own request. Rows not named in the chain
                                        // hit continue on each pass and send nothing here.
                                        for (int j = 0; j < allData.size(); j++) {
                                            if ("搅拌定时".equals(associationAdapter.getItem(i).getName())) {
                                                if ("搅拌关联定时".equals(allData.get(j).getName()) && allData.get(j).getDataType() == 0) {
                                                    map = new HashMap<>();
                                                    map.put("snNumber", sn);
                                                    map.put("id", allData.get(j).getId());
                                                    map.put("value", allData.get(j).getValue() == 0 ? 1 : 0);
                                                } else {
                                                    continue;
                                                }
                                            } else if ("循环定时".equals(associationAdapter.getItem(i).getName())) {
                                                if ("循环关联定时".equals(allData.get(j).getName()) && allData.get(j).getDataType() == 0) {
                                                    map = new HashMap<>();
                                                    map.put("snNumber", sn);
                                                    map.put("id", allData.get(j).getId());
                                                    map.put("value", allData.get(j).getValue() == 0 ? 1 : 0);
                                                } else {
                                                    continue;
                                                }
                                            } else if ("循环间歇".equals(associationAdapter.getItem(i).getName())) {
                                                // "循环间歇" and "循环定量" appear twice in the data. The
                                                // copy with dataType other than 0 is listed as the
                                                // row, and the copy with dataType 0 is the switch
                                                // toggled here.
                                                if ("循环间歇".equals(allData.get(j).getName()) && allData.get(j).getDataType() == 0) {
                                                    map = new HashMap<>();
                                                    map.put("snNumber", sn);
                                                    map.put("id", allData.get(j).getId());
                                                    map.put("value", allData.get(j).getValue() == 0 ? 1 : 0);
                                                } else {
                                                    continue;
                                                }
                                            } else if ("循环定量".equals(associationAdapter.getItem(i).getName())) {
                                                if ("循环定量".equals(allData.get(j).getName()) && allData.get(j).getDataType() == 0) {
                                                    map = new HashMap<>();
                                                    map.put("snNumber", sn);
                                                    map.put("id", allData.get(j).getId());
                                                    map.put("value", allData.get(j).getValue() == 0 ? 1 : 0);
                                                } else {
                                                    continue;
                                                }
                                            } else if ("液位下限".equals(associationAdapter.getItem(i).getName())) {
                                                // "液位下限" is the row, while the point toggled is a
                                                // different one, named "关联液位".
                                                if ("关联液位".equals(allData.get(j).getName()) && allData.get(j).getDataType() == 0) {
                                                    map = new HashMap<>();
                                                    map.put("snNumber", sn);
                                                    map.put("id", allData.get(j).getId());
                                                    map.put("value", allData.get(j).getValue() == 0 ? 1 : 0);
                                                } else {
                                                    continue;
                                                }
                                            } else {
                                                continue;
                                            }
                                            // Passes the linked point as the bean to update, but
                                            // the tapped row's view and index. On success, the
                                            // tapped row's background follows the linked point's
                                            // new value.
                                            SetAct(map, view, 1, allData.get(j), i, true);
                                        }
                                    }
                                }
                            });
                            builder1.create().show();
                            break;
                        // Value tap opens an input dialog. Submitting writes a numeric value for
                        // the tapped row's own point.
                        case R.id.tv_value:
                        case R.id.ll_value:
                            FertigationDialog.Builder builder = new FertigationDialog.Builder(FertigationSettingActivity.this);
                            builder.setTitle("提示")
                                    .setCloseButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCommitButton("修改", new FertigationDialog.Builder.OnMyClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, EditText et) {
                                            // Only the adapter is checked here, so a value edit
                                            // can be sent even before allData is loaded, as long
                                            // as the row exists.
                                            if (associationAdapter != null) {
                                                dialog.dismiss();
                                                Map<String, Object> map1 = new HashMap<>();
                                                map1.put("snNumber", sn);
                                                map1.put("id", associationAdapter.getItem(i).getId());
                                                // The entered text must parse as a double. Empty or
                                                // non-numeric text is rejected and nothing is sent.
                                                // Surrounding whitespace is trimmed first, so " 6.5 "
                                                // is sent as 6.5.
                                                try {
                                                    map1.put("value", Double.valueOf(et.getText().toString().trim()));
                                                } catch (NumberFormatException e) {
                                                    return;
                                                }
                                                // isButton false makes SetAct read the value back as
                                                // a Double and leave the view background alone.
                                                SetAct(map1, view, 1, associationAdapter.getItem(i), i, false);
                                            }
                                        }
                                    })
                                    .create()
                                    .show();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sets up the solution list with the same tap handling. Here only the flow-protection switch
     * can be toggled from its status.
     */
    private void initsolutionAdapter() {
        rlSolution.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Solution list adapter, built with type 2. SetAct's myType 2 refreshes this adapter.
        solutionAdapter = new ItemControllerFertigationSettingAdapter(2);
        rlSolution.setAdapter(solutionAdapter);
        solutionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int i) {
                if (AppUtils.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.tv_status:
                            CustomDialog.Builder builder1 = new CustomDialog.Builder(FertigationSettingActivity.this);
                            builder1.setTitle("提示");
                            // Unlike the association dialog, the message names the tapped point.
                            builder1.setMessage("是否关联：" + solutionAdapter.getItem(i).getName());
                            builder1.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming on any other row only dismisses the dialog and
                                    // sends nothing.
                                    if ("流量保护开关".equals(solutionAdapter.getItem(i).getName())) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("snNumber", sn);
                                        map.put("id", solutionAdapter.getItem(i).getId());
                                        // The stored value is a double, so the comparison with 0
                                        // decides the toggle. A value of 1.0 sends 0, and 0.0
                                        // sends 1.
                                        double value = solutionAdapter.getItem(i).getValue();
                                        map.put("value", value == 0 ? 1 : 0);
                                        SetAct(map, view, 2, solutionAdapter.getItem(i), i, true);
                                    }

                                }
                            });
                            builder1.create().show();
                            break;
                        case R.id.tv_value:
                        case R.id.ll_value:
                            FertigationDialog.Builder builder = new FertigationDialog.Builder(FertigationSettingActivity.this);
                            builder.setTitle("提示")
                                    .setCloseButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCommitButton("修改", new FertigationDialog.Builder.OnMyClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, EditText et) {
                                            if (solutionAdapter != null) {
                                                dialog.dismiss();
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("snNumber", sn);
                                                map.put("id", solutionAdapter.getItem(i).getId());
                                                // Same parsing rule as the association value edit:
                                                // the trimmed text must be a valid double, or the
                                                // request is skipped after the dialog has already
                                                // closed.
                                                try {
                                                    map.put("value", Double.valueOf(et.getText().toString().trim()));
                                                } catch (NumberFormatException e) {
                                                    return;
                                                }
                                                SetAct(map, view, 2, solutionAdapter.getItem(i), i, false);
                                            }
                                        }
                                    })
                                    .create()
                                    .show();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sorts the device points into the association list and the solution list by name.
     */
    private void dataClassification(List<DevicejytRemoteBean> t) {
        // The list reference is kept as is, so allData and the response data are the same list.
        allData = t;
        associations.clear();
        solutions.clear();
        // Each point lands in at most one list, following the order of the response. Names not
        // matched below stay only in allData.
        for (int i = 0; i < t.size(); i++) {
            if ("搅拌定时".equals(t.get(i).getName())) {
                associations.add(t.get(i));
            } else if ("搅拌关联循环".equals(t.get(i).getName())) {
                associations.add(t.get(i));
            } else if ("循环定时".equals(t.get(i).getName())) {
                associations.add(t.get(i));
            } else if ("循环间歇".equals(t.get(i).getName()) && t.get(i).getDataType() != 0) {
                associations.add(t.get(i));
            } else if ("循环定量".equals(t.get(i).getName()) && t.get(i).getDataType() != 0) {
                associations.add(t.get(i));
            } else if ("液位下限".equals(t.get(i).getName())) {
                associations.add(t.get(i));
            } else if ("外管道泵开关".equals(t.get(i).getName())) {
                associations.add(t.get(i));
            } else if ("管道泵手自".equals(t.get(i).getName())) {
                associations.add(t.get(i));
            } else if ("溶解氧高限".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("溶解氧低限".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("PH高限".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("PH低限".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("EC高限".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("EC低限".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("温度上限".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("温度下限".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("液位保持".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            } else if ("流量保护开关".equals(t.get(i).getName())) {
                solutions.add(t.get(i));
            }
        }

        // Both adapters receive the full point list together with their own subset.
        associationAdapter.setAllData(allData);
        associationAdapter.setNewData(associations);
        associationAdapter.notifyDataSetChanged();

        solutionAdapter.setAllData(allData);
        solutionAdapter.setNewData(solutions);
        solutionAdapter.notifyDataSetChanged();
    }


    private void getData() {
        // GET request whose path ends with the serial number. The request is tagged with this
        // activity, so OkGo can look it up or cancel it by that tag.
        OkGo.<BaseModel<List<DevicejytRemoteBean>>>get("https://api.device-cloud.example/" + ApiConstant.ACTION_GET_FBOXSPOTID + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<DevicejytRemoteBean>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<List<DevicejytRemoteBean>>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<DevicejytRemoteBean>>> response) {
                        // after() runs on this success path and in the error callback.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body() != null) {
                            // Only a successful body with data replaces the lists. On failure or
                            // empty data, the lists keep their previous contents.
                            if (response.body().success && response.body().data != null) {
                                dataClassification(response.body().data);
                            }
                        }
                    }

                });
    }

    /**
     * Posts one point change and, on success, mirrors it locally. myType chooses the adapter to
     * refresh (1 association, 2 solution), i is the row to redraw, and isButton tells whether the
     * value in map is a toggled Integer or a parsed Double.
     */
    final void SetAct(Map<String, Object> map, final View view, final int myType, final DevicejytRemoteBean itemBean, final int i, final boolean isButton) {
        // The map is sent as the JSON request body with snNumber, id and value.
        OkGo.<BaseModel<DevicesParticularsModel>>post("https://api.device-cloud.example/" + ApiConstant.ACTION_POST_FBOXSPOTSET)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<DevicesParticularsModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<DevicesParticularsModel>> response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<DevicesParticularsModel>> response) {
                        // The error callback is empty, so a failed write leaves the bean, the view
                        // and the list unchanged.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body() != null) {
                            if (response.body().success) {
                                // The bean is updated only after the server reports success, so
                                // the list never shows a value the server refused.
                                if (isButton) {
                                    // Toggle maps hold an autoboxed Integer from the value == 0 ?
                                    // 1 : 0 expression, which is why this cast matches what the
                                    // status handlers put in.
                                    int value = (Integer) map.get("value");
                                    itemBean.setValue((double) value);
                                    // A value of 0 shows the irrigator_us background, and any
                                    // other value shows irrigator_s.
                                    if (value == 0) {
                                        view.setBackgroundResource(R.drawable.irrigator_us);
                                    } else {
                                        view.setBackgroundResource(R.drawable.irrigator_s);
                                    }
                                } else {
                                    // Value edits put a Double from Double.valueOf into the map,
                                    // which matches this cast.
                                    Double value = (Double) map.get("value");
                                    itemBean.setValue(value);
                                }
                                // Any myType other than 1 or 2 updates the bean but redraws no
                                // row.
                                switch (myType) {
                                    case 1:
                                        associationAdapter.notifyItemChanged(i);
                                        break;
                                    case 2:
                                        solutionAdapter.notifyItemChanged(i);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.association_in_time, R.id.tv_expand_time, R.id.solution_set, R.id.tv_expand_solution})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.association_in_time:
            case R.id.tv_expand_time:
                // Tapping either the header or its label flips that list between visible and gone.
                // The label reads "收起" while the list is expanded and "展开" while it is collapsed.
                if (rlAssociation.getVisibility() == View.VISIBLE) {
                    tvExpandTime.setText("展开");
                    rlAssociation.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_exit));
                    rlAssociation.setVisibility(View.GONE);
                } else {
                    tvExpandTime.setText("收起");
                    rlAssociation.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_enter));
                    rlAssociation.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.solution_set:
            case R.id.tv_expand_solution:
                // The solution list folds and unfolds the same way, with its own label.
                if (rlSolution.getVisibility() == View.VISIBLE) {
                    tvExpandSolution.setText("展开");
                    rlSolution.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_exit));
                    rlSolution.setVisibility(View.GONE);
                } else {
                    tvExpandSolution.setText("收起");
                    rlSolution.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_enter));
                    rlSolution.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
