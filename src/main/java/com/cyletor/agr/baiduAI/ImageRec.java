/*
 * plant reads the whole file into memory and base64-encodes it. It then posts the result as form
 * data with a blocking OkHttp call and reads the JSON reply. It returns the first entry's name,
 * otherwise error_msg, otherwise a fixed failure text.
 */
package com.cyletor.agr.baiduAI;

import android.util.Base64;

import com.socks.library.KLog;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Image recognition: posts a picture (base64 form field "image") to the plant or animal endpoint
 * and returns the best match's name, or the service's error text. Blocking: call it off the UI
 * thread.
 */
public class ImageRec {

    public static String botanyUrl = "http://aip.image-rec.example/rest/2.0/image-classify/v1/plant";
    public static String zoologyUrl = "http://aip.image-rec.example/rest/2.0/image-classify/v1/animal";

    /**
     * One shared client is reused by every call, so connections and threads are pooled across
     * requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static String plant(String url, String filePath) {
        try {
            BufferedSource source = Okio.buffer(Okio.source(new File(filePath)));
            String image;
            try {
                // NO_WRAP keeps line breaks out of the form value.
                image = Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP);
            } finally {
                source.close();
            }
            Request request = new Request.Builder().url(url)
                    .post(new FormBody.Builder().add("image", image).build()).build();
            // execute blocks until the reply arrives. A non-2xx reply is still read and parsed
            // below.
            Response response = client.newCall(request).execute();
            try {
                // A body that is not JSON throws JSONException, and the outer catch turns it into
                // the failure text.
                JSONObject json = new JSONObject(response.body().string());
                JSONArray result = json.optJSONArray("result");
                if (result != null && result.length() > 0) {
                    // Only the first entry is used, taken as the service's best match.
                    return result.getJSONObject(0).optString("name");
                }
                return json.optString("error_msg", "识别失败");
            } finally {
                response.close();
            }
        } catch (Exception e) {
            KLog.e("ImageRec " + e);
            // A missing file, a network error and a bad reply all return the same text, so callers
            // cannot tell them apart from a service reply that says the same.
            return "识别失败";
        }
    }
}
