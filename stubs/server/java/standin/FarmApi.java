package standin;

import com.cyletor.agr.http.ApiConstant;

import standin.StandInServer.Fail;
import standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the farm IoT platform backend: farming tasks and records ("farmings"),
 * farming types and agricultural inputs, the recommended operations of a plan's standard,
 * harvests and a plot's revenue, the farm books (finance), the pest and disease encyclopedia,
 * experts and their Q&A, feedback.
 * Task states: 1 待接受, 2 进行中, 3 待验收, 4 已完成 (the lists give the app's own numbering, see
 * taskRow). Finance status: 0 income, 1 expense.
 * An operator row of a task has the id taskId * 1000 + its position (from 1).
 */
final class FarmApi {

    private static final String[] STATE_NAMES = {"", "待接受", "进行中", "待验收", "已完成"};

    private FarmApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();

        // ---- farming types, inputs, people ----
        s.on(ApiConstant.ACTION_FARMINGTYPEINFOS, r -> Api.copies(st.all("farmingTypes")));
        s.on(ApiConstant.ACTION_FARMING_GETPROPERTYLISTBYFARMID, r -> Api.copies(st.where("inputs", "companyId", r.seg(0))));
        // farming/plotuser/<plotId>: the plot's people
        s.on(ApiConstant.ACTION_FARMING_PLOTUSER, r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> plot = Api.need(st, "plots", r.seg(0), "地块");
            for (Object u : Json.arr(plot.get("users"))) {
                out.add(Json.map("userId", Json.str(Json.obj(u).get("userId")), "username", Json.obj(u).get("username")));
            }
            return out;
        });
        // farming/getallperformance/<companyId>: the company's grades (score bands) of a task's score
        s.on(ApiConstant.ACTION_FARMING_GETALLPERFORMANCE, r -> Api.copies(st.where("performances", "companyId", r.seg(0))));

        // ---- tasks ----
        // farming/pending {companyId, startTime, statesList}: tasks of that day the user works on;
        // without a states list (the plot page) only those the user has yet to finish
        s.on(ApiConstant.ACTION_FARMING_PENDING, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : tasks(st, r)) {
                // a recorded recommendation (taskType 2) is no task: the app opens any other type as a calendar entry
                if (Json.num(t.get("taskType")) == 1 && Json.arr(t.get("operatorUserIds")).contains(Api.uid(r))) {
                    Map<String, Object> row = taskRow(st, t, Api.uid(r), true);
                    if (r.has("statesList") || Json.num(row.get("states")) < 4) {
                        out.add(row);
                    }
                }
            }
            out.addAll(calendar(st, r));
            return out;
        });
        // farming/task/page {responsible, companyId, startTime, plotId}: tasks the user is responsible for
        s.on(ApiConstant.ACTION_FARMING_TASK_PAGE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : tasks(st, r)) {
                if (!r.has("responsible") || Json.same(t.get("responsibleUserId"), r.get("responsible"))) {
                    out.add(taskRow(st, t, Api.uid(r), false));
                }
            }
            return Api.page(r, out);
        });
        s.on(ApiConstant.ACTION_FARMING_TASK_INFO, r -> taskInfo(st, Api.need(st, "farmings", r.seg(0), "任务")));
        // farming/task/accept/<operator id>
        s.on(ApiConstant.ACTION_FARMING_TASK_ACCEPT, r -> {
            long op = Json.lng(r.seg(0));
            Map<String, Object> t = op >= 1000 ? st.get("farmings", op / 1000) : st.get("farmings", op);
            if (t == null) {
                throw new Fail("任务不存在");
            }
            Map<String, Object> o = operator(t, op >= 1000 ? (int) (op % 1000) - 1 : -1, Api.uid(r));
            if (o == null) {
                throw new Fail("您不是该任务的执行人");
            }
            o.put("acceptTime", Api.now());
            setState(t, Math.max(2, (int) Json.num(t.get("states"))));
            return "接受成功";
        });
        // farming/task/feedback {farmingId, progressRate, remarks, files, properties}: executor's progress
        s.on(ApiConstant.ACTION_FARMING_TASK_FEEDBACK, r -> {
            Map<String, Object> t = Api.need(st, "farmings", r.str("farmingId"), "任务");
            feedback(st, r, t, "progress");
            if (r.num("progressRate") >= 100) {
                Map<String, Object> o = operator(t, -1, Api.uid(r));
                if (o != null) {
                    o.put("completeTime", Api.now());
                }
                setState(t, 3);
            } else {
                setState(t, 2);
            }
            return "反馈成功";
        });
        // farming/task/responsible/feedback {farmingId, score, remarks}: the responsible checks the task
        s.on(ApiConstant.ACTION_FARMING_TASK_RESPONSIBLE_FEEDBACK, r -> {
            Map<String, Object> t = Api.need(st, "farmings", r.str("farmingId"), "任务");
            feedback(st, r, t, "task");
            if (r.has("score")) {
                t.put("score", r.lng("score"));
            }
            if (r.num("progressRate") >= 100 || r.has("score") || Json.num(t.get("states")) == 3) {
                t.put("completeTime", Api.now());
                setState(t, 4);
            }
            return "反馈成功";
        });
        // a new task (not yet issued); data: its id in an array
        s.on(ApiConstant.ACTION_ADDFARMINGTASKV2, r -> Json.list(newTask(st, r, 0).get("id")));
        s.on(ApiConstant.ACTION_ADDFARMINGTASK, r -> Json.list(newTask(st, r, 0).get("id")));
        // issued/<id>: the task goes out to its executors
        s.on(ApiConstant.ACTION_ISSUED, r -> {
            Map<String, Object> t = Api.need(st, "farmings", r.seg(0), "任务");
            t.put("issued", true);
            setState(t, 1);
            return "下发成功";
        });
        // a farming operation recorded as already done, by its operators too
        s.on(ApiConstant.ACTION_POST_PLOT_V2_DIRECT_COMPLETE, r -> recorded(newTask(st, r, 4)));
        s.on(ApiConstant.ACTION_ADDFARMING, r -> recorded(newTask(st, r, 4)));
        s.on(ApiConstant.ACTION_DISPATCHWORKORDER, r -> Json.list(newTask(st, r, 1).get("id")));
        s.on(ApiConstant.ACTION_GETFARMINGDETAILBYFARMINGID, r -> {
            Map<String, Object> t = Api.need(st, "farmings", r.seg(0), "农事");
            return Json.map("id", t.get("id"), "calendarId", t.get("calendarId"), "landId", t.get("plotId"), "landName", t.get("plotName"),
                    "plantId", t.get("plantingId"), "cropName", t.get("cropName"), "farmingContentId", t.get("farmingTypeId"),
                    "farmingContentName", t.get("farmingTypeName"), "startTime", t.get("startTime"), "finishTime", t.get("completeTime"),
                    "remarks", t.get("remarks"), "operatorExternal", t.get("operatorExternal"), "propertyDTOList", Json.copy(t.get("properties")));
        });

        // api/farmerApi2/toAddFarming/<companyId>: what the record-farming form offers
        s.on(ApiConstant.ACTION_TOADDFARMING, r -> {
            String cid = r.seg(0).isEmpty() ? Api.companyId(r) : r.seg(0);
            List<Object> plots = new ArrayList<>();
            List<Object> operators = new ArrayList<>();
            for (Map<String, Object> p : st.where("plots", "companyId", cid)) {
                List<Object> crops = new ArrayList<>();
                for (Map<String, Object> plan : st.where("plans", "plotId", p.get("id"), "planStatus", 1)) {
                    crops.add(Json.map("landId", p.get("id"), "plantId", plan.get("id"), "plantingStandardId", plan.get("plantingStandardId"),
                            "planName", plan.get("planName"), "cropId", plan.get("cropId"), "cropName", plan.get("cropName"),
                            "plantBeginTime", plan.get("plantBeginTime"), "plantArea", plan.get("totalAreaVal"), "recoveryCount", 0));
                }
                plots.add(Json.map("landId", p.get("id"), "landName", p.get("name"), "gardenId", p.get("gardenId"), "plantInfoList", crops));
                for (Object u : Json.arr(p.get("users"))) {
                    Map<String, Object> m = Json.obj(u);
                    operators.add(Json.map("gardenId", p.get("gardenId"), "plotId", p.get("id"), "operatorId", m.get("userId"),
                            "operatorName", m.get("username"), "userId", m.get("userId"), "userName", m.get("username")));
                }
            }
            List<Object> gardens = new ArrayList<>();
            for (Map<String, Object> g : st.where("gardens", "companyId", cid)) {
                List<Object> lands = new ArrayList<>();
                for (Object p : plots) {
                    if (Json.same(Json.obj(p).get("gardenId"), g.get("id"))) {
                        lands.add(p);
                    }
                }
                gardens.add(Json.map("gardenId", g.get("id"), "gardenName", g.get("name"), "farmLandList", lands));
            }
            List<Object> contents = new ArrayList<>();
            for (Map<String, Object> t : st.all("farmingTypes")) {
                contents.add(Json.map("farmingContentId", t.get("id"), "farmingContentName", t.get("farmingTypeName")));
            }
            List<Object> inputs = new ArrayList<>();
            for (Map<String, Object> i : st.where("inputs", "companyId", cid)) {
                Map<String, Object> m = Json.copy(i);
                m.put("propertyId", i.get("id"));
                m.put("propertyName", i.get("name"));
                inputs.add(m);
            }
            return Json.map("gardenList", gardens, "farmingContentList", contents, "operatorList", operators,
                    "operatorListFiltration", Json.copy(operators), "propertyDTOList", inputs, "plots", plots);
        });

        // ---- recommended operations of a plan (calendar id "planId-operationId") ----
        s.on(ApiConstant.ACTION_SCHEMERECOMMEND, r -> recommend(st, r.seg(0)));
        StandInServer.Handler ignore = r -> {
            String cal = r.segs().isEmpty() ? "" : r.segs().get(r.segs().size() - 1);
            st.add("ignoredCalendars", Json.map("calendarId", cal, "userId", Api.uid(r), "createTime", Api.now()));
            return "已忽略";
        };
        s.on(ApiConstant.ACTION_FARMING_IGNOREFARMING, ignore);
        s.on(ApiConstant.ACTION_TOIGNOREFARMINGTASK, ignore);
        // handlecalendar/<calendarId>/<1 done | 2 ignored>
        s.on(ApiConstant.ACTION_HANDLECALENDAR, r -> {
            st.add("ignoredCalendars", Json.map("calendarId", r.seg(0), "state", Json.lng(r.seg(1)), "userId", Api.uid(r),
                    "createTime", Api.now()));
            return "处理成功";
        });

        // ---- farming history of a plot / plan ----
        // getfarminglistbycropid/<plotId>/<classificationId>/<planId>
        s.on(ApiConstant.ACTION_GETFARMINGLISTBYCROPID, r -> history(st, r.seg(0), r.seg(2)));
        s.on(ApiConstant.ACTION_GETFARMINGLISTBYLANDID, r -> history(st, r.seg(0), null));

        // ---- harvests and revenue ----
        s.on(ApiConstant.ACTION_POST_RECOVERY_INSERT, r -> {
            Map<String, Object> plan = st.get("plans", r.has("plantingId") ? r.str("plantingId") : r.str("plantingPlanId"));
            Map<String, Object> m = r.fields();
            double weight = Json.num(m.containsKey("weight") ? m.get("weight") : m.get("totalWeight"));
            double income = Json.num(m.containsKey("income") ? m.get("income") : m.get("totalIncome"));
            m.put("weight", weight);
            m.put("income", income);
            m.put("sellingPrice", weight > 0 ? Math.round(income / weight * 100) / 100.0 : 0);
            if (plan != null) {
                m.put("cropName", plan.get("cropName"));
                m.put("plotId", plan.get("plotId"));
                m.put("companyId", plan.get("companyId"));
            }
            m.put("createTime", Api.today());
            st.add("recoveries", m);
            return "保存成功";
        });
        s.on(ApiConstant.ACTION_POST_RECOVERYINCOMEPAGE, r -> Api.page(r, Api.copies(Api.newest(Api.filter(r, st.all("recoveries"), "plotId"), "createTime"))));
        // revenue/<plotId>: harvest income and the inputs spent by the plot's done work (recorded
        // operations and finished tasks)
        s.on(ApiConstant.ACTION_POST_REVENUE, r -> {
            double income = 0;
            for (Map<String, Object> rec : st.where("recoveries", "plotId", r.seg(0))) {
                income += Json.num(rec.get("income"));
            }
            Map<String, Double> byInput = new LinkedHashMap<>();
            for (Map<String, Object> t : st.where("farmings", "plotId", r.seg(0), "states", 4)) {
                for (Object p : Json.arr(t.get("properties"))) {
                    String name = Json.str(Json.obj(p).get("propertyName"));
                    byInput.put(name, byInput.getOrDefault(name, 0.0) + Json.num(Json.obj(p).get("expense")));
                }
            }
            double expend = 0;
            List<Object> detail = new ArrayList<>();
            for (Map.Entry<String, Double> e : byInput.entrySet()) {
                expend += e.getValue();
                detail.add(Json.map("property", e.getKey(), "expend", e.getValue()));
            }
            return Json.map("income", income, "expend", expend, "expendDetail", detail);
        });

        // ---- finance ----
        s.on(ApiConstant.ACTION_SELECTFINANCETYPELIST, r -> Api.page(r, Api.copies(Api.filter(r, st.all("financeTypes"), "status", "companyId"))));
        s.on(ApiConstant.ACTION_INSERTFINANCETYPE, r -> {
            String name = r.str("name").trim();
            if (name.isEmpty()) {
                throw new Fail("类别名称不能为空");
            }
            if (st.first("financeTypes", "name", name, "status", r.str("status")) != null) {
                throw new Fail("该类别已存在");
            }
            st.add("financeTypes", Json.map("companyId", r.has("companyId") ? r.lng("companyId") : 0, "status", r.lng("status"), "name", name));
            return "添加成功";
        });
        s.on(ApiConstant.ACTION_INSERTFINANCE, r -> {
            if (r.num("money") <= 0) {
                throw new Fail("请输入正确的金额");
            }
            Map<String, Object> type = st.get("financeTypes", r.str("financeTypeId"));
            Map<String, Object> m = r.fields();
            m.put("userId", r.has("userId") ? r.str("userId") : Api.uid(r));
            m.put("money", r.num("money"));
            m.put("status", r.lng("status"));
            m.put("typeName", type == null ? "" : type.get("name"));
            if (!r.has("createTime")) {
                m.put("createTime", Api.now());
            }
            st.add("finances", m);
            return "记账成功";
        });
        // selectfinancelist {userId, yearMonth: "yyyyMM01"}
        s.on(ApiConstant.ACTION_SELECTFINANCELIST, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : Api.newest(finances(st, r), "createTime")) {
                out.add(Json.map("financeName", f.get("financeName"), "typeName", f.get("typeName"), "money", f.get("money"),
                        "status", f.get("status"), "createTime", f.get("createTime")));
            }
            return out;
        });
        // getfinancedata {userId, yearMonth}: income (0) and expense (1) totals
        s.on(ApiConstant.ACTION_GETFINANCEDATA, r -> {
            double[] sum = new double[2];
            for (Map<String, Object> f : finances(st, r)) {
                int status = (int) Json.num(f.get("status"));
                if (status == 0 || status == 1) {
                    sum[status] += Json.num(f.get("money"));
                }
            }
            return Json.list(Json.map("status", 0, "money", sum[0]), Json.map("status", 1, "money", sum[1]));
        });
        // getfinancecountandyeastermoney/<userId>: number of entries, balance up to yesterday
        s.on(ApiConstant.ACTION_GETFINANCECOUNTANDYEASTERMONEY, r -> {
            double balance = 0;
            List<Map<String, Object>> all = st.where("finances", "userId", r.seg(0));
            for (Map<String, Object> f : all) {
                if (Json.str(f.get("createTime")).compareTo(Api.today()) < 0) {
                    balance += (Json.num(f.get("status")) == 0 ? 1 : -1) * Json.num(f.get("money"));
                }
            }
            return Json.map("totalCount", all.size(), "yesterMonth", balance);
        });

        // ---- encyclopedia ----
        s.on(ApiConstant.ACTION_SELECTDISEASE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : st.all("diseases")) {
                boolean crop = !r.has("cropId") || Json.arr(d.get("cropIds")).stream().anyMatch(c -> Json.same(c, r.get("cropId")));
                boolean cls = !r.has("classificationId") || Json.arr(d.get("cropIds")).stream().anyMatch(c -> {
                    Map<String, Object> cr = st.get("crops", c);
                    return cr != null && Json.same(cr.get("classificationId"), r.get("classificationId"));
                });
                String q = r.str("content");
                boolean text = q.isEmpty() || Json.str(d.get("diseasesName")).contains(q) || Json.str(d.get("content")).contains(q);
                if (crop && cls && text) {
                    Map<String, Object> m = Json.copy(d);
                    m.remove("images");
                    out.add(m);
                }
            }
            return Api.page(r, out);
        });
        s.on(ApiConstant.ACTION_GETDISEASEBYID, r -> {
            Map<String, Object> d = Json.copy(Api.need(st, "diseases", r.seg(0), "病虫害"));
            List<Object> crops = new ArrayList<>();
            for (String name : Json.str(d.get("cropNames")).split(",")) {
                crops.add(Json.map("cropName", name));
            }
            d.put("cropMapVOList", crops);
            d.put("urls", PlanApi.media(d.remove("images")));
            return d;
        });

        // ---- experts and Q&A ----
        for (Map<String, Object> p : st.all("posts")) {
            plantedDays(p);
        }
        // experts, by a crop they know
        s.on(ApiConstant.ACTION_SELECTCOLLEGEEXPERTLIST, r -> Api.page(r, Api.copies(Api.search(st.all("experts"), "cropNames",
                r.str("cropNames")))));
        s.on(ApiConstant.ACTION_GETCOLLEGEEXPERTBYID, r -> Json.copy(Api.need(st, "experts", r.seg(0), "专家")));
        s.on(ApiConstant.ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_ADD, r -> follow(st, r.seg(0), 1));
        s.on(ApiConstant.ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_REMIVE, r -> follow(st, r.seg(0), 0));
        // {cropId}, or from an expert's page {userId}: the posts asked of that expert (collegeUserId)
        s.on(ApiConstant.ACTION_POST_EXPERT_EZRPLANTBYPAGE, r -> {
            List<Map<String, Object>> posts = r.has("userId") ? st.where("posts", "collegeUserId", r.str("userId")) : st.all("posts");
            return Api.page(r, Api.copies(Api.newest(Api.filter(r, posts, "cropId"), "createTime")));
        });
        s.on(ApiConstant.ACTION_POST_SELECTCOLLEGEQUESTIONLIST, r -> Api.page(r, Api.copies(Api.newest(st.all("posts"), "createTime"))));
        s.on(ApiConstant.ACTION_POST_KNOWLEDGE_CIRCLEPOSTCPMMENT_GETCIRCLEPOSTEXTPLLANTBYPAGE,
                r -> Api.page(r, Api.copies(Api.newest(st.where("posts", "createBy", Api.uid(r)), "createTime"))));
        s.on(ApiConstant.ACTION_GET_KNOWLEDGE_CIRCLEPOSTEXTPLANBYUD, r -> {
            Map<String, Object> p = Api.need(st, "posts", r.seg(0), "问题");
            p.put("browseNum", Json.lng(p.get("browseNum")) + 1);
            return Json.copy(p);
        });
        s.on(ApiConstant.ACTION_POST_KNOWLEDGE_ADDCIRCLEPOSTEXTPLANT, r -> newPost(st, r));
        s.on(ApiConstant.ACTION_INSERTCOLLEGEQUESTION, r -> newPost(st, r));
        s.on(ApiConstant.ACTION_GET_KNOWLEDGE_DELETECIRCLE, r -> {
            Map<String, Object> p = Api.need(st, "posts", r.seg(0), "问题");
            if (!Json.same(p.get("createBy"), Api.uid(r))) {
                throw new Fail("只能删除自己的问题");
            }
            st.remove("posts", r.seg(0));
            return "删除成功";
        });
        s.on(ApiConstant.ACTION_POST_KNOWLEDGE_PAGECIRCLEPOSTCOMMENT, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            int experts = 0;
            for (Map<String, Object> c : st.where("comments", "postId", r.has("circlePostId") ? r.str("circlePostId") : r.str("id"))) {
                experts += st.first("experts", "userId", c.get("userId")) != null ? 1 : 0;
                if (Json.lng(c.get("parentId")) != 0) {
                    continue;   // a reply: listed under its comment
                }
                Map<String, Object> m = comment(st, c);
                // the replies sent with this comment as parent; each shows its writer (parentUser) and text
                List<Object> replies = new ArrayList<>();
                for (Map<String, Object> reply : st.where("comments", "parentId", c.get("id"))) {
                    Map<String, Object> rm = comment(st, reply);
                    rm.put("parentUser", rm.get("userInfo"));
                    replies.add(rm);
                }
                m.put("childComment", replies);
                out.add(m);
            }
            // the header's 专家回复(n): the post's comments and replies by experts
            Map<String, Object> page = Api.page(r, out);
            page.put("collegeCommentNum", experts);
            return page;
        });
        s.on(ApiConstant.ACTION_SELECTCOLLEGELISTANSWERFORAPP, r -> Api.page(r, Api.copies(st.where("comments", "postId", r.str("questionId")))));
        s.on(ApiConstant.ACTION_POST_KNOWLEDGE_CIRCLEPOSTCPMMENT_CREATE, r -> {
            String postId = r.has("circlePostId") ? r.str("circlePostId") : r.str("id");
            Map<String, Object> p = Api.need(st, "posts", postId, "问题");
            String text = r.has("context") ? r.str("context") : r.str("content");
            if (text.trim().isEmpty()) {
                throw new Fail("评论内容不能为空");
            }
            st.add("comments", Json.map("postId", postId, "parentId", r.lng("parentId"), "context", text, "userId", Api.uid(r),
                    "userName", AccountApi.name(r.user()), "createTime", Api.now(), "likeNum", 0));
            p.put("commentNum", Json.lng(p.get("commentNum")) + 1);
            return "评论成功";
        });
        // uplike/<type>/<id>, upnum/<id>: a like
        s.on(ApiConstant.ACTION_UPLIKE, r -> like(st, r.seg(1)));
        s.on(ApiConstant.ACTION_UPNUM, r -> like(st, r.seg(0)));
        s.on(ApiConstant.ACTION_GET_KNOWLEDGE_CIRCLEUSER_COUNTMYDETAILS, r -> Json.map("fsNum", 0,
                "message", st.where("posts", "createBy", Api.uid(r)).size(), "isCollegeExpert", 0,
                "followNum", st.where("experts", "isFollow", 1).size(), "guestNum", 0));
        // lectures, searched by crop or expert name
        s.on(ApiConstant.ACTION_SELECTCOLLEGELECTURELIST, r -> Api.page(r, Api.copies(Api.search(Api.search(st.all("lectures"),
                "cropName", r.str("cropName")), "expertName", r.str("expertName")))));

        // ---- feedback and help ----
        s.on(ApiConstant.ACTION_POST_INSERTADVICE, r -> {
            if (r.str("message").trim().isEmpty()) {
                throw new Fail("请填写反馈内容");
            }
            Map<String, Object> m = r.fields();
            m.put("userId", Api.uid(r));
            m.put("createTime", Api.now());
            st.add("advices", m);
            return "提交成功";
        });
        s.on(ApiConstant.ACTION_GET_SELECTADVICEGUESSLIST, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : st.all("guesses")) {
                out.add(Json.map("name", g.get("title"), "path", g.get("url"), "type", 1));
            }
            return Api.page(r, out);
        });
    }

    /** Tasks of a request: company, plot, states list, and the day (startTime) inside start..end. */
    private static List<Map<String, Object>> tasks(State st, Req r) {
        String day = r.str("startTime").length() >= 10 ? r.str("startTime").substring(0, 10) : "";
        List<Object> states = Json.arr(r.get("statesList"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : Api.newest(Api.filter(r, st.all("farmings"), "companyId", "plotId"), "startTime")) {
            boolean inDay = day.isEmpty() || (Json.str(t.get("startTime")).compareTo(day + "~") <= 0
                    && Json.str(t.get("endTime")).compareTo(day) >= 0);
            boolean inStates = states.isEmpty() || states.stream().anyMatch(x -> Json.same(x, t.get("states")));
            if (inDay && inStates && !Boolean.FALSE.equals(t.get("issued"))) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * The recommended operations of the running plans on the user's plots that fall due within
     * the week before the day (startTime) and are neither done nor ignored (taskType 2).
     */
    private static List<Object> calendar(State st, Req r) {
        String day = r.str("startTime").length() >= 10 ? r.str("startTime").substring(0, 10) : Api.today();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> plan : st.where("plans", "companyId", r.has("companyId") ? r.str("companyId") : null, "planStatus", 1)) {
            Map<String, Object> plot = st.get("plots", plan.get("plotId"));
            boolean mine = false;
            for (Object u : Json.arr(plot == null ? null : plot.get("users"))) {
                mine |= Json.same(Json.obj(u).get("userId"), Api.uid(r));
            }
            Map<String, Object> std = st.get("standards", plan.get("plantingStandardId"));
            if (!mine || std == null || (r.has("plotId") && !Json.same(plan.get("plotId"), r.get("plotId")))) {
                continue;
            }
            for (Object l : Json.arr(std.get("lifecycleList"))) {
                for (Object o : Json.arr(Json.obj(l).get("operations"))) {
                    Map<String, Object> op = Json.obj(o);
                    String cal = Json.str(plan.get("id")) + "-" + Json.str(op.get("id"));
                    String due = Api.date(Api.ms(plan.get("plantBeginTime")) + HistoryApi.DAY * ((long) Json.num(op.get("currentDay")) - 1));
                    int late = Api.days(due, day);
                    if (late < 0 || late > 7 || st.first("ignoredCalendars", "calendarId", cal) != null
                            || st.first("farmings", "calendarId", cal) != null) {
                        continue;
                    }
                    out.add(Json.map("id", 0, "calendarId", cal, "cropName", plan.get("cropName"), "startTime", due + " 00:00:00",
                            "endTime", Api.date(Api.ms(due) + 7 * HistoryApi.DAY) + " 00:00:00", "executeTime", due, "executors", "",
                            "farmingId", 0, "farmingOperatorId", 0, "farmingTypeId", op.get("farmingTypeId"),
                            "farmingTypeName", op.get("farmingTypeName"), "plantingId", plan.get("id"), "plotId", plan.get("plotId"),
                            "plotName", plot.get("name"), "states", 1, "stateName", "待处理", "taskType", 2, "farmingTaskType", 0,
                            "operatorUserIds", new ArrayList<Object>()));
                }
            }
        }
        return out;
    }

    /** A recorded operation: done now, for each of its operators as well. */
    private static Object recorded(Map<String, Object> t) {
        t.put("completeTime", Api.now());
        for (Object o : Json.arr(t.get("operators"))) {
            Json.obj(o).put("acceptTime", Api.now());
            Json.obj(o).put("completeTime", Api.now());
        }
        return "记录成功";
    }

    /** Whether an issued task's end had passed at that time (a bare end date lasts the day). */
    private static boolean late(Map<String, Object> t, String at) {
        String end = Json.str(t.get("endTime"));
        return Json.num(t.get("farmingTaskType")) == 1 && !end.isEmpty()
                && (end.length() <= 10 ? end + " 23:59:59" : end).compareTo(at) < 0;
    }

    private static void setState(Map<String, Object> t, int state) {
        t.put("states", state);
        t.put("stateName", STATE_NAMES[Math.max(0, Math.min(4, state))]);
    }

    /** The operator row at a position, else the one of the user; null when neither. */
    private static Map<String, Object> operator(Map<String, Object> t, int index, String userId) {
        List<Object> ops = Json.arr(t.get("operators"));
        if (index >= 0 && index < ops.size()) {
            return Json.obj(ops.get(index));
        }
        for (Object o : ops) {
            if (Json.same(Json.obj(o).get("userId"), userId)) {
                return Json.obj(o);
            }
        }
        return null;
    }

    /**
     * FarmingTaskModel.FarmingsBean of a task, for the user. The app reads states in two tables: the
     * user's own work (own) 1 待接收, 2 已接收, 3 已逾期, 4 已完成, 5 已逾期完成, 6 已考核; a task
     * followed 1 进行中, 2 已逾期 (both open the responsible's check), 3 已完成, 4 逾期完成, 5 已考核.
     */
    private static Map<String, Object> taskRow(State st, Map<String, Object> t, String userId, boolean own) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "calendarId", "cropName", "endTime", "executeTime", "executors", "farmingTypeId",
                "farmingTypeName", "plantingId", "plotId", "plotName", "startTime", "states", "stateName", "taskType",
                "farmingTaskType"}) {
            m.put(k, t.get(k));
        }
        m.put("farmingId", t.get("id"));
        m.put("operatorUserIds", Json.copy(t.get("operatorUserIds")));
        int state = (int) Json.num(t.get("states"));
        boolean scored = t.get("score") != null;
        m.put("states", state < 4 ? (late(t, Api.now()) ? 2 : 1) : scored ? 5 : late(t, Json.str(t.get("completeTime"))) ? 4 : 3);
        List<Object> ops = Json.arr(t.get("operators"));
        for (int i = 0; i < ops.size(); i++) {
            Map<String, Object> o = Json.obj(ops.get(i));
            if (Json.same(o.get("userId"), userId)) {
                m.put("farmingOperatorId", Json.lng(t.get("id")) * 1000 + i + 1);
                if (own) {
                    String done = Json.str(o.get("completeTime"));
                    m.put("states", !done.isEmpty() ? (scored ? 6 : late(t, done) ? 5 : 4)
                            : !Json.str(o.get("acceptTime")).isEmpty() ? (late(t, Api.now()) ? 3 : 2) : 1);
                }
            }
        }
        return m;
    }

    /** TaskInfoModel of a task. */
    private static Map<String, Object> taskInfo(State st, Map<String, Object> t) {
        Map<String, Object> type = st.get("farmingTypes", t.get("farmingTypeId"));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"farmingTypeName", "taskType", "plotName", "cropName", "startTime", "endTime", "completeTime",
                "remarks", "responsibleName", "examinerName", "operatorExternal", "assessWorkTime", "pickingAmount", "score"}) {
            m.put(k, t.get(k));
        }
        m.put("farmingLinkType", type == null ? 1 : type.get("farmingLinkType"));
        m.put("operators", Json.copy(t.get("operators")));
        m.put("files", Json.copy(t.get("files")));
        List<Object> props = new ArrayList<>();
        for (Object o : Json.arr(t.get("properties"))) {
            Map<String, Object> p = Json.copy(Json.obj(o));
            Map<String, Object> input = st.get("inputs", p.get("propertyId"));
            if (input != null) {
                Map<String, Object> full = Json.copy(input);
                full.putAll(p);
                full.put("id", p.get("propertyId"));
                full.put("propertyName", input.get("name"));
                p = full;
            }
            props.add(p);
        }
        m.put("templateProperties", props);
        // the app reads the executors' own reports from taskFeedback, the responsible's checks from progressFeedback
        List<Object> progress = new ArrayList<>();
        List<Object> task = new ArrayList<>();
        for (Object o : Json.arr(t.get("feedbacks"))) {
            Map<String, Object> f = Json.copy(Json.obj(o));
            (("task".equals(f.remove("kind"))) ? progress : task).add(f);
        }
        m.put("progressFeedback", progress);
        m.put("taskFeedback", task);
        return m;
    }

    private static void feedback(State st, Req r, Map<String, Object> t, String kind) {
        if (!(t.get("feedbacks") instanceof List)) {
            t.put("feedbacks", new ArrayList<Object>());
        }
        Json.arr(t.get("feedbacks")).add(Json.map("kind", kind, "type", "task".equals(kind) ? 2 : 1, "createBy", Api.uid(r),
                "username", AccountApi.name(r.user()), "createTime", Api.now(), "progressRate", r.lng("progressRate"),
                "pickingAmount", r.has("pickingAmount") ? r.num("pickingAmount") : null, "remarks", r.str("remarks"), "picFiles", PlanApi.media(photos(r.get("files")))));
        if (!Json.arr(r.get("properties")).isEmpty()) {
            t.put("properties", props(st, r));
        }
    }

    /** A task from the add-task / record-farming forms, in the given state. */
    private static Map<String, Object> newTask(State st, Req r, int state) {
        // the record-farming forms name them plantId (empty: the plot's current plan), farmingContentId, finishTime
        String planId = r.has("plantingId") ? r.str("plantingId") : r.str("plantId");
        Map<String, Object> plan = planId.isEmpty() && r.has("landId") ? PlanApi.current(st, r.str("landId")) : st.get("plans", planId);
        if (plan == null) {
            throw new Fail("种植计划不存在");
        }
        Map<String, Object> plot = st.get("plots", plan.get("plotId"));
        Map<String, Object> type = Api.need(st, "farmingTypes", r.has("farmingTypeId") ? r.str("farmingTypeId") : r.str("farmingContentId"), "农事类型");
        List<Object> ids = new ArrayList<>();
        List<Object> ops = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Object o : Json.arr(r.get("operators"))) {
            Map<String, Object> om = Json.obj(o);
            String id = o instanceof Map ? Json.str(om.containsKey("userId") ? om.get("userId") : om.get("operatorId")) : Json.str(o);
            Map<String, Object> u = st.get("users", id);
            if (u == null) {
                continue;
            }
            ids.add(id);
            ops.add(Json.map("userId", id, "userName", AccountApi.name(u), "acceptTime", "", "completeTime", ""));
            names.append(names.length() == 0 ? "" : ",").append(AccountApi.name(u));
        }
        if (ops.isEmpty() && state != 4) {
            throw new Fail("请选择执行人");
        }
        Map<String, Object> responsible = st.get("users", r.has("responsible") ? r.str("responsible") : Api.uid(r));
        Map<String, Object> examiner = st.get("users", r.str("examiner"));
        Map<String, Object> t = Json.map("companyId", plan.get("companyId"), "plotId", plan.get("plotId"),
                "plotName", plot == null ? "" : plot.get("name"), "plantingId", plan.get("id"), "cropName", plan.get("cropName"),
                "calendarId", "", "farmingTypeId", type.get("id"), "farmingTypeName", type.get("farmingTypeName"),
                "taskType", r.lng("taskType"), "farmingTaskType", state == 4 ? 0 : 1,
                "startTime", r.has("startTime") ? r.str("startTime") : Api.today(), "endTime", r.has("endTime") ? r.str("endTime") : r.has("finishTime") ? r.str("finishTime") : Api.today(),
                "executeTime", r.has("startTime") ? r.str("startTime") : Api.today(), "executors", names.toString(),
                "operatorUserIds", ids, "operators", ops, "operatorExternal", r.str("operatorExternal"),
                "responsibleUserId", responsible == null ? Api.uid(r) : Json.str(responsible.get("id")),
                "responsibleName", responsible == null ? AccountApi.name(r.user()) : AccountApi.name(responsible),
                "examinerName", examiner == null ? "" : AccountApi.name(examiner), "assessWorkTime", r.num("assessWorkTime"),
                "pickingAmount", r.has("pickingAmount") ? r.num("pickingAmount") : null, "createBy", Api.uid(r),
                "remarks", r.str("remarks"), "files", Json.copy(r.get("files")), "picUrl", r.str("picUrl"), "workHour", r.num("workHour"),
                "properties", props(st, r),
                "feedbacks", new ArrayList<Object>(), "issued", state != 0, "createTime", Api.now());
        setState(t, state == 0 ? 1 : state);
        return st.add("farmings", t);
    }

    /** The inputs of a form, with their names and cost (as sent, else dosage times unit price). */
    private static List<Object> props(State st, Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : Json.arr(r.get("properties"))) {
            Map<String, Object> p = Json.obj(o);
            Map<String, Object> input = st.get("inputs", p.get("propertyId"));
            double dosage = Json.num(p.get("dosage"));
            double expense = !Json.str(p.get("expense")).isEmpty() ? Json.num(p.get("expense"))
                    : input == null ? 0 : dosage * Json.num(input.get("price"));
            out.add(Json.map("propertyId", p.get("propertyId"), "propertyName", input == null ? "" : input.get("name"),
                    "dosage", dosage, "expense", expense,
                    "hasOutStock", Boolean.TRUE.equals(p.get("hasOutStock"))));
        }
        return out;
    }

    /** RecommendFarmingPlan(V2)Bean of a calendar item "planId-operationId". */
    private static Map<String, Object> recommend(State st, String calendarId) {
        String[] ids = calendarId.split("-");
        Map<String, Object> plan = Api.need(st, "plans", ids[0], "种植计划");
        Map<String, Object> op = PlanApi.operation(st, "id", ids.length > 1 ? ids[1] : "");
        Map<String, Object> std = st.get("standards", plan.get("plantingStandardId"));
        Map<String, Object> stage = PlanApi.stageOfDay(std, (int) Json.num(op.get("currentDay")));
        Map<String, Object> v = PlanApi.planView(st, st.get("plots", plan.get("plotId")), plan);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("standardName", std == null ? "" : std.get("name"));
        m.put("environments", stage == null ? new ArrayList<Object>() : Json.copy(stage.get("environments")));
        List<Object> files = new ArrayList<>();
        for (Object video : Json.arr(op.get("videos"))) {
            files.add(Json.map("fileType", 2, "uri", video));
        }
        m.put("plantingOperatingTemplate", Json.map("operatingName", op.get("plantingPlanOperatingTemplateName"),
                "remarks", op.get("remarks"), "files", files, "videoMedia", PlanApi.media(op.get("videos"))));
        m.put("plantingStandardPlanTemplate", Json.map("details", Json.list(Json.map("planName", op.get("plantingStandardPlanTemplateName"),
                "remarks", op.get("remarks"), "photoMedia", PlanApi.media(op.get("photos"))))));
        m.put("calendarId", calendarId);
        m.put("countDay", v.get("countDay"));
        m.put("executorDay", op.get("currentDay"));
        m.put("executorTime", Api.date(Api.ms(plan.get("plantBeginTime")) + HistoryApi.DAY * ((long) Json.num(op.get("currentDay")) - 1)));
        m.put("lifecycleName", stage == null ? "" : stage.get("cropLifecycleName"));
        m.put("lifecyclePicture", stage == null ? "" : stage.get("lifecyclePicture"));
        m.put("operatingId", op.get("farmingTypeId"));
        m.put("operatingName", op.get("farmingTypeName"));
        m.put("remarks", op.get("remarks"));
        m.put("cropId", plan.get("cropId"));
        m.put("cropName", plan.get("cropName"));
        m.put("plantId", plan.get("id"));
        m.put("plotId", plan.get("plotId"));
        m.put("plotName", v.get("plotName"));
        m.put("photos", new ArrayList<Object>());
        m.put("videos", new ArrayList<Object>());
        return m;
    }

    /** The photos' addresses among files sent with a form (fileType 2 is a voice note). */
    private static List<String> photos(Object files) {
        List<String> out = new ArrayList<>();
        for (Object f : Json.arr(files)) {
            if (Json.num(Json.obj(f).get("fileType")) != 2) {
                out.add(Json.str(Json.obj(f).get("uri")));
            }
        }
        return out;
    }

    /** AllFarmingBean: the done farming of a plot (or plan), by day. */
    private static Map<String, Object> history(State st, String plotId, String planId) {
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        for (Map<String, Object> t : Api.newest(st.where("farmings", "plotId", plotId, "plantingId", planId == null || planId.isEmpty() ? null : planId), "startTime")) {
            String day = Json.str(t.get("startTime")).length() >= 10 ? Json.str(t.get("startTime")).substring(0, 10) : "";
            // the photos sent with it (the form's picUrl, else its files); none when it came with none
            String pics = !Json.str(t.get("picUrl")).isEmpty() ? Json.str(t.get("picUrl")) : String.join("|", photos(t.get("files")));
            byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(Json.map("id", t.get("id"), "plantId", t.get("plantingId"),
                    "landId", t.get("plotId"), "landName", t.get("plotName"), "cropName", t.get("cropName"),
                    "farmingContentId", t.get("farmingTypeId"), "farmingContentName", t.get("farmingTypeName"),
                    "startTime", t.get("startTime"), "finishTime", t.get("completeTime"), "remarks", t.get("remarks"),
                    "type", t.get("taskType"), "farmingDayTime", day, "farmingDayTimeStr", day,
                    "propertyDTOList", Json.copy(t.get("properties")),
                    "picUrl", pics.isEmpty() ? null : pics));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byDay.entrySet()) {
            list.add(Json.map("dayTime", e.getKey(), "dayFarmings", e.getValue()));
        }
        return Json.map("farmingList", list);
    }

    private static List<Map<String, Object>> finances(State st, Req r) {
        String ym = r.str("yearMonth");
        String month = ym.length() >= 6 ? ym.substring(0, 4) + "-" + ym.substring(4, 6) : "";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : st.where("finances", "userId", r.has("userId") ? r.str("userId") : Api.uid(r))) {
            if (month.isEmpty() || Json.str(f.get("createTime")).startsWith(month)) {
                out.add(f);
            }
        }
        return out;
    }

    private static Object follow(State st, String expertId, int on) {
        Map<String, Object> e = st.first("experts", "userId", expertId);
        if (e == null) {
            e = Api.need(st, "experts", expertId, "专家");
        }
        if (Json.num(e.get("isFollow")) != on) {
            e.put("isFollow", on);
            e.put("fsNum", Json.lng(e.get("fsNum")) + (on == 1 ? 1 : -1));
        }
        return on == 1 ? "关注成功" : "已取消关注";
    }

    /** A comment as the app's CommentBean reads it (an expert's marked 2); its writer in userInfo. */
    private static Map<String, Object> comment(State st, Map<String, Object> c) {
        return Json.map("id", c.get("id"), "context", c.get("context"), "createTime", c.get("createTime"),
                "likeNum", c.get("likeNum"), "isCollegeExpert", st.first("experts", "userId", c.get("userId")) != null ? 2 : 0,
                "userInfo", Json.map("id", c.get("userId"), "nickname", c.get("userName"), "icon", ""));
    }

    private static Object like(State st, String id) {
        Map<String, Object> p = st.get("posts", id);
        if (p == null) {
            p = Api.need(st, "comments", id, "内容");
        }
        boolean liked = Json.num(p.get("isLike")) == 1;
        p.put("isLike", liked ? 0 : 1);
        p.put("likeNum", Json.lng(p.get("likeNum")) + (liked ? -1 : 1));
        p.put("upNum", p.get("likeNum"));
        return liked ? "已取消点赞" : "点赞成功";
    }

    private static Object newPost(State st, Req r) {
        String text = r.has("context") ? r.str("context") : r.str("message");
        if (text.trim().isEmpty()) {
            throw new Fail("请填写问题描述");
        }
        Map<String, Object> crop = st.get("crops", r.str("cropId"));
        Map<String, Object> p = r.fields();
        String id = Json.str(st.nextId("posts"));
        p.put("circlePostId", id);
        p.put("context", text);
        p.put("message", text);
        p.put("cropName", crop == null ? r.str("cropName") : crop.get("cropName"));
        p.put("createBy", Api.uid(r));
        p.put("userName", AccountApi.name(r.user()));
        p.put("createTime", Api.now());
        p.put("browseNum", 0);
        p.put("commentNum", 0);
        p.put("likeNum", 0);
        p.put("userInfo", Json.map("id", Api.uid(r), "nickname", AccountApi.name(r.user()), "icon", r.user().get("iconUrl")));
        plantedDays(p);
        st.add("posts", p).put("id", id);
        return Reply.ok("发布成功", "发布成功");
    }

    /** A post's days (定植N天): from its planting date (plantStartTime) to the day it was asked; none without that date. */
    private static void plantedDays(Map<String, Object> p) {
        if (Api.ms(p.get("plantStartTime")) > 0) {
            p.put("days", Api.days(p.get("plantStartTime"), p.get("createTime")));
        }
    }
}
