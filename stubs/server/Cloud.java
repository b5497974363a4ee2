/*
 * Stand-in backend: the cloud drive (folders and the uploaded files registered in them,
 * with the space they take), the editor's cloud pickers, and the Excel import and Office-to-PDF
 * conversions on stored files.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.BackendServer.*;

final class Cloud {
    private static final String C = "/api/tem.app_cloud/";
    private final BackendServer s;

    Cloud(BackendServer s) { this.s = s; }

    void register(Map<String, Handler> routes, Map<String, Handler> atlas) {
        routes.put(C + "getList", r -> folders(r));
        routes.put(C + "addCatalogue", r -> {
            String uid = s.userId(r), name = r.s("name");
            if (name.isEmpty()) throw new Fail(400, "no name");
            for (JsonObject f : s.store.mine("folders", uid)) if (name.equals(str(f, "name"))) throw new Fail(400, "this folder already exists");
            int max = num(s.content.object("config", "configuration"), "f_folder_count");
            if (max > 0 && s.store.mine("folders", uid).size() >= max) throw new Fail(400, "too many folders");
            JsonObject f = new JsonObject();
            f.addProperty("user_id", uid);
            f.addProperty("name", name);
            f.addProperty("add_time", now());
            s.store.put("folders", f);
            return folders(r);
        });
        routes.put(C + "editCatalogue", r -> {
            if (r.s("name").isEmpty()) throw new Fail(400, "no name");
            folder(r, r.s("id")).addProperty("name", r.s("name"));
            return folders(r);
        });
        routes.put(C + "deleteCatalogue", r -> {
            JsonObject f = folder(r, r.s("id"));
            if (num(f, "is_default") == 1) throw new Fail(400, "the default folder can't be deleted");
            List<JsonObject> gone = files(r, x -> str(f, "id").equals(str(x, "tid")));
            for (JsonObject x : gone) s.store.remove("cloud_files", str(x, "id"));
            s.store.remove("folders", str(f, "id"));
            return gone;
        });
        routes.put(C + "addFile", this::addFile);
        routes.put(C + "editFile", r -> {
            JsonObject x = file(r, r.s("id"));
            if (r.s("name").isEmpty()) throw new Fail(400, "no name");
            x.addProperty("name", r.s("name"));
            return inFolder(r, str(x, "tid"));
        });
        routes.put(C + "deleteFile", r -> {
            JsonObject x = file(r, r.s("id"));
            s.store.remove("cloud_files", str(x, "id"));
            return inFolder(r, str(x, "tid"));
        });
        routes.put(C + "deleteAllFiles", r -> {
            for (String id : csv(r.s("id"))) s.store.remove("cloud_files", str(file(r, id), "id"));
            return inFolder(r, r.s("tid"));
        });
        routes.put(C + "moveFiles", this::move);
        routes.put(C + "moveAllFiles", this::move);
        routes.put(C + "classificationList", r -> {
            String type = r.s("type", "1");
            return files(r, x -> type.equals(kind(str(x, "name"))));
        });
        routes.put(C + "changeExcel", r -> excel(r.s("url"), -1));
        routes.put("/api/tem.new_class/import", r -> excel(r.s("FileUrl", r.s("fileUrl")), r.i("TableIndex", -1)));
        routes.put("/api/tem.app_public/fileToPdf", this::toPdf);
    }

    /** 1 images, 2 spreadsheets, 0 anything else. */
    static String kind(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.matches(".*\\.(png|jpe?g|bmp|gif|webp)$")) return "1";
        if (n.matches(".*\\.(xlsx?|csv)$")) return "2";
        return "0";
    }

    private JsonObject folder(Req r, String id) {
        JsonObject f = s.store.get("folders", id);
        if (f == null || !s.userId(r).equals(str(f, "user_id"))) throw new Fail(400, "no such folder");
        return f;
    }

    private JsonObject file(Req r, String id) {
        JsonObject f = s.store.get("cloud_files", id);
        if (f == null || !s.userId(r).equals(str(f, "user_id"))) throw new Fail(400, "no such file");
        return f;
    }

    private List<JsonObject> files(Req r, java.util.function.Predicate<JsonObject> f) {
        String uid = s.userId(r);
        List<JsonObject> rows = s.store.rows("cloud_files", x -> uid.equals(str(x, "user_id")) && f.test(x));
        rows.sort(newestFirst("addTime"));
        return rows;
    }

    private List<JsonObject> inFolder(Req r, String tid) { return files(r, x -> tid.equals(str(x, "tid"))); }

    /** Folders (CloudDataItem) with their files in "data"; order "name desc", "name asc", "time desc" ... */
    private JsonArray folders(Req r) {
        String order = r.s("order", "name desc").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = s.store.mine("folders", s.userId(r));
        Comparator<JsonObject> c = order.startsWith("name") ? Comparator.comparing((JsonObject f) -> str(f, "name"))
                : Comparator.comparing((JsonObject f) -> str(f, "add_time"));
        rows.sort(order.endsWith("desc") ? c.reversed() : c);
        JsonArray a = new JsonArray();
        for (JsonObject f : rows) {
            JsonObject o = f.deepCopy();
            o.addProperty("url", "");
            o.addProperty("addTime", str(f, "add_time"));
            JsonArray data = new JsonArray();
            for (JsonObject x : inFolder(r, str(f, "id"))) data.add(x);
            o.add("data", data);
            a.add(o);
        }
        return a;
    }

    private byte[] stored(String url) throws Exception {
        String prefix = s.url() + "/files/";
        if (!url.startsWith(prefix)) return null;
        return s.store.file(java.net.URLDecoder.decode(url.substring(prefix.length()), java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object addFile(Req r) throws Exception {
        String uid = s.userId(r), url = r.s("url");
        folder(r, r.s("tid"));
        byte[] bytes = stored(url);
        if (bytes == null) throw new Fail(400, "the file was not uploaded");
        JsonObject user = s.store.get("users", uid);
        JsonObject vip = new Accounts(s).vip(user);
        double totalMb = vip.get("cloudTotalSpace").getAsDouble(), usedMb = vip.get("cloudUseSpace").getAsDouble();
        if (totalMb > 0 && usedMb + bytes.length / (1024.0 * 1024) > totalMb) throw new Fail(400, "cloud space is full");
        JsonObject x = new JsonObject();
        x.addProperty("user_id", uid);
        x.addProperty("tid", r.s("tid"));
        x.addProperty("name", r.s("name", url.substring(url.lastIndexOf('/') + 1)));
        x.addProperty("url", url);
        x.addProperty("size", bytes.length);
        x.addProperty("addTime", now());
        s.store.put("cloud_files", x);
        return inFolder(r, r.s("tid"));
    }

    private Object move(Req r) {
        JsonObject to = folder(r, r.s("tid"));
        for (String id : csv(r.s("id"))) file(r, id).addProperty("tid", str(to, "id"));
        return inFolder(r, str(to, "id"));
    }

    /** Sheets of a stored spreadsheet: [{sheetName, data: rows}]; a file not stored here is refused (the app then reads it itself). */
    private Object excel(String url, int table) throws Exception {
        byte[] bytes = stored(url);
        if (bytes == null) throw new Fail(400, "file not found");
        Map<String, List<List<String>>> sheets = Office.sheets(url, bytes);
        if (sheets == null) throw new Fail(400, "this spreadsheet can't be read here");
        JsonArray a = new JsonArray();
        int i = 0;
        for (Map.Entry<String, List<List<String>>> e : sheets.entrySet()) {
            if (table < 0 || table == i) {
                JsonObject o = new JsonObject();
                o.addProperty("sheetName", e.getKey());
                o.add("data", GSON.toJsonTree(e.getValue()));
                a.add(o);
            }
            i++;
        }
        return a;
    }

    private Object toPdf(Req r) throws Exception {
        if (r.files.isEmpty()) throw new Fail(400, "no file");
        String part = r.files.keySet().iterator().next(), name = r.fileNames.get(part);
        byte[] bytes = r.files.get(part), pdf;
        if (name.toLowerCase(Locale.ROOT).endsWith(".pdf")) pdf = bytes;
        else {
            List<String> lines = Office.text(name, bytes);
            if (lines == null) throw new Fail(400, "this kind of file can't be converted");
            pdf = Office.pdf(lines);
        }
        String key = "pdf/" + hex(pdf, "SHA-1") + ".pdf";
        s.store.putFile(key, pdf);
        JsonObject o = new JsonObject();
        o.addProperty("url", s.fileUrl(key));
        o.addProperty("name", name.replaceAll("\\.[^.]*$", "") + ".pdf");
        return o;
    }

}
