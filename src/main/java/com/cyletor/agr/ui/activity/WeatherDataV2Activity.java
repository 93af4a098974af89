/*
 * Shows the readings of one device, identified by the "sn" intent extra, as key/value cells in a
 * two-column grid, refreshed by pull-down, and opens a control dialog from the right title button.
 * onInitData starts two requests tagged with the activity. getData posts for the device data,
 * walks its nested ext data and turns it into rows through DeviceTypeValueFactory. getInfoData
 * fetches tripartite info whose source code builds tripartiteXinPuHuiUtil, and act does nothing
 * until that has happened. Both callbacks of each request call after(), matching the before() made
 * ahead of them.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.TripartiteActListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WeatherDateAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseKeyValueBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.ExtBean;
import com.cyletor.agr.model.TripartiteInfoBean;
import com.cyletor.agr.model.WeatherDataBean;
import com.cyletor.agr.ui.config.factory.DeviceTypeValueFactory;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.TripartiteXinPuHuiUtil;
import com.cyletor.agr.view.TripartiteSettingDialog;

import java.util.List;

@SuppressLint("NewApi")
public class WeatherDataV2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_weather_time)
    TextView tvWeatherTime;
    @BindView(R.id.srl_weather)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_weather)
    RecyclerView mRecycler;
    private WeatherDataBean data;
    private int type;
    private String name;
    private String sn;
    private int id;
    private TripartiteActListener tripartiteActListener;
    /**
     * Stays null until getInfoData succeeds with data; act checks it before opening the dialog.
     */
    private TripartiteXinPuHuiUtil tripartiteXinPuHuiUtil;
    private WeatherDateAdapter weatherDateAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_v2_weather_data, null);
    }

    @Override
    protected void onInitIntent() {
        // Missing extras leave type and id at -1 and name and sn null; sn is concatenated into
        // both request URLs.
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        sn = getIntent().getStringExtra("sn");
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText("控制");
        tvTitleBarLeft.setText(name);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // The one listener instance is handed both to the settings dialog and to
        // tripartiteXinPuHuiUtil, which links the two.
        tripartiteActListener = new TripartiteActListener();
        initAdapter();

    }

    private void initAdapter() {
        // Two columns, so each BaseKeyValueBean returned by the factory fills one half-width cell.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        weatherDateAdapter = new WeatherDateAdapter();
        mRecycler.setAdapter(weatherDateAdapter);
    }



    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitData() {
        // The two requests run at the same time, so their callbacks may arrive in either order.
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
        // Returns silently while the info request has not yet succeeded, so early taps on the
        // title button do nothing.
        if (tripartiteXinPuHuiUtil == null) return;
        new TripartiteSettingDialog.Builder(this, this.tripartiteActListener)
                .setCloseButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCommitButton(new TripartiteSettingDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, TextView textView) {
                        // The commit button forwards the chosen index and the dialog's text view
                        // to tripartiteXinPuHuiUtil.
                        tripartiteXinPuHuiUtil.setAct(which, textView);
                    }
                }).create().show();
        // Runs on every tap that gets past the null check, right after the dialog is shown.
        tripartiteXinPuHuiUtil.getDatall();
    }

    @Override
    public void onRefresh() {
        getData();
    }
    private void getData() {
        // tag(this) groups the request under this activity so OkGo can cancel it by tag.
        PostRequest<BaseModel<DeviceModel>> request = OkGo.<BaseModel<DeviceModel>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_DATA + sn).tag(this);
        request.execute(new MyCallback<BaseModel<DeviceModel>>() {


            @Override
            public void onMyError(Response response) {
                after();
                // The spinner is stopped on the error path as well, or it would keep turning after
                // a failed refresh.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                after();
                swipeRefreshLayout.setRefreshing(false);
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success && response.body().data != null) {
                    after();
                    DeviceModel model = response.body().data;
                    // The last-update timestamp is formatted through DateUtil and shown with a
                    // fixed prefix label.
                    tvWeatherTime.setText("更新时间：" + DateUtil.getLongToStringTime(model.getLastUpdateTime()));
                    if (model != null) {
                        DeviceModel.DataBeanX dataBeanX = model.getData();
                        // Each nested level is checked; a null at any level leaves the adapter's
                        // earlier rows in place.
                        if (dataBeanX != null) {
                            ExtBean extBean = dataBeanX.getExt();
                            if (extBean != null) {
                                DataBean databean = extBean.getData();
                                if (databean != null) {
                                    DeviceTypeValueFactory deviceTypeValueFactory = new DeviceTypeValueFactory();
                                    // The ext dtp value, two null arguments and the inner data
                                    // bean go to the factory, and the list it returns replaces the
                                    // grid's contents.
                                    List<BaseKeyValueBean> keyValueBeans = deviceTypeValueFactory.createSensorValue(extBean.getDtp(), null, null, databean);
                                    weatherDateAdapter.setNewData(keyValueBeans);
                                }

                            }
                        }
                    }


                }
            }
        });
    }

    private void getInfoData() {
        GetRequest<BaseModel<TripartiteInfoBean>> request = OkGo.<BaseModel<TripartiteInfoBean>>get("https://api.agri-cloud.example/" + ApiConstant.ACTION_GET_TRIPARTITE_INFOBYSN + sn).tag(this);
        request.execute(new MyCallback<BaseModel<TripartiteInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<TripartiteInfoBean>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                // Only a successful body with data replaces the util, so a failed call leaves any
                // earlier instance in place.
                if (response.body().success && response.body().data != null) {
                    tripartiteXinPuHuiUtil = new TripartiteXinPuHuiUtil(tripartiteActListener, response.body().data.getSourceCode(), WeatherDataV2Activity.this);
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }
}
