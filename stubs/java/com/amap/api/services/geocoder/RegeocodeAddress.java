// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): the address of a point, read from the web service's "regeocode".
package com.amap.api.services.geocoder;

import com.amap.api.services.core.WebService;

import org.json.JSONObject;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String township;

    RegeocodeAddress(JSONObject regeocode) {
        JSONObject c = regeocode == null ? null : regeocode.optJSONObject("addressComponent");
        formatAddress = WebService.str(regeocode, "formatted_address");
        province = WebService.str(c, "province");
        city = WebService.str(c, "city");
        cityCode = WebService.str(c, "citycode");
        district = WebService.str(c, "district");
        township = WebService.str(c, "township");
    }

    /** The whole address, province first. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }
}
