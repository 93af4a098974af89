/*
 * A form where the user picks a plot, crop, base growth temperature and date range, then returns
 * them to the caller as the activity result. onInitData fetches the company's plots, and the first
 * plot prefills the form with a range from the start of the year to now. The plot picker, the crop
 * list screen (request 202) and the two date pickers each overwrite their fields. Submit checks
 * that all five fields are non-empty, puts them under the keys AccumulatedTemperatureActivity
 * reads, sets RESULT_OK and closes.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class AccumulatedTemperatureQueryActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_plot)
    TextView tvPlot;
    @BindView(R.id.tv_crop)
    TextView tvCrop;
    @BindView(R.id.tv_temperature)
    EditText tvTemperature;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.bt_submit)
    Button btSubmit;


    /**
     * The plots from getLandList; it is null until a successful response arrives, and the plot
     * picker refuses to open while it is null or empty.
     */
    private List<MyFarmLandListBean.RecordsBean> mPlot;

    /**
     * The crop returned by SelectCropListActivity; it is used only to fill the crop and
     * temperature fields.
     */
    private SelectCropBean selectCrop;
    /**
     * The currently chosen plot, set from the first record on load or from the picker; its id
     * becomes "landId" on submit.
     */
    private MyFarmLandListBean.RecordsBean recordsBean;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_accumulated_temperature_query, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("积温查询");
    }

    @Override
    protected void onInitData() {
        getLandList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick({R.id.tv_plot, R.id.tv_crop, R.id.tv_start_time, R.id.tv_end_time, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plot:
                if (mPlot != null && mPlot.size() > 0) {
                    PickUtil.selectSingleCondition(this, getPlotsNames(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 indexes mPlot directly, because getPlotsNames lists the
                            // names in mPlot order.
                            recordsBean = mPlot.get(options1);
                            tvPlot.setText(recordsBean.getName());
                            tvCrop.setText(MyTextUtils.isNull(recordsBean.getCropName()) ? "" : recordsBean.getCropName());
                            tvTemperature.setText(MyTextUtils.isNull(recordsBean.getInitGrowTemperature()) ? "" : recordsBean.getInitGrowTemperature());
                        }
                    });
                } else {
                    tos("没有地块信息,请确认是否拥有地块");
                }

                break;
            case R.id.tv_crop:
                Intent intent = new Intent(AccumulatedTemperatureQueryActivity.this, SelectCropListActivity.class);
                // Passes the plot's application type to the crop list. It falls back to 1 when no
                // plot is chosen or the type is 0; for example, a type of 3 passes 3, and a null
                // plot passes 1.
                intent.putExtra(IntentConstant.INTENT_APPLICATION_TYPE, recordsBean == null || recordsBean.getApplicationType()==0?1:recordsBean.getApplicationType());
                forward2(intent, 202);
                break;
            case R.id.tv_start_time:
                PickUtil.selectTime(this, false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is formatted with getOutTradeNo, matching the default
                        // range text.
                        tvStartTime.setText(DateUtil.getOutTradeNo(date.getTime()));
                    }
                });
                break;
            case R.id.tv_end_time:
                PickUtil.selectTime(this, false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndTime.setText(DateUtil.getOutTradeNo(date.getTime()));
                    }
                });
                break;
            case R.id.bt_submit:
                // landId comes from recordsBean, but the other four values are read from the
                // visible fields, so a temperature the user typed is what gets returned.
                if (dataCheck()) {
                    Intent i = new Intent();
                    i.putExtra("landId", recordsBean.getId());
                    i.putExtra("initGrowTemperature", tvTemperature.getText().toString().trim());
                    i.putExtra("cropName", tvCrop.getText().toString().trim());
                    i.putExtra("startTime", tvStartTime.getText().toString().trim());
                    i.putExtra("endTime", tvEndTime.getText().toString().trim());
                    // The result keys match those read under request code 202 in
                    // AccumulatedTemperatureActivity.onActivityResult.
                    setResult(RESULT_OK, i);
                    click2Back();
                }

                break;
        }
    }

    /**
     * Checks plot, crop, temperature, start and end in that order. The first empty field shows its
     * own message and returns false. Trimming means text made only of spaces counts as empty.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(tvPlot.getText().toString().trim())) {
            tos("请选择地块");
            return false;
        } else if (TextUtils.isEmpty(tvCrop.getText().toString().trim())) {
            tos("请选择作物");
            return false;
        } else if (TextUtils.isEmpty(tvTemperature.getText().toString().trim())) {
            tos("请输入温度");
            return false;
        } else if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            tos("请选择开始时间");
            return false;
        } else if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            tos("请选择完成时间");
            return false;
        }
        return true;
    }


    //获取地块列表
    void getLandList() {
        // before() is paired with after() in both callbacks.
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", getCompanyId());
        // Requests page 1 with 1000 rows, sorted by the "sort" column, so a single call covers up
        // to 1000 plots.
        params.put("current", 1);
        params.put("columns", new JSONArray().put("sort"));
        params.put("size", 1000);
        JSONObject jsonObject = new JSONObject(params);

        PostRequest<BaseModel<MyFarmLandListBean>> request = ((PostRequest)
                (OkGo.<BaseModel<MyFarmLandListBean>>post("https://api.agrocloud.example/" + ApiConstant.ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE)
                        .tag(this)));
        request.upJson(jsonObject).execute(new MyCallback<BaseModel<MyFarmLandListBean>>() {
            @Override
            public void onMyError(Response response) {
                after();
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(Response<BaseModel<MyFarmLandListBean>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                // On failure or null data, mPlot keeps its old value and the form stays as it was.
                if (response.body().success && response.body().data != null) {
                    mPlot = response.body().data.getRecords();
                    // a company without plots returns an empty list
                    if (mPlot != null && mPlot.size() > 0) {
                        recordsBean = response.body().data.getRecords().get(0);
                        setView();
                    }
                }
            }

        });

    }

    /**
     * Fills the form from recordsBean and resets the range to the start of the current year
     * through now.
     */
    private void setView() {
        tvPlot.setText(recordsBean.getName());
        tvCrop.setText(MyTextUtils.isNull(recordsBean.getCropName()) ? "" : recordsBean.getCropName());
        tvTemperature.setText(MyTextUtils.isNull(recordsBean.getInitGrowTemperature()) ? "" : recordsBean.getInitGrowTemperature());
        tvStartTime.setText(DateUtil.getOutTradeNo(DateUtil.getTimeOfYearStart()));
        tvEndTime.setText(DateUtil.getOutTradeNo(System.currentTimeMillis()));

    }

    /**
     * Returns plot names in mPlot order, or null while mPlot is null; the plot-click path checks
     * mPlot before calling it.
     */
    public String[] getPlotsNames() {
        String[] str = null;
        if (mPlot != null) {
            str = new String[mPlot.size()];
            for (int i = 0; i < mPlot.size(); i++) {
                str[i] = mPlot.get(i).getName();
            }
        }
        return str;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 202:
                    // The chosen crop overwrites both the crop name and the temperature, replacing
                    // values prefilled from the plot; the selected plot itself is unchanged.
                    selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                    tvCrop.setText(selectCrop.getCropName());
                    tvTemperature.setText(selectCrop.getInitGrowTemperature());
                    break;
            }
        }
    }
}
