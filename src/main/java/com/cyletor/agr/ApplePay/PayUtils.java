package com.cyletor.agr.ApplePay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Pays an order with Alipay (PayTask) or WeChat (PayReq) and tells the listener the Alipay
 * outcome. Only Alipay's "9000" counts as paid; any other answer, an error, or a WeChat request
 * that could not be sent is reported as cancelled.
 */
public class PayUtils {

    private static final String ALIPAY_PAID = "9000";

    private IWXAPI api;
    private Activity activity;
    private PayResultListener resultListener;

    public PayUtils(IWXAPI api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * PayTask blocks, so it runs on a worker thread; the result comes back on the UI thread.
     */
    public void payByAliPay(final AlipayEntity entity) {
        final Activity host = activity;
        if (host == null || entity == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = null;
                try {
                    result = new PayTask(host).payV2(entity.getOrderstring(), true);
                } catch (Exception e) {
                    KLog.e("payByAliPay " + e);
                }
                final Map<String, String> answer = result;
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultListener == null) {
                            return;
                        }
                        if (answer != null && ALIPAY_PAID.equals(answer.get("resultStatus"))) {
                            resultListener.aliPayCallBack(answer.get("result"));
                        } else {
                            resultListener.aliPayCancle();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Hands the order to the WeChat app; its answer arrives in the WeChat pay entry screen.
     */
    public void payByWechat(WxPayEntity entity) {
        PayReq req = new PayReq();
        if (entity != null) {
            req.appId = entity.getAppid();
            req.partnerId = entity.getPartnerid();
            req.prepayId = entity.getPrepayid();
            req.nonceStr = entity.getNoncestr();
            req.timeStamp = entity.getTimestamp();
            req.packageValue = entity.getPackageValue();
            req.sign = entity.getSign();
        }
        boolean sent = api != null && entity != null && api.sendReq(req);
        if (!sent && resultListener != null) {
            resultListener.aliPayCancle();
        }
    }

    public void release() {
        if (api != null) {
            api.detach();
        }
        api = null;
        activity = null;
        resultListener = null;
    }

    public interface PayResultListener {

        void aliPayCallBack(String result);

        void aliPayCancle();
    }
}
