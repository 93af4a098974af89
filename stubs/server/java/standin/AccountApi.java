package standin;

import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.UrlConstant;

import standin.StandInServer.Fail;
import standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for the farm IoT platform backend: sign-in, SMS codes, registration, the user's
 * profile, companies (create, join, audit, quit) and company staff.
 * Login compares the MD5 the app sends with the user's "password"; every SMS code is 123456.
 * A new account gets its own company "我的体验地" (so it can sign in); a company created in the app
 * is approved at once and the creator is its admin.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();

        s.open(ApiConstant.ACTION_LOGIN, r -> {
            Map<String, Object> u = userByName(st, r.str("username"));
            if (u == null || !Json.same(u.get("password"), r.str("password").toLowerCase())) {
                throw new Fail("账号或密码错误");
            }
            return Reply.ok(token(st, u), "登录成功");
        });
        s.open(ApiConstant.ACTION_MOBILE, r -> {
            Map<String, Object> u = st.first("users", "mobile", r.str("mobile"));
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            checkSms(st, r.str("mobile"), r.str("verification"));
            return Reply.ok(token(st, u), "登录成功");
        });
        s.on(ApiConstant.ACTION_MYINFO, r -> Reply.ok(userInfo(st, r.user()), "登录成功"));
        s.legacy(UrlConstant.ACTION_LOGOUT, r -> {
            st.tokens.values().remove(r.user().get("id"));
            return null;
        });

        // sendsms/<phone>/<type>: 0 login, 2 check own phone, 5 register, 6 reset password, 7 new phone
        s.open(ApiConstant.ACTION_SENDSMS, r -> {
            String phone = r.seg(0);
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("手机号码格式不正确");
            }
            boolean known = st.first("users", "mobile", phone) != null;
            String type = r.seg(1);
            if (("5".equals(type) || "7".equals(type)) && known) {
                throw new Fail("该手机号已注册");
            }
            if (!("5".equals(type) || "7".equals(type)) && !known) {
                throw new Fail("该手机号未注册");
            }
            st.smsCodes.put(phone, State.SMS_CODE);
            return "验证码已发送";
        });
        s.open(ApiConstant.ACTION_REGISTERUSER, r -> {
            String phone = r.str("mobile");
            if (st.first("users", "mobile", phone) != null) {
                throw new Fail("该手机号已注册");
            }
            if (st.first("users", "username", r.str("userName")) != null) {
                throw new Fail("该用户名已存在");
            }
            checkSms(st, phone, r.str("verification"));
            Map<String, Object> u = st.add("users", Json.map("username", r.str("userName"), "nickname", r.str("userName"),
                    "realName", r.has("realName") ? r.str("realName") : r.str("userName"), "mobile", phone,
                    "password", r.str("password").toLowerCase(), "iconUrl", ""));
            Map<String, Object> c = st.add("companies", Json.map("companyName", "我的体验地", "address", "",
                    "legalPerson", u.get("realName"), "companyPhone", phone, "hasRetail", true));
            st.add("members", Json.map("userId", u.get("id"), "companyId", c.get("id"), "reviewStatus", 1, "admin", true,
                    "hasCancel", false, "realName", u.get("realName"), "mobile", phone, "createTime", Api.now()));
            return "注册成功";
        });
        s.open(ApiConstant.ACTION_FORGETPASSWORD, r -> {
            Map<String, Object> u = st.first("users", "mobile", r.str("mobile"));
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            checkSms(st, r.str("mobile"), r.str("verification"));
            u.put("password", r.str("password").toLowerCase());
            return "密码已重置";
        });
        // user/authentication/<code>: the code sent to the user's own phone
        s.on(ApiConstant.ACTION_GET_USER_AUTHENTICATION, r -> {
            checkSms(st, Json.str(r.user().get("mobile")), r.seg(0));
            return "验证成功";
        });
        // updatepsd/<md5 of the new password>/<code>
        s.on(ApiConstant.ACTION_UPDATEPSD, r -> {
            checkSms(st, Json.str(r.user().get("mobile")), r.seg(1));
            r.user().put("password", r.seg(0).toLowerCase());
            return "修改成功";
        });
        // updatephone/<new phone>/<code>
        s.on(ApiConstant.ACTION_UPDATEPHONE, r -> {
            String phone = r.seg(0);
            if (st.first("users", "mobile", phone) != null) {
                throw new Fail("该手机号已注册");
            }
            checkSms(st, phone, r.seg(1));
            r.user().put("mobile", phone);
            for (Map<String, Object> m : st.where("members", "userId", r.user().get("id"))) {
                m.put("mobile", phone);
            }
            return Reply.ok("修改成功", "手机号修改成功");
        });

        // uploads: the file is not kept; the answer is an image URL the server serves
        s.on(ApiConstant.ACTION_UPLOADIMAGE, r -> upload(st, r.files.isEmpty() ? "file" : r.files.get(0)));
        s.on(ApiConstant.ACTION_UPLOADIMAGES, r -> {
            List<Object> urls = new ArrayList<>();
            for (Object f : r.files.isEmpty() ? Json.list("file") : new ArrayList<Object>(r.files)) {
                urls.add(upload(st, Json.str(f)));
            }
            return urls;
        });
        s.on(ApiConstant.ACTION_UPLOADIMAGEURL, r -> {
            r.user().put("iconUrl", r.str("imageUrl"));
            return "修改成功";
        });

        s.open(ApiConstant.ACTION_GET_OPEN_CONTENTBYTYPE, r -> {
            Map<String, Object> c = st.first("contents", "type", r.seg(0));
            if (c == null) {
                throw new Fail("内容不存在");
            }
            return Json.map("content", c.get("content"));
        });

        // ---- companies ----
        // companylist/<page>/<name>: companies whose name contains the text
        s.on(ApiConstant.ACTION_COMPANYLIST, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Api.search(st.all("companies"), "companyName", r.seg(1))) {
                out.add(Json.map("id", c.get("id"), "companyName", c.get("companyName"), "address", c.get("address"),
                        "legalPerson", c.get("legalPerson"), "companyPhone", c.get("companyPhone")));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_APPLYJOINCOMPANY, r -> {
            Map<String, Object> c = Api.need(st, "companies", r.str("companyId"), "企业");
            for (Map<String, Object> m : st.where("members", "userId", r.user().get("id"), "companyId", c.get("id"))) {
                if (Json.num(m.get("reviewStatus")) == 1) {
                    throw new Fail("您已是该企业成员");
                }
                if (Json.num(m.get("reviewStatus")) == 0 && !Boolean.TRUE.equals(m.get("hasCancel"))) {
                    throw new Fail("已提交过申请，请等待审核");
                }
            }
            st.add("members", Json.map("userId", r.user().get("id"), "companyId", c.get("id"), "reviewStatus", 0,
                    "admin", false, "hasCancel", false,
                    "realName", r.has("realName") ? r.str("realName") : r.user().get("realName"),
                    "mobile", r.user().get("mobile"), "dept", r.str("dept"), "jobName", r.str("jobName"), "createTime", Api.now()));
            return Reply.ok("申请成功", "申请成功，等待企业管理员审核");
        });
        s.on(ApiConstant.ACTION_POST_ADMIN_CREATECOMPANY, r -> {
            String name = r.str("companyName");
            if (name.isEmpty()) {
                throw new Fail("企业名称不能为空");
            }
            if (st.first("companies", "companyName", name) != null) {
                throw new Fail("企业名称已存在");
            }
            Map<String, Object> f = r.fields();
            f.put("hasRetail", false);
            Map<String, Object> c = st.add("companies", f);
            st.add("members", Json.map("userId", r.user().get("id"), "companyId", c.get("id"), "reviewStatus", 1,
                    "admin", true, "hasCancel", false, "realName", r.user().get("realName"), "mobile", r.user().get("mobile"),
                    "createTime", Api.now()));
            st.add("companyAudits", Json.map("userId", r.user().get("id"), "companyId", c.get("id"), "companyName", name,
                    "address", r.str("address"), "legalPerson", r.str("legalPerson"), "companyPhone", r.str("companyPhone"),
                    "reviewStatus", 1, "hasCancel", false, "createTime", Api.now()));
            return "创建成功";
        });
        // admin/quitcompany/<companyId>
        s.on(ApiConstant.ACTION_POST_ADMIN_QUITCOMPANY, r -> {
            Map<String, Object> m = st.first("members", "userId", r.user().get("id"), "companyId", r.seg(0), "reviewStatus", 1);
            if (m == null) {
                throw new Fail("您不是该企业成员");
            }
            st.all("members").remove(m);
            return "退出成功";
        });
        // deleteplotbycompayidanduserid/<userId>/<companyId>: the user leaves the company's plots
        s.on(ApiConstant.ACTION_GET_DELETEPLOTBYCOMPAYIDANDUSERID, r -> {
            for (Map<String, Object> p : st.where("plots", "companyId", r.seg(1))) {
                List<Object> users = Json.arr(p.get("users"));
                for (int i = users.size() - 1; i >= 0; i--) {
                    if (Json.same(Json.obj(users.get(i)).get("userId"), r.seg(0))) {
                        users.remove(i);
                    }
                }
            }
            return null;
        });
        s.on(ApiConstant.ACTION_POST_MYJOINCOMPANYPAGE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Api.newest(st.where("members", "userId", r.user().get("id"), "admin", false), "createTime")) {
                Map<String, Object> c = st.get("companies", m.get("companyId"));
                out.add(Json.map("id", m.get("id"), "companyId", m.get("companyId"),
                        "companyName", c == null ? "" : c.get("companyName"), "reviewStatus", m.get("reviewStatus"),
                        "hasCancel", m.get("hasCancel")));
            }
            return Api.page(r, out);
        });
        s.on(ApiConstant.ACTION_POST_MYCOMPANYAUDITPAGE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Api.newest(st.where("companyAudits", "userId", r.user().get("id")), "createTime")) {
                out.add(Json.map("id", a.get("id"), "companyAuditId", a.get("id"), "companyId", a.get("companyId"),
                        "companyName", a.get("companyName"), "reviewStatus", a.get("reviewStatus"), "hasCancel", a.get("hasCancel")));
            }
            return Api.page(r, out);
        });
        // {ids: [join application ids]}: withdraws pending applications
        s.on(ApiConstant.ACTION_POST_DELETESMYJOINCOMPANYPAGE, r -> {
            for (String id : Api.ids(r)) {
                Map<String, Object> m = st.first("members", "id", id, "userId", r.user().get("id"));
                if (m != null && Json.num(m.get("reviewStatus")) != 1) {
                    st.all("members").remove(m);
                }
            }
            return Reply.ok("取消成功", "取消申请成功");
        });
        // deletesmycompanyauditpage/<auditId>/<1 cancel | 0 apply again>
        s.on(ApiConstant.ACTION_POST_DELETESMYCOMPANYAUDITPAGE, r -> {
            Map<String, Object> a = st.first("companyAudits", "id", r.seg(0), "userId", r.user().get("id"));
            if (a == null) {
                throw new Fail("申请不存在");
            }
            boolean cancel = "1".equals(r.seg(1));
            a.put("hasCancel", cancel);
            return Reply.ok("成功", cancel ? "已取消申请" : "已重新提交申请");
        });
        s.on(ApiConstant.ACTION_POST_ADMIN_GETUSERJOINCOMPANY, r -> {
            String cid = Api.companyId(r);
            requireAdmin(st, r, cid);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Api.newest(st.where("members", "companyId", cid, "admin", false), "createTime")) {
                if (!Boolean.TRUE.equals(m.get("hasCancel"))) {
                    out.add(Json.map("id", m.get("id"), "realName", m.get("realName"), "mobile", m.get("mobile"),
                            "reviewStatus", m.get("reviewStatus")));
                }
            }
            return Api.page(r, out);
        });
        s.on(ApiConstant.ACTION_POST_ADMIN_JOINCOMPANYAUDIT, r -> {
            Map<String, Object> m = Api.need(st, "members", r.str("id"), "申请");
            requireAdmin(st, r, Json.str(m.get("companyId")));
            m.put("reviewStatus", r.lng("reviewStatus"));
            return "审核成功";
        });
        // admin/addinviteuserjoincompany/<phone>/<companyId>
        s.on(ApiConstant.ACTION_POST_ADMIN_ADDINVITEUSERJOINCOMPANY, r -> {
            Map<String, Object> u = st.first("users", "mobile", r.seg(0));
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            if (st.first("members", "userId", u.get("id"), "companyId", r.seg(1), "reviewStatus", 1) != null) {
                throw new Fail("该用户已是企业成员");
            }
            st.add("members", Json.map("userId", u.get("id"), "companyId", Json.lng(r.seg(1)), "reviewStatus", 1, "admin", false,
                    "hasCancel", false, "realName", u.get("realName"), "mobile", u.get("mobile"), "createTime", Api.now()));
            return "添加成功";
        });

        // ---- staff of a company ----
        s.on(ApiConstant.ACTION_USERS, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : staff(st, r.seg(0))) {
                out.add(Json.map("userId", Json.str(u.get("id")), "nickname", name(u), "hasPlotAdmin", false));
            }
            return out;
        });
        s.on(ApiConstant.ACTION_POST_LISTADMINBYCOMPANYIDT, r -> {
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> plots = st.where("plots", "companyId", Api.companyId(r));
            for (Map<String, Object> u : staff(st, Api.companyId(r))) {
                // whether the user manages any of the company's plots
                boolean admin = false;
                for (Map<String, Object> p : plots) {
                    for (Object x : Json.arr(p.get("users"))) {
                        admin |= Json.same(Json.obj(x).get("userId"), u.get("id"));
                    }
                }
                out.add(Json.map("userId", Json.str(u.get("id")), "nickname", name(u), "realName", u.get("realName"),
                        "mobile", u.get("mobile"), "hasPlotAdmin", admin));
            }
            return Api.page(r, out);
        });
        // user/info/<companyId>/<userId>
        s.on(ApiConstant.ACTION_GET_USER_INFO, r -> userInfo(st, Api.need(st, "users", r.seg(1), "用户")));
        // queryadmindetail/<userName>/<companyId>: the plots the staff member is authorized on
        s.on(ApiConstant.ACTION_GET_QUERYADMINDETAIL, r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> u = userByName(st, r.seg(0));
            for (Map<String, Object> p : st.where("plots", "companyId", r.seg(1))) {
                for (Object x : Json.arr(p.get("users"))) {
                    if (u != null && Json.same(Json.obj(x).get("userId"), u.get("id"))) {
                        out.add(Json.map("id", p.get("id"), "name", p.get("name"), "plotName", p.get("name"), "userId", Json.str(u.get("id"))));
                    }
                }
            }
            return out;
        });
        // batchdeleteaminauth/<companyId> [{userId, type 1 garden | 2 plot, typeId}]: withdraws grants
        s.on(ApiConstant.ACTION_GET_BATCHDELETEAMINAUTH, r -> {
            for (Object o : Json.arr(r.body)) {
                Map<String, Object> g = Json.obj(o);
                boolean garden = Json.num(g.get("type")) == 1;
                Map<String, Object> place = st.get(garden ? "gardens" : "plots", g.get("typeId"));
                if (place != null) {
                    Json.arr(place.get(garden ? "userVOS" : "users")).removeIf(x -> Json.same(Json.obj(x).get("userId"), g.get("userId")));
                }
            }
            return "删除成功";
        });
        s.on(ApiConstant.ACTION_GET_MENUURIS, r -> {
            Map<String, Object> m = st.first("members", "userId", r.user().get("id"), "companyId", r.seg(0), "reviewStatus", 1);
            return m != null && Boolean.TRUE.equals(m.get("admin"))
                    ? Json.list("park_system_user", "userCheck", "workerData") : new ArrayList<Object>();
        });
    }

    /** The user whose username or phone is the name. */
    static Map<String, Object> userByName(State st, String name) {
        Map<String, Object> u = st.first("users", "mobile", name);
        return u != null ? u : st.first("users", "username", name);
    }

    static String name(Map<String, Object> u) {
        String n = Json.str(u.get("realName"));
        return n.isEmpty() ? Json.str(u.get("username")) : n;
    }

    /** Approved members of a company, as users. */
    static List<Map<String, Object>> staff(State st, Object companyId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : st.where("members", "companyId", companyId, "reviewStatus", 1)) {
            Map<String, Object> u = st.get("users", m.get("userId"));
            if (u != null) {
                out.add(u);
            }
        }
        return out;
    }

    /** UserInfoBean: the profile and the companies the user is an approved member of. */
    static Map<String, Object> userInfo(State st, Map<String, Object> u) {
        List<Object> companies = new ArrayList<>();
        for (Map<String, Object> m : st.where("members", "userId", u.get("id"), "reviewStatus", 1)) {
            Map<String, Object> c = st.get("companies", m.get("companyId"));
            if (c != null) {
                companies.add(Json.map("id", m.get("id"), "companyId", c.get("id"), "companyName", c.get("companyName"),
                        "companyAuditId", 0, "reviewStatus", 1, "hasCancel", false,
                        "hasRetail", Boolean.TRUE.equals(c.get("hasRetail"))));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", Json.str(u.get("id")));
        for (String k : new String[]{"username", "nickname", "realName", "mobile", "iconUrl"}) {
            out.put(k, u.get(k));
        }
        out.put("companyList", companies);
        return out;
    }

    private static void requireAdmin(State st, Req r, String companyId) {
        Map<String, Object> m = st.first("members", "userId", r.user().get("id"), "companyId", companyId, "reviewStatus", 1);
        if (m == null || !Boolean.TRUE.equals(m.get("admin"))) {
            throw new Fail("您不是该企业管理员");
        }
    }

    private static Map<String, Object> token(State st, Map<String, Object> u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(t, u.get("id"));
        return Json.map("access_token", t, "token_type", "bearer");
    }

    private static void checkSms(State st, String phone, String code) {
        if (code.isEmpty() || !code.equals(st.smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
    }

    private static String upload(State st, String fileName) {
        long n = st.nextId("uploads");
        String url = "http://img.agr.example/upload/" + n + ".png";
        st.add("uploads", Json.map("fileName", fileName, "url", url, "createTime", Api.now()));
        return url;
    }
}
