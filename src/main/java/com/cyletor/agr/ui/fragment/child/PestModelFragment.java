/*
 * Lets the user pick a planted plot and crop, then a pest model, and charts the model's curve for
 * that pair. Loading is a chain. getFarmData fetches the company's plantings and takes the first.
 * getPestData fetches pests for that crop name and takes the first. getCurveData then fetches the
 * curve for the planting id and pest id and draws it with CombinedChartMultipleYAxisUtils. The
 * pickers restart the chain from the chosen step, and landIndex and pestIndex record which entries
 * the current labels and curve belong to.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.github.mikephil.charting.charts.CombinedChart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AtCurveBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmCropBean;
import com.cyletor.agr.model.NameIdModel;
import com.cyletor.agr.util.CombinedChartMultipleYAxisUtils;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;

//病虫害预测模型
public class PestModelFragment extends BaseFragment {
    @BindView(R.id.line_chart1)
    CombinedChart lineChart1;
    /**
     * Created in onInitView around lineChart1; the curve callback uses it, so it must exist before
     * any curve response arrives.
     */
    private CombinedChartMultipleYAxisUtils combinedChart1;
    private View mView;
    @BindView(R.id.tv_farm_crop)
    TextView tvFarmCrop;
    @BindView(R.id.tv_pest)
    TextView tvPest;
    private ArrayList<FarmCropBean> farmCropData;
    /**
     * Built from farmCropData in the same order: label i describes planting i, so landIndex
     * indexes both.
     */
    private String[] plotNames;
    private int landIndex = 0;
    private ArrayList<NameIdModel> pestData;
    /**
     * Built from pestData in list order, so a picker index is valid for both; set to null when a
     * new crop is chosen until that crop's pests arrive.
     */
    private String[] pestNames;
    private int pestIndex = 0;
    @BindView(R.id.tv_development_tem)
    TextView tvDevelopmentTem;
    @BindView(R.id.tv_cumulative_tem)
    TextView tvCumulativeTem;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_pest_model, null);
        return mView;
    }

    @Override
    protected void onInitIntent() {

    }

    public static PestModelFragment newInstance() {
        Bundle args = new Bundle();
        PestModelFragment fragment = new PestModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        combinedChart1 = new CombinedChartMultipleYAxisUtils(getContext(), lineChart1);
    }

    @Override
    protected void onInitData() {
        before();
        getFarmData();
    }

    @OnClick({R.id.tv_farm_crop, R.id.tv_pest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_farm_crop:
                // The crop picker opens only once plot labels exist; otherwise both labels are
                // cleared.
                if (plotNames != null && plotNames.length > 0) {
                    PickUtil.selectSingleCondition(mContext, plotNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            landIndex = options1;
                            tvFarmCrop.setText(plotNames[options1]);
                            // Clearing pestNames keeps the pest picker from offering the previous
                            // crop's pests while the new list loads.
                            pestNames = null;
                            // For example, choosing option 2 sets landIndex to 2 and requests
                            // pests for planting 2's crop name; the pest callback then uses
                            // landIndex for the planting id.
                            getPestData(farmCropData.get(options1).getCropName());
                        }
                    });
                } else {
                    tvFarmCrop.setText("");
                    tvPest.setText("");
                    return;
                }

                break;
            case R.id.tv_pest:
                if (pestNames != null && pestNames.length > 0) {
                    PickUtil.selectSingleCondition(mContext, pestNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            pestIndex = options1;
                            tvPest.setText(pestNames[options1]);
                            // The planting id comes from landIndex, which is the crop last picked
                            // or the first one loaded.
                            getCurveData(farmCropData.get(landIndex).getId(), pestData.get(options1).getId());
                        }
                    });
                } else {
                    tvPest.setText("");
                    return;
                }

                break;
        }
    }

    /**
     * Passes three colors in the order yellow, base_40, red; the chart helper decides which series
     * each one styles.
     */
    public void refreshData(AtCurveBean data) {
        combinedChart1.showLineChart(data
                , getResources().getColor(R.color.yellow_F19D41),
                getResources().getColor(R.color.base_40),
                getResources().getColor(R.color.red));
    }

    private void getFarmData() {
        OkGo.<BaseModel<ArrayList<FarmCropBean>>>get("https://api.farm-cloud.example/" + ApiConstant.ACTION_GET_PLOT_PLANTINGPLAN_COMPANYPLANTINGCROPS + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<FarmCropBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FarmCropBean>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Only a body with success set replaces the plantings; otherwise the
                        // previous list and labels stay in place.
                        if (response.body().success) {
                            farmCropData = response.body().data;
                            getCropNames();
                            // The first entry is labelled and its pests requested, which matches
                            // landIndex's starting value of 0.
                            if (plotNames != null && plotNames.length > 0) {
                                tvFarmCrop.setText(plotNames[0]);
                            }
                            if (farmCropData.size() > 0) {
                                getPestData(farmCropData.get(0).getCropName());
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Builds one "plot/crop" label per planting, so plot A growing wheat gives "A/wheat"; with
     * null data it returns the previous array unchanged.
     */
    public String[] getCropNames() {
        if (farmCropData != null) {
            plotNames = new String[farmCropData.size()];
            for (int i = 0; i < farmCropData.size(); i++) {
                plotNames[i] = farmCropData.get(i).getPlotName() + "/" + farmCropData.get(i).getCropName();
            }
        }
        return plotNames;
    }

    private void getPestData(String cropName) {
        OkGo.<BaseModel<ArrayList<NameIdModel>>>get("https://api.farm-cloud.example/" + ApiConstant.ACTION_GET_KNOWLEDGE_INSECTMODEL_SELECTBYCROPNAME + cropName)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<NameIdModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<NameIdModel>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            pestData = response.body().data;
                            // Each new pest list restarts at its first entry, so the label and
                            // curve request below both use index 0.
                            pestIndex = 0;
                            getPastNames();
                            if (pestNames != null && pestNames.length > 0) {
                                tvPest.setText(pestNames[0]);
                                getCurveData(farmCropData.get(landIndex).getId(), pestData.get(pestIndex).getId());
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Maps each pest to its name in list order; null pestData leaves pestNames as it was.
     */
    public String[] getPastNames() {
        if (pestData != null) {
            pestNames = new String[pestData.size()];
            for (int i = 0; i < pestData.size(); i++) {
                pestNames[i] = pestData.get(i).getName();
            }
        }
        return pestNames;
    }

    private void getCurveData(int plantingId, int pestId) {
        // The path ends with plantingId/pestId, so planting 12 and pest 5 end it with "12/5".
        OkGo.<BaseModel<AtCurveBean>>get("https://api.farm-cloud.example/" + ApiConstant.ACTION_GET_PLOT_DISEASEINSECtMODEL_INSECTATCURVE_V2 + plantingId + "/" + pestId)
                .tag(this)
                .execute(new MyCallback<BaseModel<AtCurveBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<AtCurveBean>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            refreshData(response.body().data);
                            // Both labels are read from the chart helper after refreshData, so
                            // they describe the curve just drawn.
                            tvDevelopmentTem.setText(combinedChart1.getGrowStartingAt() + "");
                            tvCumulativeTem.setText(combinedChart1.getrMaxVal() + "");
                        } else {
                            // A response without success sends null to the chart and empties both
                            // labels, rather than keeping the previous pair's values.
                            refreshData(null);
                            tvDevelopmentTem.setText("");
                            tvCumulativeTem.setText("");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }
}
