/*
 * Shows a price trend chart for one variety chosen from a list passed in the intent. onInitIntent
 * reads that list and drops its first entry. onInitData then fills the variety spinner from the
 * remaining names and loads prices for the first one, so it relies on crossesModels having been
 * set by onInitIntent. Every spinner pick calls getPrice again. On success, setView builds a new
 * chart with createData and createSurface and swaps it into the chart container. A failed request
 * hides and empties the container.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MarketListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CrossesModel;
import com.cyletor.agr.model.MarketModel;
import com.cyletor.agr.model.SurfaceDataModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.EnvironmentMonitorSurfaceView;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class MarketChartActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.varieties_spinner)
    NiceSpinner varietiesSpinner;
    @BindView(R.id.area_spinner)
    NiceSpinner areaSpinner;
    @BindView(R.id.chart)
    LinearLayout chart;

    private View mView;

    // 每页展示数量
    private final int PAGE_SIZE = 10;

    private MarketListAdapter mAdapter;

    // 当前页
    private int mIndex = 1;
    private List<CrossesModel> crossesModels = new LinkedList<>();
    private List<String> crossesStrings = new LinkedList<>();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_market_chart, null);
    }

    @Override
    protected void onInitIntent() {
        crossesModels = getIntent().getParcelableArrayListExtra("crossList");
        // The first entry is dropped before the spinner is filled, so it never appears as a
        // choice; spinner position 0 is the second element of the intent's list.
        crossesModels.remove(0);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("价格趋势");

    }

    @Override
    protected void onInitData() {
        // The area spinner only ever holds this one entry, and its click listener does nothing.
        areaStrings.add("全国");

        // The names are added in the same order as crossesModels, so a spinner position can index
        // crossesModels directly in the click listener.
        for (int i = 0; i < crossesModels.size(); i++) {
            crossesStrings.add(crossesModels.get(i).getChineseName());
        }
        initSpinner();
        initSpinner1();
        // Loads the first remaining variety on open, which needs the intent list to have had at
        // least two entries.
        getPrice(crossesModels.get(0).getId());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 初始化 spinner
     */
    private void initSpinner() {
        varietiesSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        varietiesSpinner.attachDataSource(crossesStrings);
        varietiesSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                //当前选中的item
                getPrice(crossesModels.get(i).getId());
            }
        });
    }

    private List<String> areaStrings = new LinkedList<>();

    /**
     * 初始化 spinner
     */
    private void initSpinner1() {
        areaSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        areaSpinner.attachDataSource(areaStrings);
        areaSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Requests the price trend of one variety id over a window from getDateBefore(now, 15) to
     * getDateAfter(now, 1), both formatted by DateUtil.getTime. The before() call is matched by
     * after() in both callbacks.
     */
    private void getPrice(String varieties) {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("beginDate", DateUtil.getTime(DateUtil.getDateBefore(new Date(), 15)));
        map.put("endDate", DateUtil.getTime(DateUtil.getDateAfter(new Date(), 1)));
        map.put("varieties", varieties);
        // tag(this) marks the request with this activity, which OkGo can use to cancel requests by
        // tag.
        OkGo.<BaseModel<List<MarketModel>>>post(BASE_URL + UrlConstant.ACTION_GETPRICETRENDS).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<List<MarketModel>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<MarketModel>>> response) {
                after();
                KLog.e("11" + response.body());
                // When success is false the chart is hidden and its views removed, so the previous
                // variety's chart does not stay on screen.
                if (response.body().success) {
                    setView(response.body().result);
                } else {
                    tos(getString(R.string.nodata));
                    chart.setVisibility(View.GONE);
                    chart.removeAllViews();
                }
            }

            @Override
            public void onMyError(Response response) {
                tos(getString(R.string.nodata));
                chart.setVisibility(View.GONE);
                chart.removeAllViews();
                after();
            }

        });

    }



    /**
     * Hides the chart first; a null or empty list returns here and leaves it hidden. Otherwise
     * both runnables go to the current thread's looper with the same 100 ms delay, so they run in
     * the order posted. The new surface is added before the container is made visible.
     */
    private void setView(final List<MarketModel> marketModels) {
        chart.setVisibility(View.GONE);
        if (marketModels == null) {
            return;
        }

        if (marketModels.size() == 0) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The old surface is removed before the new one is added, so the container only
                // ever holds one chart.
                chart.removeAllViews();
                Temp temp = createData(marketModels);
                chart.addView(createSurface(temp));
            }
        }, 100);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                chart.setVisibility(View.VISIBLE);
            }
        }, 100);


    }

    /**
     * 创建表单
     */
    private EnvironmentMonitorSurfaceView createSurface(Temp temp) {
        // The chart's size is derived from the screen: full screen width and two thirds of the
        // screen height, so a 1920 px tall screen gives 1280 px. The bounds come from createData,
        // and TRANSPARENT gives the surface an alpha channel. Drawing waits for the
        // surface-created callback, since a SurfaceView cannot be drawn before its surface exists.
        final EnvironmentMonitorSurfaceView mySurface = new EnvironmentMonitorSurfaceView(this);

        mySurface.setTitle("");

        mySurface.setSurfaceLayout(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this) * 2 / 3);
        mySurface.setMaxMinData(temp.max, temp.min);
        mySurface.setData(temp.dataModels);
        mySurface.setModel(1);
        mySurface.setWidth_step(160);
        mySurface.setDoubleLine(true);
        mySurface.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mySurface.setSurfaceViewCreateListener(new EnvironmentMonitorSurfaceView.SurfaceViewCreateListener() {
            @Override
            public void onSurfaceCreate() {
                mySurface.back2start();
                mySurface.draw();
            }
        });

        return mySurface;
    }

    /**
     * 创建数据
     */
    private Temp createData(List<MarketModel> marketModels) {
        // Builds one SurfaceDataModel per record, holding the date, the general goods price as
        // value and the fine quality price as value2, kept as the raw strings. Both prices are
        // parsed only to track one shared min and max across the two series. min starts at
        // Float.MAX_VALUE; setView never passes an empty list, so at least one record always
        // replaces it.
        ArrayList<SurfaceDataModel> dataModels = new ArrayList<>();
        float max = 0;
        float min = Float.MAX_VALUE;
        for (int i = 0; i < marketModels.size(); i++) {
            SurfaceDataModel dataModel = new SurfaceDataModel();
            dataModel.setTime(marketModels.get(i).getPriceDate());
            dataModel.setValue(marketModels.get(i).getGeneralGoods());
            dataModel.setValue2(marketModels.get(i).getFineQuality());
            // A blank price stays 0 and still counts toward min and max. Non-blank text that is
            // not a number makes Float.parseFloat throw NumberFormatException.
            float value = 0, value_2 = 0;
            if (MyTextUtils.isNotNull(marketModels.get(i).getFineQuality())) {
                value_2 = Float.parseFloat(marketModels.get(i).getFineQuality());
            }
            if (MyTextUtils.isNotNull(marketModels.get(i).getGeneralGoods())) {
                value = Float.parseFloat(marketModels.get(i).getGeneralGoods());
            }
            if (value_2 < min) {
                min = value_2;
            }
            if (value < min) {
                min = value;
            }
            if (value_2 > max) {
                max = value_2;
            }
            if (value > max) {
                max = value;
            }
            dataModels.add(dataModel);
        }


        // Pads the bounds by 5 on each side and keeps min at 0 or above. Prices 12.5 and 20 give
        // min 7.5 and max 25. Prices 3 and 8 give min -2, raised to 0, and max 13.
        min = min - 5;
        if (min < 0) {
            min = 0;
        }
        max = max + 5;

        return new Temp(dataModels, max, min);


    }

    private int[] getMaxMin(List<MarketModel> marketModels) {
        if (marketModels == null || marketModels.size() == 0) {
            return new int[]{0, 0};
        }

        int max = 0;
        int min = 0;

        for (int i = 0; i < marketModels.size(); i++) {
            double value_2 = Double.parseDouble(marketModels.get(i).getFineQuality());
            double value = Double.parseDouble(marketModels.get(i).getGeneralGoods());
            if (value_2 < min) {
                min = (int) value_2;
            }
            if (value < min) {
                min = (int) value;
            }

            if (value_2 > max) {
                max = (int) value_2;
            }
            if (value > max) {
                max = (int) value;
            }
        }

        min = min - 5;

        if (min < 0) {
            min = 0;
        }

        max = max + 5;
        return new int[]{max, min};
    }

    private boolean first1 = true;
    private boolean first2 = true;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * Carries the point list and the padded bounds from createData to createSurface.
     */
    public class Temp {
        public ArrayList<SurfaceDataModel> dataModels;
        public float max;
        public float min;

        Temp(ArrayList<SurfaceDataModel> dataModels, float max, float min) {
            this.dataModels = dataModels;
            this.max = max;
            this.min = min;
        }
    }
}
