// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): the places a search found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class PoiResult {

    private final PoiSearch.Query query;
    private final List<PoiItem> pois;

    PoiResult(PoiSearch.Query query, List<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    /** The query this answers (the same object the search was made with). */
    public PoiSearch.Query getQuery() {
        return query;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
