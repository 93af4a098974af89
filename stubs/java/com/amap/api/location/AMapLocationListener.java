// Stand-in for the AMap location SDK (com.amap.api:location 6.5.1, whose own client calls AMap's cloud past the proxy setting): the receiver of a location.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
