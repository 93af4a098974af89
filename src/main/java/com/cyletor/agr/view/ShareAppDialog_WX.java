/*
 * Shows a bottom share sheet and sends either a web page link or an image to WeChat through the
 * IWXAPI passed in. The constructor used fixes the mode in type: the link constructor keeps the
 * text fields, and the image one keeps a bitmap and sets type to 2. Both share buttons pick
 * sendWxUrl or sendWxImg by that value, with scene 0 for a friend chat or 1 for Moments. onResp
 * turns the SDK result code into a small integer for ShareCallback plus a toast. The static
 * initNetWorkImage fetches a remote thumbnail off the main thread before sending a prepared
 * message.
 */
package com.cyletor.agr.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.cyletor.agr.R;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Util;

import java.util.concurrent.ExecutionException;

public class ShareAppDialog_WX implements IWXAPIEventHandler {
    private Activity mActivity;
    private ShareCallback shareCallback;
    private Dialog dialog;
    /**
     * 1 selects the web page path and 2 the image path; only the image constructor changes it.
     */
    private int type = 1;
    private Bitmap bitmap;
    private IWXAPI api;
    //分享文字属性
    private String imgUrl;
    private String url;
    private String title;
    private String desc;

    /**
     * 分享文字
     *
     * @param api
     * @param activity
     * @param imgUrl
     * @param url
     * @param title
     * @param desc
     * @param shareCallback
     */
    public ShareAppDialog_WX(IWXAPI api, Activity activity, String imgUrl, String url, String title, String desc, ShareCallback shareCallback) {
        this.mActivity = activity;
        this.shareCallback = shareCallback;
        this.imgUrl = imgUrl;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.api = api;
    }

    /**
     * 分享图片
     *
     * @param api
     * @param activity
     * @param bitmap
     * @param shareCallback
     */
    public ShareAppDialog_WX(IWXAPI api, Activity activity, Bitmap bitmap, ShareCallback shareCallback) {
        this.mActivity = activity;
        this.shareCallback = shareCallback;
        this.api = api;
        this.bitmap = bitmap;
        this.type = 2;
    }

    /**
     * @describe 释放资源
     */
    public void onDestroy() {
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (null != mActivity) {
            mActivity = null;
        }
    }

    /**
     * @describe 创建分享对话框
     */
    public void createShareDialog() {
        // The content view is passed only so inflation has a parent for its layout params;
        // attachToRoot is false, and the params are replaced right after with full width and
        // height.
        ViewGroup parent = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, parent, false);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog = new AlertDialog.Builder(mActivity, R.style.custom_dialog2).create();
        // The dialog is shown before its window is styled. The width is then set to the display
        // width so the sheet spans the screen, and the content view is set last.
        dialog.show();
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //设置dialog显示在底部
        window.setWindowAnimations(R.style.mystyle); //添加动画
        Display d = mActivity.getWindowManager().getDefaultDisplay();   //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();     //获取对话框当前的参数值
        p.width = d.getWidth();                                     //宽度设置为屏幕宽度
        window.setAttributes(p);                                    //设置生效
        dialog.setContentView(linearLayout);
        linearLayout.findViewById(R.id.sharewx).setOnClickListener(new View.OnClickListener() {// 分享到微信
            @Override
            public void onClick(View v) {
                // Any exception from building or sending the request is only printed, so the sheet
                // is dismissed whether or not the share reached WeChat.
                try {
                    if (type == 1) {
                        sendWxUrl(0);
                    } else if (type == 2) {
                        sendWxImg(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        linearLayout.findViewById(R.id.sharepy).setOnClickListener(new View.OnClickListener() {// 分享到朋友圈
            @Override
            public void onClick(View v) {
                try {
                    if (type == 1) {
                        sendWxUrl(1);
                    } else if (type == 2) {
                        sendWxImg(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        linearLayout.findViewById(R.id.cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 分享网页
     *
     * @param scene 0为分享给好友;1为分享到朋友圈
     */
    public void sendWxUrl(final int scene) {
        // Builds a link message with title and description and uses the bundled zxingbg drawable
        // as the thumbnail. The SDK reports the outcome later through onResp, not as a return
        // value here.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        Bitmap thumb = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.zxingbg);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Util.buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }

    /**
     * @describe 分享图片
     */
    void sendWxImg(final int scene) {
        // The full bitmap is the shared image, and a 150x150 copy becomes the thumbnail, scaled
        // without keeping aspect ratio; e.g. a 600x300 image gives a squashed 150x150 thumb.
        // bitmap must be non-null, so this path needs the image constructor.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 150, 150, true), true);// 压缩为'缩略图'
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Util.buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp res) {
        switch (res.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (shareCallback != null) {
                    shareCallback.result(1);
                }
                T.showShort(mActivity, "分享失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (shareCallback != null) {
                    shareCallback.result(0);
                }
                T.showShort(mActivity, "分享取消");
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (shareCallback != null) {
                    shareCallback.result(2);
                }
                T.showShort(mActivity, "分享成功");
                break;
            default:
                if (shareCallback != null) {
                    shareCallback.result(0);
                }
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static void initNetWorkImage(final IWXAPI api, final Context context, final String url, final int scene, final WXMediaMessage msg) {
        new AsyncTask<Void, Void, Bitmap>() {
            // 第一个参数是开始异步任务执行时传入的参数类型,
            // 第二个参数是进度类型,由publishProgress()方法发布,
            // 第三个参数是接收doInBackground()返回值的类型
            @Override
            protected Bitmap doInBackground(Void... arg0) {// 异步操作逻辑程序
                try {
                    //同步请求图片，需要在子线程执行
                    return Glide.with(context).asBitmap().load(url).submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                //执行完毕后，则更新UI
                //图片获取完毕后，要在主线程上调用微信接口分享
                if (bitmap == null) {
                    msg.thumbData = Util.bmpToByteArray(BitmapFactory.decodeResource(context.getResources(), R.drawable.zxingbg), true);
                } else {
                    Bitmap thumb = bitmap;
                    msg.thumbData = Util.bmpToByteArray(thumb, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = scene;
                req.userOpenId = "YOUR_WX_APP_ID";
                api.sendReq(req);
            }
        }.execute();
    }

    /**
     * Prefix plus the current time in milliseconds, e.g. type "webpage" at time 123456 gives
     * "webpage123456"; a null type gives just the time digits.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    /**
     * Receives 0 for cancel or any unlisted result, 1 for auth denied and 2 for success.
     */
    public interface ShareCallback {
        void result(int code);
    }
}
