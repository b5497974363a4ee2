/*
 * Stand-in backend: the user's cloud templates and groups (save, refusing with 405 a name that the
 * group holds, overwrite that one, edit, copy, move, list, search, page, delete), sharing by password, the
 * fast-print list, and print history with its statistics. Everything is computed from what the app stored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

final class Templates {
    private static final String P = "/api/tem.app_public/";
    private final BackendServer s;

    Templates(BackendServer s) { this.s = s; }

    void register(Map<String, Handler> routes, Map<String, Handler> atlas) {
        routes.put(P + "addUserTemplateNwe", r -> {
            if (named(r) != null) throw new Fail(405, "a template of this name is in the group");
            return save(r, null);
        });
        routes.put(P + "coverUserTemplateNew", r -> save(r, named(r)));
        routes.put(P + "editUserTemplate", this::edit);
        routes.put(P + "delUserTemplate", this::delete);
        routes.put(P + "getUserTemList", r -> groups(s.userId(r), true));
        routes.put(P + "searchPrivateList", r -> {
            String uid = s.userId(r), search = r.s("search");
            List<JsonObject> rows = s.store.rows("templates", t -> uid.equals(str(t, "user_id")) && contains(t, search, "name", "remark"));
            rows.sort(newestFirst("update_time"));
            return net(rows);
        });
        routes.put(P + "getUserClassList", r -> {
            JsonObject u;
            try { u = s.user(r, true); } catch (Fail f) { throw new Fail(400, f.getMessage()); }
            return groups(str(u, "userId"), true);
        });
        routes.put(P + "addUserClass", this::addGroup);
        routes.put(P + "editUserClass", r -> {
            JsonObject g = group(r, r.s("id"));
            if (r.s("name").isEmpty()) throw new Fail(400, "no name");
            g.addProperty("name", r.s("name"));
            return "ok";
        });
        routes.put(P + "delUserClass", this::deleteGroup);
        routes.put(P + "updateTemplateGroupOrder", this::sortGroups);
        routes.put(P + "moveTemplateToGroup", r -> {
            JsonObject g = group(r, r.s("parent_id"));
            for (String id : csv(r.s("id"))) {
                JsonObject t = mine(r, id);
                t.addProperty("parent_id", num(g, "id"));
                t.addProperty("update_time", now());
            }
            return "ok";
        });
        routes.put(P + "copyTemplateInfo", this::copy);
        routes.put(P + "getUserCloudTemplates", r -> {
            List<JsonObject> rows = s.store.mine("templates", s.userId(r));
            rows.sort(newestFirst("update_time"));
            return page(rows, r.i("page", 1), r.i("size", 30));
        });
        routes.put(P + "templateConversionNew", r -> mine(r, r.s("id")));
        routes.put(P + "shareTemplate", this::share);
        routes.put("/api/tem.app_shared/getSenHa", this::redeemShare);
        routes.put(P + "getFastPrintList", r -> {
            List<JsonObject> rows = s.store.rows("templates", t -> s.userId(r).equals(str(t, "user_id")) && num(t, "fast") == 1);
            rows.sort(Comparator.comparing((JsonObject t) -> str(t, "fast_time")).reversed());
            JsonArray a = net(rows);
            for (JsonElement e : a) e.getAsJsonObject().addProperty("printCount", num(e.getAsJsonObject(), "fast_count"));
            return a;
        });
        routes.put(P + "addTag", r -> fastTag(r, 1));
        routes.put(P + "delTag", r -> fastTag(r, 0));
        routes.put(P + "getPrintCount", r -> {
            int sum = 0;
            for (JsonObject t : s.store.mine("templates", s.userId(r))) sum += num(t, "fast_count");
            return String.valueOf(sum);
        });
        routes.put(P + "addPrintTag", r -> {
            JsonObject t = mine(r, r.s("id"));
            t.addProperty("fast_count", num(t, "fast_count") + 1);
            return String.valueOf(num(t, "fast_count"));
        });

        routes.put(P + "printHistoryNewAdd", this::addHistory);
        routes.put(P + "printHistoryNewList", this::historyList);
        routes.put(P + "printHistoryNewDel", r -> {
            String uid = s.userId(r);
            for (String id : csv(r.s("id"))) {
                JsonObject h = s.store.get("history", id);
                if (h != null && uid.equals(str(h, "user_id"))) s.store.remove("history", id);
            }
            return "ok";
        });
        routes.put(P + "printStatisticsNew", this::statistics);
        routes.put("/api/tem.app_member/isPrintRecordsWsNew", r -> {
            s.user(r, true).addProperty("is_pr_ws", r.i("is_pr_ws", 0) == 1 ? 1 : 0);
            return "ok";
        });
        routes.put(P + "updateCloudTemplateUseTime", r -> {
            for (String id : csv(r.s("ids", r.s("id")))) mine(r, id).addProperty("update_time", now());
            return "ok";
        });
        routes.put(P + "addUniAppPrintGoodsRecord", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", s.userId(r));
            o.addProperty("share_code", r.s("share_code"));
            o.addProperty("print_data", r.s("print_data"));
            o.addProperty("add_time", now());
            return str(s.store.put("uniapp_prints", o), "id");
        });
    }

    // ---------------------------------------------------------------- templates

    private JsonObject mine(Req r, String id) {
        JsonObject t = s.store.get("templates", id);
        if (t == null || !s.userId(r).equals(str(t, "user_id"))) throw new Fail(400, "no such template");
        return t;
    }

    /** The user's template of the request's name in the request's group, or null. */
    private JsonObject named(Req r) {
        int g = num(group(r, r.s("parent_id")), "id");
        for (JsonObject t : s.store.mine("templates", s.userId(r))) {
            if (num(t, "parent_id") == g && r.s("name").equals(str(t, "name"))) return t;
        }
        return null;
    }

    private JsonObject group(Req r, String id) {
        String uid = s.userId(r);
        if (id.isEmpty() || "0".equals(id)) {
            for (JsonObject g : s.store.mine("groups", uid)) if (num(g, "is_default") == 1) return g;
        }
        JsonObject g = s.store.get("groups", id);
        if (g == null || !uid.equals(str(g, "user_id"))) throw new Fail(400, "no such group");
        return g;
    }

    private Object save(Req r, JsonObject t) {
        boolean fresh = t == null;
        if (fresh) t = new JsonObject();
        if (r.s("name").isEmpty()) throw new Fail(400, "no name");
        t.addProperty("user_id", s.userId(r));
        t.addProperty("name", r.s("name"));
        t.addProperty("parent_id", num(group(r, r.s("parent_id")), "id"));
        t.add("width", number(r.s("width", "0")));
        t.add("height", number(r.s("height", "0")));
        t.addProperty("size", r.s("width") + "*" + r.s("height"));
        t.addProperty("file_web", s.fileUrl(r.s("url")));
        t.addProperty("file_pc", "");
        t.addProperty("image_address", s.fileUrl(r.s("image")));
        JsonArray canvas = new JsonArray();
        canvas.add(str(t, "image_address"));
        t.add("canvas_img", canvas);
        t.addProperty("platform", r.i("platform", 4));
        t.addProperty("remark", r.s("remark"));
        t.addProperty("data_type", r.i("data_type", 0));
        for (String k : new String[]{"code_type", "memark", "sort", "type", "print_num"}) if (!t.has(k)) t.addProperty(k, 0);
        if (!t.has("shop_url")) t.addProperty("shop_url", "");
        if (!t.has("unit_size")) t.addProperty("unit_size", r.s("unit_size", "0"));
        if (fresh) t.addProperty("add_time", now());
        t.addProperty("update_time", now());
        return s.store.put("templates", t);
    }

    private Object edit(Req r) {
        JsonObject t = mine(r, r.s("id"));
        if (r.has("name")) {
            if (r.s("name").isEmpty()) throw new Fail(400, "no name");
            t.addProperty("name", r.s("name"));
        }
        if (r.has("parent_id")) t.addProperty("parent_id", num(group(r, r.s("parent_id")), "id"));
        if (r.has("remark")) t.addProperty("remark", r.s("remark"));
        t.addProperty("update_time", now());
        return t;
    }

    private Object delete(Req r) {
        List<String> ids = csv(r.s("id"));
        if (ids.isEmpty()) throw new Fail(400, "no id");
        for (String id : ids) mine(r, id);
        for (String id : ids) s.store.remove("templates", id);
        return "deleted";
    }

    private Object copy(Req r) {
        JsonObject t = mine(r, r.s("id")).deepCopy();
        t.remove("id");
        t.remove("fast");
        t.remove("fast_count");
        t.addProperty("name", r.s("name", str(t, "name")));
        if (r.has("remark")) t.addProperty("remark", r.s("remark"));
        t.addProperty("parent_id", num(group(r, r.s("parent_id", str(t, "parent_id"))), "id"));
        t.addProperty("add_time", now());
        t.addProperty("update_time", now());
        return s.store.put("templates", t);
    }

    /** A template as the list screens read it (TemplateNet): the stored fields plus its group. */
    private JsonArray net(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject t : rows) {
            JsonObject o = t.deepCopy();
            JsonObject g = s.store.get("groups", str(t, "parent_id"));
            o.addProperty("groupId", str(t, "parent_id"));
            o.addProperty("groupName", str(g, "name"));
            a.add(o);
        }
        return a;
    }

    private JsonArray groups(String uid, boolean withTemplates) {
        List<JsonObject> gs = s.store.mine("groups", uid);
        gs.sort(Comparator.comparingInt((JsonObject g) -> num(g, "sort")).thenComparingInt(g -> num(g, "id")));
        JsonArray a = new JsonArray();
        for (JsonObject g : gs) {
            JsonObject o = g.deepCopy();
            o.addProperty("groupId", str(g, "id"));
            o.addProperty("groupName", str(g, "name"));
            o.addProperty("isShared", num(g, "isShared"));
            if (withTemplates) {
                List<JsonObject> ts = s.store.rows("templates", t -> uid.equals(str(t, "user_id")) && str(g, "id").equals(str(t, "parent_id")));
                ts.sort(newestFirst("update_time"));
                o.add("templateList", net(ts));
            }
            a.add(o);
        }
        return a;
    }

    private Object addGroup(Req r) {
        String uid = s.userId(r), name = r.s("name");
        if (name.isEmpty()) throw new Fail(400, "no name");
        for (JsonObject g : s.store.mine("groups", uid)) if (name.equals(str(g, "name"))) throw new Fail(400, "this group already exists");
        JsonObject g = new JsonObject();
        g.addProperty("user_id", uid);
        g.addProperty("name", name);
        g.addProperty("sort", s.store.mine("groups", uid).size());
        g.addProperty("add_time", now());
        return str(s.store.put("groups", g), "id");
    }

    /** Deleting a group moves its templates into the default group. */
    private Object deleteGroup(Req r) {
        JsonObject g = group(r, r.s("id")), def = group(r, "0");
        if (num(g, "is_default") == 1) throw new Fail(400, "the default group can't be deleted");
        for (JsonObject t : s.store.mine("templates", s.userId(r)))
            if (str(g, "id").equals(str(t, "parent_id"))) t.addProperty("parent_id", num(def, "id"));
        s.store.remove("groups", str(g, "id"));
        return "deleted";
    }

    /** sort_list: a JSON list of groups (id or groupId, optional sort); without sort the list order counts. */
    private Object sortGroups(Req r) {
        JsonElement list = JsonParser.parseString(r.s("sort_list", "[]"));
        int i = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            String id = o == null ? e.getAsString() : str(o, "id").isEmpty() ? str(o, "groupId") : str(o, "id");
            group(r, id).addProperty("sort", o != null && o.has("sort") ? num(o, "sort") : i);
            i++;
        }
        return "ok";
    }

    // ---------------------------------------------------------------- sharing, fast print

    private Object share(Req r) {
        JsonObject t = mine(r, r.s("id"));
        int days = r.i("validity_period", r.i("time", 0));
        JsonObject sh = new JsonObject();
        sh.addProperty("id", random(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"));
        sh.addProperty("template_id", str(t, "id"));
        sh.addProperty("user_id", str(t, "user_id"));
        sh.addProperty("expire_time", days > 0 ? seconds() + days * 86400L : 0);
        s.store.put("shares", sh);
        JsonObject o = new JsonObject();
        o.addProperty("password", str(sh, "id"));
        o.addProperty("senha_string", str(sh, "id"));
        o.addProperty("expire_time", num(sh, "expire_time"));
        return o;
    }

    private Object redeemShare(Req r) {
        s.user(r, true);
        String password = r.s("senha_string").trim();
        JsonObject sh = s.store.get("shares", password);
        if (sh == null || (num(sh, "expire_time") > 0 && sh.get("expire_time").getAsLong() < seconds()))
            throw new Fail(400, "this share password is invalid or expired");
        JsonObject t = s.store.get("templates", str(sh, "template_id"));
        if (t == null) throw new Fail(400, "the shared template was deleted");
        return net(List.of(t)).get(0);
    }

    private Object fastTag(Req r, int on) {
        for (String id : csv(r.s("ids", r.s("id")))) {
            JsonObject t = mine(r, id);
            t.addProperty("fast", on);
            t.addProperty("fast_time", now());
        }
        return "ok";
    }

    // ---------------------------------------------------------------- print history

    private Object addHistory(Req r) {
        JsonObject u = s.user(r, true);
        String uid = str(u, "userId"), tmpId = r.s("tmp_id");
        JsonObject h = null;
        for (JsonObject x : s.store.mine("history", uid))
            if ((!tmpId.isEmpty() && tmpId.equals(str(x, "tmp_id"))) || (!r.s("id").isEmpty() && r.s("id").equals(str(x, "id")))) h = x;
        int limit = num(s.content.json("config"), "history_limit");
        if (h == null && limit > 0 && s.store.mine("history", uid).size() >= limit)
            return new Reply(402, "print history is full: " + limit + " records without VIP", null);
        if (h == null) {
            h = new JsonObject();
            h.addProperty("user_id", uid);
            h.addProperty("add_time", now());
        }
        for (String k : new String[]{"name", "shop_url", "tmp_id", "file_web", "image_address"}) h.addProperty(k, r.s(k));
        h.add("width", number(r.s("width", "0")));
        h.add("height", number(r.s("height", "0")));
        h.addProperty("print_num", num(h, "print_num") + r.i("print_num", 1));
        h.addProperty("is_copy", r.i("is_copy", 0));
        h.addProperty("data_type", r.i("data_type", 0));
        h.addProperty("tmp_type", r.i("tmp_type", 0));
        for (String k : new String[]{"code_type", "memark", "parent_id", "platform", "sort", "type"}) h.addProperty(k, 0);
        h.addProperty("file_pc", "");
        h.addProperty("remark", "");
        h.addProperty("size", r.s("width") + "*" + r.s("height"));
        JsonArray canvas = new JsonArray();
        canvas.add(str(h, "image_address"));
        h.add("canvas_img", canvas);
        h.addProperty("update_time", now());
        h.addProperty("print_time", seconds());
        s.store.put("history", h);
        JsonObject day = s.store.get("print_days", uid + "/" + today());
        if (day == null) day = new JsonObject();
        day.addProperty("id", uid + "/" + today());
        day.addProperty("user_id", uid);
        day.addProperty("count", num(day, "count") + r.i("print_num", 1));
        s.store.put("print_days", day);
        return ok(h).with("count", s.store.mine("history", uid).size());
    }

    private Object historyList(Req r) {
        String uid = s.userId(r), search = r.s("search"), source = r.s("source");
        long from = r.i("start_time", 0), to = r.i("end_time", 0);
        List<JsonObject> rows = s.store.rows("history", h -> uid.equals(str(h, "user_id")) && contains(h, search, "name")
                && (from == 0 || num(h, "print_time") >= from) && (to == 0 || num(h, "print_time") <= to)
                && (source.isEmpty() || source.equals(str(h, "tmp_type"))));
        rows.sort(newestFirst("update_time"));
        return page(rows, r.i("page", 1), r.i("size", 20));
    }

    private Object statistics(Req r) {
        String uid = s.userId(r);
        int sum = 0;
        for (JsonObject d : s.store.mine("print_days", uid)) sum += num(d, "count");
        JsonObject o = new JsonObject();
        o.addProperty("print_num", num(s.store.get("print_days", uid + "/" + today()), "count"));
        o.addProperty("print_num_sum", sum);
        o.addProperty("print_history_count", s.store.mine("history", uid).size());
        return o;
    }
}
