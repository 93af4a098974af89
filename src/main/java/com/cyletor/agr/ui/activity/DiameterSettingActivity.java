/*
 * Screen for one fruit-diameter device, identified by the sn intent extra: it loads the device's
 * current collection frequency and diameter from the server and lets the user pick a new frequency
 * from a list. It then posts the edited values back. The sn and name extras read in onInitIntent
 * feed the title, the sn label, the GET URL and the POST body, so they must be read before the
 * view and data hooks use them. Each request shows a loading state with before() and clears it
 * with after() on both its error and success paths.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DiameterSettingBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.view.PickUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 果径设置Setting界面
 *
 */

@SuppressLint("NewApi")
public class DiameterSettingActivity extends BaseActivity {

    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_collection_frequency)
    TextView tvCollectionFrequency;
    @BindView(R.id.tv_fruit_diameter_numerical)
    TextView tvFruitDiameterNumerical;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Shown in tvSn, appended to the config GET URL and sent as "ie" when saving.
     */
    private String sn;
    private String name;
    /**
     * Index of the last frequency chosen in the picker; only the picker callback writes it.
     */
    private int options;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_diameter_setting, null);
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void onInitView() {
        // The device name goes into the left title bar view, and a tap there leaves the screen
        // through closeBack.
        tvTitleBarLeft.setText(name);
        tvSn.setText(sn);
    }

    @Override
    protected void onInitData() {
        // Shows the loading state. after() in getData's callbacks hides it.
        before("拉取设备配置中");
        getData();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    /**
     * Both the submit button and the frequency field are routed here by the view binding, so the
     * id decides the action.
     */
    @OnClick({R.id.submit_button, R.id.tv_collection_frequency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_button:

                // Nothing is sent unless every check in dataCheck passes.
                if (dataCheck()) {
                    setData();
                }
                break;
            case R.id.tv_collection_frequency:
                // The picker lists getCollectionFrequency(), and the chosen index options1 then
                // indexes getCollectionFrequencyType() for the displayed text, so both arrays must
                // line up; for example, picking index 2 shows getCollectionFrequencyType()[2].
                PickUtil.selectSingleCondition(this, DeviceType.getCollectionFrequency(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        options = options1;
                        // The text set here is what setData later sends as "tt".
                        tvCollectionFrequency.setText(DeviceType.getCollectionFrequencyType()[options1] + "");

                    }
                });
                break;
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * 拉取设备配置
     */
    private void getData() {
        // The URL is the base address, then the action constant, then the raw sn; tag(this) marks
        // the request with this activity so it can be cancelled by tag.
        GetRequest<BaseModel<DiameterSettingBean>> baseModelGetRequest = (GetRequest<BaseModel<DiameterSettingBean>>) OkGo.get("https://api.farmcloud.example/" + ApiConstant.ACTION_DEVICE_GETCLIENTCONFIG + sn)//
                .tag(this);

        baseModelGetRequest.execute(new MyCallback<BaseModel<DiameterSettingBean>>() {
            @Override
            public void onMyError(Response response) {
                // after() runs on both paths so the loading state set in onInitData is always
                // cleared.
                after();
                tos("拉取失败,请退出重试!");
            }

            @Override
            public void onSuccess(Response<BaseModel<DiameterSettingBean>> response) {
                after();
                KLog.e("11" + response.body());
                // When success is false nothing is shown, and both fields keep whatever text they
                // already had.
                if (response.body().success) {
                    // The tt and fd values are turned into text with + "", so they show as plain
                    // strings whatever their type.
                    tvCollectionFrequency.setText(response.body().data.getTt() + "");
                    tvFruitDiameterNumerical.setText(response.body().data.getFd() + "");

                }

            }
        });
    }

    /**
     * 数值检查
     */
    private boolean dataCheck() {
        // The checks run in order and the first failure shows its message and returns false. Only
        // the exact strings "0.", "." and ".0" are rejected as malformed diameters; for example
        // "0.5" or "0" passes.
        if (TextUtils.isEmpty(tvCollectionFrequency.getText().toString().trim())) {
            tos("请选择采集频率");
            return false;
        } else if (TextUtils.isEmpty(tvFruitDiameterNumerical.getText().toString().trim())) {
            tos("请输入果径数值");
            return false;
        } else if (TextUtils.isEmpty(tvSn.getText().toString().trim())) {
            tos("果径SN数据错误，请重退出重试");
            return false;
        } else if (tvFruitDiameterNumerical.getText().toString().trim().equals("0.")) {
            tos("果径输入错误，请重新输入");
            return false;
        } else if (tvFruitDiameterNumerical.getText().toString().trim().equals(".")) {
            tos("果径输入错误，请重新输入");
            return false;
        } else if (tvFruitDiameterNumerical.getText().toString().trim().equals(".0")) {
            tos("果径输入错误，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * 设置设备配置
     */
    private void setData() {
        // before() here is paired with after() in both callbacks below.
        before("设置配置中");
        // The body is a JSON object with keys ie, fd and tt, each holding a trimmed string.
        Map<String, String> params = new HashMap<>();
        params.put("ie", sn);
        params.put("fd", tvFruitDiameterNumerical.getText().toString().trim());
        params.put("tt", tvCollectionFrequency.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(params);

        // The request is tagged with this activity, and upJson sends the JSON object as the POST
        // body.
        PostRequest<BaseModel<OperationReturnsModel>> baseModelGetRequest = (PostRequest<BaseModel<OperationReturnsModel>>) ((PostRequest) OkGo.post("https://api.farmcloud.example/" + ApiConstant.ACTION_DEVICE_SETCLIENTCONFIG).tag(this)).upJson(jsonObject);

        baseModelGetRequest.execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                after();
                tos("修改失败");
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Only the acks "ok" and "error" produce a message; any other ack value shows
                    // nothing.
                    if ("ok".equals(response.body().data.getAck())) {
                        tos("修改成功");
                    } else if ("error".equals(response.body().data.getAck())) {
                        tos("修改失败");
                    }

                } else {
                    // When success is false, the server's own message is shown instead.
                    tos(response.body().message);
                }
            }
        });
    }
}
