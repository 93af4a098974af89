package standin;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for AMap's web service (restapi.amap.com, AMap's cloud, which can't be had here),
 * the host the AMap search and location stand-ins ask: reverse geocoding, place search around a
 * point or by keyword, and input tips, all computed from the query over the seeded "places" (name,
 * type, address and street, province/city/citycode/district/adcode/township, lat/lng). Points are
 * "lon,lat"; answers are the service's plain JSON {status, info, infocode, ...}.
 */
final class AmapApi {

    /** Metres around a point the seeded places cover: the around search's radius unless one is asked. */
    private static final double RADIUS = 5000;

    private AmapApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();
        // the region and address of the seeded place nearest the point, none beyond the radius
        s.open("v3/geocode/regeo", r -> {
            LatLng at = point(r.str("location"));
            Map<String, Object> near = null;
            double nearest = 0;
            for (Map<String, Object> p : st.all("places")) {
                double d = distance(at, p);
                if (d <= RADIUS && (near == null || d < nearest)) {
                    near = p;
                    nearest = d;
                }
            }
            Map<String, Object> c = Json.map("country", "中国", "province", "", "city", "", "citycode", "", "district", "",
                    "adcode", "", "township", "", "streetNumber", Json.map("street", "", "number", ""));
            String formatted = "";
            if (near != null) {
                for (String k : new String[]{"province", "city", "citycode", "district", "adcode", "township"}) {
                    c.put(k, Json.str(near.get(k)));
                }
                String street = Json.str(near.get("street"));
                String address = Json.str(near.get("address"));
                c.put("streetNumber", Json.map("street", street, "number", address.startsWith(street) ? address.substring(street.length()) : "",
                        "location", Json.str(near.get("lng")) + "," + Json.str(near.get("lat")), "distance", String.valueOf(Math.round(distance(at, near)))));
                formatted = Json.str(near.get("province")) + near.get("city") + near.get("district") + near.get("township") + address;
            }
            return ok("regeocode", Json.map("formatted_address", formatted, "addressComponent", c));
        });
        // places within the radius whose name has the keyword (any name without one), nearest first
        s.open("v3/place/around", r -> {
            LatLng at = point(r.str("location"));
            double radius = r.has("radius") ? r.num("radius") : RADIUS;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : named(st, r.str("keywords"))) {
                if (distance(at, p) <= radius) {
                    found.add(p);
                }
            }
            if (!"weight".equals(r.str("sortrule"))) {
                found.sort(Comparator.comparingDouble(p -> distance(at, p)));
            }
            return pois(r, found, at);
        });
        s.open("v3/place/text", r -> pois(r, named(st, r.str("keywords")), null));
        s.open("v3/assistant/inputtips", r -> {
            List<Object> tips = new ArrayList<>();
            for (Map<String, Object> p : named(st, r.str("keywords"))) {
                tips.add(Json.map("id", "P" + Json.str(p.get("id")), "name", p.get("name"),
                        "district", Json.str(p.get("province")) + p.get("city") + p.get("district"), "adcode", Json.str(p.get("adcode")),
                        "location", Json.str(p.get("lng")) + "," + Json.str(p.get("lat")), "address", p.get("address")));
            }
            return ok("count", String.valueOf(tips.size()), "tips", tips);
        });
    }

    private static Reply ok(Object... kv) {
        Map<String, Object> m = Json.map("status", "1", "info", "OK", "infocode", "10000");
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return Reply.json(m);
    }

    /** The seeded places whose name contains the keyword. */
    private static List<Map<String, Object>> named(State st, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.all("places")) {
            if (Json.str(p.get("name")).contains(keyword)) {
                out.add(p);
            }
        }
        return out;
    }

    /** One page ("offset" places, page from 1) of the places, with their distance from the point when given. */
    private static Reply pois(Req r, List<Map<String, Object>> places, LatLng at) {
        int size = r.has("offset") ? (int) r.num("offset") : 20;
        int page = r.has("page") ? Math.max(1, (int) r.num("page")) : 1;
        List<Object> pois = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(places.size(), page * size); i++) {
            Map<String, Object> p = places.get(i);
            pois.add(Json.map("id", "P" + Json.str(p.get("id")), "name", p.get("name"), "type", p.get("type"),
                    "address", p.get("address"), "location", Json.str(p.get("lng")) + "," + Json.str(p.get("lat")),
                    "pname", p.get("province"), "cityname", p.get("city"), "adname", p.get("district"),
                    "citycode", p.get("citycode"), "adcode", Json.str(p.get("adcode")),
                    "distance", at == null ? "" : String.valueOf(Math.round(distance(at, p)))));
        }
        return ok("count", String.valueOf(places.size()), "pois", pois);
    }

    /** The point of a "lon,lat" parameter. */
    private static LatLng point(String lonLat) {
        String[] v = lonLat.split(",");
        if (v.length != 2) {
            throw new StandInServer.Fail("location 格式错误");
        }
        return new LatLng(Double.parseDouble(v[1].trim()), Double.parseDouble(v[0].trim()));
    }

    /** Metres from the point to the place, along the earth. */
    private static double distance(LatLng at, Map<String, Object> p) {
        return AMapUtils.calculateLineDistance(at, new LatLng(Json.num(p.get("lat")), Json.num(p.get("lng"))));
    }
}
