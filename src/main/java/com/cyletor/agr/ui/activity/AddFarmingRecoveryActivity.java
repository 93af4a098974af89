/*
 * Collects harvest records for one plot and one crop and submits them to the server. On data init
 * it loads the company's plots, picks the first one, then loads that plot's crops and picks the
 * first crop; the pickers can change either choice later. Rows live in a RecoveryAdapter; whenever
 * the adapter reports a change through onRecovery, the total weight and total income are
 * recomputed with BigDecimal and written into two text views. Submitting first validates the
 * choices and every row, then posts JSON whose totals are read back from those text views, so they
 * must already be current. On success the screen closes and a refresh event is posted on EventBus.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.RecoveryAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingCropBean;
import com.cyletor.agr.model.FarmingRecoveryBean;
import com.cyletor.agr.model.NameAndIdTabBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class AddFarmingRecoveryActivity extends BaseActivity implements RecoveryAdapter.RecoveryListener {
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_select_crop)
    TextView tvSelectCrop;
    @BindView(R.id.tv_select_land)
    TextView tvSelectLand;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.tv_add_recovery)
    TextView tvAddRecovery;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.tv_total_weight)
    TextView tvTotalWeight;
    @BindView(R.id.tv_gross_receipts)
    TextView tvGrossReceipts;
    /**
     * Holds the editable rows; its data list is both what the user edits and the "records" array
     * sent by commit.
     */
    private RecoveryAdapter mAdapter;
    /**
     * Replaced on every crop fetch and null before the first fetch or after an error; the crop
     * picker treats null or empty as "no planting information".
     */
    private List<FarmingCropBean> cropList;
    /**
     * Set from the plot fetch only when the response reports success, so it stays null after a
     * failed or unsuccessful request and the plot picker shows its warning.
     */
    private List<NameAndIdTabBean> landList;
    /**
     * Selected plot: set to the first plot after loading, then to any picker choice; a null name
     * blocks submission in beforeUpdate.
     */
    private String landName;
    private int landId;
    private String cropName;
    /**
     * 0 together with a null cropName and area 0 means no crop is selected; getCropList resets all
     * three together.
     */
    private int cropId;
    /**
     * Taken from the chosen crop's getTotalAreaVal and sent unchanged as "area" in commit.
     */
    private float area;

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_farming_recovery, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("采收记录");
        tvTitleBarRight.setText("添加");
        // initAdapter also seeds one blank row, so the list starts with a record to fill in.
        initAdapter();
    }

    /**
     * Called by RecoveryAdapter when a row changes, and directly after a row is removed, so the
     * totals always reflect the current rows.
     */
    @Override
    public void onRecovery() {
        setWeightAndReceipts();
    }

    @OnClick(R.id.tv_title_bar_left)
    public void closeBack() {
        click2Back();
    }

    @OnClick({R.id.tv_title_bar_right, R.id.tv_select_land, R.id.tv_add_recovery, R.id.bt_add_submit, R.id.tv_select_crop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                // The button set with setPositiveButton only dismisses; the one set with
                // setNegativeButton appends a blank row at the end index.
                CustomDialog mDialog = new CustomDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否添加采收记录?")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("添加", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                FarmingRecoveryBean bean = new FarmingRecoveryBean();
                                if (mAdapter != null) {
                                    mAdapter.addData(mAdapter.getData().size(), bean);
                                }
                            }
                        })
                        .create();
                mDialog.show();
                break;
            case R.id.tv_select_land:
                // getLand returns null for an empty list, so this check covers both a missing and
                // an empty plot list.
                if (landList != null && getLand(landList) != null) {
                    OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 indexes the getLand array, which has the same order as
                            // landList, so the index maps straight to the chosen plot.
                            landId = landList.get(options1).getId();
                            landName = landList.get(options1).getName();
                            tvSelectLand.setText(getLand(landList)[options1]);
                            // A new plot refetches its crops, which replaces or clears the current
                            // crop selection.
                            getCropList();
                        }
                    };
                    PickUtil.selectSingleCondition(this, getLand(landList), listener);
                } else {
                    tos("没有地块信息,请确认是否拥有地块");
                }
                break;
            case R.id.tv_add_recovery:
                // Unlike the title-bar action, this adds a row with no confirmation dialog.
                FarmingRecoveryBean recoveryBean = new FarmingRecoveryBean();
                mAdapter.addData(recoveryBean);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_add_submit:
                // beforeUpdate shows its own message when something is missing, so nothing more is
                // needed on failure.
                if (beforeUpdate()) {
                    CustomDialog mDialogUpdata = new CustomDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否提交数据?")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("提交", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    commit();
                                }
                            })
                            .create();
                    mDialogUpdata.show();
                }
                break;
            case R.id.tv_select_crop:
                if (cropList != null && getCrop(cropList) != null) {
                    OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The picker labels come from getCrop in cropList order, so options1
                            // selects the matching crop bean.
                            area = cropList.get(options1).getTotalAreaVal();
                            cropId = cropList.get(options1).getId();
                            cropName = cropList.get(options1).getCropName();
                            tvSelectCrop.setText(getCrop(cropList)[options1]);
                        }
                    };
                    PickUtil.selectSingleCondition(this, getCrop(cropList), listener);
                } else {
                    tos("没有种植信息,请确认是否添加种植作物");
                }
                break;
        }
    }

    @Override
    protected void onInitData() {
        // Starts the load chain: plots first, then the first plot's crops.
        getLandData();
    }

    private void initAdapter() {
        rvProperty.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RecoveryAdapter();
        // Registers this activity as the RecoveryListener so row edits reach onRecovery.
        mAdapter.setRecoveryListener(this);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvProperty.setAdapter(mAdapter);
        FarmingRecoveryBean recoveryBean = new FarmingRecoveryBean();
        mAdapter.addData(recoveryBean);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The picked date is stored as epoch milliseconds on the clicked row and only
                    // that row is redrawn; time does not enter the totals, so no recompute is
                    // needed.
                    case R.id.tv_harvest_time:
                        PickUtil.selectTime(AddFarmingRecoveryActivity.this, false, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mAdapter.getItem(position).setRecoveryTime(date.getTime());
                                mAdapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case R.id.tv_remove:
                        CustomDialog mDialogRemove = new CustomDialog.Builder(AddFarmingRecoveryActivity.this)
                                .setTitle("提示")
                                .setMessage("是否删除?")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Removal goes through the adapter, then the totals are
                                        // recomputed explicitly so the deleted row's weight and
                                        // income disappear from them.
                                        mAdapter.remove(position);
                                        onRecovery();
                                    }
                                })
                                .create();
                        mDialogRemove.show();
                        break;
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the company's plots; before() is paired with after() on both the error and success
     * paths.
     */
    private void getLandData() {
        before();
        OkGo.<BaseModel<List<NameAndIdTabBean>>>get("https://api.agrisample.example/"
                        + ApiConstant.ACTION_GET_ALLSIMPLEPLOTPAGE
                        + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<NameAndIdTabBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<NameAndIdTabBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only a success flag leads to changes; a body with success false leaves
                        // landList and the selection untouched.
                        if (response.body().success) {
                            landList = response.body().data;
                            if (landList != null && landList.size() > 0) {
                                // Auto-selects the first plot so the user can submit without
                                // opening the picker, and chains the crop fetch for it.
                                landId = landList.get(0).getId();
                                landName = landList.get(0).getName();
                                tvSelectLand.setText(landName);
                                getCropList();
                            } else {
                                // An empty list only clears the label; landName stays as it was,
                                // which is null on first load and then blocks submission.
                                tvSelectLand.setText("");
                            }
                        }
                    }

                });
    }

    /**
     * Returns plot names in list order for the picker, or null when the list is null or empty so
     * callers can test for "nothing to pick".
     */
    private String[] getLand(List<NameAndIdTabBean> nameAndIdTabBeans) {
        String[] str = null;
        if (nameAndIdTabBeans != null && nameAndIdTabBeans.size() > 0) {
            str = new String[nameAndIdTabBeans.size()];
            for (int i = 0; i < nameAndIdTabBeans.size(); i++) {
                str[i] = nameAndIdTabBeans.get(i).getName();
            }
        }
        return str;
    }

    /**
     * Loads the crops planned on the current landId; it relies on landId having been set before
     * the call.
     */
    private void getCropList() {
        OkGo.<BaseModel<List<FarmingCropBean>>>get("https://api.agrisample.example/"
                + ApiConstant.ACTION_GET_PLANTINGPLANCROPINFOSBYPLOTID
                + landId)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<FarmingCropBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On error every crop field is cleared so a crop from the previous plot
                        // cannot be submitted with the new plot.
                        tvSelectCrop.setText("");
                        cropList = null;
                        cropName = null;
                        cropId = 0;
                        area = 0;
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<FarmingCropBean>>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Clears the old label before the new list is applied, so a stale crop
                            // name is never shown next to the new plot.
                            tvSelectCrop.setText("");
                            cropList = null;
                            cropList = response.body().data;
                            if (cropList != null && cropList.size() > 0) {
                                area = cropList.get(0).getTotalAreaVal();
                                cropId = cropList.get(0).getId();
                                cropName = cropList.get(0).getCropName();
                                tvSelectCrop.setText(cropName);
                            } else {
                                // No crops on this plot: cropName becomes null, which makes
                                // beforeUpdate refuse to submit.
                                cropName = null;
                                cropId = 0;
                                area = 0;
                                tvSelectCrop.setText("");
                            }
                        }
                    }

                });
    }

    /**
     * Builds picker labels as crop name, a dash, then plant name, e.g. crop "Wheat" with plant "A"
     * gives "Wheat-A"; returns null for a null or empty list.
     */
    private String[] getCrop(List<FarmingCropBean> nameAndIdTabBeans) {
        String[] str = null;
        if (nameAndIdTabBeans != null && nameAndIdTabBeans.size() > 0) {
            str = new String[nameAndIdTabBeans.size()];
            for (int i = 0; i < nameAndIdTabBeans.size(); i++) {
                str[i] = nameAndIdTabBeans.get(i).getCropName() + "-" + nameAndIdTabBeans.get(i).getPlantName();
            }
        }
        return str;
    }

    /**
     * Checks in order plot, crop, non-empty row list, then each row in turn for weight, time and
     * price; only the first problem is shown, with a 1-based row number, e.g. the third row
     * lacking a price gives "记录 - 3 出售单价未输入数据". A lone "." counts as no input.
     */
    private boolean beforeUpdate() {
        String str;
        if (MyTextUtils.isNull(landName)) {
            str = "没有选择地块";
        } else if (MyTextUtils.isNull(cropName)) {
            str = "没有选择作物";
        } else if (mAdapter == null || mAdapter.getData().isEmpty()) {
            str = "采收记录不能为空";
        } else {
            // Always true here, since the branch above already handled a null adapter.
            if (mAdapter != null) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {

                    FarmingRecoveryBean recoveryBean = mAdapter.getItem(i);
                    String erroStr = null;
                    if (MyTextUtils.isNull(recoveryBean.getWeight()) || ".".equals(recoveryBean.getWeight())) {
                        erroStr = "采收重量未输入数据";
                    } else if (recoveryBean.getRecoveryTime() == null) {
                        erroStr = "没有选择操作时间";
                    } else if (MyTextUtils.isNull(recoveryBean.getSellingPrice()) || ".".equals(recoveryBean.getSellingPrice())) {
                        erroStr = "出售单价未输入数据";
                    }

                    if (erroStr != null) {
                        str = "记录 - " + (i + 1) + " " + erroStr;
                        tos(str);
                        return false;
                    }
                }

            }
            // Reached only when every row passed all three checks.
            return true;
        }
        tos(str);
        return false;
    }

    /**
     * The totals are copied from the on-screen text rather than recomputed, so they match what the
     * user saw.
     */
    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("area", area);
        map.put("cropName", cropName);
        map.put("plotId", landId);
        map.put("plantingPlanId", cropId);
        map.put("recoveryNum", mAdapter.getData().size());
        map.put("totalIncome", tvGrossReceipts.getText().toString().trim());
        map.put("totalWeight", tvTotalWeight.getText().toString().trim());
        // The row beans are serialized by Gson with the rest of the map, so their field names
        // become the JSON keys of each record.
        map.put("records", mAdapter.getData());
        OkGo.<BaseModel<String>>post("https://api.agrisample.example/"
                + ApiConstant.ACTION_POST_RECOVERY_INSERT)
                .tag(this)
                .upJson(new GsonBuilder().disableHtmlEscaping().create().toJson(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        tos("提交失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("提交成功");
                            // The screen closes first, then the event tells listeners to reload
                            // their lists.
                            closeBack();
                            EventBus.getDefault().post(new EventCenter.RefreshChange(true));
                        }
                    }

                });
    }

    /**
     * Empty or "." fields count as zero; any other text is parsed with new BigDecimal(String),
     * which throws NumberFormatException on non-numeric input. Each row adds weight×price to
     * income, and rounding to two places happens only once on the sums. Example: rows (2.5, 3.3)
     * and (1.25, 4) give weight 3.75 and income 8.25 + 5.00 = 13.25.
     */
    private void setWeightAndReceipts() {
        if (mAdapter != null) {
            BigDecimal weight = new BigDecimal("0.00");
            BigDecimal gross = new BigDecimal("0.00");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                BigDecimal weightDB;
                BigDecimal priceDB;
                if (MyTextUtils.isNull(mAdapter.getItem(i).getWeight()) || ".".equals(mAdapter.getItem(i).getWeight())) {
                    weightDB = new BigDecimal("0.00");
                } else {
                    weightDB = new BigDecimal(mAdapter.getItem(i).getWeight());
                }
                if (MyTextUtils.isNull(mAdapter.getItem(i).getSellingPrice()) || ".".equals(mAdapter.getItem(i).getSellingPrice())) {
                    priceDB = new BigDecimal("0.00");
                } else {
                    priceDB = new BigDecimal(mAdapter.getItem(i).getSellingPrice());
                }
                weight = weight.add(weightDB);
                gross = gross.add(weightDB.multiply(priceDB));
            }
            // setScale(2, HALF_UP) rounds a value such as 1.005 up to 1.01 and pads 3 to 3.00, so
            // both labels always show two decimals.
            tvTotalWeight.setText((weight.setScale(2, RoundingMode.HALF_UP)) + "");
            tvGrossReceipts.setText((gross.setScale(2, RoundingMode.HALF_UP)) + "");
        } else {
            // Only reached if called before initAdapter has created the adapter.
            tvTotalWeight.setText("0.00");
            tvGrossReceipts.setText("0.00");
        }
    }
}
