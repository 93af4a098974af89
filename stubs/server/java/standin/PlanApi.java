package standin;

import com.cyletor.agr.http.ApiConstant;

import standin.StandInServer.Fail;
import standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the farm IoT platform backend: crops (classes, crops, varieties, stubbles),
 * planting standards (lifecycle stages with operations, environments, diseases) and planting
 * plans (list, add, start, end, delete; the current stage and day computed from today).
 * planStatus: 0 planned, 1 growing now, 2 history.
 */
final class PlanApi {

    private PlanApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();

        // ---- crops ----
        s.on(ApiConstant.ACTION_GET_V2_LISTBYAPPLICATIONTYPE, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.all("cropClasses")) {
                if (r.seg(0).isEmpty() || Json.same(c.get("applicationType"), r.seg(0))) {
                    out.add(Json.map("id", c.get("id"), "name", c.get("name")));
                }
            }
            return out;
        });
        s.on(ApiConstant.ACTION_GET_V2_BYCROPINFO, r -> crops(st, r));
        s.on(ApiConstant.ACTION_CROPV2_PLANTINGPLANSCROPS, r -> Api.page(r, crops(st, r)));
        s.on(ApiConstant.ACTION_CROPV2_PAGE, r -> Api.page(r, crops(st, r)));
        s.on(ApiConstant.ACTION_GET_V2_CROPVARIETY_HASSTUBBLE, r -> Api.copies(st.where("varieties", "cropId", r.seg(0))));
        s.on(ApiConstant.ACTION_GET_V2_CROPSTUBBLE, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sb : st.where("stubbles", "varietyId", r.seg(0))) {
                out.add(stubble(st, sb));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_CROPSTUBBLE_V2_INFO, r -> stubble(st, Api.need(st, "stubbles", r.seg(0), "茬口")));

        // ---- standards ----
        s.on(ApiConstant.ACTION_PLANTINGSTANDARD, r -> names(st.where("standards", "cropId", r.seg(0))));
        s.on(ApiConstant.ACTION_POST_PLANTINGPLANSSELECL, r -> names(st.where("standards", "cropStubbleId", r.seg(0))));
        s.on(ApiConstant.ACTION_PLANTINGPLAN, r -> Json.copy(Api.need(st, "standards", r.seg(0), "种植标准")));
        s.on(ApiConstant.ACTION_GET_PLANTINGPLANSIMPLEINFO, r -> Json.copy(Api.need(st, "standards", r.seg(0), "种植标准")));
        // plantingplanlifecycle/<standardId>/<lifecycleId>: the stage's operations
        s.on(ApiConstant.ACTION_GET_PLANTINGPLANLIFECYCLE, r -> {
            Map<String, Object> stage = stage(Api.need(st, "standards", r.seg(0), "种植标准"), r.seg(1));
            return Json.map("operations", stage == null ? new ArrayList<Object>() : Json.copy(stage.get("operations")));
        });
        s.on(ApiConstant.ACTION_PLANTINGSTANDARDPLANTEMPLATE, r -> {
            Map<String, Object> op = operation(st, "plantingStandardPlanTemplateId", r.seg(0));
            return Json.map("details", Json.list(Json.map("planName", op.get("plantingStandardPlanTemplateName"),
                    "remarks", op.get("remarks"), "photoMedia", media(op.get("photos")))));
        });
        s.on(ApiConstant.ACTION_PLANTINGPLANOPERATINGTEMPLATE,
                r -> Json.map("videoMedia", media(operation(st, "plantingPlanOperatingTemplateId", r.seg(0)).get("videos"))));

        // ---- plans ----
        s.on(ApiConstant.ACTION_PLANTINGPLAN_PAGE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : Api.newest(Api.filter(r, st.all("plans"), "plotId", "planStatus", "companyId"), "plantBeginTime")) {
                out.add(planView(st, st.get("plots", p.get("plotId")), p));
            }
            return Api.page(r, out);
        });
        s.on(ApiConstant.ACTION_PLANTINGPLAN_ADD, r -> {
            Map<String, Object> plot = Api.need(st, "plots", r.str("plotId"), "地块");
            Map<String, Object> crop = Api.need(st, "crops", r.str("cropId"), "作物");
            Map<String, Object> std = r.has("plantingStandardId") ? st.get("standards", r.str("plantingStandardId")) : null;
            String begin = r.str("plantBeginTime").length() >= 10 ? r.str("plantBeginTime").substring(0, 10) : Api.today();
            String end = r.str("pickTime").length() >= 10 ? r.str("pickTime").substring(0, 10)
                    : Api.date(Api.ms(begin) + HistoryApi.DAY * Math.max(1, length(std)));
            st.add("plans", Json.map("companyId", plot.get("companyId"), "plotId", plot.get("id"),
                    "planName", r.has("planName") ? r.str("planName") : plot.get("name") + "" + crop.get("cropName"),
                    "planStatus", 0, "cropId", crop.get("id"), "cropName", crop.get("cropName"), "cropImg", crop.get("cropPictureUri"),
                    "cropStubbleId", r.has("cropStubbleId") ? r.lng("cropStubbleId") : 0,
                    "plantingStandardId", std == null ? 0 : std.get("id"), "plantBeginTime", begin, "plantEndTime", end,
                    "plantingNumber", r.lng("plantingNumber"), "predictedOutputVal", r.num("predictedOutputVal"),
                    "predictedOutputUnit", "公斤", "totalAreaVal", r.has("totalAreaVal") ? r.num("totalAreaVal") : plot.get("totalAreaVal")));
            return Reply.ok("生成成功", "种植计划已生成");
        });
        s.on(ApiConstant.ACTION_PLANTINGPLAN_STARTPLAN, r -> {
            Map<String, Object> p = Api.need(st, "plans", r.seg(0), "种植计划");
            if (Json.num(p.get("planStatus")) != 0) {
                throw new Fail("该计划不是待种植状态");
            }
            if (current(st, p.get("plotId")) != null) {
                throw new Fail("该地块已有正在种植的计划，请先结束");
            }
            int days = Math.max(1, Api.days(p.get("plantBeginTime"), p.get("plantEndTime")));
            p.put("planStatus", 1);
            p.put("plantBeginTime", Api.today());
            p.put("plantEndTime", Api.date(System.currentTimeMillis() + HistoryApi.DAY * days));
            return Reply.ok("开启成功", "计划已开始");
        });
        s.on(ApiConstant.ACTION_PLANTINGPLAN_ENDPLAN, r -> {
            Map<String, Object> p = Api.need(st, "plans", r.seg(0), "种植计划");
            if (Json.num(p.get("planStatus")) != 1) {
                throw new Fail("该计划不在种植中");
            }
            p.put("planStatus", 2);
            p.put("plantEndTime", Api.today());
            return Reply.ok("结束成功", "计划已结束");
        });
        s.on(ApiConstant.ACTION_PLANTINGPLAN_DELETES, r -> {
            for (String id : Api.ids(r)) {
                Map<String, Object> p = Api.need(st, "plans", id, "种植计划");
                if (Json.num(p.get("planStatus")) == 1) {
                    throw new Fail("正在种植的计划不能删除");
                }
                st.remove("plans", id);
            }
            return Reply.ok("删除成功", "删除成功");
        });
        // the current plan of a plot, as the planting tab reads it
        s.on(ApiConstant.ACTION_RANDOMPLANT, r -> {
            Map<String, Object> plan = current(st, r.seg(0));
            return plan == null ? null : planView(st, st.get("plots", r.seg(0)), plan);
        });
        s.on(ApiConstant.ACTION_GETPPLANTS, r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> plan = current(st, r.seg(0));
            if (plan != null) {
                out.add(planView(st, st.get("plots", r.seg(0)), plan));
            }
            return out;
        });
        // simpleplanlifecycledetail/<plotId>/<yyyy-MM-dd>: the environments and diseases of the stage
        // the plot's current plan is in on that date
        s.on(ApiConstant.ACTION_SIMPLEPLANLIFECYCLEDETAIL, r -> {
            Map<String, Object> plan = current(st, r.seg(0));
            Map<String, Object> stage = plan == null ? null : stageOfDay(st.get("standards", plan.get("plantingStandardId")),
                    Api.days(plan.get("plantBeginTime"), r.seg(1)) + 1);
            if (stage == null) {
                return Json.map("diseases", new ArrayList<Object>(), "environments", new ArrayList<Object>());
            }
            return Json.map("diseases", Json.copy(stage.get("diseases")), "environments", Json.copy(stage.get("environments")));
        });
        s.on(ApiConstant.ACTION_GET_PLANTINGPLANCROPINFOSBYPLOTID, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.where("plans", "plotId", r.seg(0), "planStatus", 1)) {
                out.add(Json.map("id", p.get("id"), "cropName", p.get("cropName"), "plantName", p.get("planName"),
                        "totalAreaVal", p.get("totalAreaVal")));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_GET_PLOT_PLANTINGPLAN_COMPANYPLANTINGCROPS, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.where("plans", "companyId", r.seg(0), "planStatus", 1)) {
                Map<String, Object> plot = st.get("plots", p.get("plotId"));
                out.add(Json.map("id", p.get("id"), "cropName", p.get("cropName"), "plotName", plot == null ? "" : plot.get("name")));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_COMPANYPLANTINGCROPS, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.where("plans", "companyId", r.seg(0), "planStatus", 1)) {
                out.add(planView(st, st.get("plots", p.get("plotId")), p));
            }
            return out;
        });
    }

    /** The plan growing now on a plot, or null. */
    static Map<String, Object> current(State st, Object plotId) {
        return st.first("plans", "plotId", plotId, "planStatus", 1);
    }

    /**
     * A plot and its plan as one record, as the plan beans read it (PlantingPlanAggregationBean,
     * HomeLandPlantingPlanBean, PlantingPlanItemBean): id is the plan's, executorDay the day of
     * growth (1 on the first day), countDay the plan's length, the stage of that day.
     */
    static Map<String, Object> planView(State st, Map<String, Object> plot, Map<String, Object> plan) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        if (plot != null) {
            m.put("plotId", plot.get("id"));
            m.put("plotName", plot.get("name"));
            for (String k : new String[]{"plotType", "plotTypeName", "applicationType", "totalAreaUnit", "province", "city", "area",
                    "address", "enclosureCoordinates"}) {
                m.put(k, plot.get(k));
            }
            m.put("totalAreaVal", plot.get("totalAreaVal"));
            m.put("aggregateAddress", Json.str(plot.get("province")) + Json.str(plot.get("city")) + Json.str(plot.get("area"))
                    + Json.str(plot.get("address")));
            m.put("applicationTypeName", "种植");
            m.put("users", Json.copy(plot.get("users")));
        }
        if (plan == null) {
            return m;
        }
        m.putAll(Json.copy(plan));
        if (plot != null) {
            m.put("plotName", plot.get("name"));
        }
        Map<String, Object> crop = st.get("crops", plan.get("cropId"));
        m.put("initGrowTemperature", crop == null ? "" : crop.get("initGrowTemperature"));
        m.put("pickTime", plan.get("plantEndTime"));
        int count = Api.days(plan.get("plantBeginTime"), plan.get("plantEndTime"));
        int day = Api.days(plan.get("plantBeginTime"), Api.today()) + 1;
        m.put("countDay", count);
        m.put("executorDay", Json.num(plan.get("planStatus")) == 2 ? count : day);
        Map<String, Object> std = st.get("standards", plan.get("plantingStandardId"));
        Map<String, Object> stage = stageOfDay(std, day);
        if (stage != null) {
            m.put("cropLifecycleId", stage.get("id"));
            m.put("plantingStandardLifecycleId", stage.get("id"));
            m.put("cropLifecycleName", stage.get("cropLifecycleName"));
        }
        m.put("soilMoisture", "适宜");
        m.put("fieldClimate", "适宜");
        m.put("pestForecast", "低风险");
        return m;
    }

    /** The stage of a standard that contains the day of growth (the last one past the end). */
    static Map<String, Object> stageOfDay(Map<String, Object> std, int day) {
        if (std == null) {
            return null;
        }
        int end = 0;
        Map<String, Object> last = null;
        for (Object o : Json.arr(std.get("lifecycleList"))) {
            last = Json.obj(o);
            end += (int) Json.num(last.get("growthCount"));
            if (day <= end) {
                return last;
            }
        }
        return last;
    }

    static Map<String, Object> stage(Map<String, Object> std, Object id) {
        for (Object o : Json.arr(std.get("lifecycleList"))) {
            if (Json.same(Json.obj(o).get("id"), id)) {
                return Json.obj(o);
            }
        }
        return null;
    }

    /** Days a standard's stages take together. */
    static int length(Map<String, Object> std) {
        int n = 0;
        if (std != null) {
            for (Object o : Json.arr(std.get("lifecycleList"))) {
                n += (int) Json.num(Json.obj(o).get("growthCount"));
            }
        }
        return n;
    }

    /** The first operation of any standard whose field has the value. */
    static Map<String, Object> operation(State st, String field, Object value) {
        for (Map<String, Object> std : st.all("standards")) {
            for (Object l : Json.arr(std.get("lifecycleList"))) {
                for (Object op : Json.arr(Json.obj(l).get("operations"))) {
                    if (Json.same(Json.obj(op).get(field), value)) {
                        return Json.obj(op);
                    }
                }
            }
        }
        throw new Fail("方案不存在");
    }

    /** Crops by name text, by class (classificationId or classificationIds) and by id. */
    private static List<Map<String, Object>> crops(State st, Req r) {
        List<Object> classes = Json.arr(r.get("classificationIds"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Api.search(Api.filter(r, st.all("crops"), "classificationId"), "cropName", r.str("cropName"))) {
            boolean inClass = classes.isEmpty();
            for (Object id : classes) {
                inClass |= Json.same(id, c.get("classificationId"));
            }
            if (inClass) {
                out.add(Json.copy(c));
            }
        }
        return out;
    }

    private static Map<String, Object> stubble(State st, Map<String, Object> sb) {
        Map<String, Object> m = Json.copy(sb);
        Map<String, Object> std = st.first("standards", "cropStubbleId", sb.get("id"));
        List<Object> stages = new ArrayList<>();
        if (std != null) {
            for (Object o : Json.arr(std.get("lifecycleList"))) {
                Map<String, Object> l = Json.obj(o);
                stages.add(Json.map("id", l.get("id"), "cropLifecycleName", l.get("cropLifecycleName"), "growthCount", l.get("growthCount")));
            }
        }
        m.put("cropLifecycles", stages);
        return m;
    }

    /** LocalMedia rows (path and compressPath) of an operation's photo or video addresses. */
    static List<Object> media(Object urls) {
        List<Object> out = new ArrayList<>();
        for (Object u : Json.arr(urls)) {
            out.add(Json.map("path", u, "compressPath", u));
        }
        return out;
    }

    private static List<Object> names(List<Map<String, Object>> standards) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> std : standards) {
            out.add(Json.map("id", std.get("id"), "name", std.get("name")));
        }
        return out;
    }
}
