/*
 * Stand-in backend: read-only content from the data folder, filtered, searched and paged
 * here: the public template library and label-paper (consumables) catalogue, fonts, logos, ads,
 * banners and help content, the app centre and mini-app updates, printer models and firmware.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static server.BackendServer.*;

final class Library {
    private static final String P = "/api/tem.app_public/", SH = "/api/tem.app_shared/";
    private final BackendServer s;

    Library(BackendServer s) { this.s = s; }

    void register(Map<String, Handler> routes, Map<String, Handler> atlas) {
        routes.put(P + "getTemplateList", r -> groups("groups", r));
        routes.put(P + "getTemplateOpenDataList", r -> templates("templates", r));
        routes.put(P + "getSearchList", r -> s.content.array("catalogue", "series"));
        routes.put(P + "getTemplateBySearch", r -> templates("templates", r));
        routes.put(P + "getTemplateConsumablesData", r -> groups("consumable_groups", r));
        routes.put(P + "getTemplateConsumablesDataList", r -> templates("consumables", r));
        routes.put(P + "getConsumablesSearchList", r -> s.content.array("catalogue", "consumable_series"));
        routes.put(P + "getTemplateConsumables", r -> templates("consumables", r));
        routes.put(P + "getTemplateConsumablesByCode", r -> consumable(r.s("code_num"), "code_num"));
        routes.put(P + "templateLabel", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : list("templates", t -> str(t, "id").equals(r.s("id"))))
                for (String c : csv(str(t, "cat_ids"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("catId", Integer.parseInt(c));
                    a.add(o);
                }
            return a;
        });
        routes.put("/api/tem.app_models/codeModels", r -> recommend(consumable(r.s("spec_code"), "spec_code")));
        routes.put("/api/tem.app_models/getMoldByCode", r -> recommend(consumable(r.s("code"), "code_num")).get("data"));

        routes.put(SH + "getNewFontList", r -> s.content.array("fonts", "groups"));
        routes.put(SH + "getLogoGroupList", r -> s.content.array("logos", "groups"));
        routes.put(SH + "getLogoList", r -> {
            String id = r.s("id"), search = r.s("search");
            return pick(s.content.array("logos", "logos"), l -> (id.isEmpty() || id.equals(str(l, "sortId"))) && contains(l, search, "logoName"));
        });

        routes.put(SH + "getAdsList", r -> {
            int type = r.i("a_type", 0);
            String location = r.s("location");
            JsonObject o = new JsonObject();
            o.add("parameter", s.content.object("content", "ad_parameter"));
            JsonArray ads = pick(s.content.array("content", "ads"),
                    a -> num(a, "a_type") == type && (str(a, "location").isEmpty() || str(a, "location").equalsIgnoreCase(location)));
            // A placement (a location) with no ad answers no data: the app shows a placement's answer as it comes.
            if (!location.isEmpty() && ads.isEmpty()) return ok(null);
            o.add("dataList", ads);
            return o;
        });
        routes.put(SH + "countAdClickTimes", r -> count(r, "ad_clicks"));
        routes.put(SH + "countAdShowTimes", r -> count(r, "ad_shows"));
        routes.put(SH + "getBannerData", r -> {
            JsonObject b = s.content.object("content", "banners").getAsJsonObject(r.s("key"));
            if (b == null) throw new Fail(400, "no banner " + r.s("key"));
            return b;
        });
        routes.put(SH + "getAboutUsList", r -> s.content.array("content", "about"));
        routes.put(SH + "getTwoColor", r -> pick(s.content.array("content", "two_color"), t -> str(t, "type").equals(r.s("type", "1"))));

        routes.put("/api/tem.new_class/appList", r -> page(objects(s.content.array("content", "app_groups")), r.i("page", 1), r.i("size", 0)));
        routes.put("/api/upgrade.Firmware/appDownload", r -> {
            for (JsonObject u : objects(s.content.array("content", "app_updates")))
                if (str(u, "app_package_name").equals(r.s("app_package_name")) && str(u, "app_type").equals(r.s("app_type", str(u, "app_type")))
                        && newer(str(u, "version"), r.s("version", "0.0"))) return u;
            return ok(null);
        });
        routes.put("/api/tem.tbi_web_api/getUserInviteInfo", r -> s.content.object("content", "invite"));

        routes.put("/api/tem.app_models/getNweModel", r -> {
            String name = r.s("model_name");
            return page(list(s.content.array("models", "models"), m -> name.isEmpty() || name.equalsIgnoreCase(str(m, "model_name"))),
                    r.i("page", 1), r.i("size", 0));
        });
        routes.put("/api/upgrade.firmware/revDownloadSign", r -> {
            JsonObject f = firmware(r.s("model_name"), r.s("firm_printer_v", "1.0.0"));
            return f == null ? new Reply(402, "no newer firmware", null) : ok(f).with("firmwareInfo", f);
        });
        routes.put("/api/upgrade.firmware/queryLastFirmware", r -> {
            JsonObject f = firmware(r.s("printerModel"), r.s("version", "0"));
            return f == null ? new Reply(402, "no newer firmware", null) : f;
        });
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> list(String table, Predicate<JsonObject> f) { return list(s.content.array("catalogue", table), f); }

    private static List<JsonObject> list(JsonArray a, Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(a)) if (f.test(o)) out.add(o);
        return out;
    }

    private static JsonArray pick(JsonArray a, Predicate<JsonObject> f) { return page(list(a, f), 1, 0); }

    private Object groups(String table, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject g : objects(page(list(table, g -> true), r.i("page", 1), r.i("count", 0)))) {
            g.addProperty("groupId", str(g, "id"));
            g.addProperty("groupName", str(g, "name"));
            a.add(g);
        }
        return a;
    }

    /** Templates or consumables filtered by category, series, printer model, sizes, label kind and search. */
    private Object templates(String table, Req r) {
        String cid = r.s("c_id"), search = r.s("search"), model = r.s("model_id"), unit = r.s("unit_size");
        List<String> series = csv(r.s("series_ids", r.s("series_id"))), sizes = csv(r.s("size_list", r.s("w_h_size"))), cats = csv(r.s("cat_ids"));
        List<JsonObject> rows = list(table, t -> (cid.isEmpty() || "0".equals(cid) || cid.equals(str(t, "c_id")))
                && contains(t, search, "name", "c_name", "code_num", "spec_code")
                && (series.isEmpty() || series.contains(str(t, "series_id")))
                && (model.isEmpty() || str(t, "model_ids").isEmpty() || csv(str(t, "model_ids")).contains(model))
                && (sizes.isEmpty() || sizes.contains(str(t, "width") + "*" + str(t, "height")) || sizes.contains(str(t, "width") + "x" + str(t, "height")))
                && (cats.isEmpty() || csv(str(t, "cat_ids")).stream().anyMatch(cats::contains))
                && (unit.isEmpty() || !t.has("unit_size") || unit.equals(str(t, "unit_size"))));
        if (r.s("order").toLowerCase(Locale.ROOT).contains("desc")) rows.sort(Comparator.comparing((JsonObject t) -> num(t, "id")).reversed());
        return page(rows, r.i("page", 1), r.i("count", r.i("size", 0)));
    }

    private JsonObject consumable(String code, String key) {
        for (JsonObject c : list("consumables", c -> true)) if (!code.isEmpty() && code.equalsIgnoreCase(str(c, key))) return c;
        throw new Fail(400, "unknown label paper " + code);
    }

    /** The paper's data (RecommendTemplate) with the library templates of the same size in "data". */
    private JsonObject recommend(JsonObject paper) {
        JsonObject o = paper.deepCopy();
        o.addProperty("size", str(paper, "width") + "*" + str(paper, "height"));
        o.addProperty("size_width", str(paper, "width"));
        o.addProperty("size_height", str(paper, "height"));
        o.add("data", page(list("templates", t -> str(t, "width").equals(str(paper, "width")) && str(t, "height").equals(str(paper, "height"))), 1, 0));
        return o;
    }

    private Object count(Req r, String table) {
        String id = r.s("ad_id", r.s("id"));
        JsonObject c = s.store.get(table, id);
        if (c == null) { c = new JsonObject(); c.addProperty("id", id); }
        c.addProperty("count", num(c, "count") + 1);
        s.store.put(table, c);
        return String.valueOf(num(c, "count"));
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }

    private JsonObject firmware(String model, String current) {
        JsonObject best = null;
        for (JsonObject f : objects(s.content.array("models", "firmware")))
            if (str(f, "model_name").equalsIgnoreCase(model) && newer(str(f, "name"), current)
                    && (best == null || newer(str(f, "name"), str(best, "name")))) best = f;
        return best;
    }
}
