/*
 * Stand-in backend: the user's product (goods) database (add, edit, delete, list, search,
 * import from a spreadsheet or the mini-app, look up by scanned code), its label templates (variable
 * templates with their uploaded files, default template), the field definitions, and the legacy
 * password-protected databases of the data folder.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

final class Goods {
    private static final String G = "/api/tem.app_goods/", P = "/api/tem.app_public/", SH = "/api/tem.app_shared/";
    private static final String[] FIELDS = {"name", "code", "specifications", "from", "price", "trade", "Item_number", "unit", "brand"};
    private final BackendServer s;

    Goods(BackendServer s) { this.s = s; }

    void register(Map<String, Handler> routes, Map<String, Handler> atlas) {
        routes.put("/api/tem.api_prod_info/userProdInfoFieldData", r -> {
            JsonObject o = new JsonObject();
            o.add("field_data", s.content.array("config", "goods_fields"));
            return o;
        });
        routes.put(G + "getColumns", r -> {
            JsonObject o = new JsonObject();
            o.add("data", s.content.array("config", "goods_columns"));
            return o;
        });
        routes.put(G + "getUserGoods", r -> {
            String search = r.s("search");
            List<JsonObject> rows = s.store.rows("goods", g -> s.userId(r).equals(str(g, "user_id")) && contains(g, search, "name", "code", "brand", "Item_number"));
            rows.sort(newestFirst("update_time"));
            // The app reads these rows as maps, where a JSON number becomes 1004.0: the ids go as text.
            rows.forEach(g -> g.addProperty("id", str(g, "id")));
            return page(rows, r.i("page", 1), r.i("size", 0));
        });
        routes.put(G + "getUserGoodsInfo", r -> goods(r, r.s("id")));
        routes.put(G + "addUserGoods", r -> save(r, new JsonObject()));
        routes.put(G + "editUserGoods", r -> save(r, goods(r, r.s("id"))));
        routes.put(G + "delUserGoods", r -> {
            for (String id : csv(r.s("ids", r.s("id")))) s.store.remove("goods", str(goods(r, id), "id"));
            return true;
        });
        routes.put(G + "batchImportGoods", r -> {
            if (r.files.isEmpty()) throw new Fail(400, "no file");
            String part = r.files.keySet().iterator().next();
            Map<String, List<List<String>>> sheets = Office.sheets(r.fileNames.get(part), r.files.get(part));
            if (sheets == null || sheets.isEmpty()) throw new Fail(400, "this spreadsheet can't be read here");
            return importRows(r, sheets.values().iterator().next());
        });
        routes.put(G + "batchImportUniAppGoods", r -> {
            List<List<String>> rows = new ArrayList<>();
            for (JsonElement row : JsonParser.parseString(r.s("goods_arr", "[]")).getAsJsonArray()) {
                List<String> cells = new ArrayList<>();
                for (JsonElement c : row.getAsJsonArray()) cells.add(c.isJsonNull() ? "" : c.getAsString());
                rows.add(cells);
            }
            return importRows(r, rows);
        });
        routes.put(G + "printCode", r -> {
            String code = r.s("code_name");
            for (JsonObject g : s.store.mine("goods", s.userId(r))) if (code.equals(str(g, "code"))) return g;
            return ok(null);
        });
        routes.put(G + "userDefaultTem", r -> {
            for (JsonObject t : s.store.mine("var_templates", s.userId(r))) if (num(t, "default") == 1) return variable(t);
            return ok(null);
        });
        routes.put(G + "setUserDefaultTem", r -> {
            JsonObject chosen = template(r, r.s("id"));
            for (JsonObject t : s.store.mine("var_templates", s.userId(r))) t.addProperty("default", t == chosen ? 1 : 0);
            return "ok";
        });
        routes.put("/api/tem.app_models/goodsTempList", r -> {
            List<JsonObject> rows = s.store.mine("var_templates", s.userId(r));
            rows.sort(newestFirst("update_time"));
            JsonArray a = new JsonArray();
            for (JsonElement t : page(rows, r.i("page", 1), r.i("size", 0))) a.add(variable(t.getAsJsonObject()));
            return a;
        });
        routes.put(P + "getUserVarList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : s.store.mine("var_templates", varUser(r))) a.add(variable(t));
            return a;
        });
        routes.put(P + "addUserVar", this::addVariable);
        Handler rename = r -> {
            JsonObject t = template(r, r.s("id"));
            if (r.s("name").isEmpty()) throw new Fail(400, "no name");
            t.addProperty("name", r.s("name"));
            t.addProperty("update_time", now());
            return variable(t);
        };
        routes.put(P + "editUserVarTemp", r -> {
            if (!r.files.isEmpty()) keepFiles(r, varUser(r), template(r, r.s("id")));
            return rename.handle(r);
        });
        routes.put(P + "editUserVar", rename);
        routes.put(P + "delUserVar", r -> {
            s.store.remove("var_templates", str(template(r, r.s("id")), "id"));
            return "deleted";
        });

        routes.put(SH + "getName", r -> database(r.s("password", r.s("name"))).get("name"));
        routes.put(SH + "getData", r -> {
            JsonObject db = database(r.s("password"));
            for (JsonElement row : db.getAsJsonArray("rows")) {
                JsonObject o = row.getAsJsonObject();
                if (r.s("code").equals(str(o, "code"))) {
                    JsonArray a = new JsonArray();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        JsonObject f = new JsonObject();
                        f.addProperty("key", e.getKey());
                        f.add("value", e.getValue());
                        a.add(f);
                    }
                    return a;
                }
            }
            throw new Fail(400, "no data for code " + r.s("code"));
        });
        routes.put(SH + "getDistributor", r -> {
            if (!r.s("password").isEmpty()) return distributed(database(r.s("password")));
            JsonArray a = new JsonArray();
            for (JsonElement db : s.content.array("config", "databases")) a.add(db.getAsJsonObject().get("name"));
            return a;
        });
    }

    private JsonObject goods(Req r, String id) {
        JsonObject g = s.store.get("goods", id);
        if (g == null || !s.userId(r).equals(str(g, "user_id"))) throw new Fail(400, "no such product");
        return g;
    }

    private Object save(Req r, JsonObject g) {
        String uid = s.userId(r), code = r.s("code");
        if (r.s("name").isEmpty()) throw new Fail(400, "no name");
        for (JsonObject other : s.store.mine("goods", uid))
            if (other != g && !code.isEmpty() && code.equals(str(other, "code"))) throw new Fail(400, "a product with this code exists");
        g.addProperty("user_id", uid);
        for (String f : FIELDS) g.addProperty(f, r.s(f));
        g.addProperty("articleNo", r.s("Item_number"));
        g.addProperty("update_time", now());
        s.store.put("goods", g);
        return true;
    }

    /** Rows of a sheet: the first row names the columns (by key or name of the goods columns). */
    private Object importRows(Req r, List<List<String>> rows) {
        String uid = s.userId(r);
        if (rows.size() < 2) throw new Fail(400, "no rows");
        List<String> keys = new ArrayList<>();
        for (String head : rows.get(0)) {
            String key = "";
            for (JsonElement c : s.content.array("config", "goods_columns")) {
                JsonObject col = c.getAsJsonObject();
                if (head.trim().equalsIgnoreCase(str(col, "key")) || head.trim().equals(str(col, "name"))) key = str(col, "key");
            }
            keys.add(key);
        }
        if (!keys.contains("name")) throw new Fail(400, "no name column");
        int added = 0;
        for (List<String> row : rows.subList(1, rows.size())) {
            JsonObject g = new JsonObject();
            for (int i = 0; i < keys.size() && i < row.size(); i++) if (!keys.get(i).isEmpty()) g.addProperty(keys.get(i), row.get(i));
            if (str(g, "name").isEmpty()) continue;
            for (JsonObject old : s.store.mine("goods", uid))
                if (!str(g, "code").isEmpty() && str(g, "code").equals(str(old, "code"))) g.addProperty("id", str(old, "id"));
            g.addProperty("user_id", uid);
            g.addProperty("articleNo", str(g, "Item_number"));
            g.addProperty("update_time", now());
            s.store.put("goods", g);
            added++;
        }
        return added;
    }

    /** getUserVarList names the user in "id". */
    private String varUser(Req r) {
        JsonObject u = s.user(r, false);
        if (u == null) u = s.store.get("users", r.s("id"));
        if (u == null) throw new Fail(LOST_LOGIN, "please log in");
        return str(u, "userId");
    }

    private JsonObject template(Req r, String id) {
        JsonObject t = s.store.get("var_templates", id);
        if (t == null || !varUser(r).equals(str(t, "user_id"))) throw new Fail(400, "no such template");
        return t;
    }

    private static JsonObject variable(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("templateId", str(t, "id"));
        o.addProperty("templateName", str(t, "name"));
        o.addProperty("fileUrl", str(t, "fileUrl"));
        o.addProperty("imageUrl", str(t, "imageUrl"));
        o.addProperty("default", num(t, "default"));
        o.addProperty("from", str(t, "from"));
        o.addProperty("delete", 1);
        return o;
    }

    /**
     * Multipart: text parts id or user_id (the user), name, from, url; two parts named "file", the image first, then
     * the template. Nobody is VIP here, so the ordinary user's count (variable_count) is the limit.
     */
    private Object addVariable(Req r) throws Exception {
        String uid = varUser(r);
        if (s.store.mine("var_templates", uid).size() >= num(s.content.object("config", "configuration"), "variable_count"))
            throw new Fail(400, "模板数量达上限");
        if (r.s("name").isEmpty()) throw new Fail(400, "no name");
        JsonObject t = new JsonObject();
        t.addProperty("user_id", uid);
        t.addProperty("name", r.s("name"));
        t.addProperty("from", r.s("from"));
        t.addProperty("url", r.s("url"));
        keepFiles(r, uid, t);
        t.addProperty("default", s.store.mine("var_templates", uid).isEmpty() ? 1 : 0);
        t.addProperty("update_time", now());
        return variable(s.store.put("var_templates", t));
    }

    /** The uploaded image and template file of [t], kept as files. */
    private void keepFiles(Req r, String uid, JsonObject t) throws Exception {
        List<String> parts = new ArrayList<>(r.files.keySet());
        if (parts.size() < 2) throw new Fail(400, "the image and the template file are needed");
        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            byte[] b = r.files.get(parts.get(i));
            String name = r.fileNames.get(parts.get(i)), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String key = "var/" + uid + "/" + hex(b, "SHA-1") + ext;
            s.store.putFile(key, b);
            urls[i] = s.fileUrl(key);
        }
        t.addProperty("imageUrl", urls[0]);
        t.addProperty("fileUrl", urls[1]);
    }

    /** A production database as the app downloads it: dbName, its columns (name, comment), its rows with their ids. */
    private JsonObject distributed(JsonObject db) {
        JsonObject o = new JsonObject();
        o.addProperty("dbName", str(db, "name"));
        JsonArray columns = new JsonArray(), data = new JsonArray();
        JsonArray rows = db.getAsJsonArray("rows");
        if (rows.size() > 0) for (String key : rows.get(0).getAsJsonObject().keySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("name", key);
            c.addProperty("comment", key);
            columns.add(c);
        }
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
            row.addProperty("id", i + 1);
            data.add(row);
        }
        o.add("column", columns);
        o.add("data", data);
        return o;
    }

    private JsonObject database(String password) {
        for (JsonElement e : s.content.array("config", "databases"))
            if (!password.isEmpty() && password.equals(str(e.getAsJsonObject(), "password"))) return e.getAsJsonObject();
        throw new Fail(400, "wrong database password");
    }
}
