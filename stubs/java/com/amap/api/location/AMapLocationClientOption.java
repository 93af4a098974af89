// Stand-in for the AMap location SDK (com.amap.api:location 6.5.1, whose own client calls AMap's cloud past the proxy setting): how to locate.
package com.amap.api.location;

public class AMapLocationClientOption {

    /** Which providers locate: network only, GPS only, or both. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    /** One location, then stop (else one per fix the device reports). */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    /** Gives the location its address (city, city code, road). */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
