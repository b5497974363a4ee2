/*
 * Stand-in backend: cloud printers bound to an account (bind, unbind, rename, status, print
 * jobs kept as records), third-party cloud printers known from the data folder, and the RFID
 * consumable record. No printer device is rebuilt: a printer bound here reports online and its jobs
 * are stored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static server.BackendServer.*;

final class Devices {
    private final BackendServer s;

    Devices(BackendServer s) { this.s = s; }

    void register(Map<String, Handler> routes, Map<String, Handler> atlas) {
        atlas.put("hmbindequipmentlist", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s.store.mine("cloud_printers", s.userId(r))) a.add(info(p));
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        atlas.put("hmbindequipment", r -> bind(r, r.s("sn"), r.s("model")));
        atlas.put("hmunbindequioment", this::unbind);
        atlas.put("hmunbindequipment", this::unbind);
        atlas.put("hmprintfile", r -> {
            JsonObject p = mine(r, r.s("sn"));
            if (r.s("files").isEmpty()) throw new Fail(400, "nothing to print");
            JsonObject job = new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) job.addProperty(e.getKey(), e.getValue());
            job.remove("id");
            job.addProperty("user_id", str(p, "user_id"));
            job.addProperty("add_time", now());
            return str(s.store.put("cloud_print_jobs", job), "id");
        });
        atlas.put("gethmequipmentstatus", r -> {
            JsonArray a = new JsonArray();
            for (String sn : csv(r.s("sn_arr"))) a.add(status(r, sn));
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        atlas.put("gethmsingleequipmentstatus", r -> status(r, r.s("sn")));
        atlas.put("edithmequipment", r -> {
            if (r.s("name").isEmpty()) throw new Fail(400, "no name");
            mine(r, r.s("sn")).addProperty("name", r.s("name"));
            return "ok";
        });
        atlas.put("getequipmentimei", r -> third(r.s("sn"), "sn"));
        atlas.put("getcainiaoverifycode", r -> {
            JsonObject d = third(r.s("imei"), "imei");
            String code = random(6, "0123456789");
            s.store.codes.put(str(d, "imei"), code);
            log("verification code for printer " + str(d, "imei") + ": " + code);
            return "sent";
        });
        atlas.put("addcainiaoequipment", r -> {
            JsonObject d = third(r.s("imei"), "imei");
            String issued = s.store.codes.remove(str(d, "imei"));
            if (issued == null || !issued.equals(r.s("verify_code"))) throw new Fail(400, "wrong verification code");
            return bind(r, r.s("sn", str(d, "sn")), r.s("model", str(d, "model")));
        });
        // Official consumables are the tags the maker issued (table "rfid", by UID): another tag is
        // refused (501), an issued one whose mileage is used up answers 503; else its record follows the tag.
        atlas.put("checkuidmileage", r -> {
            JsonObject o = s.store.get("rfid", r.s("cn"));
            if (o == null) throw new Fail(501, "not official consumables");
            if (str(o, "remaining").equals("0")) throw new Fail(503, "the consumable's mileage is used up");
            o.addProperty("remaining", r.s("sc"));
            o.addProperty("sn", r.s("sn"));
            o.addProperty("update_time", now());
            s.store.put("rfid", o);
            return ok(null).with("reason", "");
        });
    }

    private JsonObject mine(Req r, String sn) {
        JsonObject p = s.store.get("cloud_printers", sn);
        if (p == null || !s.userId(r).equals(str(p, "user_id"))) throw new Fail(400, "this printer is not bound");
        return p;
    }

    private Object bind(Req r, String sn, String model) {
        String uid = s.userId(r);
        if (sn.isEmpty()) throw new Fail(400, "no sn");
        JsonObject p = s.store.get("cloud_printers", sn);
        if (p != null && !uid.equals(str(p, "user_id"))) throw new Fail(400, "this printer is bound to another account");
        if (p == null) p = new JsonObject();
        p.addProperty("id", sn);
        p.addProperty("sn", sn);
        p.addProperty("user_id", uid);
        p.addProperty("model", model);
        if (!p.has("name")) p.addProperty("name", model);
        p.addProperty("add_time", now());
        s.store.put("cloud_printers", p);
        return "bound";
    }

    private Object unbind(Req r) {
        s.store.remove("cloud_printers", str(mine(r, r.s("sn")), "sn"));
        return "unbound";
    }

    private JsonObject info(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("sn", str(p, "sn"));
        o.addProperty("model", str(p, "model"));
        o.addProperty("name", str(p, "name"));
        o.addProperty("printerName", str(p, "name"));
        o.addProperty("modeType", str(p, "model"));
        o.addProperty("onLine", 1);
        JsonArray formats = new JsonArray();
        for (JsonElement f : s.content.array("config", "cloud_print_formats")) {
            JsonObject x = new JsonObject();
            x.add("printFormat", f);
            formats.add(x);
        }
        o.add("supportPrintFiles", formats);
        return o;
    }

    private JsonObject status(Req r, String sn) {
        JsonObject p = s.store.get("cloud_printers", sn);
        boolean bound = p != null && s.userId(r).equals(str(p, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("sn", sn);
        o.addProperty("status", bound ? 1 : 0);
        o.addProperty("isOnline", bound);
        o.addProperty("message", bound ? "online" : "not bound");
        return o;
    }

    /** A third-party cloud printer from the data folder's list. */
    private JsonObject third(String value, String key) {
        for (JsonElement e : s.content.array("models", "third_printers"))
            if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject().deepCopy();
            }
        throw new Fail(400, "unknown device");
    }
}
