/*
 * Draws one soil reading for a plot as a line chart: fragmentType picks the series, and the plot
 * id and the time settings from bus events complete the request path. Data loads the first time
 * the tab becomes visible, and again on each plot change or time-setting change. A change that
 * arrives while the tab is hidden sets isUpdate, and the reload waits for the next show.
 * radioCheck turns the type into its series code and calls getDataList, which fills the chart and
 * the unit label or shows a no-data text.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SuitableEnvironmentModel;
import com.cyletor.agr.util.LineChartUtils;
import com.cyletor.agr.view.MyLineChart;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoilParamsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.line_chart1)
    MyLineChart lineChart1;
    /**
     * Index of the series this tab shows: 0 soil temperature, 1 humidity, 2 EC, 3 pH, matching the
     * chart titles in getDataList.
     */
    private int fragmentType;
    private boolean isUpdate;
    private int landId;
    private boolean isVisibleToUser;
    private boolean isInit;
    @BindView(R.id.unit)
    TextView unit;
    /**
     * Time settings placed in the request path, 1 and 24 by default; ChangeChartTimeType replaces
     * both.
     */
    private int timeType = 1;
    private int timeNumber = 24;


    /**
     * Stores the plot id and series index in the arguments that onInitIntent and the first show
     * read.
     */
    public static SoilParamsFragment newInstance(int landId, int fragmentType) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putInt("fragmentType", fragmentType);
        SoilParamsFragment fragment = new SoilParamsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_planting_chart, null);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitIntent() {
        landId = getArguments().getInt("landId");
        fragmentType = getArguments().getInt("fragmentType");
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        // Stays visible until the first reply either draws the chart or replaces this text with
        // the no-data text.
        lineChart1.setNoDataText("数据加载中..");
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (!isInit) {
                KLog.e("加载 ", "setUserVisibleHint");
                isInit = true;
                // Rereads the arguments on first show. ChangeLand keeps their plot id current.
                landId = getArguments().getInt("landId");
                fragmentType = getArguments().getInt("fragmentType");
                radioCheck();
            } else {
                // Later shows reload only when a plot change or time change arrived while the tab
                // was hidden.
                if (isUpdate) {
                    isUpdate = false;
                    radioCheck();
                }
            }
        }
    }

    /**
     * Maps fragmentType to the series code for the path: 0 "st", 1 "sh", 2 "ec", 3 "ph". Any other
     * value returns without a request, so the chart keeps its loading text.
     */
    private void radioCheck() {
        String type = "";
        switch (fragmentType) {
            case 0:
                type = "st";
                break;
            case 1:
                type = "sh";
                break;
            case 2:
                type = "ec";
                break;
            case 3:
                type = "ph";
                break;
            default:
                return;
        }
        getDataList(type);
    }

    /***
     * 获取图表数据
     **/
    void getDataList(String type) {
        // Path segments in order are series code, timeType, timeNumber and plot id; with the
        // defaults, "ph" on plot 7 ends in "ph/1/24/7".
        GetRequest request = OkGo.<BaseModel<ArrayList<SuitableEnvironmentModel>>>get("https://api.farm-cloud.example/" +
                ApiConstant.ACTION_POST_LASTCURVESTATISTICS + type + "/" + timeType + "/" + timeNumber + "/" + landId);
        request.execute(new MyCallback<BaseModel<ArrayList<SuitableEnvironmentModel>>>() {

            @Override
            public void onMyError(Response<BaseModel<ArrayList<SuitableEnvironmentModel>>> response) {
                // On failure the chart drops its data and shows the no-data text.
                after();
                lineChart1.setData(null);
                lineChart1.setNoDataText("暂时没有数据");
                lineChart1.invalidate();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<SuitableEnvironmentModel>>> response) {
                KLog.e("11 " + response.body());
                // Only a successful reply with at least one point is drawn; a null or empty list
                // falls through to the no-data reset below.
                if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                    // A new helper is made for each reply, bound to the same chart view.
                    LineChartUtils lineChartUtils = new LineChartUtils(getContext(), lineChart1);
                    if (type.equals("st")) {
                        lineChartUtils.showLineChartSuitable((ArrayList<SuitableEnvironmentModel>) response.body().data,
                                "土壤温度",
                                getResources().getColor(R.color.base_blue_5D72FE),
                                getResources().getColor(R.color.yellow_80F76A39),
                                getResources().getColor(R.color.yellow_FEE89C), false);
                        // The unit label follows the series, and pH has no unit, so its label is
                        // emptied.
                        unit.setText("℃");
                    } else if (type.equals("sh")) {
                        lineChartUtils.showLineChartSuitable((ArrayList<SuitableEnvironmentModel>) response.body().data,
                                "土壤湿度",
                                getResources().getColor(R.color.base_blue_5D72FE),
                                getResources().getColor(R.color.yellow_80F76A39),
                                getResources().getColor(R.color.yellow_FEE89C), false);
                        unit.setText("%RH");
                    } else if (type.equals("ec")) {
                        lineChartUtils.showLineChartSuitable((ArrayList<SuitableEnvironmentModel>) response.body().data,
                                "土壤EC",
                                getResources().getColor(R.color.base_blue_5D72FE),
                                getResources().getColor(R.color.yellow_80F76A39),
                                getResources().getColor(R.color.yellow_FEE89C), false);
                        unit.setText("mS/cm");
                    } else if (type.equals("ph")) {
                        lineChartUtils.showLineChartSuitable((ArrayList<SuitableEnvironmentModel>) response.body().data,
                                "土壤PH",
                                getResources().getColor(R.color.base_blue_5D72FE),
                                getResources().getColor(R.color.yellow_80F76A39),
                                getResources().getColor(R.color.yellow_FEE89C), false);
                        unit.setText("");
                    }
                    // Returns so that the no-data reset below does not undo the chart just drawn.
                    return;
                }
                lineChart1.setData(null);
                lineChart1.setNoDataText("暂时没有数据");
                lineChart1.invalidate();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onInitIntent.
        EventBus.getDefault().unregister(this);
    }

    /***
     * 切换地块通知
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeLand(EventCenter.ChangeLand event) {
        int id = event.getLandId();
        // A repeated event for the same plot is ignored. While hidden, the new id is stored and a
        // reload is queued for the next show through isUpdate.
        if (landId != id) {
            landId = id;
            // A tab not shown yet reads its plot from the arguments on its first show.
            getArguments().putInt("landId", id);
            KLog.e("加载 ", "ChangeLand");
            isUpdate = true;
            // While shown, the chart reloads at once and the queued flag is dropped.
            if (isVisibleToUser) {
                isUpdate = false;
                radioCheck();
            }
        }
    }

    /***
     * 更改参数通知
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeChartTimeType(EventCenter.ChangeChartTimeType event) {
        // Each registered tab receives this event, so every series takes the new time settings
        // together.
        timeType = event.getTimeType();
        timeNumber = event.getTimeNumber();
        isUpdate = true;
        // Hidden tabs pick up the change on their next show through isUpdate.
        if (isVisibleToUser) {
            isUpdate = false;
            radioCheck();
        }
    }
}
