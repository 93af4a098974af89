package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the farm IoT platform backend: one request as it reached the server, kept in
 * StandInServer.requests() so tests can assert what the app sent.
 */
public final class Req {

    /** GET, POST, PUT... */
    public final String method;
    /** The path, "/" and "//" collapsed, host and query dropped: "/getplotbyid/5". */
    public final String path;
    /** Query parameters and url-encoded or multipart form fields. */
    public final Map<String, String> params;
    /** The JSON body parsed (a Map or a List), or null. */
    public final Object body;
    /** The raw body text (JSON or form), "" when none or binary. */
    public final String text;
    /** Request headers, names in lower case. */
    public final Map<String, String> headers;
    /** File names of multipart uploads. */
    public final List<String> files;

    /** The part of the path after the matched route: "5" for "/getplotbyid/5". */
    String rest = "";
    /** The logged-in user (null on public routes without a token). */
    Map<String, Object> user;

    Req(String method, String path, Map<String, String> params, Object body, String text,
        Map<String, String> headers, List<String> files) {
        this.method = method;
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.body = body;
        this.text = text;
        this.headers = Collections.unmodifiableMap(headers);
        this.files = Collections.unmodifiableList(files);
    }

    /** The segments after the route: "a/b" gives [a, b]. */
    public List<String> segs() {
        return rest.isEmpty() ? new ArrayList<String>() : Arrays.asList(rest.split("/", -1));
    }

    /** Segment i after the route, or "" when absent. */
    public String seg(int i) {
        List<String> s = segs();
        return i < s.size() ? s.get(i) : "";
    }

    public String rest() {
        return rest;
    }

    public Map<String, Object> user() {
        return user;
    }

    /** The JSON body as a map (empty when it is none). */
    public Map<String, Object> json() {
        return Json.obj(body);
    }

    /** A body field, else a parameter, else null. */
    public Object get(String key) {
        Map<String, Object> j = json();
        if (j.containsKey(key)) {
            return j.get(key);
        }
        return params.get(key);
    }

    public boolean has(String key) {
        Object o = get(key);
        return o != null && !Json.str(o).isEmpty();
    }

    public String str(String key) {
        return Json.str(get(key));
    }

    public double num(String key) {
        return Json.num(get(key));
    }

    public long lng(String key) {
        return Json.lng(get(key));
    }

    /** Page number asked for ("current" or "pageNum"), from 1. */
    public int page() {
        long p = has("current") ? lng("current") : has("pageNum") ? lng("pageNum") : lng("page");
        return (int) Math.max(1, p);
    }

    /** Page size asked for ("size" or "pageSize"), 10 when not given. */
    public int size() {
        long s = has("size") ? lng("size") : lng("pageSize");
        return s > 0 ? (int) s : 10;
    }

    /** Body fields as a copy, for storing. */
    public Map<String, Object> fields() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            m.put(e.getKey(), e.getValue());
        }
        m.putAll(Json.copy(json()));
        return m;
    }

    @Override
    public String toString() {
        return method + " " + path + (params.isEmpty() ? "" : " " + params) + (text.isEmpty() ? "" : " " + text);
    }
}
