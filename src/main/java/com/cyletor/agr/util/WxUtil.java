/*
 * Opens WeChat from the app through the WeChat open SDK, either into a mini program at a given
 * page path or into a customer-service chat. Each method creates an IWXAPI with the app id, checks
 * that WeChat is installed, and sends one request; if WeChat is missing it shows a toast instead.
 */
package com.cyletor.agr.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUtil {
    public static void skipWX(Context context, String type) {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // 填小程序原始id
            req.userName = "YOUR_MINI_PROGRAM_ID";
            // type is used as the mini-program page path to open.
            req.path = type;   //拉起的小程序的路径

            // Always opens the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            T.showShort(context, "微信未安装");
        }
    }

    public static void customerWX(Context context) {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.isWXAppInstalled()) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WORK_CORP_ID";
            // The chat to open is chosen by the corpId and this customer-service URL.
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        } else {
            T.showShort(context, "微信未安装");
        }
    }

}
