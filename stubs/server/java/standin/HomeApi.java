package standin;

import com.cyletor.agr.http.ApiConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the farm IoT platform backend: the home and mine tabs' reads (banners, news,
 * market prices, recommended plots, plan alerts, system messages, counts) and article topics.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();

        s.on(ApiConstant.ACTION_SELECTBANNERLIST, r -> Json.map("records", Api.copies(Api.filter(r, st.all("banners"), "status"))));
        s.on(ApiConstant.ACTION_SELECTNEWSLIST, r -> Api.page(r, Api.copies(Api.newest(Api.filter(r, st.all("news"), "status"), "createTime"))));
        // assist/topic/get/<id>: the text of a banner or news item (older API, read from "result")
        s.legacy("assist/topic/get/", r -> {
            Map<String, Object> m = st.get("news", r.seg(0));
            if (m == null) {
                m = Api.need(st, "banners", r.seg(0), "文章");
            }
            return Json.map("topicContent", m.get("content"), "attachment1", "", "attachment2", "");
        });
        // prices: filtered by market (companyName), crop and day
        s.on(ApiConstant.ACTION_POST_V2_SELECTPRICELIST, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String day = r.str("startTime").length() >= 10 ? r.str("startTime").substring(0, 10) : "";
            for (Map<String, Object> p : Api.newest(st.all("prices"), "cropTime")) {
                if (Json.str(p.get("companyName")).contains(r.str("companyName"))
                        && Json.str(p.get("cropName")).contains(r.str("cropName"))
                        && (day.isEmpty() || day.equals(p.get("cropTime")))) {
                    out.add(Json.copy(p));
                }
            }
            return Api.page(r, out);
        });
        s.on(ApiConstant.ACTION_LISTPLOTBYISRECOMMEND, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.where("plots", "isRecommend", 1)) {
                out.add(Json.map("id", p.get("id"), "name", p.get("name"), "pic1", p.get("pic1")));
            }
            return out;
        });
        // plot/queryplanalters/<companyId>: running plans ending within 7 days (positive days
        // left) or already past their end (negative)
        s.on(ApiConstant.ACTION_GET_PLOT_QUERYPLANALTERS, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> plan : st.where("plans", "companyId", r.seg(0), "planStatus", 1)) {
                int left = Api.days(Api.today(), plan.get("plantEndTime"));
                if (left < 0 || (left > 0 && left <= 7)) {
                    Map<String, Object> plot = st.get("plots", plan.get("plotId"));
                    out.add(Json.map("expirationDay", left, "planName", plan.get("planName"), "plantingPlanId", plan.get("id"),
                            "plotId", plan.get("plotId"), "plotName", plot == null ? "" : plot.get("name")));
                }
            }
            return out;
        });
        s.on(ApiConstant.ACTION_POST_SELECTMESSAGELIST, r -> Api.page(r, Api.copies(Api.newest(Api.filter(r, st.all("messages"), "status"), "createTime"))));
        // datailformine/<companyId>: number of the company's plots
        s.on(ApiConstant.ACTION_GET_DATAILFORMINE, r -> Json.map("plot", st.where("plots", "companyId", r.seg(0)).size()));
        s.on(ApiConstant.ACTION_GET_GETPROVIDERIMAGE, r -> Json.copy(st.obj("provider")));
        s.on(ApiConstant.ACTION_POST_CONTENT_ACTIVITY, r -> Api.page(r, new ArrayList<Object>()));
    }
}
