/*
 * Edits the image-capture strategy of the camera passed in the intent: on start it fetches any
 * saved setting and fills the form, and on submit it validates the form and posts it back. Whether
 * the cover string contains "IPC" picks one of two GET URLs, hides or shows the channel row, and
 * decides whether a channel is sent. setView stores the fetched bean; if one is present, submit
 * uses the update endpoint with its id, otherwise the add endpoint. A successful save closes the
 * screen.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.videogo.openapi.bean.EZCameraInfo;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EZRealPlaySettingBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EZRealPlaySettingActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_cameraNo)
    TextView etCameraNo;
    @BindView(R.id.ll_channel)
    LinearLayout llChannel;
    @BindView(R.id.sw_switch_on)
    Switch swSwitchOn;
    @BindView(R.id.sw_has_single)
    Switch swHasSingle;
    @BindView(R.id.tv_strategy)
    TextView tvStrategy;
    @BindView(R.id.et_interval_num)
    EditText etIntervalNum;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Must be supplied by the intent, since onInitView already dereferences it.
     */
    private EZCameraInfo mCameraInfo;

    /**
     * Setting loaded from the server; null means none was found or the fetch failed, which makes
     * submit create a new record.
     */
    private EZRealPlaySettingBean eZRealPlaySettingBean;

    /**
     * Strategy code sent to the server, 1-based: code n matches entry n-1 of
     * DeviceType.getEZStrategyFrequency(). It starts at 1 to match the label set in onInitView.
     */
    private int strategyType = 1;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_setting_ez_realplay, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    @Override
    protected void onInitIntent() {
        mCameraInfo = (EZCameraInfo) getIntent().getParcelableExtra(
                "com.videogo.EXTRA_CAMERA_INFO");

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("采集周期设置");
        // The default label is entry 0, matching strategyType 1 until a loaded setting overrides
        // both.
        tvStrategy.setText(DeviceType.getEZStrategyFrequency()[0]);
        if (mCameraInfo.getCameraCover().contains("IPC")) {
            llChannel.setVisibility(View.GONE);
        } else {
            llChannel.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void onInitData() {
        before();
        // The branch picks either the per-serial URL or the serial/camera-number URL; both
        // callbacks end the progress started by before().
        if (mCameraInfo.getCameraCover().contains("IPC")) {
            getIPCData();
        } else {
            getDVRData();
        }

    }


    @OnClick({R.id.tv_title_bar_left, R.id.tv_strategy, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_strategy:
                break;
            case R.id.bt_submit:
                // Only a form that passes validation is sent.
                if (checkOverlap()) {
                    updateData();
                }
                break;
        }
    }

    /**
     * 必填参数校验
     */
    private boolean checkOverlap() {
        // Checks run in order and stop at the first failure with a toast: strategy missing,
        // interval missing, then the minute-interval minimum.
        if (MyTextUtils.isNull(tvStrategy.getText().toString().trim())) {
            tos("请选择策略");
            return false;
        } else if (MyTextUtils.isNull(etIntervalNum.getText().toString().trim())) {
            tos("请输入采集间隔");
            return false;
        } else if (DeviceType.getEZStrategyFrequency()[0].equals(tvStrategy.getText().toString().trim()) && Integer.parseInt(etIntervalNum.getText().toString().trim()) < 10) {
            tos("分钟抓拍间隔必须大于10分钟!");
            return false;
        }
        return true;
    }


    private void updateData() {
        before("正在同步数据");
        Map<String, Object> map = new HashMap<>();

        map.put("switchOn", swSwitchOn.isChecked());
        map.put("hasSingle", swHasSingle.isChecked());
        map.put("strategy", strategyType);
        // intervalNum is sent as trimmed text rather than a number, while switchOn and hasSingle
        // are booleans from the switches.
        map.put("intervalNum", etIntervalNum.getText().toString().trim());
        map.put("snNumber", mCameraInfo.getDeviceSerial());
        if (!mCameraInfo.getCameraCover().contains("IPC")) {
            // The channel comes from the displayed camera number, which setView fills from
            // mCameraInfo.
            map.put("channel", etCameraNo.getText().toString().trim());
        }
        String urlStr;
        // A loaded setting selects the update endpoint and adds its id; otherwise the add endpoint
        // creates a new setting.
        if (eZRealPlaySettingBean == null) {
            urlStr = ApiConstant.ACTION_POST_DEVICE_EZ_REALPLAY_ADD_CAPTURESRATEGY;
        } else {
            urlStr = ApiConstant.ACTION_POST_DEVICE_EZ_REALPLAY_UPDATE_CAPTURESRATEGY;
            map.put("id", eZRealPlaySettingBean.getId());
        }

        OkGo.<BaseModel<String>>post("https://api.example/" + urlStr)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // On success the screen closes; otherwise the server message is shown and
                        // the form stays open for another attempt.
                        if (response.body().success) {
                            tos("设置成功");
                            finish();
                        } else {
                            tos(response.body().message);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("操作失败");
                    }
                });
    }


    private void getIPCData() {
        // The serial is appended directly to the endpoint path.
        OkGo.<BaseModel<EZRealPlaySettingBean>>get("https://api.example/" + ApiConstant.ACTION_GET_DEVICE_EZ_REALPLAY_CAPTURESRATEGY + mCameraInfo.getDeviceSerial())
                .tag(this)
                .execute(new MyCallback<BaseModel<EZRealPlaySettingBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<EZRealPlaySettingBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // An unsuccessful body leaves the form at its defaults and the bean
                            // null.
                            setView(response.body().data);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    private void getDVRData() {
        // The path is the endpoint, then the serial, a slash and the camera number.
        OkGo.<BaseModel<EZRealPlaySettingBean>>get("https://api.example/" + ApiConstant.ACTION_GET_DEVICE_EZ_CAPTURE_SRATEGY + mCameraInfo.getDeviceSerial() + "/" + mCameraInfo.getCameraNo())
                .tag(this)
                .execute(new MyCallback<BaseModel<EZRealPlaySettingBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<EZRealPlaySettingBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            setView(response.body().data);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    private void setView(EZRealPlaySettingBean eZRealPlaySettingBean) {
        // The camera number is shown before the null check, so it appears even when no setting
        // exists.
        etCameraNo.setText("" + mCameraInfo.getCameraNo());
        this.eZRealPlaySettingBean = null;
        this.eZRealPlaySettingBean = eZRealPlaySettingBean;
        if (this.eZRealPlaySettingBean == null) {
            return;
        }
        swSwitchOn.setChecked(eZRealPlaySettingBean.isSwitchOn());
        swHasSingle.setChecked(eZRealPlaySettingBean.isHasSingle());

        // A strategy of 0 or less keeps the default label and strategyType; for example, strategy
        // 2 shows entry 1 and sets strategyType to 2.
        if (eZRealPlaySettingBean.getStrategy() > 0) {
            tvStrategy.setText(DeviceType.getEZStrategyFrequency()[eZRealPlaySettingBean.getStrategy() - 1]);
            strategyType = eZRealPlaySettingBean.getStrategy();
        }

        etIntervalNum.setText("" + eZRealPlaySettingBean.getIntervalNum());

    }

}
