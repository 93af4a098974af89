package standin;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the farm IoT platform backend: the generic handler kinds (list, page, one by
 * id, add, update, delete of a seed collection) and small helpers the *Api classes share.
 */
final class Api {

    private Api() {
    }

    // ---- time ----

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ms);
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(ms);
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String today() {
        return date(System.currentTimeMillis());
    }

    /** Milliseconds of "yyyy-MM-dd[ HH:mm[:ss]]" or of a number of milliseconds; 0 when neither. */
    static long ms(Object o) {
        String s = Json.str(o).trim();
        if (s.matches("\\d{10,}")) {
            return Long.parseLong(s);
        }
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy/MM/dd"};
        for (String f : formats) {
            try {
                if (s.length() >= f.length() - 2) {
                    return new SimpleDateFormat(f).parse(s).getTime();
                }
            } catch (ParseException e) {
                // next format
            }
        }
        return 0;
    }

    /** Whole days from a to b (dates or times); positive when b is later. */
    static int days(Object a, Object b) {
        long da = ms(date(ms(a)));
        long db = ms(date(ms(b)));
        return (int) Math.round((db - da) / 86400000.0);
    }

    // ---- request helpers ----

    static String uid(Req r) {
        return r.user() == null ? "" : Json.str(r.user().get("id"));
    }

    /** The company of a request: its companyId field, else the first path segment. */
    static String companyId(Req r) {
        return r.has("companyId") ? r.str("companyId") : r.seg(0);
    }

    /** The item of a collection with this id, or a business error naming what is missing. */
    static Map<String, Object> need(State st, String coll, Object id, String what) {
        Map<String, Object> m = st.get(coll, id);
        if (m == null) {
            throw new Fail(what + "不存在");
        }
        return m;
    }

    /** Ids sent as a JSON array "ids" (or a single "id"), else the path segments. */
    static List<String> ids(Req r) {
        List<String> out = new ArrayList<>();
        Object ids = r.get("ids");
        if (ids instanceof List) {
            for (Object o : (List<?>) ids) {
                out.add(Json.str(o));
            }
        } else if (ids != null && !Json.str(ids).isEmpty()) {
            for (String s : Json.str(ids).split(",")) {
                out.add(s.trim());
            }
        } else if (r.has("id")) {
            out.add(r.str("id"));
        } else {
            for (String s : r.segs()) {
                if (!s.isEmpty()) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    // ---- lists and pages ----

    /** A PageListBean: {records, total, size, current, pages} of the request's page. */
    static Map<String, Object> page(Req r, List<?> items) {
        int size = r.size();
        int current = r.page();
        int from = Math.min(items.size(), (current - 1) * size);
        int to = Math.min(items.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", new ArrayList<Object>(items.subList(from, to)));
        m.put("total", items.size());
        m.put("size", size);
        m.put("current", current);
        m.put("pages", (items.size() + size - 1) / size);
        return m;
    }

    /** Items whose fields equal the request's fields of the same names (those it sends). */
    static List<Map<String, Object>> filter(Req r, List<Map<String, Object>> items, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : items) {
            boolean ok = true;
            for (String k : keys) {
                if (r.has(k) && !Json.same(m.get(k), r.get(k))) {
                    ok = false;
                }
            }
            if (ok) {
                out.add(m);
            }
        }
        return out;
    }

    /** Items whose field contains the text (all items when the text is empty). */
    static List<Map<String, Object>> search(List<Map<String, Object>> items, String field, String text) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : items) {
            if (text == null || text.isEmpty() || Json.str(m.get(field)).contains(text)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Copies, so answers never share the state's maps. */
    static List<Map<String, Object>> copies(List<Map<String, Object>> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : items) {
            out.add(Json.copy(m));
        }
        return out;
    }

    /** Newest first by a time or id field. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> items, final String field) {
        List<Map<String, Object>> out = new ArrayList<>(items);
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Json.str(b.get(field)).compareTo(Json.str(a.get(field)));
            }
        });
        return out;
    }

    // ---- generic handler kinds ----

    /** All items of a collection, filtered by the request's fields of the given names. */
    static Handler list(final StandInServer s, final String coll, final String... keys) {
        return r -> copies(filter(r, s.state().all(coll), keys));
    }

    /** A page of a collection, filtered by the request's fields of the given names. */
    static Handler pageOf(final StandInServer s, final String coll, final String... keys) {
        return r -> page(r, copies(filter(r, s.state().all(coll), keys)));
    }

    /** One item by the id that ends the path (or the "id" field). */
    static Handler byId(final StandInServer s, final String coll) {
        return r -> Json.copy(need(s.state(), coll, r.has("id") ? r.str("id") : r.seg(0), "记录"));
    }

    /** Adds the request's fields as a new item; the data is its id as text. */
    static Handler add(final StandInServer s, final String coll) {
        return r -> {
            Map<String, Object> m = r.fields();
            m.remove("id");
            m.put("createTime", now());
            if (r.user() != null) {
                m.put("createBy", uid(r));
            }
            return Json.str(s.state().add(coll, m).get("id"));
        };
    }

    /** Merges the request's fields into the item of its "id". */
    static Handler update(final StandInServer s, final String coll) {
        return r -> {
            Map<String, Object> m = need(s.state(), coll, r.has("id") ? r.str("id") : r.seg(0), "记录");
            Map<String, Object> f = r.fields();
            f.remove("id");
            m.putAll(f);
            m.put("updateTime", now());
            return "修改成功";
        };
    }

    /** Deletes the items of the request's ids. */
    static Handler delete(final StandInServer s, final String coll) {
        return r -> {
            int n = 0;
            for (String id : ids(r)) {
                if (s.state().remove(coll, id)) {
                    n++;
                }
            }
            if (n == 0) {
                throw new Fail("记录不存在");
            }
            return "删除成功";
        };
    }

    /** Accepts the request and answers with a message as data. */
    static Handler done(final String message) {
        return r -> message;
    }
}
