package standin;

import com.cyletor.agr.http.ApiConstant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the farm IoT platform backend: history of plots and devices (environment
 * curves, data records, control records, alarm records, traceability days, accumulated
 * temperature). Past readings are made from a device's current reading ("readings" in seed.json)
 * with a daily cycle, so they stay the same for the same hour and follow changed readings.
 */
final class HistoryApi {

    static final long HOUR = 3600000L;
    static final long DAY = 24 * HOUR;

    private HistoryApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();

        // lastcurvestatistics/<key>/<timeType 1 hours | 2 days>/<count>/<plotId>: a curve with the
        // current stage's suitable range, when the stage sets one
        s.on(ApiConstant.ACTION_POST_LASTCURVESTATISTICS, r -> {
            String key = r.seg(0);
            double[] range = range(st, r.seg(3), key);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : series(st, r.seg(3), key, r.seg(1), (int) Json.num(r.seg(2)))) {
                if (range != null) {
                    p.put("maxVal", range[1]);
                    p.put("minVal", range[0]);
                    p.put("maxLimitVal", range[1]);
                    p.put("minLimitVal", range[0]);
                }
                out.add(p);
            }
            return out;
        });
        // .../<key>/<timeType>/<count>/<plotId>: EnvironmentModel
        StandInServer.Handler env = r -> {
            return environment(series(st, r.seg(3), r.seg(0), r.seg(1), (int) Json.num(r.seg(2))));
        };
        s.on(ApiConstant.ACTION_GET_DEVICE_LISTINTEVALDAY, env);
        // {plotId, type (reading key), days or hours}: EnvironmentModel of the plot's reading
        StandInServer.Handler envPost = r -> {
            boolean hours = r.path.contains("hour");
            return environment(series(st, r.str("plotId"), r.has("type") ? r.str("type") : r.str("dataKey"),
                    hours ? "1" : "2", hours ? 24 : 7));
        };
        s.on(ApiConstant.ACTION_POST_DEVICE_LISTINTEVALDAY, envPost);
        s.on(ApiConstant.ACTION_POST_DEVICE_LISTINTEVALHOUR, envPost);
        s.on(ApiConstant.ACTION_LAND_LASTCURVESTATISTICS, env);
        // equipmentrecordstatistics/<plotId>/<day>: the day's max, min and average per reading
        s.on(ApiConstant.ACTION_POST_EQUIPMENTRECORDSTATISTICS, r -> {
            List<Object> out = new ArrayList<>();
            long start = Api.ms(r.seg(1).isEmpty() ? Api.today() : r.seg(1));
            for (Map.Entry<String, Object> e : PlotApi.readings(st, r.seg(0)).entrySet()) {
                if (name(e.getKey()).isEmpty()) {
                    continue;
                }
                double base = Json.num(e.getValue());
                double max = -1e9;
                double min = 1e9;
                double sum = 0;
                for (int h = 0; h < 24; h++) {
                    double v = at(base, e.getKey(), start + h * HOUR);
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                    sum += v;
                }
                out.add(Json.map("ekey", e.getKey(), "ename", name(e.getKey()), "maxValue", max, "minValue", min,
                        "avgValue", round(sum / 24)));
            }
            return out;
        });
        // timelinebydaynumberandstartdate/<day>/<count>: newest first, from today when the day is
        // today (a first page), else from the day before the day (a next page after the last day shown)
        s.on(ApiConstant.ACTION_GET_TIMELINEBYDAYNUMBERANDSTARTDATE, r -> {
            List<Object> out = new ArrayList<>();
            long day = Api.ms(r.seg(0).isEmpty() ? Api.today() : r.seg(0));
            if (day < Api.ms(Api.today())) {
                day -= DAY;
            }
            int n = r.seg(1).isEmpty() ? 10 : (int) Json.num(r.seg(1));
            for (int i = 0; i < n; i++) {
                out.add(Api.date(day - i * DAY));
            }
            return out;
        });
        // listoperaterecordsbystarttimeandies {plotId, startTime}: the day's device operations
        s.on(ApiConstant.ACTION_POST_LISTOPERATERECORDSBYSTARTTIMEANDIES, r -> {
            String day = r.str("startTime").length() >= 10 ? r.str("startTime").substring(0, 10) : "";
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : Api.newest(st.where("operations", "plotId", r.has("plotId") ? r.str("plotId") : null), "createTime")) {
                if (Json.str(o.get("createTime")).startsWith(day)) {
                    out.add(Json.map("facilityName", o.get("deviceName"), "snNumber", o.get("snNumber"), "operateDesc", o.get("operate"),
                            "userId", o.get("userName"), "createTime", o.get("createTime")));
                }
            }
            return out;
        });
        // plot/control/history {snNumber, beginTime, endTime}: a device's operations in the window
        s.on(ApiConstant.ACTION_POST_PLOT_CONTROL_HISTORY, r -> {
            long[] w = window(r, "beginTime", "endTime");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : Api.newest(st.where("operations", "snNumber", r.str("snNumber")), "createTime")) {
                if (Api.ms(o.get("createTime")) >= w[0] && Api.ms(o.get("createTime")) <= w[1]) {
                    out.add(Json.map("operateDesc", o.get("operate"), "userId", o.get("userName"), "createTime", o.get("createTime")));
                }
            }
            return Api.page(r, out);
        });
        // device/control/equipmentrecordtdpagebysnnumber {snNumber, beginTimeStr, endTimeStr}:
        // hourly readings in the window (up to now), newest first; no rows for a device without readings
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_EQUIPMENTRECORDTDPAGEBYSNNUMBER, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.str("snNumber"));
            Map<String, Object> readings = d.containsKey("readings") ? Json.obj(d.get("readings")) : DeviceApi.data(d);
            List<Map<String, Object>> out = new ArrayList<>();
            long[] w = window(r, "beginTimeStr", "endTimeStr");
            long now = Math.min(System.currentTimeMillis(), w[1]) / HOUR * HOUR;
            for (int i = 0; i < 72 && now - i * HOUR >= w[0]; i++) {
                List<Object> details = new ArrayList<>();
                for (Map.Entry<String, Object> e : readings.entrySet()) {
                    if (!name(e.getKey()).isEmpty()) {
                        details.add(Json.map("ename", name(e.getKey()), "evalue", Json.str(at(Json.num(e.getValue()), e.getKey(), now - i * HOUR))));
                    }
                }
                if (!details.isEmpty()) {
                    out.add(Json.map("insertTime", Api.time(now - i * HOUR), "details", details));
                }
            }
            return Api.page(r, out);
        });
        // plot/alarmmessage {snNumber}: a device's alarms
        s.on(ApiConstant.ACTION_POST_PLOT_ALARMMESSAGE, r -> {
            long[] w = window(r, "stringBeginTime", "stringEndTime");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Api.newest(st.where("alarms", "snNumber", r.str("snNumber")), "createTime")) {
                if (Api.ms(a.get("createTime")) >= w[0] && Api.ms(a.get("createTime")) <= w[1]) {
                    out.add(Json.map("topic", a.get("topic"), "remarks", a.get("remarks"), "snNumber", a.get("snNumber"),
                            "updateTimeStr", a.get("createTime")));
                }
            }
            return Api.page(r, out);
        });
        // plot/accumulatedtemperature {plotId, initGrowAt, startTime, endTime}: daily mean air
        // temperature, its sum above the base temperature (effective) and the sum of the days at or
        // above it (active)
        s.on(ApiConstant.ACTION_POST_PLOT_ACCUMULATEDTEMPERATURE, r -> {
            double base = Json.num(PlotApi.readings(st, r.str("plotId")).get("at"));
            double floor = r.has("initGrowAt") ? r.num("initGrowAt") : 10;
            List<Object> out = new ArrayList<>();
            if (!PlotApi.readings(st, r.str("plotId")).containsKey("at")) {
                // no air temperature sensor in the plot: no data
                return out;
            }
            long from = Api.ms(r.str("startTime"));
            long to = Math.min(Api.ms(r.str("endTime")), Api.ms(Api.today()));
            double sum = 0;
            double active = 0;
            for (long day = from; day <= to && from > 0; day += DAY) {
                double mean = 0;
                for (int h = 0; h < 24; h++) {
                    mean += at(base, "at", day + h * HOUR) / 24;
                }
                mean = round(mean - season(day));
                sum += Math.max(0, mean - floor);
                active += mean >= floor ? mean : 0;
                out.add(Json.map("unit", Api.date(day), "val", mean, "val2", round(sum), "val3", round(active),
                        "val4", (float) Math.max(0, mean - floor), "val5", (float) round(sum)));
            }
            return out;
        });
    }

    /** The time window [from, to] of a request's two time fields ("T" or " " between date and time), else all time. */
    private static long[] window(Req r, String from, String to) {
        return new long[]{r.has(from) ? Api.ms(r.str(from).replace('T', ' ')) : 0,
                r.has(to) ? Api.ms(r.str(to).replace('T', ' ')) : Long.MAX_VALUE};
    }

    /** Points of a plot's reading: timeType "2" days (one a day), else hours. */
    static List<Map<String, Object>> series(State st, Object plotId, String key, String timeType, int count) {
        double base = Json.num(PlotApi.readings(st, plotId).get(key));
        List<Map<String, Object>> out = new ArrayList<>();
        if (!PlotApi.readings(st, plotId).containsKey(key)) {
            return out;
        }
        boolean days = "2".equals(timeType) || "3".equals(timeType);
        long step = days ? DAY : HOUR;
        long now = System.currentTimeMillis() / HOUR * HOUR;
        for (int i = Math.max(1, count) - 1; i >= 0; i--) {
            long t = now - i * step;
            // a day's point is its 14:00 value, a little lower the further back
            double v = days ? round(at(base, key, t - t % DAY + 14 * HOUR) - 0.5 * (i % 3)) : at(base, key, t);
            out.add(Json.map("unit", days ? Api.date(t).substring(5) : Api.time(t).substring(11, 16), "val", v));
        }
        return out;
    }

    /** A reading at a time: the current value moved along a daily cycle (lowest at 4:00). */
    static double at(double base, String key, long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        double phase = Math.sin((c.get(Calendar.HOUR_OF_DAY) - 10) / 24.0 * 2 * Math.PI);
        double amp = "at".equals(key) || "st".equals(key) ? 4 : "ah".equals(key) || "sh".equals(key) ? -8 : 0.3 * base;
        if ("st".equals(key) || "sh".equals(key)) {
            amp /= 3;
        }
        return round(Math.max(0, base + amp * phase));
    }

    /** Days further back were a little colder (0.05 ℃ a day), for accumulated temperature. */
    private static double season(long day) {
        return (Api.ms(Api.today()) - day) / (double) DAY * 0.05;
    }

    /** The suitable range of a reading in the current stage of the plot's plan; null when it sets none. */
    private static double[] range(State st, Object plotId, String key) {
        Map<String, Object> plan = PlanApi.current(st, plotId);
        if (plan != null) {
            Map<String, Object> v = PlanApi.planView(st, st.get("plots", plotId), plan);
            Map<String, Object> std = st.get("standards", plan.get("plantingStandardId"));
            Map<String, Object> stage = PlanApi.stageOfDay(std, (int) Json.num(v.get("executorDay")));
            for (Object e : Json.arr(stage == null ? null : stage.get("environments"))) {
                if (key.equals(Json.obj(e).get("elementKey"))) {
                    return new double[]{Json.num(Json.obj(e).get("minValue")), Json.num(Json.obj(e).get("maxValue"))};
                }
            }
        }
        return null;
    }

    static String name(String key) {
        switch (key) {
            case "at":
                return "空气温度";
            case "ah":
                return "空气湿度";
            case "st":
                return "土壤温度";
            case "sh":
                return "土壤湿度";
            case "lx":
                return "光照度";
            case "co2":
                return "二氧化碳";
            case "ws":
                return "风速";
            case "ap":
                return "气压";
            case "rain":
                return "雨量";
            default:
                return "";
        }
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** EnvironmentModel of the points: their highest and lowest value (0 without points) and the points. */
    private static Map<String, Object> environment(List<Map<String, Object>> pts) {
        double max = -1e9;
        double min = 1e9;
        for (Map<String, Object> p : pts) {
            max = Math.max(max, Json.num(p.get("val")));
            min = Math.min(min, Json.num(p.get("val")));
        }
        return Json.map("maxVal", pts.isEmpty() ? 0 : max, "minVal", pts.isEmpty() ? 0 : min, "vos", pts);
    }
}
