/*
 * Fetches a remote activity notice and, when the notice is switched on and has not yet expired,
 * shows one of three dialog styles chosen by its type. getSystemNotice sends an uncached GET whose
 * success callback runs the checks and passes the same model to one of the private show methods.
 * Each of those builds a dialog whose positive button dismisses it and opens the model's URL with
 * ACTION_VIEW. onMyError is empty, so a failed request shows nothing.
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
import com.cyletor.agr.model.SystemNoticeModel;
import com.cyletor.agr.view.SystemActivity2Dialog;
import com.cyletor.agr.view.SystemActivity3Dialog;
import com.cyletor.agr.view.SystemActivityDialog;

public class SystemActivityUtil {


    /**
     * NO_CACHE sends every call to the network, so a notice switched off on the server stops
     * appearing on the next call; the request is tagged with the passed context.
     */
    public static void getSystemNotice(Context context) {
        OkGo.<SystemNoticeModel>get("https://appversion.example/appVersion/app/activity.json")
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new MyCallback<SystemNoticeModel>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<SystemNoticeModel> response) {
                        KLog.e(response.toString());
                        // All three checks must pass: a body exists, isShow is true, and the
                        // current epoch-millisecond time is at or before getEndTime. For example,
                        // an end time one millisecond in the past suppresses the dialog.
                        if (response.body()!=null&&response.body().isShow()&&System.currentTimeMillis()<=response.body().getEndTime()) {
                            // Type 0 gives a text dialog, 1 an image dialog and 2 an
                            // image-with-title dialog; any other type falls through and shows
                            // nothing.
                            switch (response.body().getType()){
                                case 0:
                                    showUpdateDialog(context, response.body());
                                    break;
                                case 1:
                                    showUpdate2Dialog(context, response.body());
                                    break;
                                case 2:
                                    showUpdate3Dialog(context, response.body());
                                    break;
                                default:
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });


    }

    /**
     * Text variant: the description becomes the message, and the fixed "sign up" button both
     * closes the dialog and opens the notice URL.
     */
    private static void showUpdateDialog(Context context,SystemNoticeModel model) {

        SystemActivityDialog.Builder  builder = new SystemActivityDialog.Builder(context);
        builder.setMessage(model.getDesc());
        builder.setPositiveButton("我要报名", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the viewer activity starts, so it is not left
                // open behind the opened link.
                dialog.dismiss();
                Uri uri = Uri.parse(model.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
        builder.create().show();

    }

    private static void showUpdate2Dialog(Context context,SystemNoticeModel model) {

        // The image dialog is built only when the image URL passes MyTextUtils.isNotNull;
        // otherwise this notice type is dropped without any dialog.
        if (MyTextUtils.isNotNull(model.getImgUrl())){
            SystemActivity2Dialog.Builder  builder = new SystemActivity2Dialog.Builder(context);
            // SystemActivity2Dialog's setPositiveButton takes the image URL as its first argument,
            // so this single call supplies both the picture and the click action.
            builder.setPositiveButton(model.getImgUrl(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Uri uri = Uri.parse(model.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            });
            builder.create().show();
        }


    }
    /**
     * Same flow as showUpdate2Dialog, but the title is also passed to the builder alongside the
     * image URL.
     */
    private static void showUpdate3Dialog(Context context,SystemNoticeModel model) {
        if (MyTextUtils.isNotNull(model.getImgUrl())){
            SystemActivity3Dialog.Builder  builder = new SystemActivity3Dialog.Builder(context);
            builder.setPositiveButton(model.getImgUrl(),model.getTitle(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Uri uri = Uri.parse(model.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            });
            builder.create().show();
        }

    }



}
