/*
 * Shows the latest readings of one device, looked up by the serial number passed in the intent,
 * and offers a control dialog from the title bar. Loading starts two requests without waiting on
 * either. getData fills the reading views through setView and runs again on each pull-to-refresh.
 * getInfoData builds tripartiteXinPuHuiUtil, the object that act's dialog relies on. That util is
 * shared state set from a network callback, so the dialog can open before it exists. Both requests
 * need sn, so the intent must be read before the data load starts.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.TripartiteActListener;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.ExtBean;
import com.cyletor.agr.model.TripartiteInfoBean;
import com.cyletor.agr.model.WeatherDataBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.TripartiteXinPuHuiUtil;
import com.cyletor.agr.view.TripartiteSettingDialog;

/**
 * Implements the refresh listener so that a pull-down on the bound refresh layout calls onRefresh
 * on this activity.
 */
@SuppressLint("NewApi")
public class WeatherDataActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;

    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.tv_weather_airpressure)
    TextView tvWeatherAirpressure;

    @BindView(R.id.tv_weather_a_hum)
    TextView tvWeatherAHum;

    @BindView(R.id.tv_weather_a_tem)
    TextView tvWeatherATem;

    @BindView(R.id.tv_weather_s_hum)
    TextView tvWeatherSHum;

    @BindView(R.id.tv_weather_s_tem)
    TextView tvWeatherSTem;

    @BindView(R.id.tv_weather_windspeed)
    TextView tvWeatherWindspeed;

    @BindView(R.id.tv_weather_lux)
    TextView tvWeatherLux;

    @BindView(R.id.tv_weather_winddirection)
    TextView tvWeatherWinddirection;

    @BindView(R.id.tv_weather_rainfall)
    TextView tvWeatherRainfall;

    @BindView(R.id.tv_weather_precipitation)
    TextView tvWeatherPrecipitation;

    @BindView(R.id.tv_weather_time)
    TextView tvWeatherTime;

    @BindView(R.id.srl_weather)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * type and id default to -1 when the intent lacks them, and name and sn are null when their
     * extras are absent.
     */
    private int type;
    private String name;
    private String sn;
    private int id;
    private WeatherDataBean data;

    /**
     * Assigned from a network callback, and only on success; a refresh does not rebuild it.
     */
    private TripartiteXinPuHuiUtil tripartiteXinPuHuiUtil;
    /**
     * A single instance is handed to both the control dialog and the util, so both work with the
     * same listener object.
     */
    private TripartiteActListener tripartiteActListener;

    @Override
    protected View addContentView() {
        // Inflated with a null root, so the returned view is not attached to any parent here.
        return View.inflate(this, R.layout.activity_weather_data, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        sn = getIntent().getStringExtra("sn");
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText("控制");
        // The left title-bar view shows the device name and also acts as the back button through
        // closeBack.
        tvTitleBarLeft.setText(name);
        // Sets the refresh spinner colour to RGB 47, 223, 189 and registers this activity, so a
        // pull-down calls onRefresh.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        tripartiteActListener = new TripartiteActListener();
    }

    @Override
    protected void onInitData() {
        // The two requests are issued one after the other without waiting, and each callback calls
        // after() on both success and error.
        before();
        getData();
        getInfoData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }


    @OnClick(R.id.tv_title_bar_right)
    void act() {

        // The dialog gets the shared listener; its commit button passes the chosen index and the
        // tapped button view on to the util.
        new TripartiteSettingDialog.Builder(WeatherDataActivity.this,tripartiteActListener).setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setCommitButton(new TripartiteSettingDialog.Builder.OnMyClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, TextView btnView) {
                // the util only exists once the device info request has succeeded
                if (tripartiteXinPuHuiUtil != null) {
                    tripartiteXinPuHuiUtil.setAct(i,btnView);
                }
            }
        }).create().show();
        // getDatall is called right after show and is skipped while the info request has not yet
        // succeeded.
        if (tripartiteXinPuHuiUtil != null) {
            tripartiteXinPuHuiUtil.getDatall();
        }
    }


    @Override
    public void onRefresh() {
        // Only the readings are reloaded; the device info request is not repeated, so the util is
        // not rebuilt on refresh.
        getData();


    }

    private void getData(){
        // The serial number is appended to the path, so a null sn becomes the text null in the
        // URL. Tagging the request with this activity groups it under the activity in OkGo.
        OkGo.<BaseModel<DeviceModel>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_DEVICE_DATA + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<DeviceModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                        after();
                        // Stops the refresh spinner whether or not the body reports success.
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11"  + response.body());
                        // Readings are shown only when the success flag is true and data is
                        // present; otherwise the views keep their previous text.
                        if (response.body().success && response.body().data!=null){

                            after();
                            DeviceModel model = response.body().data;

                            tvWeatherTime.setText("更新时间："+ DateUtil.getLongToStringTime(model.getLastUpdateTime()));
                            if (model != null) {
                                // The readings sit three levels down, in data, then ext, then
                                // data, and a null at any level leaves the views unchanged.
                                DeviceModel.DataBeanX data = model.getData();
                                if (data != null) {
                                    ExtBean ext = data.getExt();
                                    if (ext != null) {
                                        DataBean dataBean = ext.getData();
                                        if (dataBean != null) {
                                            setView(dataBean);
                                        }
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }



    /**
     * Each reading is shown as its string form, with the placeholder "- -" when the getter returns
     * null. For example, a null rain total shows "- -", while a value of 12.5 shows 12.5.
     */
    private void setView(DataBean data){
        if (data != null) {
            tvWeatherAirpressure.setText(data.getAp()!=null ? data.getAp()+"":"- -");
            tvWeatherLux.setText(data.getLx()!=null ? data.getLx()+"":"- -");

            tvWeatherAHum.setText(data.getAh()!=null ? data.getAh()+"":"- -");
            tvWeatherATem.setText(data.getAt()!=null ? data.getAt()+"":"- -");

            tvWeatherSHum.setText(data.getSh()!=null ? data.getSh()+"":"- -");
            tvWeatherSTem.setText(data.getSt()!=null ? data.getSt()+"":"- -");

            tvWeatherWindspeed.setText(data.getWs()!=null ? data.getWs()+"":"- -");
            tvWeatherWinddirection.setText(data.getWd()+"");

            tvWeatherRainfall.setText(data.getRf()!=null ? data.getRf()+"":"- -");
            tvWeatherPrecipitation.setText(data.getTrf()!=null ? data.getTrf()+"":"- -");

        }
    }


    /**
     * On success this creates the util that the control dialog depends on. On error only the
     * loading state ends, so the util stays null and the dialog's commit and fetch do nothing.
     */
    private void getInfoData() {
        OkGo.<BaseModel<TripartiteInfoBean>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_TRIPARTITE_INFOBYSN + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<TripartiteInfoBean>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<TripartiteInfoBean>> response) {
                        after();

                        KLog.e("11" + response.body());
                        if (response.body().success && response.body().data != null) {

                            // Built from the response's source code, the shared listener and this
                            // activity, and it replaces any instance built earlier.
                            tripartiteXinPuHuiUtil = new TripartiteXinPuHuiUtil(tripartiteActListener,response.body().data.getSourceCode(),WeatherDataActivity.this);

                        }
                    }
                });
    }


}
