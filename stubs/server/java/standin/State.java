package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain stand-in for the farm IoT platform backend: its state in memory, seeded from seed.json.
 * The seed's top-level arrays are collections of objects (each with an "id"), its top-level
 * objects are single records. Handlers read and change them under the server's lock.
 */
public final class State {

    /** The SMS code that sendsms "sends" to every phone. */
    public static final String SMS_CODE = "123456";

    private final Map<String, Object> data;
    /** Token (without its "bearer " prefix) to user id. */
    final Map<String, Object> tokens = new HashMap<>();
    /** Phone to the last code sent to it. */
    final Map<String, String> smsCodes = new HashMap<>();

    State(Map<String, Object> data) {
        this.data = data;
    }

    /** Reads the classpath resource /seed.json, else the file stubs/server/seed.json. */
    public static State load() {
        try {
            InputStream in = State.class.getResourceAsStream("/seed.json");
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed.json"));
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new State(Json.obj(resolve(Json.parse(new String(out.toByteArray(), StandardCharsets.UTF_8)))));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    private static final Pattern WHEN = Pattern.compile("@(now|date|ms)([+-]\\d+)([mhd])");

    /** Replaces "@now-30m", "@date+5d", "@ms-2h" in the seed by times relative to now. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object o) {
        if (o instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                e.setValue(resolve(e.getValue()));
            }
        } else if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            for (int i = 0; i < l.size(); i++) {
                l.set(i, resolve(l.get(i)));
            }
        } else if (o instanceof String) {
            Matcher m = WHEN.matcher((String) o);
            if (m.matches()) {
                long unit = "m".equals(m.group(3)) ? 60000L : "h".equals(m.group(3)) ? 3600000L : 86400000L;
                long t = System.currentTimeMillis() + Long.parseLong(m.group(2)) * unit;
                if ("ms".equals(m.group(1))) {
                    return t;
                }
                return "now".equals(m.group(1)) ? Api.time(t) : Api.date(t);
            }
        }
        return o;
    }

    /** The live list of a collection (an empty one is made when the seed has none). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> all(String coll) {
        Object o = data.get(coll);
        if (!(o instanceof List)) {
            o = new ArrayList<Object>();
            data.put(coll, o);
        }
        return (List<Map<String, Object>>) o;
    }

    /** A top-level single record (an empty one is made when the seed has none). */
    public Map<String, Object> obj(String name) {
        Object o = data.get(name);
        if (!(o instanceof Map)) {
            o = new LinkedHashMap<String, Object>();
            data.put(name, o);
        }
        return Json.obj(o);
    }

    public Map<String, Object> get(String coll, Object id) {
        return first(coll, "id", id);
    }

    /** First item whose fields equal the given key, value pairs (a null value matches anything). */
    public Map<String, Object> first(String coll, Object... kv) {
        List<Map<String, Object>> l = where(coll, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Items whose fields equal the given key, value pairs (as text; a null value matches anything). */
    public List<Map<String, Object>> where(String coll, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all(coll)) {
            boolean ok = true;
            for (int i = 0; i + 1 < kv.length && ok; i += 2) {
                ok = kv[i + 1] == null || Json.same(m.get((String) kv[i]), kv[i + 1]);
            }
            if (ok) {
                out.add(m);
            }
        }
        return out;
    }

    public long nextId(String coll) {
        long max = 0;
        for (Map<String, Object> m : all(coll)) {
            max = Math.max(max, Json.lng(m.get("id")));
        }
        return max + 1;
    }

    /** Adds an item with the next id of its collection and returns it. */
    public Map<String, Object> add(String coll, Map<String, Object> item) {
        item.put("id", nextId(coll));
        all(coll).add(item);
        return item;
    }

    public boolean remove(String coll, Object id) {
        return all(coll).remove(get(coll, id));
    }

    /** The names of the collections and records, for tests that look around. */
    public List<String> names() {
        return Collections.unmodifiableList(new ArrayList<>(data.keySet()));
    }
}
