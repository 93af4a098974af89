/*
 * Replacement for versionchecklib v2 DownloadBuilder: shows the update dialog (the custom one, or a plain
 * AlertDialog with the UIData texts); confirming downloads the apk with OkHttp into the download folder on a
 * worker thread, with a progress dialog, then asks the system installer to open it.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener customVersionDialogListener;
    /**
     * This builder and showNotification are only stored and never read, so no download
     * notification appears. versionchecklib, by contrast, posts a progress notification while it
     * downloads when notifications are on.
     */
    private NotificationBuilder notificationBuilder;
    private ForceUpdateListener forceUpdateListener;
    private String downloadAPKPath;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private boolean forceRedownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder builder) {
        notificationBuilder = builder;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        downloadAPKPath = path;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        showNotification = show;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    /** Shows the version dialog; its confirm view starts the download. */
    public void excuteMission(final Context context) {
        final Dialog dialog;
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            View commit = findByName(dialog, "versionchecklib_version_dialog_commit");
            View cancel = findByName(dialog, "versionchecklib_version_dialog_cancel");
            if (commit != null) {
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        download(context);
                    }
                });
            }
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
            }
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            download(context);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.cancel();
                        }
                    })
                    .create();
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (forceUpdateListener != null) {
                    forceUpdateListener.onShouldForceUpdate();
                }
            }
        });
        dialog.show();
    }

    private static View findByName(Dialog dialog, String idName) {
        Context context = dialog.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    /** Downloads the apk (unless it is there and no re-download is forced), then opens it. */
    private void download(final Context context) {
        String url = uiData.getDownloadUrl();
        String name = url == null ? "update.apk" : Uri.parse(url).getLastPathSegment();
        File dir = new File(downloadAPKPath != null ? downloadAPKPath
                : context.getExternalFilesDir(null) + "/");
        final File apk = new File(dir, name != null && name.endsWith(".apk") ? name : "update.apk");
        if (apk.exists() && !forceRedownload) {
            install(context, apk);
            return;
        }
        final AlertDialog progressDialog;
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        if (showDownloadingDialog) {
            bar.setMax(100);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            bar.setPadding(pad, pad, pad, pad);
            progressDialog = new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setView(bar)
                    .setCancelable(false)
                    .create();
            progressDialog.show();
        } else {
            progressDialog = null;
        }
        final Request request = url == null ? null : new Request.Builder().url(url).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    if (request == null) {
                        throw new IOException("no download url");
                    }
                    File parent = apk.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        long total = body.contentLength();
                        long done = 0;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                                done += n;
                                if (total > 0) {
                                    final int percent = (int) (done * 100 / total);
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            bar.setProgress(percent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    ok = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (success) {
                            install(context, apk);
                        } else if (forceUpdateListener != null) {
                            forceUpdateListener.onShouldForceUpdate();
                        }
                    }
                });
            }
        }).start();
    }

    /** Hands the apk to the system installer; where the platform refuses a file uri, nothing happens. */
    private static void install(Context context, File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
