// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): place search, asked of the web service's v3/place/around (with a bound) or v3/place/text.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.WebService;

import org.json.JSONObject;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Keyword, type and city of a search, with its page. */
    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a point, radius in metres; isDistanceSort puts the nearest first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        WebService.checkPrivacy();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Runs the search; the listener gets the places on the main thread. */
    public void searchPOIAsyn() {
        final Query q = query;
        WebService.Answer answer = new WebService.Answer() {
            @Override
            public void on(JSONObject json, int code) {
                if (listener != null) {
                    listener.onPoiSearched(json == null ? null : new PoiResult(q, WebService.pois(json)), code);
                }
            }
        };
        String[] page = {"keywords", q.query, "types", q.ctgr, "city", q.city,
                "offset", String.valueOf(q.pageSize), "page", String.valueOf(q.pageNum)};
        if (bound == null) {
            WebService.get("v3/place/text", answer, page);
        } else {
            String[] around = {"location", WebService.location(bound.center), "radius", String.valueOf(bound.radius),
                    "sortrule", bound.distanceSort ? "distance" : "weight"};
            String[] all = new String[page.length + around.length];
            System.arraycopy(page, 0, all, 0, page.length);
            System.arraycopy(around, 0, all, page.length, around.length);
            WebService.get("v3/place/around", answer, all);
        }
    }
}
