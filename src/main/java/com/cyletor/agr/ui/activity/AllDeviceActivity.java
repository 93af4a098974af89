/*
 * Shows one plot's devices in a tabbed pager, a scrolling bar of unread warnings, and at most one
 * prompt per day per plot to set alarms when the last temperature is out of range. onInitIntent
 * reads the plot id, name, index and latest sensor reading from the intent and registers with
 * EventBus. onInitData then builds the pager adapter, requests warnings and requests the plot's
 * alarm strategies. When no strategies come back, showDialog checks the reading against 10–35 ℃
 * and a date saved in SPUtils under landName + landId. A WarningMessage event re-runs the warnings
 * request.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceClassifyAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.ADEntry;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SensorRecentlyBean;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.model.WarningSettingBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.ADTextView;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 所有智能设备
 *
 */

public class AllDeviceActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.rv_my_farmland)
    RecyclerView mRecyclerViewFarms;
    @BindView(R.id.rv_my_campus_list)
    RecyclerView mRecyclerViewCampus;
    @BindView(R.id.avi_refresh)
    AVLoadingIndicatorView aviRefresh;
    @BindView(R.id.refresh_button)
    RelativeLayout refreshButton;
    @BindView(R.id.refresh_img)
    ImageView refreshImg;
    @BindView(R.id.dev_container_tab_layout)
    TabLayout devContainerTabLayout;
    @BindView(R.id.dev_container_viewPager)
    CustomViewPager devContainerViewPager;
    @BindView(R.id.warning_name)
    ADTextView priceLayout;
    @BindView(R.id.warning)
    LinearLayout warning;
    @BindView(R.id.warning_num)
    TextView warningNum;

    /**
     * Set from the selected tab's title: 12 for 视频监控, 13 for 环境监测, 14 for 环境控制, 15 for 智能检测.
     */
    private int selectTab;
    private int landId;
    private String landName;
    /**
     * Index passed on to SystemWarningActivity by the warning bar's click. The scrolling text's
     * click does not pass it.
     */
    private int mSelectLandIndex = 0;
    /**
     * getWarningMessage returns at once while this is false, so no request runs before
     * onInitIntent has read landId.
     */
    private boolean isInit;
    private View mView;
    private DeviceClassifyAdapter adapter;
    /**
     * 最近的传感器数据，用于温度提示
     */
    private SensorRecentlyBean largeDevice;
    /**
     * Request tag. Each warnings request first cancels earlier ones with this tag, so a quick
     * series of WarningMessage events leaves only the latest request running.
     */
    public static final String TagWarningMessage = "3";

    @Override
    protected View addContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mView = View.inflate(this, R.layout.activity_device, null);
        return mView;
    }

    @Override
    protected void onInitIntent() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isInit = true;
        // Missing extras give landId 0 and index 0. A missing largeDevice extra is null, and
        // showDialog then does nothing.
        landId = getIntent().getIntExtra("landId", 0);
        mSelectLandIndex = getIntent().getIntExtra("selectLandIndex", 0);
        landName = getIntent().getStringExtra("landName");
        largeDevice = getIntent().getParcelableExtra("largeDevice");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange event) {
    }

    @Override
    protected void onInitData() {
        // On the first load, classifyId is -1 and gatewayId is null.
        initDeviceClassifyAdapter(landId, landName, -1, null);
        getWarningMessage(landId);
        getPlantList();
    }

    @OnClick({R.id.refresh_button, R.id.tv_title_bar_left, R.id.tv_title_bar_right,R.id.warning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.refresh_button:
                // Clearing both pending messages lets a second tap restart the timers, so an
                // earlier tap's hide cannot fire in the middle of the new refresh.
                handler.removeMessages(0);
                handler.removeMessages(1);
                aviRefresh.smoothToShow();
                initDeviceClassifyAdapter(landId, landName, -1, null);
                refreshImg.setVisibility(View.GONE);
                // A tap at t = 0 shows the spinner and hides the icon. The spinner hides at 250 ms
                // and the icon returns at 500 ms.
                handler.sendEmptyMessageDelayed(0, 250);
                handler.sendEmptyMessageDelayed(1, 500);

                break;
            case R.id.tv_title_bar_right:
                Intent intent = new Intent(this, MyScanActivity.class);
                intent.putExtra("landId",landId);
                intent.putExtra("landName",landName);
                forward2(intent);
                break;
            // Reuses the intent variable declared in the previous case, because all cases share
            // one switch scope.
            case R.id.warning:
                intent = new Intent(this, SystemWarningActivity.class);
                intent.putExtra("landId",landId);
                intent.putExtra("landName",landName);
                intent.putExtra("mSelectLandIndex",mSelectLandIndex);
                forward2(intent);
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    aviRefresh.smoothToHide();
                    break;
                case 1:
                    refreshImg.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(landName);
        Drawable drawableTop = getResources().getDrawable(R.drawable.add_device);
        tvTitleBarRight.setText("添加设备");
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawableTop.setBounds(1, 1, 40, 40);
        tvTitleBarRight.setCompoundDrawables(drawableTop, null, null, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * The first call creates the adapter and wires the tabs and pager. Later calls, such as each
     * refresh tap, only pass new ids into the same adapter through updateId, so the tab listener
     * is never added twice.
     */
    public void initDeviceClassifyAdapter(final int id, String landName, int classifyId, String gatewayId) {
        if (adapter == null) {
            adapter = new DeviceClassifyAdapter(getSupportFragmentManager(), this, id, landName, classifyId, gatewayId);
            devContainerViewPager.setAdapter(adapter);
            //设置viewpager保留界面不重新加载的页面数量
            devContainerViewPager.setOffscreenPageLimit(3);
            // 14 is the value for 环境控制 and holds until a tab is selected.
            selectTab = 14;
            devContainerTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Titles are compared as literal strings. A title that matches none of the
                    // four leaves selectTab unchanged.
                    if (tab.getText().toString().equals("视频监控")) {
                        selectTab = 12;
                    } else if (tab.getText().toString().equals("环境监测")) {
                        selectTab = 13;
                    } else if (tab.getText().toString().equals("环境控制")) {
                        selectTab = 14;
                    } else if (tab.getText().toString().equals("智能检测")) {
                        selectTab = 15;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Called after the listener is added, so the listener also sees the tab selections
            // that this setup makes.
            devContainerTabLayout.setupWithViewPager(devContainerViewPager);
            adapter.notifyDataSetChanged();

            // Posted so the switch to the third page (index 2) runs after the current message,
            // when the adapter and tabs are attached.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    devContainerViewPager.setCurrentItem(2);
                } });

        } else {
            if(adapter!=null){
                adapter.updateId(id, landName, classifyId, gatewayId);
            }
        }
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WarningMessage(EventCenter.WarningMessage event) {
        getWarningMessage(landId);
    }

    /**
     * Requests the first page, with 10 per page, of unread (hasRead 0) warnings from the last 7
     * days for this plot and company.
     */
    private void getWarningMessage(int plotId) {
        if(!isInit){
            return;
        }
        OkGo.getInstance().cancelTag(TagWarningMessage);
        Map<String, Object> parMaps = new HashMap<>();
        parMaps.put("plotId", plotId);
        parMaps.put("companyId", getCompanyId());
        parMaps.put("current", 1);
        parMaps.put("size",10);
        parMaps.put("hasRead", 0);
        parMaps.put("numberOfDays", 7);

        ((PostRequest) (OkGo.<BaseModel<WarnFarmModel>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_POST_FARM_TODAYEVENTS_LISTALLPLOTRMSDATA).tag(TagWarningMessage).upJson(new JSONObject(parMaps)))).
                execute(new MyCallback<BaseModel<WarnFarmModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // A failed request shows the no-data toast and leaves the warning bar as
                        // it was.
                        tos(getString(R.string.nodata));
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<WarnFarmModel>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        // An unsuccessful body leaves the bar unchanged; only an empty result
                        // hides it.
                        if(!response.body().success){
                            return;
                        }
                        if(response.body().data!=null&& response.body().data.getRecords()!=null&& response.body().data.getRecords().size()>0){
                            // Rendering is posted to the UI thread, while the empty case below
                            // changes visibility directly in the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    createPriceText(response.body().data);
                                }
                            });
                        }else {
                            warning.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The count shows the server's total, while the scrolling text holds only the records
     * returned. For example, total 23 with size 10 shows "23" and scrolls 10 lines.
     */
    private void createPriceText(WarnFarmModel model) {
        List<WarnFarmModel.RecordsBean> list=model.getRecords();
        warning.setVisibility(View.VISIBLE);
       warningNum.setText(""+model.getTotal());
        List<ADEntry> strings = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Topic and remarks are joined with no separator, and the other two entry values are
            // empty.
            strings.add(new ADEntry(list.get(i).getTopic()+list.get(i).getRemarks() ,"",""));

        }

        priceLayout.setSpeed(5); //设置文字速度
        priceLayout.setInterval(3000); //设置间隔（停留时间）
        // The current text and the other texts use the same white.
        priceLayout.setFrontColor(Color.parseColor("#FFFFFF")); //设置当前文本的颜色
        priceLayout.setBackColor(Color.parseColor("#FFFFFF")); //设置非当前文本的颜色
        priceLayout.setTexts(strings); //设置文本，需要List的形式
        priceLayout.setOnItemClickListener(new ADTextView.OnItemClickListener() {
            @Override
            public void onClick(String result) {
                Intent intent = new Intent(AllDeviceActivity.this, SystemWarningActivity.class);
                intent.putExtra("landId",landId);
                intent.putExtra("landName",landName);
                forward2(intent);
            }
        }); //设置点击事件
        priceLayout.invalidate(); //提示系统重绘

    }


    /**
     * Fetches the plot's alarm strategies, with landId appended to the path. after() runs on both
     * success and error.
     */
    private void getPlantList() {
        OkGo.<BaseModel<WarningSettingBean>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_GET_PLOTQUERYSTRATEGUES + landId)
                .execute(new MyCallback<BaseModel<WarningSettingBean>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<WarningSettingBean>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // 已有报警策略时不再提示
                        if (response.body() != null
                                && response.body().success
                                && response.body().data != null
                                && response.body().data.getDetails() != null
                                && response.body().data.getDetails().size() != 0) {
                            return;
                        }
                        showDialog();
                    }
                });
    }

    /**
     * 弹出提示框
     */
    private void showDialog() {
        if (largeDevice != null) {
            String at = largeDevice.getAt();
            // All three must hold. For example, "8.5" passes and "20" fails the range test, and
            // with no saved date the default is yesterday, so the first check of a day passes.
            if (MyTextUtils.isNotNull(at)
                    && (Float.parseFloat(at) < 10 || Float.parseFloat(at) > 35)
                    && !DateUtil.IsToday((String) SPUtils.get(this, landName + landId, DateUtil.getMyDateFormat(DateUtil.getDateBefore(new Date(), 1), DateUtil.noTFormatymdhms)))) {

                new CustomDialog.Builder(this, true).setTitle("温馨提示").setMessage("禾田宝监测到\n" + landName + ": " + at + " ℃" + "\n" +
                        DateUtil.getMyDateFormat(new Date(), DateUtil.noTFormatymdhms) + "\n为避免损失建议您及时设置报警！")

                        .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Either button saves the current time under landName + landId, so
                                // the prompt does not return that day for that plot.
                                SPUtils.put(AllDeviceActivity.this, landName + landId, DateUtil.getMyDateFormat(new Date(), DateUtil.noTFormatymdhms));


                            }
                        }).setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SPUtils.put(AllDeviceActivity.this, landName + landId, DateUtil.getMyDateFormat(new Date(), DateUtil.noTFormatymdhms));
                        // Opens the alarm settings for this plot.
                        Intent in1 = new Intent(AllDeviceActivity.this, WarningSettingActivity.class);
                        in1.putExtra("landId", landId);
                        in1.putExtra("landName",landName);
                        forward2(in1);

                    }
                }).create().show();
            }
        }
    }

    @Override
    protected boolean closeStatusBar() {
        return false;

    }
}
