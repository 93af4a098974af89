// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): its requests, sent as AMap's web-service API (https://restapi.amap.com/v3/...) with the app's OkHttp client, so the proxy setting applies; one request at a time, the answer handed to the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public final class WebService {

    /** Gets the JSON answer (null on failure) and CODE_AMAP_SUCCESS or the failure's code. */
    public interface Answer {
        void on(JSONObject json, int code);
    }

    /** Requests go out one at a time, in the order asked, so their answers come back in that order. */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "amap-web-service");
            t.setDaemon(true);
            return t;
        }
    });

    private WebService() {
    }

    /** Refuses a search before the user has seen and agreed to the privacy policy. */
    public static void checkPrivacy() throws AMapException {
        if (!ServiceSettings.shown || !ServiceSettings.agreed) {
            throw new AMapException("隐私合规校验未通过：请先调用 ServiceSettings.updatePrivacyShow 和 updatePrivacyAgree");
        }
    }

    /** GET of the path with the parameters (name, value, ...; null values left out). */
    public static void get(String path, final Answer answer, String... params) {
        HttpUrl.Builder url = HttpUrl.get("https://restapi.amap.com/" + path).newBuilder();
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) {
                url.addQueryParameter(params[i], params[i + 1]);
            }
        }
        url.addQueryParameter("output", "JSON");
        final Request request = new Request.Builder().url(url.build()).build();
        final Handler main = new Handler(Looper.getMainLooper());
        SENDER.execute(new Runnable() {
            @Override
            public void run() {
                try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                    JSONObject json = new JSONObject(response.body().string());
                    post(main, answer, json, "1".equals(json.optString("status"))
                            ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
                } catch (IOException e) {
                    post(main, answer, null, AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
                } catch (JSONException e) {
                    post(main, answer, null, AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL);
                }
            }
        });
    }

    private static void post(Handler main, final Answer answer, final JSONObject json, final int code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                answer.on(code == AMapException.CODE_AMAP_SUCCESS ? json : null, code);
            }
        });
    }

    /** "lon,lat" as the web service writes points. */
    public static String location(LatLonPoint p) {
        return p.getLongitude() + "," + p.getLatitude();
    }

    /** The point of a "lon,lat" field, null when it has none. */
    public static LatLonPoint point(JSONObject o, String key) {
        String[] v = str(o, key).split(",");
        return v.length == 2 ? new LatLonPoint(Double.parseDouble(v[1]), Double.parseDouble(v[0])) : null;
    }

    /** A text field; the web service writes an empty one as [] (or leaves it out), read as "". */
    public static String str(JSONObject o, String key) {
        Object v = o == null ? null : o.opt(key);
        return v instanceof String ? (String) v : "";
    }

    /** The "pois" of a place search answer. */
    public static List<PoiItem> pois(JSONObject json) {
        List<PoiItem> out = new ArrayList<>();
        JSONArray pois = json.optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) {
            JSONObject o = pois.optJSONObject(i);
            PoiItem item = new PoiItem(point(o, "location"), str(o, "name"), str(o, "address"));
            item.provinceName = str(o, "pname");
            item.cityName = str(o, "cityname");
            item.adName = str(o, "adname");
            out.add(item);
        }
        return out;
    }
}
