/*
 * Android service that opens a websocket to a push endpoint on a background thread, using the
 * saved user's details. It decodes each text frame into a NettyCmd and posts it on the default
 * EventBus. The worker thread and onDestroy share the client and destroyed fields under the
 * service's own monitor. A destroy that comes before the client is published, or while it is
 * starting, still ends with the client stopped. Binding is not supported.
 */
package com.cyletor.agr.netty.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ezviz.stream.MD5Util;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.netty.client.WebSocketClient;
import com.cyletor.agr.netty.client.reader.CloseReader;
import com.cyletor.agr.netty.client.reader.TextReader;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.util.SPUtils;

import io.netty.channel.Channel;

import org.greenrobot.eventbus.EventBus;

public class NettyService extends Service {

    /**
     * Runs the connect work; onDestroy only drops this reference and does not interrupt the
     * thread.
     */
    private Thread thread;

    /**
     * Written by the worker and cleared by onDestroy, only while holding the lock on this service.
     */
    private WebSocketClient client;

    /**
     * Once set it stays true. The worker checks it before publishing the client and again after
     * start returns.
     */
    private boolean destroyed;

    private Gson gson = new Gson();

    public NettyService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.v("NettyService>>>启动了");
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a saved user under "user_info", no connection is made and the thread
                // just ends.
                UserInfoBean userInfoBean = (UserInfoBean) SPUtils.readObject(NettyService.this, "user_info");
                if (userInfoBean == null) {
                    KLog.v("NettyService>>>为空了");
                    return;
                }
                try {
                    // host part of the base URL, from "//" up to the trailing slash
                    String domin = "http://api.example/".substring("http://api.example/".indexOf("//"), "http://api.example/".length() - 1);
                    WebSocketClient webSocketClient = new WebSocketClient("ws:" + domin + "/push/websocket" + "?username=" + MD5Util.getMD5String(userInfoBean.getUsername()) + "&password=" + userInfoBean.getId(), new TextReader() {
                        @Override
                        public void handler(String msg, Channel channel) {
                            KLog.e("NettyService " + msg);
                            // Gson returns null for an empty body, and that case is skipped below
                            // instead of posting a null model.
                            NettyCmd model = gson.fromJson(msg, NettyCmd.class);
                            if (model != null) {
                                EventBus.getDefault().post(new EventCenter.PostNettyModel(model));
                            }
                        }
                    }, new CloseReader() {
                        @Override
                        public void onClose() {
                            KLog.e("NettyService>>> Close");
                        }
                    }, true);
                    // The client is published only if onDestroy hasn't run yet; a client published
                    // afterwards would never be seen by onDestroy and never stopped.
                    synchronized (NettyService.this) {
                        if (destroyed) {
                            return;
                        }
                        client = webSocketClient;
                    }
                    try {
                        webSocketClient.start();
                    } finally {
                        // a destroy while it was starting stopped a client not yet open
                        synchronized (NettyService.this) {
                            if (destroyed) {
                                webSocketClient.stop();
                            }
                        }
                    }
                } catch (Exception ex) {
                    KLog.v("NettyService>>>报错了");
                    Log.e("ex", String.valueOf(ex.getLocalizedMessage()));
                }
            }
        });
        thread.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.v("NettyService>>>销毁了");
        WebSocketClient webSocketClient;
        // Setting the flag and taking the client in one locked step means the worker either sees
        // destroyed before publishing, or its client is stopped here.
        synchronized (this) {
            destroyed = true;
            webSocketClient = client;
            client = null;
        }
        if (webSocketClient != null) {
            // Called outside the lock, so a slow stop doesn't hold up the worker's synchronized
            // checks.
            webSocketClient.stop();
        }
        if (thread != null) {
            thread = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        KLog.v("NettyService>>>绑定了");
        // Always throws, so the service can be started but never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
