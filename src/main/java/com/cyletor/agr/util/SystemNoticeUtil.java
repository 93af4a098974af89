/*
 * Fetches a plain system notice with an uncached GET tagged with the context. When the body's
 * isShow flag is true, it shows a message dialog with the notice's description and one "got it"
 * button that only dismisses it. Network errors fall into the empty onMyError, so nothing is
 * shown.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.content.DialogInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.SystemNoticeModel;
import com.cyletor.agr.view.SystemMsgDialog;

public class SystemNoticeUtil {

        public static void getSystemNotice(Context context) {
        OkGo.<SystemNoticeModel>get("https://appversion.example/appVersion/app/sysnotice.json")
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new MyCallback<SystemNoticeModel>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<SystemNoticeModel> response) {
                        KLog.e(response.toString());
                        // Only the show flag is checked here; unlike the activity notice, there is
                        // no end-time or type check, so a shown notice stays visible on every call
                        // until the server turns it off.
                        if (response.body()!=null) {
                            SystemNoticeModel model=response.body();
                                if (model.isShow()){
                                    showUpdateDialog(context, response.body());
                                }
                        }

                    }
                    @Override
                    public void onMyError(Response response) {

                    }
                });


    }

    private static void showUpdateDialog(Context context,SystemNoticeModel model) {

        SystemMsgDialog.Builder builder = new SystemMsgDialog.Builder(context);
        builder.setMessage(model.getDesc());
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }



}
