// Stand-in for the AMap location SDK (com.amap.api:location 6.5.1, whose own client calls AMap's cloud past the proxy setting): locating hands on to the platform LocationManager (the providers' last fix, else their next one), and the address comes from the same reverse geocoding the search stand-in asks of AMap's web service.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.WebService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    /** How long to wait for a fix before reporting that there is none. */
    private static final long TIMEOUT_MILLIS = 15000;

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopLocation();
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，没有得到位置"));
        }
    };

    /** The app's privacy policy mentions location (isContains) and was shown (isShow). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("隐私合规校验未通过：请先调用 updatePrivacyShow 和 updatePrivacyAgree");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        Location last = null;
        // Modes map onto the platform's own providers: Battery_Saving to the network provider,
        // Device_Sensors to GPS, anything else to both, whereas the AMap SDK locates over the
        // network through its own positioning service.
        String[] wanted = option.mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? new String[]{LocationManager.NETWORK_PROVIDER}
                : option.mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                ? new String[]{LocationManager.GPS_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        for (String p : wanted) {
            if (manager.isProviderEnabled(p)) {
                providers.add(p);
                Location fix = manager.getLastKnownLocation(p);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
        }
        if (last != null) {
            located(last);
            if (option.onceLocation) {
                return;
            }
        } else if (providers.isEmpty()) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，定位服务未开启"));
            return;
        } else {
            main.postDelayed(timeout, TIMEOUT_MILLIS);
        }
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                if (option.onceLocation) {
                    stopLocation();
                }
                located(fix);
            }
        };
        for (String p : providers) {
            // Updates are asked for every 1000 ms with no distance filter, fixed here, whereas the
            // AMap SDK's continuous locating follows the option's interval, 2000 ms by default.
            manager.requestLocationUpdates(p, 1000, 0, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        main.removeCallbacks(timeout);
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Delivers the fix, with its address when asked (and the web service answers). */
    private void located(Location fix) {
        main.removeCallbacks(timeout);
        // The coordinates stay as the platform reports them, in WGS-84, while the AMap SDK returns
        // GCJ-02 coordinates for places in mainland China.
        final AMapLocation location = new AMapLocation(fix);
        if (!option.needAddress) {
            deliver(location);
            return;
        }
        WebService.get("v3/geocode/regeo", new WebService.Answer() {
            @Override
            public void on(JSONObject json, int code) {
                JSONObject r = json == null ? null : json.optJSONObject("regeocode");
                JSONObject c = r == null ? null : r.optJSONObject("addressComponent");
                location.city = WebService.str(c, "city");
                location.cityCode = WebService.str(c, "citycode");
                location.road = WebService.str(c == null ? null : c.optJSONObject("streetNumber"), "street");
                deliver(location);
            }
        }, "location", WebService.location(new LatLonPoint(fix.getLatitude(), fix.getLongitude())));
    }

    private void deliver(final AMapLocation location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
