// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): reverse geocoding, asked of the web service's v3/geocode/regeo.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.WebService;

import org.json.JSONObject;

public class GeocodeSearch {

    /** Points in AMap's own coordinates (GCJ-02), as the web service takes them. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        WebService.checkPrivacy();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks the address of the query's point up; the listener set by then gets it on the main thread. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        WebService.get("v3/geocode/regeo", new WebService.Answer() {
            @Override
            public void on(JSONObject json, int code) {
                if (listener != null) {
                    listener.onRegeocodeSearched(json == null ? null
                            : new RegeocodeResult(query, new RegeocodeAddress(json.optJSONObject("regeocode"))), code);
                }
            }
        }, "location", WebService.location(query.getPoint()), "radius", String.valueOf((int) query.radius));
    }
}
