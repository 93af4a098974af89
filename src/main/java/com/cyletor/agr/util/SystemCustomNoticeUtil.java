/*
 * Fetches a customer-contact notice and, when its isIsShow flag is set, shows a two-button dialog.
 * The left button opens a confirmation dialog that dials the notice's phone number with
 * ACTION_CALL. The right button passes the notice's wxurl to WxUtil.skipWX. Instances come from
 * the synchronized lazy getInstance, and a call rejected for a missing permission is caught so it
 * does not crash.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.SystemCustomNoticeModel;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.CustomV2Dialog;

public class SystemCustomNoticeUtil {
    /**
     * Lazily filled by getInstance; because the field is public, other code can also replace or
     * clear it.
     */
    public static SystemCustomNoticeUtil mInstance = null;

    /**
     * 单例模式，获取instance实例
     */
    public synchronized static SystemCustomNoticeUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SystemCustomNoticeUtil();
        }
        return mInstance;
    }

    /**
     * Uncached GET tagged with the context. A null body, a false show flag or a network error
     * (empty onMyError) all result in no dialog.
     */
    public void getSystemNotice(Context context) {
        OkGo.<SystemCustomNoticeModel>get("https://appversion.example/appVersion/app/customnotice.json")
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new MyCallback<SystemCustomNoticeModel>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<SystemCustomNoticeModel> response) {
                        KLog.e(response.toString());
                        if (response.body() != null) {
                            SystemCustomNoticeModel model = response.body();
                            if (model.isIsShow()) {
                                showUpdateDialog(context, response.body());

                            }
                        }

                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });


    }

    private void showUpdateDialog(Context context, SystemCustomNoticeModel model) {
        // lists[0] is the raw number that gets dialled, and lists[1] is the display name shown in
        // the confirmation: a fixed service label, a newline, then the number.
        final String[] lists = {model.getPhone(), "示例客服\n"+model.getPhone()};
        CustomV2Dialog.Builder builder = new CustomV2Dialog.Builder(context);
        builder.setTitle(model.getTitle());
        builder.setMessage(model.getDesc());
        // The label joins the left name and the phone with no separator; for example, "Call" and
        // "123" give "Call123".
        builder.setPositiveButton(  model.getLeftName() + model.getPhone(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                call(context, lists[0], lists[1], "0");
            }
        });
        builder.setNegativeButton(model.getRightName(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WxUtil.skipWX(context,model.getWxurl());

            }
        });
        builder.create().show();

    }

    /**
     * Confirmation dialog: the positive button carries the "cancel" label and only dismisses,
     * while the negative button carries the "call" label and dials. The number is appended to
     * "tel:" unchanged.
     */
    public void call(Context context, final String number, String name, String status){

        CustomDialog.Builder  builder = new CustomDialog.Builder(context);
        builder.setMessage("确定呼叫：" + name);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL places the call directly, without the dialer, and needs the
                // CALL_PHONE permission. Without that permission startActivity throws
                // SecurityException, which is caught below.
                Intent call_intet= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+number));
                try{
                    context.startActivity(call_intet);
                }catch(SecurityException e){
                    // 未授予拨打电话权限时不让程序崩溃
                }
            }
        });
        builder.create().show();

    }


}
