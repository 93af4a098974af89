/*
 * Shows a pest and disease model for one plot and crop by chaining three requests: the company's
 * plot/crop rows, then the pest names for the chosen crop, then a curve for that row, pest and day
 * count, drawn on a combined chart with two value ranges. The first time the page becomes visible
 * the chain starts once, and each successful step selects the first entry and fetches the next
 * level by itself. The three text views open single-choice pickers whose chosen positions,
 * landIndex and pestIndex, index straight into farmCropData and pestData. Those lists and the name
 * arrays built from them must therefore keep the same order.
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
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DiseaseCurveBean;
import com.cyletor.agr.model.FarmCropBean;
import com.cyletor.agr.model.NameIdModel;
import com.cyletor.agr.util.CombinedChartMultipleYAxisUtils;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 病虫害模型
 */
public class DiseaseModelFragment extends BaseFragment {

    @BindView(R.id.line_chart1)
    CombinedChart lineChart1;
    @BindView(R.id.tv_farm_crop)
    TextView tvFarmCrop;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_development_tem)
    TextView tvDevelopmentTem;
    @BindView(R.id.tv_cumulative_tem)
    TextView tvCumulativeTem;


    private View mView;
    /**
     * Set to true before the first load starts and never reset, so later visibility changes do not
     * request the data again.
     */
    private boolean isInit;
    /**
     * Created in onInitView; refreshData relies on it, so curve data must not arrive before the
     * view is initialised.
     */
    private CombinedChartMultipleYAxisUtils combinedChart1;
    /**
     * Position of the chosen row in farmCropData and plotNames. It stays 0 until the user picks a
     * plot, and the disease and period pickers, as well as the automatic curve load, all read it.
     */
    private int landIndex = 0;
    /**
     * Position of the chosen pest in pestData and diseaseNames. It is reset to 0 whenever a new
     * pest list arrives, so the period picker never uses a position from an older list.
     */
    private int pestIndex = 0;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_disease_model, null);
        return mView;
    }

    @Override
    protected void onInitIntent() {
    }

    /**
     * The Bundle stays empty, and onInitIntent reads nothing from it.
     */
    public static DiseaseModelFragment newInstance() {
        Bundle args = new Bundle();
        DiseaseModelFragment fragment = new DiseaseModelFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInitView() {
        //线柱混合图
        combinedChart1=new CombinedChartMultipleYAxisUtils(getContext(), lineChart1);
    }


    @Override
    protected void onInitData() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading waits until the page is both visible and not yet initialised.
        if (isVisibleToUser && !isInit) {
            isInit = true;
            before();
            getFarmData();//获取地块数据
        }
    }

    private String[] plotNames;//地块名称/作物名称
    private String[] diseaseNames;//病虫草名称
    private ArrayList<NameIdModel> pestData;//病虫草名称数据
    private ArrayList<FarmCropBean> farmCropData;//地块作物数据
    /**
     * timeNames and timeType are parallel: picking position 1 shows "近15天" and sends 15 as the day
     * count.
     */
    private String[] timeNames = new String[]{"近7天", "近15天", "近30天"};//周期名称
    private int[] timeType = new int[]{7, 15, 30};//周期

    //页面数据显示
    public void refreshData(List<DiseaseCurveBean> data) {
        //line_chart1
        combinedChart1.showLineChart(data,getResources().getColor(R.color.yellow_F19D41),getResources().getColor(R.color.base_40));
    }

    /**
     * Each case opens its picker only when its name array has entries. Otherwise it blanks its own
     * label and the labels that depend on it.
     */
    @OnClick({R.id.tv_farm_crop, R.id.tv_disease,R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_farm_crop://地块作物
                if(plotNames !=null && plotNames.length>0) {
                    PickUtil.selectSingleCondition(mContext, plotNames
                            , new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                                    // landIndex must be set before the request, because the pest
                                    // list callback reads it to pick the row for the curve.
                                    landIndex = options1;
                                    tvFarmCrop.setText(plotNames[options1]);
                                    //获取病虫草数据
                                    diseaseNames = null;
                                    // The pest lookup is keyed by the row's crop name, not its id.
                                    getDiseaseData(farmCropData.get(options1).getCropName());
                                }
                            });
                }else {
                    tvFarmCrop.setText("");
                    tvDisease.setText("");
                    tvTime.setText("");
                }
                break;
            case R.id.tv_disease://病虫草名称
                // diseaseNames is null after a new plot is picked until its pest list loads, so
                // during that time this branch only clears the labels.
                if(diseaseNames !=null && diseaseNames.length>0) {
                    PickUtil.selectSingleCondition(mContext,  diseaseNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int option3, View v) {
                            pestIndex = options1;
                            tvDisease.setText(diseaseNames[options1]);
                            // Picking a pest resets the period to the first option, so the label
                            // and the requested 7 days agree.
                            tvTime.setText(timeNames[0]);
                            getCurveData(farmCropData.get(landIndex).getId(), pestData.get(options1).getId(), timeType[0]);//模型
                        }
                    });
                }else {
                    tvDisease.setText("");
                    tvTime.setText("");
                }
                break;
            case R.id.tv_time://周期
                // The period picker is gated on the pest list because its request also needs
                // pestIndex into pestData.
                if(diseaseNames !=null && diseaseNames.length>0) {
                    PickUtil.selectSingleCondition(mContext,  timeNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int option3, View v) {
                            tvTime.setText(timeNames[options1]);
                            // Only the day count changes here; the row and pest come from earlier
                            // picks.
                            getCurveData(farmCropData.get(landIndex).getId(), pestData.get(pestIndex).getId(), timeType[options1]);//模型
                        }
                    });
                }else {
                    tvTime.setText("");
                }
                break;
        }
    }

    /**
     * 获取地块和作物
     */
    private void getFarmData() {
        // The company id is appended straight onto the path.
        OkGo.<BaseModel<ArrayList<FarmCropBean>>>get("https://api.example/" + ApiConstant.ACTION_GET_PLOT_PLANTINGPLAN_COMPANYPLANTINGCROPS
                + getCompanyId())
                .tag(this)

                .execute(new MyCallback<BaseModel<ArrayList<FarmCropBean>>>() {

                    @Override
                    public void onMyError(Response<BaseModel<ArrayList<FarmCropBean>>> response) {
                        after();

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FarmCropBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // When success is false, nothing on screen changes and the lists keep
                        // their previous contents.
                        if (response.body().success) {
                            farmCropData = response.body().data;
                            // Rebuilds plotNames in the same order as farmCropData, so picker
                            // position i maps to farmCropData.get(i).
                            getCropNames();
                            if(plotNames !=null && plotNames.length>0) {
                                tvFarmCrop.setText(plotNames[0]);
                            }
                            if(farmCropData.size()>0) {
                                // The first row's pests are loaded here while landIndex is still
                                // 0, so the selected label and the row used for the curve match.
                                getDiseaseData(farmCropData.get(0).getCropName());
                            }
                        }
                    }
                });
    }

    //获取地块作物名称
    public String[] getCropNames() {
        if (farmCropData != null) {
            plotNames = new String[farmCropData.size()];
            for (int i = 0; i < farmCropData.size(); i++) {
                plotNames[i] = farmCropData.get(i).getPlotName() + "/" + farmCropData.get(i).getCropName();
            }
        }

        return plotNames;
    }



    /**
     * 获取病虫草数据
     */
    private void getDiseaseData(String cropName) {
        // The crop name is appended to the path as it is.
        OkGo.<BaseModel<ArrayList<NameIdModel>>>get("https://api.example/" + ApiConstant.ACTION_GET_KNOWLEDGE_DISEASEMODEL_SELECTBYCROPNAME
                + cropName)
                .tag(this)

                .execute(new MyCallback<BaseModel<ArrayList<NameIdModel>>>() {

                    @Override
                    public void onMyError(Response<BaseModel<ArrayList<NameIdModel>>> response) {
                        after();

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<NameIdModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            pestData = response.body().data;
                            // An empty data list gives a zero-length diseaseNames, so the disease
                            // and period pickers only clear their labels.
                            getPastNames();
                            if(diseaseNames !=null && diseaseNames.length>0) {
                                // 新数据默认选中第一项
                                pestIndex = 0;
                                tvDisease.setText(diseaseNames[0]);
                                tvTime.setText(timeNames[0]);
                                // The period falls back to timeType[0], which matches the label
                                // set above.
                                getCurveData(farmCropData.get(landIndex).getId(), pestData.get(pestIndex).getId(), timeType[0]);//模型
                            }
                        }
                    }
                });
    }

    //获取病虫草名称
    public String[] getPastNames() {
        if (pestData != null) {
            diseaseNames = new String[pestData.size()];
            for (int i = 0; i < pestData.size(); i++) {
                diseaseNames[i] = pestData.get(i).getName();
            }
        }
        return diseaseNames;
    }

    /**
     * 获取环境曲线
     */
    private void getCurveData(int type, int pestDataId, int time) {
        // Path segments in order: planting plan id, pest id, day count, for example ".../1/12/15".
        OkGo.<BaseModel<List<DiseaseCurveBean>>>get("https://api.example/" + ApiConstant.ACTION_GET_PLOT_DISEASEINSECtMODEL_DISEASECURVE
                + type + "/" + pestDataId + "/" + time)
                .tag(this)

                .execute(new MyCallback<BaseModel<List<DiseaseCurveBean>>>() {

                    @Override
                    public void onMyError(Response<BaseModel<List<DiseaseCurveBean>>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<DiseaseCurveBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // On success the chart and the range labels come from the same list. On
                        // failure the chart is given null and both ranges are blanked.
                        if (response.body().success) {
                            refreshData(response.body().data);
                            setView(response.body().data);
                        } else {
                            refreshData(null);
                            tvDevelopmentTem.setText("");
                            tvCumulativeTem.setText("");
                        }
                    }
                });
    }

    /**
     * The first entry feeds tvDevelopmentTem and the value1 labels, and the second feeds
     * tvCumulativeTem and the value2 labels. Each range shows as "min~max", for example 18 and 26
     * give "18~26".
     */
    private void setView(List<DiseaseCurveBean> diseaseCurveBeans) {
        DiseaseCurveBean diseaseTemBean = diseaseCurveBeans.get(0);
        DiseaseCurveBean diseaseHumBean = diseaseCurveBeans.get(1);
        tvDevelopmentTem.setText(diseaseTemBean.getMinVal() + "~" + diseaseTemBean.getMaxVal());
        tvCumulativeTem.setText(diseaseHumBean.getMinVal() + "~" + diseaseHumBean.getMaxVal());

        //根据要素类型显示单位
        switch (diseaseTemBean.getElementKey()) {
            case "at"://气温（℃）
            case "st"://地温(℃)
                value1Unit1.setText("℃");
                value1Unit2.setText("℃");
                value1Name1.setText("易发病" + diseaseTemBean.getElementName());
                value1Name2.setText(diseaseTemBean.getElementName() + "℃");
                break;
            case "ah"://空气湿度(%)
                value1Unit1.setText("%");
                value1Unit2.setText("%");
                value1Name1.setText("易发病" + diseaseTemBean.getElementName());
                value1Name2.setText(diseaseTemBean.getElementName() + "%");
                break;

        }
        //根据要素类型显示单位
        switch (diseaseHumBean.getElementKey()) {
            case "at"://气温（℃）
            case "st"://地温(℃)
                value2Unit1.setText("℃");
                value2Unit2.setText("℃");
                value2Name1.setText("易发病" + diseaseHumBean.getElementName());
                value2Name2.setText(diseaseHumBean.getElementName() + "℃");
                break;
            case "ah"://空气湿度(%)
                value2Unit1.setText("%");
                value2Unit2.setText("%");
                value2Name1.setText("易发病" + diseaseHumBean.getElementName());
                value2Name2.setText(diseaseHumBean.getElementName() + "%");
                break;
        }
    }
    /**
     * These labels are filled only in setView and bound together with the fields above.
     */
    @BindView(R.id.value1_unit1)
    TextView value1Unit1;
    @BindView(R.id.value1_name1)
    TextView value1Name1;
    @BindView(R.id.value2_unit1)
    TextView value2Unit1;
    @BindView(R.id.value2_name1)
    TextView value2Name1;
    @BindView(R.id.value1_name2)
    TextView value1Name2;
    @BindView(R.id.value2_name2)
    TextView value2Name2;
    @BindView(R.id.value1_unit2)
    TextView value1Unit2;
    @BindView(R.id.value2_unit2)
    TextView value2Unit2;

}
