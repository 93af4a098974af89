// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): the result of an address-to-point search, which the app never starts (it only appears in the listener).
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
