package standin;

import com.cyletor.agr.http.ApiConstant;

import standin.StandInServer.Fail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the farm IoT platform backend: plots (list, page, one, add, edit, delete,
 * boundary), gardens, the plot rows of the device tab with their latest readings and device
 * counts, weather, and a plot's alarm strategy.
 */
final class PlotApi {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private PlotApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();

        // a page of the company's plots, by name
        s.on(ApiConstant.ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE, r -> Api.page(r, plots(st, Api.companyId(r), r.str("name"))));
        s.on(ApiConstant.ACTION_GET_PLOT_ALLPLOTBYCOMPANYID, r -> plots(st, r.seg(0), ""));
        s.on(ApiConstant.ACTION_GET_ALLSIMPLEPLOTPAGE, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : plots(st, r.seg(0), "")) {
                out.add(Json.map("id", p.get("id"), "name", p.get("name"), "plotName", p.get("name")));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_GETPLOTBYID, r -> plotView(st, Api.need(st, "plots", r.seg(0), "地块")));
        s.on(ApiConstant.ACTION_INSERPLOT, r -> {
            String name = r.str("name");
            if (name.isEmpty()) {
                throw new Fail("地块名称不能为空");
            }
            if (st.first("plots", "companyId", Api.companyId(r), "name", name) != null) {
                throw new Fail("地块名称已存在");
            }
            Map<String, Object> p = fromForm(r);
            p.put("createTime", Api.now());
            p.put("isRecommend", 0);
            return Json.str(st.add("plots", p).get("id"));
        });
        s.on(ApiConstant.ACTION_POST_PLOT_INSERPLOTAGGREGATION, r -> {
            Map<String, Object> p = fromForm(r);
            p.put("createTime", Api.now());
            return Json.str(st.add("plots", p).get("id"));
        });
        s.on(ApiConstant.ACTION_UPDATEPLOT, r -> {
            Map<String, Object> p = Api.need(st, "plots", r.str("id"), "地块");
            p.putAll(fromForm(r));
            return "修改成功";
        });
        s.on(ApiConstant.ACTION_POST_UPDATEPLOTENCLOSURECOORDINATESBYID, r -> {
            Api.need(st, "plots", r.str("id"), "地块").put("enclosureCoordinates", r.str("enclosureCoordinates"));
            return "修改成功";
        });
        // {ids}: deletes plots; their devices become unbound, their plans go
        s.on(ApiConstant.ACTION_DELETEPLOT, r -> {
            for (String id : Api.ids(r)) {
                Api.need(st, "plots", id, "地块");
                st.remove("plots", id);
                for (Map<String, Object> d : st.where("devices", "plotId", id)) {
                    d.put("plotId", 0);
                }
                st.all("plans").removeAll(st.where("plans", "plotId", id));
            }
            return "删除成功";
        });
        // plouttypebeytypeid/<applicationType>: the plot types of that application
        s.on(ApiConstant.ACTION_GET_PLOUTTYPEBEYTYPEID, r -> Api.copies(st.where("plotTypes", "applicationType", r.seg(0))));

        // device tab: plot rows with latest readings, online counts and the current plan
        s.on(ApiConstant.ACTION_POST_QUERYPLOTDETAILPAGE, r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : plots(st, Api.companyId(r), r.str("name"))) {
                int online = 0;
                int offline = 0;
                for (Map<String, Object> d : st.where("devices", "plotId", p.get("id"))) {
                    if (Json.num(d.get("onlineState")) == 0) {
                        online++;
                    } else {
                        offline++;
                    }
                }
                rows.add(Json.map("sort", p.get("sort"), "largeDevice", readings(st, p.get("id")),
                        "onlineMap", Json.map("online", online, "notOnline", offline),
                        "environments", new ArrayList<Object>(), "plantingPlan", PlanApi.planView(st, p, PlanApi.current(st, p.get("id")))));
            }
            return Api.page(r, rows);
        });
        s.on(ApiConstant.ACTION_V2_GETLASTDATABYPLOTID, r -> readings(st, r.seg(0)));
        s.on(ApiConstant.ACTION_GET_OUTDORLASTDATABYPLOTID, r -> readings(st, r.seg(0)));

        // getweather/<province>/<city>: seven days from today of that city (named without 市)
        s.on(ApiConstant.ACTION_GETWEATHER, r -> weather(st, r.seg(1).replace("市", "")));

        // gardens
        s.on(ApiConstant.ACTION_PAGEFORLISTGARDENSBYCOMPANYID, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : Api.filter(r, st.all("gardens"), "companyId")) {
                Map<String, Object> m = Json.copy(g);
                m.put("plotNumber", st.where("plots", "gardenId", g.get("id")).size());
                out.add(m);
            }
            return Api.page(r, out);
        });
        s.on(ApiConstant.ACTION_LISTPLOTSBYGARDENIDTOPAGE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : st.where("plots", "gardenId", r.has("gardenId") ? r.str("gardenId") : null)) {
                out.add(plotView(st, p));
            }
            return Api.page(r, out);
        });
        s.on(ApiConstant.ACTION_GETGARDENBYID, Api.byId(s, "gardens"));
        s.on(ApiConstant.ACTION_INSERTGARDEN, Api.add(s, "gardens"));
        s.on(ApiConstant.ACTION_UPDATEGARDEN, Api.update(s, "gardens"));
        s.on(ApiConstant.ACTION_DELETEGARDENS, Api.delete(s, "gardens"));

        // plotquerystrategues/<plotId>: the plot's alarm strategy with its crop
        s.on(ApiConstant.ACTION_GET_PLOTQUERYSTRATEGUES, r -> strategy(st, r.seg(0)));
        // v2/alarm/strategy/changalarmmode/<plotId>/<type>
        s.on(ApiConstant.ACTION_GET_V2_ALARM_STRATEGY_CHANGALARMMODE, r -> {
            strategyOf(st, r.seg(0)).put("alarmStrategyType", Json.lng(r.seg(1)));
            return "切换成功";
        });
        // v2/alarm/strategy/update: the strategy named by plotId or id, else by its rows'
        // plotAlarmStrategyId, else the strategy of the plot whose plan is plantId
        s.on(ApiConstant.ACTION_POST_V2_ALARM_STRATEGY_UPDATE, r -> {
            Object plotId = r.has("plotId") ? r.str("plotId") : r.has("id") ? r.str("id") : null;
            for (Object row : Json.arr(r.get("details"))) {
                Map<String, Object> owner = plotId != null || Json.obj(row).get("plotAlarmStrategyId") == null ? null
                        : st.get("alarmStrategies", Json.obj(row).get("plotAlarmStrategyId"));
                plotId = owner != null ? owner.get("plotId") : plotId;
            }
            if (plotId == null && r.has("plantId")) {
                plotId = Api.need(st, "plans", r.str("plantId"), "种植计划").get("plotId");
            }
            Map<String, Object> a = strategyOf(st, plotId == null ? "" : plotId);
            Map<String, Object> f = r.fields();
            f.remove("id");
            f.remove("plotId");
            a.putAll(f);
            return "保存成功";
        });
        s.on(ApiConstant.ACTION_POST_PLOT_UPDATEPLOTAGGREGATION, r -> {
            Map<String, Object> p = Api.need(st, "plots", r.has("plotId") ? r.str("plotId") : r.str("id"), "地块");
            Map<String, Object> f = r.fields();
            f.remove("id");
            p.putAll(f);
            return "保存成功";
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_ELEMENT_PAGE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : st.all("elements")) {
                Map<String, Object> m = Json.copy(e);
                m.remove("id");
                out.add(m);
            }
            return Api.page(r, out);
        });
    }

    /** The company's plots (views), sorted by "sort" then id, whose name contains the text. */
    static List<Map<String, Object>> plots(State st, Object companyId, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : Api.search(st.where("plots", "companyId", companyId), "name", name)) {
            out.add(plotView(st, p));
        }
        out.sort((a, b) -> {
            int c = Double.compare(Json.num(a.get("sort")), Json.num(b.get("sort")));
            return c != 0 ? c : Double.compare(Json.num(a.get("id")), Json.num(b.get("id")));
        });
        return out;
    }

    /** A plot as the app's plot beans read it (also plotId, plotName, userVOS, adminDetail, crop). */
    static Map<String, Object> plotView(State st, Map<String, Object> p) {
        Map<String, Object> m = Json.copy(p);
        m.put("plotId", p.get("id"));
        m.put("plotName", p.get("name"));
        m.put("userVOS", Json.copy(p.get("users")));
        StringBuilder admins = new StringBuilder();
        for (Object u : Json.arr(p.get("users"))) {
            admins.append(admins.length() == 0 ? "" : ",").append(Json.str(Json.obj(u).get("username")));
        }
        m.put("adminDetail", admins.toString());
        Map<String, Object> plan = PlanApi.current(st, p.get("id"));
        if (plan != null) {
            Map<String, Object> crop = st.get("crops", plan.get("cropId"));
            m.put("cropName", plan.get("cropName"));
            m.put("cropStubbleId", plan.get("cropStubbleId"));
            m.put("cropStubbleIds", Json.list(plan.get("cropStubbleId")));
            m.put("cropNumber", plan.get("plantingNumber"));
            m.put("plantBeginTime", plan.get("plantBeginTime"));
            m.put("pickTime", plan.get("plantEndTime"));
            m.put("initGrowTemperature", crop == null ? "" : crop.get("initGrowTemperature"));
        }
        return m;
    }

    /** A plot's fields from the add/edit forms. */
    private static Map<String, Object> fromForm(Req r) {
        Map<String, Object> p = r.fields();
        p.remove("id");
        if (p.containsKey("plotTypeDec")) {
            p.put("plotTypeName", p.remove("plotTypeDec"));
        }
        if (p.containsKey("totalAreaVal")) {
            p.put("totalAreaVal", Json.num(p.get("totalAreaVal")));
        }
        if (!p.containsKey("users")) {
            p.put("users", Json.list(Json.map("userId", Api.uid(r), "username", AccountApi.name(r.user()))));
        }
        return p;
    }

    /** The latest readings of a plot's monitoring devices, merged (SensorRecentlyBean). */
    static Map<String, Object> readings(State st, Object plotId) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map<String, Object> d : st.where("devices", "plotId", plotId, "firstTheDeviceId", 13)) {
            for (Map.Entry<String, Object> e : Json.obj(d.get("readings")).entrySet()) {
                if (!m.containsKey(e.getKey())) {
                    m.put(e.getKey(), e.getValue());
                }
            }
        }
        return m;
    }

    /** WeatherBean: the seed's seven days of the city, dated from today. */
    static Map<String, Object> weather(State st, String city) {
        Map<String, Object> w = Json.obj(st.obj("weather").get(city));
        if (w.isEmpty()) {
            throw new Fail("暂无该城市天气");
        }
        List<Object> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (Object o : Json.arr(w.get("days"))) {
            Map<String, Object> d = Json.copy(Json.obj(o));
            d.put("date", Api.date(c.getTimeInMillis()));
            d.put("week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
            d.put("hours", Json.copy(w.get("hours")));
            d.put("index", Json.copy(w.get("index")));
            days.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Json.map("data", days);
    }

    /** The stored alarm strategy of a plot (made empty when it has none). */
    static Map<String, Object> strategyOf(State st, Object plotId) {
        Api.need(st, "plots", plotId, "地块");
        Map<String, Object> a = st.first("alarmStrategies", "plotId", plotId);
        if (a == null) {
            a = st.add("alarmStrategies", Json.map("plotId", Json.lng(plotId), "strategyName", "自定义策略",
                    "alarmStrategyType", 2, "plantId", 0, "details", new ArrayList<Object>()));
        }
        return a;
    }

    /** WarningSettingBean: a plot's strategy and the crop of its current plan. */
    static Map<String, Object> strategy(State st, Object plotId) {
        Map<String, Object> m = Json.copy(strategyOf(st, plotId));
        Map<String, Object> plan = PlanApi.current(st, plotId);
        if (plan != null) {
            Map<String, Object> v = PlanApi.planView(st, st.get("plots", plotId), plan);
            Map<String, Object> stubble = st.get("stubbles", plan.get("cropStubbleId"));
            Map<String, Object> variety = stubble == null ? null : st.get("varieties", stubble.get("varietyId"));
            m.put("plantId", plan.get("id"));
            m.put("cropInfo", Json.map("stubbleId", plan.get("cropStubbleId"), "cropName", plan.get("cropName"),
                    "varietyName", variety == null ? "" : variety.get("varietyName"),
                    "stubbleName", stubble == null ? "" : stubble.get("stubbleName"), "cropImag", plan.get("cropImg"),
                    "cropLifecycleName", v.get("cropLifecycleName"), "countDay", v.get("countDay"),
                    "plantBeginTime", plan.get("plantBeginTime"), "plantEndTime", plan.get("plantEndTime")));
        }
        return m;
    }
}
