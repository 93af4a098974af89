// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): a reverse-geocoding query.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    final float radius;

    /** The point (in latLonType coordinates; the app gives GeocodeSearch.AMAP) and the radius in metres. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
