/*
 * Lets the user pay for an order through Alipay. onInitData switches the Alipay SDK to its sandbox
 * environment, registers a WeChat API instance and builds PayUtils with this activity as result
 * listener. Tapping zhifu posts a JSON order to the order-create endpoint, and a successful reply
 * hands the returned Alipay request string to PayUtils. The outcome comes back through the
 * PayResultListener callbacks, which show toasts.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyletor.agr.ApplePay.AlipayEntity;
import com.cyletor.agr.ApplePay.PayUtils;
import com.cyletor.agr.ApplePay.WxPayEntity;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PayBean;
import com.cyletor.agr.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayActivity extends BaseActivity implements PayUtils.PayResultListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.dingdan)
    TextView dingdan;
    @BindView(R.id.zhifu)
    TextView zhifu;
    /**
     * Created in onInitData and released in onDestroy.
     */
    private PayUtils payUtils;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_pay, null);
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {
        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");// 操作微信api的入口
        api.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(api, this);
        payUtils.setResultListener(this);

    }

    @OnClick({R.id.dingdan, R.id.zhifu, R.id.tv_title_bar_left})
    public void onViewClicked(View view) {
        // A tap on dingdan does nothing.
        switch (view.getId()) {
            case R.id.dingdan:
                break;
            case R.id.zhifu:
                createOrder();
                break;
            case R.id.tv_title_bar_left:
                back();
                break;
        }
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // The body sent is {"companyId":…, "sourceType":3, "orderType":2,
        // "items":[{"productName":"1","productPrice":1,"productQuantity":1}]}, with a single fixed
        // item.
        Map<String, Object> param = new HashMap<>();
        param.put("companyId", getCompanyId());
        param.put("sourceType", 3);
        param.put("orderType", 2);
        JSONArray jsonArray = new JSONArray();
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("productName", "1");//名称
        jsonObject.put("productPrice", 1);//价格
        jsonObject.put("productQuantity", 1);//数量
        jsonArray.put(new JSONObject(jsonObject));
        param.put("items", jsonArray);
        // Tagged with this activity so the request can be identified by tag.
        PostRequest<BaseModel<PayBean>> postRequest = OkGo.<BaseModel<PayBean>>post("https://api.agriculture.example/"
                + ApiConstant.ACTION_POST_PLOT_ORDER_CREATE).tag(this);
        JSONObject jsonObject1 = new JSONObject(param);
        postRequest.upJson(jsonObject1).execute(new MyCallback<BaseModel<PayBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<PayBean>> response) {
                // after() runs on both the success and the error path, before anything else.
                after();
                KLog.e("11" + response.body());
                // The reply's orderNumber and aliPayRequest become the Alipay entity's order id
                // and order string. A failed reply only shows the server message.
                if (response.body().success) {
                    AlipayEntity entity = new AlipayEntity();
                    entity.setOrderid(response.body().data.getOrderNumber());
                    entity.setOrderstring(response.body().data.getAliPayRequest());
                    payUtils.payByAliPay(entity);
                } else {
                    tos(response.body().message);
                }

            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }


    private void payByWeChat(String orderString) {

        // Parses a JSON order string into the WeChat entity before handing it to PayUtils.
        WxPayEntity wxPayEntity = JsonUtils.json2Object(orderString, WxPayEntity.class);
        payUtils.payByWechat(wxPayEntity);
    }

    private void payByAliPay(String orderString) {
        // Same as the WeChat path, but the string is parsed into an AlipayEntity.
        AlipayEntity alipayEntity = JsonUtils.json2Object(orderString, AlipayEntity.class);
        payUtils.payByAliPay(alipayEntity);
    }

    @Override
    public void aliPayCallBack(String s) {
        // The argument is ignored; any callback shows the same success toast.
        tos("付款成功");
    }

    public void wxPaySuccess(PayResp baseResp) {
    }

    @Override
    public void aliPayCancle() {
        tos("取消支付");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payUtils.release();

    }

    /**
     * WeChat cancellation reuses the Alipay cancel toast.
     */
    public void wxPayCancle() {
        aliPayCancle();
    }
}
