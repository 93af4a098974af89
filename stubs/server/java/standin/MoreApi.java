package standin;

import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.UrlConstant;

import io.netty.handler.codec.http.HttpResponseStatus;

import standin.StandInServer.Fail;
import standin.StandInServer.Reply;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the farm IoT platform backend: settings of the user (platform recommend
 * switch, alarm notices and contacts, alarm thresholds, plot visitors), the pest and disease
 * models, and the settings and state of particular devices (collection cycles, weather station
 * times, fruit-diameter sensor, hanging rigs, FBox and SDJS water-fertilizer machines, camera
 * capture strategies). The device records live on the device in seed.json ("cycles",
 * "collectTimes", "clientConfig", "hanging", "spots", "sdjs", "captureStrategy"); an FBox box's alarm
 * records in "fboxAlarms".
 */
final class MoreApi {

    private MoreApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();

        // ---- user settings ----
        s.on(UrlConstant.ACTION_GET_ASSIST_PLATFORMTYPE, r -> Json.map("enableRecommend", !Boolean.FALSE.equals(r.user().get("enableRecommend"))));
        s.on(UrlConstant.ACTION_POST_ASSIST_APP_SAVE, r -> {
            if (r.has("enableRecommend")) {
                r.user().put("enableRecommend", Boolean.parseBoolean(r.str("enableRecommend")));
            }
            return "保存成功";
        });
        s.on(ApiConstant.ACTION_GET_MESSAGENOTICE_SETTING, r -> Json.copy(notice(st, r.seg(0))));
        // messagenotice/switch/phonecall/<companyId>/<true|false>
        s.on(ApiConstant.ACTION_GET_MESSAGENOTICE_SWITCH_PHONECALL, r -> {
            notice(st, r.seg(0)).put("phoneCall", Boolean.parseBoolean(r.seg(1)));
            return "设置成功";
        });
        s.on(ApiConstant.ACTION_GET_MESSAGENOTICE_SWITCH_WECHATNOTICE, r -> {
            notice(st, r.seg(0)).put("wechatNotice", Boolean.parseBoolean(r.seg(1)));
            return "设置成功";
        });
        s.on(ApiConstant.ACTION_GET_PLOT_MESSAGENOTICE_QUERYALARMCONTACTS, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("alarmContacts", "companyId", r.seg(0))) {
                out.add(Json.map("id", c.get("id"), "contact", c.get("contact"), "contactPhone", c.get("contactPhone")));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_PSOT_PLOT_MESSAGENOTICE_ADDALARMCONTACTS, r -> {
            if (!r.str("contactPhone").matches("1\\d{10}")) {
                throw new Fail("手机号码格式不正确");
            }
            if (st.first("alarmContacts", "companyId", r.str("companyId"), "contactPhone", r.str("contactPhone")) != null) {
                throw new Fail("该联系人已存在");
            }
            st.add("alarmContacts", Json.map("companyId", r.lng("companyId"), "contact", r.str("contact"), "contactPhone", r.str("contactPhone")));
            return "添加成功";
        });
        s.on(ApiConstant.ACTION_GET_PLOT_MESSAGENOTICE_REMOVEALARMCONTACTS, Api.delete(s, "alarmContacts"));

        // ---- alarm thresholds of a plot ----
        // v2/alarmstrategy/qunerystrategies/<plotId>/...: the plot's strategies
        s.on(ApiConstant.ACTION_GET_V2_ALARMSTRATEGY_QUNERYSTRATEGIES, r -> {
            Map<String, Object> a = PlotApi.strategyOf(st, r.seg(0));
            return Json.list(Json.map("id", a.get("id"), "plotId", a.get("plotId"), "strategyName", a.get("strategyName")));
        });
        StandInServer.Handler thresholds = r -> {
            Map<String, Object> a = r.has("id") ? st.get("alarmStrategies", r.str("id")) : null;
            if (a == null) {
                a = PlotApi.strategyOf(st, r.str("plotId"));
            }
            if (r.get("details") instanceof List) {
                a.put("details", Json.copy(r.get("details")));
            }
            return "保存成功";
        };
        s.on(ApiConstant.ACTION_POST_V2_ALARMSTRATEGY_UPDATE, thresholds);
        s.on(ApiConstant.ACTION_POST_V2_ALARMSTRATEGY_UPDATETOALL, thresholds);
        s.on(ApiConstant.ACTION_GET_DEVICEELEMENT_ALL, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : st.all("elements")) {
                out.add(Json.map("elementKey", e.get("elementKey"), "elementName", e.get("elementName"), "elementUnit", e.get("elementUnit")));
            }
            return out;
        });

        // ---- plot and garden visitors: the company's staff, isAdmin 1 when authorized ----
        StandInServer.Handler people = r -> {
            boolean garden = r.path.contains("garden/");
            Map<String, Object> place = Api.need(st, garden ? "gardens" : "plots", r.str("id"), garden ? "园区" : "地块");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : AccountApi.staff(st, r.has("companyId") ? r.str("companyId") : place.get("companyId"))) {
                if (AccountApi.name(u).contains(r.str("nickname"))) {
                    boolean in = false;
                    for (Object x : Json.arr(place.get(garden ? "userVOS" : "users"))) {
                        in |= Json.same(Json.obj(x).get("userId"), u.get("id"));
                    }
                    out.add(Json.map("userId", Json.str(u.get("id")), "username", AccountApi.name(u), "isAdmin", in ? 1 : 0));
                }
            }
            return Api.page(r, out);
        };
        s.on(ApiConstant.ACTION_POST_GARDEN_LISTUSERBYCOMPANYIDBYAUTH, people);
        s.on(ApiConstant.ACTION_POST_PLOT_LISTUSERBYCOMPANYIDBYAUTH, people);
        // plot/plotinsertplotuser/<plotId>/<userId>/<username> (gardeninsertgardenuser alike)
        s.on(ApiConstant.ACTION_POST_PLOT_PLOTINSERTPLOTUSER, r -> authorize(st, Api.need(st, "plots", r.seg(0), "地块"), "users", r));
        s.on(ApiConstant.ACTION_POST_PLOT_GARDENINSERTGARDENUSER, r -> authorize(st, Api.need(st, "gardens", r.seg(0), "园区"), "userVOS", r));
        s.legacy(UrlConstant.ACTION_BINDVISTORS, r -> {
            st.add("visitors", Json.map("username", r.str("username"), "visitorName", r.str("visitorName"),
                    "phoneNumber", r.str("phoneNumber"), "createTime", Api.now()));
            return Json.map("result", "ok");
        });
        s.legacy(UrlConstant.ACTION_POSTSUPPLYCONTACTLOG, r -> {
            st.add("callLogs", Json.map("username", r.str("username"), "type", r.str("type"), "createTime", Api.now()));
            return Json.map("result", "ok");
        });
        s.legacy(UrlConstant.ACTION_FINDUSERS, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : st.all("users")) {
                if (Json.same(u.get("mobile"), r.str("mobile")) || Json.same(u.get("username"), r.str("username"))) {
                    out.add(Json.map("username", u.get("username"), "mobile", u.get("mobile")));
                }
            }
            return out;
        });

        // ---- pest and disease models ----
        s.on(ApiConstant.ACTION_GET_KNOWLEDGE_DISEASEMODEL_SELECTBYCROPNAME, r -> models(st, r.seg(0), 1));
        s.on(ApiConstant.ACTION_GET_KNOWLEDGE_INSECTMODEL_SELECTBYCROPNAME, r -> models(st, r.seg(0), 2));
        // plot/diseaseinsectmodel/diseasecurve/<planId>/<diseaseId>/<days>: daily air temperature
        // and humidity with the disease's risk range
        s.on(ApiConstant.ACTION_GET_PLOT_DISEASEINSECtMODEL_DISEASECURVE, r -> {
            Map<String, Object> plan = Api.need(st, "plans", r.seg(0), "种植计划");
            Map<String, Object> d = Api.need(st, "diseases", r.seg(1), "病害");
            List<Object> out = new ArrayList<>();
            for (Object o : Json.arr(d.get("riskRanges"))) {
                Map<String, Object> range = Json.obj(o);
                String key = Json.str(range.get("elementKey"));
                List<Object> vos = new ArrayList<>();
                for (Map<String, Object> p : HistoryApi.series(st, plan.get("plotId"), key, "2", (int) Math.max(1, Json.num(r.seg(2))))) {
                    vos.add(p);
                }
                out.add(Json.map("elementKey", key, "elementName", HistoryApi.name(key), "maxVal", range.get("maxVal"),
                        "minVal", range.get("minVal"), "vos", vos));
            }
            return out;
        });
        // plot/diseaseinsectmodel/insectatcurve/v2/<planId>/<pestId>: effective accumulated
        // temperature since the plan began, with the pest's stage thresholds
        s.on(ApiConstant.ACTION_GET_PLOT_DISEASEINSECtMODEL_INSECTATCURVE_V2, r -> {
            Map<String, Object> plan = Api.need(st, "plans", r.seg(0), "种植计划");
            Map<String, Object> pest = Api.need(st, "diseases", r.seg(1), "虫害");
            Map<String, Object> plot = st.get("plots", plan.get("plotId"));
            double base = Json.num(pest.containsKey("baseTemperature") ? pest.get("baseTemperature") : 10);
            List<Object> lines = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> p : HistoryApi.series(st, plan.get("plotId"), "at", "2",
                    Math.max(1, Math.min(120, Api.days(plan.get("plantBeginTime"), Api.today()) + 1)))) {
                double eff = Math.max(0, Json.num(p.get("val")) - base);
                sum += eff;
                lines.add(Json.map("unit", p.get("unit"), "val", (float) eff, "val2", (float) (Math.round(sum * 10) / 10.0)));
            }
            return Json.map("plotName", plot == null ? "" : plot.get("name"), "cropName", plan.get("cropName"), "atLines", lines,
                    "insectLevels", Json.copy(pest.get("insectLevels")));
        });

        // ---- weather station and soil station ----
        // tripartite/infobysn/<sn>: the device's code at its maker's station service ("" when none)
        s.on(ApiConstant.ACTION_GET_TRIPARTITE_INFOBYSN, r -> Json.map("sourceCode", Json.str(DeviceApi.bySn(st, r.seg(0)).get("sourceCode"))));
        s.on(ApiConstant.ACTION_GET_CACHEDATA_LAST_DATA, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.seg(0));
            Map<String, Object> readings = Json.obj(d.get("readings"));
            Map<String, Object> data = Json.map("st", Json.num(readings.get("st")), "sh", Json.num(readings.get("sh")),
                    "ph", readings.containsKey("ph") ? Json.num(readings.get("ph")) : null);
            // the deeper layers of a soil station (st2/sh2 ... st5/sh5)
            for (Map.Entry<String, Object> e : readings.entrySet()) {
                if (e.getKey().matches("s[th][2-5]")) {
                    data.put(e.getKey(), Json.num(e.getValue()));
                }
            }
            long t = Json.lng(Json.obj(d.get("deviceData")).get("lastActiveTime"));
            return Json.map("ie", d.get("snNumber"), "online", Json.num(d.get("onlineState")) == 0, "lastUpdateTime", t,
                    "lastActivateTime", t, "data", Json.map("typ", Json.str(d.get("controlType")), "cmd", "data",
                            "ext", Json.map("data", data, "ie", d.get("snNumber"))));
        });

        // ---- the soil station maker's own service (fixed host of TripartiteXinPuHuiUtil): login,
        // data/<sourceCode> (j1: relay state), relay {deviceId, relayNum, relayState}; no envelope ----
        s.open("login", r -> Reply.json(r.str("username").isEmpty() || r.str("password").isEmpty()
                ? Json.map("message", "用户名或密码为空") : Json.map("message", "认证成功", "token", XPH_TOKEN)));
        s.open("data/", r -> {
            Map<String, Object> d = station(st, r, r.rest());
            return d == null ? Reply.raw(HttpResponseStatus.UNAUTHORIZED, "application/json", "{}".getBytes(StandardCharsets.UTF_8))
                    : Reply.json(Json.map("deviceId", r.rest(), "j1", Json.lng(d.get("relay"))));
        });
        s.open("relay", r -> {
            Map<String, Object> d = station(st, r, r.str("deviceId"));
            if (d == null) {
                return Reply.json(false);
            }
            d.put("relay", r.lng("relayState"));
            return Reply.json(true);
        });

        // ---- collection cycles of a three-in-one sensor ----
        s.on(ApiConstant.ACTION_GET_DEVICE_V2_SETTHREESENSORDATA, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.seg(0));
            return Json.map("hasExecutor", Boolean.TRUE.equals(d.get("cycleRunning")), "cycles", Json.copy(list(d, "cycles")));
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_ADDHREESENSORDATA, r -> {
            List<Object> cycles = list(DeviceApi.bySn(st, r.str("snNumber")), "cycles");
            long id = 1;
            for (Object c : cycles) {
                id = Math.max(id, Json.lng(Json.obj(c).get("id")) + 1);
            }
            cycles.add(Json.map("id", id, "sort", r.lng("sort"), "beginTime", r.str("beginTime"), "endTime", r.str("endTime"),
                    "intervalTime", r.lng("intervalTime")));
            return "添加成功";
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_UPDATETHREESENSORDATA, r -> {
            for (Object c : list(DeviceApi.bySn(st, r.str("snNumber")), "cycles")) {
                if (Json.same(Json.obj(c).get("id"), r.get("id"))) {
                    Json.obj(c).putAll(Json.map("sort", r.lng("sort"), "beginTime", r.str("beginTime"), "endTime", r.str("endTime"),
                            "intervalTime", r.lng("intervalTime")));
                    return "修改成功";
                }
            }
            throw new Fail("时段不存在");
        });
        // device/removethreesensordata/<cycle id>
        s.on(ApiConstant.ACTION_GET_DEVICE_REMOVETHREESENSORDATA, r -> {
            for (Map<String, Object> d : st.all("devices")) {
                List<Object> cycles = Json.arr(d.get("cycles"));
                for (int i = 0; i < cycles.size(); i++) {
                    if (Json.same(Json.obj(cycles.get(i)).get("id"), r.seg(0))) {
                        cycles.remove(i);
                        return "删除成功";
                    }
                }
            }
            throw new Fail("时段不存在");
        });
        s.on(ApiConstant.ACTION_GET_DEVICE_QUNCOLLECTORSTATUS, r -> Json.num(DeviceApi.bySn(st, r.seg(0)).get("onlineState")) == 0);

        // ---- weather station collection times, fruit-diameter sensor ----
        s.on(ApiConstant.ACTION_GET_DEVICE_COMMONCONTROL_COLLECTTIME, r -> Json.copy(list(DeviceApi.bySn(st, r.seg(0)), "collectTimes")));
        s.on(ApiConstant.ACTION_POST_DEVICE_COMMONCONTROL_COLLECTTIME, r -> {
            DeviceApi.bySn(st, r.str("ie")).put("collectTimes", Json.copy(r.get("info")));
            return ok(r.str("ie"));
        });
        s.on(ApiConstant.ACTION_DEVICE_GETCLIENTCONFIG, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.seg(0));
            Map<String, Object> c = Json.obj(d.get("clientConfig"));
            return Json.map("ie", d.get("snNumber"), "fd", c.containsKey("fd") ? c.get("fd") : 0, "tt", c.containsKey("tt") ? c.get("tt") : 30);
        });
        s.on(ApiConstant.ACTION_DEVICE_SETCLIENTCONFIG, r -> {
            DeviceApi.bySn(st, r.str("ie")).put("clientConfig", Json.map("fd", r.num("fd"), "tt", r.lng("tt")));
            return ok(r.str("ie"));
        });

        // ---- hanging rigs: units with a status each ----
        s.on(ApiConstant.ACTION_GET_DEVICE_BATCH_READSTATUS, r -> Json.copy(list(DeviceApi.bySn(st, r.seg(0)), "hanging")));
        // device/batch/intyme/<sn> {ids: [{sid, type, ctr}]}
        s.on(ApiConstant.ACTION_POST_DEVICE_BATCH_INTYME, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.seg(0));
            for (Object o : Json.arr(r.get("ids"))) {
                for (Object h : list(d, "hanging")) {
                    if (Json.same(Json.obj(h).get("sid"), Json.obj(o).get("sid"))) {
                        Json.obj(h).put("status", Json.lng(Json.obj(o).get("ctr")));
                    }
                }
            }
            return DeviceApi.command(s, r, d, "吊挂设备控制", Json.map("type", 1, "optr", "cmpl", "data", Json.map("list", Json.copy(d.get("hanging")))));
        });
        s.on(ApiConstant.ACTION_GET_DEVICE_BATCH_GETSIMPLEHANGINGDEVICES, r -> {
            List<Object> out = new ArrayList<>();
            for (Object h : list(DeviceApi.bySn(st, r.seg(0)), "hanging")) {
                Map<String, Object> m = Json.obj(h);
                out.add(Json.map("sid", m.get("sid"), "type", m.get("type"), "addr", m.get("sid"), "ch1", 1, "ch2", 2, "alias", m.get("alias")));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_BATCH_MODIFYHANGINGDEVICES, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.str("sn"));
            for (Object o : Json.arr(r.get("drivers"))) {
                for (Object h : list(d, "hanging")) {
                    if (Json.same(Json.obj(h).get("sid"), Json.obj(o).get("sid"))) {
                        Json.obj(h).put("alias", Json.obj(o).get("alias"));
                    }
                }
            }
            return ok(r.str("sn"));
        });

        // ---- FBox water-fertilizer machine: named points ----
        s.on(ApiConstant.ACTION_GET_FBOXSPOTID, r -> Json.copy(list(DeviceApi.bySn(st, r.seg(0)), "spots")));
        // fboxspotset {snNumber, id, value}
        s.on(ApiConstant.ACTION_POST_FBOXSPOTSET, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.str("snNumber"));
            for (Object o : list(d, "spots")) {
                Map<String, Object> spot = Json.obj(o);
                if (Json.same(spot.get("id"), r.get("id"))) {
                    spot.put("value", r.num("value"));
                    st.add("operations", Json.map("deviceId", d.get("id"), "snNumber", d.get("snNumber"), "plotId", d.get("plotId"),
                            "deviceName", d.get("name"), "operate", spot.get("name") + "设为" + Json.str(r.num("value")),
                            "userName", AccountApi.name(r.user()), "createTime", Api.now()));
                    return Json.copy(spot);
                }
            }
            throw new Fail("点位不存在");
        });
        // fboxahistorlist {ids, begin, end}: hourly values of the points, one per asked point in the asked order
        s.on(ApiConstant.ACTION_POST_FBOXAHISTORLIST, r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> d = st.first("devices", "manufacturerCode", 3);
            long now = System.currentTimeMillis() / HistoryApi.HOUR * HistoryApi.HOUR;
            for (int i = 0; i < 24 && d != null; i++) {
                List<Object> values = new ArrayList<>();
                for (Object id : Json.arr(r.get("ids"))) {
                    Object value = null;
                    for (Object o : list(d, "spots")) {
                        if (Json.same(Json.obj(o).get("id"), id)) {
                            value = Json.num(Json.obj(o).get("value"));
                        }
                    }
                    values.add(value);
                }
                out.add(Json.map("t", Api.time(now - i * HistoryApi.HOUR), "c", values));
            }
            return out;
        });
        // fboxalahistlist {boxId, beginTime, endTime}: the box's alarm records from endTime to
        // beginTime (the later bound), newest first
        s.on(ApiConstant.ACTION_POST_FBOXALAHISTLIST, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : Api.newest(st.where("fboxAlarms", "boxId", r.str("boxId")), "t")) {
                long t = Api.ms(a.get("t"));
                if (t >= Api.ms(r.get("endTime")) && t <= Api.ms(r.get("beginTime"))) {
                    out.add(Json.map("t", a.get("t"), "n", a.get("boxId"), "a", a.get("a"), "m", a.get("m")));
                }
            }
            return out;
        });

        // ---- SDJS water-fertilizer machine ----
        s.on(ApiConstant.ACTION_GET_SDJS_WATERFERTILIZER, r -> sdjsView(DeviceApi.bySn(st, r.seg(0))));
        s.on(ApiConstant.ACTION_GET_SDJS_DETAILS, r -> {
            for (Map<String, Object> d : st.all("devices")) {
                for (Object p : Json.arr(d.get("sdjsPlans"))) {
                    if (Json.same(Json.obj(p).get("id"), r.seg(0))) {
                        Map<String, Object> m = Json.copy(Json.obj(p));
                        m.put("snNumber", d.get("snNumber"));
                        m.put("facilityName", d.get("name"));
                        return m;
                    }
                }
            }
            throw new Fail("方案不存在");
        });
        // {snNumber, status, switchIndex}: 1 water pump, 2 fertilizer pump, 3 acid valve
        s.on(ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH, r -> sdjs(s, r, new String[]{"waterPump", "fertilizerPump", "acidValve"}));
        // {snNumber, status, switchIndex}: 1 manual mode, 2 automatic start, 3/4 automatic/manual fertilizing
        s.on(ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH, r -> sdjs(s, r,
                new String[]{"manualMode", "automaticStart", "automaticFertilizerMode", "manualFertilizerMode"}));
        s.on(ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH, r -> sdjsSwitch(s, r, "waterValveSwitches"));
        s.on(ApiConstant.ACTION_POST_SDJS_CONTROL_FORFERTILIZERVALVE_SWITCH, r -> sdjsSwitch(s, r, "fatValveSwitches"));
        s.on(ApiConstant.ACTION_POST_SDJS_CONTROL_FORSTIR_SWITCH, r -> sdjsSwitch(s, r, "churnSwitches"));
        // sdjs/control/switch/time/setting/<sn>/<zone>/<minutes>
        s.on(ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH_TIME_SETTING, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.seg(0));
            for (Object o : Json.arr(Json.obj(d.get("sdjs")).get("waterValveSwitches"))) {
                if (Json.same(Json.obj(o).get("switchIndex"), r.seg(1))) {
                    Json.obj(o).put("minuteTime", Json.lng(r.seg(2)));
                }
            }
            return DeviceApi.command(s, r, d, "第" + r.seg(1) + "分区时长设为" + r.seg(2) + "分钟", sdjsView(d));
        });
        // {snNumber, status, switchIndex}: status is the opening in % (the picked step x 20) of valve
        // 1 fertilizer valve 1, 2 fertilizer valve 2, 3 acid valve; the device echoes it in 1/20 %
        // (the app shows setpoint / 20 as the step and echo / 20 as 当前开度 %)
        s.on(ApiConstant.ACTION_POST_SDJS_CONTROL_UPDATEMANUALMODEFEFERTILIZAIONSETTING_SWITCH, r -> {
            Map<String, Object> d = DeviceApi.bySn(st, r.str("snNumber"));
            String valve = field(r, new String[]{"fatValveOpeningOne", "fatValveOpeningTwo", "acidValveOpening"});
            Json.obj(d.get("sdjs")).put(valve, r.lng("status"));
            Json.obj(d.get("sdjs")).put(valve + "Executor", r.lng("status") * 20);
            return DeviceApi.command(s, r, d, "手动施肥设置", sdjsView(d));
        });

        // ---- camera capture strategy ----
        s.on(ApiConstant.ACTION_GET_DEVICE_EZ_REALPLAY_CAPTURESRATEGY, r -> capture(st, r.seg(0)));
        s.on(ApiConstant.ACTION_GET_DEVICE_EZ_CAPTURE_SRATEGY, r -> capture(st, r.seg(0)));
        StandInServer.Handler saveCapture = r -> {
            Map<String, Object> d = st.first("devices", "snNumber", r.has("deviceSerial") ? r.str("deviceSerial") : r.str("snNumber"));
            if (d == null) {
                throw new Fail("设备不存在");
            }
            Map<String, Object> f = r.fields();
            f.put("id", d.get("id"));
            d.put("captureStrategy", f);
            return "保存成功";
        };
        s.on(ApiConstant.ACTION_POST_DEVICE_EZ_REALPLAY_ADD_CAPTURESRATEGY, saveCapture);
        s.on(ApiConstant.ACTION_POST_DEVICE_EZ_REALPLAY_UPDATE_CAPTURESRATEGY, saveCapture);
        s.on(ApiConstant.ACTION_POST_DEVICE_EZ_REALPLAY_QUERYPAGE_CAPTURESRATEGY, r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> d = st.first("devices", "snNumber", r.has("deviceSerial") ? r.str("deviceSerial") : r.str("snNumber"));
            for (Map<String, Object> img : st.where("deviceImages", "deviceId", d == null ? -1 : d.get("id"))) {
                out.add(Json.map("pic", img.get("image"), "insertTime", img.get("createTimeStr")));
            }
            return Json.map("records", out);
        });

        // ---- the last batch command and how each device answered (status 2 once it acked, 1 while waiting) ----
        s.on(ApiConstant.ACTION_GET_DEVICE_CONTROL_LASTDATA, r -> {
            List<Map<String, Object>> ops = st.all("operations");
            Map<String, Object> last = ops.isEmpty() ? null : ops.get(ops.size() - 1);
            if (last == null) {
                return null;
            }
            Map<String, Object> d = st.get("devices", last.get("deviceId"));
            List<Object> statuses = new ArrayList<>();
            for (Map<String, Object> o : ops) {
                if (Json.same(o.get("operate"), last.get("operate")) && Json.str(o.get("createTime")).equals(last.get("createTime"))) {
                    statuses.add(Json.map("equipmentName", o.get("deviceName"), "snNumber", o.get("snNumber"), "status", "wait".equals(o.get("ack")) ? 1 : 2,
                            "fail", false, "finish", true, "type", true));
                }
            }
            // the command in the platform's form (开启-<position>%, 关闭-0% or 停止); the readable text is operateContent
            String what = Json.str(last.get("operate"));
            java.util.regex.Matcher to = java.util.regex.Pattern.compile("至(\\d+)").matcher(what);
            String cmd = what.contains("停止") ? "停止" : what.startsWith("打开") || what.contains("开启") ? "开启-" + (to.find() ? to.group(1) : "100") + "%"
                    : what.contains("关闭") ? "关闭-0%" : what;
            return Json.map("controlType", d == null ? 0 : d.get("controlType"), "operateCmd", cmd,
                    "operateContent", what, "operateTime", last.get("createTime"), "userName", last.get("userName"),
                    "statuses", statuses);
        });
    }

    /** A device's list field (made when missing). */
    private static List<Object> list(Map<String, Object> d, String field) {
        if (!(d.get(field) instanceof List)) {
            d.put(field, new ArrayList<Object>());
        }
        return Json.arr(d.get(field));
    }

    private static final String XPH_TOKEN = "standin-station-token";

    /** The soil station with this maker's code, when the request carries the maker's token. */
    private static Map<String, Object> station(State st, Req r, String code) {
        if (!XPH_TOKEN.equals(r.headers.get("token")) || code.isEmpty()) {
            return null;
        }
        return st.first("devices", "sourceCode", code);
    }

    private static Map<String, Object> ok(String sn) {
        return Json.map("ie", sn, "ack", "ok", "tm", System.currentTimeMillis());
    }

    private static Map<String, Object> notice(State st, Object companyId) {
        Map<String, Object> n = st.first("noticeSettings", "companyId", companyId);
        if (n == null) {
            n = st.add("noticeSettings", Json.map("companyId", Json.lng(companyId), "platformNotice", true, "wechatNotice", false,
                    "phoneCall", false, "wechatAuthorize", false));
        }
        return n;
    }

    private static Object authorize(State st, Map<String, Object> place, String field, Req r) {
        List<Object> users = Json.arr(place.get(field));
        if (!(place.get(field) instanceof List)) {
            place.put(field, users);
        }
        for (Object u : users) {
            if (Json.same(Json.obj(u).get("userId"), r.seg(1))) {
                throw new Fail("该用户已授权");
            }
        }
        Map<String, Object> u = Api.need(st, "users", r.seg(1), "用户");
        users.add(Json.map("userId", Json.str(u.get("id")), "username", r.seg(2).isEmpty() ? AccountApi.name(u) : r.seg(2)));
        return "添加成功";
    }

    /** Diseases (type 1) or pests (type 2) of a crop, as NameIdModel. */
    private static List<Object> models(State st, String cropName, int type) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : st.where("diseases", "type", type)) {
            if (Json.str(d.get("cropNames")).contains(cropName) && (d.containsKey("riskRanges") || d.containsKey("insectLevels"))) {
                out.add(Json.map("id", d.get("id"), "name", d.get("diseasesName")));
            }
        }
        return out;
    }

    private static Map<String, Object> capture(State st, String serial) {
        Map<String, Object> d = st.first("devices", "snNumber", serial);
        if (d != null && d.get("captureStrategy") instanceof Map) {
            return Json.copy(Json.obj(d.get("captureStrategy")));
        }
        return Json.map("id", d == null ? 0 : d.get("id"), "switchOn", false, "hasSingle", false, "strategy", 1, "intervalNum", 60);
    }

    /** SDJSNettyBean of a device: its "sdjs" record with snNumber. */
    private static Map<String, Object> sdjsView(Map<String, Object> d) {
        Map<String, Object> m = Json.copy(Json.obj(d.get("sdjs")));
        m.put("snNumber", d.get("snNumber"));
        return m;
    }

    private static Object sdjs(StandInServer s, Req r, String[] fields) {
        Map<String, Object> d = DeviceApi.bySn(s.state(), r.str("snNumber"));
        String field = field(r, fields);
        if (Json.num(d.get("onlineState")) != 0) {
            throw new Fail("设备离线，无法控制");
        }
        Json.obj(d.get("sdjs")).put(field, r.lng("status"));
        // manual mode and the automatic program exclude each other
        if (r.lng("status") == 1 && "manualMode".equals(field)) {
            Json.obj(d.get("sdjs")).put("automaticStart", 0);
        } else if (r.lng("status") == 1 && "automaticStart".equals(field)) {
            Json.obj(d.get("sdjs")).put("manualMode", 0);
        }
        return DeviceApi.command(s, r, d, field + (r.lng("status") == 1 ? "开启" : "关闭"), sdjsView(d));
    }

    /** The field switchIndex (1-based) names among fields. */
    private static String field(Req r, String[] fields) {
        int i = (int) r.num("switchIndex") - 1;
        if (i < 0 || i >= fields.length) {
            throw new Fail("开关不存在");
        }
        return fields[i];
    }

    private static Object sdjsSwitch(StandInServer s, Req r, String list) {
        Map<String, Object> d = DeviceApi.bySn(s.state(), r.str("snNumber"));
        if (Json.num(d.get("onlineState")) != 0) {
            throw new Fail("设备离线，无法控制");
        }
        for (Object o : Json.arr(Json.obj(d.get("sdjs")).get(list))) {
            if (Json.same(Json.obj(o).get("switchIndex"), r.get("switchIndex"))) {
                Json.obj(o).put("status", r.lng("status"));
                return DeviceApi.command(s, r, d, Json.obj(o).get("switchName") + (r.lng("status") == 1 ? "开启" : "关闭"), sdjsView(d));
            }
        }
        throw new Fail("开关不存在");
    }
}
