// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): input tips while the user types, asked of the web service's v3/assistant/inputtips.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.WebService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Asks for the tips; the listener gets them on the main thread. */
    public void requestInputtipsAsyn() {
        WebService.get("v3/assistant/inputtips", new WebService.Answer() {
            @Override
            public void on(JSONObject json, int code) {
                List<Tip> tips = new ArrayList<>();
                JSONArray all = json == null ? null : json.optJSONArray("tips");
                for (int i = 0; all != null && i < all.length(); i++) {
                    JSONObject o = all.optJSONObject(i);
                    tips.add(new Tip(WebService.str(o, "name"), WebService.str(o, "address"), WebService.point(o, "location")));
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, code);
                }
            }
        }, "keywords", query.keyword, "city", query.city);
    }
}
