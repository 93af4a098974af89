package com.cyletor.agr;

import android.app.Application;
import android.content.Context;

import com.kk.taurus.playerbase.config.AppContextAttach;
import com.lzy.okgo.OkGo;
import com.videogo.openapi.EZOpenSDK;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: holds the instance for static access and sets up the HTTP client and the
 * camera SDK that screens use. Requests go to the hosts the code names, unless the JVM's
 * standard http.proxyHost/http.proxyPort properties are set: OkHttp then sends them to that
 * proxy. https ones are sent there as plain http only when the property plainHttps is true too
 * (the stand-in's start and tests set it); a proxy alone, such as a phone's Wi-Fi proxy, keeps TLS.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        if (System.getProperty("http.proxyHost") != null && Boolean.getBoolean("plainHttps")) {
            OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl url = request.url();
                        if (url.isHttps()) {
                            url = url.newBuilder().scheme("http").port(HttpUrl.defaultPort("http")).build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }).build());
        }
        AppContextAttach.attach(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }
}
