// Stand-in for the AMap location SDK (com.amap.api:location 6.5.1, whose own client calls AMap's cloud past the proxy setting): a location: the device's fix with its address, or an error code when there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No provider gave a fix. */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    String city = "";
    String cityCode = "";
    String road = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getRoad() {
        return road;
    }
}
