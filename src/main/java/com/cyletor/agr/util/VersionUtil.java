/*
 * Checks a remote version manifest and either shows an update dialog with a download or goes on to
 * fetch system notices. getNewVersion sends the request; on success it saves the share URL and
 * compares the reported versionCode with 150. A higher code goes to showUpdateDialog, which uses
 * the version-check library to build a download with a custom dialog, a notification and an
 * optional forced exit. On a request error, or when there is no update, the notice fetches run
 * instead, so notices are not loaded while an update is being offered.
 */
package com.cyletor.agr.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseDialog;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.VersionModel;

public class VersionUtil {
    public static void getNewVersion(Context context, boolean isTos) {
        // The request is tagged with the context, so OkGo can cancel it by that tag, and NO_CACHE
        // makes every check go to the server.
        GetRequest post = OkGo.get("https://appversion.example/appVersion/app/version.json").tag(context).cacheMode(CacheMode.NO_CACHE);
        post.execute(new MyCallback<VersionModel>() {

            @Override
            public void onMyError(Response response) {
                SystemActivityUtil.getSystemNotice(context);
                SystemNoticeUtil.getSystemNotice(context);
            }
            @Override
            public void onSuccess(Response<VersionModel> response) {
                if (response.body() != null) {
                    VersionModel versionModel = response.body();
                    // The share URL is saved under the key "url" on every successful response,
                    // whether or not an update follows.
                    SPUtils.put(context, "url", versionModel.getShareUrl());
                    // An empty versionCode counts as 0; a non-numeric one throws
                    // NumberFormatException from parseInt.
                    int newVersion = Integer.parseInt(MyTextUtils.isNull(versionModel.getVersionCode()) ? "0" : versionModel.getVersionCode());
                    // Only codes above 150 show the update dialog, e.g. 151 updates and 150 does
                    // not.
                    if (newVersion > 150) {//需要更新
                        showUpdateDialog(context, versionModel);
                    } else {
                        // isTos only controls the "already latest" toast, so background checks
                        // pass false and stay silent.
                        if (isTos)
                            com.cyletor.agr.util.T.showShort(context, "当前已是最新版本");
                        SystemActivityUtil.getSystemNotice(context);
                        SystemNoticeUtil.getSystemNotice(context);
                        SystemCustomNoticeUtil.getInstance().getSystemNotice(context);
                    }


                }
            }
        });
    }
    private static void showUpdateDialog(Context context, VersionModel versionModel) {
        // downloadOnly uses the URL and description from the response and skips the library's own
        // version request.
        DownloadBuilder builder = AllenVersionChecker.getInstance()
                .downloadOnly(crateUIData(versionModel.getDesc(), versionModel.getUrl()));
        builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                // Shows the content from UIData, which crateUIData filled with the response
                // description.
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.fragment_update);
                TextView textView = baseDialog.findViewById(R.id.tv_version_content);
                textView.setText(versionBundle.getContent());
                return baseDialog;
            }
        });
        NotificationBuilder notificationBuilder = NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.drawable.ic_launcher)
                .setTicker(context.getString(R.string.app_name) + " 新版本下载中")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(versionModel.getDesc());
        builder.setNotificationBuilder(notificationBuilder);
        builder.setDownloadAPKPath(SDCardUtils.getBaseFile().getAbsolutePath() + "/");
        builder.setShowDownloadingDialog(true);
        builder.setShowNotification(true);
        // Forces a fresh download each time instead of reusing an APK already in the download
        // path.
        builder.setForceRedownload(true);
        if (versionModel.isForceUpdate()) {
            // For a forced update, the listener calls accountExit when the user does not go ahead
            // with the update.
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    AppManager.getAppManager().accountExit();
                }
            });
        }
        // Nothing is shown or downloaded until this call, so every builder setting must come
        // before it.
        builder.excuteMission(context);
    }

    /**
     * 自定义UI，数据要从UIData里面获取
     */
    private static UIData crateUIData(String content, String url) {
        UIData uiData = UIData.create();
        uiData.setTitle("新版本");
        uiData.setDownloadUrl(url);
        uiData.setContent(content);
        return uiData;
    }

    private static CustomDownloadingDialogListener createCustomDownloadingDialog(final Context context) {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                return new BaseDialog(context, R.style.BaseDialog, R.layout.downloading_layout);
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                // progress goes both to the bar and to the formatted progress string.
                pb.setProgress(progress);
                tvProgress.setText(context.getString(R.string.versionchecklib_progress, progress));
            }
        };
    }
}
