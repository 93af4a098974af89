/*
 * Each handler that register attaches to the server reads or changes the device, plot, alarm and
 * operation maps held in the one shared State. Device commands (move, switches, configure and the
 * single-purpose handlers) pass through command, which stamps lastActiveTime, appends an
 * operations row and queues the websocket push before returning the ack. Batch handlers put their
 * later cmd 4 answers on the single MOTORS daemon thread, which locks the State while it writes.
 * answerLater takes the most recent operations row, so it has to run right after the command that
 * added that row.
 */
package standin;

import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.UrlConstant;

import standin.StandInServer.Fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Plain stand-in for the farm IoT platform backend: devices (lists by plot and kind, one device,
 * bind, unbind, edit, counts), device commands and alarms.
 * A device command changes the device's state ("deviceData" in seed.json), is recorded in
 * "operations" and pushed to the app over the websocket as a NettyCmd:
 * {"cmd":5,"sn":..,"snNumber":..,"controlType":..,"ack":"ok","code":0,"createTime":..,"data":{..}}
 * whose data the screens read as NettyDeviceBean (type 1 + optr "cmpl" with ppos/clst after a move
 * or switch; type 0 with mode after a mode change; cmd 8 with ctrlm for the newer fan screen;
 * cmd 3 with imagesUrl after a photo), shortly after the HTTP answer.
 * Device kinds (firstTheDeviceId): 12 video, 13 monitoring, 14 control, 15 detection;
 * onlineState 0 is online.
 */
final class DeviceApi {

    /** Runs the devices' delayed reports of batch commands. */
    private static final ScheduledExecutorService MOTORS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-motors");
        t.setDaemon(true);
        return t;
    });

    private DeviceApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();

        // ---- lists ----
        s.on(ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE, r -> Api.page(r, rows(st, list(st, r))));
        // plant/device/pagetolistmoitorsbyplotid {plotId}: the plot's cameras
        s.on(ApiConstant.ACTION_PLANT_POST_DEVICE_PAGETOLISTMOITORSBYPLOTID, r -> {
            List<Map<String, Object>> cameras = new ArrayList<>();
            for (Map<String, Object> d : list(st, r)) {
                if (Json.num(d.get("firstTheDeviceId")) == 12) {
                    cameras.add(d);
                }
            }
            return Api.page(r, rows(st, cameras));
        });
        s.legacy(UrlConstant.ACTION_BASIC_GET_DEVICE_LIST, r -> Api.page(r, rows(st, list(st, r))));
        // plot/countfacilitybyuser/<companyId>: bound devices by kind (video, monitoring, control, detection)
        s.on(ApiConstant.ACTION_GET_PLOT_COUNTFACILITYBYUSER, r -> {
            int[] n = new int[4];
            for (Map<String, Object> d : st.where("devices", "companyId", r.seg(0))) {
                int kind = (int) Json.num(d.get("firstTheDeviceId")) - 12;
                if (Json.num(d.get("plotId")) > 0 && kind >= 0 && kind < 4) {
                    n[kind]++;
                }
            }
            return Json.map("firstTheDevice", n[0], "secondTheDevice", n[1], "thirdTheDevice", n[2], "fourTheDevice", n[3]);
        });
        // v2/statfacilityforminbygardenid/<plotId>: shares (%) of online and offline devices
        s.on(ApiConstant.ACTION_GET_V2_STATFACILITYFORMINBYGARDENID, r -> {
            int on = 0;
            int off = 0;
            for (Map<String, Object> d : st.where("devices", "plotId", r.seg(0))) {
                if (Json.num(d.get("onlineState")) == 0) {
                    on++;
                } else {
                    off++;
                }
            }
            double all = Math.max(1, on + off);
            return Json.map("online", Math.round(on * 1000 / all) / 10.0, "notOnline", Math.round(off * 1000 / all) / 10.0);
        });
        s.on(ApiConstant.ACTION_GET_V2_FACILITYONLINETYPEBYPLOTID, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : st.where("devices", "plotId", r.seg(0))) {
                out.add(Json.map("snNumber", d.get("snNumber"), "name", d.get("name"), "onlineState", d.get("onlineState"),
                        "controlType", d.get("controlType")));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_GET_DEVICE_V2_QUERYONEFACILITYBYID, r -> detail(st, Api.need(st, "devices", r.seg(0), "设备")));
        s.on(ApiConstant.ACTION_PLANT_GET_GETMONITORBYID, r -> detail(st, Api.need(st, "devices", r.seg(0), "设备")));
        s.on(ApiConstant.ACTION_PLANT_GET_DEVICE_YSYTOKEN, r -> "standin-ezviz-access-token");

        // ---- bind, unbind, edit ----
        // plant/checksnnumber/<sn>: a known device not yet bound to a plot
        s.on(ApiConstant.ACTION_PLANT_GET_CHECKSNNUMBER, r -> {
            Map<String, Object> d = st.first("devices", "snNumber", r.seg(0));
            if (d == null) {
                throw new Fail("设备不存在，请核对设备编号");
            }
            if (Json.num(d.get("plotId")) > 0) {
                throw new Fail("该设备已被绑定");
            }
            return "设备可以绑定";
        });
        s.on(ApiConstant.ACTION_POST_V2_PLOT_DEVICE_BIND, r -> {
            Map<String, Object> d = st.first("devices", "snNumber", r.str("snNumber"));
            if (d == null) {
                throw new Fail("设备不存在，请核对设备编号");
            }
            if (Json.num(d.get("plotId")) > 0) {
                throw new Fail("该设备已被绑定");
            }
            Map<String, Object> plot = Api.need(st, "plots", r.str("plotId"), "地块");
            d.put("plotId", plot.get("id"));
            d.put("companyId", plot.get("companyId"));
            for (String k : new String[]{"name", "sort", "channel", "monitorId", "firstTheDeviceId"}) {
                if (r.has(k)) {
                    d.put(k, r.get(k));
                }
            }
            d.remove("free");
            return "绑定成功";
        });
        s.on(ApiConstant.ACTION_POST_V2_PLOT_DEVICE_UNBIND, r -> {
            Map<String, Object> d = r.has("id") ? st.get("devices", r.str("id")) : st.first("devices", "snNumber", r.str("snNumber"));
            if (d == null) {
                throw new Fail("设备不存在");
            }
            d.put("plotId", 0);
            return "解绑成功";
        });
        s.on(ApiConstant.ACTION_PLANT_POST_V2_UPDATEFACILITY, r -> {
            Map<String, Object> d = Api.need(st, "devices", r.str("id"), "设备");
            for (String k : new String[]{"name", "sort", "plotId", "channel", "monitorId"}) {
                if (r.has(k)) {
                    d.put(k, r.get(k));
                }
            }
            return "修改成功";
        });

        // ---- state of one device ----
        s.on(ApiConstant.ACTION_POST_DEVICE_DATA, r -> deviceModel(st, bySn(st, r.seg(0))));
        // device/control/data/<sn>: a fan's stored state; the fan, asked for it, also reports its live status (type 0)
        s.on(ApiConstant.ACTION_GET_DEVICE_CONTROL_DATA, r -> {
            Map<String, Object> d = bySn(st, r.seg(0));
            if (Json.num(d.get("onlineState")) == 0) {
                Map<String, Object> data = data(d);
                s.pushLater(Json.write(Json.map("cmd", 5, "sn", d.get("snNumber"), "snNumber", d.get("snNumber"),
                        "controlType", d.get("controlType"), "code", 0, "createTime", System.currentTimeMillis(),
                        "data", Json.map("type", 0, "mode", Json.obj(d.get("deviceData")).get("ctrlm"), "ppos", data.get("ppos"),
                                "psize", data.get("psize"), "at", data.get("at"), "ah", data.get("ah"), "csq", data.get("csq")))));
            }
            return deviceModel(st, d);
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_V1_CONFIGDATA, r -> config(bySn(st, r.seg(0))));
        s.on(ApiConstant.ACTION_GET_FILE_DEVICE_CONTROL_FACILITYING, r -> {
            Map<String, Object> d = bySn(st, r.seg(0));
            return Json.map("imageUrl", d.containsKey("photo") ? d.get("photo") : "http://img.agr.example/facility/" + d.get("id") + ".png");
        });
        // plant/control/lastoperates {ids: [sn]}: the state of each device's last operation; a
        // stand-in device finishes every command at once, so it is "cmpl" (complete)
        s.on(ApiConstant.ACTION_PLANT_POST_CONTROL_LASTOPERATES, r -> {
            List<Object> out = new ArrayList<>();
            for (String sn : Api.ids(r)) {
                out.add(Json.map("snNumber", bySn(st, sn).get("snNumber"), "operate", "cmpl"));
            }
            return out;
        });

        // ---- commands ----
        // device/control/send/<sn>/<act>/<mode>/<pos>/<lastPos>/<percent>: fan/window; act 1 open, 2 close, 0 stop
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL, r -> move(s, r, bySn(st, r.seg(0)), (int) Json.num(r.seg(1)), (int) Json.num(r.seg(3))));
        // basic/blowerControl/controlBatch {ie: [sn], act, pos}
        // The platform acknowledges at once; each device replies (cmd 4) and reports its move
        // (cmd 5) a moment later, as the motors run.
        s.on(ApiConstant.ACTION_PLANT_POST_CONTROL_BATCH, r -> {
            List<Map<String, Object>> devices = new ArrayList<>();
            for (Object sn : Json.arr(r.get("ie"))) {
                devices.add(bySn(st, Json.str(sn)));
                requireOnline(devices.get(devices.size() - 1));
            }
            MOTORS.schedule(() -> {
                synchronized (st) {
                    for (Map<String, Object> d : devices) {
                        s.push(Json.write(Json.map("cmd", 4, "sn", d.get("snNumber"), "snNumber", d.get("snNumber"),
                                "controlType", d.get("controlType"), "ack", "ok", "code", 0, "createTime", System.currentTimeMillis())));
                        move(s, r, d, (int) r.num("act"), (int) r.num("pos"));
                    }
                }
            }, 500, TimeUnit.MILLISECONDS);
            return ack(devices.isEmpty() ? null : devices.get(0));
        });
        // device/control/configdata/<sn>: GET the fan's settings; POST changes them (ctrlm 0 hand, 1 auto)
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA, r -> {
            Map<String, Object> d = bySn(st, r.seg(0));
            if ("GET".equals(r.method)) {
                return config(d);
            }
            return configure(s, r, d, r.json());
        });
        // device/control/setconfigbatch {ie: [sn], ...settings}
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_SETCONFIGBATCH, r -> {
            Map<String, Object> f = r.fields();
            f.remove("ie");
            for (Object sn : Json.arr(r.get("ie"))) {
                Map<String, Object> d = bySn(st, Json.str(sn));
                configure(s, r, d, f);
                // each device's answer to a batch command (cmd 4), which the batch progress counts;
                // it comes a second later, as a device takes a while to answer
                answerLater(s, d);
            }
            return ack(null);
        });
        // switches: {clcn, clst: [{sid, act}]} on water valves, atomizers, relays, shutters
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_PENSTOC, r -> switches(s, r, bySn(st, r.seg(0)), r.get("clst")));
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_ATOMIZE, r -> switches(s, r, bySn(st, r.seg(0)), r.get("clst")));
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_GMC, r -> switches(s, r, bySn(st, r.seg(0)), r.get("clst")));
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_SHUTTER, r -> switches(s, r, bySn(st, r.seg(0)), r.get("clst")));
        // batch switches: [{ie: sn, data: {clcn, clst}}] (or {ie: [sn], clst}); besides reporting
        // its channels (cmd 5), each device answers the batch (cmd 4) a second later
        StandInServer.Handler batch = r -> {
            Object out = null;
            if (r.body instanceof List) {
                for (Object o : (List<?>) r.body) {
                    Map<String, Object> m = Json.obj(o);
                    Map<String, Object> d = bySn(st, Json.str(m.get("ie")));
                    out = switches(s, r, d, Json.obj(m.get("data")).get("clst"));
                    answerLater(s, d);
                }
            } else {
                for (Object sn : Json.arr(r.get("ie"))) {
                    Map<String, Object> d = bySn(st, Json.str(sn));
                    out = switches(s, r, d, r.get("clst"));
                    answerLater(s, d);
                }
            }
            return out == null ? ack(null) : out;
        };
        s.on(ApiConstant.ACTION_POST_CONTROL_BATCH_ATOMIZE, batch);
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_BATCH_GMC, batch);
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_SHUTTER_LOCK, r -> {
            Map<String, Object> d = bySn(st, r.str("ie"));
            data(d).put("lock", r.lng("lock"));
            return command(s, r, d, r.lng("lock") == 0 ? "解锁" : "锁定", Json.map("type", 1, "optr", "cmpl", "lock", r.lng("lock")));
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_BLOWERCONTROL_LIFTALARM, r -> {
            Map<String, Object> d = bySn(st, r.seg(0));
            data(d).remove("alarm");
            data(d).remove("alrmlst");
            data(d).put("alrmlcn", 0);
            return command(s, r, d, "解除告警", Json.map("type", 2, "alrmlcn", 0, "alrmlst", new ArrayList<Object>()));
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_TAKEPHOTO, r -> {
            Map<String, Object> d = bySn(st, r.seg(0));
            String url = "http://img.agr.example/facility/" + d.get("id") + "-" + System.currentTimeMillis() + ".png";
            d.put("photo", url);
            // the picture comes back as cmd 3 with its address
            st.add("operations", Json.map("deviceId", d.get("id"), "snNumber", d.get("snNumber"), "plotId", d.get("plotId"),
                    "deviceName", d.get("name"), "operate", "拍照", "userName", AccountApi.name(r.user()), "createTime", Api.now()));
            s.pushLater(Json.write(Json.map("cmd", 3, "sn", d.get("snNumber"), "snNumber", d.get("snNumber"),
                    "controlType", d.get("controlType"), "ack", "ok", "imagesUrl", url, "createTime", System.currentTimeMillis())));
            return ack(d);
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_DEHUMI, r -> {
            // {ie, mode, psize, ptime, ratio}: the fan starts dehumidifying (kept apart from its own psize)
            Map<String, Object> d = bySn(st, r.str("ie"));
            requireOnline(d);
            Map<String, Object> f = r.fields();
            f.remove("ie");
            config(d).put("dehumi", f);
            config(d).put("dehum", 1);
            return command(s, r, d, "除湿", Json.map("type", 1, "optr", "humi", "opmd", "remt", "ppos", data(d).get("ppos"),
                    "at", data(d).get("at"), "ah", data(d).get("ah")));
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_BATCH_DEHUMI, r -> {
            Map<String, Object> f = r.fields();
            f.remove("ie");
            for (Object sn : Json.arr(r.get("ie"))) {
                config(bySn(st, Json.str(sn))).putAll(f);
            }
            return ack(null);
        });
        // fan automatic strategy: device/automodelconfig/get/<sn>, set {ie, details}
        s.on(ApiConstant.ACTION_GET_DEVICE_AUTOMODELCONFIG, r -> {
            Map<String, Object> d = bySn(st, r.seg(0));
            Object details = d.containsKey("autoDetails") ? Json.copy(d.get("autoDetails")) : new ArrayList<Object>();
            return Json.map("ie", d.get("snNumber"), "ies", Json.list(d.get("snNumber")), "details", details);
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_AUTOMODELCONFIG, r -> {
            Map<String, Object> d = bySn(st, r.str("ie"));
            d.put("autoDetails", Json.copy(r.get("details")));
            return ack(d);
        });
        s.on(ApiConstant.ACTION_POST_DEVICE_BATCH_AUTOMODELCONFIG, r -> {
            Object sns = r.has("ies") ? r.get("ies") : r.get("ie");
            for (Object sn : Json.arr(sns)) {
                bySn(st, Json.str(sn)).put("autoDetails", Json.copy(r.get("details")));
            }
            return ack(null);
        });

        // ---- detection devices: photos of the insect lamp, spore trap, camera trap ----
        StandInServer.Handler photos = r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : Api.newest(st.where("deviceImages", "deviceId", r.str("id")), "createTimeStr")) {
                out.add(Json.map("image", p.get("image"), "createTimeStr", p.get("createTimeStr")));
            }
            return Api.page(r, out);
        };
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_BUGLIGHT, photos);
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_SPORE, photos);
        s.on(ApiConstant.ACTION_POST_DEVICE_CONTROL_PHOTOCAMERA, photos);

        // ---- alarms ----
        // farm/todayevents/listallplotrmsdata {companyId, plotId, hasRead, numberOfDays}: WarnFarmModel
        s.on(ApiConstant.ACTION_POST_FARM_TODAYEVENTS_LISTALLPLOTRMSDATA, r -> Api.page(r, alarms(st, r)));
        s.on(ApiConstant.ACTION_POST_FARM_V2_TODAYEVENTS_LISTALLGARDENRMSDATA, r -> Api.page(r, alarms(st, r)));
        // plot/alarm/count {companyId, startCreateTime, messageTopicIds}
        s.on(ApiConstant.ACTION_POST_PLOT_ALARM_COUNT, r -> alarms(st, r).size());
        // content/page: alarms as messages (WarnFarmBean)
        s.on(ApiConstant.ACTION_POST_CONTENT_PAGE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : alarms(st, r)) {
                // content type 2 carries the device message as JSON (WarnFarmMessageBean)
                Object content = Json.num(a.get("contentType")) == 2 ? Json.write(Json.map("equipmentName", a.get("facilityName"),
                        "snNumber", a.get("snNumber"), "alarmInfo", a.get("remarks"))) : a.get("content");
                out.add(Json.map("id", Json.str(a.get("id")), "messageTopicId", a.get("messageTopicId"), "contentType", a.get("contentType"),
                        "content", content, "createTime", a.get("createTime"), "hasRead", Json.num(a.get("hasRead")) == 1));
            }
            return Api.page(r, out);
        });
        StandInServer.Handler read = r -> {
            for (String id : Api.ids(r)) {
                Map<String, Object> a = st.get("alarms", id);
                if (a != null) {
                    a.put("hasRead", 1);
                }
            }
            return "已读";
        };
        s.on(ApiConstant.ACTION_POST_CONTENT_READ, read);
        s.on(ApiConstant.ACTION_POST_FARM_V2_TODAYEVENTS_UPDATE, read);
        s.on(ApiConstant.ACTION_POST_V2_PLOT_TODAYEVENTS_QUERYONETODAY, r -> Json.copy(Api.need(st, "alarms", r.seg(0), "告警")));
    }

    static Map<String, Object> bySn(State st, String sn) {
        Map<String, Object> d = st.first("devices", "snNumber", sn);
        if (d == null) {
            throw new Fail("设备不存在");
        }
        return d;
    }

    /** The devices a list request asks for: plot, kind, types, company, bound or not. */
    static List<Map<String, Object>> list(State st, Req r) {
        List<Object> types = Json.arr(r.get("controlTypes"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : st.all("devices")) {
            boolean ok = (!r.has("plotId") || Json.num(r.get("plotId")) <= 0 || Json.same(d.get("plotId"), r.get("plotId")))
                    && (!r.has("firstTheDeviceId") || Json.same(d.get("firstTheDeviceId"), r.get("firstTheDeviceId")))
                    && (!r.has("companyId") || Json.same(d.get("companyId"), r.get("companyId")))
                    && (!r.has("hasPlot") || (Json.num(r.get("hasPlot")) == 1) == (Json.num(d.get("plotId")) > 0))
                    // the demonstration field's devices (no company) show on their own plot only
                    && (Json.num(d.get("companyId")) > 0 || Json.same(d.get("plotId"), r.get("plotId")));
            if (ok && !types.isEmpty()) {
                boolean in = false;
                for (Object t : types) {
                    in |= Json.same(t, d.get("controlType"));
                }
                ok = in;
            }
            if (ok && r.user() != null && !r.has("companyId") && !r.has("plotId")) {
                ok = AccountApi.staff(st, d.get("companyId")).contains(r.user());
            }
            if (ok) {
                out.add(d);
            }
        }
        out.sort((a, b) -> Double.compare(Json.num(a.get("sort")), Json.num(b.get("sort"))));
        return out;
    }

    /** Devices bound to a plot, of a kind. */
    static List<Map<String, Object>> ofPlot(State st, Object plotId, int kind) {
        return st.where("devices", "plotId", plotId, "firstTheDeviceId", kind);
    }

    /** DevicesParticularsFarmModel rows. */
    static List<Map<String, Object>> rows(State st, List<Map<String, Object>> devices) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : devices) {
            Map<String, Object> m = Json.copy(d);
            for (String own : new String[]{"readings", "autoDetails", "sdjs", "sdjsPlans", "spots", "hanging", "collectTimes",
                    "cycles", "captureStrategy", "clientConfig", "photo", "free"}) {
                m.remove(own);
            }
            Map<String, Object> plot = st.get("plots", d.get("plotId"));
            m.put("plotId", Json.str(d.get("plotId")));
            m.put("plotName", plot == null ? "" : plot.get("name"));
            m.put("hasPlot", plot == null ? 0 : 1);
            m.put("deviceNum", Json.arr(data(d).get("clst")).size());
            // the device reports its type code (dtp) with its data
            Json.obj(m.get("deviceData")).put("dtp", d.get("controlType"));
            out.add(m);
        }
        return out;
    }

    /** DeviceTypeNameBySnModel: one device with its plot and names. */
    static Map<String, Object> detail(State st, Map<String, Object> d) {
        Map<String, Object> m = rows(st, java.util.Collections.singletonList(d)).get(0);
        Map<String, Object> plot = st.get("plots", d.get("plotId"));
        m.put("plotId", d.get("plotId"));
        m.put("gardenId", plot == null ? 0 : plot.get("gardenId"));
        m.put("gardenName", plot == null ? "" : plot.get("gardenName"));
        Map<String, Object> plan = plot == null ? null : PlanApi.current(st, plot.get("id"));
        m.put("cropName", plan == null ? "" : plan.get("cropName"));
        m.put("plotAdmin", plot == null ? "" : PlotApi.plotView(st, plot).get("adminDetail"));
        m.put("firstTheDeviceName", kindName((int) Json.num(d.get("firstTheDeviceId"))));
        m.put("deviceData", Json.write(d.get("deviceData")));
        m.put("version", "1.0.0");
        m.put("commTech", "4G");
        Map<String, Object> camera = d.get("monitorId") == null ? null : st.get("devices", d.get("monitorId"));
        m.put("monitorVO", camera == null ? null : Json.map("monitorId", camera.get("id"), "monitorName", camera.get("name"), "url", camera.get("url")));
        return m;
    }

    static String kindName(int kind) {
        switch (kind) {
            case 12:
                return "视频监控";
            case 13:
                return "环境监测";
            case 14:
                return "环境控制";
            case 15:
                return "智能检测";
            default:
                return "";
        }
    }

    /** DeviceModel: a device's live state as the controller screens read it. */
    static Map<String, Object> deviceModel(State st, Map<String, Object> d) {
        Map<String, Object> dd = Json.obj(d.get("deviceData"));
        Map<String, Object> data = data(d);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ie", d.get("snNumber"));
        m.put("act", dd.containsKey("act") ? dd.get("act") : 0);
        m.put("at", data.get("at"));
        m.put("ah", data.get("ah"));
        m.put("pos", data.containsKey("ppos") ? data.get("ppos") : 0);
        m.put("lastPos", dd.containsKey("lastPos") ? dd.get("lastPos") : 0);
        m.put("percent", 0);
        m.put("psize", data.containsKey("psize") ? data.get("psize") : 100);
        m.put("current", 0);
        m.put("online", Json.num(d.get("onlineState")) == 0);
        m.put("lastActivateTime", dd.get("lastActiveTime"));
        m.put("lastUpdateTime", dd.get("lastActiveTime"));
        m.put("onlineChangeTime", dd.get("lastActiveTime"));
        m.put("monitorUrl", d.get("monitorUrl"));
        Map<String, Object> ext = Json.map("data", Json.copy(data), "ctrlm", dd.get("ctrlm"), "dtp", d.get("controlType"));
        m.put("data", Json.map("cmd", "data", "typ", Json.str(d.get("controlType")), "ver", "1", "ext", ext));
        m.put("vo", Json.map("url", d.get("monitorUrl"), "name", d.get("name"), "snNumber", d.get("snNumber"), "ctrlm", dd.get("ctrlm")));
        return m;
    }

    /** The live "deviceData.data" map of a device. */
    static Map<String, Object> data(Map<String, Object> d) {
        Map<String, Object> dd = Json.obj(d.get("deviceData"));
        if (!d.containsKey("deviceData")) {
            d.put("deviceData", dd);
        }
        if (!(dd.get("data") instanceof Map)) {
            dd.put("data", new LinkedHashMap<String, Object>());
        }
        return Json.obj(dd.get("data"));
    }

    /** The live settings ("deviceData.config") of a fan. */
    static Map<String, Object> config(Map<String, Object> d) {
        data(d);
        Map<String, Object> dd = Json.obj(d.get("deviceData"));
        if (!(dd.get("config") instanceof Map)) {
            dd.put("config", Json.map("ctrlm", dd.get("ctrlm"), "psize", data(d).get("psize"), "ie", d.get("snNumber")));
        }
        return Json.obj(dd.get("config"));
    }

    private static Map<String, Object> ack(Map<String, Object> d) {
        return Json.map("ie", d == null ? "" : d.get("snNumber"), "ack", "ok", "tm", System.currentTimeMillis());
    }

    /** A device's answer to a batch command (cmd 4), which the batch progress counts. */
    private static String answer(Map<String, Object> d) {
        return Json.write(Json.map("cmd", 4, "sn", d.get("snNumber"), "snNumber", d.get("snNumber"),
                "controlType", d.get("controlType"), "deviceName", d.get("name"), "ack", "ok", "createTime", System.currentTimeMillis()));
    }

    /**
     * The device answers the batch command just recorded a second later: its operation waits
     * ("ack" "wait") until the answer is pushed, then is acknowledged.
     */
    private static void answerLater(StandInServer s, Map<String, Object> d) {
        List<Map<String, Object>> ops = s.state().all("operations");
        Map<String, Object> op = ops.get(ops.size() - 1);
        op.put("ack", "wait");
        MOTORS.schedule(() -> {
            synchronized (s.state()) {
                op.put("ack", "ok");
                s.push(answer(d));
            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    private static void requireOnline(Map<String, Object> d) {
        if (Json.num(d.get("onlineState")) != 0) {
            throw new Fail("设备离线，无法控制");
        }
    }

    /** Records an operation, pushes its NettyCmd and answers with the device's ack. */
    static Map<String, Object> command(StandInServer s, Req r, Map<String, Object> d, String what, Map<String, Object> pushData) {
        State st = s.state();
        Json.obj(d.get("deviceData")).put("lastActiveTime", System.currentTimeMillis());
        st.add("operations", Json.map("deviceId", d.get("id"), "snNumber", d.get("snNumber"), "plotId", d.get("plotId"),
                "deviceName", d.get("name"), "operate", what, "userName", r.user() == null ? "" : AccountApi.name(r.user()),
                "createTime", Api.now()));
        Map<String, Object> cmd = Json.map("cmd", 5, "sn", d.get("snNumber"), "snNumber", d.get("snNumber"),
                "controlType", d.get("controlType"), "deviceName", d.get("name"), "ack", "ok", "code", 0,
                "uid", Api.uid(r), "createTime", System.currentTimeMillis(), "data", pushData);
        s.pushLater(Json.write(cmd));
        return ack(d);
    }

    /** Moves a fan or window: act 1 opens (to pos, else fully), 2 closes, 0 stops. */
    private static Map<String, Object> move(StandInServer s, Req r, Map<String, Object> d, int act, int pos) {
        requireOnline(d);
        Map<String, Object> data = data(d);
        Map<String, Object> dd = Json.obj(d.get("deviceData"));
        int psize = data.containsKey("psize") ? (int) Json.num(data.get("psize")) : 100;
        int before = (int) Json.num(data.get("ppos"));
        int now = act == 1 ? (pos > 0 ? Math.min(pos, psize) : psize) : act == 2 ? 0 : before;
        data.put("ppos", now);
        dd.put("act", act);
        dd.put("lastPos", before);
        String what = act == 1 ? "打开至" + now : act == 2 ? "关闭" : "停止";
        return command(s, r, d, what, Json.map("type", 1, "optr", "cmpl", "ppos", now, "psize", psize,
                "at", data.get("at"), "ah", data.get("ah")));
    }

    /** Changes a fan's settings; a new ctrlm (0 hand, 1 auto) is pushed as a mode change. */
    private static Map<String, Object> configure(StandInServer s, Req r, Map<String, Object> d, Map<String, Object> f) {
        requireOnline(d);
        Map<String, Object> config = config(d);
        for (Map.Entry<String, Object> e : f.entrySet()) {
            if (!"ie".equals(e.getKey())) {
                config.put(e.getKey(), e.getValue());
            }
        }
        if (!f.containsKey("ctrlm")) {
            return command(s, r, d, "参数设置", Json.map("type", 3, "optr", "config"));
        }
        int ctrlm = (int) Json.num(f.get("ctrlm"));
        Json.obj(d.get("deviceData")).put("ctrlm", ctrlm);
        Map<String, Object> out = command(s, r, d, ctrlm == 1 ? "切换为自动" : "切换为手动",
                Json.map("type", 0, "mode", ctrlm, "ctrlm", ctrlm, "ppos", data(d).get("ppos"), "at", data(d).get("at"), "ah", data(d).get("ah")));
        s.pushLater(Json.write(Json.map("cmd", 8, "sn", d.get("snNumber"), "snNumber", d.get("snNumber"),
                "controlType", d.get("controlType"), "ack", "ok", "code", ctrlm, "createTime", System.currentTimeMillis(),
                "data", Json.map("ctrlm", ctrlm))));
        return out;
    }

    /** Switches channels: each {sid, act} sets that channel's sst to act; the push reports every channel. */
    private static Map<String, Object> switches(StandInServer s, Req r, Map<String, Object> d, Object clst) {
        requireOnline(d);
        Map<String, Object> data = data(d);
        List<Object> channels = Json.arr(data.get("clst"));
        if (!data.containsKey("clst")) {
            data.put("clst", channels);
        }
        StringBuilder what = new StringBuilder();
        for (Object o : Json.arr(clst)) {
            Map<String, Object> c = Json.obj(o);
            Map<String, Object> ch = null;
            for (Object x : channels) {
                if (Json.same(Json.obj(x).get("sid"), c.get("sid"))) {
                    ch = Json.obj(x);
                }
            }
            if (ch == null) {
                ch = Json.map("sid", c.get("sid"), "sst", 0);
                channels.add(ch);
            }
            long act = Json.lng(c.get("act"));
            ch.put("sst", act);
            what.append(what.length() == 0 ? "" : ",").append(act == 0 ? "关闭" : act == 2 ? "反转" : "打开").append("第").append(Json.str(ch.get("sid"))).append("路");
        }
        data.put("clcn", channels.size());
        List<Object> all = new ArrayList<>();
        for (Object x : channels) {
            all.add(Json.map("sid", Json.obj(x).get("sid"), "sst", Json.obj(x).get("sst")));
        }
        return command(s, r, d, what.toString(), Json.map("type", 1, "optr", "cmpl", "clcn", all.size(), "clst", all));
    }

    /** Alarms of a request: company, plot (plotId or sourceId), read state, topics, time window. */
    static List<Map<String, Object>> alarms(State st, Req r) {
        Object plot = r.has("plotId") ? r.get("plotId") : r.get("sourceId");
        long from = r.has("startCreateTime") ? Api.ms(r.get("startCreateTime"))
                : r.has("numberOfDays") ? System.currentTimeMillis() - HistoryApi.DAY * r.lng("numberOfDays") : 0;
        long to = r.has("endCreateTime") ? Api.ms(r.get("endCreateTime")) : Long.MAX_VALUE;
        List<Object> topics = Json.arr(r.get("messageTopicIds"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Api.newest(st.all("alarms"), "createTime")) {
            long t = Api.ms(a.get("createTime"));
            boolean inTopic = topics.isEmpty();
            for (Object id : topics) {
                inTopic |= Json.same(id, a.get("messageTopicId"));
            }
            if ((!r.has("companyId") || Json.same(a.get("companyId"), r.get("companyId")))
                    && (plot == null || Json.num(plot) <= 0 || Json.same(a.get("plotId"), plot))
                    && (!r.has("hasRead") || Json.same(a.get("hasRead"), r.get("hasRead")))
                    && inTopic && t >= from && t <= to) {
                out.add(Json.copy(a));
            }
        }
        return out;
    }
}
