// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): one place of a search answer.
package com.amap.api.services.core;

public class PoiItem {

    final LatLonPoint point;
    final String title;
    final String snippet;
    String provinceName = "";
    String cityName = "";
    String adName = "";

    PoiItem(LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    @Override
    public String toString() {
        return title;
    }
}
