/*
 * Stand-in backend: accounts (register, password and code login, profile, third-party
 * bindings, delete), codes and image captchas (no SMS or e-mail can be sent: the last code is kept and
 * logged), VIP and orders (never paid), feedback, OCR quota and upload tokens.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

final class Accounts {
    private static final String[][] THIRD = {{"1", "wxOpenId", "wx_openid"}, {"2", "qqOpenId", "qq_openid"},
            {"3", "googleOpenId", "google_openid"}, {"4", "facebookOpenId", "openid"}, {"5", "appleOpenId", "openid"}};
    private final BackendServer s;

    Accounts(BackendServer s) { this.s = s; }

    void register(Map<String, Handler> routes, Map<String, Handler> atlas) {
        atlas.put("newlogin", this::passwordLogin);
        atlas.put("codelogin", this::codeLogin);
        // One-tap login always answers 400 in this stub, so the app's one-tap path can only end in
        // an error here.
        atlas.put("flash", r -> { throw new Fail(400, "one-tap login is not available"); });
        atlas.put("newestregister", this::register);
        atlas.put("newedituserpwd", this::resetPassword);
        atlas.put("accountlogout", this::deleteAccount);
        atlas.put("getcodeverify", this::captcha);
        atlas.put("newsmsvalidate", this::smsCode);
        atlas.put("sendbindingmobile", this::smsCode);
        atlas.put("sendemail", r -> code(r.s("email")));
        atlas.put("bindsendemail", r -> code(r.s("email")));
        atlas.put("thirdlogin", this::thirdLogin);
        atlas.put("getthirdopenid", this::openId);
        atlas.put("bindthirdaccount", this::bindAccount);
        atlas.put("bindthirdtouser", this::bindThird);
        atlas.put("unbindthirdcode", this::unbindThird);
        atlas.put("hmuserinfo", r -> detail(s.user(r, true)));
        atlas.put("edithmuserinfo", this::editProfile);
        atlas.put("gettrade", r -> s.content.array("config", "industries"));
        atlas.put("userauthtoken", this::h5Token);
        atlas.put("getuploadtoken", r -> { s.user(r, true); return s.uploadToken("feedback"); });
        atlas.put("hmqntoken", r -> s.tokenData("hm"));
        atlas.put("newestfeedback", r -> feedback(r, s.userId(r)));
        atlas.put("newfeedback", r -> feedback(r, s.userId(r)));
        atlas.put("feedbacknouser", r -> feedback(r, ""));
        routes.put("/api/tem.app_feedback/getFeedbackList", this::feedbackList);
        routes.put("/api/tem.app_shared/getToken", r -> s.tokenData(r.s("bucket")));

        routes.put("/api/tem.app_member/getMemberUser", r -> vip(s.user(r, true)));
        routes.put("/api/tem.app_member/getVipService", r -> s.content.array("config", "vip_services"));
        routes.put("/api/tem.app_member/getVipSpaceInfo", r -> s.content.array("config", "space_services"));
        routes.put("/api/tem.app_member/getVipConfigInfo", r -> s.content.array("config", "vip_config"));
        routes.put("/api/tem.app_member/getConfiguration", r -> configuration());
        routes.put("/api/tem.app_member/userSpaceFormList", r -> {
            String uid = s.userId(r);
            return s.store.rows("orders", o -> uid.equals(str(o, "user_id")) && "space".equals(str(o, "kind")) && num(o, "status") == 1);
        });
        routes.put("/api/tem.app_member/createServiceOrder", r -> order(r, "vip", "vip_services", r.s("m_id")));
        routes.put("/api/tem.app_member/createServiceSpaceOrder", r -> order(r, "space", "space_services", r.s("space_form_id")));
        routes.put("/api/tem.app_member/preparePayOrder", this::preparePay);
        routes.put("/api/tem.app_member/preparePaySpace", this::preparePay);
        routes.put("/api/tem.app_member/queryOrderResult", r -> {
            JsonObject o = myOrder(r);
            JsonObject out = new JsonObject();
            out.addProperty("o_id", str(o, "o_id"));
            out.addProperty("status", num(o, "status"));
            out.addProperty("success", num(o, "status") == 1);
            return out;
        });
        // No exchange code is ever redeemed in this stub. An unknown code fails as invalid, and a
        // stored one always fails as already used. Nothing is written and no VIP time is granted
        // either way.
        routes.put("/api/tem.app_member/exchangeCode", r -> {
            s.user(r, true);
            JsonObject code = s.store.get("exchange_codes", r.s("exchange_code"));
            if (code == null) throw new Fail(400, "invalid exchange code");
            throw new Fail(400, "this code has been used");
        });

        routes.put("/api/tem.app_shared/getDayCount", r -> ocrQuota(s.userId(r), r.s("type", "1")));
        routes.put("/api/tem.app_shared/addOcrCount", r -> {
            String uid = s.userId(r), type = r.s("type", "1");
            JsonObject q = ocrQuota(uid, type);
            if (num(q, "remain") <= 0) throw new Fail(400, "today's recognitions are used up");
            JsonObject use = s.store.get("ocr_use", uid + "/" + type + "/" + today());
            if (use == null) use = new JsonObject();
            use.addProperty("id", uid + "/" + type + "/" + today());
            use.addProperty("count", num(use, "count") + 1);
            s.store.put("ocr_use", use);
            return String.valueOf(num(q, "remain") - 1);
        });
    }

    // ---------------------------------------------------------------- users

    private JsonObject byAccount(String account) {
        if (account.isEmpty()) return null;
        for (JsonObject u : s.store.table("users").values())
            if (account.equals(str(u, "telephone")) || account.equals(str(u, "email"))) return u;
        return null;
    }

    private static String hash(String password) { return hex(password.getBytes(StandardCharsets.UTF_8), "SHA-256"); }

    /** Issues new tokens (an earlier login's tokens stop working) and answers the UserInfo. */
    private JsonObject login(JsonObject u, Req r) {
        u.addProperty("token", random(32, "abcdefghijklmnopqrstuvwxyz0123456789"));
        u.addProperty("loginToken", random(32, "abcdefghijklmnopqrstuvwxyz0123456789"));
        u.addProperty("login_model", r.s("login_model"));
        u.addProperty("login_time", now());
        return info(u);
    }

    JsonObject info(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("isVip", false);
        o.add("vipInfo", vip(u));
        o.add("userDetail", detail(u));
        return o;
    }

    private JsonObject detail(JsonObject u) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"userId", "userName", "nickName", "headUrl", "industryExtra", "telephone", "email"})
            d.addProperty(k, str(u, k));
        d.addProperty("industryId", num(u, "industryId"));
        for (String[] t : THIRD) d.addProperty(t[1], str(u, t[1]));
        return d;
    }

    private void checkCode(String account, String code) {
        String issued = s.store.codes.get(account);
        if (account.isEmpty() || issued == null || !issued.equals(code)) throw new Fail(400, "wrong verification code");
        s.store.codes.remove(account);
    }

    private Object code(String account) {
        if (account.isEmpty()) throw new Fail(400, "no account");
        String code = random(6, "0123456789");
        s.store.codes.put(account, code);
        log("verification code for " + account + ": " + code);
        return "sent";
    }

    private Object passwordLogin(Req r) {
        JsonObject u = byAccount(r.account());
        if (u == null || !hash(r.s("password")).equals(str(u, "password"))) throw new Fail(400, "wrong account or password");
        return login(u, r);
    }

    private Object codeLogin(Req r) {
        checkCode(r.account(), r.s("code"));
        JsonObject u = byAccount(r.account());
        if (u == null) throw new Fail(400, "this account is not registered");
        return login(u, r);
    }

    private JsonObject newUser(Req r, String account) {
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(s.store.nextId++));
        u.addProperty("userId", str(u, "id"));
        u.addProperty(account.contains("@") ? "email" : "telephone", account);
        u.addProperty("userName", r.s("userName", account));
        u.addProperty("nickName", r.s("userName", account));
        u.addProperty("userType", r.i("userType", 1));
        u.addProperty("is_pr_ws", 1);
        u.addProperty("add_time", now());
        s.store.put("users", u);
        for (String table : new String[]{"groups", "folders"}) {
            JsonObject g = new JsonObject();
            g.addProperty("user_id", str(u, "userId"));
            g.addProperty("name", DEFAULT_GROUP);
            g.addProperty("sort", 0);
            g.addProperty("is_default", 1);
            g.addProperty("add_time", now());
            s.store.put(table, g);
        }
        return u;
    }

    private Object register(Req r) {
        String account = r.account();
        checkCode(account, r.s("code"));
        if (byAccount(account) != null) throw new Fail(400, "this account is already registered");
        if (r.s("password").isEmpty()) throw new Fail(400, "no password");
        JsonObject u = newUser(r, account);
        u.addProperty("password", hash(r.s("password")));
        return login(u, r);
    }

    private Object resetPassword(Req r) {
        checkCode(r.account(), r.s("code"));
        JsonObject u = byAccount(r.account());
        if (u == null) throw new Fail(400, "this account is not registered");
        if (r.s("newPwd").isEmpty()) throw new Fail(400, "no password");
        u.addProperty("password", hash(r.s("newPwd")));
        u.remove("token");
        u.remove("loginToken");
        return "ok";
    }

    private Object deleteAccount(Req r) {
        checkCode(r.account(), r.s("code"));
        JsonObject u = byAccount(r.account());
        if (u == null) throw new Fail(400, "this account is not registered");
        String uid = str(u, "userId");
        s.store.remove("users", uid);
        for (Map<String, JsonObject> t : s.store.tables.values())
            t.values().removeIf(o -> uid.equals(str(o, "user_id")) || uid.equals(str(o, "userId")));
        return "deleted";
    }

    private Object captcha(Req r) {
        String id = random(16, "abcdef0123456789"), text = random(4, "0123456789");
        s.store.captchas.put(id, text);
        log("image captcha " + id + " for " + r.s("phone") + ": " + text);
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", id);
        o.addProperty("image", s.url() + "/captcha/" + id + ".png");
        return o;
    }

    private Object smsCode(Req r) {
        String text = s.store.captchas.remove(r.s("session_id"));
        if (text == null || !text.equalsIgnoreCase(r.s("verify_code"))) throw new Fail(400, "wrong image code");
        return code(r.s("phone"));
    }

    private static String thirdField(String thirdType) {
        for (String[] t : THIRD) if (t[0].equals(thirdType)) return t[1];
        throw new Fail(400, "unknown third_type " + thirdType);
    }

    private Object thirdLogin(Req r) {
        String field = thirdField(r.s("third_type")), openId = r.s("openid");
        for (JsonObject u : s.store.table("users").values())
            if (!openId.isEmpty() && openId.equals(str(u, field))) return login(u, r);
        throw new Fail(400, "this account is not bound yet");
    }

    /** The sign-in stand-in hands out a code; its open id is derived from it here (no sign-in service is called). */
    private Object openId(Req r) {
        if (r.s("code").isEmpty()) throw new Fail(400, "no code");
        JsonObject o = new JsonObject();
        o.addProperty("openid", "o" + hex(r.s("code").getBytes(StandardCharsets.UTF_8), "SHA-1").substring(0, 27));
        return o;
    }

    private Object bindAccount(Req r) {
        String account = r.account();
        if (r.i("third_type", 0) == 0) return changeAccount(r, account);
        String field = thirdField(r.s("third_type"));
        checkCode(account, r.s("code"));
        JsonObject u = byAccount(account);
        if (u == null) u = newUser(r, account);
        u.addProperty(field, r.s("openid"));
        return login(u, r);
    }

    /** No third-party login (third_type 0): the signed-in user's phone or e-mail becomes the new one. */
    private Object changeAccount(Req r, String account) {
        JsonObject u = s.user(r, true), other = byAccount(account);
        checkCode(account, r.s("code"));
        if (other != null && other != u) throw new Fail(400, "this account is already registered");
        u.addProperty(account.contains("@") ? "email" : "telephone", account);
        return login(u, r);
    }

    private Object bindThird(Req r) {
        JsonObject u = s.user(r, true);
        String field = thirdField(r.s("third_type")), openId = r.s("openid");
        for (JsonObject other : s.store.table("users").values())
            if (other != u && !openId.isEmpty() && openId.equals(str(other, field))) throw new Fail(400, "already bound to another account");
        u.addProperty(field, openId);
        return "bound";
    }

    private Object unbindThird(Req r) {
        JsonObject u = s.user(r, true);
        for (String[] t : THIRD) {
            String v = r.s(t[2]);
            if (!v.isEmpty() && v.equals(str(u, t[1]))) u.remove(t[1]);
        }
        return "unbound";
    }

    private Object editProfile(Req r) {
        JsonObject u = s.user(r, true);
        if (r.has("head_pic")) u.addProperty("headUrl", r.s("head_pic"));
        if (r.has("nickname")) u.addProperty("nickName", r.s("nickname"));
        if (r.has("trade")) {
            u.addProperty("industryId", r.i("trade", 0));
            u.addProperty("industryExtra", r.s("custom_trade"));
        }
        return "ok";
    }

    private Object h5Token(Req r) {
        JsonObject u = s.user(r, true);
        JsonObject t = new JsonObject();
        t.addProperty("id", random(40, "abcdefghijklmnopqrstuvwxyz0123456789"));
        t.addProperty("user_id", str(u, "userId"));
        t.addProperty("expire", seconds() + 7200);
        s.store.put("h5_tokens", t);
        JsonObject o = new JsonObject();
        o.addProperty("token", str(t, "id"));
        o.addProperty("jwt", str(t, "id"));
        return o;
    }

    // ---------------------------------------------------------------- VIP and orders

    JsonObject configuration() {
        JsonObject c = s.content.object("config", "configuration");
        c.addProperty("custom_configuration", s.content.object("config", "custom_configuration").toString());
        return c;
    }

    /** VIP state: nobody is VIP (no order is ever paid); the cloud space used is summed from the stored files. */
    JsonObject vip(JsonObject u) {
        String uid = str(u, "userId");
        double used = 0;
        for (JsonObject f : s.store.mine("cloud_files", uid)) used += num(f, "size");
        JsonObject v = new JsonObject();
        v.addProperty("isVip", false);
        v.addProperty("expireTime", 0);
        v.addProperty("cloudUseSpace", used / (1024 * 1024));
        v.addProperty("cloudTotalSpace", num(configuration(), "ordinary_space"));
        v.addProperty("is_pr_ws", num(u, "is_pr_ws"));
        return v;
    }

    private Object order(Req r, String kind, String plans, String planId) {
        String uid = s.userId(r);
        JsonObject plan = null;
        for (var e : s.content.array("config", plans)) if (planId.equals(str(e.getAsJsonObject(), "id"))) plan = e.getAsJsonObject();
        if (plan == null) throw new Fail(400, "no such plan");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("kind", kind);
        o.addProperty("plan_id", planId);
        o.addProperty("name", str(plan, "name"));
        o.addProperty("price", str(plan, "price"));
        o.addProperty("pay_type", r.s("pay_type"));
        o.addProperty("status", 0);
        o.addProperty("add_time", now());
        if (plan.has("space")) o.addProperty("space_size", str(plan, "space"));
        o.addProperty("expire_time", java.time.LocalDate.now().plusDays(num(plan, "days")).toString());
        s.store.put("orders", o);
        o.addProperty("o_id", str(o, "id"));
        return o;
    }

    private JsonObject myOrder(Req r) {
        String uid = s.userId(r);
        JsonObject o = s.store.get("orders", r.s("o_id"));
        if (o == null || !uid.equals(str(o, "user_id"))) throw new Fail(400, "no such order");
        return o;
    }

    /** Pay parameters for the payment SDK stand-in, which answers unpaid; the order stays unpaid. */
    private Object preparePay(Req r) {
        JsonObject o = myOrder(r);
        JsonObject p = new JsonObject();
        p.addProperty("appId", "");
        p.addProperty("mchId", "");
        p.addProperty("prepayId", "prepay" + str(o, "id"));
        p.addProperty("nonceStr", random(16, "abcdefghijklmnopqrstuvwxyz0123456789"));
        p.addProperty("timeStamp", String.valueOf(seconds()));
        p.addProperty("paySign", "");
        return p;
    }

    // ---------------------------------------------------------------- feedback, OCR

    private Object feedback(Req r, String uid) {
        if (r.s("feedbackContent").isEmpty()) throw new Fail(400, "no content");
        JsonObject f = new JsonObject();
        for (Map.Entry<String, String> e : r.p.entrySet()) f.addProperty(e.getKey(), e.getValue());
        f.remove("id");
        f.addProperty("user_id", uid);
        if (!f.has("feedbackTime")) f.addProperty("feedbackTime", String.valueOf(seconds()));
        s.store.put("feedback", f);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(f, "id"));
        o.addProperty("workId", str(f, "id"));
        return o;
    }

    private Object feedbackList(Req r) {
        JsonArray a = new JsonArray();
        List<JsonObject> rows = s.store.mine("feedback", s.userId(r));
        rows.sort(newestFirst("feedbackTime"));
        for (JsonObject f : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(f, "id"));
            o.addProperty("feedbackContent", str(f, "feedbackContent"));
            o.addProperty("image", str(f, "feedbackImg"));
            o.addProperty("replayContent", str(f, "replayContent"));
            o.addProperty("feedbackTime", num(f, "feedbackTime"));
            o.addProperty("feedbackType", num(f, "feedbackType"));
            a.add(o);
        }
        return a;
    }

    private JsonObject ocrQuota(String uid, String type) {
        JsonObject limits = s.content.object("config", "ocr");
        JsonObject use = s.store.get("ocr_use", uid + "/" + type + "/" + today());
        JsonObject q = new JsonObject();
        q.addProperty("normalUserCount", num(limits, "normalUserCount"));
        q.addProperty("vipCount", num(limits, "vipCount"));
        q.addProperty("remain", Math.max(0, num(limits, "normalUserCount") - num(use, "count")));
        return q;
    }
}
