/*
 * Shows one climate metric for one land as a line chart, picking the metric from the fragmentType
 * argument (0 to 3). The first load waits until the page first becomes visible through
 * setUserVisibleHint. After that, EventBus ChangeLand and ChangeChartTimeType events trigger
 * reloads: a visible page reloads at once and a hidden one waits for its next show. Each load
 * builds a GET path from the metric code, timeType, timeNumber and landId. A non-empty successful
 * reply is drawn through LineChartUtils with a title and unit label; an error or empty reply
 * clears the chart to its no-data text. The fragment registers with EventBus during intent setup
 * and unregisters in onDestroy.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

public class ClimateParamsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.line_chart1)
    MyLineChart lineChart1;
    /**
     * Last value passed to setUserVisibleHint; the two event handlers read it to choose between
     * loading now and deferring through isUpdate.
     */
    private boolean isVisibleToUser;
    /**
     * Becomes true on the first visible call, so only that call loads unconditionally.
     */
    private boolean isInit;
    /**
     * Taken from the arguments and replaced by ChangeLand events; it is the last path segment of
     * each request.
     */
    private int landId;
    private int fragmentType;
    /**
     * Set by a land or time-range change. When set, the next setUserVisibleHint(true) reloads once and
     * then clears it.
     */
    private boolean isUpdate;
    /**
     * These default to 1 and 24 until a ChangeChartTimeType event replaces them, and they form the
     * two path segments before landId.
     */
    private int timeType=1;
    private int timeNumber=24;

    /**
     * Both values go into the arguments bundle, so onInitIntent and the first visible call can
     * read them back.
     */
    public static ClimateParamsFragment newInstance(int landId,int type) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putInt("fragmentType", type);
        ClimateParamsFragment fragment = new ClimateParamsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this.getContext(), R.layout.fragment_planting_chart, null);
    }

    @Override
    protected void onInitIntent() {
        landId = getArguments().getInt("landId");
        fragmentType = getArguments().getInt("fragmentType");
        // The guard stops a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onInitView() {

        lineChart1.setNoDataText("数据加载中..");
    }

    @Override
    protected void onInitData() {

    }

    /**
     * The first visible call always loads. Later visible calls load only when a land or time-range
     * change is pending.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUsers) {
        super.setUserVisibleHint(isVisibleToUsers);
        this.isVisibleToUser = isVisibleToUsers;
        if (isVisibleToUsers) {
            if (!isInit) {
                isInit = true;
                // The arguments are read again because ChangeLand may have written a newer landId
                // into them before this first show.
                landId = getArguments().getInt("landId");
                fragmentType = getArguments().getInt("fragmentType");
                radioCheck();
            } else {
                if (isUpdate) {
                    isUpdate = false;
                    radioCheck();
                }
            }
        }
    }

    /**
     * Maps fragmentType to the metric code sent in the path, for example 2 gives "co2"; any other
     * type returns without a request.
     */
    private void radioCheck() {
        String str;
        switch (fragmentType) {
            case 0:
                str = "at";
                break;
            case 1:
                str = "ah";
                break;
            case 2:
                str = "co2";
                break;
            case 3:
                str = "lx";
                break;
            default:
                return;
        }
        getDataList(str);
    }

    void getDataList(final String type) {
        // Example: with type "at", timeType 1, timeNumber 24 and landId 7, the request path is the
        // action constant followed by "at/1/24/7".
        OkGo.get("https://api.agr.example/" + ApiConstant.ACTION_POST_LASTCURVESTATISTICS + type + "/" + timeType + "/" + timeNumber + "/" + landId).execute(new MyCallback<BaseModel<ArrayList<SuitableEnvironmentModel>>>() {
            @Override
            public void onMyError(Response<BaseModel<ArrayList<SuitableEnvironmentModel>>> response) {
                after();
                // Clearing the data first lets the chart show the no-data text, and invalidate
                // redraws it.
                lineChart1.setData(null);
                lineChart1.setNoDataText("暂时没有数据");
                lineChart1.invalidate();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<SuitableEnvironmentModel>>> response) {
                KLog.e("11" + response.body() + "");
                // A reply counts as usable only when its success flag is set and its list is
                // non-null and non-empty; anything else falls to the same no-data state as an
                // error.
                if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                    LineChartUtils utils = new LineChartUtils(getContext(), lineChart1);
                    // All four branches pass the same three colours and false, and differ only in
                    // the chart title and the unit label.
                    if (type.equals("at")) {
                        utils.showLineChartSuitable(response.body().data, "空气温度", getResources().getColor(R.color.base_blue_5D72FE), getResources().getColor(R.color.yellow_80F76A39), getResources().getColor(R.color.yellow_FEE89C), false);
                        unit.setText("℃");
                    } else if (type.equals("ah")) {
                        utils.showLineChartSuitable(response.body().data, "空气湿度", getResources().getColor(R.color.base_blue_5D72FE), getResources().getColor(R.color.yellow_80F76A39), getResources().getColor(R.color.yellow_FEE89C), false);
                        unit.setText("%RH");
                    } else if (type.equals("co2")) {
                        utils.showLineChartSuitable(response.body().data, "二氧化碳浓度", getResources().getColor(R.color.base_blue_5D72FE), getResources().getColor(R.color.yellow_80F76A39), getResources().getColor(R.color.yellow_FEE89C), false);
                        unit.setText("PPM");
                    } else if (type.equals("lx")) {
                        utils.showLineChartSuitable(response.body().data, "光照强度", getResources().getColor(R.color.base_blue_5D72FE), getResources().getColor(R.color.yellow_80F76A39), getResources().getColor(R.color.yellow_FEE89C), false);
                        unit.setText("lUX");
                    }
                } else {
                    lineChart1.setData(null);
                    lineChart1.setNoDataText("暂时没有数据");
                    lineChart1.invalidate();
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitIntent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only when the land id really changes. A visible page reloads now; a hidden one defers
     * the reload through isUpdate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeLand(EventCenter.ChangeLand land) {
        // An event with the same id is ignored, so a repeated selection does not fetch again.
        if (this.landId != land.getLandId()) {
            this.landId = land.getLandId();
            // A page not shown yet reads its land from the arguments on its first show.
            getArguments().putInt("landId", landId);
            isUpdate = true;
            if (isVisibleToUser) {
                isUpdate = false;
                radioCheck();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeChartTimeType(EventCenter.ChangeChartTimeType type) {

            // Unlike ChangeLand, this handler takes the new range and reloads even when the values
            // have not changed.
            timeType = type.getTimeType();
            timeNumber = type.getTimeNumber();
            isUpdate = true;
            if (isVisibleToUser) {
                isUpdate = false;
                radioCheck();
            }

    }
}
